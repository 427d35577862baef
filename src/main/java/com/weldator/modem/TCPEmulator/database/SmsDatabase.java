/*
 * Stores each sent message as one row of number, send time and text in a single SQLite table, and
 * reads all rows back newest first. SQLiteOpenHelper creates the table the first time the database
 * is opened, and each call opens it lazily through getWritableDatabase or getReadableDatabase.
 */
package com.weldator.modem.TCPEmulator.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.*;

import java.util.*;

public class SmsDatabase extends SQLiteOpenHelper {

    public SmsDatabase(Context context) {
        super(context, "sms_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique column, so duplicate records are all kept.
        db.execSQL("CREATE TABLE records (number TEXT, time INTEGER, report TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addRecord(SmsRecord record) {
        // Bound arguments keep quotes in a number or text from breaking the statement.
        getWritableDatabase().execSQL("INSERT INTO records VALUES (?, ?, ?)",
                new Object[]{record.getNumber(), record.getTime(), record.getReport()});
    }

    public List<SmsRecord> getRecords() {
        List<SmsRecord> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT * FROM records ORDER BY time DESC", null)) {
            while (cursor.moveToNext()) {
                // Column indexes follow the CREATE TABLE order: number, time, report.
                records.add(new SmsRecord(cursor.getString(0), cursor.getLong(1), cursor.getString(2)));
            }
        }
        return records;
    }
}
