package com.jalsafen.pay.bean

/**
 *基础返回类型
 * code：错误码
 * msg：错误信息
 * data：返回数据
 */
data class XddBaseResBean<out T>(
        /** 错误编码*/
        val code: Int,
        /** 错误信息*/
        val msg: String,
        /** 返回数据*/
        val data: T
)
