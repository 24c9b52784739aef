/*
 * Inventory entry order screen. It builds its header from how the page was opened: a saved draft,
 * a batch chosen on the previous page, or an existing order in pending, audited or void state.
 * Counted lines are kept in listManager and sent to the presenter to save or audit. Lines come
 * from item search and scan, from a chosen pre-count order, or from the server; searched items go
 * through a batch range check and a branch price lookup, then a same-line merge, before joining
 * listManager. A recheck switch decides whether a recheck time is required and whether
 * multi-package lines are merged into base-unit lines at save. Draft state lives in orderMemento,
 * which createMemento writes and the draft branch of onCreateView reads, so orderMemento must be
 * set before that branch runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import callback.DispatchCallback;
import app.util.CommonUtils;
import dagger.hilt.android.AndroidEntryPoint;
import picker.TimeSelectBuilder;
import viewtree.ViewTreeUtils;
import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;
import com.blankj.utilcode.util.TimeUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.OrderKindSupportHelper;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider2;
import com.garsavel.merchantassistant.base.provider.MyViewProvider3;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadItemSupHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;
import com.garsavel.merchantassistant.net.response.InventoryBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.PreCheckDetailWhenStockTakingResp;
import com.garsavel.merchantassistant.net.response.PrepareInventoryMaster;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.response.SelectPrepareInventoryBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.InventoryEntryDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.SaveDraftDialog;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.OperationStatusHelper;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaveListener;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectPrepareInventoryActivity;
import com.garsavel.merchantassistant.ui.viewprovider.ButtonView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.HeaderView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.DataTransUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.InventoryEntryPropertyInterceptor;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * desc：盘点录入单
 */
@AndroidEntryPoint
public class InventoryEntryDetailActivity extends Hilt_InventoryEntryDetailActivity<DetailBean, InventoryEntryDetailPresenter> implements InventoryEntryDetailContract.View {

    /**
     * Intent extra key for the recheck switch. Both start methods write it; the REFERENCE branch
     * and the audited branch of onCreateView read it.
     */
    private static final String RECHECK_FLAG = "RECHECK_FLAG";
    /**
     * Receives the save, audit and goods views in onCreateView and is told of list changes from
     * onInitView on. It is also told of each state step through newForManual, newForDetail, saved
     * and audited.
     */
    private final OperationStatusHelper<DetailBean> statusHelper = new OperationStatusHelper<>();
    /**
     * Holds the detail lines on screen. Every add, merge, save and memento update works on this
     * list, and callGetListManager hands out this same instance.
     */
    private final ListManager<DetailBean> listManager = new ListManager<>();
    /**
     * Draft store shared by createMemento, restoreMemento and the draft branch of onCreateView.
     * createMemento keeps filling one instance instead of making a new one on each call.
     */
    private OrderMemento orderMemento;
    //盘点批次
    private InventoryBatchBean inventoryBatchBean;
    //仓库id
    private String branchId = "";
    //审核按钮
    private ButtonView auditView;
    //保存按钮
    private ButtonView saveView;
    //操作范围：按销售码盘点
    private static final String OPER_SALE_CODE = "按销售码盘点";
    /**
     * 商品列表
     */
    private GoodsViewWithCart goodsView;
    //预盘单
    private HeaderView<PrepareInventoryMaster> prepareInventoryView;
    //重新盘点
    private MyViewProvider2 recheckView;
    /**
     * Shows the recheck time, labelled as the check time on YunFan ERP. save reads its detail text
     * back as the chosen time.
     */
    private HeaderView<String> recheckTime;

    /**
     * Upper bound of the time picker, reset each time the picker opens. save rejects a recheck
     * time later than this, and skips that test while this is still null.
     */
    private Calendar endCalendar;
    /**
     * Static, so one value is shared by every instance of this page. While it is true, syncData
     * skips the price sync.
     */
    private static boolean inventoryModel = false;
    /**
     * Success callback of the save in progress. It is null when the save button started the save,
     * so then nothing runs after success.
     */
    private SaveListener saveListener;
    /**
     * Placeholder meaning no time has been chosen; save treats it the same as an empty time.
     */
    private final String defaultTime = "0000-00-00 00:00:00";

    @Override
    public void onCreateView(CreateType createType, final MasterBean bean) {

        setOrderEditView(new OrderEditView<>(this));

        ViewGroupProvider containerProvider = new LinerLayoutViewProvider(this);

        // A draft restores the batch, the create source and the recheck switch from orderMemento,
        // so orderMemento must already hold the keys createMemento wrote.
        if (createType == CreateType.DRAFT) {
            branchId = bean.getBranchId();
            inventoryBatchBean = (InventoryBatchBean) orderMemento.get("inventoryBatchBean");
            CreateFrom createFrom = (CreateFrom) orderMemento.get("createFrom");
            //批次号
            MyViewProvider3 batchProvider = new MyViewProvider3(this);
            batchProvider.getTvTextName1().setText("批次号");
            batchProvider.getTextValue1().setText(bean.getVoucherNo());

            //重新盘点
            recheckView = new MyViewProvider2(this);
            recheckView.setSwitchButton((Boolean) orderMemento.get("ReCheckFlag"));
            // Orders created as NoAuditNew keep the stored recheck state locked.
            if (CreateFrom.NoAuditNew == createFrom) {
                recheckView.setClickable(false);
            }
            //仓库
            OrderHeaderViewProvider titleProvider = ToStringBuilderHelper.newBuilder("仓库")
                    .setDetail(bean.getBranchName())
                    .setArrows(false)
                    .build(this);
            goodsView = GoodsViewWithCart.newBuilder(this).cartBtnVisible(false).build();

            saveView = ButtonView.newBuilder()
                    .buttonView(getSaveButton()) //保存按钮
                    .appContext(this)
                    .build();
            auditView = ButtonView.newBuilder()
                    .buttonView(getAuditButton())   //审核按钮
                    .appContext(this)
                    .build();

            setSaveView(saveView);
            setAuditView(auditView);

            containerProvider.addView(recheckView);
            String time = "";
            // Without a batch the time starts empty. With one, YunFan shows the batch check date
            // and other ERPs show the trade date.
            if (inventoryBatchBean != null) {
                time = ErpVersionType.isYunFan() ? inventoryBatchBean.getCheckDate() : inventoryBatchBean.getTradeDate();
            }
            //复盘时间
            recheckTime = HeaderView.<String>newBuilder(this, ErpVersionType.isYunFan() ? "盘点时间" : "复盘时间")
                    .detail(time)
                    .build();
            containerProvider.addView(recheckTime);
            // Must run after recheckTime is built, because the visibility method does nothing
            // while that field is null.
            setRecheckTimeVisiable((Boolean) orderMemento.get("ReCheckFlag"));

            containerProvider.addView(batchProvider);
            containerProvider.addView(titleProvider);
            //是否从预盘单录入
            if (isSupportYuPan() && inventoryBatchBean != null && !OPER_SALE_CODE.equals(inventoryBatchBean.getOperRangeName())) {
                prepareInventoryView = HeaderView.<PrepareInventoryMaster>newBuilder(this, "预盘单")
                        .bean(new PrepareInventoryMaster(bean.getYpSheetNo()))
                        .detail(bean.getYpSheetNo())
                        .divider(isLandscape())
                        .build();
                containerProvider.addView(prepareInventoryView);
            } else {
                if (titleProvider != null) {
                    titleProvider.setDivider(isLandscape());
                }
            }
            containerProvider.addView(goodsView);

            setHeaderViewProvider(containerProvider);
            setCreateFrom(createFrom);

            statusHelper.setSaveView(saveView)
                    .setAuditView(auditView)
                    .setGoodsView(goodsView)
                    .setActivityView(this);

            // Posted to the handler instead of run inline, so it runs after onCreateView returns.
            new Handler().post(new InventoryEntryDetailRunnable(this, 0));
            // A draft stored before its batch loaded has no batch. The batch is fetched by voucher
            // number, and getInventoryBatch stores it.
            if (inventoryBatchBean == null) {
                mPresenter.getInventoryBatch(bean.getVoucherNo());
            }


        } else if (createType == CreateType.REFERENCE) {
            // Opened with a batch chosen on the previous page; startAtyByInsert puts that batch in
            // the extras under InventoryBatch.
            setCreateFromManual();
            //获取选择的盘点批次信息
            inventoryBatchBean = (InventoryBatchBean) getIntent().getSerializableExtra("InventoryBatch");
            if (null != inventoryBatchBean) {
                branchId = inventoryBatchBean.getCheckBranchId();
            }
            // The batch details are copied into the master bean, so the header, the save request
            // and later mementos all carry them.
            bean.setBranchId(branchId);
            bean.setBranchName(inventoryBatchBean.getBranchName());
            bean.setVoucherNo(inventoryBatchBean.getSheetNo());
            bean.setCheckType(inventoryBatchBean.getCheckType());

            //批次号
            MyViewProvider3 batchProvider = new MyViewProvider3(this);
            batchProvider.getTvTextName1().setText("批次号");
            batchProvider.getTextValue1().setText(inventoryBatchBean.getSheetNo());

            //重新盘点
            recheckView = new MyViewProvider2(this);
            recheckView.setSwitchButton(false);
            //仓库
            OrderHeaderViewProvider titleProvider = new OrderHeaderViewProvider.Builder()
                    .setTitle("仓库")
                    .setDetail(inventoryBatchBean.getBranchName())
                    .setArrows(false)
                    .build(this);
            goodsView = GoodsViewWithCart.newBuilder(this).cartBtnVisible(false).build();

            saveView = ButtonView.newBuilder()
                    .buttonView(getSaveButton()) //保存按钮
                    .appContext(this)
                    .build();
            auditView = ButtonView.newBuilder()
                    .buttonView(getAuditButton())   //审核按钮
                    .appContext(this)
                    .build();

            setSaveView(saveView);
            setAuditView(auditView);

            containerProvider.addView(recheckView);
            // Non-YunFan ERPs start from the placeholder time, which save rejects whenever a
            // recheck time is required.
            String time = ErpVersionType.isYunFan() ? inventoryBatchBean.getCheckDate() : "0000-00-00 00:00:00";
            //复盘时间
            recheckTime = HeaderView.<String>newBuilder(this, ErpVersionType.isYunFan() ? "盘点时间" : "复盘时间")
                    .detail(time)
                    .build();
            containerProvider.addView(recheckTime);
            setRecheckTimeVisiable(false);

            containerProvider.addView(batchProvider);
            containerProvider.addView(titleProvider);
            //是否从预盘单录入
            if (isSupportYuPan() && inventoryBatchBean != null && !OPER_SALE_CODE.equals(inventoryBatchBean.getOperRangeName())) {
                // Built without a bean, so getPrepareInventorySheetNo returns an empty string
                // until a pre-count order is chosen.
                prepareInventoryView = HeaderView.<PrepareInventoryMaster>newBuilder(this, "预盘单")
                        .divider(isLandscape())
                        .build();
                containerProvider.addView(prepareInventoryView);
            } else {
                if (titleProvider != null) {
                    titleProvider.setDivider(isLandscape());
                }
            }
            containerProvider.addView(goodsView);

            setHeaderViewProvider(containerProvider);

            // newForManual marks this as a new manual order, unlike newForDetail for one loaded
            // from the server.
            statusHelper.setSaveView(saveView)
                    .setAuditView(auditView)
                    .setGoodsView(goodsView)
                    .setActivityView(this)
                    .newForManual();
            //上个页面带过来的数据
            List<DetailBean> list = (List<DetailBean>) DataTransUtil.INSTANCE.get("DetailBean");
            if (list != null && !list.isEmpty()) {
                listManager.setList(list);
                setList(listManager.getList());
                if (!listManager.getList().isEmpty()) {
                    setSaveViewEnable(true);
                }
                initShopCartParams();
            }
            //重新盘点设置
            if (recheckView != null) {
                // The intent flag replaces the false set when the switch was built, and the
                // recheck time row follows it.
                boolean aBoolean = getIntent().getBooleanExtra(RECHECK_FLAG, false);
                recheckView.setSwitchButton(aBoolean);
                setRecheckTimeVisiable(aBoolean);
            }
        } else {
            // An existing order: the header depends on the audit status, and the lines are always
            // fetched from the server below.
            branchId = bean.getBranchId();
            MasterBean master = bean;

            //审核状态：0：待审核，1：已审核，9：已作废
            switch (getOrderAudit()) {

                // Pending: the header is editable as for a new order. The recheck time stays
                // hidden until the switch or the check type shows it.
                case "0": {
                    setCreateFromNoAudit();

                    //重新盘点
                    recheckView = new MyViewProvider2(this);

                    //批次号
                    MyViewProvider3 batchProvider = new MyViewProvider3(this);
                    batchProvider.getTvTextName1().setText("批次号");
                    batchProvider.getTextValue1().setText(master.getVoucherNo());
                    //仓库
                    OrderHeaderViewProvider titleProvider = new OrderHeaderViewProvider.Builder()
                            .setTitle("仓库")
                            .setDetail(master.getBranchName())
                            .setArrows(false)
                            .build(this);
                    goodsView = GoodsViewWithCart.newBuilder(this).cartBtnVisible(false).build();

                    saveView = ButtonView.newBuilder()
                            .buttonView(getSaveButton()) //保存
                            .appContext(this)
                            .build();
                    auditView = ButtonView.newBuilder()
                            .buttonView(getAuditButton())   //审核按钮
                            .appContext(this)
                            .build();

                    setSaveView(saveView);
                    setAuditView(auditView);

                    containerProvider.addView(recheckView);
                    String time = ErpVersionType.isYunFan() ? master.getCheckDate() : master.getTradeDate();
                    //复盘时间
                    recheckTime = HeaderView.<String>newBuilder(this, ErpVersionType.isYunFan() ? "盘点时间" : "复盘时间")
                            .detail(time)
                            .build();
                    containerProvider.addView(recheckTime);
                    setRecheckTimeVisiable(false);

                    containerProvider.addView(batchProvider);
                    containerProvider.addView(titleProvider);
                    //是否从预盘单录入
                    if (isSupportYuPan() && !OPER_SALE_CODE.equals(master.getOperRangeName())) {
                        prepareInventoryView = HeaderView.<PrepareInventoryMaster>newBuilder(this, "预盘单")
                                .bean(new PrepareInventoryMaster(bean.getYpSheetNo()))
                                .detail(bean.getYpSheetNo())
                                .divider(isLandscape())
                                .build();
                        containerProvider.addView(prepareInventoryView);
                    } else {
                        if (titleProvider != null) {
                            titleProvider.setDivider(isLandscape());
                        }
                    }
                    containerProvider.addView(goodsView);

                    setHeaderViewProvider(containerProvider);

                    statusHelper.setSaveView(saveView)
                            .setAuditView(auditView)
                            .setGoodsView(goodsView)
                            .setActivityView(this);
                    break;
                }
                // Audited: the page is read-only. The recheck row appears, switched on and locked,
                // only if the master's flag is 1 or the intent flag is true.
                case "1": {//审核通过
                    setEditable(false);
                    LinerLayoutViewProvider containerProvider2 = new LinerLayoutViewProvider(this);
                    MyViewProvider auditPass = new MyViewProvider(this);
                    auditPass.getTvTextName1().setText("单号");
                    auditPass.getTvTextName2().setText("仓库");
                    auditPass.getTextValue1().setText(master.getSheetNo());
                    auditPass.getTextValue2().setText(master.getBranchName());
                    auditPass.getImageView().setImageResource(R.mipmap.yishenhe);
                    //重新盘点
                    if ("1".equals(master.getReCheckFlag()) || getIntent().getBooleanExtra(RECHECK_FLAG, false)) {
                        recheckView = new MyViewProvider2(this);
                        recheckView.setSwitchButton(true);
                        recheckView.setClickable(false);

                        auditPass.hideBottomDivider();
                        // In portrait both rows drop their own bottom dividers, and one 10 dp gap
                        // is added below the recheck row instead.
                        if (!isLandscape()) {
                            recheckView.hideBottomDivider();
                        }
                    }
                    containerProvider2.addView(auditPass);
                    if (null != recheckView) {
                        containerProvider2.addView(recheckView);
                        if (!isLandscape()) {
                            containerProvider2.getProvideContent().addView(createRecheckHeaderBottomDivider());
                        }
                    }
                    // Only landscape puts the goods list inside this header.
                    if (isLandscape()) {
                        goodsView = GoodsViewWithCart.newBuilder(this).cartBtnVisible(false).build();
                        containerProvider2.addView(goodsView);
                    }

                    setHeaderViewProvider(containerProvider2);
                    break;
                }
                // Void: only the sheet number, the warehouse and the void mark are shown.
                case "9": { //审核作废
                    setEditable(false);
                    MyViewProvider auditCancelView = new MyViewProvider(this);
                    auditCancelView.getTvTextName1().setText("单号");
                    auditCancelView.getTvTextName2().setText("仓库");
                    auditCancelView.getTextValue1().setText(master.getSheetNo());
                    auditCancelView.getTextValue2().setText(master.getBranchName());
                    auditCancelView.getImageView().setImageResource(R.mipmap.yizuofei);
                    setHeaderViewProvider(auditCancelView);
                    break;
                }
            }
            //获取单据详细数据
            io.reactivex.Observable<List<DetailBean>> listObservable = GetOrderDetailAPIHelper.newBuilder()
                    .appContext(this)
                    .port("GetStocktakingInfo")
                    .sheetNo(bean.getSheetNo())
                    .build()
                    .api();
            LifecycleBinder.bind(listObservable, CommonUtils.getAutoDisposeScope(this), listObservable)
                    .subscribe(new ProgressSubscriber<>(this, new InventoryEntryDetailListener(this, 3)));
            // The batch is always fetched for an existing order. getInventoryBatch then overwrites
            // the master's voucher number with the batch sheet number.
            mPresenter.getInventoryBatch(bean.getVoucherNo());
        }
        //仅部分ERP版本显示审核按钮
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isXiaoWaOrSaas()) {
            if (null != auditView) {
                auditView.getProvideContent().setVisibility(View.GONE);
            }
        }
        // Runs for every create type, but syncData does nothing while branchId is blank.
        syncData();
        //延时刷新购物车参数
        new Handler(Looper.getMainLooper()).postDelayed(new InventoryEntryDetailRunnable(this, 1), 1000);
    }

    @Override
    public void getInventoryBatch(InventoryBatchBean bean) {
        // Stores the batch, then copies its sheet number into the master's voucher number, which
        // the draft branch later uses to fetch the batch again.
        this.inventoryBatchBean = bean;

        MasterBean masterBean = getMasterBean();
        masterBean.setVoucherNo(inventoryBatchBean.getSheetNo());
    }

    @Override
    public void onInitView() {
        //先把当前数据存入备忘录
        getOrderMementoCaretaker().store(createMemento());

        // Prices are not granted on this page. initShopCartParams passes isPriceGrant() on to the
        // shop cart.
        setPriceGrant(false);
        setList(listManager.getList());

        // From here on, statusHelper is told of every listManager change.
        listManager.addOnListChangeListener(statusHelper);
        setListManager(listManager);
        // Lines already loaded in onCreateView, such as those from startAtyByInsert, enable save
        // at once.
        if (!listManager.getList().isEmpty()) {
            setSaveViewEnable(true);
        }
        // Views are null-checked because audited and void orders build only some of them. Each
        // view gets its own listener instance, built with a different number.
        if (null != prepareInventoryView) {
            prepareInventoryView.setOnItemClickListener(new InventoryEntryDetailClickListener(this, 0));
        }
        if (null != goodsView) {
            goodsView.setOnSearchClickListener(new InventoryEntryDetailClickListener(this, 1));
        }
        if (null != recheckView) {
            recheckView.getSwitchButton().setOnCheckedChangeListener(new InventoryEntryCheckedListener(this, 0));
        }
        if (null != recheckTime) {
            recheckTime.setOnItemClickListener(new InventoryEntryDetailClickListener(this, 2));
        }

        if (null != auditView) {
            auditView.setBackground(R.drawable.bg_ripple);
            auditView.setOnClickListener(new InventoryEntryDetailClickListener(this, 3));
        }
        if (null != saveView) {
            saveView.setBackground(R.drawable.bg_ripple);
            saveView.setOnClickListener(new InventoryEntryDetailClickListener(this, 4));
        }
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {

            @Override
            public boolean onScan() {
                // Scans are handled here only for pending orders; any other status returns false
                // at once.
                if (!Objects.equals(getOrderAudit(), "0")) {
                    return false;
                }
                // A missing batch or warehouse stops the scan with a vibrating toast, and true is
                // returned.
                if (CommonUtils.isNullOrBlank(getInventoryBatchSheetNo())) {
                    showToastWithVibrator("没有批次信息");
                    return true;
                }
                if (CommonUtils.isNullOrBlank(getBranchId())) {
                    showToastWithVibrator("请先选择仓库");
                    return true;
                }

                // Search is narrowed to this page's warehouse both before a scan and before the
                // search page opens.
                setBranchIdForSearch(getBranchId());
                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                setBranchIdForSearch(getBranchId());
            }
        });
        setOnItemClickListener(new InventoryEntryDetailListener(this, 8));
        setOnBackClickListener(new InventoryEntryDetailListener(this, 9));
        setOnPopupTitleClickListener(new InventoryEntryDetailListener(this, 0));
        setSearchItemCall(new InventoryEntryDetailListener(this, 1));
        registerItemAddInterceptor(new InventoryEntryPropertyInterceptor<>(this, true));

    }
    /*
     * 待审核单据的制单员不是当前用户时提示
     * */
    private void mySelf() {
        // Only pending orders are checked. A null operId, or one equal to the session user, shows
        // nothing.
        if ("0".equals(getOrderAudit()) && null != getMasterBean()) {
            String operId = getMasterBean().getOperId();
            String userOperId = io.reactivex.exceptions.UserSession.getOperId();
            if (operId != null && !operId.equals(userOperId)) {
                final PromptDialog promptDialog = new PromptDialog(InventoryEntryDetailActivity.this);
                // The ok callback closes the page; the cancel callback only closes the dialog, so
                // editing goes on.
                promptDialog.setTitle("提示")
                        .setPromptText("当前单据的制单员不是您，多人操作可能会覆盖他人的盘点数据，\n是否继续？")
                        .setBtn("继续", "退出")
                        .setCallBack(new PromptDialog.CallBack() {
                            @Override
                            public void btnCancel() {
                                promptDialog.dismiss();
                            }

                            @Override
                            public void btnOk() {
                                promptDialog.dismiss();
                                finish();
                            }
                        });
                promptDialog.show();
            }
        }
    }


    /**
     * 是否支持预盘单
     */
    private boolean isSupportYuPan() {
        return OrderKindSupportHelper.support(OrderKind.YUPAN);
    }

    /**
     * 是否从预盘单录入
     */
    private boolean isPrepareInventory() {
        // Treated as entered from a pre-count order once a pre-count sheet number is shown. The
        // result is passed to InventoryEntryDialog.
        return CommonUtils.isNotBlank(getPrepareInventorySheetNo());
    }

    /***
     * 保存单据
     */
    private void insertOrder() {
        MasterInventoryReq req = new MasterInventoryReq();
        MasterBean masterBean = getMasterBean();
        req.setMaster(masterBean);
        List<InventoryBean> list = mapInventoryBeans();
        req.setDetail(list);

        // The flag is true only for orders created as NoAuditNew. InventoryEntryDetailActivity$7
        // handles both the reply and the error.
        mPresenter.saveOrder3(req, CreateFrom.NoAuditNew == getCreateFrom(), new InventoryEntryDetailActivity$7(this));
    }

    /**
     * 获取需要保存的明细
     */
    private List<InventoryBean> mapInventoryBeans() {
        List<DetailBean> list;

        // With recheck on, multi-package lines are first merged into base-unit lines; otherwise
        // the lines go out as listed.
        if (null != recheckView && recheckView.getChecked()) {
            list = mergeMultiPackage();
        } else {
            list = listManager.getList();
        }

        List<InventoryBean> inventoryBeans = new ArrayList<>();

        for (DetailBean bean : list) {
            InventoryBean inventoryBean = new InventoryBean();
            inventoryBean.setFlowId(bean.getFlowId());
            inventoryBean.setSheetNo(bean.getSheetNo());
            inventoryBean.setItemId(bean.getItemId());
            inventoryBean.setItemSubno(bean.getItemSubno());
            inventoryBean.setUnitNo(bean.getUnitNo());

            // An empty count is sent as "0" rather than blank.
            inventoryBean.setActuralQty(TextUtils.isEmpty(bean.getActuralQty()) ? "0" : bean.getActuralQty());
            inventoryBean.setItemName(bean.getItemName());

            inventoryBean.setItemSize(bean.getItemSize());
            inventoryBean.setRecheckFlag(bean.getReCheckFlag());
            inventoryBean.setUnitFactor(bean.getUnitFactor());
            inventoryBean.setActuralPrice(bean.getActuralPrice());
            inventoryBean.setCheckDate(bean.getCheckDate());
            // The sale price field carries the line's retail price.
            inventoryBean.setSalePrice(bean.getRetailPrice());

            inventoryBeans.add(inventoryBean);
        }

        return inventoryBeans;
    }

    /**
     * 合并多包装商品
     */
    private List<DetailBean> mergeMultiPackage() {

        // New result lines are inserted at index 0, so the output runs in reverse of listManager
        // order. Each new line's flow id is the result size before the insert.
        List<DetailBean> list = new ArrayList<>();

        for (int i = 0, n = listManager.getList().size(); i < n; i++) {
            DetailBean bean = listManager.getList().get(i);
            //是否存在商品相同、条码不同的明细
            boolean hasOtherPackage = false;

            // Stops at the first other line with the same item and a different sub number. A line
            // whose item appears with only one sub number falls through to the pass-through below.
            for (int j = 0; j < listManager.getList().size(); j++) {
                DetailBean bean2 = listManager.getList().get(j);
                //先转化单包装
                if (bean.getItemId().equals(bean2.getItemId()) && !bean.getItemSubno().equals(bean2.getItemSubno())) {
                    hasOtherPackage = true;
                    boolean merge = false;

                    // A multi-package line is rebuilt as the item's base record. Its quantity is
                    // converted by its unit factor, and its price is reloaded for this branch. If
                    // the item is not in the local database, merge stays false and the line is
                    // kept as it is.
                    if (DetailBeanHelper.isMultiplePackage(bean)) {
                        Item item = ItemHelper.getItem(bean.getItemId());
                        if (null != item) {

                            String qty = PriceNumberHelper.multiPackagingQty(bean.getActuralQty(), bean.getUnitFactor());
                            String checkDate = bean.getCheckDate();

                            // The rebuilt bean is a new object made from the item record. Only the
                            // check date, the converted quantity and the reloaded prices carry
                            // over.
                            bean = DetailBeanHelper.asDetailBean(item);
                            bean.setCheckDate(checkDate);

                            bean.setActuralQty(qty);
                            bean.setRetailPrice(ProductFactory.instance(getContext())
                                    .createProcurementModel()
                                    .getPrice(item.getItemId(), item.getBarcode(), item.getUnitNo(), getBranchId(), "")
                                    .getRetailPrice());

                            bean.setActuralPrice(bean.getRetailPrice());
                            ToStringBuilderHelper.updateSubAmt(bean, bean.getActuralPrice());

                            merge = true;

                        }
                    } else {
                        //小包装
                        merge = true;

                    }
                    // Example: line A is item 7, sub number X, single package, qty 3; line B is
                    // item 7, sub number Y, multi-package, factor 6, qty 2. A finds B, finds no
                    // existing result line, and is added with flow id 0. B finds A and is rebuilt
                    // as item 7's base record, with its quantity converted by factor 6. If that
                    // record's code matches A's, the quantities are summed into A and the result
                    // has one line instead of two, which makes save show its merge prompt.
                    if (merge) {
                        //组合小包装
                        DetailBean existingBean = null;

                        for (DetailBean detailBean : list) {
                            if (sameItem(detailBean, bean)) {
                                existingBean = detailBean;
                                break;
                            }
                        }
                        if (null != existingBean) {
                            //合并多行明细
                            existingBean.setActuralQty(PriceNumberHelper.sumQty(existingBean.getActuralQty(), bean.getActuralQty()));

                            // The amount is recomputed from the existing line's price and the
                            // summed quantity.
                            existingBean.setSubAmt(PriceNumberHelper.amt(existingBean.getActuralPrice(), existingBean.getActuralQty()));

                            //更改在集合中的位置
                            list.remove(existingBean);
                            // Moved to the front, so the most recently merged line comes first, in
                            // the same order as new inserts.
                            list.add(0, existingBean);
                        } else {
                            bean.setFlowId(FilterBean.intToString(list.size()));
                            bean.setSheetNo(getMasterBean().getSheetNo());
                            list.add(0, bean);
                        }
                    }
                    // A multi-package line whose item is missing locally ends with merge false and
                    // falls through to the pass-through below.
                    hasOtherPackage = merge;
                    break;
                }
            }
            // Lines with no sibling package, and lines that could not be merged, pass through
            // unchanged apart from flow id and sheet number.
            if (!hasOtherPackage) {
                bean.setFlowId(FilterBean.intToString(list.size()));
                bean.setSheetNo(getMasterBean().getSheetNo());
                list.add(0, bean);
            }
        }

        return list;
    }

    /**
     * Compares item ids first, then the main barcode, falling back to the sub number when the main
     * barcode is blank. Two lines with the same main barcode match even when their sub numbers
     * differ.
     */
    private boolean sameItem(DetailBean bean, DetailBean bean2) {
        if (!bean.getItemId().equals(bean2.getItemId())) {
            return false;
        }

        String barcode1 = CommonUtils.isNullOrBlank(bean.getItemMainBarcode()) ? bean.getItemSubno() : bean.getItemMainBarcode();
        String barcode2 = CommonUtils.isNullOrBlank(bean2.getItemMainBarcode()) ? bean2.getItemSubno() : bean2.getItemMainBarcode();

        return barcode1.equals(barcode2);
    }

    /**
     * 审核
     */
    @Override
    public void audit() {
        // Audits by sheet number, as the operator of the current session.
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        auditOrderReq.setSheetNo(getMasterBean().getSheetNo());
        mPresenter.auditOrder(auditOrderReq);
    }

    @Override
    public void onAuditOrderSuccess() {
        //在此处可做更新审核状态等操作
        showToast("审核成功");
        // The setResult(RESULT_OK) below replaces this 100, since only the last result set before
        // finishing is returned.
        InventoryEntryDetailActivity.this.setResult(100);
        // Marks the order audited and unchanged, so back press no longer offers a draft. Handlers
        // here that test getOrderAudit for 0, such as the settings popup and scanning, then stop
        // acting.
        setOrderAudit("1");
        setChanged(false);

        statusHelper.audited();
        setResult(RESULT_OK);
    }

    @Override
    public void onAuditOrderFail(Throwable error) {
        showToastWithVibrator(error.getMessage());
    }

    private void save(final SaveListener listener) {

        // Repeat saves that ButtonUtils.isLongFastClick flags return at once.
        if (ButtonUtils.isLongFastClick()) {
            return;
        }
        //更新明细的序号、单号及重新盘点标识
        int i = 0;
        // Every line is renumbered from 0 and stamped with the master sheet number and the switch
        // state as 1 or 0. This happens before the empty check, and recheckView must exist here.
        for (DetailBean bean : listManager) {
            bean.setFlowId(FilterBean.intToString(i++));
            bean.setSheetNo(getMasterBean().getSheetNo());
            bean.setRecheckFlag(recheckView.getChecked() ? "1" : "0");
        }

        // An empty list gets a toast and sends no request.
        if (listManager.isEmpty()) {
            showToastWithVibrator("单据没有明细，不能保存");
            return;
        }
        this.saveListener = listener;
        // The base save runs here, so it has already run when a recheck-time check below returns
        // early.
        save();

        getMasterBean().setTotalAmt(getTotalAmt());
        //做重新盘点 时间判断
        if (null != recheckTime && recheckView.getChecked()) {
            // A recheck time is required whenever recheck is on, except on YunFan, where only
            // check type 1 needs one.
            if (!ErpVersionType.isYunFan() || "1".equals(getMasterBean().getCheckType())) {
                if (TextUtils.isEmpty(recheckTime.getDetail()) || defaultTime.equals(recheckTime.getDetail())) {
                    showToast(ErpVersionType.isYunFan() ? "请设置盘点时间" : "请设置复盘时间");
                    return;
                }
                // Example: opening the picker at 10:00 sets endCalendar to 10:00, so a chosen
                // 10:05 is rejected and 09:30 passes. If the picker was never opened, endCalendar
                // is null and this test is skipped.
                if (null != endCalendar && endCalendar.getTimeInMillis() < TimeUtils.string2Millis(recheckTime.getDetail(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))) {
                    showToast(ErpVersionType.isYunFan() ? "盘点时间不能大于当前时间，请重新设置" : "复盘时间不能大于当前时间，请重新设置");
                    return;
                }
                // An accepted time goes to the check date on YunFan and to the trade date
                // elsewhere, and the master is flagged as a recheck.
                getMasterBean().setReCheckFlag("1");
                if (ErpVersionType.isYunFan()) {
                    getMasterBean().setCheckDate(recheckTime.getDetail());
                } else {
                    getMasterBean().setTradeDate(recheckTime.getDetail());
                }
            }
            // With recheck on, the lines are merged before sending. If the line count changed, the
            // user is told first, and the merged lines replace the list before the request.
            final List<DetailBean> mergeList = mergeMultiPackage();
            if (mergeList.size() != listManager.getList().size()) {
                new PromptDialog(this, "相同商品存在多行，将合并成小包装商品")
                        .hideCancel()
                        .setOkBtn("知道了")
                        .setCallBack(new PromptDialog.OkCallBack() {
                            @Override
                            public void btnOk() {
                                listManager.clear();
                                listManager.addAll(mergeList);
                                getAdapter().notifyDataSetChanged();
                                insertOrder();
                            }
                        })
                        .show();
            } else {
                insertOrder();
            }
        } else {
            insertOrder();
        }
    }

    private void saveOrderBack(SaveRespBean bean) {
        // Draft deletion and the end of the loading state still happen when orderBackSaveSheetNo
        // returns early on a blank sheet number.
        orderBackSaveSheetNo(bean.SheetNo, bean.getRelationList());
        if (!TextUtils.isEmpty(getDraftKey())) {
            getOrderMementoCaretaker().deleteManual(getDraftKey());
        }
        dismissLoading();
    }

    private void saveOrderFail() {
        dismissLoading();
    }


    /**
     * 调用保存接口访问服务后的回调
     *
     * @param backMasterBean 返回的单据号
     */
    private void orderBackSaveSheetNo(String backMasterBean, List<SaveRespBean.RelationItem> relationList) {
        // A blank returned number shows a toast and leaves the lines, the status and the memento
        // untouched.
        if (CommonUtils.isNullOrBlank(backMasterBean)) {
            showToastWithVibrator("返回单据号空");
            return;
        }
        //保存成功,将返回的detailIdList更新dataList
        for (int i = 0; i < listManager.size(); i++) {
            listManager.get(i).setSheetNo(backMasterBean);
            // Each line takes the returned sheet number, and its detail id from relationList.
            YunFanFactory.updateDetailId(relationList, listManager.get(i));
        }

        getMasterBean().setSheetNo(backMasterBean);
        setChanged(false);

        statusHelper.saved();

        //修改备忘录数据
        getOrderMementoCaretaker().update(listManager.getList());
        // The memento is updated with the saved lines and then stored again, so a later restore
        // shows the saved state.
        getOrderMementoCaretaker().store(createMemento());

        setResult(RESULT_OK);
        showToast(ResourceUtilsKt.getKMString(R.string.save_success));
        // Only saves started with a listener, such as from the draft dialog, go on after success.
        if (null != saveListener) {
            saveListener.onSaveSucceed();
        }

    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        Map<String, Integer> map = new ArrayMap<>();
        map.put("备注", R.mipmap.ic_remark);
        map.put("设置", R.mipmap.ic_setting);
        return map;
    }

    @Override
    public String getTransNo() {
        return "PD";
    }

    /**
     * Shop cart items load only once a warehouse is known.
     */
    @Override
    public boolean loadingShopCartItems() {
        //是否加载购物车
        return !CommonUtils.isNullOrBlank(branchId);
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PICIPANDIAN;
    }

    private void setSaveViewEnable(boolean enable) {
        if (null != saveView) {
            saveView.setClickable(enable);
        }
    }

    //重新盘点区域下方的分隔条
    private View createRecheckHeaderBottomDivider() {
        View bottomDivider = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.dp10));
        bottomDivider.setLayoutParams(params);
        bottomDivider.setBackgroundResource(R.color.default_page_bg);
        return bottomDivider;
    }

    @Override
    public OrderMemento createMemento() {
        // The base memento is built first, then this page's keys are added to orderMemento.
        super.createMemento();
        // One instance is kept, so a memento given to restoreMemento keeps being updated by later
        // calls.
        if (null == orderMemento) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        // The batch and the switch state are stored only when present; the draft branch of
        // onCreateView reads both keys back.
        if (null != inventoryBatchBean) {
            orderMemento.put("inventoryBatchBean", inventoryBatchBean);
        }
        if (null != recheckView) {
            orderMemento.put("ReCheckFlag", recheckView.getChecked());
        }
        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento memento) {
        super.restoreMemento(memento);
        // Kept so the draft branch of onCreateView and handleMementoRestore can read it.
        orderMemento = memento;
    }

    private void addItem(DetailBean bean) {
        // A match shares item id, sub number and unit; only the first match is used.
        List<DetailBean> sameList = findSameItem(bean);

        if (!sameList.isEmpty()) {
            DetailBean existBean = sameList.get(0);
            // With recheck on, a match always merges; otherwise the merge-quantity setting
            // decides, and when it is off the duplicate is still added after a warning. Example:
            // an existing qty of 4 plus an incoming 2 becomes 6. recheckView must exist here.
            if (recheckView.getChecked()) {
                goodsMerge(bean, existBean);
                listManager.change(existBean);
            } else {
                if (ViewTreeUtils.isMergeQuantity()) {
                    goodsMerge(bean, existBean);
                    listManager.change(existBean);
                } else {
                    showToastWithVibrator(bean.getItemName() + "在列表中已存在");
                    bean.setCeckdDate(TimeUtils.date2String(new Date()));
                    bean.setSheetNo(getMasterBean().getSheetNo());
                    listManager.add(bean);
                }
            }
        } else {
            bean.setCeckdDate(TimeUtils.date2String(new Date()));
            bean.setSheetNo(getMasterBean().getSheetNo());
            listManager.add(bean);
        }
    }

    private void beforeAddItem(List<DetailBean> list, SearchItemFrom SearchItemFrom) {
        // Only the first searched item is checked against the batch's operation range and category
        // in this warehouse. The answer comes back through a DispatchCallback built with 22.
        // inventoryBatchBean must be set.
        if (null != list && !list.isEmpty()) {
            DetailBean searchItem = list.get(0);
            mPresenter.CheckType(searchItem, inventoryBatchBean.getOperRange(), inventoryBatchBean.getCheckCls(), branchId, new DispatchCallback(this, 22, searchItem, SearchItemFrom));
        }
    }

    /**
     * 列表添加预盘单商品 做过滤
     *
     * @param list 商品集合
     */
    private void addPreCheckItem(List<PreCheckDetailWhenStockTakingResp.PreCheckItem> list) {

        // A null list does nothing; an empty list still refreshes the adapter and enables save.
        if (null != list) {
            for (PreCheckDetailWhenStockTakingResp.PreCheckItem item : list) {
                DetailBean detailBean = new DetailBean();
                detailBean.setSourceDetailId(item.getDetailId());
                detailBean.setItemId(CommonUtils.trimNullToEmpty(item.getItemId()));
                detailBean.setItemSubno(CommonUtils.trimNullToEmpty(item.getItemSubno()));
                detailBean.setItemName(item.getItemName());
                detailBean.setUnitFactor(CommonUtils.parseDoubleSafe(item.getUnitFactor()));
                detailBean.setUnitNo(CommonUtils.trimNullToEmpty(item.getUnitNo()));
                detailBean.setInitiallyQty(CommonUtils.trimNullToEmpty(item.getInitiallyQty()));
                detailBean.setReplayQty(CommonUtils.trimNullToEmpty(item.getReplayQty()));
                // A non-blank replay quantity wins over the initial quantity: replay 3 with
                // initial 5 gives 3, and blank replay with initial 5 gives 5.
                if (!CommonUtils.isNullOrBlank(item.getReplayQty())) {
                    detailBean.setActuralQty(item.getReplayQty());
                } else {
                    detailBean.setActuralQty(item.getInitiallyQty());
                }
                Item itemDb = ItemHelper.getItem(item.getItemId());
                // The retail price is the branch's, when the branch price lookup returns
                // something. Items missing locally keep no size and no price.
                if (null != itemDb) {
                    detailBean.setItemSize(itemDb.getItemSize());
                    Price price = ProductFactory.instance(getContext())
                            .createProcurementModel()
                            .getPrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), branchId, "");
                    if (price != null) {
                        detailBean.setRetailPrice(price.getRetailPrice());

                    }
                }
                List<DetailBean> sameList = findSameItem(detailBean);

                // Merges only when recheck is on and a matching line exists; otherwise the line is
                // appended even if it repeats one already listed.
                if (recheckView.getChecked() && !sameList.isEmpty()) {
                    goodsMerge(detailBean, sameList.get(0));
                    listManager.change(sameList.get(0));
                } else {
                    detailBean.setCeckdDate(TimeUtils.date2String(new Date()));
                    detailBean.setSheetNo(getMasterBean().getSheetNo());
                    //标识单据改变过
                    setChanged(true);
                    //修改备忘录数据
                    getOrderMementoCaretaker().insert(detailBean);
                    // Appended to the list returned by getList, not through listManager.add;
                    // notifyDataSetChanged below redraws it.
                    listManager.getList().add(detailBean);
                }
            }
            //更新适配器
            notifyDataSetChanged();
            setSaveViewEnable(true);
        }
    }

    /**
     * 预盘单中不在盘点范围内的商品 弹出提示
     *
     * @param noApplyItems 逗号分隔的商品名称
     */
    private void showNoApplyItems(String noApplyItems) {
        if (CommonUtils.isNotBlank(noApplyItems)) {
            // Example: "A,B" becomes "A" and "B" on separate lines, and the trailing newline is
            // trimmed before display.
            String[] split = noApplyItems.split(",");
            if (split.length > 0) {

                StringBuilder stringBuilder = new StringBuilder();
                //格式化字符串
                for (String itemName : split) {
                    stringBuilder.append(itemName);
                    stringBuilder.append("\n");
                }
                if (stringBuilder.length() > 0) {
                    // The dialog height is set to two fifths of the screen height.
                    new PromptDialog(getActivity(), stringBuilder.toString().trim()).hideCancel()
                            .setTitle("预盘单中有商品不在盘点范围内，已自动过滤")
                            .setContentHeight(Configure.getScreenHeight() * 2 / 5)
                            .show();
                }
            }
        }
    }

    private void setRecheckTimeVisiable(boolean visiable) {
        if (null != recheckTime) {
            // Check type 0 always hides the row and check type 1 always shows it; any other type
            // follows the switch.
            if ("0".equals(getMasterBean().getCheckType())) {
                recheckTime.getProvideContent().setVisibility(View.GONE);
            } else if ("1".equals(getMasterBean().getCheckType())) {
                recheckTime.getProvideContent().setVisibility(View.VISIBLE);
            } else {
                if (visiable) {
                    recheckTime.getProvideContent().setVisibility(View.VISIBLE);
                    // When the row is shown and the first line is not a recheck line, the time
                    // resets to the placeholder, so save asks for a real time.
                    if (getList() != null && !getList().isEmpty() && "0".equals(getList().get(0).getReCheckFlag())) {
                        recheckTime.setDetail(this.defaultTime);
                    }
                } else {
                    recheckTime.getProvideContent().setVisibility(View.GONE);
                }
            }
        }
    }

    private final InventoryEntryDialog.ListCommunication listCommunication = new InventoryEntryDialog.ListCommunication() {

        @Override
        public DetailBean next(DetailBean bean) {
            // Example with 3 lines: index 1 gives the line at index 2, while index 2 gives null
            // because 2 is greater than 3 minus 2. A line not in the list also gives null.
            int current = listManager.indexOf(bean);
            if (current != -1 && current <= listManager.size() - 2) {
                return listManager.get(current + 1);
            } else {
                return null;
            }
        }

        @Override
        public DetailBean pre(DetailBean bean) {
            int current = listManager.indexOf(bean);
            // The first line, or a line not in the list, gives null.
            if (current > 0) {
                return listManager.get(current - 1);
            } else {
                return null;
            }
        }

        @Override
        public void scrollTo(DetailBean bean) {
            InventoryEntryDetailActivity.this.scrollToPosition(listManager.indexOf(bean));
        }
    };

    @Override
    public String title() {
        return "盘点录入单";
    }

    //显示录入数量的弹框
    private void showInventoryEntryDialog(DetailBean bean, Double existsQty) {

        // existsQty is the quantity already counted for this item and is used as the base in the dialog.
        // Previous and next buttons are hidden.
        InventoryEntryDialog entryDialog = new InventoryEntryDialog(this, bean, getBranchId(), isPrepareInventory(), listCommunication, existsQty);
        entryDialog.setShowPreNext(false);
        entryDialog.setCallBack(new InventoryEntryDetailListener(this, 7));
        entryDialog.show();
    }

    /*
     * 更新列表中的明细
     * */
    private void update(DetailBean bean, String itemName, String itemSubno, String unitNo, double unitFactor, String actuallyQty, String salePrice) {
        // A null bean is ignored.
        if (null != bean) {
            bean.setCeckdDate(TimeUtils.date2String(new Date()));
            bean.setItemName(itemName);
            bean.setItemSubno(itemSubno);
            bean.setUnitNo(unitNo);
            bean.setUnitFactor(unitFactor);
            bean.setRetailPrice(salePrice);
            bean.setActuralQty(actuallyQty);
            //金额跟随数量变化
            ToStringBuilderHelper.updateSubAmt(bean, bean.getActuralPrice());
            listManager.change(bean);
            // The memento is updated with the same line, so a draft keeps the edit.
            getOrderMementoCaretaker().update(bean);
        }
    }

    //设置仓库价格后录入数量或直接加入列表
    private void itemBack(DetailBean bean, SearchItemFrom searchItemFrom) {
        // The price is looked up in this warehouse by main barcode, or by sub number when that is
        // empty. A null price leaves the bean's prices as they were.
        Price price = ProductFactory.instance(this)
                .createBasePriceGet()
                .getBranchPrice(bean.getItemId(), TextUtils.isEmpty(bean.getItemMainBarcode()) ? bean.getItemSubno() : bean.getItemMainBarcode(), branchId);
        if (null != price) {
            bean.setSalesPrice(price.getSalesPrice());
            bean.setRetailPrice(price.getRetailPrice());
        }
        // The quantity dialog opens only for manually entered or scanned items when the
        // scan-quantity setting applies to the bean; everything else is added directly.
        if (isScanNumSetting(bean) && (SearchItemFrom.Manual == searchItemFrom || SearchItemFrom.Scanner == searchItemFrom)) {
           /*如果单据中已存在， 则以面板中的数量为基数叠加*/
            double existsQty = 0;
            for (DetailBean bean2 : listManager.getList()) {
                // Sums lines with the same item id, unit and unit factor. Example: lines with 2
                // and 3 give existsQty 5, which the dialog uses as its base.
                if (ToStringBuilderHelper.isSameItemId(bean2, bean.getItemId().trim()) && bean.getUnitNo().equals(bean2.getUnitNo()) && bean.getUnitFactor() == bean2.getUnitFactor()) {
                    existsQty = PriceNumberHelper.sumQty2(CommonUtils.parseDoubleSafe(bean2.getActuralQty()), existsQty);
                }
            }
            showInventoryEntryDialog(bean, existsQty);
        } else {
            // Without the scan-quantity setting, each add counts 1.
            if (!isScanNumSetting()) {
                bean.setActuralQty("1");
            }
            addItem(bean);
        }
    }

    //查询商品、条码、单位都相同的明细
    private List<DetailBean> findSameItem(DetailBean bean) {
        // Collects matches in list order; callers use the first.
        List<DetailBean> list = new ArrayList<>();
        for (DetailBean bean2 : listManager.getList()) {
            if (bean.getItemId().equals(bean2.getItemId()) && bean.getItemSubno().equals(bean2.getItemSubno()) && bean.getUnitNo().equals(bean2.getUnitNo())) {
                list.add(bean2);
            }
        }
        return list;
    }

    //商品合并规则
    private void goodsMerge(DetailBean bean, DetailBean goodsBean) {
        // Example: existing 4 plus incoming 2 gives 6. Prices come from the incoming line, and the
        // amount is recomputed from the new quantity.
        goodsBean.setActuralQty(PriceNumberHelper.sumQty(goodsBean.getActuralQty(), bean.getActuralQty()));
        goodsBean.setActuralPrice(bean.getActuralPrice());
        goodsBean.setRetailPrice(bean.getRetailPrice());
        goodsBean.setSubAmt(PriceNumberHelper.amt(goodsBean.getActuralPrice(), goodsBean.getActuralQty()));
        goodsBean.setSheetNo(getMasterBean().getSheetNo());
        goodsBean.setCeckdDate(TimeUtils.date2String(new Date()));
    }

    /**
     * Opens an existing order: masterBean goes in the extras, and listFlag goes under
     * RECHECK_FLAG.
     */
    public static void startAtyByItem(BaseActivity activity, MasterBean masterBean, final boolean listFlag, Callback<androidx.activity.result.ActivityResult> listener) {
        Intent intent = new Intent(activity, InventoryEntryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("masterBean", masterBean);
        bundle.putBoolean(RECHECK_FLAG, listFlag);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, listener);
    }

    /**
     * @param listFlag      true 启用重新盘点 false 不启用重新盘点
     */
    public static void startAtyByInsert(BaseActivity activity, InventoryBatchBean inventoryInfo, List<DetailBean> mList,
                                        final boolean listFlag, Callback<androidx.activity.result.ActivityResult> listener) {
        // The lines travel through DataTransUtil under DetailBean rather than in the intent; the
        // REFERENCE branch of onCreateView reads them back.
        DataTransUtil.INSTANCE.put("DetailBean", mList);
        Intent intent = new Intent(activity, InventoryEntryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("InventoryBatch", inventoryInfo);
        bundle.putBoolean("reference", true);
        bundle.putBoolean(RECHECK_FLAG, listFlag);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, listener);
    }

    //菜单点击：备注、设置
    private void handlePopupItemClick(View view, String title) {
        if ("备注".equals(title)) {
            startActivityForRemark(getMasterBean().getMemo(), new InventoryEntryDetailListener(this, 4));
        }
        // Settings open only for pending orders, with request code 201 and KEY_SCAN_SETTING under
        // ScanQuantityControl.
        if ("0".equals(getOrderAudit()) && "设置".equals(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
            startActivityForSetting(201, bundle, null);
        }
    }

    //设置重新盘点
    private void handleRecheckSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        setSaveViewEnable(true);
        // The memento is stored after the switch moves, so ReCheckFlag records the new state.
        getOrderMementoCaretaker().store(createMemento());
        setRecheckTimeVisiable(isChecked);
    }

    //选择复盘时间，可选范围为最近90天
    private void handleRecheckTimeClick(View view) {
        Calendar startCalendar = Calendar.getInstance();
        // 90 × 24 × 60 × 60 is 7,776,000 and fits in an int; the final 1000L makes the product
        // 7,776,000,000 ms, computed as a long.
        startCalendar.setTimeInMillis(System.currentTimeMillis() - 90 * 24 * 60 * 60 * 1000L);
        // Kept in endCalendar as the picker's upper bound, which save reuses as the latest allowed
        // time.
        endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        TimeSelectBuilder pickerBuilder = new TimeSelectBuilder(getActivity(), new InventoryEntryDetailListener(this, 6));
        TimeSelectBuilder.Options config = pickerBuilder.options;
        config.startDate = startCalendar;
        config.endDate = endCalendar;
        ThemeUtil themeUtil = ThemeUtil.INSTANCE;
        config.submitColor = (Integer) themeUtil.getCustomBackground(this, R.attr.theme_main_color);
        config.cancelColor = (Integer) themeUtil.getCustomBackground(this, R.attr.theme_main_color);
        config.date = endCalendar;
        config.type = new boolean[]{true, true, true, true, true, true};
        pickerBuilder.build().show();
    }

    //选择日期
    private void handleRecheckDatePicked(Date date, View view) {
        // Stored as text in the default TimeUtils format, which save parses back with yyyy-MM-dd
        // HH:mm:ss.
        recheckTime.setDetail(TimeUtils.date2String(date));
    }

    //审核
    private void handleAuditClick(View view) {
        final PromptDialog promptDialog = new PromptDialog(this, "是否要审核单据？").setBtn("否", "是");

        // Only the confirm button sends the audit; cancel does nothing.
        promptDialog.setCallBack(new PromptDialog.CallBack() {
            @Override
            public void btnCancel() {

            }

            @Override
            public void btnOk() {
                audit();
            }
        });
        promptDialog.show();
    }

    private void handleSaveClick(View view) {
        save(null);
    }

    private void handleItemClick(RecyclerView.Adapter adapter, View view, DetailBean bean, int position) {
        if (ButtonUtils.isFastDoubleClick(500)) return;
        // The bean is reloaded from listManager by position, replacing the bean argument the
        // adapter passed in.
        bean = listManager.get(position);

        InventoryEntryDialog inventoryEntryDialog = new InventoryEntryDialog(this, bean, getBranchId(), isPrepareInventory(), listCommunication);
        inventoryEntryDialog.setCallBack(new InventoryEntryDetailListener(this, 2));
        inventoryEntryDialog.show();
    }

    private boolean handleBackPressed() {
        // The draft dialog appears only when there are changes and at least one line; otherwise
        // the page closes. The result is always true.
        if (isChanged() && !listManager.isEmpty()) {

            SaveDraftDialog saveDraftDialog = new SaveDraftDialog(this);

            // With a stored draft, the cancel button is relabelled as delete draft, which matches
            // what onCancel does.
            if (!TextUtils.isEmpty(getDraftKey())) {
                saveDraftDialog.setCancelText("删草稿");
            }
            saveDraftDialog.setCallBack(new InventoryEntryDetailActivity$5(this));

            saveDraftDialog.show();
        } else {
            finish();
        }
        return true;
    }

    private void handleMemoChanged(String content) {
        // A memo edit enables save even when no line changed.
        setSaveViewEnable(true);
        getMasterBean().setMemo(content);
        getOrderMementoCaretaker().store(createMemento());//缓存到备忘录中
    }

    private void handleSearchClick(View view) {
        // Search needs a batch; unlike scanning, a missing warehouse is not checked here.
        if (CommonUtils.isNullOrBlank(getInventoryBatchSheetNo())) {
            showToastWithVibrator("没有批次信息");
            return;
        }
        startActivityForSearchGoods();
    }

    //点击预盘单：列表有数据且已选预盘单时不能重新选择
    private void handlePrepareInventoryClick(View v) {
        if (!listManager.getList().isEmpty()) {
            if (CommonUtils.isNotBlank(getPrepareInventorySheetNo())) {
                return;
            }
        }
        selectPrepareInventory();
    }

    //选择预盘单
    private void selectPrepareInventory() {
        // Passes the warehouse, the recheck state as 1 or 0, the batch number and id, and the
        // current sheet number. The result comes back through an InventoryActivityResultListener
        // built with 1.
        SelectPrepareInventoryActivity.startActivityForResult(this, getBranchId(), recheckView.getChecked() ? "1" : "0",
                getInventoryBatchSheetNo(), getInventoryBatchSheetId(), true, null, getMasterBean().getSheetNo(),
                new InventoryActivityResultListener(this, 1));
    }

    private void handleMementoRestore() {
        // Reads the lines stored under list. Shop cart params are refreshed whether or not any
        // lines were found.
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        if (null != list) {
            listManager.setList(list);
            setList(listManager.getList());
            setSaveViewEnable(true);
        }
        initShopCartParams();
    }

    private void handleListLoaded(List<DetailBean> list) {
        // Warns about a pending order made by another operator before showing its lines.
        mySelf();
        MasterBean master = this.getMasterBean();
        if (null != list) {
            listManager.setList(list);
            setList(listManager.getList());
            if (null != recheckView && !list.isEmpty()) {
                recheckView.setSwitchButton(!"0".equals(list.get(0).getRecheckFlag()) || !"0".equals(master.getReCheckFlag()));

                if ("1".equals(list.get(0).getRecheckFlag())) {
                    recheckView.setClickable(false);
                }
            }
            // Marks the order as loaded from the server; this runs only when a list arrives.
            statusHelper.newForDetail();
            initShopCartParams();
        }
    }

    private void handlePreCheckLoaded(PreCheckDetailWhenStockTakingResp body) {
        if (null != body) {

            // Lines are added first, then the items outside the batch range are listed, then the
            // shop cart is refreshed.
            if (null != body.getPreCheckItems()) {
                addPreCheckItem(body.getPreCheckItems());
            }
            if (null != body.getNoApplyItems()) {
                showNoApplyItems(body.getNoApplyItems());
            }

            initShopCartParams();
        }
    }

    private void handleBeforeAddItemResult(DetailBean bean, SearchItemFrom searchItemFrom, Boolean isCheckTypeRelation) {

        // Items inside the batch range go on to price lookup and adding; other items get a warning
        // and are not added.
        if (isCheckTypeRelation) {
            itemBack(bean, searchItemFrom);
        } else {
            new PromptDialog(InventoryEntryDetailActivity.this, "您输入的商品可能不在此次盘点范围之内，请重新录入").setOkBtn("知道了").hideCancel().show();
        }
    }

    private void handleSelectPrepareInventoryResult(int requestCode, int resultCode, Intent data) {

        if (null != data) {
            // A missing intent or a missing result leaves everything unchanged.
            SelectPrepareInventoryBean item = (SelectPrepareInventoryBean) data.getSerializableExtra("result");

            if (null != item) {
                PrepareInventoryMaster master = new PrepareInventoryMaster(item.getSheetNo());
                prepareInventoryView.setBean(master);
                prepareInventoryView.setDetail(master.getSheetNo());
                //保存预盘单单号
                MasterBean masterBean = getMasterBean();
                // The pre-count sheet number is saved on the master and in the memento before its
                // lines load.
                masterBean.setYpSheetNo(master.getSheetNo());
                getOrderMementoCaretaker().store(createMemento());
                //加载所选预盘单的明细
                loadPreviewStackingOrderDetail(item);
            }
        }
    }

    private void handleInventoryEntryResult(DetailBean bean, String name, String subNo, String unitCode, double unitFactor, String qty, String lastRetailPrice) {

        // The dialog's values overwrite the bean before it goes through the same add and merge
        // rules as other items.
        bean.setItemName(name);
        bean.setItemSubno(subNo);
        bean.setUnitNo(unitCode);
        bean.setUnitFactor(unitFactor);
        bean.setActuralQty(qty);
        bean.setRetailPrice(lastRetailPrice);

        addItem(bean);
    }

    /**
     * 查询预盘单明细
     *
     * @param item 预盘单对象
     */
    private void loadPreviewStackingOrderDetail(final SelectPrepareInventoryBean item) {
        // Loads the chosen pre-count order's lines within this batch, tied to the page scope. The
        // reply goes to an InventoryEntryDetailListener built with 5.
        io.reactivex.Observable<PreCheckDetailWhenStockTakingResp> preCheckDetailWhenStockTakingResp = mPresenter.getPreCheckDetailWhenStockTaking(item.getSheetNo(), getInventoryBatchSheetNo());
        LifecycleBinder.bind(preCheckDetailWhenStockTakingResp, CommonUtils.getAutoDisposeScope(this), preCheckDetailWhenStockTakingResp)
                .subscribe(new ProgressSubscriber<>(getActivity(), new InventoryEntryDetailListener(this, 5)));
    }

    private void syncData() {
        //商品同步、商品基础目录、按仓库货品目录
        if (CommonUtils.isNotBlank(branchId)) {
            DeltaUpdatesHelper updatesHelper = new DeltaUpdatesHelper();
            // The item supplement download is skipped on YunDing, templates are always downloaded,
            // and the price sync is skipped while inventoryModel is true.
            if (!ErpVersionType.isYunDing()) {
                new DownloadItemSupHelper().updateByBranchId(updatesHelper.getDownloadManager(), branchId);
            }
            DownloadTemplateHelper.getInstance().download(branchId);
            if (!getInventoryModel()) {
                updatesHelper.syncItemPrice(this, branchId);
            }
        }
    }

    private String getBranchId() {
        return branchId;
    }

    private String getInventoryBatchSheetId() {
        // Returns an empty string when no batch is loaded. getInventoryBatchSheetNo does the same,
        // and scan and search treat that as no batch.
        return null != inventoryBatchBean ? inventoryBatchBean.getSheetId() : "";
    }

    private String getInventoryBatchSheetNo() {
        return null != inventoryBatchBean ? inventoryBatchBean.getSheetNo() : "";
    }

    public static boolean getInventoryModel() {
        return inventoryModel;
    }

    public static void setInventoryModel(boolean inventoryModel) {
        InventoryEntryDetailActivity.inventoryModel = inventoryModel;
    }

    /**
     * 当前预盘单单号
     */
    private String getPrepareInventorySheetNo() {
        // Empty when the pre-count row was never built or nothing has been chosen yet.
        if (null != prepareInventoryView && null != prepareInventoryView.getBean()) {
            return prepareInventoryView.getBean().getSheetNo();
        }
        return "";
    }

    private void initShopCartParams() {
        // The shop cart gets the current lines, the price flag and, when known, the warehouse, and
        // is then refreshed.
        setShopCartParamShopCartBeans(getList());
        setShopCartParamPriceGrant(isPriceGrant());

        if (CommonUtils.isNotBlank(branchId)) {
            setShopCartParamBranch(branchId);
        }
        refreshShopCartItems();
    }

    //供监听器类调用的桥接方法
    public static void callHandleMementoRestore(InventoryEntryDetailActivity activity) {
        activity.handleMementoRestore();
    }

    public static void callBeforeAddItem(InventoryEntryDetailActivity activity, List<DetailBean> list, SearchItemFrom from) {
        activity.beforeAddItem(list, from);
    }

    public static void callHandleSelectPrepareInventoryResult(InventoryEntryDetailActivity activity, int requestCode, int resultCode, Intent data) {
        activity.handleSelectPrepareInventoryResult(requestCode, resultCode, data);
    }

    public static void callUpdate(InventoryEntryDetailActivity activity, DetailBean bean, String itemName, String itemSubno, String unitNo,
                                  double unitFactor, String actuallyQty, String salePrice) {
        activity.update(bean, itemName, itemSubno, unitNo, unitFactor, actuallyQty, salePrice);
    }

    public static void callHandlePreCheckLoaded(InventoryEntryDetailActivity activity, PreCheckDetailWhenStockTakingResp body) {
        activity.handlePreCheckLoaded(body);
    }

    public static void callHandlePrepareInventoryClick(InventoryEntryDetailActivity activity, View view) {
        activity.handlePrepareInventoryClick(view);
    }

    public static void callHandleInventoryEntryResult(InventoryEntryDetailActivity activity, DetailBean bean, String name, String subNo,
                                                      String unitCode, double unitFactor, String qty, String lastRetailPrice) {
        activity.handleInventoryEntryResult(bean, name, subNo, unitCode, unitFactor, qty, lastRetailPrice);
    }

    public static void callHandleMemoChanged(InventoryEntryDetailActivity activity, String content) {
        activity.handleMemoChanged(content);
    }

    public static void callHandleAuditClick(InventoryEntryDetailActivity activity, View view) {
        activity.handleAuditClick(view);
    }

    public static void callHandleItemClick(InventoryEntryDetailActivity activity, RecyclerView.Adapter adapter, View view,
                                           DetailBean bean, int position) {
        activity.handleItemClick(adapter, view, bean, position);
    }

    public static boolean callHandleBackPressed(InventoryEntryDetailActivity activity) {
        return activity.handleBackPressed();
    }

    public static void callHandleSaveClick(InventoryEntryDetailActivity activity, View view) {
        activity.handleSaveClick(view);
    }

    public static void callHandleListLoaded(InventoryEntryDetailActivity activity, List<DetailBean> list) {
        activity.handleListLoaded(list);
    }

    public static void callHandleRecheckSwitchChanged(InventoryEntryDetailActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.handleRecheckSwitchChanged(buttonView, isChecked);
    }

    public static void callHandlePopupItemClick(InventoryEntryDetailActivity activity, View view, String title) {
        activity.handlePopupItemClick(view, title);
    }

    /**
     * Passes a null view, which the handler does not read.
     */
    public static void callHandleRecheckDatePicked(InventoryEntryDetailActivity activity, Date date) {
        activity.handleRecheckDatePicked(date, null);
    }

    public static void callHandleRecheckTimeClick(InventoryEntryDetailActivity activity, View view) {
        activity.handleRecheckTimeClick(view);
    }

    public static void callHandleSearchClick(InventoryEntryDetailActivity activity, View view) {
        activity.handleSearchClick(view);
    }

    public static void callHandleBeforeAddItemResult(InventoryEntryDetailActivity activity, DetailBean bean, SearchItemFrom searchItemFrom,
                                                     Boolean isCheckTypeRelation) {
        activity.handleBeforeAddItemResult(bean, searchItemFrom, isCheckTypeRelation);
    }

    public static void callInitShopCartParams(InventoryEntryDetailActivity activity) {
        activity.initShopCartParams();
    }

    /**
     * Returns the live manager itself, so callers change this page's lines directly.
     */
    public static ListManager<DetailBean> callGetListManager(InventoryEntryDetailActivity activity) {
        return activity.listManager;
    }

    public static String callGetBranchId(InventoryEntryDetailActivity activity) {
        return activity.getBranchId();
    }

    public static String callGetInventoryBatchSheetNo(InventoryEntryDetailActivity activity) {
        return activity.getInventoryBatchSheetNo();
    }

    public static void callInsertOrder(InventoryEntryDetailActivity activity) {
        activity.insertOrder();
    }

    /**
     * The listener becomes the saveListener that orderBackSaveSheetNo calls after a successful
     * save.
     */
    public static void callSave(InventoryEntryDetailActivity activity, InventoryEntryDetailSaveListener listener) {
        activity.save(listener);
    }

    public static void callSaveOrderBack(InventoryEntryDetailActivity activity, SaveRespBean bean) {
        activity.saveOrderBack(bean);
    }

    public static void callSaveOrderFail(InventoryEntryDetailActivity activity) {
        activity.saveOrderFail();
    }


}
