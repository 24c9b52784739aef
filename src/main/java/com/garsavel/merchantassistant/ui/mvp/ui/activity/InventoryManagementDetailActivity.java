/*
 * Drives the screen for an inventory adjustment sheet, transaction "OO". onCreateView builds the
 * header in one of three ways: an empty editable header for a manual new sheet, a prefilled one
 * for a draft, or, for an existing sheet, a layout chosen by audit state followed by a server load
 * of its lines. onInitView then wires handlers to whichever header views exist. Header edits copy
 * values into the base master bean and store a memento through the caretaker. save() numbers the
 * lines and fills the master fields, then sends both through the presenter with $4 as the
 * callback; audit() sends the sheet number with $5.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider4;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.BreakageDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.TextMemoDialog;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.OrderHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.InventoryManagementDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.TextViewProvicer;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import app.util.CommonUtils;
import binder.LifecycleBinder;
import logging.AppLog;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 库存调整单详情
 */

public class InventoryManagementDetailActivity extends Hilt_InventoryManagementDetailActivity<DetailBean, InventoryManagementDetailPresenter>
        implements InventoryManagementDetailContract.View {

    /**
     * Draft snapshot set by restoreMemento and filled by createMemento; the DRAFT branch of
     * onCreateView reads createFrom from it, so it must be set before that branch runs.
     */
    private OrderMemento orderMemento;
    private BreakageDialog breakageDialog;
    private TextMemoDialog textMemoDialog;
    /**
     * Follow-up from save(listener), replaced on every call (null included) and run by
     * saveOrderBack only after a response with a sheet number.
     */
    private SaveListener saveListener;
    /**
     * Warehouse picker; built only for manual, draft and pending ("0") sheets, so it is null for
     * audited and voided ones.
     */
    private BranchView shopView;
    /**
     * Stays null when ErpVersionType.isYuYun() is true or the sheet is read-only; save and
     * onInitView skip it then.
     */
    private TextViewProvicer memoView;
    private GoodsViewWithCart goodsView;

    private PrintView printView;
    private SaveView saveView;
    /**
     * Holds the order type mark; new manual sheets start it at "-", and its value goes to
     * AdjustmentListActivity as OrderType.
     */
    private MyViewProvider4 myViewProvider4;
    /**
     * Adjustment type field; null under isYunFanOrYuYun, where save and goods search also skip the
     * type requirement.
     */
    private TextViewProvicer adjustmentView;
    /**
     * Built only when isWaXiaoOrZhiHaiJing is true; when present, save copies its text into the
     * master bean's sheet reason.
     */
    private TextViewProvicer adjustmentReason;
    private AuditView auditView;
    /**
     * Passed to every MyViewProvider4 built here; a mark change runs onOrderTypeChanged.
     */
    public final CheckedChangeListener listener = this::onOrderTypeChanged;


    /**
     * Sends price visibility, the warehouse if one is chosen, and the current lines to the shop
     * cart; runs after lines arrive from the server or from a draft.
     */
    private void initShopCartParams() {
        setShopCartParamPriceGrant(isPriceGrant());
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())){
            setShopCartParamBranch(shopView.getBranchId());
        }
        setShopCartParamShopCartBeans(getList());
    }

    @Override
    public boolean loadingShopCartItems() {
        // Cart items load only once a warehouse with a non-blank id is chosen.
        return shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId());
    }

    /**
     * Builds the detail request from port, sheet number and id, binds it to this screen's
     * auto-dispose scope, and lets ProgressSubscriber pass the lines to onOrderDetailLoaded.
     */
    private void getOrderDetail(String port, String sheetNo, String sheetId) {
        Observable<List<DetailBean>> observable = GetOrderDetailAPIHelper.newBuilder()
                .appContext(this)
                .port(port)
                .sheetNo(sheetNo)
                .sheetId(sheetId)
                .build()
                .api2();
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(this, this::onOrderDetailLoaded));
    }

    private void onOrderDetailLoaded(List list) {
        // A null result keeps the current lines and leaves the cart parameters unset.
        if (list != null) {
            setList(list);
            initShopCartParams();
        }
    }

    /**
     * 从草稿中恢复商品明细
     */
    private void restoreDraftList() {
        // The draft's "list" entry is cast unchecked; when it is absent the lines stay as they
        // are.
        List list = (List) orderMemento.get("list");
        if (list != null) {
            setList(list);
            checkWhetherSaveState();
        }
        // Runs even when the draft had no lines, so branch and price settings still reach the
        // cart.
        initShopCartParams();
    }


    /**
     * MANUAL starts a blank sheet, DRAFT rebuilds the header from masterBean and restores lines
     * later, and every other type lays out by audit state and then loads lines from the server.
     */
    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        setOrderEditView(new OrderEditView<>(this));
        if (createType == CreateType.MANUAL) {
            setCreateFromManual();
            ViewGroupProvider headerVP = new LinerLayoutViewProvider(this);
            shopView = BranchView.newBuilder(this, "仓库")
                    .divider(true)
                    .build();

            // Empty branches mean the view is not built for that ERP version, leaving its field
            // null.
            if (ErpVersionType.isYuYun()) {
            } else {
                memoView = new TextViewProvicer.Builder(this, "备注")
                        .divider(isLandscape())
                        .build();
            }
            if (ErpVersionType.isYunFanOrYuYun()) {
            } else {
                adjustmentView = new TextViewProvicer.Builder(this, "调整类型").build();
            }
            if (ErpVersionType.isWaXiaoOrZhiHaiJing()) {
                adjustmentReason = new TextViewProvicer.Builder(this, "调整原因").build();
            }

            // A new sheet's order type is forced to "-" before the mark view reads it, so every
            // manual sheet starts with that mark.
            masterBean.setOrderType("-");
            myViewProvider4 = new MyViewProvider4(this, listener, this);
            myViewProvider4.setMark(masterBean.getOrderType());
            goodsView = GoodsViewWithCart.newBuilder(this)
                    .cartBtnVisible(false)
                    .build();
            saveView = SaveView.newBuilder()
                    .buttonView(getSaveButton())
                    .appContext(this)
                    .build();
            auditView = AuditView.newBuilder()
                    .buttonView(getAuditButton())
                    .appContext(this)
                    .build();
            printView = PrintView.newBuilder()
                    .buttonView(getPrintButton())
                    .appContext(this)
                    .clickable(true)
                    .build();
            setPrintView(printView);
            setAuditView(auditView);
            setSaveView(saveView);
            // Header order is warehouse, mark, adjustment type, reason, memo, goods; views not
            // built for this version are passed as null.
            headerVP.addView(shopView, myViewProvider4, adjustmentView, adjustmentReason, memoView, goodsView);
            setHeaderViewProvider(headerVP);
            setNew();
        } else if (createType == CreateType.DRAFT) {
            ViewGroupProvider headerVP = new LinerLayoutViewProvider(this);
            shopView = BranchView.newBuilder(this, "仓库")
                    .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                    .divider(true)
                    .build();
            if (ErpVersionType.isWaXiaoOrZhiHaiJing()) {
                adjustmentReason = new TextViewProvicer.Builder(this, "调整原因").setText(masterBean.getSheetReason()).build();
            }
            if (ErpVersionType.isYuYun()) {
            } else {
                memoView = new TextViewProvicer.Builder(this, "备注").setText(masterBean.getMemo()).divider(isLandscape()).build();
            }
            if (ErpVersionType.isYunFanOrYuYun()) {
            } else {
                adjustmentView = new TextViewProvicer.Builder(this, "调整类型").setText(masterBean.getSheetBrief()).build();
            }
            goodsView = GoodsViewWithCart.newBuilder(this)
                    .cartBtnVisible(false)
                    .build();
            myViewProvider4 = new MyViewProvider4(this, listener, this);

            myViewProvider4.setMark(masterBean.getOrderType());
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
            headerVP.addView(shopView,myViewProvider4, adjustmentView, adjustmentReason, memoView, goodsView);
            setHeaderViewProvider(headerVP);
            // Restores how the sheet was first created from the memento, which must already be
            // set, or this call throws on a null orderMemento.
            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));
            DeltaUpdatesHelper whiteBlackListHelper = new DeltaUpdatesHelper();
            // Refreshes item prices for the draft's saved warehouse before its lines come back.
            whiteBlackListHelper.syncItemPrice(this, masterBean.getBranchId());

            // Posting defers restoreDraftList to a later message on this thread's looper, so lines
            // are restored after onCreateView and the rest of the current message finish.
            new Handler().post(this::restoreDraftList);
            setNew();
        } else {
            ViewGroupProvider headerVP = new LinerLayoutViewProvider(this);
            // "0" gives an editable header, "1" an audited summary, "9" a voided summary; any
            // other value adds nothing to the header but still loads the lines below.
            switch (getOrderAudit()) {
                case "0":
                    setCreateFromNoAudit();
                    shopView = BranchView.newBuilder(this, "仓库")
                            .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                            .divider(true)
                            .build();
                    if (ErpVersionType.isWaXiaoOrZhiHaiJing()) {
                        adjustmentReason = new TextViewProvicer.Builder(this, "调整原因").setText(masterBean.getSheetReason()).build();
                    }
                    if (ErpVersionType.isYuYun()) {
                    } else {
                        memoView = new TextViewProvicer.Builder(this, "备注").setText(masterBean.getMemo()).divider(isLandscape()).build();
                    }
                    if (ErpVersionType.isYunFanOrYuYun()) {
                    } else {
                        adjustmentView = new TextViewProvicer.Builder(this, "调整类型").build();
                    }
                    goodsView = GoodsViewWithCart.newBuilder(this)
                            .cartBtnVisible(false)
                            .build();
                    myViewProvider4 = new MyViewProvider4(this, listener, this);
                    myViewProvider4.setMark(masterBean.getOrderType());
                    // The adjustment type text is filled after the mark is set, and only when the
                    // view exists for this version.
                    if (adjustmentView != null) {
                        adjustmentView.setText(masterBean.getSheetBrief());
                    }
                    saveView = SaveView.newBuilder()
                            .buttonView(getSaveButton())
                            .appContext(this)
                            .build();
                    auditView = AuditView.newBuilder()
                            .buttonView(getAuditButton())
                            .appContext(this)
                            .build();
                    printView = PrintView.newBuilder()
                            .buttonView(getPrintButton())
                            .appContext(this)
                            .build();
                    setPrintView(printView);
                    setAuditView(auditView);
                    setSaveView(saveView);
                    headerVP.addView(shopView,myViewProvider4, adjustmentView, adjustmentReason, memoView, goodsView);
                    setHeaderViewProvider(headerVP);

                    setNew();

                    DeltaUpdatesHelper whiteBlackListHelper = new DeltaUpdatesHelper();
                    // Prices are synced for the sheet's saved warehouse, as in the draft path.
                    whiteBlackListHelper.syncItemPrice(this, masterBean.getBranchId());
                    break;
                case "1":
                    // Audited sheets are read-only: only a summary row and a print view are built,
                    // so onInitView finds no warehouse, save or audit view to wire.
                    setEditable(false);
                    MyProvider.Builder builder1 = MyProvider.newBuilder(this)
                            .title1("仓库")
                            .name1(masterBean.getBranchName())
                            .title2("标志")
                            .name2(masterBean.getOrderType().equals("+") ? "入库" : "出库");
                    if (ErpVersionType.isYunFanOrYuYun()) {
                    } else {
                        builder1.title3("调整类型").name3(masterBean.getSheetBrief());
                    }

                    if (ErpVersionType.isWaXiaoOrZhiHaiJing()) {
                        builder1.title4("调整原因").name4(masterBean.getSheetReason());
                    }

                    if (ErpVersionType.isYuYun()) {

                    } else {
                        builder1.title5("备注").name5(masterBean.getMemo());
                    }
                    MyProvider myProvider1 = builder1.build();
                    myProvider1.getImageView().setImageResource(R.mipmap.yishenhe);
                    printView = PrintView.newBuilder()
                            .buttonView(getPrintButton())
                            .appContext(this)
                            .clickable(true)
                            .build();

                    setPrintView(printView);
                    headerVP.addView(myProvider1);
                    break;
                // Voided sheets get only a summary of warehouse and reason; no print, save or
                // audit view is set.
                case "9":
                    setEditable(false);
                    MyProvider myProvider3 = MyProvider.newBuilder(this)
                            .title2("仓库")
                            .name2(masterBean.getBranchName())
                            .title1("调整原因")
                            .name1(masterBean.getSheetReason())
                            .build();
                    myProvider3.getImageView().setImageResource(R.mipmap.yizuofei);
                    headerVP.addView(myProvider3);
                    break;
            }
            setHeaderViewProvider(headerVP);
            // Lines of every existing sheet, whatever its audit state, come from
            // StockGetOtherBillInfo using the master bean's number and id.
            getOrderDetail("StockGetOtherBillInfo", getMasterBean().getSheetNo(), getMasterBean().getSheetId());
        }
    }

    @Override
    public void onInitView() {
        setPriceGrant(false); // 隐藏成本金额
        setOnPopupTitleClickListener(this::onPopupTitleClick);
        // Every add, change or removal of a line rechecks whether the sheet can be saved.
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean data) {
            }

            @Override
            public void onItemChanged(DetailBean data, int i) {
                InventoryManagementDetailActivity.this.checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean data, int i, boolean isClickAdd) {
                InventoryManagementDetailActivity.this.checkWhetherSaveState();
            }

            @Override
            public void onItemRemoved(DetailBean data, int i) {
                InventoryManagementDetailActivity.this.checkWhetherSaveState();
            }

        });

        // Each wiring is null-checked because onCreateView builds a different set of views per
        // creation type, audit state and ERP version.
        if (shopView != null) {
            shopView.setOnItemClickListener(this::onBranchClick);
            shopView.setOnBranchChangeListener(this::onBranchSelected);
        }

        if (adjustmentView != null) {
            adjustmentView.setOnItemClickListener(this::onAdjustmentClick);
            adjustmentView.setOnTextChangeListener(this::onSheetBriefChanged);
        }

        if (memoView != null) {
            memoView.setOnItemClickListener(this::onMemoClick);
        }

        if (adjustmentReason != null) {
            adjustmentReason.setOnItemClickListener(this::onAdjustmentReasonClick);
            adjustmentReason.setOnTextChangeListener(this::onSheetReasonChanged);
        }

        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::onSearchGoodsClick);
        }

        if (saveView != null) {
            saveView.setOnClickListener(this::onSaveClick);
        }
        if (auditView != null){
            auditView.setOnClickListener(this::onAuditClick);
        }

        if (printView != null){
            printView.setClickListener(this::onPrintClick);
        }

        setOnItemClickListener(this::onItemBreakageClick);

        setOnBackClickListener(this::onBackClick);

        // Before a search the chosen warehouse is handed over; scanning on a pending ("0") sheet
        // without a warehouse shows a toast and returns true, every other case returns false.
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public void onStartActivityForSearch() {
                if (shopView != null){
                    setBranchIdForSearch(shopView.getBranchId());
                }
            }

            @Override
            public boolean onScan() {
                if (Objects.equals(getOrderAudit(), "0")) {
                    if (shopView == null || CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                        showToastWithVibrator("请选仓库");
                        return true;
                    }
                    setBranchIdForSearch(shopView.getBranchId());
                }
                return false;
            }
        });

        // Lines are merged using the strategy of the delivery product model from ProductFactory.
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).
                createDeliveryModel().getItemMergeStrategy());
        setSearchItemCall(this::onSearchResultsAdded);
    }

    private void onBranchClick(View view) {
        // The warehouse is locked once any line exists; otherwise BranchActivity opens with
        // request code 1, and its choice comes back in onActivityResult as result code 2.
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改");
            return;
        }
        Intent intent = new Intent(this, BranchActivity.class);
        intent.putExtra("TITLE", "选择仓库");
        intent.putExtra("SheetType", "OO");
        intent.putExtra("ColumnType", "BranchId");
        startActivityForResult(intent, 1);
    }

    private void onBranchSelected(BranchInfo branchInfo) {
        // A null selection changes nothing; otherwise id and name go into the master bean, a
        // memento is stored and the cart's branch is updated.
        if (branchInfo != null) {
            getMasterBean().setBranchId(branchInfo.getBranchId());
            getMasterBean().setBranchName(branchInfo.getBranchName());
            getOrderMementoCaretaker().store(createMemento());
            setShopCartParamBranch(shopView.getBranchId());
        }
    }

    private void onAdjustmentClick(View view) {
        Intent intent = new Intent(this, AdjustmentListActivity.class);
        // Sends the current mark, or "" if no mark view exists; the chosen type returns as result
        // code 14, because onActivityResult switches on result codes, not request codes.
        intent.putExtra("OrderType", myViewProvider4 != null ? myViewProvider4.getMark() : "");
        startActivityForResult(intent, 1);
    }

    private void onMemoClick(View view) {
        // The dialog starts from the memo's current text, and onMemoChanged applies whatever the
        // user confirms.
        textMemoDialog = new TextMemoDialog(this, "备注", memoView.getText());
        textMemoDialog.setCallBack(this::onMemoChanged);
        textMemoDialog.show();
    }

    private void onAdjustmentReasonClick(View view) {
        new ActivityResultUtil(this).startForResult(1, AdjustmentReasonListActivity.class, this::onAdjustmentReasonResult);
    }

    private void onAdjustmentReasonResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1000 with data sets the reason; a cancelled or empty return leaves the
        // field unchanged.
        if (resultCode == 1000 && data != null) {
            String reason = data.getStringExtra("AdjustmentReason");
            adjustmentReason.setText(reason);
        }
    }

    private void onSearchGoodsClick(View view) {
        // Goods search needs a warehouse and, except under isYunFanOrYuYun, an adjustment type;
        // the warehouse is checked first, and each missing value gets its own toast.
        if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            if (!ErpVersionType.isYunFanOrYuYun()) {
                if (adjustmentView == null || CommonUtils.isNullOrBlank(adjustmentView.getText())) {
                    showToastWithVibrator("请选调整类型");
                    return;
                }
            }
            startActivityForSearchGoods();
            return;
        }
        showToastWithVibrator("请选仓库");
    }

    private void onSaveClick(View view) {
        // Same checks as the exit prompt's save, but with no listener, so after a save the screen
        // stays open.
        OrderHelper.deleteZeroNumGoods(getItemListManager());
        notifyDataSetChanged();
        if (getList().isEmpty()) {
            showToastWithVibrator("单据没有明细，不能保存");
            return;
        }
        save(null);
    }

    private void onAuditClick(View view) {
        audit();
    }

    private void onPrintClick(View view) {
        // Prints the master bean and the current lines on the printer set up in PrinterUtils.
        PrinterUtils.getInstance().InventoryManagementPrint(getActivity(), getMasterBean(), getList());
    }

    private void onItemBreakageClick(RecyclerView.Adapter adapter, View view, DetailBean bean, int position) {
        // A second tap within 500 ms is ignored; otherwise a dialog edits the tapped line in place
        // through updateItemFields.
        if (!ButtonUtils.isFastDoubleClick(500L)) {
            breakageDialog = new BreakageDialog(this, bean, shopView.getBranchId());
            breakageDialog.setCallBack((itemSubno, unitNo, qty, memo, extra) ->
                    updateItemFields(bean, itemSubno, unitNo, qty, memo, extra));
            breakageDialog.show();
        }
    }

    private boolean onBackClick() {
        // Unsaved changes open a prompt handled by InventoryManagementDetailActivity$2; otherwise
        // the screen closes with result 100. Either way returns true.
        if (isChanged()) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.order_exit_notice)).setBtn("否", "是");
            dialog.setCallBack(new InventoryManagementDetailActivity$2(this));
            dialog.show();
        } else {
            setResult(100);
            finish();
        }
        return true;
    }

    private void updateItemFields(DetailBean data, String BatchNo, String BatchDate, String realAmt, String amt, String flag) {
        // The dialog's values go to sub number, unit, actual quantity and memo in that order. The
        // line amount is then recomputed from actual price and the new quantity before changeItem
        // updates the row.
        data.setItemSubno(BatchNo);
        data.setUnitNo(BatchDate);
        data.setActuralQty(realAmt);
        data.setMemo(amt);
        data.setSubAmt(PriceNumberHelper.amt(data.getActuralPrice(), data.getActuralQty()));
        getItemListManager().changeItem(data);
    }

    private void onSheetReasonChanged(String sheetReason) {
        // Each header edit marks the sheet changed, copies the value into the master bean and
        // stores a fresh memento.
        setContentChanged();
        getMasterBean().setSheetReason(sheetReason);
        getOrderMementoCaretaker().store(createMemento());
    }


    private void onOrderTypeChanged(String sheetBrief) {
        // A new mark clears the adjustment type text, so goods search asks for a type again; the
        // order type is stored even when no adjustment view exists.
        if (adjustmentView != null) {
            adjustmentView.setText("");
        }
        getMasterBean().setOrderType(sheetBrief);
        getOrderMementoCaretaker().store(createMemento());
        setContentChanged();
    }


    private void onMemoChanged(String text) {
        // Text is set on the view first, so save, which reads memoView, sends the same memo as the
        // master bean.
        memoView.setText(text);
        setContentChanged();
        getMasterBean().setMemo(text);
        getOrderMementoCaretaker().store(createMemento());
    }

    private void itemAdd(DetailBean data, String BatchNo, String BatchDate, String realAmt, String amt, String flag) {
        // Same field updates as updateItemFields, but the line is added as new; used when a search
        // result needs the per-item dialog.
        data.setItemSubno(BatchNo);
        data.setUnitNo(BatchDate);
        data.setActuralQty(realAmt);
        data.setMemo(amt);
        data.setSubAmt(PriceNumberHelper.amt(data.getActuralPrice(), data.getActuralQty()));
        getItemListManager().addItem(data);
    }

    private void onSheetBriefChanged(String adjustment) {
        setContentChanged();
        getMasterBean().setSheetBrief(adjustment);
        getOrderMementoCaretaker().store(createMemento());
    }


    /**
     * 查询到的商品添加到单据
     *
     * @param data    需添加到购物册的商品信息
     * @param itemFrom 查询商品的数据来源
     */
    private void onSearchResultsAdded(List<DetailBean> data, SearchItemFrom itemFrom) {
        // Adds nothing when an existing sheet's line request ran but its load failed, so new lines
        // never join a sheet whose lines are missing.
        if (data == null || data.isEmpty()) return;
        if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
            showToast(getString(R.string.getOrderDetailFail));
            return;
        }
        // The caller's list is reversed in place, so lines are added from the last result to the
        // first.
        Collections.reverse(data);
        for (DetailBean bean : data) {
            // Items needing a scan quantity from manual entry or the scanner each open their own
            // dialog and are added only from its callback, so several dialogs can open in one
            // pass; all others are added at once.
            if (isScanNumSetting(bean) && (SearchItemFrom.Manual == itemFrom || SearchItemFrom.Scanner == itemFrom)) {
                breakageDialog = new BreakageDialog(this, bean, shopView.getBranchId());
                breakageDialog.setCallBack((itemSubno, unitNo, qty, memo, extra) ->
                        itemAdd(bean, itemSubno, unitNo, qty, memo, extra));
                breakageDialog.show();
            } else {
                getItemListManager().addItem(bean);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super always runs first; a result without data or extras is then ignored.
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        switch (resultCode) {
            // Result code 2 carries the BranchInfo chosen in BranchActivity under "branch"; a null
            // value changes nothing.
            case 2:
                BranchInfo branchInfo = (BranchInfo) bundle.getSerializable("branch");
                if (null != branchInfo) {
                    shopView.setBranchInfo(branchInfo);
                    DeltaUpdatesHelper whiteBlackListHelper = new DeltaUpdatesHelper();
                    // Item prices are synced for the newly chosen warehouse.
                    whiteBlackListHelper.syncItemPrice(this, branchInfo.getBranchId());
                }
                break;
            case 14:
                // Result code 14 carries the adjustment type from AdjustmentListActivity under
                // "Adjustment".
                String adjustment = bundle.getString("Adjustment");
                adjustmentView.setText(adjustment);
                break;
            default:
                break;
        }

    }

    private void checkWhetherSaveState() {

        // Save is allowed only with a chosen warehouse and at least one line; every other case
        // marks the sheet as having no goods.
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId()) && getList() != null && !getList().isEmpty()) {
            setHasGoods();

        } else {
            setHasNotGoods();
        }
    }

    @Override
    public String title() {
        return "库存调整单";
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        // One popup entry; tapping it opens settings with request code 201 and KEY_SCAN_SETTING
        // under "ScanQuantityControl".
        ArrayMap<String, Integer> popupTitles = new ArrayMap<>();
        popupTitles.put("设置", R.mipmap.ic_setting);
        return popupTitles;
    }

    private void onPopupTitleClick(View v, String title) {
        Bundle bundle;
        switch (title) {
            case "设置":
                bundle = new Bundle();
                bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
                startActivityForSetting(201, bundle, null);
                break;
        }
    }

    /**
     * Any exception from base save or from building the request is shown as a toast and logged
     * instead of reaching the caller.
     */
    public void save(SaveListener listener) {
        try {
            save();
            saveListener = listener;
            // Lines get flow ids numbered from 1 and the current sheet number; with three lines
            // the ids are intToString of 1, 2 and 3.
            for (int i = 0; i < getList().size(); i++) {
                getList().get(i).setFlowId(FilterBean.intToString(i + 1));
                getList().get(i).setSheetNo(getMasterBean().getSheetNo());
            }
            MasterReq req = new MasterReq();
            getMasterBean().setOperId(io.reactivex.exceptions.UserSession.getOperId());
            // Total is rounded to two decimals; the order man defaults to the operator only when
            // blank.
            getMasterBean().setTotalAmt(CommonUtils.roundDouble(getTotalAmt(), 2));
            if (CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
                getMasterBean().setOrderMan(io.reactivex.exceptions.UserSession.getOperId());
            }
            if (null != adjustmentReason) {
                getMasterBean().setSheetReason(adjustmentReason.getText());
            }
            if (null != memoView) {
                getMasterBean().setMemo(memoView.getText());
            }

            // The empty branch lets the save go on when the ERP version skips adjustment types or
            // a sheet brief is set; otherwise a toast stops it before any request.
            if (ErpVersionType.isYunFanOrYuYun()  || !TextUtils.isEmpty(getMasterBean().getSheetBrief())){
            } else {
                showToast("请选调整类型");
                return;
            }
            req.setMaster(getMasterBean());
            req.setDetail(getList());
            // The flag is true only for sheets created as NoAuditNew; the response goes to
            // InventoryManagementDetailActivity$4.
            mPresenter.saveOrder(req, CreateFrom.NoAuditNew == getCreateFrom(), new InventoryManagementDetailActivity$4(this));

        } catch (Exception e) {
            showToast(e.toString());
            AppLog.error(e.toString());
        }

    }

    @Override
    public void saveOrderBack(SaveRespBean respBean) {
        // A null response or empty sheet number counts as failure: toast only, nothing marked
        // saved, listener not called.
        if (respBean == null || TextUtils.isEmpty(respBean.getSheetNo())) {
            showToastWithVibrator("保存失败");
        } else {
            showToast(ResourceUtilsKt.getKMString(R.string.save_success));
            apiRequestState.setSaveSucceed(true);
            setChanged(false);
            if (CommonUtils.isNullOrBlank(respBean.getSheetNo())){
                showToast("返回单据号空");
            } else {
                // The returned number replaces the master bean's and is stored in the memento, so
                // later saves and the audit use it.
                getMasterBean().setSheetNo(respBean.getSheetNo());
                getOrderMementoCaretaker().store(createMemento());
            }
            setSaved();
            // The listener runs last, after the changed flag is cleared and the sheet is marked
            // saved.
            if (saveListener != null) saveListener.onSaveSucceed();
        }
    }

    @Override
    public void audit() {
        // Base audit runs first; the request then carries only the operator and the sheet number
        // that saveOrderBack set after a successful save.
        super.audit();
        AuditOrderReq req = new AuditOrderReq();
        req.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        req.setSheetNo(getMasterBean().getSheetNo());
        mPresenter.auditOrder(req, new InventoryManagementDetailActivity$5(this));
    }

    @Override
    public void saveAuditOrder(HttpResult httpResult) {
        // Success sets audit state "1", clears the changed flag and sets result 100; any other
        // result shows the server's message.
        if (ApiResultUtils.isSucceed100(httpResult)) {
            setOrderAudit("1");
            apiRequestState.setAuditSucceed(true);
            setChanged(false);
            showToast("审核成功");
            setResult(100);
            setAudited();
        } else {
            showToastWithVibrator(httpResult.getMessage());
        }
    }

    @Override
    public String getTransNo() {
        // Also sent as SheetType when picking a warehouse.
        return "OO";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.KUCUNDAN;
    }


    /**
     * 获得需要保存的数据
     *
     * @return OrderMemento
     */
    @Override
    public OrderMemento createMemento() {
        super.createMemento();
        // One memento is created on first use and then reused, so every store hands the caretaker
        // the same object with fresh masterBean and createFrom entries.
        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        return orderMemento;
    }

    /**
     * 恢复数据
     *
     * @param orderMemento OrderMemento
     */
    @Override
    public void restoreMemento(OrderMemento orderMemento) {
        super.restoreMemento(orderMemento);
        // Keeps the restored memento so the DRAFT branch of onCreateView and restoreDraftList can
        // read createFrom and the list from it.
        this.orderMemento = orderMemento;
    }

    /**
     * Callback for a changed mark; the listener field binds it to onOrderTypeChanged.
     */
    public interface CheckedChangeListener {
        void CheckedChange(String mark);
    }


}
