/*
 * Robolectric tests that drive FlexAdapter through its several constructors and judge each
 * behaviour by its visible result: connection attempts counted after a flush, rollout entries
 * built from server JSON with values drawn from two caches, a chain of migrations on an in-memory
 * SQLite database, removal of database files, an atomic file with a backup, a cached map snapshot,
 * choosing a child view by its bounds, and taking motion events by id. Each test builds its own
 * adapters, and every database opened is kept in databases so the After method closes it.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import java.io.File
import java.nio.file.Files
import java.util.TreeMap
import java.util.concurrent.Executors
import java.util.PriorityQueue
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigStorageViewsTest {
    /**
     * Runs the flush on a private single-thread executor, then shuts it down and waits up to five
     * seconds so any work the flush queued has run before the attempt count on second is read.
     */
    private fun attempts(withListener: Boolean): Int {
        val executor = Executors.newSingleThreadScheduledExecutor()
        val adapter = FlexAdapter(
            u3.f_2(), c4.d_2(), m4.h_2(), m4.c_2(null), RuntimeEnvironment.getApplication(), m4.n_2(), executor
        )
        if (withListener) (adapter.first as LinkedHashSet<Any?>).add("listener")
        adapter.flushPending()
        executor.shutdown()
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
        return (adapter.second as m4.l_2).connectionAttempts.get()
    }

    @Test
    fun flushPendingConnectsOnlyWithListeners() {
        assertEquals(1, attempts(withListener = true))
        assertEquals(0, attempts(withListener = false))
    }

    @Test
    fun rolloutsTakeValuesFromEitherCache() {
        // Both caches hold color, only defaults holds size, neither holds shape; their own
        // timestamps of 1 never appear in the expected entries, which all carry the server's 42.
        val active = m4.c_2(m4.e_2(JSONObject().put("color", "red"), 1L, JSONArray()))
        val defaults = m4.c_2(m4.e_2(JSONObject().put("color", "blue").put("size", "XL"), 1L, JSONArray()))
        val adapter = FlexAdapter(3, active, defaults)
        fun rollout(id: String, vararg keys: String) =
            JSONObject().put("rolloutId", id).put("variantId", "v-$id").put("affectedParameterKeys", JSONArray(keys.toList()))
        // r1 reports color as red from active rather than blue; r2's size, absent from active,
        // comes from defaults as XL; r3's shape is in neither cache and becomes the empty string.
        val server = m4.e_2(JSONObject(), 42L, JSONArray(listOf(rollout("r1", "color", "size"), rollout("r2", "size"), rollout("r3", "shape"))))
        assertEquals(
            setOf(
                p4.e_2("r1", "v-r1", "color", "red", 42L),
                p4.e_2("r2", "v-r2", "size", "XL", 42L),
                p4.e_2("r3", "v-r3", "shape", "", 42L)
            ),
            adapter.parseRollouts(server).rollouts
        )
        val noCaches = FlexAdapter(3, m4.c_2(null), m4.c_2(null))
        assertEquals("", noCaches.parseRollouts(server).rollouts.first { it.rolloutId == "r1" }.parameterValue)

        // A rollout lacking variantId makes parseRollouts throw l4.e_2.
        val broken = m4.e_2(JSONObject(), 1L, JSONArray(listOf(JSONObject().put("rolloutId", "r4").put("affectedParameterKeys", JSONArray()))))
        assertThrows(l4.e_2::class.java) { adapter.parseRollouts(broken) }
    }

    /**
     * Registers steps into container.a, keyed by start version and then by end version; each step
     * logs "from->to" when run and, with createTables set, calls A1.z_2.z on the value it
     * receives.
     */
    private class Migrations(val db: v0.b_2, val log: MutableList<String> = ArrayList()) {
        val container = p5.h_2()

        fun add(from: Int, to: Int, createTables: Boolean) {
            // getOrPut makes the inner TreeMap on first use of a start version; registering the
            // same from and to again replaces the earlier step.
            container.a.getOrPut(from) { TreeMap() }[to] = r0.a_2 {
                log.add("$from->$to")
                if (createTables) A1.z_2.z(it)
            }
        }
    }

    private val databases = ArrayList<SQLiteDatabase>()

    @After
    fun closeDatabases() = databases.forEach { it.close() }

    private fun workDatabase(): v0.b_2 = v0.b_2(SQLiteDatabase.create(null).also { databases.add(it) })

    /**
     * Collects the first column of every row that db.o returns; the sequence ends at the first
     * null, so a NULL value would also cut the list short, and use closes the result afterwards.
     */
    private fun names(db: v0.b_2, sql: String): List<String> =
        db.o(sql).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    private fun helper(callbacks: List<Any?>? = null) = A1.z_2(WorkDatabase_Impl().apply { h = callbacks })

    @Test
    fun migrateRunsTheChainAndWritesTheMasterTable() {
        val db = workDatabase()
        // Two triggers on notes: only audit_notes survives the migration, so triggers with the
        // room_fts_content_sync_ prefix are expected to be removed.
        db.m("CREATE TABLE notes (body TEXT)")
        db.m("CREATE TRIGGER room_fts_content_sync_notes AFTER INSERT ON notes BEGIN SELECT 1; END")
        db.m("CREATE TRIGGER audit_notes AFTER INSERT ON notes BEGIN SELECT 1; END")
        val migrations = Migrations(db)
        migrations.add(1, 2, createTables = false)
        migrations.add(2, 3, createTables = true)
        migrations.add(3, 4, createTables = false)
        FlexAdapter(0, H3.w_2(migrations.container, true, false), helper()).migrate(db, 1, 3)
        assertEquals(listOf("1->2", "2->3"), migrations.log)
        assertEquals(listOf("audit_notes"), names(db, "SELECT name FROM sqlite_master WHERE type = 'trigger'"))
        assertEquals(listOf("42"), names(db, "SELECT id FROM room_master_table"))

        // The longest step towards the target is taken first.
        migrations.add(1, 3, createTables = true)
        // Clearing the log isolates this second run on the same database, which also shows the
        // master table still holds one row, 42, not two.
        migrations.log.clear()
        FlexAdapter(0, H3.w_2(migrations.container, true, false), helper()).migrate(db, 1, 3)
        assertEquals(listOf("1->3"), migrations.log)
        assertEquals(listOf("42"), names(db, "SELECT id FROM room_master_table"))
    }

    @Test
    fun migrateChecksTheSchemaAndFallsBackToRecreating() {
        val db = workDatabase()
        val migrations = Migrations(db)
        migrations.add(1, 2, createTables = false)
        // Only 1->2 is registered and it creates no tables, so the run finishes its step but the
        // check afterwards throws.
        val unhandled = assertThrows(IllegalStateException::class.java) {
            FlexAdapter(0, H3.w_2(migrations.container, true, false), helper()).migrate(db, 1, 2)
        }
        assertTrue(unhandled.message!!.startsWith("Migration didn't properly handle: "))

        val missing = assertThrows(IllegalStateException::class.java) {
            FlexAdapter(0, H3.w_2(migrations.container, true, false), helper()).migrate(db, 2, 5)
        }
        assertTrue(missing.message!!.startsWith("A migration from 2 to 5 was required but not found."))

        A1.z_2.z(db)
        db.m("INSERT INTO WorkTag (tag, work_spec_id) VALUES ('old', 'w1')")
        // With false as the second H3.w_2 argument the same missing 2-to-5 path no longer throws;
        // the WorkTag row inserted above is gone while the table still exists, so existing data
        // was discarded.
        FlexAdapter(0, H3.w_2(migrations.container, false, false), helper(listOf(P0.h_2()))).migrate(db, 2, 5)
        assertEquals(emptyList<String>(), names(db, "SELECT tag FROM WorkTag"))
        assertTrue(A1.z_2.E(db).b)
        // A downgrade with destructive downgrades allowed recreates even when migrations are required.
        FlexAdapter(0, H3.w_2(migrations.container, true, true), helper()).migrate(db, 5, 2)
        assertTrue(A1.z_2.E(db).b)
    }

    @Test
    fun databaseFilesAreDeletedButNotInMemoryOnes() {
        val dir = Files.createTempDirectory("db").toFile()
        val database = File(dir, "work.db")
        database.writeText("data")
        File(dir, "work.db-journal").writeText("journal")
        FlexAdapter.deleteDatabaseFile(database.path)
        assertFalse(database.exists())
        assertFalse(File(dir, "work.db-journal").exists())

        // SQLite treats :memory: as an in-memory database, so a real file of that name in the
        // working directory shows the call leaves that name alone; finally deletes it so no stray
        // file remains.
        val memory = File(":memory:")
        memory.writeText("not a database")
        try {
            FlexAdapter.deleteDatabaseFile(":memory:")
            assertTrue(memory.exists())
        } finally {
            memory.delete()
        }
    }

    @Test
    fun atomicFileKeepsABackup() {
        val dir = Files.createTempDirectory("atomic").toFile()
        val base = File(dir, "state.json")
        val backup = File(dir, "state.json.bak")
        base.writeText("v1")
        // Writing v2 leaves v1 in state.json.bak, and closing does not remove that backup.
        FlexAdapter(base).openAtomicFile().use { it.write("v2".toByteArray()) }
        assertEquals("v1", backup.readText())
        assertEquals("v2", base.readText())

        // With a backup already there, the base file counts as incomplete and is dropped.
        FlexAdapter(base).openAtomicFile().close()
        assertEquals("v1", backup.readText())
        assertEquals("", base.readText())

        val nested = File(dir, "new/dir/state.json")
        FlexAdapter(nested).openAtomicFile().use { it.write("v3".toByteArray()) }
        assertEquals("v3", nested.readText())
    }

    @Test
    fun snapshotIsReusedUntilReset() {
        val adapter = FlexAdapter(21)
        val values = adapter.first as HashMap<Any?, Any?>
        values["a"] = 1
        // The first snapshot is a copy: adding b afterwards does not change it, and the next call
        // returns the very same object.
        val snapshot = adapter.snapshot()
        values["b"] = 2
        assertSame(snapshot, adapter.snapshot())
        assertEquals(mapOf("a" to 1), snapshot)
        // Clearing second drops the cached copy, so the following snapshot is rebuilt and includes
        // b.
        adapter.second = null
        assertEquals(mapOf("a" to 1, "b" to 2), adapter.snapshot())
        adapter.reset()
        assertNull(adapter.first)
        assertNull(adapter.second)
    }

    @Test
    fun findChildViewPrefersAFullMatch() {
        val context = RuntimeEnvironment.getApplication()
        // Against the 0..100 range the layout reports, view 0 starts before it, view 1 lies within
        // it and view 2 ends past it; all three overlap it.
        val bounds = listOf(-10 to 20, 10 to 50, 60 to 120).map { View(context) to it }
        val layout = object : p0.H_2 {
            override fun i() = 0
            override fun o() = 100
            override fun x(index: Int) = bounds[index].first
            override fun e(child: View?) = bounds.first { it.first === child }.second.first
            override fun z(child: View?) = bounds.first { it.first === child }.second.second
        }
        val adapter = FlexAdapter(layout)
        // Inside: start >= box start, end <= box end. Overlapping: start < box end, end > box start.
        val inside = 0x6003
        val overlapping = 0x0140
        assertSame(bounds[1].first, adapter.findChildView(0, 3, inside, overlapping))
        // With only the overlap flags the last overlapping child visited wins: view 2 scanning
        // forward, view 0 scanning backward from 2 to -1, while the inside flags pick view 1
        // either way.
        assertSame(bounds[2].first, adapter.findChildView(0, 3, 0, overlapping))
        assertSame(bounds[0].first, adapter.findChildView(2, -1, 0, overlapping))
        assertSame(bounds[1].first, adapter.findChildView(2, -1, inside, overlapping))
        assertNull(adapter.findChildView(0, 3, 0x0010, 0))
    }

    @Test
    fun popMotionEventDropsOlderIds() {
        val adapter = FlexAdapter(30)
        val events = adapter.first as LongSparseArray<MotionEvent>
        val pending = adapter.second as PriorityQueue<Long>
        val byId = listOf(3L, 5L, 7L).associateWith {
            MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, it.toFloat(), 0f, 0)
        }
        byId.forEach { (id, event) ->
            events.put(id, event)
            pending.add(id)
        }
        assertSame(byId[5L], adapter.popMotionEvent(o5.x_2(5L)))
        assertNull(adapter.popMotionEvent(o5.x_2(5L)))
        // 3 is smaller than 5, so popping 5 also dropped it from pending; 7 is larger, survives
        // and is returned next.
        assertNull(adapter.popMotionEvent(o5.x_2(3L)))
        assertSame(byId[7L], adapter.popMotionEvent(o5.x_2(7L)))
    }
}
