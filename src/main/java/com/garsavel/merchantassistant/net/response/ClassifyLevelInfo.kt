package com.garsavel.merchantassistant.net.response

/**
分类级别
 */
data class ClassifyLevelInfo(val ItemClsLevel :String,
                             val ItemClsLevelName :String
)
