package com.garsavel.merchantassistant.net.ktExt

//密封类LaunchResult 作用于 launch 扩展函数

sealed interface LaunchResult {
    /**
     * 开始
     */
    data object BeforeLaunch : LaunchResult

    /**
     * 有错误时执行的回调，
     */
    data class OnError(val throwable: Throwable) : LaunchResult
    /**
     * 结束时执行的回调，
     */
    data object OnComplete : LaunchResult
}
