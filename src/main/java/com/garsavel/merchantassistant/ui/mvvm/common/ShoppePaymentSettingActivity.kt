/*
 * Shows the shop's payment methods as a list the user can switch on and off, then saves the
 * choice. initView hides the search box, builds the adapter, asks the server for the payment list
 * and wires the confirm button. The loaded list replaces the adapter data, and tapping a row flips
 * that item's UseFlag. Confirm reads the same adapter data back. The adapter's items are the only
 * state shared between loading, toggling and saving, so every selection lives in each item's
 * UseFlag.
 */
package com.garsavel.merchantassistant.ui.mvvm.common

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityOperatorSelectBinding
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.PostPayWays
import com.garsavel.merchantassistant.ui.mvvm.entity.ShoppePaymentInfo
import com.garsavel.merchantassistant.util.ktExpand.click

class ShoppePaymentSettingActivity : BaseVMActivity<BaseVModel, ActivityOperatorSelectBinding>() {
    /**
     * Assigned in initAdapter, which must run before the list callback or the confirm click touch
     * this field.
     */
    private lateinit var classifyAdapter: BaseQuickAdapter<ShoppePaymentInfo, BaseViewHolder>

    override fun initView() {

        //1.adapter
        initAdapter()
        vBinding.top.edSearch.visibility = View.GONE
        val request = CommonRequest<Any?>("ma_pr_get_payment_lists_base", Any())
        initAdapter()

        vModel.api.systemService.getPaymentList(
            request.realUrl(),
            request
        ).ktCallback(this, this@ShoppePaymentSettingActivity::onPaymentListLoaded)
        vBinding.tvConfirm.click(this::submitPaymentSettings)
    }

    override fun observeData() {
    }


    private fun initAdapter() {
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        classifyAdapter =
            object : BaseQuickAdapter<ShoppePaymentInfo, BaseViewHolder>(R.layout.item_operator) {
                override fun convert(helper: BaseViewHolder, item: ShoppePaymentInfo) {
                    // The row's image visibility follows whether UseFlag is "1", so it marks
                    // enabled methods.
                    helper.setText(R.id.tv_name, item.PayName)
                        .setGone(R.id.image, item.UseFlag == "1")
                        .itemView.setOnClickListener {
                            onItemClick(item, helper, it)
                        }
                }


                private fun onItemClick(item: ShoppePaymentInfo, helper: BaseViewHolder, view: View) {
                    // Any flag other than "1", including null or an unknown code, becomes "1"; "1"
                    // becomes "0".
                    item.UseFlag = if (item.UseFlag == "1") "0" else "1"
                    // Rebinding only this row refreshes its image without redrawing the whole
                    // list.
                    notifyItemChanged(helper.layoutPosition)
                }
            }
        vBinding.rvList.adapter = classifyAdapter
    }

    private fun onPaymentListLoaded(it: BaseData1<ShoppePaymentInfo>) {
        // Replaces all rows, so the initial on/off state comes entirely from the server's UseFlag
        // values.
        classifyAdapter.setNewData(it.list)
    }

    private fun submitPaymentSettings(view: TextView) {
        val list = classifyAdapter.data
        var payway = ""
        // Joins the PayWay of enabled rows in list order; for example, rows with flags 1, 0, 1 and
        // ways "01", "02", "03" give "01,03". If nothing is enabled, an empty string is sent.
        for (i in list.indices) {
            val payItem = list[i]
            if (payItem.UseFlag == "1") {
                if (payway.isNotEmpty()) {
                    payway += ","
                }
                payway += payItem.PayWay
            }

        }
        val request = CommonRequest("ma_pr_insert_payment_lists", PostPayWays(payway))
        vModel.api.systemService.setShoppePayment(
            request.realUrl(),
            request
        ).ktCallback(this, this::onSaveSuccess)
    }

    private fun onSaveSuccess(baseData1: BaseData1<Any>) {
        // Shown only from the success callback of the save request.
        showToast("设置成功")
    }

}
