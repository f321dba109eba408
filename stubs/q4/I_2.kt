// Stand-in for a sessions store: holds its context and coroutine context, and maps a stored map
// to the session id it holds.
package q4

import android.content.Context

class I_2(@JvmField val context: Context, @JvmField val coroutineContext: kotlin.coroutines.CoroutineContext) {
    fun sessionId(data: Map<*, *>): Any? = data["session_id"]
}
