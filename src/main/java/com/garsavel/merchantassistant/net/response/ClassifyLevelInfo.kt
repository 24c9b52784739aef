package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

/**
分类级别
 */
data class ClassifyLevelInfo(@SerializedName("ItemClsLevel") val itemClsLevel :String,
                             @SerializedName("ItemClsLevelName") val itemClsLevelName :String
)
