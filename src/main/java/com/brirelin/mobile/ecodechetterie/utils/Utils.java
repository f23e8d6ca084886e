package com.brirelin.mobile.ecodechetterie.utils;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers shared by the screens, the loading task and the database helper.
 */
public class Utils {

    /** True when table has the column; false as well when the table does not exist. */
    public static boolean checkColumnTable(Database db, String table, String column) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")))) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    /** Table of the database for a name of Parameters.LIST_TABLES. */
    private static String tableName(String name) {
        return "ECODEC_" + name.replace(' ', '_');
    }

    /**
     * Reads the rows of the tables of Parameters.LIST_TABLES into memory, table name to list of
     * rows (column name to value), before the tables are dropped.
     */
    public static Map<String, Object> sauveContentDb(Database db) {
        Map<String, Object> sauv = new HashMap<>();
        for (String name : Parameters.LIST_TABLES) {
            String table = tableName(name);
            List<Map<String, Object>> rows = new ArrayList<>();
            Cursor cursor;
            try {
                cursor = db.rawQuery("SELECT * FROM \"" + table + "\"", null);
            } catch (Exception e) {
                continue;
            }
            try {
                while (cursor.moveToNext()) {
                    Map<String, Object> row = new HashMap<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        switch (cursor.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER: row.put(cursor.getColumnName(i), cursor.getLong(i)); break;
                            case Cursor.FIELD_TYPE_FLOAT: row.put(cursor.getColumnName(i), cursor.getDouble(i)); break;
                            case Cursor.FIELD_TYPE_STRING: row.put(cursor.getColumnName(i), cursor.getString(i)); break;
                            case Cursor.FIELD_TYPE_BLOB: row.put(cursor.getColumnName(i), cursor.getBlob(i)); break;
                            default: row.put(cursor.getColumnName(i), null);
                        }
                    }
                    rows.add(row);
                }
            } finally {
                cursor.close();
            }
            sauv.put(table, rows);
        }
        return sauv;
    }

    /**
     * Writes back the rows saved by sauveContentDb into the recreated tables. A saved column the
     * table no longer has is dropped; a NOT NULL column the rows did not have gets 0 or ''.
     */
    @SuppressWarnings("unchecked")
    public static void restoreContentDb(Database db, Map<String, Object> sauv) {
        for (Map.Entry<String, Object> entry : sauv.entrySet()) {
            String table = entry.getKey();
            Map<String, Object> defaults = new HashMap<>();
            Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            try {
                while (info.moveToNext()) {
                    String type = info.getString(info.getColumnIndex("type"));
                    boolean notNull = info.getInt(info.getColumnIndex("notnull")) != 0;
                    defaults.put(info.getString(info.getColumnIndex("name")),
                            !notNull ? null : (type.toUpperCase().contains("TEXT") ? "" : (Object) 0L));
                }
            } finally {
                info.close();
            }
            for (Map<String, Object> row : (List<Map<String, Object>>) entry.getValue()) {
                StringBuilder columns = new StringBuilder();
                StringBuilder marks = new StringBuilder();
                List<Object> values = new ArrayList<>();
                for (Map.Entry<String, Object> column : defaults.entrySet()) {
                    Object value = row.containsKey(column.getKey()) ? row.get(column.getKey()) : column.getValue();
                    if (value == null) {
                        continue;
                    }
                    columns.append(columns.length() == 0 ? "" : ",").append('"').append(column.getKey()).append('"');
                    marks.append(marks.length() == 0 ? "?" : ",?");
                    values.add(value);
                }
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") VALUES (" + marks + ")", values.toArray());
            }
        }
    }
}
