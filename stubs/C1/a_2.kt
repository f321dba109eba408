// Stand-in for the Flutter embedding's key event reply: hands "handled" to the event's callback.
package C1

class a_2(@JvmField val callback: J3.i_2, @JvmField val kind: Int) {
    fun handled(value: Boolean) = callback.e(value)
}
