/*
 * Screen for creating, editing, saving, auditing and printing a purchase receiving order with
 * transaction code "PI". onCreateView builds the header for the create type (manual, draft, from
 * an original order, or an existing order) and loads the order lines. Items from search, scan,
 * shopping cart or OCR go through beforeAddItem, initPrice, itemBack, addStep1 and addStep2, then
 * reach the ItemListManager in addOrUpdateItem. The fields branchId, supNo and the whether_* flags
 * hold the editing state and drive which buttons are enabled. Saving runs startToSave, an optional
 * difference dialog, validateDataBeforeSave, realSave and saveOrderBack, and only a saved order
 * can be audited.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.uber.autodispose.AutoDispose;
import ValneVex.Printer.LabelPrinter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.garsavel.device.devices.onePlusOne.OnePlusOneDevice;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.bean.SearchErrorItem;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadSpecPrice;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtils;
import com.garsavel.merchantassistant.net.business.bean.AuthRecordOrderReq;
import com.garsavel.merchantassistant.net.business.bean.AuthRecordOrderResp;
import com.garsavel.merchantassistant.net.business.bean.BusinessBean;
import com.garsavel.merchantassistant.net.business.bean.BusinessReq;
import com.garsavel.merchantassistant.net.business.service.BusinessServiceFactory;
import com.garsavel.merchantassistant.net.httpResult.HttpBMResult;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.BaseBMRequest;
import com.garsavel.merchantassistant.net.request.FreshScaleCodePrintDataReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.ProcurementStorageMasterReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.DetailBeanItem;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail;
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetailKt;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog;
import com.garsavel.merchantassistant.ui.dialog.OCRDialog;
import com.garsavel.merchantassistant.ui.dialog.ProcurementStorageDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptClickDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStorageDetailPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeAty;
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PaperPrinter;
import com.garsavel.merchantassistant.ui.mvvm.searchException.SearchExceptionAty;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.FreshScaleCodePrintUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.TemplateCacheUtil;
import com.garsavel.merchantassistant.util.convert.Convert;
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

import app.util.CommonUtils;
import app.config.AppSettings;
import dagger.hilt.android.AndroidEntryPoint;
import helper.ToStringBuilderHelper;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import config.IpcUtil;
import logging.AppLog;
import prefs.SpHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

@AndroidEntryPoint
public class ProcurementStorageDetailActivity extends Hilt_ProcurementStorageDetailActivity<DetailBean, ProcurementStorageDetailPresenter> {

    /**
     * Header row for the original order number. It is created only in the manual flow, the
     * original-order flow, a draft made from an original, and an unaudited order that has an
     * original. Other flows leave it null, which is why every use checks it first.
     */
    private OrderHeaderViewProvider order;
    /**
     * Supplier header row. A new object is built in each editable setup method, and it stays null
     * for audited orders, whose header is a MyProvider instead.
     */
    private OrderHeaderViewProvider sup;
    private OrderHeaderViewProvider branch;
    /**
     * Cross-order target rows for branch and customer. They are created by addCrossProvider only
     * when procurementBranchDb is on, and are otherwise null.
     */
    private OrderHeaderViewProvider branchYk;
    private OrderHeaderViewProvider customerYk;
    private GoodsViewWithCart goodsView;

    /**
     * SharedPreferences key for the "recheck on scan" switch. It is read into IsRecheck with a
     * default of true in loadData and again whenever the settings screen returns.
     */
    private final static String Scan = "ProcurementStorageScan";

    /**
     * SharedPreferences key for the "zero the original quantities" switch, read into IsZero with a
     * default of true.
     */
    private final static String Original = "ProcurementStorageOriginal";

    // 生鲜秤码自动打印开关（默认关闭）
    private final static String FreshScaleCodePrint = "ProcurementStorageFreshScaleCodePrint";
    /**
     * When true, items added by manual search or scanner open ProcurementStorageDialog before they
     * are added, so the quantity can be confirmed (see addStep2).
     */
    private boolean IsRecheck = true;
    /**
     * When true, lines copied from an original order start with actual quantity "0", subtotal "0"
     * and zeroed branch relation quantities. When false, they keep the original quantities.
     */
    private boolean IsZero = true;
    /**
     * Gates changes to supplier, branch, original order and cross-order targets. It becomes false
     * as soon as an item is added or an original is chosen. A cross-type original with
     * procurementBranchDb sets it back to true so the cross targets can still be picked.
     */
    private boolean whether_operation = true;
    /**
     * Enables the save button through whetherSave. Any edit sets it to true and a successful save
     * sets it back to false.
     */
    private boolean whether_to_save = false;
    /**
     * Enables the audit button through whetherAudit. Only saveOrderBack and
     * setupUnauditedDetailView set it to true, and every edit clears it, so an order must be saved
     * again before it can be audited.
     */
    private boolean whether_to_audit = false;
    /**
     * True when the order is based on an original order. It turns on the original-quantity limits
     * (isCheckOriginalOrderQty), the not-in-order gift prompt in addStep1, and sheet-number
     * stamping of loaded lines.
     */
    private boolean OriginalOrder = false;

    private Operator operator;//操作员
    private String remark = "";
    /**
     * Trimmed supplier and branch ids. Blank means "not chosen yet", and most entry points refuse
     * to continue in that state. Only the part of branchId before the first "_" is sent as the
     * shopping cart branch.
     */
    private String supNo = "", branchId = "";
    /**
     * Item id passed in with the intent extra "itemid". After the order lines load, the last list
     * row with this id is refreshed with notifyItemChanged.
     */
    private String searchItemId = "";

    /**
     * Gives each line's quantity in packaging terms from its actual quantity and unit factor.
     * MathDifferenceHelper2 uses it both for the difference filter and for the totals checked
     * before saving.
     */
    private final Convert<DetailBean, String> mathQtyConvert = new Convert<DetailBean, String>() {
        @Override
        public String convert(DetailBean detailBean) {
            return PriceNumberHelper.multiPackagingQty(detailBean.getActuralQty(), detailBean.getUnitFactor());
        }
    };
    /**
     * Read in initPurchasePriceRaiseRate and used only by dealOcrItems to decide whether
     * OCR-recognised prices may be kept.
     */
    private boolean purchasePriceFlag = true;//true：按采购价格调价 false：不允许调价

    /**
     * Snapshot holding "masterBean" and "createFrom" (see createMemento). In the draft flow it
     * also supplies the saved "list". Restored by restoreMemento before setupDraftCreateView reads
     * it.
     */
    private OrderMemento orderMemento;

    /**
     * Sheet type of the original order. It is passed to mPresenter.crossBillNo to decide whether
     * the order is a cross order, which limits OCR and adding items.
     */
    private String voucherSheetType;

    private SupInfo supInfo;

    /**
     * Server detail rows of the current order or original, kept for their per-branch relation
     * lists. The list is cleared and refilled on each load. getDetailBeanItem,
     * updateDetailBeanData and validateDataBeforeSave find the matching row with isItemMerge.
     */
    private final ArrayList<ProcurementStorageDetail> procurementStorageDetail = new ArrayList<>();
    /**
     * Callback passed to startToSave. realSave stores it and saveOrderBack calls it after a
     * successful save, so the back-button path can finish only after saving.
     */
    private SaveListener saveListener;
    /**
     * Cross-order target ids. loadData fills only one of them, chosen by custFlag. When both are
     * set, getOriginalOrderDetail sends branchIdYk but flags the request as customer.
     */
    private String branchIdYk = "", customerIdYk = "";
    private String branchIdYkTitle = "", customerYkTitle = "";
    /**
     * True only when the SysSetting "ProcurementBranchDb" has the value "1". It enables the
     * cross-order target rows in the header.
     */
    private boolean procurementBranchDb = false;

    /**
     * Built from the original order lines whenever a voucher exists. While it is null, startToSave
     * skips the quantity-difference check and validates straight away.
     */
    private MathDifferenceHelper2<DetailBean> mathDifferenceHelper;

    /**
     * Set from a background thread in initOnePlusOneLabelPrinterIfNeed, so it may still be null
     * right after that call returns.
     */
    private LabelPrinter labelPrinter;//一加一标签机

    @Override
    public String getTransNo() {
        return "PI";
    }

    @Override
    public Bundle getOrderSettingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("sheetType", getTransNo());
        bundle.putString("ScanQuantityControl", Scan);
        bundle.putString("OriginalQuantityControl", Original);
        if (canUseFreshScaleCodePrintFeature()) {
            bundle.putString("FreshScaleCodePrintControl", FreshScaleCodePrint);
        }
        return bundle;
    }

    /**
     * Scale-code printing is offered only when ErpVersionType.isYunFan() is true and the screen is
     * in landscape. Both the settings bundle and triggerFreshScaleCodeAutoPrint check this.
     */
    private boolean canUseFreshScaleCodePrintFeature() {
        return ErpVersionType.isYunFan() && isLandscape();
    }

    private boolean isFreshScaleCodeAutoPrintEnabled() {
        // Reads the stored switch under the FreshScaleCodePrint key, defaulting to false.
        return FreshScaleCodePrintUtils.isFreshScaleCodeAutoPrintEnabled(FreshScaleCodePrint, false);
    }

    @Override
    public void toAttachment() {
        AttachmentActivity.startAttachment(this, getMasterBean());
    }

    @Override
    public String title() {
        return "采购入库";
    }

    @Override
    public void toChangeMemo() {
        startActivityForRemark(remark, (String newRemark) -> {
            remark = newRemark;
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

    @Override
    public void onInitView() {
        setPriceGrant(mPresenter.operGrant);

        if (order != null) {
            order.setOnItemClickListener(v -> selectOriginalOrder());
        }

        if (sup != null) {
            sup.setOnItemClickListener(v -> selectSup());
        }

        if (branch != null) {
            branch.setOnItemClickListener(v -> {
                // In non-isYunFan variants, a branch that requires an original order cannot be
                // picked by hand. The branch must come from the chosen original.
                if (mPresenter.isMustSelectOriginal(branchId) && !ErpVersionType.isYunFan()) {
                    showToastWithVibrator("必须选择原单");
                    return;
                }
                // Once items exist or an original is chosen, whether_operation is false and the
                // branch is locked.
                if (whether_operation) {
                    selectBranch();
                    return;
                }
                showToastWithVibrator("不能修改仓库");
            });
        }
        if (branchYk != null) {
            branchYk.setOnItemClickListener(v -> getBranchList("0"));
        }
        if (customerYk != null) {
            customerYk.setOnItemClickListener(v -> getBranchList("1"));
        }
        if (goodsView != null) {
            // A search needs a branch and a passing department check, plus an original order when
            // the branch requires one. It opens only while the approval flag is "0", the only
            // state in which items may be edited.
            goodsView.setOnSearchClickListener(v -> {
                if (CommonUtils.isNullOrBlank(branchId)) {
                    showToastWithVibrator("请先选择仓库");
                    return;
                }
                if (!checkDepartment()) {
                    // The "original required" block applies only when the original-order row
                    // exists and has no number yet.
                    if (order != null && TextUtils.isEmpty(order.getDetail()) && mPresenter.isMustSelectOriginal(branchId)) {
                        showToastWithVibrator("必须选择原单");
                        return;
                    }
                    if ("0".equals(getOrderAudit())) {
                        startActivityForSearchGoods();
                    }
                }
            });
            // OCR entry needs a branch and a supplier because dealOcrItems compares each item's
            // supplier with supNo. Cross orders are refused because they cannot take new items.
            goodsView.setOCRClickListener(v -> {
                if (CommonUtils.isNullOrBlank(branchId)) {
                    showToastWithVibrator("请先选择仓库");
                    return;
                }
                if (CommonUtils.isNullOrBlank(supNo)) {
                    showToastWithVibrator("请先选择供应商");
                    return;
                }
                if (mPresenter.crossBillNo(voucherSheetType)) {
                    showToastWithVibrator("原单是越库订单,不支持拍照录入");
                    return;
                }
                if (!checkDepartment()) {
                    if (order != null && TextUtils.isEmpty(order.getDetail()) && mPresenter.isMustSelectOriginal(branchId)) {
                        showToastWithVibrator("必须选择原单");
                        return;
                    }
                    if ("0".equals(getOrderAudit())) {
                        // 查询拍照录入余额，成功后弹出拍照录入对话框
                        BusinessReq req = new BusinessReq<>(BaseBMRequest.create(new AuthRecordOrderReq()));
                        Observable<BusinessBean> authRecordObservable = BusinessServiceFactory.createService()
                                .selectAuthRecordOrderSync(req)
                                .compose(RxNetUtils.rxSchedulerHelper());
                        authRecordObservable
                                .map(businessBean -> (AuthRecordOrderResp) ((HttpBMResult) businessBean.decryptData(
                                        new TypeToken<HttpBMResult<AuthRecordOrderResp>>() {
                                        }.getType())).handleResult())
                                .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                                .subscribe(new ProgressSubscriber<>(this, "", true, true, true, this::showOCRDialog));
                    }
                }
            });
            goodsView.setOnShoppingCartClickListener(v -> {
                // The cart needs a branch and a supplier. Its parameters are rebuilt from the
                // current state, so the cart sees the current lines. A branchId of "001_A" is sent
                // as branch "001".
                if (CommonUtils.isNullOrBlank(branchId)) {
                    showToastWithVibrator("请先选择仓库");
                    return;
                }
                if (CommonUtils.isNullOrBlank(supNo)) {
                    showToastWithVibrator("请先选择供应商");
                    return;
                }
                if (checkDepartment()) {
                    return;
                }
                Bundle bundle = new Bundle();
                ShopCartParam param = new ShopCartParam();
                param.setSheetType("PI");
                param.setBranch(branchId.split("_")[0]);
                param.setSupNo(supNo);
                param.setShopCartBeans(getList());
                param.setDeptNo(getMasterBean().getItemDptNo());
                param.setPriceGrant(mPresenter.operGrant);
                bundle.putSerializable("param", param);
                startActivityForShoppingCart(bundle);
            });

        }
        getAuditButton().setOnClickListener(v -> {
            // The dialog is shown only while whether_to_audit is true, so an order edited since
            // its last save cannot be audited.
            if (whether_to_audit) {
                new PromptDialog(getActivity(), "是否要审核单据？").setBtn("否", "是").setCallBack(new PromptDialog.OkCallBack() {
                    @Override
                    public void btnOk() {
                        audit();
                    }
                }).show();
            }
        });

        if (getSaveButton() != null) {
            getSaveButton().setOnClickListener(v -> {
                // The 1000 ms double-click guard stops two save requests going out for one tap.
                if (!ButtonUtils.isFastDoubleClick(1000L) && whether_to_save) {
                    startToSave(null);
                }
            });
        }
        // Scanning is blocked (true is returned) when no branch is chosen or the department check
        // fails. Otherwise the branch is set as the search scope and false is returned.
        setOnEventListener(new BaseOrderDetailAty.OnEventListener() {

            @Override
            public boolean onScan() {
                if (CommonUtils.isNullOrBlank(branchId)) {
                    showToastWithVibrator("请先选择仓库");
                    return true;
                }
                if (checkDepartment()) {
                    return true;
                }
                setBranchIdForSearch(branchId);
                return false;
            }

            @Override
            public void onStartActivityForSearch() {
                setBranchIdForSearch(branchId);
            }
        });

        setOnItemDeleteListener((bean, position) -> {
            // Removing a line makes the order unsaved and disables share and price adjust until
            // the next save.
            if (!whether_to_save) {
                whether_to_save = true;
                whetherSave();
            }
            whetherShareAndAdjust(false);
        });
        setOnItemClickListener((adapter, view, bean, position) -> {
            // The 500 ms guard stops a double tap from stacking two edit dialogs.
            if (ButtonUtils.isFastDoubleClick(500L)) {
                return;
            }
            if (!"0".equals(getOrderAudit())) {
                showToastWithVibrator("单据不能修改");
                return;
            }
            DetailBean item = getItemListManager().getList().get(position);
            // For new orders, the fresh flag is refreshed from the local item table before
            // editing, because lines added this session may not carry it.
            if (CreateFrom.NoAuditNew == getCreateFrom() || CreateFrom.OriginalNew == getCreateFrom()) {
                item.setFreshFlag(ItemHelper.getFreshFlag(item.getItemId()));
            }
            showProcurementStorageDialog(item);
        });
        setOnBackClickListener(() -> {
            // Leaving with unsaved lines prompts the user. "No" exits at once, while "Yes" exits
            // only from the save-success callback. An unsaved empty order exits without asking.
            // Result 100 is set on every path, and true is returned to consume the back event.
            if (whether_to_save && !getItemListManager().getList().isEmpty()) {
                PromptDialog dialog = new PromptDialog(getActivity(), "单据没有保存是否需要保存").setBtn("否", "是");
                dialog.setCallBack(new PromptDialog.CallBack() {
                    @Override
                    public void btnCancel() {
                        setResult(100);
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
                setResult(100);
                finish();
            }
            return true;
        });
        setOnPopupTitleClickListener((view, title) -> {
            try {
                // "Settings" acts only while the approval flag is "0". Its result re-reads both
                // switches, because BillsSettingActivity may have changed them.
                if ("0".equals(getOrderAudit()) && "设置".equals(title)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BillsSettingActivity.class);
                    intent.putExtras(getOrderSettingBundle());
                    startActivityForResult(intent, result -> {
                        IsRecheck = SpHelper.getInstance("").preferences.getBoolean(Scan, true);
                        IsZero = SpHelper.getInstance("").preferences.getBoolean(Original, true);
                    });
                }
                if ("备注".equals(title)) {
                    toChangeMemo();
                }
                if ("打印".equals(title)) {
                    // Printing needs an audited order ("1"). Some ERP variants use PaperPrinter
                    // when paper printing is enabled, and all others use
                    // PrinterUtils.WarehousingPrint. Errors from either path are shown and logged
                    // rather than thrown.
                    if ("1".equals(getOrderAudit())) {
                        showToast("开始打印");
                        if ((ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10() || ErpVersionType.isYunFan())
                                && IpcUtil.isPaperPrintEnabled()) {
                            new PaperPrinter(getActivity(), getMasterBean().getSheetType(), getMasterBean().getSheetNo(), isPriceGrant());
                        } else {
                            PrinterUtils.getInstance().WarehousingPrint(getActivity(), "验收入库单", getMasterBean(), getList(), mPresenter.operGrant);
                        }
                    } else {
                        showToastWithVibrator("单据审核后才能打印");
                    }
                }
                if ("附件".equals(title)) {
                    AttachmentActivity.startAttachment(this, getMasterBean());
                }
            } catch (Exception e) {
                showToastWithVibrator(e.toString());
                AppLog.error(e.toString());
            }
        });
        // 停购、预淘汰、淘汰状态的商品不允许添加
        registerItemAddInterceptor(bean -> {
            // Returning true rejects the item. The toast shows the item name and its LifeCycle
            // status text.
            LifeCycle cycle = LifeCycle.create(bean.getLifecycleFlag());
            boolean blocked = cycle == LifeCycle.ZT || cycle == LifeCycle.YTT || cycle == LifeCycle.TT;
            if (blocked) {
                showToastWithVibrator("【" + bean.getItemName() + "】状态为:" + LifeCycle.create(bean.getLifecycleFlag()).toString());
            }
            return blocked;
        });
        setSearchItemCall((list, searchItemFrom) -> {
            // Search results are reversed before use. Shopping cart results replace the whole
            // list, take the order's supplier, and are priced in one batch. Results from any other
            // source go one by one through beforeAddItem.
            if (list != null && !list.isEmpty()) {
                Collections.reverse(list);
                if (SearchItemFrom.ShoppingCart == searchItemFrom) {
                    getItemListManager().removeAllItem();
                    if (sup != null && CommonUtils.isNotBlank(supNo)) {
                        for (DetailBean bean : list) {
                            bean.setSupNo(supNo);
                        }
                    }
                    initBatchPrice(list);
                    return;
                }
                for (DetailBean bean : list) {
                    // Multiple-package units use a spec of 1.0. Others take the purchase spec
                    // (cgSpec), and parseDoubleSafe keeps a non-numeric spec from throwing.
                    if (DetailBeanHelper.isMultiplePackage(bean.getUnitFactor())) {
                        bean.setPsSpec(1.0);
                    } else {
                        bean.setPsSpec(CommonUtils.parseDoubleSafe(bean.getCgSpec()));
                    }
                    beforeAddItem(searchItemFrom, bean);
                }
            }
        });
        getItemListManager().setItemMergeStrategy(new ItemMergeStrategy<DetailBean, DetailBean>() {
            @Override
            public boolean isMerge(DetailBean bean, DetailBean existBean) {
                // The presenter decides whether a new line merges into an existing one.
                return mPresenter.isItemMerge(bean, existBean);
            }

            @Override
            public void doMerge(DetailBean bean, DetailBean existBean) {
                // When merging, the existing line's spec, memo, dates and price replace the new
                // line's values, and the quantities are added. For example, an existing 3 at 2.50
                // plus a new 2 gives quantity 5 and a subtotal of 5 × 2.50.
                bean.setPsSpec(existBean.getPsSpec());
                bean.setMemo(existBean.getMemo());
                bean.setProductDate(existBean.getProductDate());
                bean.setValidDate(existBean.getValidDate());
                bean.setValidDays(existBean.getValidDays());
                bean.setActuralPrice(existBean.getActuralPrice());
                bean.setActuralQty(PriceNumberHelper.sumQty(bean.getActuralQty(), existBean.getActuralQty()));
                bean.setSubAmt(PriceNumberHelper.amt(bean.getActuralQty(), bean.getActuralPrice()));
                ToStringBuilderHelper.applyQty(bean, bean.getActuralQty());
            }
        });

        // Every insert, change or removal recomputes the difference against the original order, so
        // the difference filter stays current.
        getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            @Override
            public void onPreItemAdd(DetailBean bean) {

            }

            @Override
            public void onItemChanged(DetailBean bean, int position) {
                calculateDifference();
            }

            @Override
            public void onItemInserted(DetailBean bean, int index, boolean isMerge) {
                calculateDifference();
            }

            @Override
            public void onItemRemoved(DetailBean bean, int index) {
                calculateDifference();
            }
        });
        // Brings the save and audit buttons and the cart parameters in line with the flags that
        // the create flow set.
        whetherSave();
        whetherAudit();
        initShopCartParams();
        initLandCenterOpButton();
    }

    @Override
    public BaseOrderDetailAty.OnActivityResultListener<Boolean> onSettingResultListener() {
        // Same refresh as the popup "Settings" result: both switches are re-read from
        // SharedPreferences.
        return new BaseOrderDetailAty.OnActivityResultListener<Boolean>() {
            @Override
            public void result(int resultCode, Boolean result) {
                IsRecheck = SpHelper.getInstance("").preferences.getBoolean(Scan, true);
                IsZero = SpHelper.getInstance("").preferences.getBoolean(Original, true);
            }
        };
    }

    /**
     * 单据完成创建界面创建
     *
     * @param type       单据创建类型
     * @param masterBean 单据数据
     * @see CreateType
     */
    @Override
    public void onCreateView(CreateType type, MasterBean masterBean) {
        // initCommonViews must run before the switch: it loads branchId, supNo, the cross ids and
        // procurementBranchDb, which the setup methods read. A DETAIL type, or any unlisted type,
        // shows an existing order.
        initCommonViews(masterBean);
        LinerLayoutViewProvider headerViewProvider = new LinerLayoutViewProvider(this);
        switch (type) {
            case MANUAL:
                setupManualCreateView(headerViewProvider, masterBean);
                break;
            case DRAFT:
                setupDraftCreateView(headerViewProvider, masterBean);
                break;
            case ORIGINAL:
                setupOriginalCreateView(headerViewProvider, masterBean);
                break;
            case DETAIL:
            default:
                setupDetailCreateView(headerViewProvider, masterBean);
                break;
        }
        String orderAudit = masterBean.getApproveFlag();
        // The difference filter is enabled for orders whose approval flag is set and is not "1". A
        // blank flag or an audited order leaves it off.
        if (!TextUtils.isEmpty(orderAudit) && !"1".equals(orderAudit)){
            enableDifferenceFilter();
        }
        initShopCartParams();
    }

    private void initShopCartParams() {
        // Pushes the sheet type, price grant, department, supplier, branch prefix and current
        // lines into the base class cart parameters. It is called after every change to any of
        // these, and blank supplier or branch values are not pushed.
        setShopCartParamSheetType(getTransNo());
        setShopCartParamPriceGrant(mPresenter.operGrant);
        setShopCartParamDeptNo(getMasterBean().getItemDptNo());
        if (CommonUtils.isNotBlank(supNo)) {
            setShopCartParamSup(supNo);
        }
        if (CommonUtils.isNotBlank(branchId)) {
            setShopCartParamBranch(branchId.split("_")[0]);
        }
        setShopCartParamShopCartBeans(getList());
    }

    private void initCommonViews(MasterBean masterBean) {
        // Reads the optional item id from the intent, then loads the master fields and the
        // operator's price flag before any views are built.
        if (getIntent().hasExtra("itemid")) {
            searchItemId = getIntent().getStringExtra("itemid");
        }
        loadData(masterBean);
        initPurchasePriceRaiseRate();
        //界面初始化
        setOrderEditView(new OrderEditView<>(this));
        getAdjustPriceButton().setTextColor(getResources().getColor(R.color.color_A3));
        // Looks up the single SysSetting row whose id is "ProcurementBranchDb". A missing row or
        // blank value leaves cross-order support off.
        QueryBuilder<SysSetting> queryBuilder = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        queryBuilder.where(SysSettingDao.Properties.SysVarId.eq("ProcurementBranchDb"), new WhereCondition[0]);
        SysSetting sysSetting = queryBuilder.unique();
        procurementBranchDb = sysSetting != null && CommonUtils.isNotBlank(sysSetting.getSysVarValue())
                && "1".equals(sysSetting.getSysVarValue());
        // Titles for the cross-order branch and customer rows, reused in getCrossProvider and
        // setMyProvider.
        branchIdYkTitle = ResourceUtilsKt.getKMString(R.string.branchYk);
        customerYkTitle = ResourceUtilsKt.getKMString(R.string.customerYk);
    }

    private void loadData(MasterBean masterBean) {
        // Both switches default to true when never set.
        IsRecheck = SpHelper.getInstance("").preferences.getBoolean(Scan, true);
        IsZero = SpHelper.getInstance("").preferences.getBoolean(Original, true);
        if (CommonUtils.isNotBlank(masterBean.getBranchId())) {
            branchId = masterBean.getBranchId().trim();
        }
        if (CommonUtils.isNotBlank(masterBean.getSupNo())) {
            supNo = masterBean.getSupNo().trim();
        }
        // The cross target id (branchIdDb) goes to customerIdYk when custFlag is "1". Any other
        // custFlag, including null, puts it in branchIdYk.
        String branchIdDb = masterBean.getBranchIdDb();
        String custFlag = masterBean.getCustFlag();
        if (CommonUtils.isNotBlank(branchIdDb) && !Objects.equals(custFlag, "1")) {
            branchIdYk = branchIdDb.trim();
        }
        if (CommonUtils.isNotBlank(branchIdDb) && Objects.equals(custFlag, "1")) {
            customerIdYk = branchIdDb.trim();
        }
        remark = masterBean.getMemo();
        voucherSheetType = masterBean.getVoucherSheetType();
    }

    private void initPurchasePriceRaiseRate() {
        // A missing operator keeps purchasePriceFlag true. Only an operator flag of "0" turns it
        // off.
        Operator operator = OperatorHelper.getOperator(io.reactivex.exceptions.UserSession.getOperId());
        this.operator = operator;
        if (operator != null && "0".equals(operator.getPurchasePriceFlag())) {
            purchasePriceFlag = false;
        }
    }

    private void setupDetailCreateView(LinerLayoutViewProvider headerViewProvider, MasterBean masterBean) {
        // An existing order has been saved, so header changes are locked and share and adjust are
        // enabled. Approval "0" builds the editable header, while "1" and "9" build the read-only
        // MyProvider. Any other flag builds neither.
        whether_operation = false;
        whetherShareAndAdjust(true);
        final String orderAudit = getOrderAudit();
        switch (orderAudit) {
            case "0":
                setupUnauditedDetailView(headerViewProvider, masterBean);
                break;
            case "1":
            case "9":
                setMyProvider(masterBean, orderAudit);
                break;
        }

        // When a voucher exists, the original lines are loaded first so the difference helper
        // exists before loadOrderDetail fills the list and calls calculateDifference.
        if (CommonUtils.isNotBlank(masterBean.getVoucherNo())) {
            mPresenter.getOriginalOrderDetail(masterBean)
                    .map(list -> new ArrayList<DetailBean>(list))
                    .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(new ProgressSubscriber<>(this, originalList -> {
                        configureDifferenceFilter(mathDifferenceHelper = new MathDifferenceHelper2<>(originalList), mathQtyConvert);
                        loadOrderDetail(masterBean);
                    }));
        } else {
            loadOrderDetail(masterBean);
        }
    }


    private void setupUnauditedDetailView(LinerLayoutViewProvider headerViewProvider, MasterBean masterBean) {

        // The order already exists on the server, so save stays off until an edit and audit is
        // enabled right away.
        setCreateFromNoAudit();

        whether_to_save = false;
        whether_to_audit = true;
        // isOriginal() decides whether to show the original-order row with the voucher number.
        // OriginalOrder is set with it, so quantity checks against the original apply.
        if (isOriginal()) {
            order = helper.ToStringBuilderHelper.newBuilder("原单").setDetail(masterBean.getVoucherNo()).build(this);
            headerViewProvider.addView(order);
            OriginalOrder = true;
        }

        sup = new OrderHeaderViewProvider.Builder().setTitle("供应商").build(this);
        branch = helper.ToStringBuilderHelper.newBuilder("仓库").setDevider(isShowDepartment() || procurementBranchDb).build(this);
        goodsView = GoodsViewWithCart.newBuilder(this).ocrBtnVisible(true).build();//商品
        goodsView.setCartBtnVisible(ErpVersionType.isYunFan());
        sup.setDetail(masterBean.getSupName());
        branch.setDetail(masterBean.getBranchName());
        initShareView();
        initAdjustPriceView();
        setAuditView(getAuditButton());
        setSaveView(getSaveButton());
        headerViewProvider.addView(sup);
        headerViewProvider.addView(branch);

        // Cross rows appear only if the saved order is a cross order.
        if (isCrossOrder(masterBean)) {
            addCrossProvider(headerViewProvider, CreateType.DETAIL, masterBean);
        }
        appendDepartmentView(headerViewProvider);
        headerViewProvider.addView(goodsView);
        setHeaderViewProvider(headerViewProvider);

        // Syncs item relations for the saved branch so later item lookups have this branch's data.
        downItemSup(masterBean.getBranchId());


    }

    private void loadOrderDetail(MasterBean masterBean) {
        // Fetches the lines of the saved sheet number. getProcurementStorageDetail receives them
        // under a progress dialog tied to the activity lifecycle.
        OrderDetaiReq orderDetaiReq = new OrderDetaiReq();
        orderDetaiReq.SheetNo = masterBean.getSheetNo();
        Observable<List<ProcurementStorageDetail>> orderDetail = mPresenter.getOrderDetail(orderDetaiReq);
        orderDetail.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<>(this, "正在获取单据信息,请稍候...", true,
                        this::getProcurementStorageDetail));
    }

    private void setMyProvider(MasterBean masterBean, String orderAudit) {
        // Audited or status-"9" orders are read-only. A fourth row shows the cross target with the
        // branch title when custFlag is not "1" and the customer title when it is "1". Without
        // cross support, three rows are shown.
        setEditable(false);
        MyProvider.Builder builder = null;
        String sheetType = masterBean.getVoucherSheetType();
        if (procurementBranchDb && mPresenter.crossBillNo(sheetType) && !Objects.equals(masterBean.getCustFlag(), "1")) {
            builder = MyProvider.newBuilder(this)
                    .title1("供应商").name1(masterBean.getSupName())
                    .title2("仓库").name2(masterBean.getBranchName())
                    .title3("部门").name3(masterBean.getItemDptName())
                    .title4(branchIdYkTitle).name4(masterBean.getBranchNameDb());
        }
        if (procurementBranchDb && mPresenter.crossBillNo(sheetType) && Objects.equals(masterBean.getCustFlag(), "1")) {
            builder = MyProvider.newBuilder(this)
                    .title1("供应商").name1(masterBean.getSupName())
                    .title2("仓库").name2(masterBean.getBranchName())
                    .title3("部门").name3(masterBean.getItemDptName())
                    .title4(customerYkTitle).name4(masterBean.getBranchNameDb());
        }
        if (builder == null) {
            builder = MyProvider.newBuilder(this)
                    .title1("供应商").name1(masterBean.getSupName())
                    .title2("仓库").name2(masterBean.getBranchName())
                    .title3("部门").name3(masterBean.getItemDptName());
        }
        final MyProvider myProvider = builder.build();
        // Approval "1" and "9" each set their own status image, and only "1" also offers price
        // adjustment.
        if (Objects.equals(orderAudit, "1")) {
            myProvider.getImageView().setImageResource(R.mipmap.yishenhe);
        }
        if (Objects.equals(orderAudit, "9")) {
            myProvider.getImageView().setImageResource(R.mipmap.yizuofei);
        }
        setHeaderViewProvider(myProvider);
        initShareView();
        if (Objects.equals(orderAudit, "1")) {
            initAdjustPriceView();
        }
    }

    private void setupManualCreateView(LinerLayoutViewProvider headerViewProvider, MasterBean masterBean) {

        // A new manual order starts with an empty supplier and original-order row. The branch
        // defaults from the presenter, and item relations for it are synced at once.
        setCreateFromManual();

        order = new OrderHeaderViewProvider.Builder().setTitle("原单").build(this);

        sup = new OrderHeaderViewProvider.Builder().setTitle("供应商").build(this);

        branch = helper.ToStringBuilderHelper.newBuilder("仓库").setDevider(isShowDepartment() || isLandscape()).build(this);
        goodsView = GoodsViewWithCart.newBuilder(this).ocrBtnVisible(true).build();//商品
        goodsView.setCartBtnVisible(ErpVersionType.isYunFan());
        setDefaultBranch();
        downItemSup(branchId);

        initShareView();//分享
        initAdjustPriceView();//调价
        setAuditView(getAuditButton());
        setSaveView(getSaveButton());
        headerViewProvider.addView(order);
        headerViewProvider.addView(sup);
        headerViewProvider.addView(branch);

        // For a manual order, the cross rows are added but hidden. They become visible only after
        // a cross-type original is chosen in selectOriginalOrder.
        addCrossProvider(headerViewProvider, CreateType.MANUAL, masterBean);
        appendDepartmentView(headerViewProvider);
        headerViewProvider.addView(goodsView);
        setHeaderViewProvider(headerViewProvider);

        // If the default branch requires an original order, the picker opens immediately.
        if (mPresenter.isMustSelectOriginal(branchId)) {
            selectOriginalOrder();
        }
        whetherShareAndAdjust(false);
    }


    private void setupDraftCreateView(LinerLayoutViewProvider headerViewProvider, MasterBean masterBean) {

        // A draft is unsaved: header changes are locked, save is enabled and audit is disabled
        // until the draft is saved.
        whether_operation = false;
        whether_to_save = true;
        whether_to_audit = false;

        sup = helper.ToStringBuilderHelper.newBuilder("供应商").setDetail(masterBean.getSupName()).build(this);
        branch = helper.ToStringBuilderHelper.newBuilder("仓库").setDetail(masterBean.getBranchName()).setDevider(isShowDepartment() || procurementBranchDb).build(this);
        goodsView = GoodsViewWithCart.newBuilder(this).ocrBtnVisible(true).build();//商品
        goodsView.setCartBtnVisible(ErpVersionType.isYunFan());
        // The create source comes from the restored memento. OriginalNew means the draft was made
        // from an original order, so the original row and its quantity rules come back.
        final CreateFrom createFrom = (CreateFrom) orderMemento.get("createFrom");
        if (CreateFrom.OriginalNew == createFrom) {
            OriginalOrder = true;
            order = helper.ToStringBuilderHelper.newBuilder("原单").setDetail(masterBean.getVoucherNo()).build(this);
            headerViewProvider.addView(order);
        }


        initShareView();
        initAdjustPriceView();
        setAuditView(getAuditButton());
        setSaveView(getSaveButton());
        headerViewProvider.addView(sup);
        headerViewProvider.addView(branch);

        addCrossProvider(headerViewProvider, CreateType.DRAFT, masterBean);
        appendDepartmentView(headerViewProvider);
        headerViewProvider.addView(goodsView);
        setHeaderViewProvider(headerViewProvider);
        setCreateFrom(createFrom);
        whetherShareAndAdjust(false);
        // The saved line list from the memento. It is an untyped List as stored, and may be null
        // when nothing was saved.
        final List list = (List) orderMemento.get("list");
        if (CommonUtils.isNotBlank(masterBean.getVoucherNo())) {
            // With a voucher, the original lines are loaded first so the difference helper exists.
            // Then the saved list is applied and the difference is computed. Without a voucher,
            // the list is just applied.
            mPresenter.getOriginalOrderDetail(masterBean)
                    .map(details -> new ArrayList<DetailBean>(details))
                    .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(new ProgressSubscriber<>(this, originalList -> {
                        configureDifferenceFilter(mathDifferenceHelper = new MathDifferenceHelper2<>(originalList), mathQtyConvert);
                        if (list != null) {
                            setList(list);
                            initShopCartParams();
                        }
                        calculateDifference();
                    }));
        } else {
            if (list != null) {
                setList(list);
                initShopCartParams();
            }
        }
    }

    private void setupOriginalCreateView(LinerLayoutViewProvider headerViewProvider, MasterBean masterBean) {

        setCreateFromOriginal();

        // An order opened from an original starts unsaved with audit off. Its supplier and branch
        // come from the original and cannot be changed.
        whether_operation = false;
        whether_to_save = true;
        whether_to_audit = false;
        OriginalOrder = true;

        order = helper.ToStringBuilderHelper.newBuilder("原单").setDetail(masterBean.getVoucherNo()).build(this);
        sup = helper.ToStringBuilderHelper.newBuilder("供应商").setDetail(masterBean.getSupName()).build(this);
        branch = helper.ToStringBuilderHelper.newBuilder("仓库").setDetail(masterBean.getBranchName()).setDevider(isShowDepartment() || procurementBranchDb).build(this);
        goodsView = GoodsViewWithCart.newBuilder(this).ocrBtnVisible(true).build();//商品
        goodsView.setCartBtnVisible(ErpVersionType.isYunFan());

        initShareView();
        initAdjustPriceView();
        setAuditView(getAuditButton());
        setSaveView(getSaveButton());
        headerViewProvider.addView(order);
        headerViewProvider.addView(sup);
        headerViewProvider.addView(branch);
        // Here the master bean is still the original order, so its own sheet type is taken as the
        // voucher type. A cross-type original re-enables header operation so the cross target rows
        // can be picked.
        voucherSheetType = masterBean.getSheetType();
        if (mPresenter.crossBillNo(voucherSheetType)) {
            whether_operation = true;
            addCrossProvider(headerViewProvider, CreateType.ORIGINAL, masterBean);
        }
        appendDepartmentView(headerViewProvider);
        headerViewProvider.addView(goodsView);
        setHeaderViewProvider(headerViewProvider);
        // The supplier is taken from the original so that items can be checked against it and
        // unprocessed return bills can be reported.
        supNo = masterBean.getSupNo();
        whetherShareAndAdjust(false);
        mPresenter.getSupUnCheckedReturnBill(supNo, this);

        downItemSup(masterBean.getBranchId());
        // Loads the original's lines and turns them into new lines (see
        // getOriginalProcurementStorageDetail).
        getOriginalOrderDetail();
    }


    private void whetherShareAndAdjust(boolean whether) {
        // Share and price adjust are enabled only while the order matches its saved state. When
        // enabled they use the theme main colour, otherwise the grey colour_A3.
        if (getShareButton() != null) {
            getShareButton().setEnabled(whether);
            setButtonEnabled(getShareButton(), whether, (Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color), ResourceUtilsKt.getKMColor(R.color.color_A3));
        }
        if (getAdjustPriceButton() != null) {
            getAdjustPriceButton().setEnabled(whether);
            if (whether) {
                getAdjustPriceButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getAdjustPriceButton().setTextColor(ResourceUtilsKt.getKMColor(R.color.color_A3));
            }
        }
    }

    private void addCrossProvider(LinerLayoutViewProvider headerViewProvider, CreateType createType, MasterBean masterBean) {
        // Nothing is added without cross support. A manual order always gets the rows because its
        // original is not known yet. Other flows add them only for a cross order.
        if (!procurementBranchDb) {
            return;
        }
        if ((createType != CreateType.MANUAL && !isCrossOrder(masterBean))) {
            return;
        }
        branchYk = getCrossProvider(branchIdYkTitle, createType, masterBean, "0");
        setCrossProvider(headerViewProvider, branchYk, createType);
        customerYk = getCrossProvider(customerYkTitle, createType, masterBean, "1");
        setCrossProvider(headerViewProvider, customerYk, createType);
    }

    private OrderHeaderViewProvider getCrossProvider(String title, CreateType createType, MasterBean masterBean, String customerOrBranch) {
        // For drafts and existing orders, the saved target name goes to the customer row when
        // custFlag is "1" and to the branch row otherwise. For example, custFlag "1" with name "X"
        // gives the branch row "" and the customer row "X".
        OrderHeaderViewProvider.Builder builder = helper.ToStringBuilderHelper.newBuilder(title);
        final String custFlag = masterBean.getCustFlag();
        final String branchNameDb = masterBean.getBranchNameDb();
        if (createType == CreateType.DRAFT || createType == CreateType.DETAIL) {
            boolean customer = Objects.equals(custFlag, "1");
            if (Objects.equals(customerOrBranch, "0")) {
                builder.setDetail(customer ? "" : branchNameDb);
            } else {
                builder.setDetail(customer ? branchNameDb : "");
            }
        }
        boolean devider;
        // From an original with cross support, only the branch row draws a divider. Otherwise both
        // rows draw one when the department row is shown. Landscape forces a divider on every row.
        if (createType == CreateType.ORIGINAL && procurementBranchDb) {
            devider = Objects.equals(customerOrBranch, "0");
        } else {
            devider = procurementBranchDb && Objects.equals(customerOrBranch, "0") && isShowDepartment()
                    || procurementBranchDb && Objects.equals(customerOrBranch, "1") && isShowDepartment();
        }
        builder.setDevider(isLandscape() ? isLandscape() : devider);
        return builder.build(this);
    }

    private void setCrossProvider(LinerLayoutViewProvider headerViewProvider, OrderHeaderViewProvider crossOrderViewProvider, CreateType createType) {
        // The content view is hidden in the manual flow. selectOriginalOrder shows it again after
        // a cross-type original is picked.
        if (createType == CreateType.MANUAL) {
            crossOrderViewProvider.getProvideContent().setVisibility(View.GONE);
        }
        headerViewProvider.addView(crossOrderViewProvider);
    }

    private void setDefaultBranch() {
        // The presenter returns [branch id, branch name], or null when no default exists, which
        // leaves the branch empty.
        String[] StringArray = mPresenter.getDefaultBranch();
        if (StringArray != null) {
            getMasterBean().setBranchId(StringArray[0]);
            getMasterBean().setBranchName(StringArray[1]);
            branchId = StringArray[0];
            branch.setDetail(StringArray[1]);
        }
    }

    private void initShareView() {
        // The share button is not set up in the isYuYun variant. A tap acts only when the order is
        // audited ("1") or saved and ready for audit.
        if (!ErpVersionType.isYuYun()) {
            setShareView(getShareButton());
            getShareButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"1".equals(getOrderAudit()) && !whether_to_audit) {
                        return;
                    }
                    ShareHelper.newBuilder(getOrderKind()).build()
                            .share(getActivity(), getSheetNo(), ShareHelper.makePriceGrant(mPresenter.operGrant, 0));
                }
            });
        }
    }


    private void initAdjustPriceView() {
        // The price adjust button is placed in the adjust slot in landscape and in the print slot
        // in portrait. It is not set up in the isYuYun variant.
        if (!ErpVersionType.isYuYun()) {
            if (isLandscape()) {
                setAdjustPriceView(getAdjustPriceButton());
            } else {
                setPrintView(getAdjustPriceButton());
            }
            getAdjustPriceButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adjustment needs at least one line, the combined price adjust view grant and
                    // the purchase price grant, checked in that order.
                    if (getItemListManager().getList().isEmpty()) {
                        showToastWithVibrator("没有商品不能调价!");
                        return;
                    }
                    if (!GrantUtils.getInstance().checkOrderView(OrderKind.ZONG_HE_TIAO_JIA.getOrderName())) {
                        showToastWithVibrator("没有调价权限!");
                        return;
                    }
                    if (!GrantUtils.getInstance().checkPurchasingPriceGrant()) {
                        showToastWithVibrator("没有进价权限!");
                        return;
                    }
                    // ERP variants outside the listed ones open QuickGoodsPricingActivity with the
                    // master bean and all lines. The listed variants open QuickAdjustPriceActivity
                    // with the master bean only.
                    if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isZhiHaiJingOrYunJing()
                            && !ErpVersionType.isYunFan() && !ErpVersionType.isXiaoWaOrSaas()) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), QuickGoodsPricingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("masterBean", getMasterBean());
                        bundle.putSerializable("DetailBean", (Serializable) getItemListManager().getList());
                        bundle.putString("OrderType", "ProcurementStorageDetailActivity");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), QuickAdjustPriceActivity.class);
                    intent.putExtra("OrderKind", getOrderKind());
                    intent.putExtra("intent_type", 1);
                    intent.putExtra("masterBean", getMasterBean());
                    startActivity(intent);
                }
            });
        }
    }

    private void whetherSave() {
        // The save button's enabled state and colour follow whether_to_save.
        if (getSaveButton() != null) {
            getSaveButton().setEnabled(whether_to_save);
            if (whether_to_save) {
                getSaveButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getSaveButton().setTextColor(ResourceUtilsKt.getKMColor(R.color.color_A3));
            }
        }
    }

    private void selectOriginalOrder() {
        // The original-order picker opens only while the header is unlocked. In the isYunFan
        // variant a branch must come first, since it is passed as the receiving branch.
        if (whether_operation) {
            if (ErpVersionType.isYunFan() && TextUtils.isEmpty(branchId)) {
                showToastWithVibrator("请先选择仓库");
                return;
            }
            Intent intent = new Intent(getActivity(), OriginalOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("OriginalOrder", 3);
            bundle.putString("OriginalValue1", supNo);
            bundle.putBoolean("priceGrant", isPriceGrant());
            bundle.putString("key_ReceiveBranchNo", branchId);
            intent.putExtras(bundle);
            startActivityForResult(intent, result -> {
                Intent data = result.getData();
                // A cancelled pick returns no extras and leaves the order unchanged.
                if (data == null || data.getExtras() == null) {
                    return;
                }
                // Choosing an original locks the header and makes the order unsaved, even when the
                // result then lacks a master bean.
                whether_operation = false;
                whether_to_save = true;
                whether_to_audit = false;
                whetherSave();
                whetherAudit();
                setCreateFrom(CreateFrom.OriginalNew);
                setCreateType(CreateType.ORIGINAL);
                MasterBean masterBean = (MasterBean) result.getData().getExtras().getSerializable("masterBean");
                if (masterBean == null) {
                    return;
                }
                // In the isYunFan variant the branch the user already chose stays on the order.
                // Other variants take the original's branch.
                if (ErpVersionType.isYunFan()) {
                    masterBean.setBranchId(branchId);
                    branch.setDetail(masterBean.getBranchName());
                } else {
                    branch.setDetail(masterBean.getBranchName());
                    branchId = masterBean.getBranchId().trim();
                }
                order.setDetail(masterBean.getSheetNo());
                supNo = masterBean.getSupNo().trim();
                sup.setDetail(masterBean.getSupName());
                setDepartmentName(masterBean.getItemDptName());
                mPresenter.getSupUnCheckedReturnBill(supNo, this);
                remark = masterBean.getMemo();
                voucherSheetType = masterBean.getSheetType();
                // The original is turned into a new PI order: its sheet number becomes the
                // voucher, a new sheet number "PI" plus a formatted timestamp is made, and the
                // current operator and approval "0" are set.
                masterBean.setVoucherNo(masterBean.getSheetNo());
                masterBean.setSheetNo(getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
                masterBean.setOperId(io.reactivex.exceptions.UserSession.getOperId());
                masterBean.setApproveFlag("0");
                setMasterBean(masterBean);
                OriginalOrder = true;
                getOriginalOrderDetail();
                downItemSup(masterBean.getBranchId());
                // A cross-type original unlocks the header again so the cross targets can be
                // chosen, and shows the cross rows that were hidden earlier.
                if (procurementBranchDb && mPresenter.crossBillNo(voucherSheetType)) {
                    whether_operation = true;
                    if (branch != null) {
                        branch.setDivider(true);
                    }
                    if (branchYk != null) {
                        branchYk.getProvideContent().setVisibility(View.VISIBLE);
                        branchYk.setDivider(true);
                    }
                    if (customerYk != null) {
                        customerYk.getProvideContent().setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            showToastWithVibrator("不能修改");
        }
    }

    /**
     * Called with comma-separated return bill numbers for the supplier. Each number goes on its
     * own line, so "R1,R2" shows as two lines. "Go to audit" opens PurchaseReturnActivity with the
     * unsplit string. An empty value shows nothing.
     */
    public void onCheckReturnBillBack(String returnSheetNos) {
        if (!TextUtils.isEmpty(returnSheetNos)) {
            String[] sheetNos = returnSheetNos.trim().split(",");
            StringBuilder sheetNoStrBuilder = new StringBuilder();
            for (String sheetNo : sheetNos) {
                sheetNoStrBuilder.append("\n").append(sheetNo);
            }
            PromptDialog promptDialog = new PromptDialog(getActivity(), "此供应商有以下采购退货单未处理，请及时处理！\n" + sheetNoStrBuilder);
            promptDialog.setBtn("确定", "去审核");
            promptDialog.setCallBack(new PromptDialog.OkCallBack() {
                @Override
                public void btnOk() {
                    Intent intent = new Intent(ProcurementStorageDetailActivity.this, PurchaseReturnActivity.class);
                    intent.putExtra("sheetNos", returnSheetNos);
                    startActivity(intent);
                }
            });
            promptDialog.show();
        }
    }

    private void beforeAddItem(SearchItemFrom searchItemFrom, DetailBean detailBean) {
        // With no supplier yet, the presenter finds one for the item with its purchase price. That
        // supplier is adopted for the whole order before pricing continues.
        if (CommonUtils.isNullOrBlank(supNo)) {
            mPresenter.GetSup(this, detailBean, branchId, supPrice -> {
                supInfo = new SupInfo();
                supInfo.setSupId(supPrice.getSupId());
                supInfo.setSupName(supPrice.getSupName());
                supInfo.setSupName(supPrice.getSupName());
                supInfo.setOrderMan(supPrice.getOrderMan());
                getMasterBean().setSupNo(supInfo.getSupId());
                getMasterBean().setSupName(supInfo.getSupName());
                getMasterBean().setOrderMan(CommonUtils.isNotBlank(supInfo.getOrderMan()) ? supInfo.getOrderMan().trim() : "");
                supNo = supInfo.getSupId().trim();
                sup.setDetail(supInfo.getSupName());
                mPresenter.getSupUnCheckedReturnBill(supNo, this);
                detailBean.setSupNo(supNo);
                detailBean.setSupName(supInfo.getSupName());
                detailBean.setActuralPrice(supPrice.getPurchasePrice());
                initPrice(searchItemFrom, detailBean);
                getOrderMementoCaretaker().store(createMemento());
                initShopCartParams();
            });
        } else {
            // An item from another supplier is checked for supply rights. It is rejected only when
            // it is not supplied, supplier control is on and getPopiCheckItem is set. In all other
            // cases it is stamped with the order's supplier.
            if (!supNo.equals(FilterBean.nullOfString(detailBean.getSupNo()).trim())) {
                mPresenter.checkSupplier(this, detailBean.getItemId(), detailBean.getItemSubno(), branchId, supNo, supplied -> {
                    if (!supplied && ProductFactory.instance(this).createProcurementModel().supControl()) {
                        if (SysSettingHelper.getPopiCheckItem()) {
                            showToastWithVibrator("商品不属于选择的供应商!");
                            return;
                        }
                        detailBean.setSupNo(supNo);
                    } else {
                        detailBean.setSupNo(supNo);
                    }
                    initPrice(searchItemFrom, detailBean);
                });
            } else {
                initPrice(searchItemFrom, detailBean);
            }
        }
    }


    private void initPrice(SearchItemFrom searchItemFrom, DetailBean detailBean) {
        // The isYunFan variant fetches purchase and retail price from the server and recomputes
        // the subtotal before itemBack. Other variants price locally in itemBack.
        if (ErpVersionType.isYunFan()) {
            mPresenter.getPrice(this, detailBean, branchId, resp -> {
                detailBean.setPurchasePrice(resp.getPurchasePrice());
                detailBean.setActuralPrice(resp.getPurchasePrice());
                detailBean.setRetailPrice(resp.getRetailPrice());
                ToStringBuilderHelper.updateSubAmt(detailBean, detailBean.getActuralPrice());
                itemBack(searchItemFrom, detailBean);
            });
        } else {
            itemBack(searchItemFrom, detailBean);
        }
    }

    private void initBatchPrice(List<DetailBean> items) {
        // Server prices are matched to lines by the key itemId + "-" + itemSubno, such as
        // "100-01". Lines with no match or a blank id keep their current price but are still
        // added.
        if (ErpVersionType.isYunFan()) {
            mPresenter.getBatchPrice(this, items, branchId, new AbstractOnNextListener<List<PurchasePriceResp>>() {
                @Override
                public void onNext(List<PurchasePriceResp> priceResponseList) {
                    Map<String, PurchasePriceResp> priceMap = new HashMap<>();
                    for (PurchasePriceResp priceBean : priceResponseList) {
                        if (priceBean != null && CommonUtils.isNotBlank(priceBean.getItemId()) && CommonUtils.isNotBlank(priceBean.getItemSubno())) {
                            String key = priceBean.getItemId() + "-" + priceBean.getItemSubno();
                            priceMap.put(key, priceBean);
                        }
                    }
                    for (DetailBean detailBean : items) {
                        if (CommonUtils.isNotBlank(detailBean.getItemId()) && CommonUtils.isNotBlank(detailBean.getItemSubno())) {
                            String key = detailBean.getItemId() + "-" + detailBean.getItemSubno();
                            PurchasePriceResp priceBean = priceMap.get(key);
                            if (priceBean != null) {
                                detailBean.setActuralPrice(priceBean.getPurchasePrice());
                                detailBean.setOriginalPrice(priceBean.getPurchasePrice());
                                detailBean.setRetailPrice(priceBean.getRetailPrice());
                                ToStringBuilderHelper.updateSubAmt(detailBean, detailBean.getActuralPrice());
                            }
                        }
                        addOrUpdateItem(detailBean);
                    }
                }
            });
        } else {
            for (DetailBean detailBean : items) {
                addOrUpdateItem(detailBean);
            }
        }
    }

    private Price getItemPurchasePrice(DetailBean bean) {
        // Non-isYunFan variants read the local procurement model price for the item, unit, branch
        // and supplier. The isYunFan variant uses the prices already on the bean, which the OCR
        // path fills through getPriceList.
        if (!ErpVersionType.isYunFan()) {
            return ProductFactory.instance(this).createProcurementModel()
                    .getPrice(bean.getItemId(), bean.getItemSubno(), bean.getUnitNo(), branchId, supNo);
        }
        Price price = new Price();
        price.setRetailPrice(bean.getYunfanRetailPrice());
        price.setPurchasePrice(bean.getYunfanPurchasePrice());
        return price;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen returning result 100 while the branch requires an original order also
        // closes this screen.
        if (resultCode == 100 && mPresenter.isMustSelectOriginal(branchId)) {
            finish();
        }
    }

    /**
     * 在存在供应商后是获取价格
     */
    private void itemBack(SearchItemFrom searchItemFrom, DetailBean detailBean) {
        // The price comes first from a line with the same unit already in the list (with its
        // dates). Otherwise non-isYunFan variants use the local model price, and the isYunFan
        // variant keeps the server price from initPrice. originalPrice is then fixed to the chosen
        // price.
        DetailBean sameUnitBean = mPresenter.getSameUnitBean(detailBean, getItemListManager().getList());
        if (sameUnitBean != null) {

            detailBean.setActuralPrice(sameUnitBean.getActuralPrice());
            detailBean.setRetailPrice(sameUnitBean.getRetailPrice());
            detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
            detailBean.setProductDate(sameUnitBean.getProductDate());
            detailBean.setValidDate(sameUnitBean.getValidDate());
            detailBean.setValidDays(sameUnitBean.getValidDays());

        } else if (!ErpVersionType.isYunFan()) {
            final Price price = ProductFactory.instance(this).createProcurementModel().getPrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), branchId, supNo);
            detailBean.setActuralPrice(price.getPurchasePrice());
            detailBean.setRetailPrice(price.getRetailPrice());
            ToStringBuilderHelper.updateSubAmt(detailBean, detailBean.getActuralPrice());
        }
        // A line with the same unit and price carries the original quantity over, so the limit
        // against the original still applies.
        final DetailBean sameUnitAndPriceBean = mPresenter.getSameUnitAndPriceBean(detailBean, getItemListManager().getList());
        if (sameUnitAndPriceBean != null) {
            detailBean.setOriginalQty(sameUnitAndPriceBean.getOriginalQty());
        }
        detailBean.setOriginalPrice(detailBean.getActuralPrice());
        addStep1(searchItemFrom, detailBean);
    }

    private void addStep1(SearchItemFrom searchItemFrom, DetailBean bean) {
        // Rules for orders made from an original. An item whose subno or main barcode matches a
        // listed line is in the order and takes that line's gift flag. When only the item id
        // matches, a zero-quantity copy of that line is added instead, as the existing comment
        // below describes.
        if (OriginalOrder) {
            DetailBean sameItemCopy = null;
            boolean notInOrder = true;
            for (int i = 0; i < getItemListManager().getList().size(); i++) {
                DetailBean listBean = getItemListManager().getList().get(i);
                String subno = listBean.getItemSubno().trim();
                if (subno.equals(bean.getItemSubno().trim())
                        || bean.getItemMainBarcode() != null && subno.equals(bean.getItemMainBarcode())) {
                    bean.setGiveAway(listBean.getGiveAway());
                    notInOrder = false;
                    break;
                }
                // The copy is taken from the last line with the same item id. The isYunFan variant
                // clears the detail, source detail and flow ids so the copy is saved as a new
                // line.
                if (ToStringBuilderHelper.isSameItemId(bean, listBean.getItemId().trim())) {
                    try {
                        sameItemCopy = listBean.clone();
                        sameItemCopy.setActuralQty("0");
                        if (ErpVersionType.isYunFan()) {
                            sameItemCopy.setDetailId(null);
                            sameItemCopy.setSourceDetailId(null);
                            sameItemCopy.setOldFlowId(null);
                        }
                    } catch (Exception e) {
                        // clone() failures are rethrown unchecked and are not caught further up in
                        // this class.
                        throw new RuntimeException(e);
                    }
                }
            }
            // 原单中有同一商品的其他条码时，按原单商品复制一行
            if (notInOrder && sameItemCopy != null) {
                bean = sameItemCopy;
                notInOrder = false;
            }
            // With quantity checking on, an item not in the original cannot be added as a normal
            // line. It may only be added as a gift with price 0 and subtotal 0, and only after the
            // user confirms.
            if (isCheckOriginalOrderQty() && notInOrder) {
                if (mPresenter.crossBillNo(voucherSheetType)) {
                    showToastWithVibrator("原单是越库订单,不支持新增商品");
                    return;
                }
                DetailBean finalItem = bean;
                new PromptDialog(getActivity(), "非订单商品，需要赠送入库吗？")
                        .setBtn("否", "是")
                        .setCallBack(new PromptDialog.OkCallBack() {
                            @Override
                            public void btnOk() {
                                finalItem.setGiveAway(true);
                                finalItem.setActuralPrice("0");
                                finalItem.setSubAmt("0");
                                addStep2(searchItemFrom, finalItem);
                            }
                        }).show();
                return;
            }
            // Cross orders only allow editing lines already in the original. The first list line
            // with a matching item id is opened in the edit dialog whatever its unit. A new item
            // is refused.
            if (mPresenter.crossBillNo(voucherSheetType)) {
                // 越库订单只能修改原单中已有的商品
                boolean found = false;
                for (int i = 0; i < getItemListManager().getList().size(); i++) {
                    DetailBean listBean = getItemListManager().getList().get(i);
                    String listItemId = listBean.getItemId().trim();
                    String itemId = bean.getItemId().trim();
                    String listUnitNo = listBean.getUnitNo().trim();
                    String unitNo = bean.getUnitNo().trim();
                    double listUnitFactor = listBean.getUnitFactor();
                    double unitFactor = bean.getUnitFactor();
                    if (listItemId.equals(itemId) && listUnitNo.equals(unitNo) && listUnitFactor == unitFactor) {
                        notifyItemChanged(i);
                        showProcurementStorageDialog(listBean);
                        found = true;
                        break;
                    }
                    if (listItemId.equals(itemId) && listUnitNo.equals(unitNo)) {
                        notifyItemChanged(i);
                        showProcurementStorageDialog(listBean);
                        found = true;
                        break;
                    }
                    if (listItemId.equals(itemId)) {
                        notifyItemChanged(i);
                        showProcurementStorageDialog(listBean);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    showToastWithVibrator("原单是越库订单,不支持新增商品");
                }
                return;
            }
            addStep2(searchItemFrom, bean);
            return;
        }
        addStep2(searchItemFrom, bean);
    }

    private void addStep2(SearchItemFrom from, DetailBean bean) {
        // With recheck on, manual and scanned items (except land-order weight items) open the
        // dialog first. It is given the total quantity already on lines with the same item id,
        // unit and factor. For example, lines of 2 and 3 give 5.
        if (IsRecheck && !bean.isLandOrderWeight() && (SearchItemFrom.Manual == from || SearchItemFrom.Scanner == from)) {
            double sameItemQty = 0.0;
            for (DetailBean listBean : getItemListManager().getList()) {
                if (ToStringBuilderHelper.isSameItemId(bean, listBean.getItemId().trim()) && listBean.getUnitNo().equals(bean.getUnitNo())
                        && listBean.getUnitFactor() == bean.getUnitFactor()) {
                    sameItemQty = PriceNumberHelper.sumQty2(CommonUtils.parseDoubleSafe(listBean.getActuralQty()), sameItemQty);
                }
            }
            List<DetailBeanItem> detailBeanItem = getDetailBeanItem(bean);
            new ProcurementStorageDialog(this, getItemListManager().getList(), getOrderKind(), bean, OriginalOrder,
                    mPresenter.operGrant, supNo, branchId, getMasterBean().getBranchName(), sameItemQty,
                    voucherSheetType, detailBeanItem, branchIdYk, customerIdYk)
                    .setCallBack(callbackBean -> {
                        // The dialog's values are copied onto the bean and its quantity applied
                        // before adding, so the merge strategy sums the confirmed quantity.
                        updateDetailBeanData(bean, callbackBean);
                        ToStringBuilderHelper.applyQty(bean, bean.getActuralQty());
                        addOrUpdateItem(bean, from);
                    })
                    .setNeedGetWeight(bean.isNeedWeight())
                    .show();
            return;
        }
        // Without the dialog, non-gift lines must stay within the original quantity for that item.
        // For example, with 8 already listed, a new packaging quantity of 3 and an original of 10,
        // 11 > 10, so the add is refused.
        if (isCheckOriginalOrderQty() && !bean.getGiveAway()) {
            double multiPackagingQty2 = PriceNumberHelper.multiPackagingQty2(bean.getActuralQty(), bean.getUnitFactor());
            String originalNum = mPresenter.getOriginalNum(bean.getItemId(), getItemListManager().getList());
            if (PriceNumberHelper.sumQty2(mPresenter.getSameIdNum(bean, getItemListManager().getList()), multiPackagingQty2)
                    > PriceNumberHelper.getQty2(originalNum)) {
                showToastWithVibrator("不能超过原单数量：【"
                        + PriceNumberHelper.displayQty(originalNum) + DetailBeanHelper.getItemUnitNo(bean) + "】");
                return;
            }
        }
        ToStringBuilderHelper.applyQty(bean, bean.getActuralQty());
        addOrUpdateItem(bean, from);
    }

    private void addOrUpdateItem(DetailBean bean) {
        // The null source skips scale-code printing, which is meant only for scanned or manually
        // searched items.
        addOrUpdateItem(bean, null);
    }

    private void addOrUpdateItem(DetailBean bean, SearchItemFrom from) {
        // needWeight is cleared so a merged or re-edited line does not ask for weighing again.
        // After adding, the header locks, save turns on and audit turns off.
        bean.setNeedWeight(false);
        getItemListManager().addItem(bean);
        whether_operation = false;
        whether_to_save = true;
        whetherSave();
        whether_to_audit = false;
        whetherAudit();
        onFreshScaleCodePrintFromSearch(bean, from);
    }

    private List<DetailBeanItem> getDetailBeanItem(DetailBean bean) {
        // Returns the relation list of the first stored detail row that merges with the bean. If
        // that row's list is null or empty, an empty list is returned.
        ArrayList<DetailBeanItem> list = new ArrayList<>();
        for (ProcurementStorageDetail detail : procurementStorageDetail) {
            if (!mPresenter.isItemMerge(bean, detail)) {
                continue;
            }
            if (detail.getRelationList() != null && !detail.getRelationList().isEmpty()) {
                return detail.getRelationList();
            }
            break;
        }
        return list;
    }

    private void showProcurementStorageDialog(DetailBean bean) {
        // Edits an existing line. After confirmation the line is changed in place, scale-code
        // printing may run, and the order becomes unsaved with audit off.
        List<DetailBeanItem> detailBeanItem = getDetailBeanItem(bean);
        new ProcurementStorageDialog(getActivity(), getItemListManager().getList(), getOrderKind(), bean, OriginalOrder,
                mPresenter.operGrant, supNo, branchId, getMasterBean().getBranchName(), voucherSheetType,
                detailBeanItem, branchIdYk, customerIdYk)
                .setCallBack(callbackBean -> {
                    updateDetailBeanData(bean, callbackBean);
                    getItemListManager().changeItem(bean);
                    onFreshScaleCodePrintFromCart(bean);
                    if (!whether_to_save) {
                        whether_to_save = true;
                    }
                    if (whether_to_audit) {
                        whether_to_audit = false;
                    }
                    whetherSave();
                    whetherAudit();
                })
                .show();
    }

    private void updateDetailBeanData(DetailBean bean, ProcurementStorageDialog.CallbackBean callbackBean) {
        // Copies every dialog field onto the line, then copies per-branch quantities into the
        // relation list of the first matching stored detail row, matching by branch id. Only that
        // row is updated.
        if (bean != null) {
            bean.setItemName(callbackBean.getName());
            bean.setUnitNo(callbackBean.getUnitNo());
            bean.setUnitFactor(callbackBean.getUnitFactor());
            bean.setOriginalQty(callbackBean.getNewOriginalQty());
            bean.setItemSubno(callbackBean.getItemSubno());
            bean.setActuralQty(callbackBean.getNum());
            bean.setActuralPrice(callbackBean.getActualPrice());
            bean.setSubAmt(callbackBean.getSubAmt());
            bean.setProductDate(callbackBean.getDate());
            bean.setMemo(callbackBean.getMemo());
            bean.setValidDate(callbackBean.getValidDate());
            bean.setPcs(callbackBean.getPcs());
            bean.setPsSpec(callbackBean.getPsSpec());
            bean.setOriginalPrice(callbackBean.getOriginalPrice());
            bean.setBottleCode(callbackBean.getBottleCode());
            List<DetailBeanItem> detailBeanItem = callbackBean.getDetailBeanItem();
            for (ProcurementStorageDetail detail : procurementStorageDetail) {
                if (detail.getRelationList() == null || !mPresenter.isItemMerge(detail, bean)) {
                    continue;
                }
                // 同步各分店的分配数量
                if (detailBeanItem != null) {
                    for (DetailBeanItem item : detail.getRelationList()) {
                        for (DetailBeanItem changedItem : detailBeanItem) {
                            if (item.getBranchId().equals(changedItem.getBranchId())) {
                                item.setQty(changedItem.getQty());
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /*******************************选择供应商、仓库****************************************/

    private void selectSup() {
        // The supplier is locked when the branch requires an original order, and also once the
        // header is locked by added items or a chosen original.
        if (mPresenter.isMustSelectOriginal(branchId)) {
            showToastWithVibrator("必须选择原单");
            return;
        }
        if (whether_operation) {
            Intent intent = new Intent(getActivity(), SupActivity.class);
            intent.putExtra("supType", "1");
            intent.putExtra("sheetType", getTransNo());
            startActivityForResult(intent, result -> {
                Intent data = result.getData();
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // The picked supplier becomes the order's supplier. Its order man is trimmed,
                    // or blank when missing. The memento and cart parameters are refreshed so
                    // drafts and the cart use the new supplier.
                    if (extras != null && (supInfo = (SupInfo) extras.getSerializable("sup")) != null) {
                        getMasterBean().setSupNo(supInfo.getSupId());
                        getMasterBean().setSupName(supInfo.getSupName());
                        getMasterBean().setOrderMan(CommonUtils.isNotBlank(supInfo.getOrderMan()) ? supInfo.getOrderMan().trim() : "");
                        supNo = supInfo.getSupId().trim();
                        sup.setDetail(supInfo.getSupName());
                        mPresenter.getSupUnCheckedReturnBill(supNo, this);
                        getOrderMementoCaretaker().store(createMemento());
                        initShopCartParams();
                    }
                }
            });
        } else {
            showToastWithVibrator("不能修改供应商");
        }
    }

    private void selectBranch() {
        // A result without a branch clears the branch through shopChanged. Item relations are
        // synced only for a chosen branch.
        BranchActivity.startActivityForResult(this, "选择仓库", "PI", "BranchId", 1, (requestCode, resultCode, data) -> {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    BranchInfo branchInfo = (BranchInfo) extras.getSerializable("branch");
                    shopChanged(branchInfo);
                    if (branchInfo != null) {
                        downItemSup(branchInfo.getBranchId());
                    }
                }
            }
        });
    }

    public boolean isCheckOriginalOrderQty() {
        // Quantity limits against the original apply only to orders based on an original when the
        // presenter's checkOrderQty setting is on.
        if (OriginalOrder && mPresenter.checkOrderQty()) {
            return true;
        } else {
            return false;
        }
    }

    private void getBranchList(String type) {
        // type "0" edits the cross branch and "1" the cross customer. Both are allowed only for a
        // cross order with a voucher while the header is unlocked.
        MasterBean masterBean = getMasterBean();
        final String voucherNo = masterBean.getVoucherNo();
        if (!CommonUtils.isNullOrBlank(voucherNo) && isCrossOrder(masterBean)) {
            String content = ResourceUtilsKt.getKMString(type.equals("1") ? R.string.choose_customer : R.string.choose_branch);
            String hint = ResourceUtilsKt.getKMString(type.equals("1") ? R.string.modify_customerYk : R.string.modify_branchYk);
            if (whether_operation) {
                BranchActivity.startActivityForResult(this, content, "PI", "BranchId", 1,
                        (requestCode, resultCode, data) -> {
                            if (data == null) {
                                return;
                            }
                            Bundle extras = data.getExtras();
                            if (extras == null) {
                                return;
                            }
                            BranchInfo branchInfo = (BranchInfo) extras.getSerializable("branch");
                            // custFlag is set to the edited type even when the selection is
                            // cleared. Only one of branch or customer is set per pick, but the
                            // other id keeps its value.
                            getMasterBean().setCustFlag(type);
                            if (branchInfo != null) {
                                String selectedBranchId = branchInfo.getBranchId();
                                String selectedBranchName = branchInfo.getBranchName();
                                if (Objects.equals(type, "0")) {
                                    branchIdYk = selectedBranchId;
                                    branchYk.setDetail(selectedBranchName);
                                } else {
                                    customerIdYk = selectedBranchId;
                                    customerYk.setDetail(selectedBranchName);
                                }
                                getMasterBean().setBranchIdDb(selectedBranchId);
                                getMasterBean().setBranchNameDb(selectedBranchName);
                            } else {
                                if (Objects.equals(type, "0")) {
                                    branchIdYk = "";
                                    branchYk.setDetail("");
                                } else {
                                    customerIdYk = "";
                                    customerYk.setDetail("");
                                }
                                getMasterBean().setBranchIdDb("");
                                getMasterBean().setBranchNameDb("");
                            }
                            // After a target is chosen, the header locks and the original lines
                            // are fetched again for the new target, which replaces the current
                            // list.
                            whether_operation = false;
                            getOrderMementoCaretaker().store(createMemento());
                            setYkFilter(true);
                            getOriginalOrderDetail();
                        }, voucherNo, type);
            } else {
                showToastWithVibrator(hint);
            }
        } else {
            showToastWithVibrator(ResourceUtilsKt.getKMString(R.string.input_yk_order));
        }
    }

    private void shopChanged(BranchInfo branchInfo) {
        // A null branch clears the branch id, row text and master fields, leaving the order
        // without a branch.
        if (branchInfo != null) {
            branchId = branchInfo.getBranchId();
            branch.setDetail(branchInfo.getBranchName());
            getMasterBean().setBranchId(branchInfo.getBranchId());
            getMasterBean().setBranchName(branchInfo.getBranchName());
        } else {
            branchId = "";
            branch.setDetail("");
            getMasterBean().setBranchId("");
            getMasterBean().setBranchName("");
        }
        getOrderMementoCaretaker().store(createMemento());
        initShopCartParams();
    }

    /*******************************选择供应商、仓库结束****************************************/

    private void getProcurementStorageDetail(List<ProcurementStorageDetail> details) {
        // Rebuilds the stored detail rows and the visible list from the server lines of a saved
        // order. Item ids are trimmed to non-null, and piece counts are computed from quantity and
        // spec.
        List<DetailBean> list = new ArrayList<>();
        procurementStorageDetail.clear();
        for (ProcurementStorageDetail detail : details) {
            detail.setItemId(CommonUtils.trimNullToEmpty(detail.getItemId()));
            if (DetailBeanHelper.isMultiplePackage(detail.getUnitFactor())) {
                detail.setPsSpec(1.0);
            } else {
                detail.setPsSpec(PriceNumberHelper.getQty2(detail.getCgSpec()));
            }
            detail.setPcs(PriceNumberHelper.divQty(detail.getActuralQty(), detail.getPsSpec()));
            // For an order made from an original, each line is stamped with the new sheet number
            // so saving does not keep the original's number.
            if (OriginalOrder) {
                detail.setSheetNo(getMasterBean().getSheetNo());
            }
            list.add(detail);
            procurementStorageDetail.add(detail);
        }
        setList(list);
        calculateDifference();
        // When an item id came with the intent, the last matching row is refreshed. If no row
        // matches, nothing happens.
        if (!TextUtils.isEmpty(searchItemId)) {
            int position = -1;
            for (int i = 0; i < getItemListManager().getList().size(); i++) {
                final DetailBean detailBean = getItemListManager().getList().get(i);
                if (searchItemId.equals(detailBean.getItemId())) {
                    position = i;
                }
            }
            if (position != -1) {
                notifyItemChanged(position);
            }
        }
        initShopCartParams();
    }

    private void getOriginalProcurementStorageDetail(List<ProcurementStorageDetail> details) {
        // Turns original-order lines into new receiving lines. Each line keeps its link to the
        // source through sourceDetailId and oldFlowId and drops its own detailId. Quantity and
        // price are copied into the original fields, and the packaging quantity is copied into
        // mathQty.
        ArrayList<DetailBean> list = new ArrayList<>();
        procurementStorageDetail.clear();
        // fromIterable with no scheduler emits on the calling thread, so the list is complete
        // before the department selection below reads it.
        Observable.fromIterable(details)
                .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(detail -> {
                    Item item = ItemHelper.getItem(detail.getItemId());
                    if (item != null) {
                        detail.setValidDays(item.getValidDays());
                    }
                    detail.setItemId(CommonUtils.trimNullToEmpty(detail.getItemId()));
                    detail.setSourceDetailId(detail.getDetailId());
                    detail.setDetailId(null);
                    detail.setSheetNo(getMasterBean().getSheetNo());
                    detail.setOriginalQty(detail.getActuralQty());
                    detail.setOriginalPrice(detail.getActuralPrice());
                    detail.setOldFlowId(detail.getFlowId());
                    detail.setAddPriceRate(detail.getAddPriceRate());
                    detail.setDeliveryPriceModel(detail.getDeliveryPriceModel());
                    detail.setDeliveryPrice(detail.getDeliveryPrice());
                    detail.setDeliveryPriceFlag(detail.getDeliveryPriceFlag());
                    detail.setMathQty(PriceNumberHelper.multiPackagingQty(detail.getActuralQty(), detail.getUnitFactor()));
                    // 原单数量清零
                    if (IsZero) {
                        detail.setActuralQty("0");
                        detail.setSubAmt("0");
                        if (detail.getRelationList() != null) {
                            for (DetailBeanItem relationItem : detail.getRelationList()) {
                                relationItem.setQty("0");
                            }
                        }
                    }
                    if (DetailBeanHelper.isMultiplePackage(detail.getUnitFactor())) {
                        detail.setPsSpec(1.0);
                    } else {
                        detail.setPsSpec(PriceNumberHelper.getQty2(detail.getCgSpec()));
                    }
                    detail.setPcs(PriceNumberHelper.divQty(detail.getActuralQty(), detail.getPsSpec()));
                    list.add(detail);
                    procurementStorageDetail.add(detail);
                    initShopCartParams();
                });
        // The user confirms departments before the lines are used. If confirmed, the master
        // department and list are set and the difference helper is built from the selected lines.
        // If cancelled, the original row is cleared and the header unlocked.
        ItemDeptInterceptorUtil.toSelectItemDept(list, getTransNo(), this, (depts, confirmed) -> {
            List<DetailBean> selectedList = (List<DetailBean>) depts;
            if (confirmed) {
                setMasterDeptNo(selectedList);
                setList(selectedList);
                configureDifferenceFilter(mathDifferenceHelper = new MathDifferenceHelper2<>(selectedList), mathQtyConvert);
                calculateDifference();
                initShopCartParams();
            } else {
                order.setDetail("");
                whether_operation = true;
                whether_to_save = true;
            }
            return Unit.INSTANCE;
        });
    }

    private void downItemSup(String branchId) {
        // A blank branch is ignored. The isYunFan variant syncs item relations only, while other
        // variants also pass a DownloadSpecPrice.
        if (CommonUtils.isNotBlank(branchId)) {
            DeltaUpdatesHelper deltaUpdatesHelper = new DeltaUpdatesHelper();
            if (ErpVersionType.isYunFan()) {
                deltaUpdatesHelper.syncItemRelation(this, branchId);
            } else {
                deltaUpdatesHelper.syncItemRelation(this, branchId, new DownloadSpecPrice());
            }
        }

    }

    private void getOriginalOrderDetail() {
        String sheetNo = getMasterBean().getVoucherNo();
        String transNo = getTransNo();
        String receiveBranchNo = branchId;
        // The cross branch wins as the target id, but the flag is "1" whenever a customer id
        // exists. For example, a blank branch with customer "C1" sends target "C1" and flag "1".
        String branchCustomer = CommonUtils.isNotBlank(branchIdYk) ? branchIdYk : customerIdYk;
        String branchOrCust = CommonUtils.isNotBlank(customerIdYk) ? "1" : "0";
        Observable<List<ProcurementStorageDetail>> originalOrderDetail =
                mPresenter.getOriginalOrderDetail(sheetNo, transNo, receiveBranchNo, branchCustomer, branchOrCust);
        originalOrderDetail.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<>(this, this::getOriginalProcurementStorageDetail));
    }

    private boolean isCrossOrder(MasterBean masterBean) {
        String branchIdDb = masterBean.getBranchIdDb();
        String branchNameDb = masterBean.getBranchNameDb();
        // An order counts as cross when any of the stored voucher type, master voucher type or
        // master sheet type is a cross type, or when a cross target id or name is present.
        return mPresenter.crossBillNo(voucherSheetType)
                || mPresenter.crossBillNo(masterBean.getVoucherSheetType())
                || mPresenter.crossBillNo(masterBean.getSheetType())
                || CommonUtils.isNotBlank(branchIdDb)
                || CommonUtils.isNotBlank(branchNameDb);
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.CAIGOURUKU;
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        // Memo is always offered. Settings appears only for approval "0" and Print only for "1".
        // Attachments need ERP support and an order that is saved or audited.
        ArrayMap<String, Integer> popupTitle = new ArrayMap<>();
        popupTitle.put("备注", R.mipmap.ic_remark);
        if ("0".equals(getOrderAudit())) {
            popupTitle.put("设置", R.mipmap.ic_setting);
        }
        if ("1".equals(getOrderAudit())) {
            popupTitle.put("打印", R.mipmap.ic_print);
        }
        if (AttachmentActivity.erpSupport() && (whether_to_audit || "1".equals(getOrderAudit()))) {
            popupTitle.put("附件", R.mipmap.ic_attachment);
        }
        return popupTitle;
    }

    @Override
    public boolean loadingShopCartItems() {
        // Cart items load only for an unaudited order with a branch.
        if (isOrderAudit()) {
            return false;
        }
        return !CommonUtils.isNullOrBlank(branchId);
    }

    @Override
    public void audit() {
        // The base audit runs first. The request is sent only if some line has a quantity above 0
        // and the operator has audit rights. The loop stops at the first positive line, so at most
        // one request goes out.
        super.audit();
        for (DetailBean detailBean : getItemListManager().getList()) {
            if (Float.parseFloat(detailBean.getActuralQty()) > 0) {
                if (!OperatorGrantHelper.checkAuditGrant(OrderKind.CAIGOURUKU)) {
                    return;
                }
                AuditOrderReq auditOrderReq = new AuditOrderReq();
                auditOrderReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
                auditOrderReq.setSheetNo(getMasterBean().getSheetNo());
                mPresenter.auditOrder(auditOrderReq)
                        .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                        .subscribe(new ProgressSubscriber<>(this, true, false, new AbstractOnNextListener<HttpResult>() {
                            @Override
                            public void onNext(HttpResult httpResult) {
                                saveAuditOrder(httpResult);
                            }
                        }));
                return;
            }
        }
        showToast("所有商品数量为0，不能审核");
    }

    private void saveAuditOrder(HttpResult httpResult) {
        // On success, the result is 100, the approval flag becomes "1", audit is turned off, edits
        // are disabled through setLandFragmentUnEnable, and item relations are synced again for
        // the branch.
        if (ApiResultUtils.isSucceeded(httpResult)) {
            showToast("审核成功");
            setResult(100);
            setOrderAudit("1");
            if (whether_to_audit) {
                whether_to_audit = false;
                whetherAudit();
            }
            getPopupTitle();
            setLandFragmentUnEnable();
            new DeltaUpdatesHelper().syncItemRelation(this, branchId);
            return;
        }
        showToastWithVibrator(httpResult.getMessage());
    }

    private void ocrPerform(OCRDialog.ClickType clickType) {
        // The callback gets the count of recognised rows, the goods and an error list. A count of
        // 0 shows a notice. The isYunFan variant fetches prices for the goods before dealOcrItems
        // runs.
        ArchitectureUtils.INSTANCE.selectPictureToOCR(this, clickType, branchId, new Function3<Integer, List<? extends DetailBean>, List<SearchErrorItem>, Unit>() {
            @Override
            public Unit invoke(Integer integer, List<? extends DetailBean> goods, List<SearchErrorItem> errorList) {
                List<DetailBean> goodsList = (List<DetailBean>) goods;
                if (integer == 0) {
                    new PromptDialog(ProcurementStorageDetailActivity.this, "未识别到有效的商品数据，请确认表格商品数据是否有效！")
                            .hideCancel().setOkBtn("确认").show();
                    return Unit.INSTANCE;
                }
                if (!goodsList.isEmpty() && ErpVersionType.isYunFan()) {
                    mPresenter.getPriceList(ProcurementStorageDetailActivity.this, goodsList, branchId,
                            success -> dealOcrItems(integer, goodsList, errorList));
                    return Unit.INSTANCE;
                }
                dealOcrItems(integer, goodsList, errorList);
                return Unit.INSTANCE;

            }
        });
    }

    private void dealOcrItems(int recognizeCount, List<DetailBean> goodsList, List<SearchErrorItem> errorList) {
        // The first pass checks suppliers. Goods from another supplier with no supply record are
        // moved to the error list only when supplier control and getPopiCheckItem are both on.
        // Otherwise they take the order's supplier.
        Iterator<DetailBean> supIterator = goodsList.iterator();
        while (supIterator.hasNext()) {
            DetailBean bean = supIterator.next();
            if (supNo.equals(FilterBean.nullOfString(bean.getSupNo().trim()))) {
                continue;
            }
            long count = mPresenter.getSupCount(bean.getItemId(), supNo);
            if (count == 0 && ProductFactory.instance(this).createProcurementModel().supControl()) {
                if (SysSettingHelper.getPopiCheckItem()) {
                    errorList.add(new SearchErrorItem(bean.getItemName(), bean.getItemSubno(), "不具备供货资格", bean.getLineNumber()));
                    supIterator.remove();
                }
            } else {
                bean.setSupNo(supNo);
            }
        }
        // The second pass prices each row. A same-unit line in the list supplies price and dates.
        // Otherwise a recognised price is kept or replaced according to purchasePriceFlag and the
        // operator's price rules.
        Iterator<DetailBean> iterator = goodsList.iterator();
        while (iterator.hasNext()) {
            final DetailBean next = iterator.next();
            DetailBean sameUnitBean = mPresenter.getSameUnitBean(next, getItemListManager().getList());
            if (sameUnitBean != null) {
                next.setActuralPrice(sameUnitBean.getActuralPrice());
                next.setRetailPrice(sameUnitBean.getRetailPrice());
                next.setSubAmt(PriceNumberHelper.amt(next.getActuralPrice(), next.getActuralQty()));
                next.setProductDate(sameUnitBean.getProductDate());
            } else {
                final Price price = getItemPurchasePrice(next);
                next.setRetailPrice(price.getRetailPrice());
                if (purchasePriceFlag) {
                    // getPrice2 returning -1 for the recognised price causes the purchase price to
                    // be used, and the subtotal is recomputed.
                    if (PriceNumberHelper.getPrice2(next.getActuralPrice()) == -1) {
                        next.setActuralPrice(price.getPurchasePrice());
                        ToStringBuilderHelper.updateSubAmt(next, price.getPurchasePrice());
                    } else {
                        if (operator != null) {
                            String priceToHigVal = "";
                            // If the operator's fresh or normal item price flag is "1" for this
                            // item kind, the purchase price always replaces the recognised one.
                            if (DetailBeanHelper.isFresh(next) && "1".equals(operator.getFreshItemPriceFlag()) || !DetailBeanHelper.isFresh(next) && "1".equals(operator.getNormalItemPriceFlag())) {
                                next.setActuralPrice(price.getPurchasePrice());
                                ToStringBuilderHelper.updateSubAmt(next, price.getPurchasePrice());
                            } else {
                                if (DetailBeanHelper.isFresh(next) && "1".equals(operator.getFreshItemPriceToHig())) {
                                    priceToHigVal = operator.getFreshItemPriceToHigValByErp();
                                } else if (!DetailBeanHelper.isFresh(next) && "1".equals(operator.getNormalItemPriceToHig())) {
                                    priceToHigVal = operator.getNormalItemPriceToHigValByErp();
                                } else {
                                    // Without a limit, only a line with a positive quantity and a
                                    // zero subtotal gets its subtotal recomputed from the
                                    // recognised price.
                                    if (PriceNumberHelper.getPrice2(next.getActuralQty()) > 0 && PriceNumberHelper.getAmt2(next.getSubAmt()) == 0) {
                                        ToStringBuilderHelper.updateSubAmt(next, next.getActuralPrice());
                                    }
                                }
                                if (CommonUtils.isNotBlank(priceToHigVal)) {
                                    // Price ceiling = (limit / 100 + 1) × purchase price. For
                                    // example, a limit of "10" and a purchase price of 5.00 give a
                                    // ceiling of 5.50, so a recognised 5.80 is moved to the error
                                    // list.
                                    double priceCeiling = CommonUtils.multiply2(CommonUtils.divideSafe(CommonUtils.parseDoubleSafe(priceToHigVal), 100) + 1, PriceNumberHelper.getPrice2(price.getPurchasePrice()));
                                    if (PriceNumberHelper.getPrice2((next.getActuralPrice())) > priceCeiling) {
                                        errorList.add(new SearchErrorItem(next.getItemName(), next.getItemSubno(), "价格超过调价范围", next.getLineNumber()));
                                        iterator.remove();
                                        continue;
                                    } else if (PriceNumberHelper.getPrice2(next.getActuralQty()) > 0 && PriceNumberHelper.getAmt2(next.getSubAmt()) == 0) {
                                        ToStringBuilderHelper.updateSubAmt(next, next.getActuralPrice());
                                    }
                                }
                            }
                        } else {
                            if (PriceNumberHelper.getPrice2(next.getActuralQty()) > 0 && PriceNumberHelper.getAmt2(next.getSubAmt()) == 0) {
                                ToStringBuilderHelper.updateSubAmt(next, price.getPurchasePrice());
                            }
                        }
                    }
                } else {
                    next.setActuralPrice(price.getPurchasePrice());
                    ToStringBuilderHelper.updateSubAmt(next, price.getPurchasePrice());
                }
            }
        }
        // The third pass drops rows whose price, subtotal or quantity is not a valid number. One
        // row can add up to three errors but is removed once.
        Iterator<DetailBean> checkIterator = goodsList.iterator();
        while (checkIterator.hasNext()) {
            DetailBean detailBean = checkIterator.next();
            boolean isNotDouble = false;
            if (!mPresenter.doubleEnable(detailBean.getActuralPrice())) {
                errorList.add(new SearchErrorItem(detailBean.getItemName(), detailBean.getItemSubno(), "价格识别异常", detailBean.getLineNumber()));
                isNotDouble = true;
            }
            if (!mPresenter.doubleEnable(detailBean.getSubAmt())) {
                errorList.add(new SearchErrorItem(detailBean.getItemName(), detailBean.getItemSubno(), "金额识别异常", detailBean.getLineNumber()));
                isNotDouble = true;
            }
            if (!mPresenter.doubleEnable(detailBean.getActuralQty())) {
                isNotDouble = true;
                errorList.add(new SearchErrorItem(detailBean.getItemName(), detailBean.getItemSubno(), "数量识别异常", detailBean.getLineNumber()));
            }
            if (isNotDouble) {
                checkIterator.remove();
            }
        }
        // With no errors, every row is added as if from the shopping cart, so no quantity dialog
        // opens. With errors, the user may view them or import the remaining rows.
        if (errorList.isEmpty()) {
            for (DetailBean bean : goodsList) {
                DetailBean sameUnitAndPriceBean = mPresenter.getSameUnitAndPriceBean(bean, getItemListManager().getList());
                if (sameUnitAndPriceBean != null) {
                    bean.setOriginalQty(sameUnitAndPriceBean.getOriginalQty());
                }
                bean.setOriginalPrice(bean.getActuralPrice());
                addStep1(SearchItemFrom.ShoppingCart, bean);
            }
        } else {
            String message = "共识别"
                    + recognizeCount
                    + "条数据，异常数据"
                    + errorList.size()
                    + "条，是否导入单据？";
            new PromptClickDialog(this, message,
                    "查看异常数据", (aBoolean, clickAction) -> handleOcrExceptionDialog(errorList, goodsList, aBoolean, clickAction)).show();
        }
    }

    private Unit handleOcrExceptionDialog(
            List<SearchErrorItem> errorList,
            List<DetailBean> goodsList,
            Boolean aBoolean,
            PromptClickDialog clickAction
    ) {
        // true opens the exception list and imports nothing. false imports the rows that passed,
        // the same way as the error-free path.
        if (aBoolean) {
            SearchExceptionAty.startAty(this, new ArrayList<SearchErrorItem>(errorList));
        } else {
            for (DetailBean bean : goodsList) {
                DetailBean sameUnitAndPriceBean = mPresenter.getSameUnitAndPriceBean(bean, getItemListManager().getList());
                if (sameUnitAndPriceBean != null) {
                    bean.setOriginalQty(sameUnitAndPriceBean.getOriginalQty());
                }
                bean.setOriginalPrice(bean.getActuralPrice());
                addStep1(SearchItemFrom.ShoppingCart, bean);
            }
        }
        return Unit.INSTANCE;
    }

    private void whetherAudit() {
        // The audit button's enabled state and colour follow whether_to_audit.
        if (getAuditButton() != null) {
            getAuditButton().setEnabled(whether_to_audit);
            if (whether_to_audit) {
                getAuditButton().setTextColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
            } else {
                getAuditButton().setTextColor(ResourceUtilsKt.getKMColor(R.color.color_A3));
            }
        }
    }

    private void showOCRDialog(AuthRecordOrderResp authRecord) {
        // The balance is cast to int for display. Choosing a capture type starts ocrPerform, and
        // the recharge action opens OCRRechargeAty.
        new OCRDialog(ProcurementStorageDetailActivity.this, (int) authRecord.getCurrentMoney(), clickType -> {
            ocrPerform(clickType);
            return Unit.INSTANCE;
        }).setRechargeCall(() -> {
            OCRRechargeAty.startAty(this);
            return Unit.INSTANCE;
        }).show();
    }

    //保存前校验：商品数量不能全为0；保质期商品未录入保质日期时提示是否继续保存
    private void validateDataBeforeSave(SaveListener saveListener) {
        // An empty order is refused. Otherwise every line is renumbered with flow ids starting at
        // "1", stamped with the sheet number and given a recomputed piece count before being
        // turned into a request row.
        if (getItemListManager().getList().isEmpty()) {
            showToastWithVibrator("单据没有明细，不能保存");
            return;
        } else {

            ArrayList<ProcurementStorageDetail> procurementStorageDetails = new ArrayList<>();
            //判断数量是否全为0
            boolean allQtyZero = true;
            int flowId = 1;
            String itemNames = "";

            for (DetailBean detailBean : getItemListManager().getList()) {
                if (PriceNumberHelper.getQty2(detailBean.getActuralQty()) > 0) {
                    allQtyZero = false;
                }
                detailBean.setPcs(PriceNumberHelper.divQty(detailBean.getActuralQty(), detailBean.getPsSpec()));
                detailBean.setFlowId(FilterBean.intToString(flowId++));
                detailBean.setSheetNo(getMasterBean().getSheetNo());
                final String acturalPrice = PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty());
                // A subtotal more than 1 away from price × quantity is replaced. For example,
                // price 2.00, quantity 3 and subtotal 4.50 differ by 1.5, so the subtotal becomes
                // the recomputed 6. Differences of 1 or less are kept.
                if (Math.abs(CommonUtils.parseDoubleSafe(acturalPrice) - CommonUtils.parseDoubleSafe(detailBean.getSubAmt())) > 1) {
                    detailBean.setSubAmt(acturalPrice);
                }
                final ProcurementStorageDetail requestDetail = ProcurementStorageDetailKt.toProcurementStorageDetail(detailBean);
                // The request row gets the relation list of the first stored detail that merges
                // with it, so per-branch quantities are saved.
                for (ProcurementStorageDetail detail : procurementStorageDetail) {
                    final List<DetailBeanItem> relationList = detail.getRelationList();
                    if (relationList != null && mPresenter.isItemMerge(detail, requestDetail)) {
                        requestDetail.setRelationList(detail.getRelationList());
                        break;
                    }
                }
                final boolean yunFan = ErpVersionType.isYunFan();
                final boolean validDateFlagSet = Objects.equals(detailBean.getValidDateFlag(), "1");
                final boolean positiveQty = PriceNumberHelper.getQty2(detailBean.getActuralQty()) > 0;
                final boolean validDateBlank = CommonUtils.isNullOrBlank(detailBean.getValidDate());
                // In the isYunFan variant, lines with a positive quantity, the valid-date flag "1"
                // and no valid date are collected. The user must confirm before saving them.
                if (yunFan && validDateFlagSet && positiveQty && validDateBlank) {
                    if (CommonUtils.isNullOrBlank(itemNames)) {
                        itemNames = detailBean.getItemName();
                    } else {
                        itemNames = itemNames + "\n" + detailBean.getItemName();
                    }
                }
                procurementStorageDetails.add(requestDetail);
            }
            // If every line has zero quantity the save is refused, even if the valid-date check
            // would pass.
            if (allQtyZero) {

                showToastWithVibrator("所有商品数量为0，不能保存");
                return;
            } else {
                if (CommonUtils.isNotBlank(itemNames)) {
                    PromptDialog promptDialog = new PromptDialog(getActivity(), "以下商品:\n" + itemNames + "\n是保质期商品.\n建议录入生产日期、保质日期.\n是否继续保存?");
                    promptDialog.setBtn("否", "是");
                    promptDialog.setCallBack(new PromptDialog.CallBack() {
                        @Override
                        public void btnOk() {
                            realSave(saveListener, procurementStorageDetails);
                        }

                        @Override
                        public void btnCancel() {

                        }
                    });
                    promptDialog.show();
                } else {
                    realSave(saveListener, procurementStorageDetails);
                }
            }

        }
    }

    private void startToSave(final SaveListener saveListener) {
        // With an original order, totals are compared first. Zero quantity and zero original
        // totals go straight to validation. Any other result shows MathDiffDialog, which can
        // continue saving or show only the differing lines.
        MathDifferenceHelper2<DetailBean> mathDifferenceHelper = this.mathDifferenceHelper;
        if (mathDifferenceHelper != null) {
            mathDifferenceHelper.math(this.getList(), this.mathQtyConvert, (totalQty, totalMath, difference) -> {
                getItemListManager().notifyDateChanged();
                if (totalQty == 0 && totalMath == 0) {
                    validateDataBeforeSave(saveListener);
                } else {
                    showMathDiffDialog(saveListener, totalQty, totalMath, difference);
                }
            });
        } else {
            validateDataBeforeSave(saveListener);

        }
    }

    private void showMathDiffDialog(final SaveListener saveListener, int totalQty, int totalMath, int difference) {
        new MathDiffDialog(getActivity(), totalQty, totalMath, difference).setCallBack(new MathDiffDialog.CallBackAdapter() {
            @Override
            public void btnOk() {
                validateDataBeforeSave(saveListener);
            }

            @Override
            public void btnCheckDifference() {
                showDifferenceOnly();
            }
        }).setBtn("否", "是").show();
    }

    private void realSave(SaveListener saveListener, List<ProcurementStorageDetail> details) {
        // save() in the base class runs before the request is built. The listener is stored for
        // saveOrderBack. The master bean gets the memo, operator and list total. A blank order man
        // defaults to the operator id.
        save();
        this.saveListener = saveListener;
        ProcurementStorageMasterReq masterReq = new ProcurementStorageMasterReq();
        getMasterBean().setMemo(remark);
        getMasterBean().setOperId(io.reactivex.exceptions.UserSession.getOperId());
        AppLog.info("ProcurementStorageDetailActivity-->realSave()-->getTotalAmt()="
                + getTotalAmt() + "|list size=" + getItemListManager().getList().size()
                + "|isShowingDifferenceOnly=" + isShowingDifferenceOnly());
        getMasterBean().setTotalAmt(getTotalAmt());

        if (CommonUtils.isNullOrBlank(getMasterBean().getOrderMan())) {
            getMasterBean().setOrderMan(io.reactivex.exceptions.UserSession.getOperId());
        }

        masterReq.setMaster(getMasterBean());

        masterReq.setDetail(details);
        // The flag tells the presenter whether this is an order that already exists on the server
        // (NoAuditNew) rather than a new one.
        mPresenter.saveOrder(this, masterReq, CreateFrom.NoAuditNew == getCreateFrom(), new AbstractOnNextListener<SaveRespBean>() {
            @Override
            public void onNext(SaveRespBean res) {
                saveOrderBack(res);
            }
        });
    }

    private void saveOrderBack(SaveRespBean res) {
        // A blank returned sheet number is reported but the state still moves to saved. Otherwise
        // every line takes the new sheet number and matching detail ids, and the memento is
        // refreshed.
        showToast(ResourceUtilsKt.getKMString(R.string.save_success));
        if (CommonUtils.isNullOrBlank(res.getSheetNo())) {
            showToast("返回单据号空");
        } else {
            for (DetailBean bean : getItemListManager().getList()) {
                bean.setSheetNo(res.getSheetNo());
                YunFanFactory.updateDetailId(res.getRelationList(), bean);
            }
            getMasterBean().setSheetNo(res.getSheetNo());
            getMasterBean().setSheetId(res.getSheetId());
            getOrderMementoCaretaker().store(createMemento());
        }
        // After saving, audit and share/adjust are enabled, save is disabled, the result becomes
        // 100, the difference filter is reset, and the stored listener runs last.
        if (!whether_to_audit) {
            whether_to_audit = true;
        }
        if (whether_to_save) {
            whether_to_save = false;
        }
        whetherSave();
        whetherAudit();
        whetherShareAndAdjust(true);
        initLandCenterOpButton();
        setResult(100);
        resetDifferenceFilter();
        SaveListener saveListener = this.saveListener;
        if (saveListener != null) {
            saveListener.onSaveSucceed();
        }
    }

    private void initOnePlusOneLabelPrinterIfNeed() {
        // The printer is created and connected on a new thread only when the device supports it
        // and none exists yet. Until that thread sets the field, hasOnePlusOnePrinter reports
        // false.
        if (OnePlusOneDevice.Companion.support() && labelPrinter == null) {
            new Thread(() -> {
                try {
                    LabelPrinter printer = LabelPrinter.getInstance(this);
                    labelPrinter = printer;
                    if (printer != null) {
                        AppLog.info("壹佳一标签打印机初始化结果：" + printer.connectDevice());
                    }
                } catch (Exception e) {
                    AppLog.error("initOnePlusOneLabelPrinterIfNeed()", e);
                }
            }).start();
        }
    }

    private void printLabelBitmap(Bitmap bitmap) {
        // Prints through the label printer if it exists. A missing printer gives false and a
        // toast. Exceptions from printBitmap reach onError, which also shows a toast.
        Observable.just(bitmap)
                .map(labelBitmap -> {
                    LabelPrinter labelPrinter = this.labelPrinter;
                    if (labelPrinter == null) {
                        return Boolean.FALSE;
                    }
                    labelPrinter.printBitmap(labelBitmap);
                    return Boolean.TRUE;
                })
                .as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new DisposableObserver1<Boolean>() {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showToastWithVibrator("打印失败，请稍后重试");
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (!Boolean.TRUE.equals(result)) {
                            showToastWithVibrator("打印失败，请稍后重试");
                        }
                    }
                });
    }

    private void getUsbDevice(Intent intent, UsbDevice device, UsbStartPrint print) {
        // With no USB device, the printer settings screen opens. On return, the configured label
        // printer from FreshWeighConfig is used if one is set, otherwise a toast is shown.
        if (device == null) {
            showToastWithVibrator("未连接USB打印机，请先设置");
            startActivityForResult(intent, result -> {
                UsbDevice labelPrinterUsb = FreshWeighConfig.INSTANCE.getLabelPrinterUsb();
                if (labelPrinterUsb != null) {
                    print.start(labelPrinterUsb);
                    return;
                }
                showToastWithVibrator("未连接USB打印机，请先设置");
            });
            return;
        }
        print.start(device);
    }

    private void realUsbPrinter(UsbDevice device, Vector<Byte> vector) {
        // Connects to the USB device, then sends the byte data. A failed connection, a false send
        // result or an error each show their own toast.
        UsbPrinter.INSTANCE.connectUsbDevice(this, device, connected -> {
            if (connected) {
                Observable<Boolean> sendData = UsbPrinter.INSTANCE.sendData(vector);
                sendData.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(new DisposableObserver1<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToastWithVibrator("打印失败，请稍后重试");
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (!Boolean.TRUE.equals(result)) {
                            showToastWithVibrator("打印失败，请检查标签打印机连接");
                        }
                    }
                });
            } else {
                showToastWithVibrator("USB打印机连接失败，请重试");
            }
            return null;
        });
    }

    private LabelProfile getFreshScaleCodeDefaultTemplate() {
        // Reads the cached default label template for type "10". null means none is set.
        return new TemplateCacheUtil("10", false).getDefaultLabelTemplate();
    }

    private void goFreshScaleCodeTemplateSetting() {
        Intent intent = new Intent(getActivity(), LabelSettingActivity.class);
        intent.putExtra("intent_type", "10");
        startActivity(intent);
    }

    private void onFreshScaleCodePrintFromCart(DetailBean bean) {
        triggerFreshScaleCodeAutoPrint(bean);
    }

    private void onFreshScaleCodePrintFromSearch(DetailBean bean, SearchItemFrom from) {
        // Only scanner and manual-search adds trigger printing. Cart, OCR and batch adds do not.
        if (from != SearchItemFrom.Scanner && from != SearchItemFrom.Manual) {
            return;
        }
        triggerFreshScaleCodeAutoPrint(bean);
    }

    private void triggerFreshScaleCodeAutoPrint(DetailBean bean) {
        // Printing needs a bean, the landscape isYunFan feature, the stored switch, the "PI"
        // transaction and a fresh item. It stops silently when any of these is missing.
        if (bean == null || !canUseFreshScaleCodePrintFeature() || !isFreshScaleCodeAutoPrintEnabled()
                || !"PI".equals(getTransNo()) || !FreshScaleCodePrintUtils.isFreshItemForFreshScaleCodePrint(bean)) {
            return;
        }
        LabelProfile defaultTemplate = getFreshScaleCodeDefaultTemplate();
        // With no default template, the user is sent to the template settings for type "10" and
        // nothing prints.
        if (defaultTemplate == null) {
            showToastWithVibrator("请先设置默认生鲜秤码标签模板");
            goFreshScaleCodeTemplateSetting();
            return;
        }
        // Blank branch or supplier ids fall back to the master bean's values. The request builder
        // may fail with a message, which is then shown instead of printing.
        FreshScaleCodePrintUtils.BuildPrintDataResult result = FreshScaleCodePrintUtils.buildPrintDataReq(
                getMasterBean() == null ? "" : getMasterBean().getSheetNo(),
                CommonUtils.isNullOrBlank(branchId) && getMasterBean() != null ? getMasterBean().getBranchId() : branchId,
                CommonUtils.isNullOrBlank(supNo) && getMasterBean() != null ? getMasterBean().getSupNo() : supNo,
                bean);
        if (!result.isSuccess()) {
            showToastWithVibrator(result.errorMsg());
            return;
        }
        FreshScaleCodePrintDataReq req = result.req();
        Observable<HashMap<String, String>> freshScaleCodePrintData = mPresenter.getFreshScaleCodePrintData(req);
        freshScaleCodePrintData.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<>(this, false, true, new AbstractOnNextListener<HashMap<String, String>>() {
                    @Override
                    public void onNext(HashMap<String, String> map) {
                        // An empty or null data map means nothing to print and shows a toast.
                        // Otherwise the label is printed with the default template read earlier.
                        if (map != null && !map.isEmpty()) {
                            printFreshScaleCodeLabel(defaultTemplate, map);
                            return;
                        }
                        showToastWithVibrator("未获取到生鲜秤码打印数据");
                    }
                }));
    }

    private void printFreshScaleCodeLabel(LabelProfile labelProfile, Map<String, String> freshScaleCodePrintData) {
        // 标签打印链路统一收敛到 FreshScaleCodePrintUtils
        FreshScaleCodePrintUtils.printFreshScaleCodeLabel(
                labelProfile,
                freshScaleCodePrintData,
                new FreshScaleCodePrintUtils.LabelPrintDelegate() {

            @Override
            public Context getContext() {

                return ProcurementStorageDetailActivity.this;
            }

            @Override
            public FragmentActivity getFragmentActivity() {
                return ProcurementStorageDetailActivity.this;
            }

            @Override
            public void showToast(String msg) {
                showToastWithVibrator(msg);
            }

            @Override
            public void logError(String message, Throwable throwable) {
                AppLog.error(message, throwable);
            }

            @Override
            public int getPrintResolution() {
                return AppSettings.getResolution();
            }

            @Override
            public void initOnePlusOneLabelPrinterIfNeed() {
                ProcurementStorageDetailActivity.this.initOnePlusOneLabelPrinterIfNeed();
            }

            @Override
            public boolean hasOnePlusOnePrinter() {
                return labelPrinter != null;
            }

            @Override
            public void printByOnePlusOne(LabelProfile profile, Bitmap bitmap) {

                FreshScaleCodePrintUtils.printFreshScaleCodeByOnePlusOne(profile, bitmap, this);
            }

            @Override
            public void printByUsb(LabelProfile profile, Bitmap bitmap) {

                FreshScaleCodePrintUtils.printFreshScaleCodeByUsb(profile, bitmap, this);
            }

            @Override
            public void getUsbDevice(Intent printerSettingIntent, UsbDevice device, FreshScaleCodePrintUtils.UsbStartPrint startPrint) {

                // The method reference adapts the utility's UsbStartPrint to this class's
                // UsbStartPrint interface.
                ProcurementStorageDetailActivity.this.getUsbDevice(printerSettingIntent, device, startPrint::start);
            }

            @Override
            public void realUsbPrinter(UsbDevice usbDevice, Vector<Byte> bytes) {
                ProcurementStorageDetailActivity.this.realUsbPrinter(usbDevice, bytes);
            }

            @Override
            public void printLabelBitmap(Bitmap bitmap) {
                ProcurementStorageDetailActivity.this.printLabelBitmap(bitmap);
            }

            @Override
            public void subscribeBitmapWithLifecycle(Observable<Bitmap> observable, DisposableObserver1<Bitmap> observer) {

                // Bitmap rendering is subscribed with AutoDispose so it ends with the activity's
                // scope.
                observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(ProcurementStorageDetailActivity.this))).subscribe(observer);
            }
        });
    }

    @Override
    public OrderMemento createMemento() {
        // The base memento is built first. The same OrderMemento is reused and its "masterBean"
        // and "createFrom" entries are overwritten, so other stored keys such as "list" survive.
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
        // Keeps the restored memento so setupDraftCreateView can read "createFrom" and "list" from
        // it.
        super.restoreMemento(orderMemento);
        this.orderMemento = orderMemento;
    }

    /**
     * Callback that receives the USB device to print on, used by getUsbDevice once a device is
     * known.
     */
    public interface UsbStartPrint {
        void start(UsbDevice device);
    }
}
