package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.ActivityTakeAwayDetailBinding;
import com.garsavel.merchantassistant.db.bean.DetailList;
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean;
import com.garsavel.merchantassistant.db.bean.TakeawayListBean;
import com.garsavel.merchantassistant.db.bean.TakeawayPayBean;
import com.garsavel.merchantassistant.db.bean.TakeawayRefundOrder;
import com.garsavel.merchantassistant.db.bean.TakewayRefundDetail;
import com.garsavel.merchantassistant.module.business.takeaway.WaimaiPrinterUtil;
import com.garsavel.merchantassistant.net.request.GetOrderDetailForAppReq;
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq;
import com.garsavel.merchantassistant.net.request.XQWMOrderReq;
import com.garsavel.merchantassistant.net.response.OrderRefund;
import com.garsavel.merchantassistant.net.response.RefundAdapterItem;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.adapter.RefundAdapter;
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.TakeAwayContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.TakeAwayPresenter;
import com.garsavel.merchantassistant.util.APPUtils;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.ktExpand.ExtendsionKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;
import io.reactivex.internal.functions.Functions;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.schedulers.Schedulers;
import com.uber.autodispose.ScopeProvider;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@AndroidEntryPoint
public class TakeAwayDetailActivity extends Hilt_TakeAwayDetailActivity<TakeAwayPresenter> implements TakeAwayContract.View {

    private ActivityTakeAwayDetailBinding mBinding;
    private BaseQuickAdapter<DetailList, BaseViewHolder> adapter;
    private BaseQuickAdapter<TakeawayPayBean, BaseViewHolder> mPayAdapter;
    private RefundAdapter mRefundAdapter;
    private final List<TakeawayPayBean> mPayList = new ArrayList<>();
    private final List<RefundAdapterItem> mRefundList = new ArrayList<>();
    private TakeawayListBean takeawayBean;
    private XQWMOrderReq xqwmOrderReq;
    private final List<DetailList> list = new ArrayList<>();
    private String orderStatus = "0";
    private TakeawayDetailBean takeawayDetailBean = new TakeawayDetailBean();
    private PromptDialog promptDialog;

    private void errorDialog(String msg) {
        promptDialog = new PromptDialog(this, msg).setBtn("否", "确定");
        promptDialog.hideCancel();
        promptDialog.show();
    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void initData() {
        mBinding = ActivityTakeAwayDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        try {
            takeawayBean = (TakeawayListBean) getIntent().getSerializableExtra("TakeawayListBean");
            if (takeawayBean.isXQOrder())
                xqwmOrderReq = (XQWMOrderReq) getIntent().getSerializableExtra("TakeawayXQWMBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new BaseQuickAdapter<DetailList, BaseViewHolder>(R.layout.adp_item_take_away_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, DetailList item) {
                helper.setText(R.id.item_name, item.getItemName());
                //商品编码
                helper.setText(R.id.tv_itemno, item.getItemSubNo());
                helper.setText(R.id.tv_num, getString(R.string.money) + CommonUtils.formatDecimal(item.getSalePrice(), 2) + " * " + item.parseSaleQty() + item.getUnit());
                helper.setText(R.id.tv_saleamt, getString(R.string.money) + CommonUtils.formatDecimal(item.getSaleAmt(), 2));
                helper.setGone(R.id.tv_sku_name, CommonUtils.isNotBlank(item.getSkuName())).setText(R.id.tv_sku_name, item.getSkuName());
            }
        };
        mPayAdapter = new BaseQuickAdapter<TakeawayPayBean, BaseViewHolder>(R.layout.recycler_item_pay, mPayList) {
            @Override
            protected void convert(BaseViewHolder helper, TakeawayPayBean item) {
                if ("100".equals(item.getPayWay()) && takeawayDetailBean != null && takeawayDetailBean.getActShopFee() > 0) {
                    helper.setText(R.id.tvRemark, "(已优惠" + takeawayDetailBean.getActShopFee() + ")");
                } else {
                    helper.setText(R.id.tvRemark, "");
                }
                helper.setText(R.id.tv_PayAmount, item.getAmount() + "");
                helper.setText(R.id.tv_payPlatForm, item.getDescribePayWay());
            }
        };
        mRefundAdapter = new RefundAdapter(mRefundList, this);
        mBinding.recyclerRefund.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerRefund.setAdapter(mRefundAdapter);
        mBinding.recyclerPay.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerPay.setAdapter(mPayAdapter);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) mBinding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.rvList.setAdapter(adapter);
        if (takeawayBean != null)
            getData();
        initClick();
    }

    @Override
    public void updateOrderList(List<? extends TakeawayListBean> orderList,
                                List<? extends XQWMOrderReq> list) {
    }

    //查询订单详情回调
    @Override
    public void orderDetail(TakeawayDetailBean bean) {
        takeawayDetailBean = bean;
        if (!TextUtils.isEmpty(takeawayBean.getRefundSheetNo())) {
            takeawayDetailBean.setRefundSheetNo(takeawayBean.getRefundSheetNo());
        }
        setData(bean);
    }

    @Override
    public void orderDetailFailure() {
        showToastWithVibrator("没有查到结果");
    }

    @Override
    public void orderOperateSuccess(TakeawayListBean bean, String status) {
        //设置订单状态
        orderStatus(status);
        //状态为 2、1、13 时自动打印
        if ("2".equals(status) || "1".equals(status) || "13".equals(status)) {
            WaimaiPrinterUtil.getInstance().addPrintTask(takeawayDetailBean);
        }
    }

    @Override
    public void orderOperateFailure(String msg) {
        errorDialog(msg);
    }

    @Override
    public void updateAbnormal(final String orderID, final String operateType) {
        Observable<Long> timer =
                Observable.timer(2L, TimeUnit.SECONDS, Schedulers.io());
        ScopeProvider converter = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this);
        timer.as(com.uber.autodispose.AutoDispose.autoDisposable(converter))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        mPresenter.updateAbnormal(orderID, operateType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        //忽略错误
                    }
                }, Functions.EMPTY_ACTION);
    }

    @Override
    public void showLoadingDialog() {

    }

    private void getData() {
        GetOrderDetailForAppReq req = new GetOrderDetailForAppReq();
        req.setCustId(AppSettings.getWxCodeCustId());
        req.setSheetNo(takeawayBean.getSheetNo());
        req.setBranchNo(AppHelper.getShopCode());
        req.setWmCode("MEITUAN_ERP");
        mPresenter.queryOrderDetail(req, takeawayBean);
    }

    private void initClick() {
        mBinding.ivTel.setOnClickListener(v -> callPhone(v));
        mBinding.tvDecliningOrder.setOnClickListener(v -> declineOrder(v));
        mBinding.tvTakeOrders.setOnClickListener(v -> takeOrders(v));
        mBinding.tvTakeDelivery.setOnClickListener(v -> takeDelivery(v));
        mBinding.tvRefundAgree.setOnClickListener(v -> refundAgree(v));
        mBinding.tvRefundDisAgree.setOnClickListener(v -> refundDisagree(v));
        mBinding.tvSignIn.setOnClickListener(v -> signIn(v));
        mBinding.tvPrint.setOnClickListener(v -> printOrder(v));

    }

    private void callPhone(View view) {
        APPUtils.callPhone(this, mBinding.tvTel.getText().toString().trim());
    }

    private void declineOrder(View view) {
        if (takeawayDetailBean.isXQOrder()) {
            InputTextDialog inputTextDialog = new InputTextDialog(this, "拒绝原因", "", "请输入拒单理由");
            inputTextDialog.setCallback(reason -> {
                if (TextUtils.isEmpty(reason)) {
                    showToast("请输入拒单理由");
                    return Boolean.FALSE;
                }
                mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                        .CustId(AppSettings.getWxCodeCustId())
                        .CashNo(AppSettings.getCashId())
                        .BranchNo(AppHelper.getShopCode())
                        .OperId(io.reactivex.exceptions.UserSession.getOperId())
                        .SheetNo(takeawayDetailBean.getOperateNo())
                        .Memo(reason)
                        .Flag("0")
                        .Status("3").build(), takeawayBean, null);
                return Boolean.TRUE;
            }).setInputType(InputType.TYPE_CLASS_TEXT).show();

        } else {
            promptDialog = new PromptDialog(getActivity(), "拒单后不能再配送此单，确认拒接此单？").setBtn("取消", "确认");
            promptDialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnOk() {
                    mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                            .CustId(AppSettings.getWxCodeCustId())
                            .CashNo(AppSettings.getCashId())
                            .BranchNo(AppHelper.getShopCode())
                            .OperId(io.reactivex.exceptions.UserSession.getOperId())
                            .SheetNo(takeawayDetailBean.getOperateNo())
                            .Flag("0")
                            .Status("3").build(), takeawayBean, null);
                }

                @Override
                public void btnCancel() {
                }
            });
            promptDialog.show();
        }
    }

    private void takeOrders(View view) {
        mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                .CustId(AppSettings.getWxCodeCustId())
                .CashNo(AppSettings.getCashId())
                .BranchNo(AppHelper.getShopCode())
                .OperId(io.reactivex.exceptions.UserSession.getOperId())
                .SheetNo(takeawayDetailBean.getOperateNo())
                .Flag("0")
                .Status("1").build(), takeawayBean, xqwmOrderReq);
    }

    private void takeDelivery(View view) {
        if (orderStatus.equals("2")) {//配送写死状态
            if ("1".equals(takeawayDetailBean.getDeliveryMode()))
                mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                        .CustId(AppSettings.getWxCodeCustId())
                        .CashNo(AppSettings.getCashId())
                        .BranchNo(AppHelper.getShopCode())
                        .OperId(io.reactivex.exceptions.UserSession.getOperId())
                        .SheetNo(takeawayDetailBean.getOperateNo())
                        .Flag("0")
                        .Status("1").build(), takeawayBean, null);
        } else {
            mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                    .CustId(AppSettings.getWxCodeCustId())
                    .CashNo(AppSettings.getCashId())
                    .BranchNo(AppHelper.getShopCode())
                    .OperId(io.reactivex.exceptions.UserSession.getOperId())
                    .SheetNo(takeawayDetailBean.getOperateNo())
                    .Flag("0")
                    .Status("2").build(), takeawayBean, null);
        }
    }

    private void refundAgree(View view) {
        if (!takeawayBean.isXQOrder()) {
            if (TextUtils.isEmpty(takeawayBean.getRefundSheetNo())) {
                showToast("暂无找到退款单号");
                return;
            }
        }
        mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                .CustId(AppSettings.getWxCodeCustId())
                .CashNo(AppSettings.getCashId())
                .BranchNo(AppHelper.getShopCode())
                .OperId(io.reactivex.exceptions.UserSession.getOperId())
                .SheetNo(takeawayBean.isXQOrder() ? takeawayBean.getSheetNo() : takeawayBean.getRefundSheetNo())
                .Memo("")
                .Flag("0")
                .Status(mPresenter.getSpecifyErpRefundState())
                .build(), takeawayBean, xqwmOrderReq);
    }

    private void refundDisagree(View view) {
        if (takeawayDetailBean.isXQOrder()) {
            InputTextDialog inputTextDialog = new InputTextDialog(this, "拒绝原因", "", "请输入拒绝原因");
            inputTextDialog.setCallback(this::submitRefundReject).setInputType(InputType.TYPE_CLASS_TEXT).show();

        } else {
            mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                    .CustId(AppSettings.getWxCodeCustId())
                    .CashNo(AppSettings.getCashId())
                    .BranchNo(AppHelper.getShopCode())
                    .OperId(io.reactivex.exceptions.UserSession.getOperId())
                    .SheetNo(takeawayBean.getRefundSheetNo())
                    .Memo("")
                    .Flag("0")
                    .Status(TextUtils.equals(takeawayDetailBean.getStatus(), "12") ? "14" : "5").build(), takeawayBean, null);
        }
    }

    private void signIn(View view) {
        UpdateOnlineOrderReq req = new UpdateOnlineOrderReq();
        req.setCustId(AppSettings.getWxCodeCustId());
        req.setSheetNo(takeawayBean.getSheetNo());
        req.setStatus("9");
        req.setCashNo(AppSettings.getCashId());
        req.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        req.setBranchNo(AppHelper.getShopCode());
        req.setFlag("0");
        mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                .CustId(AppSettings.getWxCodeCustId())
                .CashNo(AppSettings.getCashId())
                .BranchNo(AppHelper.getShopCode())
                .OperId(io.reactivex.exceptions.UserSession.getOperId())
                .SheetNo(takeawayDetailBean.getOperateNo())
                .Memo("")
                .Flag("0")
                .Status("9").build(), takeawayBean, null);
    }

    private void printOrder(View view) {
        WaimaiPrinterUtil.getInstance().addPrintTask(takeawayDetailBean);
    }

    /**
     * @param status 订单状态
     */
    private void orderStatus(String status) {
        orderStatus = status;
        //优先按照退款单处理
        if (!TextUtils.isEmpty(takeawayBean.getRefundSheetNo())
                && !TextUtils.equals(status, "5")
                && !TextUtils.equals(status, "13")
                && !TextUtils.equals(status, "14")) {
            status = "4";
        }
        switch (status) {
            case "0":
                if (mBinding.groupStatus1.getVisibility() == View.GONE) {
                    mBinding.groupStatus1.setVisibility(View.VISIBLE);
                }
                if (mBinding.groupRefund.getVisibility() == View.VISIBLE) {
                    mBinding.groupRefund.setVisibility(View.GONE);
                }
                if (mBinding.tvSignIn.getVisibility() == View.VISIBLE) {
                    mBinding.tvSignIn.setVisibility(View.GONE);
                }
                if (mBinding.tvTakeDelivery.getVisibility() == View.VISIBLE) {
                    mBinding.tvTakeDelivery.setVisibility(View.GONE);
                }
                if (mBinding.tvPrint.getVisibility() == View.VISIBLE) {
                    mBinding.tvPrint.setVisibility(View.GONE);
                }
                break;
            case "1"://已接单
                if (mBinding.groupStatus1.getVisibility() == View.VISIBLE) {
                    mBinding.groupStatus1.setVisibility(View.GONE);
                }
                if (mBinding.groupRefund.getVisibility() == View.VISIBLE) {
                    mBinding.groupRefund.setVisibility(View.GONE);
                }
                if (takeawayDetailBean.isXQOrder()) {
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                    if ("1".equals(takeawayDetailBean.getDeliveryMode())) {
                        mBinding.tvStatus.setText("待配送");
                    } else {
                        mBinding.tvStatus.setText("待提货");
                    }
                } else {
                    if ("1".equals(takeawayDetailBean.getDeliveryMode())) {
                        mBinding.tvTakeDelivery.setText("配送");
                    } else {
                        mBinding.tvTakeDelivery.setText("待提货");
                    }
                    mBinding.tvTakeDelivery.setVisibility(View.VISIBLE);
                    mBinding.tvTakeDelivery.setBackgroundResource(R.drawable.title_bar1_shape);
                    mBinding.tvTakeDelivery.setTextColor(getResources().getColor(R.color.white));
                }
                mBinding.tvSignIn.setVisibility(View.GONE);
                mBinding.tvPrint.setVisibility(View.VISIBLE);
                break;
            case "2"://外卖配送 自提订单走这
                if (mBinding.groupRefund.getVisibility() == View.VISIBLE) {
                    mBinding.groupRefund.setVisibility(View.GONE);
                }
                if (mBinding.groupStatus1.getVisibility() == View.VISIBLE) {
                    mBinding.groupStatus1.setVisibility(View.GONE);
                }
                if (takeawayDetailBean.isXQOrder()) {
                    mBinding.tvTakeDelivery.setVisibility(View.GONE);
                    mBinding.tvSignIn.setVisibility(View.GONE);
                    if ("1".equals(takeawayDetailBean.getDeliveryMode())) {
                        mBinding.tvStatus.setText("配送中");
                    } else {
                        mBinding.tvStatus.setText("待自提");
                    }
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvSignIn.setVisibility(View.VISIBLE);
                    mBinding.tvPrint.setVisibility(View.VISIBLE);
                    if ("1".equals(takeawayDetailBean.getDeliveryMode())) {
                        mBinding.tvTakeDelivery.setText("取消配送");
                        mBinding.tvTakeDelivery.setVisibility(View.VISIBLE);
                        mBinding.tvTakeDelivery.setBackgroundResource(R.color.white);
                        mBinding.tvTakeDelivery.setTextColor(getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(this, R.attr.theme_main_color)));
                    } else {
                        mBinding.tvTakeDelivery.setVisibility(View.GONE);
                    }
                }

                break;
            case "3"://商家取消
                if (mBinding.groupRefund.getVisibility() == View.VISIBLE) {
                    mBinding.groupRefund.setVisibility(View.GONE);
                }
                if (mBinding.groupStatus1.getVisibility() == View.VISIBLE) {
                    mBinding.groupStatus1.setVisibility(View.GONE);
                }
                if (mBinding.tvPrint.getVisibility() == View.VISIBLE) {
                    mBinding.tvPrint.setVisibility(View.GONE);
                }
                if (mBinding.tvStatus.getVisibility() == View.GONE) {
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                }
                mBinding.tvStatus.setText("商家取消");
                mBinding.ivStatus.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setImageResource(R.mipmap.online_shangjiaquxiao);
                break;
            case "7"://顾客取消
                if (mBinding.groupRefund.getVisibility() == View.VISIBLE) {
                    mBinding.groupRefund.setVisibility(View.GONE);
                }
                if (mBinding.groupStatus1.getVisibility() == View.VISIBLE) {
                    mBinding.groupStatus1.setVisibility(View.GONE);
                }
                if (mBinding.tvPrint.getVisibility() == View.GONE) {
                    mBinding.tvPrint.setVisibility(View.VISIBLE);
                }
                if (mBinding.tvStatus.getVisibility() == View.GONE) {
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                }
                mBinding.tvStatus.setText("顾客取消");
                mBinding.ivStatus.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setImageResource(R.mipmap.online_gukequxiao);
                break;
            case "9"://运单完成
                if (mBinding.groupStatus1.getVisibility() == View.VISIBLE) {
                    mBinding.groupStatus1.setVisibility(View.GONE);
                }
                if (mBinding.groupRefund.getVisibility() == View.VISIBLE) {
                    mBinding.groupRefund.setVisibility(View.GONE);
                }
                if (mBinding.tvPrint.getVisibility() == View.GONE) {
                    mBinding.tvPrint.setVisibility(View.VISIBLE);
                }
                mBinding.tvTakeDelivery.setVisibility(View.GONE);
                mBinding.tvSignIn.setVisibility(View.GONE);
                mBinding.tvStatus.setText("已完成");
                mBinding.tvStatus.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setVisibility(View.VISIBLE);
                mBinding.ivStatus.setImageResource(R.mipmap.online_yiwancheng);
                break;
            case "4"://退款申请
                if (mBinding.tvPrint.getVisibility() == View.VISIBLE) {
                    mBinding.tvPrint.setVisibility(View.GONE);
                }
                if (mBinding.groupStatus1.getVisibility() == View.VISIBLE) {
                    mBinding.groupStatus1.setVisibility(View.GONE);
                }
                if (mBinding.groupRefund.getVisibility() == View.GONE) {
                    mBinding.groupRefund.setVisibility(View.VISIBLE);
                }
                mBinding.tvTakeDelivery.setVisibility(View.GONE);
                mBinding.tvSignIn.setVisibility(View.GONE);
                break;
            case "5":
            case "8":
            case "11":
            case "13":
            case "14":
            case "6"://退款取消
            case "99"://已取消
//5 14拒绝退款
//8 13退款完成
                if ("5".equals(status) || "14".equals(status)) {
                    mBinding.tvStatus.setText("拒绝退款");
                } else if ("6".equals(status)) {
                    mBinding.tvStatus.setText("退款取消");
                } else if ("8".equals(status) || "13".equals(status)) {
                    mBinding.tvStatus.setText("退款完成");
                } else if ("99".equals(status)) {
                    mBinding.ivStatus.setVisibility(View.VISIBLE);
                    mBinding.ivStatus.setImageResource(R.mipmap.online_cancel);
                    mBinding.tvStatus.setText("已取消");
                } else {
                    mBinding.tvStatus.setText("超时未支付取消");
                }
                mBinding.groupStatus1.setVisibility(View.GONE);
                mBinding.groupRefund.setVisibility(View.GONE);
                if (mBinding.tvPrint.getVisibility() == View.GONE) {
                    mBinding.tvPrint.setVisibility(View.VISIBLE);
                }
                if (mBinding.tvStatus.getVisibility() == View.GONE) {
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void setData(TakeawayDetailBean bean) {

        orderStatus(ExtendsionKt.getStatus(bean.getStatus(), bean.isXQOrder()));

        if (TextUtils.isEmpty(bean.getDeliveryDate())) {
            mBinding.tvV5.setVisibility(View.GONE);
            mBinding.tvTakeTime.setVisibility(View.GONE);
        }

        if (bean.getDeliveryFee() > 0) {
            mBinding.tvDeliveryFee.setText(bean.getDeliveryFee() + "");
        } else {
            mBinding.groupDeliverFee.setVisibility(View.GONE);
        }

        if (bean.getPackFee() > 0) {
            mBinding.tvPackFee.setText(bean.getPackFee() + "");
            mBinding.groupPackFee.setVisibility(View.VISIBLE);
        } else {
            mBinding.groupPackFee.setVisibility(View.GONE);
        }

        if ("1".equals(bean.getDeliveryMode())) {
            mBinding.tvV5.setText("送货时间");
            mBinding.tvTakeId.setVisibility(View.GONE);
        } else {
            mBinding.tvV3.setVisibility(View.GONE);
            mBinding.tvAddress.setVisibility(View.GONE);
            AdapterHelpers.setConcatenatedText("提货码：",
                    bean.isXQOrder() ? bean.getSerialNumber()
                    : bean.getSheetNo().length() > 4 ? bean.getSheetNo().substring(bean.getSheetNo().length() - 4) : bean.getSheetNo(),
                    mBinding.tvTakeId);
            mBinding.tvTakeId.setVisibility(View.VISIBLE);
        }

        mBinding.tvOrderId.setText(bean.getSheetNo());
        mBinding.tvName.setText(bean.getLinkman());
        mBinding.tvTel.setText(bean.getContactTel());
        mBinding.tvAddress.setText(bean.getAddress());
        mBinding.tvOrderTime.setText(bean.getCreateDate());
        mBinding.tvTakeTime.setText(bean.getDeliveryDate());
        mBinding.tvMore.setText(bean.getMemo());
        adapter.setNewData(bean.getDetailList());
        double qty = 0;
        for (DetailList dl : bean.getDetailList()) {
            qty += dl.getSaleQty();
        }
        mBinding.tvNum.setText("商品共 " + (int) qty + " 件");
        double saleAmt = 0;
        for (DetailList dl : bean.getDetailList()) {
            saleAmt += dl.getSaleAmt();
        }
        mBinding.tvTotal.setText(getString(R.string.money) + CommonUtils.formatDecimal(saleAmt, 2));

        mPayList.addAll(bean.getPayList());
        mPayAdapter.notifyDataSetChanged();

        //退款列表
        if (!takeawayDetailBean.isXQOrder()) {
            final int size = takeawayDetailBean.getDetailList().size();
            if (takeawayDetailBean.getRefundOrders() != null && !takeawayDetailBean.getRefundOrders().isEmpty()) {
                mRefundList.clear();
                List<TakeawayRefundOrder> orders = takeawayDetailBean.getRefundOrders();
                if (!TextUtils.isEmpty(takeawayBean.getRefundSheetNo())){
                    for (TakeawayRefundOrder order : orders) {
                        if (order.getRefundStatus() == 3) {//未同意
                            order.setRejectReason("商家不同意退款");
                        }else if (order.getRefundStatus() == 2) {//同意
                            order.setRejectReason("商家同意退款");
                        } else if (order.getRefundStatus() == 1) {//退款失败
                            order.setRejectReason("退款失败");
                        }
                        if (!TextUtils.equals(order.getSheetNo(), takeawayBean.getRefundSheetNo())){
                            continue;
                        }
                        if (order.getRefundDetails() != null && order.getRefundDetails().size() == size) {//全退
                            mRefundList.add(new RefundAdapterItem(0, order.getRejectReason(), order.getReason(), order.getAmount(), order.getCreateDate(), "", "", 0, 0, 0.0));
                        } else {//部分退款
                            mRefundList.add(new RefundAdapterItem(1, order.getRejectReason(), order.getReason(), order.getAmount(), order.getCreateDate(), "", "", 0, 0, 0.0));
                            if (order.getRefundDetails() != null)
                                for (TakewayRefundDetail takewayRefundDetail : order.getRefundDetails()) {
                                    mRefundList.add(new RefundAdapterItem(2, "", "", order.getAmount(), "", takewayRefundDetail.getSkuName(), takewayRefundDetail.getItemName(), Double.parseDouble(takewayRefundDetail.getSalePrice()), (int) Double.parseDouble(takewayRefundDetail.getQty()), 0.0));
                                }
                        }
                        break;
                    }
                } else {
                    for (TakeawayRefundOrder order : orders) {
                        if (order.getRefundStatus() == 3) {//未同意
                            order.setRejectReason("商家不同意退款");
                        }else if (order.getRefundStatus() == 2) {//同意
                            order.setRejectReason("商家同意退款");
                        } else if (order.getRefundStatus() == 1) {//退款失败
                            order.setRejectReason("退款失败");
                        }
                        if (order.getRefundDetails() != null && order.getRefundDetails().size() == size) {//全退
                            mRefundList.add(new RefundAdapterItem(0, order.getRejectReason(), order.getReason(), order.getAmount(), order.getCreateDate(), "", "", 0, 0, 0.0));
                        } else {//部分退款
                            mRefundList.add(new RefundAdapterItem(1, order.getRejectReason(), order.getReason(), order.getAmount(), order.getCreateDate(), "", "", 0, 0, 0.0));
                            if (order.getRefundDetails() != null)
                                for (TakewayRefundDetail takewayRefundDetail : order.getRefundDetails()) {
                                    mRefundList.add(new RefundAdapterItem(2, "", "", order.getAmount(), "", takewayRefundDetail.getSkuName(), takewayRefundDetail.getItemName(), Double.parseDouble(takewayRefundDetail.getSalePrice()), (int) Double.parseDouble(takewayRefundDetail.getQty()), 0.0));
                                }
                        }
                    }
                }
                mRefundAdapter.notifyDataSetChanged();
            }
        } else {
            //xq退款列表
            if (takeawayDetailBean.getOrderRefundVoLists() != null && !takeawayDetailBean.getOrderRefundVoLists().isEmpty()) {
                mRefundList.clear();
                List<OrderRefund> refunds = takeawayDetailBean.getOrderRefundVoLists();
                for (OrderRefund order : refunds) {
                    if (order.getOrderItemRefundVoLists() == null || order.getOrderItemRefundVoLists().size() == 0) {//全退
                        mRefundList.add(new RefundAdapterItem(0, order.getShopReason(), order.getReason(), order.getMoney(), DateUtil.timeStamp2Date(order.getCreateTime()), "", "", 0, 1, 0.0));
                        continue;
                    }
                    //部分退款
                    mRefundList.add(new RefundAdapterItem(1, order.getShopReason(), order.getReason(), order.getMoney(), DateUtil.timeStamp2Date(order.getCreateTime()), "", "", 0, 1, 0.0));
                    for (OrderRefund.OrderItemRefund takewayRefundDetail : order.getOrderItemRefundVoLists()) {
                        double boxSum = takewayRefundDetail.getBoxPrice() * takewayRefundDetail.getBoxNum() * takewayRefundDetail.getCount();
                        double sum = (takewayRefundDetail.getFoodPrice() * takewayRefundDetail.getCount()) + boxSum;
                        mRefundList.add(new RefundAdapterItem(2, "", "", CommonUtils.formatDecimal(sum, 2), "", takewayRefundDetail.getAppFoodCode(), takewayRefundDetail.getFoodName(), takewayRefundDetail.getFoodPrice(), takewayRefundDetail.getCount(), boxSum));
                    }
                }
                mRefundAdapter.notifyDataSetChanged();
            }
        }
    }

    private Boolean submitRefundReject(String s) {
        if (TextUtils.isEmpty(s)) {
            showToast("请输入拒绝退款原因");
            return Boolean.FALSE;
        }

        mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                .CustId(AppSettings.getWxCodeCustId())
                .CashNo(AppSettings.getCashId())
                .BranchNo(AppHelper.getShopCode())
                .OperId(io.reactivex.exceptions.UserSession.getOperId())
                .SheetNo(takeawayBean.getSheetNo())
                .Memo(s)
                .Flag("0")
                .Status("14").build(), takeawayBean, xqwmOrderReq);
        return Boolean.TRUE;
    }
}
