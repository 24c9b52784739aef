/*
 * Binds each string of the list into the tv_name view of its row; the list, null included, goes
 * straight to BaseQuickAdapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R

class TopAdapter(data: List<String>?, layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.ViewIds.tv_name, item)
    }
}
