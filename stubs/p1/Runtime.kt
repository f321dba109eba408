// Stand-in for a transport runtime: its scheduler, uploader and the runtime holding its parts,
// and the reply that reads "handled" from a key event answer.
package p1

import app.core.Clock

class a_2 private constructor() {
    companion object {
        @JvmField
        val f = a_2()
    }
}

open class l_2

class j_2(
    @JvmField val eventClock: Clock,
    @JvmField val uptimeClock: Clock,
    @JvmField val scheduler: a_2,
    @JvmField val uploader: l_2,
    @JvmField val initializer: N5.a_2
)

/** Reads "handled" from the answer, a map, and passes it on; false when there is no answer. */
class f_2(@JvmField val reply: C1.a_2, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {
        reply.handled((answer as? Map<*, *>)?.get("handled") == true)
    }
}
