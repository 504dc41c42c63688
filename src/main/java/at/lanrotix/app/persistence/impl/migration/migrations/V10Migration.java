/*
 * Upgrades the schema in three stages inside one apply call. First it walks the id of every course
 * with demo = 0 and deletes that course and its status. Then it goes level by level through
 * categories, lessons, lesson statuses, questions, lesson attempts and question attempts. Next it
 * rebuilds COURSE without DEMO and with three new columns, and last it extends LESSON and rebuilds
 * LESSON_STATUS. Each rebuild renames the old table to a temporary name, drops its index, creates
 * the new table and index, copies rows across and drops the temporary table. Deletion runs first,
 * so every row later copied into COURSE with TYPE local_demo comes from a course whose demo value
 * was not 0.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.Collections;

import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.copy;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.dropIndex;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.dropTable;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.dropTableIfExists;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.getTempName;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.listQuery;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.quote;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.renameTable;

/**
 * In this migration we delete all non-demo courses and their data. Additionally, we add "maximum nuts" to
 * lessons
 */
public class V10Migration implements Migration {
    @Override public void apply(SQLiteDatabase db) {
        // first, for all non-demo courses: delete these courses and their data
        Stream
            .of(listQuery(db, "SELECT _id FROM course WHERE demo = 0", c -> c.getLong(c.getColumnIndex("_id"))))
            .forEach(courseId -> {
                // Child ids are looked up by the parent id value rather than through a join, so
                // deleting the parent row before its children does not hide them from the nested
                // queries below.
                db.execSQL("DELETE FROM course WHERE _id = " + courseId);
                db.execSQL("DELETE FROM course_status WHERE course_id = " + courseId);
                Stream
                    .of(listQuery(
                        db, "SELECT _id FROM category WHERE course_id = " + courseId,
                        c -> c.getLong(c.getColumnIndex("_id"))
                    ))
                    .forEach(categoryId -> {
                        db.execSQL("DELETE FROM category WHERE _id = " + categoryId);
                        Stream
                            .of(listQuery(
                                db, "SELECT _id FROM lesson WHERE category_id = " + categoryId
                        , c -> c.getLong(c.getColumnIndex("_id"))
                            ))
                            .forEach(lessonId -> {
                                db.execSQL("DELETE FROM lesson WHERE _id = " + lessonId);
                                db.execSQL("DELETE FROM lesson_status WHERE lesson_id = " + lessonId);
                                db.execSQL("DELETE FROM question WHERE lesson_id = " + lessonId);
                                Stream
                                    .of(listQuery(
                                        db, "SELECT _id FROM lesson_attempt WHERE lesson_id = " + lessonId
                                    , c -> c.getLong(c.getColumnIndex("_id"))
                                    ))
                                    .forEach(lessonAttemptId -> {
                                        // Question attempts are keyed by lesson attempt id, not
                                        // lesson id, so they can only be reached inside this
                                        // innermost loop.
                                        db.execSQL(
                                            "DELETE FROM lesson_attempt WHERE _id = " + lessonAttemptId);
                                        db.execSQL(
                                            "DELETE FROM question_attempt WHERE lesson_attempt_id = " +
                                                lessonAttemptId
                                        );
                                    });
                            });
                    });
            });

        // add ``TYPE``, ``FULL_COURSE_ID`` and ``FULL_COURSE_PRODUCT_ID`` to ``COURSE``
        final String tempCourse = getTempName("COURSE");

        // Clears any table already under the temporary name so the rename has a free target, since
        // SQLite rejects renaming onto an existing table.
        db.execSQL(dropTableIfExists(tempCourse));
        db.execSQL(renameTable("COURSE", tempCourse));
        // SQLite index names are global and the renamed table keeps its index, so the old index
        // must go before an index of that name is created on the new table.
        db.execSQL(dropIndex("IDX_COURSE_REMOTE_ID"));
        // Compared with the table built in V9Migration, DEMO is gone, REMOTE_ID is no longer
        // UNIQUE and TYPE is NOT NULL, so the copy below must supply TYPE for every row.
        db.execSQL("CREATE TABLE " + quote("COURSE") + " (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"REMOTE_ID\" INTEGER NOT NULL ," +
            "\"TITLE\" TEXT NOT NULL ," +
            "\"PUBLISHER\" TEXT NOT NULL ," +
            "\"DESCRIPTION\" TEXT NOT NULL ," +
            "\"ICON\" TEXT," +
            "\"VERSION\" INTEGER NOT NULL ," +
            "\"TYPE\" TEXT NOT NULL ," +
            "\"FULL_COURSE_ID\" INTEGER," +
            "\"FULL_COURSE_PRODUCT_ID\" TEXT" +
            ");");
        db.execSQL(
            "CREATE INDEX " + quote("IDX_COURSE_REMOTE_ID") + " ON " + quote("COURSE") +
                " (\"REMOTE_ID\");"
        );
        // The lists give the columns carried over, then the new columns, then one SQL value per
        // new column in the same order, so each course gets TYPE local_demo and NULL in both
        // full-course columns.
        db.execSQL(copy(
            tempCourse,
            "COURSE",
            Arrays.asList(
                "_id",
                "REMOTE_ID",
                "TITLE",
                "PUBLISHER",
                "DESCRIPTION",
                "ICON",
                "VERSION"
            ),
            Arrays.asList(
                "TYPE",
                "FULL_COURSE_ID",
                "FULL_COURSE_PRODUCT_ID"
            ),
            Arrays.asList(
                "\"local_demo\"",
                "NULL",
                "NULL"
            )
        ));
        db.execSQL(dropTable(tempCourse));

        // add maximum nuts and purchase-only flag to lessons
        db.execSQL("ALTER TABLE LESSON ADD COLUMN \"MAXIMUM_NUTS\" REAL NOT NULL DEFAULT(0)");
        // As with MAXIMUM_NUTS above, SQLite only accepts an added NOT NULL column when a default
        // is given, so existing lessons start with 0.
        db.execSQL("ALTER TABLE LESSON ADD COLUMN \"PURCHASE_ONLY\" INTEGER NOT NULL DEFAULT(0)");

        for (final Long lessonId : listQuery(db, "SELECT _id FROM LESSON", c -> c.getLong(c.getColumnIndex("_id")))) {

            // SUM without GROUP BY always yields exactly one row, so get(0) exists. The float is
            // concatenated into the SQL text; for example, questions with 2, 3 and 1.5 stars set
            // maximum_nuts to 6.5.
            db.execSQL("UPDATE LESSON SET maximum_nuts = " + listQuery(db, "SELECT SUM(q.maximum_stars) FROM QUESTION q WHERE q.lesson_id = " + lessonId, c -> c.getFloat(0)).get(0) + " WHERE _id = " + lessonId);
        }

        // LESSON_STATUS is rebuilt so DEADLINE becomes nullable and a NOT NULL LOCKED column is
        // added.
        final String tempLessonStatus = getTempName("LESSON_STATUS");

        db.execSQL(renameTable("LESSON_STATUS", tempLessonStatus));
        // Dropped for the same global index name reason as IDX_COURSE_REMOTE_ID above.
        db.execSQL(dropIndex("IDX_LESSON_STATUS_LESSON_ID"));
        db.execSQL("CREATE TABLE " + quote("LESSON_STATUS") + " (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"DEADLINE\" INTEGER," +
            "\"LESSON_ID\" INTEGER NOT NULL ," +
            "\"LOCKED\" INTEGER NOT NULL " +
            ");");
        db.execSQL(
            "CREATE INDEX " + quote("IDX_LESSON_STATUS_LESSON_ID") +
                " ON LESSON_STATUS (\"LESSON_ID\" ASC);"
        );
        // Existing status rows keep _id, DEADLINE and LESSON_ID and get LOCKED = -1, which
        // satisfies the NOT NULL column.
        db.execSQL(copy(
            tempLessonStatus, "LESSON_STATUS", Arrays.asList("_id", "DEADLINE", "LESSON_ID"), Collections.singletonList("LOCKED"), Collections.singletonList(-1)
        ));
        db.execSQL(dropTable(tempLessonStatus));

        // Removes a table left under the temporary name for LESSON; IF EXISTS makes this a no-op
        // when none is there.
        db.execSQL(dropTableIfExists(getTempName("LESSON")));
    }
}
