/*
 * Builds and runs the edit screen for an order that moves stock between two warehouses (sheet type
 * "IO"). onCreateView builds the header in one of three ways: for a new manual order, for a
 * restored draft, or for an existing order according to its audit state. onInitView then wires
 * listeners onto whichever of those views exist. The two branch pickers write into the master bean
 * and store a fresh memento on each change, and item edits pass through the item list manager,
 * whose listeners recheck save state. Save and audit send the list through the presenter and flag
 * error rows on failure, and leaving asks to save when there are unsaved changes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;
import binder.LifecycleBinder;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.TransferOutDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.MoveStoreHouseDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptorHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：移仓
 */
@AndroidEntryPoint
public class MoveStoreHouseDetailActivity extends Hilt_MoveStoreHouseDetailActivity<DetailBean, MoveStoreHouseDetailPresenter> {

    /**
     * Key/value snapshot of the order. It is set by restoreMemento or created lazily in
     * createMemento; the DRAFT path of onCreateView and restoreDraft read "createFrom" and "list"
     * from it without a null check, so a draft needs restoreMemento to have run first.
     */
    private OrderMemento orderMemento;
    /**
     * Source ("移出仓") and destination ("移入仓") branch pickers. Both stay null for audited ("1") and
     * voided ("9") orders, which get a read-only MyProvider instead, so the listener wiring and
     * most uses check them for null.
     */
    private BranchView transferOut;
    private BranchView transferIn;
    /**
     * Built only on the editable paths (manual, draft, unaudited "0"); only printView is also
     * built for an audited order.
     */
    private GoodsViewWithCart goodsView;
    private SaveView saveView;
    private AuditView auditView;
    private PrintView printView;

    public MoveStoreHouseDetailActivity() {
    }

    @Override
    public String title() {
        return "移仓单";
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        OrderEditView<DetailBean, MoveStoreHouseDetailPresenter> orderEditView = new OrderEditView<>(this);
        setOrderEditView(orderEditView);

        // A manual order starts with both branches empty, so the save state is fixed later by the
        // branch and item listeners.
        if (createType == CreateType.MANUAL) {
            setCreateFromManual();
            LinerLayoutViewProvider headerViewProvider = new LinerLayoutViewProvider(this);
            transferOut = BranchView.newBuilder(this, "移出仓")
                    .build();
            transferIn = BranchView.newBuilder(this, "移入仓")
                    .divider(ErpVersionType.isYuYun() || isLandscape())
                    .build();

            goodsView = GoodsViewWithCart.newBuilder(this)
                    .cartBtnVisible(false)
                    .build();
            printView = PrintView.newBuilder()
                    .buttonView(getPrintButton())
                    .appContext(this)
                    .build();
            saveView = SaveView.newBuilder()
                    .buttonView(getSaveButton())
                    .appContext(this)
                    .build();
            auditView = AuditView.newBuilder()
                    .buttonView(getAuditButton())
                    .appContext(this)
                    .build();
            // Hands the footer button views to the base activity; onInitView attaches their click
            // handlers afterwards.
            setPrintView(printView);
            setAuditView(auditView);
            setSaveView(saveView);
            headerViewProvider.addView(transferOut);
            headerViewProvider.addView(transferIn);
            appendDepartmentView(headerViewProvider);
            headerViewProvider.addView(goodsView);
            setHeaderViewProvider(headerViewProvider);
            setNew();
        } else if (createType == CreateType.DRAFT) {

            LinerLayoutViewProvider headerViewProvider = new LinerLayoutViewProvider(this);
            transferOut = BranchView.newBuilder(this, "移出仓")
                    .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                    .build();
            transferIn = BranchView.newBuilder(this, "移入仓")
                    .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb()))
                    .divider(ErpVersionType.isYuYun() || isLandscape())
                    .build();
            goodsView = GoodsViewWithCart.newBuilder(this)
                    .cartBtnVisible(false)
                    .build();
            printView = PrintView.newBuilder()
                    .buttonView(getPrintButton())
                    .appContext(this)
                    .build();
            saveView = SaveView.newBuilder()
                    .buttonView(getSaveButton())
                    .appContext(this)
                    .build();
            auditView = AuditView.newBuilder()
                    .buttonView(getAuditButton())
                    .appContext(this)
                    .build();
            setPrintView(printView);
            setAuditView(auditView);
            setSaveView(saveView);
            headerViewProvider.addView(transferOut);
            headerViewProvider.addView(transferIn);
            appendDepartmentView(headerViewProvider);
            headerViewProvider.addView(goodsView);
            setHeaderViewProvider(headerViewProvider);
            // Restores how the draft was originally created from the memento entry written by
            // createMemento.
            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));
            DeltaUpdatesHelper deltaUpdatesHelper = new DeltaUpdatesHelper();
            // Syncs item prices for the draft's source branch before its items are put back.
            deltaUpdatesHelper.syncItemPrice(this, masterBean.getBranchId());
            // Posts restoreDraft to this thread's looper so it runs after onCreateView has
            // returned, not in the middle of building the views.
            new Handler().post(this::restoreDraft);
            setNew();

        } else {

            LinerLayoutViewProvider headerViewProvider = new LinerLayoutViewProvider(this);
            // Audit state string: "0" stays editable with pre-filled branches, while "1" (audited)
            // and "9" (voided) show a read-only summary. Any other value adds no header view but
            // still loads the detail lines below.
            switch (getOrderAudit()) {
                case "0": {
                    setCreateFromNoAudit();
                    transferOut = BranchView.newBuilder(this, "移出仓")
                            .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                            .build();
                    transferIn = BranchView.newBuilder(this, "移入仓")
                            .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb()))
                            .divider(ErpVersionType.isYuYun() || isLandscape())
                            .build();
                    goodsView = GoodsViewWithCart.newBuilder(this)
                            .cartBtnVisible(false)
                            .build();
                    printView = PrintView.newBuilder()
                            .buttonView(getPrintButton())
                            .appContext(this)
                            .build();
                    saveView = SaveView.newBuilder()
                            .buttonView(getSaveButton())
                            .appContext(this)
                            .build();
                    auditView = AuditView.newBuilder()
                            .buttonView(getAuditButton())
                            .appContext(this)
                            .build();
                    setPrintView(printView);
                    setAuditView(auditView);
                    setSaveView(saveView);
                    headerViewProvider.addView(transferOut);
                    headerViewProvider.addView(transferIn);
                    appendDepartmentView(headerViewProvider);
                    headerViewProvider.addView(goodsView);
                    setNew();
                    DeltaUpdatesHelper deltaUpdatesHelper = new DeltaUpdatesHelper();
                    deltaUpdatesHelper.syncItemPrice(this, masterBean.getBranchId());
                    break;
                }
                case "1": {
                    // Audited orders are read-only; only the print button is enabled, through
                    // clickable(true).
                    setEditable(false);
                    MyProvider myProvider = MyProvider.newBuilder(this)
                            .title1("移出仓")
                            .name1(masterBean.getBranchName())
                            .title2("移入仓")
                            .name2(masterBean.getBranchNameDb())
                            .title3("部门")
                            .name3(masterBean.getItemDptName())
                            .build();
                    myProvider.getImageView().setImageResource(R.mipmap.yishenhe);
                    headerViewProvider.addView(myProvider);
                    printView = PrintView.newBuilder()
                            .buttonView(getPrintButton())
                            .appContext(this)
                            .clickable(true)
                            .build();
                    setPrintView(printView);
                    break;
                }
                // A voided order gets the stamp image and no print, save or audit view, so
                // printView stays null and onInitView skips it.
                case "9": {
                    setEditable(false);
                    MyProvider myProvider = MyProvider.newBuilder(this)
                            .title1("移出仓")
                            .name1(masterBean.getBranchName())
                            .title2("移入仓")
                            .name2(masterBean.getBranchNameDb())
                            .title3("部门")
                            .name3(masterBean.getItemDptName())
                            .build();
                    myProvider.getImageView().setImageResource(R.mipmap.yizuofei);
                    headerViewProvider.addView(myProvider);
                    break;
                }
            }
            // Picks the detail endpoint by ERP build, "GetMoveStoreInfo" on YunFan or YuYun and
            // "GetTransferoutInfo" otherwise. The request starts before the header provider is set
            // in this branch.
            getOrderDetail(ErpVersionType.isYunFanOrYuYun() ? "GetMoveStoreInfo" : "GetTransferoutInfo", masterBean.getSheetNo(), masterBean.getSheetId());
            setHeaderViewProvider(headerViewProvider);
        }
    }

    @Override
    public String getTransNo() {
        return "IO";
    }

    @Override
    public boolean loadingShopCartItems() {
        return transferIn != null && !CommonUtils.isNullOrBlank(transferIn.getBranchId()) && transferOut != null && !CommonUtils.isNullOrBlank(transferOut.getBranchId());
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.YICHANG;
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("备注", R.mipmap.ic_remark);
        map.put("设置", R.mipmap.ic_setting);
        return map;
    }

    /**
     * 判断调出、调入门店是否已选择
     *
     * @return true:有门店未选择，不能继续
     */
    private boolean checkBranch() {
        if (CommonUtils.isNullOrBlank(transferOut.getBranchId())) {
            showToastWithVibrator("请选择调出门店");
            return true;
        }
        if (CommonUtils.isNullOrBlank(transferIn.getBranchId())) {
            showToastWithVibrator("请选择调入门店");
            return true;
        }
        return false;
    }

    /**
     * 判断是否启用保存按钮
     */
    private void checkWhetherSaveState() {
        // Every condition must hold: both pickers present, both ids non-blank, and at least one
        // item. Clearing the last item or a branch therefore switches back to setHasNotGoods.
        if (transferOut != null && CommonUtils.isNotBlank(transferOut.getBranchId())
                && transferIn != null && CommonUtils.isNotBlank(transferIn.getBranchId())
                && getList() != null && !getList().isEmpty()) {
            setHasGoods();
        } else {
            setHasNotGoods();
        }
    }

    @Override
    public void onInitView() {
        setPriceGrant(false);
        setOnPopupTitleClickListener((v, title) -> {
            if ("设置".equals(title)) {
                Bundle bundle = new Bundle();
                // Opens settings with request code 201, passing the scan-quantity key under
                // "ScanQuantityControl".
                bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
                startActivityForSetting(201, bundle, null);
            } else if ("备注".equals(title)) {
                startActivityForRemark(getRemark(), this::onRemarkChanged);
            }
        });
        // Uses the transfer model's merge strategy, so adding an item already in the list follows
        // that strategy rather than always appending.
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).createITransferModel().getItemMergeStrategy());
        // Every insert, change or removal recomputes the save state. These listeners are dropped
        // in onDestroy.
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean bean) {
            }

            @Override
            public void onItemChanged(DetailBean bean, int index) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean bean, int index, boolean multiple) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemRemoved(DetailBean bean, int index) {
                checkWhetherSaveState();
            }
        });
        if (transferOut != null) {
            transferOut.setOnItemClickListener(this::pickTransferOutBranch);
            transferOut.setOnBranchChangeListener(this::updateFromTransferOut);
        }

        if (transferIn != null) {
            transferIn.setOnItemClickListener(this::pickTransferInBranch);
            transferIn.setOnBranchChangeListener(this::updateFromTransferIn);
        }
        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::searchGoods);
        }
        if (saveView != null) {
            // Passing null makes an empty list show a toast instead of completing silently.
            saveView.setOnClickListener(v -> save(null));
        }
        if (auditView != null) {
            auditView.setOnClickListener(v -> audit());
        }
        if (printView != null) {
            printView.setClickListener(this::printTransfer);
        }
        setOnItemClickListener(this::editItem);
        setOnBackClickListener(this::confirmExit);
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                if (Objects.equals(getOrderAudit(), "0")) {
                    if (checkBranch()) return true;
                    if (transferOut != null) {
                        setBranchIdForSearch(transferOut.getBranchId());
                    }
                }
                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                if (transferOut != null) {
                    setBranchIdForSearch(transferOut.getBranchId());
                }
            }
        });
        // Results from search or scanning go to handleSearchItems.
        setSearchItemCall(this::handleSearchItems);
    }

    @Override
    public OrderMemento createMemento() {
        super.createMemento();

        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento memento) {
        super.restoreMemento(memento);
        // Keeps the restored memento for the DRAFT path of onCreateView and for restoreDraft,
        // which both read from it.
        orderMemento = memento;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the item listeners added in onInitView, which hold references to this activity.
        getItemListManager().removeAllOnAddChangListener();
    }

    /**
     * Restores items saved under "list". If the source branch is blank, save is disabled and the
     * source picker is made clickable again. The shopping-cart parameters are set even when there
     * is no list.
     */
    private void restoreDraft() {
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        if (list != null) {
            setList(list);
            checkWhetherSaveState();
            if (transferOut != null && CommonUtils.isNullOrBlank(transferOut.getBranchId())) {
                if (saveView != null) {
                    saveView.setCanNotClick();
                }
                transferOut.setClickable(true);
            }
        }
        initShopCartParams();
    }

    /**
     * Feeds the current list and the price grant to the cart. The branch is set only when the
     * source id is non-blank, so an empty source leaves the cart branch as it was.
     */
    private void initShopCartParams() {
        setShopCartParamShopCartBeans(getList());
        setShopCartParamPriceGrant(isPriceGrant());
        if (null != transferOut && CommonUtils.isNotBlank(transferOut.getBranchId()))
            setShopCartParamBranch(transferOut.getBranchId());
    }

    @Override
    public void audit() {
        super.audit();
        Observable<HttpResult> auditObservable = mPresenter
                .auditOrder(getMasterBean().getSheetNo(), io.reactivex.exceptions.UserSession.getOperId());
        LifecycleBinder.bind(auditObservable, CommonUtils.getAutoDisposeScope(this), auditObservable)
                .subscribe(new ProgressSubscriber<HttpResult>(getActivity(), true, false, new AbstractOnNextListener<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        if (ApiResultUtils.isSucceed100(result)) {
                            setOrderAudit("1");
                            apiRequestState.setAuditSucceed(true);
                            setChanged(false);
                            showToast("审核成功");
                            setAudited();
                            CheckErrorMsgHelper.get().clearError(getList());
                            getAdapter().notifyDataSetChanged();
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Maps the failure to an offending row, then scrolls to it, selects it and
                        // redraws just that row.
                        CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e, errorRow -> {
                            scrollToErrorRow(errorRow);
                        });
                    }

                    private void scrollToErrorRow(int errorRow) {
                        scrollToPosition(errorRow);
                        setSelected(errorRow);
                        getAdapter().notifyItemChanged(errorRow);
                    }
                }));
    }

    /**
     * With no items and no listener it only shows a toast. With a listener (the exit flow) it
     * calls onSaveSucceed right away, so leaving still works for an empty order.
     */
    public void save(SaveListener saveListener) {
        if (getList() == null || getList().isEmpty()) {
            if (saveListener == null) {
                showToast("没有商品明细不能保存");
                return;
            }
            saveListener.onSaveSucceed();
            return;
        }
        save();
        Observable<SaveRespBean> saveObservable = mPresenter
                .saveOrder(getMasterBean(), getList(), getRemark(), CommonUtils.roundDouble(getTotalAmt(), 2));
        LifecycleBinder.bind(saveObservable, CommonUtils.getAutoDisposeScope(this), saveObservable)
                .subscribe(new ProgressSubscriber<SaveRespBean>(getActivity(), true, false, new AbstractOnNextListener<SaveRespBean>() {
                    @Override
                    public void onNext(SaveRespBean saveRespBean) {
                        // Success is judged by a non-empty returned sheet number, not a status
                        // code. That number is written into the master bean and a memento is
                        // stored, so later saves and drafts carry it.
                        if (saveRespBean != null && !TextUtils.isEmpty(saveRespBean.getSheetNo())) {
                            showToast(ResourceUtilsKt.getKMString(R.string.save_success));
                            apiRequestState.setSaveSucceed(true);
                            setChanged(false);
                            getMasterBean().setSheetNo(saveRespBean.SheetNo);
                            getOrderMementoCaretaker().store(createMemento());
                            setSaved();
                            CheckErrorMsgHelper.get().clearError(getList());
                            getAdapter().notifyDataSetChanged();
                            // The listener runs only on this success path; on failure the exit
                            // flow stays on the screen.
                            if (null != saveListener) {
                                saveListener.onSaveSucceed();
                            }
                        } else {
                            showToast("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clears old row errors before marking new ones, so only rows from this
                        // failure stay flagged. It passes the message text, or "" when the
                        // throwable is null.
                        CheckErrorMsgHelper.get().clearError(getList());
                        getAdapter().notifyDataSetChanged();
                        CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e != null ? e.getMessage() : "", errorRow -> {
                            scrollToErrorRow(errorRow);
                        });
                    }

                    private void scrollToErrorRow(int errorRow) {
                        scrollToPosition(errorRow);
                        setSelected(errorRow);
                        getAdapter().notifyItemChanged(errorRow);
                    }
                }));
    }

    /**
     * Loads the saved lines of an existing order. Each price is normalized through
     * PriceNumberHelper.getPrice before setList, and a null response leaves the current list
     * unchanged.
     */
    private void getOrderDetail(String port, String sheetNo, String sheetId) {
        Observable<List<DetailBean>> api = GetOrderDetailAPIHelper.newBuilder()
                .appContext(this)
                .port(port)
                .sheetNo(sheetNo)
                .sheetId(sheetId)
                .build().api();
        LifecycleBinder.bind(api, CommonUtils.getAutoDisposeScope(this), api)
                .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<DetailBean>>() {
                    @Override
                    public void onNext(List<DetailBean> transListBeen) {
                        if (transListBeen != null) {
                            for (DetailBean bean : transListBeen) {
                                bean.setActuralPrice(PriceNumberHelper.getPrice(bean.getActuralPrice()));
                            }
                            setList(transListBeen);
                        }
                        if (transListBeen != null && !transListBeen.isEmpty()) {
                            // For a non-empty order opened as an original create, it resets to new
                            // and, if the source is blank, disables save and unlocks the source
                            // picker, as restoreDraft does.
                            if (isOriginalCreate()) {
                                setNew();
                                if (transferOut != null && CommonUtils.isNullOrBlank(transferOut.getBranchId())) {
                                    if (saveView != null) {
                                        saveView.setCanNotClick();
                                    }
                                    transferOut.setClickable(true);
                                }
                            }
                        }
                        // Runs whether or not lines came back, so the cart always gets the current
                        // list and price grant.
                        initShopCartParams();
                    }
                }));
    }

    private void handleSearchItems(List<DetailBean> list, SearchItemFrom from) {
        if (list != null && !list.isEmpty()) {
            // If the detail request was made but did not succeed, new items are refused, so they
            // are never mixed into a partially loaded order.
            if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
                showToast(getString(R.string.getOrderDetailFail));
                return;
            }
            // The template check applies only to manual entry and scanning and tests just the
            // first result against the destination branch. If it intercepts, nothing is added.
            if (SearchItemFrom.Manual == from || SearchItemFrom.Scanner == from) {
                TemplateInterceptorHelper<DetailBean> templateInterceptorHelper = new TemplateInterceptorHelper<>();
                if (transferIn != null)
                    templateInterceptorHelper.registerInterceptor(new TemplateInterceptor<>(true, transferIn.getBranchId()));
                if (templateInterceptorHelper.interceptor(list.get(0))) return;
            }

            // When scan-quantity entry applies, only the first result opens the quantity dialog
            // and the others are not added. Otherwise every result is added through the list
            // manager.
            if (isScanNumSetting(list.get(0)) && (SearchItemFrom.Manual == from || SearchItemFrom.Scanner == (from)) && !list.isEmpty()) {
                DetailBean detailBean = list.get(0);
                TransferOutDialog transferOutDialog = new TransferOutDialog(this, new TransferOutDialog.TransferOutParams(detailBean)
                        .setViewGrant(isPriceGrant())
                        .setChangeUnit(true)
                        .setShopBranchId(transferOut != null ? transferOut.getBranchId() : "")
                        .setSheetType(getTransNo())
                        .setShowUsableStock(true));
                transferOutDialog.show();
                transferOutDialog.setCallBack(new TransferOutDialog.CallBack() {
                    @Override
                    public void btnCancel() {

                    }

                    @Override
                    public void btnOk(String itemName, String itemSubNo, String unitNo, double unitFactor, String actualQty, String actualPrice, String retailPrice, String Remark) {
                        detailBean.setItemName(itemName);
                        detailBean.setUnitNo(unitNo);
                        detailBean.setUnitFactor(unitFactor);
                        detailBean.setItemSubno(itemSubNo);
                        detailBean.setActuralQty(actualQty);
                        detailBean.setActuralPrice(actualPrice);
                        detailBean.setRetailPrice(retailPrice);
                        // The subtotal is recomputed from the confirmed price and quantity before
                        // adding, for example price 2.5 times quantity 4 gives 10.
                        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
                        getItemListManager().addItem(detailBean);
                    }
                });
            } else {
                for (DetailBean bean : list) {
                    getItemListManager().addItem(bean);
                }
            }
        }
    }

    /**
     * Storing a new memento after the remark change keeps the remark in a draft restore.
     */
    private void onRemarkChanged(String remark) {
        setRemark(remark);
        setContentChanged();
        getOrderMementoCaretaker().store(createMemento());
    }

    /**
     * Sets the new source, syncs retail prices for it, then resets the destination to an empty
     * BranchInfo, so a destination must be chosen again for each new source.
     */
    private void applyTransferOutBranch(int position, BranchInfo info) {
        transferOut.setBranchInfo(info);
        // 同步商品零售价
        DeltaUpdatesHelper deltaUpdatesHelper = new DeltaUpdatesHelper();
        deltaUpdatesHelper.syncItemPrice(this, info.getBranchId());
        transferIn.setBranchInfo(new BranchInfo());
    }

    private void pickTransferOutBranch(View view) {
        // The source is fixed for orders created from an unaudited existing sheet. Otherwise
        // branch selection opens with request code 101 for the "BranchId" field.
        if (CreateFrom.NoAuditNew == getCreateFrom()) {
            showToastWithVibrator("不能修改调出门店");
            return;
        }
        startActivityForBranch(101, "选择调出门店", "IO", "BranchId", "", ProductFactory.instance(getApplicationContext()).createITransferModel().getTransferOutFilter(), this::applyTransferOutBranch);
    }

    /**
     * Copies the chosen source into the master bean. Save is enabled only if there are items and a
     * destination; it is never disabled here.
     */
    private void updateFromTransferOut(BranchInfo info) {
        if (info != null) {
            getMasterBean().setBranchId(info.getBranchId());
            getMasterBean().setBranchName(info.getBranchName());
            if (saveView != null && !getList().isEmpty() && transferIn != null && CommonUtils.isNotBlank(transferIn.getBranchId())) {
                saveView.setCanClick();
            }
            getOrderMementoCaretaker().store(createMemento());
            // Points the shopping cart at the new source branch.
            setShopCartParamBranch(transferOut.getBranchId());
        }
    }

    private void applyTransferInBranch(int position, BranchInfo info) {
        // Ids are compared trimmed, so "001 " and "001" count as the same branch and the choice is
        // rejected.
        if (info.getBranchId().trim().equals(transferOut.getBranchId().trim())) {
            showToastWithVibrator("调出门店与调入门店不能相同");
            return;
        }
        transferIn.setBranchInfo(info);
        // Downloads the destination branch's template, which the template check in
        // handleSearchItems uses for that branch id.
        DownloadTemplateHelper.getInstance().download(info.getBranchId());
    }

    private void pickTransferInBranch(View view) {
        // The destination is locked once any item has been added.
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改调入门店");
            return;
        }
        // Request code 102 for "BranchIdDb". It passes the trimmed source id, mapped through
        // YuYunFactory.getShopId on YuYun builds, and the transfer-in filter for the current shop
        // code.
        startActivityForBranch(102, "选择调入门店", "IO", "BranchIdDb",
                ErpVersionType.isYuYun() ? YuYunFactory.getShopId(transferOut.getBranchId().trim()) : transferOut.getBranchId().trim(), ProductFactory.instance(getApplicationContext()).createITransferModel().getTransferInFilter(AppHelper.getShopCode()),
                this::applyTransferInBranch);
    }

    /**
     * Writes the destination into the master bean and stores a memento. It refreshes the cart
     * branch with the source id, not the destination.
     */
    private void updateFromTransferIn(BranchInfo info) {
        if (info != null) {
            getMasterBean().setBranchIdDb(info.getBranchId());
            getMasterBean().setBranchNameDb(info.getBranchName());
            getOrderMementoCaretaker().store(createMemento());
            if (transferOut != null && CommonUtils.isNotBlank(transferOut.getBranchId())) {
                setShopCartParamBranch(transferOut.getBranchId());
            }
        }
    }

    /**
     * Searching needs both branches chosen first.
     */
    private void searchGoods(View v) {
        if (checkBranch()) return;
        startActivityForSearchGoods();
    }

    /**
     * Needs both branches and ignores taps within 500 ms of the last. It opens the same dialog as
     * a scan, but the confirmed values update the existing row through changeItem instead of
     * addItem.
     */
    private void editItem(RecyclerView.Adapter adapter, View view, DetailBean detailBean, int position) {
        if (checkBranch()) return;
        if (ButtonUtils.isFastDoubleClick(500L)) return;
        TransferOutDialog dialog = new TransferOutDialog(this,
                new TransferOutDialog.TransferOutParams(detailBean)
                        .setViewGrant(isPriceGrant())
                        .setChangeUnit(true)
                        .setShopBranchId(transferOut != null ? transferOut.getBranchId() : "")
                        .setSheetType(getTransNo())
                        .setShowUsableStock(true));
        dialog.show();
        dialog.setCallBack(new TransferOutDialog.CallBack() {
            @Override
            public void btnCancel() {

            }

            @Override
            public void btnOk(String itemName, String itemSubNo, String unitNo, double unitFactor, String actualQty, String actualPrice, String retailPrice, String Remark) {
                detailBean.setItemName(itemName);
                detailBean.setUnitNo(unitNo);
                detailBean.setUnitFactor(unitFactor);
                detailBean.setItemSubno(itemSubNo);
                detailBean.setActuralQty(actualQty);
                detailBean.setActuralPrice(actualPrice);
                detailBean.setRetailPrice(retailPrice);
                detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
                getItemListManager().changeItem(detailBean);
            }
        });
    }

    /**
     * With unsaved changes it asks first. "否" (cancel) finishes without saving; "是" saves and,
     * only once the save succeeds, waits 500 ms on the main thread before returning result 100 and
     * finishing. It always returns true.
     */
    private boolean confirmExit() {
        if (this.isChanged()) {
            PromptDialog promptDialog = new PromptDialog(this, getString(R.string.order_exit_notice)).setBtn("否", "是");
            promptDialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    finish();
                }

                @Override
                public void btnOk() {
                    save(() -> Observable.just(1).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver1<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            setResult(100);
                            finish();
                        }
                    }));
                }
            });
            promptDialog.show();
        } else {
            // Returns result 100 when an earlier save or audit in this session succeeded, so the
            // caller can refresh.
            if (apiRequestState.getSaveSucceed() || apiRequestState.getAuditSucceed()) {
                setResult(100);
            }
            finish();
        }
        return true;
    }

    /**
     * 打印移仓单
     *
     * @param v view
     */
    private void printTransfer(View v) {
        PrinterUtils.getInstance().transferPrint(getActivity(),
                "移仓单",
                getMasterBean(),
                getList(),
                new BranchInfo(getMasterBean().getBranchId(), getMasterBean().getBranchName()),
                new BranchInfo(getMasterBean().getBranchIdDb(), getMasterBean().getBranchNameDb())
        );
    }


}
