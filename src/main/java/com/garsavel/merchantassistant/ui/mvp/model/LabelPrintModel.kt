/*
 * Supplies the preference or field keys used for label price settings. Sale and VIP price keys
 * switch to lowercase underscore names under the YunFan ERP version.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import com.garsavel.merchantassistant.app.ErpVersionType

class LabelPrintModel {
    companion object {
        const val KEY_SpecFlag = "SpecFlag"
        private const val KEY_SALE_PRICE = "SalePrice"
        private const val KEY_VIP_PRICE = "VipPrice"
        public const val VipPrice1 = "VipPrice1"
        public const val VipPrice2 = "VipPrice2"

        private const val RETAIL_PRICE = "retail_price"
        private const val MEMBER_PRICE = "member_price"

        /**
         * This is re-evaluated on each access, so it follows the current ERP version:
         * "retail_price" under YunFan and "SalePrice" otherwise.
         */
        @JvmStatic
        val salePriceKey: String
            get() = if (ErpVersionType.isYunFan()) {
                RETAIL_PRICE
            } else {
                KEY_SALE_PRICE
            }

        /**
         * Uses "member_price" under YunFan and "VipPrice" otherwise.
         */
        @JvmStatic
        val vipPriceKey: String
            get() = if (ErpVersionType.isYunFan()) {
                MEMBER_PRICE
            } else {
                KEY_VIP_PRICE
            }
    }
}
