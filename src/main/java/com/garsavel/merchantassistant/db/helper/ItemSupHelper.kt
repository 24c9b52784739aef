/*
 * Reads item-supplier rows through the DAO of a newSession. It can fetch all rows for a supplier,
 * or the single primary-supplier row (flag "1") for a branch, item and barcode, returned either as
 * its purchase price or as the whole record keyed from a DetailBean. Blank keys short-circuit to
 * an empty result, and a failed query is caught and yields "" or null. supportItemSupPurchase
 * gates the feature on the ERP version.
 */
package com.garsavel.merchantassistant.db.helper

import android.text.TextUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.ItemSup
import com.garsavel.merchantassistant.db.bean.ItemSupDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.logFile

object ItemSupHelper {
    private val dao = GlobeUtil.dbManager.newSession.itemSupDao

    @JvmStatic
    fun queryItemSup(supId: String): MutableList<ItemSup> {
        // The cast changes only the static type of the returned list; supId is matched as given,
        // without the trimming used by the other lookups.
        @Suppress("UNCHECKED_CAST")
        return dao.queryBuilder().where(ItemSupDao.Properties.SupId.eq(supId)).list() as MutableList<ItemSup>
    }

    /**
     * 获取商品主供货商对应的进价
     */
    @JvmStatic
    fun queryPurchasePriceFromItemSup(branchNo: String, itemId: String, barcode: String): String {
        // Example: branchNo " 01 " is trimmed to "01" before matching; a blank branchNo returns ""
        // without querying, and a missing or duplicate primary row lands in the catch and also
        // returns "".
        return if (TextUtils.isEmpty(branchNo).not())
            try {
                (dao.queryBuilder().where(
                    ItemSupDao.Properties.BranchId.eq(branchNo.trim()),
                    ItemSupDao.Properties.ItemId.eq(itemId.trim()),
                    ItemSupDao.Properties.Barcode.eq(barcode.trim()),
                    ItemSupDao.Properties.PrimarySupplierFlag.eq("1")
                ).uniqueOrThrow() as ItemSup?)?.purchasePrice.orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        else ""
    }
    /**
     * 是否支持商品供货商进货功能
     * @return true 表示支持  false 表示不支持
     */
    @JvmStatic
    fun supportItemSupPurchase(): Boolean {
        //仅支持韵蕃，御上，职海鲸或韵鲸，韵蕴版本
        return ErpVersionType.isYunFan() || ErpVersionType.isYuShang() ||
                ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYuYun()
    }

    fun getItemSupFromDetailBean(detail: DetailBean): ItemSup? {
        // All three keys must be non-empty; the detail's itemSubno is matched against the Barcode
        // column.
        return if (TextUtils.isEmpty(detail.itemId).not() && TextUtils.isEmpty(detail.itemSubno).not()
            && TextUtils.isEmpty(detail.branchId).not()
        ) {
            try {
                dao.queryBuilder().where(
                    ItemSupDao.Properties.ItemId.eq(detail.itemId.trim()),
                    ItemSupDao.Properties.Barcode.eq(detail.itemSubno.trim()),
                    ItemSupDao.Properties.BranchId.eq(detail.branchId.trim()),
                    ItemSupDao.Properties.PrimarySupplierFlag.eq("1")
                ).uniqueOrThrow() as ItemSup?

            } catch (e: Exception) {
                logFile(e)
                null
            }
        } else null

    }

}
