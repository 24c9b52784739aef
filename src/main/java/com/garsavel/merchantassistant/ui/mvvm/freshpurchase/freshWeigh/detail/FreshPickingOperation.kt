/*
 * Five picking operation kinds without attached values; their ordinals follow declaration order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

/**
 * 拣货操作类型。
 */
enum class FreshPickingOperation {
    TAKE_WEIGHT,
    APPEND,
    EDIT,
    RE_SORT,
    ONE_KEY
}
