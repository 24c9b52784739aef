/*
 * Drives the checkout screen for a sale, a return or a recharge: it reads the totals, goods and
 * member from the launching Intent and loads the payment methods, online or from a local cache. It
 * builds a SalePayAdapter or a ReturnPayAdapter that does the actual charging, and each tapped row
 * is turned into a PayBean after any dialog or lookup screen that row needs. The adapter reports
 * back through a CallBack: progress updates mOweAmt and paidTotalAmt, and success or failure ends
 * in an EventBus post and finishing the screen. Rounding ("抹零") may be taken once per order, and
 * the isRounded flag guards that.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.bean.CouponInfoBean;
import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.databinding.ActivityPaymentBinding;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.event.CancleOrderEvent;
import com.garsavel.merchantassistant.event.PayFailedEvent;
import com.garsavel.merchantassistant.event.PaySucEvent;
import com.garsavel.merchantassistant.module.business.payment.IPrePayManager;
import com.garsavel.merchantassistant.module.business.payment.PayAdapter;
import com.garsavel.merchantassistant.module.business.payment.PayBean;
import com.garsavel.merchantassistant.module.business.payment.Payment;
import com.garsavel.merchantassistant.module.business.payment.PrePayManagerImp;
import com.garsavel.merchantassistant.module.business.payment.ReturnPayAdapter;
import com.garsavel.merchantassistant.module.business.payment.SalePayAdapter;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetPaymentListsPayReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.GetReturnBillDetailResp;
import com.garsavel.merchantassistant.net.response.GetZtSystemRetamountResponse;
import com.garsavel.merchantassistant.net.response.TicketBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo;
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq;
import com.garsavel.merchantassistant.ui.dialog.CouponPayDialog;
import com.garsavel.merchantassistant.ui.dialog.DiscountPayDialog;
import com.garsavel.merchantassistant.ui.dialog.IntegralPayDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.VipInfoDialog;
import com.garsavel.merchantassistant.ui.helper.GetTicketListHelper;
import com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryAty;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.NetWorkUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.XddPayToolNew;
import com.jalsafen.pay.service.XddCallback;

import logging.AppLog;
import com.blankj.utilcode.util.Utils;
import prefs.SpHelper;
import toast.ToastUtils2;
import app.config.AppSettings;
import app.config.SettingsHolder;
import io.reactivex.Observable;
import dispatch.DispatcherFactory;
import org.greenrobot.eventbus.EventBus;
import binder.LifecycleBinder;
import kotlin.Unit;
import app.util.CommonUtils;
import app.util.PrefStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The methods share state through the fields below, and the Intent extras read in initData fix the
 * mode for the whole screen. payAdapter stays null until the payment list has arrived, so every
 * method that reaches it either checks for null or runs only from a row click, which needs a
 * loaded list.
 */
public class PaymentActivity extends BaseActivity {

    private boolean returnByOrder; // 按单退货
    private boolean returnByGoods;// 按商品退货
    private String returnSheetNo; // 退货原单号
    private String AppSheetNo; // 原单号
    private String xddReturnOrderNo = ""; // 享钱支付订单号
    private String xddReturnPayWay = ""; // 享钱支付方式代码
    private double xddReturnPayAmt; // 享钱支付金额
    private double totalPayAmt = 0;// 总金额
    /**
     * Starts as total minus share in initData. After the first payment, the adapter's paying
     * callback overwrites it, so from then on it mirrors the adapter's remaining balance.
     */
    private double mOweAmt = 0;// 待收金额
    private double shareAmt = 0;// 分摊金额
    /**
     * Updated only by the adapter's paying callback. back() asks for confirmation only when this
     * is above zero.
     */
    private double paidTotalAmt = 0;// 已收金额
    private double totalNum; // 总数量
    private VipInfoResp mMasterVipInfo; // 当前会员信息
    /**
     * Assigned only in onCashConfirm when the cash dialog reports a rounding. Coupon payments
     * built later copy it into their PayBean when it is nonzero.
     */
    private double roundedAmt; // 已抹去零头金额
    /**
     * Stamped in onResume so that onKeyUp can ignore a back key arriving within 500 ms of
     * resuming.
     */
    private long resumeTime;
    private ArrayList<DetailBean> goods = new ArrayList<>();
    private BaseQuickAdapter<PaymentBean, BaseViewHolder> adapter;
    /**
     * The same list instance backs the RecyclerView adapter. Rows are added once in initPay and
     * then edited in place (hint and paid text), followed by notifyDataSetChanged.
     */
    private final List<PaymentBean> mPaymentList = new ArrayList<>();
    private IPrePayManager prePayManager;
    private final Api api = GlobeUtil.api;
    /**
     * Null until initPay runs. After that it is either a ReturnPayAdapter or a SalePayAdapter,
     * chosen by isReturn(), and it also observes this activity's lifecycle.
     */
    private PayAdapter payAdapter;
    /**
     * Once-per-order rounding flag. Each payment path that applies a rounding sets it, and every
     * rounding offer checks !isRounded, so only the first such payment can round.
     */
    private boolean isRounded; // 是否已抹零头
    private String mMemo; // 备注
    private ActivityPaymentBinding mBinding;

    private GetReturnBillDetailResp orderDetail; // 退货单详情
    /**
     * Collects the distinct failure messages, one per line, so the single failure dialog can show
     * all of them.
     */
    private final StringBuilder payFailedMsg = new StringBuilder();
    /**
     * Created on the first failure and reused afterwards. processPaySucceed also uses it to tell
     * whether a failure is still on screen.
     */
    private PayFailedDialog payFailedDialog;
    /**
     * Only the exact value "vipCharge" has an effect: initPay then removes the 抖音券 row from the
     * list.
     */
    private String vipCharge = ""; //充值

    @Override
    public void initData() {
        mBinding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        returnByOrder = getIntent().getBooleanExtra("returnByOrder", false);
        returnByGoods = getIntent().getBooleanExtra("returnByGoods", false);
        returnSheetNo = getIntent().getStringExtra("sourceSheetNo");
        AppSheetNo = getIntent().getStringExtra("AppSheetNo");
        xddReturnOrderNo = getIntent().getStringExtra("xddOrderNo");
        xddReturnPayWay = getIntent().getStringExtra("xddPayWay");
        xddReturnPayAmt = getIntent().getDoubleExtra("xddReturnPayAmt", 0d);
        // Both amounts are rounded to two decimals before the balance is derived, so the owed
        // value starts from cent-exact inputs.
        totalPayAmt = CommonUtils.roundDouble(getIntent().getDoubleExtra("intent_pos_total_amount", 0d), 2);
        shareAmt = CommonUtils.roundDouble(getIntent().getDoubleExtra("intent_pos_share_amount", 0d), 2);

        // Example: a total of 100.00 with a share of 5.50 starts the balance at 94.50.
        mOweAmt = totalPayAmt - shareAmt;

        mMemo = getIntent().getStringExtra("remark");
        goods = (ArrayList<DetailBean>) getIntent().getSerializableExtra("intent_pos_goods");
        VipInfoResp vipInfo = (VipInfoResp) getIntent().getSerializableExtra("intent_pos_vipinfo");
        totalNum = getIntent().getDoubleExtra("intent_pos_total_count", 0d);
        orderDetail = (GetReturnBillDetailResp) getIntent().getSerializableExtra("GetReturnBillDetailResp");
        vipCharge = getIntent().getStringExtra("intent_str");

        AppLog.info("进入NEW付款界面， 总金额： " + totalPayAmt + " 总数量： " + totalNum + " 分摊金额：" + shareAmt);
        AppLog.info("是否中台：" + isZhongTai());
        AppLog.info("商品：" + goods);
        AppLog.info("会员：" + vipInfo);
        AppLog.info("按单退货：" + returnByOrder);
        AppLog.info("按单商品退货：" + returnByGoods);
        AppLog.info("原单号：" + AppSheetNo);
        // Shows the balance before any payment method has loaded. setDiscountAmt reads goods and
        // shareAmt, which are already set above.
        setNeedPayAmt(mOweAmt);
        setDiscountAmt();

        // Whole-order cancel is hidden for returns and when pageSize is 2 (the recharge flow). In
        // every other case the right title button becomes "整单取消".
        if (returnByOrder || returnByGoods || SettingsHolder.settings.pageSize == 2) {
            mBinding.title.tvRight.setVisibility(View.GONE);
        } else {
            mBinding.title.tvRight.setText("整单取消");
        }

        prePayManager = new PrePayManagerImp();

        initAdapter();
        getPaymentList(vipInfo);

        mBinding.title.tvRight.setOnClickListener(v -> onCancelOrderClick(v));
        mBinding.title.imgBack.setOnClickListener(v -> onBackClick(v));
    }

    @SuppressLint("SetTextI18n")
    private void setNeedPayAmt(double needPayAmt) {
        // On a return the amount is shown with a leading minus. For example, a balance of 12.5
        // reads as "-" followed by displayAmt(12.5), formatted by PriceNumberHelper.
        mBinding.tvPrice.setText(String.format(isReturn() ? "-%s" : "%s", PriceNumberHelper.displayAmt(needPayAmt)));
    }

    /**
     * 设置优惠金额
     */
    private void setDiscountAmt() {
        // The discount line is skipped in the recharge flow and when there are no goods. It also
        // stays hidden when the computed discount is not above zero.
        if (SettingsHolder.settings.pageSize == 2 || goods.isEmpty()) return;
        double discountAmt = getDiscountAmt();
        if (discountAmt > 0) viewDiscountAmt(discountAmt);
    }

    /**
     * 获取优惠金额
     */
    private double getDiscountAmt() {
        // Adds, for each line, (original price − retail price) × actual quantity, counting only
        // lines with a positive markdown, and then adds the order-level share. Example: original
        // 10, retail 8, quantity 3 gives 6; a share of 2 brings the total to 8.
        double result = 0;
        double costPrice;//优惠金额
        for (DetailBean detailBean : goods) {
          costPrice = CommonUtils.subtractStrings(detailBean.getOriginalPrice(), detailBean.getRetailPrice());
            if (costPrice > 0) {
                result += CommonUtils.multiply2(costPrice, CommonUtils.parseDoubleSafe(detailBean.getActuralQty()));
            }
        }
        result += shareAmt;
        return result;
    }

    /**
     * 显示优惠金额
     */
    private void viewDiscountAmt(double amt) {
        mBinding.tvDiscountAmt.setVisibility(View.VISIBLE);
        // Color.parseColor throws on a bad colour string. If anything in this block throws, the
        // discount view is hidden instead of showing partly styled text.
        try {
            String amtStr = "优惠：" + PriceNumberHelper.displayAmt(amt);
            SpannableString spannableString = new SpannableString(amtStr);
            // 设置“优惠：”的颜色
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF828282"));
            // The span covers characters 0 to 3, which is exactly the three-character label "优惠：".
            // The second span colours the rest, which is the amount.
            spannableString.setSpan(colorSpan1, 0, 3, 0);
            // 设置金额的颜色
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFFF5A30"));
            spannableString.setSpan(colorSpan2, 3, amtStr.length(), 0);
            mBinding.tvDiscountAmt.setText(spannableString);
        } catch (Exception e) {
            AppLog.info("优惠金额显示出错：" + e.getMessage());
            mBinding.tvDiscountAmt.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<PaymentBean, BaseViewHolder>(R.layout.item_payment, mPaymentList) {
            @Override
            public void convert(BaseViewHolder holder, PaymentBean bean) {
                holder.setText(R.id.tv_payment_name, bean.getPayName());
                if (CommonUtils.isNotBlank(bean.getPayAmtText())) {
                    holder.setText(R.id.tv_paid_amt, bean.getPayAmtText());
                    holder.setTextColor(R.id.tv_paid_amt, Color.parseColor("#333333"));
                } else if (CommonUtils.isNotBlank(bean.getHint())) {
                    holder.setText(R.id.tv_paid_amt, bean.getHint());
                    holder.setTextColor(R.id.tv_paid_amt, Color.parseColor("#BBBBBB"));
                } else {
                    holder.setText(R.id.tv_paid_amt, "");
                    holder.setTextColor(R.id.tv_paid_amt, Color.parseColor("#BBBBBB"));
                }
                holder.setImageResource(R.id.img_payment_icon, bean.getPayIcon());
            }
        };
        mBinding.rvPayment.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a second tap within 500 ms, so one tap cannot start two payments.
            if (ButtonUtils.isFastDoubleClick(500)) return;
            PaymentBean paymentBean = mPaymentList.get(position);
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.trace("点击了" + paymentBean.getPayName() + "-->时间戳：" + currentTimeMillis);
            // Dispatches on the row's display name as delivered by the payment list. A name that
            // matches none of these labels does nothing when tapped.
            switch (paymentBean.getPayName()) {
                case "现金支付":
                    // Rounding is offered only if no payment has rounded yet and the row's
                    // roundFlag is "1". The cash dialog returns the amount and the rounding, which
                    // onCashConfirm turns into a payment.
                    prePayManager.cashPay(this, mOweAmt, isReturn(), !isRounded && TextUtils.equals("1", paymentBean.getRoundFlag()),
                            (amt, roundedAmt) -> onCashConfirm(paymentBean, amt, roundedAmt));
                    break;
                case "优惠券":
                    // Coupons need a member. loginVip opens the member lookup and passes this row
                    // along, so after login getTicketList opens coupon selection by itself when
                    // usable tickets exist.
                    if (mMasterVipInfo == null) {
                        loginVip(paymentBean);
                        return;
                    }
                    // A coupon row that already shows a paid amount cannot be chosen again. The
                    // 抖音券 and 整单折让 rows below use the same check with a different message.
                    if (!CommonUtils.isNotBlank(paymentBean.getPayAmtText())) {
                        couponPay(paymentBean);
                    } else {
                        showToast("优惠券不可重新选择");
                    }
                    break;
                case "抖音券":
                    if (!CommonUtils.isNotBlank(paymentBean.getPayAmtText())) {
                        douyinCouponPay(paymentBean);
                    } else {
                        showToast("不允许多次支付");
                    }
                    break;
                case "整单折让":
                    if (!CommonUtils.isNotBlank(paymentBean.getPayAmtText())) {
                        // Offers rounding under the same rule as cash. onDiscountConfirm then
                        // computes the rounding itself from the current balance.
                        new DiscountPayDialog(getActivity(), "整单折让", "请输入折让金额",
                                mOweAmt, !isRounded && TextUtils.equals("1", paymentBean.getRoundFlag())
                        ).setCallback(discountAmt -> onDiscountConfirm(paymentBean, discountAmt)).show();
                    } else {
                        showToast("不允许多次支付");
                    }
                    break;
                case "会员卡":
                    // Returns go through vipPayReturn, which refunds to a card. Sales let
                    // prePayManager run the member-card flow, giving it the known member, the
                    // balance and whether the adapter already holds the same card pay way.
                    if (isReturn()) {
                        vipPayReturn(paymentBean);
                    } else {
                        AppLog.trace("点击会员支付时的待付金额：" + mOweAmt);
                        prePayManager.vipPay(this, mMasterVipInfo, mOweAmt, payAdapter.allVipBalanceAmtIsZero(),
                                isRounded, TextUtils.equals("1", paymentBean.getRoundFlag()),
                                payWay -> payAdapter.existSameVipPay(payWay), (rVipInfo, reAuth, payAmt, roundedAmt) -> {
                                    // Without re-authentication the field is replaced directly,
                                    // which skips setMasterVipInfo's adapter update and coupon and
                                    // points refresh. With re-authentication the new member is
                                    // adopted through setMasterVipInfo only when no member is
                                    // known yet.
                                    if (!reAuth) mMasterVipInfo = rVipInfo;
                                    else if (mMasterVipInfo == null) setMasterVipInfo(rVipInfo);
                                    vipPayment(payAmt, rVipInfo, paymentBean.getPayWay(), paymentBean.getPayName(), roundedAmt);
                                    // The callback is a Kotlin function type returning Unit, so
                                    // null is returned from Java.
                                    return null;
                                });
                    }
                    break;
                case "其他支付":
                    // Opens the other-payment screen with the secondary methods, the balance, the
                    // rounding flag and the return flag. Its result comes back as request 111 to
                    // onOtherPayResult.
                    Intent intent = new Intent(getActivity(), OtherPayActivity.class);
                    intent.putExtra("list", (Serializable) payAdapter.getOtherPayBeans());
                    intent.putExtra("amt", mOweAmt);
                    intent.putExtra("roundFlag", isRounded);
                    intent.putExtra("intent_bool", isReturn());
                    startActivityForResult(intent, 111,
                            (requestCode, resultCode, data) -> onOtherPayResult(requestCode, resultCode, data));
                    break;
                case "享钱支付":
                    // The checks run in this order: already paid with this pay way, the amount
                    // after rounding is not positive, the balance is not positive, no network, no
                    // configured branch. Each failed check stops the payment with a message.
                    if (payAdapter != null && payAdapter.isPaid(paymentBean.getPayWay())) {
                        showToast("不允许多次支付");
                        return;
                    }
                    // When a rounding would apply, the amount actually charged is
                    // fractionDeal(mOweAmt), as in xddPayment. So this rejects a balance that
                    // would round down to nothing, even if the raw balance is positive.
                    if (!isRounded && TextUtils.equals("1", paymentBean.getRoundFlag())
                            && PriceNumberHelper.fractionDeal(mOweAmt) <= 0) {
                        showToast("享钱支付必须大于0");
                        return;
                    }
                    if (mOweAmt <= 0) {
                        showToast("享钱支付必须大于0");
                        return;
                    }
                    if (!NetWorkUtils.isNetworkConnected()) {
                        showToast("未连接外部网络");
                        return;
                    }
                    String xddBranchNo = SpHelper.getInstance("").getString("xddBranchNo");
                    if (CommonUtils.isNullOrBlank(xddBranchNo)) {
                        // Only the wording differs by ERP type. Both messages tell the user to
                        // configure the branch and log in again.
                        String prompt = (ErpVersionType.isYunFan() || ErpVersionType.isXiaoWaSaas()) ?
                                "门店未配置享钱信息，请先配置，如已配置请重新登录" : "助手未配置享钱信息，请先配置，如已配置请重新登录";
                        new PromptDialog(getActivity(), prompt).show();
                        return;
                    }
                    // The click timestamp is passed only so that the trace logs in xddPay can be
                    // matched to this tap.
                    xddPay(mOweAmt, paymentBean.getPayWay(), paymentBean.getPayName(), currentTimeMillis, paymentBean.getRoundFlag());
                    break;
                case "积分支付":
                    // Points can be used once per order. Without a member, the lookup screen opens
                    // with isPay false, and onVipInfoResult continues the points payment on
                    // request 101.
                    if (payAdapter != null && payAdapter.isPaid(paymentBean.getPayWay())) {
                        showToast("不允许多次支付");
                        return;
                    }
                    if (mMasterVipInfo == null) {
                        Intent intent1 = new Intent(getActivity(), QueryVipActivity.class);
                        intent1.putExtra("isPay", false);
                        intent1.putExtra("returnByOrder", returnByOrder);
                        intent1.putExtra("returnByGoods", returnByGoods);
                        startActivityForResult(intent1, 101,
                                (requestCode, resultCode, data) -> onVipInfoResult(paymentBean, requestCode, resultCode, data));
                    } else {
                        integralPayment(paymentBean, mOweAmt, mMasterVipInfo, paymentBean.getPayWay(), paymentBean.getPayName());
                    }
                    break;
            }
        });
    }

    private void getPaymentList(VipInfoResp vipInfo) {
        // Returns always fetch the list from the server. Sales use the server unless the
        // dispatcher is offline, and then read the cached list instead.
        if (isReturn() || !DispatcherFactory.isOfflineMode()) {
            Observable<List<GetPaymentListsPayBean>> observable2 = api.getPaymentListsPay(new GetPaymentListsPayReq());

            LifecycleBinder.bind(observable2, CommonUtils.getAutoDisposeScope(this), observable2)
                    .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<GetPaymentListsPayBean>>() {
                        @Override
                        public void onNext(List<GetPaymentListsPayBean> beans) {
                            initPay(beans, vipInfo);
                        }
                    }));
        } else {
            // A cache miss or read error leaves list null. initPay then returns at once, so the
            // screen shows no payment rows.
            List<GetPaymentListsPayBean> list = null;
            try {
                list = (List<GetPaymentListsPayBean>) PrefStore.get(Utils.getApp(), "KMACachePDA").getObject("SALE_PAY_WAY_LIST");
            } catch (Throwable e) {
                AppLog.info("从ACache从获取支付方式报错：" + e.getMessage());
            }
            initPay(list, vipInfo);
        }
    }

    private void douyinCouponPay(PaymentBean paymentBean) {
        // The payment SDK must initialise before the coupon dialog opens. On failure the parsed
        // message is toasted, except messages containing "商户编码不能为空", which are silently dropped.
        XddPayToolNew.shop_init(new XddCallback() {
            @Override
            public void onFailure(Object o) {
                if (o != null) {
                    String msg = XddPayToolNew.getInstance().parseMsg(o.toString());
                    if (!msg.contains("商户编码不能为空"))
                        showToast(msg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                CouponPayDialog dialog = new CouponPayDialog(getActivity(), "抖音券");
                dialog.setCallback(couponInfo -> onDouyinCouponSelected(paymentBean, couponInfo))
                        .show();
            }
        });
    }

    /**
     * 抖音券选择回调
     */
    private void onDouyinCouponSelected(PaymentBean paymentBean, CouponInfoBean couponInfo) {
        // The amount used is capped at the balance, while the card amount keeps the coupon's full
        // value. Example: a 30.00 coupon against 20.00 owed records a cost of 20.00 and a card
        // amount of 30.00.
        double costAmt = Math.min(couponInfo.getTotalCouponPrice(), mOweAmt);
        // The PayBean itself carries the full coupon price, not the capped cost. The cap appears
        // only in the coupon entry.
        PayBean payBean = new PayBean(couponInfo.getTotalCouponPrice(), paymentBean.getPayWay(), paymentBean.getPayName(),
                "抖音券");
        PayBean.CouponBean couponBean = new PayBean.CouponBean();
        couponBean.setCouponName(couponInfo.getCouponName());
        couponBean.setTicketCostAmount(costAmt);
        couponBean.setTicketCardAmt(couponInfo.getTotalCouponPrice());
        couponBean.setTicketCode(couponInfo.getCouponCode());
        // The coupon code is used both as the ticket code and as the ticket id, and the class is
        // fixed to "CASH".
        couponBean.setTicketId(couponInfo.getCouponCode());
        couponBean.setTicketClsType("CASH");
        couponBean.setTicketNumber(String.valueOf(couponInfo.getCouponNum()));
        couponBean.setCouponType(couponInfo.getCouponType());
        payBean.setCouponBeans(Collections.singletonList(couponBean));
        payBean.setiView(this);
        payBean.setTotalAmt(totalPayAmt);
        payBean.setGoods(goods);
        // Platform 3 marks this coupon source. The other coupon paths here use 0, 1 or 2.
        payBean.setCouponPlatform(3);
        payBean.setAppSheetNo(AppSheetNo);
        // A rounding stored earlier by cash payment is attached to this coupon payment and marks
        // the order as rounded.
        if (roundedAmt != 0) {
            isRounded = true;
            payBean.setRoundChange(roundedAmt);
        }
        payAdapter.couponPay(payBean);
    }

    private void couponPay(PaymentBean paymentBean) {
        // Rounding is offered only under the usual once-only rule. The sheet number is empty until
        // payAdapter exists. The chosen tickets return through onCouponTickets.
        prePayManager.couponPay(this, getSheetNo(), mOweAmt, !isRounded && TextUtils.equals("1", paymentBean.getRoundFlag())
                , totalPayAmt, goods, mMasterVipInfo, tickets -> onCouponTickets(paymentBean, tickets));
    }

    private String getSheetNo() {
        if (payAdapter != null) return payAdapter.getSheetNo();
        return "";
    }

    /*************************************************** 显示界面start ****************************************************/

    private void initPay(List<GetPaymentListsPayBean> beans, VipInfoResp vipInfo) {
        // A null list, from a cache miss in offline mode, leaves payAdapter null and the rows
        // empty.
        if (beans == null) return;
        if (isReturn()) { // 退货
            // On a return, the first row named "享钱支付" gets its pay way replaced by the one passed
            // in the xddPayWay extra, before the adapter reads the list.
            for (GetPaymentListsPayBean bean : beans) {
                if ("享钱支付".equals(bean.getPayName())) {
                    bean.setPayWay(xddReturnPayWay);
                    break;
                }
            }
            // The return adapter gets the original sheet number, the original order number and
            // amount, and whether it is a whole-order return. The sale adapter below gets the
            // share amount instead.
            payAdapter = new ReturnPayAdapter(this, totalPayAmt, returnSheetNo, xddReturnOrderNo, xddReturnPayAmt, returnByOrder,
                    goods, beans, mMemo, new PayAdapter.CallBack() {
                @Override
                public void displayPayAmt(String payName, String payAmtText) {
                    PaymentActivity.this.displayPayAmt(payName, payAmtText);
                }

                @Override
                public void payFailed(PayAdapter adapter, String errMsg) {
                    processPayFailed(errMsg);
                }

                @Override
                public void paySucceed(PayAdapter adapter, double giveChange, List<PosPayssDetailBean> payMents) {
                    processPaySucceed(giveChange, payMents);
                }

                @Override
                public void paying(PayAdapter adapter, Payment<?, ?> pb, double paidTotalAmt, double oweAmt) {
                    // After each payment step the adapter's totals replace the local ones, so the
                    // balance on screen and in later dialogs follows the adapter.
                    PaymentActivity.this.paidTotalAmt = paidTotalAmt;
                    mOweAmt = oweAmt;
                    setNeedPayAmt(mOweAmt);
                }

                @Override
                public void xddPayFailed(String xddBranchNo, String errMsg) {
                    showToast(errMsg);
                }
            });

        } else {
            payAdapter = new SalePayAdapter(this, totalPayAmt, shareAmt, goods, beans, mMemo, new PayAdapter.CallBack() {
                @Override
                public void displayPayAmt(String payName, String payAmtText) {
                    PaymentActivity.this.displayPayAmt(payName, payAmtText);
                }

                @Override
                public void payFailed(PayAdapter adapter, String errMsg) {
                    processPayFailed(errMsg);
                }

                @Override
                public void paySucceed(PayAdapter adapter, double giveChange, List<PosPayssDetailBean> payMents) {
                    processPaySucceed(giveChange, payMents);
                }

                @Override
                public void paying(PayAdapter adapter, Payment<?, ?> pb, double paidTotalAmt, double oweAmt) {
                    PaymentActivity.this.paidTotalAmt = paidTotalAmt;
                    AppLog.info("已付金额: " + PaymentActivity.this.paidTotalAmt);
                    mOweAmt = oweAmt;
                    AppLog.info("尚欠金额: " + PaymentActivity.this.mOweAmt);
                    setNeedPayAmt(mOweAmt);
                }

                @Override
                public void xddPayFailed(String xddBranchNo, String errMsg) {
                    showToast(errMsg);
                }
            });
        }
        String msg = "==PaymentActivity.initPay()==当前payAdapter内存地址为：" + payAdapter;
        AppLog.info(msg);
        // The adapter follows this activity's lifecycle from here on. onDestroy removes it again.
        getLifecycle().addObserver(payAdapter);
        // The adapter turns the server beans into display rows. A null result leaves the row list
        // untouched, but the member setup below still runs.
        @SuppressLint("DefaultLocale") List<PaymentBean> payments = payAdapter.getPaymentList(beans);
        if (payments != null) {
            if (CommonUtils.isNotBlank(vipCharge)) {
                if (vipCharge.equals("vipCharge")) {
                    // Only the first row named "抖音券" is looked for and removed, and only in this
                    // recharge mode.
                    int index = -1;
                    for (int i = 0; i < payments.size(); i++) {
                        if (payments.get(i).getPayName().equals("抖音券")) {
                            index = i;
                            break;
                        }
                    }

                    if (index != -1) {
                        payments.remove(index);
                    }

                }

            }
            mPaymentList.addAll(payments);
            adapter.notifyDataSetChanged();
        }
        // Must come after payAdapter is assigned so that the adapter receives the member. For
        // sales online, it also starts the ticket fetch and the points hint.
        setMasterVipInfo(vipInfo); // 放在getPaymentList后，确保payAdapter非空


        // 云番退货时获取优惠券支付，并传入优惠
        if (isReturn() && ErpVersionType.isYunFan() && orderDetail != null && orderDetail.getPayDetail() != null) {
            for (GetReturnBillDetailResp.PayDetailBean bean : orderDetail.getPayDetail()) {
                if (isCouponPay(bean.getPayWay())) {
                    if (CommonUtils.isNotBlank(bean.getCardNo())) {
                        double amt = 0;
                        for (DetailBean detail : goods) {
                            for (GetReturnBillDetailResp.SaleDetailBean saleDetailBean : orderDetail.getSaleDetail()) {
                                if (CommonUtils.isNotBlank(detail.getItemSubno()) && detail.getItemSubno().equals(saleDetailBean.getItemsubno())) {
                                    if (saleDetailBean.getDetailShares() != null) {
                                        for (GetReturnBillDetailResp.DetailShare share : saleDetailBean.getDetailShares()) {
                                            if (bean.getCardNo().equals(share.getDiscountNo())) {
                                                // Sums, for each returned line whose item sub-number
                                                // matches a sale line, the share price × returned
                                                // quantity of every share whose discount number
                                                // equals the card number. Example: a share of 1.50
                                                // with 2 returned gives 3.00.
                                                amt += PriceNumberHelper.getAmt2(PriceNumberHelper.mulQty(share.getDiscountPrice(), detail.getActuralQty()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The enclosing condition already requires isYunFan(), so the platform
                        // passed here is 2. Card number and pay-way name fill both the name pair
                        // and the code/id pair.
                        couponReturnPayPayment(amt, bean.getPayWay(), bean.getPayWayName(), bean.getPayWayName(),
                                bean.getPayNoSys(), bean.getPayNoSysChild(), bean.getCardNo(), bean.getCardNo(),
                                totalPayAmt, goods, ErpVersionType.isYunFan() ? 2 : 1);
                    }
                }
            }
        }
    }

    private void showCouponText(int couponNum) {
        // mPaymentList is a final field that always holds a list, so the hint goes onto the first
        // "优惠券" row and the view refreshes.
        if (mPaymentList != null) {
            for (PaymentBean paymentBean : mPaymentList) {
                if ("优惠券".equals(paymentBean.getPayName())) {
                    paymentBean.setHint(couponNum + "张券可用");
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void showIntegralAmt(VipInfoResp vipInfoResp) {
        if (vipInfoResp == null) return;
        if (mPaymentList != null) {
            for (PaymentBean paymentBean : mPaymentList) {
                if ("积分支付".equals(paymentBean.getPayName())) {
                    // The hint shows the member's points to four decimals and the cash value they
                    // can cover.
                    paymentBean.setHint(CommonUtils.formatFourDecimals(vipInfoResp.getVipIntegral()) + "积分，可抵" + vipInfoResp.getExchangeAmt() + "元");
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void getTicketList(VipInfoResp vipInfo, PaymentBean paymentBean) {
        // Coupons are fetched only on the middle-platform setup or when a WeChat customer id is
        // configured. A null member also skips the fetch.
        if (!isZhongTai() && !CommonUtils.isNotBlank(AppSettings.getWxCodeCustId())) {
            return;
        }
        if (vipInfo != null) {
            Observable<List<TicketBean>> observable2 = new GetTicketListHelper().getTicketList(goods, vipInfo, totalPayAmt);

            LifecycleBinder.bind(observable2, CommonUtils.getAutoDisposeScope(this), observable2)
                    .subscribe(new ProgressSubscriber<>(getActivity(), false, false,
                            new AbstractOnNextListener<List<TicketBean>>() {
                                @Override
                                public void onNext(List<TicketBean> beans) {
                                    if (beans == null) return;
                                    int couponNum = 0;
                                    for (TicketBean ticketBean : beans) {
                                        // Only tickets whose use level is 2 or lower are counted.
                                        // The count becomes the coupon row's hint.
                                        if (ticketBean.getCouponUseLevel() <= 2) {
                                            couponNum++;
                                        }
                                    }
                                    showCouponText(couponNum);
                                    // paymentBean is non-null only when the lookup came from
                                    // tapping the coupon row. Then the selection dialog opens
                                    // straight away if any ticket qualifies.
                                    if (couponNum > 0 && paymentBean != null) {
                                        couponPay(paymentBean);
                                    }
                                }
                            }));

        }
    }

    private void displayPayAmt(String payName, String payAmtText) {
        // A missing name or text is ignored. Otherwise only the first row with that name is
        // updated.
        if (mPaymentList == null || payName == null || payAmtText == null) {
            return;
        }
        for (PaymentBean paymentBean : mPaymentList) {
            if (payName.equals(paymentBean.getPayName())) {
                paymentBean.setPayAmtText(payAmtText);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理支付失败
     */
    private void processPayFailed(String errMsg) {
        // Late failure callbacks after the screen is finishing or destroyed are logged only.
        // Nothing is shown.
        if (!canShowDialogSafely()) {
            AppLog.warn("支付失败回调到达，但页面已退出/不可用，忽略弹窗。msg=" + errMsg);
            return;
        }

        showToast(errMsg);
        // A message is added only if it is non-blank and not already contained in the collected
        // text. Example: "超时" is skipped when "网络超时" is already present.
        if (CommonUtils.isNotBlank(errMsg) && !payFailedMsg.toString().contains(errMsg)) {
            if (payFailedMsg.length() > 0) {
                payFailedMsg.append("\n");
            }
            payFailedMsg.append(errMsg);
        }
        AppLog.info("支付失败 ：" + payFailedMsg);

        // The dialog is built once. Later failures refresh its text while it is visible. If it was
        // built but is no longer showing, the new message is only collected.
        if (payFailedDialog == null) {
            payFailedDialog = new PayFailedDialog(getActivity(), payFailedMsg.toString());
            payFailedDialog.setCancelableOnTouchOutside(false);
            payFailedDialog.hideCancel();

            try {
                payFailedDialog.show();
            } catch (WindowManager.BadTokenException e) {
                AppLog.info("支付失败弹窗 show 失败（BadToken），已忽略以避免崩溃。msg=" + errMsg);
            }

        } else if (payFailedDialog.isShowing()) {
            payFailedDialog.updateText(payFailedMsg.toString());
        }
    }

    /**
     * 处理支付成功
     */
    private void processPaySucceed(double giveChange, List<PosPayssDetailBean> payMents) {
        // If a failure dialog is open, success is recorded on it and the dialog is dismissed, and
        // its dismiss listener then posts the sale event with the change. The recharge flow posts
        // its own event directly.
        if (payFailedDialog != null && payFailedDialog.isShowing()) {
            payFailedDialog.setPaySucceed(true);
            if (SettingsHolder.settings.pageSize == 2) {
                sendSucceedToReChargeEvent(payMents);
            } else {
                payFailedDialog.setChange(giveChange);
            }
            payFailedDialog.dismiss();
        } else {
            if (SettingsHolder.settings.pageSize == 2) {
                sendSucceedToReChargeEvent(payMents);
            } else {
                sendSucceedEvent(giveChange);
            }
        }
    }

    /**
     * 给充值界面发送事件
     */
    private void sendSucceedToReChargeEvent(List<PosPayssDetailBean> payMents) {
        // Carries the payment details and the recharge flag to the recharge screen, then closes
        // this one.
        PaySucEvent event = new PaySucEvent();
        if (SettingsHolder.settings.pageSize == 2) {
            event.payMents = payMents;
            event.isRecharge = true;
        }
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * The failure prompt decides what dismissal means: success posts the sale event, and failure
     * ends the screen. On a return it first tells listeners with PayFailedEvent.
     */
    public class PayFailedDialog extends PromptDialog {
        boolean paySucceed;
        double change;

        public PayFailedDialog(Context context, String content) {
            super(context, content);
        }

        public void setChange(double change) {
            this.change = change;
        }

        public void setPaySucceed(boolean paySucceed) {
            this.paySucceed = paySucceed;
        }

        @Override
        public void show() {
            super.show();
            // The listener is attached on every show and reads paySucceed and change only when the
            // dialog is dismissed, so processPaySucceed must set them before calling dismiss.
            setOnDismissListener(dialog -> {
                if (paySucceed) {
                    if (SettingsHolder.settings.pageSize != 2) { // 2充值
                        sendSucceedEvent(change);
                    }
                } else {
                    if (isReturn()) {
                        PayFailedEvent event = new PayFailedEvent();
                        EventBus.getDefault().post(event);
                    }
                    finish();
                }
            });
        }

        public void updateText(String message) {
            // Ignored when the dialog has no text view or is not on screen.
            if (getPromptTextView() != null && isShowing()) {
                getPromptTextView().setText(message);
            }
        }
    }

    private void sendSucceedEvent(double change) {
        // A sale always reports success. A return reports it only once the balance is exactly
        // zero. The screen stays open for receipt printing when that setting is on.
        if (!isReturn() || mOweAmt == 0) {
            PaySucEvent event = new PaySucEvent();
            event.giveChangePrice = change;
            EventBus.getDefault().post(event);
            if (!AppSettings.isOpenPrintTicket()) finish();
        }
    }

    private void cashPayment(double amount, double roundChange, String payWay, String payName) {
        PayBean payBean = new PayBean(amount, payWay, payName, "现金支付");
        payBean.setAppSheetNo(AppSheetNo);
        // The rounding is set even when it is zero. isRounded is handled by onCashConfirm
        // beforehand.
        payBean.setRoundChange(roundChange);
        if (payAdapter != null) {
            payAdapter.cashPay(payBean);
        }
    }

    private void vipPayment(double amount, VipInfoResp vipInfoResp, String payWay, String payName, double roundChange) {
        // Nothing happens without a member. A nonzero rounding marks the order as rounded and
        // travels with this card payment.
        if (vipInfoResp == null) return;
        PayBean payBean = new PayBean(amount, payWay, payName, "会员卡");
        payBean.setVipInfoResp(vipInfoResp);
        payBean.setVipPay(true);
        payBean.setAppSheetNo(AppSheetNo);
        payBean.setShopCard(vipInfoResp.isShopCard());
        if (roundChange != 0) {
            isRounded = true;
            payBean.setRoundChange(roundChange);
        }
        if (payAdapter != null) payAdapter.vipPay(payBean);
    }

    private void integralPayment(PaymentBean paymentBean, double amount, VipInfoResp vipInfoResp, String payWay, String payName) {
        if (vipInfoResp == null) return;
        // Points payment needs the member's flag to be "1". A nonzero limit also requires at least
        // that many points. Example: a limit of 100 with 80 points shows "积分不足", and a limit of 0
        // skips the check.
        if (!"1".equals(vipInfoResp.getJfPayFlag())) {
            showToast("会员没有开启积分支付");
            return;
        }
        if ((vipInfoResp.getJfPayLimit() != 0) && !(vipInfoResp.getVipIntegral() >= vipInfoResp.getJfPayLimit())) {
            showToast("积分不足");
            return;
        }

        new IntegralPayDialog(getActivity(), "积分支付", vipInfoResp.getExchangeAmt(), amount,
                !isRounded && TextUtils.equals("1", paymentBean.getRoundFlag()), integralAmount -> {
            // A zero or negative amount from the dialog creates no payment.
            if (integralAmount > 0) { // 积分支付金额大于0
                PayBean payBean = new PayBean(integralAmount, payWay, payName, "积分支付");
                payBean.setAppSheetNo(AppSheetNo);
                payBean.setVipInfoResp(vipInfoResp);
                // When rounding is allowed, the first points payment takes the one-time rounding.
                // It is worked out from the whole amount passed in, and is the difference between
                // that amount and its fractionDeal value.
                if (!isRounded && TextUtils.equals("1", paymentBean.getRoundFlag())) {
                    isRounded = true;
                    double fractionalPart = PriceNumberHelper.fractionDeal(amount);
                    double roundChange = PriceNumberHelper.subAmt2(amount, fractionalPart);
                    AppLog.info("抹零金额: " + roundChange);
                    payBean.setRoundChange(roundChange);
                }
                if (payAdapter != null) payAdapter.integralPay(payBean);
            }
        }).show();
    }

    private void xddPay(double amount, String payWay, String payName, long currentTimeMillis, String roundFlag) {
        // The payment SDK must initialise before charging. Failure messages are filtered the same
        // way as in douyinCouponPay, and success goes on to xddPayment.
        XddPayToolNew.shop_init(new XddCallback() {
            @Override
            public void onFailure(Object o) {
                AppLog.trace("PaymentActivity-->xddPay-->XddPayToolNew.shop_init-->onFailure-->时间戳：" + currentTimeMillis);
                if (o != null) {
                    String msg = XddPayToolNew.getInstance().parseMsg(o.toString());
                    if (!msg.contains("商户编码不能为空"))
                        showToast(msg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                AppLog.trace("PaymentActivity-->xddPay-->XddPayToolNew.shop_init-->onSuccess-->时间戳：" + currentTimeMillis);
                xddPayment(amount, payWay, payName, roundFlag);
            }
        });
    }

    private void xddPayment(double amount, String payWay, String payName, String roundFlag) {
        if (payAdapter == null) return;
        AppLog.info("==PaymentActivity.xddPayment()==当前payAdapter内存地址为：" + payAdapter);
        PayBean payBean = new PayBean(amount, payWay, payName, "享钱支付");
        payBean.setAppSheetNo(AppSheetNo);
        // With rounding allowed, the amount charged becomes fractionDeal(amount) and the
        // difference is recorded as the rounding. Unlike points payment, the charged amount itself
        // changes here.
        if (!isRounded && TextUtils.equals("1", roundFlag)) {
            isRounded = true;
            double fractionalPart = PriceNumberHelper.fractionDeal(amount);
            payBean.setPayAmt(fractionalPart);
            double roundChange = PriceNumberHelper.subAmt2(amount, fractionalPart);
            AppLog.info("抹零金额: " + roundChange);
            payBean.setRoundChange(roundChange);
        }
        payAdapter.xddPay(payBean);
    }

    private void vipPayReturn(PaymentBean paymentBean) {
        // A card refund is allowed once per order. Which branch runs depends on differentMode,
        // then on the middle-platform setup, and otherwise a plain member lookup follows.
        if (payAdapter != null && payAdapter.isPaid(paymentBean.getPayWay())) {
            showToast("不允许多次支付");
            return;
        }
        if (differentMode()) {
            // The known member's card is refunded directly through the dialog, which offers
            // rounding under the usual rule.
            VipInfoDialog vipInfoDialog = new VipInfoDialog(getActivity(), mOweAmt, isReturn(), !isRounded &&
                    TextUtils.equals("1", paymentBean.getRoundFlag()), mMasterVipInfo);
            vipInfoDialog.setCallback((payAmt, roundedAmt) -> onReturnVipDialog(vipInfoDialog, paymentBean, payAmt, roundedAmt));
            vipInfoDialog.show();
        } else if (isZhongTai()) {
            if (haveVipPay()) {
                // On the middle platform, the server is asked how much card money can still go
                // back for the original sheet, but only if the original order used a card.
                Observable<GetZtSystemRetamountResponse> observable2 = api.getZtSystemRetamount(returnSheetNo);
                LifecycleBinder.bind(observable2, CommonUtils.getAutoDisposeScope(this), observable2)
                        .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<GetZtSystemRetamountResponse>() {
                            @Override
                            public void onNext(GetZtSystemRetamountResponse response) {
                                onReturnRetAmount(paymentBean, response);
                            }
                        }));
            } else {
                showToast("该订单没有使用会员卡支付，无法退款！");
            }
        } else {
            queryVip(paymentBean, mOweAmt);
        }
    }

    private void onReturnVipDialog(VipInfoDialog vipInfoDialog, PaymentBean paymentBean, double payAmt, double roundedAmt) {
        // The member is taken from the dialog whatever the amount. A payment is created only when
        // the amount is positive.
        mMasterVipInfo = vipInfoDialog.getVipInfoResp();
        if (payAmt > 0) {
            vipPayment(payAmt, mMasterVipInfo, paymentBean.getPayWay(), paymentBean.getPayName(), roundedAmt);
        }
    }

    private void onReturnRetAmount(PaymentBean paymentBean, GetZtSystemRetamountResponse response) {
        if (response.getRetAmount() <= 0) {
            showToast("会员相关退款已完成，不允许多退！");
        } else {
            double amount = response.getRetAmount();
            // The refund is capped at the balance. Example: 50.00 still refundable with 30.00 owed
            // gives 30.00, and zero or less stops with a message.
            amount = Math.min(mOweAmt, amount);
            queryVip(paymentBean, amount);
        }
    }

    private void couponReturnPayPayment(double amount, String payWay, String payName, String couponName, String payNoSys,
                                        String payNoSysChild, String couponCode, String couponId, double goodsAmt,
                                        List<DetailBean> goods, int couponPlatform) {
        // Builds a coupon refund with an empty ticket class and no cost or card amounts. Only
        // codes, original payment numbers, goods and platform are set.
        PayBean payBean = new PayBean(amount, payWay, payName, "优惠券");
        PayBean.CouponBean couponBean = new PayBean.CouponBean();
        couponBean.setCouponName(couponName);
        couponBean.setTicketCode(couponCode);
        couponBean.setTicketId(couponId);
        couponBean.setTicketClsType("");
        payBean.setCouponBeans(Collections.singletonList(couponBean));
        payBean.setPayNoSys(payNoSys);
        payBean.setPayNoSysChild(payNoSysChild);
        payBean.setiView(this);
        payBean.setTotalAmt(goodsAmt);
        payBean.setGoods(goods);
        payBean.setCouponPlatform(couponPlatform);
        payBean.setAppSheetNo(AppSheetNo);
        if (mMasterVipInfo != null) payBean.setVipNo(mMasterVipInfo.getUserId());
        // payAdapter is not null-checked here. The only caller is initPay, after the adapter is
        // assigned.
        payAdapter.couponPay(payBean);
    }

    private void couponPayPayment(ArrayList<TicketBean> selectTickets, String payWay,
                                  String payName, int couponPlatform) {
        ArrayList<PayBean.CouponBean> couponBeans = new ArrayList<>();
        // The coupon payment is the sum of each ticket's goodsReduceAmount. Example: tickets
        // reducing 5.00 and 3.00 make an 8.00 payment.
        double costAmt = 0;

        for (TicketBean selectTicket : selectTickets) {
            costAmt += selectTicket.goodsReduceAmount;

            PayBean.CouponBean bean = new PayBean.CouponBean();
            bean.setCouponName(selectTicket.getTicketName());
            bean.setTicketCostAmount(selectTicket.goodsReduceAmount);
            bean.setTicketCardAmt(selectTicket.discountForApp);
            bean.setTicketCode(selectTicket.getCouponCode());
            bean.setTicketId(selectTicket.getTicketNo());
            bean.setTicketClsType(selectTicket.getTicketClsType());
            bean.setCouponType(selectTicket.consumeCouponType);
            bean.setCouponUseType(selectTicket.getCouponUseType());
            couponBeans.add(bean);
        }

        PayBean payBean = new PayBean(costAmt, payWay, payName, "优惠券");
        payBean.setCouponBeans(couponBeans);
        payBean.setiView(this);
        payBean.setTotalAmt(totalPayAmt);
        // Unlike the other coupon paths, this one also passes the current balance to the adapter.
        payBean.setmOweAmt(mOweAmt);
        payBean.setGoods(goods);
        payBean.setCouponPlatform(couponPlatform);
        payBean.setAppSheetNo(AppSheetNo);

        if (mMasterVipInfo != null) payBean.setVipNo(mMasterVipInfo.getUserId());
        // As in onDouyinCouponSelected, a rounding stored by cash payment is attached here.
        if (roundedAmt != 0) {
            isRounded = true;
            payBean.setRoundChange(roundedAmt);
        }
        payAdapter.couponPay(payBean);
    }

    /**
     * 整单折让回调
     */
    private void onDiscountConfirm(PaymentBean paymentBean, Double discountAmt) {
        if (discountAmt > 0 && payAdapter != null) {
            PayBean payBean = new PayBean(discountAmt, paymentBean.getPayWay(), paymentBean.getPayName(), "整单折让");
            payBean.setAppSheetNo(AppSheetNo);
            // The rounding is computed from the whole current balance, not from the discount
            // entered, and it is taken only once per order.
            if (!isRounded && TextUtils.equals("1", paymentBean.getRoundFlag())) {
                isRounded = true;
                double fractionalPart = PriceNumberHelper.fractionDeal(mOweAmt);
                double roundChange = PriceNumberHelper.subAmt2(mOweAmt, fractionalPart);
                AppLog.info("抹零金额: " + roundChange);
                payBean.setRoundChange(roundChange);
            }
            payAdapter.discountPay(payBean);
        }
    }

    private boolean differentMode() { // 差异退款
        // Card refunds go through the dialog only off the middle platform, with a known
        // stored-value member (flag "1") whose card balance is above zero, and when card-reader
        // mode is off.
        return !isZhongTai() && mMasterVipInfo != null && "1".equals(mMasterVipInfo.getCzFlag())
                && !AppSettings.isVipReaderCardFlag() && mMasterVipInfo.getCardAmt() > 0;
    }

    private boolean haveVipPay() { // 是否用了会员卡支付
        // True when any original payment line has a pay way and a non-blank, trimmed card number.
        if (orderDetail != null && orderDetail.getPayDetail() != null) {
            for (GetReturnBillDetailResp.PayDetailBean payDetailBean : orderDetail.getPayDetail()) {
                if (!TextUtils.isEmpty(payDetailBean.getPayWay()) && !TextUtils.isEmpty(payDetailBean.getCardNo())
                        && !TextUtils.isEmpty(payDetailBean.getCardNo().trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isCouponPay(String payWay) {
        // Matches these five pay-way codes exactly. Any other value, including null, is not
        // treated as a coupon.
        return "15".equals(payWay) || "A45.1".equals(payWay) || "A45.2".equals(payWay) ||
                "A45.4".equals(payWay) || "A45.6".equals(payWay);
    }

    // 设置当前会员信息
    public void setMasterVipInfo(VipInfoResp masterVipInfo) {
        // The overload without a row is used for member changes that must not open coupon
        // selection by themselves.
        setMasterVipInfo(masterVipInfo, null);
    }

    public void setMasterVipInfo(VipInfoResp masterVipInfo, PaymentBean paymentBean) {
        mMasterVipInfo = masterVipInfo;
        // The adapter gets the member, which may be null. Coupon counts and the points hint
        // refresh only for online sales.
        if (payAdapter != null) payAdapter.setVipInfo(masterVipInfo);
        if (!isReturn() && !DispatcherFactory.isOfflineMode()) {
            getTicketList(masterVipInfo, paymentBean);
            showIntegralAmt(masterVipInfo);
        }
    }

    private void queryVip(PaymentBean paymentBean, double amount) {
        Intent intent;
        // The lookup screen depends on YouShuConfig. It is asked for a payable member for the
        // given amount, and the result returns as request 100.
        if (config.YouShuConfig.isErpSupported()) {
            intent = new Intent(getActivity(), VipQueryAty.class);
        } else {
            intent = new Intent(getActivity(), QueryVipActivity.class);
        }
        intent.putExtra("amt", amount);
        intent.putExtra("isPay", true);
        intent.putExtra("returnByOrder", returnByOrder);
        intent.putExtra("returnByGoods", returnByGoods);
        startActivityForResult(intent, 100, (requestCode, resultCode, data) -> {
            if (data != null) {
                VipInfoResp vipInfoResp = (VipInfoResp) data.getSerializableExtra("result");
                if (vipInfoResp != null) {
                    // Only stored-value cards (flag "1") continue to the amount dialog. Other
                    // cards are refused with a message, and no data or no member does nothing.
                    if ("1".equals(vipInfoResp.getCzFlag())) {
                        VipInfoDialog vipInfoDialog = new VipInfoDialog(getActivity(), amount, isReturn(), !isRounded &&
                                TextUtils.equals("1", paymentBean.getRoundFlag()), vipInfoResp);
                        vipInfoDialog.setCallback((payAmt, roundedAmt) ->
                                onQueryVipDialogOk(vipInfoDialog, paymentBean, payAmt, roundedAmt)).show();
                    } else {
                        showToast("此卡不具备储值功能，不能付款");
                    }
                }
            }
        });
    }

    private void loginVip(PaymentBean paymentBean) {
        Intent intent;
        if (config.YouShuConfig.isErpSupported()) {
            intent = new Intent(getActivity(), VipQueryAty.class);
        } else {
            intent = new Intent(getActivity(), QueryVipActivity.class);
        }
        // Uses request code 101, like the points lookup. The lambda routes this result to
        // loginVipResult.
        startActivityForResult(intent, 101, (requestCode, resultCode, data) -> loginVipResult(paymentBean, requestCode, resultCode, data));
    }

    /*************************************************** 多次回调start ****************************************************/

    private void loginVipResult(PaymentBean paymentBean, int requestCode, int resultCode, Intent data) {
        if (data != null) {
            VipInfoResp vipInfoResp = (VipInfoResp) data.getSerializableExtra("result");
            if (vipInfoResp != null) {
                // Passing the row makes getTicketList open coupon selection when tickets qualify.
                setMasterVipInfo(vipInfoResp, paymentBean);
            }
        }
    }

    private void onVipInfoResult(PaymentBean paymentBean, int requestCode, int resultCode, Intent data) { // 获取会员信息回调
        if (data != null) {
            VipInfoResp vipInfo = (VipInfoResp) data.getSerializableExtra("result");
            // setMasterVipInfo runs even when the result is null, which clears the member. Points
            // payment continues only for a non-null member.
            setMasterVipInfo(vipInfo);
            if (vipInfo != null) {
                integralPayment(paymentBean, mOweAmt, vipInfo, paymentBean.getPayWay(), paymentBean.getPayName());// 积分支付
            }
        }
    }

    /*
     * 查询会员信息回调
     * */
    private void onQueryVipDialogOk(VipInfoDialog vipInfoDialog, PaymentBean paymentBean, double payAmt, double roundedAmt) {
        VipInfoResp vipInfoResp = vipInfoDialog.getVipInfoResp();
        // A member picked for paying becomes the order's member only if none was set. The payment
        // uses the dialog's member in either case.
        if (mMasterVipInfo == null) {
            setMasterVipInfo(vipInfoResp);// 获取到付款用的会员信息
        }
        if (payAmt > 0) {
            vipPayment(payAmt, vipInfoResp, paymentBean.getPayWay(), paymentBean.getPayName(), roundedAmt);
        }
    }

    /**
     * 其他支付回调
     */
    private void onOtherPayResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            GetPaymentListsPayBean getPaymentListsPayBean = (GetPaymentListsPayBean) data.getSerializableExtra("result");
            // The other-payment screen reports its own rounding. A nonzero value marks the order
            // as rounded.
            double roundAmt = data.getDoubleExtra("roundAmt", 0.0D);
            if (getPaymentListsPayBean != null && payAdapter != null) {
                PayBean payBean = new PayBean(getPaymentListsPayBean.getPayAmt(), getPaymentListsPayBean.getPayWay(), getPaymentListsPayBean.getPayName(), "其他支付");
                payBean.setAppSheetNo(AppSheetNo);
                if (roundAmt != 0) {
                    isRounded = true;
                    AppLog.info("抹零金额: " + roundAmt);
                    payBean.setRoundChange(roundAmt);
                }
                payAdapter.otherPay(payBean);
            }
        }
    }

    /**
     * 优惠券回调
     */
    private Unit onCouponTickets(PaymentBean paymentBean, ArrayList<TicketBean> selectTickets) {
        if (payAdapter != null) {
            // On the middle platform the platform code is 2 with YouShuConfig ERP support, else 1.
            // Elsewhere the class of the first selected ticket decides: CASH and DISCOUNT use
            // platform 0, and other classes are refused.
            if (isZhongTai()) {
                couponPayPayment(selectTickets, paymentBean.getPayWay(), paymentBean.getPayName(),
                        config.YouShuConfig.isErpSupported() ? 2 : 1);
            } else if ("CASH".equals(selectTickets.get(0).getTicketClsType())) {
                couponPayPayment(selectTickets, paymentBean.getPayWay(), paymentBean.getPayName(), 0);
            } else if ("DISCOUNT".equals(selectTickets.get(0).getTicketClsType())) {
                couponPayPayment(selectTickets, paymentBean.getPayWay(), paymentBean.getPayName(), 0);
            } else {
                showToast("不支持此类型券");
            }
        }
        return null;
    }

    /**
     * 现金支付
     */
    private Unit onCashConfirm(PaymentBean paymentBean, Double amount, Double roundedAmt) {
        // A nonzero rounding is stored for later coupon payments. cashPayment receives the stored
        // field, not the argument.
        if (roundedAmt != 0) {
            isRounded = true;
            this.roundedAmt = roundedAmt;
        }
        cashPayment(amount, this.roundedAmt, paymentBean.getPayWay(), paymentBean.getPayName());
        return null;
    }

    /*************************************************** 多次回调end ****************************************************/

    private boolean isZhongTai() {
        return ErpVersionType.isYunFan() || AppSettings.isZtSystem();
    }

    private boolean isReturn() {
        return returnByOrder || returnByGoods;
    }

    private void onBackClick(View view) {
        back();
    }

    private void back() {
        // Leaving after a partial payment needs confirmation, and confirming releases pre-consumed
        // coupons first. With nothing paid the screen just closes.
        if (paidTotalAmt > 0) {
            new PromptDialog(getActivity(), "付款未完成是否继续退出？").setBtn("否", "是").
                    setCallBack(new PromptDialog.OkCallBack() {
                        @Override
                        public void btnOk() {
                            cancelPreConsumeCoupon();
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * 判断界面是否已退出/不可用
     */
    private boolean canShowDialogSafely() {
        // False while finishing, after destruction, or if either check throws. Otherwise it
        // depends on getActivity() being non-null.
        try {
            if (isFinishing()) return false;
            if (isDestroyed()) return false;
            return getActivity() != null;
        } catch (Exception ignored) {
            return false;
        }
    }

    private void cancelPreConsumeCoupon() {
        if (payAdapter != null) {
            List<DeleteRePayOrderReqVo> delRePayOrderReqVos = payAdapter.getDelRePayOrderReqVos();
            MultiConsumeCouponAfterReq merReqVo = payAdapter.getMultiConsumeCouponAfter();
            // Runs only when YouShuConfig.isErpSupported() is true and there is a merged request or a non-empty delete
            // list to send.
            if (config.YouShuConfig.isErpSupported() && (merReqVo != null || delRePayOrderReqVos != null && !delRePayOrderReqVos.isEmpty())) {
                // The response is ignored. The call only releases coupons the adapter had
                // reserved.
                new GetTicketListHelper().cancelPreConsumeCoupon(this, delRePayOrderReqVos, merReqVo).subscribe(
                        new ProgressSubscriber<>(this, false, false, new AbstractOnNextListener<Object>() {
                            @Override
                            public void onNext(Object value) {

                            }
                        }));
            }
        }
    }

    /**
     * 整单取消
     */
    private void onCancelOrderClick(View view) {
        // 只有云番需要判断整单取消权限
        if (ErpVersionType.isYunFan()) {
            boolean check = CashierGrantUtils.checkOrderCancel();
            if (!check) {
                ToastUtils2.show("您没有整单取消权限，请在后台端配置！");
                return;
            }
        }
        new PromptDialog(getActivity(), "整单取消将清除所选的所有商品，请确认是否继续？")
                .setCallBack(new PromptDialog.CallBack() {
                    @Override
                    public void btnCancel() {

                    }

                    @Override
                    public void btnOk() {
                        // The cancel event is posted before the coupons are released and the
                        // screen closes, so listeners can clear the goods.
                        EventBus.getDefault().post(new CancleOrderEvent());
                        cancelPreConsumeCoupon();
                        finish();
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        AppLog.info("退出NEW付款界面， 总金额： " + totalPayAmt + " 已支付金额：" + paidTotalAmt + " 总数量： " + totalNum);
        // Dismissing here fires the dialog's dismiss listener, which may post an event or call
        // finish while the screen is being destroyed.
        if (payFailedDialog != null && payFailedDialog.isShowing()) {
            payFailedDialog.dismiss();
        }
        if (payAdapter != null) {
            getLifecycle().removeObserver(payAdapter);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled here: within 500 ms of resume it is ignored, otherwise back()
        // runs. Returning false reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() > (resumeTime + 500)) { // 忽略界面恢复后500毫秒内的返回键
                back();
            }
            return false;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stamped after super.onResume so that onKeyUp can measure from the most recent resume.
        resumeTime = System.currentTimeMillis();
    }
}
