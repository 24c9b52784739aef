/*
 * Links an index and AttachmentData.Info to an image URL that defaults to null.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.bean.AttachmentData

data class ImgListResult(
    var index: String,
    val imgUrl: String?=null,
    val info: AttachmentData.Info
)
