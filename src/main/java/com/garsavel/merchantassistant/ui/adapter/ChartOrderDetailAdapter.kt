/*
 * Binds order rows of a report into a list, where each row is a map of column key to value plus
 * column metadata (RptDetailMaster) and an optional list of goods. convert builds the row in three
 * steps: left labels from metadata with columnId "1", the amount from columnId "2", and the audit
 * icon from the StatusName value. When the row is expanded, it also shows the goods through a
 * nested adapter owned by the view holder. The host handles clicks on tvExpandable and flips the
 * bean's expand flag. It then calls putGoodsData, which stores the goods and rebinds that row.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.response.GoodsDetail
import com.garsavel.merchantassistant.net.response.RptDetailMaster
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.px
import app.util.CommonUtils

class ChartOrderDetailAdapter(data: List<ChartOrderDetailAdapter.ChartOrderDetailAdapterBean>) : BaseQuickAdapter<ChartOrderDetailAdapter.ChartOrderDetailAdapterBean, ChartOrderDetailAdapter.H>(R.layout.item_chart_order_detail, data) {
    companion object {
        /**
         * These colors are read once through the application context, when the companion is first
         * used.
         */
        private val textColor3 = MyApplication.getContext().resources.getColor(R.color.color_3);
        private val textColor6 = MyApplication.getContext().resources.getColor(R.color.color_6);
        private const val textSize12 = 12.0f

        private const val Amount = "Amount"
        /**
         * This is the orderData key whose value is compared with Audited and UnReviewed in
         * initRightViews.
         */
        private const val StatusName = "StatusName"
        private const val Audited = "已审核"
        private const val UnReviewed = "未审核"
    }

    /**
     * The keys of orderData match RptDetailMaster.columnNo. goodsData stays null until
     * putGoodsData supplies it.
     */
    class ChartOrderDetailAdapterBean(
            var orderData: LinkedTreeMap<String, String>,
            var rptDetailMasterSet: List<RptDetailMaster>?,
            var goodsData: List<GoodsDetail>?=null,
            var expand:Boolean=false
    )

    /**
     * Each holder keeps one goods adapter that starts empty, so a recycled holder reuses it and
     * only its data is replaced.
     */
    inner class H(contentView:View):BaseViewHolder(contentView){
        val goodsDetailAdapter: GoodsDetailAdapter = GoodsDetailAdapter(listOf())
    }
    
    inner class GoodsDetailAdapter(data: List<GoodsDetail>): BaseQuickAdapter<GoodsDetail, BaseViewHolder>(R.layout.item_order_detail_goods_details, data) {
        override fun convert(helper: BaseViewHolder, item: GoodsDetail) {
            // The count text reads "<price> * <qty><unit>", and a null unit adds nothing after the
            // quantity.
            helper.setText(R.id.tvItemName, item.ItemName ?: "")
                    .setText(R.id.tvItemCount, "${PriceNumberHelper.displayAmtScale2(CommonUtils.parseDoubleSafe(item.ValidPrice))} * ${PriceNumberHelper.displayQty(item.SaleQty)}${item.UnitNo ?: ""}")
                    .setText(R.id.tvSubAmt, PriceNumberHelper.displayAmtScale2(CommonUtils.parseDoubleSafe(item.SubAmount)))
        }
    }

    /**
     * 创建一个左边 textview
     */
    private fun createLeftTextView(hint: String, value: String): TextView {
        val textView = TextView(mContext)
        textView.textSize = textSize12
        textView.setTextColor(textColor3)
        // The label joins hint and value with a full-width colon, for example "Customer：Shop A".
        textView.text = "$hint：$value"

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // A top margin only, which spaces labels stacked vertically in ll_left.
        layoutParams.setMargins(0, 6.px, 0, 0)
        textView.layoutParams = layoutParams

        return textView
    }

    /**
     * 过滤列信息，columnId 是否等于1
     */
    private fun filterInfo(expand:Boolean,item:RptDetailMaster):Boolean{
        // Only left-column entries (columnId "1") are kept, and a widthRate of "0" hides the
        // column. The collapsed view also drops the reviewer, salesperson and remark columns.
        var columnId= item.columnId == "1" && item.widthRate != "0"
        if (expand){
            return columnId
        }else{
            return columnId && "审核人"!=item.columnName
                && "业务员"!=item.columnName
                && "备注"!=item.columnName
        }
    }

    /**
     * 展开图片
     */
    private fun getExpandDrawable(expand:Boolean): Drawable?{
        // Expanded rows use R.mipmap.down_jiantou and collapsed rows use R.mipmap.up_jiantou. A
        // null result makes initLeftViews skip setting the arrow.
        return getKMDrawable(if(expand)R.mipmap.down_jiantou else R.mipmap.up_jiantou)
    }

    /**
     * 修改商品列表
     * @param position 目标位置
     * @param goodsData 商品数据
     */
    fun putGoodsData(position:Int, goodsData: List<GoodsDetail>?){
        data[position].goodsData=goodsData
        // The rebind runs convert again, so initGoodsList shows the new goods if the row is
        // expanded.
        notifyItemChanged(position)
    }

    /**
     * 初始化商品布局
     */
    private fun initGoodsList(helper: H, item: ChartOrderDetailAdapterBean){
        // This is registered on every bind, and this adapter never changes expand itself.
        helper.addOnClickListener(R.id.tvExpandable)

        val goodsData=item.goodsData
        if (!item.expand){// 未展开
            helper.setGone(R.id.llTitle,false)
            helper.setGone(R.id.rvOrderDetailGoods,false)
        }else{
            // The goods title and list appear only after putGoodsData has supplied a list.
            if (goodsData!=null){
                helper.setGone(R.id.llTitle,true)
                helper.setGone(R.id.rvOrderDetailGoods,true)
                helper.goodsDetailAdapter.setNewData(goodsData)

                val rvOrderDetailGoods=helper.getView<RecyclerView>(R.id.rvOrderDetailGoods)
                helper.goodsDetailAdapter.setEnableLoadMore(true)
                rvOrderDetailGoods.adapter = helper.goodsDetailAdapter
            }
        }
    }

    /**
     * 构建左边布局
     */
    private fun initLeftViews(helper: BaseViewHolder, item: ChartOrderDetailAdapterBean){
        getExpandDrawable(item.expand)?.apply {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size.
            setBounds(0, 0, minimumWidth, minimumHeight)
            helper.getView<TextView>(R.id.tvExpandable).setCompoundDrawables(null, null, this, null)
        }

        // 初始化 左边布局
        val llLeft=helper.getView<LinearLayout>(R.id.ll_left)
        // Holders are recycled and labels are appended on each bind, so the old labels must be
        // cleared first.
        llLeft.removeAllViews()
        val rptDetailMasterSet=item.rptDetailMasterSet
        if (rptDetailMasterSet!=null){
            // Columns are sorted ascending by rowId to set the label order. Each column scans
            // every entry of orderData, and because map keys are unique, each column adds at most
            // one label.
            rptDetailMasterSet.filter{filterInfo(item.expand,it)}.sortedBy{it.rowId}.forEach{
                item.orderData.forEach{orderEntry->
                    if (it.columnNo==orderEntry.key) {
                        val columName=it.columnName?:""
                        val value=orderEntry.value?:""

                        val leftTextView=createLeftTextView(columName,value)
                        llLeft.addView(leftTextView)
                    }
                }
            }
        }

    }

    /**
     * 构建右边布局
     */
    private fun initRightViews(helper: H, item: ChartOrderDetailAdapterBean){
        // 初始化
        val orderData=item.orderData
        // 金额数据
        var rptDetailMasterSet=item.rptDetailMasterSet
        if (rptDetailMasterSet!=null){
            // Each matching amount column overwrites tvOrderPrice, so the last match in the list
            // order is the one shown.
            rptDetailMasterSet.filter{it.columnId=="2" && it.widthRate!= "0"}.forEach {
                orderData.forEach{orderEntry->
                    if (it.columnNo==orderEntry.key) {
                        helper.setText(R.id.tvOrderPrice, "¥${PriceNumberHelper.displayPrice(orderEntry.value)}")
                    }
                }
            }
        }
        // 审核状态
        when (orderData[StatusName]) {
            UnReviewed -> {
                helper.setGone(R.id.ivOrderState, true).setImageResource(R.id.ivOrderState, R.mipmap.weishenhe)
            }
            Audited -> {
                helper.setGone(R.id.ivOrderState, true).setImageResource(R.id.ivOrderState, R.mipmap.yishenhe)
            }
            else -> {
                helper.setGone(R.id.ivOrderState, false)
            }
        }
    }

    /**
     * All three parts are rebuilt from the bean on every bind, because the holder may still show
     * views from another row.
     */
    override fun convert(helper: H, item: ChartOrderDetailAdapterBean) {
        initLeftViews(helper,item)
        initRightViews(helper,item)
        initGoodsList(helper,item)
    }

}
