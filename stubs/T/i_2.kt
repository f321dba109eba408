// Stand-in for Kotlin's compiled enum helpers: the ordinals of an enum as values 1..n.
package T

object i_2 {
    @JvmStatic
    fun c(n: Int): IntArray = IntArray(n) { it + 1 }

    @JvmStatic
    fun b(value: Int): Int = value - 1
}
