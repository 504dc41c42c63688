/*
 * Builds a database file at schema 30, stores one course row in it, and then opens the app's
 * persistence layer on the same file, which is expected to migrate it. Schema 30 is made by
 * creating today's tables and then removing what later schemas added. The test checks two things.
 * First, the course row reads back as the expected entity. Second, every table's column list after
 * migration equals that of a freshly created schema. The helper must be closed before Persistence
 * opens the "courses" file, so that the file still carries version 30 when the migration starts.
 */
package at.lanrotix.app.persistence

import org.robolectric.annotation.Config
import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.course.MetaCourseData
import at.lanrotix.app.persistence.impl.greendao.DaoMaster
import at.lanrotix.app.util.data.Maybe
import org.greenrobot.greendao.database.StandardDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchemaMigrationTest {

    /** The current schema turned back into schema 30: undoes V31 to V34. */
    private class Schema30Helper : SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "courses", null, 30) {
        /**
         * This runs only when the file does not exist yet, during the writableDatabase call below.
         * SQLiteOpenHelper then stores 30 as the file's user version, which is the version the
         * later upgrade starts from.
         */
        override fun onCreate(db: SQLiteDatabase) {
            DaoMaster.createAllTables(StandardDatabase(db), false)
            db.execSQL("DROP TABLE \"STORE_FILTER\"")
            db.execSQL("ALTER TABLE \"CATEGORY\" DROP COLUMN \"COLLAPSED\"")
            db.execSQL("ALTER TABLE \"COURSE\" DROP COLUMN \"SELF_ASSESSMENT_PICTURE\"")
            db.execSQL("ALTER TABLE \"COURSE\" DROP COLUMN \"EBOOK_PLUS_AVAILABLE\"")
        }

        /**
         * This is called only if an existing file has an older version. The setup expects to
         * create the file from scratch, so reaching this means the test's starting point is wrong.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = fail("a new file is expected")
    }

    /** Each table's columns (name, type, not-null) sorted by name: migrations append columns, and greenDAO names each one it uses. */
    private fun columns(db: SQLiteDatabase): Map<String, List<List<String>>> {
        // This lists the user tables and skips SQLite's internal sqlite_ tables. The cursor is
        // read row by row until moveToNext returns false.
        val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?", arrayOf("table", "sqlite_%"))
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // Columns are sorted by name, so their order inside a table does not matter. For example,
        // a table with columns B then A yields [[A, type, flag], [B, type, flag]], where the
        // not-null flag is read as the string "0" or "1".
        return tables.associateWith { table ->
            db.rawQuery("SELECT name, type, \"notnull\" FROM pragma_table_info(?)", arrayOf(table))
                .use { c -> generateSequence { if (c.moveToNext()) (0..2).map(c::getString) else null }.sortedBy { it[0] }.toList() }
        }
    }

    @Test
    fun databaseAtSchema30IsMigratedToTheCurrentSchemaKeepingItsCourses() {
        // use closes the helper right after the insert, which releases the file before Persistence
        // opens it. insertOrThrow returns the new row id, which becomes the local part of the
        // expected course key.
        val courseId = Schema30Helper().use { helper ->
            helper.writableDatabase.insertOrThrow("COURSE", null, ContentValues().apply {
                put("REMOTE_ID", 10L); put("TITLE", "Biology 5"); put("PUBLISHER", "Lanrotix"); put("DESCRIPTION", "Cells")
                // TYPE and FONT_SIZE are stored as lowercase strings, and the expected entity
                // reads them as CourseType.CLASS and FontSize.MEDIUM.
                put("ICON", "cover.png"); put("VERSION", 4); put("TYPE", "class"); put("FONT_SIZE", "medium"); put("CLASS_NAME", "5b")
            })
        }

        // Persistence is built only after the helper has closed, so it finds the file at version
        // 30.
        val p = Persistence()
        // Every field the inserted row left empty comes back as Maybe.absent() or as meta data
        // made of nulls. This includes the columns the migrations added.
        val expected = Course(Course.Key(courseId, 10), CourseType.CLASS, "Biology 5", "Lanrotix", "Cells", Maybe.of("cover.png"),
            Maybe.absent(), FontSize.MEDIUM, 4, Maybe.absent(), Maybe.absent(), Maybe.absent(), Maybe.of("5b"),
            MetaCourseData(null, null, null), Maybe.absent())
        // The lookup uses the REMOTE_ID of 10 stored above.
        assertEquals(content(expected), content(p.courses.findByRemoteId(10)))
        // create(null) makes an in-memory database. Creating all tables there gives the reference
        // column map for the current schema.
        val fresh = SQLiteDatabase.create(null).use { db ->
            DaoMaster.createAllTables(StandardDatabase(db), false)
            columns(db)
        }
        // If a migration leaves out a column, or adds one with a different type or not-null flag,
        // the two maps differ.
        assertEquals(fresh, columns(p.component.sqliteDatabase()))
        p.close()
    }
}
