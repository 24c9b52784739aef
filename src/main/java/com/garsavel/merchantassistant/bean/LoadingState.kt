package com.garsavel.merchantassistant.bean

/**
 * 加载状态信息
 * @param show 是否显示加载指示器
 * @param msg 加载提示信息
 */
data class LoadingState(val show: Boolean, val msg: String = "")
