/*
 * Shows the individual codes issued under one discount code. initView builds the list adapter,
 * reads the id from the "intent_id" extra and asks the view model for details. observeData passes
 * each detailData emission to onDetailLoaded, which fills the list, writes the totals into the
 * header and points the print button at LabelPrintActivity with type "3" and the same id.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityDiscountCodeDetailBinding
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelPrintActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeDetail
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory

class DiscountCodeDetailActivity : BaseVMActivity<DiscountCodeViewModel, ActivityDiscountCodeDetailBinding>() {
    private lateinit var discountAdapter : BaseQuickAdapter<DiscountCodeDetail,BaseViewHolder>
    private lateinit var mDiscountId : String

    override fun initView() {
        initAdapter()
        // The id is required: the !! throws if the extra is missing. It is kept in a field because
        // the print handler reads it later.
        mDiscountId = intent.getStringExtra("intent_id")!!
        vModel.getDetail(mDiscountId)
    }

    private fun onPrintClick(view: View) {
        val mBuilder = LabelPrintActivity.Builder().setType("3").setId(mDiscountId)
        LabelPrintActivity.startActivity(this, mBuilder)
    }

    private fun onDetailLoaded(data: BaseData1<DiscountCodeDetail>) {
        val list = data.list
        // On a null or empty list nothing is rendered, so the adapter keeps its empty view and the
        // header text stays as laid out.
        if (!list.isNullOrEmpty()) {
            discountAdapter.setNewData(data.list)
            // Total discount amount and number of codes already used
            var amount = 0f
            var count = 0
            // Example: three entries with YhAmount 5, 5 and 10, two of them in the used status,
            // give count 2 and amount 20.0, so the header reads 3 issued, 2 used, 20.0 discounted.
            for (detail in data.list!!) {
                amount += detail.YhAmount.toFloat()
                if (detail.Status == "已使用") {
                    ++count
                }
            }
            vBinding.tvNum.text = "共发放${data.list?.size}张，已使用${count}张"
            vBinding.tvAmount.text = "已优惠${amount}元"
        }
        // The print listener is set on every emission, including an empty one, so printing does
        // not depend on the list having entries.
        vBinding.tvPrint.setOnClickListener { onPrintClick(it) }
    }

    fun initAdapter() {
        discountAdapter = object : BaseQuickAdapter<DiscountCodeDetail, BaseViewHolder>(R.layout.item_discount_detail) {

            override fun convert(helper: BaseViewHolder, item: DiscountCodeDetail) {
                // setGone with true makes the name visible, so items without a name hide the row
                // instead of showing a blank line.
                if (!item.ItemName.isNullOrEmpty()) {
                    helper.setGone(R.id.tv_name, true).setText(R.id.tv_name, item.ItemName)
                } else {
                    helper.setGone(R.id.tv_name, false)
                }
                val textView = helper.getView<TextView>(R.id.tv_status)
                // Both branches set the status colours because view holders are reused; dropping
                // either one would carry a previous row's colours over.
                if ("已使用" == item.Status) {
                    textView.setTextColor(resources.getColor(R.color.mainColor))
                    textView.setBackgroundColor(resources.getColor(R.color.bg_sort_group_blue))
                } else {
                    textView.setTextColor(resources.getColor(R.color.text_discount_code_gray))
                    textView.setBackgroundColor(resources.getColor(R.color.color_E))
                }
                helper.setText(R.id.tv_no, item.DiscountNo)
                        .setText(R.id.tv_status, item.Status)
                        .setText(R.id.tv_amount, CommonUtils.formatOptionalTwoDecimals(item.YhAmount.toDouble()))
            }
        }
        vBinding.rvList.adapter = discountAdapter
        discountAdapter.setEmptyView(EmptyViewFactory.create())
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
    }

    override fun observeData() {
        vModel.detailData.observe(this) {
            onDetailLoaded(it)
        }
    }

}
