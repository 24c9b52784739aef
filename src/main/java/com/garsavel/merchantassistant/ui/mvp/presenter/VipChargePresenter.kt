/*
 * Runs the member top-up screen: it loads recharge packages into LiveData from the classic backend
 * or the Youshu service, keeps the selected package and the member, and after payment submits the
 * recharge, leaves the screen and prints a receipt. The loaders put server packages in
 * _vipReChargePackerList, usually followed by a zero-amount custom entry, and preselect the first
 * item, which request builders, the dialog and receipts read later. paySuccess picks the path: a
 * cent-based Youshu check and recharge in a coroutine, or a classic order request, sent alone
 * offline or merged with a detail fetch online.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import app.defaults.AppHelper
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.bean.VipRechargePackerOrderReqBean
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.request.BatchRechargeRequest
import com.garsavel.merchantassistant.net.request.CheckBatchRechargeRequest
import com.garsavel.merchantassistant.net.request.CheckRechargeReqBean
import com.garsavel.merchantassistant.net.request.RechargePackageDetails
import com.garsavel.merchantassistant.net.request.VipRechargePackageBean
import com.garsavel.merchantassistant.net.request.YSQueryRechargeRuleReq
import com.garsavel.merchantassistant.net.request.YSVipRechargePackageBean
import com.garsavel.merchantassistant.net.request.YsRechargeReqBean
import com.garsavel.merchantassistant.net.response.RechargePackerResBean
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.net.response.YSBatchRechargeResponse
import com.garsavel.merchantassistant.net.response.YSRechargeResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.HintMsgDialog
import com.garsavel.merchantassistant.ui.mvp.model.VipChargeModel
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RechargeSuccesActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.config.SettingsHolder
import app.config.AppSettings
import dispatch.DispatcherFactory
import ext.CommonExt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import java.util.Date

/**
 * Presenter bound to VipChargeActivity and VipChargeModel; mModel and mRootView come from
 * BasePresenter. Rx results are bound to the activity's lifecycle through CommonExt.bindLifecycle,
 * and the Youshu recharges run inside launch.
 */
class VipChargePresenter(view: VipChargeActivity, model: VipChargeModel) : BasePresenter<VipChargeModel, VipChargeActivity>(model, view) {

    // 会员当前信息
    var currentVipInfo = MutableLiveData<VipInfoResp>()
    // 是否是销售画面的代金卷充值
    var isSalePay = MutableLiveData<Boolean>()

    // 套餐金额列表
    private val _vipReChargePackerList = MutableLiveData<List<RechargePackageDetails>>()
    // 当前选择的充值套餐
    private val _vipReChargePackerDetails = MutableLiveData<RechargePackageDetails>()

    /**
     * Read-only views of the two private holders, so only this presenter writes them.
     */
    var vipReChargePackerList: LiveData<List<RechargePackageDetails>> = _vipReChargePackerList
    var vipReChargePackerDetails: LiveData<RechargePackageDetails> = _vipReChargePackerDetails

    /**
     * Receipt data and package details for the print, filled by whichever callback finishes.
     * hasPrinted stops the online merge path from printing twice across onNext and onComplete.
     */
    private var paySuccessBean: RechargePackerResBean? = null
    private var packageDetailBean: RechargePackageDetails? = null
    private var hasPrinted: Boolean = false

    /**
     * Subscription of the latest package query, assigned in doOnSubscribe. getVipReChargePacker
     * and getYSRechargeList share it, so starting either one cancels a pending query from the
     * other.
     */
    var rechargeDispose: Disposable? = null

    /**
     *  查询充值套餐
     */
    fun getVipReChargePacker() {
        // Cancel a query still running so its response cannot overwrite the list after this newer
        // one.
        if (rechargeDispose != null && !rechargeDispose!!.isDisposed) {
            rechargeDispose!!.dispose()
        }

        // With no member the card type is an empty string. A member whose cardType is null makes
        // the !! below throw.
        val cardType = if (currentVipInfo.value != null) currentVipInfo.value!!.cardType else ""

        val observable = mModel
                .getVipRechargePackage(cardType!!)
                .doOnSubscribe { rechargeDispose = it }
        CommonExt.bindLifecycle(observable, mRootView.activity as LifecycleOwner)
                .subscribe(ProgressSubscriber<VipRechargePackageBean>(mRootView.activity, object : AbstractOnNextListener<VipRechargePackageBean>() {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // On failure the list falls back to just the custom entry, or to an empty
                        // list when only recharges by scheme are allowed. The selection is left
                        // unchanged.
                        val dataList = arrayListOf<RechargePackageDetails>()
                        if (!SysSettingHelper.isVipDepositAllowByRechargeScheme) {
                            dataList.add(createCustomRecharge())
                        }
                        _vipReChargePackerList.value = dataList
                    }

                    override fun onNext(response: VipRechargePackageBean) {
                        // A non-empty result gets the custom entry appended last, and its first
                        // server package is preselected. An empty result leaves only the custom
                        // entry, and no selection is made here.
                        if (response.DATA_1.isNotEmpty()) {
                            response.DATA_1.add(createCustomRecharge())
                            _vipReChargePackerDetails.value = response.DATA_1[0]
                        } else {
                            response.DATA_1 = arrayListOf()
                            response.DATA_1.add(createCustomRecharge())
                        }
                        // When only scheme recharges are allowed the custom entry is dropped, so
                        // an empty server result yields an empty list. The preselected first item
                        // is a server package, so it survives the filter.
                        if (SysSettingHelper.isVipDepositAllowByRechargeScheme) {
                            _vipReChargePackerList.value = response.DATA_1.filter { item -> !item.isCustomize }
                        } else {
                            _vipReChargePackerList.value = response.DATA_1
                        }
                    }
                }))
    }

    private fun createCustomRecharge() = RechargePackageDetails(
            CzNo = "",
            CzAmount = 0.0,
            ZsAmount = 0.0,
            CzMemo = "",
            ZsJiFen = "0.0",
            ZsLiQuan = "",
            ZsItem = "",
            isCustomize = true
    )

    /**
     * 查询充值套餐
     */
    fun getVipCzSuit() {
        // Queries packages by the member's userId and cardSource, sending empty strings when the
        // member or either field is missing.
        val vipCzSuit = mModel.getVipCzSuit(currentVipInfo.value?.userId ?: "", currentVipInfo.value?.cardSource ?: "")
        CommonExt.bindLifecycle(vipCzSuit, mRootView.activity as LifecycleOwner)
            .subscribe(ProgressSubscriber<List<RechargePackageDetails>>(mRootView.activity, object : AbstractOnNextListener<List<RechargePackageDetails>>() {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Unlike getVipReChargePacker, the failure fallback here always contains the
                    // custom entry, and no setting filters it.
                    val dataList = arrayListOf<RechargePackageDetails>()
                    dataList.add(createCustomRecharge())
                    _vipReChargePackerList.value = dataList
                }

                override fun onNext(response: List<RechargePackageDetails>) {
                    val result = arrayListOf<RechargePackageDetails>()

                    // Server packages are copied into a new list. A non-empty result then gains
                    // the custom entry at the end and the first package is preselected, e.g. two
                    // packages give three items with the first one selected.
                    if (response.isNotEmpty()) {
                        result.addAll(response)
                        result.add(createCustomRecharge())
                        _vipReChargePackerDetails.value = result[0]
                    } else {
                        result.add(createCustomRecharge())
                    }
                    _vipReChargePackerList.value = result
                }
            }))
    }

    /**
     *  查询充值套餐
     */
    fun getVipReChargePackerDetails_2() {
        // Without a selection there is nothing to show.
        if (vipReChargePackerDetails.value == null)
            return

        // The custom entry has an empty CzNo, and offline or YunFan setups skip the detail
        // request. In these cases the dialog shows the selection as it is.
        if (TextUtils.isEmpty(vipReChargePackerDetails.value?.CzNo) || DispatcherFactory.isOfflineMode() || ErpVersionType.isYunFan()) {
            showRechargePackerDetails()
            return
        }

        val packageDetails = mModel.getVipRechargePackageDetails(vipReChargePackerDetails.value!!.CzNo)
        CommonExt.bindLifecycle(packageDetails, mRootView.activity as LifecycleOwner)
            .subscribe(ProgressSubscriber<VipRechargePackageBean>(mRootView.activity, object : AbstractOnNextListener<VipRechargePackageBean>() {
                override fun onNext(response: VipRechargePackageBean) {
                    // The detail response replaces the selection, but CzMemo and CzNo are copied
                    // over from the current selection first. Only DATA_1[0] is read, so the
                    // response must hold at least one item.
                    response.DATA_1[0].CzMemo = _vipReChargePackerDetails.value!!.CzMemo
                    response.DATA_1[0].CzNo = _vipReChargePackerDetails.value!!.CzNo
                    _vipReChargePackerDetails.value = response.DATA_1[0]

                    // The dialog is built after the selection was replaced, so it shows the
                    // detailed values.
                    showRechargePackerDetails()
                }
            }))
    }

    /**
     * 重置充值套餐列表
     */
    fun resetVipReChargePackerData() {
        // Empties the list and sets a fresh custom entry as the selection, so request builders
        // still find non-null amounts (both 0.0).
        _vipReChargePackerList.value = arrayListOf()
        _vipReChargePackerDetails.value = createCustomRecharge()
    }

    /**
     * 选择充值套餐
     */
    fun selectRechargePacker(bean: RechargePackageDetails) {
        // Sets the selection directly. No detail request is made until
        // getVipReChargePackerDetails_2 is called.
        _vipReChargePackerDetails.value = bean
    }

    /**
     * 充值成功后的操作,进行套餐信息的获取，以及打印单据
     */
    fun paySuccess(payMents: List<PosPayssDetailBean>) {
        // Reset at the start of every payment so the online path can print once for this recharge.
        hasPrinted = false
        AppLog.d(">>>>VipChargePresenter payMents>>>>>$payMents")
        // An empty payment list does nothing. Otherwise every path uses only the first payment.
        if (payMents.isNotEmpty()) {
            AppLog.d(">>>>VipChargePresenter isErpSupported>>>>>${config.YouShuConfig.isErpSupported()}")
            when {
                // Youshu ERP: shop cards go through the batch recharge API, all other members
                // through the member recharge API.
                config.YouShuConfig.isErpSupported() -> {
                    if (currentVipInfo.value?.isShopCard == true) {
                        batchRechargeByYS(payMents)
                    } else {
                        memberChargeByYS(payMents)
                    }
                }
                else -> {
                    val payBean = payMents[0]
                    // Built before the branch so the offline insert and the online merge send the
                    // same request and pass it on to insertVipRechargePackerReturn.
                    val request = createVipRechargePackerOrderReqBean(payBean)

                    // Offline, only the order insert runs. onNext records the result and the
                    // current selection and leaves the screen, then onComplete prints with them.
                    if (DispatcherFactory.isOfflineMode()) {

                        CommonExt.bindLifecycle(mModel.insertVipRechargePacker(request), mRootView.activity as LifecycleOwner)
                            .subscribe(ProgressSubscriber<RechargePackerResBean>(mRootView.activity, true, object : AbstractOnNextListener<RechargePackerResBean>() {
                                override fun onNext(response: RechargePackerResBean) {
                                    paySuccessBean = response
                                    packageDetailBean = vipReChargePackerDetails.value
                                    insertVipRechargePackerReturn(request, response, payBean.payName)
                                }

                                override fun onComplete() {
                                    PrinterUtils.getInstance().vipRechargePrint(mRootView.activity, paySuccessBean, packageDetailBean)
                                }

                            }))
                        return
                    }

                    // Online, the order insert and the package detail request run concurrently via
                    // merge, so onNext receives a RechargePackerResBean and a
                    // VipRechargePackageBean in either order. The selection must be non-null here.
                    val merged = Observable.merge(
                        mModel.insertVipRechargePacker(request),
                        mModel.getVipRechargePackageDetails(vipReChargePackerDetails.value!!.CzNo)
                    )
                    CommonExt.bindLifecycle(merged, mRootView.activity as LifecycleOwner)
                    .subscribe(ProgressSubscriber<Any>(mRootView.activity, true, object : AbstractOnNextListener<Any>() {
                        override fun onError(e: Throwable?) {
                            AppLog.d(">>>>VipChargePresenter onError>>>>>${e?.message}")
                            super.onError(e)
                        }

                        override fun onNext(response: Any) {
                            // Dispatches on the result type; both kinds update the shared print
                            // state.
                            when (response) {
                                is RechargePackerResBean -> {
                                    // The order result first navigates (or sets the caller result)
                                    // and finishes the screen, then the filled bean is kept for
                                    // the print.
                                    insertVipRechargePackerReturn(request, response, payBean.payName)
                                    paySuccessBean = null
                                    paySuccessBean = response
                                }

                                is VipRechargePackageBean -> {
                                    // Cleared first so only this response's details are kept. It
                                    // stays null when the response has no item.
                                    packageDetailBean = null
                                    if (response.DATA_1.isNotEmpty()) {
                                        packageDetailBean = response.DATA_1[0]
                                    }
                                }
                            }
                            AppLog.d(">>>>VipChargePresenter onNext paySuccessBean>>>>>" + paySuccessBean.toString())
                            AppLog.d(">>>>VipChargePresenter onNext packageDetailBean>>>>>" + packageDetailBean.toString())
                            // Prints as soon as the order result exists. If the detail response
                            // arrives later, the receipt carries whatever packageDetailBean held
                            // at that moment, and hasPrinted blocks a second print.
                            if (paySuccessBean != null && !hasPrinted) {
                                hasPrinted = true
                                PrinterUtils.getInstance().vipRechargePrint(mRootView.activity, paySuccessBean, packageDetailBean)
                            }
                        }

                        override fun onComplete() {
                            AppLog.d(">>>>VipChargePresenter onComplete>>>>>")
                            // A second guard on completion; once onNext has set hasPrinted it does
                            // nothing.
                            if (paySuccessBean != null && !hasPrinted) {
                                hasPrinted = true
                                PrinterUtils.getInstance().vipRechargePrint(mRootView.activity, paySuccessBean, packageDetailBean)
                            }
                        }
                    }))
                }
            }
        }
    }

    /**
     * Builds the classic order request from the payment, the selected package and the member; both
     * the selection and the member must be non-null.
     */
    private fun createVipRechargePackerOrderReqBean(payment: PosPayssDetailBean): VipRechargePackerOrderReqBean {
        val bean = VipRechargePackerOrderReqBean()
        bean.order_no = payment.sheetNo
        bean.pay_amt = payment.payAmt
        bean.pay_way = payment.payWay
        bean.cz_amt = vipReChargePackerDetails.value!!.CzAmount
        bean.zs_amt = vipReChargePackerDetails.value!!.ZsAmount
        // Branch, cash register and operator ids come from app settings and the session. The
        // operator id fills both the cashier and the clerk field.
        bean.branch_no = AppSettings.getSaleOutBranchId()
        bean.cash_no = AppSettings.getCashId()
        bean.cashier_no = io.reactivex.exceptions.UserSession.getOperId()
        bean.cler_no = io.reactivex.exceptions.UserSession.getOperId()
        bean.czsuit_no = vipReChargePackerDetails.value!!.CzNo
        bean.card_no = currentVipInfo.value!!.cardNo
        bean.userId = currentVipInfo.value!!.userId
        // Offline, a missing cardSource is sent as an empty string and a blank tradeNo is replaced
        // by the sheet number. Online, the payment's tradeNo is sent unchanged.
        if (DispatcherFactory.isOfflineMode()) {
            if (currentVipInfo.value != null) {
                if (currentVipInfo.value!!.cardSource == null) {
                    bean.cardSource = ""
                } else {
                    bean.cardSource = currentVipInfo.value!!.cardSource
                }
            } else {
                bean.cardSource = ""
            }
            // 没有交易号时用单号代替
            if (CommonExt.isEmptyText(payment.tradeNo)) {
                bean.tradeNo = payment.sheetNo
            } else {
                bean.tradeNo = payment.tradeNo
            }
        } else {
            bean.tradeNo = payment.tradeNo
        }
        // For these ERP types the expected balance after recharge is sent encrypted: gift plus
        // recharge plus current card amount. For example, 20.0 + (100.0 + 50.0) gives "170.0"
        // before encryption.
        if (ErpVersionType.isWaXiao() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isXiaoWaOrSaas()) {
            val cardAmt = currentVipInfo.value!!.cardAmt
            bean.encryptBalance = CommonExt.encrypt((bean.zs_amt + (bean.cz_amt + cardAmt)).toString())
        }
        // Called after every field is assigned, so it runs on the final values.
        bean.setDataSign()
        return bean
    }

    /**
     * 显示充值套餐信息
     */
    private fun showRechargePackerDetails() {
        // Builds one text block with a blank line between entries. Recharge and gift amounts
        // always appear, and points show as 0 when empty. Coupons and items appear only when
        // present, and first-charge and member-day gifts only when above 0.
        val sbInfo = StringBuffer()
        sbInfo.append("充值金额  ${_vipReChargePackerDetails.value?.getCZAmountStr()}")
        sbInfo.append("\n\n赠送金额  ${_vipReChargePackerDetails.value?.getZsAmountStr()}")
        vipReChargePackerDetails.value?.run {
            if (!TextUtils.isEmpty(ZsJiFen)) {
                sbInfo.append("\n\n赠送积分  $ZsJiFen")
            } else {
                sbInfo.append("\n\n赠送积分  0")
            }
            if (!TextUtils.isEmpty(ZsLiQuan)) {
                sbInfo.append("\n\n赠送礼券  $ZsLiQuan")
            }
            if (!TextUtils.isEmpty(ZsItem)) {
                sbInfo.append("\n\n赠送商品  $ZsItem")
            }
            if (firstGiveMoney > 0) {
                sbInfo.append("\n\n首冲赠送金额  ${PriceNumberHelper.displayPrice(firstGiveMoney)}")//首次充值赠送
            }
            if (memberDayGiveMoney > 0) {
                sbInfo.append("\n\n会员日赠送金额  ${PriceNumberHelper.displayPrice(memberDayGiveMoney)}")//会员日赠送
            }
        }
        val strInfo = SpannableString(sbInfo.toString())
        // One absolute text size is applied across the whole text.
        strInfo.setSpan(AbsoluteSizeSpan(mRootView.activity.resources.getDimensionPixelSize(R.dimen.sp18)), 0, sbInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The dialog cannot be cancelled and offers a single confirm button.
        HintMsgDialog(mRootView.activity).setCancel(false).setPositiveButton("确定").isOneButtom(true).setMsgTvIsCenter(false).setMsg(strInfo).show()
    }

    /**
     * Completes the classic response with request values, the payment name, the current time, and
     * the selection's memo and gift amount, then leaves the screen. data is the same object that
     * is printed afterwards.
     */
    private fun insertVipRechargePackerReturn(request: VipRechargePackerOrderReqBean, data: RechargePackerResBean, payName: String) {
        data.order_no = request.order_no
        data.pay_way = payName
        data.pay_amt = request.pay_amt.toString()
        data.opertdate = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm:ss")
        data.rechargePackerName = vipReChargePackerDetails.value!!.CzMemo
        data.zs_amt = vipReChargePackerDetails.value!!.ZsAmount.toString()

        // isSalePay must hold a value. False opens the success screen with the filled bean. True
        // returns the member, with card amount and points updated from the response, to the caller
        // as RESULT_OK.
        if (!isSalePay.value!!) {
            //普通页面充值的跳转到充值成功的画面
            val intent = Intent(mRootView.activity, RechargeSuccesActivity::class.java)
            intent.putExtra("rechargeInfo", data)
            mRootView.startActivity(intent)
        } else {
            //销售开单的支付(代金等充值)页面的充值,返回的充值数据塞入CurrentVipInfo
            SettingsHolder.isBack2VipMgr = 1
            val intent = Intent()
            currentVipInfo.value!!.setCardAmt(data.card_balance)
            currentVipInfo.value!!.setVipIntegral(data.vip_integral)
            intent.putExtra("result", currentVipInfo.value)
            mRootView.setResult(Activity.RESULT_OK, intent)
        }
        // The screen finishes in both cases, right after the intent or result is handed over.
        mRootView.activity.finish()

        //把会员姓名充值后返回的信息塞入信息中以供打印使用
        if (TextUtils.isEmpty(currentVipInfo.value!!.vipName)) currentVipInfo.value!!.vipName = ""
        // The member is attached only after the success screen or caller result was already given
        // the bean. A null or empty vipName was set to "" just above.
        data.vipInfo = currentVipInfo.value
    }

    /**
     * 充值前的校验，店铺卡与会员卡分别校验
     */
    suspend fun checkYSPrePay(): HttpYSResult<Any> {
        // Shop cards go to the batch check and all others to the member check. Both return the raw
        // result for the caller to inspect.
        if (currentVipInfo.value?.isShopCard == true) {
            return checkYoushuGift()
        }
        return checkYoushuVip()
    }

    private suspend fun checkYoushuVip(): HttpYSResult<Any> {
        return mModel.checkBeforeRecharge(BaseYSRequest.create(createVipRechargeCheckBeanForYS()))
    }

    /**
     * Check before any payment exists. Amounts become cents by multiplying by 100, and toInt drops
     * any fraction, e.g. 50.5 yields 5050. A missing selection sends 0 for both. rechargeType is 1
     * for the custom entry and 0 for a package.
     */
    private fun createVipRechargeCheckBeanForYS(): CheckRechargeReqBean {
        return CheckRechargeReqBean(
            cardCategoryId = currentVipInfo.value?.cardSource,
            clerkCode = io.reactivex.exceptions.UserSession.getOperId(),
            giveMoney = DoubleUtils.mul(vipReChargePackerDetails.value?.ZsAmount ?: 0.0, 100.0).toInt(),
            money = DoubleUtils.mul(vipReChargePackerDetails.value?.CzAmount ?: 0.0, 100.0).toInt(),
            orderId = "1111",
            payMethod = 18,
            rechargeType = if (_vipReChargePackerDetails.value?.isCustomize == true) 1 else 0,
            storeCode = AppSettings.getSaleOutBranchId(),
            thirOrderId = "1111",
            userId = currentVipInfo.value?.userId
        )
    }

    /**
     * Same check as the parameterless builder, but tied to the payment: both order ids are the
     * sheet number, isSelfCash is 0, and the selection must be non-null.
     */
    private fun createVipRechargeCheckBeanForYS(payment: PosPayssDetailBean): CheckRechargeReqBean {
        return CheckRechargeReqBean(
            cardCategoryId = currentVipInfo.value?.cardSource,
            clerkCode = io.reactivex.exceptions.UserSession.getOperId(),
            giveMoney = DoubleUtils.mul(vipReChargePackerDetails.value!!.ZsAmount, 100.0).toInt(),
            isSelfCash = 0,
            money = DoubleUtils.mul(vipReChargePackerDetails.value!!.CzAmount, 100.0).toInt(),
            orderId = payment.sheetNo,
            payMethod = 18,
            rechargeType = if (_vipReChargePackerDetails.value!!.isCustomize) 1 else 0,
            storeCode = AppSettings.getSaleOutBranchId(),
            thirOrderId = payment.sheetNo,
            userId = currentVipInfo.value?.userId
        )
    }

    private suspend fun checkYoushuGift(): HttpYSResult<Any> {
        return mModel.checkBatchRechargeV2(BaseYSRequest.create(createGiftRechargeCheckBeanForYS()))
    }

    /**
     * Gift-card check for the single current card. A missing card number is sent as an empty
     * string, and amounts are in cents as in the member check.
     */
    private fun createGiftRechargeCheckBeanForYS(): CheckBatchRechargeRequest {
        return CheckBatchRechargeRequest(
                cardCategoryId = 2,
                cardNos = arrayListOf(currentVipInfo.value?.cardNo ?: ""),
                giveMoney = DoubleUtils.mul(vipReChargePackerDetails.value?.ZsAmount ?: 0.0, 100.0).toInt(),
                money = DoubleUtils.mul(vipReChargePackerDetails.value?.CzAmount?: 0.0, 100.0).toInt()
        )
    }

    /**
     * Variant used during payment; it adds the sheet number as both order ids.
     */
    private fun createGiftRechargeCheckBeanForYS(payment: PosPayssDetailBean): CheckBatchRechargeRequest {
        return CheckBatchRechargeRequest(
                cardCategoryId = 2,
                cardNos = arrayListOf(currentVipInfo.value?.cardNo ?: ""),
                giveMoney = DoubleUtils.mul(vipReChargePackerDetails.value?.ZsAmount ?: 0.0, 100.0).toInt(),
                money = DoubleUtils.mul(vipReChargePackerDetails.value?.CzAmount?: 0.0, 100.0).toInt(),
                orderId = payment.sheetNo,
                thirOrderId = payment.sheetNo
        )
    }

    /**
     * Maps one Youshu rule to a package. Amounts arrive in cents and are divided by 100, e.g.
     * money 10000 and giveMoney 2000 give CzAmount 100.0 and ZsAmount 20.0. The memo embeds
     * czAmount directly and the gift through PriceNumberHelper.displayPrice.
     */
    private fun handleYSRechargeList(bean: YSVipRechargePackageBean): RechargePackageDetails {
        val czAmount = DoubleUtils.divNotRound(bean.money.toDouble(), 100.toDouble())
        var zsAmount = DoubleUtils.divNotRound(bean.giveMoney, 100.toDouble())
        var zsMemo = "充值${czAmount}送${PriceNumberHelper.displayPrice(zsAmount)}元"
        var zsIntegral = bean.giveIntegral
        var zsParName = ""
        var firstChargeAmount = 0.0
        var memberDayChargeAmount = 0.0
        // Only cardSource "0" gets the extras: coupon counts, member-day money, points and
        // coupons, and first-charge money and coupons. Other card sources keep the base memo and
        // base points and get no coupon text.
        if (currentVipInfo.value?.cardSource == "0") {
            var zsLiQuan = ""
            if (bean.giveCouponsVoList.isNotEmpty()) {
                // Counts tickets by summing each entry's num, e.g. entries with num 2 and 3 give
                // 5.
                zsLiQuan = "充值送券${bean.giveCouponsVoList.sumOf { it.num }}张"
            }
            // Member-day gifts apply only when today matches the rule's day list. The amount is
            // recorded even when 0, but only a positive amount is added to the memo.
            if (isVipMemberDay(bean.memberDayType, bean.memberDayDate)) {
                val memberDayAmount = DoubleUtils.divNotRound(bean.memberDayGiveMoney, 100.toDouble())
                memberDayChargeAmount = memberDayAmount
                if (memberDayAmount > 0.0) {
                    zsMemo += ",会员日送${PriceNumberHelper.displayPrice(memberDayAmount)}元"
                }
                // 会员日获得的积分
                zsIntegral += bean.memberDayGiveScore
                if (bean.memberDayGiveCouponsList.isNotEmpty()) {
                    // Parts of the coupon text are joined with commas, with no leading comma
                    // before the first part.
                    zsLiQuan += if (zsLiQuan.isNotEmpty()) "," else ""
                    zsLiQuan += "会员日送券${bean.memberDayGiveCouponsList.sumOf { it.num }}张"
                }
            }
            // First-charge money is always read from the rule for this card source. The memo and
            // the dialog show it only when it is above 0.
            firstChargeAmount = DoubleUtils.divNotRound(bean.firstGiveMoney, 100.toDouble())
            if (firstChargeAmount > 0.0) {
                zsMemo += ",首充送${PriceNumberHelper.displayPrice(firstChargeAmount)}元"
            }

            if (bean.firstGiveCouponsVoList.isNotEmpty()) {
                zsLiQuan += if (zsLiQuan.isNotEmpty()) "," else ""
                zsLiQuan += "首充送券${bean.firstGiveCouponsVoList.sumOf { it.num }}张"
            }
            zsParName = zsLiQuan
        }


        val czNo = bean.ruleId.toString() // 是充值方案Id
        // rechargeId is sent later with member recharges.
        val rechargeId = bean.id.toString()
        val zsJiFen = zsIntegral.toString()

        return RechargePackageDetails(
            CzNo = czNo,
            rechargeId = rechargeId,
            CzAmount = czAmount,
            ZsAmount = zsAmount,
            CzMemo = zsMemo,
            ZsJiFen = zsJiFen,
            ZsLiQuan = zsParName,
            ZsItem = "",
            memberDayGiveMoney = memberDayChargeAmount,
            firstGiveMoney = firstChargeAmount
        )
    }

    /**
     * Youshu package query. It first cancels a pending query through the shared rechargeDispose.
     */
    fun getYSRechargeList() {
        if (rechargeDispose != null && !rechargeDispose!!.isDisposed) {
            rechargeDispose!!.dispose()
        }

        // cardSource is sent as the parsed number plus one, so "0" becomes 1 and a null cardSource
        // becomes 0. A non-numeric value throws NumberFormatException here. A null userId is sent
        // as 0, and with no member both stay null.
        val cardSource = if (currentVipInfo.value != null) (if (currentVipInfo.value!!.cardSource != null) Integer.parseInt(currentVipInfo.value!!.cardSource) else  -1) + 1 else null
        val userId = if (currentVipInfo.value != null) (if (currentVipInfo.value!!.userId != null) java.lang.Long.parseLong(currentVipInfo.value!!.userId!!) else 0L) else null
        val body =
            if (currentVipInfo.value != null) YSQueryRechargeRuleReq(cardSource!!, userId!!, io.reactivex.exceptions.UserSession.getOperId(), AppHelper.getShopCode()) else {
                Any()
            }

        // Network work runs on the io scheduler and callbacks on the main thread, where
        // LiveData.value may be set.
        val observable = mModel.getRechargeList(BaseYSRequest.create(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { rechargeDispose = it }
        CommonExt.bindLifecycle(observable, mRootView.activity as LifecycleOwner)
            .subscribe(ProgressSubscriber<HttpYSResult<List<YSVipRechargePackageBean>>>(mRootView.activity, object : AbstractOnNextListener<HttpYSResult<List<YSVipRechargePackageBean>>>() {
                override fun onNext(response: HttpYSResult<List<YSVipRechargePackageBean>>) {
                    val dataList = arrayListOf<RechargePackageDetails>()

                    // A null data yields a list holding only the custom entry.
                    response.data?.let { list ->
                        list.forEach { ysBean ->
                            val bean = handleYSRechargeList(ysBean)
                            dataList.add(bean)
                        }
                    }

                    dataList.add(createCustomRecharge())
                    // Here the custom entry is dropped only when the scheme setting is on and the
                    // ERP is YunFan. getVipReChargePacker checks the setting alone.
                    val result = if (SysSettingHelper.isVipDepositAllowByRechargeScheme && ErpVersionType.isYunFan()) {
                        dataList.filter { item -> !item.isCustomize }
                    } else {
                        dataList
                    }
                    // The first remaining item becomes the selection; an empty result keeps the
                    // previous selection.
                    if (result.isNotEmpty()) {
                        _vipReChargePackerDetails.value = result[0]
                    }
                    _vipReChargePackerList.value = result
                    // handleResult runs only after the list was already published.
                    response.handleResult()
                }
            }))
    }

    /**
     * Member recharge request. The gift amount is sent only for the custom entry, and packages
     * send 0 alongside rechargeId. The amount goes in cents, and known pay names map to fixed
     * method codes, with 18 for any other name. The four listed pay names send the payment's
     * tradeNo as the third-party order id; others send the sheet number.
     */
    private fun createVipRechargeBeanForYS(payment: PosPayssDetailBean): YsRechargeReqBean {
        return YsRechargeReqBean(
            payment.payWay,
            payment.payName,
            giveMoney = if (_vipReChargePackerDetails.value!!.isCustomize) DoubleUtils.mul(vipReChargePackerDetails.value?.ZsAmount ?: 0.0, 100.0).toInt() else 0,
            money = DoubleUtils.mul(vipReChargePackerDetails.value?.CzAmount?: 0.0, 100.0).toInt(),
            orderId  = payment.sheetNo,
            payMethod = when (payment.payName) {
                "支付宝支付" -> 2
                "微信" -> 1
                "支付宝" -> 2
                "微信支付" -> 1
                "现金支付" -> 5
                else -> 18
            },
            rechargeType = if (_vipReChargePackerDetails.value!!.isCustomize) 1 else 0,
            thirOrderId = when (payment.payName) {
                "微信" -> payment.tradeNo
                "微信支付" -> payment.tradeNo
                "支付宝" -> payment.tradeNo
                "支付宝支付" -> payment.tradeNo
                else ->  payment.sheetNo
            },
            userId = currentVipInfo.value?.userId,
            rechargeId = vipReChargePackerDetails.value?.rechargeId
        )
    }

    /**
     * Gift-card batch recharge. It follows the same rules as the member request, except that
     * unknown or null pay names map to 16 and a null name falls back to the sheet number. The
     * store code and clerk are included.
     */
    private fun createGiftRechargeBeanForYS(payment: PosPayssDetailBean): BatchRechargeRequest {
        return BatchRechargeRequest(
            cardCategoryId = 2,
            cardNos = arrayListOf(currentVipInfo.value?.cardNo ?: ""),
            clerkCode = io.reactivex.exceptions.UserSession.getOperId(),
            giveMoney = if (_vipReChargePackerDetails.value!!.isCustomize) DoubleUtils.mul(vipReChargePackerDetails.value?.ZsAmount ?: 0.0, 100.0).toInt() else 0,
            money = DoubleUtils.mul(vipReChargePackerDetails.value?.CzAmount?: 0.0, 100.0).toInt(),
            orderId = payment.sheetNo,
            payMethod = when (payment.payName) {
                "支付宝支付" -> 2
                "微信" -> 1
                "支付宝" -> 2
                "微信支付" -> 1
                "现金支付" -> 5
                // Listed separately because payName may be null here; it maps the same as an
                // unknown name.
                null -> 16
                else -> 16
            },
            rechargeType = if (_vipReChargePackerDetails.value!!.isCustomize) 1 else 0,
            storeCode = AppSettings.getSaleOutBranchId(),
            thirOrderId = when (payment.payName) {
                "微信" -> payment.tradeNo
                "微信支付" -> payment.tradeNo
                "支付宝" -> payment.tradeNo
                "支付宝支付" -> payment.tradeNo
                null -> payment.sheetNo
                else ->  payment.sheetNo
            }
        )
    }

    /**
     * Runs in a coroutine: check, then recharge, then build the receipt bean. If the check
     * handling or the recharge handling throws, none of the later steps run.
     */
    private fun batchRechargeByYS(payMents: List<PosPayssDetailBean>) {
        launch {
            val checkResult = mModel.checkBatchRechargeV2(BaseYSRequest.create(createGiftRechargeCheckBeanForYS(payMents[0])))
            checkResult.handleWithoutResult()
            val request = createGiftRechargeBeanForYS(payMents[0])
            // The result is cast to YSBatchRechargeResponse, so handleResult must return that
            // type.
            val response = mModel.batchRecharge(BaseYSRequest.create(request)).handleResult() as YSBatchRechargeResponse
            packageDetailBean = vipReChargePackerDetails.value
            val response1 = RechargePackerResBean()
            // currentMoney arrives in cents, e.g. 12345 gives a card_balance of 123.45. Points are
            // fixed at "0.0" on this path.
            response1.card_balance = DoubleUtils.divNotRound(response.currentMoney.toDouble(), 100.0).toString()
            response1.pay_amt = payMents[0].payAmt.toString()
            response1.pay_way = payMents[0].payWay
            response1.order_no = request.orderId
            response1.opertdate = response.time
            response1.rechargePackerName = ""
            response1.vip_integral = "0.0"
            response1.zs_amt = (vipReChargePackerDetails.value?.ZsAmount ?: 0.0).toString()
            response1.vipInfo = currentVipInfo.value
            paySuccessBean = response1
            // Navigation builds its own bean from the request and the balance, dividing the cent
            // amount request.money by 100 inside. The default currentIntegral "0.0" applies here.
            insertVipRechargePackerReturnByYS(request.orderId, request.money.toDouble(), response.currentMoney.toString(), payName = payMents[0].payName)
            // Prints after the call above has already finished the screen, using paySuccessBean
            // rather than the navigation bean.
            PrinterUtils.getInstance().vipRechargePrint(mRootView.activity, paySuccessBean, packageDetailBean)
        }
    }
    /**
     * Same sequence as batchRechargeByYS, but through the member check and memberCharge, whose
     * result also carries current points and the given gift.
     */
    private fun memberChargeByYS(payMents: List<PosPayssDetailBean>) {
        launch {
            val checkResult = mModel.checkBeforeRecharge(BaseYSRequest.create(createVipRechargeCheckBeanForYS(payMents[0])))
            checkResult.handleWithoutResult()
            val request = createVipRechargeBeanForYS(payMents[0])
            val rechargeResult = mModel.memberCharge(BaseYSRequest.create(request)).handleResult() as YSRechargeResponse
            packageDetailBean = vipReChargePackerDetails.value
            val response1 = RechargePackerResBean()
            // Balance and gift arrive as cent strings and are divided by 100. The receipt's gift
            // comes from the server result, not from the selection.
            response1.card_balance = DoubleUtils.divNotRound(rechargeResult.rechargeBalance, "100").toString()
            response1.vip_integral = rechargeResult.currentIntegral
            response1.pay_amt = payMents[0].payAmt.toString()
            response1.pay_way = payMents[0].payWay
            response1.order_no = request.orderId
            response1.opertdate = rechargeResult.time
            response1.rechargePackerName = ""
            response1.zs_amt = DoubleUtils.divNotRound(rechargeResult.giveMoney, "100").toString()
            response1.vipInfo = currentVipInfo.value
            paySuccessBean = response1
            insertVipRechargePackerReturnByYS(request.orderId, request.money.toDouble(), rechargeResult.rechargeBalance, rechargeResult.currentIntegral, payMents[0].payName)
            PrinterUtils.getInstance().vipRechargePrint(mRootView.activity, paySuccessBean, packageDetailBean)
        }
    }

    /**
     * Splits the comma list. Non-empty parts become Ints and empty parts stay strings, so they
     * cannot equal a number. Type 1 compares with DateUtil.getRealWeek() and type 2 with today's
     * day from DateUtil.getDay, e.g. "1,15" with type 2 is true on day 15. Any other type, or a
     * part that is not a number, gives false.
     */
    private fun isVipMemberDay(memberDayType: Int, memberDayDates: String): Boolean {
        return try {
            val arrays = memberDayDates.split(",").map {
                if (it.isNotEmpty()) {
                    it.toInt()
                } else {
                    it
                }
            }
            when (memberDayType) {
                1 -> {
                    // 星期
                    arrays.contains(DateUtil.getRealWeek())
                }
                2 -> {
                   // 日期
                   arrays.contains(DateUtil.getDay(Date()))
                }
                else -> false
            }
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Youshu counterpart of insertVipRechargePackerReturn. It builds a new bean, dividing money
     * and rechargeBalance by 100 from cents, e.g. money 10000.0 gives pay_amt 100.0.
     * currentIntegral defaults to "0.0" for the batch path, and the memo and gift amount come from
     * the selection.
     */
    private fun insertVipRechargePackerReturnByYS(orderId: String, money: Double, rechargeBalance: String, currentIntegral: String? = "0.0", payName: String) {
        val response1 = RechargePackerResBean()
        response1.order_no = orderId
        response1.pay_way = payName
        response1.vip_integral = currentIntegral
        response1.card_balance = DoubleUtils.divNotRound(rechargeBalance, "100").toString()
        response1.pay_amt = DoubleUtils.divNotRound(money, 100.0).toString()
        response1.opertdate = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm:ss")
        response1.rechargePackerName = vipReChargePackerDetails.value!!.CzMemo
        response1.zs_amt = vipReChargePackerDetails.value!!.ZsAmount.toString()

        // Same rule as the classic path: isSalePay must be set, and the caller receives the member
        // with the new balance and points.
        if (!isSalePay.value!!) {
            //普通页面充值的跳转到充值成功的画面
            val intent = Intent(mRootView.activity, RechargeSuccesActivity::class.java)
            intent.putExtra("rechargeInfo", response1)
            mRootView.startActivity(intent)
        } else {
            //销售开单的支付(代金等充值)页面的充值,返回的充值数据塞入CurrentVipInfo
            SettingsHolder.isBack2VipMgr = 1
            val intent = Intent()
            currentVipInfo.value!!.setCardAmt(response1.card_balance)
            currentVipInfo.value!!.setVipIntegral(response1.vip_integral)
            intent.putExtra("result", currentVipInfo.value)
            mRootView.setResult(Activity.RESULT_OK, intent)
        }
        // Finishes in both cases; the printer call in the coroutine runs after this returns.
        mRootView.activity.finish()

        //把会员姓名充值后返回的信息塞入信息中以供打印使用
        if (TextUtils.isEmpty(currentVipInfo.value!!.vipName)) currentVipInfo.value!!.vipName = ""
        // This bean is not the one printed; the receipt uses paySuccessBean, which the coroutine
        // built.
        response1.vipInfo = currentVipInfo.value
    }
}
