/*
 * Lets the user settle a wholesale sheet's amount by the 享钱 payment flow or by cash. onCreate
 * reads the amount, sheet number, version and customer from the launching Intent. initData fills
 * the two-entry payment list, wires the click handler, builds the ClientSettlePaymentManager and
 * observes the view model's approveState. Cash and successful 享钱 results both call
 * vModel.approveBill, and its state change closes the screen with RESULT_OK. A doubtful 享钱 payment
 * goes from the manager's xddPayFailed to an exception dialog, where the user re-queries the order
 * or enters it by hand as an updateOrder request.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityClientSettlePayBinding
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.module.business.payment.Payment
import com.garsavel.merchantassistant.module.business.payment.XddPayBean
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SingleEntryToXddDialog
import com.garsavel.merchantassistant.ui.dialog.XddPayExceptionDialog
import com.garsavel.merchantassistant.ui.helper.ShareHelper
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleViewModel
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.XddPayToolNew
import com.jalsafen.pay.bean.XddOrderInfoBean
import com.jalsafen.pay.bean.XddParamsBean
import com.jalsafen.pay.service.PayCallback
import com.jalsafen.pay.service.SearchCallback
import com.jalsafen.pay.service.XddCallback
import app.defaults.AppHelper
import calc.NumberUtils
import dagger.hilt.android.AndroidEntryPoint
import logging.AppLog
import toast.ToastUtils2
import java.util.AbstractMap
import java.util.ArrayList
import kotlin.math.abs

@AndroidEntryPoint
class ClientSettlePayActivity : Hilt_ClientSettlePayActivity() {
    private lateinit var binding: ActivityClientSettlePayBinding
    private var clientInfo: ClientInfo? = null
    /**
     * Scoped to this activity, so the approveState observer and the approveBill calls from the
     * cash, pay and search paths share one instance.
     */
    private val vModel by viewModels<ClientSettleViewModel>()
    /**
     * Sheet number from the "SheetNo" extra, used by every approveBill call, the share action and
     * the manual-entry request.
     */
    var mSheetNo = ""
    /**
     * On the ERP versions checked in the click handler this may be negative, which is treated as a
     * refund.
     */
    var payAmount = 0.0
    private var decimal = 0.0  //优惠金额
    /**
     * From the "version" extra and passed unchanged with every approveBill call.
     */
    private var currentVersion = ""


    /**
     * The adapter receives this same list through setNewData, so a click position indexes it
     * directly; the entry's key, not its label, picks the payment branch.
     */
    private val payMethods = ArrayList<Map.Entry<Int, String>>()


    /**
     * The click handler refuses a new payment while this is true; paySucceed resets it to false.
     */
    private var goPaying = false


    override fun initData() {

        // Key 0 starts the 享钱 flow and key 1 the cash flow.
        payMethods.add(AbstractMap.SimpleEntry<Int, String>(0, "享钱支付"))
        payMethods.add(AbstractMap.SimpleEntry<Int, String>(1, "现金支付"))
        initAdapter()
        initClientSalePaymentManager()
        // Any approveState emission counts as success: the caller gets RESULT_OK and the screen
        // closes.
        vModel.approveState.observe(this) {
            ToastUtils2.show("付款成功!")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private val adapter by lazy {
        PayCollectionAdapter()
    }

    private fun initAdapter() {
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (ButtonUtils.isFastDoubleClick(1000)) return@setOnItemClickListener

            if (goPaying) {
                showToast("请先完成上次付款!")
                return@setOnItemClickListener
            }
            // A positive amount always passes. On YuShang/ZhiYing and YunFan any non-zero amount
            // passes, so -50.0 is payable there but gets the no-amount toast elsewhere. Zero never
            // passes.
            if (payAmount > 0 || (ErpVersionType.isYuShangOrZhiYing() && abs(payAmount) > 0) || (ErpVersionType.isYunFan() && abs(payAmount) > 0)) {
                val key = payMethods[i].key
                if (key == 0) {
                    xddPay()
                } else if (key == 1) {
                    //现金支付
                    PromptDialog(this, "是否确认支付?\n 支付金额:${payAmount}元")
                        .setBtn("否", "是")
                        .setCallBack(object : PromptDialog.OkCallBack() {
                            override fun btnOk() {
                                // Cash approves the bill directly with pay code "A" after
                                // confirmation, without going through the payment manager.
                                vModel.approveBill("A", mSheetNo, currentVersion)
                            }
                        })
                        .show()
                }
            } else {
                // YuShang/ZhiYing mention refunds because negative amounts are payable there.
                showToast(
                    if (ErpVersionType.isYuShangOrZhiYing()) "本单没有可支付/退款金额!"
                    else "本单没有欠款!"
                )
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = adapter
        adapter.setNewData(payMethods)
    }


    /***********************享钱支付 start**************************************/
    private var xddOrderNo = ""
    private var custNo = ""
    private var custName = ""

    /***********************享钱支付 end**************************************/

    private val appNo: String by lazy {
        // Evaluated on first use and then fixed, so every request built by this activity carries
        // the same timestamp string.
        System.currentTimeMillis().toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so any code the superclass runs from onCreate can
        // already reach binding.
        binding = ActivityClientSettlePayBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing "money" extra gives 0.0, which the click handler rejects as nothing to pay.
        payAmount = intent.getDoubleExtra("money", 0.0)
        mSheetNo = intent.getStringExtra("SheetNo") ?: ""
        currentVersion = intent.getStringExtra("version") ?: ""
        clientInfo = intent.getSerializableExtra("customer") as ClientInfo
        custNo = clientInfo?.custId ?: ""
        custName = clientInfo?.custName ?: ""
        binding.tvMoney.text = "￥$payAmount"
        binding.top.tvTitle.text = "批发结算"
        // Back closes the screen without setting a result.
        binding.top.ivBack.setOnClickListener { v -> // 返回
            finish()
        }
        binding.btnShare.setOnClickListener { v -> // 分享
            ShareHelper.newBuilder(OrderKind.PI_FA_DING_DAN)
                .build()
                .settleShare(this, mSheetNo, "111", custNo, custName)
        }
    }


    /**
     * Handles a 享钱 payment the user confirmed by hand. It logs the details and sends an
     * updateOrder request through the payment manager, using the order number stored by
     * showXddPayExceptionDialog.
     */
    private fun onXddExceptionEvent(payBean: XddPayBean) {
        val payType = payBean.payName
        val orderNo = xddOrderNo
        val xdd = payBean.trade_no
        // The net amount excludes the discount. For example, payAmount 100.0 and decimal 5.0 give
        // 95.0 in both the log line and the request.
        val money = payAmount - decimal
        val mark =
            "【人工确认】,支付方式：" + payType + "，订单号：" + orderNo + "，享钱订单号：" + xdd + "，金额：" + money
        AppLog.log(mark)
        val req = WholeSalePosPayssReq().apply {
            sheetNo = mSheetNo
            payWay = "A"
            // The discount is sent separately, formatted to 4 decimal places.
            payAmount = FilterBean.doubleToString(this@ClientSettlePayActivity.payAmount - decimal)
            disAmount = NumberUtils.formatDecimal(decimal, 4)
            operId = io.reactivex.exceptions.UserSession.getOperId()
            branchNo = AppHelper.getShopCode()
            appNo = this@ClientSettlePayActivity.appNo
            xqOrderNo = this@ClientSettlePayActivity.xddOrderNo
            xqOrderType = "0"
            xddNo = payBean.trade_no
        }
        // The first channel name found in payName sets the pay code, so "微信支付" gives "X2". A name
        // matching none of these keeps "A".
        if (payType.contains("支付宝")) {
            req.payWay = "X1"
        } else if (payType.contains("微信")) {
            req.payWay = "X2"
        } else if (payType.contains("数字人民币")) {
            req.payWay = "XV"
        } else if (payType.contains("大众闪惠")) {
            req.payWay = "X3"
        } else if (payType.contains("京东支付")) {
            req.payWay = "X4"
        } else if (payType.contains("百度糯米")) {
            req.payWay = "X8"
        } else if (payType.contains("QQ钱包")) {
            req.payWay = "X9"
        } else if (payType.contains("翼支付")) {
            req.payWay = "XA"
        } else if (payType.contains("盒子支付")) {
            req.payWay = "XB"
        } else if (payType.contains("银联")) {
            req.payWay = "XO"
        }
        wholeSalePaymentManager.updateOrder(req)
    }

    private fun showSingleEntryToXddDialog(orderNo: String) {
        // The hand-entered payment from this dialog goes straight into onXddExceptionEvent.
        SingleEntryToXddDialog(this, orderNo) { xddPayBean -> onXddExceptionEvent(xddPayBean) }
            .show()
    }


    private var vipInfoResp: VipInfoResp? = null

    /**
     * Set only in initClientSalePaymentManager; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wholeSalePaymentManager: ClientSettlePaymentManager

    private fun initClientSalePaymentManager() {
        wholeSalePaymentManager = ClientSettlePaymentManager(
            this,
            object : ClientSettlePaymentManager.CallBack {
                override fun paySucceed(
                    returnPaymentManager: ClientSettlePaymentManager,
                    change: Double
                ) {
                    goPaying = false
                    // The message follows the sign of payAmount minus decimal. For example, -30.0
                    // minus 0.5 is negative, so "退款成功!" is shown. A result of exactly zero also
                    // gets the refund text.
                    showToast(if (NumberUtils.subtract2(payAmount, decimal) > 0) "付款成功!" else "退款成功!")

                    val data = intent
                    // This path returns the launching Intent with vipInfo under result code -123,
                    // unlike the RESULT_OK from approveState, and broadcasts "fresh_broadcast" to
                    // other receivers.
                    data.putExtra("vipInfo", vipInfoResp)
                    setResult(-123, data)
                    sendBroadcast(Intent("fresh_broadcast"))
                    finish()
                }

                override fun payFailed(returnPaymentManager: ClientSettlePaymentManager, msg: String) {
                    showToast(msg)
                }

                override fun paying(returnPaymentManager: ClientSettlePaymentManager, payment: Payment<*, *>?, paidAmt: Double) {
                }

                override fun xddPayFailed(xddOrderNo: String, msg: String) {
                    // This is the only path into the exception dialog.
                    showXddPayExceptionDialog(xddOrderNo, msg)
                }
            })
        // Registered as a lifecycle observer, so the manager receives this activity's lifecycle
        // events.
        lifecycle.addObserver(wholeSalePaymentManager)
    }

    //显示享钱支付异常弹窗
    private fun showXddPayExceptionDialog(xddOrderNo: String, msg: String) {
        // Stored so that a later manual entry logs and sends this order number.
        this.xddOrderNo = xddOrderNo
        val xddPayExceptionDialog = XddPayExceptionDialog(this, xddOrderNo).setMsg(msg)
        // tv_cancel re-queries through the payment manager, and tv_ok opens manual entry for the
        // order number the dialog reports; both close this dialog.
        xddPayExceptionDialog.setClickListener { dialog, v, orderNo ->
            if (v.id == R.id.tv_cancel) {
                //重新查询
                wholeSalePaymentManager.searchXddOrder(xddOrderNo)
                xddPayExceptionDialog.dismiss()
                AppLog.log("【重新查询】")
            } else if (v.id == R.id.tv_ok) {
                //录入订单
                showSingleEntryToXddDialog(orderNo)
                xddPayExceptionDialog.dismiss()
                AppLog.log("【确认支付成功，进入订单录入】")
            }
        }
        xddPayExceptionDialog.show()
    }


    /**
     * Queries a 享钱 order through XddPayToolNew rather than the payment manager. A found order is
     * approved the same way as a direct payment success.
     */
    fun searchXddOrder(xddOrderNo: String) {
        AppLog.log("searchXddOrder() xddOrderNo：$xddOrderNo")
        XddPayToolNew.getInstance().toSearch(
            xddOrderNo, 1, 1000L,
            object : SearchCallback {
                override fun onNum(i: Int) {
                }

                override fun onSuccess(bean: XddOrderInfoBean?) {
                    AppLog.log("searchXddOrder【享钱支付查询成功】：$bean")
                    // A null bean approves with an empty pay type.
                    vModel.approveBill(bean?.pay_type ?: "", mSheetNo, currentVersion)
                }

                override fun onFailure(xddOrderInfoBean: XddOrderInfoBean?) {
                    ToastUtils2.show("查询失败，请稍后再试")
                    AppLog.log("searchXddOrder【享钱支付查询失败】：$xddOrderInfoBean")
                }

                override fun onCancel(xddOrderInfoBean: XddOrderInfoBean?) {
                    ToastUtils2.show("取消支付")
                    AppLog.log("searchXddOrder【享钱支付查询取消】：$xddOrderInfoBean")
                }
            }
        )
    }

    private fun xddPay() {
        // startToPay runs only after shop_init reports success; an init failure never reaches
        // payment.
        XddPayToolNew.shop_init(object : XddCallback {
            override fun onSuccess(result: Any?) {
                // Charges the full payAmount with no discount subtracted and an empty parameter
                // bean.
                XddPayToolNew.getInstance().startToPay(payAmount, mSheetNo, XddParamsBean(), object : PayCallback() {
                    override fun onSuccess(bean: XddOrderInfoBean?) {
                        AppLog.log("【享钱支付结果】：$bean")
                        vModel.approveBill(bean?.pay_type ?: "", mSheetNo, currentVersion)
                    }

                    override fun onSearch(orderNo: String) {
                        // An unclear payment outcome is resolved by querying the order with this
                        // activity's searchXddOrder.
                        searchXddOrder(orderNo)
                    }

                    override fun onFailure(bean: XddOrderInfoBean?) {
                    }

                    override fun onCancel(xddOrderInfoBean: XddOrderInfoBean?) {
                        AppLog.log("【享钱支付结果】：取消支付")
                    }
                })
            }

            override fun onFailure(result: Any?) {
                result?.let {
                    // A null result shows nothing; otherwise the parsed message is toasted unless
                    // it contains the phrase checked below.
                    val msg = XddPayToolNew.getInstance().parseMsg(it.toString())
                    if (!msg.contains("商户编码不能为空")) {
                        showToast(msg)
                    }
                }
            }
        })
    }
}
