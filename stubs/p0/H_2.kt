// Stand-in for a layout's view bounds callback, which the caller's layout implements.
package p0

import android.view.View

interface H_2 {
    /** The box's start. */
    fun i(): Int

    /** The box's end. */
    fun o(): Int

    fun x(index: Int): View?

    /** The child's start. */
    fun e(child: View?): Int

    /** The child's end. */
    fun z(child: View?): Int
}
