/*
 * A two-case sealed result, so a when over it is exhaustive without else.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.module.function.label.LabelProfile

/**
 * 远程标签模板的查询结果：已找到或未配置。
 */
sealed interface RemoteLabelTemplateResult {
    /**
     * Carries the same three values that the cache's saveV2 accepts.
     */
    data class Found(
        val defaultName: String,
        val updateTime: String,
        val profile: LabelProfile
    ) : RemoteLabelTemplateResult

    data object NotConfigured : RemoteLabelTemplateResult
}
