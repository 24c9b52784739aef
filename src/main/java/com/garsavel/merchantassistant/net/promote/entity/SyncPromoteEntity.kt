package com.garsavel.merchantassistant.net.promote.entity

import com.google.gson.annotations.SerializedName

/**
 * 同步满赠满减数据上传实体
 */
data class SyncPromoteEntity(
        @SerializedName("Rowversion") val rowVersion: String?,
        @SerializedName("DelRowversion") val delRowVersion: String?,
        @SerializedName("RowversionDetail") val rowVersionDetail: String?
)
