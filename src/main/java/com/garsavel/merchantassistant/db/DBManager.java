/*
 * Opens the app database once and keeps the greenDAO objects built on it for callers to share.
 */
package com.garsavel.merchantassistant.db;

import android.database.sqlite.SQLiteDatabase;

import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.db.bean.DaoMaster;
import com.garsavel.merchantassistant.db.bean.DaoSession;

/**
 * description    : 数据库操作管理类
 */
public class DBManager {
    public static final String DB_NAME = "merchantassistant.db";
    private final DBOpenHelper mDBOpenHelper;
    private final SQLiteDatabase mSQLiteDatabase;
    private final DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public DBManager() {
        super();
        mDBOpenHelper = new DBOpenHelper(MyApplication.getApplication(), DB_NAME, null);
        // Getting the writable database is where the helper runs table creation or its upgrade
        // migration, so construction can be slow and throws if that fails.
        mSQLiteDatabase = mDBOpenHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(mSQLiteDatabase);
        mDaoSession = mDaoMaster.newSession();
        setDebug();
    }


    public void setDebug() {
    }

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    /**
     * Replaces the stored session, so later getSession calls return this new one; earlier sessions
     * keep their own cached entities.
     */
    public DaoSession getNewSession() {
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

    public SQLiteDatabase getSQLiteDatabase() {
        return mSQLiteDatabase;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
