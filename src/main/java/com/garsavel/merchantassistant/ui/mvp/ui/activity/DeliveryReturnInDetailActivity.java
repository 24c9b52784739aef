/*
 * Screen for receiving a delivery return order, with transaction code IR. It builds a header from
 * the master record, loads detail rows from the server or from a draft memento, lets the user
 * change quantities by tapping or scanning, and saves or audits through the presenter.
 * onCreateView picks one of four header layouts from the create type and audit flag, and starts
 * the row loads. onInitView wires listeners only to the views that layout built. When a linked
 * voucher number exists, the source order's rows are fetched into mathDifferenceHelper so
 * quantities can be compared before a save.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadDeliveryHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.DeliveryInDialog;
import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryReturnInDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.convert.Convert;

import app.config.AppSettings;
import binder.LifecycleBinder;
import app.util.CommonUtils;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeliveryReturnInDetailActivity extends Hilt_DeliveryReturnInDetailActivity<DetailBean, DeliveryReturnInDetailPresenter> {

    /**
     * Which of these views exist depends on the layout chosen in onCreateView. The audited layout
     * builds only shareView and printView, leaving the two branch views, saveView and auditView
     * null.
     */
    private ShareView shareView;
    private PrintView printView;
    private BranchView shopView, deliveryCenterView;
    private AuditView auditView;
    private SaveView saveView;
    /**
     * Port names given to GetOrderDetailAPIHelper. The receiving-info port is always queried with
     * this order's sheet number, the return-info port with the linked voucher number.
     */
    private final static String GetDeliveryReturnReceivingInfo = "GetDeliveryReturnReceivingInfo";
    private final static String GetDeliveryReturnInfo = "GetDeliveryReturnInfo";
    private static final String TITLE_DELIVERY_CENTER = "配送中心";
    private static final String TITLE_RETURN_SHOP = "退货门店";
    private static final String TITLE_DEPARTMENT = "部门";

    //帮助类
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(this);
    /**
     * Built from the source order's rows only when a voucher number or an original order is
     * present. While it is null, startToSave skips the difference check and saves directly.
     */
    private MathDifferenceHelper2<DetailBean> mathDifferenceHelper;
    //数量的和(即件数乘以件装规格)
    private final Convert<DetailBean, String> mathQtyConvert = item -> {
        return PriceNumberHelper.mulQty(item.getPcs(), item.getPsSpec());
    };
    // ------- Memento ---------
    private OrderMemento orderMemento;

    /**
     * The click handler set in onInitView matches the same literal titles, so a title renamed here
     * must also be renamed there.
     */
    @Override
    public Map<String, Integer> getPopupTitle() {
        ArrayMap<String, Integer> arrayMap = new ArrayMap<>();
        arrayMap.put("备注", R.mipmap.ic_remark);
        arrayMap.put("设置", R.mipmap.ic_setting);
        return arrayMap;
    }

    @Override
    public String getTransNo() {
        return "IR";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PEITUISHOUHUO;
    }

    /**
     * The scan setting is always included. The original-quantity setting is added only when the
     * ERP is not YunFan.
     */
    @Override
    public Bundle getOrderSettingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
        if (!ErpVersionType.isYunFan()) {
            bundle.putString("OriginalQuantityControl", KEY_ORIGINAL_SETTING);
        }
        return bundle;
    }

    /**
     * Dispatches on the create type. DRAFT and ORIGINAL build an editable header and load their
     * own rows. Any other type opens an existing order: it builds its header from the audit flag,
     * starts the branch downloads and fetches the receiving rows. The difference filter is
     * switched on last, from the approve flag.
     */
    @Override
    public void onCreateView(CreateType type, MasterBean masterBean) {
        //业务相关的子View创建
        setOrderEditView(new OrderEditView<>(this));

        setSwipeAble(false);
        LinerLayoutViewProvider headerLayouyProvider = new LinerLayoutViewProvider(this);
        if (type == CreateType.DRAFT) {
            //草稿
            createDraftView(masterBean, headerLayouyProvider);
        } else if (type == CreateType.ORIGINAL) {
            //配送单拉取草稿
            createOriginalView(masterBean, headerLayouyProvider);
        } else {
            //从数据看进去
            switch (getOrderAudit()) {
                // Flag "0" builds the editable header and "1" the read-only one; any other value
                // builds no header. The read-only header leaves both branch views null, so the two
                // download checks below are skipped for it.
                case "0":
                    createUnauditedView(masterBean, headerLayouyProvider);
                    break;
                case "1":
                    createAuditedView(masterBean, headerLayouyProvider);
                    break;
            }
            //如果配送中心可以得到，启动配送中心的对应的下载机制
            if (deliveryCenterView != null && !TextUtils.isEmpty(deliveryCenterView.getBranchId())) {
                download(deliveryCenterView.getBranchId());
            }

            //如果退货门店可以得到，启动退货门店的模版下载机制
            if (shopView != null && !TextUtils.isEmpty(shopView.getBranchId())) {
                DownloadTemplateHelper.getInstance().download(shopView.getBranchId());
            }

            //如果voucherNO不为空
            final String voucherNo = masterBean.getVoucherNo();
            // With a voucher, the receiving request is started inside the first subscriber, so the
            // source rows and the difference helper exist before applyReceivingList configures the
            // filter with them. Without a voucher, the receiving rows load at once and the helper
            // keeps its current value.
            if (!TextUtils.isEmpty(voucherNo)) {
                //如果关联单号不空,需要请求两次接口
                Observable<List<DetailBean>> observable = loadOriginalDetail(voucherNo);
                LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                        .subscribe(new ProgressSubscriber<List<DetailBean>>(this, detailBeans -> {
                            mathDifferenceHelper = new MathDifferenceHelper2<>(detailBeans);
                            configureDifferenceFilter(mathDifferenceHelper, mathQtyConvert);
                            getDeliveryReturnReceivingInfo(masterBean.getSheetNo());
                        }));
            } else {
                getDeliveryReturnReceivingInfo(masterBean.getSheetNo());
            }
        }


        // This check runs for every create type. An empty flag or "1" leaves the difference filter
        // off. Any other non-empty value, such as "0", turns it on.
        String approveFlag = masterBean.getApproveFlag();
        //是否是已审核的单子
        if (!TextUtils.isEmpty(approveFlag) && !"1".equals(approveFlag)) {
            enableDifferenceFilter();
        }
    }

    /**
     * The audited header builds neither branch view, so there this returns false for both.
     */
    private boolean hasValidBranchView(BranchView view) {
        return view != null && CommonUtils.isNotBlank(view.getBranchId());
    }

    /**
     * Returns false for a null list as well as an empty one, so save stays disabled until at least
     * one row exists.
     */
    private boolean hasValidGoodsList() {
        List<DetailBean> list = getList();
        return list != null && !list.isEmpty();
    }

    /**
     * Uses the shop view's branch when there is one. The audited header has no shop view, so it
     * looks up the master's return shop id in the local table instead.
     */
    private void setPriceGrant() {
        // The read-only header has no shopView, so the return shop's branch is looked up locally
        // by the master's BranchIdDb instead.
        BranchInfo view = shopView != null ?
                shopView.getBranchInfo() :
                BranchInfoHelper.queryBranchInfo(getMasterBean().getBranchIdDb());
        boolean priceGrant = DeliverySheetTypeHelper.showPrice(view, true);
        // bindItemText, the edit and scan dialogs, printing, sharing and the shop cart parameters
        // all read this flag. onInitView therefore sets it before wiring any of them.
        setPriceGrant(priceGrant);
    }

    @Override
    public void onInitView() {
        setPriceGrant();
        // The titles compared here must match the keys in getPopupTitle. The remark editor writes
        // its result back through setRemark and marks the content as changed.
        setOnPopupTitleClickListener((view, s) -> {
            if ("设置".equals(s)) {
                startActivityForSetting(201, getOrderSettingBundle(), null);
            } else if ("备注".equals(s)) {
                startActivityForRemark(getRemark(), (String remark) -> {
                    setRemark(remark);
                    setContentChanged();
                });
            }
        });

        // The delivery model's merge strategy decides when an added item merges into an existing
        // row; the listener below receives the outcome as isMerged.
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).createDeliveryModel().getItemMergeStrategy());
        // Every add, change or remove recomputes source differences and re-evaluates whether
        // saving is allowed. onPreItemAdd does nothing.
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean detailBean) {

            }

            @Override
            public void onItemChanged(DetailBean detailBean, int position) {
                calculateDifference();
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean detailBean, int position, boolean isMerged) {
                calculateDifference();
                checkWhetherSaveState();
            }

            @Override
            public void onItemRemoved(DetailBean detailBean, int position) {
                calculateDifference();
                checkWhetherSaveState();
            }
        });

        // Each button is wired only if its view was built; on the read-only header that means just
        // share and print.
        if (shareView != null) {
            shareView.setOnClickListener(view -> shareFromButton(view));
        }

        if (saveView != null) {
            saveView.setOnClickListener(view -> saveFromButton(view));
        }

        if (auditView != null) {
            auditView.setOnClickListener2(view -> confirmAudit(view));
        }

        if (printView != null) {
            printView.setOnClickListener(view -> printFromButton(view));
        }
        //设置条目的点击事件
        setOnItemClickListener((adapter, view, detailBean, position) -> onItemEdit(adapter, view, detailBean));
        //返回按钮
        setOnBackClickListener(() -> exitWithConfirm());
        //条码扫码事件
        setSearchItemCall((items, itemSearchFrom) -> addSearchedItems(items, itemSearchFrom));
        //adpater数据变换
        setAdapterConverter((viewHolder, detailBean) -> bindItemText(viewHolder, detailBean));
        //总量计算
        setTotalPcsGet(item -> {
            // The total counts pieces (getPcs) rather than the actual quantity, so a row of 24 at
            // spec 12 adds 2.
            return PriceNumberHelper.getQty2(item.getPcs());
        });
    }

    //创建草稿信息
    private void createDraftView(MasterBean masterBean, LinerLayoutViewProvider headerLayouyProvider) {
        // The return shop comes from the master's Db-suffixed fields and the delivery centre from
        // the plain fields. realSave writes them back with the same mapping.
        shopView = BranchView.newBuilder(this, TITLE_RETURN_SHOP)
                .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb())).arrows(false)
                .build();
        // A divider follows the centre row when a department row is appended after it or the
        // screen is landscape.
        deliveryCenterView = BranchView.newBuilder(this, TITLE_DELIVERY_CENTER)
                .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).arrows(false)
                .divider(isShowDepartment() || isLandscape())
                .build();
        GoodsViewWithCart searchView = GoodsViewWithCart.newBuilder(this).build();
        searchView.setCartBtnVisible(false);
        searchView.setSearchBtnVisible(false);

        shareView = ShareView.newBuilder()
                .buttonView(getShareButton()).appContext(this).build();
        printView = PrintView.newBuilder()
                .buttonView(getPrintButton()).appContext(this).build();
        saveView = SaveView.newBuilder()
                .buttonView(getSaveButton()).appContext(this).build();
        auditView = AuditView.newBuilder()
                .buttonView(getAuditButton()).appContext(this).build();
        //父类方法，设置对应的view
        setShareView(shareView);
        setPrintView(printView);
        setAuditView(auditView);
        setSaveView(saveView);

        headerLayouyProvider.addView(shopView);
        headerLayouyProvider.addView(deliveryCenterView);
        appendDepartmentView(headerLayouyProvider, true, false);

        headerLayouyProvider.addView(searchView);
        setHeaderViewProvider(headerLayouyProvider);

        // Restores the draft's createFrom from the memento, so a reopened draft keeps its recorded
        // origin.
        CreateFrom orderCreateFrom = (CreateFrom) orderMemento.get("createFrom");
        setCreateFrom(orderCreateFrom);

        final String voucherNo = masterBean.getVoucherNo();
        // Without a voucher there is nothing to compare against, so only the draft rows load.
        // Handler.post queues the load on the main looper, so it runs after the current setup pass
        // finishes.
        if (TextUtils.isEmpty(voucherNo)) {
            //通过延时操作提交
            new Handler().post(() -> loadDraftList());
            return;
        }

        // With a voucher, the source rows load first. The draft rows follow only once the helper
        // exists, so calculateDifference in loadDraftWithDifference has a baseline to compare
        // against.
        Observable<List<DetailBean>> observable = loadOriginalDetail(voucherNo);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<List<DetailBean>>(this, detailBeans -> {
                    mathDifferenceHelper = new MathDifferenceHelper2<>(detailBeans);
                    configureDifferenceFilter(mathDifferenceHelper, mathQtyConvert);
                    new Handler().post(() -> loadDraftWithDifference());
                }));
    }
    //创建已审核
    private void createAuditedView(MasterBean masterBean, LinerLayoutViewProvider headerLayouyProvider) {
        // Read-only layout: a single summary row shows the shop, centre and department names with
        // a stamp image. Only the print and share buttons exist, both built clickable.
        setEditable(false);
        MyProvider myProvider = MyProvider.newBuilder(this)
                .title1(TITLE_RETURN_SHOP).name1(masterBean.getBranchNameDb())
                .title2(TITLE_DELIVERY_CENTER).name2(masterBean.getBranchName())
                .title3(TITLE_DEPARTMENT).name3(masterBean.getItemDptName())
                .build();
        myProvider.getImageView().setImageResource(R.mipmap.yishouhuo);

        //业务相关的子View创建
        printView = PrintView.newBuilder()
                .buttonView(getPrintButton()).appContext(this).clickable(true).build();
        shareView = ShareView.newBuilder()
                .buttonView(getShareButton()).appContext(this).clickable(true).build();


        setPrintView(printView);
        setShareView(shareView);

        headerLayouyProvider.addView(myProvider);
        setHeaderViewProvider(headerLayouyProvider);
    }
    /**
     * The header matches the draft layout, but the rows come from the source order named by the
     * voucher number rather than from a saved receiving order.
     */
    private void createOriginalView(MasterBean masterBean, LinerLayoutViewProvider headerLayouyProvider) {
        setCreateFromOriginal();
        shopView = BranchView.newBuilder(this, TITLE_RETURN_SHOP)
                .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb())).arrows(false)
                .build();
        deliveryCenterView = BranchView.newBuilder(this, TITLE_DELIVERY_CENTER)
                .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).arrows(false)
                .divider(isShowDepartment() || isLandscape())
                .build();
        GoodsViewWithCart searchView = GoodsViewWithCart.newBuilder(this).build();
        searchView.setCartBtnVisible(false);
        searchView.setSearchBtnVisible(false);

        shareView = ShareView.newBuilder()
                .buttonView(getShareButton()).appContext(this).build();
        printView = PrintView.newBuilder()
                .buttonView(getPrintButton()).appContext(this).build();
        saveView = SaveView.newBuilder()
                .buttonView(getSaveButton()).appContext(this).build();
        auditView = AuditView.newBuilder()
                .buttonView(getAuditButton()).appContext(this).build();
        //父类方法，设置对应的view
        setShareView(shareView);
        setPrintView(printView);
        setAuditView(auditView);
        setSaveView(saveView);

        headerLayouyProvider.addView(shopView);
        headerLayouyProvider.addView(deliveryCenterView);
        appendDepartmentView(headerLayouyProvider, true, false);

        headerLayouyProvider.addView(searchView);
        setHeaderViewProvider(headerLayouyProvider);

        loadOriginalDetailFromOrderList(masterBean.getVoucherNo());
    }
    //创建未审核
    private void createUnauditedView(MasterBean masterBean, LinerLayoutViewProvider headerLayouyProvider) {
        // This layout uses the same header as the draft and original layouts, but loads no rows
        // itself. onCreateView requests the receiving rows after it returns.
        setCreateFromNoAudit();
        shopView = BranchView.newBuilder(this, TITLE_RETURN_SHOP)
                .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb())).arrows(false)
                .build();
        deliveryCenterView = BranchView.newBuilder(this, TITLE_DELIVERY_CENTER)
                .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).arrows(false)
                .divider(isShowDepartment() || isLandscape())
                .build();
        GoodsViewWithCart searchView = GoodsViewWithCart.newBuilder(this).build();
        searchView.setCartBtnVisible(false);
        searchView.setSearchBtnVisible(false);

        shareView = ShareView.newBuilder()
                .buttonView(getShareButton()).appContext(this).build();
        printView = PrintView.newBuilder()
                .buttonView(getPrintButton()).appContext(this).build();
        saveView = SaveView.newBuilder()
                .buttonView(getSaveButton()).appContext(this).build();
        auditView = AuditView.newBuilder()
                .buttonView(getAuditButton()).appContext(this).build();
        //父类方法，设置对应的view
        setShareView(shareView);
        setPrintView(printView);
        setAuditView(auditView);
        setSaveView(saveView);

        headerLayouyProvider.addView(shopView);
        headerLayouyProvider.addView(deliveryCenterView);
        appendDepartmentView(headerLayouyProvider, true, false);

        headerLayouyProvider.addView(searchView);
        setHeaderViewProvider(headerLayouyProvider);
    }

    @Override
    public String title() {
        return "配退收货";
    }

    /**
     * The superclass snapshot runs first. The existing memento is reused when there is one, so
     * entries already in it, such as the draft list, stay next to the refreshed masterBean and
     * createFrom.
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
    public void restoreMemento(OrderMemento memento) {
        // The kept memento is what createDraftView and the draft loaders later read createFrom and
        // the list from.
        super.restoreMemento(memento);
        orderMemento = memento;
    }

    private void download(String branchId) {
        DownloadDeliveryHelper.getInstance().download(this, branchId);
    }
   //业务-----------------------------
    private void onItemEdit(RecyclerView.Adapter adapter, View view, DetailBean detailBean) {
        //防止快速点击
        if (!ButtonUtils.isFastDoubleClick(500L)) {
            // The 500 ms double-click guard stops two dialogs opening for one row. The dialog
            // starts from the row's actual quantity and pieces. applyItemEdit dismisses it only
            // when the source-quantity check passes, so a rejected value leaves it open for
            // correction.
            DeliveryInDialog deliveryInDialog = new DeliveryInDialog(this, getTransNo(), detailBean,
                    detailBean.getActuralQty(), detailBean.getPcs(),
                    isPriceGrant());
            deliveryInDialog.show();
            deliveryInDialog.setCallBack((itemSubno, unitNo, psSpec, actuptalQty, pcs, prdPrice, productDate, memo) ->
                    applyItemEdit(detailBean, deliveryInDialog, itemSubno, unitNo, psSpec, actuptalQty, pcs, prdPrice, productDate, memo));
        }
    }
    //加载草稿列表
    private void loadDraftList() {
        // A memento without a list leaves the rows as they are. Shop cart parameters are still
        // initialised afterwards.
        final List<DetailBean> detailBeanList = (List<DetailBean>) orderMemento.get("list");
        if (detailBeanList != null) {
            setList(detailBeanList);
            setNew();
            checkWhetherSaveState();
        }

        //开始加载购物车
        initShopCartParams();
    }

    /**
     * Same as loadDraftList, but it recomputes differences after the rows are set. It is only
     * scheduled once mathDifferenceHelper has been built.
     */
    private void loadDraftWithDifference() {
        List<DetailBean> detailBeanList = (List<DetailBean>) orderMemento.get("list");
        if (detailBeanList != null) {
            setList(detailBeanList);
            setNew();
            checkWhetherSaveState();
            calculateDifference();
        }
        //开始加载购物车
        initShopCartParams();
    }

    /**
     * Department, rows and price flag are always set. Branch parameters are set only when the
     * matching branch view exists with a non-blank id. The centre id fills both the centre and
     * BranchDb parameters.
     */
    private void initShopCartParams() {
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        setShopCartParamShopCartBeans(getList());
        setShopCartParamPriceGrant(isPriceGrant());
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());
            setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());
        }
        if (deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId())) {
            setShopCartParamDeliveryCenter(deliveryCenterView.getBranchId());
            setShopCartParamBranchDb(deliveryCenterView.getBranchId());
        }
    }
    //加载单据明细
    private Observable<List<DetailBean>> loadDetail(String port, String sheetNo) {
        // All detail loads share this builder: the port chooses the server query and sheetNo
        // chooses the order.
        return GetOrderDetailAPIHelper.newBuilder()
                .appContext(this)
                .port(port)
                .sheetNo(sheetNo)
                .build().api();
    }
    //加载对应的数据
    private Observable<List<DetailBean>> loadOriginalDetail(String sheetNo) {
        // Each source row is normalised as it passes through. Pieces are recomputed from pack
        // spec, actual quantity and old pieces, then mathQty is set to pieces times spec, e.g. 2
        // pieces at spec 12 give 24. That is the same value mathQtyConvert later produces for
        // edited rows.
        return loadDetail(GetDeliveryReturnInfo, sheetNo)
                .doOnNext(detailBeans -> {
                    //处理件装规格和拆零数量的转换
                    for (DetailBean detailBean : detailBeans) {
                        detailBean.setPcs(deliverySheetTypeHelper.convertPcs(detailBean.getPsSpec(), detailBean.getActuralQty(), detailBean.getPcs()));
                        detailBean.setMathQty(PriceNumberHelper.mulQty(detailBean.getPcs(), detailBean.getPsSpec()));
                    }
                });
    }
    //进行配送单的详细载入信息
    private void loadOriginalDetailFromOrderList(String sheetNo) {
        Observable<List<DetailBean>> observable = loadOriginalDetail(sheetNo);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<List<DetailBean>>(this, detailBeans -> {
                    // Both settings are read once per load, not once per row.
                    boolean isZeroQty = AppSettings.isDeliveryOtherFreshItemInitZero();
                    String deliveryReturningCheckOrderQty = AppSettings.getDeliveryReturningCheckOrderQty();
                    //设置对应的数量为零
                    for (DetailBean detailBean : detailBeans) {
                        // The source quantity and flow id are saved before any zeroing.
                        // checkOriginalQtyNum later compares against originalQty, and
                        // printWithActuals matches rows on oldFlowId.
                        detailBean.setOriginalQty(detailBean.getActuralQty());
                        detailBean.setOldFlowId(detailBean.getFlowId());
                        // Multi-package rows get spec 1 here, after loadOriginalDetail has already
                        // computed mathQty with their old spec.
                        if(DetailBeanHelper.isMultiplePackage(detailBean)){
                            detailBean.setPsSpec(1);
                        }
                        // Zeroing is skipped only when the check setting is exactly "1", which
                        // requires matching quantities. Otherwise the original-number setting
                        // zeroes every row. Without it, the fresh-zero setting zeroes only fresh
                        // rows, and all other rows keep the source values.
                        if (!(!CommonUtils.isNullOrBlank(deliveryReturningCheckOrderQty) && "1".equals(deliveryReturningCheckOrderQty))) {


                            if (isOriginalNumSetting()) {
                                detailBean.setActuralQty("0");
                                detailBean.setPcs("0");
                                detailBean.setSubAmt("0");
                            } else if (isZeroQty && deliverySheetTypeHelper.isFresh(detailBean.getFreshFlag())) {
                                //如果是生鲜
                                detailBean.setActuralQty("0");
                                detailBean.setPcs("0");
                                detailBean.setSubAmt("0");
                            }

                        }
                    }
                    //设置列表数据
                    setList(detailBeans);
                    // An empty source list still replaces the rows but skips setNew.
                    if (!detailBeans.isEmpty()) {
                        //修改标记位
                        setNew();
                    }
                    // The helper is built after the zeroing above, so it sees the adjusted values.
                    // configureDifferenceFilter and calculateDifference must follow it.
                    mathDifferenceHelper = new MathDifferenceHelper2<>(detailBeans);
                    configureDifferenceFilter(mathDifferenceHelper, mathQtyConvert);
                    calculateDifference();
                    initShopCartParams();
                }));
    }

    /**
     * Returns true to reject an edit. Only rows with a positive source quantity and a changed
     * actual quantity are checked. Setting "1" rejects any difference. Setting "2" rejects only
     * increases: with source 10, a new value of 12 is blocked but 8 passes. A blank or other
     * setting allows both.
     */
    private boolean checkOriginalQtyNum(double actualQty, double originalQty) {
        if (originalQty > 0 && actualQty != originalQty) {
            String type = AppSettings.getDeliveryReturningCheckOrderQty();
            if (CommonUtils.isNotBlank(type)) {
                if ("1".equals(type)) {
                    showToastWithVibrator("数量必须与出库数量一致");
                    return true;
                } else if ("2".equals(type) && actualQty > originalQty) {
                    showToastWithVibrator("数量不允许大于出库数量");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies this order's own saved rows. Pieces are recomputed as in loadOriginalDetail, but
     * mathQty is not set, and multi-package rows get spec 1. The filter is configured with
     * whatever mathDifferenceHelper holds at this point.
     */
    private void applyReceivingList(List<DetailBean> detailBeans) {
        //处理件装规格和拆零数量的转换
        for (DetailBean detailBean : detailBeans) {
            detailBean.setPcs(deliverySheetTypeHelper.convertPcs(detailBean.getPsSpec(), detailBean.getActuralQty(), detailBean.getPcs()));
            if(DetailBeanHelper.isMultiplePackage(detailBean)){
                detailBean.setPsSpec(1);
            }
        }
        configureDifferenceFilter(mathDifferenceHelper, mathQtyConvert);
        //设置列表数据
        setList(detailBeans);
        // The difference is computed after setList so it sees the new rows.
        calculateDifference();
        if (!detailBeans.isEmpty()) {
            //修改标记位
            setNew();
        }
        initShopCartParams();
    }

    /**
     * Fetches this order's saved rows by sheet number; applyReceivingList puts them into the list.
     */
    private void getDeliveryReturnReceivingInfo(String sheetNo) {
        Observable<List<DetailBean>> observable = loadDetail(GetDeliveryReturnReceivingInfo, sheetNo);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<List<DetailBean>>(this, detailBeans -> applyReceivingList(detailBeans)));
    }

    /**
     * When isPcs holds for the spec, the line shows actual quantity with its unit followed by
     * pieces with the pack unit; otherwise it shows pieces only. With the price grant, a ¥ price
     * and a × sign come first.
     */
    private void bindItemText(BaseViewHolder holder, DetailBean detailBean) {
        String itemSize = ItemSizeHelper.getDisplayItemSize(detailBean, getTransNo());
        String actualPrice = detailBean.getActuralPrice();
        String actualPcsUnit = deliverySheetTypeHelper.convertPcsUnit(detailBean.getPsSpec(), detailBean.getUnitNo());
        String pcs = detailBean.getPcs();
        // A blank size is written as empty text, so a recycled holder does not keep the previous
        // row's size.
        holder.setText(R.id.tv_item_size, CommonUtils.isNotBlank(itemSize) ? itemSize : "");
        if (isPriceGrant()) {
            if (deliverySheetTypeHelper.isPcs(detailBean.getPsSpec())) {
                holder.setText(R.id.tv_price_num, "¥" + PriceNumberHelper.displayPrice(actualPrice) + " × " + PriceNumberHelper.displayQty(detailBean.getActuralQty()) + detailBean.getUnitNo() + "，" + PriceNumberHelper.displayQty(pcs) + actualPcsUnit);
            } else {
                holder.setText(R.id.tv_price_num, "¥" + PriceNumberHelper.displayPrice(actualPrice) + " × " + PriceNumberHelper.displayQty(pcs) + actualPcsUnit);
            }
        } else {
            if (deliverySheetTypeHelper.isPcs(detailBean.getPsSpec())) {
                holder.setText(R.id.tv_price_num, PriceNumberHelper.displayQty(detailBean.getActuralQty()) + detailBean.getUnitNo() + "，" + PriceNumberHelper.displayQty(pcs) + actualPcsUnit);

            } else {
                holder.setText(R.id.tv_price_num, PriceNumberHelper.displayQty(pcs) + actualPcsUnit);
            }
        }
    }

    /**
     * Fetches this order's saved rows again before printing, so the printout takes the saved
     * prices and quantities.
     */
    private void print() {
        Observable<List<DetailBean>> observable = loadDetail(GetDeliveryReturnReceivingInfo, getMasterBean().getSheetNo());
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<List<DetailBean>>(getActivity(), detailBeans -> printWithActuals(detailBeans)));
    }

    /**
     * Each fetched row updates the first on-screen row with the same non-blank flowId or the same
     * non-blank oldFlowId. That row takes the fetched price and quantity, and its amount is
     * recomputed. The master total becomes the sum over matched rows, and only if at least one row
     * matched. Unmatched on-screen rows print as they are.
     */
    private void printWithActuals(List<DetailBean> detailBeans) {
        boolean flag = false;
        double totalAmt = 0.0;
        for (DetailBean oldDetailBean : detailBeans) {
            Iterator<DetailBean> iterator = getList().iterator();
            while (iterator.hasNext()) {
                DetailBean newDetailBean = iterator.next();
                // && binds tighter than ||, so either non-blank id pair matching is enough.
                if (CommonUtils.isNotBlank(oldDetailBean.getFlowId()) && oldDetailBean.getFlowId().equals(newDetailBean.getFlowId()) ||
                        CommonUtils.isNotBlank(oldDetailBean.getOldFlowId()) && oldDetailBean.getOldFlowId().equals(newDetailBean.getOldFlowId())) {
                    newDetailBean.setActuralPrice(oldDetailBean.getActuralPrice());
                    newDetailBean.setActuralQty(oldDetailBean.getActuralQty());
                    newDetailBean.setSubAmt(PriceNumberHelper.amt(newDetailBean.getActuralPrice(), newDetailBean.getActuralQty()));
                    totalAmt += PriceNumberHelper.getAmt2(newDetailBean.getSubAmt());
                    flag = true;
                    // The break limits each fetched row to updating one on-screen row.
                    break;
                }
            }
        }
        if (flag) {
            getMasterBean().setTotalAmt(totalAmt);
        }
        PrinterUtils instance = PrinterUtils.getInstance();
        instance.DeliveryReturnInMaster(getActivity(), getMasterBean(), getList(), isPriceGrant());
    }

    private void shareFromButton(View view) {
        ShareHelper shareHelper = ShareHelper.newBuilder(getOrderKind()).build();
        shareHelper.share(getActivity(), getSheetNo(),
                ShareHelper.makePriceGrant(isPriceGrant(), 2));
    }

    private void saveFromButton(View view) {
        // The button save passes no listener, so a successful save keeps the screen open.
        startToSave(null);
    }

    /**
     * Returns silently when the operator lacks save rights. With a difference helper, rows are
     * compared first and continueSave chooses between saving at once and the difference dialog.
     * Without one, the save goes straight through. The exit prompt passes a listener that closes
     * the screen on success.
     */
    private void startToSave(SaveListener saveListener) {
        if (!OperatorGrantHelper.checkSaveGrant(OrderKind.PEITUISHOUHUO)) {
            return;
        }
        if (mathDifferenceHelper != null) {
            mathDifferenceHelper.math(getList(), mathQtyConvert,
                    (diffTypeCount, disableTypeCount, demandTypeCount) -> continueSave(saveListener, diffTypeCount, disableTypeCount, demandTypeCount));
        } else {
            realSave(saveListener);
        }
    }

    /**
     * Saving is enabled only when both branch ids are non-blank and at least one row exists.
     */
    private void checkWhetherSaveState() {
        boolean isBranchValid = hasValidBranchView(shopView);
        boolean isBranchDCValid = hasValidBranchView(deliveryCenterView);
        boolean isListNotNull = hasValidGoodsList();
        if (isBranchValid && isBranchDCValid && isListNotNull) {
            setHasGoods();
        } else {
            setHasNotGoods();
        }
    }

    /**
     * Needs saveView, shopView and deliveryCenterView, which only the editable headers build. The
     * busy state set here is cleared by $5 on both outcomes. The centre goes to BranchId and the
     * shop to BranchIdDb before sending. The total is rounded to 2 places, so 12.3456 is sent as
     * 12.35.
     */
    private void realSave(SaveListener saveListener) {
        saveView.setSaving(true);
        save();
        getMasterBean().setBranchId(deliveryCenterView.getBranchId());
        getMasterBean().setBranchName(deliveryCenterView.getBranchName());
        getMasterBean().setBranchIdDb(shopView.getBranchId());
        getMasterBean().setBranchNameDb(shopView.getBranchName());
        Observable<SaveRespBean> observable = mPresenter.saveOrder(getMasterBean(),
                getList(), getRemark(), CommonUtils.roundDouble(getTotalAmt(), 2));
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(getActivity(), "", true, false, false,
                        new DeliveryReturnInDetailActivity$5(this, saveListener)));
    }

    /**
     * "Check difference" only switches the list to rows with differences and does not save. "Yes"
     * saves anyway with the same listener.
     */
    private void showMathDiffDialog(SaveListener saveListener, int diffTypeCount, int disableTypeCount, int demandTypeCount) {
        new MathDiffDialog(this, diffTypeCount, disableTypeCount, demandTypeCount).setCallBack(new MathDiffDialog.CallBackAdapter() {
            @Override
            public void btnCheckDifference() {
                showDifferenceOnly();
            }

            @Override
            public void btnOk() {
                realSave(saveListener);
            }
        }).setBtn("否", "是").show();
    }

    /**
     * With unsaved changes, the prompt handled by $3 decides. Otherwise result 100 is set when a
     * save or audit succeeded during this visit, which tells the caller the order changed. It
     * returns true in both branches.
     */
    private boolean exitWithConfirm() {
        if (isChanged()) {
            PromptDialog promptDialog = new PromptDialog(this, getString(R.string.order_exit_notice)).setBtn("否", "是");
            promptDialog.setCallBack(new DeliveryReturnInDetailActivity$3(this));
            promptDialog.show();
        } else {
            if (apiRequestState.getSaveSucceed() || apiRequestState.getAuditSucceed()) {
                setResult(100);
            }
            finish();
        }
        return true;
    }

    /**
     * The audit runs only from the prompt's OK button.
     */
    private void confirmAudit(View view) {
        PromptDialog promptDialog = new PromptDialog(getActivity(), "是否要审核单据？");
        promptDialog.setBtn("否", "是").setCallBack(new PromptDialog.OkCallBack() {
            @Override
            public void btnOk() {
                audit();
            }
        }).show();
    }

    @Override
    public void audit() {
        // super.audit() runs before the request is sent. The sheet number and the session's
        // operator id are sent, and $6 handles the reply.
        super.audit();
        Observable<HttpResult> observable = mPresenter.auditOrder(getMasterBean().getSheetNo(), io.reactivex.exceptions.UserSession.getOperId());
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(getActivity(), true, false, new DeliveryReturnInDetailActivity$6(this)));
    }

    private void printFromButton(View view) {
        print();
    }

    /**
     * When the source-quantity check fails, returns true and leaves both the row and the dialog as
     * they were. Otherwise it copies every dialog field onto the row and recomputes the amount.
     * The change goes through the item list manager, so its listener recalculates differences and
     * save state.
     */
    private boolean applyItemEdit(DetailBean detailBean, DeliveryInDialog deliveryInDialog, String itemSubno, String unitNo, double psSpec, String actuptalQty, String pcs, String prdPrice, String productDate, String memo) {
        double actualQty = PriceNumberHelper.getQty2(actuptalQty);
        double originalQty = PriceNumberHelper.getQty2(detailBean.getOriginalQty());
        if (checkOriginalQtyNum(actualQty, originalQty)) {
            return true;
        }
        detailBean.setUnitNo(unitNo);
        detailBean.setItemSubno(itemSubno);
        detailBean.setPsSpec(psSpec);
        detailBean.setActuralQty(actuptalQty);
        detailBean.setPcs(pcs);
        detailBean.setActuralPrice(prdPrice);
        // The amount uses the new price and quantity, so it must come after both setters.
        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
        detailBean.setProductDate(productDate);
        detailBean.setMemo(memo);
        getItemListManager().changeItem(detailBean);
        deliveryInDialog.dismiss();
        return false;
    }

    /**
     * Used when a scan asks for a quantity. Unlike applyItemEdit, it adds the entered quantity and
     * pieces to the row's current values, e.g. a row at 10 plus 5 entered becomes 15. That sum is
     * what gets checked against the source.
     */
    private boolean applyMultiItemEdit(List<DetailBean> selectedGoodsList, DeliveryInDialog deliveryInDialog, String itemSubno, String unitNo, double psSpec, String actuptalQty, String pcs, String prdPrice, String productDate, String memo) {
        String qty = PriceNumberHelper.sumQty(selectedGoodsList.get(0).getActuralQty(), actuptalQty);
        String newPcs = PriceNumberHelper.sumQty(selectedGoodsList.get(0).getPcs(), pcs);
        String originalQty = PriceNumberHelper.getQty(selectedGoodsList.get(0).getOriginalQty());
        if (checkOriginalQtyNum(PriceNumberHelper.getQty2(qty), PriceNumberHelper.getQty2(originalQty))) {
            return true;
        }
        selectedGoodsList.get(0).setUnitNo(unitNo);
        selectedGoodsList.get(0).setItemSubno(itemSubno);
        selectedGoodsList.get(0).setActuralQty(qty);
        selectedGoodsList.get(0).setPcs(newPcs);
        // Spec is re-derived as quantity over pieces to 2 places, e.g. 15 over 2 gives 7.5. With
        // zero pieces the old spec stays, which avoids dividing by zero.
        if (PriceNumberHelper.getQty2(selectedGoodsList.get(0).getPcs()) > 0) {
            selectedGoodsList.get(0).setPsSpec(CommonUtils.divideWithScale(PriceNumberHelper.getQty2(selectedGoodsList.get(0).getActuralQty()),
                    PriceNumberHelper.getQty2(selectedGoodsList.get(0).getPcs()), 2));
        }
        selectedGoodsList.get(0).setActuralPrice(prdPrice);
        selectedGoodsList.get(0).setSubAmt(PriceNumberHelper.amt(selectedGoodsList.get(0).getActuralPrice(), selectedGoodsList.get(0).getActuralQty()));
        selectedGoodsList.get(0).setProductDate(productDate);
        selectedGoodsList.get(0).setMemo(memo);
        getItemListManager().changeItem(selectedGoodsList.get(0));
        deliveryInDialog.dismiss();
        return false;
    }
    //处理扫码或搜索得到的条目
    private void addSearchedItems(List<DetailBean> scanList, SearchItemFrom itemSearchFrom) {
        if (scanList == null || scanList.isEmpty()) {
            return;
        }

        // Scans are refused when the order detail request was made but did not succeed, so
        // quantities are not added to an incomplete list.
        if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
            showToast(getString(R.string.getOrderDetailFail));
            return;
        }

        // Each scanned item must match an existing row by item id, sub number and unit, so a scan
        // never adds a row. A miss returns from the whole method, and later items in scanList are
        // dropped.
        for (DetailBean scanItem : scanList) {
            List<DetailBean> list = getList();

            List<DetailBean> selectedGoodsList = new ArrayList<>();
            String qty = "1";
            for (DetailBean detail : list) {
                if (scanItem.getItemId().equals(detail.getItemId()) &&
                        scanItem.getItemSubno().equals(detail.getItemSubno()) &&
                        scanItem.getUnitNo().equals(detail.getUnitNo())) {
                    selectedGoodsList.add(detail);
                    // Only the first matching row is used, and the scan's own actual quantity
                    // becomes the increment.
                    qty = (scanItem.getActuralQty());
                    break;
                }
            }

            if (selectedGoodsList.isEmpty()) {
                showToastWithVibrator("此商品不在订单中");
                return;
            }
            String pcs;
            // The pieces increment is the quantity over the row's spec, e.g. 24 over spec 12 gives
            // 2. A spec of zero or less gives 0 pieces.
            if (PriceNumberHelper.getQty2(selectedGoodsList.get(0).getPsSpec()) > 0) {
                pcs = PriceNumberHelper.divQty(qty, selectedGoodsList.get(0).getPsSpec());
            } else {
                pcs = "0";
            }

            // With the scan-number setting, the user confirms the increment in a dialog pre-filled
            // with it. Otherwise the increment is added directly.
            if (isScanNumSetting(scanItem)) {
                //询问数量
                DeliveryInDialog deliveryInDialog = new DeliveryInDialog(this, getTransNo(), selectedGoodsList.get(0), qty, pcs,
                        isPriceGrant());
                deliveryInDialog.show();
                deliveryInDialog.setCallBack((itemSubno, unitNo, psSpec, actuptalQty, newPcs, prdPrice, productDate, memo) ->
                        applyMultiItemEdit(selectedGoodsList, deliveryInDialog, itemSubno, unitNo, psSpec, actuptalQty, newPcs, prdPrice, productDate, memo));
            } else {
                //累加数量
                double actualQty = PriceNumberHelper.sumQty2(selectedGoodsList.get(0).getActuralQty(), qty);
                double pcsQty = PriceNumberHelper.sumQty2(selectedGoodsList.get(0).getPcs(), pcs);
                // A failed source check returns from the whole method, so any remaining scanned
                // items are skipped too.
                if (checkOriginalQtyNum(actualQty, PriceNumberHelper.getQty2(selectedGoodsList.get(0).getOriginalQty()))) {
                    return;
                }
                selectedGoodsList.get(0).setActuralQty(PriceNumberHelper.getQty(actualQty));
                selectedGoodsList.get(0).setPcs(PriceNumberHelper.getQty(pcsQty));
                // As in applyMultiItemEdit, spec becomes quantity over pieces only while pieces
                // are positive.
                if (PriceNumberHelper.getQty2(selectedGoodsList.get(0).getPcs()) > 0) {
                    selectedGoodsList.get(0).setPsSpec(CommonUtils.divideWithScale(PriceNumberHelper.getQty2(selectedGoodsList.get(0).getActuralQty()),
                            PriceNumberHelper.getQty2(selectedGoodsList.get(0).getPcs()), 2));
                }
                selectedGoodsList.get(0).setSubAmt(PriceNumberHelper.amt(selectedGoodsList.get(0).getActuralPrice(), selectedGoodsList.get(0).getActuralQty()));
                getItemListManager().changeItem(selectedGoodsList.get(0));
            }
        }
    }

    /**
     * Static accessor that lets the response handler $5 reach the private saveView.
     */
    public static SaveView saveViewOf(DeliveryReturnInDetailActivity activity) {
        return activity.saveView;
    }

    /**
     * Entry point for the exit prompt $3; it runs the full save path, including the grant and
     * difference checks.
     */
    public static void saveWithListener(DeliveryReturnInDetailActivity activity, SaveListener saveListener) {

        activity.startToSave(saveListener);
    }

    private void continueSave(SaveListener saveListener, int diffTypeCount, int disableTypeCount, int demandTypeCount) {

        // The list is notified before either branch, so it redraws after the comparison.
        getItemListManager().notifyDateChanged();
        //如果没有差异，直接保存
        if (diffTypeCount == 0 && disableTypeCount == 0) {
            realSave(saveListener);
        } else {
            //提示是否保存,并提供选项查看差异数据,并提供继续保存功能
            showMathDiffDialog(saveListener, diffTypeCount, disableTypeCount, demandTypeCount);
        }
    }

}
