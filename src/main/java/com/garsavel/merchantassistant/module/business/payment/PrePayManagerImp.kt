/*
 * Runs the pre-payment step for cash, coupon and stored-value member card tenders on a checkout
 * screen, and hands each result back through the caller's lambda. Cash opens a dialog picked by a
 * setting. Coupons go through CouponListActivity when the shop configuration allows it, and
 * otherwise ask for a customer code. Card payment shows VipInfoDialog for a member that is
 * attached or queried, then runs processPassword, which reads password-free settings through
 * getCardExVo and checks typed passwords through checkPwd. Every step is asynchronous, so
 * vipSelected fires only after the dialogs and network calls succeed, and a rejection ends in a
 * toast or prompt with no callback.
 */
package com.garsavel.merchantassistant.module.business.payment

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import config.YouShuConfig
import android.text.TextUtils
import app.config.AppSettings
import app.config.SettingsHolder
import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.request.ZhongTaiGetCardExVoReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.TicketBean
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.url.UrlConstant
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.bean.CardExVoResp
import com.garsavel.merchantassistant.net.youshu.bean.CheckMemberPwdReq
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import com.garsavel.merchantassistant.ui.dialog.Callback
import com.garsavel.merchantassistant.ui.dialog.HintMsgDialog
import com.garsavel.merchantassistant.ui.dialog.InputPasswordDialog
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.dialog.NewCashPayMentDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.VipInfoDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CouponListActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.QueryVipActivity
import com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryAty
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import com.uber.autodispose.AutoDispose
import java.io.Serializable
import com.blankj.utilcode.util.SPUtils
import androidx.appcompat.app.AppCompatActivity

/**
 * Holds no state: every call carries its own activity and callbacks, and the companion helpers
 * receive the instance explicitly so they can reach its private methods.
 */
class PrePayManagerImp : IPrePayManager {
    override fun cashPay(aty: AppCompatActivity, oweAmt: Double, isReturn: Boolean, roundFlag: Boolean, cashCall: (Double, Double) -> Unit) {
        // A value of 1 opens the full cash dialog, which reports the paid amount and the rounding
        // change. A value of 2 only confirms the owed amount and reports it with zero change. Any
        // other value shows nothing, so cashCall never fires.
        when (SettingsHolder.settings.pageSize) {
            1 -> NewCashPayMentDialog(aty, oweAmt, isReturn, roundFlag).setCashPayCallback(object : NewCashPayMentDialog.CashPayCallback {
                // Cancelling reports nothing, so the caller's state is left unchanged.
                override fun cancelPay() {
                }

                override fun paySuc(payAmt: Double, roundChange: Double) {
                    cashCall.invoke(payAmt, roundChange)
                }
            }).show()
            2 -> HintMsgDialog(aty).setMsg("本次现金充值的金额为￥${oweAmt}元").setPositiveLister { view -> cashCall.invoke(oweAmt, 0.0) }.show()
            else -> {
            }
        }
    }

    override fun couponPay(aty: AppCompatActivity, sheetNo: String, oweAmt: Double, roundFlag: Boolean, totalPayAmt: Double, goodItems: List<DetailBean>, vipInfo: VipInfoResp?, couponCall: (ArrayList<TicketBean>) -> Unit) {
        // Coupon selection is only offered when isYunFan, isZtSystem or a stored WX code customer
        // id holds; otherwise the code must be entered first.
        if (ErpVersionType.isYunFan() || AppSettings.isZtSystem() || !TextUtils.isEmpty(AppSettings.getWxCodeCustId())) {
            val intent = Intent(aty, CouponListActivity::class.java)
            intent.putExtra("SheetNo", sheetNo)
            intent.putExtra("amt", oweAmt)
            intent.putExtra("roundFlag", roundFlag)
            intent.putExtra("intent_pos_total_amount", totalPayAmt)
            // The goods list travels as a Serializable extra, so its runtime list type must be
            // serializable.
            intent.putExtra("intent_pos_goods", goodItems as Serializable)
            if (vipInfo != null) {
                intent.putExtra("intent_pos_vipinfo", vipInfo)
            }
            // The chosen tickets come back under the TicketList key and are asserted non-null
            // before reaching couponCall.
            aty.singleSelected(intent, "TicketList", com.garsavel.merchantassistant.util.Callback<ArrayList<TicketBean>?> { ticketList -> onCouponListCallback(couponCall, ticketList!!) })
        } else {
            // Only saves the code; no coupons are returned from this call, so the user has to
            // start coupon payment again.
            InputTextDialog(aty, "请设置微平台客户编码").setCallback { etCustomerCode -> saveCustomerCode(etCustomerCode) }.show()
        }
    }

    override fun vipPay(aty: AppCompatActivity, vipInfo: VipInfoResp?, oweAmt: Double, allBalanceZero: Boolean, hasRound: Boolean, roundFlag: Boolean, hasPayed: (String) -> Boolean, vipSelected: (VipInfoResp, Boolean, Double, Double) -> Unit) {
        // For example, an owed amount of 0.0 stops here with a toast, before any dialog or query
        // screen opens.
        if (oweAmt <= 0) {
            ToastUtils.showShort("会员卡支付必须大于0")
            return
        }
        // The pay dialog opens straight away for an attached member with the stored-value flag "1"
        // and a positive card balance, unless reader-card mode is on. Rounding is offered only if
        // none has been applied yet: hasRound true with roundFlag true passes false.
        if (vipInfo != null && "1" == vipInfo.czFlag && vipInfo.cardAmt > 0 && !AppSettings.isVipReaderCardFlag()) {
            val dialog = VipInfoDialog(aty, oweAmt, false, !hasRound && roundFlag, vipInfo)
            dialog.setCallback { payAmt, roundAmt -> onVipDialogPay(this, aty, dialog, vipSelected, payAmt, roundAmt) }
            dialog.show()
            return
        }
        // An attached member whose balances are not all zero, and who failed the check above,
        // leads to no dialog and no query.
        if (vipInfo != null && !allBalanceZero) {
            return
        }
        // The query screen depends on ERP support, and both screens get the owed amount and the
        // isPay flag.
        var intent = if (YouShuConfig.isErpSupported()) Intent(aty, VipQueryAty::class.java)
        else Intent(aty, QueryVipActivity::class.java)
        intent.putExtra("amt", oweAmt)
        intent.putExtra("isPay", true)
        // Request code 100; a cancelled result or a result extra that is not a VipInfoResp ends
        // silently.
        ActivityResultUtil(aty).startForResult(100, intent) { _, _, intent ->
            if (intent != null) {
                val vip = intent.getSerializableExtra("result") as? VipInfoResp
                if (vip != null) {
                    if ("1" == vip.czFlag) {
                        val dialog = VipInfoDialog(aty, oweAmt, false, !hasRound && roundFlag, vip)
                        // Unlike the attached-member path, this path first asks hasPayed whether
                        // the card number was already used in this payment.
                        dialog.setCallback { payAmt, roundAmt -> checkVipPaidAndPay(dialog, hasPayed, this, aty, vipSelected, payAmt, roundAmt) }.show()
                    } else {
                        ToastUtils.showShort("此卡不具备储值功能，不能付款")
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Reports the member currently held by the dialog, with false as the second argument,
         * whereas the queried-member path passes true.
         */
        private fun onVipDialogCallback(vipSelected: (VipInfoResp, Boolean, Double, Double) -> Unit, dialog: VipInfoDialog, payAmt: Double, roundAmt: Double, oper: String) {
            val vip = dialog.getVipInfoResp()
            vipSelected.invoke(vip, false, payAmt, roundAmt)
        }

        /**
         * A blank code is not stored, yet true is returned in every case.
         */
        private fun saveCustomerCode(etCustomerCode: String): Boolean {
            if (CommonUtils.isNotBlank(etCustomerCode)) {
                SPUtils.getInstance("").put("WX_CODE_CUSTID", etCustomerCode)
            }
            return true
        }

        private fun onCouponListCallback(couponCall: (ArrayList<TicketBean>) -> Unit, ticketList: ArrayList<TicketBean>) {
            couponCall.invoke(ticketList)
        }

        /**
         * A card already used in this payment is refused with a toast. A zero pay amount does
         * nothing, so the dialog stays open.
         */
        private fun checkVipPaidAndPay(dialog: VipInfoDialog, payedCheck: (String) -> Boolean, imp: PrePayManagerImp, aty: AppCompatActivity, vipSelected: (VipInfoResp, Boolean, Double, Double) -> Unit, payAmt: Double, roundAmt: Double) {
            val vip = dialog.getVipInfoResp()
            val hasPayed = payedCheck.invoke(vip.cardNo)
            if (hasPayed) {
                ToastUtils.showShort("此会员已经支付")
                return
            }
            if (payAmt > 0) {
                imp.processPassword(aty, payAmt, vip, Callback<String> { vipSelected.invoke(vip, true, payAmt, roundAmt) })
            }
        }

        /**
         * Nothing happens for a non-positive amount; otherwise the password decision runs before
         * vipSelected is reached.
         */
        private fun onVipDialogPay(imp: PrePayManagerImp, aty: AppCompatActivity, dialog: VipInfoDialog, vipSelected: (VipInfoResp, Boolean, Double, Double) -> Unit, payAmt: Double, roundAmt: Double) {
            if (payAmt > 0) {
                val vip = dialog.getVipInfoResp()
                imp.processPassword(aty, payAmt, vip, Callback<String> { oper -> onVipDialogCallback(vipSelected, dialog, payAmt, roundAmt, oper) })
            }
        }

        /**
         * Without ERP support the typed password is accepted locally, with no server check.
         */
        private fun onInputPasswordResult(vip: VipInfoResp, imp: PrePayManagerImp, aty: AppCompatActivity, callback: Callback<String>?, payPw: String) {
            if (YouShuConfig.isErpSupported()) {
                // Shop cards are checked by card number, members by user id
                val checkPwdReq = CheckMemberPwdReq(if (vip.isShopCard) vip.cardNo else null, payPw, if (vip.isShopCard) null else vip.userId.toLong())

                imp.checkPwd(aty, vip.isShopCard, checkPwdReq) { isPwd -> onPasswordChecked(vip, payPw, callback, isPwd) }
            } else {
                // The DES-encrypted password is stored on the member before confirming, so later
                // payment steps can read it from the same object.
                vip.setZTPwd(CommonUtils.encryptDesAlternate(payPw))
                callback?.confirm(payPw)
            }
        }

        /**
         * A rejected password gives only a toast and the callback never fires, so the password
         * dialog path ends there.
         */
        private fun onPasswordChecked(vip: VipInfoResp, payPw: String, callback: Callback<String>?, isPwd: Boolean) {
            if (isPwd) {
                vip.setZTPwd(CommonUtils.encryptDesAlternate(payPw))
                callback?.confirm(payPw)
            } else {
                ToastUtils.showShort("密码错误")
            }
        }
    }

    /**
     * The shop-card endpoint and the member endpoint share the request and the Boolean response
     * shape.
     */
    private fun checkPwd(aty: AppCompatActivity, isShopCard: Boolean, checkPwdReq: CheckMemberPwdReq, checkCall: (Boolean) -> Unit) {
        val api = if (isShopCard) "/epr/plugin/fans/entityCard/checkEntityCardPwd"
        else "/epr/plugin/fans/member/checkMemberPwd"

        val observable = YouShuService.create()
                .checkPwd(api, BaseYSRequest.create(checkPwdReq))
                .compose(RxNetUtils.youShuIoMainMap())
        val scope = CommonUtils.getAutoDisposeScope(aty)
        // The subscription is bound to the activity's AutoDispose scope, so a closed screen drops
        // the answer and checkCall is not called.
        observable.`as`(AutoDispose.autoDisposable(scope))
                .subscribe(ProgressSubscriber(aty, "", true, false, true, object : AbstractOnNextListener<Boolean>() {
                    override fun onNext(response: Boolean) {
                        checkCall.invoke(response)
                    }
                }))
    }

    /**
     * Both backends deliver the same five CardExVoResp fields in the same order, so
     * processPassword's lambda does not depend on the source.
     */
    private fun getCardExVo(aty: AppCompatActivity, call: (Int, Int, Int, Int, Int) -> Unit) {
        if (YouShuConfig.isErpSupported()) {
            val observable = YouShuService.create()
                    .getCardExVo(BaseYSRequest.create(java.lang.Object()))
                    .compose(RxNetUtils.youShuIoMainMap())
            val scope = CommonUtils.getAutoDisposeScope(aty)
            observable.`as`(AutoDispose.autoDisposable(scope))
                    .subscribe(ProgressSubscriber(aty, "", true, false, true, object : AbstractOnNextListener<CardExVoResp>() {
                        override fun onNext(response: CardExVoResp) {
                            call.invoke(response.avoidPayPwd, response.maxMoney, response.manualInputInfoAvoidPwd, response.storeCashierAvoidPayPwd, response.noPwdForceInputPwd)
                        }
                    }))
        } else {
            // The non-ERP settings come from the assistant domain endpoint ZhongTaiGetCardExVo.
            val observable = GlobeUtil.api.apiService
                    .getCardExVo(UrlConstant.getDomainAssistant2() + "ZhongTaiGetCardExVo", ZhongTaiGetCardExVoReq())
                    .compose(RxNetUtils.ioMainMap())
            val scope = CommonUtils.getAutoDisposeScope(aty)
            observable.`as`(AutoDispose.autoDisposable(scope))
                    .subscribe(ProgressSubscriber(aty, "", true, false, true, object : AbstractOnNextListener<CardExVoResp>() {
                        override fun onNext(response: CardExVoResp) {
                            call.invoke(response.avoidPayPwd, response.maxMoney, response.manualInputInfoAvoidPwd, response.storeCashierAvoidPayPwd, response.noPwdForceInputPwd)
                        }
                    }))
        }
    }

    /**
     * The dialog gets the card's cardPw, and the typed password goes on to onInputPasswordResult
     * for checking.
     */
    private fun inputPassword(aty: AppCompatActivity, vip: VipInfoResp, callback: Callback<String>?) {
        val dialog = InputPasswordDialog(aty, vip.cardPw) { payPw -> onInputPasswordResult(vip, this, aty, callback, payPw) }
        dialog.show()
    }

    /**
     * The callback is confirmed with an empty string when no password is needed and with the typed
     * password otherwise. Branches that show a PromptDialog never confirm, so the payment stops.
     */
    private fun processPassword(aty: AppCompatActivity, payAmt: Double, vip: VipInfoResp, callback: Callback<String>?) {
        // The rule-based path runs when isYunFan or isZtSystem holds; every other setup uses the
        // card's own password check.
        val flag = !ErpVersionType.isYunFan()
        if (!flag || AppSettings.isZtSystem()) {
            // Decide from the store's password-free settings and the member's own limit whether a password is required
            getCardExVo(aty) { avoidPayPwd, merchantMaxMoney, manualInputAvoidPwd, storeCashierAvoidPwd, noPwdForceInputPwd ->
                if (1 == avoidPayPwd && merchantMaxMoney > 0 && (vip.readType == 0 && manualInputAvoidPwd == 1 || vip.readType == 1 && storeCashierAvoidPwd == 1)) {
                    // Example: merchant limit 5000, member limit 0 and isPwd "1". A payment whose
                    // amtYToF value is 3000 passes without a password, while 6000 opens the
                    // password dialog. A positive member limit takes priority over the merchant
                    // limit.
                    if ("1" == vip.isPwd) {
                        val maxMoney = PriceNumberHelper.getAmt2(vip.avoidPayPwdMaxMoney)
                        if (maxMoney > 0) {
                            if (PriceNumberHelper.amtYToF(payAmt.toString()) <= maxMoney) {
                                callback?.confirm("")
                            } else {
                                this.inputPassword(aty, vip, callback)
                            }

                        } else if (PriceNumberHelper.amtYToF(payAmt.toString()) <= merchantMaxMoney) {
                            callback?.confirm("")
                        } else {
                            this.inputPassword(aty, vip, callback)
                        }
                    } else if (noPwdForceInputPwd == 1) {
                        // The card has no password but one is forced: within the limit it passes,
                        // and above the limit the user is told to set a password first.
                        val maxMoney = PriceNumberHelper.getAmt2(vip.avoidPayPwdMaxMoney)
                        if (maxMoney > 0) {
                            if (PriceNumberHelper.amtYToF(payAmt.toString()) <= maxMoney) {
                                callback?.confirm("")
                            } else {
                                PromptDialog(aty, "超会员免密限额，请先设置支付密码").hideCancel().show()
                            }
                        } else if (PriceNumberHelper.amtYToF(payAmt.toString()) <= merchantMaxMoney) {
                            callback?.confirm("")
                        } else {
                            PromptDialog(aty, "超商家免密限额，请先设置支付密码").hideCancel().show()
                        }
                    } else {
                        callback?.confirm("")
                    }
                } else if (1 == noPwdForceInputPwd) {
                    // Password-free payment is on but disabled for this read type, so a card with
                    // a password must enter it, and one without is held to the same limits as
                    // above.
                    if (1 == avoidPayPwd && merchantMaxMoney > 0 && (vip.readType == 0 && manualInputAvoidPwd == 0 || vip.readType == 1 && storeCashierAvoidPwd == 0)) {
                        if ("1" == vip.isPwd) {
                            inputPassword(aty, vip, callback)
                        } else {
                            val maxMoney = PriceNumberHelper.getAmt2(vip.avoidPayPwdMaxMoney)
                            if (maxMoney > 0) {
                                if (PriceNumberHelper.amtYToF(payAmt.toString()) <= maxMoney) {
                                    callback?.confirm("")
                                } else {
                                    PromptDialog(aty, "超会员免密限额，请先设置支付密码").hideCancel().show()
                                }
                            } else if (PriceNumberHelper.amtYToF(payAmt.toString()) <= merchantMaxMoney) {
                                callback?.confirm("")
                            } else {
                                PromptDialog(aty, "超商家免密限额，请先设置支付密码").hideCancel().show()
                            }
                        }
                    } else if ("1" == vip.isPwd) {
                        inputPassword(aty, vip, callback)
                    } else {
                        callback?.confirm("")
                    }
                } else if ("1" == vip.isPwd) {
                    inputPassword(aty, vip, callback)
                } else {
                    callback?.confirm("")
                }
            }
        } else {
            // Reader cards (readType 1) skip the password when vipPayAvoidPassword is set.
            // Otherwise the typed value is confirmed as entered, without the server check used on
            // the ERP path.
            if (CommonUtils.isNotBlank(vip.cardPw)) {
                if (1 == vip.readType && SysSettingHelper.vipPayAvoidPassword) {
                    callback?.confirm("")
                } else {
                    InputPasswordDialog(aty, vip.cardPw) { payPw ->
                        callback?.confirm(payPw)
                    }.show()
                }
            } else {
                callback?.confirm("")

            }
        }
    }
}
