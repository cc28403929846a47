/*
 * Opens the SQLite file click_record.db at version 1. On first creation it builds the clickrecord
 * table of article ids and types, which DBManager reads and writes.
 */
package io.dcloud.zhbf.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    // 数据库版本
    public static final int db_version = 1;

    public static final String db_name = "click_record.db";

    public DBHelper(Context context) {
        super(context, db_name, null, db_version);
    }
    // 创建表语句
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id autoincrements and no column is unique, recording the same article twice
        // gives two rows.
        String sql="create table clickrecord (id integer primary key autoincrement,articleId varchar(64),articleType varchar(128) )";
        db.execSQL(sql);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
