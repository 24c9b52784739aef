/*
 * Runs the delivery-receiving order screen, built differently depending on how it was opened: a
 * draft restored from an OrderMemento, a new order created from an original delivery voucher, or
 * an existing order that is unaudited ("0") or audited ("1"). Rows are loaded through
 * GetOrderDetailAPIHelper on one of two ports. The rows are edited by scanning or through
 * DeliveryInDialog, and they are checked against the delivery-side quantities with
 * MathDifferenceHelper2 before the presenter saves or audits them. onCreateView builds only the
 * views its branch needs, so onInitView and the later handlers null-check them. mRemarkList,
 * mathDifferenceHelper and orderMemento are shared across the load, edit and save paths.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.adapter.DetailAdapter;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.MarkDetail;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadDeliveryHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.mark.MarkDetailHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.DeliveryInDialog;
import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryInDetailPresenter;
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceActivity;
import com.garsavel.merchantassistant.ui.viewprovider.AdjustPriceView;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.convert.Convert;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import app.config.AppSettings;
import logging.AppLog;
import io.reactivex.exceptions.UserSession;
import app.util.CommonUtils;
import io.reactivex.Observable;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeliveryInDetailActivity extends Hilt_DeliveryInDetailActivity<DetailBean, DeliveryInDetailPresenter> {

    /**
     * Port for the delivery voucher's own rows, which the code requests by voucher number and uses
     * as the difference baseline.
     */
    private static final String GetDeliveryInfo = "GetDeliveryInfo";
    /**
     * Port for this receiving sheet's rows, which the code requests by sheet number; the popup
     * print path and the non-draft load use it.
     */
    public static final String GetDeliveryReceivingInfo = "GetDeliveryReceivingInfo";

    /**
     * Obtained once for this activity; used for pcs conversion, the pcs unit label, the isPcs
     * display choice and the fresh-item check.
     */
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(this);
    /// 视图
    private AdjustPriceView adjustPriceView;
    /**
     * Created only by createEditableViews, so it is null in the audited layout; most callers check
     * for null before using it.
     */
    private SaveView saveView;
    /**
     * Created only by createEditableViews; onInitView attaches the audit click only when it
     * exists.
     */
    private AuditView auditView;
    /**
     * Built either by createEditableViews or by the audited branch of onCreateView, where it is
     * made clickable; it stays null if neither branch runs.
     */
    private ShareView shareView;


    /**
     * Header rows for voucher number, receiving shop, delivery centre and goods search; all four
     * exist only after createEditableViews, which the audited layout skips.
     */
    private BranchView sheetNoView;
    private BranchView shopView;
    private BranchView deliveryCenterView;
    private GoodsViewWithCart goodsView;

    /**
     * Created in onCreateView with the activity lifecycle, before any mark query or mark toggle
     * uses it.
     */
    private MarkDetailHelper markDetailHelper;
    /**
     * Baseline of delivery-side rows used to count quantity differences at save time; it stays
     * null when no baseline was loaded, and startToSave then saves without the difference dialog.
     */
    private MathDifferenceHelper2<DetailBean> mathDifferenceHelper;
    /**
     * Set by restoreMemento or created lazily in createMemento; besides masterBean and createFrom,
     * initDraftDataFromMemento reads the draft rows from it under the key "list".
     */
    private OrderMemento orderMemento;
    /**
     * Mark keys for the current sheet; setListWithInit matches each row by the concatenation
     * itemId + itemSubno against these entries.
     */
    private final List<String> mRemarkList = new ArrayList<>();
    // 差异计算用数量：云帆按实收数量×单位换算，其他按件数×配送规格
    private final Convert<DetailBean, String> mathQtyConvert = bean -> {
        if (ErpVersionType.isYunFan()) {
            // Must stay the same formula as the mathQty that processDetailBeanList stores on each
            // row, or the counted differences would compare quantities computed two ways.
            return PriceNumberHelper.mulQty(bean.getActuralQty(), bean.getUnitFactor());
        }
        return PriceNumberHelper.mulQty(bean.getPcs(), bean.getPsSpec());
    };

    @Override
    public String title() {
        return "配送收货";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PEISONGSHOUHUO;
    }


    @Override
    public String getTransNo() {
        // The same "ID" code is passed to DeliveryInDialog, ItemSizeHelper and, as sheetType, to
        // the branch picker.
        return "ID";
    }


    @Override
    public Bundle getOrderSettingBundle() {
        // ScanQuantityControl is always added; OriginalQuantityControl is added only for
        // non-YunFan builds, so YunFan settings screens get one entry.
        Bundle bundle = new Bundle();
        bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
        if (!ErpVersionType.isYunFan()) {
            bundle.putString("OriginalQuantityControl", KEY_ORIGINAL_SETTING);
        }
        return bundle;
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        // android.util.ArrayMap iterates in key hash order rather than insertion order. The print
        // entry is added only when the order audit flag is "1".
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("备注", R.mipmap.ic_remark);
        if ("1".equals(getOrderAudit())) {
            map.put("打印", R.mipmap.ic_print);
        }
        map.put("设置", R.mipmap.ic_setting);
        return map;
    }

    /**
     * 处理弹出菜单点击事件，根据点击的菜单项执行相应操作。
     *
     * @param view  事件源视图
     * @param title 点击的菜单项标题
     */
    private void handlePopupTitleOperate(View view, String title) {
        // Titles are matched as exact strings, so they must stay identical to the keys put into
        // getPopupTitle.
        if ("设置".equals(title)) {
            // Request code 201 identifies the settings screen result; the bundle comes from
            // getOrderSettingBundle.
            startActivityForSetting(201, getOrderSettingBundle(), null);
        } else if ("备注".equals(title)) {
            toChangeMemo();
        } else if ("打印".equals(title)) {
            // Before printing, the code reloads this sheet's receiving rows from the server, and
            // printDeliveryInDetail copies their prices and quantities onto the local rows.
            loadDetail(getMasterBean().getSheetNo(), GetDeliveryReceivingInfo)
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(new ProgressSubscriber<List<DetailBean>>(getActivity(), detail -> printDeliveryInDetail(detail)));
        }
    }

    /**
     * 创建备忘录对象
     * 该方法主要用于创建一个包含订单相关信息的备忘录对象，以便在后续操作中恢复订单状态
     *
     * @return 返回包含订单信息的备忘录对象
     */
    @Override
    public OrderMemento createMemento() {
        // The parent's memento is built first. The same OrderMemento instance is reused after the
        // first call, so entries it already holds, such as "list", are kept while masterBean and
        // createFrom are overwritten.
        super.createMemento();
        if (orderMemento == null) {
            orderMemento = new OrderMemento();
        }
        orderMemento.put("masterBean", getMasterBean());
        orderMemento.put("createFrom", getCreateFrom());
        return orderMemento;
    }

    /**
     * 从备忘录中恢复状态
     * 该方法用于将之前保存的状态重新应用到当前对象上
     *
     * @param memento 包含需要恢复的状态的OrderMemento对象
     */
    @Override
    public void restoreMemento(OrderMemento memento) {
        // Keeping the restored instance is required because the draft branch of onCreateView and
        // initDraftDataFromMemento dereference orderMemento, so for drafts this must run before
        // onCreateView.
        super.restoreMemento(memento);
        orderMemento = memento;

    }

    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        markDetailHelper = new MarkDetailHelper(getLifecycle());
        setOrderEditView(new OrderEditView<>(this));
        // Swiping stays off while the views are built; onInitView turns it back on after every
        // listener is attached.
        setSwipeAble(false);
        LinerLayoutViewProvider provider = new LinerLayoutViewProvider(this);
        // Draft branch: the views are rebuilt, then createFrom is taken from the memento instead
        // of being set fresh.
        if (createType == CreateType.DRAFT) {
            createEditableViews(masterBean);
            setupHeaderViews(provider);

            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));
            setHeaderViewProvider(provider);
            // With a voucher number, the delivery rows are reloaded to rebuild the difference
            // baseline and then the memento rows are restored with differences computed. Without
            // one, only the memento rows are restored, mathDifferenceHelper stays null and saving
            // skips the difference check.
            if (!TextUtils.isEmpty(masterBean.getVoucherNo())) {
                loadDetail(getMasterBean().getVoucherNo(), GetDeliveryInfo)
                        .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                        .subscribe(new ProgressSubscriber<List<DetailBean>>(this, detail -> applyDraftDetailLoaded(detail)));

            } else {
                initDraftDataFromMemento(false);
            }
        } else if (createType == CreateType.ORIGINAL) {
            // Original branch: the rows come from the delivery voucher and applyOriginalDetail may
            // zero their received quantities.
            setCreateFromOriginal();
            createEditableViews(masterBean);
            setupHeaderViews(provider);
            loadOrderDetailFromOriginal(masterBean.getVoucherNo());
        } else {
            String orderAudit = getOrderAudit();
            // Any flag other than "0" or "1" matches no case, so no header views are built, but an
            // empty provider is still set and the rows are still loaded.
            switch (orderAudit) {
                case "0":
                    setCreateFromNoAudit();
                    createEditableViews(masterBean);
                    setupHeaderViews(provider);
                    // Downloads delivery data for the shop only after createEditableViews has set
                    // shopView's branch.
                    download(shopView.getBranchId());
                    break;
                case "1":
                    // Audited layout: the screen is read-only, with a summary card and the audited
                    // stamp image instead of the editable header rows.
                    setEditable(false);
                    MyProvider myProvider = MyProvider.newBuilder(this)
                            .title1("配送单号").name1(masterBean.getVoucherNo())
                            .title2("收货门店").name2(masterBean.getBranchName())
                            .title3("配送中心").name3(masterBean.getBranchNameDb())
                            .title4("部门").name4(masterBean.getItemDptName())
                            .build();
                    myProvider.getImageView().setImageResource(R.mipmap.yishenhe);
                    adjustPriceView = AdjustPriceView.newBuilder().buttonView(getAdjustPriceButton()).appContext(this).build();

                    // In landscape the adjust-price view only fills the adjust-price slot; in
                    // portrait it is also registered as the print view.
                    if (isLandscape()) {
                        setAdjustPriceView(adjustPriceView.getProvideContent());
                    } else {
                        setPrintView(adjustPriceView);
                        setAdjustPriceView(adjustPriceView.getProvideContent());
                    }
                    provider.addView(myProvider);
                    shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).clickable(true).build();
                    setShareView(shareView);
                    break;
            }
            setHeaderViewProvider(provider);
            loadDetailForNonDraft(masterBean);
        }

        // Runs after whichever branch created shareView, so YuYun builds hide sharing in both the
        // editable and the audited layouts.
        if (ErpVersionType.isYuYun() && shareView != null) {
            shareView.getProvideContent().setVisibility(View.GONE);
        }

        // 云帆版本且收货参数为 "2" 时，禁止编辑
        if (ErpVersionType.isYunFan() && "2".equals(SysSettingHelper.INSTANCE.getBusPramSendReceipt())) {
            // saveView is null in the audited layout, so this is checked before the save button is
            // reset.
            if (saveView != null) {
                saveView.setSaving(false);
            }
            setEditable(false);
        }

        // The difference filter is enabled only when the approve flag is non-empty and not "1"; an
        // empty flag leaves it off.
        String audit = masterBean.getApproveFlag();
        if (!TextUtils.isEmpty(audit) && !"1".equals(audit))
            enableDifferenceFilter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the add and change listeners that onInitView registered on the item list
        // manager.
        getItemListManager().removeAllOnAddChangListener();
    }

    @Override
    public void onInitView() {
        // 初始化价格授权
        setPriceGrant();

        // Only YunFan builds can change the receiving shop, and shopView is null in the audited
        // layout.
        if (shopView != null && ErpVersionType.isYunFan()) {
            shopView.setOnItemClickListener(v -> openBranchPickerActivity(v));
        }

        setOnPopupTitleClickListener((view, title) -> handlePopupTitleOperate(view, title));

        // Non-YunFan builds merge duplicate rows with the delivery model's strategy; YunFan keeps
        // the manager's default.
        if (!ErpVersionType.isYunFan()) {
            getItemListManager().setItemMergeStrategy(ProductFactory.instance(this).createDeliveryModel().getItemMergeStrategy());
        }

        // Changes and inserts re-check the save state and recompute differences; removals only
        // re-check the save state.
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean detailBean) {
            }

            @Override
            public void onItemChanged(DetailBean detailBean, int position) {
                checkWhetherSaveState();
                calculateDifference();
            }

            @Override
            public void onItemInserted(DetailBean detailBean, int position, boolean isAdded) {
                checkWhetherSaveState();
                calculateDifference();
            }

            @Override
            public void onItemRemoved(DetailBean detailBean, int position) {
                checkWhetherSaveState();
            }
        });

        if (shareView != null) {
            shareView.setOnClickListener((view) -> shareOrderView(view));
        }

        if (saveView != null) {
            saveView.setOnClickListener((view) -> saveFromButtonClick(view));
        }

        if (auditView != null) {
            auditView.setOnClickListener2((view) -> confirmAuditClick(view));
        }

        if (goodsView != null) {
            goodsView.setOnSearchClickListener((view) -> openGoodsSearchClick(view));
        }

        if (adjustPriceView != null) {
            adjustPriceView.setOnClickListener((view) -> openQuickAdjustClick(view));
        }

        // A click on the mark button toggles the row's mark, and a click anywhere else on the row
        // opens the edit dialog.
        setOnItemClickListener((adapter, view, detail, position) -> {
            onRowClickEvent(adapter, view, detail, position);
        });

        setOnBackClickListener(() -> exitWithPrompt());

        setSearchItemCall((list, from) -> {

            scanItemsAction(list, from);

        });

        // Swiping is enabled only now that every listener is wired.
        setSwipeAble(true);
        openSwipe(true);

        setAdapterConverter(new IOrderEditView.AdapterConverter<DetailBean>() {

            private final DetailAdapter<DetailBean, BaseViewHolder> detailAdapter;

            {
                // The adapter is cast once, when the converter is created, so getAdapter() must
                // already return a DetailAdapter at that point.
                detailAdapter = (DetailAdapter<DetailBean, BaseViewHolder>) getAdapter();
            }

            @Override
            public void onConvert(BaseViewHolder helper, DetailBean item) {
                String displayItemSize = ItemSizeHelper.getDisplayItemSize(item, getTransNo());
                String pcsUnit = deliverySheetTypeHelper.convertPcsUnit(item.getPsSpec(), item.getUnitNo());
                // A blank size text is shown as an empty string rather than the raw value.
                helper.setText(R.id.tv_item_size, !CommonUtils.isNotBlank(displayItemSize) ? "" : displayItemSize);
                helper.setText(R.id.tv_price_num, getPriceNumDescription(item, pcsUnit));

                //标记
                helper.setText(R.id.tvMark, item.isSelect() ? "取消标记" : "标记").setGone(R.id.tvMark, true).addOnClickListener(R.id.tvMark);
                helper.setGone(R.id.tv_delete, false);

                // Marked rows get the grey content background unless they are the adapter's
                // selected row, which keeps its selection look.
                if (detailAdapter.getSelected() != helper.getLayoutPosition() && item.isSelect()) {
                    helper.setBackgroundColor(helper.itemView.findViewWithTag("tag_item_content").getId(), ResourceUtilsKt.getKMColor(R.color.color_E));
                }

            }
        });

        // The total piece count is summed from each row's pcs field, not from its actual quantity.
        setTotalPcsGet(detailBean -> PriceNumberHelper.getQty2(detailBean.getPcs()));
    }


    private void initDraftDataFromMemento(boolean isElse) {
        // Posted on the current thread's Looper, so it runs after the current message, such as
        // onCreateView, has finished. The mark list is reloaded from the local store by voucher
        // number before the rows are marked.
        new Handler().post(() -> {
            mRemarkList.clear();
            mRemarkList.addAll(markDetailHelper.getMarkListBySheetNo(getMasterBean().getVoucherNo()));
            List<DetailBean> orderList = (List<DetailBean>) orderMemento.get("list");
            if (orderList != null) {
                logDraftRestoreSummary(orderList);
                // A draft with a blank or repeated flowId is not used; the screen shows a toast,
                // logs the sheet number and closes.
                if (hasInvalidDraftIdentity(orderList)) {
                    showToast("草稿数据异常，请重新进入单据");
                    AppLog.e("配送收货草稿恢复异常，阻止继续使用，sheetNo=" + getMasterBean().getSheetNo());
                    finish();
                    return;
                }
                setListWithInit(orderList);
                setNew();
                checkWhetherSaveState();
            }
            // isElse is true only when a difference baseline was just loaded, so differences are
            // computed only in that case.
            if (isElse) {
                calculateDifference();
            }
        });
    }

    /**
     * 明细弹窗确认后更新明细。
     */

    private boolean applyDialogItemUpdate(DetailBean detail, String itemSubno, String unitNo, double psSpec, String acturalQty, String pcs, String actualPrice, String manufactureDate, String memo) {
        checkDataAndUpdate(detail, itemSubno, unitNo, psSpec, acturalQty, pcs, actualPrice, manufactureDate, memo);
        return true;
    }


    /**
     * 扫码录入明细。
     */

    private void scanItemsAction(List<DetailBean> searchItemList, SearchItemFrom from) {
        // A null or empty scan result does nothing.
        if (searchItemList == null || searchItemList.isEmpty())
            return;


        // Scanning is refused when a detail request was made but did not succeed, because the
        // matching rows would be incomplete.
        if (apiRequestState.getInvokeOrderDetailRequest() && !apiRequestState.getLoadOrderDetailSucceed()) {
            showToast(getString(R.string.getOrderDetailFail));
            return;
        }
        for (DetailBean item : searchItemList) {
            ArrayList<DetailBean> detailBeans = new ArrayList<>();
            // The presenter fills detailBeans with the rows matching the scanned item and returns
            // the scanned actual quantity. If nothing matches, the toast is shown and the
            // remaining scanned items are not processed.
            String actualQty = mPresenter.getActualQty(item, getList(), detailBeans);
            if (detailBeans.isEmpty()) {
                showToastWithVibrator("此商品不在订单中");
                return;
            }
            DetailBean detail = detailBeans.get(0);
            double psSpec = PriceNumberHelper.getQty2(detail.getPsSpec());
            String pcs = "0";
            // pcs is derived only when the row's spec is positive; a zero or negative spec leaves
            // pcs at "0" instead of dividing by it.
            if (psSpec > 0) {
                pcs = PriceNumberHelper.divQty(actualQty, detail.getPsSpec());
            }
            // With the scan-quantity setting, a dialog opens that shows the actual quantity
            // already received across every row with the same trimmed itemId, unit and unit
            // factor.
            if (isScanNumSetting(item)) {
                double sum = 0;
                for (DetailBean detailBean : getList()) {
                    if (detailBean.getItemId().trim().equals(detail.getItemId().trim())
                            && detailBean.getUnitNo().equals(detail.getUnitNo())
                            && detailBean.getUnitFactor() == detail.getUnitFactor()) {
                        double qty = CommonUtils.parseDoubleSafe(detailBean.getActuralQty());
                        sum = PriceNumberHelper.sumQty2(qty, sum);
                    }
                }
                DeliveryInDialog dialog = new DeliveryInDialog(DeliveryInDetailActivity.this, getTransNo(), detail, actualQty, pcs, isPriceGrant(), sum);
                dialog.setBranchNo(getMasterBean().getBranchId()).setBranchName(getMasterBean().getBranchName());
                // The dialog's confirmed values are added to the row's current quantity and pcs
                // through applyDialogUpdateAction.
                dialog.setCallBack((subno, unit, spec, qtyValue, pcsValue, price, productDate, memo) ->
                        applyDialogUpdateAction(detail, subno, unit, spec, qtyValue, pcsValue, price, productDate, memo)).show();
            } else {
                // Without the setting, the scanned quantity and pcs are added to the row's current
                // values and every other field of the row is kept.
                double a = PriceNumberHelper.sumQty2(detail.getActuralQty(), actualQty);
                double b = PriceNumberHelper.sumQty2(detail.getPcs(), pcs);

                checkDataAndUpdate(detail, detail.getItemSubno(), detail.getUnitNo(), detail.getPsSpec(), PriceNumberHelper.getQty(a), PriceNumberHelper.getQty(b), detail.getActuralPrice(), detail.getProductDate(), detail.getMemo());
            }
        }
    }


    // 用收货明细回填价格与数量后打印
    private void printDeliveryInDetail(List<DetailBean> detailBeans) {
        // A null reload prints nothing.
        if (detailBeans == null) {
            return;
        }
        boolean change = false;
        double totalAmt = 0;
        for (DetailBean bean : detailBeans) {
            for (DetailBean item : getList()) {
                // && binds tighter than ||, so a row matches when both have the same non-blank
                // flowId or the same non-blank oldFlowId.
                if (CommonUtils.isNotBlank(bean.getFlowId())
                        && bean.getFlowId().equals(item.getFlowId())
                        || CommonUtils.isNotBlank(bean.getOldFlowId())
                        && bean.getOldFlowId().equals(item.getOldFlowId())) {
                    item.setActuralPrice(bean.getActuralPrice());
                    item.setActuralQty(bean.getActuralQty());
                    item.setPcs(bean.getPcs());
                    // The line amount is recomputed from the server price and quantity, then added
                    // to the running total.
                    item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
                    totalAmt += PriceNumberHelper.getAmt2(item.getSubAmt());
                    change = true;
                    // Only the first matching local row takes each server row.
                    break;
                }
            }
        }
        // The master total is replaced only when at least one row matched, and then it covers only
        // the matched rows; otherwise the existing total is printed.
        if (change) {
            getMasterBean().setTotalAmt(totalAmt);
        }
        PrinterUtils.getInstance().DeliveryInMaster(getActivity(), getMasterBean(), getList(), isPriceGrant());
    }

    /**
     * 数据赋值并更新到管理器中，随后重新计算差异
     */
    private void checkDataAndUpdate(DetailBean detail, String itemId, String unitNo, double unitFactor, String acturalQty, String pcs, String actualPrice, String manufactureDate, String memo) {
        // A null row is ignored.
        if (detail == null) {
            return;
        }


        // When the presenter's original-quantity check returns true for this quantity, the row is
        // left unchanged.
        if (mPresenter.checkOriginalQtyNum(PriceNumberHelper.getQty2(acturalQty), PriceNumberHelper.getQty2(detail.getOriginalQty()), DetailBean.isFresh(detail.getFreshFlag()))) {
            return;
        }

        // The itemId argument is stored as itemSubno and the unitFactor argument as psSpec. subAmt
        // is recomputed from the new price and quantity.
        detail.setUnitNo(unitNo);
        detail.setItemSubno(itemId);
        detail.setActuralQty(acturalQty);
        detail.setActuralPrice(actualPrice);
        detail.setSubAmt(PriceNumberHelper.amt(actualPrice, acturalQty));
        detail.setPcs(pcs);
        detail.setPsSpec(unitFactor);
        detail.setProductDate(manufactureDate);
        detail.setMemo(memo);

        // changeItem also fires onItemChanged, which re-checks the save state.
        getItemListManager().changeItem(detail);
        calculateDifference();
    }


    /**
     * 下载门店配送资料及配送中心模板
     */
    private void download(String branchId) {
        // The delivery data is downloaded for the given shop; the template download runs only once
        // a delivery centre branch is set.
        DownloadDeliveryHelper.getInstance().download(this, branchId);
        if (deliveryCenterView != null && !TextUtils.isEmpty(deliveryCenterView.getBranchId()))
            DownloadTemplateHelper.getInstance().download(deliveryCenterView.getBranchId());
    }


    private void applyDraftDetailLoaded(List<DetailBean> detailBeans) {
        // Draft path: the delivery rows become the baseline, the shop-cart parameters are set, and
        // then the memento rows are restored with differences computed.
        processDetailBeanList(detailBeans);
        configureDifferenceFilter(mathDifferenceHelper = new MathDifferenceHelper2<>(detailBeans), mathQtyConvert);
        initShopCartParams();
        initDraftDataFromMemento(true);
    }

    private void convertDetailPcs(List<DetailBean> detail) {
        for (DetailBean bean : detail) {
            // Applied to every list that loadDetail returns, before any subscriber sees it.
            bean.setPcs(deliverySheetTypeHelper.convertPcs(bean.getPsSpec(), bean.getActuralQty(), bean.getPcs()));
        }
    }

    private void showDeliveryInDialog(DetailBean detail) {
        // Opens the dialog with the row's own actual quantity and pcs; confirming replaces them
        // through applyDialogItemUpdate.
        DeliveryInDialog dialog = new DeliveryInDialog(this, getTransNo(), detail, detail.getActuralQty(), detail.getPcs(), isPriceGrant());
        dialog.setBranchNo(getMasterBean().getBranchId());
        dialog.setBranchName(getMasterBean().getBranchName());
        dialog.show();
        dialog.setCallBack((itemSubno, unitNo, psSpec, acturalQty, pcs, actualPrice, manufactureDate, memo) ->
                applyDialogItemUpdate(detail, itemSubno, unitNo, psSpec, acturalQty, pcs, actualPrice, manufactureDate, memo));
    }

    private void setPriceGrant() {
        // When there is no shop view (the audited layout), price visibility is taken from the
        // receiving shop's branch info.
        setPriceGrant(DeliverySheetTypeHelper.showPrice(shopView != null ? shopView.getBranchInfo() : BranchInfoHelper.queryBranchInfo(getMasterBean().getBranchId()), Boolean.TRUE));
    }

    private void setupHeaderViews(LinerLayoutViewProvider provider) {
        // Header order is voucher number, shop, delivery centre, department, then goods search.
        provider.addView(sheetNoView);
        provider.addView(shopView);
        provider.addView(deliveryCenterView);
        appendDepartmentView(provider, true, false);
        provider.addView(goodsView);
        setHeaderViewProvider(provider);
    }

    /**
     * 创建可编辑的表头视图（单号、门店、配送中心、商品）及底部按钮
     * getMasterBean().getVoucherNo()=单号
     * getMasterBean().getBranchId()=门店ID
     * getMasterBean().getBranchName()=门店
     * getMasterBean().getBranchIdDb()=配送中心ID
     * getMasterBean().getBranchNameDb()=配送中心
     */
    private void createEditableViews(MasterBean masterBean) {
        // The voucher row uses a BranchInfo with an empty id, so only the voucher number is shown.
        sheetNoView = BranchView.newBuilder(this, "配送单号")
                .branchInfo(new BranchInfo("", masterBean.getVoucherNo())).arrows(false).build();
        shopView = BranchView.newBuilder(this, "收货门店")
                .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName())).arrows(false).build();
        // The delivery centre row draws a divider when the department row follows or the screen is
        // landscape.
        deliveryCenterView = BranchView.newBuilder(this, "配送中心")
                .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb()))
                .arrows(false)
                .divider(isShowDepartment() || isLandscape())
                .build();
        goodsView = GoodsViewWithCart.newBuilder(this).build();
        // The cart button is hidden on this screen.
        goodsView.setCartBtnVisible(false);

        adjustPriceView = AdjustPriceView.newBuilder().buttonView(getAdjustPriceButton()).appContext(this).build();
        saveView = SaveView.newBuilder().buttonView(getSaveButton()).appContext(this).build();
        auditView = AuditView.newBuilder().buttonView(getAuditButton()).appContext(this).build();

        shareView = ShareView.newBuilder().buttonView(getShareButton()).appContext(this).build();
        setShareView(shareView);

        // The adjust-price view also takes the print slot in the editable layout.
        setPrintView(adjustPriceView);
        setAuditView(auditView);
        setSaveView(saveView);
    }

    private void openBranchPickerActivity(View view) {
        Intent intent = new Intent(DeliveryInDetailActivity.this, BranchList2Activity.class);
        intent.putExtra("TITLE", "选择收货门店");
        intent.putExtra("sheetType", "ID");
        // Request code 30 must match the check in handleBranchResult.
        startActivityForResult(intent, 30, (requestCode, resultCode, data) -> handleBranchResult(requestCode, resultCode, data));
    }

    private void processDetailBeanList(List<DetailBean> details) {
        for (DetailBean detail : details) {
            // pcs is converted first, because the non-YunFan mathQty below is computed from pcs;
            // both formulas mirror mathQtyConvert.
            String pcs = deliverySheetTypeHelper.convertPcs(detail.getPsSpec(), detail.getActuralQty(), detail.getPcs());
            detail.setPcs(pcs);
            if (ErpVersionType.isYunFan()) {
                detail.setMathQty(PriceNumberHelper.mulQty(detail.getActuralQty(), detail.getUnitFactor()));
            } else {
                detail.setMathQty(PriceNumberHelper.mulQty(detail.getPcs(), detail.getPsSpec()));
            }
        }
    }

    private Observable<List<DetailBean>> loadDetail(String sheetNo, String port) {
        // Every loaded list passes through convertDetailPcs inside this Observable, so both ports
        // return rows whose pcs is already converted.
        return GetOrderDetailAPIHelper.newBuilder()
                .appContext(this)
                .port(port)
                .sheetNo(sheetNo)
                .build()
                .api()
                .doOnNext(detail -> convertDetailPcs(detail));
    }

    private void applyNonDraftDetail(List<DetailBean> detail) {
        setListWithInit(detail);
        // setNew is skipped for an empty result; differences are still computed.
        if (!detail.isEmpty()) {
            setNew();
        }
        calculateDifference();
    }

    /**
     * Used when no delivery baseline was loaded, so there is nothing to compute differences
     * against.
     */
    private void applyNonDraftDetailNoDiff(List<DetailBean> detail) {
        setListWithInit(detail);
        if (!detail.isEmpty()) {
            setNew();
        }
    }

    private void applyOriginalDetail(List<DetailBean> detail) {
        // Both settings are read once for the whole list.
        boolean settingEstimatedAmoServices = AppSettings.isDeliveryOtherFreshItemInitZero();
        String originalNumSetting = AppSettings.getDeliveryCheckOrderQty();
        processDetailBeanList(detail);
        for (DetailBean bean : detail) {
            // flowId is copied to oldFlowId and the delivered quantity to originalQty before any
            // reset, so both keep the voucher's values. processDetailBeanList has already set
            // mathQty from the unreset quantities.
            bean.setOldFlowId(bean.getFlowId());
            bean.setOriginalQty(bean.getActuralQty());
            if (shouldResetQuantityToZero(originalNumSetting, settingEstimatedAmoServices, bean)) {
                resetQuantityToZero(bean);
            }
        }
        setListWithInit(detail);
        if (!detail.isEmpty()) {
            setNew();
        }
        configureDifferenceFilter(mathDifferenceHelper = new MathDifferenceHelper2<>(detail), mathQtyConvert);
        calculateDifference();
    }

    private boolean shouldResetQuantityToZero(String originalNumSetting, boolean settingEstimatedAmoServices, DetailBean bean) {
        // Setting "1" keeps every delivered quantity. Otherwise a row is zeroed when
        // isOriginalNumSetting() is on, or when the fresh-zero setting is on and the row is a
        // fresh item.
        if (!CommonUtils.isNullOrBlank(originalNumSetting) && "1".equals(originalNumSetting)) {
            return false;
        }
        return isOriginalNumSetting() || (settingEstimatedAmoServices && deliverySheetTypeHelper.isFresh(bean.getFreshFlag()));
    }

    private void resetQuantityToZero(DetailBean bean) {
        // Only the quantity, pcs and amount are cleared; price and the other fields are kept.
        bean.setActuralQty("0");
        bean.setPcs("0");
        bean.setSubAmt("0");
    }

    private void applyDetailLoaded(List<DetailBean> detailBeans) {
        // Non-draft baseline: the delivery rows are prepared and become the difference reference
        // before the receiving rows are loaded.
        processDetailBeanList(detailBeans);
        configureDifferenceFilter(mathDifferenceHelper = new MathDifferenceHelper2<>(detailBeans), mathQtyConvert);
    }

    /**
     * 样式
     */
    private String getPriceNumDescription(DetailBean item, String pcsUnit) {
        String description;
        // With price rights: "¥price × qty unit，pcs pcsUnit" when isPcs holds for the spec, else
        // "¥price × pcs pcsUnit". Without price rights the same text is shown without the price
        // part.
        if (isPriceGrant()) {
            if (deliverySheetTypeHelper.isPcs(item.getPsSpec())) {
                description = "¥" + PriceNumberHelper.displayPrice(item.getActuralPrice()) + " × " + PriceNumberHelper.displayQty(item.getActuralQty()) + item.getUnitNo()
                        + "，" + PriceNumberHelper.displayQty(item.getPcs()) + pcsUnit;
            } else {
                description = "¥" + PriceNumberHelper.displayPrice(item.getActuralPrice()) + " × " + PriceNumberHelper.displayQty(item.getPcs()) + pcsUnit;
            }
        } else {
            if (deliverySheetTypeHelper.isPcs(item.getPsSpec())) {
                description = PriceNumberHelper.displayQty(item.getActuralQty()) + item.getUnitNo() + "，" + PriceNumberHelper.displayQty(item.getPcs()) + pcsUnit;
            } else {
                description = PriceNumberHelper.displayQty(item.getPcs()) + pcsUnit;
            }
        }
        return description;
    }

    private void handleBranchResult(int requestCode, int resultCode, Intent data) {
        // Only request 30 with result code 2 and a non-null branch is applied. The shop view,
        // master, save state and cart parameters are all updated together.
        if (requestCode == 30 && resultCode == 2) {
            if (data != null) {
                BranchInfo branch = (BranchInfo) data.getSerializableExtra("branch");
                if (branch != null) {
                    shopView.setDetail(branch.getBranchName());
                    getMasterBean().setBranchId(branch.getBranchId());
                    getMasterBean().setBranchName(branch.getBranchName());
                    checkWhetherSaveState();
                    setShopCartParamBranch(shopView.getBranchId());
                    setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());
                }
            }
        }
    }

    private Unit applyMarkStateFalse(DetailBean detail, Boolean aBoolean) {
        // Called from the mark helper with its success flag; the row is unmarked only on success,
        // and Unit is returned for the Kotlin function type.
        if (aBoolean) {
            setMarkState(detail, false);
        }
        return Unit.INSTANCE;
    }

    private Unit applyMarkStateTrue(DetailBean detail, Boolean aBoolean) {
        // Same as above, but marks the row on success.
        if (aBoolean) {
            setMarkState(detail, true);
        }
        return Unit.INSTANCE;
    }

    private void onRowClickEvent(RecyclerView.Adapter adapter, View view, DetailBean detail, int position) {
        if (view.getId() == R.id.tvMark) {
            // The mark record is keyed by voucher number, itemId and itemSubno.
            if (detail.isSelect()) {
                markDetailHelper.deleteMarkByDetail(new MarkDetail(getMasterBean().getVoucherNo(), detail.getItemId(), detail.getItemSubno()),
                        aBoolean -> applyMarkStateFalse(detail, aBoolean));
            } else {
                markDetailHelper.insertMarkDetail(new MarkDetail(getMasterBean().getVoucherNo(), detail.getItemId(), detail.getItemSubno()),
                        aBoolean -> applyMarkStateTrue(detail, aBoolean));
            }
        } else {
            showDeliveryInDialog(detail);
        }
    }

    /**
     * 有改动时提示是否保存后退出，否则直接退出。
     */
    private boolean exitWithPrompt() {
        // On "否" the screen closes without saving. On "是" it saves and finishes with result 100
        // only after the save succeeds.
        if (isChanged()) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.order_exit_notice)).setBtn("否", "是");
            dialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    finish();
                }

                @Override
                public void btnOk() {
                    startToSave(() -> {
                        setResult(100);
                        finish();
                    });
                }
            });
            dialog.show();
        } else {
            // With no pending change, result 100 is still set if a save or an audit succeeded
            // earlier on this screen. The method returns true on every path.
            if (apiRequestState.getSaveSucceed() || apiRequestState.getAuditSucceed()) {
                setResult(100);
            }
            finish();
        }
        return true;
    }

    /**
     * 分享单据。
     */

    private void shareOrderView(View view) {
        // Shares this sheet number with the price-rights flag built by makePriceGrant.
        ShareHelper.newBuilder(getOrderKind())
                .build()
                .share(getActivity(), getSheetNo(),
                        ShareHelper.makePriceGrant(isPriceGrant(), 2));
    }


    /**
     * 点击保存按钮。
     */

    private void saveFromButtonClick(View view) {
        // A button save has no after-save callback.
        startToSave(null);
    }


    /**
     * 点击审核，弹出审核确认 dialog。
     */

    private void confirmAuditClick(View view) {
        // Only the "是" button triggers audit; "否" just closes the prompt.
        new PromptDialog(getActivity(), "是否要审核单据？")
                .setBtn("否", "是")
                .setCallBack(new PromptDialog.OkCallBack() {

                    @Override
                    public void btnOk() {
                        audit();
                    }
                })
                .show();
    }

    /**
     * 搜索商品按钮点击事件
     * 1、门店已选，
     * 2、配送中心已选，
     * 3、进入商品搜索页面。
     */

    private void openGoodsSearchClick(View view) {
        // The shop is checked before the delivery centre, so only the first missing choice is
        // reported.
        if (CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            showToastWithVibrator("请选择要货门店");
            return;
        }
        if (CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId())) {
            showToastWithVibrator("请选择配送中心");
            return;
        }
        startActivityForSearchGoods();
    }

    /**
     * 检测调价 权限和  数据  逻辑
     * 点击 总合调价按钮
     */


    private void openQuickAdjustClick(View view) {

        // The checks run in order: rows present, permission for the adjust-price order kind,
        // delivery price rights, then the ERP type; the first failure shows its toast and stops.
        if (getList() == null || getList().isEmpty()) {
            showToastWithVibrator("没有商品不能调价!");
            return;
        }

        // 检查是否有调价权限
        if (!GrantUtils.getInstance().checkOrderView(OrderKind.ZONG_HE_TIAO_JIA.getOrderName())) {
            showToastWithVibrator("没有调价权限!");
            return;
        }

        if (!GrantUtils.getInstance().checkDeliveryPriceGrant()) {
            showToastWithVibrator("没有配送价权限!");
            return;
        }

        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan()) {

            // The quick-adjust screen gets this order kind, intent_type 1 and the master bean.
            Intent intent = new Intent();
            intent.setClass(getActivity(), QuickAdjustPriceActivity.class);
            intent.putExtra("OrderKind", getOrderKind());
            intent.putExtra("intent_type", 1);
            intent.putExtra("masterBean", getMasterBean());
            startActivity(intent);
        } else {
            showToastWithVibrator("线下产品暂未对接");
        }

    }


    private void loadOrderDetailFromOriginal(String voucherNo) {
        // The marks are queried first, so mRemarkList is filled before setListWithInit marks the
        // loaded rows.
        queryMarkDetail(voucherNo)
                .flatMap(list -> loadOriginalDetailOf(voucherNo, list))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<List<DetailBean>>(this, detailBeans -> applyOriginalDetail(detailBeans)));
    }


    private Observable<List<DetailBean>> loadOriginalDetailOf(String query, List<String> list) {
        // Loads the voucher's delivery rows from the delivery-info port.
        return loadDetail(query, GetDeliveryInfo);
    }

    private void loadDetailForNonDraft(MasterBean masterBean) {
        // When the voucher number is present and does not start with "EA", the marks are synced by
        // voucher, the delivery rows become the baseline, and then the receiving rows are loaded
        // by sheet number and differences computed.
        if (!TextUtils.isEmpty(masterBean.getVoucherNo()) && !masterBean.getVoucherNo().startsWith("EA")) {
            queryMarkDetail(masterBean.getVoucherNo())
                    .flatMap(list -> loadDetail(getMasterBean().getVoucherNo(), GetDeliveryInfo))
                    .doOnNext(detailBeans -> applyDetailLoaded(detailBeans))
                    .flatMap(detailBeans -> loadDetail(masterBean.getSheetNo(), GetDeliveryReceivingInfo))
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(new ProgressSubscriber<List<DetailBean>>(this, detailBeans -> applyNonDraftDetail(detailBeans)));
        } else {
            // Otherwise the marks are synced by sheet number and only the receiving rows are
            // loaded, with no baseline.
            queryMarkDetail(masterBean.getSheetNo())
                    .flatMap(list -> loadDetail(masterBean.getSheetNo(), GetDeliveryReceivingInfo))
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(new ProgressSubscriber<List<DetailBean>>(this, detailBeans -> applyNonDraftDetailNoDiff(detailBeans)));
        }
    }

    private Observable<List<String>> queryMarkDetail(String sheetNo) {
        // Each emitted mark list replaces mRemarkList before the stream continues.
        return markDetailHelper.syncMarkListBySheetNo(sheetNo)
                .doOnNext(list -> applyMarkList(list));
    }

    private void setMarkState(DetailBean detail, boolean isSelect) {
        detail.setSelect(isSelect);
        // indexOf relies on DetailBean equality; a row that is not found gets no refresh.
        int index = getList().indexOf(detail);
        if (index != -1) {
            getAdapter().notifyItemChanged(index);
        }
    }

    private void setListWithInit(List<DetailBean> mList) {
        for (DetailBean detail : mList) {
            // The select flag is set from the mark keys, for example itemId "A1" and itemSubno
            // "01" form the key "A101".
            detail.setSelect(mRemarkList.contains(detail.getItemId() + detail.getItemSubno()));
        }
        setList(mList);
        // The cart parameters are rebuilt after every list replacement so they carry the new rows.
        initShopCartParams();
    }

    private void initShopCartParams() {
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        setShopCartParamPriceGrant(isPriceGrant());
        // Shop and centre parameters are set only when those views exist and hold a branch.
        if (shopView != null && CommonUtils.isNotBlank(shopView.getBranchId())) {
            setShopCartParamBranch(shopView.getBranchId());
            setShopCartParamDeliveryPriceClass(shopView.getDeliveryPriceClass());
        }
        if (deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId())) {
            setShopCartParamDeliveryCenter(deliveryCenterView.getBranchId());
            setShopCartParamBranchDb(deliveryCenterView.getBranchId());
        }
        setShopCartParamShopCartBeans(getList());
    }

    private boolean applyDialogUpdateAction(DetailBean detail, String itemSubno, String unitNo, double psSpec, String acturalQty, String pcs, String actualPrice, String manufactureDate, String memo) {
        // The dialog quantities are added to the row's current ones, for example a row at 5 plus a
        // dialog value of 3 gives 8. The dialog's psSpec is ignored and the row keeps its own.
        double qtySum = PriceNumberHelper.sumQty2(detail.getActuralQty(), acturalQty);
        double pcsSum = PriceNumberHelper.sumQty2(detail.getPcs(), pcs);
        checkDataAndUpdate(detail, itemSubno, unitNo, detail.getPsSpec(), PriceNumberHelper.getQty(qtySum), PriceNumberHelper.getQty(pcsSum), actualPrice, manufactureDate,
                memo);
        return true;
    }


    private void applyMarkList(List<String> list) {
        // Replaces rather than appends, so marks from an earlier sheet do not carry over.
        mRemarkList.clear();
        mRemarkList.addAll(list);
    }


    @Override
    public void audit() {
        // The audit request sends the sheet number and the current operator id.
        mPresenter.auditOrder(getMasterBean().getSheetNo(), UserSession.getOperId())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<HttpResult>(getActivity(), true, false, new AbstractOnNextListener<HttpResult>() {

                    private void scrollToAuditErrorRow(int position) {
                        scrollToPosition(position);
                        setSelected(position);
                        getAdapter().notifyItemChanged(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, the error helper scrolls to the row it reports and
                        // highlights it.
                        CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e, position -> scrollToAuditErrorRow(position));
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // Only a success result marks the order audited, records the audit success
                        // for exitWithPrompt, clears the changed flag and clears the row errors.
                        if (ApiResultUtils.isSucceed100(result)) {
                            setOrderAudit("1");
                            apiRequestState.setAuditSucceed(true);
                            setChanged(false);
                            showToast("审核成功");
                            setAudited();
                            CheckErrorMsgHelper.get().clearError(getList());
                            getAdapter().notifyDataSetChanged();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }));
    }

    @Override
    public boolean loadingShopCartItems() {
        // Returns false when a shop view exists without a branch. Otherwise it returns true unless
        // a centre view exists without a branch; a screen with neither view returns true.
        if (shopView != null && CommonUtils.isNullOrBlank(shopView.getBranchId())) {
            return false;
        }
        return deliveryCenterView == null || !CommonUtils.isNullOrBlank(deliveryCenterView.getBranchId());
    }

    private void checkWhetherSaveState() {
        // Saving is allowed only with a shop, a delivery centre (where required) and at least one
        // row; the first missing one sets the no-goods state.
        if (!hasValidShop()) {
            setHasNotGoods();
            return;
        }
        if (!hasValidDeliveryCenter()) {
            setHasNotGoods();
            return;
        }
        if (!hasValidGoodsList()) {
            setHasNotGoods();
            return;
        }
        setHasGoods();
    }

    private boolean hasValidGoodsList() {
        return getList() != null && !getList().isEmpty();
    }

    private boolean hasValidDeliveryCenter() {
        // ZhiHaiJingOrYunJing builds do not need a delivery centre.
        return ErpVersionType.isZhiHaiJingOrYunJing()
                || (deliveryCenterView != null && CommonUtils.isNotBlank(deliveryCenterView.getBranchId()));
    }

    private boolean hasValidShop() {
        return shopView != null && CommonUtils.isNotBlank(shopView.getBranchId());
    }

    private void showMathDiffDialog(int countPlus, int countMinus, int countLess, SaveListener saveListener) {
        // "是" saves anyway; the check-difference button shows only the differing rows instead of
        // saving.
        new MathDiffDialog(getActivity(), countPlus, countMinus, countLess)
                .setCallBack(new MathDiffDialog.CallBackAdapter() {
                    @Override
                    public void btnOk() {
                        realSave(saveListener);
                    }

                    @Override
                    public void btnCheckDifference() {
                        showDifferenceOnly();
                    }
                })
                .setBtn("否", "是")
                .show();
    }

    private void confirmSaveDiff(SaveListener saveListener, int countPlus, int countMinus, int countLess) {
        // Only the plus and minus counts decide whether the dialog is shown; for example (0, 0, 3)
        // saves directly, and the less count is only shown in the dialog.
        getItemListManager().notifyDateChanged();
        if (countPlus == 0 && countMinus == 0) {
            realSave(saveListener);
        } else {
            showMathDiffDialog(countPlus, countMinus, countLess, saveListener);
        }
    }

    private void startToSave(SaveListener listener) {
        // The current rows are compared with the baseline through mathQtyConvert, and the counts
        // go to confirmSaveDiff.
        if (mathDifferenceHelper != null) {
            mathDifferenceHelper.math(getList(), mathQtyConvert,
                    (countPlus, countMinus, countLess) -> confirmSaveDiff(listener, countPlus, countMinus, countLess));
        } else {
            realSave(listener);
        }
    }

    private void logDraftRestoreSummary(List<DetailBean> list) {
        // For flowIds "a", "a", "", this logs emptyFlowIdCount 1 and duplicateFlowIds [a]; missing
        // detail ids are counted separately.
        int emptyFlowIdCount = 0;
        int emptyDetailIdCount = 0;
        Set<String> visibleFlowIds = new HashSet<>();
        Set<String> duplicatedFlowIds = new HashSet<>();
        for (DetailBean bean : list) {
            if (TextUtils.isEmpty(bean.getFlowId())) {
                emptyFlowIdCount++;
            } else if (!visibleFlowIds.add(bean.getFlowId())) {
                duplicatedFlowIds.add(bean.getFlowId());
            }
            if (TextUtils.isEmpty(bean.getDetailId())) {
                emptyDetailIdCount++;
            }
        }
        StringBuilder message = new StringBuilder("配送收货恢复草稿");
        message.append(", sheetNo=").append(getMasterBean().getSheetNo());
        message.append(", detailCount=").append(list.size());
        message.append(", emptyFlowIdCount=").append(emptyFlowIdCount);
        message.append(", emptyDetailIdCount=").append(emptyDetailIdCount);
        message.append(", duplicateFlowIds=").append(duplicatedFlowIds);
        AppLog.i(message.toString());
    }

    private boolean hasInvalidDraftIdentity(List<DetailBean> list) {
        // Returns true at the first blank or repeated flowId, for example "a", "b", "a" fails on
        // the third row.
        Set<String> visibleFlowIds = new HashSet<>();
        for (DetailBean bean : list) {
            if (TextUtils.isEmpty(bean.getFlowId())) {
                return true;
            }
            if (!visibleFlowIds.add(bean.getFlowId())) {
                return true;
            }
        }
        return false;
    }

    private void realSave(SaveListener saveListener) {
        // The save button shows as saving and save() runs before the request; both response paths
        // reset the button.
        saveView.setSaving(true);
        save();
        // OldQty 为空时用原单数量补齐
        for (DetailBean bean : getList()) {
            // Rows with an empty OldQty take their originalQty before they are sent.
            if (TextUtils.isEmpty(bean.getOldQty())) {
                bean.setOldQty(bean.getOriginalQty());
            }
        }

        mPresenter.saveOrder(
                getMasterBean(),
                getList(),
                getRemark(),
                CommonUtils.roundDouble(getTotalAmt(), 2)
        ).as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(new ProgressSubscriber<>(getActivity(), "", true, false, false, new AbstractOnNextListener<SaveRespBean>() {

            private void scrollToErrorRow(int pos) {
                scrollToPosition(pos);
                setSelected(pos);
                getAdapter().notifyItemChanged(pos);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (saveView != null) {
                    saveView.setSaving(false);
                }
                CheckErrorMsgHelper.get().checkError(DeliveryInDetailActivity.this.getActivity(), getList(), e, pos -> scrollToErrorRow(pos));
            }

            @Override
            public void onNext(SaveRespBean saveRespBean) {
                if (saveView != null) {
                    saveView.setSaving(false);
                }
                // A response without a sheet number counts as a failure, even though the request
                // itself succeeded.
                if (saveRespBean != null && !TextUtils.isEmpty(saveRespBean.getSheetNo())) {
                    showToast(ResourceUtilsKt.getKMString(R.string.save_success));
                    apiRequestState.setSaveSucceed(true);
                    setChanged(false);
                    for (DetailBean bean : getList()) {
                        // Every row gets the new sheet number, and YunFanFactory updates its
                        // detail id from the returned relations.
                        bean.setSheetNo(saveRespBean.SheetNo);
                        YunFanFactory.updateDetailId(saveRespBean.getRelationList(), bean);
                    }
                    logSaveRelationMismatch(saveRespBean);
                    getMasterBean().setSheetNo(saveRespBean.SheetNo);
                    // The memento and the caretaker's row list are stored after the sheet number
                    // is set, so a later restore sees the saved state.
                    getOrderMementoCaretaker().store(createMemento());
                    getOrderMementoCaretaker().resetList(getList());
                    setSaved();
                    if (ErpVersionType.isYunFan()) {
                        // After a save, YunFan builds make the shop row clickable.
                        shopView.setClickable(true);
                    }
                    CheckErrorMsgHelper.get().clearError(getList());
                    resetDifferenceFilter();
                    if (saveListener != null) {
                        saveListener.onSaveSucceed();
                    }
                } else {
                    showToast("保存失败");
                }
            }

        }));


    }

    private void logSaveRelationMismatch(SaveRespBean saveRespBean) {
        // Logs only when fewer relations came back than there are rows; for example, 5 rows with 3
        // relations lists each row flowId that no relation carries.
        List<SaveRespBean.RelationItem> relationList = saveRespBean.getRelationList();
        int relationCount = relationList == null ? 0 : relationList.size();
        if (relationCount >= getList().size()) {
            return;
        }

        List<String> missingFlowIds = new ArrayList<>();
        for (DetailBean bean : getList()) {
            if (!containsFlowId(relationList, bean.getFlowId())) {
                missingFlowIds.add(bean.getFlowId());
            }
        }
        AppLog.e("配送收货保存返回明细映射不足"
                + ", sheetNo=" + saveRespBean.getSheetNo()
                + ", detailCount=" + getList().size()
                + ", relationCount=" + relationCount
                + ", missingFlowIds=" + missingFlowIds);
    }

    private boolean containsFlowId(List<SaveRespBean.RelationItem> relationList, String flowId) {
        // A null relation list or an empty flowId is never counted as found.
        if (relationList == null || TextUtils.isEmpty(flowId)) {
            return false;
        }
        for (SaveRespBean.RelationItem item : relationList) {
            if (TextUtils.equals(flowId, item.getFlowId())) {
                return true;
            }
        }
        return false;
    }

}
