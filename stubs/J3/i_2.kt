// Stand-in for the Flutter embedding's key event callback: told whether the event was handled.
package J3

interface i_2 {
    fun e(handled: Boolean)
}
