// Stand-in for a media library's utilities: argument checks, binary searches over sorted times,
// and an output stream on a file.
package u2

import java.io.File
import java.io.FileOutputStream

object b_2 {
    @JvmStatic
    fun g(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}

object u_2 {
    /** Index of the first time greater than value (or equal, when inclusive), or the size when none. */
    @JvmStatic
    fun b(times: LongArray, value: Long, inclusive: Boolean): Int {
        var low = 0
        var high = times.size
        while (low < high) {
            val mid = (low + high) ushr 1
            if (times[mid] < value || (!inclusive && times[mid] == value)) low = mid + 1 else high = mid
        }
        return low
    }

    /** Index of the last time not greater than value, or -1 when none (0 when stayInBounds). */
    @JvmStatic
    fun d(times: List<Long>, value: Long, stayInBounds: Boolean): Int =
        lastAtMost(times.size, value, stayInBounds) { times[it] }

    @JvmStatic
    fun f(times: LongArray, value: Long, stayInBounds: Boolean): Int =
        lastAtMost(times.size, value, stayInBounds) { times[it] }

    private inline fun lastAtMost(size: Int, value: Long, stayInBounds: Boolean, time: (Int) -> Long): Int {
        var low = 0
        var high = size
        while (low < high) {
            val mid = (low + high) ushr 1
            if (time(mid) <= value) low = mid + 1 else high = mid
        }
        val index = low - 1
        return if (index < 0 && stayInBounds) 0 else index
    }
}

class a_2(file: File) : FileOutputStream(file)
