/*
 * Runs the price-tag request screen. In manual mode it builds a warehouse picker and a goods-entry
 * header. For an existing document it shows either a read-only header (audit state "1") or an
 * editable one (state "0"), and loads the document's lines through the presenter. Picked or
 * scanned goods go through itemBack: it creates a master record if none exists, looks up prices on
 * the io pool and merges each line into detailBeanList on the main thread. The flags
 * whether_to_save and whether_to_audit decide whether save and audit run, and
 * whetherSave/whetherAudit must be called after each change to restyle the buttons.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.PriceTagPrintDetailDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.PriceTagPrintDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.LabelPrintView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;
import com.uber.autodispose.AutoDispose;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;
import io.reactivex.internal.functions.Functions;
import itemhelper.DetailItemHelper;
import binder.LifecycleBinder;
import io.reactivex.exceptions.UserSession;
import com.uber.autodispose.ScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Screen for one price-tag document. It keeps the master record, the warehouse and the detail
 * lines in fields that both the UI callbacks and the network callbacks read.
 */
public class PriceTagPrintDetailActivity extends Hilt_PriceTagPrintDetailActivity<DetailBean, PriceTagPrintDetailPresenter> {
    private PromptDialog promptDialog;
    private BranchView branchView;//仓库
    private GoodsViewWithCart goods;//货品录入
    private LabelPrintView labelPrintView;//打印标签

    /**
     * Starts true and is cleared when a master record is created by newMasterBean or when an
     * existing document is opened.
     */
    private boolean whether_operation = true;//判断操作是否生效
    /**
     * Gates handleSaveClick and the unsaved-changes prompt on back. It is set true by any line or
     * remark edit and cleared after a save or an audit.
     */
    private boolean whether_to_save = false;//是否可保存
    /**
     * Gates handleAuditClick. It is set true after a save or when a non-empty document loads, and
     * cleared by any edit, so changed lines must be saved before they can be audited.
     */
    private boolean whether_to_audit = false;//是否可审核

    /**
     * The same instance is handed to setList and is only changed in place (add, remove,
     * clear/addAll), each change followed by a notify call. Replacing the object would detach it
     * from the adapter.
     */
    private final List<DetailBean> detailBeanList = new ArrayList<>();

    /**
     * Memo text edited from the popup menu and copied into masterBean only when save runs.
     */
    private String remark = "";
    private PriceTagPrintDetailDialog priceTagPrintDetailDialog;
    /**
     * Null until newMasterBean runs or an existing document is opened. save, getOrderDetail and
     * saveOrderBack dereference it without a null check.
     */
    private MasterBean masterBean;
    /**
     * Warehouse used for price lookup, template download, save and label printing. Where it is
     * null, price lookups fall back to the shop code.
     */
    private BranchInfo mBranchInfo;
    /**
     * Read from the intent extra "intent_bool" in fromGoodsArrange. When true, the first
     * downloadPrice call is skipped.
     */
    private boolean isFromGoodsArrange = false;

    /**
     * b is true only for the first call from onInitView. It is then skipped when coming from goods
     * arrange, because fromGoodsArrange already started a sync. A warehouse change passes false
     * and always syncs. The branch id falls back to the shop code when there is no warehouse or
     * its id is empty.
     */
    private void downloadPrice(boolean b) {
        if (b && isFromGoodsArrange) {
            return;// 从货品安排跳转时已在 fromGoodsArrange 中同步价格
        }
        DeltaUpdatesHelper deltaUpdatesHelper = new DeltaUpdatesHelper();

        String branchId = mBranchInfo != null && !TextUtils.isEmpty(mBranchInfo.getBranchId())
                ? mBranchInfo.getBranchId() : AppHelper.getShopCode();
        deltaUpdatesHelper.syncItemPrice(this, branchId);
    }

    private void downloadTemplate() {
        // Unlike downloadPrice, there is no shop-code fallback: nothing is downloaded until a
        // warehouse with a non-empty id is known.
        if (mBranchInfo != null && !TextUtils.isEmpty(mBranchInfo.getBranchId())) {
            DownloadTemplateHelper.getInstance().download(mBranchInfo.getBranchId());
        }
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        // Single popup entry. The key must match the title string checked in handlePopupTitleClick
        // to open the remark editor.
        ArrayMap<String, Integer> arrayMap = new ArrayMap<>();
        arrayMap.put("备注", R.mipmap.ic_remark);
        return arrayMap;
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.JIAQIANDAYIN;
    }

    @Override
    public String title() {
        return "价签申请";
    }

    @Override
    public String getTransNo() {
        return "QP";
    }

    @Override
    public boolean loadingShopCartItems() {
        // Cart items are loaded only once a warehouse id is chosen.
        return branchView != null && !CommonUtils.isNullOrBlank(branchView.getBranchId());
    }

    /**
     * 判断从货品安排跳转
     */
    private void fromGoodsArrange() {
        // Called at the end of the manual branch of onCreateView, after branchView exists, because
        // the passed warehouse is set on it here.
        isFromGoodsArrange = getIntent().getBooleanExtra("intent_bool", false);
        if (isFromGoodsArrange) {
            List<DetailBean> detailBeans = (List<DetailBean>) getIntent().getSerializableExtra("DetailBean");
            BranchInfo branchInfo = (BranchInfo) getIntent().getSerializableExtra("branch");

            if (branchInfo != null) {
                branchView.setBranchInfo(branchInfo);
                this.mBranchInfo = branchInfo;
            }
            DeltaUpdatesHelper deltaUpdatesHelper = new DeltaUpdatesHelper();
            // Only a null mBranchInfo falls back to the shop code here; an empty id is passed
            // through as it is, unlike in downloadPrice.
            String branchId = mBranchInfo != null ? mBranchInfo.getBranchId() : AppHelper.getShopCode();
            deltaUpdatesHelper.syncItemPrice(this, branchId);
            deltaUpdatesHelper.getDownloadManager().addProgressListener(new DownloadManager.OnProgressListener() {
                @Override
                public void onStart(DownloadManager.OnProgressListener listener, AbstractDownload download, String msg) {
                }

                @Override
                public void onProgress(DownloadManager.OnProgressListener listener, AbstractDownload download, String label, String msg, int progress) {
                    // The passed lines are added only from a progress callback whose download
                    // reports success. If the sync never succeeds, they are never added.
                    if (download.isSucceed()) {
                        itemBack(detailBeans, SearchItemFrom.Manual);
                    }
                }
            });
        }
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        setOrderEditView(new OrderEditView<>(this));
        ViewGroupProvider headerViewProvider = new LinerLayoutViewProvider(this);

        setCreateType(createType);
        if (createType == CreateType.MANUAL) {
            setCreateFromManual();

            BranchView.Builder branchViewBuilder = BranchView.newBuilder(this, "仓库")
                    .divider(isLandscape());

            // When yunfanLoginHead() is false, the current shop is preselected as the warehouse;
            // otherwise the user has to pick one.
            if (!BranchInfoHelper.yunfanLoginHead()) {
                branchViewBuilder.branchInfo(new BranchInfo(AppHelper.getShopCode(), AppHelper.getShopName()));
            }

            branchView = branchViewBuilder.build();
            // Captured from the builder so pricing and templates use the preselected warehouse
            // before any branch-change event fires.
            mBranchInfo = branchView.getBranchInfo();

            goods = GoodsViewWithCart.newBuilder(this)
                    .cartBtnVisible(false)
                    .build();

            headerViewProvider.addView(branchView);
            headerViewProvider.addView(goods);
            setHeaderViewProvider(headerViewProvider);
            setSaveView(getSaveButton());

            if (ErpVersionType.isYuShangOrZhiYing()) {
                setAuditView(getAuditButton());
            }
            // Applies the initial whether_to_audit value of false, so a new document starts with
            // audit disabled.
            whetherAudit();
            labelPrintView = LabelPrintView.newBuilder()
                    .appContext(this)
                    .build();
            setLabelPrintView(labelPrintView);

            fromGoodsArrange();
        } else {
            whether_operation = false;
            remark = masterBean.getMemo();
            this.masterBean = masterBean;

            // 查询仓库信息
            mBranchInfo = BranchInfoHelper.queryBranchInfo(masterBean.getBranchId());

            String orderAudit = getOrderAudit();
            switch (orderAudit) {
                case "1":
                    // Audited document: branchView and goods are never built on this path, which
                    // is why every use of them elsewhere checks for null.
                    setEditable(false);
                    MyViewProvider myViewProvider = new MyViewProvider(this);
                    myViewProvider.getTvTextName1().setText("单号");
                    myViewProvider.getTvTextName2().setText("仓库");
                    myViewProvider.getTextValue1().setText(masterBean.getSheetNo());
                    myViewProvider.getTextValue2().setText(masterBean.getBranchName());
                    myViewProvider.getImageView().setImageResource(R.mipmap.yishenhe);
                    headerViewProvider.addView(myViewProvider);
                    labelPrintView = LabelPrintView.newBuilder()
                            .appContext(this)
                            .build();
                    setLabelPrintView(labelPrintView);
                    setHeaderViewProvider(headerViewProvider);
                    break;
                case "0":
                    setCreateFromNoAudit();
                    // A saved but unaudited document can be audited at once but cannot be saved
                    // until something is edited.
                    whether_to_save = false;
                    whether_to_audit = true;
                    branchView = BranchView.newBuilder(this, "仓库")
                            .divider(isLandscape())
                            .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                            .build();

                    goods = GoodsViewWithCart.newBuilder(this)
                            .cartBtnVisible(false)
                            .build();

                    headerViewProvider.addView(branchView);
                    headerViewProvider.addView(goods);
                    setHeaderViewProvider(headerViewProvider);

                    labelPrintView = LabelPrintView.newBuilder()
                            .appContext(this)
                            .build();
                    setLabelPrintView(labelPrintView);
                    setSaveView(getSaveButton());

                    if (ErpVersionType.isYuShangOrZhiYing()) {
                        setAuditView(getAuditButton());
                    }
                    break;

            }
            // Runs for both audit states and also when no header was built.
            getOrderDetail();
        }
    }

    private void initShopCartParams() {
        // Passes the current list and price-grant setting to the cart. The branch is set only once
        // one is chosen. Runs after the delayed post in onInitView and again after detail lines
        // load.
        setShopCartParamShopCartBeans(getList());
        setShopCartParamPriceGrant(isPriceGrant());

        if (branchView != null && CommonUtils.isNotBlank(branchView.getBranchId())) {
            setShopCartParamBranch(branchView.getBranchId());
        }
    }

    /**
     * Used after a line is edited in the dialog. It looks for another row (skipping position) with
     * the same sub number, comparing only that field. If found, the edited quantity is added to
     * that row, its subtotal recomputed and the row refreshed, and true tells the caller to delete
     * the edited row. Example: row 2 set to sub number X with qty "3" while row 0 holds X with "2"
     * gives row 0 "5.0" (String.valueOf of a double), and row 2 is removed.
     */
    private boolean isExistDetailBean(String itemSubNo, String acturalQty, int position) {
        for (int i = 0; i < detailBeanList.size(); i++) {
            if (i != position) {
                DetailBean detailBean = detailBeanList.get(i);
                if (itemSubNo.equals(detailBean.getItemSubno())) {
                    double qty = CommonUtils.parseDoubleSafe(detailBean.getActuralQty());
                    double actActuralQty = CommonUtils.parseDoubleSafe(acturalQty);
                    detailBean.setActuralQty(String.valueOf(qty + actActuralQty));
                    detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
                    notifyItemChanged(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A row matches only when item id, sub number and unit all match; the first match wins and -1
     * means none. equals is called on the stored row's values, so those must be non-null.
     */
    private int findExist(DetailBean detailBean) {
        for (int i = 0; i < detailBeanList.size(); i++) {
            if (detailBeanList.get(i).getItemId().equals(detailBean.getItemId())
                    && detailBeanList.get(i).getItemSubno().equals(detailBean.getItemSubno())
                    && detailBeanList.get(i).getUnitNo().equals(detailBean.getUnitNo())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Creates the master first so lines are added under a sheet number. Pricing runs on the io pool;
     * merging into detailBeanList happens on the main thread, and each result index is then sent to
     * handleItemChanged there. The subscription is tied to this activity's
     * auto-dispose scope. A null or empty list does nothing beyond creating the master.
     */
    private void itemBack(List<DetailBean> goods, SearchItemFrom searchItemFrom) {
        // A sheet number must exist before lines are merged, because save stamps it on every line.
        if (masterBean == null || CommonUtils.isNullOrBlank(masterBean.getSheetNo())) {
            newMasterBean();
        }

        if (goods != null && !goods.isEmpty()) {
            // 在后台取价，再回到主线程合并明细并刷新列表
            Observable<DetailBean> source = Observable.fromIterable(goods).observeOn(Schedulers.io());
            Observable<DetailBean> priced = source.map(this::setPrice);
            // Switching back before the merge keeps every mutation of detailBeanList and every
            // adapter notify on the main thread, one item at a time in picking order.
            Observable<Integer> merged = priced.observeOn(AndroidSchedulers.mainThread()).map(this::handleFindAndSetQty);
            ScopeProvider scopeHolder = CommonUtils.getAutoDisposeScope(this);
            merged.as(AutoDispose.autoDisposable(scopeHolder))
                    .subscribe(this::handleItemChanged, new SwitchDispatcher(0), Functions.EMPTY_ACTION);
        }
    }

    /**
     * Requires masterBean to be set; only its sheet number is sent. The returned lines replace the
     * list in handleOrderDetailLoaded, and ProgressSubscriber shows progress while the call runs.
     */
    private void getOrderDetail() {
        OrderDetaiReq orderDetaiReq = new OrderDetaiReq();
        orderDetaiReq.SheetNo = masterBean.getSheetNo();

        Observable<List<DetailBean>> observable = mPresenter.getOrderDetail(orderDetaiReq);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(this, this::handleOrderDetailLoaded));
    }

    /**
     * Runs after onCreateView, which must already have created the views and buttons that
     * setFooter and the listeners below use.
     */
    @Override
    public void onInitView() {
        // 下载模板
        downloadTemplate();
        // 下载价格
        downloadPrice(true);

        setList(detailBeanList);

        setFooter();

        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                // Only an unaudited document ("0") requires a warehouse before scanning. It
                // returns true after the warning and otherwise points the search at that warehouse
                // and returns false.
                if (Objects.equals(getOrderAudit(), "0")) {
                    // 非审核
                    if (branchView == null || CommonUtils.isNullOrBlank(branchView.getBranchId())) {
                        showToastWithVibrator("请选仓库");
                        return true;
                    }

                    setBranchIdForSearch(branchView.getBranchId());
                }

                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                if (branchView != null) {
                    setBranchIdForSearch(branchView.getBranchId());
                }
            }
        });

        if (goods != null) {
            goods.setOnSearchClickListener(this::handleSearchGoodsClick);
        }

        setOnItemDeleteListener(this::handleItemDeleteClick);
        setOnItemClickListener(this::handleItemClick);
        setOnBackClickListener(this::handleBackAction);
        setOnPopupTitleClickListener(this::handlePopupTitleClick);

        setTotalMoneyVisibility(View.GONE);
        setTotalNumVisibility(View.GONE);

        // The count unit is "份" (copies). Each row contributes its quantity converted to a whole
        // number.
        setTotalItemCountGet(PriceTagPrintDetailActivity::getItemQtyForSort);
        setTotalItemCountUnit("份");

        setAdapterConverter(PriceTagPrintDetailActivity::bindItemViewHolder);

        if (branchView != null) {
            branchView.setOnItemClickListener(this::handleBranchSelectClick);
            branchView.setOnBranchChangeListener(this::handleBranchSelected);
        }

        // The search branch starts as the shop code. onScan and onStartActivityForSearch later
        // overwrite it with the selected warehouse.
        String shopCode = AppHelper.getShopCode();
        setBranchIdForSearch(shopCode);
        setSearchItemCall(this::handleItemsPicked);

        // Applies the initial whether_to_save value of false, so saving is disabled until the
        // first edit.
        whetherSave();

        // Posted once to the main looper and runs a second later with the list and warehouse as
        // they are at that time.
        new Handler(Looper.getMainLooper()).postDelayed(this::initShopCartParams, 1000);
    }

    private void setFooter() {
        if (labelPrintView != null) {
            labelPrintView.setOnClickListener(this::handleLabelPrintClick);
        }
        getSaveButton().setOnClickListener(this::handleSaveClick);
        // The audit button is only set for isYuShangOrZhiYing, so it can be null here.
        if (getAuditButton() != null) {
            getAuditButton().setOnClickListener(this::handleAuditClick);
        }
    }

    @Override
    public void save() {
        super.save();
        int num = 0;
        Iterator<DetailBean> iterator = detailBeanList.iterator();
        while (iterator.hasNext()) {
            DetailBean next = iterator.next();

            if (PriceNumberHelper.getQty2(next.getActuralQty()) <= 0) {
                iterator.remove();
                continue;
            }

            next.setFlowId(FilterBean.intToString(num));
            next.setSheetNo(masterBean.getSheetNo());

            num++;
        }
        notifyDataSetChanged();
        if (detailBeanList.isEmpty()) {
            showToastWithVibrator("单据没有明细，不能保存");
            return;
        }

        MasterReq masterReq = new MasterReq();
        masterBean.setMemo(remark);
        masterBean.setOperId(UserSession.getOperId());

        masterBean.setTotalAmt(getTotalAmt());

        // The line only runs when a warehouse is known; otherwise the master keeps the branch id
        // set at creation or load.
        if (mBranchInfo != null) {
            masterBean.setBranchId(mBranchInfo.getBranchId());
        }

        masterReq.setMaster(masterBean);
        masterReq.setDetail(detailBeanList);

        // The second argument is true for any document not created manually in this screen.
        Observable<SaveRespBean> observable = mPresenter.saveOrder(masterReq, CreateType.MANUAL != getCreateType());
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(PriceTagPrintDetailActivity.this, "保存单据中...", true, false, new AbstractOnNextListener<SaveRespBean>() {
            @Override
            public void onNext(SaveRespBean saveBackBean) {
                saveOrderBack(saveBackBean);
                // On success, error marks are cleared. On failure, checkError marks lines and
                // calls back with the index of the offending row, which is scrolled to, selected
                // and redrawn.
                CheckErrorMsgHelper.get().clearError(detailBeanList);
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CheckErrorMsgHelper.get().checkError(getActivity(), detailBeanList, e, this::handleErrorItemAt);
            }

            private void handleErrorItemAt(int errorItemAt) {
                scrollToPosition(errorItemAt);
                setSelected(errorItemAt);
                getAdapter().notifyItemChanged(errorItemAt);
            }
        }));
    }

    /**
     * After a successful save, audit is enabled and save disabled. A non-blank sheet number from
     * the response replaces the locally generated one; a blank one keeps the local number and
     * shows a warning. Result code 100 is set for the caller in both cases.
     */
    private void saveOrderBack(SaveRespBean saveOrderBackBean) {
        showToast(ResourceUtilsKt.getKMString(R.string.save_success));
        whether_to_audit = true;
        whether_to_save = false;

        if (CommonUtils.isNullOrBlank(saveOrderBackBean.SheetNo)) {
            showToastWithVibrator("返回单据号空");
        } else {
            masterBean.setSheetNo(saveOrderBackBean.getSheetNo());
        }
        whetherSave();
        whetherAudit();
        setResult(100);
    }

    @Override
    public void audit() {
        if (detailBeanList.isEmpty()) {
            showToastWithVibrator("单据没有明细，不能审核");
            return;
        }

        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(UserSession.getOperId());
        auditOrderReq.setSheetNo(masterBean != null ? masterBean.getSheetNo() : null);

        Observable<HttpResult<Object>> observable = mPresenter.auditOrder(auditOrderReq);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(PriceTagPrintDetailActivity.this, "单据审核中...", true, this::handleAuditSuccess));
    }

    /**
     * The sheet number is "QP" followed by the current time in milliseconds passed through
     * FilterBean.longToString. The branch comes from branchView, or from the shop code when the
     * header has no warehouse view.
     */
    private void newMasterBean() {
        // 新增
        masterBean = new MasterBean();
        String s = "QP" + FilterBean.longToString(System.currentTimeMillis());
        masterBean.setSheetNo(s);
        masterBean.setBranchId(branchView == null ? AppHelper.getShopCode() : branchView.getBranchId());
        masterBean.setOperId(UserSession.getOperId());
        masterBean.setOperDate(DateUtil.date2Str(new Date()));
        if (whether_operation) {
            whether_operation = false;
        }
    }

    /**
     * An index of -1 inserts a new row at the top with quantity 1 and recalculated amounts.
     * Otherwise the existing row gets one more unit and a subtotal of price times the new
     * quantity. Each pick therefore adds exactly one unit, whatever quantity the picked bean
     * carried. Example: qty "2" at price 3.5 becomes qty 3 and subAmt amt(3.5, 3).
     */
    private void setQtyAndSubAmt(DetailBean detailBean, int qtyAndSubAmt) {
        if (qtyAndSubAmt == -1) {
            detailBean.setActuralQty(1 + "");
            DetailItemHelper.recalculate(detailBean, detailBean.getActuralPrice());
            detailBeanList.add(0, detailBean);
        } else {
            DetailBean detailBean1 = detailBeanList.get(qtyAndSubAmt);

            detailBean1.setActuralQty(PriceNumberHelper.sumQty(detailBean1.getActuralQty(), 1 + ""));
            detailBeanList.get(qtyAndSubAmt).setSubAmt(PriceNumberHelper.amt(detailBean1.getActuralPrice(), detailBean1.getActuralQty()));
        }
    }

    /**
     * 设置明细价格
     *
     * @param detailBean detailBean
     */
    private DetailBean setPrice(DetailBean detailBean) {
        // Looked up by item id, main barcode (falling back to sub number), unit and warehouse
        // (falling back to the shop code). The prices are copied only when a price is found and
        // the retail price is not negative; otherwise the bean is returned unchanged. Runs on the
        // io pool.
        Price singlePrice = ProductFactory.instance(this).createBasePriceGet().getBasePrice(detailBean.getItemId(), !TextUtils.isEmpty(detailBean.getItemMainBarcode()) ? detailBean.getItemMainBarcode() : detailBean.getItemSubno(), detailBean.getUnitNo(), mBranchInfo != null ? mBranchInfo.getBranchId() : AppHelper.getShopCode());
        if (singlePrice != null && PriceNumberHelper.getPrice2(singlePrice.getRetailPrice()) >= 0) {
            detailBean.setRetailPrice(singlePrice.getRetailPrice());
            detailBean.setActuralPrice(singlePrice.getRetailPrice());

            detailBean.setVipPrice(singlePrice.getVipPrice());
            detailBean.setVipPrice2(singlePrice.getVipPrice2());
            detailBean.setVipPrice3(singlePrice.getVipPrice3());
        }
        return detailBean;
    }

    /**
     * Enables the audit button and colours it with the theme main colour when audit is allowed, or
     * grey otherwise. Does nothing when no audit button exists.
     */
    private void whetherAudit() {
        if (getAuditButton() != null) {
            getAuditButton().setEnabled(whether_to_audit);

            if (whether_to_audit) {
                getAuditButton().setTextColor(getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(this, R.attr.theme_main_color)));
            } else {
                getAuditButton().setTextColor(getResources().getColor(R.color.color_A3));
            }
        }
    }

    /**
     * Same enable-and-colour rule as whetherAudit, applied to the save button.
     */
    private void whetherSave() {
        if (getSaveButton() != null) {
            getSaveButton().setEnabled(whether_to_save);

            if (whether_to_save) {
                getSaveButton().setTextColor(getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(this, R.attr.theme_main_color)));
            } else {
                getSaveButton().setTextColor(getResources().getColor(R.color.color_A3));
            }
        }
    }

    private void handleSaveClick(View v) {
        if (whether_to_save) {
            save();
        }
    }

    private void handleAuditClick(View v) {
        if (whether_to_audit) {
            audit();
        }
    }

    /**
     * Opens label printing with the current lines, type "1" and the warehouse id, or null when no
     * warehouse is known.
     */
    private void handleLabelPrintClick(View v) {
        LabelPrintActivity.startActivity(this, new LabelPrintActivity.Builder()
                .setGoods(getList())
                .setType("1")
                .setBranchNo(mBranchInfo == null ? null : mBranchInfo.getBranchId())
        );
    }

    /**
     * The warehouse can only be changed while the list is empty. The request arguments differ by
     * ERP version: "PA"/"BranchIdDb" for isYunFan, "PQ"/"BranchId" otherwise.
     */
    private void handleBranchSelectClick(View v) {
        // 选择仓库
        if (getList().isEmpty()) {
            if (ErpVersionType.isYunFan()) {
                BranchActivity.startActivityForResult(this, "选择仓库", "PA", "BranchIdDb", 1, this::handleBranchResult);
            } else {
                BranchActivity.startActivityForResult(this, "选择仓库", "PQ", "BranchId", 1, this::handleBranchResult);
            }

        } else {
            showToastWithVibrator("不能修改仓库");
        }
    }

    /**
     * Called by branchView when its warehouse changes. It updates the pricing branch and the cart
     * branch, then downloads templates and always re-syncs prices (downloadPrice with false).
     */
    private void handleBranchSelected(BranchInfo it) {
        mBranchInfo = it;
        setShopCartParamBranch(branchView.getBranchId());
        downloadTemplate();
        downloadPrice(false);
    }

    /**
     * A null intent, for example when selection is cancelled, leaves the warehouse unchanged.
     */
    private void handleBranchResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            String ID = intent.getStringExtra("ID");
            String NAME = intent.getStringExtra("NAME");

            BranchInfo branchInfo = new BranchInfo(ID, NAME);
            if (branchView != null) {
                branchView.setBranchInfo(branchInfo);
            }
        }
    }

    private void handleSearchGoodsClick(View v) {
        if (branchView != null && !CommonUtils.isNullOrBlank(branchView.getBranchId())) {
            startActivityForSearchGoods();
        } else {
            showToastWithVibrator("请选仓库");
        }
    }

    /**
     * After a deletion, saving stays possible only if rows remain, and audit is disabled until the
     * document is saved again.
     */
    private void handleItemDeleteClick(DetailBean detailBean, int pos) {
        whether_to_save = !getList().isEmpty();
        whetherSave();
        whether_to_audit = false;
        whetherAudit();
    }

    private void handlePopupTitleClick(View v, String title) {
        if (Objects.equals(title, "备注")) {
            startActivityForRemark(remark, this::handleRemarkChanged);
        }
    }

    private boolean handleBackAction() {
        // The prompt appears only for unsaved edits on a document with lines. "是" runs save
        // without finishing the screen; "否" finishes with result 100. It always returns true.
        if (whether_to_save && masterBean != null && detailBeanList != null && !detailBeanList.isEmpty()) {
            promptDialog = new PromptDialog(this, "单据没有保存是否需要保存");
            promptDialog.setBtn("否", "是").setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    setResult(100);
                    finish();
                }

                @Override
                public void btnOk() {
                    save();
                }
            });
            promptDialog.show();
        } else {
            setResult(100);
            finish();
        }
        return true;
    }

    private void handleRemarkChanged(String it) {
        this.remark = it;

        whether_to_save = true;
        whetherSave();
        whether_to_audit = false;
        whetherAudit();
    }

    /**
     * Replaces the contents of detailBeanList rather than the object, so the adapter keeps the
     * same list. Audit is enabled when lines exist, and the cart parameters are refreshed from the
     * loaded list.
     */
    private void handleOrderDetailLoaded(List<DetailBean> orderBeans) {
        detailBeanList.clear();
        detailBeanList.addAll(orderBeans);

        setList(detailBeanList);

        if (!orderBeans.isEmpty()) {
            whether_to_audit = true;
            whetherAudit();
        }

        initShopCartParams();
    }

    /**
     * Returns the index found before the merge, so -1 tells handleItemChanged that a row was
     * inserted at position 0.
     */
    private Integer handleFindAndSetQty(DetailBean detailBean) {
        int exist = findExist(detailBean);
        setQtyAndSubAmt(detailBean, exist);
        return exist;
    }

    private void handleItemsPicked(List<DetailBean> it, SearchItemFrom searchFrom) {
        itemBack(it, searchFrom);
    }

    /**
     * Index -1 matches the add(0, …) in setQtyAndSubAmt, and any other value is the row that
     * gained a unit. Either way, save is enabled and audit disabled.
     */
    private void handleItemChanged(Integer index) {
        if (index == -1) {
            notifyItemInserted(0);
        } else {
            notifyItemChanged(index);
        }

        whether_to_save = true;
        whetherSave();
        whether_to_audit = false;
        whetherAudit();
    }

    /**
     * Disables both buttons and records the document as audited ("1").
     */
    private void handleAuditSuccess(HttpResult<Object> it) {
        whether_to_audit = false;
        whetherAudit();

        whether_to_save = false;
        whetherSave();
        setOrderAudit("1");
        showToast("审核成功！");
    }

    private void handleItemClick(RecyclerView.Adapter adapter, View itemView, DetailBean item, int position) {
        // Ignores clicks within 500 ms of the last one, on an audited document, or on a position
        // past the end of the list.
        if (!ButtonUtils.isFastDoubleClick(500) && !isOrderAudit() && detailBeanList.size() - 1 >= position) {
            DetailBean detailBean = detailBeanList.get(position);
            priceTagPrintDetailDialog = new PriceTagPrintDetailDialog(this, detailBean);

            priceTagPrintDetailDialog.setCallBack((itemSubNo, unitNo, qty) -> {
                // The edited sub number and quantity either merge into another row with the same
                // sub number, in which case this row is removed, or overwrite this row with a
                // recomputed subtotal.
                if (isExistDetailBean(itemSubNo, qty, position)) {
                    detailBeanList.remove(position);
                    notifyItemRemoved(position);
                } else {
                    detailBeanList.get(position).setItemSubno(itemSubNo);
                    detailBeanList.get(position).setUnitNo(unitNo);
                    detailBeanList.get(position).setActuralQty(qty);
                    detailBeanList.get(position).setSubAmt(PriceNumberHelper.amt(detailBeanList.get(position).getActuralPrice(), detailBeanList.get(position).getActuralQty()));
                    notifyItemChanged(position);
                }
                whether_to_save = true;
                whetherSave();
                whether_to_audit = false;
                whetherAudit();
            });
            priceTagPrintDetailDialog.show();
        }
    }

    /**
     * Shows the quantity as a whole number of copies. The tv_subAmt view receives the unit price
     * at two decimals, not the subtotal.
     */
    private static void bindItemViewHolder(BaseViewHolder helper, DetailBean item) {
        int qty = FilterBean.stringToInt(CommonUtils.formatDecimal(PriceNumberHelper.getQty2(item.getActuralQty()), 0));
        helper.setText(R.id.tv_price_num, "份数 " + qty);

        helper.setText(R.id.tv_subAmt, PriceNumberHelper.displayAmtScale2(CommonUtils.parseDoubleSafe(item.getActuralPrice())));
    }

    /**
     * Uses the same whole-number conversion as the row display, so the footer total matches the
     * copy counts shown per row.
     */
    private static int getItemQtyForSort(DetailBean item) {
        return FilterBean.stringToInt(CommonUtils.formatDecimal(PriceNumberHelper.getQty2(item.getActuralQty()), 0));
    }
}
