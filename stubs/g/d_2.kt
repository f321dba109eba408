// Stand-in for the Flutter embedding's brightness names and a string builder helper.
package g

object d_2 {
    @JvmStatic
    fun a(name: String): Int = when (name) {
        "Brightness.light" -> 1
        "Brightness.dark" -> 2
        else -> throw NoSuchFieldException("No such Brightness: $name")
    }

    @JvmStatic
    fun k(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()
}
