/*
 * Reads and writes one stamp string per branch and data type through branchSyncStampDao, keyed by
 * an id built by BranchSyncStamp.makeId from the trimmed branch and the data type. getStamp
 * returns "-1" when the branch is blank, the row or its value is missing or blank, or the lookup
 * throws. setStamp overwrites the row and ignores any failure.
 */
package com.garsavel.merchantassistant.module.function.download.helper

import com.garsavel.merchantassistant.db.bean.BranchSyncStamp
import com.garsavel.merchantassistant.util.GlobeUtil

object BranchSyncStampDbHelper {
    @JvmStatic
    fun getStamp(branchId: String?, dataType: String): String {
        // Trimming first means null and whitespace-only ids both count as no branch, and " A "
        // reads the same row as "A".
        val branch = branchId?.trim().orEmpty()
        if (branch.isEmpty()) return "-1"
        val id = BranchSyncStamp.makeId(branch, dataType)
        return try {
            // A missing or blank stamp falls back to "-1".
            GlobeUtil.dbManager.session.branchSyncStampDao.load(id)
                ?.stampValue?.takeIf { it.isNotBlank() } ?: "-1"
        } catch (_: Throwable) {
            // Errors are treated as "-1".
            "-1"
        }
    }
    @JvmStatic
    fun setStamp(branch: String?, dataType: String, stampValue: String?) {
        val b = branch?.trim().orEmpty()
        // A blank branch writes nothing, so getStamp for it keeps returning "-1".
        if (b.isEmpty()) return
        try {
            val dao = GlobeUtil.dbManager.session.branchSyncStampDao
            val id = BranchSyncStamp.makeId(b, dataType)
            val stamp = BranchSyncStamp()
            stamp.id = id
            stamp.branchId = b
            stamp.dataType = dataType
            // A null value is stored as empty, which getStamp then reads back as "-1".
            stamp.stampValue = stampValue.orEmpty()
            stamp.updateTime = System.currentTimeMillis()
            // insertOrReplace keeps one row per branch and type pair, replacing any older stamp
            // with the same id.
            dao.insertOrReplace(stamp)
        } catch (_: Throwable) {
            // Failures to persist are ignored.
        }
    }
}
