// Stand-in for Google Play services' measurement event listener: a marker type, none of its members is called.
package com.google.android.gms.internal.measurement

open class N_2
