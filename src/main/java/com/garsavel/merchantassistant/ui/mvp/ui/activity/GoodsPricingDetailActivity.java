/*
 * Edits one price adjustment sheet. onCreateView picks an editable header (type picker, branch
 * picker, goods search and cart) unless an audited master is passed, in which case it builds a
 * read-only header; it then asks the presenter for the type, the branches and, for a saved sheet,
 * the lines. Presenter replies come back through setGoodsType, setBranchList or downLoadItemSup,
 * and getOrderDetai. The lines live in detailBeanList, which the add dialog, search and cart
 * results update. whetherToSave and whetherToAudit gate the buttons: a successful save() turns
 * audit on, and any new line turns it off again until the next save.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GoodPricingReq;
import com.garsavel.merchantassistant.net.request.GoodsPriceType;
import com.garsavel.merchantassistant.net.request.MasterPricingReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.dialog.GoodsPricingAddDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingState;
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.BranchListView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.TypeView;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.FilterBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.CommonUtils;
import io.reactivex.exceptions.UserSession;
import kotlin.Unit;

/**
 * 调价单: a price type (调价类型), the branches it applies to (适用机构) and the new prices of the
 * lines. Opened new (wholeSaleOrderType 0), from a saved sheet (1, with masterBean), from a draft
 * (hasDraft) or from quick pricing (reference, with branchList and DetailBean). intent_bool marks
 * fresh pricing.
 */
public class GoodsPricingDetailActivity extends Hilt_GoodsPricingDetailActivity<DetailBean, GoodsPricingDetailPresenter> implements GoodsPricingDetailContract.View {

    /**
     * Backing list of the adapter, bound once by setList in onInitView; it is final and only
     * cleared and refilled in place, so the adapter always sees the same list.
     */
    private final List<DetailBean> detailBeanList = new ArrayList<>();
    private TypeView typeView;
    private BranchListView branchListView;
    private GoodsViewWithCart goods;
    /**
     * Set only through setGoodsType. It stays null until the presenter or the type picker supplies
     * one, and save() and the branch picker refuse to go on while it is null.
     */
    private GoodsPriceType priceType;
    /**
     * Replaced by setBranchList with a fresh copy and never null; it is sent with the save request
     * and handed to the branch picker and the cart.
     */
    private List<BranchBean> branchBeans = new ArrayList<>();
    /**
     * Null for a new sheet until save() or onRemarkBack calls newMasterBean; audit() needs it for
     * the sheet number.
     */
    private MasterBean masterBean;
    private boolean isFreshPricing;
    /**
     * Starts true, so a new sheet can be saved and not audited; saveOrderBack flips the pair, and
     * addPricedItems flips it back.
     */
    private boolean whetherToSave = true;
    private boolean whetherToAudit = false;
    /**
     * Kept apart from masterBean so a remark entered before any master exists survives; save()
     * copies it into the master.
     */
    private String remark = "";

    /** Types other than 商品档案 ("0") and 档案和所有机构 ("-1") apply to branches the user picks. */
    public static boolean branchListModify(String priceType) {
        // Example: "0" and "-1" give false, "2" gives true, and null gives false, so an unset type
        // never opens the branch picker.
        return priceType != null && !GoodsPriceType.GoodsFile.equals(priceType) && !GoodsPriceType.ArchivesAndAllMechanism.equals(priceType);
    }

    @Override
    public OrderKind getOrderKind() {
        // Follows intent_bool as read in onCreateView, so a call before onCreateView sees the
        // default false.
        return isFreshPricing ? OrderKind.SHENGXIAN_TIAO_JIA : OrderKind.ZONG_HE_TIAO_JIA;
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        ArrayMap<String, Integer> arrayMap = new ArrayMap<>();
        arrayMap.put("备注", R.mipmap.ic_remark);
        return arrayMap;
    }

    @Override
    public String getTransNo() {
        // Same prefix as the literal newMasterBean puts on new sheet numbers; it is also passed as
        // the sheet type to the branch picker and the cart.
        return "PA";
    }

    @Override
    public String title() {
        return isFreshPricing ? "生鲜调价" : "商品调价";
    }

    private GoodsPricingState getPricingState() {
        // The presenter keeps one pricing state per kind, chosen by the fresh flag.
        return mPresenter.getGoodsPricingState(isFreshPricing);
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        // Read first because getOrderKind, title and the presenter calls below all depend on it.
        isFreshPricing = getIntent().getBooleanExtra("intent_bool", false);
        setOrderEditView(new OrderEditView<>(this));
        LinerLayoutViewProvider headerViewProvider = new LinerLayoutViewProvider(this);
        setCreateType(createType);
        // Editable when created manually, when no master is passed, or when getOrderAudit is not
        // "1"; otherwise the sheet is shown as audited and cannot be changed.
        if (createType == CreateType.MANUAL || masterBean == null || !"1".equals(getOrderAudit())) {
            if (masterBean == null) {
                setCreateFromManual();
            } else {
                // An existing unaudited sheet opens with nothing to save and audit already
                // offered.
                setCreateFromNoAudit();
                this.masterBean = masterBean;
                whetherToSave = false;
                whetherToAudit = true;
            }
            typeView = new TypeView.Builder(this, "调价类型").clickable(true).arrows(true).build();
            branchListView = new BranchListView.Builder(this, "适用机构").clickable(true).arrows(true).build();
            goods = GoodsViewWithCart.newBuilder(this).cartBtnVisible(true).build();
            headerViewProvider.addView(typeView);
            headerViewProvider.addView(branchListView);
            headerViewProvider.addView(goods);
            setSaveView(getSaveButton());
            setAuditView(getAuditButton());
        } else {
            // Read-only branch: saving is off, editing is disabled, and the branch list is shown
            // without click or arrow; typeView and goods stay null.
            this.masterBean = masterBean;
            whetherToSave = false;
            setEditable(false);
            MyViewProvider myViewProvider = new MyViewProvider(this);
            myViewProvider.getTvTextName1().setText("单号");
            myViewProvider.getTvTextName2().setText("调价类型");
            myViewProvider.getTextValue1().setText(masterBean.getSheetNo());
            myViewProvider.getTextValue2().setText(mPresenter.getBranchDisplay(masterBean));
            myViewProvider.getImageView().setImageResource(R.mipmap.yishenhe);
            headerViewProvider.addView(myViewProvider);
            branchListView = new BranchListView.Builder(this, "适用机构").clickable(false).arrows(false).build();
            headerViewProvider.addView(branchListView);
        }
        setHeaderViewProvider(headerViewProvider);
        // Both branches go through the presenter, whose answers arrive later through
        // getOrderDetai, setGoodsType and setBranchList.
        if (masterBean != null) {
            remark = masterBean.getMemo();
            OrderDetaiReq request = new OrderDetaiReq();
            request.SheetNo = masterBean.getSheetNo();
            mPresenter.getOrderDetai(request);
            mPresenter.setPriceTypeAndBranchListAfterOrderSave(request, masterBean, isFreshPricing);
        } else {
            mPresenter.setPriceTypeAndBranchListOnOrderCreate(isFreshPricing);
        }
    }

    @Override
    public void onInitView() {
        // The shared list is bound before anything below can fill it.
        setList(detailBeanList);
        setOnItemClickListener((adapter, view, bean, position) -> onItemChildClick(this, adapter, view, bean, position));
        setOnBackClickListener(() -> handleBack(this));
        setOnPopupTitleClickListener((view, title) -> onPopupTitleClick(this, view, title));
        setSearchItemCall((list, from) -> onSearchItemsResult(this, list, from));
        setTotalMoneyVisibility(View.GONE);
        // These views exist only on the editable path, hence the null checks.
        if (typeView != null) {
            typeView.setOnItemClickListener(v -> onFirstViewClick(this, v));
        }
        if (branchListView != null) {
            branchListView.setOnItemClickListener(v -> onSecondViewClick(this, v));
        }
        if (goods != null) {
            goods.setOnSearchClickListener(v -> onThirdViewClick(this, v));
            goods.setOnShoppingCartClickListener(v -> onFourthViewClick(this, v));
        }
        if (getSaveButton() != null) {
            getSaveButton().setOnClickListener(v -> onFifthViewClick(this, v));
        }
        if (getAuditButton() != null) {
            getAuditButton().setOnClickListener(v -> onSixthViewClick(this, v));
        }
        // Quick pricing passes branches and lines in the intent. The lines go through
        // addPricedItems, so the sheet starts out needing a save.
        if (getIntent().getBooleanExtra("reference", false)) {
            List<BranchBean> branches = (List<BranchBean>) getIntent().getSerializableExtra("branchList");
            List<DetailBean> beans = (List<DetailBean>) getIntent().getSerializableExtra("DetailBean");
            if (branches != null) {
                setBranchList(branches);
            }
            if (beans != null) {
                addPricedItems(beans);
            }
        }
        // Posting to the decor view runs the first button refresh after the current frame, when
        // the presenter grants and the buttons can be read.
        getWindow().getDecorView().post(() -> runFirstAction(this));
    }

    private void refreshButtons() {
        if (getSaveButton() != null) {
            // Enabled only when there is something to save and the presenter grants save rights
            // for this kind of pricing.
            getSaveButton().setEnabled(whetherToSave && mPresenter.haveSaveGrant(isFreshPricing));
        }
        if (getAuditButton() != null) {
            getAuditButton().setEnabled(whetherToAudit && getPresentersAuditGrant());
        }
    }

    private boolean getPresentersAuditGrant() {
        return mPresenter.haveAuditGrant(isFreshPricing);
    }

    /** Lines from the add dialog replace a line of the same item and sub number, or are added. */
    private void addPricedItems(List<DetailBean> beans) {
        // Matches on item id and sub number. Example: with [A/1, B/1] and incoming [B/1', C/1],
        // B/1' replaces index 1 and C/1 goes to the top, giving [C/1, A/1, B/1'].
        for (DetailBean bean : beans) {
            int at = -1;
            for (int i = 0; i < detailBeanList.size(); i++) {
                DetailBean old = detailBeanList.get(i);
                if (old.getItemId().equals(bean.getItemId()) && old.getItemSubno().equals(bean.getItemSubno())) {
                    at = i;
                    break;
                }
            }
            if (at == -1) {
                detailBeanList.add(0, bean);
            } else {
                detailBeanList.set(at, bean);
            }
        }
        // Any change means the sheet must be saved again before it can be audited.
        whetherToSave = true;
        whetherToAudit = false;
        notifyDataSetChanged();
        refreshButtons();
    }

    private void showAddDialog(List<DetailBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // The dialog works with this kind's pricing state; its OK button feeds the changed lines
        // to addPricedItems.
        new GoodsPricingAddDialog(this, beans, getPricingState(), isFreshPricing).setCallBack(new GoodsPricingAddDialog.CallBack() {
            @Override
            public void btnOk(List<DetailBean> changedItems) {
                addPricedItems(changedItems);
            }

            @Override
            public void morePrice(GoodsPricingAddDialog dialog) {
                // The price option screen's result goes to onAddDialogResult, which refreshes this
                // same dialog.
                startActivityForResult(new Intent(GoodsPricingDetailActivity.this, PricingOptionsSettingActivity.class),
                        result -> onAddDialogResult(GoodsPricingDetailActivity.this, dialog, result));
            }
        }).show();
    }

    private void newMasterBean() {
        masterBean = new MasterBean();
        // The sheet number is "PA" followed by the current time as formatted by
        // FilterBean.longToString.
        masterBean.setSheetNo("PA" + FilterBean.longToString(System.currentTimeMillis()));
        masterBean.setOperId(UserSession.getOperId());
        masterBean.setOperDate(DateUtil.date2Str(new Date()));
    }

    @Override
    public void save() {
        super.save();
        // Checked in order: a type, then branches when the type takes them, then at least one
        // line; the first failure shows a toast and stops.
        if (priceType == null) {
            showToastWithVibrator("请选择调价类型");
            return;
        }
        if (branchListModify(priceType.getPriceType()) && branchBeans.isEmpty()) {
            showToastWithVibrator("请选择适用机构");
            return;
        }
        if (detailBeanList.isEmpty()) {
            showToastWithVibrator("单据没有明细，不能保存");
            return;
        }
        // Only the first save creates the master; later saves reuse it and its sheet number.
        if (masterBean == null) {
            newMasterBean();
        }
        // Flow ids are renumbered from 0 in list order on every save, so three lines get
        // FilterBean.intToString of 0, 1 and 2, and each line takes the master's sheet number.
        int num = 0;
        for (DetailBean next : detailBeanList) {
            next.setFlowId(FilterBean.intToString(num++));
            next.setSheetNo(masterBean.getSheetNo());
        }
        masterBean.setMemo(remark);
        masterBean.setOperId(UserSession.getOperId());
        // The master's branch fields carry the price type code and name; the chosen branches
        // travel separately in the request.
        masterBean.setBranch(priceType.getPriceType());
        masterBean.setBranchDisplay(priceType.getPriceTypeName());
        MasterPricingReq request = new MasterPricingReq();
        request.setMaster(masterBean);
        request.setDetail(detailBeanList);
        request.setBranch(branchBeans);
        mPresenter.saveOrder(request, new AbstractOnNextListener<SaveRespBean>() {
            @Override
            public void onNext(SaveRespBean saveRespBean) {
                saveOrderBack(saveRespBean);
            }
        });
    }

    @Override
    public void audit() {
        super.audit();
        // Needs a master, from a save or a loaded sheet, and at least one line.
        if (masterBean == null || detailBeanList.isEmpty()) {
            showToastWithVibrator("单据没有明细，不能审核");
            return;
        }
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(UserSession.getOperId());
        auditOrderReq.setSheetNo(masterBean.getSheetNo());
        mPresenter.auditOrder(auditOrderReq, new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                saveAuditOrder(result);
            }
        });
    }

    // ---- GoodsPricingDetailContract.View ----

    @Override
    public void setBranchList(List<BranchBean> mList) {
        // Copies the list, so later changes to the caller's list do not reach it; null becomes an
        // empty list.
        branchBeans = mList == null ? new ArrayList<>() : new ArrayList<>(mList);
        if (branchListView != null) {
            branchListView.setBranchInfo(branchBeans);
        }
    }

    @Override
    public void saveAuditOrder(HttpResult result) {
        showToast("审核成功");
        // After audit nothing more can be done here; result 100 is set before the screen closes.
        whetherToAudit = false;
        whetherToSave = false;
        refreshButtons();
        setResult(100);
        finish();
    }

    @Override
    public void setGoodsType(GoodsPriceType priceType, boolean b) {
        // b decides whether the type can be changed again. The branch list is editable only if the
        // type takes branches and the sheet was created manually.
        this.priceType = priceType;
        if (typeView != null) {
            typeView.setNowSelectTypeBean(priceType);
            typeView.setDetail(priceType.getPriceTypeName());
            typeView.setClickable(b);
            typeView.setArrows(b);
        }
        if (branchListView != null) {
            boolean modify = branchListModify(priceType.getPriceType()) && getCreateType() == CreateType.MANUAL;
            branchListView.setClickable(modify);
            branchListView.setArrows(modify);
        }
    }

    @Override
    public void saveOrderBack(SaveRespBean result) {
        showToast(getString(R.string.save_success));
        // The local sheet number is kept unless the server returns a non-blank one, so a later
        // audit uses the server's number.
        if (!CommonUtils.isNullOrBlank(result.getSheetNo())) {
            masterBean.setSheetNo(result.getSheetNo());
        }
        whetherToSave = false;
        whetherToAudit = true;
        refreshButtons();
        // The screen stays open so the user can audit straight away.
        setResult(100);
    }

    @Override
    public void getOrderDetai(List<DetailBean> details) {
        // Replaces all lines; a null reply leaves the list empty.
        detailBeanList.clear();
        if (details != null) {
            detailBeanList.addAll(details);
        }
        notifyDataSetChanged();
        refreshButtons();
    }

    @Override
    public void downLoadItemSup(List<BranchBean> branchBeans) {
        setBranchList(branchBeans);
    }

    // ---- handlers reached through the shared callback classes ----

    /** Price type picked (GoodsPricingTypeActivity answers 401). */
    public static void handleActivityResult(GoodsPricingDetailActivity activity, int requestCode, int resultCode, Intent data) {
        // requestCode is ignored; only the result code and the data decide.
        if (resultCode != 401 || data == null) {
            return;
        }
        GoodsPriceType type = (GoodsPriceType) data.getSerializableExtra(GoodsPricingTypeActivity.SELECT_TYPE);
        if (type != null) {
            activity.setGoodsType(type, true);
            // A new type clears the branches, since branches chosen for the old type need not fit
            // the new one.
            activity.setBranchList(null);
        }
    }

    /** Branches picked (both branch pickers answer 333). */
    public static void handleSecondActivityResult(GoodsPricingDetailActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != MultipleBranchActivity.RESULT_CODE || data == null) {
            return;
        }
        MultipleBranchActivity.MultipleBranchDataBean bean =
                (MultipleBranchActivity.MultipleBranchDataBean) data.getSerializableExtra(MultipleBranchActivity.OUT_MULTIPLE_BRANCH_DATA);
        if (bean != null) {
            // The picker returns BranchInfo entries, which the presenter converts to BranchBean.
            activity.setBranchList(activity.mPresenter.convertBranchInfoToBranchBean(bean.getBranchList()));
        }
    }

    /** Price type picker. */
    public static void onFirstViewClick(GoodsPricingDetailActivity activity, View view) {
        Intent intent = new Intent(activity, GoodsPricingTypeActivity.class);
        // The fresh flag and the current type, which may be null, go to the type picker.
        intent.putExtra(GoodsPricingTypeActivity.FRESH, activity.isFreshPricing);
        intent.putExtra(GoodsPricingTypeActivity.NOW_SELECT_TYPE_BEAN, activity.priceType);
        activity.startActivityForResult(intent, 1, new GoodsPricingResultCallback(activity, 0));
    }

    /** Branch picker: 特殊门店 ("2") picks from its own list, the other types from all branches. */
    public static void onSecondViewClick(GoodsPricingDetailActivity activity, View view) {
        // The branch picker needs a type first and does nothing for types that take no branch
        // choice.
        if (activity.priceType == null) {
            activity.showToastWithVibrator("请选择调价类型");
            return;
        }
        if (!branchListModify(activity.priceType.getPriceType())) {
            return;
        }
        // The current branches are converted back to BranchInfo and passed as the picker's
        // starting data.
        MultipleBranchActivity.MultipleBranchDataBean old = new MultipleBranchActivity.MultipleBranchDataBean(
                activity.mPresenter.convertBranchBeanToBranchInfo(activity.branchBeans), false);
        if (GoodsPriceType.SpecialStore.equals(activity.priceType.getPriceType())) {
            // The special store picker also gets the branch group code held by the branch list
            // view.
            SpecialBranchActivity.startActivityForResult(activity, old, activity.branchListView.getBranchGroupCode(), new GoodsPricingResultCallback(activity, 1));
        } else {
            MultipleBranchActivity.startActivityForResult(activity, activity.getTransNo(), old, new GoodsPricingResultCallback(activity, 1));
        }
    }

    public static void onThirdViewClick(GoodsPricingDetailActivity activity, View view) {
        activity.startActivityForSearchGoods();
    }

    public static void onFourthViewClick(GoodsPricingDetailActivity activity, View view) {
        String type = activity.priceType == null ? null : activity.priceType.getPriceType();
        // The cart gets the branches, the type code (null if unset) and a copy of the lines, so
        // the cart never holds detailBeanList itself.
        activity.startActivityForGoodsPricingShoppingCart(GoodsPricingShopCartActivity.Param.newBuilder()
                .branchInfoList(activity.branchBeans)
                .priceType(type)
                .sheetType(activity.getTransNo())
                .shopCartBeans(new ArrayList<>(activity.detailBeanList))
                .freshPricing(activity.isFreshPricing)
                .build());
    }

    public static void onFifthViewClick(GoodsPricingDetailActivity activity, View view) {
        // The flag is checked again because the button's enabled state is refreshed only at
        // certain points.
        if (activity.whetherToSave) {
            activity.save();
        }
    }

    public static void onSixthViewClick(GoodsPricingDetailActivity activity, View view) {
        if (activity.whetherToAudit) {
            activity.audit();
        }
    }

    public static void onSeventhViewClick(GoodsPricingDetailActivity activity, View view) {
        // The remark screen starts from the current remark; its answer goes to onDateSelected,
        // which stores it as the remark.
        activity.startActivityForRemark(activity.remark, (String remark) -> onDateSelected(activity, remark));
    }

    public static void onEighthViewClick(GoodsPricingDetailActivity activity, View view) {
        activity.finish();
    }

    public static void onNinthViewClick(GoodsPricingDetailActivity activity, View view) {
        activity.notifyDataSetChanged();
    }

    /** First pass after the views exist: the button states. */
    public static void runFirstAction(GoodsPricingDetailActivity activity) {
        // Posted from onInitView.
        activity.refreshButtons();
    }

    public static void runSecondAction(GoodsPricingDetailActivity activity) {
        activity.notifyDataSetChanged();
        activity.refreshButtons();
    }

    public static void onActivityResultReceived(GoodsPricingDetailActivity activity, ActivityResult result) {
        // Only result 500 redraws; other results change nothing.
        if (result.getResultCode() == 500) {
            activity.notifyDataSetChanged();
        }
    }

    public static void onAddDialogResult(GoodsPricingDetailActivity activity, GoodsPricingAddDialog dialog, ActivityResult result) {
        // The price option screen reports a change with result code 500.
        if (result.getResultCode() == 500) {
            // Refreshes the open add dialog instead of this screen's list.
            dialog.notifyAdp();
        }
    }

    public static void onItemsAccepted(GoodsPricingDetailActivity activity, List list) {
        activity.showAddDialog((List<DetailBean>) list);
    }

    public static void onItemsLoaded(GoodsPricingDetailActivity activity, List list) {
        activity.getOrderDetai((List<DetailBean>) list);
    }

    /** A tapped line is priced again in the add dialog. */
    public static void onItemChildClick(GoodsPricingDetailActivity activity, RecyclerView.Adapter adapter, View view, DetailBean bean, int position) {
        // Only while something is pending, so a tap on an audited or closed sheet does nothing;
        // the tapped line is priced alone in the add dialog.
        if (activity.whetherToSave || activity.whetherToAudit) {
            List<DetailBean> one = new ArrayList<>();
            one.add(bean);
            activity.showAddDialog(one);
        }
    }

    /** Leaving with unsaved lines asks first; true keeps the screen. */
    public static boolean handleBack(GoodsPricingDetailActivity activity) {
        // Returns true after showing the prompt, and the screen closes only on OK; with no lines
        // or nothing to save it returns false and back proceeds.
        if (activity.whetherToSave && !activity.detailBeanList.isEmpty()) {
            new PromptDialog(activity, "单据未保存，确定退出？").setCallBack(new PromptDialog.OkCallBack() {
                @Override
                public void btnOk() {
                    activity.finish();
                }
            }).show();
            return true;
        }
        return false;
    }

    public static void onPopupTitleClick(GoodsPricingDetailActivity activity, View view, String title) {
        // Only the 备注 entry from getPopupTitle reacts.
        if ("备注".equals(title)) {
            onSeventhViewClick(activity, view);
        }
    }

    /** Date dialog result (DateDialog.CallBack.back): the sheet runs from start to end. */
    public static void onRemarkBack(GoodsPricingDetailActivity activity, String startTime, String endTime) {
        // The dates need a master, so one is created with a new sheet number if none exists;
        // save() then reuses it.
        if (activity.masterBean == null) {
            activity.newMasterBean();
        }
        activity.masterBean.setExecuteDate(startTime);
        activity.masterBean.setValidDate(endTime);
    }

    /** Remark result (OnRemarkListener.result). */
    public static void onDateSelected(GoodsPricingDetailActivity activity, String remark) {
        activity.remark = remark;
        // Also copied into an existing master; save() copies the remark again anyway.
        if (activity.masterBean != null) {
            activity.masterBean.setMemo(remark);
        }
    }

    public static void onSearchItemsResult(GoodsPricingDetailActivity activity, List list, SearchItemFrom from) {
        // The cart returns the full list, so the lines are cleared and replaced; results from any
        // other source pass through the add dialog first.
        if (from == SearchItemFrom.ShoppingCart) {
            activity.detailBeanList.clear();
            activity.addPricedItems((List<DetailBean>) list);
        } else {
            activity.showAddDialog((List<DetailBean>) list);
        }
    }

    /** Prices fetched for a request: the lines of the same item get them, then the dialog shows. */
    public static Unit invokePriceResult(GoodsPricingDetailActivity activity, GoodPricingReq req, List same, DetailBean bean, List priced) {
        // Only priced is used; Unit.INSTANCE is returned to satisfy the Kotlin function type of
        // the caller.
        activity.showAddDialog((List<DetailBean>) priced);
        return Unit.INSTANCE;
    }
}
