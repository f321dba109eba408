/*
 * Returns milliseconds from System.currentTimeMillis for kind 29 and from
 * SystemClock.elapsedRealtime for every other kind, 28 or not.
 */
package app.core

import android.os.SystemClock

/** A clock by kind: 29 the wall clock, 28 the uptime clock. */
class Clock(@JvmField val kind: Int) {
    fun time(): Long = if (kind == 29) System.currentTimeMillis() else SystemClock.elapsedRealtime()
}
