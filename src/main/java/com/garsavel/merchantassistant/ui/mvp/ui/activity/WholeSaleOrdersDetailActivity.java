/*
 * Implements the wholesale order screen (sheet type "SS") on top of a base order-detail activity,
 * with a presenter handling the save, audit, detail, pricing and delivery requests. onCreateView
 * chooses a header layout by creation type: a new manual order, a restored draft, or an existing
 * sheet whose audit flag is "0", "1" or "9". onInitView then wires the header, goods, footer and
 * popup listeners. Items from search, cart, scanning or text recognition reach itemBack through
 * preAdd or the item-add interceptor; itemBack prices each item, may confirm it in a dialog or
 * check orderable stock, then merges or inserts it into detailBeanList. The flags
 * whether_operation, whether_to_save and whether_to_audit gate header edits and enable the save
 * and audit buttons. A successful audit switches the footer to share, print, pay and delivery
 * actions.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import io.reactivex.exceptions.UserSession;
import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;
import logging.AppLog;
import prefs.SpHelper;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.IInterface.IWholesaleModel;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Param;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;
import com.garsavel.merchantassistant.bean.InputTypeResult;
import com.garsavel.merchantassistant.bean.SearchErrorItem;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfoDao;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadCustPrice;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadWholeHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.InputTextRecognizeDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptClickDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.SaleOrderDialog;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersDetailPresenter;
import com.garsavel.merchantassistant.ui.mvvm.searchException.SearchExceptionAty;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.CommonBllModel;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WholeSaleOrdersDetailActivity extends Hilt_WholeSaleOrdersDetailActivity<DetailBean, WholeSaleOrdersDetailPresenter>
        implements WholeSaleOrdersDetailContract.View {

    /**
     * Set by restoreMemento, or created lazily by createMemento; the draft path in onCreateView
     * reads its "createFrom" and "list" entries.
     */
    private OrderMemento orderMemento;
    /**
     * Header rows. They are built for manual, draft and unaudited sheets and stay null for audited
     * or voided sheets, which use a MyViewProvider instead, so onInitView null-checks each before
     * attaching a click listener.
     */
    private OrderHeaderViewProvider customer, salesman, branch;
    /**
     * Goods row holding the search, cart and voice buttons; it is only created for manual, draft
     * and unaudited sheets.
     */
    private GoodsViewWithCart goods;
    /**
     * Shared by the customer, branch and settings launches; each click reassigns it before
     * starting the next activity.
     */
    private Intent intent;
    /**
     * Current warehouse id. It is seeded from the master bean, replaced by the default warehouse
     * for manual orders and by the branch picker result. Search, cart, scan and voice input refuse
     * to run while it is blank.
     */
    private String branchId = "";
    /**
     * Raw setting read once in onCreateView; only its interpretation through
     * DeliverySheetTypeHelper in isPsFactorNoUseUnitNum is used.
     */
    private String psFactorNoUseUnitNum;
    /**
     * Stays 0 until saveAuditOrder sets it to 1. At 0, adding goods needs a customer and a
     * warehouse; at any other value adding goods is allowed only while the audit flag is "0".
     */
    private int wholeSaleSaleType;// 销售类型
    /**
     * True only for manual creation; the customer and warehouse pickers also require an empty line
     * list, so the header locks once the first item is added.
     */
    private boolean whether_operation = true;// 客户、仓库是否可修改
    /**
     * Set by every edit (add, merge, delete, salesman, memo) and cleared only by saveOrderBack; it
     * also decides whether leaving the screen prompts to save.
     */
    private boolean whether_to_save = false;// 是否需要保存   true需要保存    false不需要(已保存)
    /**
     * True after a save or for a loaded unaudited sheet. Any later edit clears it, so changed
     * lines must be saved again before the order can be audited.
     */
    private boolean whether_to_audit = false;// 是否可审核
    private PromptDialog promptDialog;
    /**
     * Result of GrantUtils checkOperGrant(5), loaded in firstLoadData; it is passed to the line
     * dialogs, shop cart, printing and sharing.
     */
    private boolean operGrant = true;
    /**
     * Deposit collection button for audited sheets. refreshPayButton recreates it, which is why
     * its click listener is attached again there.
     */
    private IButton toPayView;
    /**
     * Customer record from the local ClientInfo table or from a picker. It can be null; pricing
     * then uses an empty customer id, and printing substitutes an empty ClientInfo.
     */
    private ClientInfo clientData;// 当前选中的客户
    private String custId = "";
    /**
     * Text recognition dialog; its text goes to mPresenter.handleInput, and the parsed result
     * comes back through inputParseSuccess.
     */
    private InputTextRecognizeDialog inputTextRecognizeDialog;
    /**
     * Read from the preference key "WholeSaleOrdersScan" with default true. It is re-read after
     * settings return (result code 4 or onSettingResultListener) and in firstLoadData.
     */
    private boolean IsRecheck = true;// 扫码或手动添加商品时是否弹窗确认
    /**
     * Accumulates branch, customer and branch property as they change; param below is created once
     * from it and handed to every SaleOrderDialog.
     */
    private final Param.Builder builder = new Param.Builder();
    private final Param param = new Param(builder);
    /**
     * Preference keys handed to the settings screen by getOrderSettingBundle. Pay is read after a
     * successful audit to decide whether to open the collection screen automatically.
     */
    private final static String Scan = "WholeSaleOrdersScan";
    private final static String Pay = "WholeSaleOrdersPay";
    /**
     * Item id from the "itemid" extra; once details load, getOrderDetail refreshes the row holding
     * that item.
     */
    private String searchItemId = "";//查询进来的商品
    /**
     * Source of the item batch being added. initWholePrice prices only Scanner, Manual and
     * BatchInput items locally, and itemBack only offers the confirmation dialog for Manual and
     * Scanner items.
     */
    private SearchItemFrom searchItemFrom;
    /**
     * Supplies the database session used to look up the order's customer by CustId in
     * onCreateView.
     */
    DBManager dbManager;
    /**
     * Property of the selected warehouse, set by initBranchProperty for YunFan or by the branch
     * picker. It feeds the price builder, the shop cart and DcOrderQtyUtils.overInventory.
     */
    private String branchProperty;
    /**
     * Memo text; saveMySelf copies it into the master bean right before every save.
     */
    private String remark = "";
    /**
     * Lines this screen edits. New lines are inserted at index 0, and the same list is given to
     * setList, the shop cart parameters and the save request. getOrderDetail refills it in place
     * rather than replacing the reference.
     */
    private List<DetailBean> detailBeanList = new ArrayList<>();

    @Override
    public String title() {
        return "批发订货";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PI_FA_DING_DAN;
    }

    /**
     * Tells BillsSettingActivity which preference keys control scan confirmation and automatic
     * payment for this order kind.
     */
    @Override
    public Bundle getOrderSettingBundle() {
        Bundle b = new Bundle();
        b.putString("ScanQuantityControl", Scan);
        b.putString("GoToPayControl", Pay);
        return b;
    }

    /**
     * Sheet type sent with detail requests, customer and branch pickers, shop cart, stock checks
     * and the collection screen.
     */
    @Override
    public String getTransNo() {
        return  "SS";
    }

    /**
     * Re-applies the audited footer on every resume, so returning from another screen after an
     * audit shows pay and delivery instead of save and audit.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPayButton();
    }

    /**
     * Builds the header and footer for one of three cases and seeds customer, warehouse and
     * salesman state from the master bean. Manual orders start empty and editable. Drafts restore
     * their lines from the memento and need saving. Existing sheets request their lines from the
     * server, and their layout depends on the audit flag.
     */
    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        AppLog.log("批发订货（特殊标记版本）：操作员：" + UserSession.getOperName() + "，当前机构：" + AppHelper.getShopName());
        inputTextRecognizeDialog = new InputTextRecognizeDialog.Builder(this).build();
        setOrderEditView(new OrderEditView<>(this));
        // Only present when the screen is opened from an item search; getOrderDetail uses it to
        // refresh that item's row.
        if (getIntent().hasExtra("itemid")) {searchItemId = getIntent().getStringExtra("itemid");}
        // The master bean's values are the starting state; for manual orders, a configured default
        // warehouse overrides branchId further down.
        branchId = masterBean.getBranchId();
        builder.setBranchNo(branchId);
        custId = CommonUtils.trimNullToEmpty(masterBean.getCustNo());
        remark = masterBean.getMemo();
        psFactorNoUseUnitNum = AppSettings.getPsFactorNoUseUnitNum();
        // Must run after builder has a branch; it only changes branchProperty for YunFan sheets
        // with a branch id.
        initBranchProperty(masterBean);
        ViewGroupProvider viewGroupProvider = new LinerLayoutViewProvider(this);
        intent = getIntent();
        Bundle bundle = intent.getExtras();
        // New order: every header row is clickable, and whether_operation keeps its initial true
        // so customer and warehouse can still be chosen.
        if (createType == CreateType.MANUAL) {
            setCreateFromManual();
            customer = new OrderHeaderViewProvider.Builder().setTitle("客户").build(this);
            salesman = new OrderHeaderViewProvider.Builder().setTitle("业务员").build(this);
            // A salesman operator is recorded as the order's salesman immediately; a customer
            // passed in extras will not override it because of the blank check below.
            if (OperatorHelper.isSalesman()) {
                salesman.setDetail(UserSession.getOperName());
                getMasterBean().setOrderMan(UserSession.getOperId());
                getMasterBean().setOrderManName(UserSession.getOperName());
            }
            if (ErpVersionType.isYuShangOrZhiYing()) {
                branch = new OrderHeaderViewProvider.Builder().setTitle("仓库").setDevider(false).build(this);
            } else {
                branch = new OrderHeaderViewProvider.Builder().setTitle("仓库").build(this);
            }
            goods = GoodsViewWithCart.newBuilder(this).voiceBtnVisible(true).build();
            // A configured default warehouse replaces whatever branch the master bean carried and
            // is written back into the master bean.
            BranchInfo defaultBranchInfo = AppSettings.getDefaultWarehouse();
            if (defaultBranchInfo != null) {
                branchId = defaultBranchInfo.getBranchId();
                builder.setBranchNo(branchId);
                String branchName = defaultBranchInfo.getBranchName();
                branch.setDetail(branchName);
                masterBean.setBranchId(branchId);
                masterBean.setBranchName(branchName);
            }
            // Manual creation expects the intent to carry extras; an optional "customer" entry
            // preselects the customer and copies its name and credit amount into the master bean.
            Serializable serializable = bundle.getSerializable("customer");
            if (serializable != null) {
                clientData = (ClientInfo) serializable;
                this.builder.setCusNo(clientData);
                custId = clientData.getCustId();
                customer.setDetail(clientData.getCustName());
                // Fills the salesman from the customer only when none is set yet; the display
                // falls back to the salesman code when the customer's salesman name is blank.
                if (CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
                    getMasterBean().setOrderMan(clientData.getOrderMan());
                    getMasterBean().setOrderManName(clientData.getOrderManName());
                    salesman.setDetail(CommonUtils.isNullOrBlank(clientData.getOrderManName()) ? clientData.getOrderMan() : clientData.getOrderManName());
                }
                getMasterBean().setCustNo(custId);
                getMasterBean().setCustName(clientData.getCustName());
                getMasterBean().setCreditAmt(clientData.getCreditAmt());
            }
            // Buttons are registered now but get no click handlers until setFooter runs from
            // onInitView.
            setShareView(getShareButton());
            setPrintView(getPrintButton());
            setAuditView(getAuditButton());
            setSaveView(getSaveButton());
            viewGroupProvider.addView(customer);
            viewGroupProvider.addView(salesman);
            viewGroupProvider.addView(branch);
            viewGroupProvider.addView(goods);
            setHeaderViewProvider(viewGroupProvider);
            // Sharing stays disabled until saveOrderBack enables it after the first successful
            // save.
            whetherShare(false);
            // 下载商品信息
            DownloadWholeHelper.getInstance().download(this, null);
        } else if (createType == CreateType.DRAFT) {
            // A draft exists only locally: header fields are locked, saving is enabled, and
            // auditing waits for the save to produce a sheet number.
            whether_operation = false;
            whether_to_save = true;
            whether_to_audit = false;
            customer = ToStringBuilderHelper.newBuilder("客户").setDetail(masterBean.getCustName()).build(this);
            salesman = ToStringBuilderHelper.newBuilder("业务员").setDetail(masterBean.getOrderManName()).build(this);
            if (ErpVersionType.isYuShangOrZhiYing()) {
                branch = ToStringBuilderHelper.newBuilder("仓库").setDetail(masterBean.getBranchName()).setDevider(false).build(this);
            } else {
                branch = ToStringBuilderHelper.newBuilder("仓库").setDetail(masterBean.getBranchName()).build(this);
            }
            goods = GoodsViewWithCart.newBuilder(this).build();
            // The draft's creation source was stored by createMemento and is restored so later
            // saves keep the same origin.
            final CreateFrom createFrom = (CreateFrom) orderMemento.get("createFrom");
            setShareView(getShareButton());
            setPrintView(getPrintButton());
            setAuditView(getAuditButton());
            setSaveView(getSaveButton());
            viewGroupProvider.addView(customer);
            viewGroupProvider.addView(salesman);
            viewGroupProvider.addView(branch);
            viewGroupProvider.addView(goods);
            setHeaderViewProvider(viewGroupProvider);
            // Looks up the customer locally by the trimmed CustNo; greenDAO's unique() returns
            // null when no row matches and throws when more than one does.
            QueryBuilder queryBuilder = dbManager.getSession().getClientInfoDao().queryBuilder();
            WhereCondition condition = ClientInfoDao.Properties.CustId.eq(CommonUtils.trimNullToEmpty(masterBean.getCustNo()));
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
            clientData = (ClientInfo) queryBuilder.build().unique();
            if (clientData == null) {
                // The missing-customer warning is only shown while the order is unaudited, since
                // pricing only happens then.
                if ("0".equals(getOrderAudit())) {
                    showToastWithVibrator("本地没有查询到单据客户信息，会影响商品取价");
                }
            }
            this.builder.setCusNo(clientData);
            remark = masterBean.getMemo();
            setCreateFrom(createFrom);
            // Restoring the lines is posted to the main looper, so it runs after the current setup
            // work; the memento's list becomes the working detailBeanList.
            new Handler().post(() -> {// 恢复草稿中的商品明细
                List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
                detailBeanList = list;
                if (list != null) {
                    setList(list);
                }
            });
            whetherShare(false);
            // Gives the shop cart the draft's customer and branch so cart selections are priced
            // against them.
            initShopCartParams();
            DownloadWholeHelper.getInstance().download(this, masterBean.getBranchId());
        } else {
            // Existing sheet: sharing is allowed at once because the sheet is already on the
            // server, and the customer and warehouse can no longer be changed.
            whetherShare(true);
            whether_operation = false;
            switch (getOrderAudit()) {
                case "0": {//未审核的
                    // Unaudited sheet: it can be audited immediately; any edit turns saving on and
                    // auditing off until the next save.
                    setCreateFromNoAudit();
                    whether_to_save = false;
                    whether_to_audit = true;
                    customer = new OrderHeaderViewProvider.Builder().setTitle("客户").build(this);
                    salesman = new OrderHeaderViewProvider.Builder().setTitle("业务员").build(this);
                    if (ErpVersionType.isYuShangOrZhiYing()) {
                        branch = new OrderHeaderViewProvider.Builder().setTitle("仓库").setDevider(false).build(this);
                    } else {
                        branch = new OrderHeaderViewProvider.Builder().setTitle("仓库").build(this);
                    }
                    goods = GoodsViewWithCart.newBuilder(this).voiceBtnVisible(true).build();
                    customer.setDetail(masterBean.getCustName());
                    salesman.setDetail(masterBean.getOrderManName());
                    branch.setDetail(masterBean.getBranchName());
                    setShareView(getShareButton());
                    setPrintView(getPrintButton());
                    setAuditView(getAuditButton());
                    setSaveView(getSaveButton());
                    viewGroupProvider.addView(customer);
                    viewGroupProvider.addView(salesman);
                    viewGroupProvider.addView(branch);
                    viewGroupProvider.addView(goods);
                    setHeaderViewProvider(viewGroupProvider);
                    QueryBuilder queryBuilder = dbManager.getSession().getClientInfoDao().queryBuilder();
                    WhereCondition condition = ClientInfoDao.Properties.CustId.eq(CommonUtils.trimNullToEmpty(masterBean.getCustNo()));
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    queryBuilder.where(condition, moreConditions);
                    clientData = (ClientInfo) queryBuilder.build().unique();
                    if (clientData == null) {
                        if ("0".equals(getOrderAudit())) {
                            showToastWithVibrator("本地没有查询到单据客户信息，会影响商品取价");
                        }
                    }
                    this.builder.setCusNo(clientData);
                    // 下载商品信息
                    DownloadWholeHelper.getInstance().download(this, masterBean.getBranchId());
                    break;
                }
                // Audited sheet: read-only header with a stamp image, and the pay button only for
                // versions accepted by payVersionControl.
                case "1": {//已审核的
                    setEditable(false);
                    MyViewProvider myViewProvider = new MyViewProvider(this);
                    myViewProvider.getTvTextName1().setText("客户");
                    myViewProvider.getTvTextName2().setText("业务员");
                    myViewProvider.getTvTextName3().setText("仓库");
                    myViewProvider.getTvTextName3().setVisibility(View.VISIBLE);
                    myViewProvider.getTextValue1().setText(masterBean.getCustName());
                    myViewProvider.getTextValue2().setText(masterBean.getOrderManName());
                    myViewProvider.getTextValue3().setText(masterBean.getBranchName());
                    myViewProvider.getTextValue3().setVisibility(View.VISIBLE);
                    myViewProvider.getImageView().setImageResource(R.mipmap.yishenhe);
                    setShareView(getShareButton());
                    setPrintView(getPrintButton());
                    toPayView = getToPayButton("收订金");
                    if (payVersionControl()) {
                        setToPayView(toPayView);
                    }
                    setHeaderViewProvider(myViewProvider);
                    QueryBuilder queryBuilder = dbManager.getSession().getClientInfoDao().queryBuilder();
                    WhereCondition condition = ClientInfoDao.Properties.CustId.eq(CommonUtils.trimNullToEmpty(masterBean.getCustNo()));
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    queryBuilder.where(condition, moreConditions);
                    clientData = (ClientInfo) queryBuilder.build().unique();
                    this.builder.setCusNo(clientData);
                    // Status "0" adds a delivery button; orderAudit then switches the stamp to the
                    // daifahuo image.
                    if ("0".equals(getOrderStatus())) {
                        orderAudit(masterBean.getCustName(), masterBean.getOrderManName(), masterBean.getBranchName(), R.mipmap.daifahuo);
                        IButton deliveryButton = getDeliveryButton();
                        setDeliveryView(getDeliveryButton());
                        // Delivery needs the add grant for wholesale sales sheets. YunDing goes
                        // straight to the sales sheet screen; other versions first ask the
                        // presenter for an existing unaudited sales sheet and show it instead of
                        // creating a second one.
                        deliveryButton.setOnClickListener(view -> {
                            if (OperatorGrantHelper.checkAddGrant(OrderKind.PI_FA_XIAO_SHOU_DAN)) {
                                if (ErpVersionType.isYunDing()) {
                                    deliveryGoods(masterBean);
                                    return;
                                }
                                mPresenter.checkWholeSaleOrderStatus(getMasterBean().getSheetNo(), sheetNo -> {
                                    if (CommonUtils.isNullOrBlank(sheetNo)) {
                                        deliveryGoods(masterBean);
                                    } else {
                                        showWholeSaleOrderDialog(sheetNo);
                                    }
                                });
                            }
                        });
                    }
                    break;
                }
                // Voided sheet: only the share button is registered, and its click handler refuses
                // voided sheets.
                case "9"://已作废的
                    setEditable(false);
                    MyViewProvider myViewProvider1 = new MyViewProvider(this);
                    myViewProvider1.getTvTextName1().setText("客户");
                    myViewProvider1.getTvTextName2().setText("业务员");
                    myViewProvider1.getTvTextName3().setText("仓库");
                    myViewProvider1.getTvTextName3().setVisibility(View.VISIBLE);
                    myViewProvider1.getTextValue1().setText(masterBean.getCustName());
                    myViewProvider1.getTextValue2().setText(masterBean.getOrderManName());
                    myViewProvider1.getTextValue3().setText(masterBean.getBranchName());
                    myViewProvider1.getTextValue3().setVisibility(View.VISIBLE);
                    myViewProvider1.getImageView().setImageResource(R.mipmap.yizuofei);
                    setShareView(getShareButton());
                    setHeaderViewProvider(myViewProvider1);
                    break;
            }
            // Every existing-sheet case requests its lines; the presenter returns them through
            // getOrderDetail.
            OrderDetaiReq orderDetaiReq = new OrderDetaiReq();
            orderDetaiReq.SheetNo = masterBean.getSheetNo();
            orderDetaiReq.SheetType =getTransNo();
            mPresenter.getOrderDetai(orderDetaiReq);
        }
        intent = getIntent();
        whetherPrint();
        // Total pieces in the footer are the sum of each line's pcs value parsed with getQty2.
        setTotalPcsGet(bean -> PriceNumberHelper.getQty2(bean.getPcs()));
    }

    /**
     * Rewrites the labels, values and stamp of the read-only header. The cast assumes the header
     * is a MyViewProvider, which holds where it is called: in the audited branch, right after that
     * header is set.
     */
    private void orderAudit(String custName, String orderManName, String branchName, int imageRes) {
        MyViewProvider headerViewProvider = (MyViewProvider) getHeaderViewProvider();
        headerViewProvider.getTvTextName1().setText("客户");
        headerViewProvider.getTvTextName2().setText("业务员");
        headerViewProvider.getTvTextName3().setText("仓库");
        headerViewProvider.getTextValue1().setText(custName);
        headerViewProvider.getTextValue2().setText(orderManName);
        headerViewProvider.getTextValue3().setText(branchName);
        headerViewProvider.getImageView().setImageResource(imageRes);
    }

    @Override
    public void DiscardSalesOrder(HttpResult httpResult) {
        if (ApiResultUtils.isSucceed100(httpResult)) {
            showToast("终止成功");
            setResult(100);
            finish();
        } else {
            showToast(httpResult.getMessage());
        }
    }

    @Override
    public void getOrderDetail(List<DetailBean> detailBeans) {
        for (DetailBean detailBean : detailBeans) {
            detailBean.setItemId(CommonUtils.trimNullToEmpty(detailBean.getItemId()));
            if (DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor()) || isPsFactorNoUseUnitNum()) {
                detailBean.setPsSpec(1);
            } else {
                detailBean.setPsSpec(PriceNumberHelper.getQty2(detailBean.getPfFactor()));
            }
            ToStringBuilderHelper.applyQty(detailBean, detailBean.getActuralQty());
        }
        // Clearing and refilling keeps the same list object that setList, the shop cart and the
        // click handlers hold.
        detailBeanList.clear();
        detailBeanList.addAll(detailBeans);
        setList(detailBeanList);
        // Refreshes only the first row whose item id equals the searched id.
        if (!TextUtils.isEmpty(searchItemId)) {//更新数据
            for (int i = 0; i < detailBeanList.size(); i++) {
                if (searchItemId.equals(detailBeans.get(i).getItemId())) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
        whetherPrint();
        // Now that lines exist, the cart parameters point at the loaded list and the sheet's
        // customer and branch.
        initShopCartParams();
    }

    @Override
    public void inputParseSuccess(InputTypeResult result) {
        AppLog.log("解析完成===>" + result.toString());
        // Marks the batch as BatchInput so initWholePrice prices it locally and itemBack skips the
        // confirmation dialog.
        searchItemFrom = SearchItemFrom.BatchInput;
        if (result.getErrBeans().isEmpty()) {
            inputTextRecognizeDialog.dismiss();
            inputTextRecognizeDialog.clearText();
            parseList(result.getSuccessBeans());
            return;
        }
        int size = result.getSuccessBeans().size();
        String message = "共识别" + (result.getErrBeans().size() + size)
                + "条数据，异常数据" + result.getErrBeans().size()
                + "条，是否导入单据？";
        new PromptClickDialog(this, message, "查看异常数据", (viewErrors, dialog) -> {
            if (viewErrors) {
                SearchExceptionAty.startAty(this, new ArrayList<SearchErrorItem>(result.getErrBeans()), "2");
            } else {
                inputTextRecognizeDialog.clearText();
                inputTextRecognizeDialog.dismiss();
                parseList(result.getSuccessBeans());
            }
            // Returning null satisfies the dialog's callback type; the returned value carries no
            // data.
            return null;
        }).show();
    }

    /**
     * Prepares recognised lines for insertion: the subtotal is qty × price and the current sheet
     * number is attached. Lines matching an existing item, unit and sub-number are flagged
     * noRePrice, so YunFan pricing in preAdd keeps their recognised price.
     */
    private void parseList(List<DetailBean> list) {
        if (list != null && !list.isEmpty()) {
            for (DetailBean bean : list) {
                bean.setSubAmt(PriceNumberHelper.amt(bean.getActuralQty(), bean.getActuralPrice()));
                bean.setSheetNo(getMasterBean().getSheetNo());
                if (mathSameBean(bean) != null) {
                    bean.setNoRePrice(true);
                }
            }
            notifyDataSetChanged();
            // New lines are inserted at index 0 one by one, so reversing first leaves them on
            // screen in input order.
            Collections.reverse(list);
            preAdd(list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (resultCode) {
                case 1:
                    clientData = (ClientInfo) data.getExtras().getSerializable("customer");
                    if (clientData != null) {
                        custId = clientData.getCustId();
                        setShopCartParamCustomer(custId);
                        customer.setDetail(clientData.getCustName());
                        this.builder.setCusNo(clientData);
                        // For YunFan, a customer carrying both a salesman code and name takes over
                        // the salesman and marks the order as needing a save.
                        if (ErpVersionType.isYunFan() && salesman != null && CommonUtils.isNotBlank(clientData.getOrderManName()) && CommonUtils.isNotBlank(clientData.getOrderMan())) {
                            salesman.setDetail(clientData.getOrderManName());
                            getMasterBean().setOrderMan(clientData.getOrderMan());
                            getMasterBean().setOrderManName(clientData.getOrderManName());
                            if (!whether_to_save) {
                                whether_to_save = true;
                            }
                            whetherSave();
                        }
                        getMasterBean().setCustNo(custId);
                        getMasterBean().setCustName(clientData.getCustName());
                        getMasterBean().setCreditAmt(clientData.getCreditAmt());
                        // Non-salesman operators get the customer's salesman code; the name and
                        // header text change only if that operator exists in the local operator
                        // table.
                        if (!OperatorHelper.isSalesman() && !TextUtils.isEmpty(clientData.getOrderMan())) {
                            getMasterBean().setOrderMan(clientData.getOrderMan().trim());
                            Operator operator = OperatorHelper.getOperator(clientData.getOrderMan());
                            if (operator != null) {
                                getMasterBean().setOrderManName(operator.getOperName());
                                salesman.setDetail(getMasterBean().getOrderManName());
                            }
                        }
                        // Stores the memento so the changed header survives in the draft.
                        getOrderMementoCaretaker().store(createMemento());
                    }
                    break;
                case 2:
                    BranchInfo branchInfo = (BranchInfo) data.getExtras().getSerializable("branch");
                    if (branchInfo != null) {
                        branch.setDetail(branchInfo.getBranchName());
                        branchId = branchInfo.getBranchId();
                        // Keeps the cart, price builder and master bean on the new warehouse, then
                        // syncs item prices for it.
                        setShopCartParamBranch(branchId);
                        branchProperty = branchInfo.getProperty();
                        builder.setBranchNo(branchId).setProperty(branchProperty);
                        getMasterBean().setBranchId(branchInfo.getBranchId());
                        getMasterBean().setBranchName(branchInfo.getBranchName());
                        getOrderMementoCaretaker().store(createMemento());
                        new DeltaUpdatesHelper().syncItemPrice(this, branchId);
                    }
                    break;
                case 4:
                    // Returning from settings re-reads the scan confirmation preference; a failure
                    // only shows a toast.
                    try {
                        IsRecheck = SpHelper.getInstance("").preferences.getBoolean("WholeSaleOrdersScan", true);
                    } catch (Exception e) {
                        showToast(e.toString());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    /**
     * Totals, in base units, every existing line of the given item plus the incoming quantity.
     * Multi-package lines are converted with multiPackagingQty2 and other lines are accumulated
     * through addActuralQty; the incoming quantity is converted too when its unit factor is
     * multi-package. itemBack compares the result with the orderable stock.
     */
    private double getSameItemAllQty(String ItemId, double UnitFactor, String ActuralQty) {
        double qty = 0.0;
        for (DetailBean bean : getList()) {
            if (bean.getItemId().equals(ItemId)) {
                if (DetailBeanHelper.isMultiplePackage(bean)) {
                    qty += PriceNumberHelper.multiPackagingQty2(bean.getActuralQty(), bean.getUnitFactor());
                } else {
                    qty = ToStringBuilderHelper.addActuralQty(bean, qty);
                }
            }
        }
        ActuralQty = DetailBeanHelper.isMultiplePackage(UnitFactor) ? PriceNumberHelper.multiPackagingQty(ActuralQty, UnitFactor) : ActuralQty;
        qty += PriceNumberHelper.getQty2(ActuralQty);//添加的和已有的相同商品总和
        return qty;
    }

    /**
     * Final gate for each incoming item. It prices the item, then picks one of three routes: add
     * directly, confirm in a SaleOrderDialog, or check orderable stock before adding. Items
     * neither manual nor scanned are added directly. Manual or scanned items open the dialog when
     * IsRecheck is on and the item is not weighed. Otherwise the stock check runs unless
     * overInventory says stock may be exceeded.
     */
    private void itemBack(final DetailBean itemBack) {
        AppLog.log("批发订货，itemBack：" + itemBack);
        if (itemBack == null) {
            showToast("商品不存在或不管库存，请联系系统管理员。");
        } else {
            initWholePrice(itemBack);
            // The dialog's reference purchase price is the unit purchase price scaled by the
            // item's unit factor through multiply2.
            double purchasePrice = CommonUtils.multiply2(CommonBllModel.getInstance().GetPurchasePrice(itemBack.getItemId()), itemBack.getUnitFactor());//进货价
            if (SearchItemFrom.Manual != searchItemFrom && SearchItemFrom.Scanner != searchItemFrom) {
                addItemStep3(itemBack);
            } else if (IsRecheck && !itemBack.isLandOrderWeight()) {
                // Matching uses item, sub-number, unit and price, so the dialog can carry over the
                // memo of the line it would merge into.
                final int finalIndex = findSameBeanIndex(itemBack);
                if (finalIndex != -1) {
                    itemBack.setMemo(detailBeanList.get(finalIndex).getMemo());
                }
                new SaleOrderDialog(WholeSaleOrdersDetailActivity.this, itemBack, detailBeanList, PriceNumberHelper.getPrice(purchasePrice), param, operGrant, true)
                        .setCallBack(new SaleOrderDialog.CallBack() {
                            @Override
                            public void btnOk(DetailBean itemBack1) {
                                // With no matching line, the dialog values become a new line. With
                                // a match whose unit and price are unchanged, quantities are
                                // summed; for example 3 on the line plus 2 from the dialog become
                                // 5. If the user changed unit or price, a second search merges
                                // into another matching line or adds a new one.
                                if (finalIndex == -1) {
                                    addItem(getDetailBean(itemBack, itemBack1));
                                } else {
                                    DetailBean originalBean = detailBeanList.get(finalIndex);
                                    if (originalBean.getUnitNo().equals(itemBack1.getUnitNo()) && PriceNumberHelper.getPrice2(originalBean.getActuralPrice()) == PriceNumberHelper.getPrice2(itemBack1.getActuralPrice())) {
                                        updateDetailBean(originalBean, itemBack1, originalBean.getActuralQty(), finalIndex);
                                        return;
                                    }
                                    int sameIndex = findSameBeanIndex(itemBack1);
                                    if (sameIndex != -1) {
                                        updateDetailBean(detailBeanList.get(sameIndex), itemBack1, detailBeanList.get(sameIndex).getActuralQty(), sameIndex);
                                    } else {
                                        addItem(getDetailBean(itemBack, itemBack1));
                                    }
                                }
                            }
                        }).show();
            } else if (!DcOrderQtyUtils.overInventory(getTransNo(), branchProperty, itemBack.isFresh())) {
                Observable<GetDcBranchItemQtyResp> dcBranchItemStockQty = DcOrderQtyUtils.getDcBranchItemStockQty(getTransNo(), null, branchId, itemBack);
                LifecycleBinder.bind(dcBranchItemStockQty, CommonUtils.getAutoDisposeScope(this), dcBranchItemStockQty).subscribe(new ProgressSubscriber<>(this, "查询可订数量...", true, false, false, new AbstractOnNextListener<GetDcBranchItemQtyResp>() {
                    @Override
                    public void onNext(GetDcBranchItemQtyResp o) {
                        if (o.getStockQty() <= 0) {
                            showToast("可订数量不足，不能添加！");
                            return;
                        }
                        double qty = getSameItemAllQty(itemBack.getItemId(), itemBack.getUnitFactor(), itemBack.getActuralQty()); //添加的和已有的相同商品总和
                        if (qty > o.getStockQty()) {
                            showToast("不能超过可订数量！");
                        } else {
                            addItemStep3(itemBack);
                        }
                    }
                }));
            } else {
                addItemStep3(itemBack);
            }
        }
    }

    /**
     * Delegates the stored pack-factor setting to DeliverySheetTypeHelper; true forces psSpec to
     * 1.
     */
    private boolean isPsFactorNoUseUnitNum() {
        return DeliverySheetTypeHelper.getInstance().isPsFactorNoUseUnitNum(psFactorNoUseUnitNum);
    }

    /**
     * 扫码、手动或批量录入的商品按批发价取价
     */
    private void initWholePrice(DetailBean itemBack) {
        // Only scanned, manual or batch-entered items are priced here, and not on YunFan, whose
        // prices come from the server in preAdd. Sales, actual and original price all start at the
        // wholesale model's sales price; the subtotal is that price × quantity.
        if (SearchItemFrom.Scanner == searchItemFrom
                || SearchItemFrom.Manual == searchItemFrom
                || SearchItemFrom.BatchInput == searchItemFrom) {
            if (!ErpVersionType.isYunFan()) {
                IWholesaleModel wholesaleModel = ProductFactory.instance(this).createWholesaleModel();
                // A null customer prices with an empty customer id, which is the case the draft
                // and unaudited paths warn about.
                final Price price = wholesaleModel.getWholesalePrice(itemBack, clientData == null ? "" : clientData.getCustId(), branchId);
                itemBack.setSalesPrice(price.getSalesPrice());
                itemBack.setActuralPrice(price.getSalesPrice());
                itemBack.setOriginalPrice(price.getSalesPrice());
                itemBack.setPurchasePrice(price.getPurchasePrice());
                itemBack.setRetailPrice(price.getRetailPrice());
                itemBack.setSubAmt(PriceNumberHelper.amt(itemBack.getActuralPrice(), itemBack.getActuralQty()));
                if (DetailBeanHelper.isMultiplePackage(itemBack.getUnitFactor()) || isPsFactorNoUseUnitNum()) {
                    itemBack.setPsSpec(1);
                } else {
                    itemBack.setPsSpec(CommonUtils.parseDoubleSafe(itemBack.getPfFactor()));
                }
            }
        }
    }

    /**
     * Copies the dialog's editable fields onto the original item and returns that same object.
     * Item id, purchase price and other untouched fields are kept; the subtotal is recomputed from
     * the dialog's quantity and price.
     */
    private DetailBean getDetailBean(DetailBean itemBack, DetailBean itemBack1) {
        itemBack.setItemName(itemBack1.getItemName());
        itemBack.setItemSubno(itemBack1.getItemSubno());
        itemBack.setUnitNo(itemBack1.getUnitNo());
        itemBack.setActuralQty(itemBack1.getActuralQty());
        itemBack.setActuralPrice(itemBack1.getActuralPrice());
        itemBack.setRetailPrice(itemBack1.getRetailPrice());
        itemBack.setSalesPrice(itemBack1.getSalesPrice());
        itemBack.setOriginalPrice(itemBack1.getOriginalPrice());
        itemBack.setUnitFactor(itemBack1.getUnitFactor());
        itemBack.setSubAmt(PriceNumberHelper.amt(itemBack1.getActuralQty(), itemBack1.getActuralPrice()));
        itemBack.setSheetNo(getMasterBean().getSheetNo());
        itemBack.setMemo(itemBack1.getMemo());
        itemBack.setDiscount(itemBack1.getDiscount());
        itemBack.setPcs(itemBack1.getPcs());
        itemBack.setPsSpec(itemBack1.getPsSpec());
        return itemBack;
    }

    /**
     * Finds a line with the same item id, unit and sub-number, ignoring price, unlike
     * sameDetailItem. Callers use it only to mark incoming items as noRePrice; it returns null for
     * a null bean, a null list or no match.
     */
    private DetailBean mathSameBean(DetailBean bean) {
        if (bean == null) {
            return null;
        }
        if (detailBeanList == null) {
            return null;
        }
        for (DetailBean b : detailBeanList) {
            if (b.getItemId().equals(bean.getItemId()) && b.getUnitNo().equals(bean.getUnitNo()) && b.getItemSubno().equals(bean.getItemSubno())) {
                return b;
            }
        }
        return null;
    }

    @Override
    public void onInitView() {
        try {
            setList(detailBeanList);
            firstLoadData();
            if (customer != null) {
                // The customer can be changed only while whether_operation holds and the order has
                // no lines, because existing lines were priced for the previous customer.
                customer.setOnItemClickListener(view -> {
                    if (whether_operation && detailBeanList.isEmpty()) {
                        intent = new Intent(WholeSaleOrdersDetailActivity.this, CustomerActivity.class);
                        intent.putExtra("sheetType", getTransNo());
                        intent.putExtra("CUSTOMER_BRANCH", branchId);
                        startActivityForResult(intent, 1);
                    } else {
                        showToastWithVibrator("不能修改客户");
                    }
                });
            }
            if (salesman != null) {
                // The salesman can always be changed; the change marks the order as needing a
                // save.
                salesman.setOnItemClickListener(view -> {
                    BusinessActivity.startActivityForBusiness(this, operator -> {
                        getMasterBean().setOrderMan(operator.getOperId());
                        getMasterBean().setOrderManName(operator.getOperName());
                        salesman.setDetail(operator.getOperName());
                        if (!whether_to_save) {
                            whether_to_save = true;
                        }
                        whetherSave();
                    });
                });
            }
            if (branch != null) {
                branch.setOnItemClickListener(view -> {
                    // Same gate as the customer; the picker receives the customer so it can filter
                    // warehouses for it.
                    if (whether_operation && detailBeanList.isEmpty()) {
                        intent = new Intent(WholeSaleOrdersDetailActivity.this, BranchActivity.class);
                        intent.putExtra("TITLE", "选择仓库");
                        intent.putExtra("SheetType", getTransNo());
                        intent.putExtra("ColumnType", "BranchId");
                        intent.putExtra("CustomerNo", custId);
                        startActivityForResult(intent, 1);
                    } else {
                        showToastWithVibrator("不能修改仓库");
                    }
                });
            }
            if (goods != null) {
                // Before audit, search needs a customer, then a warehouse. After audit (type
                // non-zero) it is silently ignored unless the audit flag is still "0".
                goods.setOnSearchClickListener(view -> {
                    if (wholeSaleSaleType == 0) {
                        if (CommonUtils.isNullOrBlank(custId)) {
                            showToastWithVibrator("请先选择客户");
                            return;
                        }
                        if (CommonUtils.isNullOrBlank(branchId)) {
                            showToastWithVibrator("请先选择仓库");
                            return;
                        }
                    }
                    if (wholeSaleSaleType != 0) {
                        if (!"0".equals(getOrderAudit())) {
                            return;
                        }
                    }
                    startActivityForSearchGoods();
                });
                // Same checks as search. The cart receives the current lines, warehouse, customer,
                // price grant and branch property.
                goods.setOnShoppingCartClickListener(view -> {
                    if (wholeSaleSaleType == 0) {
                        if (CommonUtils.isNullOrBlank(custId)) {
                            showToastWithVibrator("请先选择客户");
                            return;
                        }
                        if (CommonUtils.isNullOrBlank(branchId)) {
                            showToastWithVibrator("请先选择仓库");
                            return;
                        }
                    }
                    if (wholeSaleSaleType != 0) {
                        if (!"0".equals(getOrderAudit())) {
                            return;
                        }
                    }
                    Bundle bundle = new Bundle();
                    ShopCartParam shopCartParam = new ShopCartParam();
                    shopCartParam.setSheetType(getTransNo());
                    shopCartParam.setBranch(branchId);
                    shopCartParam.setCustomer(custId);
                    shopCartParam.setPriceGrant(operGrant);
                    shopCartParam.setProperty(branchProperty);
                    shopCartParam.setShopCartBeans(detailBeanList);
                    bundle.putSerializable("param", shopCartParam);
                    startActivityForShoppingCart(bundle);
                });
                // Voice input checks the warehouse before the customer, unlike search and cart.
                // The recognised text goes to the presenter with the branch, and the result
                // returns through inputParseSuccess.
                goods.setVoiceClickListener(view -> {
                    if (CommonUtils.isNullOrBlank(branchId)) {
                        showToastWithVibrator("请先选择仓库");
                        return;
                    }
                    if (CommonUtils.isNullOrBlank(custId)) {
                        showToastWithVibrator("请先选择客户");
                        return;
                    }
                    inputTextRecognizeDialog.setCallBack(str -> {
                        mPresenter.handleInput(str, branchId);
                        return null;
                    });
                    inputTextRecognizeDialog.show();
                });
            }
            setFooter();
            // Button enabled states are applied only after setFooter has attached their click
            // handlers.
            whetherSave();
            whetherAudit();
        } catch (Exception e) {
            showToast(e.toString());
        }
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {

            @Override
            public boolean onScan() {
                // Returning true blocks the scan and false lets it proceed; the branch is handed
                // to the search either way.
                setBranchIdForSearch(branchId);
                if (wholeSaleSaleType == 0) {
                    if (CommonUtils.isNullOrBlank(custId)) {
                        showToast("请先选择客户");
                        return true;
                    }
                    if (CommonUtils.isNullOrBlank(branchId)) {
                        showToast("请先选择仓库");
                        return true;
                    }
                } else if (!"0".equals(getOrderAudit())) {
                    return true;
                }
                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                setBranchIdForSearch(branchId);
            }
        });
        // Deletion itself happens in the base class; itemDelete only marks the order dirty and
        // updates the total.
        setOnItemDeleteListener(this::itemDelete);
        setOnItemClickListener(this::itemClick);
        // The merge rule for repeated items comes from the version's wholesale model.
        IWholesaleModel wholesaleModel = ProductFactory.instance(this).createWholesaleModel();
        getItemListManager()
                .setItemMergeStrategy(wholesaleModel.getItemMergeStrategy());
        setOnBackClickListener(this::onBackClick);
        // "设置" opens settings only for unaudited orders. "终止" terminates only audited orders whose
        // status is not "1". Memo and print are handled for any state, and print is still checked
        // by canPrint.
        setOnPopupTitleClickListener((view, title) -> {
            try {
                if ("0".equals(getOrderAudit())) {
                    if ("设置".equals(title)) {
                        intent = new Intent();
                        intent.setClass(this, BillsSettingActivity.class);
                        Bundle b = getOrderSettingBundle();
                        intent.putExtras(b);
                        startActivityForResult(intent, 1);
                    }
                } else if ("1".equals(getOrderAudit())) {
                    if (!"1".equals(getOrderStatus())) {
                        if ("终止".equals(title)) {
                            stopOrder();
                        }
                    }
                }
                if ("备注".equals(title)) {
                    toChangeMemo();
                }
                if ("打印".equals(title)) {
                    if (canPrint()) {
                        PrinterUtils.getInstance().SalesOrderMaster(getActivity(), getMasterBean(), getList(), clientData == null ? new ClientInfo() : clientData, operGrant);
                    } else {
                        showToast("单据审核后才能打印");
                    }
                }
            } catch (Exception e) {
                showToast(e.toString());
            }
        });
        // 商品添加拦截
        getItemListManager().setItemAddInterceptor(item -> {
            // Diverts every item the list manager would add into itemBack, which does its own
            // merging or insertion into detailBeanList.
            AppLog.log("getItemListManager().setItemAddInterceptor");
            itemBack(item);
            return true;
        });
        // Search and cart results go through handleSearchItems along with their source.
        setSearchItemCall((items, from) -> handleSearchItems(items, from));
    }

    /**
     * Cart results replace the current lines. Incoming items that match an existing item, unit and
     * sub-number keep their price via noRePrice before the list is cleared. The batch is reversed
     * for top insertion, and the source is stored before preAdd because itemBack and
     * initWholePrice read it.
     */
    private void handleSearchItems(List<DetailBean> detailBeans, SearchItemFrom searchItemFrom) {
        if (detailBeans == null || detailBeans.isEmpty()) {
            return;
        }
        AppLog.log("WholeSaleOrdersDetailActivity-->setSearchItemCall回调-->商品个数：" + detailBeans.size());
        if (SearchItemFrom.ShoppingCart == searchItemFrom) {
            for (DetailBean bean : detailBeans) {
                DetailBean sameBean = mathSameBean(bean);
                if (sameBean != null) {
                    bean.setNoRePrice(true);
                }
            }
            detailBeanList.clear();
            notifyDataSetChanged();
        }
        Collections.reverse(detailBeans);
        this.searchItemFrom = searchItemFrom;
        preAdd(detailBeans);
    }

    private void preAdd(List<DetailBean> result) {
        // YunFan fetches wholesale prices for the whole batch from the server. A reply whose size
        // differs from the request adds nothing. Otherwise each item is matched by sub-number and
        // item id and gets fresh reference prices; noRePrice items keep their actual price and
        // discount.
        if (ErpVersionType.isYunFan()) {
            mPresenter.getWholesalePriceInfo(custId, branchId, result, new AbstractOnNextListener<List<WholesalePriceResponse>>() {

                @Override
                public void onNext(List<WholesalePriceResponse> wholesalePriceResponses) {
                    if (wholesalePriceResponses.size() != result.size()) {
                        showToastWithVibrator("取价异常，返回商品数量异常");
                    } else {
                        for (DetailBean detailBean : result) {
                            for (WholesalePriceResponse price : wholesalePriceResponses) {
                                if (detailBean.getItemSubno().equals(price.getItemSubno()) && detailBean.getItemId().equals(price.getItemId())) {
                                    if (!detailBean.isNoRePrice()) {
                                        detailBean.setActuralPrice(price.getSalesPrice());
                                        // A repriced item's actual price becomes the sales price
                                        // and its discount is reset to "1.0".
                                        detailBean.setDiscount("1.0");
                                    }
                                    detailBean.setSalesPrice(price.getSalesPrice());
                                    detailBean.setOriginalPrice(price.getSalesPrice());
                                    detailBean.setPurchasePrice(price.getPurchasePrice());
                                    detailBean.setRetailPrice(price.getRetailPrice());
                                    if (DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor())) {
                                        detailBean.setPsSpec(1);
                                    } else {
                                        detailBean.setPsSpec(CommonUtils.parseDoubleSafe(detailBean.getPfFactor()));
                                    }
                                    // Recomputes the subtotal from the possibly kept actual price.
                                    ToStringBuilderHelper.updateSubAmt(detailBean, detailBean.getActuralPrice());
                                }
                            }
                        }
                        for (DetailBean detailBean : result) {
                            itemBack(detailBean);
                        }
                    }
                }
            });
        } else {
            // Other versions price each item locally in initWholePrice, which itemBack calls.
            for (DetailBean detailBean : result) {
                itemBack(detailBean);
            }
        }
    }


    /**
     * No lines means no printing. Otherwise the presenter's printCondition allows it, or else only
     * an audited order may print.
     */
    private boolean canPrint() {
        if (detailBeanList == null || detailBeanList.isEmpty()) {
            return false;
        }
        if (mPresenter.printCondition()) {
            return true;
        }
        return "1".equals(getOrderAudit());
    }

    @Override
    public boolean loadingShopCartItems() {
        if (wholeSaleSaleType == 0) {
            if (CommonUtils.isNullOrBlank(custId) || CommonUtils.isNullOrBlank(branchId)) {
                return false;
            }
        }
        if ("9".equals(getOrderAudit())) {
            return false;
        }
        if (isOrderAudit()) {
            return false;
        }
        if (wholeSaleSaleType != 0) {
            if (!"0".equals(getOrderAudit())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public BaseOrderDetailAty.OnActivityResultListener<Boolean> onSettingResultListener() {
        // After the settings screen returns, the scan confirmation preference is re-read.
        return (resultCode, hasData) -> IsRecheck = SpHelper.getInstance("").preferences.getBoolean("WholeSaleOrdersScan", true);
    }

    @Override
    public void stopOrder() {
        showTerminationTipsDialog();
    }

    @Override
    public void toChangeMemo() {
        //备注
        startActivityForRemark(remark, (String remark2) -> {
            // A memo change invalidates auditing and requires a save, then updates the master bean
            // and the draft memento.
            remark = remark2;
            if (whether_to_audit) {
                whether_to_audit = false;
                whetherAudit();
            }
            if (!whether_to_save) {
                whether_to_save = true;
                whetherSave();
            }
            getMasterBean().setMemo(remark);
            toSetMemo();
            getOrderMementoCaretaker().store(createMemento());
        });

    }

    private void itemDelete(DetailBean itemDelete, int position) {
        // Marks the order dirty and recomputes the master total from the remaining lines.
        if (!whether_to_save) {
            whether_to_save = true;
            whetherSave();
        }
        getMasterBean().setTotalAmt(getTotalAmt());
    }

    /**
     * Edits one existing line in a SaleOrderDialog. Double clicks within 500 ms are ignored, and
     * only unaudited or type-0 orders can be edited. The position is checked against the list size
     * first. Confirmed values are written in place on that line without merging into other lines;
     * cancelling redraws the row to drop unconfirmed changes.
     */
    private void itemClick(RecyclerView.Adapter<?> adapter, View view, final DetailBean itemClick, final int position) {
        if (!ButtonUtils.isFastDoubleClick(500)) {
            if ("0".equals(getOrderAudit()) || wholeSaleSaleType == 0) {
                if (detailBeanList.size() - 1 >= position) {
                    final DetailBean originalItem = detailBeanList.get(position);
                    // Purchase price for the dialog is the unit purchase price scaled by the
                    // clicked item's unit factor.
                    double purchasePrice = CommonUtils.multiply2(CommonBllModel.getInstance().GetPurchasePrice(itemClick.getItemId()), itemClick.getUnitFactor());//进货价
                    new SaleOrderDialog(this, originalItem, detailBeanList, PriceNumberHelper.getPrice(purchasePrice), param, operGrant, false).setCallBack(new SaleOrderDialog.CallBack() {
                        @Override
                        public void btnCancel() {
                            notifyItemChanged(position);
                        }

                        @Override
                        public void btnOk(DetailBean itemBack) {
                            try {
                                detailBeanList.get(position).setItemName(itemBack.getItemName());
                                detailBeanList.get(position).setItemSubno(itemBack.getItemSubno());
                                detailBeanList.get(position).setUnitNo(itemBack.getUnitNo());
                                detailBeanList.get(position).setUnitFactor(itemBack.getUnitFactor());
                                detailBeanList.get(position).setSalesPrice(itemBack.getSalesPrice());
                                detailBeanList.get(position).setRetailPrice(itemBack.getRetailPrice());
                                detailBeanList.get(position).setOriginalPrice(itemBack.getOriginalPrice());
                                detailBeanList.get(position).setActuralQty(itemBack.getActuralQty());
                                detailBeanList.get(position).setActuralPrice(itemBack.getActuralPrice());
                                // The subtotal is recomputed from the edited quantity and price,
                                // and the memento line is updated so a draft reflects the edit.
                                detailBeanList.get(position).setSubAmt(PriceNumberHelper.amt(itemBack.getActuralQty(), itemBack.getActuralPrice()));
                                detailBeanList.get(position).setMemo(itemBack.getMemo());
                                detailBeanList.get(position).setDiscount(itemBack.getDiscount());
                                detailBeanList.get(position).setPcs(itemBack.getPcs());
                                detailBeanList.get(position).setPsSpec(itemBack.getPsSpec());
                                getOrderMementoCaretaker().update(detailBeanList.get(position));
                                getItemListManager().changeItem(position);
                                // An edit turns saving on and auditing off until the next save.
                                if (!whether_to_save) {
                                    whether_to_save = true;
                                    whetherSave();
                                }
                                if (whether_to_audit) {
                                    whether_to_audit = false;
                                    whetherAudit();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast(e.toString());
                            }
                        }
                    }).show();
                }
            } else {
                showToast("单据不能修改");
            }
        }
    }

    /**
     * With unsaved, non-empty lines, asks whether to save. "是" removes lines whose quantity is 0
     * or less (also from the memento) and renumbers the rest; for quantities 2, 0, 5 the two kept
     * lines get flow ids from intToString(0) and intToString(1). It then saves and stays on the
     * screen. "否" or a clean order finishes with result 100; the method always returns true.
     */
    private boolean onBackClick() {
        if (whether_to_save && detailBeanList != null && !detailBeanList.isEmpty()) {
            promptDialog = new PromptDialog(this, "单据没有保存是否需要保存").setBtn("否", "是");
            promptDialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnOk() {
                    try {
                        int index = 0;
                        for (Iterator<DetailBean> iterator = detailBeanList.iterator(); iterator.hasNext(); ) {
                            DetailBean bean = iterator.next();
                            if (PriceNumberHelper.getQty2(bean.getActuralQty()) <= 0) {
                                iterator.remove();
                                getOrderMementoCaretaker().delete(bean);
                            } else {
                                bean.setFlowId(FilterBean.intToString(index));
                                bean.setSheetNo(getMasterBean().getSheetNo());
                                index++;
                            }
                        }
                        notifyDataSetChanged();
                        // If every line had a zero quantity, nothing is sent and a toast says the
                        // order has no lines.
                        if (detailBeanList != null && detailBeanList.isEmpty()) {
                            showToast("单据没有明细，不能保存");
                        } else {
                            saveMySelf();
                        }
                    } catch (Exception e) {
                        showToast(e.toString());
                    }
                }

                @Override
                public void btnCancel() {
                    setResult(100);
                    finish();
                }
            });
            promptDialog.show();
            return true;
        }
        setResult(100);
        finish();
        return true;
    }

    @Override
    public void restoreMemento(OrderMemento memento) {
        // Keeps the restored memento so createMemento reuses it and the draft path can read its
        // entries.
        super.restoreMemento(memento);
        this.orderMemento = memento;
    }

    @Override
    public OrderMemento createMemento() {
        // Reuses one memento object, refreshing only the master bean and creation source; lines
        // are tracked separately through the caretaker's insert, update and delete calls.
        super.createMemento();
        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        return orderMemento;
    }

    @Override
    public void saveAuditOrder(HttpResult httpResult) {
        if (ApiResultUtils.isSucceed100(httpResult)) {
            showToast("审核成功");
            setResult(100);
            setOrderAudit("1");
            wholeSaleSaleType = 1;
            if (whether_to_audit) {
                whether_to_audit = false;
                whetherAudit();
            }
            branch.setOnItemClickListener(null);
            customer.setOnItemClickListener(null);
            salesman.setOnItemClickListener(null);
            whetherPrint();
            new DeltaUpdatesHelper().syncItemRelation(this, branchId, new DownloadCustPrice());
            refreshPayButton();

            if (payVersionControl()) {
                if (SpHelper.getInstance("").preferences.getBoolean(Pay, true)) {
                    startToSaleSaleCollectionActivity();
                }
            }
            setLandFragmentUnEnable();
        } else {
            showToast(httpResult.getMessage());
        }
    }

    @Override
    public void saveOrderBack(SaveRespBean saveRespBean) {
        showToast(ResourceUtilsKt.getKMString(R.string.save_success));
        if (!whether_to_audit) {
            whether_to_audit = true;
        }
        if (whether_to_save) {
            whether_to_save = false;
            whetherSave();
        }
        if (CommonUtils.isNullOrBlank(saveRespBean.SheetNo)) {
            showToast("返回单据号空");
        } else {
            getMasterBean().setSheetNo(saveRespBean.getSheetNo());
            for (DetailBean bean : detailBeanList) {
                YunFanFactory.updateDetailId(saveRespBean.getRelationList(), bean);
            }
            getOrderMementoCaretaker().store(createMemento());
        }
        whetherAudit();
        whetherShare(true);
        whetherPrint();
    }

    private void setFooter() {
        if (getAuditButton() != null) {
            // Auditing needs whether_to_audit and a sheet number from a save or a loaded sheet,
            // then a confirmation.
            getAuditButton().setOnClickListener(view -> {
                if (whether_to_audit) {
                    if (getMasterBean() == null || CommonUtils.isNullOrBlank(getMasterBean().getSheetNo())) {
                        showToast("单据错误");
                        return;
                    }
                    promptDialog = new PromptDialog(WholeSaleOrdersDetailActivity.this, "是否要审核单据？").setBtn("否", "是");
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
            });
        }
        if (getSaveButton() != null) {
            // Save ignores clicks within 1000 ms and does nothing while the order is unchanged.
            // Like the back prompt, it drops lines with quantity 0 or less and renumbers the rest
            // before sending, but it does not remove the dropped lines from the memento.
            getSaveButton().setOnClickListener(view -> {
                if (ButtonUtils.isFastDoubleClick(1000)) {
                    return;
                }
                if (whether_to_save) {
                    try {
                        int index = 0;
                        for (Iterator<DetailBean> iterator = detailBeanList.iterator(); iterator.hasNext(); ) {
                            DetailBean bean = iterator.next();
                            if (PriceNumberHelper.getQty2(bean.getActuralQty()) <= 0) {
                                iterator.remove();
                            } else {
                                bean.setFlowId(FilterBean.intToString(index));
                                bean.setSheetNo(getMasterBean().getSheetNo());
                                index++;
                            }
                        }
                        notifyDataSetChanged();

                        if (detailBeanList != null && detailBeanList.isEmpty()) {
                            showToast("单据没有明细，不能保存");
                        } else {
                            saveMySelf();
                        }
                    } catch (Exception e) {
                        showToast(e.toString());
                    }
                }
            });
        }
        if (getPrintButton() != null) {
            getPrintButton().setOnClickListener(view -> {
                if (canPrint()) {
                    PrinterUtils.getInstance().SalesOrderMaster(getActivity(), getMasterBean(), getList(), clientData == null ? new ClientInfo() : clientData, operGrant);
                } else {
                    showToast("单据审核后才能打印");
                }
            });
        }
        if (getShareButton() != null) {
            getShareButton().setOnClickListener(view -> {
                // Voided sheets cannot be shared; otherwise sharing needs an audited order or one
                // that is saved and ready to audit.
                if ("9".equals(getOrderAudit())) {
                    showToast("无法分享已作废的单据");
                    return;
                }
                if ("1".equals(getOrderAudit()) || whether_to_audit) {
                    ShareHelper.newBuilder(getOrderKind()).build().share(getActivity(), getSheetNo(), ShareHelper.makePriceGrant(operGrant, 1));
                }
            });
        }
        // toPayView is only set at this point for audited sheets; refreshPayButton attaches the
        // listener again whenever it recreates the button.
        if (toPayView != null) {
            toPayView.setOnClickListener(view -> startToSaleSaleCollectionActivity());
        }
    }

    /**
     * Opens deposit collection for this sheet with its customer, credit amount and sheet type. A
     * VIP returned under "vipInfo" is stamped as the VIP name on every line.
     */
    private void startToSaleSaleCollectionActivity() {
        Intent intent = new Intent(this, SaleSaleCollectionActivity.class);
        intent.putExtra("SheetNo", getMasterBean().getSheetNo());
        intent.putExtra("custId", getMasterBean().getCustNo());
        intent.putExtra("customer", getMasterBean().getCustName());
        intent.putExtra("intent_credit", getMasterBean().getCreditAmt());
        intent.putExtra("OrderKind", getTransNo());
        new ActivityResultUtil(this).startForResult(123, intent, (requestCode, resultCode, data) -> {
            if (data != null) {
                VipInfoResp vipInfo = (VipInfoResp) data.getSerializableExtra("vipInfo");
                if (vipInfo != null && getList() != null) {
                    for (DetailBean bean : getList()) {
                        bean.setVipName(vipInfo.getVipName());
                    }
                }
            }
        });
    }

    /**
     * Applies only to audited orders. Save and audit are replaced by inert placeholder buttons,
     * pay is shown for supported versions, and a status of "0" adds the delivery button. The
     * delivery check reads the current master bean rather than the one given to onCreateView.
     */
    private void refreshPayButton() {
        if ("1".equals(getOrderAudit())) {
            setShareView(getShareButton());
            setPrintView(getPrintButton());
            toPayView = getToPayButton("收订金");
            if (payVersionControl()) {
                setToPayView(toPayView);
            }
            IButton saveButton = createEmptyButton();
            IButton auditButton = createEmptyButton();
            setSaveView(saveButton);
            setAuditView(auditButton);
            if ("0".equals(getOrderStatus())) {
                IButton deliveryButton = getDeliveryButton();
                setDeliveryView(getDeliveryButton());
                deliveryButton.setOnClickListener(view -> {
                    if (OperatorGrantHelper.checkAddGrant(OrderKind.PI_FA_XIAO_SHOU_DAN)) {
                        if (ErpVersionType.isYunDing()) {
                            deliveryGoods(getMasterBean());
                            return;
                        }
                        mPresenter.checkWholeSaleOrderStatus(getMasterBean().getSheetNo(), sheetNo -> {
                            if (CommonUtils.isNullOrBlank(sheetNo)) {
                                deliveryGoods(getMasterBean());
                            } else {
                                showWholeSaleOrderDialog(sheetNo);
                            }
                        });
                    }
                });
            }
            if (toPayView != null) {
                toPayView.setOnClickListener(view -> startToSaleSaleCollectionActivity());
            }
        }
    }

    /**
     * Placeholder IButton that ignores every setter and reports null, 0, an empty text, GONE or
     * disabled; it fills the save and audit slots of an audited order.
     */
    private IButton createEmptyButton() {
        return new IButton() {

            @Override
            public IButton getRealButton() {
                return null;
            }

            @Override
            public void setRealButton(IButton realButton) {

            }

            @Override
            public void setText(String text) {

            }

            @Override
            public String getText() {
                return "";
            }

            @Override
            public void setContext(Context context) {

            }

            @Override
            public Context getContext() {
                return null;
            }

            @Override
            public void setTextColor(int color) {

            }

            @Override
            public int getTextColor() {
                return 0;
            }

            @Override
            public void setBackgroundColor(int color) {

            }

            @Override
            public int getBackgroundColor() {
                return 0;
            }

            @Override
            public void setBackground(int redId) {

            }

            @Override
            public void setVisibility(int visibility) {

            }

            @Override
            public int getVisibility() {
                return View.GONE;
            }

            @Override
            public void setOnClickListener(View.OnClickListener onClickListener) {

            }

            @Override
            public View.OnClickListener getOnClickListener() {
                return null;
            }

            @Override
            public void setEnabled(boolean enabled) {

            }

            @Override
            public boolean isEnabled() {
                return false;
            }
        };

    }

    private void showTerminationTipsDialog() {
        new PromptDialog(this)
                .setPromptText("是否终止订单？")
                .setBtn("取消", "确认")
                .setCallBack(new PromptDialog.CallBack() {
                    @Override
                    public void btnOk() {
                        // The discard request carries the sheet number and the current operator;
                        // its result returns through DiscardSalesOrder.
                        OrderDetaiReq orderDetaiReq = new OrderDetaiReq();
                        orderDetaiReq.SheetNo = getMasterBean().getSheetNo();
                        orderDetaiReq.OperId = UserSession.getOperId();
                        mPresenter.getDiscardSalesOrder(orderDetaiReq);
                    }

                    @Override
                    public void btnCancel() {
                    }
                }).show();
    }

    private void showWholeSaleOrderDialog(String sheetNo) {
        // The theme colour is embedded as a number in a font tag so the blocking sheet number
        // stands out; "前往" opens that sales sheet.
        int color = (Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color);
        new PromptDialog(this, "订单存在未审核的批发销售单\r\n<font color='" + color + "'>" + sheetNo + "</font>", true)
                .setCallBack(new PromptDialog.CallBack() {
                    @Override
                    public void btnCancel() {
                    }

                    @Override
                    public void btnOk() {
                        jumpToWholeOrderDetailPage(sheetNo);
                    }
                }).setBtn("知道了", "前往").show();
    }

    private void jumpToWholeOrderDetailPage(String sheetNo) {
        // Loads the blocking sales sheet's master record and, if found, opens it with a type 1
        // bundle.
        mPresenter.getWholeSaleOrderBySheetNo(sheetNo, masterBean -> {
            if (masterBean == null) {
                showToast("未查询到该批发销售单信息");
                return;
            }
            getDetailBeanList(masterBean, getBundle(masterBean));
        });
    }

    /**
     * Versions for which the deposit collection button exists and the automatic collection after
     * audit may run.
     */
    private boolean payVersionControl() {
        return ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10()
                || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isHongBei()
                || ErpVersionType.isXiaoWaOrSaas() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing();
    }

    /**
     * Print, audit, save and share follow the same pattern: enabled state from their flag, theme
     * main colour when enabled and color_A3 when disabled.
     */
    private void whetherPrint() {
        if (getPrintButton() != null) {
            getPrintButton().setEnabled(canPrint());
            if (canPrint()) {
                getPrintButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, com.garsavel.merchantassistant.R.attr.theme_main_color));
            } else {
                getPrintButton().setTextColor(this.getResources().getColor(R.color.color_A3));
            }
        }
    }

    private void whetherAudit() {
        if (getAuditButton() != null) {
            getAuditButton().setEnabled(whether_to_audit);
            if (whether_to_audit) {
                getAuditButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, com.garsavel.merchantassistant.R.attr.theme_main_color));
            } else {
                getAuditButton().setTextColor(this.getResources().getColor(R.color.color_A3));
            }
        }
    }

    private void whetherSave() {
        if (getSaveButton() != null) {
            getSaveButton().setEnabled(whether_to_save);
            if (whether_to_save) {
                getSaveButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, com.garsavel.merchantassistant.R.attr.theme_main_color));
            } else {
                getSaveButton().setTextColor(this.getResources().getColor(R.color.color_A3));
            }
        }
    }

    private void whetherShare(boolean isSave) {
        if (getShareButton() != null) {
            getShareButton().setEnabled(isSave);
            setButtonEnabled(getShareButton(), isSave, (Integer) ThemeUtil.INSTANCE.getCustomBackground(this, com.garsavel.merchantassistant.R.attr.theme_main_color), this.getResources().getColor(R.color.color_A3));
        }
    }

    @Override
    public void audit() {
        super.audit();
        AuditOrderReq req = new AuditOrderReq();
        req.setOperId(UserSession.getOperId());
        req.setSheetNo(getMasterBean().getSheetNo());
        mPresenter.auditOrder(req, new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult auditResult) {
                saveAuditOrder(auditResult);
            }
        });
    }

    /**
     * Builds the save request from the master bean and detailBeanList. Memo, operator and total
     * are refreshed first, and the current operator fills in as salesman when none is set. The
     * NoAuditNew creation source is passed as a flag, and the reply goes to saveOrderBack.
     */
    private void saveMySelf() {
        super.save();
        MasterReq masterReq = new MasterReq();
        getMasterBean().setMemo(remark);
        getMasterBean().setOperId(UserSession.getOperId());
        getMasterBean().setTotalAmt(getTotalAmt());
        if (CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
            getMasterBean().setOrderMan(UserSession.getOperId());
        }
        masterReq.setMaster(getMasterBean());
        masterReq.setDetail(detailBeanList);
        mPresenter.saveOrder(masterReq, CreateFrom.NoAuditNew == getCreateFrom(), new AbstractOnNextListener<SaveRespBean>() {
            @Override
            public void onNext(SaveRespBean response) {
                saveOrderBack(response);
            }
        });
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        ArrayMap<String, Integer> titles = new ArrayMap<>();
        titles.put("备注", R.mipmap.ic_remark);
        titles.put("设置", R.mipmap.ic_setting);
        if ("1".equals(getOrderAudit())) {
            titles.put("打印", R.mipmap.ic_print);
        }
        if ("1".equals(getOrderAudit())) {
            if (!"1".equals(getOrderStatus())) {
                if (OperatorGrantHelper.checkTerminal(getOrderKind())) {
                    titles.put("终止", R.mipmap.ic_abort);
                }
            }
        }
        return titles;
    }

    @Override
    public void firstLoadData() {
        IsRecheck = SpHelper.getInstance("").preferences.getBoolean("WholeSaleOrdersScan", true);
        operGrant = GrantUtils.getInstance().checkOperGrant(5);
        setPriceGrant(operGrant);
    }

    /**
     * Two lines merge only if item id, sub-number, unit and price all match, with prices compared
     * after getPrice2; the same item at two prices stays on separate lines.
     */
    private boolean sameDetailItem(DetailBean bean, DetailBean mergeItem) {
        return mergeItem.getItemId().equals(bean.getItemId())
                && mergeItem.getItemSubno().equals(bean.getItemSubno())
                && mergeItem.getUnitNo().equals(bean.getUnitNo())
                && PriceNumberHelper.getPrice2(mergeItem.getActuralPrice()) == PriceNumberHelper.getPrice2(bean.getActuralPrice());
    }

    /**
     * @return index == -1 不同    index 相同
     */
    private int findSameBeanIndex(DetailBean newBean) {
        // Returns the first matching line in list order, which is the most recently inserted one
        // because new lines go to the top.
        for (int i = 0; i < detailBeanList.size(); i++) {
            DetailBean bean = detailBeanList.get(i);
            if (sameDetailItem(newBean, bean)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Merges dialog values into an existing line. The quantity becomes the dialog quantity plus
     * ActuralQty (the line's old quantity), and the subtotal uses the merged quantity. Pieces are
     * the merged quantity divided by psSpec via divQty; for example, 12 + 12 with psSpec 12 gives
     * 24 and 2 pieces. The edit then requires a save and disables auditing.
     */
    private void updateDetailBean(DetailBean srcBean, DetailBean newBean, String ActuralQty, int srcIndex) {
        srcBean.setItemName(newBean.getItemName());
        srcBean.setItemSubno(newBean.getItemSubno());
        srcBean.setUnitNo(newBean.getUnitNo());
        srcBean.setUnitFactor(newBean.getUnitFactor());
        srcBean.setActuralQty(PriceNumberHelper.sumQty(newBean.getActuralQty(), ActuralQty));
        srcBean.setActuralPrice(newBean.getActuralPrice());
        srcBean.setSubAmt(PriceNumberHelper.amt(srcBean.getActuralQty(), newBean.getActuralPrice()));
        srcBean.setOriginalPrice(newBean.getOriginalPrice());
        srcBean.setRetailPrice(newBean.getRetailPrice());
        srcBean.setSalesPrice(newBean.getSalesPrice());
        srcBean.setMemo(newBean.getMemo());
        srcBean.setPsSpec(newBean.getPsSpec());
        srcBean.setDiscount(newBean.getDiscount());
        srcBean.setPcs(PriceNumberHelper.divQty(srcBean.getActuralQty(), srcBean.getPsSpec()));
        notifyItemChanged(srcIndex);
        getOrderMementoCaretaker().update(srcBean);
        if (!whether_to_save) {
            whether_to_save = true;
        }
        whetherSave();
        if (whether_to_audit) {
            whether_to_audit = false;
            whetherAudit();
        }
    }

    /**
     * Inserts at the top. The first line also stores the full memento, so a draft with its master
     * bean exists before any line is recorded. The order then needs a save, auditing is disabled,
     * and the master total is updated.
     */
    private void addItem(DetailBean item) {
        AppLog.log("批发订货，addItem：" + item);
        detailBeanList.add(0, item);
        notifyItemInserted(0);
        if (detailBeanList.size() == 1) {
            getOrderMementoCaretaker().store(createMemento());
        }
        getOrderMementoCaretaker().insert(item);
        if (!whether_to_save) {
            whether_to_save = true;
        }
        whetherSave();
        if (whether_to_audit) {
            whether_to_audit = false;
            whetherAudit();
        }
        getMasterBean().setTotalAmt(getTotalAmt());
    }

    /**
     * Non-dialog add: merges into the first line with the same item, sub-number, unit and price.
     * The merged line gets the summed quantity, pieces recomputed with the incoming item's psSpec,
     * and a new subtotal. Without a match the item's quantity fields are applied and it is added
     * as a new line.
     */
    private void addItemStep3(DetailBean bean) {
        int index = -1;
        for (int i = 0; i < detailBeanList.size(); i++) {
            if (sameDetailItem(bean, detailBeanList.get(i))) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            DetailBean mergeItem = detailBeanList.get(index);
            mergeItem.setActuralQty(PriceNumberHelper.sumQty(bean.getActuralQty(), mergeItem.getActuralQty()));
            mergeItem.setPcs(PriceNumberHelper.divQty(mergeItem.getActuralQty(), bean.getPsSpec()));
            mergeItem.setSubAmt(PriceNumberHelper.amt(mergeItem.getActuralQty(), mergeItem.getActuralPrice()));
            notifyItemChanged(index);
            getOrderMementoCaretaker().update(detailBeanList.get(index));
            if (!whether_to_save) {
                whether_to_save = true;
                whetherSave();
            }
        } else {
            ToStringBuilderHelper.applyQty(bean, bean.getActuralQty());
            addItem(bean);
        }
    }

    private void deliveryGoods(MasterBean masterBean) {
        try {
            // Delivery opens the sales sheet screen with type 2 and the "Original" flag, unlike
            // the type 1 bundle used to open an existing unaudited sales sheet.
            Bundle bundle = getBundleNotSearch(masterBean);
            getDetailBeanList(masterBean, bundle);
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    private Bundle getBundle(MasterBean masterBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("wholeSaleSaleType", 1);
        bundle.putSerializable("masterBean", masterBean);
        return bundle;
    }

    private Bundle getBundleNotSearch(MasterBean masterBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("wholeSaleSaleType", 2);
        bundle.putSerializable("masterBean", masterBean);
        bundle.putBoolean("Original", true);
        return bundle;
    }

    /**
     * 云犇版本先获取批发默认仓库再跳转
     */
    private void getDetailBeanList(MasterBean masterBean, Bundle bundle) {
        // YunFan first resolves the wholesale default warehouse from the order's branch and adds
        // it as "branch"; other versions jump directly.
        if (ErpVersionType.isYunFan()) {
            mPresenter.getWholesaleDefaultStore(masterBean.getBranchId(), masterBean.getBranchName(), new AbstractOnNextListener<BranchBean>() {
                @Override
                public void onNext(BranchBean branchBean) {
                    bundle.putSerializable("branch", branchBean);
                    toJumpWholeSaleOrderDetail(bundle);
                }
            });
        } else {
            toJumpWholeSaleOrderDetail(bundle);
        }
    }

    /**
     * Replaces this screen with the wholesale sales sheet screen by finishing it right after the
     * launch.
     */
    private void toJumpWholeSaleOrderDetail(Bundle bundle) {
        Intent intent = new Intent(this, WholeSaleOrderDetailAty.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Always sets sheet type and lines; customer and branch are only pushed when non-blank, so
     * earlier values are not overwritten with blanks.
     */
    private void initShopCartParams() {
        setShopCartParamSheetType(getTransNo());
        setShopCartParamShopCartBeans(detailBeanList);
        if (CommonUtils.isNotBlank(custId)) {
            setShopCartParamCustomer(custId);
        }
        if (CommonUtils.isNotBlank(branchId)) {
            setShopCartParamBranch(branchId);
        }
    }

    /**
     * YunFan only: the stored branch id is mapped through getRealBranchId before the local lookup,
     * and the property is set only when that branch exists locally.
     */
    private void initBranchProperty(MasterBean masterBean) {
        if (ErpVersionType.isYunFan() && CommonUtils.isNotBlank(masterBean.getBranchId())) {
            String realBranchId = YunFanFactory.getRealBranchId(masterBean.getBranchId());
            BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(realBranchId);
            if (branchInfo != null) {
                branchProperty = branchInfo.getProperty();
                builder.setProperty(branchProperty);
                setShopCartParamProperty(branchProperty);
            }
        }
    }
}
