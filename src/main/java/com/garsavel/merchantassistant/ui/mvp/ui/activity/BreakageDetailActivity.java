/*
 * Runs the editing screen for a stock-loss order on top of a shared order-detail base activity.
 * onCreateView builds the header providers (warehouse picker, reason or memo field, goods list)
 * and the bottom buttons according to how the order was opened: manual new, restored draft, or
 * existing order whose audit flag picks an editable or a read-only layout. onInitView attaches
 * click handlers only to the providers that were built, and item-list changes feed
 * checkWhetherSaveState. Saving renumbers the lines and sends a MasterReq through the presenter;
 * audit then uses the sheet number that saveOrderBack stores on the master bean. Warehouse, reason
 * and memo edits are written to the master bean and snapshotted into an OrderMemento, which the
 * draft path later reads back.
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
import logging.AppLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.ScopeProvider;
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
import com.garsavel.merchantassistant.net.response.BreakageReasonInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.BreakageDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.TextMemoDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.OrderHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.BreakageDetailPresenter;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBreakageReasonActivity;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.TextViewProvicer;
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

import dagger.hilt.android.AndroidEntryPoint;

/**
 * @描述：报损单
 */
@AndroidEntryPoint
public class BreakageDetailActivity extends Hilt_BreakageDetailActivity<DetailBean, BreakageDetailPresenter>
        implements BreakageDetailContract.View {

    /**
     * Warehouse picker whose branch id gates search, scanning, the cart and the save state; it is
     * not built in the read-only audit states "1" and "9", hence the null checks throughout.
     */
    private BranchView shopView;
    /**
     * Reason or memo field, labelled "备注" when ErpVersionType.isYunFan() and "报损原因" otherwise;
     * save copies its text into the master memo.
     */
    private TextViewProvicer textViewProvicer;
    private GoodsViewWithCart goodsView;
    private SaveView saveView;
    private AuditView auditView;
    private PrintView printView;
    /**
     * Last item dialog opened from a click or a search result; each opening replaces the
     * reference.
     */
    private BreakageDialog breakageDialog;
    /**
     * Callback run after a successful save; the Save button passes null, while the back-press
     * prompt passes a delayed finish.
     */
    private SaveListener saveListener;
    /**
     * Snapshot shared by createMemento and restoreMemento; the draft path reads its "createFrom"
     * and "list" keys.
     */
    private OrderMemento orderMemento;
    private TextMemoDialog textMemoDialog;

    /**
     * setHasNotGoods wins when no warehouse is chosen or the list is null or empty, so a chosen
     * warehouse with zero lines still counts as having no goods.
     */
    private void checkWhetherSaveState() {
        if (shopView == null || !CommonUtils.isNotBlank(shopView.getBranchId()) || getList() == null || getList().isEmpty()) {
            setHasNotGoods();
        } else {
            setHasGoods();
        }
    }

    /**
     * Print starts non-clickable here; audit and save buttons are built and handed to the base
     * through their setters.
     */
    private void createBottomView() {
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
     * Only the audited layout ("1") passes true; the editable layouts go through createBottomView
     * with false.
     */
    private void createPrintView(boolean clickable) {
        printView = PrintView.newBuilder()
                .buttonView(getPrintButton())
                .appContext(this)
                .clickable(clickable)
                .build();
        setPrintView(printView);
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        // Any exception is logged and swallowed, which can leave the screen with a partly built
        // header.
        try {
            setOrderEditView(new OrderEditView<>(this));
            // New order: empty warehouse and reason, bottom buttons built, header stacked in the
            // order warehouse, reason, goods.
            if (createType == CreateType.MANUAL) {//手工创建
                setCreateFromManual();
                ViewGroupProvider headerViewProvider = new LinerLayoutViewProvider(this);
                shopView = BranchView.newBuilder(this, "仓库")
                        .divider(true)
                        .build();
                textViewProvicer = new TextViewProvicer.Builder(this, ErpVersionType.isYunFan() ? "备注" : "报损原因")
                        .divider(isLandscape())
                        .build();
                goodsView = GoodsViewWithCart.newBuilder(this).build();
                createBottomView();
                headerViewProvider.addView(shopView);
                headerViewProvider.addView(textViewProvicer);
                headerViewProvider.addView(goodsView);
                setHeaderViewProvider(headerViewProvider);

                setNew();
            } else if (createType == CreateType.DRAFT) {//草稿单据
                ViewGroupProvider headerViewProvider = new LinerLayoutViewProvider(this);
                shopView = BranchView.newBuilder(this, "仓库")
                        .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                        .divider(true)
                        .build();
                textViewProvicer = new TextViewProvicer.Builder(this, ErpVersionType.isYunFan() ? "备注" : "报损原因")
                        .setText(getReasonName())
                        .divider(isLandscape())
                        .build();
                goodsView = GoodsViewWithCart.newBuilder(this).build();

                createBottomView();
                headerViewProvider.addView(shopView);
                headerViewProvider.addView(textViewProvicer);
                headerViewProvider.addView(goodsView);
                setHeaderViewProvider(headerViewProvider);

                // Relies on restoreMemento having stored orderMemento before this view is created.
                setCreateFrom((CreateFrom) orderMemento.get("createFrom"));

                DeltaUpdatesHelper mDeltaUpdatesHelper = new DeltaUpdatesHelper();
                // Refreshes item prices for the draft's warehouse before its lines are restored.
                mDeltaUpdatesHelper.syncItemPrice(this, masterBean.getBranchId());

                // Posting defers the list restore until the current message finishes, after the
                // header provider and setNew have run.
                new Handler().post(this::restoreListFromMemento);
                setNew();
            } else {
                ViewGroupProvider headerViewProvider = new LinerLayoutViewProvider(this);
                // The audit flag picks the layout: "0" is editable, "1" and "9" are read-only with
                // different images, and any other value leaves an empty header.
                switch (getOrderAudit()) {
                    case "0":
                        setCreateFromNoAudit();
                        shopView = BranchView.newBuilder(this, "仓库")
                                .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                                .divider(true)
                                .build();
                        textViewProvicer = new TextViewProvicer.Builder(this, ErpVersionType.isYunFan() ? "备注" : "报损原因")
                                .divider(isLandscape())
                                .setText(getReasonName())
                                .build();
                        goodsView = GoodsViewWithCart.newBuilder(this).build();

                        createBottomView();
                        headerViewProvider.addView(shopView);
                        headerViewProvider.addView(textViewProvicer);
                        headerViewProvider.addView(goodsView);
                        setHeaderViewProvider(headerViewProvider);
                        setNew();
                        new DeltaUpdatesHelper().syncItemPrice(this, masterBean.getBranchId());
                        break;
                    case "1":
                        // Read-only: no warehouse, reason, goods, save or audit providers exist
                        // here, only a summary provider.
                        setEditable(false);
                        MyProvider myProvider = MyProvider.newBuilder(this)
                                .title1("仓库")
                                .name1(masterBean.getBranchName())
                                .title2(ErpVersionType.isYunFan() ? "备注" : "报损原因")
                                .name2(masterBean.getMemo())
                                .build();
                        myProvider.getImageView().setImageResource(R.mipmap.yishenhe);
                        // The print button is clickable only in this audited state.
                        createPrintView(true);
                        headerViewProvider.addView(myProvider);
                        break;
                    case "9":
                        setEditable(false);
                        MyProvider myProvider2 = MyProvider.newBuilder(this)
                                .title1("仓库")
                                .name1(masterBean.getBranchName())
                                .title2(ErpVersionType.isYunFan() ? "备注" : "报损原因")
                                .name2(masterBean.getMemo())
                                .build();
                        myProvider2.getImageView().setImageResource(R.mipmap.yizuofei);
                        headerViewProvider.addView(myProvider2);
                        break;
                }
                // Set after the switch so every audit value, including unmatched ones, gets a
                // header.
                setHeaderViewProvider(headerViewProvider);
                // Existing orders of every audit state fetch their lines by sheet number from the
                // "StockGetReportBadBillInfo" port.
                getOrderDetail("StockGetReportBadBillInfo", getMasterBean().getSheetNo());
            }
            initGoodsView();
        } catch (Exception e) {
            AppLog.logError(e.toString());
        }
    }

    /**
     * goodsView is null in the read-only states, so the check also skips them.
     */
    private void initGoodsView() {
        if (goodsView != null && !ErpVersionType.isYunFan()) {
            goodsView.setCartBtnVisible(false);//非云帆不显示购物车
        }
    }


    /**
     * Cart items load only once a non-blank warehouse is chosen.
     */
    @Override
    public boolean loadingShopCartItems() {
        return shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId());
    }

    /**
     * Mirrors price permission, warehouse (only when non-blank) and the current lines into the
     * cart parameters; runs after detail loading and after the draft restore so the cart matches
     * the list.
     */
    private void initShopCartParams() {
        setShopCartParamPriceGrant(isPriceGrant());//权限
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());//仓库
        }
        setShopCartParamShopCartBeans(getList());//明细
    }

    /**
     * Price permission is forced off before any cart parameters are built from it.
     */
    @Override
    public void onInitView() {
        setPriceGrant(false);
        setOnPopupTitleClickListener(this::onPopupItemSelected);

        // Every change, insert and removal re-evaluates the save state; the pre-add hook does
        // nothing.
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {

            @Override
            public void onPreItemAdd(DetailBean item) {
            }


            @Override
            public void onItemChanged(DetailBean item, int position) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean item, int position, boolean scrollToPosition) {
                checkWhetherSaveState();
            }


            @Override
            public void onItemRemoved(DetailBean item, int position) {
                checkWhetherSaveState();
            }
        });

        if (shopView != null) {
            shopView.setOnItemClickListener(this::onBranchSelectClicked);
            shopView.setOnBranchChangeListener(this::onBranchResult);
        }
        if (textViewProvicer != null) {
            // The click action is chosen by isYuYun, while the label text is chosen by isYunFan:
            // YuYun opens the reason picker, other flavours the free-text memo dialog.
            if (ErpVersionType.isYuYun()) {
                textViewProvicer.setOnItemClickListener(this::onReasonClicked);
            } else {
                textViewProvicer.setOnItemClickListener(this::onMemoClicked);
            }
        }
        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::onSearchGoodsClicked);
            goodsView.setOnShoppingCartClickListener(this::onShoppingCartClicked);
        }
        if (saveView != null) {
            saveView.setOnClickListener(this::onSaveClicked);
        }
        if (auditView != null) {
            auditView.setOnClickListener(this::onAuditClicked);
        }
        if (printView != null) {
            printView.setOnClickListener(this::onPrintClicked);
        }
        setOnItemClickListener(this::onItemClicked);
        setOnBackClickListener(this::onBackPressedResult);

        // Hooks the base calls for scanning and search start.
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                // Only an unaudited order ("0") checks the warehouse; without one it shows the
                // prompt and returns true, otherwise it returns false.
                if (Objects.equals(getOrderAudit(), "0")) { //草稿单，未审核情况下
                    if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {//防止shopView空指针
                        setBranchIdForSearch(shopView.getBranchId());
                    } else {
                        showToastWithVibrator("请选仓库");
                        return true;
                    }
                }
                return false;
            }

            // Limits ordinary goods search to the chosen warehouse.
            @Override
            public void onStartActivityForSearch() {
                if (shopView != null) {
                    setBranchIdForSearch(shopView.getBranchId());//普通商品搜索使用仓库 过滤
                }
            }
        });

        //设置item合并策略
        ItemListManager listManager = getItemListManager();
        // Duplicate lines are merged with the strategy of the factory's delivery model.
        ProductFactory productFactory = ProductFactory.instance(this);
        listManager.setItemMergeStrategy(productFactory.createDeliveryModel().getItemMergeStrategy());

        setSearchItemCall(this::onSearchResults);//设置商品搜索接口回调
    }

    /**
     * Order of steps: base save, keep the listener, drop zero-quantity lines, refuse an empty
     * list, then renumber and send.
     */
    public void save(SaveListener saveListener) {
        try {
            save();
            this.saveListener = saveListener;
            //删除数量为零的商品
            OrderHelper.deleteZeroNumGoods(getItemListManager());
            if (getList().isEmpty()) {
                showToastWithVibrator("单据没有明细，不能保存");
                return;
            }
            notifyDataSetChanged();
            // Flow ids are 1-based, so three lines get "1", "2", "3", and every line carries the
            // master's current sheet number.
            for (int flow = 0; flow < getList().size(); flow++) {
                getList().get(flow).setFlowId(FilterBean.intToString(flow + 1));
                getList().get(flow).setSheetNo(getMasterBean().getSheetNo());
            }
            MasterReq masterReq = new MasterReq();
            // The order man defaults to the operator only when blank; the total is rounded to two
            // decimals.
            getMasterBean().setOperId(io.reactivex.exceptions.UserSession.getOperId());//操作人
            getMasterBean().setTotalAmt(CommonUtils.roundDouble(getTotalAmt(), 2));
            if (CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
                getMasterBean().setOrderMan(io.reactivex.exceptions.UserSession.getOperId());
            }
            // The memo always comes from the text field, even in YuYun mode, where the field shows
            // the reason name.
            getMasterBean().setMemo(textViewProvicer.getText());
            masterReq.setMaster(getMasterBean());
            masterReq.setDetail(getList());
            // The boolean is true only when the order was opened as CreateFrom.NoAuditNew.
            mPresenter.saveOrder(masterReq, CreateFrom.NoAuditNew == getCreateFrom(), new AbstractOnNextListener<SaveRespBean>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    CheckErrorMsgHelper.get().checkError(getActivity(), getList(), t, this::scrollToErrorItem);
                }

                private void scrollToErrorItem(int index) {
                    scrollToPosition(index);
                    setSelected(index);
                    getAdapter().notifyItemChanged(index);
                }

                @Override
                public void onNext(SaveRespBean respBean) {
                    saveOrderBack(respBean);
                    //保存或者审核成功后清除错误提示
                    CheckErrorMsgHelper.get().clearError(getList());
                    //刷新
                    getAdapter().notifyDataSetChanged();
                }


            });
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.logError(e.toString());
        }
    }


    @Override
    public void saveOrderBack(SaveRespBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getSheetNo())) {
            showToastWithVibrator("保存失败");
        } else {
            showToast(ResourceUtilsKt.getKMString(R.string.save_success));
            apiRequestState.setSaveSucceed(true);
            setChanged(false);
            if (CommonUtils.isNullOrBlank(bean.getSheetNo())) {
                showToast("返回单据号空");
            } else {
                // Server-assigned detail ids are copied onto the lines from the relation list
                // before the sheet id and number are stored.
                for (DetailBean detailBean : getList()) {
                    YunFanFactory.updateDetailId(bean.getRelationList(), detailBean);
                }
                getMasterBean().setSheetId(bean.getSheetId());
                getMasterBean().setSheetNo(bean.getSheetNo());
                // Snapshots the now-numbered order so a later restore keeps its sheet number.
                getOrderMementoCaretaker().store(createMemento());
            }
            setSaved();
            // Runs last, so a back-press save finishes the screen only after the sheet number is
            // stored.
            if (saveListener != null) {
                saveListener.onSaveSucceed();
            }
        }
    }

    @Override
    public void audit() {
        super.audit();
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());//操作人
        auditOrderReq.setSheetNo(getMasterBean().getSheetNo());
        mPresenter.auditOrder(auditOrderReq, new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                CheckErrorMsgHelper.get().checkError(getActivity(), getList(), t, this::scrollToErrorItem);
            }

            private void scrollToErrorItem(int index) {
                scrollToPosition(index);
                setSelected(index);
                getAdapter().notifyItemChanged(index);
            }

            @Override
            public void onNext(HttpResult result) {
                saveAuditOrder(result);
                //保存或者审核成功后清除错误提示
                CheckErrorMsgHelper.get().clearError(getList());
                //刷新
                getAdapter().notifyDataSetChanged();
            }
        });
    }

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

    @Override
    public void toAttachment() {
        AttachmentActivity.startAttachment(this, getMasterBean());
    }

    @Override
    public String title() {
        return "报损单";
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        Map<String, Integer> popupTitles = new ArrayMap<>();
        popupTitles.put("设置", R.mipmap.ic_setting);
        if (AttachmentActivity.erpSupport()) {
            if ((auditView != null && auditView.getProvideContent().isEnabled())
                    || "1".equals(getOrderAudit())) {
                popupTitles.put("附件", R.mipmap.ic_attachment);
            }
        }
        return popupTitles;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            BranchInfo selectBranch = (BranchInfo) data.getExtras().getSerializable("branch");
            if (selectBranch != null) {
                shopView.setBranchInfo(selectBranch);
                //同步此门店的商品价格
                DeltaUpdatesHelper mDeltaUpdatesHelper = new DeltaUpdatesHelper();
                mDeltaUpdatesHelper.syncItemPrice(this, selectBranch.getBranchId());
            }
        }
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.BAOSUNDAN;
    }

    private String getReasonName() {
        // YuYun shows the adjust reason name; other flavours show the master memo.
        if (ErpVersionType.isYuYun()) {
            return getMasterBean().getAdjustReasonName();
        }
        return getMasterBean().getMemo();
    }

    @Override
    public String getTransNo() {
        return "JO";
    }

    private void getOrderDetail(String orderId, String sheetNo) {
        // The request is bound to the activity's auto-dispose scope and runs under a progress
        // subscriber.
        Observable<List<DetailBean>> observable2 = GetOrderDetailAPIHelper.newBuilder().appContext(this).port(orderId).sheetNo(sheetNo).build().api2();
        LifecycleBinder.bind(observable2, CommonUtils.getAutoDisposeScope(this), observable2).subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<DetailBean>>() {
            @Override
            public void onNext(List<DetailBean> detailBeans) {
                if (detailBeans != null) {
                    // Pcs is seeded from actural qty so loaded lines show their stored quantity; a
                    // null list leaves the current lines untouched.
                    for (DetailBean b : detailBeans) {
                        b.setPcs(b.getActuralQty());
                    }
                    setList(detailBeans);
                    initShopCartParams();
                }
            }
        }));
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
    public void restoreMemento(OrderMemento orderMemento) {
        // Keeps the restored memento for the draft path in onCreateView and for later snapshots.
        super.restoreMemento(orderMemento);
        this.orderMemento = orderMemento;
    }

    private void restoreListFromMemento() {
        // The "list" key may be absent; cart parameters are initialised either way.
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        if (list != null) {
            setList(list);
            checkWhetherSaveState();
        }
        initShopCartParams();
    }

    private void onAuditClicked(View view) {
        audit();
    }

    private void onPrintClicked(View view) {
        // Prints the master and the current lines.
        PrinterUtils.getInstance().BreakagePrint(getActivity(), getMasterBean(), getList());
    }

    /**
     * The dialog's quantity sets both pcs and actural qty, its fourth value goes to the line memo,
     * and the subtotal is recomputed from actural price and qty before the list manager is told of
     * the change.
     */
    private void onItemEdited(DetailBean item, String itemName, String unitName, String qty, String actualQty, String price) {
        item.setItemSubno(itemName);
        item.setUnitNo(unitName);
        item.setPcs(qty);
        item.setActuralQty(qty);
        item.setMemo(actualQty);
        item.setActuralPrice(price);
        item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
        getItemListManager().changeItem(item);
    }

    private void onItemClicked(RecyclerView.Adapter adapter, View view, DetailBean detailBean, int position) {
        // Clicks within 500 ms of the previous one are ignored; the dialog edits the clicked line
        // in place.
        if (!ButtonUtils.isFastDoubleClick(500L)) {
            breakageDialog = new BreakageDialog(this, detailBean, shopView.getBranchId());
            breakageDialog.setCallBack((itemName, unitName, qty, memo, price) ->
                    onItemEdited(detailBean, itemName, unitName, qty, memo, price));
            breakageDialog.show();
        }
    }

    private boolean onBackPressedResult() {
        // With unsaved changes, "否" finishes without saving and "是" saves, finishing only if the
        // save succeeds; always returns true.
        if (isChanged()) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.order_exit_notice));
            dialog.setBtn("否", "是");
            dialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    finish();
                }

                @Override
                public void btnOk() {
                    save(this::finishAfterDelay);
                }

                private void finishAfterDelay() {
                    // Waits 500 ms, then sets result 100 and finishes on the main thread; the
                    // auto-dispose scope drops the timer if the activity goes away first.
                    Observable<Integer> o = Observable.just(1).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
                    final ScopeProvider scope = CommonUtils.getAutoDisposeScope(BreakageDetailActivity.this);
                    o.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new DisposableObserver1<Integer>() {
                        @Override
                        public void onNext(Integer o) {
                            setResult(100);
                            finish();
                        }
                    });
                }
            });
            dialog.show();
        } else {
            setResult(100);
            finish();
        }
        return true;
    }

    /**
     * Same field mapping as onItemEdited, but the line is appended through the list manager.
     */
    private void onItemAdded(DetailBean item, String itemName, String unitName, String qty, String actualQty, String price) {
        item.setItemSubno(itemName);
        item.setUnitNo(unitName);
        item.setPcs(qty);
        item.setActuralQty(qty);
        item.setMemo(actualQty);
        item.setActuralPrice(price);
        item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
        getItemListManager().addItem(item);
    }

    private void onSearchResults(List list, SearchItemFrom from) {
        // Null or empty results are ignored; if the detail request was made and failed, items are
        // refused so they cannot mix with a half-loaded order.
        if (list != null && list.size() > 0) {
            if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
                ToastUtils.showToast(getString(R.string.getOrderDetailFail));
            } else {
                // Results from the shopping cart replace all current lines.
                if (SearchItemFrom.ShoppingCart == from) {
                    getItemListManager().removeAllItem();
                }
                //保证跟购物车列表数据顺序相同
                Collections.reverse(list);
                for (DetailBean detailBean : (List<DetailBean>) list) {
                    // Lines go straight in unless the scan-quantity setting applies and the source
                    // is Manual or Scanner, in which case a dialog asks for the quantity first.
                    if (!isScanNumSetting(detailBean) || (SearchItemFrom.Manual != from && SearchItemFrom.Scanner != from)) {
                        getItemListManager().addItem(detailBean);
                        continue;
                    }
                    breakageDialog = new BreakageDialog(this, detailBean, shopView.getBranchId());
                    breakageDialog.setCallBack((itemName, unitName, qty, memo, price) ->
                            onItemAdded(detailBean, itemName, unitName, qty, memo, price));
                    breakageDialog.show();
                }
            }
        }
    }

    private void onBranchSelectClicked(View view) {
        // The warehouse cannot change once the order has lines; the picker is started with request
        // code 1 and answers through onActivityResult.
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改");
            return;
        }
        Intent intent1 = new Intent(BreakageDetailActivity.this, BranchActivity.class);
        intent1.putExtra("TITLE", "选择仓库");
        intent1.putExtra("SheetType", "JO");
        intent1.putExtra("ColumnType", "BranchId");
        startActivityForResult(intent1, 1);
    }

    private void onBranchResult(BranchInfo result) {
        // A null result is ignored; otherwise the master, the memento and the cart warehouse are
        // updated together.
        if (result != null) {
            getMasterBean().setBranchId(result.getBranchId());
            getMasterBean().setBranchName(result.getBranchName());
            getOrderMementoCaretaker().store(createMemento());
            setShopCartParamBranch(shopView.getBranchId());//更新购物车 仓库
        }
    }

    private void onReasonResult(BreakageReasonInfo result) {
        // Stores both the reason id and name on the master and snapshots the order.
        textViewProvicer.setDetail(result.getName());
        getMasterBean().setAdjustReasonId(result.getId());
        getMasterBean().setAdjustReasonName(result.getName());
        getOrderMementoCaretaker().store(createMemento());
    }

    private void onReasonClicked(View view) {
        // Like the warehouse, the reason is locked once lines exist; the picker callback returns
        // null as its required return value.
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改");
            return;
        }
        SelectBreakageReasonActivity.startSupplierForSingle(this, info -> {
            onReasonResult((BreakageReasonInfo) info);
            return null;
        });
    }

    private void onMemoResult(String result) {
        // Unlike the reason path, a memo edit marks the content as changed, which triggers the
        // exit prompt.
        textViewProvicer.setText(result);
        setContentChanged();
        getMasterBean().setMemo(result);
        getOrderMementoCaretaker().store(createMemento());
    }

    private void onMemoClicked(View view) {
        // The dialog opens with the current field text so edits start from it.
        textMemoDialog = new TextMemoDialog(this, ErpVersionType.isYunFan() ? "备注" : "报损原因", textViewProvicer.getText());
        textMemoDialog.setCallBack(this::onMemoResult);
        textMemoDialog.show();
    }

    private void onSaveClicked(View view) {
        // Plain Save passes no listener, so nothing follows a successful save.
        save(null);
    }

    private void onSearchGoodsClicked(View view) {
        // Goods search needs a warehouse first.
        if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            startActivityForSearchGoods();
        } else {
            showToastWithVibrator("请选仓库");
        }
    }

    private void onShoppingCartClicked(View view) {
        // The cart receives sheet type "JO", warehouse, price permission and current lines in the
        // "param" bundle entry.
        if (shopView != null && !CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            Bundle bundle = new Bundle();
            ShopCartParam shopCartParam = new ShopCartParam();
            shopCartParam.setSheetType("JO");
            shopCartParam.setBranch(shopView != null ? shopView.getBranchId() : "");
            shopCartParam.setPriceGrant(isPriceGrant());
            shopCartParam.setShopCartBeans(getList());
            bundle.putSerializable("param", shopCartParam);
            startActivityForShoppingCart(bundle);
        } else {
            showToastWithVibrator("请选仓库");
        }
    }

    private void onPopupItemSelected(View anchor, String title) {
        // "设置" opens settings with request code 201 and the scan-quantity key; "附件" opens
        // attachments.
        if ("设置".equals(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
            startActivityForSetting(201, bundle, null);
        }
        if ("附件".equals(title)) {
            toAttachment();
        }
    }
}
