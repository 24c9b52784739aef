package com.garsavel.merchantassistant.net.promote.entity

import json.JsonName

/**
 * 同步满赠满减数据上传实体
 */
data class SyncPromoteEntity(
        @JsonName("Rowversion") val rowVersion: String?,
        @JsonName("DelRowversion") val delRowVersion: String?,
        @JsonName("RowversionDetail") val rowVersionDetail: String?
)
