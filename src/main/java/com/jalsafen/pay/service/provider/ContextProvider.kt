/*
 * Uses a ContentProvider's onCreate, which Android runs as the app process starts, to take the
 * application context and initialise XddPay.instant with it. Every data method is empty and
 * answers with null or zero rows.
 */
package com.jalsafen.pay.service.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.jalsafen.pay.XddPay

/**
 * Context相应的ContentProvider
 */
class ContextProvider : ContentProvider() {
    private lateinit var application: Context

    override fun onCreate(): Boolean {
        // The framework sets context before calling onCreate, which the !! relies on; the cast on
        // the next line relies on the application context being the Application.
        application = context!!.applicationContext
        XddPay.instant.init(application as Application)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }
}
