/*
 * Runs the collection or refund screen for one wholesale order. It reads the sheet number,
 * customer and order kind from the launching intent, asks the presenter for the amount due and
 * lists the payment methods the user can pick. A tap on a method is checked against the remaining
 * amount (payAmount minus the rounding-off in decimal). It then goes to a money dialog, the member
 * card or other-pay screen, or straight to scan-pay, and each path ends in a call on
 * WholeSalePaymentManager. The manager's callback reports success, failure or a scan-pay
 * exception. Success hands the member card info back to the caller and closes the screen, while an
 * exception opens dialogs that either re-query the order or let the user record it by hand.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.AppHelper
import app.util.CommonUtils
import helper.ToStringBuilderHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivitySaleSaleCollectionBinding
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.module.business.payment.Payment
import com.garsavel.merchantassistant.module.business.payment.WholeSalePaymentManager
import com.garsavel.merchantassistant.module.business.payment.XddPayBean
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean
import com.garsavel.merchantassistant.net.response.PayAmountRespBean
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.ShowMoneyDialog
import com.garsavel.merchantassistant.ui.dialog.SingleEntryToXddDialog
import com.garsavel.merchantassistant.ui.dialog.XddPayExceptionDialog
import com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract
import com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel
import com.garsavel.merchantassistant.ui.mvp.presenter.ClientManagePresenter
import com.garsavel.merchantassistant.ui.mvp.presenter.SaleSaleCollectionPresenter
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleActivity
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.XddPayToolNew
import com.jalsafen.pay.service.XddCallback
import io.reactivex.exceptions.UserSession
import logging.AppLog
import java.io.Serializable
import java.util.AbstractMap
import java.util.ArrayList
import kotlin.math.abs

/**
 * Implements the contract's view callbacks getPayAmountBack and getOtherPayWayBack, which answer
 * the presenter requests made in initData.
 */
class  SaleSaleCollectionActivity  : Hilt_SaleSaleCollectionActivity<SaleSaleCollectionPresenter>() ,
    SaleSaleCollectionContract.View
{
    // Sheet number from the intent, sent with every payment call and in the manual confirmation
    // request.
    private var SheetNo:String?=""
    // Set once in initData to the current time in milliseconds and passed to every payment call
    // made from this screen.
    private var AppNo:String=""
    // Scan-pay order number: a fresh millisecond timestamp for a payment, or xddOriginalNo for a
    // refund; set on click before scan-pay starts.
    private var xddOrderNo:String?=null
    // Scan-pay number of the original sale from the amount response; without it scan-pay refunds
    // are refused, and the method is removed for RI orders.
    private var xddOriginalNo:String?=null
    // Carries the same sign as payAmount after handleDecimalInput, so payAmount minus decimal is
    // the amount still to settle.
    private var decimal=0.0 //账单零头

    // Order amount from the server; negative means money goes back to the customer, and RI orders
    // show it as an absolute value.
    private var payAmount=0.0
    // True only for SS orders; then cash and bank-card payments take the amount typed in the
    // dialog instead of the computed rest.
    private var canInput=false //是否可以修改支付金额
    // Cleared by paySucceed, payFailed and a failed scan-pay init.
    private var goPaying=false //正在支付,还没返回结果
    // Set when the member card screen returns a card, and put into the result intent on success.
    private var vipInfoResp: VipInfoResp?=null  //会员卡信息

    // Key selects the payment path (0 scan-pay, 1 cash, 2 member card, 3 bank card, 4 other) and
    // value is the label; 2 and 3 are added unless isYunFan, 4 only when other pay ways arrive.
    private val payMethods: MutableList<Map.Entry<Int,String>> =ArrayList()

    // Reused for the amount query, filled with sheet number and operator in initData.
    private val orderDetaiReq=OrderDetaiReq()

    // Other pay ways from the presenter, handed to OtherPayActivity under the list extra.
    private val otherPayBeans:MutableList<GetPaymentListsPayBean> =ArrayList()
    // Set from the OrderKind extra; the values this class checks are SO, RI and SS.
    private var orderKind:String=""  //单据 (类型)

    private lateinit var binding: ActivitySaleSaleCollectionBinding

    private lateinit var adapter: PayCollectionAdapter

    // Customer whose custId matches the intent's custId; null until a matching client list
    // arrives, and settlement refuses to open while null.
    private var clientData: ClientInfo?=null

    private lateinit var wholeSalePaymentManager:WholeSalePaymentManager

    // Reassigned by both handleShowMoney and ShowDialog, so it holds whichever dialog was opened
    // last.
    private lateinit var showMoneyDialog:ShowMoneyDialog

    private fun initAdapter()
    {
        // The adapter wraps the shared payMethods list, so later adds and removes on that list
        // appear after notifyDataSetChanged.
        adapter= PayCollectionAdapter(payMethods)
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            handlePayItemClick(quickAdapter, view, position)
        }
        binding.rvList.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.rvList.adapter=adapter

    }

    private fun initWholeSalePaymentManager()
    {
        // These callbacks end a payment: success and failure clear goPaying, and a scan-pay
        // exception opens the confirm dialog.
        wholeSalePaymentManager= WholeSalePaymentManager(this,object : WholeSalePaymentManager.CallBack
        {
            override fun paySucceed(
                manager: WholeSalePaymentManager?,
                money: Double
            ) {
                goPaying=false
                // A positive rest means a collection, otherwise a refund; payAmount -80 with
                // decimal 0 gives -80 and the refund message.
                val payRest =  CommonUtils.subtract2(payAmount,decimal)
                showToast(if (payRest > 0) "付款成功!" else "退款成功!")
                // The launching intent is reused as the result and carries vipInfoResp, null
                // unless a member card was used, back to the caller.
                val data=intent
                data.putExtra(PAYED_VIP_INFO,vipInfoResp)
                setResult(-123, data)
                // Sent before finish, so any receiver registered for fresh_broadcast hears of the
                // completed payment.
                sendBroadcast(Intent("fresh_broadcast"))
                finish()
            }

            override fun payFailed(manager: WholeSalePaymentManager?, payType: String?) {
                goPaying=false
                showToast(payType)
            }

            override fun paying(
                manager: WholeSalePaymentManager?,
                payment: Payment<*, *>?,
                money: Double
            ) {

            }

            override fun xddPayFailed(excepType: String?, msg: String?) {
             showXddPayExceptionDialog(excepType,msg)
            }

        })
        // Added as a lifecycle observer so the manager receives this activity's lifecycle events.
        lifecycle.addObserver(wholeSalePaymentManager)
    }

    // position is the dialog index from ShowDialog (0 scan-pay, 1 cash, 2 bank card), not the
    // payMethods key; bank card key 3 arrives here as 2.
    private fun handlePayDialogResult(
        position: Int,
        payStr: String?
    ) {
        // Set before the payment starts. paySucceed or a failure clears it, and until then
        // handlePayItemClick answers item clicks with the "finish last payment" toast.
        goPaying = true //防止快速点击 重复调用
        when (position) {
            0//享钱支付
            -> xddPay(CommonUtils.subtract2(payAmount, decimal), decimal, AppNo, SheetNo, xddOrderNo)

            1//显示现金支付
            -> if (canInput) {
                wholeSalePaymentManager.cashPayment(
                    CommonUtils.parseDoubleSafe(payStr),
                    decimal,
                    SheetNo,
                    AppNo
                )
            } else {
                wholeSalePaymentManager.cashPayment(
                    CommonUtils.subtract2(payAmount, decimal),
                    decimal,
                    SheetNo,
                    AppNo
                )
            }

            2//银行卡 支付
            -> if (canInput) {
                wholeSalePaymentManager.bankCarPayment(
                    CommonUtils.parseDoubleSafe(payStr),
                    decimal,
                    SheetNo,
                    AppNo
                )
            } else {
                wholeSalePaymentManager.bankCarPayment(
                    CommonUtils.subtract2(payAmount, decimal),
                    decimal,
                    SheetNo,
                    AppNo
                )
            }
            else -> {}
        }
    }

    // payAmount is the signed rest captured when the member card item was clicked. Nothing happens
    // when no intent or no VipInfoResp under result comes back.
    private fun handleVipPayResult(
        payAmount: Double,
        disAmount:Int,
        resultCode:Int,
        data: Intent?
    ) {
        if (data != null) {
            val vipInfo = data.getSerializableExtra("result") as VipInfoResp?
            if (vipInfo != null) {
                vipInfoResp=vipInfo
                AppLog.log("会员卡支付收到事件 infoEvent")
                // Card number and balance come from the returned card.
                wholeSalePaymentManager.vipPayment(
                    payAmount,
                    decimal,
                    AppNo,
                    SheetNo,
                    vipInfo.cardNo,
                    vipInfo.cardAmt
                )
            }
        }
    }

    // Works like handleVipPayResult: the returned bean supplies the pay way, and the amount is the
    // signed rest from the click, although OtherPayActivity was shown its absolute value.
    private fun handleOtherPayResult(
        payAmount: Double,
        disAmount:Int,
        resultCode:Int,
        data: Intent?
    ) {
        if (data != null) {
            val bean =
                data.getSerializableExtra("result") as GetPaymentListsPayBean?
            if (bean != null) {
                wholeSalePaymentManager.otherPayment(
                    payAmount,
                    decimal,
                    SheetNo,
                    AppNo,
                    bean.payWay
                )
            }
        }
    }

    // Taps within 1000 ms are dropped. Branch order matters: an unfinished payment wins, then RI
    // orders with nothing to refund, then any rest this ERP version may settle.
    private fun handlePayItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        if (!ButtonUtils.isFastDoubleClick(1000)) {
            // Example: payAmount 100.37 and decimal 0.37 give 100.00, a collection; payAmount
            // -50.25 and decimal -0.25 give -50.00, a refund.
            val payRest = CommonUtils.subtract2(payAmount, decimal)
            when {
                goPaying -> {
                    showToast("请先完成上次付款!")
                }
                // For RI orders only a negative rest can be refunded.
                orderKind.equals("RI") && payRest >= 0 -> {
                    showToast("本单没有可退款金额!")
                }
                // A positive rest is always payable; a negative one, a refund, only on the
                // versions checked here.
                payRest > 0 || ((ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing()) && abs(
                    payRest
                ) > 0) -> {
                    // Dispatch uses the entry's key rather than the position, because entries are
                    // added and removed and positions shift.
                    when (payMethods[position].key) {
                        0
                        -> {
                            // A payment gets a new timestamp order number; a refund must reuse the
                            // original scan-pay number or stops here with a toast.
                            xddOrderNo = if (payRest > 0) {
                                System.currentTimeMillis().toString() + ""
                            } else {
                                if (CommonUtils.isNotBlank(xddOriginalNo)) {
                                    xddOriginalNo
                                } else {
                                    showToast("本单不支持享钱退款")
                                    return
                                }
                            }
                            if (payRest > 0) {
                                xddPay(
                                    payRest,
                                    decimal,
                                    AppNo,
                                    SheetNo,
                                    xddOrderNo
                                )
                            } else {
                                // Refunds pass through the money dialog first and return to xddPay
                                // via handlePayDialogResult.
                                ShowDialog(0)
                            }
                        }

                        1
                        ->
                            ShowDialog(1)

                        2
                        ->{
                            // Opens the member card screen in pay mode; its result goes to
                            // handleVipPayResult with the rest captured here.
                            val intent = Intent(activity, QueryVipActivity::class.java)
                            intent.putExtra("isPay", true)
                            this.startActivityForResult(
                                intent, 100
                            ) { requestCode, resultCode, data ->
                                handleVipPayResult(payRest, requestCode, resultCode, data)
                            }
                        }
                        3
                        ->
                            ShowDialog(2)

                        4
                        -> {
                            // The amount is shown as an absolute value and locked, while the
                            // signed rest is kept for the payment call.
                            val intent = Intent(activity, OtherPayActivity::class.java)
                            intent.putExtra("list", otherPayBeans as Serializable )
                            intent.putExtra("amtCanEdit",false)
                            intent.putExtra("amt",abs(payRest))
                            this.startActivityForResult(
                                intent, 111
                            ) { requestCode, resultCode, data ->
                                handleOtherPayResult(payRest, requestCode, resultCode, data)
                            }
                        }
                        else -> {}
                    }
                }
                else -> {
                    // The message depends on the ERP version.
                    showToast(if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isYunFan()) "本单没有欠款!" else "本单没有可支付/退款金额!")
                }
            }
        }
    }

    // 按客户编号找到当前单据对应的客户
    private fun matchClient(
        custId: String?,
        clientList: List<ClientInfo>
    ) {
        // The first entry whose trimmed custId equals the trimmed argument wins; a null custId or
        // no match leaves clientData unchanged.
        if (!clientList.isEmpty()){
            for (i in clientList.indices){
                val info=clientList[i]
                if (custId != null && custId.trim().equals(info.custId.trim())){
                    clientData=info
                    break
                }
            }
        }
    }

    // Sends the same fresh_broadcast as a successful payment, so receivers hear it even when the
    // user leaves without paying.
    private fun handleBackClick(it: View) {
        if (ButtonUtils.isFastDoubleClick(1000)) return
        onBackPressed()
        sendBroadcast(Intent("fresh_broadcast"))
        finish()
    }

    // Callback of the rounding dialog. decimal takes payAmount's sign, so the total moves toward
    // zero either way: payAmount -50.25 with input 0.25 gives decimal -0.25 and -50.00, shown as
    // 50.00 for RI.
    private fun handleDecimalInput(
        decimalStr: String?
    ) {
        binding.tvDecimal.text = decimalStr
        decimal =
            CommonUtils.parseDoubleSafe(decimalStr)

        if (payAmount < 0) decimal = -decimal

        val ss = CommonUtils.roundDouble(payAmount - decimal, 2)
        binding.tvPrice.text =
            CommonUtils.formatFourDecimals(if (orderKind.equals("RI")) abs(ss) else ss)
    }

    // Opens the rounding-off dialog, allowed only for SO and RI orders, and for refunds never on
    // YunFan.
    private fun handleShowMoney(
        it: View
    ) {

        if (ButtonUtils.isFastDoubleClick(1000)) return

        if ((orderKind.equals("RI") || payAmount < 0) && ErpVersionType.isYunFan()) {
            showToastWithVibrator("退款订单不能抹零！")
            return
        }

        if (!orderKind.equals("SO") && !orderKind.equals("RI")) {
            showToastWithVibrator("订单不能抹零！")
            return
        }

        val payToUnit = abs(payAmount).toString() + ""
        // Before any rounding, the suggestion is the fractional part of the total, e.g. 100.37 -
        // 100 = 0.37 formatted to two places; otherwise it is the current decimal as a positive
        // number.
        var shouldShow =//抹分
            if (decimal == 0.0) CommonUtils.formatDecimal(
                abs(payAmount) - abs(payAmount).toInt(),
                2
            ) else abs(
                decimal
            ).toString() + ""
        showMoneyDialog= ShowMoneyDialog(
            this,
            payToUnit ,
            shouldShow,
            true,
            false
        )
        showMoneyDialog.setCallBack { decimalStr -> handleDecimalInput(decimalStr) }
        showMoneyDialog.show()
    }


    // Opens settlement for the customer matched from the client list loaded in initData.
    private fun handleSettleClick(
        it:View
    )
    {
        if (clientData!=null){
            val intent = Intent(this, ClientSettleActivity::class.java)
            intent.putExtra("client_info_detail", clientData)
            startActivity(intent)
        }else{
            showToastWithVibrator("返回客户信息异常")
        }
    }

    // Passes the manually entered scan-pay record to onXddExceptionEvent.
    private fun handleXddEvent(infoEvent: XddPayBean) {
        onXddExceptionEvent(infoEvent)
    }

    // tv_cancel re-queries the scan-pay order for excepType and tv_ok opens manual entry with msg;
    // both dismiss dialogCancel, which is the dialog that was shown.
    private fun handleXddExceptionAction(
        excepType: String?,
        dialogCancel: XddPayExceptionDialog,
        dialogOk: XddPayExceptionDialog,
        view: View,
        msg: String?
    ) {
        if (view.id == R.id.tv_cancel) {
            wholeSalePaymentManager!!.searchXddOrder(excepType)
            dialogCancel.dismiss()
            AppLog.log("【重新查询】")
        } else if (view.id == R.id.tv_ok) {
            showSingleEntryToXddDialog(msg)
            dialogCancel.dismiss()
            AppLog.log("【确认支付成功，进入订单录入】")
        }
    }

    private fun onClick(){

        binding.run {
            top.ivBack.setOnClickListener { handleBackClick(it) }

            val showMoneyClickListener = View.OnClickListener { handleShowMoney(it) }
            tvV3.setOnClickListener(showMoneyClickListener)

            tvDecimal.setOnClickListener(showMoneyClickListener)

            tvSettleMoreMoney.setOnClickListener { handleSettleClick(it) }
        }

    }

    // Records a scan-pay the user confirmed by hand, using this screen's sheet, app and order
    // numbers plus the trade number entered in the dialog.
    private fun onXddExceptionEvent(bean: XddPayBean) {
        AppLog.log("【人工确认】,支付方式：" + bean.payName + "，订单号：" + xddOrderNo + "，享钱订单号：" + bean.trade_no + "，金额：" + (payAmount - decimal))
        val payResult = WholeSalePosPayssReq()
        payResult.sheetNo = SheetNo
        payResult.payWay = "A"
        // Example: payAmount 100.37 and decimal 0.37 send payAmount from 100.00 via doubleToString
        // and disAmount 0.37 formatted to four places.
        payResult.payAmount = FilterBean.doubleToString(payAmount - decimal)
        payResult.disAmount = CommonUtils.formatDecimal(decimal, 4)
        payResult.operId = UserSession.getOperId()
        payResult.branchNo = AppHelper.getShopCode()
        payResult.appNo = AppNo
        payResult.xqOrderNo = xddOrderNo
        payResult.xqOrderType = "0"
        payResult.xddNo = bean.trade_no
        // The first pay name substring that matches sets the pay way code; a name that matches
        // none keeps A.
        if (bean.payName.contains("支付宝")) payResult.payWay = "X1" else if (bean.payName.contains(
                "微信"
            )
        ) payResult.payWay = "X2" else if (bean.payName.contains("数字人民币")) payResult.payWay =
            "XV" else if (bean.payName.contains(
                "大众闪惠"
            )
        ) payResult.payWay = "X3" else if (bean.payName.contains("京东支付")) payResult.payWay =
            "X4" else if (bean.payName.contains(
                "百度糯米"
            )
        ) payResult.payWay = "X8" else if (bean.payName.contains("QQ钱包")) payResult.payWay =
            "X9" else if (bean.payName.contains(
                "翼支付"
            )
        ) payResult.payWay = "XA" else if (bean.payName.contains("盒子支付")) payResult.payWay =
            "XB" else if (bean.payName.contains("银联")) payResult.payWay = "XO"

        wholeSalePaymentManager.updateOrder(payResult)
    }

    private fun showSingleEntryToXddDialog(msg: String?) {
        // Skipped once finishing or destroyed, so no dialog is attached to a closing window.
        if (isFinishing || isDestroyed) {
            AppLog.log("SaleSaleCollectionActivity --- showSingleEntryToXddDialog -->  Activity已销毁，跳过显示录入对话框")
            return
        }
        val singleEntryToXddDialog =
            SingleEntryToXddDialog(this, msg) { infoEvent -> handleXddEvent(infoEvent) }
        singleEntryToXddDialog.show()
    }

    /**
     * 显示享钱支付异常的选择是否修改订单对话框
     *
     * @param excepType 异常类型
     * @param msg 提示信息
     */
    private fun showXddPayExceptionDialog(
        excepType: String?,
        msg: String?
    ) {
        // 首先检查Activity状态
        if (isFinishing || isDestroyed) {
            AppLog.log("SaleSaleCollectionActivity --- showXddPayExceptionDialog --> Activity已销毁，跳过显示异常对话框")
            return
        }
        // excepType goes to the dialog and again to the re-query when the user picks tv_cancel.
        val payExceptionDialog = XddPayExceptionDialog(this, excepType)
        payExceptionDialog.setMsg(msg)
        payExceptionDialog.setClickListener { clickedDialog, view, clickMsg ->
            handleXddExceptionAction(
                excepType,
                payExceptionDialog,
                clickedDialog,
                view,
                clickMsg
            )
        }
        payExceptionDialog.show()
    }

    /**
     * 享钱扫码支付
     */
    private fun xddPay(
        payAmt: Double,
        disAmount: Double,
        appNo: String?,
        sheetNo: String?,
        xddOrderNo: String?
    ) {
        // The scan-pay tool is initialised on every call, and only its success starts the
        // manager's scan-pay with the amounts passed in here.
        XddPayToolNew.shop_init(object : XddCallback {
            override fun onFailure(`object`: Any?) {
                // Failures clear goPaying; an error containing the empty-merchant-code text
                // produces no toast.
                goPaying=false
                if (`object` != null) {
                    val err = XddPayToolNew.getInstance().parseMsg(`object`.toString())
                    if (err.contains("商户编码不能为空")) return
                    showToast(err)
                }
            }

            override fun onSuccess(`object`: Any?) {
                wholeSalePaymentManager!!.xddPayment(
                    payAmt,
                    disAmount,
                    appNo,
                    sheetNo,
                    xddOrderNo
                )
            }
        })
    }

    // The label comes from the entry's value and the icon from its key, so list order does not
    // change which icon a method gets.
    inner class PayCollectionAdapter( payMethods:MutableList<Map.Entry<Int,String>>) : BaseQuickAdapter<Map.Entry<Int,String>,BaseViewHolder>(
        R.layout.pay_collection,payMethods){
        public override fun convert(holder: BaseViewHolder, payMethod: Map.Entry<Int, String>) {

            holder.setText(R.id.tv_pay_name, payMethod.value)
            when (payMethod.key) {
                0//享钱支付
                -> holder.setImageResource(R.id.iv_v1,  R.mipmap.ic_payment_xdd)
                1//显示现金支付
                -> holder.setImageResource(R.id.iv_v1, R.mipmap.ic_payment_rmb)
                2//会员卡支付
                -> holder.setImageResource(R.id.iv_v1, R.mipmap.ic_payment_vip)
                3//银行卡支付
                -> holder.setImageResource(R.id.iv_v1, R.mipmap.bankcard)
                4//其他支付
                -> holder.setImageResource(R.id.iv_v1, R.mipmap.other_pay)
            }
        }


    }

    // disAmount is the dialog index handed on to handlePayDialogResult, not an amount. For RI both
    // figures are shown positive: rest -50.00 and decimal -0.25 become 50.0 and 0.25.
    fun ShowDialog(
        disAmount:Int
    ) {
        var payableRest = CommonUtils.subtract2(payAmount, decimal)
        var numericalRest = decimal
        if (orderKind.equals("RI") ) {
            payableRest = abs(payableRest)
            numericalRest = abs(numericalRest)
        }

        showMoneyDialog = ShowMoneyDialog(
            this,
            payableRest.toString() + "",
            numericalRest.toString() + "",
            canInput,
            true
        )
        showMoneyDialog.setCallBack { payStr -> handlePayDialogResult(disAmount, payStr) }
        showMoneyDialog.show()
    }

    override fun getOtherPayWayBack(payBeans: MutableList<GetPaymentListsPayBean>?) {
        // Adds the other-pay entry only when the list is non-empty; its key 4 sends clicks to
        // OtherPayActivity.
        if (payBeans!=null  && payBeans.size>0) {
            otherPayBeans.addAll(payBeans)
            payMethods.add(AbstractMap.SimpleEntry<Int,String>(4,"其他支付"))
            adapter.notifyDataSetChanged()
        }
    }

    override fun getPayAmountBack(data: PayAmountRespBean) {
        payAmount=data.payAmount
        // An SS order with a zero amount closes the screen at once, because the deposit was
        // already taken.
        if (orderKind.equals("SS") && payAmount==0.0){
            showToastWithVibrator("该订单已收取订金，不能二次收订金")
            finish()
            return
        }
            xddOriginalNo=data.xddNo

            // RI orders without an original scan-pay number cannot refund through scan-pay, so
            // that entry is dropped while it is still first.
            if (orderKind.equals("RI") && CommonUtils.isNullOrBlank(xddOriginalNo) &&
                payMethods[0].key==0) { //不能享钱退款
            payMethods.removeAt(0)
            adapter.notifyDataSetChanged()
        }


        binding.tvPrice.text=
                        CommonUtils.formatFourDecimals(if (orderKind.equals("RI")) abs(payAmount) else payAmount)
        binding.tvArrears.text=
                        CommonUtils.formatFourDecimals(data.oweAmount)
        // Any server message is shown in a prompt without a cancel button.
        if (CommonUtils.isNotBlank(data.message)){
            PromptDialog(this,data.message)
                .hideCancel()
                .show()
        }

    }

    override fun initData() {
        // Order matters: the binding must exist before the adapter and listeners, the first two
        // pay methods come before initAdapter, and the manager is set up before any payment can
        // start.
        binding = ActivitySaleSaleCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppNo=(System.currentTimeMillis()).toString()+""
        SheetNo=intent.getStringExtra("SheetNo")

       val customer= intent.getStringExtra("customer")
       val custId= intent.getStringExtra("custId")
       val credit= intent.getStringExtra("intent_credit")
        // OrderKind must be present; a missing extra throws here.
        orderKind= intent.getStringExtra("OrderKind")!!


        binding.top.tvTitle.text=if (orderKind.equals("RI")) "退款" else "收款"
        binding.tvClient.text=customer
        if (orderKind.equals("RI")) binding.tvV2.text="本单应退"
        binding.tvCredit.text="￥${credit ?: "0.00"}"
        // Only SS orders let the amount be edited in the money dialog.
        if (orderKind.equals("SS")) canInput=true
        // Settlement is hidden without the insert grant.
        if (!ClientInfoViewModel.isInsertGrant()) binding.tvSettleMoreMoney.visibility=View.GONE

        payMethods.add(AbstractMap.SimpleEntry<Int,String>(0,"享钱支付"))
        payMethods.add(AbstractMap.SimpleEntry<Int,String>(1,"现金支付"))
        initAdapter()
        initWholeSalePaymentManager()


        orderDetaiReq.SheetNo=SheetNo
        orderDetaiReq.OperId= UserSession.getOperId()
        // The amount request goes out before the member and bank card entries are added;
        // getPayAmountBack checks that the first entry is still scan-pay before removing it.
        mPresenter.getPayAmount(orderDetaiReq)

        if (!ErpVersionType.isYunFan()) {
            payMethods.add(AbstractMap.SimpleEntry<Int,String>(2,"会员卡支付"))
            payMethods.add(AbstractMap.SimpleEntry<Int,String>(3,"银行卡支付"))

            mPresenter.getOtherPayWay()
        }
        onClick()


        val clientManager=
            ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            ).get(ClientManagePresenter::class.java)
        clientManager.loadClients()
        // Each emitted client list is scanned for this order's customer.
        clientManager._totalClientInfo.observe(this){
            matchClient(custId,it)

        }

    }

    companion object{

        /**
         * Key under which paySucceed returns the VipInfoResp in the result intent.
         */
        const val PAYED_VIP_INFO="vipInfo"
        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            sheetNo: String?,
            customer: String?,
            custId:String?,
            intentCredit: String?,
            orderKind: String?)
        {
            val intent=ToStringBuilderHelper.createIntent(activity,SaleSaleCollectionActivity::class.java,"SheetNo",sheetNo)
            intent.putExtra("customer",customer)
            intent.putExtra("custId",custId)
            intent.putExtra("intent_credit",intentCredit)
            intent.putExtra("OrderKind",orderKind)
            activity.startActivityForResult(intent,
                123
            )
        }

    }

}
