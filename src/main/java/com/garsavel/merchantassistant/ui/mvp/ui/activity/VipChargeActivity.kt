/*
 * Runs the member top-up screen: it picks a member card, shows its details and the recharge
 * packages loaded for it, and sends the chosen amount to PaymentActivity. Data moves through the
 * presenter's LiveData. currentVipInfo comes from the query screen's result or the "VipInfoResp"
 * extra, and each change reloads the package list. vipReChargePackerList fills the grid and
 * selects its first entry, and vipReChargePackerDetails holds the chosen package. Payment starts
 * from the pay button or the custom-amount dialog, both through checkYSPrePay, and a PaySucEvent
 * from EventBus, registered in initData and unregistered in onDestroy, reports the payment to the
 * presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import config.YouShuConfig
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.config.AppSettings
import app.config.SettingsHolder
import app.util.CommonUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityVipChargeBinding
import com.garsavel.merchantassistant.event.PaySucEvent
import com.garsavel.merchantassistant.net.request.RechargePackageDetails
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.adapter.VipRechargePacherAdapter
import com.garsavel.merchantassistant.ui.dialog.CustomizeRechargePackerDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.VipChargePresenter
import com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryAty
import com.garsavel.merchantassistant.ui.view.GridSpacingItemDecoration
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import logging.AppLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@UIPath("main-member_topup")
class VipChargeActivity :
    Hilt_VipChargeActivity<VipChargePresenter>() {

    /**
     * Created in initRechargePackerList, which initData calls before anything touches it; it
     * shares vipReChargePackerData as its data list.
     */
    private lateinit var mAdapter: VipRechargePacherAdapter
    /**
     * Cleared and refilled on every vipReChargePackerList change, so a click position from
     * mAdapter indexes straight into this list.
     */
    private val vipReChargePackerData: MutableList<RechargePackageDetails> = mutableListOf()
    private lateinit var mBinding: ActivityVipChargeBinding

    // Runs the pre-pay check when required, then continues with the given action
    private fun checkYSPrePay(onSuccess: () -> Unit) {
        launch {
            // The pre-pay check runs only when YouShuConfig.isErpSupported() is true. onSuccess runs in the same
            // coroutine after the check, so the payment screen never opens before the check
            // returns.
            if (YouShuConfig.isErpSupported()) {
                mPresenter.checkYSPrePay().handleWithoutResult()
            }
            onSuccess()
        }
    }

    /**
     * The layout's default icon stays unless ErpVersionType.erpIsXiaoWa() is true.
     */
    private fun dealXiaoWaView() {
        if (ErpVersionType.erpIsXiaoWa()) {
            mBinding.imgVipChargeIcon.setImageResource(R.drawable.ic_xiaowa_app_logo)
        }
    }

    /**
     * Opens VipQueryAty when YouShuConfig.isErpSupported() is true, otherwise QueryVipActivity,
     * with "isPay" false; the returned VipInfoResp becomes the current member only if it passes
     * the card checks below.
     */
    private fun getVipInfo() {
        val intent = when {
            YouShuConfig.isErpSupported() -> {
                Intent(activity, VipQueryAty::class.java)
            }
            else -> {
                Intent(activity, QueryVipActivity::class.java)
            }
        }
        intent.putExtra("isPay", false)
        // Request and result codes are ignored; only a non-null data intent is read, so leaving
        // the query screen without a result keeps the current member.
        startActivityForResult(intent, 101) { _, _, data ->
            if (data != null) {
                // The cast throws if "result" is missing or holds another type.
                val resp = data.getSerializableExtra("result") as VipInfoResp
                // Only czFlag "1" is accepted; any other value, null included, gets the
                // stored-value toast.
                if ("1" == resp.czFlag) {
                    if (AppSettings.isZtSystem()) {
                        // On ZT systems a blank entityCardStatus passes, while a non-blank status
                        // other than "1" rejects the card before currentVipInfo is touched.
                        if (!CommonUtils.isNullOrBlank(resp.entityCardStatus) && "1" != resp.entityCardStatus) {
                            showToast("卡状态异常，不允许充值")
                            return@startActivityForResult
                        }
                    }
                    // This assignment fires the currentVipInfo observer, which redraws the header
                    // and reloads packages.
                    mPresenter.currentVipInfo.value = resp
                } else {
                    showToast("此卡不是储值卡不能充值")
                }
            }
        }
    }

    private fun handleCharge() {
        if (mPresenter.currentVipInfo.value?.cardNo.isNullOrEmpty()) {
            getVipInfo()
            showToast("请先输入会员卡")
        } else {
            // pageSize is set to 2 on both paths that lead to PaymentActivity, here and in the
            // custom dialog's positive action.
            SettingsHolder.settings.pageSize = 2
            // With no package selected yet, the tap does nothing.
            if (mPresenter.vipReChargePackerDetails.value != null) {
                // A custom package whose amount is still 0.0 opens the amount dialog instead of
                // paying; a custom package already at 200.0 goes straight to payment.
                if (mPresenter.vipReChargePackerDetails.value!!.CzAmount == 0.0 && mPresenter.vipReChargePackerDetails.value!!.isCustomize) {
                    showCustomizeRechargePacker()
                } else {
                    checkYSPrePay {
                        val intent = Intent(this@VipChargeActivity, PaymentActivity::class.java)
                        // CzAmount is read when the callback runs after the pre-pay check, not at
                        // the moment of the tap.
                        intent.putExtra(
                            "intent_pos_total_amount",
                            mPresenter.vipReChargePackerDetails.value!!.CzAmount
                        )
                        intent.putExtra("intent_str", "vipCharge")
                        startActivity(intent)
                    }
                }
            }
        }


    }

    /**
     * Sets up a two-column grid and the three observers that tie the presenter's LiveData to the
     * views.
     */
    private fun initRechargePackerList() {
        mAdapter = VipRechargePacherAdapter(vipReChargePackerData)
        mBinding.rv.layoutManager = GridLayoutManager(this, 2)
        mBinding.rv.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                resources.getDimensionPixelOffset(R.dimen.dp15), true
            )
        )

        mAdapter.setOnItemClickListener { _, _, position ->
            kotlin.run {
                // A click within 500 ms of the previous one is dropped, so one tap cannot select
                // twice or open two dialogs.
                if (!ButtonUtils.isFastDoubleClick(500)) {
                    mAdapter.setSelectPosition(position)
                    selectRechargePacker(vipReChargePackerData[position])
                    // Selection happens first, so the dialog opened here receives the newly
                    // selected details.
                    if (vipReChargePackerData[position].isCustomize) {
                        showCustomizeRechargePacker()
                    }
                }
            }

        }
        mBinding.rv.adapter = mAdapter
        mPresenter.vipReChargePackerList.observe(this) {
            vipReChargePackerData.clear()
            vipReChargePackerData.addAll(it)
            mAdapter.setNewData(vipReChargePackerData)
            if (!vipReChargePackerData.isNullOrEmpty()) {
                // After each load the first package is selected, so the amount label follows the
                // list; an empty list hides the recharge section.
                selectRechargePacker(vipReChargePackerData[0])
                mBinding.clRecharge.visibility = View.VISIBLE
                mBinding.btnPay.isClickable = true
            } else {
                mBinding.clRecharge.visibility = View.GONE
            }


        }
        mPresenter.currentVipInfo.observe(this) {
            if (!TextUtils.isEmpty(it.vipMobile)) {
                // Only 11-digit numbers are masked, e.g. 13812345678 shows as 138****5678; other
                // lengths appear as stored.
                if (it.vipMobile.length != 11) {
                    mBinding.tvPhoneNum.text = it.vipMobile
                } else {
                    // Mask the middle digits of an 11-digit mobile number
                    mBinding.tvPhoneNum.text =
                        it.vipMobile.substring(
                            0,
                            3
                        ) + "****" + it.vipMobile.substring(7, 11)
                }

            } else {
                mBinding.tvPhoneNum.visibility = View.GONE
            }
            AdapterHelpers.setConcatenatedText("No.", it.cardNo, mBinding.tvVipNum)
            mBinding.tvVipBlance.text =
                getString(R.string.vip_blance) + if (YouShuConfig.isErpSupported()) it.rechargeBalance else it.cardAmtStr
            mBinding.tvVipIntegral.text = getString(R.string.vip_integral) + it.vipIntegralStr
            mBinding.tvVipTotalIntegral.text =
                getString(R.string.vip_total_integral) + it.vipTotalIntegralStr
            // Called before the reload below, so the reset always precedes the new member's
            // package list.
            mPresenter.resetVipReChargePackerData()
            // The package list source follows the same switch as the balance field:
            // getYSRechargeList when YouShuConfig.isErpSupported() is true, otherwise vipCzSuit or vipReChargePacker.
            // Those two are property reads kept only for their getters' side effects; the values
            // are discarded.
            when {
                YouShuConfig.isErpSupported() -> {
                    mPresenter.getYSRechargeList()
                }
                // Checked after the YouShuConfig.isErpSupported() branch, so that branch wins when
                // both conditions hold.
                AppSettings.isZtSystem() -> {
                    mPresenter.getVipCzSuit()
                }
                else -> {
                    mPresenter.getVipReChargePacker()
                }
            }

        }
        // Every package selection, including the automatic first one, updates the amount label
        // through getCZAmountStr.
        mPresenter.vipReChargePackerDetails.observe(this) {
            AdapterHelpers.setConcatenatedText(
                "￥",
                it.getCZAmountStr(),
                mBinding.tvRechargeAmt
            )
        }

    }

    private fun selectRechargePacker(bean: RechargePackageDetails) {
        mPresenter.selectRechargePacker(bean)
    }

    /**
     * Repeats handleCharge's card check; the dialog receives the current package details and its
     * positive action updates the label and goes to payment.
     */
    private fun showCustomizeRechargePacker() {
        if (mPresenter.currentVipInfo.value?.cardNo.isNullOrEmpty()) {
            getVipInfo()
            showToast("请先输入会员卡")
        } else {
            val customizeRechargePackerDialog = CustomizeRechargePackerDialog(
                this,
                mPresenter.vipReChargePackerDetails.value
            )
            customizeRechargePackerDialog.setPositiveLister {
                SettingsHolder.settings.pageSize = 2
                // This label uses the raw Double rather than getCZAmountStr, so 200.0 shows as
                // ￥200.0.
                mBinding.tvRechargeAmt.text = "￥" + mPresenter.vipReChargePackerDetails.value!!.CzAmount
                checkYSPrePay {
                    val intent = Intent(this@VipChargeActivity, PaymentActivity::class.java)
                    intent.putExtra(
                        "intent_pos_total_amount",
                        mPresenter.vipReChargePackerDetails.value!!.CzAmount
                    )
                    intent.putExtra("intent_str", "vipCharge")
                    startActivity(intent)
                }
            }
            customizeRechargePackerDialog.show()
        }


    }


    /**
     * Binds the layout, wires the buttons, sets up the list and observers, then chooses where the
     * first member comes from.
     */
    override fun initData() {
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_vip_charge
        )
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mPresenter
        // The loading indicator follows the presenter's showDialog value.
        subscribeShowLoading(mPresenter.showDialog)
        AppLog.log("VipChargeActivity register to EventBus")
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        dealXiaoWaView()
        mBinding.top.tvTitle.text = "会员充值"
        mBinding.top.ivBack.click {
            finish()
        }
        mBinding.btnSwitchVip.click {
            if (ButtonUtils.isFastDoubleClick(500)) return@click
            getVipInfo()
        }
        mBinding.tvRechargePackerDetails.click {
            if (ButtonUtils.isFastDoubleClick(500)) return@click
            mPresenter.getVipReChargePackerDetails_2()
        }
        mBinding.btnPay.click {
            if (ButtonUtils.isFastDoubleClick(500)) return@click
            // Under the YouShu configuration the card check runs here before handleCharge, which
            // checks again.
            if (YouShuConfig.isErpSupported()) {
                if (TextUtils.isEmpty(mPresenter.currentVipInfo.value?.cardNo)) {
                    getVipInfo()
                    showToast("请先输入会员卡")
                    return@click
                }
            }
            handleCharge()
        }
        // The observers must exist before currentVipInfo is set below, so a member passed in the
        // extra triggers the header update and the package load.
        initRechargePackerList()
        val vipInfo = intent.getSerializableExtra("VipInfoResp")
        // Without an extra the screen runs standalone: the switch button shows, the query screen
        // opens and packages load before any member is chosen; with an extra the member is fixed
        // and switching is hidden.
        if (vipInfo == null) {
            mPresenter.isSalePay.value = false
            mBinding.btnSwitchVip.visibility = View.VISIBLE
            getVipInfo()
            when {
                YouShuConfig.isErpSupported() -> {
                    mPresenter.getYSRechargeList()
                }
                else -> {
                    mPresenter.getVipReChargePacker()
                }
            }
        } else {
            // The cast throws if the extra is not a VipInfoResp.
            mPresenter.currentVipInfo.value = vipInfo as VipInfoResp
            mPresenter.isSalePay.value = true
            mBinding.btnSwitchVip.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.log("VipChargeActivity unregister to EventBus")
        EventBus.getDefault().unregister(this)
    }

    /**
     * Under EventBus's default thread mode this is delivered on the thread that posts the event.
     */
    @Subscribe
    fun onPaySuccess(event: PaySucEvent?) {
        AppLog.log("VipChargeActivity onPaySuccess")
        // A null event throws here.
        mPresenter.paySuccess(event!!.payMents)

    }
}
