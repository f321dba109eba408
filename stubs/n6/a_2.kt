// Stand-in for a coroutines library's abort exception: thrown by a collector to end collection.
package n6

import kotlin.coroutines.cancellation.CancellationException

/** s is the collector that threw it. */
class a_2(@JvmField val s: Any) : CancellationException("Flow was aborted, no more elements needed")
