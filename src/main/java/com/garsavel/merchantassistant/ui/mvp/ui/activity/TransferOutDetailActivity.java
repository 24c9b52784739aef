/*
 * Drives the transfer-out order screen. onCreateView builds the header rows and action buttons
 * according to how the order was opened: manual, draft, or an existing order whose audit status
 * selects an editable or read-only layout. onInitView then wires those views to the handlers
 * below. Goods from search, scan or shopping cart are priced against the outbound branch and added
 * to the item list, whose listeners keep the save state current. When an original request sheet is
 * loaded, its lines seed a MathDifferenceHelper2, so startSave can compare quantities before save
 * posts the order. Branch, date and remark edits are stored through the memento caretaker, and the
 * DRAFT path reads that memento back.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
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
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.TransferBusinessServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.TransferOutDialog;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.helper.GetOrderDetailAPIHelper;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.helper.ShareHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.TransferOutDetailPresenter;
import com.garsavel.merchantassistant.ui.viewprovider.AuditView;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.ui.viewprovider.OriginalView;
import com.garsavel.merchantassistant.ui.viewprovider.PrintView;
import com.garsavel.merchantassistant.ui.viewprovider.SaveView;
import com.garsavel.merchantassistant.ui.viewprovider.ShareView;
import com.garsavel.merchantassistant.ui.viewprovider.TimeView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptorHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.uber.autodispose.AutoDispose;

import app.util.CommonUtils;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@AndroidEntryPoint
public class TransferOutDetailActivity extends Hilt_TransferOutDetailActivity<DetailBean, TransferOutDetailPresenter> {

    /**
     * Callback applied to a line after the edit dialog confirms it. Callers pass the list
     * manager's changeItem to replace an existing line, or addItem for a newly scanned one.
     */
    public interface ItemOperation<T> {
        void operate(T item);
    }

    /**
     * Built only on the ZhiYing, WaXiaoV10 and XiaoWaOrSaas versions, and for drafts only when the
     * draft came from an original sheet. It may therefore be null, and onInitView attaches its
     * click handler only when it exists.
     */
    private OriginalView originalView;

    /**
     * Its branch id is the one used for search, branch pricing, single-item price lookups and item
     * relation syncs.
     */
    private BranchView transferOut;//调出仓库

    /**
     * Its branch id feeds setShopCartParamBranchDb, template downloads and the scan-time
     * TemplateInterceptor. On YuShang/ZhiYing and ZhiHaiJing/YunJing builds it also replaces the
     * outbound branch as the shop cart branch.
     */
    private BranchView transferIn;//调入仓库

    /**
     * Created on the manual, draft and audit-status "0" paths and added to the header only for
     * YunFan. It is null for statuses "1" and "9", where no date row exists.
     */
    private TimeView timeView;//日期

    /**
     * Not built for read-only orders, so the search and cart listeners are attached only when it
     * is non-null.
     */
    private GoodsViewWithCart goods; //物品

    private ShareView shareView;

    private PrintView printView;

    /**
     * setSaving is switched on before the save request and off again in both onNext and onError.
     * setCanClick and setCanNotClick are toggled by the branch and original-sheet handlers.
     */
    private SaveView saveView;

    /**
     * Built with clickable(false) for existing orders with audit status "0", and not built at all
     * for statuses "1" and "9".
     */
    private AuditView auditView;

    /**
     * Replaced by a new dialog on each tap of the date row.
     */
    private DateDialog dateDialog;

    /**
     * Shared snapshot of this screen's state. The DRAFT path reads "createFrom" from it, and later
     * "list", without a null check, so restoreMemento must have set it before then. createMemento
     * creates it lazily when it is still null.
     */
    private OrderMemento orderMemento;

    /**
     * Set only when an original sheet's lines are loaded. While it is null, startSave skips the
     * quantity comparison and saves directly.
     */
    private MathDifferenceHelper2<DetailBean> mathDifferenceHelper;

    /**
     * 初始化购物车参数
     */
    private void initShopCartParams() {
        // The sheet type and the current list are set every time. The branch-db value is set only
        // once an inbound branch has been chosen.
        setShopCartParamSheetType(getTransNo());
        setShopCartParamShopCartBeans(getList());
        if (null != transferIn && CommonUtils.isNotBlank(transferIn.getBranchId())) {
            setShopCartParamBranchDb(transferIn.getBranchId());
        }

        // The cart branch needs both branches chosen and defaults to the outbound one. Example:
        // outbound A and inbound B give branch B where isYuShangOrZhiYing or isZhiHaiJingOrYunJing
        // is true, and A on every other build.
        if (null != transferIn && null != transferOut && CommonUtils.isNotBlank(transferOut.getBranchId()) && CommonUtils.isNotBlank(transferIn.getBranchId())) {
            BranchView branchView = transferOut;
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJingOrYunJing()) {
                branchView = transferIn;
            }
            setShopCartParamBranch(branchView.getBranchId());
        }
    }

    /**
     * 检查调出门店、调入门店和部门，未通过时返回 true
     */
    private boolean checkBranch() {
        // The checks run in order and stop at the first failure, so at most one branch toast
        // appears: outbound first, then inbound, then checkDepartment.
        if (null == transferOut || CommonUtils.isNullOrBlank(transferOut.getBranchId())) {
            showToastWithVibrator("请选择调出门店");
            return true;
        }
        if (null == transferIn || CommonUtils.isNullOrBlank(transferIn.getBranchId())) {
            showToastWithVibrator("请选择调入门店");
            return true;
        }
        if (checkDepartment()) {
            return true;
        }
        if (ErpVersionType.isYunFan()) {
            if (null == timeView || CommonUtils.isNullOrBlank(timeView.getDetail())) {
                showToastWithVibrator("请选择调出日期");
            }
        }
        return false;
    }

    /**
     * 根据调出门店、调入门店和商品列表设置是否有商品的状态
     */
    private void checkWhetherSaveState() {
        // All three conditions must hold for setHasGoods. A null or empty list, or either branch
        // missing, leads to setHasNotGoods. This runs after every item change, insert and removal,
        // and after a draft restore.
        if (null != transferOut && CommonUtils.isNotBlank(transferOut.getBranchId())
                && null != transferIn && CommonUtils.isNotBlank(transferIn.getBranchId())
                && null != getList() && !getList().isEmpty()) {
            setHasGoods();
        } else {
            setHasNotGoods();
        }
    }

    /**
     * Loads an original sheet's lines through the "GetRequestInfo" port and passes them to
     * handleRequestInfo. The subscription is bound to this activity's auto-dispose scope.
     */
    private void GetRequestInfo(String sheetNo) {
        Observable<List<DetailBean>> api = GetOrderDetailAPIHelper.newBuilder()
                .appContext(this)
                .port("GetRequestInfo")
                .sheetNo(sheetNo)
                .build()
                .api();
        LifecycleBinder.bind(api, CommonUtils.getAutoDisposeScope(this), api)
                .subscribe(new ProgressSubscriber<List<DetailBean>>(this, this::handleRequestInfo));
    }

    /**
     * Loads this sheet's own saved lines through the "GetTransferoutInfo" port. It runs for every
     * opening that is neither manual nor draft, and handleTransferoutInfo replaces the list with
     * the result.
     */
    private void GetTransferoutInfo(String sheetNo) {
        Observable<List<DetailBean>> api = GetOrderDetailAPIHelper.newBuilder()
                .appContext(this)
                .port("GetTransferoutInfo")
                .sheetNo(sheetNo)
                .build()
                .api();
        LifecycleBinder.bind(api, CommonUtils.getAutoDisposeScope(this), api)
                .subscribe(new ProgressSubscriber<List<DetailBean>>(this, this::handleTransferoutInfo));
    }

    /**
     * 根据原单号获取调拨申请单明细
     *
     * @param originalData 原单号
     */
    private void getTransferRequestInfo(String originalData) {
        // This replaces GetRequestInfo on WaXiaoV10 and XiaoWaOrSaas builds. The sheet number, the
        // type "TA" and the request name are sent as given.
        OrderDetaiReq request = new OrderDetaiReq();
        request.sheet_no = originalData;
        request.SheetType = "TA";
        CommonRequest<OrderDetaiReq> commonRequest = new CommonRequest<>("ma_pr_get_transferrequest_info", request);

        // ioData1ListMap turns the response into a list of DetailBean. AutoDispose disposes the
        // subscription when the activity's scope ends, so a late response is not delivered to a
        // finished screen.
        Observable<List<DetailBean>> observable = TransferBusinessServiceKt.createTransferBusinessService()
                .getTransferRequestInfoFromOri(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioData1ListMap());
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<List<DetailBean>>(this, this::handleTransferRequestInfo));
    }

    /**
     * Returns true only when the cart may load items: both branches set, checkDepartment passing
     * and, on YunFan, a date present. Unlike checkBranch, the branch checks here show no toast.
     */
    @Override
    public boolean loadingShopCartItems() {
        if (null == transferOut || CommonUtils.isNullOrBlank(transferOut.getBranchId()) ||
                null == transferIn || CommonUtils.isNullOrBlank(transferIn.getBranchId()) || checkDepartment()) {
            return false;
        }

        // The price grant is cleared before the YunFan date test, so it stays cleared even when
        // that test then returns false.
        getRequestShopCartParam().setPriceGrant(false);

        if (ErpVersionType.isYunFan()) {
            if (null == timeView || CommonUtils.isNullOrBlank(timeView.getDetail())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void audit() {
        super.audit();
        // Audits by the master bean's sheet number and the operator id. Errors go to
        // CheckErrorMsgHelper, which maps the failure to list rows; the callback then scrolls to,
        // selects and redraws the reported row.
        Observable<HttpResult> httpResultObservable = mPresenter.auditOrder(getMasterBean().getSheetNo(), io.reactivex.exceptions.UserSession.getOperId());
        LifecycleBinder.bind(httpResultObservable, CommonUtils.getAutoDisposeScope(this), httpResultObservable)
                .subscribe(new ProgressSubscriber<HttpResult>(getActivity(), true, false, new AbstractOnNextListener<HttpResult>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e, index -> {
                            scrollToPosition(index);
                            setSelected(index);
                            getAdapter().notifyItemChanged(index);
                        });
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // Only a success code marks the order audited. Because setChanged(false)
                        // follows, handleExit will finish with result 100 without prompting. Any
                        // other response just shows its message.
                        if (ApiResultUtils.isSucceed100(httpResult)) {
                            setOrderAudit("1");
                            apiRequestState.setAuditSucceed(true);
                            setChanged(false);
                            showToast("审核成功");
                            setAudited();
                            // Clearing the per-row error marks before the full redraw removes
                            // highlights left by earlier failed attempts.
                            CheckErrorMsgHelper.get().clearError(getList());
                            getAdapter().notifyDataSetChanged();
                        } else {
                            showToast(httpResult.getMessage());
                        }
                    }
                }));
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.DIAO_BO_DAN;
    }

    @Override
    public Map<String, Integer> getPopupTitle() {
        // The keys are the titles that handlePopupMenuSelected compares against, so a renamed
        // entry here needs the same change there.
        ArrayMap<String, Integer> arrayMap = new ArrayMap<>();
        arrayMap.put("备注", R.mipmap.ic_remark);
        arrayMap.put("设置", R.mipmap.ic_setting);
        return arrayMap;
    }

    @Override
    public String getTransNo() {
        // "DB" is used as the sheet type for the cart parameters and the line dialog. It is also
        // the prefix of sheet numbers generated when an original order is chosen.
        return "DB";
    }

    @Override
    public void onCreateView(CreateType createType, MasterBean masterBean) {
        setOrderEditView(new OrderEditView<>(this));
        if (createType == CreateType.MANUAL) {
            setCreateFromManual();
            LinerLayoutViewProvider headerView = new LinerLayoutViewProvider(this);

            // 部分版本支持关联原单，需要显示原单视图
            if (ErpVersionType.isZhiYing() || ErpVersionType.isWaXiaoV10() || ErpVersionType.isXiaoWaOrSaas()) {
                originalView = OriginalView.newBuilder()
                        .appContext(this)
                        .build();
            }

            transferOut = BranchView.newBuilder(this, "调出门店")
                    .build();
            // The default branch from local data becomes the outbound branch, is written into the
            // master bean at once, and has its item relations synced. With no default, the
            // outbound branch stays empty until the user picks one.
            BranchInfo branchInfo = new BranchInfoHelper().getDefaultBranchInfoForOrder();
            if (null != branchInfo) {
                transferOut.setBranchInfo(branchInfo);
                masterBean.setBranchId(branchInfo.getBranchId());
                masterBean.setBranchName(branchInfo.getBranchName());
                new DeltaUpdatesHelper().syncItemRelation(this, branchInfo.getBranchId());
            }
            transferIn = BranchView.newBuilder(this, "调入门店")
                    .divider(ErpVersionType.isYunFan() || isShowDepartment() || isLandscape())
                    .build();

            goods = GoodsViewWithCart.newBuilder(this)
                    .build();
            shareView = ShareView.newBuilder()
                    .buttonView(getShareButton())
                    .appContext(this)
                    .build();
            printView = PrintView.newBuilder()
                    .buttonView(getPrintButton())
                    .appContext(this)
                    .build();
            saveView = SaveView.newBuilder()
                    .buttonView(getSaveButton())
                    .appContext(this)
                    .build();
            auditView = AuditView.newBuilder()
                    .buttonView(getAuditButton())
                    .appContext(this)
                    .build();
            timeView = new TimeView.Builder(this, "出库日期")
                    .time(DateUtil.date2Str(new Date(), "yyyy-MM-dd"))
                    .divider(isLandscape())
                    .build();

            setShareView(shareView);
            setPrintView(printView);
            setAuditView(auditView);
            setSaveView(saveView);

            // The order of addView sets the header from top to bottom: original sheet, outbound,
            // inbound, department, the YunFan date, then the goods row.
            headerView.addView(originalView);
            headerView.addView(transferOut);
            headerView.addView(transferIn);
            appendDepartmentView(headerView);
            if (ErpVersionType.isYunFan()) headerView.addView(timeView);
            headerView.addView(goods);
            setHeaderViewProvider(headerView);

            setNew();
            // Today's date, formatted yyyy-MM-dd, is copied into the master bean even on versions
            // that never show the date row.
            masterBean.setAllocateDate(timeView.getDetail());

            // 设置要求必须选择原单时，直接弹出原单选择界面
            if (SysSettingHelper.getTransferOutCheckOrder()) {
                // On WaXiaoV10 and XiaoWaOrSaas builds, leaving this picker without a choice
                // finishes the activity while this setting is on. The branch rows also refuse
                // clicks while it is on.
                selectOriginalOrder();
            }
        } else if (createType == CreateType.DRAFT) {
            LinerLayoutViewProvider headerView = new LinerLayoutViewProvider(this);
            // Both sides come from the master bean stored with the draft. Its BranchIdDb and
            // BranchNameDb pair is the inbound side.
            transferOut = BranchView.newBuilder(this, "调出门店")
                    .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                    .build();
            transferIn = BranchView.newBuilder(this, "调入门店")
                    .divider(ErpVersionType.isYunFan() || isShowDepartment() || isLandscape())
                    .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb()))
                    .build();

            goods = GoodsViewWithCart.newBuilder(this)
                    .build();
            shareView = ShareView.newBuilder()
                    .buttonView(getShareButton())
                    .appContext(this)
                    .build();
            printView = PrintView.newBuilder()
                    .buttonView(getPrintButton())
                    .appContext(this)
                    .build();
            saveView = SaveView.newBuilder()
                    .buttonView(getSaveButton())
                    .appContext(this)
                    .build();
            auditView = AuditView.newBuilder()
                    .buttonView(getAuditButton())
                    .appContext(this)
                    .build();
            // Unlike MANUAL, a draft keeps its stored allocate date, reformatted to yyyy-MM-dd.
            timeView = new TimeView.Builder(this, "调出日期")
                    .time(DateUtil.Str2Str(masterBean.getAllocateDate(), "yyyy-MM-dd"))
                    .build();

            setShareView(shareView);
            setPrintView(printView);
            setAuditView(auditView);
            setSaveView(saveView);

            // 部分版本支持关联原单，由原单新建的草稿需要显示原单视图
            CreateFrom createFrom = (CreateFrom) orderMemento.get("createFrom");
            if ((ErpVersionType.isZhiYing() || ErpVersionType.isWaXiaoV10() || ErpVersionType.isXiaoWaOrSaas()) && CreateFrom.OriginalNew == createFrom) {
                originalView = OriginalView.newBuilder()
                        .appContext(this)
                        .detail(masterBean.getVoucherNo())
                        .build();

                headerView.addView(originalView);
            }

            headerView.addView(transferOut);
            headerView.addView(transferIn);
            appendDepartmentView(headerView);
            if (ErpVersionType.isYunFan()) headerView.addView(timeView);

            headerView.addView(goods);
            setHeaderViewProvider(headerView);

            setCreateFrom((CreateFrom) orderMemento.get("createFrom"));

            // 视图创建完成后再恢复草稿中的商品
            new Handler().post(() -> {
                restoreFromMemento();
            });

            // Item relations are synced for the draft's outbound branch. No original-sheet loader
            // runs on this path.
            new DeltaUpdatesHelper().syncItemRelation(this, transferOut.getBranchId());

        } else {
            LinerLayoutViewProvider headerView = new LinerLayoutViewProvider(this);

            // The audit status string selects the layout. "0" keeps editable rows, "1" and "9"
            // show a read-only MyProvider summary with different status images, and any other
            // value adds no rows but still loads the lines below.
            switch (getOrderAudit()) {
                case "0":
                    setCreateFromNoAudit();

                    transferOut = BranchView.newBuilder(this, "调出门店")
                            .branchInfo(new BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()))
                            .build();
                    transferIn = BranchView.newBuilder(this, "调入门店")
                            .branchInfo(new BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb()))
                            .divider(ErpVersionType.isYunFan() || isShowDepartment() || isLandscape())
                            .build();
                    timeView = new TimeView.Builder(this, "调出日期")
                            .time(DateUtil.Str2Str(masterBean.getAllocateDate(), "yyyy-MM-dd"))
                            .divider(isLandscape())
                            .build();

                    goods = GoodsViewWithCart.newBuilder(this)
                            .build();

                    shareView = ShareView.newBuilder()
                            .buttonView(getShareButton())
                            .appContext(this)
                            .build();
                    printView = PrintView.newBuilder()
                            .buttonView(getPrintButton())
                            .appContext(this)
                            .build();
                    saveView = SaveView.newBuilder()
                            .buttonView(getSaveButton())
                            .appContext(this)
                            .clickable(false)
                            .build();
                    auditView = AuditView.newBuilder()
                            .buttonView(getAuditButton())
                            .appContext(this)
                            .clickable(false)
                            .build();

                    setShareView(shareView);
                    setPrintView(printView);
                    setAuditView(auditView);
                    setSaveView(saveView);

                    headerView.addView(transferOut);
                    headerView.addView(transferIn);
                    appendDepartmentView(headerView);
                    if (ErpVersionType.isYunFan()) headerView.addView(timeView);
                    headerView.addView(goods);
                    new DeltaUpdatesHelper().syncItemRelation(this, transferOut.getBranchId());
                    // Templates are fetched for the inbound branch, the same branch the scan-time
                    // TemplateInterceptor checks against.
                    DownloadTemplateHelper.getInstance().download(transferIn.getBranchId());
                    // With a voucher number, the original sheet is loaded again so that
                    // mathDifferenceHelper exists at save time. Its lines replace the list only
                    // when isOriginalCreate is true; otherwise handleTransferoutInfo supplies the
                    // list.
                    if (CommonUtils.isNotBlank(masterBean.getVoucherNo())) {
                        if (ErpVersionType.isWaXiaoV10() || ErpVersionType.isXiaoWaOrSaas()) {
                            getTransferRequestInfo(masterBean.getVoucherNo());
                        } else {
                            GetRequestInfo(masterBean.getVoucherNo());
                        }
                    }
                    break;
                case "1":
                    setEditable(false);
                    MyProvider provider;
                    if (ErpVersionType.isYunFan()) { // 云凡中第三个参数表示 调出日期
                        provider = MyProvider.newBuilder(this)
                                .title1("调出门店").name1(masterBean.getBranchName())
                                .title2("调入门店").name2(masterBean.getBranchNameDb())
                                .title3("调出日期").name3(DateUtil.Str2Str(masterBean.getAllocateDate(), "yyyy-MM-dd"))
                                .build();
                    } else {
                        // Other versions show the department name as the third summary row.
                        provider = MyProvider.newBuilder(this)
                                .title1("调出门店").name1(masterBean.getBranchName())
                                .title2("调入门店").name2(masterBean.getBranchNameDb())
                                .title3("部门").name3(masterBean.getItemDptName())
                                .build();
                    }
                    // getOrderStatus is a separate value from the audit status. "0" and every
                    // other value pick between the two images.
                    if ("0".equals(getOrderStatus())) {
                        provider.getImageView().setImageResource(R.mipmap.daishouhuo);
                    } else {
                        provider.getImageView().setImageResource(R.mipmap.yishouhuo);
                    }
                    headerView.addView(provider);
                    // Only print and share are built for this status, both clickable. No save or
                    // audit views exist, so onInitView skips their listeners.
                    printView = PrintView.newBuilder()
                            .buttonView(getPrintButton())
                            .appContext(this)
                            .clickable(true)
                            .build();
                    shareView = ShareView.newBuilder()
                            .buttonView(getShareButton())
                            .appContext(this)
                            .clickable(true)
                            .build();
                    setPrintView(printView);
                    setShareView(shareView);
                    break;
                case "9":
                    setEditable(false);
                    MyProvider provider2;
                    if (ErpVersionType.isYunFan()) { // 云凡中第三个参数表示 调出日期
                        provider2 = MyProvider.newBuilder(this)
                                .title1("调出门店").name1(masterBean.getBranchName())
                                .title2("调入门店").name2(masterBean.getBranchNameDb())
                                .title3("调出日期").name3(DateUtil.Str2Str(masterBean.getAllocateDate(), "yyyy-MM-dd"))
                                .build();
                    } else {
                        provider2 = MyProvider.newBuilder(this)
                                .title1("调出门店").name1(masterBean.getBranchName())
                                .title2("调入门店").name2(masterBean.getBranchNameDb())
                                .title3("部门").name3(masterBean.getItemDptName())
                                .build();
                    }
                    // No action views are built for this status, so share and print stay null as
                    // well.
                    provider2.getImageView().setImageResource(R.mipmap.yizuofei);
                    headerView.addView(provider2);
                    break;
            }

            // Runs for every audit status. In status "0" this request and the original-sheet
            // request above run independently; only this one is sure to set the list.
            GetTransferoutInfo(masterBean.getSheetNo());
            setHeaderViewProvider(headerView);
        }
    }

    @Override
    public void onInitView() {
        // Attaches handlers to whichever views onCreateView built. A view that a layout did not
        // create is null and is skipped.
        this.setPriceGrant(this.mPresenter.watchPriceGrant());
        this.setOnPopupTitleClickListener(this::handlePopupMenuSelected);
        this.getItemListManager().setItemMergeStrategy(new ItemMergeStrategy<DetailBean, DetailBean>() {
            public void doMerge(DetailBean beforeItem, DetailBean afterItem) {
                // Adds the incoming quantity to the existing line and treats a zero incoming
                // quantity as 1. Example: existing "2" plus incoming "0" gives 3, and plus
                // incoming "5" gives 7. updateSubAmt then runs with the existing line's price.
                String num = PriceNumberHelper.getQty2(afterItem.getActuralQty()) == 0.0D ? "1" : afterItem.getActuralQty();
                beforeItem.setActuralQty(PriceNumberHelper.sumQty(beforeItem.getActuralQty(), num));
                ToStringBuilderHelper.updateSubAmt(beforeItem, beforeItem.getActuralPrice());
            }

            public boolean isMerge(DetailBean beforeItem, DetailBean afterItem) {
                // A line with a non-blank ResItem never merges. Missing actual prices on both
                // beans are filled from the retail price, a change that remains even when the
                // result is false. Item id, sub-number, unit and price must all match after
                // trimming, so the same item at two prices stays as two lines.
                if (!CommonUtils.isNullOrBlank(afterItem.getResItem())) return false;

                if (beforeItem.getActuralPrice() == null) {
                    beforeItem.setActuralPrice(beforeItem.getRetailPrice());
                }

                if (afterItem.getActuralPrice() == null) {
                    afterItem.setActuralPrice(afterItem.getRetailPrice());
                }
                return ToStringBuilderHelper.isSameItemId(afterItem, beforeItem.getItemId().trim()) &&
                        beforeItem.getItemSubno().trim().equals(afterItem.getItemSubno().trim()) && beforeItem.getUnitNo().trim().equals(afterItem.getUnitNo().trim()) && beforeItem.getActuralPrice().trim().equals(afterItem.getActuralPrice().trim());
            }
        });
        // Every change, insert and removal re-evaluates the save state. Nothing is done before an
        // add.
        this.getItemListManager().addOnItemAddListener(new ItemListManager.onItemAddListener<DetailBean>() {
            public void onPreItemAdd(DetailBean itemBean) {
            }

            public void onItemChanged(DetailBean itemBean, int position) {
                TransferOutDetailActivity.this.checkWhetherSaveState();
            }

            public void onItemInserted(DetailBean itemBean, int position, boolean fromDraft) {
                TransferOutDetailActivity.this.checkWhetherSaveState();
            }

            public void onItemRemoved(DetailBean itemBean, int position) {
                TransferOutDetailActivity.this.checkWhetherSaveState();
            }
        });
        if (this.originalView != null) {
            this.originalView.setOnItemClickListener(this::handleEditOriginalClick);
        }

        if (this.transferOut != null) {
            this.transferOut.setOnItemClickListener(this::handleTransferOutClick);
            // A click opens the branch picker. Branch changes arrive separately in
            // applyTransferOutBranchInfo, which copies them into the master bean.
            this.transferOut.setOnBranchChangeListener(this::applyTransferOutBranchInfo);
        }

        if (this.transferIn != null) {
            this.transferIn.setOnItemClickListener(this::handleTransferInClick);
            this.transferIn.setOnBranchChangeListener(this::applyTransferInBranch);
        }

        if (this.timeView != null) {
            this.timeView.setOnItemClickListener(this::showDatePicker);
        }

        if (this.goods != null) {
            // The price grant is read once here, so the shopping cart always opens with the value
            // read at init time.
            boolean priceGrant = this.mPresenter.watchPriceGrant();
            this.goods.setOnSearchClickListener(this::handleSearchGoodsClick);
            this.goods.setOnShoppingCartClickListener(v -> handleShoppingCartClick(priceGrant, v));
        }

        if (this.shareView != null) {
            this.shareView.setOnClickListener(this::handleShareClick);
        }

        if (this.saveView != null) {
            this.saveView.setOnClickListener(this::handleSaveClick);
        }

        if (this.auditView != null) {
            this.auditView.setOnClickListener(this::handleAuditClick);
        }

        if (this.printView != null) {
            this.printView.setOnClickListener(this::handlePrintClick);
        }

        this.setOnItemClickListener(this::handleDetailItemClick);
        this.setOnBackClickListener(this::handleExit);
        this.setOnEventListener(new BaseOrderDetailAty.OnEventListener() {
            public boolean onScan() {
                // Branch checks run only when getOrderAudit is "0", and a failing checkBranch
                // returns true. In every other case the outbound branch id, when present, is
                // handed to the search before false is returned.
                if (Objects.equals(TransferOutDetailActivity.this.getOrderAudit(), "0")) {
                    if (TransferOutDetailActivity.this.checkBranch()) {
                        return true;
                    }
                }
                if (TransferOutDetailActivity.this.transferOut != null) {
                    TransferOutDetailActivity.this.setBranchIdForSearch(TransferOutDetailActivity.this.transferOut.getBranchId());
                }
                return false;
            }

            public void onStartActivityForSearch() {
                if (TransferOutDetailActivity.this.transferOut != null) {
                    TransferOutDetailActivity.this.setBranchIdForSearch(TransferOutDetailActivity.this.transferOut.getBranchId());
                }
            }
        });
        // Search, scan and shopping cart results all arrive in handleGoodsSearched.
        this.setSearchItemCall(this::handleGoodsSearched);
    }

    public void save(SaveListener listener) {
        // Callers reach this through startSave, which runs the quantity comparison first. An empty
        // list stops here with a prompt, before any request is made.
        if (getList().isEmpty()) {
            new PromptDialog(this, "请选择商品").hideCancel().show();
            return;
        }
        saveView.setSaving(true);
        save();
        // The total amount is formatted to two decimals and parsed back to a double before it is
        // sent with the master, the lines and the remark.
        Observable<SaveRespBean> saveObservable = mPresenter.saveOrder(getMasterBean(), getList(), getRemark(), CommonUtils.parseDoubleSafe(CommonUtils.formatDecimal(getTotalAmt(), 2)));
        LifecycleBinder.bind(saveObservable, CommonUtils.getAutoDisposeScope(this), saveObservable)
                .subscribe(new ProgressSubscriber<SaveRespBean>(getActivity(), true, false, new AbstractOnNextListener<SaveRespBean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (saveView != null) {
                            saveView.setSaving(false);
                        }
                        CheckErrorMsgHelper.get().checkError(getActivity(), getList(), e, index -> {
                            scrollToPosition(index);
                            setSelected(index);
                            getAdapter().notifyItemChanged(index);
                        });
                    }

                    @Override
                    public void onNext(SaveRespBean respBean) {
                        if (saveView != null) {
                            saveView.setSaving(false);
                        }
                        // A response counts as a success only when it carries a sheet number. That
                        // number is copied to every line and to the master, detail ids are mapped
                        // from the relation list, and the memento is stored again. The listener is
                        // called only on this path.
                        if (respBean != null && !TextUtils.isEmpty(respBean.getSheetNo())) {
                            showToast(ResourceUtilsKt.getKMString(R.string.save_success));
                            apiRequestState.setSaveSucceed(true);
                            setChanged(false);
                            for (DetailBean detailBean : getList()) {
                                detailBean.setSheetNo(respBean.SheetNo);
                                YunFanFactory.updateDetailId(respBean.getRelationList(), detailBean);
                            }
                            getMasterBean().setSheetNo(respBean.SheetNo);
                            getOrderMementoCaretaker().store(createMemento());
                            setSaved();
                            CheckErrorMsgHelper.get().clearError(getList());
                            getAdapter().notifyDataSetChanged();
                            if (listener != null) {
                                listener.onSaveSucceed();
                            }
                            return;
                        }
                        showToast("保存失败");
                    }
                }));
    }

    @Override
    public String title() {
        return "调拨出库";
    }

    @Override
    public OrderMemento createMemento() {
        // The base memento is built first. This class then adds "masterBean" and "createFrom" to
        // its own instance, reusing the one restoreMemento set when there is one.
        super.createMemento();
        if (this.orderMemento == null) {
            this.orderMemento = new OrderMemento();
        }

        this.orderMemento.put("masterBean", this.getMasterBean());
        this.orderMemento.put("createFrom", this.getCreateFrom());
        return this.orderMemento;
    }

    @Override
    public void restoreMemento(OrderMemento orderMemento) {
        // Keeps the memento so that the DRAFT path of onCreateView and restoreFromMemento can read
        // "createFrom" and "list" from it.
        super.restoreMemento(orderMemento);
        this.orderMemento = orderMemento;
    }

    /**
     * Prepares the lines of an original sheet. MathQty keeps each original quantity for the later
     * comparison, and the price is normalised. When the original-quantity setting is on, the
     * entered quantity starts at "0".
     */
    private void handleRequestInfo(List<DetailBean> list) {
        if (list != null) {
            // For an order created from an original, with lines but no outbound branch, save is
            // disabled and the outbound row is made clickable so a branch must be picked.
            // applyTransferOutBranchInfo enables save again.
            if (!list.isEmpty() && this.isOriginalCreate()) {
                this.setNew();
                if (this.transferOut != null && CommonUtils.isNullOrBlank(this.transferOut.getBranchId())) {
                    if (this.saveView != null) {
                        this.saveView.setCanNotClick();
                    }

                    this.transferOut.setClickable(true);
                }
            }

            Iterator<DetailBean> iterator = list.iterator();

            while (iterator.hasNext()) {
                DetailBean bean = iterator.next();
                bean.setMathQty(bean.getActuralQty());
                bean.setActuralPrice(PriceNumberHelper.getPrice(bean.getActuralPrice()));
                if (this.isOriginalNumSetting()) {
                    bean.setActuralQty("0");
                }
            }

            // The comparison helper is rebuilt from these lines whenever the response is non-null.
            // The lines replace the list and the cart parameters only for orders created from an
            // original.
            this.mathDifferenceHelper = new MathDifferenceHelper2<>(list);
            if (this.isOriginalCreate()) {
                this.setList(list);
                this.initShopCartParams();
            }
        }

    }

    /**
     * Iterates the response directly, so it expects a non-null list. The list and the cart
     * parameters are replaced before setNew.
     */
    private void handleTransferoutInfo(List<DetailBean> list) {
        for (DetailBean bean : list) {
            bean.setActuralPrice(PriceNumberHelper.getPrice(bean.getActuralPrice()));
        }

        this.setList(list);
        this.initShopCartParams();
        this.setNew();
    }

    /**
     * Same steps as handleRequestInfo, except that prices are kept as received instead of passing
     * through PriceNumberHelper.getPrice.
     */
    private void handleTransferRequestInfo(List<DetailBean> list) {
        if (list != null) {
            if (!list.isEmpty() && this.isOriginalCreate()) {
                this.setNew();
                if (this.transferOut != null && CommonUtils.isNullOrBlank(this.transferOut.getBranchId())) {
                    if (this.saveView != null) {
                        this.saveView.setCanNotClick();
                    }

                    this.transferOut.setClickable(true);
                }
            }

            Iterator<DetailBean> iterator = list.iterator();

            while (iterator.hasNext()) {
                DetailBean bean = iterator.next();
                bean.setMathQty(bean.getActuralQty());
                if (this.isOriginalNumSetting()) {
                    bean.setActuralQty("0");
                }
            }

            this.mathDifferenceHelper = new MathDifferenceHelper2<>(list);
            if (this.isOriginalCreate()) {
                this.setList(list);
                this.initShopCartParams();
            }
        }

    }

    private void restoreFromMemento() {
        // Reads the "list" entry. Without a saved list, only the cart parameters are initialised
        // below.
        List<DetailBean> list = (List<DetailBean>) this.orderMemento.get("list");
        if (null != list) {
            this.setList(list);
            this.setNew();
            this.checkWhetherSaveState();
            // A restored draft with no outbound branch disables save and makes the outbound row
            // clickable, so a branch must be picked before saving.
            if (null != this.transferOut && CommonUtils.isNullOrBlank(this.transferOut.getBranchId())) {
                if (null != this.saveView) {
                    this.saveView.setCanNotClick();
                }
                this.transferOut.setClickable(true);
            }
        }

        // 无论恢复之前有没有备份，都需要初始化购物车的参数
        this.initShopCartParams();
    }

    private void validateTransferInBranch(int requestCode, BranchInfo data) {
        // On YuYun the two trimmed ids are compared by YuYunFactory.getShopId, so different branch
        // ids that map to the same shop id are rejected too. Other builds compare the trimmed ids.
        // Only an accepted branch triggers the template download and is set on the row.
        if (ErpVersionType.isYuYun() && YuYunFactory.getShopId(data.getBranchId().trim()).equals(YuYunFactory.getShopId(this.transferOut.getBranchId().trim()))) {
            this.showToastWithVibrator("调出门店与调入门店不能相同");
        } else if (data.getBranchId().trim().equals(this.transferOut.getBranchId().trim())) {
            this.showToastWithVibrator("调出门店与调入门店不能相同");
        } else {
            DownloadTemplateHelper.getInstance().download(data.getBranchId());
            this.transferIn.setBranchInfo(data);
        }
    }

    private void handleTransferInClick(View v) {
        // Refused while an original sheet is required, and once any line exists. Otherwise the
        // picker opens with request code 102 and the transfer model's inbound filter for the
        // current shop code.
        if (SysSettingHelper.getTransferOutCheckOrder()) {
            this.showToastWithVibrator("必须选择原单");
        } else {
            if (!this.getList().isEmpty()) {
                this.showToastWithVibrator("不能修改调入门店");
            } else {
                this.startActivityForBranch(102, "选择调入门店", "DB", "BranchIdDb", "", ProductFactory.instance(this.getApplicationContext()).createITransferModel().getTransferInFilter(AppHelper.getShopCode()), this::validateTransferInBranch);
            }

        }
    }

    private void applyTransferInBranch(BranchInfo data) {
        // Writes the inbound branch into the master bean's Db fields and stores a memento. It then
        // updates the cart branches with the same version rule as initShopCartParams.
        if (data != null) {
            this.getMasterBean().setBranchIdDb(data.getBranchId());
            this.getMasterBean().setBranchNameDb(data.getBranchName());
            this.getOrderMementoCaretaker().store(this.createMemento());
            this.setShopCartParamBranchDb(data.getBranchId());
            BranchView branchView = this.transferOut;
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJingOrYunJing()) {
                branchView = this.transferIn;
            }

            this.setShopCartParamBranch(branchView.getBranchId());
        }

    }

    private void applyAllocateDate(String time, String value) {
        // The chosen time string is written to the row and the master bean, and a new memento is
        // stored.
        this.timeView.setDetail(time);
        this.getMasterBean().setAllocateDate(time);
        this.getOrderMementoCaretaker().store(this.createMemento());
    }

    private void showDatePicker(View v) {
        // A new dialog is created on each tap, and applyAllocateDate receives the chosen value.
        this.dateDialog = new DateDialog(this, true, false, true);
        this.dateDialog.setCallBack(this::applyAllocateDate);
        Window window = this.dateDialog.getWindow();
        // At the bottom, full width and wrapping its height, the dialog is a full-width bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        this.dateDialog.show();
    }

    private void handleSearchGoodsClick(View v) {
        // The search screen opens only after checkBranch passes; otherwise its toast explains the
        // refusal.
        if (!this.checkBranch()) {
            this.startActivityForSearchGoods();
        }
    }

    private void handleShoppingCartClick(boolean priceGrant, View v) {
        // Builds its own cart bundle rather than using the shared cart parameters. It holds sheet
        // type "DB", the branch from the same version rule, the inbound branch as branch-db, the
        // price grant read in onInitView, and the current lines.
        if (!this.checkBranch()) {
            Bundle bundle = new Bundle();
            ShopCartParam param = new ShopCartParam();
            param.setSheetType("DB");
            BranchView branchView = this.transferOut;
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJingOrYunJing()) {
                branchView = this.transferIn;
            }
            param.setBranch(branchView.getBranchId());
            param.setBranchDb(this.transferIn.getBranchId());
            param.setPriceGrant(priceGrant);
            param.setShopCartBeans(this.getList());
            bundle.putSerializable("param", param);
            this.startActivityForShoppingCart(bundle);
        }

    }

    private void handleShareClick(View v) {
        // Shares the current sheet number under this screen's order kind. "000" is passed as
        // given.
        ShareHelper.newBuilder(this.getOrderKind()).build().share(this.getActivity(), this.getSheetNo(), "000");
    }

    private void handleSaveClick(View v) {
        // No listener is passed, so a successful save leaves the screen open.
        this.startSave(null);
    }

    private void handleAuditClick(View v) {
        this.audit();
    }

    private void handlePrintClick(View v) {
        // Branch ids and names for printing come from the master bean, not from the rows, so the
        // printout shows what was last written there.
        PrinterUtils.getInstance().transferPrint(this.getActivity(), "调拨出库单", this.getMasterBean(), this.getList(), new BranchInfo(this.getMasterBean().getBranchId(), this.getMasterBean().getBranchName()), new BranchInfo(this.getMasterBean().getBranchIdDb(), this.getMasterBean().getBranchNameDb()));
    }

    private void handleDetailItemClick(RecyclerView.Adapter adapter, View view, DetailBean item, int position) {
        // Editing a line is refused until checkBranch passes, and
        // ButtonUtils.isFastDoubleClick(500L) filters rapid repeat taps. A confirmed edit replaces
        // the line through changeItem.
        if (!this.checkBranch()) {
            if (!ButtonUtils.isFastDoubleClick(500L)) {
                this.showTransferOutDialog(item, this.getItemListManager()::changeItem);
            }
        }
    }

    private boolean handleExit() {
        // Returns true in every case. An unchanged order finishes at once, with result 100 if a
        // save or an audit succeeded on this screen.
        if (!this.isChanged()) {
            if (this.apiRequestState.getSaveSucceed() || this.apiRequestState.getAuditSucceed()) {
                this.setResult(100);
            }

            this.finish();
        } else {
            // For a changed order, "是" runs startSave and finishes only after a successful save;
            // "否" finishes without saving and without setting a result.
            PromptDialog dialog = new PromptDialog(this, this.getString(R.string.order_exit_notice)).setBtn("否", "是");
            dialog.setCallBack(new PromptDialog.CallBack() {
                public void btnOk() {
                    TransferOutDetailActivity.this.startSave(() -> this.finishAfterDelay());
                }

                public void btnCancel() {
                    TransferOutDetailActivity.this.finish();
                }

                private void finishAfterDelay() {
                    // Sets result 100 and finishes 500 ms after the save succeeds, on the main
                    // thread.
                    Observable.just(1).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver1<Integer>() {
                        public void onNext(Integer integer) {
                            TransferOutDetailActivity.this.setResult(100);
                            TransferOutDetailActivity.this.finish();
                        }
                    });
                }
            });
            dialog.show();
        }

        return true;
    }

    private void handleScanItemsAdded(List<DetailBean> itemList, SearchItemFrom searchFrom, List<DetailBean> items) {
        // When the scan-quantity setting applies to the first line and the source is manual entry
        // or the scanner, only that first line opens in the dialog and is added on confirmation.
        // Otherwise every line is added directly, and the merge strategy combines duplicates.
        if (this.isScanNumSetting(itemList.get(0)) && (SearchItemFrom.Manual == searchFrom || SearchItemFrom.Scanner == searchFrom)) {
            DetailBean bean = itemList.get(0);
            this.showTransferOutDialog(bean, this.getItemListManager()::addItem);
        } else {
            Iterator<DetailBean> iterator = itemList.iterator();

            while (iterator.hasNext()) {
                DetailBean bean = iterator.next();
                this.getItemListManager().addItem(bean);
            }
        }

    }

    private void handleGoodsSearched(List<DetailBean> itemList, SearchItemFrom searchFrom) {
        // A shopping cart result replaces the whole list, even when it comes back empty.
        if (SearchItemFrom.ShoppingCart == searchFrom) {
            this.getItemListManager().removeAllItem();
        }

        if (itemList != null && !itemList.isEmpty()) {
            // Nothing is added when loading the order detail was attempted and did not succeed.
            if (this.apiRequestState.getInvokeOrderDetailRequest() && !this.apiRequestState.getLoadOrderDetailSucceed()) {
                this.showToast(this.getString(R.string.getOrderDetailFail));
            } else {
                if (SearchItemFrom.Manual == searchFrom || SearchItemFrom.Scanner == searchFrom) {
                    // For manual and scanner input on builds other than WaXiao, a
                    // TemplateInterceptor for the inbound branch checks the first line. When it
                    // intercepts, processing stops and nothing is added.
                    TemplateInterceptorHelper interceptorHelper = new TemplateInterceptorHelper<>();
                    if (!ErpVersionType.isWaXiao() && this.transferIn != null) {
                        interceptorHelper.registerInterceptor(new TemplateInterceptor<>(true, this.transferIn.getBranchId()));
                        if (interceptorHelper.interceptor(itemList.get(0))) {
                            return;
                        }
                    }
                }

                // Lines are priced for the outbound branch; an empty id is sent when there is no
                // outbound row.
                String branchId = "";
                if (this.transferOut != null) {
                    branchId = this.transferOut.getBranchId();
                }

                Observable<List<DetailBean>> branchPrice = this.mPresenter.getBranchPrice(branchId, itemList);
                LifecycleBinder.bind(branchPrice, CommonUtils.getAutoDisposeScope(this), branchPrice)
                        .subscribe(new ProgressSubscriber<List<DetailBean>>(this, items -> handleScanItemsAdded(itemList, searchFrom, items)));
            }
        }

    }

    private void handleRemarkChanged(String remark) {
        // The new remark is marked as a content change and stored in a fresh memento.
        this.setRemark(remark);
        this.setContentChanged();
        this.getOrderMementoCaretaker().store(this.createMemento());
    }

    private void handlePopupMenuSelected(View v, String title) {
        // Settings opens with request code 201 and the scan-quantity key. The original-quantity
        // key is added only on the versions that support original sheets.
        if ("设置".equals(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
            if (ErpVersionType.isZhiYing() || ErpVersionType.isWaXiaoV10() || ErpVersionType.isXiaoWaOrSaas()) {
                bundle.putString("OriginalQuantityControl", KEY_ORIGINAL_SETTING);
            }

            this.startActivityForSetting(201, bundle, null);
        } else if ("备注".equals(title)) {
            this.startActivityForRemark(this.getRemark(), this::handleRemarkChanged);
        }
    }

    private void handleEditOriginalClick(View v) {
        // The original sheet can be changed only while the list is empty and getCreateFrom is not
        // NoAuditNew.
        if (this.getList().isEmpty() && CreateFrom.NoAuditNew != this.getCreateFrom()) {
            this.selectOriginalOrder();
        } else {
            this.showToastWithVibrator("不能修改原单");
        }
    }

    private void applyTransferOutBranch(int requestCode, BranchInfo data) {
        // A branch whose trimmed id equals the inbound one is rejected. An accepted branch has its
        // item prices synced before it is set on the row.
        if (data.getBranchId().trim().equals(this.transferIn.getBranchId().trim())) {
            this.showToastWithVibrator("调出门店与调入门店不能相同");
        } else {
            (new DeltaUpdatesHelper()).syncItemPrice(this, data.getBranchId());
            this.transferOut.setBranchInfo(data);
        }

    }

    private void handleTransferOutClick(View v) {
        // Refused while an original sheet is required. Orders created from an original may always
        // change the outbound branch. Any other order may change it only while the list is empty
        // and getCreateFrom is not NoAuditNew; the picker then opens with request code 101.
        if (SysSettingHelper.getTransferOutCheckOrder()) {
            this.showToastWithVibrator("必须选择原单");
        } else {
            if (CreateFrom.OriginalNew != this.getCreateFrom()) {
                if (!this.getList().isEmpty() || CreateFrom.NoAuditNew == this.getCreateFrom()) {
                    this.showToastWithVibrator("不能修改调出门店");
                    return;
                }
            }

            this.startActivityForBranch(101, "选择调出门店", "DB", "BranchId", "", ProductFactory.instance(this.getApplicationContext()).createITransferModel().getTransferOutFilter(), this::applyTransferOutBranch);
        }

    }

    private void applyTransferOutBranchInfo(BranchInfo detail) {
        // Copies the new outbound branch into the master bean. Save becomes clickable again only
        // when lines exist and an inbound branch is set, undoing setCanNotClick from the
        // original-sheet and draft handlers.
        if (detail != null) {
            this.getMasterBean().setBranchId(detail.getBranchId());
            this.getMasterBean().setBranchName(detail.getBranchName());
            if (this.saveView != null && !this.getList().isEmpty() && null != this.transferIn && CommonUtils.isNotBlank(this.transferIn.getBranchId())) {
                this.saveView.setCanClick();
            }

            this.getOrderMementoCaretaker().store(this.createMemento());
            BranchView branchView = this.transferOut;
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJingOrYunJing()) {
                branchView = this.transferIn;
            }

            this.setShopCartParamBranch(branchView.getBranchId());
        }

    }

    private void handleOriginalOrderSelected(MasterBean data) {
        // Result of the request-list picker on WaXiaoV10 and XiaoWaOrSaas builds. null means
        // nothing was chosen, and the activity finishes only when an original sheet is mandatory.
        if (data == null) {
            if (SysSettingHelper.getTransferOutCheckOrder()) {
                this.finish();
            }
        } else {
            // Each side of the chosen request is kept: its branch becomes outbound and its Db
            // branch inbound. A new sheet number is built from "DB" and FilterBean.longToString of
            // the current time, and the request's lines are then fetched.
            MasterBean newMaster = new MasterBean();
            newMaster.setVoucherNo(data.getSheetNo());
            newMaster.setSheetNo(this.getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
            newMaster.setBranchId(data.getBranchId());
            newMaster.setBranchName(data.getBranchName());
            newMaster.setBranchIdDb(data.getBranchIdDb());
            newMaster.setBranchNameDb(data.getBranchNameDb());
            this.setCreateFromOriginal();
            this.setCreateType(CreateType.ORIGINAL);
            this.setMasterBean(newMaster);
            this.originalView.setDetail(newMaster.getVoucherNo());
            if (this.transferOut != null) {
                this.transferOut.setBranchInfo(new BranchInfo(newMaster.getBranchId(), newMaster.getBranchName()));
            }

            if (this.transferIn != null) {
                this.transferIn.setBranchInfo(new BranchInfo(newMaster.getBranchIdDb(), newMaster.getBranchNameDb()));
            }

            getTransferRequestInfo(data.getSheetNo());
        }
    }

    private void applyOriginalOrderChosen(int requestCode, MasterBean data) {
        // On the other builds the sides are swapped: the chosen sheet's Db branch becomes outbound
        // and its branch inbound. Lines then load through GetRequestInfo under the voucher number.
        if (data != null) {
            MasterBean newMaster = new MasterBean();
            newMaster.setVoucherNo(data.getSheetNo());
            newMaster.setSheetNo(this.getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
            newMaster.setBranchId(data.getBranchIdDb());
            newMaster.setBranchName(data.getBranchNameDb());
            newMaster.setBranchIdDb(data.getBranchId());
            newMaster.setBranchNameDb(data.getBranchName());
            this.setCreateFromOriginal();
            this.setCreateType(CreateType.ORIGINAL);
            this.setMasterBean(newMaster);
            if (this.originalView != null) {
                this.originalView.setDetail(newMaster.getVoucherNo());
            }
            if (this.transferOut != null) {
                this.transferOut.setBranchInfo(new BranchInfo(newMaster.getBranchId(), newMaster.getBranchName()));
            }

            if (this.transferIn != null) {
                this.transferIn.setBranchInfo(new BranchInfo(newMaster.getBranchIdDb(), newMaster.getBranchNameDb()));
            }

            this.GetRequestInfo(newMaster.getVoucherNo());
        }

    }

    private static void applyPurchasePrice(TransferOutDialog.PriceUpdateCallback callback, PurchasePriceResp data) {
        // A null response leaves the dialog's price unchanged. Otherwise the price is normalised
        // with getPrice2 before the dialog is called back.
        if (data != null) {
            callback.onPriceUpdated(PriceNumberHelper.getPrice2(data.getActuralPrice()));
        }

    }

    private void fetchSinglePriceFromServer(String args, String param, TransferOutDialog.PriceUpdateCallback callback) {
        // Called by the line dialog when the unit changes. With no outbound branch, no request is
        // made and the dialog keeps its current price.
        String branchId = this.transferOut != null ? this.transferOut.getBranchId() : "";
        if (CommonUtils.isNullOrBlank(branchId)) {
            return;
        }
        Observable<PurchasePriceResp> api = this.mPresenter.getSingleItemPrice(branchId, args, param);

        LifecycleBinder.bind(api, CommonUtils.getAutoDisposeScope(this), api)
                .subscribe(new ProgressSubscriber<PurchasePriceResp>(this, resp -> applyPurchasePrice(callback, resp)));
    }

    private void handleMathDiffResult(SaveListener listener, int threshold, int uncheckedCount, int checkedCount) {
        // Receives the three counts from MathDifferenceHelper2.math after the list is refreshed.
        // All zero saves at once. Otherwise a dialog shows the counts and saves only on "是"; on
        // "否" nothing is saved and the exit listener is not called.
        this.getItemListManager().notifyDateChanged();
        if (threshold == 0 && uncheckedCount == 0 && checkedCount == 0) {
            this.save(listener);
        } else {
            new MathDiffDialog(this.getActivity(), threshold, uncheckedCount, checkedCount).setCallBack(new MathDiffDialog.CallBackAdapter() {
                @Override
                public void btnOk() {
                    TransferOutDetailActivity.this.save(listener);
                }
            }).setTitle(this.getResources().getString(R.string.math_diff)).setBtn("否", "是").show();
        }

    }

    private void selectOriginalOrder() {
        // WaXiaoV10 and XiaoWaOrSaas builds use TransferReqOriListAty, whose Kotlin callback needs
        // the null return. Other builds open DeliveryOriginalOrderActivity with method
        // "GetRequestOrilist" and handle the result in applyOriginalOrderChosen.
        if (ErpVersionType.isWaXiaoV10() || ErpVersionType.isXiaoWaOrSaas()) {
            TransferReqOriListAty.Companion.startAtyForResult(this, masterBean -> {
                handleOriginalOrderSelected(masterBean);
                return null;
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArray("METHOD", new String[]{"GetRequestOrilist"});
            this.startActivityForOriginal(DeliveryOriginalOrderActivity.class.getName(), bundle, this::applyOriginalOrderChosen);
        }
    }

    private void showTransferOutDialog(final DetailBean item, ItemOperation<DetailBean> operation) {
        // The line editor gets the presenter's view and modify price grants, unit changes enabled,
        // the sheet type and the outbound branch for price lookups. Usable stock is hidden.
        final TransferOutDialog dialog = new TransferOutDialog(this, (new TransferOutDialog.TransferOutParams(item))
                .setViewGrant(this.mPresenter.watchPriceGrant())// 是否可以查看价格
                .setModifyGrant(this.mPresenter.getModifyPriceGrant())// 是否可以修改价格
                .setChangeUnit(true)
                .setShopBranchId(this.transferOut != null ? this.transferOut.getBranchId() : "")
                .setSheetType(this.getTransNo())
                .setShowUsableStock(false));// 不显示可用量

        dialog.setUnitChangeListener(this::fetchSinglePriceFromServer);
        dialog.show();
        dialog.setCallBack(new TransferOutDialog.CallBack() {
            private void unitChanged(String itemName, String itemSubNo, double unitFactor, String unitNo) {
                item.setItemName(itemName);
                item.setUnitNo(unitNo);
                item.setUnitFactor(unitFactor);
                item.setItemSubno(itemSubNo);
            }

            public void btnCancel() {

            }

            // On OK the same item object is updated in place: name, unit and sub-number first,
            // then quantity, prices, sub-amount from price and quantity, and memo. Only then is it
            // handed to the operation. Cancel leaves the item untouched.
            public void btnOk(String itemName, String itemSubNo, String unitNo, double unitFactor, String ActuralQty,
                               String ActuralPrice, String RetailPrice, String memo) {

                unitChanged(itemName, itemSubNo, unitFactor, unitNo);
                item.setActuralQty(ActuralQty);
                item.setActuralPrice(ActuralPrice);
                item.setRetailPrice(RetailPrice);
                item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
                item.setMemo(memo);
                if (null != operation) {
                    operation.operate(item);
                }
            }
        });
    }

    private void startSave(SaveListener listener) {
        // With an original sheet loaded, the current lines are compared with it by item id, and
        // the counts go to handleMathDiffResult, which decides whether to save. Without an
        // original sheet, the order saves directly.
        if (null != mathDifferenceHelper) {
            mathDifferenceHelper.math(getList(), DetailBean::getItemId
                    , (threshold, uncheckedCount, checkedCount) -> handleMathDiffResult(listener, threshold, uncheckedCount, checkedCount));
        } else {
            save(listener);
        }
    }
}
