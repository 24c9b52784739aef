/*
 * Shows the stored pending orders as a list and returns the one the user taps to the caller. The
 * activity asks PendingOrderListViewModel to load every order and copies each non-empty result
 * into mData, which PendingAdapter shares and binds. Each order card previews up to two detail
 * lines inflated by hand and puts any further lines in a nested RecyclerView driven by
 * DetailItemAdapter. A toggle on the card flips the order's own isExpand flag and rebinds the
 * card, so the expanded state stays with the bean while rows scroll.
 */
package com.garsavel.merchantassistant.ui.mvvm.pendingOrder

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityPendingListBinding
import com.garsavel.merchantassistant.databinding.ItemPendingDetailBinding
import com.garsavel.merchantassistant.db.bean.PendingTakeBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import dagger.hilt.android.AndroidEntryPoint
import util.CollectionChecks

@AndroidEntryPoint
class PendingOrderListActivity : Hilt_PendingOrderListActivity() {
    private val binding by lazy { ActivityPendingListBinding.inflate(layoutInflater) }

    private lateinit var mAdapter: PendingAdapter
    private val mViewModel: PendingOrderListViewModel by viewModels()
    /**
     * Backing list shared with mAdapter, so notifyDataSetChanged after changing it is enough to
     * refresh the rows.
     */
    private val mData: ArrayList<PendingTakeBean> = ArrayList()

    override fun initData() {
        setContentView(binding.root)
        binding.titleBar.tvTitle.text = "挂单列表"
        mAdapter = PendingAdapter(mData)
        // A tap returns the tapped order's id under EXTRA_LONG with RESULT_OK and closes the
        // screen.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra(EXTRA_LONG, mData[position].id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.recycler.adapter = mAdapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // Each non-empty emission replaces the rows in mData rather than adding after them.
        mViewModel.pendingList.observe(this) {
            // When the result is empty, the empty view is shown and mData is left as it is.
            if (CollectionChecks.isEmpty(it)) binding.rlEmpty.visibility = View.VISIBLE
            else {
                mData.clear()
                mData.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
        // Called after the observer is registered, so the result set by the view model reaches it.
        mViewModel.loadAllPendingList()
    }

    companion object {
        const val EXTRA_LONG = "EXTRA_LONG"
    }

    inner class PendingAdapter(mData: List<PendingTakeBean>) :
        BaseQuickAdapter<PendingTakeBean, BaseViewHolder>(
            R.layout.item_pending_order,
            mData
        ) {
        /**
         * Binds one order card. Its detail lines are split at index 2: for example, 5 lines give
         * two preview rows and a nested list holding indices 2 to 4, while 2 or fewer lines are
         * all previewed and no toggle is shown.
         */
        override fun convert(helper: BaseViewHolder, item: PendingTakeBean?) {
            if (item == null) return
            helper.setText(R.id.tvOrderDate, item.pendingDate)
            // Row number is the item's 1-based position found by indexOf, so the first order shows
            // 1.
            helper.setText(R.id.tvNo, "${mData.indexOf(item) + 1}")
            helper.setText(R.id.tvVipCard, "会员卡号：${item.vipCardNo}")
            // The member card line is shown only when a card number is present.
            helper.setGone(R.id.tvVipCard, !TextUtils.isEmpty(item.vipCardNo))
            val d = item.detailBeanList
            helper.setText(R.id.tvTotalCount, "件数：${d.size}件")
            helper.setText(R.id.tvTotalAmt, "¥${item.totalMoney}")
            if (d.size <= 2) {
                helper.setVisible(R.id.tvExpand, false)
                // Passing true hides the divider under the last preview row, since no nested list
                // follows it.
                showPreviewDetail(helper,item, d.size, true)
            } else {
                // Passing false keeps the second row's divider because the nested list continues
                // below it.
                showPreviewDetail(helper,item, 2, false)
                helper.setGone(R.id.tvExpand, true)
                helper.setGone(R.id.recyclerDetail, item.isExpand)
                val t: String
                var drawable: Drawable? = null
                if (item.isExpand) {
                    t = "收起"
                    drawable = getKMDrawable(R.mipmap.up_jiantou)
                } else {
                    t = "展开"
                    drawable = getKMDrawable(R.mipmap.down_jiantou)
                }
                helper.setText(R.id.tvExpand, t)
                if (drawable != null) setDrawable(helper.getView(R.id.tvExpand), drawable)
                // The expanded flag lives on the bean, and notifyItemChanged rebinds this card.
                // The rebind then picks the new label and arrow and shows or hides recyclerDetail.
                helper.getView<TextView>(R.id.tvExpand).setOnClickListener {
                    item.isExpand = !item.isExpand
                    notifyItemChanged(helper.bindingAdapterPosition)
                }
                val recyclerDetail = helper.getView<RecyclerView>(R.id.recyclerDetail)
                recyclerDetail.layoutManager = LinearLayoutManager(this@PendingOrderListActivity)
                // subList is a view over detailBeanList starting after the two preview lines.
                recyclerDetail.adapter = DetailItemAdapter(d.subList(2, d.size))
            }
        }

        private fun setDrawable(view: TextView, d: Drawable) {
            // setCompoundDrawables draws with the drawable's own bounds, so without this the arrow
            // would have zero size.
            d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
            view.setCompoundDrawables(null, null, d, null)
        }

        private fun showPreviewDetail(
            helper: BaseViewHolder,
            item: PendingTakeBean,
            showCount: Int,
            hideLast:Boolean
        ) {
            // Holders are reused, so the old preview rows are cleared first or they would pile up
            // on each bind.
            helper.getView<LinearLayout>(R.id.linearLayout).removeAllViews()
            for (i in 0 until showCount) showDetail(
                helper,
                item.detailBeanList[i],
                i,
                hideLast && i == showCount - 1
            )
        }

        private fun showDetail(helper: BaseViewHolder, detail: DetailBean, index: Int,hideLast:Boolean) {
            val bindDetail = ItemPendingDetailBinding.inflate(this@PendingOrderListActivity.layoutInflater)
            bindDetail.tvName.text = detail.itemName
            bindDetail.tvBarcode.text = detail.itemSubno
            // A subtotal of exactly "0.00" shows the gift label in place of an amount.
            bindDetail.tvAmt.text = if (TextUtils.equals(detail.subAmt, "0.00")) "赠送" else
                "¥${PriceNumberHelper.displayAmt(detail.subAmt)}"
            bindDetail.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The struck-through original price appears only when the two prices differ after
            // getPrice2. Otherwise it is hidden.
            if (PriceNumberHelper.getPrice2(detail.retailPrice) == PriceNumberHelper.getPrice2(detail.originalPrice)) bindDetail.tvOriginalPrice.visibility = View.GONE
            else {
                bindDetail.tvOriginalPrice.visibility = View.VISIBLE
                bindDetail.tvOriginalPrice.text = "¥${PriceNumberHelper.displayPrice(detail.originalPrice)}"
            }
            bindDetail.tvActualPrice.text = "¥${PriceNumberHelper.displayPrice(detail.retailPrice)}/${detail.unitNo}"
            if(hideLast) bindDetail.line.visibility = View.INVISIBLE
            // The container was just cleared and indices arrive in order, so each row goes in at
            // its loop position.
            helper.getView<LinearLayout>(R.id.linearLayout).addView(bindDetail.root, index)
        }
    }

    inner class DetailItemAdapter(mData: List<DetailBean>) :
        BaseQuickAdapter<DetailBean, BaseViewHolder>(
            R.layout.item_pending_detail,
            mData
        ) {
        /**
         * Binds one detail line in the nested list. It uses the same label and price rules as
         * showDetail but sets no divider.
         */
        override fun convert(helper: BaseViewHolder, item: DetailBean?) {
            if (item == null) return
            helper.setText(R.id.tvName, item.itemName)
            helper.setText(R.id.tvBarcode, item.itemSubno)
            helper.setText(
                R.id.tvAmt,
                if (TextUtils.equals(item.subAmt, "0.00")) "赠送" else
                    "¥${PriceNumberHelper.displayAmt(item.subAmt)}"
            )
            helper.getView<TextView>(R.id.tvOriginalPrice).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
            if (PriceNumberHelper.getPrice2(item.retailPrice) == PriceNumberHelper.getPrice2(item.originalPrice)) helper.getView<TextView>(
                R.id.tvOriginalPrice
            ).visibility = View.GONE
            else {
                helper.getView<TextView>(R.id.tvOriginalPrice).visibility = View.VISIBLE
                helper.setText(
                    R.id.tvOriginalPrice,
                    "¥${PriceNumberHelper.displayPrice(item.originalPrice)}"
                )
            }
            helper.setText(
                R.id.tvActualPrice,
                "¥${PriceNumberHelper.displayPrice(item.retailPrice)}/${item.unitNo}"
            )
        }

    }
}
