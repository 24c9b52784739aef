/*
 * Shows the outcome of a recharge from the serializable "rechargeInfo" extra. It displays the paid
 * amount and lists the order number, time, payment method, balance and points as label/value rows,
 * using an inline adapter. The finish button opens VipChargeActivity and closes this screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.bean.RechargeSucces
import com.garsavel.merchantassistant.databinding.ActivityRechargeSuccessBinding
import com.garsavel.merchantassistant.net.response.RechargePackerResBean
import com.garsavel.merchantassistant.util.ktExpand.click

/**
 * 充值成功界面
 */
class RechargeSuccesActivity : BaseActivity() {
    private lateinit var binding: ActivityRechargeSuccessBinding
    var data: RechargePackerResBean? = null
    private val mList = ArrayList<RechargeSucces>()
    private var mAdapter: BaseQuickAdapter<RechargeSucces, BaseViewHolder>? = null

    override fun initData() {
        binding = ActivityRechargeSuccessBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        //充值信息
        val rechargeInfo = intent.getSerializableExtra("rechargeInfo") as RechargePackerResBean
        // data must be assigned here, before the rows below are built, since each row reads it
        // with !!.
        data = rechargeInfo
        //充值金额
        binding.tvRechargeAmt.text = "￥" + rechargeInfo.pay_amt!!

        binding.btnOver.click {//结束
            // finish() after starting VipChargeActivity takes this screen off the back stack.
            startActivity(Intent(this@RechargeSuccesActivity, VipChargeActivity::class.java))
            finish()
        }

        //集合赋值
        mList.apply {
            // Each row pairs a fixed label with the matching field of the recharge response, in
            // display order.
            add(RechargeSucces("订单编号", data!!.order_no))
            add(RechargeSucces("充值时间", data!!.opertdate))
            add(RechargeSucces("支付方式", data!!.pay_way))
            add(RechargeSucces("当前余额", data!!.card_balance))
            add(RechargeSucces("当前积分", data!!.vip_integral))
        }

        // Binds each row's infoName and info to the item_vip_recharge_info layout.
        mAdapter = object :
            BaseQuickAdapter<RechargeSucces, BaseViewHolder>(R.layout.item_vip_recharge_info, mList) {
            override fun convert(helper: BaseViewHolder, item: RechargeSucces?) {
                helper.setText(R.id.tv_info_name, item!!.infoName)
                    .setText(R.id.tv_info, item.info)
            }
        }
        binding.rv.adapter = mAdapter
    }
}
