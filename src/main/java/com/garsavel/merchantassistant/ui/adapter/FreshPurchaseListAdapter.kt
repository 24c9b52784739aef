/*
 * Binds each purchase bill item into one row of quantities. The row shows the requested amount and
 * stock with a smaller grey unit, the purchase, received, delivery, waiting-delivery and sale
 * figures, and one column per entry of branchList. The host's Callback decides every wait and
 * warning state, and convert only turns those answers into which number or icon is visible.
 * Visibility and background are set on every bind because holders are recycled. Highlighting
 * compares each row with selectedIndex, and branch cells are built per row against branchCount, a
 * single field shared by all rows.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.transformRequestQty
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor

class FreshPurchaseListAdapter(
    data: List<GetFreashPrBillPurchaseBillResp.ItemListBean>,
    private val branchList: List<GetFreashPrBillPurchaseBillResp.BranchBean>,
    private val callback: Callback
) :
    BaseQuickAdapter<GetFreashPrBillPurchaseBillResp.ItemListBean, BaseViewHolder>(
        R.layout.adp_fresh_purchase_list_context,
        data
    ) {

    //选中的单据
    private var selectedIndex = -1

    //单位的字体和大单位一样大小不好看，调小点字体
    private val unitNoSizeSpan = 0.75f

    /**
     * Branch count recorded when branch cells were last created. It is one value for the whole
     * adapter, not one per row, and stays 0 until a row with an empty branch layout is bound.
     */
    private var branchCount = 0

    /**
     * Builds one branch cell: 84dp wide and right-aligned 16sp text with 10dp right padding,
     * starting as "--". The dp values go through the display metrics so the width is the same on
     * every density.
     */
    private fun createTextView(): TextView {
        val tv = TextView(mContext)
        tv.text = "--"
        tv.setTextColor(R.color.main_text_color.getKMColor())
        tv.textSize = 16f
        tv.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        val dm = mContext.resources.displayMetrics
        val px84 =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, dm).toInt()
        val rightPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm).toInt()
        val lp = LinearLayout.LayoutParams(px84, LinearLayout.LayoutParams.WRAP_CONTENT)
        tv.layoutParams = lp
        tv.setPadding(0, 0, rightPadding, 0)
        return tv
    }

    /**
     * Redraws every row because the previously highlighted row is not tracked; the initial -1
     * matches no row.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: GetFreashPrBillPurchaseBillResp.ItemListBean) {
        helper.run {
            // YuYun builds the figure from the ordered pieces through displayQty, and other
            // versions use the prepared request quantity string as it is. The unit is always the
            // request unit.
            val qtyValue = if (ErpVersionType.isYuYun()) {
                //裕韵使用下单包装计算
                PriceNumberHelper.displayQty(item.requestPcs)
            }else {
                item.getFinalRequestQty()
            }
            val targetUnit = " " + item.getFinalRequestUnitNo()
            // 单位部分缩小字号并使用说明文字颜色
            val originalString = SpannableString(qtyValue + targetUnit)
            // The span covers the leading space and the unit. For "12" plus " kg" it runs from 2
            // to 5, so only " kg" is shrunk to 0.75 and given the explanatory colour.
            val requestStart = qtyValue.length
            val requestEnd = (qtyValue + targetUnit).length
            originalString.setSpan(
                RelativeSizeSpan(unitNoSizeSpan),
                requestStart,
                requestEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            originalString.setSpan(
                ForegroundColorSpan(R.color.explanatory_text.getKMColor()),
                requestStart,
                requestEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setText(R.id.tv_request, originalString)
            // A stock of exactly 0.0 shows "--" with no unit. Any other value gets the same
            // number-plus-small-unit styling as the request column.
            if(item.getFinalStockQty() == 0.0 ){
                setText(R.id.tv_stock,"--")
            }else{
                val stockValue = PriceNumberHelper.displayQty(item.getFinalStockQty())
                val stockTargetUnit = " " + item.finalStockUnitNo
                val stockString = SpannableString(stockValue + stockTargetUnit)
                val stockStart = stockValue.length
                val stockEnd = (stockValue + stockTargetUnit).length
                stockString.setSpan(
                    RelativeSizeSpan(unitNoSizeSpan),
                    stockStart,
                    stockEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                stockString.setSpan(
                    ForegroundColorSpan(R.color.explanatory_text.getKMColor()),
                    stockStart,
                    stockEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setText(R.id.tv_stock, stockString)
            }
            setText(R.id.tv_request_purchase, PriceNumberHelper.displayQty(item.getFinalYPurchaseQty()))
            // Each status group first resets to the plain number with both icons hidden, so a
            // recycled row keeps no icons from an earlier item. Received and delivery follow the
            // same order.
            setText(R.id.tv_actual_purchase, PriceNumberHelper.displayQty(item.getFinalPurchaseQty()))
                .setGone(R.id.tv_actual_purchase, true)
                .setGone(R.id.iv_actual_purchase, false)
                .setGone(R.id.iv_purchase_warning, false)
            // A waiting state replaces the number with its icon and takes precedence, since the
            // warning is asked only when the item is not waiting. A warning keeps the number
            // visible beside its icon.
            if (callback.isWaitPurchaseState(item)) {
                setGone(R.id.tv_actual_purchase, false)
                    .setGone(R.id.iv_actual_purchase, true)
            } else if (callback.isPurchaseWarningState(item)) {
                setGone(R.id.iv_purchase_warning, true)
            }
            setText(R.id.tv_received, PriceNumberHelper.displayQty(item.getFinalReceiveQty()))
                .setGone(R.id.tv_received, true)
                .setGone(R.id.iv_received, false)
                .setGone(R.id.iv_received_warning, false)
            if (callback.isWaitReceivedState(item)) {
                setGone(R.id.tv_received, false)
                    .setGone(R.id.iv_received, true)
            } else if (callback.isReceivedWarningState(item)) {
                setGone(R.id.iv_received_warning, true)
            }

            setText(R.id.tv_delivery, PriceNumberHelper.displayQty(item.finalDeliverQty))
                .setGone(R.id.tv_delivery, true)
                .setGone(R.id.iv_delivery, false)
                .setGone(R.id.iv_delivery_warning, false)
            if (callback.isWaitDeliveryState(item)) {
                setGone(R.id.tv_delivery, false)
                    .setGone(R.id.iv_delivery, true)
            } else if (callback.isDeliveryWarningState(item)) {
                setGone(R.id.iv_delivery_warning, true)
            }
            setText(R.id.tvWaitDelivery, callback.getWaitDeliveryQty(item))//计算待送货量
            setText(R.id.tv_sale,PriceNumberHelper.displayQty(item.finalSaleQty))
            // Both branches set a background, which clears a highlight left on a recycled holder.
            if(bindingAdapterPosition ==selectedIndex ){
                itemView.setBackgroundResource(R.color.item_select_bg)
            }else{
                itemView.setBackgroundColor(Color.WHITE)
            }

            // 处理分支信息
            val layoutBranch = itemView.findViewById<LinearLayout>(R.id.lin_branch)
            // 检查是否需要清除并重新添加视图
            if (layoutBranch.childCount != 0 && branchCount != 0 && branchList.size != branchCount) {
                // Existing cells are dropped only when this row already has cells, a count was
                // recorded, and branchList's size differs from that recorded count.
                layoutBranch.removeAllViews()
            }
            // 如果布局为空，添加必要的视图
            if (layoutBranch.childCount == 0) {
                // Cells are created only for an empty layout, one per branch, and the shared count
                // is updated to match.
                branchCount = branchList.size
                branchList.forEachIndexed { index, branch ->
                    layoutBranch.addView(createTextView())
                }
            }

            // 遍历分支列表，更新分支信息
            branchList.forEachIndexed { index, branch ->
                val itemView = layoutBranch.getChildAt(index)
                // Cells are matched to branches by index; a branch with no cell at that index is
                // skipped.
                if (itemView != null && itemView is TextView) {
                    val itemExtList = item.ItemExtInfo
                    // The first extension entry that matches both BranchNo and CustFlag supplies
                    // the value. A null list or no match shows "--".
                    val itemExtInfos = itemExtList?.find {
                        it.BranchNo == branch.BranchNo && it.CustFlag == branch.CustFlag
                    }
                    if (itemExtInfos == null) {
                        itemView.text = "--"
                    } else {
                        // YuYun shows the branch RequestQty directly. Other versions pass the
                        // item's psSpec and unitFactor, with the branch's DistributeQty and
                        // RequestQty, to transformRequestQty.
                        val qtyText = if (ErpVersionType.isYuYun()) {
                            PriceNumberHelper.displayQty(itemExtInfos.RequestQty)
                        } else {
                            transformRequestQty(
                                item.psSpec,
                                itemExtInfos.DistributeQty,
                                itemExtInfos.RequestQty.toString(),
                                item.unitFactor
                            )
                        }

                        itemView.text = String.format("%s", qtyText)
                    }
                }
            }
            //采购备注
            val memoView = helper.getView<TextView>(R.id.tv_memo_purchase)
            // The memo appears only on YunFan with a non-blank memo. Otherwise it is GONE, which
            // also clears it on recycled rows.
            if (ErpVersionType.isYunFan() && !item.Memo.isNullOrBlank()) {
                memoView.visibility = View.VISIBLE
                memoView.text = item.Memo
            } else {
                memoView.visibility = View.GONE
            }



        }
    }

    /**
     * Answers the per-item state for each status group: wait is checked first, and the matching
     * warning only when wait is false. getWaitDeliveryQty returns the finished text for the
     * waiting-delivery column.
     */
    interface Callback {
        fun isWaitPurchaseState(item: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean
        fun isWaitReceivedState(item: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean
        fun isWaitDeliveryState(item: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean
        fun getWaitDeliveryQty(item: GetFreashPrBillPurchaseBillResp.ItemListBean): String
        fun isPurchaseWarningState(item: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean
        fun isReceivedWarningState(item: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean
        fun isDeliveryWarningState(item: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean
    }
}
