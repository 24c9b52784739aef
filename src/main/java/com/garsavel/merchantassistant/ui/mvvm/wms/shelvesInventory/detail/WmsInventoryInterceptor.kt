/*
 * Screens scanned items and scanned location codes against the current inventory range before
 * passing them on through a success callback. The caller sets checkRange, locationCode and
 * goodRangeList first; both checks read them and either invoke the callback or show a toast
 * instead.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

import android.text.TextUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.net.response.DetailBean

class WmsInventoryInterceptor {

    /**
     * Used by checkLocationCode as a required prefix; when null the prefix is empty, so every code
     * passes.
     */
    var locationCode: String? = null
    var checkRange: String? = null
    /**
     * Items allowed when checkRange is "1", matched on itemId.
     */
    var goodRangeList: List<InventoryPlanItem>? = null

    /**
     * Range "2" passes everything only when ErpVersionType.isYunFan() is true; otherwise "2" falls
     * through to the invalid-range toast.
     */
    private fun isFullCount(): Boolean {
        return checkRange == "2" && ErpVersionType.isYunFan()
    }

    /**
     * 拦截盘点到的明细
     * @param success 正常下一步操作
     */
    fun checkDetail(detailBean: DetailBean, success: (DetailBean) -> Unit = {}) {
        // 照顾云帆情况
        if (isFullCount()) {
            success.invoke(detailBean)
            return
        }
        if (checkRange == "1") {
            goodRangeList?.run {
                forEach {
                    if (TextUtils.equals(it.itemId, detailBean.itemId)) {
                        success.invoke(detailBean)
                        // forEach is inline, so this return leaves checkDetail itself: success
                        // runs once for the first match and the toast is skipped. A null
                        // goodRangeList goes straight to the toast.
                        return
                    }
                }
            }
            showToast("商品不在当前盘点范围内")
            return
        }
        // Range "0" accepts any item here but restricts location codes in checkLocationCode, while
        // "1" does the reverse.
        if (checkRange == "0") {
            success.invoke(detailBean)
            return
        }
        showToast("未获取到有效盘点范围")
    }

    /**
     * 拦截到货位编码
     * @param success 正常下一步操作
     */
    fun checkLocationCode(code: String, success: (String) -> Unit = {}) {
        // 照顾云帆逻辑，都不拦截
        if (isFullCount()) {
            success.invoke(code)
            return
        }
        if (checkRange == "1") {
            success.invoke(code)
            return
        }
        // With locationCode "A1", a code "A1-03" passes while "B2-01" shows the toast.
        if (checkRange == "0") {
            // 只允许盘点货位编码以当前货位编码开头的货位商品
            if (code.startsWith(this.locationCode ?: "")) {
                success.invoke(code)
                return
            }
            showToast("只能盘点货位为${this.locationCode}开头的货位商品")
            return
        }
        showToast("未获取到有效盘点范围")
    }

}
