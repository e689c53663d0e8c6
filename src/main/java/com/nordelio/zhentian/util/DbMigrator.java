/*
 * Rebuilds the local greenDAO database on the current schema while keeping its rows. migrate makes
 * two passes over the tables it lists at the start. First it moves each one aside under the
 * _MIGRATE_OLD suffix. Then, once DaoMaster has created every current table, it copies the shared
 * columns back and drops the aside copy. The helpers only read the schema, and quote wraps every
 * name put into SQL.
 */
package com.nordelio.zhentian.util;

import android.database.Cursor;
import android.util.Log;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoMaster;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings an older local database up to the current schema without losing the stored rows: every
 * existing table is renamed aside, the current tables are created, the columns that the old and
 * the new table have in common are copied over, and the old table is dropped. Tables the schema no
 * longer has are dropped; new tables start empty.
 */
public class DbMigrator {
    private static final String TAG = "DbMigrator";
    private static final String TEMP_SUFFIX = "_MIGRATE_OLD";

    private static final DbMigrator instance = new DbMigrator();

    private DbMigrator() {
    }

    public static DbMigrator getInstance() {
        return instance;
    }

    public void migrate(Database db) {
        List<String> oldTables = listTables(db);
        for (String table : oldTables) {
            // A copy left by a run that stopped midway would make the rename below fail on a taken
            // name, so it is cleared first.
            db.execSQL("DROP TABLE IF EXISTS " + quote(table + TEMP_SUFFIX));
            // Indexes keep their names when their table is renamed, and SQLite index names are
            // unique across the database, so they are dropped here to leave the names free for the
            // indexes the new tables create.
            dropIndexes(db, table);
            db.execSQL("ALTER TABLE " + quote(table) + " RENAME TO " + quote(table + TEMP_SUFFIX));
        }

        // All old tables are out of the way under their temporary names, so every table of the
        // current schema is created fresh and empty here.
        DaoMaster.createAllTables(db, true);

        List<String> newTables = listTables(db);
        for (String table : oldTables) {
            String temp = table + TEMP_SUFFIX;
            if (newTables.contains(table)) {
                // Keeps the columns found in both versions, in the old table's order; e.g. old
                // (_id, NAME, PRICE) and new (_id, NAME, COUNT) give _id, NAME, so PRICE's data is
                // lost and new columns take their defaults.
                List<String> common = listColumns(db, temp);
                common.retainAll(listColumns(db, table));
                if (!common.isEmpty()) {
                    StringBuilder columns = new StringBuilder();
                    for (String column : common) {
                        if (columns.length() > 0) {
                            columns.append(",");
                        }
                        columns.append(quote(column));
                    }
                    // values starts as the same quoted list, so the SELECT reads each shared
                    // column from the old table into the new column of the same name.
                    StringBuilder values = new StringBuilder(columns);
                    // A new NOT NULL INTEGER or REAL column with no default would make the INSERT
                    // fail, so it is filled with 0; continuing the example, COUNT INTEGER NOT NULL
                    // gives columns "_id","NAME","COUNT" and values "_id","NAME",0.
                    for (String column : listRequiredNumericColumns(db, table)) {
                        if (!common.contains(column)) {
                            columns.append(",").append(quote(column));
                            values.append(",0");
                        }
                    }
                    db.execSQL("INSERT INTO " + quote(table) + " (" + columns + ") SELECT "
                            + values + " FROM " + quote(temp));
                }
            }
            // Runs for every old table: when nothing is shared, or the current schema has no table
            // of that name, its rows are discarded.
            db.execSQL("DROP TABLE " + quote(temp));
        }
        Log.i(TAG, "migrated tables " + oldTables);
    }

    /**
     * The app's own tables (SQLite's and Android's bookkeeping tables are left alone).
     */
    private List<String> listTables(Database db) {
        List<String> tables = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"});
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (!name.startsWith("sqlite_") && !name.equals("android_metadata")) {
                    tables.add(name);
                }
            }
        } finally {
            cursor.close();
        }
        return tables;
    }

    private List<String> listColumns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private void dropIndexes(Database db, String table) {
        List<String> indexes = new ArrayList<>();
        // The automatic indexes behind UNIQUE and PRIMARY KEY constraints have NULL sql and cannot
        // be dropped on their own, so the filter leaves them to move with their table.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND tbl_name = ? AND sql IS NOT NULL",
                new String[]{"index", table});
        try {
            while (cursor.moveToNext()) {
                indexes.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String index : indexes) {
            db.execSQL("DROP INDEX IF EXISTS " + quote(index));
        }
    }

    private List<String> listRequiredNumericColumns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            int pkIndex = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                String type = cursor.getString(typeIndex);
                // pk columns are left out because an INTEGER PRIMARY KEY is filled with the rowid
                // when omitted.
                if (cursor.getInt(notNullIndex) != 0 && cursor.isNull(defaultIndex) && cursor.getInt(pkIndex) == 0
                        && ("INTEGER".equalsIgnoreCase(type) || "REAL".equalsIgnoreCase(type))) {
                    columns.add(cursor.getString(nameIndex));
                }
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String name) {
        // Doubles embedded quotes, so a"b becomes "a""b".
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
