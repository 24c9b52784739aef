package com.garsavel.merchantassistant.util

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.garsavel.merchantassistant.db.DBManager

/**
 * Puts a copy of the app database beside the logs, so a log upload also carries it.
 */
object DBExportUtils {

    /** Full path of the app's database file. */
    val DB_DIR: String
        get() = Utils.getApp().getDatabasePath(DBManager.DB_NAME).absolutePath

    /** Copies the database into LOG_PATH, the directory that the log upload zips. */
    @JvmStatic
    fun export(): Boolean = FileUtils.copy(DB_DIR, UploadErrorFileUtils.LOG_PATH + DBManager.DB_NAME)
}
