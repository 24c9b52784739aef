package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

/**
 * 未配置标签模板。
 */
class LabelTemplateNotConfiguredException(message: String) : RuntimeException(message)
