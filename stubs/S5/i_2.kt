// Stand-in for Kotlin's coroutine context type.
package S5

typealias i_2 = kotlin.coroutines.CoroutineContext
