/*
 * Runs the screen for creating, editing, auditing and sharing a procurement plan order ("采购计划").
 * onCreateView builds the header and action views according to how the order was opened: manual,
 * draft, or an existing order that is unaudited ("0") or audited ("1"). For existing orders it
 * also loads the detail rows from the server. onInitView then wires clicks, the item-add
 * interceptor and the search callback. New rows go through addItemsFromSearch, preGetPrice and
 * addItem; edits go through the item dialog and applyEditedBean. save and audit hand requests to
 * the presenter, and their results come back through saveOrderBack and saveAuditOrder. The order
 * memento is re-stored after the warehouse, remark or a save changes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import calc.DetailBeanCalc;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.Provider;
import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadSpecPrice;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.ProcurementPlanDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.OrderHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementPlanDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.ui.viewprovider.TranslateOrderView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import logging.AppLog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.ScopeProvider;

/**
 * Detail screen for one procurement plan, with DetailBean rows and a
 * ProcurementPlanDetailPresenter. The nullable view fields are set only in the onCreateView
 * branches that build them. The audited branch leaves the warehouse, goods, save and audit views
 * null.
 */
public class ProcurementPlanDetailActivity extends Hilt_ProcurementPlanDetailActivity<DetailBean, ProcurementPlanDetailPresenter> implements ProcurementPlanDetailContract.View {
    @Nullable
    private BranchView shopView;
    @Nullable
    private GoodsViewWithCart goodsView;
    @Nullable
    private ShareView shareView;
    @Nullable
    private SaveView saveView;
    @Nullable
    private AuditView auditView;
    @Nullable
    private TranslateOrderView translateOrder;
    /**
     * Starts true and is replaced in firstLoadData by the operator grant check. The same value is
     * fed to setPriceGrant, the shopping-cart parameters and every ProcurementPlanDialog.
     */
    private boolean operGrant = true;
    /**
     * Set by save(listener) and called by saveOrderBack only after a successful save. It is null
     * for saves started from the save button.
     */
    private SaveListener saveListener;
    /**
     * Filled by restoreMemento and reused by createMemento. The DRAFT branch of onCreateView and
     * restoreList read "createFrom" and "list" from it, so a draft needs it restored before the
     * view is created.
     */
    private OrderMemento orderMemento;
    /**
     * Holds only the most recently opened item dialog. Each add or edit replaces it.
     */
    private ProcurementPlanDialog procurementPlanDialog;

    @Override
    public String title() {
        return "采购计划";
    }

    /**
     * Wires the views built in onCreateView. translateOrder is dereferenced without a check, so
     * every creation path must have built it. The other views are checked for null because the
     * audited path never builds them.
     */
    @Override
    public void onInitView() {
        firstLoadData();
        setOnPopupTitleClickListener(this::onPopupItemBody);
        translateOrder.setOnClickListener(this::requestTranslate);

        // The interceptor refuses any row whose lifecycle flag maps to ZT, YTT or TT, and shows a
        // toast naming the item.
        registerItemAddInterceptor(this::isLifeCycleBlocked);

        // Every insert, change or removal re-runs checkWhetherSaveState, so the save state follows
        // the current warehouse and list contents.
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean detailBean) {

            }

            @Override
            public void onItemChanged(DetailBean detailBean, int position) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean detailBean, int position, boolean b) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemRemoved(DetailBean detailBean, int position) {
                checkWhetherSaveState();
            }
        });
        if (shopView != null) {
            shopView.setOnItemClickListener(this::openBranchPicker);
            shopView.setOnBranchChangeListener(this::applyBranchChange);
        }
        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::searchGoods);
            goodsView.setOnShoppingCartClickListener(this::openShoppingCart);
        }
        if (shareView != null) {
            shareView.setOnClickListener(this::shareOrder);
        }
        if (saveView != null) {
            saveView.setOnClickListener(this::doSave);
        }
        if (auditView != null) {
            auditView.setOnClickListener(this::doAudit);
        }
        setOnItemClickListener(this::onItemClickBody);
        setOnBackClickListener(this::handleExit);
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                // Scanning an unaudited order with no warehouse only warns and returns true.
                // Otherwise the chosen warehouse is handed to the search lookup before the scan
                // result is used, and the method returns false.
                if (Objects.equals(getOrderAudit(), "0")) {
                    //未审核
                    if (shopView == null || CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                        showToastWithVibrator("请选仓库");
                        return true;
                    }
                    setBranchIdForSearch(shopView.getBranchId());
                }
                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                if (shopView != null) {
                    setBranchIdForSearch(shopView.getBranchId());
                }
            }
        });
        // Quantity totals are built from each row's pcs through pcsToQty, not from actural
        // quantity.
        setTotalPcsGet(ProcurementPlanDetailActivity::pcsToQty);
        // Merging of duplicate rows follows the procurement model's strategy from ProductFactory.
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).createProcurementModel().getProcuremenItemMergeStrategy());
        // Items picked in search, scan or the shopping cart arrive in addItemsFromSearch together
        // with their source.
        setSearchItemCall(this::addItemsFromSearch);

    }

    /**
     * The translate button is placed in the slot the base screen keeps for its print view.
     */
    private void setTranslateOrderButton(Provider<IButton> translateOrder) {
        setPrintView(translateOrder);
    }


    /**
     * Builds the header for one of three cases. MANUAL creates an empty order. DRAFT prefills the
     * warehouse from the bean and restores rows from the memento. Any other type reads the audit
     * flag and then fetches the detail rows by sheet number. Exceptions are logged and swallowed,
     * so a failure can leave the screen partly built.
     */
    @Override
    public void onCreateView(CreateType createType, MasterBean bean) {
        try {
            setOrderEditView(new OrderEditView(this));
            if (createType == CreateType.MANUAL) {
                //手工新单
                setCreateFromManual();
                ViewGroupProvider linearViewProvider = new LinerLayoutViewProvider(this);
                shopView = BranchView.newBuilder(this, "仓库")
                        .divider(isLandscape())
                        .build();
                goodsView = GoodsViewWithCart.newBuilder(this).build();
                shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
                saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
                auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
                translateOrder = TranslateOrderView.newBuilder().appContext(this).build();
                setShareView(shareView);
                setTranslateOrderButton(translateOrder);
                setAuditView(auditView);
                setSaveView(saveView);

                linearViewProvider.addView(shopView);
                linearViewProvider.addView(goodsView);
                setHeaderViewProvider(linearViewProvider);
                setNew();
            } else if (createType == CreateType.DRAFT) {
                //草稿新单
                ViewGroupProvider linearViewProvider = new LinerLayoutViewProvider(this);
                shopView = BranchView.newBuilder(this, "仓库")
                        .branchInfo(new BranchInfo(bean.getBranchId(), bean.getBranchName()))
                        .divider(isLandscape())
                        .build();
                goodsView = GoodsViewWithCart.newBuilder(this).build();
                shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
                saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
                auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
                translateOrder = TranslateOrderView.newBuilder().appContext(this).build();
                setShareView(shareView);
                setTranslateOrderButton(translateOrder);
                setAuditView(auditView);
                setSaveView(saveView);

                linearViewProvider.addView(shopView);
                linearViewProvider.addView(goodsView);

                setHeaderViewProvider(linearViewProvider);

                setCreateFrom((CreateFrom) orderMemento.get("createFrom"));

                // restoreList is posted to the main looper, so it runs after this method returns.
                // initShopCartParams below therefore runs before the restored rows are in the
                // list.
                new Handler().post(this::restoreList);
                setNew();

                initShopCartParams();
            } else {
                ViewGroupProvider linearViewProvider = new LinerLayoutViewProvider(this);
                switch (getOrderAudit()) {
                    // An unaudited existing order stays editable. The branch id from the server is
                    // trimmed before use, and the item data for that warehouse is synced at once.
                    case "0":
                        setCreateFromNoAudit();
                        shopView = BranchView.newBuilder(this, "仓库").
                                branchInfo(new BranchInfo(bean.getBranchId().trim(), bean.getBranchName())).
                                divider(isLandscape()).
                                build();


                        goodsView = GoodsViewWithCart.newBuilder(this).build();
                        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
                        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
                        auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
                        translateOrder = TranslateOrderView.newBuilder().appContext(this).build();
                        setShareView(shareView);
                        setTranslateOrderButton(translateOrder);
                        setAuditView(auditView);
                        setSaveView(saveView);

                        linearViewProvider.addView(shopView);
                        linearViewProvider.addView(goodsView);

                        downItemSup(bean.getBranchId());

                        setNew();
                        break;
                    // An audited order is read-only. The header shows only the sheet number and
                    // the warehouse. The stamp image is chosen by a transfer flag of "0" versus
                    // anything else, and translation is disabled when that flag is "1". Only the
                    // share and translate views are built here.
                    case "1":
                        setEditable(false);
                        MyProvider provider = MyProvider.newBuilder(this)
                                .title1("单号")
                                .name1(bean.getSheetNo())
                                .title2("仓库")
                                .name2(bean.getBranchName())
                                .build();
                        if ("0".equals(getTransferFlag())) {
                            provider.getImageView().setImageResource(R.mipmap.yishenhe);
                        } else {
                            provider.getImageView().setImageResource(R.mipmap.yizhuandan);
                        }
                        linearViewProvider.addView(provider);
                        hideMoreMenu();
                        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).clickable(true).build();
                        setShareView(shareView);
                        translateOrder = TranslateOrderView.newBuilder().appContext(this).build();
                        setTranslateOrderButton(translateOrder);
                        if ("1".equals(getTransferFlag())) {
                            translateOrder.setCanNotClick();
                        }
                        break;
                    // Any other audit value adds nothing to the header, but the detail fetch below
                    // still runs.
                    default:
                        break;
                }
                setHeaderViewProvider(linearViewProvider);

                // Details are fetched from the "GetPurchaseOrderPlanInfo" port by sheet number.
                // The subscription is bound to this activity's AutoDispose scope and delivers the
                // rows to getOrderDetai.
                GetOrderDetailAPIHelper apiHelper = GetOrderDetailAPIHelper.newBuilder().appContext(this).port("GetPurchaseOrderPlanInfo").sheetNo(bean.getSheetNo()).build();
                Observable<List<DetailBean>> observable2 = apiHelper.api2();
                ScopeProvider scope = CommonUtils.getAutoDisposeScope(this);
                observable2.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                        .subscribe(new ProgressSubscriber<List<DetailBean>>(this, new AbstractOnNextListener<List<DetailBean>>() {
                            @Override
                            public void onNext(List<DetailBean> beans) {
                                getOrderDetai(beans);
                            }

                        }));
            }

            // With ErpVersionType.isYunFan() the translate button is hidden, whichever branch
            // built it.
            if (ErpVersionType.isYunFan()) {
                if (translateOrder != null) {
                    translateOrder.getProvideContent().setVisibility(View.GONE);
                }
            }

        } catch (Exception o) {
            AppLog.error(o.toString());
        }
    }

    /**
     * Normalises each server row before it is shown. The item id is trimmed, with null becoming
     * empty. psSpec is 1 for multiple-package units, otherwise the value of cgSpec via getQty2.
     * DetailBeanCalc.applyQty is then re-applied with the row's actural quantity. A null list is
     * ignored and leaves the screen empty.
     */
    @Override
    public void getOrderDetai(List<DetailBean> beans) {
        if (beans != null) {
            for (DetailBean b : beans
                    ) {
                b.setItemId(CommonUtils.trimNullToEmpty(b.getItemId()));
                if (DetailBeanHelper.isMultiplePackage(b.getUnitFactor())) {
                    b.setPsSpec(1);
                } else {
                    b.setPsSpec(PriceNumberHelper.getQty2(b.getCgSpec()));
                }
                DetailBeanCalc.applyQty(b, b.getActuralQty());
            }
            setList(beans);
            initShopCartParams();
        }
    }

    /**
     * Seeds the shopping-cart parameters from the screen's current state. The warehouse is skipped
     * when shopView is null, and the supplier filter is always "%", the same as in
     * openShoppingCart and onActivityResult.
     */
    private void initShopCartParams() {
        setShopCartParamSheetType(getTransNo());
        if (shopView != null) {
            setShopCartParamBranch(shopView.getBranchId());
        }
        setPriceGrant(operGrant);
        setShopCartParamSup("%");
        setShopCartParamShopCartBeans(this.getList());
    }

    @Override
    public String getTransNo() {
        return "CA";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.CAIGOUJIHUA;
    }

    /**
     * Cart items are loaded only once a non-blank warehouse is chosen.
     */
    @Override
    public boolean loadingShopCartItems() {
        return shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 carries the picked BranchInfo under the "branch" extra. It updates
        // the warehouse view and resets the cart branch, price grant and supplier filter.
        if (resultCode == 2) {
            BranchInfo branchInfo = (BranchInfo) data.getExtras().getSerializable("branch");
            if (branchInfo != null) {
                shopView.setBranchInfo(branchInfo);
                setPriceGrant(operGrant);
                setShopCartParamBranch(branchInfo.getBranchId());
                setShopCartParamSup("%");
            }
        }
    }

    /**
     * Cart results are added in one batch as they are. Any other source is added row by row.
     * psSpec is 1 for multiple-package units, otherwise cgSpec parsed as a double. With the
     * scan-quantity setting on, a dialog opens for each row and only adds it through addBean when
     * confirmed. Otherwise pcs comes from divQty of actural quantity by psSpec, e.g. 24 and 12,
     * and the row is added directly.
     */
    private void addItem(List<DetailBean> dBeans, SearchItemFrom searchItemFrom) {
        if (SearchItemFrom.ShoppingCart == searchItemFrom) {
            getItemListManager().addItemList(dBeans);
        } else {
            for (DetailBean dBean : dBeans) {
                if (DetailBeanHelper.isMultiplePackage(dBean.getUnitFactor())) {
                    dBean.setPsSpec(1);
                } else {
                    dBean.setPsSpec(CommonUtils.parseDoubleSafe(dBean.getCgSpec()));
                }

                if (isScanNumSetting(dBean)) {
                    procurementPlanDialog = new ProcurementPlanDialog(this, dBean, operGrant, shopView.getBranchId(), true);
                    procurementPlanDialog.setCallBack(this::addBean);
                    procurementPlanDialog.show();
                } else {
                    dBean.setPcs(PriceNumberHelper.divQty(dBean.getActuralQty(), dBean.getPsSpec()));
                    getItemListManager().addItem(dBean);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Item listeners are removed so the list manager no longer calls back into this finished
        // activity.
        getItemListManager().removeAllOnAddChangListener();
    }

    /**
     * "备注" (remark) is always offered. "设置" (setting) is offered only while the order audit flag
     * is "0".
     */
    @Override
    public Map<String, Integer> getPopupTitle() {
        Map<String, Integer> titles = new ArrayMap<>();
        titles.put("备注", R.mipmap.ic_remark);
        if ("0".equals(getOrderAudit())) {
            titles.put("设置", R.mipmap.ic_setting);
        }
        return titles;
    }

    /**
     * A result accepted by isSucceed100 marks the order audited ("1"), clears the changed flag and
     * sets result code 100 for the caller. Any other result shows its server message with a
     * vibration.
     */
    @Override
    public void saveAuditOrder(HttpResult result) {
        if (ApiResultUtils.isSucceed100(result)) {
            setOrderAudit("1");
            apiRequestState.setAuditSucceed(true);
            setChanged(false);
            showToast("审核成功");
            setResult(100);
            setAudited();
        } else {
            showToastWithVibrator(result.getMessage());
        }
    }

    /**
     * On success the translate button is disabled so the same order cannot be submitted twice, and
     * result code 100 is set.
     */
    @Override
    public void translateOrderBack(HttpResult result) {
        if (ApiResultUtils.isSucceed100(result)) {
            translateOrder.setCanNotClick();
            showToast("订单提交成功");
            setResult(100);
        } else {
            showToastWithVibrator(result.getMessage());
        }
    }

    @Override
    public void firstLoadData() {
        // Grant 3 is read from GrantUtils and becomes both operGrant and the screen's price grant.
        operGrant = GrantUtils.getInstance().checkOperGrant(3);
        setPriceGrant(operGrant);
    }

    /**
     * Copies the chosen warehouse into the master bean, or blanks both id and name for null, and
     * then stores a fresh memento.
     */
    private void shopChanged(BranchInfo branchInfo) {
        if (branchInfo != null) {
            getMasterBean().setBranchId(branchInfo.getBranchId());
            getMasterBean().setBranchName(branchInfo.getBranchName());
        } else {
            getMasterBean().setBranchId("");
            getMasterBean().setBranchName("");
        }

        //在选择仓库后备份
        getOrderMementoCaretaker().store(createMemento());
    }

    /**
     * The base audit runs first. The request carries the current operator and the sheet number. On
     * error, CheckErrorMsgHelper may report a row position, which is scrolled to, selected and
     * redrawn. On success, saveAuditOrder applies the result and earlier row error marks are
     * cleared.
     */
    @Override
    public void audit() {
        super.audit();
        AuditOrderReq cn = new AuditOrderReq();
        cn.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        cn.setSheetNo(getMasterBean().getSheetNo());
        mPresenter.auditOrder(cn, new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e, position -> {
                    scrollToPosition(position);
                    setSelected(position);
                    getAdapter().notifyItemChanged(position);
                });
            }

            @Override
            public void onNext(HttpResult httpResult) {
                saveAuditOrder(httpResult);
                CheckErrorMsgHelper.get().clearError(getList());
                getAdapter().notifyDataSetChanged();
            }
        });

    }

    /**
     * The base result is ignored. One OrderMemento instance is kept and overwritten with the
     * current master bean and creation source on each call.
     */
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
    public void restoreMemento(OrderMemento orderMemento) {
        super.restoreMemento(orderMemento);
        // The memento is kept so the DRAFT branch and restoreList can read from it later.
        this.orderMemento = orderMemento;
    }

    private void doSave(View v) {
        // A button save passes no listener, so nothing runs after the save beyond saveOrderBack
        // itself.
        save(null);
    }

    private void doAudit(View v) {
        audit();
    }

    /**
     * Sends the same operator and sheet-number request as audit. The result arrives in
     * translateOrderBack.
     */
    private void requestTranslate(View view) {
        AuditOrderReq cn = new AuditOrderReq();
        cn.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        cn.setSheetNo(getMasterBean().getSheetNo());
        mPresenter.translateOrder(cn);
    }

    private void onPopupItemBody(View v, String s) {
        switch (s) {
            case "备注":
                // The remark editor returns its text to applyRemark.
                startActivityForRemark(getRemark(), this::applyRemark);
                break;
            case "设置":
                Bundle bundle = new Bundle();
                // The settings screen opens with request code 201 and is told to edit the
                // KEY_SCAN_SETTING value that addItem checks.
                bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
                startActivityForSetting(201, bundle, null);
                break;
            default:
        }
    }

    /**
     * A remark edit marks the content changed and re-stores the memento, so the edit survives like
     * a warehouse change.
     */
    private void applyRemark(String newRemark) {
        setRemark(newRemark);
        setContentChanged();
        getOrderMementoCaretaker().store(createMemento());
    }

    private void openBranchPicker(View branch) {
        // The warehouse can be changed only while the list is empty, so existing rows can never
        // belong to another warehouse. The picker uses request code 1 and answers through
        // onActivityResult.
        if (getList().isEmpty()) {
            Intent intent = new Intent(this, BranchActivity.class);
            intent.putExtra("TITLE", "选择仓库");
            intent.putExtra("SheetType", "CA");
            intent.putExtra("ColumnType", "BranchId");
            startActivityForResult(intent, 1);
        } else {
            showToastWithVibrator("不能修改");
        }
    }

    /**
     * A null branch is ignored. Otherwise the master bean and memento are updated, and that
     * warehouse's item data is synced.
     */
    private void applyBranchChange(BranchInfo branchInfo) {
        if (branchInfo != null) {
            shopChanged(branchInfo);
            downItemSup(branchInfo.getBranchId());
        }
    }

    /**
     * 打开搜索界面
     */
    private void searchGoods(View search) {
        // Searching is refused until a non-blank warehouse is chosen.
        if (shopView == null || CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选仓库");
            return;
        }
        startActivityForSearchGoods();
    }

    private void openShoppingCart(View shoppingCart) {
        if (shopView == null || CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选仓库");
            return;
        }
        // The cart receives the same sheet type "CA", warehouse, "%" supplier, current rows and
        // price grant that initShopCartParams sets.
        Bundle bundle = new Bundle();
        ShopCartParam param = new ShopCartParam();
        param.setSheetType("CA");
        param.setBranch(shopView.getBranchId());
        param.setSupNo("%");
        param.setShopCartBeans(getList());
        param.setPriceGrant(operGrant);
        bundle.putSerializable("param", param);
        startActivityForShoppingCart(bundle);
    }

    private void shareOrder(View view) {
        // Shares by order kind and sheet number, with the price grant passed as the first argument
        // to makePriceGrant.
        ShareHelper.newBuilder(getOrderKind()).build().share(getActivity(), getSheetNo(), ShareHelper.makePriceGrant(isPriceGrant(), 0));
    }

    private void checkWhetherSaveState() {
        // The screen counts as having goods only when both a non-blank warehouse and at least one
        // row exist. Anything else, including a null shopView, means no goods.
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId()) && getList() != null && !getList().isEmpty()) {
            setHasGoods();
        } else {
            setHasNotGoods();
        }
    }

    private void restoreList() {
        // The draft rows are stored under "list". A missing entry leaves the list as it is.
        List<DetailBean> detailBeans = (List<DetailBean>) orderMemento.get("list");
        if (detailBeans != null) {
            setList(detailBeans);
            checkWhetherSaveState();
        }
    }

    private void addBean(DetailBean dBean) {
        // Callback for the scan dialog. It adds the confirmed row through the list manager, so the
        // merge strategy and add listeners still apply.
        getItemListManager().addItem(dBean);
    }

    private void downItemSup(String branchId) {
        // Both paths sync item data for the warehouse. Only the non-YunFan path passes a
        // DownloadSpecPrice.
        if (!ErpVersionType.isYunFan()) {
            new DeltaUpdatesHelper().syncItemRelation(this, branchId, new DownloadSpecPrice());
        } else {
            new DeltaUpdatesHelper().syncItemRelation(this, branchId);
        }
    }

    private boolean isLifeCycleBlocked(DetailBean detailBean) {
        // Example: a row whose lifecycle flag maps to ZT returns true and shows "【name】状态为:" plus
        // the LifeCycle text. Every other state returns false and lets the add go ahead.
        boolean flag = (LifeCycle.create(detailBean.getLifecycleFlag()) == LifeCycle.ZT
                || LifeCycle.create(detailBean.getLifecycleFlag()) == LifeCycle.YTT
                || LifeCycle.create(detailBean.getLifecycleFlag()) == LifeCycle.TT);
        if (flag) {
            showToastWithVibrator("【" + detailBean.getItemName() + "】状态为:" + LifeCycle.create(detailBean.getLifecycleFlag()).toString());
        }
        return flag;
    }

    private static double pcsToQty(DetailBean detailBean) {
        // The pcs value is converted through getQty2 to give the row's share of the quantity
        // total.
        return PriceNumberHelper.getQty2(detailBean.getPcs());
    }

    private void onItemClickBody(RecyclerView.Adapter adapter,
                                 View view,
                                 DetailBean dBean,
                                 int position) {
        // Taps within 500 ms of the last are ignored, so a double tap cannot open two dialogs.
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }


        //改变操作
        if (CreateFrom.NoAuditNew == getCreateFrom()) {
            //新建
            dBean.setFreshFlag(ItemHelper.getFreshFlag(dBean.getItemId()));
        }
        // The dialog edits the row. Its callback writes the result back into the same instance at
        // the tapped position.
        procurementPlanDialog = new ProcurementPlanDialog(this, dBean, operGrant, shopView.getBranchId(), true);
        procurementPlanDialog.setCallBack(newBean -> applyEditedBean(dBean, position, newBean));
        procurementPlanDialog.show();
    }

    /**
     * Copies the edited fields into the row already in the list instead of replacing it, so its
     * position and identity are kept. subAmt is recomputed with amt from the new quantity and
     * price, e.g. 10 and 2.5. The memento is updated before the adapter is told that the position
     * changed.
     */
    private void applyEditedBean(DetailBean oldBean, int position, DetailBean newBean) {
        oldBean.setItemName(newBean.getItemName());
        oldBean.setItemSubno(newBean.getItemSubno());
        oldBean.setUnitNo(newBean.getUnitNo());
        oldBean.setUnitFactor(newBean.getUnitFactor());
        oldBean.setSalesPrice(newBean.getSalesPrice());
        oldBean.setRetailPrice(newBean.getRetailPrice());
        oldBean.setOriginalPrice(newBean.getOriginalPrice());
        oldBean.setActuralQty(newBean.getActuralQty());
        oldBean.setActuralPrice(newBean.getActuralPrice());
        oldBean.setSubAmt(PriceNumberHelper.amt(newBean.getActuralQty(), newBean.getActuralPrice()));
        oldBean.setMemo(newBean.getMemo());
        oldBean.setDiscount(newBean.getDiscount());
        oldBean.setPcs(newBean.getPcs());
        oldBean.setPsSpec(newBean.getPsSpec());
        oldBean.setSupName(newBean.getSupName());
        oldBean.setSupNo(newBean.getSupNo());

        getOrderMementoCaretaker().update(oldBean);
        getItemListManager().changeItem(position);
    }

    private void addItemsFromSearch(List<DetailBean> itemBeans, SearchItemFrom searchItemFrom) {
        // Empty or null batches are ignored.
        if (itemBeans == null || itemBeans.isEmpty()) {
            return;
        }
        // If a detail fetch was made and failed, adding is refused so new rows cannot be mixed
        // into an order whose rows never loaded.
        if (apiRequestState.getInvokeOrderDetailRequest()) {
            if (!apiRequestState.getLoadOrderDetailSucceed()) {
                ToastUtils.showToast(getString(R.string.getOrderDetailFail));
                return;
            }
        }

        // A cart result replaces the whole list, because the cart was opened with the current
        // rows.
        if (SearchItemFrom.ShoppingCart == searchItemFrom) {
            getItemListManager().clear();
        } else if (SearchItemFrom.Scanner == searchItemFrom || SearchItemFrom.Manual == searchItemFrom) {
            // Every incoming item is checked against the franchise rule. One rejected
            // item drops the whole batch.
            if (shopView != null) {
                // This check runs only for scanner and manual entries, and only when a warehouse
                // view exists.
                for (DetailBean itemBean : itemBeans) {
                    if (!DetailBeanHelper.isAllowFranchiseProcurement(shopView.getBranchId(), itemBean)) {
                        showToast("加盟店/加盟商只能录入自采商品");
                        return;
                    }
                }
            }
        }
        // The caller's list is reversed in place, so the items are added in the opposite order to
        // how they arrived.
        Collections.reverse(itemBeans);
        preGetPrice(itemBeans, searchItemFrom);
    }

    /**
     * Fills in purchase and retail prices before adding. With YunFan, prices come from the
     * presenter for the warehouse. Each response is matched to the first row with the same item id
     * and subno, and rows without both ids or without a match keep their prices. Otherwise only
     * manual and scanner rows are priced locally from the procurement model by item, subno, unit,
     * warehouse and supplier. Cart rows keep their prices.
     */
    private void preGetPrice(final List<DetailBean> itemBeans, final SearchItemFrom searchItemFrom) {
        if (ErpVersionType.isYunFan()) {
            mPresenter.getYunfanPrice(itemBeans, shopView.getBranchId(), searchItemFrom, new AbstractOnNextListener<List<PurchasePriceResp>>() {
                @Override
                public void onNext(List<PurchasePriceResp> beans) {
                    for (PurchasePriceResp bean : beans) {
                        for (DetailBean detailBean : itemBeans) {
                            if (CommonUtils.isNotBlank(detailBean.getItemId()) && CommonUtils.isNotBlank(detailBean.getItemSubno())) {
                                if (detailBean.getItemId().equals(bean.getItemId()) && detailBean.getItemSubno().equals(bean.getItemSubno())) {
                                    detailBean.setActuralPrice(bean.getPurchasePrice());
                                    detailBean.setRetailPrice(bean.getRetailPrice());
                                    // Re-applies the price through DetailBeanCalc after it is set,
                                    // so dependent values follow the new price.
                                    DetailBeanCalc.applyPrice(detailBean, detailBean.getActuralPrice());
                                    break;
                                }
                            }
                        }
                    }
                    addItem(itemBeans, searchItemFrom);
                }
            });
        } else {
            if (SearchItemFrom.Manual == searchItemFrom || SearchItemFrom.Scanner == searchItemFrom) {
                for (DetailBean itemBean : itemBeans) {
                    Price price = ProductFactory.instance(this).createProcurementModel().getPrice(itemBean.getItemId(), itemBean.getItemSubno(), itemBean.getUnitNo(), shopView.getBranchId(), itemBean.getSupNo());
                    itemBean.setActuralPrice(price.getPurchasePrice());
                    itemBean.setRetailPrice(price.getRetailPrice());
                    DetailBeanCalc.applyPrice(itemBean, itemBean.getActuralPrice());
                }
            }

            addItem(itemBeans, searchItemFrom);
        }

    }

    /**
     * Unchanged orders close at once with result 100. Changed orders ask first. "否" closes without
     * saving. "是" saves and closes only when saveOrderBack reports success, so a failed save
     * leaves the screen open. The method always returns true.
     */
    private boolean handleExit() {
        if (isChanged()) {
            PromptDialog promptDialog = new PromptDialog(this, getString(R.string.order_exit_notice)).setBtn("否", "是");
            promptDialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    finish();
                }

                @Override
                public void btnOk() {
                    // After a successful save, closing is delayed by 500 ms on the main thread, so
                    // the save toast shows before finish.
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
            setResult(100);
            finish();
        }
        return true;
    }

    /**
     * Runs the base save, stores the listener and prunes rows with deleteZeroNumGoods. An order
     * with no rows left is refused. Rows are renumbered from 1 with the current sheet number, e.g.
     * three rows get flow ids for 1, 2 and 3. The master takes the current operator and a total
     * rounded to 2 decimals. The presenter is told the order is new only when created as
     * NoAuditNew.
     */
    public void save(SaveListener saveListener) {
        try {
            save();
            this.saveListener = saveListener;
            OrderHelper.deleteZeroNumGoods(getItemListManager());
            if (getList().isEmpty()) {
                showToastWithVibrator("单据没有明细，不能保存");
                return;
            }

            //更新
            notifyDataSetChanged();

            for (int i = 0; i < getList().size(); i++) {
                getList().get(i).setFlowId(FilterBean.intToString(i + 1));
                getList().get(i).setSheetNo(getMasterBean().getSheetNo());
            }

            MasterReq masterReq = new MasterReq();
            getMasterBean().setOperId(io.reactivex.exceptions.UserSession.getOperId());
            getMasterBean().setTotalAmt(CommonUtils.roundDouble(getTotalAmt(), 2));
            // An existing order man is kept. A blank one defaults to the current operator.
            if (CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
                getMasterBean().setOrderMan(io.reactivex.exceptions.UserSession.getOperId());
            }
            masterReq.setMaster(getMasterBean());
            masterReq.setDetail(getList());
            mPresenter.saveOrder(masterReq, CreateFrom.NoAuditNew == getCreateFrom(), new AbstractOnNextListener<SaveRespBean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e, position -> {
                        scrollToPosition(position);
                        setSelected(position);
                        getAdapter().notifyItemChanged(position);
                    });
                }

                @Override
                public void onNext(SaveRespBean saveRespBean) {
                    saveOrderBack(saveRespBean);
                    CheckErrorMsgHelper.get().clearError(getList());
                    getAdapter().notifyDataSetChanged();
                }
            });
        } catch (Exception o) {
            // Any exception while building the request is shown and logged, and no request is
            // sent.
            showToast(o.toString());
            AppLog.error(o.toString());
        }
    }

    @Override
    public void saveOrderBack(SaveRespBean sb) {
        // A save counts as successful only when the response has a non-empty sheet number. Only
        // then are the state, toast and listener applied.
        if (sb != null && !TextUtils.isEmpty(sb.getSheetNo())) {
            showToast(ResourceUtilsKt.getKMString(R.string.save_success));
            apiRequestState.setSaveSucceed(true);
            setChanged(false);
            // Only a non-blank sheet number is copied into the rows, the master bean and a new
            // memento. A blank one produces a warning.
            if (CommonUtils.isNullOrBlank(sb.getSheetNo())) {
                showToast("返回单据号空");
            } else {
                for (DetailBean detailBean : getList()) {
                    detailBean.setSheetNo(sb.getSheetNo());
                    // YunFanFactory.updateDetailId is given the response's relation list for each
                    // row.
                    YunFanFactory.updateDetailId(sb.getRelationList(), detailBean);
                }

                getMasterBean().setSheetNo(sb.getSheetNo());

                getOrderMementoCaretaker().store(createMemento());
            }
            setSaved();

            if (saveListener != null) {
                saveListener.onSaveSucceed();
            }
        } else {
            showToastWithVibrator("保存失败");
        }

    }

}
