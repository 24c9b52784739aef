/*
 * Bottom-sheet list for picking a delivery center, with the current choice highlighted. The base
 * dialog asks for a title and then for the RecyclerView's adapter. A tap reports the chosen branch
 * through selectCallback and closes the sheet.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.library.base.base.BaseVHAdapter

class FreshPurchaseSelectDeliveryCenterDialog(
  context: Context,
  private val curSelect: GetFreashPrBillPsBranchResp? = null,
  private val deliveryList: List<GetFreashPrBillPsBranchResp>,
  private val selectCallback: (GetFreashPrBillPsBranchResp) -> Unit
): BaseListBottomDialog(context) {

  override fun setTitle() = "配送中心"

  override fun setAdapter(rv: RecyclerView) {
    val adapter = Adapter(curSelect, deliveryList)
    adapter.setOnItemClickListener { _, _, position ->
      selectCallback(deliveryList[position])
      dismiss()
    }
    rv.adapter = adapter
  }



  class Adapter(
    private val curSelect: GetFreashPrBillPsBranchResp? = null,
    data: List<GetFreashPrBillPsBranchResp>
  ): BaseVHAdapter<GetFreashPrBillPsBranchResp>(R.layout.item_fresh_purchase_delivery_center, data) {

    override fun convert(helper: BaseViewHolder, item: GetFreashPrBillPsBranchResp) {
      // Rows are compared by branchNo, not by object identity. With a null curSelect, an item
      // matches only if its own branchNo is null.
      val isSelect = curSelect?.branchNo == item.branchNo
      helper.setText(R.id.tvLeft, item.branchName)
        .setGone(R.id.ivCheckBox, isSelect)
        .setTextColor(
        R.id.tvLeft, getKMColor(if (isSelect) ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color) else R.color.main_text_color)
      )
    }
  }

}
