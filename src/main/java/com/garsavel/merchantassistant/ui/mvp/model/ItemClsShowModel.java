/*
 * Reads the distinct item-class levels from the local ItemCls table. It uses a raw SQL query on
 * the database behind the injected DBManager's session. mDBManager must be injected first, and
 * failures are caught and logged, not thrown.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsShowContract;

import app.util3.BaseModel;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemClsShowModel extends BaseModel implements ItemClsShowContract.Model {
    DBManager mDBManager;

    /**
     * Returns the non-blank levels in cursor order, e.g. stored levels "1", "2", "1" and "" give
     * ["1", "2"]. If an error stops the read partway, the rows already gathered are returned and
     * not discarded.
     */
    public List<String> getItemClsLevel() {
        List<String> list=new ArrayList<>();
        String sql = "SELECT distinct ItemClsLevel from ItemCls";
        try {
            Object database = mDBManager.getSession().getDatabase().getRawDatabase();
            // The raw database must be a SQLiteDatabase. Any other type throws
            // ClassCastException, which the catch below handles.
            SQLiteDatabase db =(SQLiteDatabase)database;
            // try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = db.rawQuery(sql, null)) {
                if (cursor!=null){
                    // If the result has no ItemClsLevel column, getColumnIndex returns -1 and the
                    // getString call below throws, which the outer catch absorbs.
                    int columnIndex = cursor.getColumnIndex("ItemClsLevel");
                    while (cursor.moveToNext()) {
                        String aDouble = cursor.getString(columnIndex);
                        // Null and whitespace-only values are left out, so an empty table and a
                        // table holding only blank levels both give an empty list.
                        if (CommonUtils.isNotBlank(aDouble)){
                            list.add(aDouble);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so a caller cannot tell a failed query from a table with no
            // levels.
            e.printStackTrace();
        }
        return list;
    }
}
