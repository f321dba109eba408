/*
 * Tests for the FlexAdapter class, whose constructor overloads build several unrelated helpers:
 * cue timelines, flow operators selected by an int kind, and providers that assemble objects from
 * other providers. Each test builds an adapter with one overload and checks its answers through
 * the methods that overload supports. The flow tests collect synchronously through runSuspend and
 * collected. This works because every source and collector here finishes without suspending.
 */
package app.core

import android.os.SystemClock
import g2.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlexAdapterTest {
    /**
     * The coroutine starts with an empty context and no dispatcher, so `result` is set before
     * startCoroutine returns only if the block never suspends. If it does suspend, `result` is
     * still null and the `!!` throws. getOrThrow rethrows any exception the block ended with.
     */
    private fun <T> runSuspend(block: suspend () -> T): T {
        var result: Result<T>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!.getOrThrow()
    }

    /**
     * The source implements both flow interfaces, so it can be passed to constructors expecting
     * either one. It emits its values in order and then returns.
     */
    private fun source(vararg values: Any?) = object : m6.s_2, m6.U_2<Any?> {
        override suspend fun collect(collector: m6.f_2<Any?>) {
            for (value in values) collector.emit(value)
        }
    }

    /**
     * A caller can pass its own `log` so that side effects and emitted values are recorded in one
     * list in the order they happened.
     */
    private fun collected(flow: m6.e_2<Any?>, log: MutableList<Any?> = ArrayList()): List<Any?> {
        runSuspend {
            flow.collect(object : m6.f_2<Any?> {
                override suspend fun emit(value: Any?) {
                    log.add(value)
                }
            })
        }
        return log
    }

    @Test
    fun cueListsAnswerLookupsByTime() {
        val cues = arrayListOf(listOf(c_2("a")), listOf(c_2("b")), listOf(c_2("c")), listOf(c_2("d")))
        // The times list has a duplicate at 20, so the lookups below show how equal times are
        // treated.
        val adapter = FlexAdapter(1, cues, arrayListOf(10L, 20L, 20L, 30L))
        assertEquals(4, adapter.g())
        assertEquals(20L, adapter.c(2))
        assertThrows(IllegalArgumentException::class.java) { adapter.c(4) }
        assertThrows(IllegalArgumentException::class.java) { adapter.c(-1) }
        // a(t) gives the index of the first time strictly after t. For 20 it skips both entries at
        // 20 and lands on index 3 (time 30). Nothing lies after 30, so a(30) gives -1.
        assertEquals(0, adapter.a(5L))
        assertEquals(3, adapter.a(20L))
        assertEquals(3, adapter.a(25L))
        assertEquals(-1, adapter.a(30L))
        assertEquals(emptyList<c_2>(), adapter.d(5L))
        // d(t) returns the cue list of the last time at or before t. For 20 that is index 2, the
        // later of the two duplicates, and assertSame shows it is the stored list itself. Before
        // the first time the result is empty.
        assertSame(cues[2], adapter.d(20L))
        assertSame(cues[3], adapter.d(99L))
    }

    @Test
    fun cueArrayAnswersLookupsAndSkipsTheEmptyCue() {
        val first = c_2("first")
        val third = c_2("third")
        // In this array form, each time owns a single cue. c_2.J in the middle slot makes d answer
        // an empty list for 20 ≤ t < 30.
        val adapter = FlexAdapter(2, arrayOf(first, c_2.J, third), longArrayOf(10L, 20L, 30L))
        assertEquals(3, adapter.g())
        assertEquals(30L, adapter.c(2))
        assertThrows(IllegalArgumentException::class.java) { adapter.c(3) }
        assertEquals(1, adapter.a(10L))
        assertEquals(-1, adapter.a(30L))
        assertEquals(emptyList<c_2>(), adapter.d(9L))
        assertEquals(listOf(first), adapter.d(15L))
        assertEquals(emptyList<c_2>(), adapter.d(25L))
        assertEquals(listOf(third), adapter.d(30L))
    }

    @Test
    fun flowKindsFilterMapAndObserveValues() {
        val identity: (Any?) -> Any? = { it }
        val sameValue: (Any?, Any?) -> Boolean = { previous, value -> previous == value }
        // Kind 7 with the identity function passes values through unchanged. Kind 5 wraps that and
        // drops a value equal to the one before it, so 1,1,2,2,1 becomes 1,2,1: the final 1
        // survives because it follows a 2.
        val distinct = FlexAdapter(5, FlexAdapter(7, source(1, 1, 2, 2, 1), identity), sameValue)
        assertEquals(listOf(1, 2, 1), collected(distinct))

        val whileSmall: (Any?) -> Boolean = { (it as Int) < 3 }
        // Kind 6 emits values while the predicate holds and stops at the first failure. The
        // trailing 1 after the 3 is therefore never emitted.
        assertEquals(listOf(1, 2), collected(FlexAdapter(6, source(1, 2, 3, 1), whileSmall)))
        val foreignAbort = object : m6.s_2 {
            override suspend fun collect(collector: m6.f_2<Any?>) = throw n6.a_2(Any())
        }
        // An n6.a_2 thrown by the source itself, rather than one caused by the predicate failing,
        // escapes from collect instead of ending the flow quietly.
        assertThrows(n6.a_2::class.java) { collected(FlexAdapter(6, foreignAbort, whileSmall)) }

        val times10: (Any?) -> Any? = { (it as Int) * 10 }
        assertEquals(listOf(10, 20), collected(FlexAdapter(7, source(1, 2), times10)))

        val log = ArrayList<Any?>()
        val action: suspend (Any?) -> Unit = { log.add("saw $it") }
        @Suppress("UNCHECKED_CAST")
        collected(FlexAdapter(source(1, 2), action as Function2<*, *, *>), log)
        assertEquals(listOf("saw 1", 1, "saw 2", 2), log)

        val store = q4.I_2(RuntimeEnvironment.getApplication(), EmptyCoroutineContext)
        // Kind 9 turns each emitted map into its "session_id" entry, using the q4.I_2 store given
        // to the constructor.
        val sessions = FlexAdapter(9, source(mapOf("session_id" to "s1"), mapOf("session_id" to "s2")), store)
        assertEquals(listOf("s1", "s2"), collected(sessions))
    }

    @Test
    fun providersBuildTheirParts() {
        val uploader = p1.l_2()
        val initializer = N5.a_2()
        val before = System.currentTimeMillis()
        // Kind 13 takes the uploader from the ValueHolder and the initializer directly, then fills
        // the remaining fields with clocks and the shared p1.a_2.f scheduler.
        val runtime = FlexAdapter(13, ValueHolder(uploader), initializer).get() as p1.j_2
        val wall = runtime.eventClock.time()
        assertTrue(wall >= before && wall <= System.currentTimeMillis())
        // Robolectric's SystemClock does not advance on its own, so the uptime clock's reading can
        // be compared for equality.
        assertEquals(SystemClock.elapsedRealtime(), runtime.uptimeClock.time())
        assertSame(p1.a_2.f, runtime.scheduler)
        assertSame(uploader, runtime.uploader)
        assertSame(initializer, runtime.initializer)

        val context = RuntimeEnvironment.getApplication()
        // Kind 14 takes two o5.y_2 values wrapping the context and the coroutine context, and
        // builds a q4.I_2 that holds exactly those instances.
        val store = FlexAdapter(14, o5.y_2(context, 0), o5.y_2(EmptyCoroutineContext, 0)).get() as q4.I_2
        assertSame(context, store.context)
        assertSame(EmptyCoroutineContext, store.coroutineContext)
    }
}
