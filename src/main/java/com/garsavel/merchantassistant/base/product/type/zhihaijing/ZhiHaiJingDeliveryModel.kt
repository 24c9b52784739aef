/*
 * Delivery rules for the ZhiHaiJing setup. parityDelivery accepts a delivery amount when its text
 * is present and not "0", or when the numeric amount is non-negative. showDeliveryPrice decides
 * whether delivery prices are shown for a branch.
 */
package com.garsavel.merchantassistant.base.product.type.zhihaijing

import android.content.Context
import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel
import com.garsavel.merchantassistant.base.product.base.BaseDeliveryModel
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import prefs.SpHelper

open class ZhiHaiJingDeliveryModel(context: Context) : BaseDeliveryModel(context) {
    open override fun parityDelivery(deliveryAmtStr: String?, deliveryAmt: Double): Boolean {
        // Example: deliveryAmtStr "0" with deliveryAmt -1.0 gives false, while a blank string with
        // 0.0 gives true.
        return ("0" != deliveryAmtStr && !CommonUtils.isNullOrBlank(deliveryAmtStr)) || deliveryAmt >= 0
    }

    companion object {

        @JvmStatic
        fun showDeliveryPrice(it: BranchInfo?): Boolean {
            // The price is shown for a null branch and for any ERP version that is neither
            // ZhiHaiJing nor YunJing. For property "3" or "5" it is always shown; otherwise it is
            // shown only when the setting is "1".
            if (it == null || ErpVersionType.isZhiHaiJingOrYunJing().not()) return true
            if ("3" == it?.property || "5" == it?.property) {
                return true
            } else {
                // The database setting takes priority, and the preference value is read only when
                // that setting or its value is null, defaulting to "0" so the price is hidden.
                val sysVarValue =
                    SysSettingHelper.querySetting("DeliveryOrderPriceSetting")?.sysVarValue
                        ?: SpHelper.getInstance("").preferences.getString("DeliveryOrderPriceSetting", "0")
                return "1" == sysVarValue
            }
        }
    }
}
