/*
 * Lists waves in a bottom dialog for picking one. Tapping a row's cl container invokes
 * selectWaveCallback with that wave and then dismisses. The close icon calls the optional close
 * callback, then dismisses. isShowStatus sets the visibility of two markers in each row, and
 * swiping is turned off for every row.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.BaseListBottomDialog
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.ktExpand.click

/**
 * 选择波次
 */
class SelectWaveDialog(
    context: Context,
    private val waveList: List<WaveBean>,
    private val currentStepStatus: String?,
    private val selectWaveCallback: (WaveBean) -> Unit,
    private val close: (() -> Unit)? = null,
) : BaseListBottomDialog(context) {

    override fun setTitle() = "选择波次"

    private fun isShowStatus(item: WaveBean): Boolean {
        // Markers apply only when currentStepStatus is above 1, and a wave without Status counts
        // as 0. Example: step "2" marks waves with Status 2 or more but not Status 1. A
        // non-numeric string makes toInt throw NumberFormatException.
        if (currentStepStatus.isNullOrEmpty() || (currentStepStatus.toInt() <= 1)) return false
        val status = item.Status?.toInt() ?: 0
        return status >= currentStepStatus.toInt()

    }

    override fun setAdapter(rv: RecyclerView) {
        rv.adapter = object :
            BaseQuickAdapter<WaveBean, BaseViewHolder>(R.layout.item_delivery_area_branch_list, waveList) {

            override fun convert(holder: BaseViewHolder, item: WaveBean) {
                holder.setText(R.id.tv_branch_name, item.WaveName)
                    .setGone(R.id.iv_move_branch, isShowStatus(item))
                    .addOnClickListener(R.id.cl)
                    .setGone(R.id.tv_finish,isShowStatus(item))
                // Rows are built on a swipe layout, but swiping is switched off so no row can be
                // swiped open.
                holder.getView<SwipeMenuLayout>(R.id.swipeMenu)?.apply {
                    isEnabled = false
                    setSwipeEnable(false)
                }
            }
        }.apply {
            // Only child clicks on cl are registered, and the position indexes waveList directly.
            setOnItemChildClickListener { _, _, position ->
                selectWaveCallback.invoke(waveList[position])
                dismiss()
            }
        }

        binding.ivClose.click {
            close?.invoke()
            dismiss()
        }
    }
}
