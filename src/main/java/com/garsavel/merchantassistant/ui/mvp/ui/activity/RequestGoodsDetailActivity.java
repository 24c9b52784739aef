/*
 * Drives the request-goods order screen. It builds the header views (shop, delivery center,
 * template, department, goods) in different ways for new, reference, draft, smart and existing
 * orders, then lets the user add lines by scan, search, text or voice input, shopping cart or
 * template. Each added line passes through a staged pipeline before it reaches the item list
 * manager: addItemStep1 filters, the delivery price is looked up, addItemStep2 checks stock, and
 * addItemStep3 merges or inserts. The list manager's change callbacks then recompute whether
 * saving is allowed. Network calls go through the presenter and are subscribed with AutoDispose
 * scoped to this activity. Branch, delivery-center and template choices are copied into the master
 * bean and the shopping-cart parameters, and a memento is stored after each such change.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.button.ButtonFactory;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.bean.InputTypeResult;
import com.garsavel.merchantassistant.bean.SearchErrorItem;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemDao;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadDeliveryHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.net.exception.HttpRespException;
import com.garsavel.merchantassistant.net.exception.SubscriberErrorException;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.GetLeagueBranchCreditResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.response.TemplateItemResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.HintMsgDialog;
import com.garsavel.merchantassistant.ui.dialog.InputTextRecognizeDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptClickDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.RequestGoodDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ErrorMsgBean;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource;
import com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsDetailPresenter;
import com.garsavel.merchantassistant.ui.mvvm.requestGoods.SmartGoodsDetailListReq;
import com.garsavel.merchantassistant.ui.mvvm.searchException.SearchExceptionAty;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectRequestGoodTemplateActivity;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.ButtonView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.ui.viewprovider.TemplateView;
import com.garsavel.merchantassistant.util.ActivityResultCallback;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptorHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils;
import com.uber.autodispose.AutoDispose;

import calc.DetailBeanCalc;
import app.util.CommonUtils;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.Observable;
import logging.AppLog;
import app.defaults.AppHelper;
import app.config.AppSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hilt entry point. The generic base takes DetailBean as the row type and
 * RequestGoodsDetailPresenter as the presenter, which the code reaches through mPresenter.
 */
@AndroidEntryPoint
public class RequestGoodsDetailActivity extends Hilt_RequestGoodsDetailActivity<DetailBean, RequestGoodsDetailPresenter> {

    /**
     * Stays null on isYuYun() because addShareView skips creating it, so listener wiring checks it
     * for null.
     */
    private ShareView shareView;
    private SaveView saveView;
    /**
     * Built only for the read-only audit "9" and "1" layouts, where it takes the audit button slot
     * with a "再次订货" (order again) button.
     */
    private ButtonView againRequestView;
    /**
     * Null when mPresenter.erpHaveDeliveryCenter() is false and in the read-only layouts. Many
     * checks below treat null as "no delivery center needed".
     */
    private BranchView deliveryCenterView;
    private AuditView auditView;
    private TemplateView templateView;
    /**
     * Written only through the static setItemNames accessor.
     */
    private String itemNames;
    /**
     * Shop picker. It is null in the read-only "9" and "1" layouts, which show a summary provider
     * instead, so setPriceGrant falls back to a database lookup there.
     */
    private BranchView shopView;
    private GoodsViewWithCart goodsView;
    /**
     * Becomes true once handleLeagueBranchCredit has put a credit line in the total-money slot.
     * dismissLeagueBranchCredit checks it before restoring the total-amount label.
     */
    private boolean showLeagueBranchCredit;


    /**
     * Holds the snapshot kept by restoreMemento or built by createMemento. The DRAFT and SMART
     * branches of onCreateView read "createFrom" from it, and DRAFT also reads "list".
     */
    private OrderMemento orderMemento;
    /**
     * Created together with the activity. It supplies unit and piece conversions, local delivery
     * prices and the unit text used when rows are drawn.
     */
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper
            .getInstance(this);
    /**
     * Item id from the "itemid" extra. handleOrderDetailLoaded refreshes the row whose item id
     * equals it after an existing order loads.
     */
    private String searchItemId = "";

    /**
     * Effective creation mode after onCreateView has applied any smart-entry override from the
     * intent. It decides whether the text-input dialog is closed after parsing and which shop
     * listener is installed.
     */
    private CreateType createType;
    private InputTextRecognizeDialog inputTextRecognizeDialog;
    /**
     * Collects every page of the smart request until a short page arrives. The whole collection
     * then goes to the presenter in one call.
     */
    private final List<DetailBean> aiDetailBeanList = new ArrayList<>();
    private int currentPage = 1;//ai分页用的
    private int retryCount = 0; //ai分页重试次数
    private final int MAX_RETRY_COUNT = 3; // 最大重试次数


    /**
     * Candidate delivery centers bound to the chosen shop. getDeliveryCenterBranchList uses them
     * only when the master bean has no delivery center id.
     */
    private List<BranchInfo> deliveryCenterBranchList = new ArrayList<>(); //记录配送中心


    /**
     * Order kind used for the terminate grant check and for sharing.
     */
    @Override
    public OrderKind getOrderKind() {
        return OrderKind.YAOHUOSHENQING;
    }

    /**
     * Set by addItemStep1 when the current add comes from scan or manual search.
     * covertBigPackageToSmallPackage reads it to leave scanned quantities unconverted, then clears
     * it.
     */
    private Boolean isSearch = false;

    /**
     * Intent extra keys written by startAiActivity and read back in onCreateView. Inside this
     * class the name BranchInfo, used as an expression, means this constant, while used as a type
     * it still means the class.
     */
    private static final String AiCreateType = "AiCreateType";
    private static final String ItemClsIds = "ItemClsIds";
    private static final String BranchInfo = "BranchInfo";
    private static final String DetailList = "DetailList";


    /**
     * Builds the overflow menu. Remark and settings are always present. Terminate is added only
     * for the listed ERP versions when the order audit is "1", the order status is not "1", and
     * the operator holds the terminate grant for this order kind.
     */
    @Override
    public Map<String, Integer> getPopupTitle() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        if ((ErpVersionType.isWaXiaoOrZhiHaiJing() || ErpVersionType.isYunFan()) && "1".equals(getOrderAudit()) && !"1".equals(getOrderStatus()) &&OperatorGrantHelper.checkTerminal(getOrderKind())) { // 微小，智海晶，云帆已审核未发货单据 显示
            map.put("终止", R.mipmap.ic_abort);
        }
        map.put("备注", R.mipmap.ic_remark);
        map.put("设置", R.mipmap.ic_setting);
        return map;
    }

    @Override
    public String title() {
        return "要货申请";
    }

    /**
     * Base-class hook for terminating an order; it asks for confirmation first.
     */
    @Override
    public void stopOrder() {
        toStopOrder();
    }

    /**
     * Lets the base class fill its snapshot first, then adds the master bean and the creation
     * source. The same OrderMemento instance is reused, so each store overwrites those two entries
     * instead of creating a new object.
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

    /**
     * Keeps the restored snapshot so the DRAFT and SMART branches of onCreateView can read it.
     */
    @Override
    public void restoreMemento(OrderMemento orderMemento) {
        super.restoreMemento(orderMemento);
        this.orderMemento = orderMemento;
    }

    /**
     * Opens this screen for smart requesting with request code 200. The create type travels as its
     * enum name, and onCreateView acts on it only when it equals CreateType.SMART.
     */
    public static void startAiActivity(BaseActivity activity, BranchInfo branchInfo, String itemClsIds, CreateType type, ActivityResultCallback callback) {
        Intent intent = new Intent(activity, RequestGoodsDetailActivity.class);
        intent.putExtra(RequestGoodsDetailActivity.BranchInfo, branchInfo);
        intent.putExtra(RequestGoodsDetailActivity.ItemClsIds, itemClsIds);
        intent.putExtra(RequestGoodsDetailActivity.AiCreateType, type.name());
        new ActivityResultUtil(activity).startForResult(200, intent, callback);
    }


    /**
     * Sheet type code "YH". It is passed to unit conversion, the branch pickers and the request
     * dialog.
     */
    @Override
    public String getTransNo() {
        return "YH";
    }

    /**
     * Builds the header for one of five paths. MANUAL, REFERENCE, DRAFT and SMART give an editable
     * form. Any other create type loads an existing order: audit "0" gives an editable form, "9"
     * and "1" give a read-only summary. Every path that reaches the end loads the system setting
     * (skipped on isYuYun()) and sets the cart price-grant and multi-unit flags.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreateView(CreateType createType, final MasterBean masterBean) {
        // A smart-entry extra replaces the createType passed in by the base class. Any other value
        // of the extra is ignored.
        String aiCreateTypeName = getIntent().getStringExtra(RequestGoodsDetailActivity.AiCreateType);
        if (aiCreateTypeName != null) {
            if (CreateType.SMART.name().equals(aiCreateTypeName)) {
                AppLog.info("智能要货入口");
                createType = CreateType.SMART;
            }
        }
        this.createType = createType;
        // The dialog is built for every path because onVoiceInputClick and inputParseSuccess both
        // use it.
        inputTextRecognizeDialog = new InputTextRecognizeDialog.Builder(this).build();
        setOrderEditView(new OrderEditView<>(this));
        // Remembers which item the caller wants refreshed once an existing order's lines are
        // loaded.
        if(getIntent().hasExtra("itemid")){
            searchItemId=getIntent().getStringExtra("itemid");
        }
        // New blank order. The default warehouse, when one is configured, becomes the preselected
        // shop and is copied into the master bean.
        if (createType == CreateType.MANUAL) {
            setCreateFromManual();

            LinerLayoutViewProvider viewProvider = new LinerLayoutViewProvider(this);

            shopView = BranchView.newBuilder(this, "要货门店")
                    .build();

            BranchInfo defaultWarehouse = AppSettings.getDefaultWarehouse();
            if (defaultWarehouse != null) {
                shopView.setBranchInfo(new BranchInfo(defaultWarehouse.getBranchId(), defaultWarehouse.getBranchName()));
                masterBean.setBranchId(defaultWarehouse.getBranchId());
                masterBean.setBranchName(defaultWarehouse.getBranchName());
            }


            goodsView = GoodsViewWithCart.newBuilder(this).voiceBtnVisible(true).build();
            saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
            auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
            addShareView();
            setAuditView(auditView);
            setSaveView(saveView);


            viewProvider.addView(shopView);

            //配送中心
            if (mPresenter.erpHaveDeliveryCenter()) {
                // The divider appears when more header rows follow, as decided by
                // isShowBranchDivider.
                deliveryCenterView = BranchView.newBuilder(this, "配送中心").divider(isShowBranchDivider())
                        .build();

                // The delivery center is derived from the preselected shop's logbranchId. When one
                // resolves, it is shown, copied into the master bean, and that center's request
                // templates are downloaded.
                if (shopView.getBranchInfo() != null&&shopView.getBranchInfo().getLogbranchId()!=null){
                    BranchInfo dc = ProductFactory.instance(getActivity()).createDeliveryModel().getDeliveryCenterOfRequestGoods(shopView.getBranchInfo().getLogbranchId());

                    if (dc != null) {
                        deliveryCenterView.setBranchInfo(dc);
                        masterBean.setBranchIdDb(dc.getBranchId());
                        masterBean.setBranchNameDb(dc.getBranchName());
                        DownloadTemplateHelper.getInstance().download(dc.getBranchId());
                    }
                }


                viewProvider.addView(deliveryCenterView);
            }

            //要货模板
            if (supportTemplate()) {
                // The template picker is offered only for the ERP versions listed in
                // supportTemplate.
                templateView = TemplateView.newBuilder().appContext(this).divider(isLandscape()).title("要货模板").build();
                viewProvider.addView(templateView);
            }

            appendDepartmentView(viewProvider);

            viewProvider.addView(goodsView);
            setHeaderViewProvider(viewProvider);

            // The memento is stored only once a shop or delivery center id is present, so an
            // untouched blank form leaves nothing to restore.
            setNew();
            if (CommonUtils.isNotBlank(shopView.getBranchId()) || CommonUtils.isNotBlank(getBranchIdDb())) {
                getOrderMementoCaretaker().store(createMemento());
            }

        } else if (createType == CreateType.REFERENCE) {
            setCreateFromManual();
            LinerLayoutViewProvider viewProvider = new LinerLayoutViewProvider(this);
            shopView = BranchView.newBuilder(this, "要货门店").branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).build();
            goodsView = GoodsViewWithCart.newBuilder(this).build();
            saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
            auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
            addShareView();
            setAuditView(auditView);
            setSaveView(saveView);
            viewProvider.addView(shopView);

            if (mPresenter.erpHaveDeliveryCenter()) {
                deliveryCenterView = BranchView.newBuilder(this, "配送中心").branchInfo(new BranchInfo(masterBean
                        .getBranchIdDb(), masterBean.getBranchNameDb())).divider(true).build();
                viewProvider.addView(deliveryCenterView);
            }

            //要货模板
            if (supportTemplate()) {
                templateView = TemplateView.newBuilder().appContext(this).title("要货模板").divider(isLandscape
                        ()).templateId(masterBean.getTemplateId()).templateName(masterBean.getTemplateName()).build();
                viewProvider.addView(templateView);
            }
            appendDepartmentView(viewProvider);
            viewProvider.addView(goodsView);
            setHeaderViewProvider(viewProvider);

            // The "DetailList" extra is filled only when onAgainRequestClick allowed copying
            // lines. Each batch first gets delivery-center quantities, then is priced as if
            // entered manually, and applyDetailList replaces the list with the result.
            List<DetailBean> list = (List<DetailBean>) getIntent().getSerializableExtra("DetailList");
            if (list != null) {
                mPresenter.getDcBranchItemQtyBatch(deliveryCenterView != null ? deliveryCenterView.getBranchId() : null,
                        shopView != null ? shopView.getBranchId() : null,list).flatMap(details -> setDeliveryPriceForItemList(details, SearchItemFrom.Manual), Integer.MAX_VALUE).as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<List<DetailBean>>(this::applyDetailList));
            }

            // Syncs the cart parameters with the header before any copied lines arrive.
            // applyDetailList syncs them again afterwards.
            initShopCartParams();
        } else if (createType == CreateType.DRAFT) {
            LinerLayoutViewProvider viewProvider = new LinerLayoutViewProvider(this);
            shopView = BranchView.newBuilder(this, "要货门店")
                    .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).build();
            goodsView = GoodsViewWithCart.newBuilder(this).build();
            saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
            auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
            addShareView();
            setAuditView(auditView);
            setSaveView(saveView);
            viewProvider.addView(shopView);

            //配送中心
            if (mPresenter.erpHaveDeliveryCenter()) {
                deliveryCenterView = BranchView.newBuilder(this, "配送中心").branchInfo(new BranchInfo(masterBean
                        .getBranchIdDb(), masterBean.getBranchNameDb())).divider(isShowBranchDivider
                        ()).build();
                viewProvider.addView(deliveryCenterView);
            }
            //要货模板
            if (supportTemplate()) {
                templateView = TemplateView.newBuilder().appContext(this).title("要货模板").divider(isLandscape
                        ()).templateId(masterBean.getTemplateId()).templateName(masterBean.getTemplateName()).build();
                viewProvider.addView(templateView);
            }
            appendDepartmentView(viewProvider);
            viewProvider.addView(goodsView);
            setHeaderViewProvider(viewProvider);

            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));

            // When the memento holds lines, they become the list and the save-button state is
            // recomputed. Without lines the form stays empty.
            List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
            if (list != null) {
                setList(list);
                setNew();
                checkWhetherSaveState();
            }
            // Runs after the shop view exists, so the price grant follows the draft's shop.
            setPriceGrant();
            initShopCartParams();

        } else if (createType == CreateType.SMART) {
            setCreateFromManual();

            BranchInfo branchInfo = (BranchInfo) getIntent().getSerializableExtra(BranchInfo);
            String itemClsIds = getIntent().getStringExtra(ItemClsIds);


            LinerLayoutViewProvider viewProvider = new LinerLayoutViewProvider(this);
            shopView = BranchView.newBuilder(this, "要货门店").branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).build();
            goodsView = GoodsViewWithCart.newBuilder(this).voiceBtnVisible(true).build();
            saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
            auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
            addShareView();
            setAuditView(auditView);
            setSaveView(saveView);
            viewProvider.addView(shopView);

            //配送中心
            if (mPresenter.erpHaveDeliveryCenter()) {
                deliveryCenterView = BranchView.newBuilder(this, "配送中心").branchInfo(new BranchInfo(masterBean
                        .getBranchIdDb(), masterBean.getBranchNameDb())).divider(isShowBranchDivider
                        ()).build();
                viewProvider.addView(deliveryCenterView);
            }

            // Same store-only-when-a-branch-is-set rule as the manual path.
            setNew();
            if (CommonUtils.isNotBlank(shopView.getBranchId()) || CommonUtils.isNotBlank(getBranchIdDb())) {
                getOrderMementoCaretaker().store(createMemento());
            }
            appendDepartmentView(viewProvider);

            viewProvider.addView(goodsView);
            setHeaderViewProvider(viewProvider);


            // Without a shop, no smart list is requested. The return also skips the rest of
            // onCreateView, including the cart parameters and the system setting load.
            if (branchInfo == null) {
                showToastWithVibrator("未选取门店");
                return;
            }
            //配送中心
            shopView.setOnBranchChangeListener(this::handleBranchSelectedOnCreate);
            // The smart-mode listener is attached just before the shop is set. onInitView does not
            // install handleShopBranchChange for SMART, so this listener stays in place.
            shopView.setBranchInfo(branchInfo);
            // The list is fetched only when a delivery center resolves for the shop and a
            // delivery-center view exists. That center's item prices are synced first, and the
            // callback then starts paging from currentPage.
            BranchInfo dc = ProductFactory.instance(getActivity()).createDeliveryModel().getDeliveryCenterOfRequestGoods(branchInfo.getLogbranchId());
            if (dc != null && deliveryCenterView != null) {
                deliveryCenterView.setBranchInfo(dc);
                new DeltaUpdatesHelper().syncItemPriceByAi(this, dc.getBranchId(), () -> {
                    getSmartRequestGoodsList(branchInfo, itemClsIds);
                    return null;
                });
            }
            initShopCartParams();
            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));
        } else {
            // Existing order loaded by sheet number.
            LinerLayoutViewProvider viewProvider = new LinerLayoutViewProvider(this);
            // The switch has no default. An audit value other than "0", "9" or "1" leaves the
            // header empty, yet the order detail is still requested below.
            switch (getOrderAudit()) {
                // Editable existing order, built like the manual path but from the stored master
                // bean.
                case "0": // 未审核
                    setCreateFromNoAudit();
                    shopView = BranchView.newBuilder(this, "要货门店")
                            .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).build();
                    goodsView = GoodsViewWithCart.newBuilder(this).voiceBtnVisible(true).build();
                    saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
                    auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
                    addShareView();
                    setAuditView(auditView);
                    setSaveView(saveView);

                    viewProvider.addView(shopView);

                    if (mPresenter.erpHaveDeliveryCenter()) {
                        deliveryCenterView = BranchView.newBuilder(this, "配送中心").branchInfo(new BranchInfo(masterBean
                                .getBranchIdDb(), masterBean.getBranchNameDb())).divider(true).build();
                        viewProvider.addView(deliveryCenterView);
                    }

                    //要货模板
                    if (supportTemplate()) {
                        templateView = TemplateView.newBuilder().appContext(this).title("要货模板").divider(isLandscape
                                ()).templateId(masterBean.getTemplateId()).templateName(masterBean.getTemplateName()).build();

                        viewProvider.addView(templateView);
                    }


                    appendDepartmentView(viewProvider);
                    viewProvider.addView(goodsView);

                    // Downloads delivery data for the order's shop before its lines arrive.
                    download(shopView.getBranchId());
                    break;
                // Read-only summary. Shop and delivery center are always listed, the template only
                // when it has a name. A stamp image and the order-again button replace the editing
                // controls.
                case "9":
                    setEditable(false);
                    MyProvider.Builder builder = MyProvider.newBuilder(this).title1("要货门店").name1(masterBean
                            .getBranchName()).title2("配送中心").name2(masterBean.getBranchNameDb());
                    if (CommonUtils.isNotBlank(masterBean.getTemplateName())) {
                        builder.title3("要货模板").name3(masterBean.getTemplateName());
                    }
                    MyProvider provider = builder.build();
                    provider.getImageView().setImageResource(R.mipmap.yizuofei);
                    viewProvider.addView(provider);
                    addShareView();
                    againRequestView = ButtonView.newBuilder().buttonView(ButtonFactory.createButton(this, "再次订货")).appContext(this).clickable(true).build();
                    setAuditView(againRequestView);
                    break;
                // Read-only summary. The delivery center, template and department rows appear only
                // when non-blank. The stamp image depends on whether the order status is "0".
                // Unlike the "9" case, the share button starts clickable.
                case "1":
                    setEditable(false);
                    builder = MyProvider.newBuilder(this).title1("要货门店").name1(masterBean.getBranchName());
                    if (CommonUtils.isNotBlank(masterBean.getBranchNameDb())) {
                        builder.title2("配送中心").name2(masterBean.getBranchNameDb());
                    }
                    if (CommonUtils.isNotBlank(masterBean.getTemplateName())) {
                        builder.title3("要货模板").name3(masterBean.getTemplateName());
                    }

                    if (CommonUtils.isNotBlank(masterBean.getItemDptName())) {
                        builder.title4("部门").name4(masterBean.getItemDptName());
                    }
                    provider = builder.build();
                    if ("0".equals(getOrderStatus())) {
                        provider.getImageView().setImageResource(R.mipmap.daifahuo);
                    } else {
                        provider.getImageView().setImageResource(R.mipmap.yifahuo);
                    }

                    viewProvider.addView(provider);
                    againRequestView = ButtonView.newBuilder().buttonView(ButtonFactory.createButton(this, "再次订货")).appContext(this).clickable(true).build();
                    addShareView(true);
                    setAuditView(againRequestView);
                    break;

            }
            // Editable and read-only existing orders both load their lines from the server through
            // handleOrderDetailLoaded.
            getOrderDetail(masterBean.getSheetNo());
            setHeaderViewProvider(viewProvider);
        }
        // The system-setting request goes through the presenter for every ERP version except
        // isYuYun().
        if (!ErpVersionType.isYuYun()) {
            getFreashBillSystemSystemSet();
        }
        // These two flags are set again here because some paths never call initShopCartParams.
        setShopCartParamPriceGrant(isPriceGrant());
        setShopCartParamHiddenMultiUnit(ErpVersionType.isYunFan());
    }


    /**
     * 获取智能要货列表
     *
     * @param branchInfo
     * @param itemClsIds
     */
    private void getSmartRequestGoodsList(BranchInfo branchInfo, String itemClsIds) {
        // Requests one page. A page shorter than the page size ends paging and sends the collected
        // list, the shop id and the comma-joined candidate delivery centers to the presenter for
        // filtering. If the page size were 20, pages of 20, 20 and 7 rows would lead to requests
        // for pages 1, 2 and 3, and the 7-row page would finish.
        mPresenter.querySmartRequestGoodsList(branchInfo.getBranchId(), itemClsIds, currentPage).as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<>(this, "加载中", 0L, true, true, new AbstractOnNextListener<List<DetailBean>>() {
            @Override
            public void onNext(List<DetailBean> detailBeanList) {
                // A success resets the counter, so the retry limit counts consecutive failures of
                // one page.
                retryCount = 0;
                aiDetailBeanList.addAll(detailBeanList);
                if (detailBeanList.size() < SmartGoodsDetailListReq.getPAGE_SIZE()) {//最后一页
                    mPresenter.interceptorAiDetailBeanList(aiDetailBeanList, branchInfo.getBranchId(), concatBranchIds(getDeliveryCenterBranchList()));
                } else {
                    currentPage++;
                    getSmartRequestGoodsList(branchInfo, itemClsIds);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // currentPage does not advance on failure, so a retry asks for the same page.
                // Failures one to three retry. The fourth clears the collected rows, resets paging
                // and the counter, then shows the network toast.
                retryCount++;

                if (retryCount <= MAX_RETRY_COUNT) { // 检查是否达到最大重试次数
                    getSmartRequestGoodsList(branchInfo, itemClsIds);
                } else {
                    aiDetailBeanList.clear();
                    currentPage = 1;
                    retryCount = 0;
                    showToast("网络异常，请检查后重试！");
                }
            }
        }));

    }

    /**
     * True when more header rows (template, department or version-specific ones) may follow the
     * delivery-center row.
     */
    private boolean isShowBranchDivider() {
        return ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing() || ErpVersionType.isHongBei() || ErpVersionType.isYuYun() || isShowDepartment() || supportTemplate();
    }

    private void addShareView() {
        addShareView(false);
    }

    /**
     * isClick decides whether the share button starts enabled. Only the audited "1" summary passes
     * true.
     */
    private void addShareView(boolean isClick) {
        if (!ErpVersionType.isYuYun()) {
            shareView = ShareView.newBuilder().buttonView(getShareButton()).clickable(isClick).appContext(this).build();
            setShareView(shareView);
        }
    }

    /**
     * ERP versions for which a request template row is built and used.
     */
    private boolean supportTemplate() {
        return ErpVersionType.isZhiHaiJing() || ErpVersionType.isHongBei() || ErpVersionType.isYunFan() || ErpVersionType.isWaXiaoV10();
    }

    /**
     * Removes the list-change listeners registered in onInitView so the item list manager no
     * longer calls back into this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getItemListManager().removeAllOnAddChangListener();
    }

    /**
     * 小计金额（单价 × 数量）
     *
     * @param bean DetailBean
     * @return String
     */
    private String amt(DetailBean bean) {
        // For example, a price of 2.5 and a quantity of 4 give a subtotal of 10. The string
        // formatting is left to PriceNumberHelper.
        return PriceNumberHelper.amt(bean.getActuralPrice(), bean.getActuralQty());
    }

    /**
     * Wires listeners for whichever views onCreateView built. Each view is null-checked because
     * each layout creates only some of them.
     */
    @Override
    public void onInitView() {
        // Price grant and the credit line depend on the shop chosen during onCreateView, so they
        // are set up here.
        setPriceGrant();
        showLeagueBranchCredit();
        setOnPopupTitleClickListener(this::onPopupTitleSelected);

        // The delivery model's merge strategy decides how the list manager treats repeated items.
        getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).createDeliveryModel().getItemMergeStrategy());
        // Every insert, change or removal in the item list re-evaluates whether the save button is
        // enabled.
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean bean) {

            }

            @Override
            public void onItemChanged(DetailBean bean, int position) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemInserted(DetailBean bean, int position, boolean isMerge) {
                checkWhetherSaveState();
            }

            @Override
            public void onItemRemoved(DetailBean bean, int position) {
                checkWhetherSaveState();
            }

        });


        if (templateView != null) {
            templateView.setOnItemClickListener(this::onSelectTemplateClick);
        }

        if (shopView != null) {
            shopView.setOnItemClickListener(this::onShopClick);

            // SMART already attached handleBranchSelectedOnCreate in onCreateView. Other modes get
            // handleShopBranchChange, which does the same master-bean, memento and download work.
            if(createType!=CreateType.SMART){
                shopView.setOnBranchChangeListener(this::handleShopBranchChange);
            }

        }


        // Tapping opens the picker; a branch change writes the chosen center into the master bean
        // and the cart parameters.
        if (deliveryCenterView != null) {
            deliveryCenterView.setOnItemClickListener(this::openDeliveryCenterPicker);
            deliveryCenterView.setOnBranchChangeListener(this::handleDeliveryCenterDbSelected);
        }

        if (goodsView != null) {
            goodsView.setVoiceClickListener(this::onVoiceInputClick);
            goodsView.setOnSearchClickListener(this::onSearchClick);
            goodsView.setOnShoppingCartClickListener(this::onShoppingCartClick);
        }

        if (shareView != null) {
            shareView.setOnClickListener(this::onShareClick);
        }

        if (saveView != null) {
            saveView.setOnClickListener(this::onSaveClick);
        }

        if (auditView != null) {
            auditView.setOnClickListener(this::onAuditClick);
        }

        if (againRequestView != null) {
            againRequestView.setOnClickListener(this::onAgainRequestClick);
        }
        setOnItemClickListener(this::onItemChildClick);
        setOnBackClickListener(this::handleBackPressed);
        // Scan gate. It returns true after a toast when the shop is missing, or when a required
        // delivery center is missing (not required on isZhiHaiJing()). Otherwise it sets the shop
        // as search branch and returns false.
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public boolean onScan() {
                if (shopView != null && CommonUtils.isNullOrBlank(shopView.getBranchId())) {
                    showToastWithVibrator("请选择要货门店");
                    return true;
                }
                // 智海晶不需要选择配送中心
                if (deliveryCenterView != null && CommonUtils.isNullOrBlank(getBranchIdDb()) && !ErpVersionType.isZhiHaiJing()) {
                    showToastWithVibrator("请选择配送中心");
                    return true;
                }
                if (shopView != null) {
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
        // Search results enter the add pipeline, rows are drawn by bindItemView, and the total
        // piece count sums each line's pcs.
        setSearchItemCall(this::addItemStep1);
        setAdapterConverter(this::bindItemView);
        setTotalPcsGet(RequestGoodsDetailActivity::getPcsQty);

        // onAgainRequestClick sets reRequest when the order is unshipped and dated today. The copy
        // opens without lines, and this one-button notice ("今天已要货，不允许复制订货", already requested
        // today, copying not allowed) explains why.
        if (getIntent().getBooleanExtra("reRequest", false)) {
            new HintMsgDialog(this)
                    .setMsg("今天已要货，不允许复制订货")
                    .setPositiveButton("我知道了")
                    .isOneButtom(true)
                    .setPositiveLister(RequestGoodsDetailActivity::noOp)
                    .show();
        }
    }


    /**
     * Handles parsed text input. With no errors, every parsed line is added. Otherwise the user
     * chooses between viewing the errors and importing only the successful lines. Outside SMART
     * the input dialog is cleared and closed before adding.
     */
    public void inputParseSuccess(InputTypeResult inputTypeResult) {
        AppLog.debug("解析完成===>" + inputTypeResult.toString());
        if (inputTypeResult.getErrBeans().isEmpty()) {
            if (!createType.equals(CreateType.SMART)) {
                inputTextRecognizeDialog.clearText();
                inputTextRecognizeDialog.dismiss();
            }
            addItemStep1(inputTypeResult.getSuccessBeans(), SearchItemFrom.BatchInput);
        } else {
            int successCount = inputTypeResult.getSuccessBeans().size();
            int errorCount = inputTypeResult.getErrBeans().size();
            // With 8 parsed lines and 2 errors the prompt reads "共识别10条数据，异常数据2条，是否导入单据？" (10
            // recognised, 2 invalid, import?).
            String message = "共识别" + (successCount + errorCount) + "条数据，异常数据" + errorCount + "条，是否导入单据？";
            new PromptClickDialog(this, message, "查看异常数据", (isConfirm, dialog) -> {
                if (isConfirm) {
                    // Confirm opens the exception list with mode "2" and adds nothing. Only cancel
                    // imports the successful lines.
                    SearchExceptionAty.startAty(this, new ArrayList<SearchErrorItem>(inputTypeResult.getErrBeans())
                            , "2");
                } else {
                    // 点击取消时的处理
                    if (!createType.equals(CreateType.SMART)) {
                        inputTextRecognizeDialog.dismiss();
                        inputTextRecognizeDialog.clearText();
                    }
                    addItemStep1(inputTypeResult.getSuccessBeans(), SearchItemFrom.BatchInput);
                }
                return null;
            }).show();
        }

    }

    /**
     * Validates, numbers and posts the order. An empty list counts as a zero total and is refused
     * like an all-zero one. saveListener may be null; it is called only after a successful save.
     */
    public void save(SaveListener saveListener) {
        List<DetailBean> list = getList();

        // 验证所有商品的实配数量是否为0
        double totalActualQty = 0;
        // Sums each line's actual quantity through DetailBeanCalc. Lines of 0 and 0 give 0, which
        // is refused, while 0 and 2 give 2, which passes.
        for (int i = 0; i <= list.size() - 1; i++) {
            DetailBean bean = list.get(i);
            totalActualQty = DetailBeanCalc.addActuralQty(bean, totalActualQty);
        }

        // 如果所有商品的实配数量都为0，则不允许保存
        if (totalActualQty <= 0) {
            // Nothing below runs, so the saving flag and the line numbering stay untouched.
            new PromptDialog(this, "商品数量不能全部为0")
                    .hideCancel()
                    .show();
            return;
        }

        // The saving flag is raised only after validation passes. Both onNext and onError lower
        // it.
        saveView.setSaving(true);
        // The header total and memo are taken from the screen at save time, and the template id
        // from the template view when one exists.
        getMasterBean().setTotalAmt(PriceNumberHelper.getAmt2(getTotalAmt()));
        getMasterBean().setMemo(getRemark());
        if (templateView != null) {
            getMasterBean().setTemplateId(templateView.getTemplateId());
        }
        // flowId numbers lines from 1 in list order, so three lines get "1", "2" and "3". Each
        // unit is converted for the YH sheet type before posting.
        for (int i = 1; i <= list.size(); i++) {
            DetailBean bean = list.get(i - 1);
            bean.setFlowId(i + "");
            bean.setSheetNo(getMasterBean().getSheetNo());
            bean.setUnitNo(deliverySheetTypeHelper.convertUnit(getTransNo(), bean.getUnitNo(), bean.getBusinessUnit()));
        }

        // 验证通过后，继续执行保存逻辑
        save();
        // The delivery center id is read from the view at save time and overrides what the master
        // bean held.
        getMasterBean().setBranchIdDb(getBranchIdDb());
        mPresenter.saveOrder(getMasterBean(), getList()).as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<>(getActivity(), "", true, false, false, new AbstractOnNextListener<SaveRespBean>() {
            @Override
            public void onError(Throwable e) {
                if (saveView != null) {
                    saveView.setSaving(false);
                }

                // If the server reports that the sheet was already created ("单据已生成") and returns
                // its number, the lines and master bean take that number and save(saveListener)
                // runs again from validation. Any other error goes to checkError.
                if (e instanceof SubscriberErrorException) {
                    Throwable throwable = ((SubscriberErrorException) e).getRealException();
                    if (throwable instanceof HttpRespException) {
                        SaveRespBean bean = (SaveRespBean) ((HttpRespException) throwable).getHttpResultData();
                        if (bean != null && CommonUtils.isNotBlank(bean.getSheetNo())) {
                            if (e.getMessage() != null && e.getMessage().contains("单据已生成")) {
                                for (DetailBean detailBean : getList()) {
                                    detailBean.setSheetNo(bean.getSheetNo());
                                }
                                getMasterBean().setSheetNo(bean.getSheetNo());
                                save(saveListener); // 继续调用 save 方法
                                return;
                            }
                        }
                    }
                }

                checkError(e);
            }

            @Override
            public void onNext(SaveRespBean bean) {
                if (saveView != null) {
                    saveView.setSaving(false);
                }
                // A response without a sheet number counts as failure even though the request
                // succeeded.
                if (bean == null || TextUtils.isEmpty(bean.getSheetNo())) {
                    showToast("保存失败");
                    return;
                }

                showToast(ResourceUtilsKt.getKMString(R.string.save_success));

                // Recording success makes handleBackPressed return result 100 to the caller.
                apiRequestState.setSaveSucceed(true);

                setChanged(false);
                for (DetailBean detailBean : getList()) {
                    detailBean.setSheetNo(bean.SheetNo);
                    // The server's relation list supplies detail ids per line, through
                    // YunFanFactory.
                    YunFanFactory.updateDetailId(bean.getRelationList(), detailBean);
                }
                getMasterBean().setSheetNo(bean.SheetNo);
                // The memento is stored after the sheet number is set, so a later restore refers
                // to the saved sheet.
                getOrderMementoCaretaker().store(createMemento());
                setSaved();
                CheckErrorMsgHelper.get().clearError(getList());

                // Full refresh so earlier error highlights cleared by clearError disappear.
                getAdapter().notifyDataSetChanged();


                if (saveListener != null) {
                    saveListener.onSaveSucceed();
                }
            }

        }));
    }

    /**
     * 检查接口返回的错误信息
     *
     * @param throwable Throwable
     */
    private void checkError(Throwable throwable) {
        // Maps a save or audit error message onto the lines. A null, empty or blank message is
        // ignored.
        String msg = throwable.getMessage();
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg.trim())) {
            return;
        }
        msg = msg.trim();

        // A JSON-array message is read as per-item errors. The first error that matches a line by
        // both item id and barcode shows a dialog, scrolls to and highlights that line, and stops.
        // Later errors in the array are not shown.
        if (CheckErrorMsgHelper.isValidJsonArray(msg)) {
            List<ErrorMsgBean> errors = ErrorMsgBean.parseFromJson(msg);
            if (!errors.isEmpty()) {
                for (ErrorMsgBean error : errors) {
                    for (DetailBean bean : getList()) {
                        if (TextUtils.equals(error.getItemId(), bean.getItemId()) && TextUtils.equals(error.getBarcode(), bean
                                .getBarcode())) {
                            new PromptDialog(this, "【" + error.getItemName() + "】" + error
                                    .getErrorMsg()).hideCancel()
                                    .show();
                            int selectedPosition = getList().indexOf(bean);

                            if (selectedPosition >= 0) {
                                // 设置选中项，如果需要的话
                                scrollToPosition(selectedPosition);
                                setSelected(selectedPosition);

                                // 刷新 RecyclerView 以应用高亮显示
                                getAdapter().notifyItemChanged(selectedPosition);
                            }
                            return;
                        }
                    }
                }
            }
        } else {
            // Any other message is handled by the shared helper, which calls scrollToErrorItem
            // with the position it finds.
            CheckErrorMsgHelper.get().checkError(getActivity(), getList(), throwable, this::scrollToErrorItem);
        }
    }

    private void getFreashBillSystemSystemSet() {
        mPresenter.getFreashBillSystemSystemSet(this);
    }

    private void setPriceGrant() {
        // Read-only layouts have no shop view, so the shop is looked up from the master bean's
        // branch id.
        setPriceGrant(DeliverySheetTypeHelper.showPrice(shopView == null ? BranchInfoHelper
                .queryBranchInfo(getMasterBean()
                        .getBranchId()) : shopView.getBranchInfo()));
    }

    /**
     * Returns true only when every prerequisite for loading cart items holds. These are a chosen
     * shop; a delivery center when the ERP has one (not required on isZhiHaiJing()); department
     * checks passing; cart parameters carrying branch and, where needed, delivery center; and
     * template-only requesting switched off.
     */
    @Override
    public boolean loadingShopCartItems() {
        if (shopView == null) {
            return false;
        }
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            return false;
        }
        if (deliveryCenterView == null && mPresenter.erpHaveDeliveryCenter()) {
            return false;
        }
        if (CommonUtils.isNullOrBlank(getBranchIdDb()) && !ErpVersionType.isZhiHaiJing() && mPresenter.erpHaveDeliveryCenter()) {
            return false;
        }
        if (checkDepartment()) {
            return false;
        }
        if (CommonUtils.isNullOrBlank(getRequestShopCartParam().getBranch()) || (CommonUtils.isNullOrBlank
                (getRequestShopCartParam().getDeliveryCenter()) && mPresenter
                .erpHaveDeliveryCenter()) || mPresenter
                .openMustUseTemplateForRequest()) {
            return false;
        }
        return true;
    }

    /**
     * The confirm dialog's callback object receives this activity; cancel and confirm are labelled
     * "取消" and "确认".
     */
    private void toStopOrder() {
        new PromptDialog(this)
                .setPromptText("是否终止订单？")
                .setBtn("取消", "确认")
                .setCallBack(new RequestGoodsStopListener(this))
                .show();
    }

    /**
     * Scanner and Manual count as search; other sources, such as cart, batch input or template, do
     * not.
     */
    private boolean isSearch(SearchItemFrom itemFrom) {
        return SearchItemFrom.Scanner == itemFrom || SearchItemFrom.Manual == itemFrom;
    }

    /**
     * 扫码录入商品步骤1
     *
     * @param list         List
     * @param searchItemor searchItemFrom
     */
    private void addItemStep1(List<DetailBean> list, SearchItemFrom searchItemor) {
        // A cart result replaces the whole list, so the existing lines are removed even when the
        // returned list is empty.
        if (SearchItemFrom.ShoppingCart == searchItemor) {
            getItemListManager().removeAllItem();
        }
        if (list == null || list.isEmpty()) {
            return;
        }

        // Flag for covertBigPackageToSmallPackage, so scanned quantities keep their package
        // counts.
        if (isSearch(searchItemor)) {
            isSearch = true;
        }

        // On isYunFan() with the barcodes parameter off, multi-package lines are rewritten as
        // single units before anything else.
        if (!AppSettings.isBusParamBarcodesFlag() && ErpVersionType.isYunFan()) {
            list = covertBigPackageToSmallPackage(list);
        }

        // Adding is refused when the existing order's detail request was made but did not succeed,
        // so lines never join an order whose details failed to load.
        if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
            showToast(getString(R.string.getOrderDetailFail));
            return;
        }

        // Only the first line is run through the template filter, and the filter applies only to
        // scanned or manually searched items.
        if (AppSettings.isRequestFilterByTemplate() && templateInterceptor(list.get(0), searchItemor)) {
            return;
        }

        // When template-only requesting is on, a template must be chosen and every line must
        // belong to it.
        if (mPresenter.openMustUseTemplateForRequest() && templateView != null) {
            if (TextUtils.isEmpty(templateView.getTemplateId())) {
                showToast("请先选择要货模板");
                return;
            }
            if (!mPresenter.isTemplateGoods(list)) {
                showToast("必须按要货模板要货，不支持录入要货模板外的商品");
                return;
            }
        }

        // The list is reversed in place. For scans, the element treated as current below is
        // therefore the last one the caller supplied.
        Collections.reverse(list);
        // Adding goods switches the bottom slot from credit line back to total amount.
        dismissLeagueBranchCredit();
        // On isYuYun(), a scanned single-package item first fetches its default packing spec from
        // the delivery center, or from the shop when no center is set.
        if (isSearch(searchItemor) && ErpVersionType.isYuYun() && !DetailBeanHelper.isMultiplePackage(list.get(0))) {
            // 扫描商品获取商品包装规格
            String branchId = getMasterBean().getBranchIdDb();
            if (CommonUtils.isNullOrBlank(branchId)) {
                branchId = getMasterBean().getBranchId();
            }
            String itemId = list.get(0).getItemId();
            final List<DetailBean> specList = list;
            mPresenter.getProductSpecification(branchId, itemId).as(AutoDispose.autoDisposable(CommonUtils
                    .getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<BaseData1<GetProductSpecificationData>>
                    (data -> addItemStepWithSpec(specList, searchItemor, data)));
        } else {
            setDeliveryPriceItemList(list, searchItemor);
        }
    }

    /**
     * Rewrites multi-package lines as single units using the local Item record. Outside search,
     * quantity and pcs become quantity × unit factor, so 2 packages of factor 12 become 24. Lines
     * with no Item record keep their package data.
     */
    @SuppressWarnings("ConstantConditions")
    private List<DetailBean> covertBigPackageToSmallPackage(List<DetailBean> list) {
        DetailBean bean;
        for (int i = 0; i < list.size(); i++) {
            bean = list.get(i);
            if (DetailBeanHelper.isMultiplePackage(bean)) {
                DBManager dbManager = GlobeUtil.dbManager;
                // detachAll clears greenDAO's cached entities, so the query returns rows as stored
                // instead of cached instances.
                dbManager.getSession().getItemDao().detachAll();
                List<Item> itemList = dbManager.getSession().getItemDao().queryBuilder().where(ItemDao.Properties.ItemId
                        .eq(bean.getItemId()))
                        .list();
                if (itemList != null && !itemList.isEmpty()) {
                    String qty = PriceNumberHelper.mulQty(bean.getActuralQty(), bean.getUnitFactor());
                    bean.setUnitFactor(1);
                    // For scans only the unit factor and descriptive fields change; the entered
                    // quantity is kept.
                    if (!isSearch) { //非扫码
                        bean.setActuralQty(qty);
                        bean.setPcs(qty);
                    }
                    Item item = itemList.get(0);
                    bean.setPsSpec(item.getPsSpec());
                    bean.setItemSubno(item.getBarcode());
                    bean.setItemName(item.getName());
                    bean.setBusinessUnit(item.getUnitNo());
                    bean.setUnitNo(item.getUnitNo());
                }
            }
        }
        // Cleared here, so the flag describes only the current add.
        isSearch = false;
        return list;
    }

    /**
     * Applies the default packing spec to the first line and uses the spec as its requested
     * quantity. A spec of "6" gives an actual quantity of "6". If several specs are marked
     * default, the last one wins. With no data, pricing continues unchanged.
     */
    private void addItemStepWithSpec(List<DetailBean> list, SearchItemFrom searchItemor, BaseData1<GetProductSpecificationData> productSpecificationDataBaseData1) {
        if (productSpecificationDataBaseData1 != null && productSpecificationDataBaseData1.getList() != null) {
            for (GetProductSpecificationData getProductSpecificationData : productSpecificationDataBaseData1.getList()) {
                if (getProductSpecificationData.getIsDefault()) {
                    String psSpec = getProductSpecificationData.getPsSpec();
                    list.get(0).setPsSpecNo(getProductSpecificationData.getPsSpecNo());
                    list.get(0).setPsUnitNo(getProductSpecificationData.getPsUnitNo());
                    list.get(0).setPsSpec(CommonUtils.parseDoubleSafe(psSpec));
                    list.get(0).setGoodsGrade(getProductSpecificationData.getGoodsGrade());
                    list.get(0).setActuralQty(psSpec); // 设置要货数量
                }
            }
        }
        setDeliveryPriceItemList(list, searchItemor);
    }

    /**
     * 扫码录入商品步骤2
     *
     * @param detailBeanList List
     * @param searchItemFrom searchItemFrom
     */

    private void addItemStep2(List<DetailBean> detailBeanList, SearchItemFrom searchItemFrom) {
        // Final checks before merging. A scanned or searched line may open the quantity dialog or
        // need enough delivery-center stock; lines chosen from a list go straight to addItemStep3.
        if (isSearch(searchItemFrom)) {
            DetailBean currentDetailBean = detailBeanList.get(0);
            // When the scan-quantity setting applies, the user enters the quantity in the dialog,
            // which adds the line itself through handleRequestDialogResult.
            if (isScanNumSetting(currentDetailBean)) {
                showRequestDialog(currentDetailBean, true);
                return;
            }
            // 查询配送中心可订数量
            if (!DcOrderQtyUtils.overInventory("YH", "1", detailBeanList.get(0).isFresh())) {
                // When overInventory returns false for YH, the delivery center's orderable
                // quantity is checked first. Zero or less refuses the line, and so does a total
                // above it. With 10 orderable and 6 already listed, adding 5 gives 11 and is
                // refused.
                DcOrderQtyUtils.getDcBranchItemStockQty("YH", deliveryCenterView != null ? deliveryCenterView
                        .getBranchId() : null, shopView != null ? shopView.getBranchId() : null, currentDetailBean).as(AutoDispose.autoDisposable(CommonUtils
                        .getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<>(this,
                        "查询可订数量...", true, false, false, new AbstractOnNextListener<GetDcBranchItemQtyResp>() {
                    @Override
                    public void onNext(GetDcBranchItemQtyResp data) {
                        if (data.getStockQty() <= 0) {
                            showToast("可订数量不足，不能添加！");
                            return;
                        }
                        double sameItemAllQty = getSameItemAllQty(currentDetailBean.getItemId(), currentDetailBean
                                .getUnitFactor(), currentDetailBean.getActuralQty());
                        if (sameItemAllQty > data.getStockQty()) {
                            showToast("不能超过可订数量！");
                            return;
                        }

                        addItemStep3(currentDetailBean);
                    }
                }));
            } else {
                addItemStep3(currentDetailBean);
            }
        } else {//商品列表里直接选择商品
            // Non-search sources add every line without stock checks.
            for (DetailBean bean : detailBeanList) {
                addItemStep3(bean);
            }
        }
    }

    /**
     * Totals the quantity of all lines with this item id, plus the quantity about to be added.
     * Multi-package lines are counted through multiPackagingQty2 and others through
     * DetailBeanCalc, so quantities in different unit sizes are put on one basis before summing.
     */
    private double getSameItemAllQty(String itemId, double unitFactor, String acturalQty) {
        double qty = 0;
        for (DetailBean detailBean : getList()) {
            if (detailBean.getItemId().equals(itemId)) {
                if (DetailBeanHelper.isMultiplePackage(detailBean)) {
                    qty += PriceNumberHelper.multiPackagingQty2(detailBean.getActuralQty(), detailBean
                            .getUnitFactor());
                } else {
                    qty = DetailBeanCalc.addActuralQty(detailBean, qty);
                }
            }
        }

        qty += PriceNumberHelper.getQty2(DetailBeanHelper.isMultiplePackage(unitFactor)
                ? PriceNumberHelper.multiPackagingQty(acturalQty, unitFactor) : acturalQty);
        return qty;
    }

    /**
     * 批量设置商品配送价
     *
     * @param list           商品列表
     * @param searchItemFrom 商品录入方式
     */
    private void setDeliveryPriceItemList(final List<DetailBean> list, SearchItemFrom searchItemFrom) {
        // Runs the price lookup chosen by setDeliveryPriceForItemList, then continues the add in
        // handleDeliveryPriceLoaded.
        Observable<List<DetailBean>> observable = setDeliveryPriceForItemList(list, searchItemFrom);
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<List<DetailBean>>(result -> handleDeliveryPriceLoaded(searchItemFrom, result)));
    }

    /**
     * Normalises priced lines before the stock check. Multi-package lines get a spec of 1, pcs are
     * recalculated when the spec is positive, the business unit follows the unit, and the subtotal
     * is recomputed from the new price.
     */
    private void handleDeliveryPriceLoaded(SearchItemFrom searchItemFrom, List<DetailBean> list) {
        for (DetailBean bean : list) {
            if (DetailBeanHelper.isMultiplePackage(bean)) {
                bean.setPsSpec(1.0);
            }
            if (PriceNumberHelper.getQty2(bean.getPsSpec()) > 0) {
                DetailBeanCalc.updatePcs(bean, bean.getActuralQty());
            }
            bean.setBusinessUnit(bean.getUnitNo());
            bean.setSubAmt(amt(bean));
        }
        addItemStep2(list, searchItemFrom);
    }

    /**
     * Remote pricing on isYunFanOrYuYun(), local tiered prices for scans and manual search, and
     * unchanged lines for every other source.
     */
    private Observable<List<DetailBean>> setDeliveryPriceForItemList(final List<DetailBean> list, SearchItemFrom
            searchItemFrom) { //读取配送价
        if (ErpVersionType.isYunFanOrYuYun()) {
            return getYunFanDeliveryPrice(list);
        } else if (isSearch(searchItemFrom)) {
            return getLocalPrice(list);
        } else {
            return Observable.just(list);
        }

    }

    /**
     * Starts each line at its delivery price, then looks up the local price for the total
     * quantity. That total is the quantities of matching lines already listed plus this line. Only
     * a positive result replaces the starting price. Emits at once with the same list.
     */
    @SuppressWarnings("deprecation") //设置配送价
    private Observable<List<DetailBean>> getLocalPrice(final List<DetailBean> list) {
        for (DetailBean bean : list) {
            bean.setActuralPrice(bean.getDeliveryPrice());
            double acturalQty = 0;
            for (DetailBean detailBean : getList()) {
                if (mPresenter.same(bean, detailBean)) {
                    acturalQty = DetailBeanCalc.addActuralQty(detailBean, acturalQty);
                }
            }
            // If the list holds 6 of an item and 4 more are added, the price is looked up for 10,
            // so a quantity tier can apply.
            double price = deliverySheetTypeHelper.getDeliveryPrice(bean.getItemId(), bean.getItemSubno(), bean.getUnitNo(),
                    bean.getUnitFactor(), DetailBeanCalc.addActuralQty(bean, acturalQty), getBranchIdDb(), shopView != null ? shopView.getBranchId() : "", shopView != null ? shopView.getDeliveryPriceClass() : "");
            if (price > 0) {
                bean.setActuralPrice(PriceNumberHelper.getPrice(price));
            }

        }

        return Observable.just(list);
    }

    /**
     * Subtotals are computed before setList so rows draw with amounts. The save state and cart
     * parameters are then refreshed for the new list.
     */
    private void applyDetailList(List<DetailBean> details) {
        for (DetailBean detailBean : details) {
            detailBean.setSubAmt(amt(detailBean));
        }
        setList(details);
        setNew();
        checkWhetherSaveState();
        initShopCartParams();
    }

    /**
     * Smart-mode shop listener. It does the same work as handleShopBranchChange: price grant,
     * master bean, credit line, memento and delivery download. A null branch is ignored.
     */
    private void handleBranchSelectedOnCreate(BranchInfo branch) {
        if (branch != null) {
            setPriceGrant();
            getMasterBean().setBranchId(branch.getBranchId());
            getMasterBean().setBranchName(branch.getBranchName());
            showLeagueBranchCredit();
            getOrderMementoCaretaker().store(createMemento());
            download(branch.getBranchId());
        }
    }

    /**
     * Shop listener for the other editable modes. A null branch is ignored.
     */
    private void handleShopBranchChange(BranchInfo branch) {
        if (branch != null) {
            setPriceGrant();
            getMasterBean().setBranchId(branch.getBranchId());
            getMasterBean().setBranchName(branch.getBranchName());
            showLeagueBranchCredit();
            getOrderMementoCaretaker().store(createMemento());
            download(branch.getBranchId());
        }
    }

    /**
     * Downloads the delivery data for a shop through the shared download helper.
     */
    private void download(String branchId) {
        DownloadDeliveryHelper.getInstance().download(this, branchId);
    }

    /**
     * Syncs item prices for each candidate delivery center, only when filtering by template is on
     * and at least one center is known.
     */
    private void syncRequestItemData() {
        if (deliveryCenterBranchList == null || deliveryCenterBranchList.isEmpty() || !AppSettings.isRequestFilterByTemplate()) {
            return;
        }
        for (BranchInfo branchInfo : deliveryCenterBranchList) {
            new DeltaUpdatesHelper().syncItemPrice(this, branchInfo.getBranchId());
        }
    }

    /**
     * The shop is locked once the list has lines. On isYuYun() the picker is filtered by the
     * current delivery center.
     */
    private void onShopClick(View view) {
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改要货门店");
            return;
        }
        String branchIdDb;
        if (ErpVersionType.isYuYun() && deliveryCenterView != null) {
            branchIdDb = deliveryCenterView.getBranchId();
        } else {
            branchIdDb = null;
        }
        startActivityForBranch(101, "选择要货门店", getTransNo(), "BranchIdDb", branchIdDb, "0",
                ProductFactory.instance(getApplicationContext()).createDeliveryModel().getShopFilterOfRequestGoods(AppHelper.getShopCode()),
                this::handleShopBranchChanged);
    }

    /**
     * Refuses a shop whose id equals the delivery center's. Otherwise it shows the shop, updates
     * the cart parameters, rederives the delivery center from the shop's logbranchId and rebuilds
     * the candidate list.
     */
    private void handleShopBranchChanged(int position, BranchInfo newBranch) {
        if (newBranch.getBranchId().trim().equals(getBranchIdDb())) {
            showToastWithVibrator("要货门店与配送中心不能相同");
            return;
        }
        shopView.setBranchInfo(newBranch);
        setPriceGrant();
        setShopCartParamBranch(shopView.getBranchId());
        setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());


        BranchInfo dc = ProductFactory.instance(getActivity()).createDeliveryModel().getDeliveryCenterOfRequestGoods(newBranch.getLogbranchId());
        // The shop's bound delivery-center ids become the candidate list. Except on isYunFan(),
        // the list is replaced by the single derived center whenever one resolves.
        deliveryCenterBranchList = getBranchListByBranchId(newBranch.getBindDeliveryBranchIds());
        if (dc != null && deliveryCenterView != null) {
            deliveryCenterView.setBranchInfo(dc);
            if (!ErpVersionType.isYunFan()) {
                deliveryCenterBranchList.clear();
                deliveryCenterBranchList.add(dc);
            }
        }


        syncRequestItemData();
    }

    /**
     * Resolves ids to delivery centers, dropping ids that do not resolve. A null or empty id list
     * gives an empty list.
     */
    private List<BranchInfo> getBranchListByBranchId(List<String> branchIds) {
        List<BranchInfo> branchInfoList = new ArrayList<>();
        if (branchIds == null || branchIds.isEmpty()) return branchInfoList;
        for (String branchId : branchIds) {
            BranchInfo dc = ProductFactory.instance(getActivity()).createDeliveryModel().getDeliveryCenterOfRequestGoods(branchId);
            if (dc != null) {
                branchInfoList.add(dc);
            }
        }
        return branchInfoList;
    }


    /**
     * Refuses a center whose trimmed id equals the shop's. When filtering by template is on, the
     * new center's prices are synced.
     */
    private void handleDeliveryCenterSelected(int position, BranchInfo newCenter) {
        String currentDeliveryCenterId = newCenter.getBranchId().trim();
        String shopBranchId = shopView.getBranchId().trim();

        if (currentDeliveryCenterId.equals(shopBranchId)) {
            showToastWithVibrator("要货门店与配送中心不能相同");
            return;
        }
        deliveryCenterView.setBranchInfo(newCenter);
        if (AppSettings.isRequestFilterByTemplate()) {
            new DeltaUpdatesHelper().syncItemPrice(this, newCenter.getBranchId());
        }
    }

    /**
     * 切换配送中心
     *
     * @param view View
     */
    private void openDeliveryCenterPicker(View view) {

        // Only isYunFan(), isZhiHaiJing() or the alter-centers setting allow changing the center,
        // and only while the list is empty. On isYuYun() the picker is scoped to the shop id from
        // YuYunFactory.
        if (!ErpVersionType.isYunFan() && !ErpVersionType.isZhiHaiJing() && !AppSettings.isEnquiryRequestAlterCores()) {
            showToastWithVibrator("不能更换配送中心");
            return;
        }
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改配送中心");
            return;
        }
        startActivityForBranch(102, "选择配送中心", getTransNo(), "BranchId",
                ErpVersionType.isYuYun() && CommonUtils.isNotBlank(shopView.getBranchId()) ?
                        YuYunFactory.getShopId(shopView.getBranchId()) : null,
                "1", ProductFactory.instance(getApplicationContext()).createDeliveryModel().getDeliveryCenterFilterOfRequestGoods(),
                this::handleDeliveryCenterSelected);
    }

    /**
     * Delivery-center listener. It stores the choice in the master bean, stores a memento and
     * points the cart at the new center. A null selection is ignored.
     */
    private void handleDeliveryCenterDbSelected(BranchInfo selectedCenter) {
        if (selectedCenter != null) {
            getMasterBean().setBranchIdDb(selectedCenter.getBranchId());
            getMasterBean().setBranchNameDb(selectedCenter.getBranchName());
            getOrderMementoCaretaker().store(createMemento());
            setShopCartParamDeliveryCenter(getBranchIdDb());
        }
    }

    /**
     * Shows the shop's credit line only when the system setting
     * "Delivery_LeagueBranchCreditLineControl" is "1". The shop's property must be "3" or "5"; for
     * property "8" the parent branch's property decides instead.
     */
    private void showLeagueBranchCredit() {
        SysSetting setting = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager).where(SysSettingDao
                .Properties.SysVarId.eq("Delivery_LeagueBranchCreditLineControl"))
                .unique();
        boolean showLeagueBranchCredit = setting != null && "1".equals(setting.getSysVarValue());
        if (showLeagueBranchCredit && shopView != null) {
            BranchInfo branchInfo = shopView.getBranchInfo();
            if (branchInfo != null) {
                String property = branchInfo.getProperty();
                if ("3".equals(property) || "5".equals(property)) {
                    getLeagueBranchCredit();
                } else if ("8".equals(property)) {
                    BranchInfo branchInfo1 = BranchInfoHelper.queryBranchInfo(branchInfo.getUpbranchId());
                    if (branchInfo1 != null && ("3".equals(branchInfo1.getProperty()) || "5".equals(branchInfo1
                            .getProperty()))) {
                        getLeagueBranchCredit();
                    }
                }
            }
        }
    }

    /**
     * 获取门店信用额度
     */
    private void getLeagueBranchCredit() {
        // Requests the credit line for the current shop and delivery center.
        mPresenter.getLeagueBranchCredit(shopView != null ? shopView.getBranchId() : "", getBranchIdDb()).as
                (AutoDispose.autoDisposable(CommonUtils
                        .getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<GetLeagueBranchCreditResp>(RequestGoodsDetailActivity.this, false,
                this::handleLeagueBranchCredit));
    }

    /**
     * Replaces the total-amount slot with the credit line. A null response leaves the slot
     * unchanged.
     */
    private void handleLeagueBranchCredit(GetLeagueBranchCreditResp resp) {
        if (resp != null) {
            setTotalMoneyVisibility(View.VISIBLE);
            setTotalMoneyText("信用额度：");
            setTotalMoney(resp.getCreditLine());
            showLeagueBranchCredit = true;
        }
    }

    /**
     * Restores the total-amount label, reset to 0, and shows it only when prices are visible to
     * the user.
     */
    private void dismissLeagueBranchCredit() {
        if (showLeagueBranchCredit) {
            setTotalMoneyVisibility(isPriceGrant() ? View.VISIBLE : View.GONE);
            setTotalMoneyText("总金额：");
            setTotalMoney(0);
        }
    }

    /**
     * Current delivery center id, trimmed. It is empty when there is no delivery-center view, and
     * on isZhiHaiJing() when the view holds no selection, so callers treat the center as not
     * chosen.
     */
    private String getBranchIdDb() {
        if (deliveryCenterView != null) {
            if (ErpVersionType.isZhiHaiJing() && deliveryCenterView.getDetail().isEmpty()) {
                return "";
            }
            return deliveryCenterView.getBranchId().trim();
        }
        return "";
    }

    /**
     * Joins non-empty branch ids with commas, skipping null entries and empty ids. Centers A,
     * null, "" and B give "A,B". A null or empty list gives "".
     */
    private String concatBranchIds(List<BranchInfo> branchInfoList) {
        if (branchInfoList == null || branchInfoList.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < branchInfoList.size(); i++) {
            BranchInfo branchInfo = branchInfoList.get(i);
            if (branchInfo != null) {
                String branchId = branchInfo.getBranchId();
                if (!TextUtils.isEmpty(branchId)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(branchId);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Copies the header state into the cart parameters. The shop is copied only when chosen; the
     * delivery center and current lines are always copied.
     */
    private void initShopCartParams() {
        setShopCartParamPriceGrant(isPriceGrant());
        setShopCartParamHiddenMultiUnit(ErpVersionType.isYunFan());
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());
            setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());
        }
        setShopCartParamDeliveryCenter(getBranchIdDb());
        setShopCartParamShopCartBeans(getList());
    }

    /**
     * Loads an existing order's lines from the "GetRequestInfo" port by sheet number.
     */
    private void getOrderDetail(String sheetNo) {
        GetOrderDetailAPIHelper helper = GetOrderDetailAPIHelper.newBuilder()
                .appContext(this)
                .port("GetRequestInfo")
                .sheetNo(sheetNo).build();
        helper.api().as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<List<DetailBean>>(this, this::handleOrderDetailLoaded));
    }

    /**
     * Normalises each loaded line: price format, business unit, and pcs converted from spec and
     * quantity. It then replaces the list. setNew runs only when lines exist. The row matching
     * searchItemId is refreshed. A null result changes nothing.
     */
    private void handleOrderDetailLoaded(List<DetailBean> list) {
        if (list != null) {
            int searchPosition = -1;
            for (int i = 0; i < list.size(); i++) {
                DetailBean bean = list.get(i);
                bean.setActuralPrice(PriceNumberHelper.getPrice(bean.getActuralPrice()));
                bean.setBusinessUnit(bean.getUnitNo());
                bean.setPcs(deliverySheetTypeHelper.convertPcs(bean.getPsSpec(), bean.getActuralQty(), bean.getPcs()));
                if (searchItemId.equals(list.get(i).getItemId())) {
                    searchPosition = i;
                }
            }
            setList(list);
            if (!list.isEmpty()) {
                setNew();
            }
            if (searchPosition > -1) {
                notifyItemChanged(searchPosition);
            }
            initShopCartParams();
        }
    }

    /**
     * Voice or text input needs a shop and is blocked in template-only mode. The text and shop id
     * go to the presenter for parsing.
     */
    private void onVoiceInputClick(final View view) {
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择要货门店");
            return;
        }
        if (mPresenter.openMustUseTemplateForRequest()) {
            showToast("必须按要货模板要货，不支持语音录入。");
            return;
        }
        inputTextRecognizeDialog.setCallBack(text -> {
            mPresenter.handleInput(text, shopView.getBranchId());
            return null;
        });
        inputTextRecognizeDialog.show();
    }

    /**
     * Search needs a shop, a delivery center where one is required (not on isZhiHaiJing()),
     * passing department checks and, in template-only mode, a chosen template. It passes the
     * candidate centers to the search screen.
     */
    private void onSearchClick(final View view) {
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择要货门店");
            return;
        }
        if (deliveryCenterView != null) {
            if (CommonUtils.isNullOrBlank(getBranchIdDb()) && !ErpVersionType.isZhiHaiJing()) {
                showToastWithVibrator("请选择配送中心");
                return;
            }
        }

        if (checkDepartment()) {
            return;
        }

        if (mPresenter.openMustUseTemplateForRequest() && templateView != null) {
            if (TextUtils.isEmpty(templateView.getTemplateId())) {
                showToast("请先选择要货模板");
                return;
            }
        }

        setDeliveryCenterIdsForSearch(concatBranchIds(getDeliveryCenterBranchList()));
        startActivityForSearchGoods();
    }

    /**
     * Same gates as search, except that template-only mode blocks the cart entirely. The cart
     * receives fresh parameters, the shop id and the joined candidate centers.
     */
    private void onShoppingCartClick(final View view) {
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择要货门店");
            return;
        }
        if (deliveryCenterView != null) {
            if (CommonUtils.isNullOrBlank(getBranchIdDb()) && !ErpVersionType.isZhiHaiJing()) {
                showToastWithVibrator("请选择配送中心");
                return;
            }
        }

        if (checkDepartment()) {
            return;
        }

        if (mPresenter.openMustUseTemplateForRequest()) {
            showToast("必须按要货模板要货，不支持通过列表选择商品。");
            return;
        }


        Bundle bundle = new Bundle();
        bundle.putSerializable("param", getShopCartParam());
        bundle.putString("intent_branch", shopView.getBranchId());
        bundle.putString("DeliveryList", concatBranchIds(getDeliveryCenterBranchList()));
        startActivityForShoppingCart(bundle);
    }

    /**
     * The master bean's delivery center, when set, is the only candidate. Otherwise a new list
     * copies the shop's bound centers, so callers cannot change the field.
     */
    private List<BranchInfo> getDeliveryCenterBranchList() {
        List<BranchInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(getMasterBean().getBranchIdDb())) {
            list.add(new BranchInfo(getMasterBean().getBranchIdDb(), getMasterBean().getBranchNameDb()));
            return list;
        }
        list.addAll(deliveryCenterBranchList);
        return list;
    }

    /**
     * Builds a fresh cart parameter object from the current views rather than from the stored cart
     * parameters. Sheet type is "YH" and property is fixed at "1".
     */
    private ShopCartParam getShopCartParam() {
        ShopCartParam shopCartParam = new ShopCartParam();
        shopCartParam.setSheetType("YH");
        shopCartParam.setBranch(shopView != null ? shopView.getBranchId() : "");
        shopCartParam.setDeptNo(getMasterBean().getItemDptNo());
        shopCartParam.setDeliveryCenter(getBranchIdDb());
        shopCartParam.setDeliveryPriceClass(shopView != null ? shopView.getDeliveryPriceClass() : "");
        shopCartParam.setPriceGrant(isPriceGrant());
        shopCartParam.setProperty("1");
        shopCartParam.setHiddenMultiUnit(ErpVersionType.isYunFan());
        shopCartParam.setShopCartBeans(getList());
        return shopCartParam;
    }

    /**
     * Shares the sheet with the price-grant flag encoded through makePriceGrant with 2.
     */
    private void onShareClick(final View view) {
        ShareHelper shareHelper = ShareHelper.newBuilder(getOrderKind()).build();
        shareHelper.share(getActivity(), getSheetNo(), ShareHelper.makePriceGrant(isPriceGrant(), 2));
    }

    private void onSaveClick(final View view) {
        save(null);
    }

    private void onAuditClick(final View view) {
        audioOrder();
    }

    // 审核单据
    private void audioOrder() {
        // Audits the current sheet as the session operator. Success requires code 100 from
        // isSucceed100. It then marks the order audited, records success for the back result,
        // clears error highlights and redraws. Any other code shows the server message, and errors
        // go to checkError.
        mPresenter.auditOrder(getMasterBean().getSheetNo(), io.reactivex.exceptions.UserSession.getOperId()).as(AutoDispose.autoDisposable(CommonUtils
                .getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<>(getActivity(), true, false,
                new AbstractOnNextListener<HttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        checkError(e);
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (ApiResultUtils.isSucceed100(httpResult)) {
                            setOrderAudit("1");
                            apiRequestState.setAuditSucceed(true);
                            setChanged(false);

                            showToast("审核成功");
                            setAudited();
                            CheckErrorMsgHelper.get().clearError(getList());
                            getAdapter().notifyDataSetChanged();
                        } else {
                            showToast(httpResult.getMessage());
                        }


                    }
                }));
    }

    /**
     * Opens a copy of this order. An unshipped order dated today opens with reRequest and no
     * lines. Otherwise the lines travel in "DetailList". In both cases, result 100 from the copy
     * closes this screen with 100 as well.
     */
    private void onAgainRequestClick(final View view) {
        if (getMasterBean().getOrderStatus() == MasterBean.OrderStatus.WEIFAHUO && DateUtil.isToday(getMasterBean().getOperDate())) {
            Intent intent = new Intent(getActivity(), RequestGoodsDetailActivity.class);
            intent.putExtra("reRequest", true);
            intent.putExtra("reference", true);
            intent.putExtra("masterBean", createMasterBean());
            startActivityForResult(intent, 1002,
                    (requestCode, resultCode, data) -> {
                        if (resultCode == 100) {
                            setResult(100);
                            finish();
                        }
                    });
        } else {
            Intent intent = new Intent(getActivity(), RequestGoodsDetailActivity.class);
            intent.putExtra("reference", true);
            MasterBean masterBean = createMasterBean();
            // When department mode is on and every line shares one department, the copy's header
            // takes that department from the first line.
            if (ItemDeptInterceptorUtil.itemListOnlyOneDept(getList()) && isOpenDept() && !getList()
                    .isEmpty()) {
                DetailBean detailBean = getList().get(0);
                masterBean.setItemDptNo(detailBean.getItemDeptno());
                masterBean.setItemDptName(detailBean.getItemDeptName());
            }
            intent.putExtra("masterBean", masterBean);
            intent.putExtra("DetailList", (Serializable) getList());
            startActivityForResult(intent, 1001,
                    (requestCode, resultCode, data) -> {
                        if (resultCode == 100) {
                            setResult(100);
                            finish();
                        }
                    });
        }
    }

    /**
     * Copies only the header fields for template, shop, delivery center and department. Sheet
     * number, status and dates stay unset in the copy.
     */
    private MasterBean createMasterBean() {
        MasterBean masterBean = new MasterBean();
        masterBean.setTemplateId(getMasterBean().getTemplateId());
        masterBean.setTemplateName(getMasterBean().getTemplateName());
        masterBean.setBranchId(getMasterBean().getBranchId());
        masterBean.setBranchName(getMasterBean().getBranchName());
        masterBean.setBranchIdDb(getMasterBean().getBranchIdDb());
        masterBean.setBranchNameDb(getMasterBean().getBranchNameDb());
        masterBean.setItemDptNo(getMasterBean().getItemDptNo());
        masterBean.setItemDptName(getMasterBean().getItemDptName());
        return masterBean;
    }

    /**
     * Saving is enabled only with a shop, a delivery center (unless there is no delivery-center
     * view or isZhiHaiJing() is true) and at least one line.
     */
    private void checkWhetherSaveState() {
        if (shopView != null && CommonUtils.isNotBlank(shopView
                .getBranchId()) && (deliveryCenterView == null
                || CommonUtils.isNotBlank(getBranchIdDb()) || ErpVersionType.isZhiHaiJing())
                && getList() != null && !getList().isEmpty()) {
            setHasGoods();
        } else {
            setHasNotGoods();
        }
    }

    /**
     * YunFan 批量获取配送价
     *
     * @param list 商品列表
     * @return Observable<List<DetailBean>>
     */
    private Observable<List<DetailBean>> getYunFanDeliveryPrice(List<DetailBean> list) {
        // Fetches prices for the whole list in one request for the current shop and center, then
        // writes them back through mapYunFanDeliveryPrices.
        return mPresenter.getItemDeliveryPrice(shopView == null ? "" : shopView.getBranchId(), getBranchIdDb(), list)
                .map(deliveryPrices -> mapYunFanDeliveryPrices(list, deliveryPrices));
    }

    /**
     * 将配送价写回商品列表
     * shopView分店Id
     * deliveryCenterView 配送中心Id
     * <p>
     * YunFan
     *
     * @param list           商品列表
     * @param deliveryPrices 配送价列表
     * @return List<DetailBean>
     */
    private List<DetailBean> mapYunFanDeliveryPrices(List<DetailBean> list, List<DeliveryPrice> deliveryPrices) throws Exception {
        // The response must have exactly one price per line, or the exception ends the stream in
        // error. Prices are matched on barcode, item id and spec number. Each tier is chosen for
        // the quantity already listed for that item plus the new quantity. Lines without a match
        // keep their price.
        if (deliveryPrices.size() != list.size()) throw new Exception("取价异常，返回商品数量异常");

        Map<String, DeliveryPrice> map = new HashMap<>();
        for (DeliveryPrice deliveryPrice : deliveryPrices) {
            map.put(buildKey(deliveryPrice.getItemSubno(), deliveryPrice.getItemCode(), deliveryPrice.getPsSpecNo()), deliveryPrice);
        }
        for (DetailBean detailBean : list) {
            DeliveryPrice deliveryPrice = map.get(buildKey(detailBean.getItemSubno(), detailBean.getItemId(), detailBean.getPsSpecNo()));
            if (deliveryPrice != null) {
                double acturalQty = 0;
                for (DetailBean bean : getList()) {
                    if (mPresenter.same(bean, detailBean)) {
                        acturalQty = PriceNumberHelper.sumQty2(bean.getActuralQty(), acturalQty);
                    }
                }
                YunFanFactory.setupDeliveryPrice(detailBean, deliveryPrice);
                Pair<String, String> pair = YunFanFactory.getDeliveryPrice(detailBean, PriceNumberHelper.getQty(CommonUtils.add2(CommonUtils.parseDoubleSafe(detailBean.getActuralQty()), acturalQty)));
                detailBean.setActuralPrice(pair.first);
                detailBean.setDeliveryPriceFlag(pair.second);
            }
        }
        return list;
    }

    /**
     * Null parts become empty, so barcode null, item "1001" and spec "P1" give "_1001_P1". The
     * same key format is used for both the prices and the lines, so they match.
     */
    private String buildKey(String barcode, String itemId, String psSpecNo) {
        if (barcode == null) barcode = "";
        if (psSpecNo == null) psSpecNo = "";
        if (itemId == null) itemId = "";
        return barcode + "_" + itemId + "_" + psSpecNo;
    }

    /**
     * Merges the new line into the first existing line the presenter treats as the same item.
     * Without such a line, the new one gets its subtotal and is added.
     */
    private void addItemStep3(DetailBean item) {
        List<DetailBean> sameItems = new ArrayList<>();
        for (DetailBean detailBean : getList()) {
            if (mPresenter.same(item, detailBean)) {
                sameItems.add(detailBean);
            }
        }
        if (!sameItems.isEmpty()) {
            DetailBean oldItem;
            oldItem = sameItems.get(0);
            copyDataFromNew(item, oldItem);
            getItemListManager().changeItem(oldItem);
        } else {
            item.setSubAmt(amt(item));
            getItemListManager().addItem(item);
        }
    }

    /**
     * 将new数据赋值给old
     *
     * @param newDetailBean DetailBean
     * @param oldDetailBean DetailBean
     */
    private void copyDataFromNew(DetailBean newDetailBean, DetailBean oldDetailBean) {
        // Adds the new quantity and pcs to the old line, counting a zero new value as 1, so old 3
        // plus new 0 gives 4. On isYunFan(), unless the new line is marked noRePrice, the price
        // tier is chosen for the merged quantity. The spec then becomes quantity / pcs to two
        // decimals: 5 and 2 give 2.5.
        oldDetailBean.setActuralQty(PriceNumberHelper.sumQty(oldDetailBean.getActuralQty(),
                (PriceNumberHelper.getQty2(newDetailBean.getActuralQty()) == 0 ? "1" : newDetailBean.getActuralQty())));
        if (ErpVersionType.isYunFan() && !newDetailBean.isNoRePrice()) {
            Pair<String, String> deliveryPrice = YunFanFactory.getDeliveryPrice(newDetailBean,
                    oldDetailBean.getActuralQty());
            oldDetailBean.setActuralPrice(deliveryPrice.first);
            oldDetailBean.setDeliveryPriceFlag(deliveryPrice.second);
        } else {
            oldDetailBean.setActuralPrice(newDetailBean.getActuralPrice());
        }

        oldDetailBean.setDeliveryPrice(newDetailBean.getDeliveryPrice());
        oldDetailBean.setPcs(PriceNumberHelper.sumQty(oldDetailBean.getPcs(), (PriceNumberHelper
                .getQty2(newDetailBean.getPcs()) == 0 ? "1" : newDetailBean.getPcs())));
        // 换算商品销售单位的规格 计算包装数
        if (PriceNumberHelper.getQty2(oldDetailBean.getPcs()) > 0) {
            oldDetailBean.setPsSpec(CommonUtils.divideWithScale(PriceNumberHelper.getQty2(oldDetailBean.getActuralQty
                            ()),
                    PriceNumberHelper.getQty2(oldDetailBean.getPcs()), 2));
        }
        oldDetailBean.setSubAmt(amt(oldDetailBean));
    }

    /**
     * Piece count used as the total-pieces getter; it reads pcs rather than actual quantity.
     */
    private static double getPcsQty(DetailBean detailBean) {
        return PriceNumberHelper.getQty2(detailBean.getPcs());
    }

    /**
     * Callback for CheckErrorMsgHelper: it scrolls to, selects and redraws the failing line.
     */
    private void scrollToErrorItem(int errorPosition) {
        scrollToPosition(errorPosition);
        setSelected(errorPosition);
        getAdapter().notifyItemChanged(errorPosition);
    }

    /**
     * On isYunFan(), a line without a loaded delivery price fetches one before the edit dialog
     * opens. Otherwise the dialog opens at once.
     */
    private void onItemChildClick(RecyclerView.Adapter adapter, View view, DetailBean item, int position) {
        if (ErpVersionType.isYunFan() && CommonUtils.isNullOrBlank(item.getYunfanDeliveryPrice())) {
            DeliveryPriceDataSource.getYunFanDeliveryPriceNew("YH",
                    shopView == null ? "" : shopView.getBranchId(),
                    deliveryCenterView != null ? deliveryCenterView.getBranchId() : "",
                    item.getItemSubno(), item.getItemId(), item.getPsSpecNo()).as(AutoDispose.autoDisposable(CommonUtils
                    .getAutoDisposeScope(this)))
                    .subscribe(new ProgressSubscriber<DeliveryPrice>(this, "获取价格...", true, true,
                            result -> handleYunFanPriceResult(item, result)));
        } else {
            showRequestDialog(item, false);
        }
    }

    /**
     * Stores the fetched price, flag and any promotion data (special offer, minimum quantity) on
     * the line, then opens the edit dialog.
     */
    private void handleYunFanPriceResult(DetailBean detailBean, DeliveryPrice result) {
        detailBean.setYunfanDeliveryPrice(result.getDeliveryPrice());
        detailBean.setDeliveryNormalFlag(result.getDeliveryPriceFlag());
        if (result.getDeliveryPromotePriceVo() != null) {
            detailBean.setDeliverySpecialOffer(result.getDeliveryPromotePriceVo().getDeliverySpecialOffer());
            detailBean.setMinDeliveryQty(result.getDeliveryPromotePriceVo().getMinDeliveryQty());
        }
        showRequestDialog(detailBean, false);
    }

    /**
     * The dialog receives the current list and the shop and center ids, so it can price and check
     * quantities in context. isItemAdd decides whether its result is a new line or an edit.
     */
    private void showRequestDialog(DetailBean detailBean, boolean isItemAdd) {
        RequestGoodDialog requestGoodDialog = new RequestGoodDialog(this,
                getTransNo(),
                CommonUtils.isNotBlank(getMasterBean().getTemplateId()),
                detailBean,
                getList(),
                isPriceGrant(),
                getBranchIdDb(),
                shopView != null ? shopView.getBranchId() : "",
                shopView != null ? shopView.getDeliveryPriceClass() : "",
                isItemAdd);
        requestGoodDialog.setOnDetailCall((newBean, oldBean) -> handleRequestDialogResult(isItemAdd, newBean, oldBean));
        requestGoodDialog.show();
    }

    /**
     * For an add, the dialog's line goes through addItemStep3 and may merge. For an edit, the
     * fields are copied onto the existing line; the subtotal is computed after the new price and
     * quantity are in place, then the list manager is told of the change.
     */
    private void handleRequestDialogResult(boolean isItemAdd, DetailBean newBean, DetailBean oldBean) {
        if (isItemAdd) {
            addItemStep3(newBean);
            return;
        }
        oldBean.setUnitNo(newBean.getUnitNo());
        oldBean.setItemName(newBean.getItemName());
        oldBean.setBusinessUnit(newBean.getBusinessUnit());
        oldBean.setUnitFactor(newBean.getUnitFactor());
        oldBean.setItemSubno(newBean.getItemSubno());
        oldBean.setPsSpec(newBean.getPsSpec());
        oldBean.setActuralQty(newBean.getActuralQty());
        oldBean.setPcs(newBean.getPcs());
        oldBean.setActuralPrice(newBean.getActuralPrice());
        oldBean.setRetailPrice(newBean.getRetailPrice());
        oldBean.setMemo(newBean.getMemo());
        oldBean.setSubAmt(amt(oldBean));
        oldBean.setYunfanDeliveryPrice(newBean.getYunfanDeliveryPrice());
        oldBean.setDeliverySpecialOffer(newBean.getDeliverySpecialOffer());
        oldBean.setMinDeliveryQty(newBean.getMinDeliveryQty());
        oldBean.setDeliveryPriceFlag(newBean.getDeliveryPriceFlag());
        oldBean.setGoodsGrade(newBean.getGoodsGrade());
        oldBean.setPsUnitNo(newBean.getPsUnitNo());
        oldBean.setPsSpecNo(newBean.getPsSpecNo());
        getItemListManager().changeItem(oldBean);
    }

    /**
     * Unsaved changes prompt before leaving. Otherwise the screen closes with result 100 if a
     * save, audit or discard succeeded. Both paths return true.
     */
    private boolean handleBackPressed() {
        if (isChanged()) {
            PromptDialog promptDialog = new PromptDialog(getActivity(), getString(R.string.order_exit_notice)).setBtn
                    ("否", "是");
            promptDialog.setCallBack(new RequestGoodsDetailCallback(this));
            promptDialog.show();
        } else {
            if (apiRequestState.getSaveSucceed() || apiRequestState.getAuditSucceed() || apiRequestState
                    .getDiscardSucceed()) {
                setResult(100);
            }
            finish();
        }
        return true;
    }

    /**
     * Row text depends on price visibility and on whether the spec counts as pieces. With prices
     * and pieces it reads "¥price × qty unit，pcs units", for example "¥3.5 × 2 unit，24 units".
     * Without prices the "¥price ×" part is dropped, and without pieces only pcs and units are
     * shown.
     */
    private void bindItemView(BaseViewHolder helper, DetailBean item) {

        String size = ItemSizeHelper.getDisplayItemSize(item);
        String price = item.getActuralPrice();
        String units = deliverySheetTypeHelper.convertMorePcsUnit(item.getPsSpec(), item.getUnitNo(), item
                .getPsUnitNo());
        String pcsQty = item.getPcs();
        helper.setText(R.id.tv_item_size, CommonUtils.isNotBlank(size) ? size : "");
        boolean isPcs = deliverySheetTypeHelper.isPcs(item.getPsSpec());
        if (isPriceGrant()) {
            if (isPcs) {
                helper.setText(R.id.tv_price_num, "¥" + PriceNumberHelper.displayPrice(price) + " × " +
                        PriceNumberHelper.displayQty(item.getActuralQty()) + item.getUnitNo() + "，" + PriceNumberHelper
                        .displayQty(pcsQty) + units);
            } else {
                helper.setText(R.id.tv_price_num, "¥" + PriceNumberHelper.displayPrice(price) + " × " +
                        PriceNumberHelper.displayQty(pcsQty) + units);
            }
        } else {
            if (isPcs) {
                helper.setText(R.id.tv_price_num, PriceNumberHelper.displayQty(item.getActuralQty()) + item
                        .getUnitNo() + "，" + PriceNumberHelper.displayQty(pcsQty) + units);
            } else {
                helper.setText(R.id.tv_price_num, PriceNumberHelper.displayQty(pcsQty) + units);
            }

        }
    }

    /**
     * Remark edits mark the order changed and store a memento, so the remark survives a restore.
     */
    private void handleRemarkChanged(String remark) {
        setRemark(remark);
        setContentChanged();
        getOrderMementoCaretaker().store(createMemento());
    }

    /**
     * Menu labels are the same strings getPopupTitle added. Settings opens with request code 201
     * and the scan-setting key under "ScanQuantityControl".
     */
    private void onPopupTitleSelected(View view, String t) {
        switch (t) {
            case "终止":
                toStopOrder();
                break;
            case "备注":
                startActivityForRemark(getRemark(), this::handleRemarkChanged);
                break;
            case "设置":
                Bundle bundle = new Bundle();
                bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
                startActivityForSetting(201, bundle, null);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the template returned under "RESULT_NAME". It updates the view and the master bean,
     * marks the creation source as original and loads the template's lines. A missing result
     * changes nothing.
     */
    private void handleTemplateSelected(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            TemplateItemResp temp = (TemplateItemResp) data.getSerializableExtra("RESULT_NAME");
            if (temp != null) {
                templateView.setTemplateName(temp.getName());
                templateView.setTemplateId(temp.getId());
                setCreateFromOriginal();
                MasterBean masterBean = getMasterBean();
                masterBean.setTemplateId(temp.getId());
                setMasterBean(masterBean);
                getTemplateDetail(temp.getId());
            }
        }
    }

    /**
     * Loads the template's lines for the current shop. RequestGoodsTemplateSubscriber receives
     * this activity to apply them.
     */
    private void getTemplateDetail(String templateId) {
        mPresenter.getTemplateDetail(templateId, shopView.getBranchId()).as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope
                (this))).subscribe(new RequestGoodsTemplateSubscriber(this, this, false));
    }

    /**
     * A template can be chosen only after a shop and only while the list is empty. The picker
     * receives the shop and delivery-center ids.
     */
    private void onSelectTemplateClick(View v) {
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请先选择要货门店");
            return;
        }

        if (!getList().isEmpty()) {
            showToastWithVibrator("有商品明细，不能修改要货模板");
            return;
        }

        Intent intent = new Intent(this, SelectRequestGoodTemplateActivity.class);
        intent.putExtra("branch", shopView != null ? shopView.getBranchId() : null);
        intent.putExtra("dBranch", deliveryCenterView != null ? deliveryCenterView.getBranchId() : null);
        intent.putExtra("TITLE", "选择要货模板");
        startActivityForResult(intent, this::handleTemplateSelected);
    }

    /**
     * Package-private static accessor that gives other classes in this package the private
     * template view.
     */
    static TemplateView getTemplateBinding(RequestGoodsDetailActivity activity) {
        return activity.templateView;
    }

    /** Names of the goods that the bound template's filter allows. */
    static void setItemNames(RequestGoodsDetailActivity activity, String itemNames) {
        // Static setter for the private itemNames field.
        activity.itemNames = itemNames;
    }

    /**
     * Listener that does nothing, used for the one-button notice in onInitView.
     */
    private static void noOp(View view) {

    }

    /**
     * Returns true to stop the add. Only scanned or manually searched items are checked, and the
     * interceptor is registered only when a delivery center id is set. Without one, the helper has
     * nothing registered to apply.
     */
    private boolean templateInterceptor(DetailBean detailBean, SearchItemFrom searchItemFrom) {
        if (isSearch(searchItemFrom)) {
            TemplateInterceptorHelper<DetailBean> templateInterceptorHelper = new
                    TemplateInterceptorHelper<>();
            if (CommonUtils.isNotBlank(getBranchIdDb())) {
                templateInterceptorHelper.registerInterceptor(new
                        TemplateInterceptor<DetailBean>(true, getBranchIdDb()));
            }
            return templateInterceptorHelper.interceptor(detailBean);
        }
        return false;
    }

    /**
     * Splits the ";"-separated names onto separate lines, so "A;B" shows "A", then "B", under a
     * title saying template items outside the shop's range were filtered out. A blank input shows
     * nothing.
     */
    private void showNoApplyItems(String noApplyItems) {
        if (CommonUtils.isNotBlank(noApplyItems)) {
            String[] items = noApplyItems.split(";");
            String content = "";
            if (items.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (String item : items) {
                    sb.append(item).append("\n");
                }
                content = sb.toString();

                if (sb.length() > 0) {
                    new PromptDialog(getActivity(), content.trim()).hideCancel().setOkBtn("确定").setTitle("要货模板中有商品不在门店要货范围内，已自动过滤").show();
                }
            }
        }
    }
}
