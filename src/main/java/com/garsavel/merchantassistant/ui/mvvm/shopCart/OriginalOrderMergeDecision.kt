/*
 * Three possible outcomes for merging original order items, one a fallback.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

/**
 * 原单品项合并判定策略。
 */
enum class OriginalOrderMergeDecision {
    FALLBACK,

    MERGE,

    DO_NOT_MERGE,
}
