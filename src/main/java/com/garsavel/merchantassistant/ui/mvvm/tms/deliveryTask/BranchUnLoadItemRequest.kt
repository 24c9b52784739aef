/*
 * Request data for unloading one task detail at a branch: the task and detail ids, finish type,
 * operator, memo and images, on top of RowBaseReq.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

/**
 * Every field has a default value: an empty string, or an empty image list.
 */
data class BranchUnLoadItemRequest(
    var id: String = "",            //任务Id

    var detailId: String = "",            //任务detailId

    var finishType: String = "",     //状态

    var operId: String = "",

    var memo: String = "",     //卸单备注

    var imgUrl: List<ImgUrl> = listOf() ,     //图片

    ) : RowBaseReq() {

}
