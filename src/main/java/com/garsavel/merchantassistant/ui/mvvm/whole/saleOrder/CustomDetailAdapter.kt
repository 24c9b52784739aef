/*
 * Binds each wholesale sale order detail row: the position label is set up first, then the shared
 * ConvertHelper fills in the rest of the row. The helper is built lazily on the first bind, so the
 * activity's transNo and the view model's price grant must already be set when the list first
 * binds rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.DifferenceDetailAdapter
import com.garsavel.merchantassistant.util.convert.ConvertHelper

class CustomDetailAdapter(
    private val aty: WholeSaleOrderDetailAty,
    layoutId: Int
) : DifferenceDetailAdapter(layoutId) {

    /**
     * The transNo and price grant passed here are the values read at first bind, and the helper is
     * not rebuilt afterwards.
     */
    private val convertHelper by lazy {
        val helper = ConvertHelper<DetailBean>(aty)
        helper.setSheetType(aty.transNo)
        helper.setPriceGrant(aty.vm.priceGranted())
        helper
    }

    override fun onConvert(helper: BaseViewHolder?, item: DetailBean) {
        helper?.apply {
            setGone(R.id.tv_pos, true)
            // Positions are shown one-based, so layoutPosition 0 shows "1" and 999 shows "1000".
            setText(R.id.tv_pos, (layoutPosition + 1).toString())
            if (!aty.isLandscape()) {
                getView<TextView>(R.id.tv_pos)?.let { view ->
                    // four-digit positions need a smaller font to fit
                    view.textSize = if (layoutPosition >= 1000) 10f else 12f
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    params.width = SizeUtils.dp2px(25f)
                    view.layoutParams = params
                }
            }
        }
        convertHelper.onConvert(helper, item)
    }
}
