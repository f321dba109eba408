/*
 * Tests for the FlexAdapter overloads that connect Android input and system UI to Flutter platform
 * channels over the in-memory messenger m.l_2. Messages go out through send or a method handler,
 * and replies come back synchronously through callbacks. A reply is a list envelope: success is a
 * one-element list holding the value, and an error is a list of code, message and details. The
 * tests cover key events, keyboard state, the platform, platform-views and localization channels,
 * the decoders for SystemChrome arguments, and the description a Dart callback gives of itself.
 */
package app.core

import android.view.KeyEvent
import io.flutter.view.FlutterCallbackInformation
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlutterChannelsTest {
    /**
     * Records each handled flag in arrival order, so a test can index into the results by call
     * number.
     */
    private class Answers : J3.i_2 {
        val handled = ArrayList<Boolean>()

        override fun e(handled: Boolean) {
            this.handled.add(handled)
        }
    }

    /**
     * "no answer" is a sentinel: it stays in place if the reply callback is not invoked before
     * send returns, and then no assertion here can match it by accident.
     */
    private fun send(messenger: m.l_2, channel: String, method: String, arguments: Any?): Any? {
        var answer: Any? = "no answer"
        messenger.send(channel, y5.l_2(method, arguments)) { answer = it }
        return answer
    }

    private fun call(handler: y5.m_2, method: String): Any? {
        var answer: Any? = "no answer"
        handler.onMethodCall(y5.l_2(method, null), x5.k { answer = it })
        return answer
    }

    /**
     * The constructor arguments, in order, are down time, event time, action, key code, repeat,
     * meta state, device id (3) and scan code (30). The key-event assertions below check the last
     * two.
     */
    private fun key(action: Int) = KeyEvent(0L, 0L, action, KeyEvent.KEYCODE_A, 0, 0, 3, 30)

    @Test
    fun keyEventsReachDartAndReportHandled() {
        val messenger = m.l_2()
        // This adapter forwards each KeyEvent over "flutter/keyevent" and reports the reply's
        // "handled" value to the answers object.
        val adapter = FlexAdapter(x5.b_2(messenger))
        val answers = Answers()
        val sent = ArrayList<Map<*, *>>()
        messenger.setMessageHandler("flutter/keyevent") { message, reply ->
            sent.add(message as Map<*, *>)
            // The fake Dart side handles only key-down events, so the expected flags are true for
            // the down event and false for the up event.
            reply(mapOf("handled" to (message["type"] == "keydown")))
        }
        adapter.b(key(KeyEvent.ACTION_DOWN), answers)
        adapter.b(key(KeyEvent.ACTION_UP), answers)
        assertEquals(listOf(true, false), answers.handled)
        val down = sent[0]
        assertEquals("keydown", down["type"])
        assertEquals("android", down["keymap"])
        assertEquals(KeyEvent.KEYCODE_A, down["keyCode"])
        assertEquals(30, down["scanCode"])
        assertEquals(3, down["deviceId"])
        assertEquals('a'.code, down["plainCodePoint"])
        assertEquals("a", down["character"])
        assertEquals("keyup", sent[1]["type"])

        // ACTION_MULTIPLE is never sent, because the sent list stays at two. It is still answered,
        // with false.
        adapter.b(key(KeyEvent.ACTION_MULTIPLE), answers)
        assertEquals(2, sent.size)
        assertEquals(false, answers.handled[2])

        // With no handler on the channel, the adapter still answers, and reports the event as not
        // handled.
        messenger.setMessageHandler("flutter/keyevent", null)
        adapter.b(key(KeyEvent.ACTION_DOWN), answers)
        assertEquals(false, answers.handled[3])
    }

    @Test
    fun keyboardStateReportsPressedKeys() {
        val responder = o5.t_2()
        // The adapter reads pressed-key state from the responder held in the i1.q_2 inside the
        // ValueHolder. Key events are given to the responder directly, not through a channel.
        val adapter = FlexAdapter(ValueHolder(i1.q_2(arrayOf<o5.u_2>(responder))))
        responder.b(key(KeyEvent.ACTION_DOWN), Answers())
        // A pressed key shows up as a scan code to key code entry: 30 maps to the code for A.
        // Releasing the key clears the entry.
        assertEquals(listOf(mapOf(30L to KeyEvent.KEYCODE_A.toLong())), call(adapter, "getKeyboardState"))
        responder.b(key(KeyEvent.ACTION_UP), Answers())
        assertEquals(listOf(emptyMap<Any, Any>()), call(adapter, "getKeyboardState"))
        // getKeyboardLayout answers with null inside no envelope at all.
        assertNull(call(adapter, "getKeyboardLayout"))

        // When the holder is null, every method name answers with an empty state map.
        val cached = FlexAdapter(ValueHolder(null))
        assertEquals(listOf(emptyMap<Any, Any>()), call(cached, "anything"))
    }

    @Test
    fun channelsAnswerThroughTheirHandlers() {
        val messenger = m.l_2()
        for (channel in listOf("flutter/platform_views_2", "flutter/localization")) {
            messenger.setMessageHandler(channel) { _, reply -> reply("left unset") }
        }
        // These constructors install handlers on the messenger. The null answers below show that
        // they replace the "left unset" handlers registered just above.
        FlexAdapter(messenger, 28)
        FlexAdapter(messenger, 29)
        FlexAdapter(messenger, 12)
        // The mode string is decoded to 2 and returned as the success envelope.
        assertEquals(listOf(2), send(messenger, "flutter/platform", "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive"))
        assertEquals(
            listOf(listOf(x5.f_2.BOTTOM_OVERLAYS)),
            send(messenger, "flutter/platform", "SystemChrome.setEnabledSystemUIOverlays", JSONArray("[\"SystemUiOverlay.bottom\"]"))
        )
        // An unknown SystemUiMode name comes back as an error envelope with the name in its
        // message, instead of an exception.
        assertEquals(
            listOf("error", "No such SystemUiMode: SystemUiMode.sideways", null),
            send(messenger, "flutter/platform", "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.sideways")
        )
        assertNull(send(messenger, "flutter/platform", "SystemNavigator.pop", null))
        assertNull(send(messenger, "flutter/platform_views_2", "create", null))
        assertNull(send(messenger, "flutter/localization", "Localization.getStringResource", null))
    }

    @Test
    fun systemChromeValuesDecode() {
        val adapter = FlexAdapter(0)
        fun orientations(vararg names: String) =
            FlexAdapter.parseOrientations(adapter, JSONArray(names.map { "DeviceOrientation.$it" }))
        // An empty list gives -1. A single entry maps portraitUp→1, portraitDown→9,
        // landscapeLeft→0 and landscapeRight→8.
        assertEquals(-1, orientations())
        assertEquals(1, orientations("portraitUp"))
        assertEquals(9, orientations("portraitDown"))
        assertEquals(0, orientations("landscapeLeft"))
        assertEquals(8, orientations("landscapeRight"))
        // Only the mixes listed in these assertions have their own codes: both portraits give 12,
        // both landscapes 11, portraitUp with both landscapes 2, and all four 13.
        assertEquals(12, orientations("portraitUp", "portraitDown"))
        assertEquals(11, orientations("landscapeLeft", "landscapeRight"))
        assertEquals(2, orientations("portraitUp", "landscapeLeft", "landscapeRight"))
        assertEquals(13, orientations("portraitUp", "portraitDown", "landscapeLeft", "landscapeRight"))
        // Other mixes fall back to the first entry listed.
        assertEquals(1, orientations("portraitUp", "landscapeLeft"))
        assertEquals(0, orientations("landscapeLeft", "portraitUp"))
        assertEquals(9, orientations("portraitDown", "landscapeLeft"))
        // An unknown enum name throws NoSuchFieldException. The overlay and brightness decoders
        // below do the same.
        assertThrows(NoSuchFieldException::class.java) { orientations("sideways") }

        val overlays = JSONArray(listOf("SystemUiOverlay.top", "SystemUiOverlay.bottom"))
        assertEquals(listOf(x5.f_2.TOP_OVERLAYS, x5.f_2.BOTTOM_OVERLAYS), FlexAdapter.parseOverlays(adapter, overlays))
        assertThrows(NoSuchFieldException::class.java) { FlexAdapter.parseOverlays(adapter, JSONArray(listOf("SystemUiOverlay.left"))) }

        assertEquals(1, FlexAdapter.parseUiMode(adapter, "SystemUiMode.leanBack"))
        assertEquals(3, FlexAdapter.parseUiMode(adapter, "SystemUiMode.immersiveSticky"))
        assertEquals(4, FlexAdapter.parseUiMode(adapter, "SystemUiMode.edgeToEdge"))

        // With an empty object, each color and contrast field is null and each icon brightness is
        // 0.
        assertEquals(B3.b_2(null, 0, null, null, 0, null, null), FlexAdapter.parseSystemBarStyle(adapter, JSONObject()))
        val style = JSONObject()
            .put("statusBarColor", 0xFF112233.toInt())
            .put("statusBarIconBrightness", "Brightness.dark")
            .put("systemStatusBarContrastEnforced", true)
            .put("systemNavigationBarColor", 7)
            .put("systemNavigationBarIconBrightness", "Brightness.light")
            .put("systemNavigationBarDividerColor", 8)
            .put("systemNavigationBarContrastEnforced", false)
        // Brightness.dark decodes to 2 and Brightness.light to 1. The colors and contrast flags
        // are passed through as given.
        assertEquals(B3.b_2(0xFF112233.toInt(), 2, true, 7, 1, 8, false), FlexAdapter.parseSystemBarStyle(adapter, style))
        assertThrows(NoSuchFieldException::class.java) {
            FlexAdapter.parseSystemBarStyle(adapter, JSONObject().put("statusBarIconBrightness", "Brightness.dim"))
        }
    }

    @Test
    fun dartCallbackDescribesItself() {
        val info = FlutterCallbackInformation("onAlarm", "package:app/alarm.dart")
        // The description combines the bundle path given here with the library path and function
        // name from the callback information.
        val callback = FlexAdapter(RuntimeEnvironment.getApplication().assets, "flutter_assets", info)
        assertEquals(
            "DartCallback( bundle path: flutter_assets, library path: package:app/alarm.dart, function: onAlarm )",
            callback.toString()
        )
    }
}
