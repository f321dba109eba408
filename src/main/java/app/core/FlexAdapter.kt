/*
 * Stores an integer kind and two untyped slots, first and second, and each method reads those
 * slots by casting them to the types it expects. The constructors pick a kind and fill the slots
 * with what that kind needs, for example sorted cue times, an upstream flow and its wrapper
 * argument, a Flutter method channel, a file with its backup, or listener sets. The methods g, c,
 * a, d, collect, get and toString branch on kind; the other methods ignore it and assume the slots
 * already hold the right types, so calling a method that does not match the stored data fails at
 * the cast. The companion holds a shared instance slot, parses Flutter platform JSON for
 * orientations, overlays, UI modes and system bar styles, and deletes SQLite database files.
 */
package app.core

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.AssetManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaCodec
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import io.flutter.view.FlutterCallbackInformation
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashSet
import java.util.PriorityQueue
import java.util.TreeMap
import java.util.concurrent.ScheduledExecutorService

// Multi-purpose adapter; which behaviour each member has depends on [kind].
open class FlexAdapter : g2.f_2, m6.e_2<Any?>, m6.U_2<Any?>, o5.u_2, k1.b_2<Any>, s4.b_2<Any>,
    y5.m_2 {
    /**
     * Fixed when the object is built. It selects the branch in g, c, a, d, collect, get and
     * toString; the other methods do not check it.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on the constructor, for example a listener, channel, map, identity set,
     * File, source or callback. Public and mutable, so callers may replace it after construction.
     */
    @JvmField
    var first: Any? = null

    /**
     * The partner slot to first. Several methods cast it to a specific type, such as a time list
     * or array, a reused bounds object, a backup File or a cached map.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores both slots exactly as given. For the collect kinds 5 to 7 and the default branch,
     * first must be the upstream flow and second the predicate, action or helper that collect
     * casts it to.
     */
    constructor(which: Int, first: Any?, second: Any?) {
        this.kind = which
        this.first = first
        this.second = second
    }

    /**
     * Only kind is set; flag is not stored, and both slots stay null until something assigns them
     * through the public fields.
     */
    constructor(which: Int, flag: Boolean) {
        this.kind = which
    }

    /**
     * Kind 0. The listener goes into first and the service into second, the reverse of the
     * parameter order.
     */
    constructor(service: AppMeasurementDynamiteService, listener: com.google.android.gms.internal.measurement.N_2) {
        this.kind = 0
        this.second = service
        this.first = listener
    }

    /**
     * Kind 10. The channel in first carries key events, and the O0.s_2 in second turns each
     * event's unicode value into the character that b sends.
     */
    constructor(channel: x5.b_2) {
        this.kind = 10
        second = O0.s_2()
        first = channel
    }

    /**
     * Kind 26. second keeps the state that onMethodCall reads, and first starts as an empty map
     * that is returned as it stands while the state has no value.
     */
    constructor(state: ValueHolder) {
        this.kind = 26
        second = state
        first = HashMap<Any?, Any?>()
    }

    /**
     * Kind 15. The set is backed by an IdentityHashMap, so membership is decided by reference, not
     * by equals.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 15
        first = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        second = database
    }

    /**
     * For 21, only first gets a HashMap and second stays null, which lets snapshot build its
     * cached copy on demand. Every other value gets the sparse array and priority queue that
     * popMotionEvent uses together.
     */
    constructor(which: Int) {
        this.kind = which
        when (which) {
            21 -> {
                first = HashMap<Any?, Any?>()
            }
            else -> {
                first = LongSparseArray<Any?>()
                second = PriorityQueue<Any?>()
            }
        }
    }

    /**
     * Kind 23. The backup path is the base path with ".bak" appended, for example
     * "/data/prefs.xml" gives "/data/prefs.xml.bak"; openAtomicFile uses both files.
     */
    constructor(file: File) {
        this.kind = 23
        first = file
        second = File(file.path + ".bak")
    }

    /**
     * Kind 4. second is wrapped with Collections.synchronizedMap, so each single get or put on it
     * is synchronized on that wrapper.
     */
    constructor(source: b4.b_2) {
        this.kind = 4
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = source
    }

    constructor(
        app: u3.f_2,
        installations: c4.d_2,
        fetchHandler: m4.h_2,
        activatedCache: m4.c_2,
        context: Context,
        metadata: m4.n_2,
        executor: ScheduledExecutorService
    ) {
        // Kind 3. The same LinkedHashSet object is stored in first and also passed to the m4.l_2
        // constructor, so flushPending checks the set that object was given.
        this.kind = 3
        val listeners = LinkedHashSet<Any?>()
        first = listeners
        second = m4.l_2(app, installations, fetchHandler, activatedCache, context, listeners, metadata, executor)
    }

    // Registers a method channel handler for the platform, platform views or localization channel.
    constructor(messenger: m.l_2, which: Int) {
        // The kind equals the channel selector, so kinds 28 and 29 pick their own channels and
        // every other value, not just one, falls to the localization channel. The channel is
        // stored in first before the handler is attached.
        this.kind = which
        when (which) {
            28 -> {
                val handler = o5.y_2(this, 13)
                val channel = y5.o_2(messenger, "flutter/platform", y5.j_2.a, null)
                first = channel
                channel.b(handler)
            }
            29 -> {
                val handler = o3.a_2(this, 14)
                val channel = y5.o_2(messenger, "flutter/platform_views_2", y5.v_2.a, null)
                first = channel
                channel.b(handler)
            }
            else -> {
                val handler = o3.a_2(this, 12)
                val channel = y5.o_2(messenger, "flutter/localization", y5.j_2.a, null)
                first = channel
                channel.b(handler)
            }
        }
    }

    /**
     * Kind 12. The l2.b_2 in second starts with a set to 0 and serves as a scratch object that
     * findChildView overwrites for every child it checks.
     */
    constructor(callback: p0.H_2) {
        this.kind = 12
        first = callback
        val boundFlags = l2.b_2()
        boundFlags.a = 0
        second = boundFlags
    }

    /**
     * Kind 25. second starts as a pattern with zero blocks to encrypt and zero to skip, next to
     * the CryptoInfo kept in first.
     */
    constructor(info: MediaCodec.CryptoInfo) {
        this.kind = 25
        first = info
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Kind 20, with the channel in first and the element in second.
     */
    constructor(channel: l6.h_2, element: l6.e_2) {
        this.kind = 20
        this.first = channel
        this.second = element
    }

    /**
     * Kind 8. collect wraps the downstream collector with m6.i0_2 together with this action before
     * collecting from the flow.
     */
    constructor(flow: m6.U_2<*>, action: Function2<*, *, *>) {
        this.kind = 8
        first = flow
        second = action
    }

    /**
     * Kind 19. The asset manager is not stored; only the bundle path and the callback information
     * are kept, for toString.
     */
    constructor(assets: AssetManager, bundlePath: String, info: FlutterCallbackInformation) {
        this.kind = 19
        first = bundlePath
        second = info
    }

    /**
     * After this, every method that casts a slot to a non-null type throws until the slots are
     * filled again.
     */
    fun reset() {
        first = null
        second = null
    }

    /**
     * Gives the number of cue times: for kind 1 the size of the ArrayList in second, for any other
     * kind the length of the LongArray.
     */
    override fun g(): Int {
        return if (kind == 1) {
            (second as ArrayList<*>).size
        } else {
            (second as LongArray).size
        }
    }

    /**
     * Valid i run from 0 to g() minus one. Both branches pass the two range tests to u2.b_2.g
     * before indexing, so c and g must read the same storage for the same kind.
     */
    override fun c(i: Int): Long {
        return if (kind == 1) {
            u2.b_2.g(i >= 0)
            val times = second as ArrayList<Long>
            u2.b_2.g(i < times.size)
            times[i]
        } else {
            u2.b_2.g(i >= 0)
            val times = second as LongArray
            u2.b_2.g(i < times.size)
            times[i]
        }
    }

    /**
     * For kind 1, returns the index of the first time strictly greater than l, or -1 if none. For
     * example, with [10, 20, 20, 30] and l = 20 the scan ends at 3; with l = 25 the insertion
     * point is 3; with l = 30 the index becomes 4, equal to the size, so -1. The LongArray branch
     * hands the search to u2.u_2.b and applies the same -1 cutoff.
     */
    override fun a(l: Long): Int {
        if (kind == 1) {
            val list = second as ArrayList<Long>
            // binarySearch needs the list sorted ascending. With duplicate times it may land on
            // any of the equal entries, which is why the forward scan follows.
            var index = Collections.binarySearch(list, l)
            if (index < 0) {
                // A miss returns -(insertion point) - 1, and the bitwise inverse turns that back
                // into the insertion point, e.g. -4 becomes 3.
                index = index.inv()
            } else {
                // Move past every entry equal to the searched time.
                val size = list.size
                index++
                while (index < size && list[index].compareTo(l) == 0) {
                    index++
                }
            }
            return if (index < list.size) index else -1
        } else {
            val times = second as LongArray
            val res = u2.u_2.b(times, l, false)
            return if (res < times.size) res else -1
        }
    }

    /**
     * Each branch wraps the downstream collector with the argument held in second and collects
     * from the upstream in first, so values pass through the wrapper before reaching the
     * collector.
     */
    override suspend fun collect(collector: m6.f_2<Any?>) {
        when (kind) {
            5 -> {
                // One ObjectRef is created per collect call and shared by the wrapper across all
                // emissions, so the previous value can be carried from one emission to the next.
                val holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val wrappedCollector = J5.r_2(holder, collector, second as (Any?, Any?) -> Boolean)
                (first as FlexAdapter).collect(wrappedCollector)
            }
            6 -> {
                val wrappedCollector = m6.w_2(second as (Any?) -> Boolean, collector, 2)
                try {
                    (first as m6.s_2).collect(wrappedCollector)
                } catch (t: n6.a_2) {
                    // Only an abort raised by this call's own wrapper, checked by reference, ends
                    // collection quietly. Aborts from other collectors, for example nested ones,
                    // are rethrown.
                    if (t.s !== wrappedCollector) throw t
                }
            }
            7 -> {
                val wrappedCollector = m6.w_2(collector, second, 4)
                (first as m6.e_2<Any?>).collect(wrappedCollector)
            }
            8 -> {
                val wrappedCollector = m6.i0_2(collector, second as Function2<*, *, *>)
                (first as m6.U_2<Any?>).collect(wrappedCollector)
            }
            else -> {
                // Every kind other than 5 to 8 lands here and needs a q4.I_2 in second.
                val wrappedCollector = m6.w_2(collector, second as q4.I_2, 5)
                (first as m6.s_2).collect(wrappedCollector)
            }
        }
    }

    /**
     * Runs under the object's monitor. With an empty listener set nothing is called; otherwise
     * e(0L) is invoked on the object in second.
     */
    @Synchronized
    fun flushPending() {
        if (!(first as LinkedHashSet<*>).isEmpty()) {
            (second as m4.l_2).e(0L)
        }
    }

    /**
     * Kind 13 builds a new p1.j_2 on every call from two fresh Clock instances (29 and 28), the
     * shared p1.a_2.f, the value taken from the holder in first and the object in second. Every
     * other kind reads the t fields of the two o5.y_2 holders as a Context and a CoroutineContext.
     */
    override fun get(): Any {
        return if (kind == 13) {
            val eventClock = Clock(29)
            val uptimeClock = Clock(28)
            val scheduler = p1.a_2.f
            val uploader = (first as ValueHolder).get()
            p1.j_2(eventClock, uptimeClock, scheduler, uploader as p1.l_2, second as N5.a_2)
        } else {
            val context = (first as o5.y_2).t as Context
            val coroutineContext = (second as o5.y_2).t as kotlin.coroutines.CoroutineContext
            q4.I_2(context, coroutineContext)
        }
    }

    /**
     * Only key-down and key-up reach the channel. Any other action is answered with false at once
     * and sends nothing.
     */
    override fun b(event: KeyEvent, callback: J3.i_2) {
        val action = event.action
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.e(false)
            return
        }
        // unicodeChar uses the event's own meta state, while plainCodePoint below uses
        // getUnicodeChar(0), the value without modifiers, so both variants are sent.
        val character = (second as O0.s_2).a(event.unicodeChar)
        // Because earlier actions were filtered to down and up, anything that is not down here is
        // up.
        val isKeyUp = action != KeyEvent.ACTION_DOWN
        val reply = C1.a_2(callback, 29)
        val channel = first as x5.b_2
        val message = HashMap<Any?, Any?>()
        message["type"] = if (isKeyUp) "keyup" else "keydown"
        message["keymap"] = "android"
        message["flags"] = event.flags
        message["plainCodePoint"] = event.getUnicodeChar(0)
        message["codePoint"] = event.unicodeChar
        message["keyCode"] = event.keyCode
        message["scanCode"] = event.scanCode
        message["metaState"] = event.metaState
        message["character"] = character.toString()
        message["source"] = event.source
        message["deviceId"] = event.deviceId
        message["repeatCount"] = event.repeatCount
        // The framework's reply reaches the original callback through reply, wrapped again by
        // p1.f_2.
        val replyHandler = p1.f_2(reply, 13)
        channel.a.s(message, replyHandler)
    }

    /**
     * Returns the cues active at time l. For kind 1, u2.u_2.d gives an index into the per-time
     * lists in first, and -1 gives an empty list. For any other kind, the array entry at the index
     * from u2.u_2.f is returned as a single-item list, unless the index is -1 or the entry is the
     * very object g2.c_2.J.
     */
    override fun d(l: Long): List<g2.c_2> {
        return when (kind) {
            1 -> {
                val index = u2.u_2.d(second as ArrayList<Long>, l, false)
                if (index == -1) Collections.emptyList() else (first as ArrayList<*>)[index] as List<g2.c_2>
            }
            else -> {
                val i = u2.u_2.f(second as LongArray, l, false)
                if (i != -1 && (first as Array<g2.c_2>)[i] !== g2.c_2.J) {
                    Collections.singletonList((first as Array<g2.c_2>)[i])
                } else {
                    Collections.emptyList()
                }
            }
        }
    }

    override fun onMethodCall(call: y5.l_2, result: y5.n_2) {
        // state is the holder from the kind 26 constructor; first is the map returned to Dart.
        val state = second as ValueHolder
        // Without state.value the cached map is returned unchanged. Only getKeyboardState refreshes
        // it.
        if (state.value == null) {
            result.success(first)
        } else if (call.a == "getKeyboardState") {
            // The casts reach into the first element of the holder's array. A cast failure is not
            // caught; only an IllegalStateException becomes an error reply, and first then keeps
            // its previous map.
            try {
                // Collections.unmodifiableMap is a read-only view, so later changes to the
                // underlying map still show through it.
                first = Collections.unmodifiableMap(
                    (((state.value as i1.q_2).t as Array<o5.u_2>)[0] as o5.t_2).t as Map<*, *>
                )
            } catch (e: IllegalStateException) {
                result.error("error", e.message, null)
                return
            }
            result.success(first)
        } else {
            // Only reached when the state has a value, so an unknown method gets notImplemented
            // only in that case.
            result.notImplemented()
        }
    }

    /**
     * The copy is made once and cached in second. Later changes to first are not seen: if first
     * was {a=1} at the first call and b=2 is added afterwards, snapshot still returns {a=1}. Only
     * reset or a direct write to second clears it, and the lock keeps two threads from each
     * building a copy.
     */
    @Synchronized
    fun snapshot(): Map<*, *> {
        if (second == null) {
            second = Collections.unmodifiableMap(
                HashMap<Any?, Any?>(first as HashMap<Any?, Any?>)
            )
        }
        return second as Map<*, *>
    }

    /**
     * Visits children from slotId toward end, not including end. It returns the first child that
     * passes the test with componentType; otherwise the last child that passed with roleFlags;
     * otherwise null. For example, slotId 0 and end 3 visit 0, 1, 2, and slotId 3 and end -1 visit
     * 3, 2, 1, 0. Equal values visit nothing.
     */
    fun findChildView(slotId: Int, end: Int, componentType: Int, roleFlags: Int): View? {
        val callback = first as p0.H_2
        val boxStart: Int = callback.i()
        val boxEnd: Int = callback.o()
        val next = if (end > slotId) 1 else -1
        var acceptable: View? = null
        var i = slotId
        while (i != end) {
            val child = callback.x(i)
            val childStart = callback.e(child)
            val childEnd = callback.z(child)
            // The same scratch bounds object is refilled for every child, so each test sees only
            // the current child's edges.
            val bounds = second as l2.b_2
            bounds.b = boxStart
            bounds.c = boxEnd
            bounds.d = childStart
            bounds.e = childEnd
            // A zero value skips that test, so passing 0 for both flags always yields null.
            if (componentType != 0) {
                bounds.a = componentType
                if (bounds.a()) {
                    return child
                }
            }
            if (roleFlags != 0) {
                bounds.a = roleFlags
                if (bounds.a()) {
                    acceptable = child
                }
            }
            i += next
        }
        return acceptable
    }

    // Drops every queued id older than the given event's id and returns that event, if still tracked.
    fun popMotionEvent(tracking: o5.x_2): MotionEvent? {
        // The queue yields ids smallest first. Older ids are dropped from both structures, so
        // their events can no longer be returned. For example, with queue [3, 5, 7] and id 5,
        // event 3 is removed, 5 is polled and its event returned, and [7] is left. With id 4 and
        // queue [3, 5], event 3 is removed, 5 stays, and get(4) may be null.
        val pending = second as PriorityQueue<Long>
        val events = first as LongSparseArray<MotionEvent>
        val id = tracking.a
        while (!pending.isEmpty() && pending.peek() < id) {
            events.remove(pending.poll())
        }
        if (!pending.isEmpty() && pending.peek() == id) {
            pending.poll()
        }
        val event = events.get(id)
        events.remove(id)
        return event
    }

    /**
     * Looks for a chain of registered migrations through the container's map from a start version
     * to a TreeMap of target version to migration. When a chain exists it drops the FTS sync
     * triggers, runs each migration in order, checks the resulting schema and writes the master
     * table. Without a chain it either throws or falls back to dropping all tables.
     */
    fun migrate(db: v0.b_2, startVersion: Int, endVersion: Int) {
        val configuration = first as H3.w_2?
        val delegate = second as A1.z_2
        if (configuration != null) {
            val migrationContainer = configuration.f as p5.h_2
            // Chain of migrations from startVersion to endVersion, or null when none exists.
            val chain: List<*>? = run findChain@{
                if (startVersion == endVersion) {
                    return@findChain Collections.emptyList<Any?>()
                }
                val up = endVersion > startVersion
                val chainRes = ArrayList<Any?>()
                var i = startVersion
                while (if (up) (i < endVersion) else (i > endVersion)) {
                    // A version with no registered targets breaks the chain, so the whole lookup
                    // returns null.
                    val migrations = migrationContainer.a.get(i) as TreeMap<Int, Any?>? ?: return@findChain null
                    // Going up, keys are tried from largest to smallest, so the largest target not
                    // past endVersion is taken. For example, from 1 to 4 with targets {2, 3, 5}, 5
                    // is skipped and 3 chosen, and the search continues from 3. Going down, the
                    // smallest target not below endVersion wins.
                    val keys: MutableSet<Int> = if (up) migrations.descendingKeySet() else migrations.keys
                    var found = false
                    for (toVersion in keys) {
                        if (if (up) toVersion <= endVersion && toVersion > i else toVersion >= endVersion && toVersion < i) {
                            chainRes.add(migrations.get(toVersion))
                            found = true
                            i = toVersion
                            break
                        }
                    }
                    if (!found) {
                        return@findChain null
                    }
                }
                chainRes
            }
            if (chain != null) {
                val triggerNames: MutableList<String> = ArrayList<String>()
                // All trigger names are read and the cursor is closed before any DROP runs, so the
                // schema is not changed while the cursor is still open.
                val cursor: Cursor = db.o("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                try {
                    while (cursor.moveToNext()) {
                        triggerNames.add(cursor.getString(0))
                    }
                } finally {
                    cursor.close()
                }
                for (triggerName in triggerNames) {
                    if (triggerName.startsWith("room_fts_content_sync_")) {
                        db.m("DROP TRIGGER IF EXISTS $triggerName")
                    }
                }
                // Migrations run in chain order, each from the version the previous one reached.
                for (migration in chain as List<r0.a_2>) {
                    migration.a(db)
                }
                val schema = A1.z_2.E(db)
                // If b is false, the migration ran but left a schema the check rejects, and the
                // exception includes c.
                if (!schema.b) {
                    throw IllegalStateException("Migration didn't properly handle: " + schema.c)
                }
                createRoomMasterTable(db)
                return
            }
        }
        // A missing configuration always throws. Otherwise, a downgrade with b set always falls
        // through to the destructive path, and any other case throws exactly when a is true.
        if (configuration == null || (if (startVersion > endVersion && configuration.b) false else configuration.a)) {
            throw IllegalStateException("A migration from $startVersion to $endVersion was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.")
        }
        // Destructive path: the seven tables are dropped with IF EXISTS, so a partially created
        // database does not cause an error.
        db.m("DROP TABLE IF EXISTS `Dependency`")
        db.m("DROP TABLE IF EXISTS `WorkSpec`")
        db.m("DROP TABLE IF EXISTS `WorkTag`")
        db.m("DROP TABLE IF EXISTS `SystemIdInfo`")
        db.m("DROP TABLE IF EXISTS `WorkName`")
        db.m("DROP TABLE IF EXISTS `WorkProgress`")
        db.m("DROP TABLE IF EXISTS `Preference`")
        val database = delegate.t as WorkDatabase_Impl
        val callbacks = database.h
        if (callbacks != null) {
            var index = 0
            val size = callbacks.size
            while (index < size) {
                // The registered callbacks have no destructive-migration work of their own.
                database.h[index] as P0.h_2
                index++
            }
        }
        A1.z_2.z(db)
    }

    companion object {
        /**
         * A shared static slot; nothing in this class assigns it.
         */
        @JvmField
        var instance: FlexAdapter? = null

        // DeviceOrientation
        @JvmStatic
        fun parseOrientations(b: FlexAdapter, array: JSONArray): Int {
            // Each matched name ORs one bit into the mask according to T.i_2.b. A name with no
            // match throws NoSuchFieldException, repeated names set the same bit again, and an
            // empty array leaves the mask 0.
            var orientations = 0
            var firstOrientation = 0
            var i = 0
            outer@ while (i < array.length()) {
                val value = array.getString(i)
                for (orientation in T.i_2.c(4)) {
                    val name = when (orientation) {
                        1 -> "DeviceOrientation.portraitUp"
                        2 -> "DeviceOrientation.portraitDown"
                        3 -> "DeviceOrientation.landscapeLeft"
                        4 -> "DeviceOrientation.landscapeRight"
                        else -> throw NullPointerException()
                    }
                    if (name == value) {
                        when (T.i_2.b(orientation)) {
                            0 -> orientations = orientations or 1
                            1 -> orientations = orientations or 4
                            2 -> orientations = orientations or 2
                            3 -> orientations = orientations or 8
                        }
                        if (firstOrientation == 0) {
                            // Records the mask as it stood after the first matched name, which the
                            // mixed-mask cases use to choose among the listed entries.
                            firstOrientation = orientations
                        }
                        i++
                        continue@outer
                    }
                }
                throw NoSuchFieldException(k0.a_2.j("No such DeviceOrientation: ", value))
            }

            if (orientations == 0) {
                // No orientation given: leave it unspecified.
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            // Single bits and a few fixed pairs map directly. For example, bits 1 and 4 give mask
            // 5, which returns USER_PORTRAIT. The other mixes fall back to the first listed entry,
            // so bits 1 and then 2 give mask 3, which returns PORTRAIT.
            return when (orientations) {
                2 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // Within these masks, a first entry of mask 2, 4 or 8 picks its own orientation,
                // and anything else, including 1, gives PORTRAIT.
                3, 6, 7, 9, 12, 13, 14 -> {
                    when (firstOrientation) {
                        2 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        4 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        8 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                4 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                5 -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                8 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                10 -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                11 -> ActivityInfo.SCREEN_ORIENTATION_USER
                15 -> ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        // Converts a JSON array of system UI overlay names into overlay values.
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseOverlays(b: FlexAdapter, overlays: JSONArray): ArrayList<x5.f_2> {
            // Names are compared with each overlay's s value. A matched overlay with ordinal 0 or
            // 1 adds the top or bottom value, other ordinals match without adding anything,
            // duplicates are added again, and an unknown name throws.
            val ret = ArrayList<x5.f_2>()
            var i = 0
            outer@ while (i < overlays.length()) {
                val value = overlays.getString(i)
                for (overlay in x5.f_2.values()) {
                    if (overlay.s == value) {
                        when (overlay.ordinal) {
                            0 -> ret.add(x5.f_2.TOP_OVERLAYS)
                            1 -> ret.add(x5.f_2.BOTTOM_OVERLAYS)
                        }
                        i++
                        continue@outer
                    }
                }
                throw NoSuchFieldException(k0.a_2.j("No such SystemUiOverlay: ", value))
            }
            return ret
        }

        @JvmStatic
        fun parseUiMode(b: FlexAdapter, mode: String): Int {
            // Starts at 4, so a matched mode whose T.i_2.b value is not 0, 1 or 2 returns 4. An
            // unknown name throws instead of falling back.
            var result = 4
            for (uiMode in T.i_2.c(4)) {
                val name = when (uiMode) {
                    1 -> "SystemUiMode.leanBack"
                    2 -> "SystemUiMode.immersive"
                    3 -> "SystemUiMode.immersiveSticky"
                    4 -> "SystemUiMode.edgeToEdge"
                    else -> throw NullPointerException()
                }
                if (name == mode) {
                    when (T.i_2.b(uiMode)) {
                        0 -> result = 1
                        1 -> result = 2
                        2 -> result = 3
                    }
                    return result
                }
            }
            throw NoSuchFieldException(k0.a_2.j("No such SystemUiMode: ", mode))
        }

        // convert JSON describing a system bar style to a B3.b_2
        @JvmStatic
        @Throws(JSONException::class)
        fun parseSystemBarStyle(b: FlexAdapter, obj: JSONObject): B3.b_2 {
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // absent colors and contrast flags become null and absent brightness becomes 0. Values
            // that are present but of the wrong type throw JSONException.
            return B3.b_2(
                obj.run { if (isNull("statusBarColor")) null else getInt("statusBarColor") },

                obj.run {
                    if (isNull("statusBarIconBrightness")) 0
                    else g.d_2.a(getString("statusBarIconBrightness"))
                },

                obj.run {
                    if (isNull("systemStatusBarContrastEnforced")) null
                    else getBoolean("systemStatusBarContrastEnforced")
                },

                obj.run {
                    if (isNull("systemNavigationBarColor")) null
                    else getInt("systemNavigationBarColor")
                },

                obj.run {
                    if (isNull("systemNavigationBarIconBrightness")) 0
                    else g.d_2.a(getString("systemNavigationBarIconBrightness"))
                },

                obj.run {
                    if (isNull("systemNavigationBarDividerColor")) null
                    else getInt("systemNavigationBarDividerColor")
                },

                obj.run {
                    if (isNull("systemNavigationBarContrastEnforced")) null
                    else getBoolean("systemNavigationBarContrastEnforced")
                },
            )
        }

        @JvmStatic
        fun deleteDatabaseFile(path: String) {
            // In-memory databases, in any letter case, and paths made only of spaces or control
            // characters are skipped. SQLiteDatabase.deleteDatabase also removes the database's
            // journal and WAL companion files.
            if (path.equals(":memory:", ignoreCase = true) || path.trim { it <= ' ' }.isEmpty()) {
                return
            }
            Log.w("SupportSQLite", "deleting the database file: $path")
            try {
                SQLiteDatabase.deleteDatabase(File(path))
            } catch (e: Exception) {
                // No need to fail if the delete failed
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }
    }

    @Throws(l4.e_2::class)
    fun parseRollouts(rolloutsStateFromServer: m4.e_2): p4.d_2 {
        // Builds one entry per rollout assignment, sharing the same feature configs. Any
        // JSONException, such as a missing rolloutId or variantId, aborts the whole parse as an
        // l4.e_2 and not just that entry.
        val rolloutAssignmentsList: JSONArray = rolloutsStateFromServer.g
        val featureConfigs = rolloutsStateFromServer.f
        val activeRollouts = HashSet<p4.e_2>()
        for (i in 0 until rolloutAssignmentsList.length()) {
            try {
                val jsonObject: JSONObject = rolloutAssignmentsList.getJSONObject(i)
                val rolloutId = jsonObject.getString("rolloutId")
                val affectedParameterKeys = jsonObject.getJSONArray("affectedParameterKeys")
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys." +
                                    "Only the first key will be included in RolloutsState. " +
                                    "rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            affectedParameterKeys
                        )
                    )
                }
                // An empty key array gives "", so the lookups below run with an empty key.
                val affectedParamKey = affectedParameterKeys.optString(0, "")
                var newValue: String?
                val defaultActiveConfig: m4.e_2? = (first as m4.c_2).c()
                // getString throws when the key is missing, which is turned into null so the
                // second config is tried next.
                newValue = defaultActiveConfig?.b?.run {
                    try {
                        getString(affectedParamKey)
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (newValue == null) {
                    // Fall back to the second config, then to an empty string.
                    newValue = (second as m4.c_2).c()?.b?.run {
                        try {
                            getString(affectedParamKey)
                        } catch (e: JSONException) {
                            null
                        }
                    }
                    if (newValue == null) {
                        newValue = ""
                    }
                }
                val newRolloutBuilder: p4.b_2 = p4.b_2()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                newRolloutBuilder.a = rolloutId
                val variantId = jsonObject.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                newRolloutBuilder.b = variantId
                if (affectedParamKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                newRolloutBuilder.c = affectedParamKey
                newRolloutBuilder.d = newValue
                newRolloutBuilder.e = featureConfigs
                newRolloutBuilder.f = newRolloutBuilder.f or 1
                activeRollouts.add(newRolloutBuilder.a())
            } catch (e: JSONException) {
                throw l4.e_2(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e
                )
            }
        }
        // Entries are collected in a HashSet, so the result has no defined order.
        return p4.d_2(activeRollouts)
    }

    /**
     * If the base exists and no backup does, the base is renamed to the backup. If both exist, the
     * backup is kept and the base deleted. Opening the base then creates it fresh; on
     * FileNotFoundException the parent directories are created and the open is tried once more.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): u2.a_2 {
        val baseFile = first as File
        if (baseFile.exists()) {
            val backupFile = second as File
            if (!backupFile.exists()) {
                // Back up the original file
                if (!baseFile.renameTo(backupFile)) {
                    Log.w(
                        "AtomicFile", "Couldn't rename file " + baseFile
                                + " to backup file " + backupFile
                    )
                }
            } else {
                baseFile.delete()
            }
        }

        // First try the normal approach: create or open the file
        try {
            return u2.a_2(baseFile)
        } catch (e: FileNotFoundException) {
            val parentDir = baseFile.parentFile
            // mkdirs returns false when the directory already exists, so an open that failed for
            // another reason still ends in an IOException here.
            if (parentDir == null || !parentDir.mkdirs()) {
                throw IOException("Couldn't create " + baseFile, e)
            }
            // Try once again; if it fails, that's an error
            try {
                return u2.a_2(baseFile)
            } catch (e1: FileNotFoundException) {
                throw IOException("Couldn't create " + baseFile, e1)
            }
        }
    }

    /**
     * INSERT OR REPLACE on the fixed id 42 keeps a single row, so repeated calls overwrite the
     * stored identity hash and do not add rows.
     */
    fun createRoomMasterTable(db: v0.b_2) {
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
    }

    /**
     * Kind 19 lists the bundle path, library path and function name, with g.d_2.k appending the
     * callback name and the closing text. Every other kind uses the default Object form.
     */
    override fun toString(): String {
        if (kind == 19) {
            val builder = StringBuilder("DartCallback( bundle path: ").append(first as String?)
                .append(", library path: ")
            val info = second as FlutterCallbackInformation
            return g.d_2.k(builder.append(info.callbackLibraryPath).append(", function: "), info.callbackName, " )")
        }
        return super.toString()
    }
}
