// Stand-in for WorkManager's generated open helper: it holds the database and creates and
// validates the seven tables that a destructive migration drops.
package A1

class z_2(@JvmField val t: Any?) {
    /** b: the schema is valid; c: what is wrong when it is not. */
    class Validation(@JvmField val b: Boolean, @JvmField val c: String?)

    companion object {
        private val TABLES = linkedMapOf(
            "Dependency" to listOf("work_spec_id TEXT NOT NULL", "prerequisite_id TEXT NOT NULL"),
            "WorkSpec" to listOf("id TEXT NOT NULL PRIMARY KEY", "state INTEGER NOT NULL", "worker_class_name TEXT NOT NULL", "input BLOB", "output BLOB"),
            "WorkTag" to listOf("tag TEXT NOT NULL", "work_spec_id TEXT NOT NULL"),
            "SystemIdInfo" to listOf("work_spec_id TEXT NOT NULL PRIMARY KEY", "system_id INTEGER NOT NULL"),
            "WorkName" to listOf("name TEXT NOT NULL", "work_spec_id TEXT NOT NULL"),
            "WorkProgress" to listOf("work_spec_id TEXT NOT NULL PRIMARY KEY", "progress BLOB"),
            "Preference" to listOf("`key` TEXT NOT NULL PRIMARY KEY", "long_value INTEGER")
        )

        /** Checks that each of the seven tables has exactly its columns. */
        @JvmStatic
        fun E(db: v0.b_2): Validation {
            for ((table, columns) in TABLES) {
                // Only column names are compared, and each name is taken from the first word of
                // the definition. Room's real schema check uses TableInfo and also compares column
                // types, nullability, primary keys, foreign keys and indices.
                val expected = columns.map { it.substringBefore(' ').trim('`') }.toSet()
                val found = HashSet<String>()
                db.o("PRAGMA table_info(`$table`)").use { cursor ->
                    while (cursor.moveToNext()) found.add(cursor.getString(cursor.getColumnIndexOrThrow("name")))
                }
                if (found != expected) return Validation(false, "$table\n Expected: $expected\n Found: $found")
            }
            return Validation(true, null)
        }

        @JvmStatic
        fun z(db: v0.b_2) {
            for ((table, columns) in TABLES) db.m("CREATE TABLE IF NOT EXISTS `$table` (${columns.joinToString(", ")})")
        }
    }
}
