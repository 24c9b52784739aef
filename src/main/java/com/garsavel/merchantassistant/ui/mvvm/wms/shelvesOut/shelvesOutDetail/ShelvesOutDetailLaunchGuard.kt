/*
 * Returns false at the first missing field of a list item, so only an item with all checked fields
 * set can open the detail page.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

object ShelvesOutDetailLaunchGuard {
    fun isLaunchable(item: ShelvesOutData.ListItem?): Boolean {
        if (item == null) return false
        // A sheetId of zero counts as missing.
        if (item.sheetId == 0L) return false
        // businessCode also rejects whitespace-only text; the later fields reject only null or
        // empty text.
        if (item.businessCode.isNullOrBlank()) return false
        if (item.createTime.isNullOrEmpty()) return false
        if (item.sheetNo.isNullOrEmpty()) return false
        if (item.status.isNullOrEmpty()) return false
        if (item.storeCode.isNullOrEmpty()) return false
        if (item.storeName.isNullOrEmpty()) return false
        return true
    }
}
