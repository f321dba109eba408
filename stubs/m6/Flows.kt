// Stand-in for a coroutines library's flow types, on Kotlin's standard library alone: a flow, its
// collector, and the collectors that the adapter's flow kinds wrap around a downstream collector.
package m6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface f_2<T> {
    suspend fun emit(value: T)
}

interface e_2<T> {
    suspend fun collect(collector: f_2<T>)
}

interface U_2<T> : e_2<T>

/** A flow that a caller implements. */
interface s_2 : e_2<Any?>

/**
 * Kind 2 = (predicate, downstream): passes values while the predicate holds, then aborts.
 * Kind 4 = (downstream, function): emits each value mapped through the function.
 * Kind 5 = (downstream, sessions store): emits the session id of each stored map.
 */
class w_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : f_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> if ((first as (Any?) -> Boolean)(value)) (second as f_2<Any?>).emit(value) else throw n6.a_2(this)
            4 -> (first as f_2<Any?>).emit((second as (Any?) -> Any?)(value))
            else -> (first as f_2<Any?>).emit((second as q4.I_2).sessionId(value as Map<*, *>))
        }
    }
}

/** Runs the action, a compiled suspend (value) -> Unit, on each value and then emits the value. */
class i0_2(@JvmField val downstream: f_2<Any?>, @JvmField val action: Function2<*, *, *>) : f_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (action as (Any?, Continuation<Any?>) -> Any?)(value, continuation)
        }
        downstream.emit(value)
    }
}
