/*
 * Keeps one process-wide DBManager that records article clicks in the clickrecord table and
 * reports whether a given article id and type pair has been recorded. Each public method opens the
 * writable database through DBHelper, runs its single insert or query, and closes it again. The
 * shared db field is therefore valid only inside one call.
 */
package io.dcloud.zhbf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DBManager {
    private Context context;
    private static DBManager instance;
    private DBHelper dbHelper;
    private SQLiteDatabase db;
    private String tableName="clickrecord";

    private DBManager(Context context) {
        this.context = context;
        dbHelper = new DBHelper(context);
    }

    /**
     * The double-checked lock creates the instance only once. The Context passed on later calls is
     * ignored, and the first caller's Context stays referenced by the static instance.
     */
    public static DBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance=new DBManager(context);
                }
            }
        }
        return instance;
    }

    private void openDB() {
        db = dbHelper.getWritableDatabase();
    }

    private void closeDB() {
        db.close();
    }

    /** 插入一条点击记录 */
    public void add(String articleId,String articletype) {
        openDB();
        //这两个属性articleId和articleType要对应上面数据库表的列属性
        ContentValues values = new ContentValues();
        values.put("articleId", articleId);
        values.put("articleType", articletype);
        // insert returns the new row id, or -1 when the insert fails. The value is only logged and
        // never reaches the caller.
        long rowId = db.insert(tableName, null, values);
        Log.i("DBManager", "插入结果："+rowId);
        closeDB();
    }
    /** 查询全部记录 */
    public void queryAll() {
        openDB();
        String[] colums = new String[] {"articleId","articleType" };
        Cursor cursor = db.query(false, tableName, colums, null, null,null, null,null, null);
        Log.e("DBManager", "select: 游标默认位置："+cursor.getPosition());
        while (cursor.moveToNext()) {
            //获取cursor对应的列索引位置，通过getString方法获取制定列的值。
            String articleId = cursor.getString(cursor.getColumnIndex("articleId"));
            String articleType = cursor.getString(cursor.getColumnIndex("articleType"));
            Log.i("DBManager", articleId+"，"+articleType);
        }
        Log.i("DBManager", "记录数："+cursor.getCount());
        cursor.close();
        closeDB();
    }
    /** 查询记录是否存在 */
    public boolean queryIsExist(String articleId,String articleType) {
        openDB();
        String[] colums = new String[] {"articleId","articleType" };
        // Both columns must match together, so the same articleId with another articleType counts
        // as absent. count>0 is true for one or more matching rows, duplicates included.
        Cursor cursor = db.query(tableName, colums, "articleId=? and articleType=?", new String[]{articleId,articleType}, null,null, null);
        Log.e("DBManager", "select: 游标默认位置："+cursor.getPosition());
        int count = cursor.getCount();
        cursor.close();
        closeDB();
        Log.i("DBManager", "记录数："+count);
        return count>0;
    }
}
