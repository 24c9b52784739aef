package com.garsavel.merchantassistant.ui.mvvm.setting.common

/**
 * 未保存改动处理接口
 * 子类实现此接口以支持未保存检测
 */
interface UnsavedChangesHandler {
    /**
     * 检查是否有未保存改动
     *
     * @return true 表示存在未保存改动
     */
    fun hasUnsavedChanges(): Boolean

    /**
     * 请求保存
     */
    fun requestSave(onSaved: () -> Unit)
}
