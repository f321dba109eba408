// Stand-in for Google Play services' measurement service: a marker type, none of its members is called.
package com.google.android.gms.measurement.internal

open class AppMeasurementDynamiteService
