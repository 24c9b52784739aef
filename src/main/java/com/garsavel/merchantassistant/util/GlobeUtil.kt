/*
 * Holds the single Api and DBManager that every caller shares; both are created on the object's
 * first use.
 */
package com.garsavel.merchantassistant.util

import app.util2.AppUtils
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.net.Api

object GlobeUtil {
    @JvmField
    val api: Api = AppUtils.createApi()
    @JvmField
    val dbManager: DBManager = DBManager()
}
