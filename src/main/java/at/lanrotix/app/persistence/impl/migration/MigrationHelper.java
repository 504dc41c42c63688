/*
 * Static helpers for schema migrations. listQuery reads rows from a raw query, and the other
 * methods return SQL statement strings for the caller to execute. Table and index names are
 * wrapped in double quotes through quote. Column lists and values are inserted as given.
 */
package at.lanrotix.app.persistence.impl.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MigrationHelper {


    /**
     * The query runs without bind arguments. fromDb is called once per row while the cursor sits
     * on that row, and the cursor is closed in finally even when fromDb throws. An empty result
     * gives an empty list.
     */
    public static <T> List<T> listQuery(SQLiteDatabase db, String query, Function<Cursor, T> fromDb) {
        List<T> result = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.rawQuery(query, new String[]{});

            while (c.moveToNext()) {
                T entry = fromDb.apply(c);
                result.add(entry);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return result;
    }

    /**
     * Builds INSERT INTO dst (...) SELECT ... FROM src. The destination columns are commonCols
     * followed by dstOnlyCols, and the selected items are commonCols followed by srcOnlyValues.
     * Both lists must therefore line up by position and have the same length. For example,
     * commonCols [id, name], dstOnlyCols [flag] and srcOnlyValues [0] give INSERT INTO "B" (id
     * ,name ,flag)  SELECT id ,name ,0 FROM "A";
     */
    public static String copy(String srcTable,
                              String dstTable,

                              List<String> commonCols,
                              List<String> dstOnlyCols,
                              List<Object> srcOnlyValues) {

        List<Object> orderedSrcCols = new ArrayList<>();
        orderedSrcCols.addAll(commonCols);
        orderedSrcCols.addAll(srcOnlyValues);

        List<Object> orderedDstCols = new ArrayList<>();
        orderedDstCols.addAll(commonCols);
        orderedDstCols.addAll(dstOnlyCols);

        // String.valueOf renders each item verbatim as SQL text, so a value such as 0 becomes a
        // literal and a null becomes null. Column names here are not quoted, unlike the table
        // names.
        List<String> dstColsTransf = Stream.of(orderedDstCols).map(getColumnContentTransformer()).collect(Collectors.<String>toList());
        List<String> srcColsTransf = Stream.of(orderedSrcCols).map(getColumnContentTransformer()).collect(Collectors.<String>toList());

        String insertColsStr = StringUtils.join(dstColsTransf, " ,");
        String selectColsStr = StringUtils.join(srcColsTransf, " ,");

        return "INSERT INTO " + MigrationHelper.quote(dstTable) + " (" + insertColsStr + ")  SELECT " + selectColsStr + " FROM " + MigrationHelper.quote(srcTable) + ";";
    }

    public static String renameTable(String oldName, String newName) {
        return "ALTER TABLE " + MigrationHelper.quote(oldName) + " RENAME TO " + MigrationHelper.quote(newName) + ";";
    }

    public static String dropTable(String oldName) {
        return "DROP TABLE " + MigrationHelper.quote(oldName) + ";";
    }

    public static String dropTableIfExists(String name) {
        return "DROP TABLE IF EXISTS " + MigrationHelper.quote(name) + ";";
    }

    public static String dropIndex(String name) {
        return "DROP INDEX " + MigrationHelper.quote(name) + ";";
    }

    /**
     * For example, "LESSON" becomes "LESSON_TMP".
     */
    public static String getTempName(String oldName) {
        return oldName + "_TMP";
    }

    public static String clearTable(String oldName) {
        return "DELETE FROM " + MigrationHelper.quote(oldName) + ";";
    }

    /**
     * uniqueness is inserted verbatim, for example "UNIQUE" or an empty string. q is the raw
     * column list placed inside the parentheses.
     */
    public static String createIndex(String indexName, String uniqueness, String table, String q) {
        return "CREATE " + uniqueness + " INDEX " + MigrationHelper.quote(indexName) + " ON " + MigrationHelper.quote(table) + " (" + q + ");";
    }

    public static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static Function<Object, String> getColumnContentTransformer() {
        return new Function<Object, String>() {
            @Override
            public String apply(Object o) {
                return String.valueOf(o);
            }
        };
    }
}
