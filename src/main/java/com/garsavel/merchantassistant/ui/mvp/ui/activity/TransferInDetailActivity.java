/*
 * Shows and edits a transfer-in order. onCreateView chooses the header rows and action buttons
 * from how the screen was opened: a restored draft, an order created from a transfer-out sheet, or
 * an existing order whose audit flag makes it editable or read-only. It then loads the detail
 * lines. When the master bean carries a voucher number, the transfer-out lines are fetched first
 * and become a MathDifferenceHelper2 baseline, which save attempts compare actual quantities
 * against. onInitView installs a merge strategy and list listeners, so every add, remove or change
 * re-checks the save state and the differences. Saving swaps the branch fields on the master bean
 * for the request, swaps them back on success or failure, and stores a memento for draft restore.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.TranInfoResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.TransferInDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.TransferInDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.ui.viewprovider.TimeView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.convert.Convert;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import app.config.AppSettings;
import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;
import app.util.CommonUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.blankj.utilcode.util.SPUtils;

/**
 * Detail lines are DetailBean objects. The list, adapter, apiRequestState, memento caretaker and
 * button views used below are inherited from the base class chain.
 */
public class TransferInDetailActivity extends Hilt_TransferInDetailActivity<DetailBean, TransferInDetailPresenter> {
    private PrintView printView;
    private ShareView shareView;
    private SaveView saveView;
    private AuditView auditView;
    /**
     * Set once by initModifyCount. The value "0" locks quantities: isTransferQtyLocked then blocks
     * the item dialog, disables item clicks and limits scans to searchItemByScan. The value is
     * also passed to each TransferInDialog.
     */
    private String modifyCount;

    //私有属性
    private BranchView transferOut;
    /**
     * transferOut is filled from the master's BranchIdDb/BranchNameDb and transferIn from
     * BranchId/BranchName. Only transferIn can be changed, through the branch picker on YunFan.
     * Both stay null on the read-only audit paths.
     */
    private BranchView transferIn;

    private TimeView timeView;
    /**
     * Rebuilt on every date click; the field only keeps the latest instance.
     */
    private DateDialog dateDialog;

    private GoodsViewWithCart goodsView;
    /**
     * Holds "masterBean" and "createFrom" and is read for "list". The DRAFT branch of onCreateView
     * reads it directly, so restoreMemento must have set it before a draft is opened.
     */
    private OrderMemento orderMemento;
    /**
     * Stays null until the transfer-out baseline has loaded. While it is null, startToSave skips
     * the difference check and saves directly.
     */
    private MathDifferenceHelper2<DetailBean> mathDifferenceHelper;
    /**
     * Picks the field compared against the baseline: each line's actual quantity string.
     */
    private final Convert<DetailBean, String> mathQtyConvert = DetailBean::getActuralQty;

    @Override
    public String title() {
        return "调拨入库";
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean bean) {
        // 默认软键盘不主动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Computed before any list work, because item-click and scan decisions made later read
        // modifyCount.
        initModifyCount();
        setOrderEditView(new OrderEditView<>(this));
        setScanButtonVisibility(true);

        LinerLayoutViewProvider linerLayoutViewProvider = new LinerLayoutViewProvider(this);

        // Draft: the action buttons start enabled and createFrom comes back from the memento, not
        // from the caller.
        if (createType == CreateType.DRAFT) {
            initTransferBaseViews(bean);
            setupActionViewsEnabled();
            appendTransferHeader(linerLayoutViewProvider, false);
            setHeaderViewProvider(linerLayoutViewProvider);

            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));

            // With a baseline, the transfer-out lines load first. The draft list is then restored
            // on top of them and differences are recalculated, so the draft's own lines are the
            // ones shown.
            if (hasDifferenceBaseline(bean)) {
                loadOriginalDetailForDifference(bean.getVoucherNo(), this::onDraftRestoreRequested);
            } else {
                restoreDraftDetailFromMemento(false);
            }
            new DeltaUpdatesHelper().syncItemRelation(this, transferIn.getBranchId());
        } else if (createType == CreateType.ORIGINAL) {
            setCreateFromOriginal();
            initTransferBaseViews(bean);
            setupActionViewsDisabled();
            appendTransferHeader(linerLayoutViewProvider, false);
            setHeaderViewProvider(linerLayoutViewProvider);
            loadOriginalDetailForDifference(bean.getVoucherNo(), null);
            new DeltaUpdatesHelper().syncItemRelation(this, transferIn.getBranchId());
        } else {
            // Existing order. "0" builds an editable header with disabled buttons, "1" builds a
            // read-only status header with a clickable print button, and "9" builds a read-only
            // header without print. Any other value adds no rows here, but the header provider is
            // still set below.
            switch (getOrderAudit()) {
                case "0":
                    setCreateFromNoAudit();
                    initTransferBaseViews(bean);
                    setupActionViewsDisabled();

                    // Same sequence as appendTransferHeader, but with its YuYun divider step
                    // applied.
                    linerLayoutViewProvider.addView(transferOut);
                    if (ErpVersionType.isYuYun()) {
                        transferIn.setDivider(true);
                    }
                    linerLayoutViewProvider.addView(transferIn);
                    appendDepartmentView(linerLayoutViewProvider, true, false);
                    if (ErpVersionType.isYunFan()) {
                        //线条加深
                        transferIn.setDivider(true);
                        // 添加时间
                        linerLayoutViewProvider.addView(timeView);
                        timeView.setDivider(false);
                        //延迟0.3秒后使保存按钮可点击
                        new Handler(Looper.getMainLooper()).postDelayed(this::enableSaveViewClick, 300L);
                    }
                    linerLayoutViewProvider.addView(goodsView);
                    new DeltaUpdatesHelper().syncItemRelation(this, transferIn.getBranchId());
                    // Templates are fetched for the transfer-out branch here. onBranchSelected
                    // fetches them for a newly picked transfer-in branch.
                    DownloadTemplateHelper.getInstance().download(transferOut.getBranchId());
                    break;
                case "1":
                    setEditable(false);
                    setupReadOnlyHeader(bean, linerLayoutViewProvider, R.mipmap.yishenhe);
                    printView = PrintView.newBuilder().buttonView(getPrintButton()).appContext(this).clickable(true).build();
                    setPrintView(printView);
                    break;
                case "9":
                    setEditable(false);
                    setupReadOnlyHeader(bean, linerLayoutViewProvider, R.mipmap.yizuofei);
                    break;
            }

            setHeaderViewProvider(linerLayoutViewProvider);

            // Only an order with audit "0" passes true. updateOrderDetail uses this flag to decide
            // whether item clicks are enabled, so read-only orders never get them.
            boolean showLoading = "0".equals(getOrderAudit());
            // The baseline must exist before the detail lines arrive, because updateOrderDetail
            // recalculates differences right away.
            if (hasDifferenceBaseline(bean)) {
                loadOriginalDetailForDifference(bean.getVoucherNo(), () -> getOrderDetail(bean.getSheetNo(), showLoading));
            } else {
                getOrderDetail(bean.getSheetNo(), showLoading);
            }

        }

        // Turned on for every create type as soon as a voucher number exists, before the baseline
        // has loaded.
        if (hasDifferenceBaseline(bean)) {
            enableDifferenceFilter();
        }

        setOnItemClickListener(this::onTransferItemClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the add/remove/change listener registered in onInitView, so no callbacks reach
        // this finished screen.
        getItemListManager().removeAllOnAddChangListener();
    }

    @Override
    public void onInitView() {
        setPriceGrant(mPresenter.watchPriceGrant());
        // The null check covers the read-only paths, which never build transferIn. Branch picking
        // is offered only on YunFan.
        if (transferIn != null && ErpVersionType.isYunFan()) {
            transferIn.setOnItemClickListener(this::onTransferInClick);
        }
        setOnPopupTitleClickListener(this::onPopupItemSelected);

        // Decides whether an added line folds into an existing one. Lines with a resItem never
        // merge. Otherwise itemId, subno and unit must match after trimming. ZhiHaiJing and
        // YuShang then always merge. Other versions merge only when both OldFlowId values are
        // equal or both are blank. For example, current "F1" and new blank gives no merge, so a
        // scanned item stays apart from a baseline line.
        getItemListManager().setItemMergeStrategy(new ItemMergeStrategy<DetailBean, DetailBean>() {

            @Override
            public boolean isMerge(DetailBean current, DetailBean newItem) {
                if (CommonUtils.isNotBlank(newItem.getResItem())) {
                    return false;
                }
                if (ToStringBuilderHelper.isSameItemId(newItem, current.getItemId().trim())
                        && current.getItemSubno().trim().equals(newItem.getItemSubno().trim())
                        && current.getUnitNo().trim().equals(newItem.getUnitNo().trim())) {
                    if (ErpVersionType.isZhiHaiJing() || ErpVersionType.isYuShang()) {
                        return true;
                    } else {
                        if (CommonUtils.isNotBlank(current.getOldFlowId()) && CommonUtils.isNotBlank(newItem.getOldFlowId())) {
                            return current.getOldFlowId().equals(newItem.getOldFlowId());
                        }
                        return CommonUtils.isNullOrBlank(current.getOldFlowId()) && CommonUtils.isNullOrBlank(newItem.getOldFlowId());
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void doMerge(DetailBean current, DetailBean newItem) {
                // A zero quantity on the new line counts as 1. Current "2" plus new "0" gives 3;
                // current "2" plus new "5" gives 7. The subtotal is then recomputed at the current
                // line's price.
                current.setActuralQty(PriceNumberHelper.sumQty(current.getActuralQty(), PriceNumberHelper.getQty2(newItem.getActuralQty()) == 0 ? "1" : newItem.getActuralQty()));
                ToStringBuilderHelper.updateSubAmt(current, current.getActuralPrice());
            }
        });

        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean item) {
            }

            @Override
            public void onItemInserted(DetailBean item, int position, boolean isMerged) {
                // Every list mutation re-runs the save-button check and the baseline comparison,
                // so both stay in step with the list.
                checkWhetherSaveState();
                calculateDifference();
            }

            @Override
            public void onItemRemoved(DetailBean item, int postion) {
                checkWhetherSaveState();
                calculateDifference();
            }

            @Override
            public void onItemChanged(DetailBean item, int position) {
                checkWhetherSaveState();
                calculateDifference();
            }

        });

        // Each of these views is built only on some onCreateView paths, so a listener is attached
        // only to views that exist.
        if (goodsView != null) {
            goodsView.setOnSearchClickListener(this::onSearchGoodsClick);
        }
        if (timeView != null) {
            timeView.setOnItemClickListener(this::onDateClick);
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
        if (printView != null) {
            printView.setOnClickListener(this::onPrintClick);
        }
        // The handler always returns true, so the back press is consumed and onExitRequested
        // decides when to finish.
        setOnBackClickListener(this::onExitRequested);
        setSearchItemCall(this::onSearchResultsSelected);
    }

    //判断是否应该保存
    private void checkWhetherSaveState() {
        // Saving is offered only when both branch ids are non-blank and at least one line exists.
        if (transferOut != null && CommonUtils.isNotBlank(transferOut.getBranchId())
                && transferIn != null && CommonUtils.isNotBlank(transferIn.getBranchId())
                && getList() != null && !getList().isEmpty()) {
            setHasGoods();
        } else {
            setHasNotGoods();
        }
    }

    @Override
    public String getTransNo() {
        return "IB";
    }

    //审核
    @Override
    public void audit() {
        super.audit();
        // Sends the sheet number and the current operator id. The ProgressSubscriber shows
        // progress while the request runs.
        io.reactivex.Observable<HttpResult> request = mPresenter.auditOrder(getMasterBean().getSheetNo(), io.reactivex.exceptions.UserSession.getOperId());
        LifecycleBinder.bind(request, CommonUtils.getAutoDisposeScope(this), request)
                .subscribe(new ProgressSubscriber<>(getActivity(), true, false, new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult o) {
                // On a success code the local audit flag becomes "1", the same value that opens
                // the read-only, printable layout. Line errors are cleared and the whole list is
                // redrawn.
                if (ApiResultUtils.isSucceed100(o)) {
                    setOrderAudit("1");
                    apiRequestState.setAuditSucceed(true);
                    setChanged(false);
                    showToast("审核成功");
                    setAudited();
                    CheckErrorMsgHelper.get().clearError(getList());
                    getAdapter().notifyDataSetChanged();
                } else {
                    showToast(o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // checkError maps the failure to a line position. The callback scrolls to that
                // line, selects it and redraws it.
                CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e, (position) -> {
                    scrollToPosition(position);
                    setSelected(position);
                    getAdapter().notifyItemChanged(position);
                });
            }
        }));
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.DIAO_BO_ZHUAN_RU_DAN;
    }

    //是否是原单扫描设置
    @Override
    public boolean isOriginalNumSetting() {
        // Both scan settings are stored flags that default to false. They are set through the
        // settings screen opened from the popup menu.
        return SPUtils.getInstance("").getBoolean(KEY_ORIGINAL_SETTING, false);
    }

    //是否是扫描数量设置
    @Override
    public boolean isScanNumSetting() {
        return SPUtils.getInstance("").getBoolean(KEY_SCAN_SETTING, false);
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        Map<String, Integer> map = new ArrayMap<>();
        map.put("备注", R.mipmap.ic_remark);
        // These keys are matched by their literal text in onPopupItemSelected, so changing one
        // here also needs the same change there.
        String SETTING = "设置";// 显示单据设置
        map.put(SETTING, R.mipmap.ic_setting);
        return map;
    }

    /**
     * The branch DB parameter is always transfer-in. The branch parameter is transfer-out, except
     * for YuShang/ZhiYing and ZhiHaiJing/YunJing, which use transfer-in. That parameter is set
     * only when both branch ids are non-blank.
     */
    private void initShopCartParams() {
        setShopCartParamSheetType(getTransNo());
        setShopCartParamShopCartBeans(getList());
        if (transferIn != null && CommonUtils.isNotBlank(transferIn.getBranchId())) {
            setShopCartParamBranchDb(transferIn.getBranchId());
        }
        if (transferIn != null && transferOut != null && CommonUtils.isNotBlank(transferOut.getBranchId()) && CommonUtils.isNotBlank(transferIn.getBranchId())) {
            setShopCartParamBranch((!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isZhiHaiJingOrYunJing() ? transferOut : transferIn).getBranchId());
        }
    }

    private void initModifyCount() {
        // YuYun always allows quantity edits ("1"). Other versions take the value from
        // AppSettings, where "0" locks quantities.
        if (ErpVersionType.isYuYun()) {
            modifyCount = "1";
        } else {
            modifyCount = AppSettings.getDoQtyAllowModify();
        }
    }

    @Override
    public OrderMemento createMemento() {
        // The same orderMemento instance is reused and overwritten on each call. That keeps any
        // entries it already holds, such as the restored list.
        super.createMemento();
        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", this.getMasterBean());
        orderMemento.put("createFrom", this.getCreateFrom());
        return orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento memento) {
        super.restoreMemento(memento);
        this.orderMemento = memento;
    }

    /**
     * The outgoing branch is read from the Db fields and the incoming branch from the plain
     * fields, matching getOut and getIn. Arrows are hidden on both rows. The date is reformatted
     * to yyyy-MM-dd.
     */
    private void initTransferBaseViews(MasterBean bean) {
        transferOut = BranchView.newBuilder(this, "调拨出库")
                .branchInfo(new BranchInfo(bean.getBranchIdDb(), bean.getBranchNameDb()))
                .arrows(false)
                .build();
        transferIn = BranchView.newBuilder(this, "调拨入库")
                .branchInfo(new BranchInfo(bean.getBranchId(), bean.getBranchName()))
                .arrows(false)
                .build();
        transferIn.setDivider(false);
        timeView = new TimeView.Builder(this, "调入日期")
                .time(DateUtil.Str2Str(bean.getAllocateDate(), "yyyy-MM-dd"))
                .build();

        // The goods row is built with its cart and search buttons hidden, so goods are added
        // through the scanner and search callbacks, not these buttons.
        goodsView = GoodsViewWithCart.newBuilder(this).build();
        goodsView.setCartBtnVisible(false);
        goodsView.setSearchBtnVisible(false);
    }

    /**
     * Used only for drafts, where every action button is clickable at once.
     */
    private void setupActionViewsEnabled() {
        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
        printView = PrintView.newBuilder().buttonView(getPrintButton()).appContext(this).build();
        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
        auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();
        setShareView(shareView);
        setPrintView(printView);
        setAuditView(auditView);
        setSaveView(saveView);
    }

    /**
     * Same four buttons with clickable(false). For audit "0", only the save button is re-enabled
     * afterwards, by the delayed post.
     */
    private void setupActionViewsDisabled() {
        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).clickable(false).build();
        printView = PrintView.newBuilder().buttonView(getPrintButton()).appContext(this).clickable(false).build();
        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).clickable(false).build();
        auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).clickable(false).build();
        setShareView(shareView);
        setPrintView(printView);
        setAuditView(auditView);
        setSaveView(saveView);
    }

    /**
     * Read-only layout: a status row whose image marks the audit state, followed by a goods row
     * with its buttons hidden. No branch views are built.
     */
    private void setupReadOnlyHeader(MasterBean bean, LinerLayoutViewProvider linerLayoutViewProvider, int imageResId) {
        // 状态显示区域
        MyProvider statusProvider = createStatusProvider(bean);
        goodsView = GoodsViewWithCart.newBuilder(this).build();
        goodsView.setCartBtnVisible(false);
        goodsView.setSearchBtnVisible(false);
        statusProvider.getImageView().setImageResource(imageResId);
        linerLayoutViewProvider.addView(statusProvider);
        linerLayoutViewProvider.addView(goodsView);
    }

    /**
     * Both callers in onCreateView pass false, so the YuYun divider step is skipped on those
     * paths.
     */
    private void appendTransferHeader(LinerLayoutViewProvider linerLayoutViewProvider, boolean executeYuyunDividerHack) {
        linerLayoutViewProvider.addView(transferOut);
        if (executeYuyunDividerHack && ErpVersionType.isYuYun()) {
            transferIn.setDivider(true);
        }
        linerLayoutViewProvider.addView(transferIn);
        appendDepartmentView(linerLayoutViewProvider, true, false);
        // On YunFan, a date row is inserted between the branches and the goods, and the
        // transfer-in row gets a stronger divider.
        if (ErpVersionType.isYunFan()) {
            //线条加深
            transferIn.setDivider(true);
            // 添加时间
            linerLayoutViewProvider.addView(timeView);
            timeView.setDivider(false);
        }
        linerLayoutViewProvider.addView(goodsView);
    }

    private void onBranchSelected(int requestCode, int resultCode, Intent data) {
        // Accepts only request code 30, which onTransferInClick uses, together with result code 2
        // and non-null data.
        if (requestCode == 30 && resultCode == 2 && data != null) {
            //选择调入机构返回
            BranchInfo branch = (BranchInfo) data.getSerializableExtra("branch");
            if (branch != null) {
                transferIn.setBranchInfo(branch);
                checkWhetherSaveState();
                // Picking a new transfer-in branch re-checks the save state and fetches that
                // branch's templates.
                DownloadTemplateHelper.getInstance().download(branch.getBranchId());
            }
        }
    }

    private void onTransferInClick(View v) {
        // The branch can be changed only while the order has no lines and the order was not
        // created as NoAuditNew.
        if (getList().isEmpty() && (CreateFrom.NoAuditNew != getCreateFrom())) {
            Intent intent = new Intent(this, BranchList2Activity.class);
            intent.putExtra("TITLE", "选择调拨入库机构");
            intent.putExtra("sheetType", "IB");
            startActivityForResult(intent, 30, this::onBranchSelected);
        }
    }

    private void restoreDraftDetailFromMemento(boolean calculateDifference) {
        // Posted to the current thread's Handler, so the restore runs on a later message, after
        // onCreateView has returned and the views are attached.
        new Handler().post(() -> restoreDetailFromDraft(calculateDifference));
    }

    private void restoreDetailFromDraft(boolean calculateDifference) {
        // Reads the list stored under "list" with an unchecked cast. When no list is stored, only
        // the shop-cart parameters are initialised.
        List<DetailBean> list = (List<DetailBean>) orderMemento.get("list");
        if (list != null) {
            setList(list);
            setNew();
            setEditable(false);
            setItemEnableClick();
            // Only an OriginalNew draft re-checks the save state here. Other drafts rely on the
            // list listeners.
            if (CreateFrom.OriginalNew == getCreateFrom()) {
                checkWhetherSaveState();
            }
            if (calculateDifference) {
                calculateDifference();
            }
        }
        initShopCartParams();
    }

    private void onDraftRestoreRequested() {
        restoreDraftDetailFromMemento(true);
    }

    private void enableSaveViewClick() {
        saveView.setCanClick();
    }

    private void onOrderDetailListLoaded(boolean showLoading, List<DetailBean> returnList) {
        updateOrderDetail(returnList, showLoading);
    }

    private void onTranInfoLoaded(boolean showLoading, TranInfoResp resp) {
        List<DetailBean> returnList = resp.getDATA_1();
        updateOrderDetail(returnList, showLoading);
    }

    /**
     * The three counts come from MathDifferenceHelper2.math. All zero means no difference, so the
     * order saves at once. Any non-zero count, for example positive = 2, shows the difference
     * dialog first.
     */
    private void onMathDiffConfirmed(SaveListener listener, int x, int positive, int negative) {
        getItemListManager().notifyDateChanged();
        if (x == 0 && positive == 0 && negative == 0) {
            save(listener);
            return;
        }
        showMathDiffDialog(x, positive, negative, listener);
    }

    private void onSearchResultsSelected(List objectList, SearchItemFrom type) {
        if (objectList == null || objectList.isEmpty()) {
            return;
        }

        // Adding is refused when a detail request was made but did not succeed, so nothing is
        // added to a partial list.
        if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
            showToast(getString(R.string.getOrderDetailFail));
            return;
        }

        // A scan is accepted only if at least one scanned item's ItemId is already in the order.
        // With quantities locked, scans go through searchItemByScan and nothing new is added to
        // the list.
        if (SearchItemFrom.Scanner == type) {
            boolean matched = false;
            for (DetailBean item : (List<DetailBean>) objectList) {
                if (isItemInCurrentOrder(item)) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                showToast(getString(R.string.transfer_in_item_not_found_can_not_add));
                return;
            }

            if (isTransferQtyLocked()) {
                matched = false;
                for (DetailBean item : (List<DetailBean>) objectList) {
                    if (searchItemByScan(item)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    showToast(getString(R.string.transfer_in_item_not_found_can_not_add));
                }
                return;
            }
        }

        // With the scan-quantity setting on for manual or scanner input, only the first result is
        // opened in the dialog. The entered unit, subno, quantity and price overwrite it, and its
        // subtotal is recomputed before it is added.
        if (isScanNumSetting((DetailBean) objectList.get(0))
                && (SearchItemFrom.Manual == type || SearchItemFrom.Scanner == type) && !objectList.isEmpty()) {
            final DetailBean detail = (DetailBean) objectList.get(0);
            TransferInDialog dialog = new TransferInDialog(this, detail, isPriceGrant(), modifyCount);
            dialog.show();
            dialog.setCallBack(new TransferInDialog.CallBack() {
                @Override
                public void btnOk(String subNo, String unitNo, String qty, String price) {
                    detail.setUnitNo(unitNo);
                    detail.setItemSubno(subNo);
                    detail.setActuralQty(qty);
                    detail.setActuralPrice(price);
                    detail.setSubAmt(PriceNumberHelper.amt(detail.getActuralPrice(), detail.getActuralQty()));
                    getItemListManager().addItem(detail);
                }

                @Override
                public void btnCancel() {
                }
            });
        } else {
            // Otherwise every result is added, and the merge strategy folds it into a matching
            // line.
            for (DetailBean item : (List<DetailBean>) objectList) {
                getItemListManager().addItem(item);
            }
        }
    }

    private boolean onExitRequested() {
        // With unsaved changes the prompt appears. btnOk runs the full save flow, including the
        // difference check, and closes only after success. btnCancel closes without saving.
        if (isChanged()) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.order_exit_notice));
            dialog.setBtn("否", "是");
            dialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnOk() {
                    startToSave(new SaveListener() {
                        @Override
                        public void onSaveSucceed() {
                            finishAfterDelay();
                        }
                    });
                }

                @Override
                public void btnCancel() {
                    finish();
                }

                private void finishAfterDelay() {
                    // Waits 500 ms and then finishes on the main thread with result 100. Errors go
                    // to the library's default error consumer.
                    io.reactivex.Observable.just(1)
                            .delay(500L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::onSaveResult, io.reactivex.internal.functions.Functions.ERROR_CONSUMER, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
                }

                private void onSaveResult(Integer value) {
                    setResult(100);
                    finish();
                }
            });
            dialog.show();
        } else {
            // Without pending changes, result 100 still reports an earlier successful save or
            // audit in this session.
            if (apiRequestState.getSaveSucceed() || apiRequestState.getAuditSucceed()) {
                setResult(100);
            }
            finish();
        }
        return true;
    }

    private void onPrintClick(View v) {
        // Branches are rebuilt from the master bean, so the print matches the display mapping used
        // outside a save request.
        PrinterUtils.getInstance().transferPrint(getActivity(), "调拨入库单", getMasterBean(), getList(), getOut(), getIn());
    }

    private void onAuditClick(View v) {
        audit();
    }

    private void onSaveClick(View v) {
        startToSave(null);
    }

    private void onShareClick(View v) {
        ShareHelper.newBuilder(getOrderKind()).build().share(getActivity(), getSheetNo(), "000");
    }

    private void onDateClick(View itemView) {
        // Shown as a bottom sheet: full width, zero decor padding, and the dialog_anim window
        // animation.
        dateDialog = new DateDialog(this, true, false, true);
        dateDialog.setCallBack(this::onAllocateDateChanged);
        Window window = dateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dateDialog.show();
    }

    private void onAllocateDateChanged(String date, String type) {
        // The new date is written to the view and to the master bean, and a memento is stored at
        // once, so a draft restore keeps it.
        timeView.setDetail(date);
        getMasterBean().setAllocateDate(date);
        getOrderMementoCaretaker().store(createMemento());
    }

    private void onSearchGoodsClick(View v) {
        startActivityForSearchGoods();
    }

    private void onPopupItemSelected(View view, String content) {
        // Opens the settings screen with request code 201 and passes the keys under which it
        // stores the scan and original-quantity flags.
        if ("设置".equals(content)) {
            Bundle bundle = new Bundle();
            bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
            bundle.putString("OriginalQuantityControl", KEY_ORIGINAL_SETTING);
            startActivityForSetting(201, bundle, null);
            return;
        }
        if ("备注".equals(content)) {
            startActivityForRemark(getRemark(), this::onRemarkChanged);
        }
    }

    private void onRemarkChanged(String remark) {
        // The remark change marks the content as changed and is stored in the memento straight
        // away.
        setRemark(remark);
        setContentChanged();
        getOrderMementoCaretaker().store(createMemento());
    }

    private void onTransferItemClick(RecyclerView.Adapter adapter, View view, DetailBean detail, int position) {
        // With locked quantities, tapping a line does nothing.
        if (isTransferQtyLocked()) {
            return;
        }
        TransferInDialog dialog = new TransferInDialog(this, detail, isPriceGrant(), modifyCount);
        dialog.show();
        dialog.setCallBack(new TransferInDialog.CallBack() {
            @Override
            public void btnOk(String subNo, String unitNo, String qty, String price) {
                // Only the quantity from the dialog is applied; subno, unit and price are ignored
                // here. The subtotal is price × quantity, for example 2.5 × 4 = 10. changeItem
                // then triggers the save and difference checks.
                detail.setActuralQty(qty);
                detail.setSubAmt(PriceNumberHelper.amt(detail.getActuralPrice(), detail.getActuralQty()));
                getItemListManager().changeItem(detail);
            }

            @Override
            public void btnCancel() {
            }
        });
    }

    private MyProvider createStatusProvider(MasterBean bean) {
        // YunFan shows the allocation date in the third slot; other versions show the department
        // there.
        if (ErpVersionType.isYunFan()) {
            return MyProvider.newBuilder(this)
                    .title1("调拨出库").name1(bean.getBranchNameDb())
                    .title2("调拨入库").name2(bean.getBranchName())
                    .title3("调入日期").name3(DateUtil.Str2Str(bean.getAllocateDate(), "yyyy-MM-dd"))
                    .build();
        }
        return MyProvider.newBuilder(this).title1("调拨出库").name1(bean.getBranchNameDb())
                .title2("调拨入库").name2(bean.getBranchName())
                .title3("部门").name3(bean.getItemDptName())
                .build();
    }

    private void onOriginalDetailLoaded(Runnable onFinished, List<DetailBean> returnList) {
        // Each baseline line's normalised quantity becomes its math, old and original quantity. In
        // original-create mode, FlowId is copied into OldFlowId, which the merge strategy
        // compares. The actual quantity may also be reset: shipped "5" keeps MathQty "5" but
        // ActuralQty "0", so the receiver counts up.
        for (DetailBean detailBean : returnList) {
            String qtyString = PriceNumberHelper.getQty(detailBean.getActuralQty());
            detailBean.setMathQty(qtyString);
            detailBean.setOldQty(qtyString);
            detailBean.setOriginalQty(qtyString);
            if (isOriginalCreate()) {
                detailBean.setOldFlowId(detailBean.getFlowId());
                if (shouldInitOriginalQtyZero()) {
                    detailBean.setActuralQty("0");
                }
            }
            detailBean.setActuralPrice(PriceNumberHelper.getPrice(detailBean.getActuralPrice()));
        }

        // Built on the same list instances that become the order's lines in original-create mode.
        // Differences are measured against the quantities captured above, not against later edits
        // to ActuralQty.
        mathDifferenceHelper = new MathDifferenceHelper2<>(returnList);
        configureDifferenceFilter(mathDifferenceHelper, mathQtyConvert);

        // Only an order created from the original adopts these lines as its list. Drafts and
        // existing orders use the baseline only for comparison.
        if (isOriginalCreate()) {
            setList(returnList);
            initShopCartParams();
            if (!returnList.isEmpty()) {
                setNew();
                setEditable(false);
                setItemEnableClick();
            }
            calculateDifference();
        }

        // Runs after the baseline exists. Drafts use this to restore their list, and existing
        // orders use it to fetch their own detail.
        if (onFinished != null) {
            onFinished.run();
        }
    }

    private boolean shouldInitOriginalQtyZero() {
        // True only when quantities are editable, the version is not YunFan and the
        // original-quantity setting is on. A locked order keeps the shipped quantities.
        return !isTransferQtyLocked() && !ErpVersionType.isYunFan() && isOriginalNumSetting();
    }

    private boolean isTransferQtyLocked() {
        // TextUtils.equals is null-safe, so a null modifyCount counts as unlocked.
        return TextUtils.equals("0", modifyCount);
    }

    private void showMathDiffDialog(int x, int positive, int negative, final SaveListener listener) {
        MathDiffDialog dialog = new MathDiffDialog(getActivity(), x, positive, negative);
        dialog.setBtn("否", "是");
        dialog.setCallBack(new MathDiffDialog.CallBackAdapter() {
            @Override
            public void btnOk() {
                save(listener);
            }

            @Override
            public void btnCheckDifference() {
                showDifferenceOnly();
            }
        });
        dialog.show();
    }

    private void save(final SaveListener listener) {
        // A second tap within the short-click window is ignored, so no duplicate save request is
        // sent.
        if (ButtonUtils.isShortFastClick()) {
            return;
        }
        saveView.setSaving(true);
        save();
        // The save request carries the branches reversed from the display mapping:
        // BranchId/BranchName get the transfer-out branch and BranchIdDb/BranchNameDb get the
        // transfer-in branch. The response handlers below swap them back.
        getMasterBean().setBranchId(transferOut.getBranchId());
        getMasterBean().setBranchName(transferOut.getBranchName());
        getMasterBean().setBranchIdDb(transferIn.getBranchId());
        getMasterBean().setBranchNameDb(transferIn.getBranchName());
        if (ErpVersionType.isYunFan()) {
            getMasterBean().setAllocateDate(timeView.getDetail());
        }
        // The total is rounded to two decimals before sending, for example 12.345 becomes 12.35
        // under half-up rounding, depending on CommonUtils.
        io.reactivex.Observable<SaveRespBean> request = mPresenter.saveOrder(getMasterBean(), getList(), getRemark(), CommonUtils.roundDouble(getTotalAmt(), 2));
        LifecycleBinder.bind(request, CommonUtils.getAutoDisposeScope(this), request)
                .subscribe(new ProgressSubscriber<>(getActivity(), true, false, new AbstractOnNextListener<SaveRespBean>() {

            @Override
            public void onNext(SaveRespBean saveRespBean) {
                if (saveView != null) {
                    saveView.setSaving(false);
                }
                // A response without a sheet number counts as failure. The branches are swapped
                // back so the screen and print keep the display mapping.
                if (saveRespBean == null || TextUtils.isEmpty(saveRespBean.getSheetNo())) {
                    restoreDisplayBranches();
                    showToast("保存失败");
                    return;
                }
                showToast(ResourceUtilsKt.getKMString(R.string.save_success));
                apiRequestState.setSaveSucceed(true);
                setChanged(false);
                // Every line takes the returned sheet number, and its id is updated from the
                // relation list.
                for (DetailBean detail : getList()) {
                    detail.setSheetNo(saveRespBean.SheetNo);
                    //保存成功后按返回的关联列表更新明细id
                    YunFanFactory.updateDetailId(saveRespBean.getRelationList(), detail);
                }
                getMasterBean().setBranchId(transferIn.getBranchId());
                getMasterBean().setBranchName(transferIn.getBranchName());
                getMasterBean().setBranchIdDb(transferOut.getBranchId());
                getMasterBean().setBranchNameDb(transferOut.getBranchName());
                getMasterBean().setSheetNo(saveRespBean.SheetNo);
                // The memento is stored only after the branches are swapped back, so a restored
                // draft holds the display mapping and the new sheet number.
                getOrderMementoCaretaker().store(createMemento());

                // After success the order becomes saved and read-only, the difference filter is
                // reset, and item-click permission is re-applied.
                setSaved();
                setEditable(false);
                resetDifferenceFilter();
                setItemEnableClick();
                CheckErrorMsgHelper.get().clearError(getList());
                getAdapter().notifyDataSetChanged();
                if (listener != null) {
                    listener.onSaveSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (saveView != null) {
                    saveView.setSaving(false);
                }
                // A failure also swaps the branches back before errors are mapped to lines.
                restoreDisplayBranches();
                CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e, position -> {
                    scrollToPosition(position);
                    setSelected(position);
                    getAdapter().notifyItemChanged(position);
                });
            }
        }));
    }

    private void startToSave(SaveListener listener) {
        // Whenever a baseline exists, the difference count runs before any save.
        // onMathDiffConfirmed decides between saving directly and showing the dialog.
        if (mathDifferenceHelper != null) {
            mathDifferenceHelper.math(getList(), mathQtyConvert, (x, positive, negative) ->
                    onMathDiffConfirmed(listener, x, positive, negative));
        } else {
            save(listener);
        }
    }

    /**
     * Undoes the swap made for the save request. It also runs on the success path, inline.
     */
    private void restoreDisplayBranches() {
        getMasterBean().setBranchId(transferIn.getBranchId());
        getMasterBean().setBranchName(transferIn.getBranchName());
        getMasterBean().setBranchIdDb(transferOut.getBranchId());
        getMasterBean().setBranchNameDb(transferOut.getBranchName());
    }

    /**
     * Matches on ItemId only, so any unit or subno of an item already in the order passes the scan
     * check.
     */
    private boolean isItemInCurrentOrder(DetailBean detail) {
        for (DetailBean bean : getList()) {
            if (TextUtils.equals(bean.getItemId(), detail.getItemId())) {
                return true;
            }
        }
        return false;
    }

    private void loadOriginalDetailForDifference(String sheetNo, Runnable onFinished) {
        // Fetches the source transfer-out lines by voucher number through the GetTransferoutInfo
        // port. onOriginalDetailLoaded turns them into the baseline.
        io.reactivex.Observable<List<DetailBean>> request = GetOrderDetailAPIHelper.newBuilder()
                .appContext(this)
                .port("GetTransferoutInfo")
                .sheetNo(sheetNo)
                .build()
                .api();
        LifecycleBinder.bind(request, CommonUtils.getAutoDisposeScope(this), request)
                .subscribe(new ProgressSubscriber<>(this, (List<DetailBean> returnList) -> onOriginalDetailLoaded(onFinished, returnList)));
    }

    /**
     * Reads the Db fields, so it gives the outgoing branch only while the master bean holds the
     * display mapping, not during a save request.
     */
    private BranchInfo getOut() {
        return new BranchInfo(getMasterBean().getBranchIdDb(), getMasterBean().getBranchNameDb());
    }

    private BranchInfo getIn() {
        return new BranchInfo(getMasterBean().getBranchId(), getMasterBean().getBranchName());
    }

    private void getOrderDetail(String sheetNo, boolean java) {
        // YunFan and YuYun load lines from the GetTransferinInfo port as a plain list. Other
        // versions use the presenter, whose TranInfoResp carries the lines in DATA_1.
        if (ErpVersionType.isYunFanOrYuYun()) {
            io.reactivex.Observable<List<DetailBean>> request = GetOrderDetailAPIHelper.newBuilder()
                    .appContext(this)
                    .port("GetTransferinInfo")
                    .sheetNo(sheetNo)
                    .build()
                    .api();
            LifecycleBinder.bind(request, CommonUtils.getAutoDisposeScope(this), request)
                    .subscribe(new ProgressSubscriber<>(this, (List<DetailBean> returnList) -> onOrderDetailListLoaded(java, returnList)));
            return;
        }
        io.reactivex.Observable<TranInfoResp> request = mPresenter.getOrderDetail(sheetNo);
        LifecycleBinder.bind(request, CommonUtils.getAutoDisposeScope(this), request)
                .subscribe(new ProgressSubscriber<>(this, (TranInfoResp resp) -> onTranInfoLoaded(java, resp)));
    }

    private void updateOrderDetail(List<DetailBean> returnList, boolean java) {
        // A null list is ignored completely. Prices are normalised, and old and original
        // quantities are set only where missing, so values already set on a line are kept.
        if (returnList != null) {
            for (DetailBean detailBean : returnList) {
                detailBean.setActuralPrice(PriceNumberHelper.getPrice(detailBean.getActuralPrice()));
                if (detailBean.getOldQty() == null) {
                    detailBean.setOldQty(detailBean.getActuralQty());
                    detailBean.setOriginalQty(detailBean.getActuralQty());
                }
            }
            setList(returnList);
            initShopCartParams();
            // Lines are made non-editable, and item clicks are enabled only when the caller's flag
            // is true, which is audit "0" from onCreateView.
            if (!returnList.isEmpty()) {
                setNew();
                setEditable(false);
                if (java) {
                    setItemEnableClick();
                }
            }
            calculateDifference();
        }
    }

    private boolean hasDifferenceBaseline(MasterBean bean) {
        // A non-empty voucher number is the only sign that a transfer-out baseline exists.
        return !TextUtils.isEmpty(bean.getVoucherNo());
    }

    private void setItemEnableClick() {
        // Both click flags are toggled together from the quantity lock, so tapping a line and the
        // adapter's clickability always agree.
        if (isTransferQtyLocked()) {
            openItemClick(false);
            setItemClickAble(false);
        } else {
            openItemClick(true);
            setItemClickAble(true);
        }
    }
}
