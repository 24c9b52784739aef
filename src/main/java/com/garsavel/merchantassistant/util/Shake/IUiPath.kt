package com.garsavel.merchantassistant.util.Shake

// 示例：在 fragment/activity 中声明
interface IUiPath {
    /**
     * 返回当前页面的 UI 路径
     */
    fun getUiPath(): String?
}
