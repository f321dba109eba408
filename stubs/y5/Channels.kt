// Stand-in for the Flutter embedding's method channels: a method call, its result, a handler,
// the codecs (messages travel as objects here) and a channel on the in-memory messenger.
package y5

class l_2(@JvmField val a: String, @JvmField val arguments: Any?)

interface n_2 {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)

    fun notImplemented()
}

interface m_2 {
    fun onMethodCall(call: l_2, result: n_2)
}

/** The JSON method codec. */
class j_2 private constructor() {
    companion object {
        @JvmField
        val a = j_2()
    }
}

/** The standard method codec. */
class v_2 private constructor() {
    companion object {
        @JvmField
        val a = v_2()
    }
}

class o_2(
    @JvmField val messenger: m.l_2,
    @JvmField val name: String,
    @JvmField val codec: Any,
    @JvmField val taskQueue: Any?
) {
    /** Sets the handler that each method call sent on this channel reaches. */
    fun b(handler: m_2?) {
        // Unlike Flutter's channel, this ignores codec and taskQueue: the message must already be
        // an l_2.
        messenger.setMessageHandler(name, handler?.let { h -> { message, reply -> h.onMethodCall(message as l_2, x5.k(reply)) } })
    }

    fun s(message: Any?, reply: ((Any?) -> Unit)?) {
        messenger.send(name, message, reply)
    }
}
