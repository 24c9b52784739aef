/*
 * Runs the screen for creating, editing, saving, auditing, printing and sharing a wholesale return
 * order, on top of the base order detail activity it extends. onCreateView builds one of several
 * headers depending on how the order was opened: new, restored draft, saved but unaudited ("0"),
 * audited ("1") or voided ("9"); for saved orders it asks the presenter for the detail lines.
 * onInitView then wires the header rows and buttons. Picked customers, warehouses and original
 * orders come back through onActivityResult, and picked goods come through preAdd and itemBack
 * into detailBeanList, with each change mirrored to the memento caretaker. The flags
 * whether_operation, whether_to_save, whether_to_audit and OriginalOrder, together with the audit
 * status, decide which actions are allowed, and whetherSave or whetherAudit must run after a flag
 * changes so the buttons follow it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.greendao.query.QueryBuilder;

import app.util.CommonUtils;
import app.config.AppSettings;
import app.config.SettingsHolder;
import helper.ToStringBuilderHelper;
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
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfoDao;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadCustPrice;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadWholeHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.SaleReturnDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleReturnDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.CommonBllModel;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 批发退货详情
 */
public class WholeSaleReturnDetailActivity extends Hilt_WholeSaleReturnDetailActivity<DetailBean, WholeSaleReturnDetailPresenter> implements WholeSaleReturnDetailContract.View {
    /**
     * Database session source for the greenDAO queries on system settings and client records in
     * onCreateView and onActivityResult, so it must be set before either of those runs.
     */
    DBManager dbManager;
    /**
     * Refund button, created only for an audited order ("1"). It stays null otherwise, which is
     * why onInitView wires it only when it is set.
     */
    private IButton toPayView;
    /**
     * Header row for the original sale order. It exists only for manual creation or for a draft
     * made from an original order, so it is null-checked wherever it is used after setup.
     */
    private OrderHeaderViewProvider order;
    /**
     * Customer, salesman and warehouse rows are built for new, draft and unaudited orders; the
     * audited and voided headers use a MyViewProvider instead, so these stay null there.
     */
    private OrderHeaderViewProvider customer;
    private OrderHeaderViewProvider salesman;
    private OrderHeaderViewProvider branch;
    private GoodsViewWithCart goodsView;
    /**
     * Same list object the base adapter receives through setList, so in-place edits followed by a
     * notify call show on screen; restoreDetailList swaps in the memento's list object instead.
     */
    private List<DetailBean> detailBeanList = new ArrayList<>();
    //原单
    private boolean OriginalOrder = false;
    // 权限
    private boolean operGrant = true;
    private PromptDialog promptDialog;
    /**
     * Snapshot holder filled by restoreMemento or createMemento. The draft branch of onCreateView
     * reads "createFrom" and "list" from it, so for a draft restoreMemento must run before
     * onCreateView.
     */
    private OrderMemento orderMemento;
    private Intent intent;
    private ClientInfo clientData;
    /**
     * Loaded only for a manual new order. When its value is "1", an original order is mandatory:
     * the picker opens automatically, customer, warehouse and salesman picking are refused, and
     * result code 100 closes the screen.
     */
    private SysSetting sysSetting;
    /**
     * An empty branchId or custId means nothing is chosen yet. Search, scan and shop cart loading
     * all refuse to run until both are non-blank.
     */
    private String branchId = "";
    private String custId = "";
    /**
     * True only while the header (customer, warehouse, original order) may still be changed, which
     * means a manual new order before an original order is loaded.
     */
    private boolean whether_operation = true;
    /**
     * True when there are unsaved changes. It enables the save button and makes the back key ask
     * whether to save.
     */
    private boolean whether_to_save = false;
    /**
     * True when the order is saved and unchanged since. It enables the audit button and sharing;
     * any edit clears it.
     */
    private boolean whether_to_audit = false;
    /**
     * Starts at 0 and is set to 1 only in onAuditOrderSuccess. Together with the audit status, it
     * gates editing, scanning and the settings menu.
     */
    private int wholeSaleSaleType;
    /**
     * Price parameters for the return dialogs. Warehouse and customer are pushed into builder as
     * they change, and param is rebuilt from builder after an original order is picked.
     */
    private final Param.Builder builder = new Param.Builder();
    private Param param = new Param(builder);
    private SaleReturnDialog saleReturnDialog;
    private String remark = "";
    /**
     * Two switches read from shared preferences under the keys Scan and Original, default true,
     * and reloaded on result code 4. IsRecheck makes each added item open the return dialog;
     * IsZero zeroes the quantities of lines copied from an original order.
     */
    private boolean IsRecheck = true;
    private boolean IsZero = true;

    /**
     * Item id from the optional "itemid" extra. After the saved lines load, the first row with
     * this id is refreshed.
     */
    private String searchItemId = "";
    /**
     * Preference key names. getOrderSettingBundle sends them to the settings screen, so it writes
     * the same keys this screen reads.
     */
    private static final String Scan = "WholeSaleReturnScan";
    private static final String Original = "WholeSaleReturnOriginal";
    private static final String Pay = "WholeSaleReturnPay";
    /**
     * Raw app setting read in onCreateView and interpreted by isPsFactorNoUseUnitNum when a line's
     * pack size is chosen.
     */
    private String psFactorNoUseUnitNum;

    /**
     * Attaches handlers to whichever header rows and buttons onCreateView built; rows are
     * null-checked because each creation path builds a different set. A failure while wiring is
     * shown as a toast and logged, but the event and adapter listeners below still get registered,
     * because they sit outside the try block.
     */
    @Override
    public void onInitView() {
        try {
            setList(detailBeanList);

            // Reads the operation grant and applies it as the price grant before any list rows or
            // dialogs use it.
            operGrant = GrantUtils.getInstance().checkOperGrant(5);
            setPriceGrant(operGrant);

            if (order != null) {
                this.order.setOnItemClickListener(this::onOriginalOrderClick);
            }
            if (customer != null) {
                this.customer.setOnItemClickListener(this::onSupplierClick);
            }
            if (salesman != null) {
                this.salesman.setOnItemClickListener(this::onBusinessClick);
            }
            if (branch != null) {
                this.branch.setOnItemClickListener(this::onBranchClick);
            }
            if (goodsView != null) {
                this.goodsView.setOnSearchClickListener(this::onSearchClick);
            }

            getAuditButton().setOnClickListener(this::onAuditClick);
            getSaveButton().setOnClickListener(this::onSaveClick);

            if (getPrintButton() != null) {
                getPrintButton().setOnClickListener(this::onPrintClick);
            }
            if (getShareButton() != null) {
                getShareButton().setOnClickListener(this::onShareClick);
            }
            if (toPayView != null) {
                this.toPayView.setOnClickListener(this::onSaleCollectClick);
            }

            // Paints the save and audit buttons from the flags that onCreateView set for this
            // creation path.
            whetherSave();
            whetherAudit();
        } catch (Exception e) {
            showToastWithVibrator(e.toString());
            AppLog.error(e.toString());
        }

        // Hooks into the base search and scan flow. The base is handed the current warehouse
        // before it opens a search.
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public void onStartActivityForSearch() {
                setBranchIdForSearch(branchId);
            }

            // Returning true stops the scan. The customer, warehouse and department checks apply
            // only while wholeSaleSaleType is 0; once an audit has succeeded on this screen, the
            // scan is let through unchecked.
            @Override
            public boolean onScan() {
                setBranchIdForSearch(branchId);

                if (wholeSaleSaleType == 0) {
                    if (CommonUtils.isNullOrBlank(custId)) {
                        showToastWithVibrator("请先选择客户");
                        return true;
                    }
                    if (CommonUtils.isNullOrBlank(branchId)) {
                        showToastWithVibrator("请先选择仓库");
                        return true;
                    }

                    // checkDepartment returns true when the department requirement is not met,
                    // which is the same value that blocks the scan.
                    return checkDepartment();
                }

                return false;
            }
        });

        // adapter
        // 删除
        setOnItemDeleteListener(this::onItemDeleted);
        // 修改
        setOnItemClickListener(this::onItemEditClick);
        setOnBackClickListener(this::onBackClick);
        setOnPopupTitleClickListener(this::handleMenuClick);

        // Items picked in the goods search are delivered to preAdd, which prices them and passes
        // them on to itemBack.
        setSearchItemCall(this::preAdd);

    }

    /**
     * Builds the header for the creation type and loads the data that type needs. MANUAL gives an
     * empty editable order with all four rows clickable. DRAFT restores unsaved lines from the
     * memento, with the header fixed. Any other type is a saved order, which is split by audit
     * status and has its lines fetched through the presenter. Errors are shown as a toast and
     * logged, so a partly built header can remain.
     */
    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        try {
            setOrderEditView(new OrderEditView(this));
            if (getIntent().hasExtra("itemid")) {
                searchItemId = getIntent().getStringExtra("itemid");
            }

            // Default true, so both the check dialog and zeroing of original quantities are on
            // until the user turns them off in the settings screen.
            IsRecheck = SpHelper.getInstance("").preferences.getBoolean(Scan, true);
            IsZero = SpHelper.getInstance("").preferences.getBoolean(Original, true);
            AppSettings appSettings = SettingsHolder.settings;
            psFactorNoUseUnitNum = appSettings.getPsFactorNoUseUnitNum();
            // Takes warehouse, customer and remark from the given master. The manual path may
            // replace the warehouse with the configured default.
            branchId = masterBean.getBranchId();
            custId = CommonUtils.trimNullToEmpty(masterBean.getCustNo());
            builder.setBranchNo(branchId);
            remark = masterBean.getMemo();
            LinerLayoutViewProvider linerProvider = new LinerLayoutViewProvider(this);
            if (createType == CreateType.MANUAL) {
                setCreateFromManual();
                order = new OrderHeaderViewProvider.Builder().setTitle("原单").build(this);

                customer = new OrderHeaderViewProvider.Builder().setTitle("客户").build(this);
                salesman = new OrderHeaderViewProvider.Builder().setTitle("业务员").build(this);

                // When a salesman is logged in, that operator becomes the order's salesman on a
                // new order.
                if (OperatorHelper.isSalesman()) {
                    salesman.setDetail(io.reactivex.exceptions.UserSession.getOperName());
                    getMasterBean().setOrderMan(io.reactivex.exceptions.UserSession.getOperId());
                    getMasterBean().setOrderManName(io.reactivex.exceptions.UserSession.getOperName());
                }

                // The warehouse row draws a divider when a department row follows it or the screen
                // is in landscape.
                branch = new OrderHeaderViewProvider.Builder().setTitle("仓库").setDevider(isShowDepartment() || isLandscape()).build(this);
                goodsView = GoodsViewWithCart.newBuilder(this)
                        .build();
                goodsView.setCartBtnVisible(false);

                // A configured default warehouse is written to the field, to builder and to the
                // master, so pricing, search and saving all see the same warehouse.
                BranchInfo defaultWarehouse = appSettings.getDefaultWarehouse();
                if (defaultWarehouse != null) {
                    branchId = defaultWarehouse.getBranchId();
                    builder.setBranchNo(branchId);
                    String branchName = defaultWarehouse.getBranchName();
                    branch.setDetail(branchName);
                    masterBean.setBranchId(branchId);
                    masterBean.setBranchName(branchName);
                }

                setShareView(getShareButton());
                setPrintView(getPrintButton());
                setAuditView(getAuditButton());
                setSaveView(getSaveButton());
                linerProvider.addView(order);
                linerProvider.addView(customer);
                linerProvider.addView(salesman);
                linerProvider.addView(branch);
                appendDepartmentView(linerProvider);
                linerProvider.addView(goodsView);
                setHeaderViewProvider(linerProvider);

                // greenDAO unique() gives null when no row matches, so a missing setting leaves
                // sysSetting null and the original order optional.
                QueryBuilder queryBuilder = dbManager.getSession().getSysSettingDao().queryBuilder();
                queryBuilder.where(SysSettingDao.Properties.SysVarId.eq("Sales_SalesReturning_CheckVoucher"));
                sysSetting = (SysSetting) queryBuilder.build().unique();
                if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
                    //自动弹出原单
                    Intent mIntent = new Intent(this, OriginalOrderActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("OriginalOrder", 2);
                    mBundle.putString("OriginalValue1", custId);
                    if (ErpVersionType.isYunFan()) {
                        mBundle.putString("OriginalBranch", CommonUtils.isNullOrBlank(branchId) ? "-1" : "");
                    } else {
                        mBundle.putString("OriginalBranch", "");
                    }
                    mBundle.putBoolean("priceGrant", isPriceGrant());
                    mIntent.putExtras(mBundle);

                    startActivityForResult(mIntent, 1);
                }

                // Sharing stays off until the order is saved.
                whetherShare(false);

                // 下载客户的商品价格
                DownloadWholeHelper.getInstance().download(this, null);

            } else if (createType == CreateType.DRAFT) {
                whether_operation = false;
                whether_to_save = true;
                whether_to_audit = false;


                this.customer = new OrderHeaderViewProvider.Builder().setTitle("客户").setDetail(masterBean.getCustName()).build(this);

                this.salesman = new OrderHeaderViewProvider.Builder().setTitle("业务员").setDetail(masterBean.getOrderManName()).build(this);

                this.branch = new OrderHeaderViewProvider.Builder().setTitle("仓库").setDetail(masterBean.getBranchName()).setDevider(isShowDepartment() || isLandscape()).build(this);

                this.goodsView = GoodsViewWithCart.newBuilder(this)
                        .build();

                goodsView.setCartBtnVisible(false);

                // A draft made from an original order shows the original sheet number from
                // voucherNo and turns on OriginalOrder, so the quantity cap applies again.
                CreateFrom createFrom = (CreateFrom) orderMemento.get("createFrom");
                if (CreateFrom.OriginalNew == createFrom) {
                    OriginalOrder = true;

                    order = new OrderHeaderViewProvider.Builder().setTitle("原单").setDetail(masterBean.getVoucherNo()).build(this);

                    linerProvider.addView(order);
                }

                setShareView(getShareButton());
                setPrintView(getPrintButton());
                setAuditView(getAuditButton());
                setSaveView(getSaveButton());

                linerProvider.addView(customer);
                linerProvider.addView(salesman);
                linerProvider.addView(branch);
                appendDepartmentView(linerProvider);
                linerProvider.addView(goodsView);
                setHeaderViewProvider(linerProvider);
                // 获取默认客户的信息，取出价格

                QueryBuilder queryBuilder = dbManager.getSession().getClientInfoDao().queryBuilder();
                queryBuilder.where(ClientInfoDao.Properties.CustId.eq(CommonUtils.trimNullToEmpty(masterBean.getCustNo())));
                clientData = (ClientInfo) queryBuilder.build().unique();
                builder.setCusNo(clientData);

                remark = masterBean.getMemo();

                setCreateFrom(createFrom);

                // Posting defers the restore until the current main-thread message is done, so the
                // list is applied after this view setup completes.
                new Handler().post(this::restoreDetailList);

                whetherShare(false);

                // 下载客户的商品价格
                DownloadWholeHelper.getInstance().download(this, masterBean.getBranchId());

            } else {
                // Saved order: sharing is allowed and the header is fixed. The header that gets
                // built depends on the audit status; a status other than "0", "1" or "9" builds no
                // header but still fetches the lines.
                whetherShare(true);
                whether_operation = false;

                switch (getOrderAudit()) {
                    case "0":
                        // Saved but unaudited: save stays off until something changes, audit is
                        // on, and the rows show the stored values.
                        setCreateFromNoAudit();
                        whether_to_save = false;
                        whether_to_audit = true;
                        customer = new OrderHeaderViewProvider.Builder().setTitle("客户").build(this);

                        salesman = new OrderHeaderViewProvider.Builder().setTitle("业务员").build(this);

                        branch = new OrderHeaderViewProvider.Builder().setTitle("仓库").setDevider(isShowDepartment() || isLandscape()).build(this);

                        goodsView = GoodsViewWithCart.newBuilder(this)
                                .build();
                        goodsView.setCartBtnVisible(false);

                        customer.setDetail(masterBean.getCustName());
                        salesman.setDetail(masterBean.getOrderManName());
                        branch.setDetail(masterBean.getBranchName());

                        setShareView(getShareButton());
                        setPrintView(getPrintButton());
                        setAuditView(getAuditButton());
                        setSaveView(getSaveButton());

                        linerProvider.addView(customer);
                        linerProvider.addView(salesman);
                        linerProvider.addView(branch);
                        appendDepartmentView(linerProvider);
                        linerProvider.addView(goodsView);
                        setHeaderViewProvider(linerProvider);

                        QueryBuilder queryBuilder = dbManager.getSession().getClientInfoDao().queryBuilder();
                        queryBuilder.where(ClientInfoDao.Properties.CustId.eq(CommonUtils.trimNullToEmpty(masterBean.getCustNo())));
                        clientData = (ClientInfo) queryBuilder.build().unique();
                        builder.setCusNo(clientData);

                        // 下载客户的商品价格
                        DownloadWholeHelper.getInstance().download(this, masterBean.getBranchId());

                        break;
                    case "1":

                        // Audited: a read-only summary header with the audited stamp. The client
                        // is looked up for printing, and the refund button is shown only for the
                        // listed ERP types.
                        setEditable(false);
                        MyViewProvider myViewProvider = new MyViewProvider(this);

                        myViewProvider.getTvTextName1().setText("客户");
                        myViewProvider.getTvTextName2().setText("业务员");
                        myViewProvider.getTvTextName3().setText("仓库");
                        myViewProvider.getTvTextName3().setVisibility(View.VISIBLE);
                        myViewProvider.getTvTextName4().setText("部门");
                        myViewProvider.getTvTextName4().setVisibility(isShowDepartment() ? View.VISIBLE : View.GONE);

                        myViewProvider.getTextValue1().setText(masterBean.getCustName());
                        myViewProvider.getTextValue2().setText(masterBean.getOrderManName());
                        myViewProvider.getTextValue3().setText(masterBean.getBranchName());
                        myViewProvider.getTextValue3().setVisibility(View.VISIBLE);
                        myViewProvider.getTextValue4().setText(masterBean.getItemDptName());
                        myViewProvider.getTextValue4().setVisibility(isShowDepartment() ? View.VISIBLE : View.GONE);

                        myViewProvider.getImageView().setImageResource(R.mipmap.yishenhe);
                        setShareView(getShareButton());
                        setPrintView(getPrintButton());
                        setHeaderViewProvider(myViewProvider);

                        queryBuilder = dbManager.getSession().getClientInfoDao().queryBuilder();
                        queryBuilder.where(ClientInfoDao.Properties.CustId.eq(CommonUtils.trimNullToEmpty(masterBean.getCustNo())));
                        clientData = (ClientInfo) queryBuilder.build().unique();
                        builder.setCusNo(clientData);

                        // The refund button is created for every audited order. onInitView wires
                        // it whenever it is non-null, but it is placed on screen only inside the
                        // ERP type check below.
                        toPayView = getToPayButton("退款");

                        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing()) {
                            setToPayView(toPayView);
                        }

                        break;
                    // Voided: read-only header with the voided stamp. No print button is set and
                    // no client is looked up, so clientData stays null.
                    case "9":

                        setEditable(false);
                        MyViewProvider myViewProvider2 = new MyViewProvider(this);

                        myViewProvider2.getTvTextName1().setText("客户");
                        myViewProvider2.getTvTextName2().setText("业务员");
                        myViewProvider2.getTvTextName3().setText("仓库");
                        myViewProvider2.getTvTextName3().setVisibility(View.VISIBLE);
                        myViewProvider2.getTvTextName4().setText("部门");
                        myViewProvider2.getTvTextName4().setVisibility(isShowDepartment() ? View.VISIBLE : View.GONE);

                        myViewProvider2.getTextValue1().setText(masterBean.getCustName());
                        myViewProvider2.getTextValue2().setText(masterBean.getOrderManName());
                        myViewProvider2.getTextValue3().setText(masterBean.getBranchName());
                        myViewProvider2.getTextValue3().setVisibility(View.VISIBLE);
                        myViewProvider2.getTextValue4().setText(masterBean.getItemDptName());
                        myViewProvider2.getTextValue4().setVisibility(isShowDepartment() ? View.VISIBLE : View.GONE);

                        myViewProvider2.getImageView().setImageResource(R.mipmap.yizuofei);
                        setShareView(getShareButton());

                        setHeaderViewProvider(myViewProvider2);

                        break;
                }

                // Both request fields carry the sheet number; the lines arrive in
                // onGetOrderDetailSuccess.
                OrderDetaiReq detaiReq = new OrderDetaiReq();
                detaiReq.SheetNo = masterBean.getSheetNo();
                detaiReq.sheet_no = masterBean.getSheetNo();
                mPresenter.getOrderDetail(detaiReq);

            }
            // At this point the list is usually still empty, so canPrint is false unless it is
            // refreshed later; onGetOrderDetailSuccess calls whetherPrint again after the lines
            // load.
            whetherPrint();
            if (ErpVersionType.isYuYun()) {
                if (getShareButton() != null) {
                    getShareButton().setVisibility(View.GONE);
                }
            }
            // Supplies the base with the per-line pack count used for its piece total.
            setTotalPcsGet(WholeSaleReturnDetailActivity::getPcsQty);
        } catch (Exception e) {
            showToastWithVibrator(e.toString());
            AppLog.error(e.toString());
        }
    }

    /**
     * 从暂存恢复明细列表
     */
    private void restoreDetailList() {
        // The field takes the memento's own list object, so later in-place edits also change the
        // list the memento holds; when the memento has no list, the field becomes null and nothing
        // is shown.
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        detailBeanList = list;
        if (list != null) {
            setList(list);
            initShopCartParams();
        }
    }


    /**
     * All pickers here are started with request code 1, so the branch is chosen by resultCode: 1
     * customer, 2 warehouse, 3 original order, 4 settings saved, 100 close when an original order
     * is mandatory.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 客户带回
        if (resultCode == 1) {

            // Customer picked: the choice is written to the field, the shop cart, the header row,
            // builder and the master, and the master is then stored in the memento.
            ClientInfo mCustId = (ClientInfo) data.getExtras().getSerializable("customer");
            clientData = mCustId;
            if (clientData != null) {
                custId = clientData.getCustId();
                setShopCartParamCustomer(custId);
                customer.setDetail(clientData.getCustName());

                builder.setCusNo(clientData);

                // On YunFan, the customer's salesman replaces the current one only when both its
                // id and name are non-blank, and this counts as an unsaved change.
                if (ErpVersionType.isYunFan()) {
                    //获取客户的业务员，同时修改业务员
                    if (salesman != null && CommonUtils.isNotBlank(clientData.getOrderManName()) && CommonUtils.isNotBlank(clientData.getOrderMan())) {
                        salesman.setDetail(clientData.getOrderManName());
                        getMasterBean().setOrderMan(clientData.getOrderMan());
                        getMasterBean().setOrderManName(clientData.getOrderManName());

                        //修改业务员
                        if (!whether_to_save) {
                            whether_to_save = true;
                        }
                        whetherSave();
                    }
                }

                getMasterBean().setCustNo(custId);
                getMasterBean().setCustName(clientData.getCustName());
                getMasterBean().setCreditAmt(clientData.getCreditAmt());

                //非业务员登录时，使用客户的业务员
                if (!OperatorHelper.isSalesman() && !TextUtils.isEmpty(clientData.getOrderMan())) {
                    getMasterBean().setOrderMan(clientData.getOrderMan().trim());
                    Operator op = OperatorHelper.getOperator(clientData.getOrderMan());
                    if (op != null) {
                        getMasterBean().setOrderManName(op.getOperName());
                        salesman.setDetail(getMasterBean().getOrderManName());
                    }
                }
                getOrderMementoCaretaker().store(createMemento());
            }

            return;
        }

        // 仓库带回
        if (resultCode == 2) {
            // Warehouse picked: the new warehouse is applied everywhere, item relations for it are
            // synced, the memento is updated, and the shop cart is told last.
            BranchInfo branchsModel = (BranchInfo) data.getExtras().getSerializable("branch");
            if (branchsModel != null) {
                branch.setDetail(branchsModel.getBranchName());
                branchId = branchsModel.getBranchId();
                builder.setBranchNo(branchId);
                getMasterBean().setBranchId(branchsModel.getBranchId());
                getMasterBean().setBranchName(branchsModel.getBranchName());
                // 增量更新
                new DeltaUpdatesHelper().syncItemRelation(this, branchId);

                getOrderMementoCaretaker().store(createMemento());

                setShopCartParamBranch(branchId);
            }
            return;
        }

        // Original order picked: the returned master is reused as a new return. The original sheet
        // number moves to voucherNo, a fresh sheet number is made from "RI" plus the current time,
        // the current operator is set, and the approval flag is set to "0". The header is locked
        // and marked unsaved.
        if (resultCode == 3) {
            try {
                MasterBean masterBean = (MasterBean) data.getExtras().getSerializable("masterBean");
                whether_operation = false;
                whether_to_save = true;
                whether_to_audit = false;
                whetherSave();
                whetherAudit();
                // 客户资料
                QueryBuilder queryBuilder = dbManager.getSession().getClientInfoDao().queryBuilder();
                queryBuilder.where(ClientInfoDao.Properties.CustId.eq(CommonUtils.trimNullToEmpty(masterBean.getCustNo())));
                clientData = (ClientInfo) queryBuilder.build().unique();

                // The order still loads without the client record, but pricing in the dialogs then
                // has no customer.
                if (clientData == null) {
                    showToastWithVibrator("本地没有查询到单据客户信息，会影响商品取价");
                }

                salesman.setDetail(masterBean.getOrderManName());
                branchId = masterBean.getBranchId();
                builder.setBranchNo(branchId).setCusNo(clientData);

                custId = CommonUtils.trimNullToEmpty(masterBean.getCustNo());
                customer.setDetail(masterBean.getCustName());
                branch.setDetail(masterBean.getBranchName());
                // The order row exists here, because the original picker is opened only from the
                // manual path.
                order.setDetail(masterBean.getSheetNo());
                setDepartmentName(masterBean.getItemDptName());
                masterBean.setVoucherNo(masterBean.getSheetNo());
                masterBean.setSheetNo("RI" + FilterBean.longToString(System.currentTimeMillis()));
                masterBean.setOperId(io.reactivex.exceptions.UserSession.getOperId());
                masterBean.setApproveFlag("0");

                setMasterBean(masterBean);
                // 所以还是原单新增
                setCreateFrom(CreateFrom.OriginalNew);
                setCreateType(CreateType.ORIGINAL);
                // 通过原单带回数据查询原单明细
                OrderDetaiReq detaiReq = new OrderDetaiReq();
                detaiReq.SheetNo = masterBean.getVoucherNo();
                detaiReq.SheetType = "RI";
                OriginalOrder = true;
                mPresenter.getOriginalOrderDetail(detaiReq);
                // Rebuilt after builder received the new warehouse and customer, so later dialogs
                // price against them.
                param = new Param(builder);

            } catch (Exception e) {
                showToastWithVibrator(e + "");
            }

            return;
        }

        // 原单扫码，快捷数量开关
        if (resultCode == 4) {
            // The settings screen has saved the switches, so both are read again from preferences.
            IsRecheck = SpHelper.getInstance("").preferences.getBoolean(Scan, true);
            IsZero = SpHelper.getInstance("").preferences.getBoolean(Original, true);
            return;
        }

        if (resultCode == 100) {
            if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
                finish();
            }
        }

    }

    /**
     * 跳到搜索商品界面
     */
    private void onSearchClick(View v) {
        // Goods search requires a customer, a warehouse and a satisfied department check, and it
        // opens only while the audit status is "0".
        if (CommonUtils.isNullOrBlank(custId)) {
            showToastWithVibrator("请先选择客户");
            return;
        }

        if (CommonUtils.isNullOrBlank(branchId)) {
            showToast("请先选择仓库");
            return;
        }

        if (checkDepartment()) return;

        if ("0".equals(getOrderAudit())) {
            startActivityForSearchGoods();
        }
    }

    /**
     * 选择客户
     */
    private void onSupplierClick(View v) {
        // Customer choice is refused when an original order is mandatory, and it is allowed only
        // while the header is editable and no lines have been added, since existing lines were
        // priced for the old customer.
        if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
            showToastWithVibrator("必须选择原单");
            return;
        }
        if (whether_operation && detailBeanList.isEmpty()) {
            Intent intent = new Intent(this, CustomerActivity.class);
            intent.putExtra("sheetType", "RI");
            intent.putExtra("CUSTOMER_BRANCH", branchId);
            // Request code 1, so the choice comes back in onActivityResult with result code 1;
            // sheet type "RI" and the current warehouse are passed along.
            startActivityForResult(intent, 1);
        } else {
            showToast("不能修改供应商");
        }
    }

    /**
     * 菜单选择
     */
    private void handleMenuClick(View view, String title) {

        try {
            // Settings are reachable while unaudited. The settings screen returns result code 4,
            // which reloads the scan and zero switches.
            if (wholeSaleSaleType == 0 || "0".equals(getOrderAudit())) {
                if ("设置".equals(title)) {
                    intent = new Intent();
                    intent.setClass(this, BillsSettingActivity.class);
                    Bundle bundle = getOrderSettingBundle();
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }

            if ("打印".equals(title)) {
                // Printing from the menu needs the audited status "1"; an empty ClientInfo stands
                // in when no local client was found.
                if ("1".equals(getOrderAudit())) {
                    PrinterUtils.getInstance().WholeSaleReturnPrint(getActivity(), getMasterBean(), getList(), clientData == null ? new ClientInfo() : clientData, operGrant);
                } else {
                    showToastWithVibrator("单据审核后才能打印");
                }
            }

            if ("备注".equals(title)) {
                toChangeMemo();
            }
        } catch (Exception e) {
            showToastWithVibrator(e + "");
            AppLog.error(e.toString());
        }
    }

    /**
     * 返回时未保存则提示保存
     */
    private boolean onBackClick() {
        // With unsaved changes and at least one line, the user is asked whether to save. "否"
        // leaves with result 100 without saving, and "是" cleans the list and saves without
        // leaving. Always returns true, meaning the back press is handled here.
        if (whether_to_save && detailBeanList != null && !detailBeanList.isEmpty()) {
            promptDialog = new PromptDialog(this, "单据没有保存是否需要保存").setBtn("否", "是");
            promptDialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    setResult(100);
                    finish();
                }

                @Override
                public void btnOk() {
                    try {
                        // Removes lines whose quantity is zero or less from the list and the
                        // memento, and numbers the rest in order with the current sheet number.
                        // For quantities 3, 0 and 2, two lines stay, with flow ids for 0 and 1.
                        int i = 0;
                        Iterator<DetailBean> iterator = detailBeanList.iterator();
                        while (iterator.hasNext()) {
                            DetailBean detailBean = iterator.next();

                            if (PriceNumberHelper.getQty2(detailBean.getActuralQty()) <= 0) {
                                iterator.remove();

                                getOrderMementoCaretaker().delete(detailBean);
                            } else {
                                detailBean.setFlowId(FilterBean.intToString(i));
                                detailBean.setSheetNo(getMasterBean().getSheetNo());
                                i++;
                            }
                        }
                        notifyDataSetChanged();

                        // When every line was dropped, nothing is saved.
                        if (detailBeanList != null && detailBeanList.isEmpty()) {
                            showToastWithVibrator("单据没有明细，不能保存");
                            return;
                        }

                        saveOrder();
                    } catch (Exception e) {
                        showToastWithVibrator(e.toString());
                    }
                }
            });
            promptDialog.show();
            return true;
        }
        setResult(100);
        finish();
        return true;
    }

    /**
     * 删除明细后刷新状态
     */
    private void onItemDeleted(DetailBean detailBean, int position) {
        // Deleting a line counts as an unsaved change, blocks auditing until the next save, and
        // recomputes the master total.
        if (!whether_to_save) {
            whether_to_save = true;
            whetherSave();
        }
        if (whether_to_audit) {
            whether_to_audit = false;
            whetherAudit();
        }
        getMasterBean().setTotalAmt(getTotalAmt());
    }


    @Override
    public String title() {
        return "批发退货";
    }

    @Override
    public boolean loadingShopCartItems() {
        // Shop cart items load under the same conditions as the goods search: customer and
        // warehouse chosen, department check satisfied, and status "0".
        return !CommonUtils.isNullOrBlank(custId) && !CommonUtils.isNullOrBlank(branchId) && !checkDepartment() && "0".equals(getOrderAudit());
    }

    /**
     * 跳到备注页面
     */
    @Override
    public void toChangeMemo() {
        startActivityForRemark(remark, this::onRemarkChanged);
    }

    /**
     * 备注返回
     */
    private void onRemarkChanged(String remark) {
        // A new remark counts as an unsaved change. It goes into the master and the header
        // display, and the memento is stored.
        this.remark = remark;
        if (whether_to_audit) {
            whether_to_audit = false;
            whetherAudit();
        }
        if (!whether_to_save) {
            whether_to_save = true;
            whetherSave();
        }
        getMasterBean().setMemo(this.remark);
        toSetMemo();
        getOrderMementoCaretaker().store(createMemento());
    }

    /**
     * 保存
     */
    private void onSaveClick(View view) {
        // Ignores taps within 1000 ms of the previous one and does nothing when there are no
        // unsaved changes.
        if (ButtonUtils.isFastDoubleClick(1000)) {
            return;
        }
        if (!whether_to_save) {
            return;
        }
        try {
            int i = 0;
            // Same cleanup as the back-key save: lines with a quantity of zero or less are
            // removed, and the others are renumbered from 0 and stamped with the sheet number.
            Iterator<DetailBean> iterator = detailBeanList.iterator();
            while (iterator.hasNext()) {
                DetailBean detailBean = iterator.next();

                if (PriceNumberHelper.getQty2(detailBean.getActuralQty()) <= 0) {
                    iterator.remove();

                    getOrderMementoCaretaker().delete(detailBean);
                } else {
                    detailBean.setFlowId(FilterBean.intToString(i));
                    detailBean.setSheetNo(getMasterBean().getSheetNo());
                    i++;
                }
            }
            notifyDataSetChanged();

            if (detailBeanList != null && detailBeanList.isEmpty()) {
                showToast("单据没有明细，不能保存");

                return;
            }

            saveOrder();
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.error(e.toString());
        }
    }

    /**
     * 提交保存单据
     */
    private void saveOrder() {
        // The base save runs first. The master then gets the current remark and total, and the
        // logged-in operator as salesman when none is set, except on YuYun.
        save();
        MasterReq masterReq = new MasterReq();
        getMasterBean().setMemo(remark);
        getMasterBean().setTotalAmt(getTotalAmt());
        if (!ErpVersionType.isYuYun() && CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
            getMasterBean().setOrderMan(io.reactivex.exceptions.UserSession.getOperId());
        }
        masterReq.setMaster(getMasterBean());
        masterReq.setDetail(detailBeanList);
        // A saved unaudited order needs the save grant for this order kind; without it, the
        // request is not sent.
        if (CreateFrom.NoAuditNew == getCreateFrom() && !OperatorGrantHelper.checkSaveGrant(OrderKind.PI_FA_TUI_HUO)) {
            return;
        }
        // The result arrives in onSaveOrderSuccess or onSaveOrderFail.
        mPresenter.saveOrder(masterReq);
    }

    @Override
    public void onSaveOrderSuccess(SaveRespBean respBean) {
        // After a save, auditing is allowed and saving is off. This holds even when the response
        // has no sheet number; in that case only a toast is shown and neither the sheet number nor
        // the memento is updated.
        showToast(ResourceUtilsKt.getKMString(R.string.save_success));

        if (!whether_to_audit) {
            whether_to_audit = true;
        }
        if (whether_to_save) {
            whether_to_save = false;
        }
        if (CommonUtils.isNullOrBlank(respBean.SheetNo)) {
            showToastWithVibrator("返回单据号空");
        } else {
            getMasterBean().setSheetNo(respBean.getSheetNo());
            // Copies the server's detail ids onto the lines from the response's relation list, so
            // later saves refer to the same rows.
            for (DetailBean detailBean : detailBeanList) {
                YunFanFactory.updateDetailId(respBean.getRelationList(), detailBean);
            }
            // 存入暂时存储
            getOrderMementoCaretaker().store(createMemento());
        }
        whetherSave();
        whetherAudit();
        whetherShare(true);
        whetherPrint();
        setResult(100);

        // Clears error marks left by an earlier failed save.
        CheckErrorMsgHelper.get().clearError(detailBeanList);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onSaveOrderFail(Throwable throwable) {
        // The helper marks the lines named in the error and reports a position to scroll to.
        CheckErrorMsgHelper.get().checkError(getActivity(), detailBeanList, throwable, this::onSaveFailScroll);
    }

    /**
     * 保存后向下滚到该位置
     */
    private void onSaveFailScroll(int pos) {
        scrollToPosition(pos);
        setSelected(pos);
        getAdapter().notifyItemChanged(pos);
    }

    /**
     * 审核
     */
    private void onAuditClick(View view) {
        // Auditing needs a saved, unchanged order and a confirmation; "否" does nothing.
        if (!whether_to_audit) {
            return;
        }
        promptDialog = new PromptDialog(this, "是否要审核单据？").setBtn("否", "是");
        promptDialog.setCallBack(new PromptDialog.CallBack() {
            @Override
            public void btnCancel() {

            }

            @Override
            public void btnOk() {
                //是否审核
                audit();
            }
        });
        promptDialog.show();
    }

    @Override
    public void audit() {
        super.audit();
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        auditOrderReq.setSheetNo(getMasterBean().getSheetNo());

        mPresenter.auditOrder(auditOrderReq);
    }

    @Override
    public void onAuditOrderSuccess() {
        showToast("审核成功");
        setResult(100);
        setOrderAudit("1");
        wholeSaleSaleType = 1;

        if (whether_to_audit) {
            whether_to_audit = false;
            whetherAudit();
        }
        whetherPrint();

        branch.setOnItemClickListener(null);
        customer.setOnItemClickListener(null);
        if (order != null) {
            order.setOnItemClickListener(null);
        }

        setEditable(false);

        // Non-YunFan systems sync item relations for the warehouse and download customer prices
        // after an audit.
        if (!ErpVersionType.isYunFan()) {
            // 增量更新
            new DeltaUpdatesHelper().syncItemRelation(this, branchId, new DownloadCustPrice());
        }
        CheckErrorMsgHelper.get().clearError(detailBeanList);
        setLandFragmentUnEnable();
        getAdapter().notifyDataSetChanged();

        // For the listed ERP types, once the server approval flag is "1" and the go-to-pay switch
        // is on (default true), the refund collection screen opens immediately.
        if ((ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing()) && "1".equals(getMasterBean().getApproveFlag())) {
            if (SpHelper.getInstance("").preferences.getBoolean(Pay, true)) {
                SaleSaleCollectionActivity.startActivityForResult(this, getMasterBean().getSheetNo(),
                        getMasterBean().getCustName(), getMasterBean().getCustNo(), getMasterBean().getCreditAmt(), getTransNo());
            }
        }
    }

    @Override
    public void onAuditOrderFail(Throwable throwable) {
        CheckErrorMsgHelper.get().checkError(getActivity(), detailBeanList, throwable, this::onAuditFailScroll);
    }

    private void onAuditFailScroll(int pos) {
        scrollToPosition(pos);
        setSelected(pos);
        getAdapter().notifyItemChanged(pos);
    }

    /**
     * 分享
     */
    private void onShareClick(View view) {
        // Sharing needs an audited order or a saved, unchanged one.
        if (!("1".equals(getOrderAudit()) || whether_to_audit)) {
            return;
        }

        ShareHelper.newBuilder(getOrderKind())
                .build()
                .share(getActivity(), getSheetNo(), ShareHelper.makePriceGrant(operGrant, 1));
    }

    /**
     * 去支付
     */
    private void onSaleCollectClick(View view) {
        // Opens the refund collection screen with the sheet number, customer, credit amount and
        // transaction type "RI".
        SaleSaleCollectionActivity.startActivityForResult(this, getMasterBean().getSheetNo(),
                getMasterBean().getCustName(), getMasterBean().getCustNo(), getMasterBean().getCreditAmt(), getTransNo());
    }

    /**
     * 打印
     */
    private void onPrintClick(View view) {
        if (canPrint()) {
            PrinterUtils.getInstance().WholeSaleReturnPrint(getActivity(), getMasterBean(), getList(), clientData == null ? new ClientInfo() : clientData, operGrant);
        } else {
            showToast("单据审核后才能打印");
        }
    }

    /**
     * 是否可以打印
     */
    private boolean canPrint() {
        // Nothing prints when there are no lines. Otherwise the presenter's print condition can
        // allow printing before audit, and failing that only an audited order prints.
        if (detailBeanList == null || detailBeanList.isEmpty()) {
            return false;
        } else {
            if (mPresenter.printCondition()) {
                return true;
            }
            return "1".equals(getOrderAudit());
        }
    }

    /**
     * 编辑商品明细
     */
    private void onItemEditClick(RecyclerView.Adapter adapter, View view, DetailBean detailBean, int position) {
        // Ignores taps within 500 ms. Editing is refused only when both hold: the audit status is
        // not "0", and wholeSaleSaleType is no longer 0.
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }

        try {
            if (!"0".equals(getOrderAudit()) && wholeSaleSaleType != 0) {
                showToastWithVibrator("单据不能修改");
                return;
            }

            // A position past the end of the list is ignored.
            if (detailBeanList.size() - 1 < position) {
                return;
            }
            DetailBean tmpDetailBean = detailBeanList.get(position);
            // Purchase price for the line's unit: the base-unit purchase price times the unit
            // factor, for example 2.5 × 12 = 30 for a 12-piece unit.
            double purPrice = CommonUtils.multiply2(CommonBllModel.getInstance().GetPurchasePrice(detailBean.getItemId()), detailBean.getUnitFactor());
            // The dialog works on the row at this position and receives "0" as its existing
            // quantity, so what it returns replaces the row's values rather than adding to them.
            saleReturnDialog = new SaleReturnDialog(this, tmpDetailBean,
                    getMasterBean().getVoucherNo(), "0", PriceNumberHelper.getPrice(purPrice), OriginalOrder, param, operGrant);

            saleReturnDialog.setCallBack(new SaleReturnDialog.CallBack() {
                @Override
                public void btnOk(DetailBean tmpDetailBean) {
                    // Writes the dialog's values back into the row and recomputes its amount as
                    // quantity × price.
                    detailBeanList.get(position).setItemName(tmpDetailBean.getItemName());
                    detailBeanList.get(position).setItemSubno(tmpDetailBean.getItemSubno());
                    detailBeanList.get(position).setUnitNo(tmpDetailBean.getUnitNo());
                    detailBeanList.get(position).setUnitFactor(tmpDetailBean.getUnitFactor());
                    detailBeanList.get(position).setActuralQty(tmpDetailBean.getActuralQty());
                    detailBeanList.get(position).setActuralPrice(tmpDetailBean.getActuralPrice());
                    detailBeanList.get(position).setOriginalPrice(tmpDetailBean.getOriginalPrice());
                    detailBeanList.get(position).setRetailPrice(tmpDetailBean.getRetailPrice());
                    detailBeanList.get(position).setSalesPrice(tmpDetailBean.getSalesPrice());
                    detailBeanList.get(position).setSubAmt(PriceNumberHelper.amt(tmpDetailBean.getActuralQty(), tmpDetailBean.getActuralPrice()));
                    detailBeanList.get(position).setMemo(tmpDetailBean.getMemo());
                    detailBeanList.get(position).setDiscount(tmpDetailBean.getDiscount());
                    detailBeanList.get(position).setProductDate(tmpDetailBean.getProductDate());
                    detailBeanList.get(position).setValidDate(tmpDetailBean.getValidDate());
                    detailBeanList.get(position).setPcs(tmpDetailBean.getPcs());
                    detailBeanList.get(position).setPsSpec(tmpDetailBean.getPsSpec());
                    // Merging is needed because the edit may have made this row identical to
                    // another one by unit, price or dates.
                    mergeDetailBeans();

                    notifyDataSetChanged();
                    // The whole list goes to the memento, because merging may have changed more
                    // than one row.
                    getOrderMementoCaretaker().update(detailBeanList);

                    if (!whether_to_save) {
                        whether_to_save = true;
                        whetherSave();
                    }
                    if (whether_to_audit) {
                        whether_to_audit = false;
                        whetherAudit();
                    }
                }

                @Override
                public void btnCancel() {
                    // Cancel changes nothing and only redraws the row.
                    notifyItemChanged(position);
                }
            });
            saleReturnDialog.show();

        } catch (Exception e) {
            showToastWithVibrator(e.toString());
            AppLog.error(e.toString());
        }

    }

    /**
     * 把明细列表相同的商品行合并
     */
    public void mergeDetailBeans() {
        // Folds duplicate rows together while keeping the order in which each row first appears. A
        // later duplicate adds its quantity into the kept row; the amount is then recomputed with
        // the duplicate's price, which isItemMerge has already required to be equal, and the pack
        // count is recomputed as well. For rows of quantity 2 and 3 at price 5, one row of
        // quantity 5 and amount 25 remains. The list is cleared and refilled rather than replaced,
        // so the adapter keeps the same list object.
        List<DetailBean> detailBeans = new ArrayList<>();
        for (DetailBean db : detailBeanList) {
            boolean isNew = true;
            for (DetailBean mdb : detailBeans) {
                if (isItemMerge(db, mdb)) {
                    isNew = false;
                    mdb.setActuralQty(PriceNumberHelper.sumQty(mdb.getActuralQty(), db.getActuralQty()));
                    mdb.setSubAmt(PriceNumberHelper.amt(mdb.getActuralQty(), db.getActuralPrice()));
                    mdb.setPcs(PriceNumberHelper.divQty(mdb.getActuralQty(), db.getPsSpec()));
                    break;
                }
            }
            if (isNew) {
                detailBeans.add(db);
            }
        }
        detailBeanList.clear();
        detailBeanList.addAll(detailBeans);
    }

    /**
     * 判断该2个商品能否合并
     */
    private boolean isItemMerge(DetailBean sourceDetailBean, DetailBean targetDetailBean) {
        // Two rows merge when item id, sub number and unit match after trimNullToEmpty and their
        // prices are equal at getPrice2 precision. If either row has no product date, they merge
        // regardless of dates. If both have one, the product dates and then the valid dates must
        // match; rows whose product dates differ do not merge.
        if (CommonUtils.trimNullToEmpty(sourceDetailBean.getItemId()).equals(CommonUtils.trimNullToEmpty(targetDetailBean.getItemId())) &&
                CommonUtils.trimNullToEmpty(sourceDetailBean.getItemSubno()).equals(CommonUtils.trimNullToEmpty(targetDetailBean.getItemSubno())) &&
                CommonUtils.trimNullToEmpty(sourceDetailBean.getUnitNo()).equals(CommonUtils.trimNullToEmpty(targetDetailBean.getUnitNo())) &&
                PriceNumberHelper.getPrice2(sourceDetailBean.getActuralPrice()) == PriceNumberHelper.getPrice2(targetDetailBean.getActuralPrice())) {
            if (TextUtils.isEmpty(sourceDetailBean.getProductDate()) || TextUtils.isEmpty(targetDetailBean.getProductDate())) {
                return true;
            } else {
                if (CommonUtils.equalsWithNulls(sourceDetailBean.getProductDate(), targetDetailBean.getProductDate())) {
                    return CommonUtils.equalsWithNulls(sourceDetailBean.getValidDate(), targetDetailBean.getValidDate());
                }
            }
        }
        return false;

    }

    /**
     * On YunFan, prices come from the server before the items are added. The response must hold
     * exactly one entry per picked item, or nothing is added. Entries are matched by sub number
     * and item id, and each match sets five prices and the amount. Other systems are priced
     * locally in itemBack.
     */
    private void preAdd(List<DetailBean> insertDetailBeans, SearchItemFrom searchFrom) {
        if (ErpVersionType.isYunFan()) {
            mPresenter.getWholesalePriceInfo(custId, branchId, insertDetailBeans, new AbstractOnNextListener<List<WholesalePriceResponse>>() {
                @Override
                public void onNext(List<WholesalePriceResponse> wholesalePriceList) {
                    if (wholesalePriceList.size() != insertDetailBeans.size()) {
                        showToastWithVibrator("取价异常，返回商品数量异常");
                        return;
                    }
                    for (DetailBean detailBean : insertDetailBeans) {
                        for (WholesalePriceResponse wholesalePrice : wholesalePriceList) {
                            if (detailBean.getItemSubno().equals(wholesalePrice.getItemSubno()) &&
                                    detailBean.getItemId().equals(wholesalePrice.getItemId())) {
                                detailBean.setSalesPrice(wholesalePrice.getSalesPrice());
                                detailBean.setActuralPrice(wholesalePrice.getActuralPrice());
                                detailBean.setOriginalPrice(wholesalePrice.getOriginalPrice());
                                detailBean.setPurchasePrice(wholesalePrice.getPurchasePrice());
                                detailBean.setRetailPrice(wholesalePrice.getRetailPrice());
                                ToStringBuilderHelper.updateSubAmt(detailBean, detailBean.getActuralPrice());
                            }
                        }
                    }
                    itemBack(insertDetailBeans);
                }
            });
        } else {
            itemBack(insertDetailBeans);
        }
    }

    /**
     * 商品选择列表返回
     */
    private void itemBack(List<DetailBean> results) {
        // Only the first picked item is used; an empty or null result does nothing. Any exception
        // is shown as a toast and logged.
        try {
            if (results == null || results.isEmpty()) {
                return;
            }

            final DetailBean detailBean = results.get(0);

            if (!ErpVersionType.isYunFan()) {
                // Local pricing sets the sales, actual and original prices all to the wholesale
                // sales price for this customer and warehouse; an empty id is passed when no
                // client is known.
                IWholesaleModel wholesaleModel = ProductFactory.instance(this).createWholesaleModel();
                Price price = wholesaleModel.getWholesalePrice(detailBean, clientData == null ? "" : clientData.getCustId(), branchId);
                detailBean.setSalesPrice(price.getSalesPrice());
                detailBean.setActuralPrice(price.getSalesPrice());
                detailBean.setOriginalPrice(price.getSalesPrice());
                detailBean.setPurchasePrice(price.getPurchasePrice());
                detailBean.setRetailPrice(price.getRetailPrice());
                detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
            }

            // index is a field, shared with the dialog callbacks below, which search the list
            // again and overwrite it.
            index = -1;

            // Finds a row the item can merge into. This is done after pricing, because the price
            // is part of the match.
            for (int i = 0; i < detailBeanList.size(); i++) {
                if (isItemMerge(detailBeanList.get(i), detailBean)) {
                    index = i;
                    break;
                }
            }

            // 设置包装数
            if (DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor())) {
                detailBean.setPsSpec(1);
            } else if (!isPsFactorNoUseUnitNum()) {
                detailBean.setPsSpec(CommonUtils.parseDoubleSafe(detailBean.getPfFactor()));
            } else {
                detailBean.setPsSpec(1);
            }

            double purPrice = CommonUtils.multiply2(CommonBllModel.getInstance().GetPurchasePrice(detailBean.getItemId()), detailBean.getUnitFactor());

            // No matching row. With IsRecheck on and an item that is not weighed, the dialog opens
            // with an existing quantity of "0"; otherwise the item is added as it is.
            if (index == -1) {
                // true 检查退货，对话框
                if (IsRecheck && !detailBean.isLandOrderWeight()) {
                    saleReturnDialog = new SaleReturnDialog(this, detailBean,
                            getMasterBean().getVoucherNo(), "0", PriceNumberHelper.getPrice(purPrice), OriginalOrder, param, operGrant);
                    saleReturnDialog.show();
                    saleReturnDialog.setCallBack(new SaleReturnDialog.CallBack() {
                        @Override
                        public void btnOk(DetailBean tmpDetailBean) {
                            // The dialog may change the unit, price or dates, so the list is
                            // searched again with its result before deciding whether to add or
                            // merge.
                            DetailBean tmpDetailBean1 = null;
                            int position = -1;
                            for (int i = 0; i < detailBeanList.size(); i++) {
                                if (isItemMerge(detailBeanList.get(i), tmpDetailBean)) {
                                    position = i;
                                    tmpDetailBean1 = detailBeanList.get(i);
                                    break;
                                }
                            }

                            // 不合并
                            if (tmpDetailBean1 == null) {
                                // No match: the scanned bean is filled with the dialog's values
                                // and inserted at the top; addItem handles the flags.
                                addItem(getDetailBean(detailBean, tmpDetailBean.getItemName(), tmpDetailBean.getProductDate(), tmpDetailBean.getValidDate(),
                                                tmpDetailBean.getItemSubno(), tmpDetailBean.getUnitNo(), tmpDetailBean.getActuralQty(), tmpDetailBean.getActuralPrice(),
                                                tmpDetailBean.getMemo(), tmpDetailBean.getOriginalPrice(), tmpDetailBean.getDiscount(), tmpDetailBean.getSalesPrice(),
                                                tmpDetailBean.getRetailPrice(), tmpDetailBean.getUnitFactor(),
                                                tmpDetailBean.getPcs(),
                                                tmpDetailBean.getPsSpec()
                                        )
                                );
                            } else {
                                // Here the matched row is both target and source, so its own
                                // fields are kept and only the dialog's quantity is added: a row
                                // of 3 plus 2 from the dialog becomes 5.
                                updateDetailBean(detailBeanList.get(position), tmpDetailBean1, tmpDetailBean.getActuralQty(), position);
                                if (!whether_to_save) {
                                    whether_to_save = true;
                                    whetherSave();
                                }
                                if (whether_to_audit) {
                                    whether_to_audit = false;
                                    whetherAudit();
                                }
                            }
                        }

                        @Override
                        public void btnCancel() {

                        }
                    });
                } else {
                    // No dialog: pack count = quantity / pack size, for example 24 / 12 = 2, and
                    // then the item is inserted at the top.
                    detailBean.setPcs(PriceNumberHelper.divQty(detailBean.getActuralQty(), detailBean.getPsSpec()));
                    addItem(detailBean);
                }
            } else {
                if (detailBeanList != null && detailBeanList.size() - 1 >= index) {
                    // true 检查退货，对话框
                    if (IsRecheck && !detailBean.isLandOrderWeight()) {

                        // A return tied to an original order may not exceed the sold quantity:
                        // with 10 sold, 8 already on the row and 3 scanned, 11 > 10 is refused. An
                        // original quantity of 0 means no cap.
                        if (OriginalOrder) {
                            if (PriceNumberHelper.getQty2(detailBeanList.get(index).getOriginalQty()) > 0 && PriceNumberHelper.sumQty2(detailBeanList.get(index).getActuralQty(), detailBean.getActuralQty()) > PriceNumberHelper.getQty2(detailBeanList.get(index).getOriginalQty())) {
                                showToastWithVibrator("不能超过原单数量");
                                return;
                            }

                            // The cap value goes to the scanned bean so the dialog knows the
                            // limit.
                            detailBean.setOriginalQty(detailBeanList.get(index).getOriginalQty());
                        }

                        // This time the dialog receives the existing row's quantity as its current
                        // quantity.
                        saleReturnDialog = new SaleReturnDialog(this, detailBean, getMasterBean().getVoucherNo(),
                                detailBeanList.get(index).getActuralQty(), PriceNumberHelper.getPrice(purPrice), OriginalOrder, param, operGrant);
                        saleReturnDialog.setCallBack(new SaleReturnDialog.CallBack() {
                            @Override
                            public void btnOk(DetailBean tmpDetailBean) {
                                // The list is searched again with the dialog's result. No match
                                // inserts a new row. A match copies the dialog's fields onto that
                                // row and adds the row's previous quantity to the dialog's
                                // quantity.
                                index = -1;
                                DetailBean tmpDetailBean1 = null;
                                for (int i = 0; i < detailBeanList.size(); i++) {
                                    if (isItemMerge(detailBeanList.get(i), tmpDetailBean)) {
                                        index = i;
                                        tmpDetailBean1 = detailBeanList.get(i);
                                        break;
                                    }
                                }
                                if (index == -1) {
                                    addItem(getDetailBean(detailBean, tmpDetailBean.getItemName(), tmpDetailBean.getProductDate(), tmpDetailBean.getValidDate(),
                                                    tmpDetailBean.getItemSubno(), tmpDetailBean.getUnitNo(), tmpDetailBean.getActuralQty(), tmpDetailBean.getActuralPrice(),
                                                    tmpDetailBean.getMemo(), tmpDetailBean.getOriginalPrice(), tmpDetailBean.getDiscount(), tmpDetailBean.getSalesPrice(),
                                                    tmpDetailBean.getRetailPrice(), tmpDetailBean.getUnitFactor(),
                                                    tmpDetailBean.getPcs(),
                                                    tmpDetailBean.getPsSpec()
                                            )
                                    );
                                } else {
                                    updateDetailBean(detailBeanList.get(index), tmpDetailBean, tmpDetailBean1.getActuralQty(), index);
                                }

                                if (!whether_to_save) {
                                    whether_to_save = true;
                                    whetherSave();
                                }
                                if (whether_to_audit) {
                                    whether_to_audit = false;
                                    whetherAudit();
                                }
                            }

                            @Override
                            public void btnCancel() {
                                // Redraws whichever row index points to at that moment, since
                                // index is a shared field.
                                notifyItemChanged(index);

                            }
                        });
                        saleReturnDialog.show();

                    } else {
                        // No dialog: after the same original-quantity cap, the scanned quantity is
                        // added into the row in place, and the pack count and amount are
                        // recomputed. The pack count uses the scanned item's pack size and the
                        // amount uses the row's price.
                        if (OriginalOrder) {
                            double sumQty = PriceNumberHelper.getQty2(detailBeanList.get(index).getOriginalQty());
                            if (sumQty > 0 && PriceNumberHelper.sumQty2(detailBeanList.get(index).getActuralQty(), detailBean.getActuralQty()) > PriceNumberHelper.getQty2(detailBeanList.get(index).getOriginalQty())) {
                                showToastWithVibrator("不能超过原单数量");
                                return;
                            }
                        }

                        detailBeanList.get(index).setActuralQty(PriceNumberHelper.sumQty(detailBean.getActuralQty(), detailBeanList.get(index).getActuralQty()));
                        detailBeanList.get(index).setPcs(PriceNumberHelper.divQty(detailBeanList.get(index).getActuralQty(), detailBean.getPsSpec()));
                        detailBeanList.get(index).setSubAmt(PriceNumberHelper.amt(detailBeanList.get(index).getActuralQty(), detailBeanList.get(index).getActuralPrice()));

                        notifyItemChanged(index);
                        getOrderMementoCaretaker().update(detailBeanList.get(index));

                        if (!whether_to_save) {
                            whether_to_save = true;
                            whetherSave();
                        }
                        if (whether_to_audit) {
                            whether_to_audit = false;
                            whetherAudit();
                        }

                    }
                } else {
                    // An index beyond the list is only logged, and nothing is added.
                    AppLog.error("批发退货数组越界----------------------------");
                }
            }

        } catch (Exception e) {
            showToastWithVibrator(e.toString());
            AppLog.error(e.toString());
        }
    }

    private Boolean isPsFactorNoUseUnitNum() {
        return DeliverySheetTypeHelper.getInstance().isPsFactorNoUseUnitNum(psFactorNoUseUnitNum);
    }

    private int index = -1;

    /**
     * 新增item
     */
    private void addItem(DetailBean detail) {
        // New rows go to the top of the list.
        detailBeanList.add(0, detail);
        notifyItemInserted(0);
        // When the first line is added, the master and createFrom snapshot is also stored in the
        // memento, before the line is inserted there.
        if (detailBeanList.size() == 1) {
            getOrderMementoCaretaker().store(createMemento());
        }
        getOrderMementoCaretaker().insert(detail);

        if (!whether_to_save) {
            whether_to_save = true;
        }
        whetherSave();

        if (whether_to_audit) {
            whether_to_audit = false;
            whetherAudit();
        }

        // The master total is recomputed after each insert.
        getMasterBean().setTotalAmt(getTotalAmt());
    }

    /**
     * 编辑item
     */
    private void updateDetailBean(DetailBean ob, DetailBean nb, String num, int position) {
        // Copies nb's values onto ob and sets ob's quantity to nb's quantity plus num. The amount
        // uses the new quantity and nb's price, and the pack count uses ob's own pack size, which
        // is not copied. For example, nb with quantity 2 and price 4, num "3" and pack size 1 give
        // quantity 5, amount 20 and pack count 5.
        ob.setItemName(nb.getItemName());
        ob.setUnitNo(nb.getUnitNo());
        ob.setItemSubno(nb.getItemSubno());
        ob.setActuralQty(PriceNumberHelper.sumQty(nb.getActuralQty(), num));
        ob.setActuralPrice(nb.getActuralPrice());
        ob.setOriginalPrice(nb.getOriginalPrice());
        ob.setRetailPrice(nb.getRetailPrice());
        ob.setSalesPrice(nb.getSalesPrice());
        ob.setUnitFactor(nb.getUnitFactor());
        ob.setProductDate(nb.getProductDate());
        ob.setValidDate(nb.getValidDate());
        ob.setSubAmt(PriceNumberHelper.amt(ob.getActuralQty(), nb.getActuralPrice()));
        ob.setMemo(nb.getMemo());
        ob.setOriginalQty(nb.getOriginalQty());
        ob.setDiscount(nb.getDiscount());
        ob.setPcs(PriceNumberHelper.divQty(ob.getActuralQty(), ob.getPsSpec()));

        notifyItemChanged(position);
        getOrderMementoCaretaker().update(ob);
    }

    /**
     * Overwrites the scanned bean with the dialog's values, computes the amount as quantity ×
     * price and stamps the sheet number. If a setter throws, the error is logged and the partly
     * filled bean is still returned and added.
     */
    private DetailBean getDetailBean(DetailBean ob, String itemName, String productDate, String validDate, String itemSubno, String unitNo, String actuLralqty, String actuLralPrice, String memo, String originalPrice, String discount, String salesPrice, String retailPrice, double unitFactor, String pcs, double psSpec) {
        try {
            ob.setItemName(itemName);
            ob.setProductDate(productDate);
            ob.setValidDate(validDate);
            ob.setItemSubno(itemSubno);
            ob.setUnitNo(unitNo);
            ob.setActuralQty(actuLralqty);
            ob.setActuralPrice(actuLralPrice);
            ob.setOriginalPrice(originalPrice);
            ob.setSalesPrice(salesPrice);
            ob.setRetailPrice(retailPrice);
            ob.setUnitFactor(unitFactor);
            ob.setSubAmt(PriceNumberHelper.amt(actuLralqty, actuLralPrice));
            ob.setSheetNo(getMasterBean().getSheetNo());
            ob.setMemo(memo);
            ob.setDiscount(discount);
            ob.setPcs(pcs);
            ob.setPsSpec(psSpec);
        } catch (Exception e) {
            AppLog.error("批发退货 新增商品错误----------------------------" + e);
        }

        return ob;
    }

    /**
     * Enabled buttons use the theme's main color and disabled ones use grey; the same pattern
     * follows for audit, print and share.
     */
    private void whetherSave() {
        if (getSaveButton() != null) {
            getSaveButton().setEnabled(whether_to_save);
            if (whether_to_save) {
                getSaveButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getSaveButton().setTextColor(getResources().getColor(R.color.color_A3));
            }
        }
    }

    private void whetherAudit() {
        if (getAuditButton() != null) {
            getAuditButton().setEnabled(whether_to_audit);
            if (whether_to_audit) {
                getAuditButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getAuditButton().setTextColor(getResources().getColor(R.color.color_A3));
            }
        }
    }

    private void whetherPrint() {
        if (getPrintButton() != null) {
            // canPrint is evaluated twice here, once for the enabled state and once for the color.
            getPrintButton().setEnabled(canPrint());
            if (canPrint()) {
                getPrintButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getPrintButton().setTextColor(getResources().getColor(R.color.color_A3));
            }
        }
    }

    private void whetherShare(boolean enabled) {
        if (getShareButton() != null) {
            getShareButton().setEnabled(enabled);
            setButtonEnabled(getShareButton(), enabled, (Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color), getResources().getColor(R.color.color_A3));
        }
    }

    /**
     * 明细的包数
     */
    private static double getPcsQty(DetailBean detailBean) {
        // Pack count of a line as a number, used by the base for its piece total.
        return PriceNumberHelper.getQty2(detailBean.getPcs());
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        // Remark is always offered. Settings are offered while unaudited, and print only for an
        // audited order on non-YunFan systems; handleMenuClick matches these same titles.
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("备注", R.mipmap.ic_remark);
        if (wholeSaleSaleType == 0 || "0".equals(getOrderAudit())) {
            map.put("设置", R.mipmap.ic_setting);
        }
        if ("1".equals(getOrderAudit()) && !ErpVersionType.isYunFan()) {
            map.put("打印", R.mipmap.ic_print);
        }

        return map;
    }

    @Override
    public Bundle getOrderSettingBundle() {
        // Tells the settings screen under which preference keys to store the scan, go-to-pay and
        // original-quantity switches.
        Bundle bundle = new Bundle();
        bundle.putString("ScanQuantityControl", Scan);
        bundle.putString("GoToPayControl", Pay);
        bundle.putString("OriginalQuantityControl", Original);
        return bundle;
    }

    @Override
    public String getTransNo() {
        // Transaction type passed to the pickers, the collection screen and the department check.
        return "RI";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PI_FA_TUI_HUO;
    }

    @Override
    public OrderMemento createMemento() {
        // Runs the base snapshot first, then adds the master and createFrom to the same memento
        // object, creating it if needed.
        super.createMemento();
        if (orderMemento == null) orderMemento = new OrderMemento();
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());

        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento orderMemento) {
        super.restoreMemento(orderMemento);
        // Kept so that the draft branch of onCreateView can read createFrom and the line list from
        // it.
        this.orderMemento = orderMemento;
    }

    @Override
    public void onGetOrderDetailSuccess(List<DetailBean> beanList) {
        // Normalizes the saved lines: trims item ids, picks the pack size with the same rule as
        // itemBack, and applies the quantity through ToStringBuilderHelper. When OriginalOrder is
        // set, each line keeps its quantity as OriginalQty, takes the current sheet number, and is
        // zeroed when IsZero is on.
        for (DetailBean detailBean : beanList) {
            detailBean.setItemId(CommonUtils.trimNullToEmpty(detailBean.getItemId()));
            // 数量
            if (DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor()) || isPsFactorNoUseUnitNum()) {
                detailBean.setPsSpec(1);
            } else {
                detailBean.setPsSpec(PriceNumberHelper.getQty2(detailBean.getPfFactor()));
            }
            ToStringBuilderHelper.applyQty(detailBean, detailBean.getActuralQty());

            if (OriginalOrder) {
                detailBean.setOriginalQty(detailBean.getActuralQty());

                if (!ErpVersionType.isYunFan()) {
                    detailBean.setOriginalPrice(detailBean.getActuralPrice());
                }
                detailBean.setSheetNo(getMasterBean().getSheetNo());
                if (IsZero) {
                    detailBean.setActuralQty("0");
                    detailBean.setSubAmt("0");
                    detailBean.setPcs("0");
                }
            }
        }
        // The list is refilled rather than replaced, so the adapter keeps the same list object.
        detailBeanList.clear();
        detailBeanList.addAll(beanList);
        setList(detailBeanList);
        if (!TextUtils.isEmpty(searchItemId)) {
            for (int i = 0; i < detailBeanList.size(); i++) {
                DetailBean detailBean = detailBeanList.get(i);
                if (searchItemId.equals(detailBean.getItemId())) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
        // Print and shop cart state depend on the list, so both are refreshed now that the lines
        // exist.
        whetherPrint();
        initShopCartParams();
    }

    @Override
    public void onGetOrderDetailFail(Throwable e) {

    }


    @Override
    public void onGetOriginalOrderDetailSuccess(List<DetailBean> beanList) {
        // Turns each line of the original sale into a return line. The sold quantity becomes the
        // cap, and on non-YunFan the price is kept as the original price. The source detail id and
        // flow id are kept, the detail id is cleared so the line is saved as new, and the new
        // sheet number is set. A missing pack count is derived from the quantity. With IsZero on,
        // quantity, amount and pack count start at 0.
        for (DetailBean detailBean : beanList) {
            if (DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor()) || isPsFactorNoUseUnitNum()) {
                detailBean.setPsSpec(1);
            } else {
                detailBean.setPsSpec(PriceNumberHelper.getQty2(detailBean.getPfFactor()));
            }

            detailBean.setOriginalQty(detailBean.getActuralQty());
            if (!ErpVersionType.isYunFan()) {
                detailBean.setOriginalPrice(detailBean.getActuralPrice());
            }

            detailBean.setSourceDetailId(detailBean.getDetailId());
            detailBean.setDetailId(null);
            detailBean.setSheetNo(getMasterBean().getSheetNo());
            detailBean.setOldFlowId(detailBean.getFlowId());
            if (detailBean.getPcs() == null) {
                ToStringBuilderHelper.applyQty(detailBean, PriceNumberHelper.getQty(detailBean.getActuralQty().trim()));
            }
            if (IsZero) {
                detailBean.setActuralQty("0");
                detailBean.setSubAmt("0");
                detailBean.setPcs("0");
            }
        }
        // The lines go through the department selection. If a department is chosen, the master
        // gets it and the list is replaced. If not, the original order is cleared from the row and
        // the header becomes editable again. The lambda returns null to satisfy the callback's
        // return type.
        ItemDeptInterceptorUtil.INSTANCE.toSelectItemDept(beanList, getTransNo(), this, (depts, selected) -> {
            List<DetailBean> list = (List<DetailBean>) depts;
            if (selected) {
                setMasterDeptNo(list);
                detailBeanList.clear();
                detailBeanList.addAll(list);
                setList(detailBeanList);
                whetherPrint();
                initShopCartParams();
            } else {
                order.setDetail("");
                whether_operation = true;
                whether_to_save = true;
            }
            return null;
        });
    }

    @Override
    public void onGetOriginalOrderDetailFail(Throwable e) {

    }

    /**
     * 原单
     */
    private void onOriginalOrderClick(View view) {
        // The original order can be picked only while the header is editable. On YunFan, a blank
        // warehouse is sent as "-1" and a chosen one as its id; other systems send an empty
        // warehouse. The choice returns with result code 3.
        if (whether_operation) {
            Intent mIntent = new Intent(this, OriginalOrderActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("OriginalOrder", 2);
            mBundle.putString("OriginalValue1", custId);
            mBundle.putBoolean("priceGrant", isPriceGrant());
            if (ErpVersionType.isYunFan()) {
                mBundle.putString("OriginalBranch", CommonUtils.isNullOrBlank(branchId) ? "-1" : branchId);
            } else {
                mBundle.putString("OriginalBranch", "");
            }

            mIntent.putExtras(mBundle);
            startActivityForResult(mIntent, 1);
        } else {
            showToast("不能修改");
        }
    }

    /**
     * 选择仓库
     */
    private void onBranchClick(View view) {

        // Same rules as the customer picker: refused when an original order is mandatory, and
        // allowed only while the header is editable and there are no lines. The choice returns
        // with result code 2.
        if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
            showToastWithVibrator("必须选择原单");
            return;
        }
        if (whether_operation && detailBeanList.isEmpty()) {
            Intent intent = new Intent(this, BranchActivity.class);
            intent.putExtra("TITLE", "选择仓库");
            intent.putExtra("SheetType", getTransNo());
            intent.putExtra("ColumnType", "BranchId");
            intent.putExtra("CustomerNo", custId);
            startActivityForResult(intent, 1);
        } else {
            showToastWithVibrator("不能修改仓库");
        }
    }

    private void onBusinessClick(final View view) {
        // Salesman choice is refused when an original order is mandatory; otherwise the picker
        // reports back through onOperatorSelected.
        if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
            showToastWithVibrator("必须选择原单");
            return;
        }

        BusinessActivity.startActivityForBusiness(this, this::onOperatorSelected);
    }

    private void onOperatorSelected(Operator operator) {
        // The chosen operator becomes the order's salesman, which counts as an unsaved change; the
        // audit flag is left unchanged.
        getMasterBean().setOrderMan(operator.getOperId());
        getMasterBean().setOrderManName(operator.getOperName());
        salesman.setDetail(operator.getOperName());
        if (!whether_to_save) {
            whether_to_save = true;
        }
        whetherSave();
    }

    /**
     * 初始化ShopCart参数
     */
    private void initShopCartParams() {
        // Hands the shop cart the sheet type "SS" and this screen's line list itself. Customer and
        // warehouse are set only when they are non-blank.
        setShopCartParamSheetType("SS");
        setShopCartParamShopCartBeans(detailBeanList);
        if (CommonUtils.isNotBlank(custId)) {
            setShopCartParamCustomer(custId);
        }
        if (CommonUtils.isNotBlank(branchId)) {
            setShopCartParamBranch(branchId);
        }
    }
}
