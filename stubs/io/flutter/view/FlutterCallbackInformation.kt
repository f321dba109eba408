// Stand-in for the Flutter embedding's information about a Dart callback.
package io.flutter.view

class FlutterCallbackInformation(@JvmField val callbackName: String, @JvmField val callbackLibraryPath: String)
