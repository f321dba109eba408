// Stand-in for the Flutter engine's binary messenger, in memory: one handler per channel name.
// The Dart side (a test or the example) registers its own handlers; messages travel as objects.
package m

class l_2 {
    private val handlers = HashMap<String, (Any?, (Any?) -> Unit) -> Unit>()

    @Synchronized
    fun setMessageHandler(channel: String, handler: ((Any?, (Any?) -> Unit) -> Unit)?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** Delivers the message to the handler set for the channel; the reply gets null when none is set. */
    fun send(channel: String, message: Any?, reply: ((Any?) -> Unit)?) {
        val handler = synchronized(this) { handlers[channel] }
        if (handler == null) reply?.invoke(null) else handler(message, reply ?: {})
    }
}
