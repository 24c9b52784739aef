package com.garsavel.merchantassistant.net.youshu.utils

interface YouShuPayCall {
    /**
     *
     * @param result Boolean
     * @param message String?
     * @param totalIntegral Double 总积分
     * @param currentIntegral Double 当前赠送积分
     */
    fun result(result: Boolean, message: String?, totalIntegral: Double, currentIntegral: Double)
}
