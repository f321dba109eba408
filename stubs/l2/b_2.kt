// Stand-in for a layout's view bound flags: compares a child's bounds with a box's.
package l2

/**
 * a holds four bits for each comparison, lowest first: child start vs box start, child start vs
 * box end, child end vs box start, child end vs box end. In each, 1 allows greater, 2 equal and 4
 * less; a comparison with no bit set is not checked.
 */
class b_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0

    fun a(): Boolean {
        val comparisons = intArrayOf(compare(d, b), compare(d, c), compare(e, b), compare(e, c))
        for (i in comparisons.indices) {
            val bits = (a shr (4 * i)) and 0xF
            if (bits != 0 && (bits and comparisons[i]) == 0) return false
        }
        return true
    }

    private fun compare(x: Int, y: Int): Int = if (x > y) 1 else if (x == y) 2 else 4
}
