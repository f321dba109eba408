// Stand-in for a coroutines library's distinct-until-changed collector.
package J5

/** Drops a value equivalent to the previous one kept in the holder; the first always passes. */
class r_2(
    @JvmField val holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    @JvmField val downstream: m6.f_2<Any?>,
    @JvmField val equivalent: (Any?, Any?) -> Boolean
) : m6.f_2<Any?> {
    private var started = false

    override suspend fun emit(value: Any?) {
        if (started && equivalent(holder.element, value)) return
        started = true
        holder.element = value
        downstream.emit(value)
    }
}
