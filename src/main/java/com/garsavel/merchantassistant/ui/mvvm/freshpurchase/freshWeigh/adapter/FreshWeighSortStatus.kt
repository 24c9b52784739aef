/*
 * Defines three sort states, each pairing a label string with a bar background. bindSortStatus
 * always reads labelRes, but reads backgroundRes only for WAIT and DONE. For PROCESSING, the
 * adapter loads that same drawable directly as the base layer.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter

import com.garsavel.merchantassistant.R

/**
 * 称重入库列表的分拣状态，对应标签文案和背景样式。
 */
internal enum class FreshWeighSortStatus(
    val labelRes: Int,
    val backgroundRes: Int
) {
    WAIT(
        labelRes = R.string.fresh_weigh_sort_status_wait,
        backgroundRes = R.drawable.shape_fresh_weigh_sort_status_wait
    ),
    PROCESSING(
        labelRes = R.string.fresh_weigh_sort_status_processing,
        backgroundRes = R.drawable.shape_fresh_weigh_sort_status_processing
    ),
    DONE(
        labelRes = R.string.fresh_weigh_sort_status_done,
        backgroundRes = R.drawable.shape_fresh_weigh_sort_status_done
    )
}
