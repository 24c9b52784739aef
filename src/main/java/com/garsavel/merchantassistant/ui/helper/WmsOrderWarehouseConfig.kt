/*
 * Builds the warehouse settings used for WMS orders, either from a branch record or from a master
 * record plus a branch id. Both builders consult the default WMS store in WMSConfig only when its
 * filter branch matches the given id, or when no id is given. Under the YunFan ERP version, a
 * composite branch code is split into a delivery branch and a store code that feed the builders'
 * fallback chains. syncMaster copies a branch's WMS flag and store fields onto a master.
 */
package com.garsavel.merchantassistant.ui.helper

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import java.io.Serializable

/**
 * The all-default instance, which is disabled with an empty storeCode and null ids, is what
 * disabled() returns.
 */
data class WmsOrderWarehouseConfig(
    val enabled: Boolean = false,
    val deliveryBranchCode: String? = null,
    val storeCode: String = "",
    val storeId: String? = null,
) : Serializable {
    companion object {
        @JvmStatic
        fun disabled(): WmsOrderWarehouseConfig = WmsOrderWarehouseConfig()

        @JvmStatic
        fun fromBranch(branch: BranchInfo?): WmsOrderWarehouseConfig {
            // A missing branch yields the disabled config instead of throwing.
            if (branch == null) return disabled()
            // A default store filtered to another branch is discarded, so storeCode can end as ""
            // and storeId as null.
            val wmsStore: WMSStoreInfo? = WMSConfig.defaultStoreBean?.takeIf {
                branch.branchId.isNullOrEmpty() || it.goodsFilterBranchCode == branch.branchId
            }
            val yunFanCodes = resolveYunFanBranchCodes(branch.branchId)
            // Example under YunFan: branchId "A01_S9" with an empty storeCode gives
            // deliveryBranchCode "A01" and storeCode "S9", and the default store's code is never
            // reached.
            return WmsOrderWarehouseConfig(
                enabled = branch.isWmsEnabled,
                deliveryBranchCode = yunFanCodes?.deliveryBranchCode ?: branch.branchId,
                storeCode = branch.storeCode?.takeIf { it.isNotEmpty() }
                    ?: yunFanCodes?.storeCode
                    ?: wmsStore?.storeCode.orEmpty(),
                storeId = branch.storeId?.takeIf { it.isNotEmpty() } ?: wmsStore?.storeId,
            )
        }

        @JvmStatic
        fun fromMaster(master: MasterBean?, branchId: String?): WmsOrderWarehouseConfig {
            val wmsStore: WMSStoreInfo? = WMSConfig.defaultStoreBean?.takeIf {
                branchId.isNullOrEmpty() || it.goodsFilterBranchCode == branchId
            }
            val yunFanCodes = resolveYunFanBranchCodes(branchId)
            // Same precedence as fromBranch. A null or empty branchId falls back to the shop code for the
            // delivery branch.
            return WmsOrderWarehouseConfig(
                enabled = master?.isWmsEnabled == true,
                deliveryBranchCode = yunFanCodes?.deliveryBranchCode ?: branchId?.takeIf { it.isNotEmpty() } ?: app.defaults.AppHelper.getShopCode(),
                storeCode = master?.storeCode?.takeIf { it.isNotEmpty() }
                    ?: yunFanCodes?.storeCode
                    ?: wmsStore?.storeCode.orEmpty(),
                storeId = master?.storeId?.takeIf { it.isNotEmpty() } ?: wmsStore?.storeId,
            )
        }

        @JvmStatic
        fun syncMaster(master: MasterBean?, branch: BranchInfo?) {
            // Does nothing unless both are present.
            if (master == null || branch == null) return
            master.storeWmsFlag = branch.storeWmsFlag
            // Copies the branch values as they are, so a null or empty branch value overwrites the
            // master's value.
            master.storeId = branch.storeId
            master.storeCode = branch.storeCode
        }

        private fun resolveYunFanBranchCodes(branchCode: String?): WmsOrderBranchCodes? {
            // Outside YunFan, "A_B" is not split and stays whole as the delivery branch code.
            if (!ErpVersionType.isYunFan()) return null
            return splitYunFanCompositeBranchCode(branchCode)
        }

        // Splits a "delivery_store" composite code at the first underscore; null if either part would be empty.
        @JvmStatic
        fun splitYunFanCompositeBranchCode(branchCode: String?): WmsOrderBranchCodes? {
            // Leading and trailing spaces are dropped, and null becomes empty, which then yields
            // null.
            val value = branchCode?.trim().orEmpty()
            val separatorIndex = value.indexOf('_')
            // "_S" (index 0), "A_" (last index) and "AB" (-1) give null, while "A_B_C" gives "A"
            // and "B_C".
            if (separatorIndex <= 0 || separatorIndex == value.lastIndex) return null
            return WmsOrderBranchCodes(
                deliveryBranchCode = value.substring(0, separatorIndex),
                storeCode = value.substring(separatorIndex + 1),
            )
        }
    }
}
