package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

/**
 * 标签模板不可用。
 */
class LabelTemplateUnavailableException(
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause)
