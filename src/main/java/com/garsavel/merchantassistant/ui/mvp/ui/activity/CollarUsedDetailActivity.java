/*
 * Screen for a stock requisition order (领用单) that can be created new, restored from a draft, or
 * opened as an existing order. onCreateView picks the header views: editable branch, memo and
 * goods views for new, draft and unaudited ("0") orders, or a read-only summary for audited ("1")
 * and cancelled ("9") ones. onInitView then wires listeners only to the views that were built.
 * Saving sends the master record plus numbered detail lines through the presenter, and auditing
 * posts the sheet number. Both responses come back through CollarUsedDetailActivity$5 and $6.
 * Branch and memo changes, and successful saves, are snapshotted into an OrderMemento, which a
 * draft restore reads back.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import binder.LifecycleBinder;
import app.util.CommonUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;
import com.garsavel.merchantassistant.bean.ShopCartParam;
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
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.BreakageDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.TextMemoDialog;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.OrderHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.CollarUsedDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.TextViewProvicer;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import logging.AppLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 领用单据
 */

public class CollarUsedDetailActivity extends Hilt_CollarUsedDetailActivity<DetailBean, CollarUsedDetailPresenter>
        implements CollarUsedDetailContract.View {

    /**
     * Stays null for audited and cancelled orders, so most handlers check it before use.
     */
    private BranchView shopView;// 仓库
    private TextViewProvicer textViewProvicer;// 备注
    private GoodsViewWithCart goodsView;// 添加商品

    private PrintView printView;
    private AuditView auditView;
    private SaveView saveView;

    /**
     * Set by save and invoked by saveOrderBack after a successful save; it is null when saving
     * from the save button.
     */
    private SaveListener saveListener;

    /**
     * Supplied by restoreMemento or created lazily by createMemento; a draft restore reads its
     * "createFrom" and "list" entries.
     */
    private OrderMemento orderMemento;

    private TextMemoDialog textMemoDialog;
    /**
     * One field shared by the add and edit flows, so it holds the most recently opened dialog.
     */
    private BreakageDialog breakageDialog;

    /**
     * The save state is on only when a branch is chosen and at least one line exists. For example,
     * a branch with an empty list gives setHasNotGoods.
     */
    private void checkWhetherSaveState() {
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())
                && getList() != null && !getList().isEmpty()) {
            setHasGoods();
        } else {
            setHasNotGoods();
        }
    }

    /**
     * 初始化底部按钮(模板填充)
     */
    private void createBottomView() {
        // The print button is built unclickable; only the audited branch of onCreateView builds it
        // clickable.
        createPrintView(false);
        auditView = AuditView.newBuilder()
                .buttonView(getAuditButton())
                .appContext(this)
                .build();
        setAuditView(auditView);

        saveView = SaveView.newBuilder()
                .buttonView(getSaveButton())
                .appContext(this)
                .build();
        setSaveView(saveView);
    }

    /**
     * Builds a print view on the base print button and registers it. The argument decides whether
     * it reacts to taps.
     */
    private void createPrintView(boolean b) {
        printView = PrintView.newBuilder()
                .buttonView(getPrintButton())
                .appContext(this)
                .clickable(b)
                .build();
        setPrintView(printView);
    }


    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        // Any exception during setup is only logged, which can leave the header partly built.
        try {

            setOrderEditView(new OrderEditView<>(this));

            // A manual order starts empty: no master data is read, and the branch and memo come
            // from the user.
            if (createType == CreateType.MANUAL) {
                setCreateFromManual();
                ViewGroupProvider viewGroupProvider = new LinerLayoutViewProvider(this);
                /*
                 * 新增单据
                 */
                shopView = BranchView.newBuilder(this, "仓库")
                        .divider(true)
                        .build();
                // The memo label is "备注" for YunFan and "领用原因" otherwise; the same rule is used by
                // every memo view and by the memo dialog.
                textViewProvicer = new TextViewProvicer.Builder(this
                        , ErpVersionType.isYunFan() ? "备注" : "领用原因")
                        .divider(isLandscape())
                        .build();
                goodsView = GoodsViewWithCart.newBuilder(this).build();
                createBottomView();
                viewGroupProvider.addView(shopView);
                viewGroupProvider.addView(textViewProvicer);
                viewGroupProvider.addView(goodsView);
                setHeaderViewProvider(viewGroupProvider);

                setNew();
            } else if (createType == CreateType.DRAFT) {
                // Draft restore prefills branch and memo from masterBean. It also reads
                // orderMemento, which must already be set through restoreMemento; otherwise the
                // get below throws and the catch only logs it.
                ViewGroupProvider viewGroupProvider = new LinerLayoutViewProvider(this);
                /*
                 * 草稿恢复
                 */
                shopView = BranchView.newBuilder(this, "仓库")
                        .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                        .divider(true)
                        .build();
                textViewProvicer = new TextViewProvicer.Builder(this, ErpVersionType.isYunFan() ? "备注" : "领用原因")
                        .setText(masterBean.getMemo())
                        .divider(isLandscape())
                        .build();
                goodsView = GoodsViewWithCart.newBuilder(this).build();
                createBottomView();
                viewGroupProvider.addView(shopView);
                viewGroupProvider.addView(textViewProvicer);
                viewGroupProvider.addView(goodsView);
                setHeaderViewProvider(viewGroupProvider);
                setCreateFrom(((CreateFrom) orderMemento.get("createFrom")));

                // Prices are re-synced for the restored branch.
                new DeltaUpdatesHelper().syncItemPrice(this, masterBean.getBranchId());
                // Posting defers the list restore to a later message on this thread, so it runs
                // after onCreateView has finished.
                new Handler().post(this::restoreListFromMementoImpl);

                setNew();
            } else {

                // Existing order: the audit state decides between a read-only summary and an
                // editable form. Every state, including unlisted ones, then loads its detail
                // lines.
                ViewGroupProvider viewGroupProvider = new LinerLayoutViewProvider(this);

                /*
                 * 单据详情，单据有审核，作废用
                 */
                String auditState = getOrderAudit();
                switch (auditState) {
                    // Audited: not editable, stamped as audited, and only printing is offered.
                    case "1":

                        setEditable(false);
                        /*
                         * 仓库，备注，打印按钮
                         */
                        MyProvider shopMyProvider = MyProvider.newBuilder(this)
                                .title1("仓库")
                                .name1(masterBean.getBranchName())
                                .title2(ErpVersionType.isYunFan() ? "备注" : "领用原因")
                                .name2(masterBean.getMemo())
                                .build();
                        shopMyProvider.getImageView().setImageResource(R.mipmap.yishenhe);
                        // createPrintView(true) registers a clickable print view, and the lines
                        // below build and register another with the same settings, which replaces
                        // it.
                        createPrintView(true);
                        printView = PrintView.newBuilder()
                                .buttonView(getPrintButton())
                                .appContext(this)
                                .clickable(true)
                                .build();
                        setPrintView(printView);

                        viewGroupProvider.addView(shopMyProvider);
                        break;
                    // Cancelled: not editable, stamped as cancelled; no print, save or audit views
                    // are built, so their listeners are skipped later.
                    case "9":

                        setEditable(false);
                        /*
                         * 仓库，备注
                         */
                        MyProvider cancelProvider = MyProvider.newBuilder(this)
                                .title1("仓库")
                                .name1(masterBean.getBranchName())
                                .title2(ErpVersionType.isYunFan() ? "备注" : "领用原因")
                                .name2(masterBean.getMemo())
                                .build();
                        cancelProvider.getImageView().setImageResource(R.mipmap.yizuofei);
                        viewGroupProvider.addView(cancelProvider);
                        break;
                    // Unaudited: editable like a draft, and marked as created from an unaudited
                    // order, which save reports to the presenter.
                    case "0":
                        /*
                         * 未审核单据编辑：仓库，备注，商品
                         */
                        setCreateFromNoAudit();

                        shopView = BranchView.newBuilder(this, "仓库")
                                .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                                .divider(true)
                                .build();
                        textViewProvicer = new TextViewProvicer.Builder(this,
                                ErpVersionType.isYunFan() ? "备注" : "领用原因")
                                .setText(masterBean.getMemo())
                                .divider(isLandscape())
                                .build();
                        goodsView = GoodsViewWithCart.newBuilder(this).build();
                        createBottomView();
                        viewGroupProvider.addView(shopView);
                        viewGroupProvider.addView(textViewProvicer);
                        viewGroupProvider.addView(goodsView);
                        setHeaderViewProvider(viewGroupProvider);
                        setNew();
                        new DeltaUpdatesHelper().syncItemPrice(this, masterBean.getBranchId());
                        break;
                }
                setHeaderViewProvider(viewGroupProvider);
                // Detail lines are fetched with "StockGetUseBillInfo" for the current sheet
                // number.
                getOrderDetail("StockGetUseBillInfo", getMasterBean().getSheetNo());
            }

            // Runs for every create type; it has no effect when goodsView was not built.
            initGoodsView();

        } catch (Exception e) {
            AppLog.error(e.toString());
        }
    }

    @Override
    public void onInitView() {
        // Price grant is off, and this value is copied into the shopping cart parameters.
        setPriceGrant(false);
        setOnPopupTitleClickListener(this::onSettingSelectedImpl);
        /*
         * 购物车中有商品时更改保存状态
         */
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean item) {
            }

            @Override
            public void onItemChanged(DetailBean item, int pos) {
                // Every insert, change or removal re-checks whether saving is possible.
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean item, int pos, boolean isNew) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemRemoved(DetailBean item, int pos) {
                checkWhetherSaveState();
            }
        });

        // Each listener is attached only if its view was built; read-only states leave these null.
        if (shopView != null) {
            shopView.setOnItemClickListener(this::onSelectBranchClickedImpl);
            shopView.setOnBranchChangeListener(this::onBranchSelectedImpl);
        }
        if (textViewProvicer != null) {
            textViewProvicer.setOnItemClickListener(this::showMemoDialogImpl);
        }
        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::onSearchGoodsClickedImpl);
            goodsView.setOnShoppingCartClickListener(this::onShoppingCartClickedImpl);
        }
        if (saveView != null) {
            saveView.setOnClickListener(this::onSaveClickedImpl);
        }
        if (auditView != null) {
            auditView.setOnClickListener(this::onAuditClickedImpl);
        }
        if (printView != null) {
            printView.setOnClickListener(this::onPrintClickedImpl);
        }
        setOnItemClickListener(this::onItemBreakageClickedImpl);
        setOnBackClickListener(this::handleExitRequestImpl);
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                // A branch is required to scan only for unaudited orders. With no branch, it warns
                // and returns true; otherwise it stores the branch for the search and returns
                // false. Other audit states return false without touching the search branch.
                if (Objects.equals(getOrderAudit(), "0")) {
                    if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                        setBranchIdForSearch(shopView.getBranchId());
                    } else {
                        showToastWithVibrator("请选仓库");
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                // Passes the current branch id to the search, even if it is blank.
                if (shopView != null) {
                    setBranchIdForSearch(shopView.getBranchId());
                }
            }
        });
        // Lines are merged with the delivery model's strategy from ProductFactory.
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this)
                .createDeliveryModel().getItemMergeStrategy());
        setSearchItemCall(this::onSearchItemsResultImpl);

    }

    @Override
    public OrderKind getOrderKind() {
        // YunFan and YuShang/ZhiYing builds use the requisition kind; every other build uses the
        // stock kind.
        if (ErpVersionType.isYunFan() || ErpVersionType.isYuShangOrZhiYing()) {
            return OrderKind.LINGYONGDAN;
        } else {
            return OrderKind.KUCUNDAN;
        }
    }




    @Override
    public Map<String, Integer> getPopupTitle() {
        // Single menu entry; onSettingSelectedImpl matches the same "设置" label.
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("设置", R.mipmap.ic_setting);
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 2 is read as a branch selection, whatever the request code. It
        // expects a serializable "branch" in the extras of a non-null intent.
        if (resultCode == 2) {
            BranchInfo branchInfo = (BranchInfo) data.getExtras().getSerializable("branch");
            if (null != branchInfo) {
                shopView.setBranchInfo(branchInfo);
                // A new branch means item prices are synced again for it.
                new DeltaUpdatesHelper().syncItemPrice(this, branchInfo.getBranchId());
            }
        }
    }

    @Override
    public String getTransNo() {
        // "KO" is also the SheetType sent to the branch picker and the shopping cart.
        return "KO";
    }

    /**
     * 加载购物车参数（初始化）
     */
    private void initShopCartParams() {
        // The branch is set only when chosen, but the list and price grant are always pushed.
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());
        }
        setShopCartParamShopCartBeans(getList());
        setShopCartParamPriceGrant(isPriceGrant());
    }

    private void initGoodsView() {
        // The cart button is kept only for YunFan builds.
        if (goodsView != null && !ErpVersionType.isYunFan()) {
            goodsView.setCartBtnVisible(false);
        }
    }

    @Override
    public void audit() {
        // The base audit runs first. The request carries the current operator and sheet number,
        // and the reply arrives in saveAuditOrder through CollarUsedDetailActivity$6.
        super.audit();
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        auditOrderReq.setSheetNo(getMasterBean().getSheetNo());
        mPresenter.auditOrder(auditOrderReq, new CollarUsedDetailActivity$6(this));
    }

    @Override
    public void saveAuditOrder(HttpResult model) {
        // On success, the audit state becomes "1", the same value the read-only case in
        // onCreateView checks. The request state records the audit, the order is no longer marked
        // changed, and the result code 100 is set. On failure, the server message is shown.
        if (ApiResultUtils.isSucceed100(model)) {
            setOrderAudit("1");
            apiRequestState.setAuditSucceed(true);
            setChanged(false);
            showToast("审核成功");
            setResult(100);
            setAudited();
        } else {
            showToastWithVibrator(model.getMessage());
        }
    }


    public void save(SaveListener listener) {
        try {
            super.save();
            saveListener = listener;
            // Zero-quantity lines are removed first, so an order with only such lines is rejected
            // as empty below.
            OrderHelper.deleteZeroNumGoods(getItemListManager());
            if (getList().isEmpty()) {
                showToastWithVibrator("单据没有明细，不能保存");
                return;
            } else {
                notifyDataSetChanged();
            }
            // Each line gets a 1-based flow id, so index 0 gets 1 and the third line gets 3. Each
            // line also gets the master sheet number.
            for (int i = 0; i < getList().size(); i++) {
                getList().get(i).setFlowId(FilterBean.intToString(i + 1));
                getList().get(i).setSheetNo(getMasterBean().getSheetNo());
            }
            MasterReq masterReq = new MasterReq();
            getMasterBean().setOperId(io.reactivex.exceptions.UserSession.getOperId());
            // The total is rounded to 2 decimal places before sending.
            getMasterBean().setTotalAmt(CommonUtils.roundDouble(getTotalAmt(), 2));
            // When no order person is recorded, the current operator fills it.
            if (CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
                getMasterBean().setOrderMan(io.reactivex.exceptions.UserSession.getOperId());
            }
            // The memo is read from the memo view, which exists only in editable states.
            getMasterBean().setMemo(textViewProvicer.getText());
            masterReq.setMaster(getMasterBean());
            masterReq.setDetail(getList());

            // The flag tells the presenter whether this order came from an unaudited edit. The
            // reply goes to CollarUsedDetailActivity$5.
            mPresenter.saveOrder(masterReq, CreateFrom.NoAuditNew == getCreateFrom(), new CollarUsedDetailActivity$5(this));
        } catch (Exception e) {
            // A failure while building the request is shown to the user and logged; no request is
            // sent.
            showToast(e.toString());
            AppLog.error(e.toString());
        }
    }

    /*
     * 保存单据
     */
    @Override
    public void saveOrderBack(SaveRespBean model) {
        // Success requires a response with a non-empty sheet number. The inner blank check is
        // reached only when the number is non-empty but CommonUtils counts it as blank.
        if (model != null && !TextUtils.isEmpty(model.getSheetNo())) {
            showToast(ResourceUtilsKt.getKMString(R.string.save_success));
            apiRequestState.setSaveSucceed(true);
            setChanged(false);
            if (CommonUtils.isNullOrBlank(model.getSheetNo())) {
                showToast("返回单据号空");
            } else {
                for (DetailBean detailBean : getList()) {
                    // Each line takes its server-side detail id from the response's relation list.
                    YunFanFactory.updateDetailId(model.getRelationList(), detailBean);
                }
                getMasterBean().setSheetNo(model.getSheetNo());
                // The snapshot is stored after the new sheet number is set, so it carries that
                // number.
                getOrderMementoCaretaker().store(createMemento());
            }
            setSaved();
            // The listener runs last, after setSaved. From the exit prompt, this starts the
            // delayed close.
            if (null != saveListener) saveListener.onSaveSucceed();
        } else {
            showToastWithVibrator("保存失败");
        }
    }


    @Override
    public String title() {
        return "领用单";
    }

    @Override
    public OrderMemento createMemento() {
        // The base result is ignored. One OrderMemento instance is reused, and its "masterBean"
        // and "createFrom" entries are overwritten on each call.
        super.createMemento();
        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento orderMemento) {
        super.restoreMemento(orderMemento);
        // Kept so a draft restore can read "createFrom" and "list" from it.
        this.orderMemento = orderMemento;
    }


    private void getOrderDetail(String operId, String sheetNo) {
        Observable<List<DetailBean>> observable2 = GetOrderDetailAPIHelper.newBuilder().appContext(this).port(operId).sheetNo(sheetNo).build().api2();
        // ProgressSubscriber wraps the listener for the detail request.
        LifecycleBinder.bind(observable2, CommonUtils.getAutoDisposeScope(this), observable2)
                .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<DetailBean>>() {
            @Override
            public void onNext(List<DetailBean> list) {
                if (list != null) {
                    for (DetailBean item : list) {
                        // The edit count is set from the actual quantity so both fields start
                        // equal.
                        item.setPcs(item.getActuralQty());
                    }
                    setList(list);
                    // Cart parameters are built after setList so they carry the loaded lines; a
                    // null list changes nothing.
                    initShopCartParams();
                }
            }
        }));
    }



    @Override
    public boolean loadingShopCartItems() {
        // Cart items are loaded only once a branch is chosen.
        return shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId());
    }

    private void restoreListFromMementoImpl() {
        // The "list" entry is cast without a check. When it is absent, the lines stay as they are,
        // but cart parameters are still initialised.
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        if (list != null) {
            setList(list);
            checkWhetherSaveState();
        }
        initShopCartParams();
    }

    private void onSettingSelectedImpl(View v, String name) {
        if ("设置".equals(name)) {
            Bundle bundle = new Bundle();
            // The scan setting key is passed under "ScanQuantityControl", and the settings screen
            // is opened with request code 201.
            bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
            startActivityForSetting(201, bundle, null);
        }
    }

    private void onPrintClickedImpl(View view) {
        PrinterUtils.getInstance().CollarUsedPrint(getActivity(), getMasterBean(), getList());
    }

    /**
     * Applies the dialog's values to an existing line: both quantity fields get pcs, the subtotal
     * is recomputed from actual price and quantity, and the list manager is told the line changed.
     * The price argument is not used.
     */
    private void onEditItemFromDialogImpl(DetailBean detailBean, String sizeColorId, String spec, String pcs, String memo, String price) {
        detailBean.setItemSubno(sizeColorId);
        detailBean.setUnitNo(spec);
        detailBean.setPcs(pcs);
        detailBean.setActuralQty(pcs);
        detailBean.setMemo(memo);
        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
        getItemListManager().changeItem(detailBean);
    }

    private void onItemBreakageClickedImpl(RecyclerView.Adapter adapter, View convertView, DetailBean detailBean, int position) {
        // Taps within 500 ms of the previous one are ignored, so the dialog cannot open twice.
        if (!ButtonUtils.isFastDoubleClick(500L)) {
            breakageDialog = new BreakageDialog(this, detailBean, shopView.getBranchId());
            breakageDialog.setCallBack((sizeColorId, spec, pcs, memo, price) ->
                    onEditItemFromDialogImpl(detailBean, sizeColorId, spec, pcs, memo, price));
            breakageDialog.show();
        }
    }

    /**
     * Always returns true. With unsaved changes it asks through CollarUsedDetailActivity$3;
     * otherwise it sets result 100 and closes.
     */
    private boolean handleExitRequestImpl() {
        if (isChanged()) {
            String s = getString(R.string.order_exit_notice);
            PromptDialog promptDialog = new PromptDialog(this, s).setBtn("否", "是");
            promptDialog.setCallBack(new CollarUsedDetailActivity$3(this));
            promptDialog.show();
        } else {
            setResult(100);
            finish();
        }
        return true;
    }

    /**
     * Same field updates as the edit flow, but the line is added as new.
     */
    private void onAddItemFromDialogImpl(DetailBean detailBean, String sizeColorId, String spec, String pcs, String memo, String price) {
        detailBean.setItemSubno(sizeColorId);
        detailBean.setUnitNo(spec);
        detailBean.setActuralQty(pcs);
        detailBean.setPcs(pcs);
        detailBean.setMemo(memo);
        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
        getItemListManager().addItem(detailBean);
    }

    private void onSearchItemsResultImpl(List<DetailBean> list, SearchItemFrom from) {
        if (list != null && list.size() > 0) {
            // When a detail request was made but did not succeed, results are refused so new lines
            // are not mixed into a half-loaded order.
            if (apiRequestState.getInvokeOrderDetailRequest()
                    && !apiRequestState.getLoadOrderDetailSucceed()) {
                ToastUtils.showToast(getString(R.string.getOrderDetailFail));
                return;
            }
            // Results from the shopping cart replace all current lines; other sources add to them.
            if (SearchItemFrom.ShoppingCart == from) {
                getItemListManager().removeAllItem();
            }
            // The caller's list is reversed in place before adding.
            Collections.reverse(list);
            for (DetailBean detailBean : list) {
                // With the scan quantity setting on, each manual or scanned item opens its own
                // quantity dialog and is added only from its callback. Other sources and items are
                // added at once.
                if (isScanNumSetting(detailBean)
                        && (SearchItemFrom.Manual == from || SearchItemFrom.Scanner == from)) {
                    breakageDialog = new BreakageDialog(CollarUsedDetailActivity.this, detailBean, shopView.getBranchId());
                    breakageDialog.setCallBack((sizeColorId, spec, pcs, memo, price) ->
                            onAddItemFromDialogImpl(detailBean, sizeColorId, spec, pcs, memo, price));
                    breakageDialog.show();
                } else {
                    getItemListManager().addItem(detailBean);
                }
            }
        }
    }

    private void onSelectBranchClickedImpl(View view) {
        // The branch can be picked only while the order has no lines.
        if (getList().isEmpty()) {
            // 进入选择仓库页面
            Intent intent = new Intent(this, BranchActivity.class);
            intent.putExtra("TITLE", "选择仓库");
            intent.putExtra("SheetType", "KO");
            intent.putExtra("ColumnType", "BranchId");
            // Request code 1; onActivityResult handles the reply by result code 2.
            startActivityForResult(intent, 1);
        } else {
            showToastWithVibrator("不能修改");
        }
    }

    private void onBranchSelectedImpl(BranchInfo branchInfo) {
        if (branchInfo != null) {
            // The master record, a fresh memento snapshot and the cart branch are all updated
            // together.
            getMasterBean().setBranchId(branchInfo.getBranchId());
            getMasterBean().setBranchName(branchInfo.getBranchName());
            getOrderMementoCaretaker().store(createMemento());
            setShopCartParamBranch(shopView.getBranchId());
        }
    }

    private void onMemoChangedImpl(String text) {
        // Updates the view, marks the content changed, copies the text into the master record and
        // snapshots it.
        textViewProvicer.setText(text);
        setContentChanged();
        getMasterBean().setMemo(text);
        getOrderMementoCaretaker().store(createMemento());
    }

    private void showMemoDialogImpl(View v) {
        textMemoDialog = new TextMemoDialog(this, ErpVersionType.isYunFan() ?
                "备注" : "领用原因", textViewProvicer.getText());
        textMemoDialog.setCallBack(this::onMemoChangedImpl);
        textMemoDialog.show();
    }

    private void onSearchGoodsClickedImpl(View view) {
        // Searching goods requires a chosen branch.
        if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            startActivityForSearchGoods();
        } else {
            showToastWithVibrator("请选仓库");
        }
    }

    private void onShoppingCartClickedImpl(View view) {
        if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            // The cart gets sheet type "KO", the branch, the price grant and the current lines.
            Bundle bundle = new Bundle();
            ShopCartParam shopCartParam = new ShopCartParam();
            shopCartParam.setSheetType("KO");
            shopCartParam.setBranch(shopView != null ? shopView.getBranchId() : "");
            shopCartParam.setPriceGrant(isPriceGrant());
            shopCartParam.setShopCartBeans(getList());
            bundle.putSerializable("param", shopCartParam);
            startActivityForShoppingCart(bundle);
        } else {
            showToastWithVibrator("请选仓库");
        }
    }

    private void onSaveClickedImpl(View view) {
        // A null listener means nothing extra happens after a successful save.
        save(null);
    }

    /**
     * Sends the audit request for the current sheet number.
     */
    private void onAuditClickedImpl(View view) {
        audit();
    }
}
