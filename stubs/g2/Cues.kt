// Stand-in for a media library's subtitle types: a cue holding its text, and the interface of a
// subtitle that answers cue lookups by time.
package g2

class c_2(@JvmField val text: CharSequence?) {
    companion object {
        /** The empty cue: an entry holding it shows no cue. */
        @JvmField
        val J = c_2(null)
    }
}

interface f_2 {
    fun g(): Int

    fun c(i: Int): Long

    fun a(l: Long): Int

    fun d(l: Long): List<c_2>
}
