package com.garsavel.merchantassistant.net.request

//数据标签标识
data class ProgramNameRes(
        val RunFlag: String
)
