// Stand-in for the Flutter embedding's platform side: the method result sent back to the caller,
// the key event channel and the system UI overlays.
package x5

/** Answers the sender: [result] on success, [code, message, details] on error, null when not implemented. */
class k(private val reply: (Any?) -> Unit) : y5.n_2 {
    override fun success(result: Any?) = reply(listOf(result))

    override fun error(code: String, message: String?, details: Any?) = reply(listOf(code, message, details))

    override fun notImplemented() = reply(null)
}

class b_2(messenger: m.l_2) {
    @JvmField
    val a = y5.o_2(messenger, "flutter/keyevent", y5.j_2.a, null)
}

enum class f_2(@JvmField val s: String) {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom")
}
