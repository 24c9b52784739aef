/*
 * Shows a list of ReportItemclsListResponse rows, writing only each row's ItemClsLevel into
 * tv_name; the caller chooses the row layout.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.ReportItemclsListResponse

class ClsLevelAdapter(layoutResId: Int) :
    BaseQuickAdapter<ReportItemclsListResponse, BaseViewHolder>(
        layoutResId
    ) {
    public override fun convert(helper: BaseViewHolder, item: ReportItemclsListResponse) {
        helper.setText(R.id.tv_name, item.ItemClsLevel)
    }

}
