// Stand-in for Kotlin's compiled string concatenation helper.
package k0

object a_2 {
    @JvmStatic
    fun j(a: String, b: Any?): String = a + b
}
