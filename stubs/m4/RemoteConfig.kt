// Stand-in for Firebase remote config's parts: the fetch handler, the metadata, a cached config,
// and the realtime connection to the config server. No server is here: a connection attempt only
// counts itself.
package m4

import android.content.Context
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

open class h_2

open class n_2

/** A config: b the configs, f the template version, g the rollouts. */
class e_2(@JvmField val b: JSONObject, @JvmField val f: Long, @JvmField val g: JSONArray)

class c_2(private val cached: e_2?) {
    fun c(): e_2? = cached
}

class l_2(
    @JvmField val app: u3.f_2,
    @JvmField val installations: c4.d_2,
    @JvmField val fetchHandler: h_2,
    @JvmField val activatedCache: c_2,
    @JvmField val context: Context,
    @JvmField val listeners: Set<Any?>,
    @JvmField val metadata: n_2,
    @JvmField val executor: ScheduledExecutorService
) {
    @JvmField
    val connectionAttempts = AtomicInteger()

    /** Schedules one connection attempt on the executor after the delay. */
    fun e(delayMillis: Long) {
        executor.schedule({ connectionAttempts.incrementAndGet() }, delayMillis, TimeUnit.MILLISECONDS)
    }
}
