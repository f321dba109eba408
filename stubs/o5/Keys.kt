// Stand-in for the Flutter embedding's key and platform parts: a key responder, the responder
// that records pressed keys, a tracked motion event id, and the platform channel's handler.
package o5

import android.view.KeyEvent
import app.core.FlexAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface u_2 {
    fun b(event: KeyEvent, callback: J3.i_2)
}

/** Records pressed keys in t, scan code to key code, on down and drops them on up. */
class t_2 : u_2 {
    @JvmField
    val t = HashMap<Long, Long>()

    override fun b(event: KeyEvent, callback: J3.i_2) {
        val scanCode = event.scanCode.toLong()
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                t[scanCode] = event.keyCode.toLong()
                callback.e(true)
            }
            KeyEvent.ACTION_UP -> callback.e(t.remove(scanCode) != null)
            else -> callback.e(false)
        }
    }
}

class x_2(@JvmField val a: Long)

/**
 * Holds t. As the platform channel's handler (kind 13, t the adapter) it decodes the SystemChrome
 * calls and answers with the decoded value.
 */
class y_2(@JvmField val t: Any?, @JvmField val kind: Int) : y5.m_2 {
    override fun onMethodCall(call: y5.l_2, result: y5.n_2) {
        val adapter = t as FlexAdapter
        // Flutter also answers clipboard, haptic and sound calls here; this stub answers them as
        // not implemented.
        val arguments = call.arguments
        try {
            // Flutter applies the setting and answers null; this stub applies nothing and answers
            // the parsed value.
            result.success(
                when (call.a) {
                    "SystemChrome.setPreferredOrientations" -> FlexAdapter.parseOrientations(adapter, arguments as JSONArray)
                    "SystemChrome.setEnabledSystemUIOverlays" -> FlexAdapter.parseOverlays(adapter, arguments as JSONArray)
                    "SystemChrome.setEnabledSystemUIMode" -> FlexAdapter.parseUiMode(adapter, arguments as String)
                    "SystemChrome.setSystemUIOverlayStyle" -> FlexAdapter.parseSystemBarStyle(adapter, arguments as JSONObject)
                    else -> return result.notImplemented()
                }
            )
        } catch (e: JSONException) {
            result.error("error", e.message, null)
        } catch (e: NoSuchFieldException) {
            result.error("error", e.message, null)
        }
    }
}
