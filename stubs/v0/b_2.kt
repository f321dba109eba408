// Stand-in for androidx.sqlite's database wrapper, over Android's SQLiteDatabase.
package v0

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class b_2(@JvmField val database: SQLiteDatabase) {
    fun o(sql: String): Cursor = database.rawQuery(sql, null)

    fun m(sql: String) = database.execSQL(sql)
}
