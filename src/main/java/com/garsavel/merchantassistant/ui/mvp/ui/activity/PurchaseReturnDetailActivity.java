/*
 * Drives the screen for one purchase-return document. It picks the header rows and buttons from
 * the create type and approval state, loads detail rows through the presenter, and adds scanned or
 * searched items. It lets the user edit rows in a dialog, then save and approve the document. Rows
 * live in detailBeanList, the same list handed to the base list through setList, so edits made to
 * it in place show after a notify call. The flags whether_operation, whether_to_save and
 * whether_to_audit gate the header taps and the Save and Audit buttons, and whetherSave,
 * whetherAudit and whetherPrint push them to the views. An added item goes through beforeAddItem,
 * an optional supplier lookup or check, itemBackPrice and finally itemBack, which merges it into a
 * matching row or appends it. Changes to the master data are stored in the memento caretaker, and
 * the DRAFT path reads the memento's "list" and "createFrom" back.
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
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadSpecPrice;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.PurchaseReturnDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnDetailContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import dagger.hilt.android.AndroidEntryPoint;
import helper.ToStringBuilderHelper;
import app.config.CartPrefs;
import app.config.AppSettings;
import app.util.CommonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import prefs.SpHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 采购退货单详情
 */
@AndroidEntryPoint
public class PurchaseReturnDetailActivity extends Hilt_PurchaseReturnDetailActivity<DetailBean, PurchaseReturnDetailPresenter> implements PurchaseReturnDetailContract.View {
    /**
     * Rows of the document. onCreateView, getOrderDetai and applyOriginalDetails refill this same
     * instance with clear and addAll, so the base list keeps seeing it. restoreDraftDetails
     * replaces the reference with the memento's list.
     */
    private List<DetailBean> detailBeanList = new ArrayList<>();
    /**
     * Header rows for the source order, supplier and warehouse. order stays null unless the path
     * builds it: manual entry, a draft created from a source order, or an unapproved document with
     * a VoucherNo. Callers such as onInitView and getOriginalSheetNo therefore check it for null
     * first.
     */
    private OrderHeaderViewProvider order;
    private OrderHeaderViewProvider sup;
    private OrderHeaderViewProvider branch;
    private GoodsViewWithCart goodsView;

    @Inject
    DBManager dbManager;
    /**
     * Supplier last taken from the supplier picker (result code 5) or from the lookup in
     * applySupplier.
     */
    private SupInfo supInfo;
    /**
     * Loaded only on the MANUAL path. While its value is "1", the supplier and warehouse taps are
     * refused, the source-order picker opens at once, and result code 100 closes this screen.
     */
    private SysSetting sysSetting;
    /**
     * SharedPreferences keys for the two scan options. They are passed to BillsSettingActivity,
     * read in onCreateView, and read again when that screen answers with result code 4.
     */
    private static final String Scan = "PurchaseReturnScan";
    private static final String Original = "PurchaseReturnOriginal";
    /**
     * Row that itemBack matched, shared with its dialog callbacks; -1 means no mergeable row was
     * found.
     */
    private int                 index = -1;                             //商品位置
    private OrderMemento orderMemento;
    /**
     * When true, a scanned item that is not weighed opens PurchaseReturnDialog instead of being
     * added or merged directly.
     */
    private boolean IsRecheck = true;                              //是否开启只能扫商品时复核
    /**
     * When true, rows copied from a source order start with quantity "0" and amount "0", while
     * their full quantity is kept in OriginalQty as the upper limit.
     */
    private boolean IsZero = true;                                //是否扫原单时商品数量为零
    /**
     * Gates the source-order, supplier and warehouse pickers. It becomes false once a source
     * order, draft or saved document fixes the header.
     */
    private boolean whether_operation = true;                      //是否能进行操作，点击原单、仓库、供应商后无法改变
    /**
     * Cleared by a successful save and set again by any edit, deletion, added row or remark
     * change.
     */
    private boolean whether_to_save = false;                       //是否需要保存，新建为添加商品后即可保存
    private boolean whether_to_audit = false;                      //是否需要审核，新建以及当前单据未审核，若进行修改，暂时将需要审核置为false
    /**
     * Turns on the check in itemBack that refuses quantities above OriginalQty, and is passed to
     * every PurchaseReturnDialog.
     */
    private boolean OriginalOrder = false;                         //单据是否来源于原单
    /**
     * Starts true and is replaced in onInitView by GrantUtils.checkOperGrant(3). Print, share and
     * the row dialogs receive it.
     */
    private boolean operGrant = true;
    /**
     * Feeds canPrint. It is true for documents opened from the server or from a source order, and
     * it is set by saveOrderBack.
     */
    private boolean hasSaved = false;                                 //是否已保存

    /**
     * Memo text written into the master bean by save and applyRemark; it is not read back from the
     * master afterwards.
     */
    private String remark = "";
    private String supNo = "";
    private String branchId = "";
    /**
     * Item id from the "itemid" intent extra; getOrderDetai refreshes the first row that carries
     * it.
     */
    private String searchItemId = "";

    /**
     * Replaced on every call to save and invoked at the end of saveOrderBack. The back-button flow
     * uses it to close the screen after saving.
     */
    private SaveListener saveListener;

    @Override
    public void getOriginalOrderDetai(List<DetailBean> data) {
        for (DetailBean item : data) {
            item.setSourceDetailId(item.getDetailId());
            item.setDetailId(null);
            item.setSheetNo(getMasterBean().getSheetNo());
            item.setOriginalQty(   PriceNumberHelper.multiPackagingQty(item.getActuralQty(), item.getUnitFactor()));
            item.setOldFlowId(item.getFlowId());
            if (IsZero) {
                item.setActuralQty("0");
                item.setSubAmt("0");
            }
        }

        // The lambda returns null because the interceptor's callback must return a value. The list
        // and success flag it receives go straight to applyOriginalDetails.
        ItemDeptInterceptorUtil.INSTANCE.toSelectItemDept(data, getTransNo(), this, (list, success) -> {
            applyOriginalDetails((List<DetailBean>) list, success);
            return null;
        });
    }

    @Override
    public void getOrderDetai(List<DetailBean> list) {
        if (OriginalOrder) {
            for (DetailBean detailBean : list) {
                detailBean.setSheetNo(getMasterBean().getSheetNo());
                detailBean.setOriginalQty(    PriceNumberHelper.multiPackagingQty(detailBean.getActuralQty(), detailBean.getUnitFactor()));
                if (IsZero) {
                    detailBean.setActuralQty("0");
                    detailBean.setSubAmt("0");
                }
            }
        }
        // Refill the existing list rather than assigning a new one, so the instance the base list
        // holds stays current.
        detailBeanList.clear();
        detailBeanList.addAll(list);
        setList(detailBeanList);

        // Only the first row whose itemId equals searchItemId is refreshed; if there is none,
        // nothing is notified.
        if (!TextUtils.isEmpty(searchItemId)) {
            int position = -1;
            for (int i = 0; i < detailBeanList.size(); i++) {
                DetailBean detailBean = detailBeanList.get(i);
                if (searchItemId.equals(detailBean.getItemId())) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                notifyItemChanged(position);
            }
        }
        // canPrint depends on the list being non-empty, so the print button is refreshed after
        // loading.
        whetherPrint();
    }

    @Override
    public void saveOrderBack(SaveRespBean data) {
        showToast(ResourceUtilsKt.getKMString(R.string.save_success));
        if (!hasSaved) {
            hasSaved = true;
        }
        if (!whether_to_audit) {
            whether_to_audit = true;
        }
        if (whether_to_save) {
            whether_to_save = false;
        }
        // With a blank returned sheet number the rows and master keep their old numbers and no
        // memento is stored; the button refresh below still runs.
        if (CommonUtils.isNullOrBlank(data.SheetNo)) {
            showToast("返回单据号空");
        } else {
            for (DetailBean bean : detailBeanList) {
                bean.setSheetNo(data.getSheetNo());
                // YunFanFactory.updateDetailId takes each row's new detail id from the response's
                // relation list.
                YunFanFactory.updateDetailId(data.getRelationList(),bean);
            }
            getMasterBean().setSheetNo(data.getSheetNo());
            getMasterBean().setSheetId(data.getSheetId());

            // The stored memento now carries the server's sheet number and sheet id.
            getOrderMementoCaretaker().store(createMemento());
        }
        whetherSave();
        whetherAudit();
        whetherShare(true);
        whetherPrint();
        initLandCenterOpButton();
        setResult(100);

        // Called last, after the buttons and result are set. The back-button flow passes
        // finishAfterSave here.
        if (saveListener != null) {
            saveListener.onSaveSucceed();
        }
    }

    @Override
    public void saveAuditOrder(HttpResult data) {
        if (ApiResultUtils.isSucceed100(data)) {
            showToast("审核成功");
            setOrderAudit("1");
            setResult(100);
            if (whether_to_audit) {
                whether_to_audit = false;
                whetherAudit();
            }
            whetherPrint();
            setLandFragmentUnEnable();
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public String getTransNo() {
        // Sheet type code. It forms the prefix of new sheet numbers in onActivityResult and is
        // passed to the shop cart, the department interceptor and the supplier and warehouse
        // pickers.
        return "RO";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.CAIGOUTUIHUO;
    }

    @Override
    public String title() {
        return "采购退货";
    }

    @Override
    public boolean loadingShopCartItems() {
        return !CommonUtils.isNullOrBlank(branchId);
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        setOrderEditView(new OrderEditView<>(this));

        if (getIntent().hasExtra("itemid")) {
            searchItemId = getIntent().getStringExtra("itemid");
        }

        // Both options default to true when the preference was never written.
        IsRecheck = SpHelper.getInstance("").preferences.getBoolean(Scan, true);
        IsZero = SpHelper.getInstance("").preferences.getBoolean(Original, true);

        // Trimmed copies are kept in the fields, while the master bean keeps its own values.
        if (CommonUtils.isNotBlank(masterBean.getBranchId())) {
            branchId = masterBean.getBranchId().trim();
        }
        if (CommonUtils.isNotBlank(masterBean.getSupNo())) {
            supNo = masterBean.getSupNo().trim();
        }
        remark = masterBean.getMemo();
        final LinerLayoutViewProvider viewProvider = new LinerLayoutViewProvider(this);
        // Manual entry. The default warehouse, when one is configured, fills both the header row
        // and the master bean before the first sync.
        if (createType == CreateType.MANUAL) {
            setCreateFromManual();  //手工单
            order = new OrderHeaderViewProvider.Builder().setTitle("原单").build(this);
            sup = new OrderHeaderViewProvider.Builder().setTitle("供应商").build(this);
            branch = ToStringBuilderHelper.newBuilder("仓库").setDevider(ErpVersionType.isYuYun() || isLandscape()).build(this);
            goodsView = GoodsViewWithCart.newBuilder(this)
                    .build();
            goodsView.setCartBtnVisible(false);

            //默认仓库
            BranchInfo businessSettingBranch = AppSettings.getDefaultWarehouse();
            if (businessSettingBranch != null) {
                branchId = businessSettingBranch.getBranchId();
                String branchName = businessSettingBranch.getBranchName();
                branch.setDetail(branchName);
                masterBean.setBranchId(branchId);
                masterBean.setBranchName(branchName);
            }

            setShareView(getShareButton());
            setPrintView(getPrintButton());
            setAuditView(getAuditButton());
            setSaveView(getSaveButton());
            viewProvider.addView(order);
            viewProvider.addView(sup);
            viewProvider.addView(branch);
            appendDepartmentView(viewProvider);
            viewProvider.addView(goodsView);
            setHeaderViewProvider(viewProvider);

            // 是否必须来源于原单
            org.greenrobot.greendao.query.QueryBuilder queryBuilder = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(dbManager);
            org.greenrobot.greendao.query.WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("Purchase_Returning_CheckVoucher");
            queryBuilder.where(condition, new org.greenrobot.greendao.query.WhereCondition[0]);
            sysSetting = (SysSetting) queryBuilder.build().unique();
            // When the setting is "1", the source-order picker opens immediately with request code
            // 1 and type 4. Otherwise item relations are synced for the warehouse already in the
            // master bean.
            if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
                //选择原单
                Intent intent = new Intent(PurchaseReturnDetailActivity.this, OriginalOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("OriginalOrder", 4);
                bundle.putString("OriginalValue1", supNo);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            } else {
                downItemSup(masterBean.getBranchId());
            }
            whetherShare(false);
            whetherPrint();
        } else if (createType == CreateType.DRAFT) {
            /*草稿来源：原单、手工、单据，已保存的单据直接等同于单据来源*/
            whether_operation = false;
            whether_to_save = true;
            whether_to_audit = false;
            sup = ToStringBuilderHelper.newBuilder("供应商").setDetail(masterBean.getSupName()).build(this);
            branch = ToStringBuilderHelper.newBuilder("仓库").setDetail(masterBean.getBranchName()).setDevider(ErpVersionType.isYuYun() || isLandscape()).build(this);
            goodsView = GoodsViewWithCart.newBuilder(this)
                    .build();
            goodsView.setCartBtnVisible(false);
            CreateFrom oldFrom = (CreateFrom) orderMemento.get("createFrom"); //判断原来的单是什么来源
            if (CreateFrom.OriginalNew == oldFrom) {
                OriginalOrder = true;
                order = ToStringBuilderHelper.newBuilder("原单").setDetail(masterBean.getVoucherNo()).build(this);
                viewProvider.addView(order);
            }
            setShareView(getShareButton());
            setPrintView(getPrintButton());
            setAuditView(getAuditButton());
            setSaveView(getSaveButton());
            viewProvider.addView(sup);
            viewProvider.addView(branch);
            appendDepartmentView(viewProvider);
            viewProvider.addView(goodsView);
            setHeaderViewProvider(viewProvider);
            setCreateFrom(oldFrom);

            // Posting defers restoring the rows to a later main-thread message, after onCreateView
            // and the rest of the current setup have returned.
            new Handler().post(this::restoreDraftDetails);
            whetherShare(false);
        } else if (createType == CreateType.ORIGINAL) {
            // A new return built from a source order chosen before this screen. Only the share and
            // print views are registered on this path. The rows come from getOriginalOrderDetai,
            // keyed by the source sheet number in VoucherNo.
            hasSaved = true;
            setCreateFromOriginal();
            whether_operation = false;
            whether_to_save = true;
            whether_to_audit = false;
            OriginalOrder = true;
            order = ToStringBuilderHelper.newBuilder("原单").setDetail(masterBean.getVoucherNo()).build(this);
            sup = ToStringBuilderHelper.newBuilder("供应商").setDetail(masterBean.getSupName()).build(this);
            branch = ToStringBuilderHelper.newBuilder("仓库").setDetail(masterBean.getBranchName()).setDevider(isLandscape()).build(this);
            goodsView = GoodsViewWithCart.newBuilder(this)
                    .build();
            goodsView.setCartBtnVisible(false);

            setShareView(getShareButton());
            setPrintView(getPrintButton());
            viewProvider.addView(order);
            viewProvider.addView(sup);
            viewProvider.addView(branch);
            appendDepartmentView(viewProvider);
            viewProvider.addView(goodsView);
            setHeaderViewProvider(viewProvider);

            OrderDetaiReq req = new OrderDetaiReq();
            req.SheetNo = masterBean.getVoucherNo();
            mPresenter.getOriginalOrderDetai(req, branchId, supNo, masterBean.getVoucherNo());
            whetherShare(true);
        } else {
            // A document already on the server, so it counts as saved. The approval state decides
            // the header: "0" stays editable, while "1" and "9" get a read-only MyProvider
            // summary. The rows are fetched by SheetNo for every state.
            hasSaved = true;
            whetherShare(true);
            whether_operation = false;
            String state = getOrderAudit();
            switch (state) {
                case "0":
                    // Unapproved: Audit is enabled and Save stays disabled until an edit sets
                    // whether_to_save.
                    setCreateFromNoAudit();
                    whether_to_save = false;
                    whether_to_audit = true;
                    if (!TextUtils.isEmpty(getMasterBean().getVoucherNo())) {
                        order = ToStringBuilderHelper.newBuilder("原单").setDetail(masterBean.getVoucherNo()).build(this);
                        viewProvider.addView(order);
                    }
                    sup = new OrderHeaderViewProvider.Builder().setTitle("供应商").build(this);
                    branch = ToStringBuilderHelper.newBuilder("仓库").setDevider(ErpVersionType.isYuYun() || isLandscape() ? true : false).build(this);
                    goodsView = GoodsViewWithCart.newBuilder(this)
                            .build();
                    goodsView.setCartBtnVisible(false);

                    sup.setDetail(masterBean.getSupName());
                    branch.setDetail(masterBean.getBranchName());

                    setShareView(getShareButton());
                    setPrintView(getPrintButton());
                    setAuditView(getAuditButton());
                    setSaveView(getSaveButton());
                    viewProvider.addView(sup);
                    viewProvider.addView(branch);
                    appendDepartmentView(viewProvider);
                    viewProvider.addView(goodsView);
                    setHeaderViewProvider(viewProvider);

                    initShopCartParams();
                    downItemSup(masterBean.getBranchId());
                    break;
                case "1":
                    // Approved: read-only. The header image comes from R.mipmap.yishenhe, and a
                    // fourth title row appears only when a source order exists.
                    setEditable(false);
                    MyProvider headerProvider;
                    if (TextUtils.isEmpty(getMasterBean().getVoucherNo())) {
                        headerProvider = MyProvider.newBuilder(this)
                                .title1("供应商")
                                .name1(masterBean.getSupName())
                                .title2("仓库")
                                .name2(masterBean.getBranchName())
                                .title3("部门")
                                .name3(masterBean.getItemDptName())
                                .build();
                    } else{
                        headerProvider = MyProvider.newBuilder(this)
                                .title1("原单")
                                .name1(masterBean.getVoucherNo())
                                .title2("供应商")
                                .name2(masterBean.getSupName())
                                .title3("仓库")
                                .name3(masterBean.getBranchName())
                                .title4("部门")
                                .name4(masterBean.getItemDptName())
                                .build();
                    }
                    headerProvider.getImageView().setImageResource(R.mipmap.yishenhe);
                    hideMoreMenu();
                    setShareView(getShareButton());
                    setPrintView(getPrintButton());
                    setHeaderViewProvider(headerProvider);
                    break;
                case "9":
                    // State "9": read-only with the R.mipmap.yizuofei header image and no print
                    // view.
                    setEditable(false);
                    MyProvider headerProvider9;
                    if (TextUtils.isEmpty(getMasterBean().getVoucherNo())) {
                        headerProvider9 = MyProvider.newBuilder(this)
                                .title1("供应商")
                                .name1(masterBean.getSupName())
                                .title2("仓库")
                                .name2(masterBean.getBranchName())
                                .title3("部门")
                                .name3(masterBean.getItemDptName())
                                .build();
                    } else{
                        headerProvider9 = MyProvider.newBuilder(this)
                                .title1("原单")
                                .name1(masterBean.getVoucherNo())
                                .title2("供应商")
                                .name2(masterBean.getSupName())
                                .title3("仓库")
                                .name3(masterBean.getBranchName())
                                .title4("部门")
                                .name4(masterBean.getItemDptName())
                                .build();
                    }
                    headerProvider9.getImageView().setImageResource(R.mipmap.yizuofei);
                    setShareView(getShareButton());
                    setHeaderViewProvider(headerProvider9);
                    break;
            }
            OrderDetaiReq req = new OrderDetaiReq();
            req.SheetNo = masterBean.getSheetNo();
            mPresenter.getOrderDetai(req);
        }
        // Shared tail for every path: refresh print, then pass the sheet type and the presenter's
        // price grant to the shop cart.
        whetherPrint();
        setShopCartParamSheetType(getTransNo());
        setShopCartParamPriceGrant(mPresenter.operGrant);
        initLandCenterOpButton();

    }

    /**
     * 从草稿恢复明细
     */
    private void restoreDraftDetails() {
        // The memento's list replaces the field itself; when it is null, setList is skipped.
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        detailBeanList=list;
        if (list!=null) {
            setList(list);
        }
        initShopCartParams();
    }

    private void initShopCartParams() {
        // Pushes the department, current rows, supplier and warehouse to the shop cart; a blank
        // supplier or warehouse is not sent.
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        setShopCartParamShopCartBeans(getList());
        if (CommonUtils.isNotBlank(supNo)) {
            setShopCartParamSup(supNo);
        }
        if (CommonUtils.isNotBlank(branchId)) {
            setShopCartParamBranch(branchId);
        }
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        Map<String, Integer> mHashMap = new ArrayMap<>();
        mHashMap.put("备注", R.mipmap.ic_remark);
        if ("0".equals(getOrderAudit())) {
            mHashMap.put("设置", R.mipmap.ic_setting);
        }
        if ("1".equals(getOrderAudit())) {
            if (CartPrefs.screenOrientation) {
                mHashMap.put("打印", R.mipmap.ic_print);
            }
        }
        if (AttachmentActivity.erpSupport() && (whether_to_audit || "1".equals(getOrderAudit()))) {
            mHashMap.put("附件", R.mipmap.ic_attachment);
        }
        return mHashMap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picker is started with request code 1, so the result code tells which screen
        // answered: 2 warehouse, 3 source order, 4 scan settings, 5 supplier, 100 closes the
        // screen when a source order is mandatory.
        switch (resultCode) {

            case 2:
                //仓库
                Bundle extras = data.getExtras();
                if (extras != null) {
                    BranchInfo branchInfo = (BranchInfo) extras.getSerializable("branch");
                    if (branchInfo != null) {
                        shopChanged(branchInfo);
                        // After the warehouse changes, item relations are synced for the new
                        // warehouse.
                        downItemSup(branchInfo.getBranchId());
                    }
                }
                break;
            case 3:
                // The chosen source order's master becomes this return's master. Its sheet number
                // moves to VoucherNo, and a new number is built from "RO" plus
                // FilterBean.longToString of the current time. The operator comes from UserSession
                // and the approval flag is "0". Create type and origin switch to ORIGINAL and
                // OriginalNew, the header locks, Save is enabled and the source rows are
                // requested.
                MasterBean masterBean = (MasterBean) data.getExtras().getSerializable("masterBean");
                if (masterBean != null) {
                    whether_operation = false;
                    whether_to_save = true;
                    whether_to_audit = false;
                    whetherSave();
                    whetherAudit();
                    sup.setDetail(masterBean.getSupName());
                    branch.setDetail(masterBean.getBranchName());
                    order.setDetail(masterBean.getSheetNo());
                    setDepartmentName(masterBean.getItemDptName());
                    branchId = masterBean.getBranchId();
                    supNo = masterBean.getSupNo().trim();
                    remark = masterBean.getMemo();

                    masterBean.setVoucherNo(masterBean.getSheetNo());
                    masterBean.setSheetNo(getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
                    masterBean.setOperId(io.reactivex.exceptions.UserSession.getOperId());
                    masterBean.setApproveFlag("0");

                    setMasterBean(masterBean);
                    setCreateFrom(CreateFrom.OriginalNew);
                    setCreateType(CreateType.ORIGINAL);
                    OrderDetaiReq req = new OrderDetaiReq();
                    req.SheetNo = masterBean.getVoucherNo();
                    OriginalOrder = true;
                    mPresenter.getOriginalOrderDetai(req, branchId, supNo, masterBean.getVoucherNo());
                    downItemSup(masterBean.getBranchId());
                }
                break;
            case 100:
                if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
                    finish();
                }
                break;
            case 4:
                IsRecheck = SpHelper.getInstance("").preferences.getBoolean(Scan, true);
                IsZero = SpHelper.getInstance("").preferences.getBoolean(Original, true);
                break;
            case 5:
                supInfo = (SupInfo) data.getExtras().getSerializable("sup");
                if (supInfo != null) {
                    getMasterBean().setSupNo(supInfo.getSupId());
                    getMasterBean().setSupName(supInfo.getSupName());
                    getMasterBean().setOrderMan(CommonUtils.isNotBlank(supInfo.getOrderMan()) ? supInfo.getOrderMan().trim() : "");
                    sup.setDetail(supInfo.getSupName());
                    supNo = supInfo.getSupId().trim();
                    setShopCartParamSup(supNo);

                    // Stores the memento so a draft keeps the chosen supplier. supNo is trimmed,
                    // but the master gets the id as returned.
                    getOrderMementoCaretaker().store(createMemento());
                }
                break;

        }
    }

    @Override
    public void onInitView() {
        setList(detailBeanList);
        setPriceGrant(operGrant = GrantUtils.getInstance().checkOperGrant(3));
        if (order != null) {
            order.setOnItemClickListener(new PurchaseReturnClickListener(this, 7));
        }
        if (sup != null) {
            sup.setOnItemClickListener(new PurchaseReturnClickListener(this, 0));
        }
        if (branch != null) {
            branch.setOnItemClickListener(new PurchaseReturnClickListener(this, 1));
        }
        if (goodsView != null) {
            goodsView.setOnSearchClickListener(new PurchaseReturnClickListener(this, 2));
        }
        getAuditButton().setOnClickListener(new PurchaseReturnClickListener(this, 3));
        getSaveButton().setOnClickListener(new PurchaseReturnClickListener(this, 4));
        if (getPrintButton() != null) {
            getPrintButton().setOnClickListener(new PurchaseReturnClickListener(this, 5));
        }
        if (getShareButton() != null) {
            getShareButton().setOnClickListener(new PurchaseReturnClickListener(this, 6));
        }

        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            @Override
            public void onStartActivityForSearch() {
                setBranchIdForSearch(branchId);
            }

            // Returning true stops the scan. A scan needs a warehouse and a department that passes
            // checkDepartment.
            @Override
            public boolean onScan() {
                if (CommonUtils.isNullOrBlank(branchId)) {
                    showToast("请先选择仓库");
                    return true;
                }
                if (checkDepartment()) {
                    return true;
                }
                setBranchIdForSearch(branchId);
                return false;
            }
        });

        setOnItemDeleteListener(this::onItemDeleted);
        setOnItemClickListener(this::onDetailItemClick);
        setOnBackClickListener(this::onBackClick);
        setOnPopupTitleClickListener(this::onPopupTitleClick);
        getItemListManager().setItemMergeStrategy(new ItemMergeStrategy<DetailBean, DetailBean>() {
            @Override
            public void doMerge(DetailBean base, DetailBean addItem) {
                base.setUnitNo(addItem.getUnitNo());
                base.setItemSubno(addItem.getItemSubno());
                base.setActuralQty(PriceNumberHelper.sumQty(base.getActuralQty(), addItem.getActuralQty()));
                base.setActuralPrice(addItem.getActuralPrice());
                base.setProductDate(addItem.getProductDate());
                base.setSubAmt(PriceNumberHelper.sumAmt(base.getSubAmt(), addItem.getSubAmt()));
                base.setMemo(addItem.getMemo());
            }

            @Override
            public boolean isMerge(DetailBean changeItem, DetailBean addItem) {
                return isItemMerge(changeItem, addItem);
            }
        });
        // Every searched or scanned item enters through beforeAddItem.
        setSearchItemCall(this::beforeAddItem);
        whetherSave();
        whetherAudit();
        whetherPrint();
    }


    /**
     * Routes one view's click by a fixed code: 0 supplier, 1 warehouse, 2 item search, 3 audit, 4
     * save, 5 print, 6 share, 7 source order.
     */
    private class PurchaseReturnClickListener implements View.OnClickListener {
        private final PurchaseReturnDetailActivity target;
        private final int type;

        public PurchaseReturnClickListener(PurchaseReturnDetailActivity target, int type) {
            this.target = target;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 0:
                    target.onSupClick(v);
                    break;
                case 1:
                    target.onBranchClick(v);
                    break;
                case 2:
                    target.onDepartmentSearchClick(v);
                    break;
                case 3:
                    target.onAuditClick(v);
                    break;
                case 4:
                    target.onSaveClick(v);
                    break;
                case 5:
                    target.onPrintClick(v);
                    break;
                case 6:
                    target.onShareClick(v);
                    break;
                case 7:
                    target.onOriginalOrderClick(v);
                    break;
            }
        }
    }

    /**
     * Opens the source-order picker with type 4 and the current supplier and price grant. The
     * warehouse id is added only when ErpVersionType.isYunFan() is true. Once whether_operation is
     * false it only shows a toast.
     */
    private void onOriginalOrderClick(View v) {
        if (whether_operation) {
            //选择原单
            Intent intent = new Intent(this, OriginalOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("OriginalOrder", 4);
            if (ErpVersionType.isYunFan()) {
                bundle.putString("OriginalBranch", branchId);
            }
            bundle.putString("OriginalValue1", supNo);
            bundle.putBoolean("priceGrant", isPriceGrant());
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else {
            showToast("不能修改");
        }
    }

    /**
     * Opens the supplier picker unless a source order is mandatory, a supplier is already chosen
     * while rows exist, or the header is locked.
     */
    private void onSupClick(View v) {
        if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
            showToastWithVibrator("必须选择原单");
            return;
        }

        if (!TextUtils.isEmpty(sup.getDetail()) && !getList().isEmpty()) {
            showToast("不能修改供应商");
            return;
        }

        if (whether_operation) {
            Intent intent = new Intent(this, SupActivity.class);
            intent.putExtra("supType", "1");
            intent.putExtra("sheetType", getTransNo());
            startActivityForResult(intent, 1);
        } else {
            showToast("不能修改供应商");
        }
    }

    /**
     * Same three guards as the supplier tap, then opens BranchActivity for column "BranchId".
     */
    private void onBranchClick(View v) {
        if (sysSetting != null && "1".equals(sysSetting.getSysVarValue())) {
            showToastWithVibrator("必须选择原单");
            return;
        }
        if (!TextUtils.isEmpty(branch.getDetail()) && !getList().isEmpty()) {
            showToast("不能修改仓库");
            return;
        }
        if (!whether_operation) {
            showToast("不能修改仓库");
            return;
        }

        Intent intent = new Intent(PurchaseReturnDetailActivity.this, BranchActivity.class);
        intent.putExtra("TITLE", "选择仓库");
        intent.putExtra("SheetType", getTransNo());
        intent.putExtra("ColumnType", "BranchId");
        startActivityForResult(intent, 1);
    }

    /**
     * Item search needs a warehouse and a passing department check, and it opens only for
     * unapproved documents (state "0").
     */
    private void onDepartmentSearchClick(View v) {
        if (CommonUtils.isNullOrBlank(branchId)) {
            showToast("请先选择仓库");
            return;
        }
        if (checkDepartment()) {
            return;
        }
        if ("0".equals(getOrderAudit())) {
            startActivityForSearchGoods();
        }
    }

    /**
     * Only when an audit is pending. Confirming calls audit(), and cancelling does nothing.
     */
    private void onAuditClick(View v) {
        if (whether_to_audit) {
            PromptDialog promptDialog = new PromptDialog(PurchaseReturnDetailActivity.this, "是否要审核单据？");
            promptDialog.setBtn("否", "是");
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
    }

    /**
     * Drops rows whose quantity is zero or less, both from the list and from the memento
     * caretaker. The surviving rows get consecutive FlowIds and the master's sheet number.
     * Numbering starts at 1 when ErpVersionType.isYunFanOrYuYun() is true and at 0 otherwise. For
     * example, rows with quantities 2, 0 and 5 leave two rows numbered 1 and 2, or 0 and 1. A
     * click within 1000 ms of the last one, or one made while Save is disabled, is ignored.
     */
    private void onSaveClick(View v) {
        // 防连点
        if (ButtonUtils.isFastDoubleClick(1000)) {
            return;
        }
        if (!whether_to_save) {
            return;
        }

        if (detailBeanList == null) {
            showToast("单据没有明细，不能保存");
            return;
        }
        // Iterator.remove is what allows removing rows during this loop; removing through the list
        // itself would make the iterator throw ConcurrentModificationException.
        Iterator<DetailBean> iterator = detailBeanList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            DetailBean item = iterator.next();
            if (PriceNumberHelper.getQty2(item.getActuralQty()) <= 0) {
                iterator.remove();
                getOrderMementoCaretaker().delete(item);
            } else {
                if (ErpVersionType.isYunFanOrYuYun()) {
                    item.setFlowId(FilterBean.intToString(i + 1));
                } else {
                    item.setFlowId(FilterBean.intToString(i));
                }
                item.setSheetNo(getMasterBean().getSheetNo());
                i++;
            }
        }
        notifyDataSetChanged();
        // If every row was dropped, nothing is sent to the server.
        if (detailBeanList != null && detailBeanList.isEmpty()) {
            showToast("单据没有明细，不能保存");
        } else {
            save(null);
        }
    }

    private void onPrintClick(View v) {
        if (canPrint()) {
            PrinterUtils.getInstance().PurchaseReturnPrint(getActivity(), getMasterBean(), getList(), operGrant);
        } else {
            showToast("单据审核后才能打印");
        }
    }

    private void onShareClick(View v) {
        // Sharing is allowed for approved documents and for saved ones awaiting audit.
        if ("1".equals(getOrderAudit()) || whether_to_audit) {
            ShareHelper.newBuilder(getOrderKind()).build().share(getActivity(), getSheetNo(), ShareHelper.makePriceGrant(operGrant, 0));
        }
    }

    private boolean canPrint() {
        // An empty list can never print. Otherwise printing needs either the presenter's
        // printCondition plus a saved document, or an approved one.
        if (detailBeanList == null || detailBeanList.isEmpty()) {
            return false;
        }
        return (mPresenter.printCondition() && hasSaved) || "1".equals(getOrderAudit());
    }

    private void downItemSup(String branchId) {
        // A blank warehouse skips the sync. When ErpVersionType.isYunFan() is false, a
        // DownloadSpecPrice is also passed to the sync.
        if (CommonUtils.isNotBlank(branchId)) {
            if (ErpVersionType.isYunFan()) {
                new DeltaUpdatesHelper().syncItemRelation(PurchaseReturnDetailActivity.this, branchId);
            } else {
                new DeltaUpdatesHelper().syncItemRelation(PurchaseReturnDetailActivity.this, branchId, new DownloadSpecPrice());
            }
        }
    }

    private void onItemDeleted(DetailBean item, int position) {
        // A deletion makes the document need saving; the audit flag is left as it is.
        if (!whether_to_save) {
            whether_to_save = true;
            whetherSave();
        }
    }

    /**
     * Opens the edit dialog for one row of an unapproved document, ignoring clicks within 500 ms
     * and positions past the end of the list. Rows of new documents first get their fresh flag
     * from ItemHelper. OK copies the dialog's values into the row, marks the document as needing a
     * save and disables Audit. Cancel only redraws the row.
     */
    private void onDetailItemClick(RecyclerView.Adapter adapter, View view, DetailBean item, int position) {
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        if (!"0".equals(getOrderAudit())) {
            showToast("单据不能修改");
            return;
        }
        if (detailBeanList.size() - 1 >= position) {
            DetailBean clickItem = detailBeanList.get(position);
            if (CreateFrom.NoAuditNew == getCreateFrom() || CreateFrom.OriginalNew == getCreateFrom()) {
                clickItem.setFreshFlag(ItemHelper.getFreshFlag(clickItem.getItemId()));
            }
            PurchaseReturnDialog dialog = new PurchaseReturnDialog(this, getOrderKind(), clickItem, "0", OriginalOrder, operGrant, supNo, branchId, "原单数量", true, "", "", !ErpVersionType.isYunFan(), !ErpVersionType.isYunFan());
            dialog.setCallBack(new PurchaseReturnDialog.CallBack() {
                @Override
                public void btnCancel() {
                    notifyItemChanged(position);
                }

                @Override
                public void btnOk(PurchaseReturnDialog.CallBackBean bean) {
                    DetailBean changeItem = detailBeanList.get(position);
                    changeItem.setItemName(bean.getItemName());
                    changeItem.setUnitNo(bean.getUnitNo());
                    changeItem.setUnitFactor(bean.getUnitFactor());
                    changeItem.setItemSubno(bean.getItemSubno());
                    changeItem.setActuralQty(bean.getNum());
                    changeItem.setActuralPrice(bean.getActualPrice());
                    changeItem.setSubAmt(bean.getSubAmt());
                    changeItem.setProductDate(bean.getDate());
                    changeItem.setMemo(bean.getMemo());
                    changeItem.setRetailPrice(bean.getSalePrice());
                    getItemListManager().changeItem(changeItem);
                    if (!whether_to_save) {
                        whether_to_save = true;
                    }
                    whetherSave();
                    if (whether_to_audit) {
                        whether_to_audit = false;
                    }
                    whetherAudit();
                }
            });
            dialog.show();
        }
    }

    /**
     * Always reports the back press as handled. If the document needs saving and has rows, a
     * prompt offers to save. "No" closes the screen without saving. "Yes" runs the same cleanup as
     * onSaveClick and saves with finishAfterSave as the listener, and stays open if no rows
     * survive the cleanup.
     */
    private boolean onBackClick() {
        if (whether_to_save && detailBeanList != null && detailBeanList.size() > 0) {
            PromptDialog promptDialog = new PromptDialog(this, "单据没有保存是否需要保存");
            promptDialog.setBtn("否", "是");
            promptDialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    setResult(100);
                    finish();
                }

                @Override
                public void btnOk() {
                    // Same cleanup as onSaveClick.
                    Iterator<DetailBean> iterator = detailBeanList.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        DetailBean item = iterator.next();
                        if (PriceNumberHelper.getQty2(item.getActuralQty()) <= 0) {
                            iterator.remove();
                            getOrderMementoCaretaker().delete(item);
                        } else {
                            if (ErpVersionType.isYunFanOrYuYun()) {
                                item.setFlowId(FilterBean.intToString(i + 1));
                            } else {
                                item.setFlowId(FilterBean.intToString(i));
                            }
                            item.setSheetNo(getMasterBean().getSheetNo());
                            i++;
                        }
                    }
                    notifyDataSetChanged();
                    if (detailBeanList != null && detailBeanList.size() < 1) {
                        showToast("单据没有明细，不能保存");
                        return;
                    }
                    save(() -> finishAfterSave());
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
     * 保存成功后延迟关闭页面
     */
    private void finishAfterSave() {
        // Waits 500 ms on RxJava's timer, then returns to the main thread to set the result and
        // close; errors go to RxJava's default error consumer.
        io.reactivex.Observable.just(1).delay(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(value -> {
            setResult(100);
            finish();
        }, io.reactivex.internal.functions.Functions.ERROR_CONSUMER, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

    private void onPopupTitleClick(View view, String title) {
        // Titles match the keys built in getPopupTitle. Settings opens BillsSettingActivity with
        // both preference keys, and print from the menu requires approval.
        if ("0".equals(getOrderAudit()) && "设置".equals(title)) {
            Intent intent = new Intent();
            intent.setClass(this, BillsSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ScanQuantityControl", Scan);
            bundle.putString("OriginalQuantityControl", Original);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
        if ("备注".equals(title)) {
            toChangeMemo();
        }
        if ("打印".equals(title)) {
            if ("1".equals(getOrderAudit())) {
                PrinterUtils.getInstance().PurchaseReturnPrint(getActivity(), getMasterBean(), getList(), operGrant);
            } else {
                showToast("单据审核后才能打印");
                KeyboardUtils.hideSoftInput(this);
            }
        }
        if ("附件".equals(title)) {
            toAttachment();
        }
    }

    /**
     * Any remark change cancels a pending audit, marks the document as needing a save, writes the
     * memo to the master and the view, and stores the memento.
     */
    private void applyRemark(String remark) {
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
     * A null branch clears the warehouse from the field, the header row and the master bean, but
     * the shop cart keeps the previous warehouse.
     */
    private void shopChanged(BranchInfo info) {
        if (info != null) {
            branchId = info.getBranchId();
            branch.setDetail(info.getBranchName());
            getMasterBean().setBranchId(info.getBranchId());
            getMasterBean().setBranchName(info.getBranchName());
            setShopCartParamBranch(branchId);
        } else {
            branchId = "";
            branch.setDetail("");
            getMasterBean().setBranchId("");
            getMasterBean().setBranchName("");
        }
        getOrderMementoCaretaker().store(createMemento());
    }

    /**
     * Enabled state and text colour follow whether_to_audit; the theme colour is used when enabled
     * and R.color.color_A3 when disabled.
     */
    private void whetherAudit() {
        if (getAuditButton() != null) {
            getAuditButton().setEnabled(whether_to_audit);
            if (whether_to_audit) {
                getAuditButton().setTextColor((int) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getAuditButton().setTextColor(getResources().getColor(R.color.color_A3));
            }
        }
    }

    private void whetherSave() {
        if (getSaveButton() != null) {
            getSaveButton().setEnabled(whether_to_save);
            if (whether_to_save) {
                getSaveButton().setTextColor((int) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getSaveButton().setTextColor(getResources().getColor(R.color.color_A3));
            }
        }
    }

    /**
     * Recomputes canPrint on each call, so it must run after anything that changes the rows, the
     * approval state or hasSaved.
     */
    private void whetherPrint() {
        if (getPrintButton() != null) {
            if (canPrint()) {
                getPrintButton().setEnabled(true);
                getPrintButton().setTextColor((int) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getPrintButton().setEnabled(false);
                getPrintButton().setTextColor(getResources().getColor(R.color.color_A3));
            }
        }
    }


    /**
     * Unlike the other buttons, share is driven by the caller's argument rather than a field.
     */
    private void whetherShare(boolean enabled) {
        if (getShareButton() != null) {
            getShareButton().setEnabled(enabled);
            setButtonEnabled(getShareButton(), enabled, (int) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color), getResources().getColor(R.color.color_A3));
        }
    }

    /**
     * 扫描或搜索到商品后，先确认供应商再取进价
     */
    private void beforeAddItem(List<DetailBean> list, SearchItemFrom from) {
        if (list != null && !list.isEmpty()) {
            DetailBean item = list.get(0);
            if (CommonUtils.isNullOrBlank(supNo)) {
                mPresenter.GetSup(item, branchId, supPriceBean -> applySupplier(item, supPriceBean));
                // Runs right away with the current supNo, before the asynchronous lookup has set
                // it.
                setShopCartParamSup(supNo);
                return;
            }
            if (!supNo.equals(FilterBean.nullOfString(item.getSupNo()).trim())) {
                mPresenter.checkSupplier(item.getItemId(), item.getItemSubno(), branchId, supNo, flag -> applyItemSupplier(item, flag));
                return;
            }
            itemBackPrice(item);
        }
    }

    private void itemBackPrice(DetailBean item) {

        // The presenter prices the item from the supplier, warehouse and source sheet number, then
        // calls back into itemBack through itemBackPriceCallback.
        mPresenter.itemBackPrice(this, item, branchId, supNo, getOriginalSheetNo(), () -> itemBackPriceCallback(item));
    }


    /**
     * 判断两条明细能否合并
     */
    private boolean isItemMerge(DetailBean changeItem, DetailBean addItem) {

        // Two rows merge only when item id, sub number, unit and the price read by getPrice2 all
        // match. A row without a production date accepts any added row. A row with a date needs
        // the added row to have a date with the same first ten characters.
        boolean sameItemId = changeItem.getItemId().equals(addItem.getItemId());
        boolean sameItemSubNo = changeItem.getItemSubno().equals(addItem.getItemSubno());
        boolean sameUnitNo = changeItem.getUnitNo().equals(addItem.getUnitNo());
        boolean samePrice = PriceNumberHelper.getPrice2(changeItem.getActuralPrice()) == PriceNumberHelper.getPrice2(addItem.getActuralPrice());
        // samePickUp is also met by a row copied from a source order (OldFlowId set) whose
        // quantity is still zero.
        boolean samePickUp = (!CommonUtils.isNullOrBlank(changeItem.getOldFlowId()) && PriceNumberHelper.getQty2(changeItem.getActuralQty()) == 0) || PriceNumberHelper.getPrice2(changeItem.getActuralPrice()) == PriceNumberHelper.getPrice2(addItem.getActuralPrice());
        if (sameItemId && sameItemSubNo && sameUnitNo && samePrice && samePickUp) {
            //生产日期
            if (CommonUtils.isNullOrBlank(changeItem.getProductDate())) {
                return true;
            } else if (CommonUtils.isNotBlank(addItem.getProductDate())) {
                String changeDate = CommonUtils.trimNullToEmpty(changeItem.getProductDate().substring(0, 10));
                String addDate = CommonUtils.trimNullToEmpty(addItem.getProductDate().substring(0, 10));
                return changeDate.equals(addDate);
            }
        }
        return false;
    }


    /**
     * Adds or merges one priced item. Its amount is recomputed first, then the first mergeable row
     * is looked for. Without IsRecheck, or for a weighed item, the change is applied directly;
     * otherwise PurchaseReturnDialog confirms it. For documents based on a source order,
     * quantities above OriginalQty are refused with a toast. An OriginalQty of 0 disables that
     * limit.
     */
    private void itemBack(DetailBean item) {
        ToStringBuilderHelper.updateSubAmt(item,item.getActuralPrice());
        index = -1;
        for (int i = 0; i < detailBeanList.size(); i++) {
            if (isItemMerge(detailBeanList.get(i), item)) {
                if (index == -1) {
                    index = i;
                }
                break;
            }
        }

        if (index == -1) {
            // For a new row, the limit compares the item's own OriginalQty with its quantity,
            // without unit conversion.
            if (!IsRecheck || item.isLandOrderWeight()) {
                if (OriginalOrder) {
                    double originaQty = PriceNumberHelper.getQty2(item.getOriginalQty());
                    if (originaQty > 0 && PriceNumberHelper.getQty2(item.getActuralQty()) > originaQty) {
                        showToast("不能超过原单数量");
                        return;
                    }
                }
                addItem(item);
            } else {
                PurchaseReturnDialog dialog = new PurchaseReturnDialog(this, getOrderKind(), item, "0", OriginalOrder, operGrant, supNo, branchId, "原单数量", true, "", "", !ErpVersionType.isYunFan(), !ErpVersionType.isYunFan());
                dialog.setCallBack(new PurchaseReturnDialog.CallBack() {
                    @Override
                    public void btnCancel() {

                    }

                    @Override
                    public void btnOk(PurchaseReturnDialog.CallBackBean bean) {

                        // getDetailBean writes the dialog's values into the scanned item object
                        // itself, which is then added as a new row.
                        DetailBean data=  getDetailBean(item, bean.getItemName(), bean.getItemSubno(), bean.getUnitNo(), bean.getUnitFactor(), bean.getNum(), bean.getActualPrice(), bean.getSubAmt(), bean.getDate());
                        data.setMemo(bean.getMemo());
                        addItem(data);
                    }
                });
                dialog.show();
            }
        } else {
            if (detailBeanList.size() - 1 >= index) {
                final DetailBean changeItem = detailBeanList.get(index);

                if (!IsRecheck || changeItem.isLandOrderWeight()) {
                    if (OriginalOrder) {
                        // The existing quantity plus the added one is converted by
                        // multiPackagingQty with the row's unit factor and compared with
                        // OriginalQty. For example, with OriginalQty 0 the check is skipped
                        // whatever the sum.
                        String s = PriceNumberHelper.sumQty(changeItem.getActuralQty(), item.getActuralQty());
                        String s1 = PriceNumberHelper.multiPackagingQty(s, changeItem.getUnitFactor());
                        double originaQty = PriceNumberHelper.getQty2(changeItem.getOriginalQty());
                        if (originaQty > 0 && PriceNumberHelper.getQty2(s1) > originaQty) {
                            showToast("不能超过原单数量");
                            return;
                        }
                    }
                    // Direct merge: the amount is rebuilt as quantity times price through
                    // PriceNumberHelper.amt, not summed, and the row is updated in the memento
                    // caretaker.
                    changeItem.setActuralQty(PriceNumberHelper.sumQty(item.getActuralQty(), changeItem.getActuralQty()));
                    changeItem.setSubAmt(PriceNumberHelper.amt(changeItem.getActuralQty(), changeItem.getActuralPrice()));
                    notifyDataSetChanged();
                    getOrderMementoCaretaker().update(changeItem);
                    if (!whether_to_save) {
                        whether_to_save = true;
                        whetherSave();
                    }
                } else {
                    if (OriginalOrder) {
                        // The matched row's OriginalQty is copied onto the item so the dialog gets
                        // the limit. The dialog also receives the row's current quantity.
                        item.setOriginalQty(changeItem.getOriginalQty());
                        String s = PriceNumberHelper.sumQty(changeItem.getActuralQty(), item.getActuralQty());
                        String s1 = PriceNumberHelper.multiPackagingQty(s, changeItem.getUnitFactor());
                        double originaQty = PriceNumberHelper.getQty2(changeItem.getOriginalQty());
                        if (originaQty > 0 && PriceNumberHelper.getQty2(s1) > originaQty) {
                            showToast("不能超过原单数量");
                            return;
                        }
                    }
                    //相应位置记录可以直接进行修改操作
                    PurchaseReturnDialog dialog = new PurchaseReturnDialog(this, getOrderKind(), item, changeItem.getActuralQty(), OriginalOrder, operGrant, supNo, branchId, "原单数量", true, "", "", !ErpVersionType.isYunFan(), !ErpVersionType.isYunFan());
                    dialog.setCallBack(new PurchaseReturnDialog.CallBack() {
                        @Override
                        public void btnCancel() {
                            // index is a field, so cancelling redraws whichever row the most
                            // recent itemBack matched.
                            notifyItemChanged(index);
                        }

                        @Override
                        public void btnOk(PurchaseReturnDialog.CallBackBean bean) {

                            // With unit and price unchanged, the dialog's quantity and amount are
                            // added to the matched row.
                            if (changeItem.getUnitNo().equals(bean.getUnitNo()) && PriceNumberHelper.getPrice2(changeItem.getActuralPrice()) == PriceNumberHelper.getPrice2(bean.getActualPrice())) {
                                detailBeanList.get(index).setUnitNo(bean.getUnitNo());
                                detailBeanList.get(index).setItemSubno(bean.getItemSubno());
                                detailBeanList.get(index).setActuralQty(PriceNumberHelper.sumQty(changeItem.getActuralQty(), bean.getNum()));
                                detailBeanList.get(index).setActuralPrice(bean.getActualPrice());
                                detailBeanList.get(index).setProductDate(bean.getDate());
                                detailBeanList.get(index).setSubAmt(PriceNumberHelper.sumAmt(detailBeanList.get(index).getSubAmt(), bean.getSubAmt()));
                                detailBeanList.get(index).setMemo(bean.getMemo());
                                getItemListManager().changeItem(detailBeanList.get(index));
                            } else {
                                index = -1;
                                // A different unit or price triggers a new search by item id, sub
                                // number, unit and price; if several rows match, the last one is
                                // used.
                                for (int i = 0; i < detailBeanList.size(); i++) {
                                    if (detailBeanList.get(i).getItemId().equals(item.getItemId()) && detailBeanList.get(i).getItemSubno().equals(bean.getItemSubno()) &&
                                            detailBeanList.get(i).getUnitNo().equals(bean.getUnitNo()) && PriceNumberHelper.getPrice2(detailBeanList.get(i).getActuralPrice()) == PriceNumberHelper.getPrice2(bean.getActualPrice())) {
                                        index = i;
                                    }
                                }
                                if (index == -1) {
                                    //已添加－子单位切换时记录实际单位以数量unitFactor重新计算金额
                                    DetailBean   data=  getDetailBean(item, bean.getItemName(), bean.getItemSubno(), bean.getUnitNo(), bean.getUnitFactor(), bean.getNum(), bean.getActualPrice(), PriceNumberHelper.amt(bean.getNum(), bean.getActualPrice()), bean.getDate());
                                    data.setMemo(bean.getMemo());
                                    addItem(data);
                                } else {
                                    detailBeanList.get(index).setUnitNo(bean.getUnitNo());
                                    detailBeanList.get(index).setItemSubno(bean.getItemSubno());
                                    detailBeanList.get(index).setActuralQty(PriceNumberHelper.sumQty(detailBeanList.get(index).getActuralQty(), bean.getNum()));
                                    detailBeanList.get(index).setActuralPrice(bean.getActualPrice());
                                    detailBeanList.get(index).setProductDate(bean.getDate());
                                    detailBeanList.get(index).setSubAmt(PriceNumberHelper.sumAmt(detailBeanList.get(index).getSubAmt(), bean.getSubAmt()));
                                    detailBeanList.get(index).setMemo(bean.getMemo());
                                    getItemListManager().changeItem(detailBeanList.get(index));
                                }
                            }
                            if (!whether_to_save) {
                                whether_to_save = true;
                            }
                            whetherSave();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    /**
     * Mutates and returns the same object it was given, also stamping the master's current sheet
     * number.
     */
    private DetailBean getDetailBean(DetailBean detailBean, String itemName, String itemSubNo, String unitNo, double unitFactor, String num, String actualPrice, String subAmt, String productDate) {
        detailBean.setItemName(itemName);
        detailBean.setItemSubno(itemSubNo);
        detailBean.setUnitNo(unitNo);
        detailBean.setUnitFactor(unitFactor);
        detailBean.setActuralQty(num);
        detailBean.setActuralPrice(actualPrice);
        detailBean.setSubAmt(subAmt);
        detailBean.setProductDate(productDate);
        detailBean.setSheetNo(getMasterBean().getSheetNo());
        return detailBean;
    }

    /**
     * Goes through the item list manager, which fills detailBeanList. The memento is stored when
     * the list holds exactly one row after the add, which covers the first row of a new document.
     * Any add makes Save available and cancels a pending audit.
     */
    private void addItem(DetailBean item) {
        getItemListManager().addItem(item);
        if (detailBeanList.size() == 1) {
            getOrderMementoCaretaker().store(createMemento());
        }
        if (!whether_to_save) {
            whether_to_save = true;
        }
        whetherSave();
        if (whether_to_audit) {
            whether_to_audit = false;
            whetherAudit();
        }
    }

    @Override
    public OrderMemento createMemento() {
        super.createMemento();
        if (orderMemento==null){
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean",getMasterBean());
        orderMemento.put("createFrom",getCreateFrom());
        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento memento) {
        // Keeps the restored memento, because onCreateView's DRAFT branch reads "createFrom" from
        // it and restoreDraftDetails reads "list".
        super.restoreMemento(memento);
        orderMemento=memento;
    }

    /**
     * Runs the base save() first, then sends the master with the current remark and total plus the
     * current rows. The presenter is told whether the document is an unapproved one being
     * re-saved. On success saveOrderBack runs and row error marks are cleared. On failure
     * CheckErrorMsgHelper marks the offending row and the list scrolls to it.
     */
    public void save(SaveListener saveListener) {
        save();
        this.saveListener = saveListener;

        MasterReq req = new MasterReq();
        getMasterBean().setMemo(remark);
        getMasterBean().setTotalAmt(getTotalAmt());
        req.setMaster(getMasterBean());
        req.setDetail(detailBeanList);

        mPresenter.saveOrder(req, CreateFrom.NoAuditNew == getCreateFrom(), new AbstractOnNextListener<SaveRespBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CheckErrorMsgHelper.get().checkError(getActivity(), detailBeanList, e, position -> scrollToErrorRow(position));
            }

            @Override
            public void onNext(SaveRespBean data) {
                saveOrderBack(data);
                CheckErrorMsgHelper.get().clearError(detailBeanList);
                getAdapter().notifyDataSetChanged();
            }

            private void scrollToErrorRow(int checkedPosition) {
                scrollToPosition(checkedPosition);
                setSelected(checkedPosition);
                getAdapter().notifyItemChanged(checkedPosition);
            }
        });
    }

    /**
     * Prefers the text of the source-order header row and falls back to the master's VoucherNo, or
     * "" when there is no master.
     */
    private String getOriginalSheetNo() {
        if (order != null) {
            return order.getDetail();
        }
        return getMasterBean() != null ? getMasterBean().getVoucherNo() : "";
    }

    @Override
    public void audit() {
        super.audit();
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        auditOrderReq.setSheetNo(getMasterBean().getSheetNo());
        mPresenter.auditOrder(auditOrderReq, new AbstractOnNextListener<HttpResult>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CheckErrorMsgHelper.get().checkError(getActivity(), detailBeanList, e, position -> scrollToErrorRow(position));
            }

            @Override
            public void onNext(HttpResult data) {
                saveAuditOrder(data);
                CheckErrorMsgHelper.get().clearError(detailBeanList);
                getAdapter().notifyDataSetChanged();
            }

            private void scrollToErrorRow(int checkedPosition) {
                scrollToPosition(checkedPosition);
                setSelected(checkedPosition);
                getAdapter().notifyItemChanged(checkedPosition);
            }
        });
    }

    @Override
    public void toAttachment() {
        AttachmentActivity.startAttachment(this, getMasterBean());
    }

    @Override
    public void toChangeMemo() {
        // The remark editor starts from the current remark and reports its result to applyRemark.
        startActivityForRemark(remark, this::applyRemark);
    }

    /**
     * 取到进价后继续加入商品
     */
    private void itemBackPriceCallback(DetailBean item) {
        itemBack(item);
    }

    /**
     * 根据查到的供应商设置单据供应商，再获取商品进价
     */
    private void applySupplier(DetailBean item, SupPriceBean supPriceBean) {
        // The looked-up supplier becomes the document's supplier in the master and header. supNo
        // is set before pricing so itemBackPrice uses it.
        supInfo = new SupInfo();
        supInfo.setSupId(supPriceBean.getSupId());
        supInfo.setSupName(supPriceBean.getSupName());
        supInfo.setOrderMan(supPriceBean.getOrderMan());

        getMasterBean().setSupNo(supInfo.getSupId());
        getMasterBean().setSupName(supInfo.getSupName());
        getMasterBean().setOrderMan(CommonUtils.isNotBlank(supInfo.getOrderMan()) ? supInfo.getOrderMan().trim() : "");
        sup.setDetail(supInfo.getSupName());

        supNo = supInfo.getSupId().trim();
        itemBackPrice(item);
    }

    /**
     * 校验商品是否属于当前供应商
     */
    private void applyItemSupplier(DetailBean item, Boolean flag) {
        // flag is false when the item does not belong to the current supplier. If supControl is on
        // and SysSettingHelper.getPopiCheckItem() is true, that item is refused. In every other
        // case it is stamped with the document's supplier and priced.
        if (!flag && ProductFactory.instance(this).createProcurementModel().supControl()) {
            if (SysSettingHelper.getPopiCheckItem()) {
                showToast("商品不属于选择的供应商!");
                return;
            }
            item.setSupNo(supNo);
        } else {
            item.setSupNo(supNo);
        }
        itemBackPrice(item);
    }

    /**
     * 选择原单后载入明细
     */
    private void applyOriginalDetails(List<DetailBean> data, Boolean b) {
        // On success the master takes its department from the rows and the list is replaced and
        // shown. On failure the source order is cleared from the header and the header unlocks so
        // another choice can be made.
        if (b) {
            setMasterDeptNo(data);
            detailBeanList.clear();
            detailBeanList.addAll(data);
            setList(detailBeanList);
            whetherPrint();
            initShopCartParams();

        } else {
            order.setDetail("");
            whether_operation = true;
            whether_to_save = true;
        }
    }
}
