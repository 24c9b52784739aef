/*
 * Groups the result objects that one flow can emit, with each variant carrying only the data its
 * outcome needs; because the interface is sealed, a when over it can be exhaustive without an else
 * branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.WMSReceiveCheckResponse

sealed interface WmsProcurementStorageState {
    //    获取订单详情
    data class GetOrderDetail(
        val list: List<DetailBean>,
    ) : WmsProcurementStorageState

    //   收货核查
    data class ReceiveCheck(
        val errorList: List<WMSReceiveCheckResponse>,
        val continueSave: () -> Unit,
    ) : WmsProcurementStorageState

    //   入库
    data class SaveOrder(
        val containerCode: String?,
        val throwable: Throwable?,
        val finish: Boolean,
    ) : WmsProcurementStorageState

    //  重新打印码
    data class ReprintContainerCode(
        val containerCode: String?,
    ) : WmsProcurementStorageState

    /**
     * status is a raw Int whose values are not defined within this type.
     */
    data class CheckContainerCodeStatus(
        val containerCode: String,
        val status: Int,
    ) : WmsProcurementStorageState
}
