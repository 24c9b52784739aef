/*
 * Runs the point-of-sale register screen for both ordinary sales and returns. Intent extras decide
 * whether it opens as a sale, a return by goods, or a return against an earlier bill; in the last
 * case the bill's lines are copied into the basket and scanning, search and VIP entry are switched
 * off. Scanned or searched items pass a silent interceptor chain and then a dialog chain before
 * the presenter adds them, and the presenter reports totals, VIP data and button state back
 * through the SaleContract.View methods. Basket contents can be parked in and restored from the
 * local pending-order table, and checkout clones the basket and VIP data into an Intent for
 * PaymentActivity. EventBus payment and cancel events then reset or close the screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.databinding.ActivitySaleBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.PendingTakeBean;
import com.garsavel.merchantassistant.db.bean.PendingTakeBeanDao;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.event.CancleOrderEvent;
import com.garsavel.merchantassistant.event.PayFailedEvent;
import com.garsavel.merchantassistant.event.PaySucEvent;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetReturnBillDetailResp;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.net.response.ShopGuideResp;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.dialog.PosNumDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.SelectGoodsDialog;
import com.garsavel.merchantassistant.ui.dialog.VipInfoDialog;
import com.garsavel.merchantassistant.ui.dialog.VipListDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.SalePresenter;
import com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListActivity;
import com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryAty;
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ScanKeyHelper;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor;
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptorWithDialog;
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor;
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import logging.AppLog;
import com.blankj.utilcode.util.ObjectUtils;
import toast.ToastUtils2;
import app.config.AppSettings;
import app.config.SettingsHolder;
import app.defaults.AppHelper;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.internal.functions.Functions;
import com.uber.autodispose.ScopeProvider;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Register screen for sale and return; the view half of SaleContract, with SalePresenter doing the
 * item, price and VIP work.
 */
@UIPath("main-pos_register")
public class SaleActivity extends Hilt_SaleActivity<SalePresenter> implements SaleContract.View {

    /**
     * Clerk for the whole basket. It is taken from the first return-bill line that has one, or
     * from the clerk picker (request 100), which also writes it onto every line. Payment success
     * and order cancel clear it again.
     */
    private String clerNo = "";
    private String clerName = "";
    private ActivitySaleBinding binding;
    private RvAdapter goodsAdapter;
    /**
     * Basket lines. The same list object backs goodsAdapter, is cloned for payment and is stored
     * into pending orders, so changes made to it show on screen after refreshGoods.
     */
    public List<DetailBean> goods;
    /**
     * Gates the hardware-scanner callback; only a return by order turns it off.
     */
    private boolean scanEnable = true;
    /**
     * Either flag makes isReturn() true, which changes the labels, the sign of line amounts and
     * the payment extras.
     */
    private boolean returnByOrder;//是否有据退货
    private boolean returnByGoods;//是否直接扫码退货
    private PopupWindow popupWindow;
    /**
     * Source bill number of a return by order; it is only forwarded to the payment page.
     */
    private String sourceSheetNo;
    /**
     * Filled from the return bill's pay lines that carry a non-blank XddNo. If several lines do,
     * the last one wins; xddReturnPayAmt stays -1 when none does.
     */
    private String xddOrderNo = "";
    private String xddPayWay = "";
    private double xddReturnPayAmt = -1;
    /**
     * Shared database manager, used here only for the pending-order DAO.
     */
    private final DBManager dbManager = GlobeUtil.dbManager;
    private GetReturnBillDetailResp billDetailResp;
    /**
     * Read from the intent and forwarded to the payment page on returns.
     */
    private String AppSheetNo = "";
    /**
     * Set from the RemarkActivity result, cleared by clearTotalNum, and sent as the remark extra
     * to payment.
     */
    private String mMemo = ""; //备注
    /**
     * Synchronous filter chain: addItem drops the item when this returns true.
     */
    private IArrayInterceptor<DetailBean> itemInterceptor;
    /**
     * These three grants are read once in initData and are not re-read while the screen stays
     * open.
     */
    private boolean giveAwayPermission = false; // 赠送权限
    private boolean discountGrant = false; // 改价权限
    private boolean pendingGrant = false; // 挂单权限
    /**
     * Set by onPaySuccess for sales only; onResume consumes it and fetches the shoppe item again.
     */
    private boolean isPaySuccessBack = false;

    /**
     * Second, dialog-driven filter chain whose verdict arrives through a callback rather than a
     * return value.
     */
    private ArrayInterceptorWithDialog<DetailBean> arrayInterceptorWithDialog;

    /**
     * Lifecycle codes allowed for sale; WaXiao builds get one extra code. A new array is built on
     * every call, so callers may change it freely.
     */
    public static String[] getSaleLifecycle() {
        if (ErpVersionType.isWaXiao()) {
            return new String[]{"0", "6", "7", "8"};
        }
        return new String[]{"0", "7", "8"};
    }

    /**
     * Order matters here: the return flags must reach the presenter, and the interceptors must
     * exist, before any return-bill line is added or any scan is handled.
     */
    @Override
    public void initData() {
        binding = ActivitySaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        giveAwayPermission = CashierGrantUtils.checkGiveAway(); // 校验赠送权限
        discountGrant = CashierGrantUtils.checkSingleDiscount();
        pendingGrant = CashierGrantUtils.checkPendingOrder();
        AppSheetNo = getIntent().getStringExtra("AppSheetNo");
        String vipCardNo = getIntent().getStringExtra("VIP_NO");
        returnByOrder = getIntent().getBooleanExtra("returnByOrder", false);
        returnByGoods = getIntent().getBooleanExtra("returnByGoods", false);
        sourceSheetNo = getIntent().getStringExtra("sourceSheetNo");
        billDetailResp = (GetReturnBillDetailResp) getIntent().getSerializableExtra("GetReturnBillDetailResp");
        mPresenter.setReturnByOrder(returnByOrder);
        mPresenter.setReturnByGoods(returnByGoods);
        setItemInterceptor();
        // Only the labels differ between the two return modes; the input restrictions follow
        // below.
        if (isReturn()) {
            //退货
            binding.btnPay.setText("退货");
            binding.top.tvTitle.setText("零售退货");
        }
        // A return by order must match the original bill, so every way of adding lines (scanner,
        // search, picker, camera) and the VIP button are disabled.
        if (returnByOrder) {
            scanEnable = false;
            binding.btnVip.setEnabled(false);
            binding.btnVip.setAlpha(0.2f);
            binding.searchEt.setEnabled(false);
            binding.rlSearch.setEnabled(false);
            binding.editText.setEnabled(false);
            binding.selectGoods.setEnabled(false); // 有据退货
            binding.imgScanning.setVisibility(View.GONE);
        } else {
            // Returns by goods also lock the VIP button when the app setting asks for it or on
            // YunFan builds.
            if (AppSettings.isVipLockedOnReturn() || ErpVersionType.isYunFan()) {
                if (isReturn()) {
                    binding.btnVip.setEnabled(false);
                    binding.btnVip.setAlpha(0.2f);
                }
            }
        }
        // Applies in every mode: when vipPay() is false the VIP button is disabled even for sales.
        if (!YunFanFactory.vipPay()) {
            binding.btnVip.setEnabled(false);
            binding.btnVip.setAlpha(0.2f);
        }
        binding.linVip.setVisibility(View.GONE);
        // Keeping these views unfocusable leaves focus with editText, the field ScanKeyHelper
        // reads scanner input from.
        binding.top.imgBack.setFocusable(false);
        binding.rv.setFocusable(false);
        binding.imgScanning.setFocusable(false);
        binding.searchEt.setFocusable(false);
        // The adapter wraps the goods list itself, not a copy.
        goodsAdapter = new RvAdapter(goods);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.rv.setAdapter(goodsAdapter);
        // Clicks on the lay_select_item_to child registered in convert arrive here and open the
        // price and quantity dialog.
        goodsAdapter.setOnItemChildClickListener(this::onItemPriceClick);
        // Typed keyboard input is ignored; only completed scans trigger a search, and only while
        // scanEnable is true.
        ScanKeyHelper.newBuilder().editText(binding.editText)
                .OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
                    @Override
                    public void onKeyBoard(String result) {
                    }

                    @Override
                    public void onScanSuccess(String result, boolean isScan) {
                        if (scanEnable) {
                            search(result);
                        }
                    }

                }).build();
        initClick();
        // A return bill was passed in, so the VIP is looked up by card number and the bill lines
        // are imported instead of fetching the shoppe item.
        if (billDetailResp != null) {
            queryVip(vipCardNo);
            if (billDetailResp.getPayDetail() != null) {
                for (GetReturnBillDetailResp.PayDetailBean payDetailBean : billDetailResp.getPayDetail()) {
                    if (CommonUtils.isNotBlank(payDetailBean.getXddNo())) {
                        xddOrderNo = payDetailBean.getXddNo();
                        xddPayWay = payDetailBean.getPayWay();
                        xddReturnPayAmt = payDetailBean.getPayAmount();
                    }
                }
            }
            if (billDetailResp.getSaleDetail() != null) {
                for (GetReturnBillDetailResp.SaleDetailBean detailBean : billDetailResp.getSaleDetail()) {
                    // Only the first line with a non-blank clerk sets clerNo (trimmed); later
                    // lines never override it.
                    if (CommonUtils.isNullOrBlank(clerNo) &&
                            CommonUtils.isNotBlank(detailBean.getClerNo())) {
                        clerNo = detailBean.getClerNo().trim();
                    }
                    DetailBean bean = new DetailBean();
                    bean.setClerNo(detailBean.getClerNo());
                    bean.setFreshFlag(detailBean.getFreshFlag());
                    bean.setItemName(detailBean.getItemName());
                    bean.setGoodsId(detailBean.getGoodsId());
                    bean.setUnitNo(detailBean.getUnitNo());
                    bean.setItemId(detailBean.getItemId());
                    bean.setItemSubno(detailBean.getItemsubno());
                    bean.setRetailPrice(detailBean.getSalePrice());
                    bean.setOriginalPrice(detailBean.getOriginalPrice());
                    bean.setOriginalSubAmt(detailBean.getSaleMoney());
                    // Quantity starts at "0" and the sold quantity is kept as canReturnQty.
                    // toReturnPage drops lines still at zero, so only lines the user raises are
                    // returned.
                    bean.setActuralQty("0");
                    bean.setOriginalQty(detailBean.getOriginalSaleQty());
                    bean.setCanReturnQty(CommonUtils.parseDoubleSafe(detailBean.getSaleQty()));
                    bean.setSourceDetailId(detailBean.getSourceDetailId());
                    bean.setVirtualBarcode(detailBean.getVirtualBarcode());
                    // The subtotal is set before the line enters the presenter's list.
                    mPresenter.setItemSubAmt(bean);
                    mPresenter.addItemToList(bean);
                }
            }
        } else {
            // Ordinary sale or return by goods: start with the shoppe item, if any.
            toGetShoppeItem();
        }
    }

    /**
     * 获取专柜商品
     */
    private void toGetShoppeItem() {
        // Only in shoppe mode; the presenter answers through toGetShoppeItem(boolean, String,
        // String, String).
        if (mPresenter.isShoppe()) {
            mPresenter.getShoppeItem(AppSettings.getShoppe().getCounterNo());
        }
    }

    /**
     * 设置过滤
     */
    private void setItemInterceptor() {

        // Three filters are registered in turn: goods template, item class, and the sale model's
        // lifecycle filter.
        itemInterceptor = new ArrayInterceptor<>();

        // 加一层模板屏蔽
        String templateNo = AppSettings.goodsTemplateNo();
        itemInterceptor.registerInterceptor(new TemplateInterceptor<DetailBean>(true, templateNo));
        // 校验前后台类型店铺
        itemInterceptor.registerInterceptor(new ItemClsInterceptor<DetailBean>(true));

        // 生命周期过滤
        itemInterceptor.registerInterceptor(ProductFactory.instance(getActivity().getApplicationContext())
                .createSaleModel()
                .getItemLifeCycleInterceptor(true));

        // Needs the Activity to show its dialog; isTtLifecycle decides which items trigger it.
        arrayInterceptorWithDialog = new ArrayInterceptorWithDialog<>(this);
        arrayInterceptorWithDialog.registerInterceptor(SaleActivity::isTtLifecycle);
    }


    @Override
    public void refreshGoods() {
        // Besides redrawing the list, this toggles the pay button: themed and clickable with
        // lines, grey and unclickable without.
        binding.rv.setVisibility(View.VISIBLE);
        goodsAdapter.notifyDataSetChanged();

        if (!goods.isEmpty()) {
            binding.btnPay.setClickable(true);
            binding.btnPay.setBackgroundColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
        } else {
            binding.btnPay.setClickable(false);
            binding.btnPay.setBackgroundColor(Color.parseColor("#cecece"));
        }

    }

    /**
     * Dismiss listener of the more-menu popup; sets the window back to fully opaque.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 是否是退货
     */
    private boolean isReturn() {
        // True for both kinds of return.
        return returnByOrder || returnByGoods;
    }

    @Override
    public String getClerNo() {
        return clerNo;
    }

    @Override
    public String getClerName() {
        return clerName;
    }

    /**
     * 初始化事件
     */
    private void initClick() {
        binding.top.imgMore.setVisibility(View.VISIBLE);
        binding.top.imgMore.setOnClickListener(this::onMoreClick);
        binding.top.imgBack.setOnClickListener(this::onBackClick);
        binding.linVip.setOnClickListener(this::onVipDialogClick);
        binding.btnVip.setOnClickListener(this::onQueryVipClick);
        binding.btnPay.setOnClickListener(this::onPayClick);
        binding.ivVipCancel.setOnClickListener(this::onVipCancelClick);
        binding.rlSearch.setOnClickListener(this::onSearchGoodsClick);
        binding.selectGoods.setOnClickListener(this::onSelectGoodsClick);
        binding.imgScanning.setOnClickListener(this::onScanClick);
    }

    /**
     * 挂单
     */
    private void insertPendingOrder() {
        // At most nine parked orders: with 9 or more rows in the table a new one is refused before
        // any write.
        long dbCount = dbManager.getSession().getPendingTakeBeanDao().count();
        if (dbCount >= 9) {
            showToast("当前已达到最大挂单数，请处理当前挂单商品");
            return;
        }
        AppLog.log("挂单");
        // The insert runs on an IO thread and its result comes back on the main thread;
        // AutoDispose ties the subscription to this activity's lifecycle.
        io.reactivex.Observable<Object> observable =
                io.reactivex.Observable.create(this::savePendingOrder)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(this);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(id -> onPendingSaved((Long) id), error -> onPendingSaveError(error),
                        Functions.EMPTY_ACTION);
    }

    /**
     * Runs the presenter's cancel path with a fresh event and drops the VIP, so the basket resets
     * after parking.
     */
    private void onPendingSaved(Long id) {
        mPresenter.cancelOrderEvent(new CancleOrderEvent());
        mPresenter.clearVipDetail();
        showToast("挂单成功");
    }

    private void onPendingSaveError(Throwable throwable) {
        throwable.printStackTrace();
        showToast("挂单失败：" + throwable.getMessage());
    }

    /**
     * Snapshots the VIP fields (when a VIP is set), the goods list, the total and a
     * minute-precision timestamp, then emits the row id returned by insertOrReplace.
     */
    private void savePendingOrder(ObservableEmitter emitter) {
        PendingTakeBean bean = new PendingTakeBean();
        if (mPresenter.getVipInfo() != null) {
            bean.setVipCardNo(mPresenter.getVipInfo().getCardNo());
            bean.setVipName(mPresenter.getVipInfo().getVipName());
            bean.setVipTel(mPresenter.getVipInfo().getVipMobile());
            bean.setCardTypeName(mPresenter.getVipInfo().getVipCardTypeName());
        }
        bean.setDetailBeanList(goods);
        bean.setTotalMoney(String.valueOf(mPresenter.getTotalMoney()));
        String curDateStr = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm");
        bean.setPendingDate(curDateStr);
        emitter.onNext(dbManager.getSession().getPendingTakeBeanDao().insertOrReplace(bean));
    }

    /**
     * Presenter callback for the shoppe item: when it exists it is searched by virtual barcode,
     * falling back to item id; otherwise the goods picker opens.
     */
    @Override
    public void toGetShoppeItem(boolean exists, String itemId, String itemSubno, String virtualBarcord) {
        if (exists) {
            search(!TextUtils.isEmpty(virtualBarcord) ? virtualBarcord : itemId);
        } else {
            binding.selectGoods.performClick();
        }
    }

    /**
     * 选择营业员
     */
    private void onShopGuideClick(View view) {
        // Each menu action dismisses the popup before acting.
        popupWindow.dismiss();
        startShopGuideActivity();
    }

    /**
     * 挂单 or 取单
     */
    private void onPendingClick(View view) {
        popupWindow.dismiss();
        pendingOrTakeOrder();
    }

    /**
     * 备注
     */
    private void onRemarkClick(View view) {
        popupWindow.dismiss();
        // Passes the current remark; the edited text comes back as request 1002 in
        // onActivityResult.
        Intent bundle = new Intent(getActivity(), RemarkActivity.class);
        bundle.putExtra("remark", mMemo);
        startActivityForResult(bundle, 1002);
    }

    /**
     * 更多功能
     */
    private void onMoreClick(View view) {
        showMorePopupWindow(binding.top.anchor);

    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * 选择货物
     */
    private void onSelectGoodsClick(View view) {
        startSelectGoods();
    }

    /**
     * 扫码货物
     */
    private void onScanClick(View view) {
        // Camera scan; onSearchInput ignores empty results.
        ScanUtils.getInstance().initScan(getActivity(), this::onSearchInput);
    }

    /**
     * 搜索输入框
     */
    private void onSearchInput(String searchText) {
        if (!TextUtils.isEmpty(searchText)) {
            search(searchText);
        }
    }

    /**
     * 搜索
     */
    private void onSearchGoodsClick(View view) {
        // The order kind follows the return state, and the picked item goes through addItem, so it
        // passes the same filters as a scan.
        SearchItemAty.Params params = new SearchItemAty.Params();
        params.setBranchNo(AppHelper.getShopCode());
        params.setOrderKind(isReturn() ? OrderKind.LING_SHOU_TUI_HUO : OrderKind.LING_SHOU_KAI_DAN);
        SearchItemAty.startActivityForSearchGoods(getActivity(), params, this::addItem);
    }

    /**
     * 会员取消按钮
     */
    private void onVipCancelClick(View view) {
        // After dropping the VIP the presenter runs getItemDetailPre, the same call made after any
        // VIP change.
        setVipLayOutVisibility(false);
        mPresenter.clearVipDetail();
        mPresenter.getItemDetailPre();
    }

    /**
     * 收银（结算）
     */
    private void onPayClick(View view) {
        // Taps within 500 ms of the previous one are ignored, so checkout is not started twice.
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }
        startToPay();
    }

    /**
     * 查询vip信息
     */
    private void onQueryVipClick(View view) {
        // Picks the VIP query page by config; either result arrives in onVipInfoResult.
        startActivityForResult(config.YouShuConfig.isErpSupported()
                ? new Intent(getActivity(), VipQueryAty.class)
                : new Intent(getActivity(), QueryVipActivity.class), 101, this::onVipInfoResult);
    }

    /**
     * The result code is not checked; any returned Intent holding a VipInfoResp under "result"
     * sets the VIP.
     */
    private void onVipInfoResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            VipInfoResp vipInfo = (VipInfoResp) intent.getSerializableExtra("result");
            if (vipInfo != null) {
                setVipValue(vipInfo);
                mPresenter.setVipInfo(vipInfo);
                mPresenter.getItemDetailPre();
            }
        }
    }

    /**
     * 会员信息弹窗
     */
    private void onVipDialogClick(View view) {
        // Opens with the current VIP; the dialog may hold a different member when confirmed.
        VipInfoDialog dialog = new VipInfoDialog(this, 0, true, false, mPresenter.getVipInfo());
        dialog.setCallback((amount, balance) -> onQueryVipDialogOk(dialog, amount, balance));
        dialog.show();
    }

    private void onQueryVipDialogOk(VipInfoDialog dialog, double amount, double balance) {
        // Reference comparison: only a different VipInfoResp object is applied and triggers a
        // reload.
        if (dialog.getVipInfoResp() != mPresenter.getVipInfo()) {
            setVipValue(dialog.getVipInfoResp());
            mPresenter.setVipInfo(dialog.getVipInfoResp());
            mPresenter.getItemDetailPre();
        }
    }


    @Override
    public void setVipJF(String vipJifeng) {
        binding.tvVipJifeng.setText(vipJifeng);
    }

    @Override
    public void setVipTel(String vipTel) {
        binding.tvVipTel.setText(vipTel);
    }

    @Override
    public void setVipBalance(String text) {
        binding.tvVipBalance.setText(text);
    }

    @Override
    public void setVipElectron(String text) {
        binding.tvElectronic.setVisibility(View.VISIBLE);
        binding.tvElectronic.setText(text);
    }

    @Override
    public void setChangePrice(String text) {
        binding.tvChangePrice.setText(text);
    }

    @Override
    public void setTotalAmount(String totalAmt) {
        binding.tvAllMoney.setText(totalAmt);
    }

    @Override
    public void setTotalNum(String totalNum) {
        binding.tvOrderNum.setText(totalNum);
    }

    @Override
    public void clearTotalAmt() {
        binding.tvAllMoney.setText("");
    }

    @Override
    public void clearTotalNum() {
        binding.tvOrderNum.setText("");
        mMemo = "";
    }

    @Override
    public void enableToPay(boolean enable) {
        binding.btnPay.setEnabled(enable);
    }

    @Override
    public void setVipLayOutVisibility(boolean visible) {
        binding.linVip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setChangePriceVisibility(int visibility) {
        binding.tvChangePrice.setVisibility(visibility);
    }

    /**
     * A null response or a blank card number counts as failure. A toast is shown unless
     * isNetException is set, using the server message when present, else a generic text.
     */
    @Override
    public void setVipInfo(VipInfoResp vipInfoResp, boolean isNetException) {
        if (vipInfoResp == null || !CommonUtils.isNotBlank(vipInfoResp.getCardNo())) {
            // 查询会员卡失败
            if (!isNetException) {
                showToast(vipInfoResp != null && !TextUtils.isEmpty(vipInfoResp.getMsg()) ? vipInfoResp.getMsg() : "会员卡查询异常,请重试");
            }
            return;
        }

        setVipValue(vipInfoResp);
        mPresenter.setVipInfo(vipInfoResp);


        // When the info came with isNetException set, the cancel button is disabled, so this VIP
        // cannot be removed from the screen.
        if (isNetException) {
            binding.ivVipCancel.setEnabled(false);
        }
    }

    /**
     * Headline precedence is name, then mobile, then card number. For example, a member with no
     * name and mobile 138… shows the mobile.
     */
    private void setVipValue(VipInfoResp vipInfoResp) {
        if (vipInfoResp != null) {
            if (CommonUtils.isNotBlank(vipInfoResp.getVipName())) {
                setVipTel(vipInfoResp.getVipName());
            } else if (CommonUtils.isNotBlank(vipInfoResp.getVipMobile())) {
                setVipTel(vipInfoResp.getVipMobile());
            } else {
                setVipTel("卡号：" + vipInfoResp.getCardNo());
            }
            setVipJF("积分：" + CommonUtils.formatFourDecimals(vipInfoResp.getVipIntegral()));
            setVipBalance("余额：" + PriceNumberHelper.displayAmt(vipInfoResp.getCardAmt()));
            // Shop cards have no electronic balance, so that line is hidden.
            if (vipInfoResp.isShopCard()) {
                binding.tvElectronic.setVisibility(View.GONE);
            } else {
                setVipElectron("电子零钱：" + PriceNumberHelper.displayAmt(vipInfoResp.getElectronRechargeBalance()));
            }
            setVipLayOutVisibility(true);
        }
    }

    @Override
    public void showPosNumDialog(DetailBean detailBean, boolean isDiscountPlan, PosNumDialog.Listener listener) {
        // Return by order and the discount grant both go to the dialog, which decides what may be
        // edited.
        PosNumDialog dialog = new PosNumDialog(getActivity(), returnByOrder, isDiscountPlan, discountGrant, detailBean).setListener(listener);
        dialog.show();
    }

    @Override
    public void selectVipInfo(List<GetVipListResp> listData) {
        VipListDialog dialog = new VipListDialog(getActivity(), listData, this::onVipListSelected);
        dialog.show();
    }

    /**
     * Request 100 is the clerk picker, 1002 the remark page, and 10002 the goods picker; super
     * runs for every code after the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    ShopGuideResp shopGuideResp = (ShopGuideResp) data.getSerializableExtra("ShopGuideResp");
                    if (shopGuideResp != null) {
                        clerNo = shopGuideResp.getClerNo();
                        clerName = shopGuideResp.getClerName();
                        // Only lines already in the basket get the clerk here.
                        for (DetailBean detailBean : goods) {
                            detailBean.setClerNo(clerNo);
                            detailBean.setClerName(clerName);
                        }
                    }
                }
                break;
            case 1002:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    mMemo = data.getStringExtra("remark");
                }
                break;
            case 10002:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // The selected goods list is handed to the presenter as is, without passing
                    // the interceptors.
                    List goodsResp = (List) data.getSerializableExtra("intent_select_goods");
                    if (goodsResp != null) {
                        mPresenter.getPosItemDetailList(goodsResp);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is handled on key-up through back(), and false is returned after that.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.back();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * A non-empty basket asks for confirmation first; either way showPendingTip decides whether to
     * finish.
     */
    private void back() {
        if (!goods.isEmpty()) {
            //弹出提示框
            new PromptDialog(this, "是否退出？")
                    .setCallBack(new PromptDialog.CallBack() {
                        @Override
                        public void btnOk() {
                            showPendingTip();
                        }

                        @Override
                        public void btnCancel() {
                        }
                    }).show();
        } else {
            showPendingTip();
        }
    }

    @Override
    public void onBackPressed() {
        this.back();
    }

    /**
     * 显示更多功能的列表。
     */
    private void showMorePopupWindow(View anchor) {
        // The popup is built once; later opens only refresh the pending entry.
        if (popupWindow == null) {
            View root = LayoutInflater.from(this).inflate(R.layout.popup_more_sale, null);
            updatePendingMenu(root);
            popupWindow = new PopupWindow(root);
            // Gives the popup a background; together with setFocusable this lets it be dismissed
            // by outside touches and the back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable((Resources) null, (Bitmap) null));
            popupWindow.setFocusable(true);
            root.findViewById(R.id.tv_ying_ye_yuan).setOnClickListener(this::onShopGuideClick);
            root.findViewById(R.id.flContainer).setOnClickListener(this::onPendingClick);
            root.findViewById(R.id.tv_remark).setOnClickListener(this::onRemarkClick);
            popupWindow.setOnDismissListener(this::restoreWindowAlpha);
            // Width is 120 dp converted to pixels for this display.
            popupWindow.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics()));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            updatePendingMenu(popupWindow.getContentView());
        }

        // The popup is shown 5 dp higher than the anchor's bottom edge.
        popupWindow.showAsDropDown(anchor, 0, -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
    }

    /**
     * 根据当前商品和挂单数刷新挂单/取单菜单
     */
    private void updatePendingMenu(View root) {
        // Returns never offer park or take, so the entry and its divider are hidden.
        if (isReturn()) {
            root.findViewById(R.id.flContainer).setVisibility(View.GONE);
            root.findViewById(R.id.line).setVisibility(View.GONE);
            return;
        }
        // With lines present the entry parks the basket, and it is shown only with the pending
        // grant; the count badge is hidden.
        if (ObjectUtils.isNotEmpty(goods)) {
            if (pendingGrant) {
                root.findViewById(R.id.flContainer).setVisibility(View.VISIBLE);
                root.findViewById(R.id.line).setVisibility(View.VISIBLE);
                ((TextView) root.findViewById(R.id.tvPendingOrTakeOrder)).setText("挂单");
                root.findViewById(R.id.tvCount).setVisibility(View.INVISIBLE);
            } else {
                root.findViewById(R.id.flContainer).setVisibility(View.GONE);
                root.findViewById(R.id.line).setVisibility(View.GONE);
            }
            return;
        }
        root.findViewById(R.id.flContainer).setVisibility(View.VISIBLE);
        root.findViewById(R.id.line).setVisibility(View.VISIBLE);
        root.findViewById(R.id.tvCount).setVisibility(View.VISIBLE);
        ((TextView) root.findViewById(R.id.tvPendingOrTakeOrder)).setText("取单");
        // Clears the DAO's cached entities before counting, so the badge reflects the table.
        dbManager.getSession().getPendingTakeBeanDao().detachAll();
        long count = dbManager.getSession().getPendingTakeBeanDao().count();
        if (count > 0) {
            root.findViewById(R.id.tvCount).setVisibility(View.VISIBLE);
            ((TextView) root.findViewById(R.id.tvCount)).setText(String.valueOf(count));
        } else {
            root.findViewById(R.id.tvCount).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 开单收银选择改价的商品
     */
    private void onItemPriceClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes goods directly, since the adapter shows that same list.
        DetailBean item = goods.get(position);
        AppLog.log("开单收银选择改价的商品：" + item.getItemName() + "，单价：" + item.getRetailPrice());
        new PosNumDialog(this, returnByOrder, false, discountGrant, item)
                .setListener((price, qty, amt, changeType, reason) ->
                        mPresenter.changItemNumPrice(price, qty, amt, item, changeType, reason))
                .show();
    }

    /**
     * Entry point for a return by order; the caller gets request code 100 back. VIP_NO is added
     * only when non-blank.
     */
    public static void startActivityForResult(Activity activity, String sheetNo, String vipCardNo, GetReturnBillDetailResp getReturnBillDetailResp, String AppSheetNo) {
        Intent intent = new Intent(activity, SaleActivity.class);
        intent.putExtra("returnByOrder", true);
        intent.putExtra("sourceSheetNo", sheetNo);
        intent.putExtra("GetReturnBillDetailResp", getReturnBillDetailResp);
        intent.putExtra("AppSheetNo", AppSheetNo);
        if (CommonUtils.isNotBlank(vipCardNo)) {
            intent.putExtra("VIP_NO", vipCardNo);
        }
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 设置会员
     */
    private void queryVip(String vipCardNo) {
        // The true flag marks the lookup from a return bill; onVipListSelected passes false.
        if (CommonUtils.isNotBlank(vipCardNo)) {
            mPresenter.queryPayInfo(vipCardNo, true);
        }
    }

    /**
     * Extras shared by sale and return: totals from the presenter, the line list, and the VIP only
     * when present.
     */
    private void putSameDataToIntent(List<DetailBean> goodsList, VipInfoResp vipInfoResp, Intent intent) {
        intent.putExtra("intent_pos_total_amount", mPresenter.getTotalMoney());
        intent.putExtra("intent_pos_total_count", mPresenter.getTotalNum());
        intent.putExtra("intent_pos_goods", (Serializable) goodsList);
        if (vipInfoResp != null) {
            intent.putExtra("intent_pos_vipinfo", vipInfoResp);
        }
    }

    private void toReturnPage(List<DetailBean> goodsDetailBeans, VipInfoResp vipInfoResp) {
        // Works on the cloned list, not goods. For example, a bill of three lines where only one
        // was raised above 0 sends that single line.
        for (Iterator iterator = goodsDetailBeans.iterator(); iterator.hasNext(); ) {
            DetailBean detailBean = (DetailBean) iterator.next();
            if (PriceNumberHelper.getQty2(detailBean.getActuralQty()) <= 0) {
                iterator.remove();
            }
        }
        // Return-only extras, including the Xdd payment data and the original bill.
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("returnByOrder", returnByOrder);
        intent.putExtra("returnByGoods", returnByGoods);
        intent.putExtra("xddOrderNo", xddOrderNo);
        intent.putExtra("xddPayWay", xddPayWay);
        intent.putExtra("xddReturnPayAmt", xddReturnPayAmt);
        intent.putExtra("sourceSheetNo", sourceSheetNo);
        intent.putExtra("AppSheetNo", AppSheetNo);
        intent.putExtra("GetReturnBillDetailResp", billDetailResp);
        intent.putExtra("remark", mMemo);
        putSameDataToIntent(goodsDetailBeans, vipInfoResp, intent);
        startActivity(intent);
    }

    private void toSalePage(List<DetailBean> goodsDetailBeans, VipInfoResp vipInfoResp) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("remark", mMemo);
        putSameDataToIntent(goodsDetailBeans, vipInfoResp, intent);
        startActivity(intent);
    }

    /**
     * Checks run in order: empty basket, machine code, clerk binding, then the return or sale
     * route.
     */
    private void startToPay() {
        if (goods.isEmpty()) {
            return;
        }
        if (CommonUtils.isNullOrBlank(AppSettings.getCashId())) {
            new PromptDialog(getActivity(), "机器编码不能为空")
                    .hideCancel()
                    .show();
            return;
        }

        // Stays true only when every line has a non-blank clerk; one line without a clerk makes it
        // false.
        boolean allItemNoc = true;
        SettingsHolder.settings.pageSize = 1;
        for (DetailBean item : goods) {
            String clerNo = item.getClerNo();
            if (CommonUtils.isNullOrBlank(clerNo)) {
                allItemNoc = false;
            }
        }


        //是否需要强制绑定营业员 true 强绑定 false 不强绑定：
        boolean requiredAssistant = AppSettings.isRequiredAssistant();
        // When the setting demands a clerk and any line lacks one, the picker opens instead of
        // paying.
        if (requiredAssistant && !allItemNoc) {
            showToast("请选择营业员");
            startShopGuideActivity();
            return;
        }

        // Cloned before branching, so the payment page gets a snapshot that later VIP changes here
        // do not touch.
        VipInfoResp clondResp = cloneVipInfo();
        if (isReturn()) {
            // A total of zero or less is refused, for example when every line is still at quantity
            // 0.
            if (mPresenter.getTotalMoney() <= 0) {
                showToast("退货总金额必须大于0");
                return;
            }
            // A bill paid partly by coupon needs confirmation before the refund page opens.
            if (mPresenter.haveTicketsPay(billDetailResp)) {//本单存在优惠券付款金额
                String amt = PriceNumberHelper.displayAmt(mPresenter.getTicketsPayMoney(billDetailResp));
                new PromptDialog(getActivity(), "本单存在优惠券付款金额 " + amt + "，\n是否继续退款？")
                        .setBtn("取消", "继续")
                        .setCallBack(new PromptDialog.CallBack() {
                            @Override
                            public void btnOk() {
                                toReturnPage(cloneGoods(), clondResp);
                            }

                            @Override
                            public void btnCancel() {
                            }
                        })
                        .show();
                return;
            }

            toReturnPage(cloneGoods(), clondResp);
        } else {
            // Sales first go through the presenter's stock check; onSaleConfirm runs from its
            // callback.
            mPresenter.checkStock(stockResult -> onSaleConfirm(clondResp, stockResult));
        }
    }

    /**
     * Returns null when there is no VIP or when cloning fails.
     */
    private VipInfoResp cloneVipInfo() {
        VipInfoResp mVipInfo = mPresenter.getVipInfo();
        if (mVipInfo != null) {
            try {
                return mVipInfo.clone();
            } catch (CloneNotSupportedException e1) {
                e1.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each line is cloned, and a missing virtual barcode is filled from the barcode or else "".
     * Lines whose clone throws are logged and left out of the result.
     */
    private List<DetailBean> cloneGoods() {
        ArrayList<DetailBean> goods2 = new ArrayList<>();
        for (DetailBean item : goods) {
            try {
                DetailBean clone = item.clone();
                if (clone.getVirtualBarcode() == null) {
                    clone.setVirtualBarcode(item.getBarcode() == null ? "" : item.getBarcode());
                }
                goods2.add(clone);
            } catch (Exception e2) {
                AppLog.log(e2.getMessage());
                e2.printStackTrace();
            }
        }
        return goods2;
    }

    /**
     * Passes the current clerk number to the picker; the choice returns as request 100.
     */
    private void startShopGuideActivity() {
        Intent intent = new Intent(getActivity(), ShopGuideActivity.class);
        intent.putExtra("intent_key_selectedPeopleNo", clerNo);
        startActivityForResult(intent, 100);
    }

    /**
     * 跳转到选择商品的页面
     */
    private void startSelectGoods() {
        Intent bundle = new Intent(getActivity(), SelectGoodsActivity.class);
        startActivityForResult(bundle, 10002);
    }

    /**
     * 搜索商品
     */
    private void search(String searchText) {
        // Searches the current shop with supplier check off; YunFan builds also match fresh grade.
        SearchBean bean = new SearchBean();
        bean.setBranchId(AppHelper.getShopCode());
        bean.setCheckSup(false);
        bean.setKey(searchText);
        if (ErpVersionType.isYunFan()) {
            bean.setMatchFreshGrade(true);
        }
        Observable<List<DetailBean>> observable = ProductFactory.instance(getActivity())
                .createItemSearch()
                .search(bean);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(this);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(data -> onSearchResult(searchText, data),
                        error -> onSearchError(error), Functions.EMPTY_ACTION);
    }

    /**
     * No match shows a toast naming the text, one match is added directly, and several open a
     * chooser whose pick goes through addItem.
     */
    private void onSearchResult(String searchText, List<DetailBean> data) {
        if (data == null || data.isEmpty()) {
            showToast(String.format(getString(R.string.scan_none_goods), searchText));
        } else if (data.size() == 1) {
            addItem(data.get(0));
        } else {
            new SelectGoodsDialog(getActivity(), data).setCallBack(new SelectGoodsDialog.CallBack<DetailBean>() {
                @Override
                public void ok(DetailBean value) {
                    SaleActivity.this.addItem(value);
                }

                @Override
                public void cancel() {

                }

            }).show();
        }

    }

    /**
     * Logs the error to file and shows its message as a toast.
     */
    private static void onSearchError(Throwable throwable) {

        ExceptionLogKt.logFile(throwable);
        ToastUtils2.show(throwable.getMessage());

    }

    /**
     * Null is ignored. The silent chain can reject the item outright; the dialog chain answers
     * later, and only true reaches the presenter with the return flag.
     */
    private void addItem(DetailBean item) {
        if (item != null) {
            if (itemInterceptor.interceptor(item)) {
                return;
            }
            arrayInterceptorWithDialog.interceptor(item, value -> addItemConfirmed(item, value));
        }
    }

    private void addItemConfirmed(DetailBean item, Boolean value) {
        if (value) {
            mPresenter.getItemDetail(item, isReturn());
        }
    }

    /**
     * 有商品时挂单，否则取单
     */
    private void pendingOrTakeOrder() {
        // An empty basket means take: zero rows shows a toast, one row is restored directly, and
        // more open the list page.
        if (!ObjectUtils.isNotEmpty(goods)) {
            dbManager.getSession().getPendingTakeBeanDao().detachAll();
            long count = dbManager.getSession().getPendingTakeBeanDao().count();
            if (count == 0) {
                showToast("当前暂无挂单");
                return;
            }

            if (count == 1) {
                // The row is deleted before restoring, so the same order cannot be taken twice.
                PendingTakeBean bean = dbManager.getSession().getPendingTakeBeanDao().loadAll().get(0);
                dbManager.getSession().getPendingTakeBeanDao().delete(bean);
                takePendingOrder(bean);
                return;
            }

            Intent intent = new Intent(SaleActivity.this, PendingOrderListActivity.class);
            startActivityForResult(intent, 1002, this::onPendingTakeOrderResult);
        } else {
            insertPendingOrder();
        }
    }

    /**
     * The VIP is cleared first; lines are added from last to first with their saved quantity
     * parsed.
     */
    private void takePendingOrder(PendingTakeBean bean) {
        AppLog.log("取单");
        mPresenter.clearVipDetail();
        setVipLayOutVisibility(false);
        for (int i = bean.getDetailBeanList().size() - 1; i >= 0; i--) {
            DetailBean detailBean = bean.getDetailBeanList().get(i);
            mPresenter.addItemToList(detailBean, PriceNumberHelper.getQty2(detailBean.getActuralQty()));
        }

        //获取挂单里面会员信息数据
        if (!TextUtils.isEmpty(bean.getVipCardNo())) {
            // The saved card number lets the presenter look the VIP up again.
            mPresenter.queryVipList(bean);
        }

    }

    /**
     * The id comes from EXTRA_LONG and defaults to -1; a missing row ends in a failure toast and
     * nothing is restored.
     */
    private void onPendingTakeOrderResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            long id = data.getLongExtra("EXTRA_LONG", -1);

            QueryBuilder queryBuilder = dbManager.getSession().getPendingTakeBeanDao().queryBuilder();
            WhereCondition condition = PendingTakeBeanDao.Properties.Id.eq(id);
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
            PendingTakeBean bean = (PendingTakeBean) queryBuilder.unique();
            if (bean != null) {
                dbManager.getSession().getPendingTakeBeanDao().delete(bean);
                takePendingOrder(bean);
            } else {
                showToast("取单失败，未找到订单信息");
            }
        }
    }

    private void onVipListSelected(GetVipListResp getVipListResp) {
        mPresenter.queryPayInfo(getVipListResp.getCardId(), false);
    }

    private void onSaleConfirm(VipInfoResp vipInfoResp, Integer stockResult) {
        // The basket can change while the stock check runs, so it is checked again before payment.
        if (goods.isEmpty()) {
            return;
        }
        toSalePage(cloneGoods(), vipInfoResp);
    }

    /**
     * Compares the item's lifecycle flag with LifeCycle.TT.
     */
    private static boolean isTtLifecycle(DetailBean item) {
        return LifeCycle.create(item.getLifecycleFlag()) == LifeCycle.TT;
    }

    /**
     * 开单收银弹窗
     * 提示还有未处理的挂单，是否继续退出？
     */
    private void showPendingTip() {
        // Only sales warn about parked orders on exit; returns close at once.
        if (!isReturn()) {

            if (dbManager.getSession().getPendingTakeBeanDao().count() > 0) {
                new PromptDialog(this, "还有未处理的挂单，是否继续退出？")
                        .setCallBack(new PromptDialog.CallBack() {
                            @Override
                            public void btnOk() {
                                finish();
                            }

                            @Override
                            public void btnCancel() {
                            }
                        }).show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a sale is paid, the shoppe item is fetched again when the screen returns, and the
        // flag is reset.
        if (isPaySuccessBack) {
            toGetShoppeItem();
            isPaySuccessBack = false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, editText takes focus back so scanner input keeps
        // arriving.
        if (hasFocus && !binding.editText.isFocused()) {
            binding.editText.setFocusable(true);
            binding.editText.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPaySuccess(PaySucEvent event) {
        // Recharge payments leave the basket alone.
        if (event.isRecharge) {
            //收银渠道的充值
        } else {
            clerNo = "";
            clerName = "";
            mPresenter.paySuccess(event);
            // A paid return closes the screen with RESULT_OK; a paid sale stays open for the next
            // customer.
            if (isReturn()) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                isPaySuccessBack = true;
            }
        }

    }

    @Subscribe
    public void onPayFailed(PayFailedEvent event) {
        // Any payment failure closes the screen with RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Subscribe
    public void onOrderCancel(CancleOrderEvent event) {
        // Cancel clears the clerk here; the presenter handles the basket.
        clerNo = "";
        clerName = "";
        mPresenter.cancelOrderEvent(event);
    }

    /**
     * Binds basket lines and routes row buttons to the presenter by adapter position.
     */
    public class RvAdapter extends BaseQuickAdapter<DetailBean, BaseViewHolder> {

        public RvAdapter(List<DetailBean> goods) {
            super(R.layout.item_pos_sale_detail, goods);
        }

        private void itemPlusClick(BaseViewHolder baseViewHolder, View view) {
            // The layout position is used as the index into the presenter's list.
            mPresenter.itemPlus(baseViewHolder.getLayoutPosition());
        }

        private void itemSubtractClick(BaseViewHolder baseViewHolder, View view) {
            mPresenter.itemSubtract(baseViewHolder.getLayoutPosition());
        }

        private void removeItemClick(BaseViewHolder baseViewHolder, View view) {

            // 云帆版本无删除行权限时不允许删除
            if (ErpVersionType.isYunFan() && !CashierGrantUtils.checkDeleteLine()) {
                ToastUtils2.show("您没有删除行权限，请在后台端配置！");
                return;
            }

            mPresenter.removeItem(baseViewHolder.getLayoutPosition());
            SwipeMenuLayout layout = baseViewHolder.getView(R.id.swipe_menu_layout);
            // Closes the swipe menu after the row is removed.
            layout.quickClose();
        }

        // 赠送
        private void giveAwayClick(DetailBean item, View view) {
            mPresenter.giveAwayGood(item);
        }


        /**
         * Give-away shows only with the grant and a non-zero price; YunFan builds also need
         * PosGiftFlag "1".
         */
        @Override
        public void convert(BaseViewHolder helper, DetailBean item) {

            // 开启赠送并且零售价不为0可显示赠送
            boolean giveAwayPrice = false;
            if (ErpVersionType.isYunFan()) {
                giveAwayPrice = null != item.getPosGiftFlag() && "1".equals(item.getPosGiftFlag());
            }
            boolean isPrice = PriceNumberHelper.getPrice2(item.getRetailPrice()) != 0;
            // For example, a non-YunFan line priced 12 with the grant shows the button, while a
            // YunFan line with flag "0" hides it.
            boolean showGiveAway = giveAwayPermission && (!ErpVersionType.isYunFan() || giveAwayPrice) && isPrice;

            helper.getView(R.id.btnGiveAway).setVisibility(showGiveAway ? View.VISIBLE : View.GONE);

            helper.setText(R.id.tv_name, item.getItemName());

            helper.setText(R.id.tv_barcode, CommonUtils.isNotBlank(item.getItemBarcode())
                    ? item.getItemBarcode()
                    : item.getItemSubno());
            ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).setSwipeEnable(true);
            TextView originalPrice = helper.getView(R.id.tv_source_price);
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through original price shows only when it differs from the current price.
            if (PriceNumberHelper.getPrice2(item.getRetailPrice()) != PriceNumberHelper.getPrice2(item.getOriginalPrice())) {
                helper.getView(R.id.tv_source_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_source_price, "¥" + PriceNumberHelper.displayPrice(item.getOriginalPrice()));
            } else {
                helper.getView(R.id.tv_source_price).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_actual_price, "¥" + PriceNumberHelper.displayPrice(item.getRetailPrice()) + "/" + item.getUnitNo());
            // A non-blank ResItem fixes the quantity: it is shown rounded and the plus and minus
            // buttons are hidden.
            if (CommonUtils.isNotBlank(item.getResItem())) {
                helper.setText(R.id.tv_num, CalcUtilKt.round3Zero(item.getActuralQty()));
                helper.getView(R.id.iv_plus).setVisibility(View.INVISIBLE);
                helper.getView(R.id.iv_subtract).setVisibility(View.INVISIBLE);
            } else {
                helper.setText(R.id.tv_num, PriceNumberHelper.displayQty(item.getActuralQty()));
                helper.getView(R.id.iv_plus).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_subtract).setVisibility(View.VISIBLE);
            }
            // Returns show the amount negated, and a zero price shows the give-away label instead.
            if (isReturn()) {
                String amt = "-¥" + PriceNumberHelper.displayAmt(item.getSubAmt());
                if (PriceNumberHelper.getPrice2(item.getRetailPrice()) == 0) {
                    amt = "赠送";
                }
                helper.setText(R.id.tv_amt, amt);
            } else {
                String amt2 = "¥" + PriceNumberHelper.displayAmt(item.getSubAmt());
                // Only the exact text "0.00" switches a sale line to the give-away label.
                if (TextUtils.equals(item.getSubAmt(), "0.00")) {
                    amt2 = "赠送";
                }
                helper.setText(R.id.tv_amt, amt2);
            }

            // Listeners are set on every bind because rows are recycled and must act on the
            // current position and item.
            helper.getView(R.id.iv_plus).setOnClickListener(v -> itemPlusClick(helper, v));
            helper.getView(R.id.iv_subtract).setOnClickListener(v -> itemSubtractClick(helper, v));
            helper.getView(R.id.btn_delete).setOnClickListener(v -> removeItemClick(helper, v));
            helper.getView(R.id.btnGiveAway).setOnClickListener(v -> giveAwayClick(item, v));
            // Routes this child's clicks to the listener set in initData, which opens the price
            // dialog.
            helper.addOnClickListener(R.id.lay_select_item_to);

        }
    }


}
