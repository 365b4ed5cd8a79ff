package com.ElsaRen.backend;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The apps' shared database; it holds the ImageDetail table that each splash empties.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ElsaRen.db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ImageDetail (id INTEGER PRIMARY KEY AUTOINCREMENT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes every row of the named table. */
    public void deletetabledata(String table) {
        getWritableDatabase().delete(table, null, null);
    }
}
