/*
 * Presenter for a purchase receipt detail screen, with supplier lookup, purchase pricing, order
 * saving and helpers for matching and merging detail lines. When ErpVersionType.isYunFan() is
 * true, supplier lists come from the remote service; otherwise they are read from local greenDAO
 * tables. Results reach the screen through Callback or listener objects, and in some cases through
 * a dialog first. Most remote calls are bound to the activity's lifecycle with AutoDispose and
 * wrapped in a ProgressSubscriber. A save runs through saveOrder, an optional bottle code
 * duplicate check in onRepeatBottleCheck, and then realSave. Detail lists loaded from a source
 * order are normalized by fillDetailPrices before any subscriber sees them.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;
import com.blankj.utilcode.util.CollectionUtils;
import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.config.ShopConfig;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.FreshScaleCodePrintDataReq;
import com.garsavel.merchantassistant.net.request.GetChangeSupplierReq;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.PostBranchSup;
import com.garsavel.merchantassistant.net.request.ProcurementStorageMasterReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.SupPriceDialog;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageDetailModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetNo;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.AppSettings;
import app.util.CommonUtils;

/**
 * The base presenter exposes the model as mModel, and every model-backed method here delegates to
 * it. Methods that subscribe take the activity so they can show progress and scope the
 * subscription to its lifecycle.
 */
public class ProcurementStorageDetailPresenter extends SimpleBasePresenter1<ProcurementStorageDetailModel> {

    /**
     * Evaluated once, when the presenter is constructed, so a later change to the operator's
     * grants is not seen by this instance. It is passed to SupPriceDialog when several suppliers
     * are offered.
     */
    public final boolean operGrant = GrantUtils.getInstance().checkOperGrant(3);
    /**
     * Used by checkOrderQty and getSupCount. checkSupplier reads through GlobeUtil.dbManager
     * instead.
     */
    private final DBManager dbManager;

    public ProcurementStorageDetailPresenter(
            ProcurementStorageDetailModel model, DBManager dbManager) {
        super(model);
        this.dbManager = dbManager;
    }

    /**
     * Linear search for the entry whose itemId and itemSubno both equal the detail's. A detail
     * with a blank id or subno can never match. When nothing matches, a checked Exception is
     * thrown, which inside Observable.map reaches the subscriber as onError.
     */
    private static PurchasePriceResp findYunfanPrice(DetailBean detailBean, List<PurchasePriceResp> purchasePriceResps) throws Exception {
        for (PurchasePriceResp purchasePriceResp : purchasePriceResps) {
            if (CommonUtils.isNotBlank(detailBean.getItemId()) && CommonUtils.isNotBlank(detailBean.getItemSubno())) {
                if (detailBean.getItemId().equals(purchasePriceResp.getItemId()) && detailBean.getItemSubno().equals(purchasePriceResp.getItemSubno())) {
                    return purchasePriceResp;
                }
            }
        }
        throw new Exception("取价异常，没有找到此商品价格");
    }

    /**
     * Reports true only when supno is non-blank and equals the supId of some entry. A null or
     * empty list reports false straight away without looping.
     */
    private static void verifySupplier(String supno, Callback callback, List<SupPriceBean> supPriceBeanList) {
        boolean white = false;
        if (supPriceBeanList == null || supPriceBeanList.isEmpty()) {
            callback.callBack(white);
            return;
        }
        for (SupPriceBean supPriceBean : supPriceBeanList) {
            if (CommonUtils.isNotBlank(supno) && supno.equals(supPriceBean.getSupId())) {
                white = true;
                break;
            }
        }

        callback.callBack(white);
    }

    /**
     * With more than one supplier the user picks one in SupPriceDialog, and the choice is
     * forwarded to callback. With exactly one, it is forwarded directly. With none, only a toast
     * is shown and callback is never invoked. The dialog path calls trim() on the unit number, so
     * the detail must carry a non-null unit.
     */
    private static void onSupplierListLoaded(ProcurementStorageDetailPresenter presenter, ProcurementStorageDetailActivity mView, DetailBean detailBean, Callback<SupPriceBean> callback, List<SupPriceBean> supPriceBeanList) {
        if (supPriceBeanList.size() > 1) {
            SupPriceDialog supPriceDialog = new SupPriceDialog(mView, supPriceBeanList, detailBean.getUnitNo().trim(), detailBean.getItemName(), presenter.operGrant);
            supPriceDialog.setCallBack(callback::callBack);
            supPriceDialog.show();
        } else if (supPriceBeanList.size() == 1) {
            callback.callBack(supPriceBeanList.get(0));
        } else {
            presenter.showToast("商品没有查询到供应商");
        }
    }

    /**
     * Passes only the sheet number of the unapproved return bill on to the activity.
     */
    private static void notifyReturnBillChecked(ProcurementStorageDetailActivity mView, PostSheetNo postSheetNo) {
        mView.onCheckReturnBillBack(postSheetNo.getSheetNo());
    }

    /**
     * An empty list means no bottle code is already in use, so the save proceeds at once.
     * Otherwise the user must confirm. Cancel drops the save, and the listener is then never
     * called.
     */
    private static void onRepeatBottleCheck(ProcurementStorageDetailPresenter presenter, ProcurementStorageMasterReq req, AbstractOnNextListener<SaveRespBean> listener, ProcurementStorageDetailActivity activity, List<String> bottles) {
        if (bottles.isEmpty()) {
            presenter.realSave(req, listener, activity);
        } else {
            presenter.showBottleRepeatDialogTips(activity, bottles, new PromptDialog.CallBack() {
                @Override
                public void btnOk() {
                    presenter.realSave(req, listener, activity);
                }

                @Override
                public void btnCancel() {
                }
            });
        }
    }

    /**
     * The response count must equal the detail count; on a mismatch only a toast is shown and
     * callback is not called. Otherwise each detail takes the purchase and retail price of its
     * first entry with the same itemId and itemSubno. Details with no match keep their previous
     * values, and callback then receives true.
     */
    private static void onPurchasePriceList(ProcurementStorageDetailPresenter presenter, List<DetailBean> detailBeans, Callback callback, List<PurchasePriceResp> purchasePriceResps) {
        if (purchasePriceResps.size() != detailBeans.size()) {
            presenter.showToast("取价异常，请更新app版本！");
            return;
        }

        // Nested scan over both lists. Each detail stops at its first matching response.
        for (DetailBean detailBean : detailBeans) {
            for (PurchasePriceResp purchasePriceResp : purchasePriceResps) {
                if (CommonUtils.isNotBlank(detailBean.getItemId()) && CommonUtils.isNotBlank(detailBean.getItemSubno())) {
                    if (detailBean.getItemId().equals(purchasePriceResp.getItemId()) && detailBean.getItemSubno().equals(purchasePriceResp.getItemSubno())) {
                        detailBean.setYunfanPurchasePrice(purchasePriceResp.getPurchasePrice());
                        detailBean.setYunfanRetailPrice(purchasePriceResp.getRetailPrice());
                        break;
                    }
                }
            }
        }
        callback.callBack(true);
    }

    /**
     * Normalizes each line in place. psSpec is 1.0 for a multiple-package unit factor, and
     * otherwise the cgSpec passed through getQty2. For example, an actual quantity of 12 with a
     * cgSpec of 6 gives pcs 2. mathQty is the actual quantity converted to small units through the
     * unit factor.
     */
    static void fillDetailPrices(List<? extends DetailBean> detailBeans) {

        for (DetailBean detailBean : detailBeans) {
            // A null item id becomes an empty string, so later equals calls on it cannot hit null.
            detailBean.setItemId(CommonUtils.trimNullToEmpty(detailBean.getItemId()));
            if (DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor())) {
                detailBean.setPsSpec(1.0);
            } else {
                detailBean.setPsSpec(PriceNumberHelper.getQty2(detailBean.getCgSpec()));
            }
            // pcs=实收/配送规格
            detailBean.setPcs(PriceNumberHelper.divQty(detailBean.getActuralQty(), detailBean.getPsSpec()));
            // Actual_qty_smallunit=Actual_qty_bigunit*UnitFactor
            detailBean.setMathQty(PriceNumberHelper.multiPackagingQty(detailBean.getActuralQty(), detailBean.getUnitFactor()));
        }
    }

    /**
     * Builds three parallel lists in which index i of each belongs to detail i, with the "PI"
     * type. Unlike getBatchPrice, null fields are passed through as they are.
     */
    private static GetPurchasePriceReq getGetPurchasePriceReq(List<DetailBean> detailBeans, String branchNo) {
        ArrayList<String> supNo = new ArrayList<>();
        ArrayList<String> itemID = new ArrayList<>();
        ArrayList<String> itemSubno = new ArrayList<>();

        for (DetailBean detailBean : detailBeans) {
            supNo.add(detailBean.getSupNo());
            itemID.add(detailBean.getItemId());
            itemSubno.add(detailBean.getItemSubno());
        }

        return new GetPurchasePriceReq(supNo, branchNo, itemID, itemSubno, "PI");
    }

    /**
     * On the remote path the callback runs later, once the network call completes. On the local
     * path ProductFactory is queried and the callback runs synchronously before this method
     * returns.
     */
    private void getSuppliers(ProcurementStorageDetailActivity mView, DetailBean detailBean, String branchNo, Callback<List<SupPriceBean>> callback) {
        if (ErpVersionType.isYunFan()) {
            getYunfanSuppliers(mView, detailBean.getItemSubno(), detailBean.getItemId(), branchNo, callback);
        } else {
            final List<SupPriceBean> result = ProductFactory.instance(mView).createProcurementModel().GetSup(detailBean, branchNo);
            callback.callBack(result);
        }
    }

    /**
     * The request carries the "PI" type. The result is delivered on the main thread through
     * ioMainMap. AutoDispose ends the subscription with the activity's scope, so callback is not
     * reached after that.
     */
    private void getYunfanSuppliers(ProcurementStorageDetailActivity mView, String itemSubno, String itemId, String branchNo, Callback<List<SupPriceBean>> callback) {
        GetChangeSupplierReq request = new GetChangeSupplierReq(itemSubno, itemId, branchNo, "PI");
        io.reactivex.Observable<List<SupPriceBean>> observable = YunFanServiceKt.createYunFanService().getYunFanChangeSupplier(request).compose(RxNetUtils.ioMainMap());
        com.uber.autodispose.ObservableSubscribeProxy subscription = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mView)));
        subscription.subscribe(new ProgressSubscriber<List<SupPriceBean>>(mView, true, true, callback::callBack));
    }

    /**
     * Builds a header line followed by one bracketed line per duplicated code. The outcome of the
     * choice is left entirely to callBack: "继续保存" maps to btnOk.
     */
    private void showBottleRepeatDialogTips(Context context, List<String> bottles, PromptDialog.CallBack callBack) {
        StringBuilder builder = new StringBuilder();
        builder.append("以下瓶码重复，请检查：").append('\n');
        for (String bottle : bottles) {
            builder.append("【").append(bottle).append("】\n");
        }
        PromptDialog promptDialog = new PromptDialog(context);
        promptDialog.setPromptText(builder.toString())
                .setBtn("取消", "继续保存")
                .setCallBack(callBack).show();
    }

    /**
     * Final save step. Callers reach it only after the permission and bottle code checks have
     * passed. The listener receives the SaveRespBean, or the error through ProgressSubscriber.
     */
    private void realSave(ProcurementStorageMasterReq req, AbstractOnNextListener<SaveRespBean> listener, ProcurementStorageDetailActivity mView) {
        io.reactivex.Observable<SaveRespBean> observable = mModel.saveOrder(req);
        com.uber.autodispose.ObservableSubscribeProxy subscription = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mView)));

        subscription.subscribe(new ProgressSubscriber<>(mView, "", true, false, false, listener));
    }

    /**
     * Public entry point chaining getSuppliers into onSupplierListLoaded. callback receives one
     * SupPriceBean, possibly after a dialog choice, and is not called at all when no supplier is
     * found.
     */
    public void GetSup(ProcurementStorageDetailActivity mView, DetailBean detailBean, String BranchNo, Callback<SupPriceBean> callback) {
        getSuppliers(mView, detailBean, BranchNo, sups -> onSupplierListLoaded(this, mView, detailBean, callback, sups));
    }

    /**
     * Returns the model's observable unsubscribed. The caller subscribes and owns its lifecycle.
     */
    public io.reactivex.Observable<HttpResult<?>> auditOrder(AuditOrderReq req) {
        return mModel.auditOrder(req);
    }

    /**
     * Looks up the single SysSetting row with this variable id. A missing row means the check is
     * on (true). Otherwise the check is on only when the value is exactly "1".
     */
    public boolean checkOrderQty() {
        org.greenrobot.greendao.query.QueryBuilder qb = dbManager.getSession().getSysSettingDao().queryBuilder();
        qb.where(SysSettingDao.Properties.SysVarId.eq("ProcurementStorageCheckOrderQty"), new org.greenrobot.greendao.query.WhereCondition[0]);
        SysSetting result = (SysSetting) qb.build().unique();
        if (result == null) {
            return true;
        } else {
            return "1".equals(result.getSysVarValue());
        }
    }

    /**
     * The remote path lists the item's suppliers and lets verifySupplier report whether supno is
     * among them. The local path reports true when at least one ItemSup row pairs itemid with
     * supno. That local path ignores itemSubno and answers synchronously.
     */
    public void checkSupplier(ProcurementStorageDetailActivity mView, String itemid, String itemSubno, String branchNo, String supno, Callback<Boolean> callback) {
        if (ErpVersionType.isYunFan()) {
            getYunfanSuppliers(mView, itemSubno, itemid, branchNo, supPriceBeans -> verifySupplier(supno, callback, supPriceBeans));
        } else {
            org.greenrobot.greendao.query.QueryBuilder qb = GlobeUtil.dbManager.getSession().getItemSupDao().queryBuilder();
            qb.where(ItemSupDao.Properties.ItemId.eq(itemid),
                    new org.greenrobot.greendao.query.WhereCondition[]{ItemSupDao.Properties.SupId.eq(supno)});

            callback.callBack(qb.build().list().size() != 0);
        }
    }

    /**
     * 跨期单（如果是ZO,则为跨期单）
     */
    public boolean crossBillNo(String voucherNo) {
        return "ZO".equals(voucherNo);
    }

    /**
     * True when the text parses as a double. For example, "12.5" passes while "abc", null and
     * blank text fail. Double.valueOf also accepts surrounding whitespace and "NaN" or "Infinity",
     * so those pass too.
     */
    public boolean doubleEnable(String value) {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }

        try {
            Double.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Null supplier, item id or subno values are sent as "" so the three lists stay aligned by
     * index. The type sent is "PO". The listener receives the raw response list, and no matching
     * against the details is done here.
     */
    public void getBatchPrice(ProcurementStorageDetailActivity mView, List<DetailBean> detailBeans, String branchNo, AbstractOnNextListener<List<PurchasePriceResp>> listener) {
        List<String> supNo = CollectionUtils.newArrayList(new String[0]);
        List<String> itemID = CollectionUtils.newArrayList(new String[0]);
        List<String> itemSubno = CollectionUtils.newArrayList(new String[0]);

        for (int i = 0; i < detailBeans.size(); i++) {
            DetailBean detailBean = detailBeans.get(i);
            supNo.add(detailBean.getSupNo() == null ? "" : detailBean.getSupNo());
            itemID.add(detailBean.getItemId() == null ? "" : detailBean.getItemId());
            itemSubno.add(detailBean.getItemSubno() == null ? "" : detailBean.getItemSubno());
        }

        GetPurchasePriceReq request = new GetPurchasePriceReq(supNo, branchNo, itemID, itemSubno, "PO");
        io.reactivex.Observable<List<PurchasePriceResp>> observable = YunFanServiceKt.createYunFanService().getPurchasePriceInfo(request).compose(RxNetUtils.ioMainMap());

        com.uber.autodispose.ObservableSubscribeProxy subscription = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mView)));
        subscription.subscribe(new ProgressSubscriber<>(mView, "获取采购价格中...", false, true, listener));
    }

    /**
     * Returns {branchId, branchName}, or null when no default branch is found. The source is the
     * login branch's house for YunFan or YuYun, and the saved default warehouse otherwise.
     */
    public String[] getDefaultBranch() {

        BranchInfo defcang;
        if (ErpVersionType.isYunFanOrYuYun()) {
            defcang = BranchInfoHelper.findLoginBranchHouse();
        } else {
            defcang = AppSettings.getDefaultWarehouse();
        }

        return defcang != null ? new String[]{defcang.getBranchId(), defcang.getBranchName()} : null;
    }

    public io.reactivex.Observable<HashMap<String, String>> getFreshScaleCodePrintData(FreshScaleCodePrintDataReq req) {
        return mModel.getFreshScaleCodePrintData(req);
    }

    public io.reactivex.Observable<List<ProcurementStorageDetail>> getOrderDetail(OrderDetaiReq req) {
        return mModel.getProcurementStorageDetail(req);
    }

    /**
     * Sums the original quantity, converted by the unit factor, over every line of this item that
     * has a non-blank original quantity. The result is returned as a formatted string. Null inputs
     * give a formatted zero.
     */
    public String getOriginalNum(String itemId, List<DetailBean> allDetails) {
        if (itemId == null || allDetails == null) {
            return PriceNumberHelper.getQty(0.0);
        }
        double originalNum = 0;
        for (DetailBean detail : allDetails) {
            if (detail != null && CommonUtils.isNotBlank(detail.getOriginalQty())) {
                if (detail.getItemId().equals(itemId)) {
                    originalNum += PriceNumberHelper.multiPackagingQty2(detail.getOriginalQty(), detail.getUnitFactor());
                }
            }
        }
        return PriceNumberHelper.getQty(originalNum);
    }

    /**
     * Builds a "PI" request from the master's voucher number and branch fields. CustFlag is left
     * unset. The private overload then normalizes the returned lines.
     */
    public io.reactivex.Observable<List<ProcurementStorageDetail>> getOriginalOrderDetail(MasterBean masterBean) {
        OrderDetaiReq req = new OrderDetaiReq();
        req.SheetType = "PI";
        req.SheetNo = masterBean.getVoucherNo();
        req.BranchNo = masterBean.getBranchId();
        req.BranchIdDb = masterBean.getBranchIdDb();

        return getOriginalOrderDetail(req);
    }

    /**
     * Single-line price fetch. When the response lacks this item, the exception from
     * findYunfanPrice reaches the listener's error path instead of onNext.
     */
    public void getPrice(ProcurementStorageDetailActivity mView, DetailBean detailBean, String branchNo, OnSuccessListener<PurchasePriceResp> listener) {
        io.reactivex.Observable<PurchasePriceResp> observable = getYunfanPrice(detailBean, branchNo);
        com.uber.autodispose.ObservableSubscribeProxy subscription = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mView)));
        subscription.subscribe(new ProgressSubscriber<>(mView, "获取采购价格中...", false, true, listener));
    }

    /**
     * Fetches prices for the whole list and writes them into the same DetailBean objects through
     * onPurchasePriceList. resultCallback only ever receives true, and only when the counts match.
     */
    public void getPriceList(ProcurementStorageDetailActivity mView, List<DetailBean> detailBeans, String branchNo, Callback<Boolean> resultCallback) {
        GetPurchasePriceReq request = getGetPurchasePriceReq(detailBeans, branchNo);
        io.reactivex.Observable<List<PurchasePriceResp>> observable = YunFanServiceKt.createYunFanService().getPurchasePriceInfo(request).compose(RxNetUtils.ioMainMap());
        // Unlike the other calls here, this subscription is not wrapped with AutoDispose.
        observable.subscribe(new ProgressSubscriber<List<PurchasePriceResp>>(mView, "获取采购价格中...", false, true, purchasePriceResps -> onPurchasePriceList(this, detailBeans, resultCallback, purchasePriceResps)));
    }

    /**
     * Totals the small-unit quantity of every line whose trimmed item id matches, skipping lines
     * priced 0 at two decimals. For example, lines of 2 at factor 6 and 3 at factor 1 plus a
     * zero-priced line give 15. currentDetail counts too if it is in the list.
     */
    public double getSameIdNum(DetailBean currentDetail, List<DetailBean> allDetails) {
        if (currentDetail == null || allDetails == null) {
            return PriceNumberHelper.getQty2(0.0);
        }
        double sameIdNum = 0;
        for (DetailBean detail : allDetails) {
            if (detail != null && CommonUtils.trimNullToEmpty(detail.getItemId()).equals(CommonUtils.trimNullToEmpty(currentDetail.getItemId()))) {
                //排除赠品
                if (PriceNumberHelper.getPrice2(detail.getActuralPrice()) != 0) {
                    sameIdNum += PriceNumberHelper.multiPackagingQty2(detail.getActuralQty(), detail.getUnitFactor());
                }
            }
        }
        return PriceNumberHelper.getQty2(sameIdNum);
    }

    /**
     * Returns the first line with the same trimmed item id, unit factor, unit number and
     * two-decimal price, or null. This can be currentDetail itself when it is contained in
     * allDetails.
     */
    public DetailBean getSameUnitAndPriceBean(DetailBean currentDetail, List<DetailBean> allDetails) {
        if (currentDetail == null || allDetails == null) return null;

        for (DetailBean detail : allDetails) {
            if (detail != null && CommonUtils.trimNullToEmpty(detail.getItemId()).equals(CommonUtils.trimNullToEmpty(currentDetail.getItemId()))
                    && detail.getUnitFactor() == currentDetail.getUnitFactor()
                    && CommonUtils.trimNullToEmpty(detail.getUnitNo()).equals(CommonUtils.trimNullToEmpty(currentDetail.getUnitNo()))
                    && PriceNumberHelper.getPrice2(detail.getActuralPrice()) == PriceNumberHelper.getPrice2(currentDetail.getActuralPrice())) {
                return detail;
            }
        }
        return null;
    }

    /**
     * Same lookup as getSameUnitAndPriceBean but ignores price, so a line at another price can be
     * returned.
     */
    public DetailBean getSameUnitBean(DetailBean currentDetail, List<DetailBean> allDetails) {
        if (currentDetail == null || allDetails == null) return null;

        for (DetailBean detail : allDetails) {
            if (detail != null && CommonUtils.trimNullToEmpty(detail.getItemId()).equals(CommonUtils.trimNullToEmpty(currentDetail.getItemId()))
                    && detail.getUnitFactor() == currentDetail.getUnitFactor()
                    && CommonUtils.trimNullToEmpty(detail.getUnitNo()).equals(CommonUtils.trimNullToEmpty(currentDetail.getUnitNo()))) {
                return detail;
            }
        }
        return null;
    }

    /**
     * Counts local ItemSup rows for this item and supplier pair. It does this regardless of ERP
     * type, unlike checkSupplier.
     */
    public long getSupCount(String itemId, String supNo) {
        org.greenrobot.greendao.query.QueryBuilder qb = dbManager.getSession().getItemSupDao().queryBuilder();
        qb.where(ItemSupDao.Properties.ItemId.eq(itemId),
                new org.greenrobot.greendao.query.WhereCondition[]{ItemSupDao.Properties.SupId.eq(supNo)});

        return qb.count();
    }

    /**
     * Acts only for the YuShang/ZhiYing or YunFan versions and when the setting read by
     * isPiNoApproveTips is on. Otherwise it does nothing. It sends the shop code and supplier to
     * the named procedure and forwards the returned sheet number to the activity.
     */
    public void getSupUnCheckedReturnBill(String supNo, ProcurementStorageDetailActivity mView) {
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()) {
            if (SysSettingHelper.INSTANCE.isPiNoApproveTips()) {
                PostBranchSup postBranchSup = new PostBranchSup(app.defaults.AppHelper.getShopCode(), supNo);
                CommonRequest<PostBranchSup> request = new CommonRequest<>("Ma_pr_get_NoApproveRoBill", postBranchSup);

                io.reactivex.Observable<PostSheetNo> observable = GlobeUtil.api.getCommonService().getSupUnCheckedReturnBill(request.realUrl(), request).compose(RxNetUtils.ioData1SingleMap());
                com.uber.autodispose.ObservableSubscribeProxy subscription = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mView)));
                subscription.subscribe(new ProgressSubscriber<PostSheetNo>(mView, it -> notifyReturnBillChecked(mView, it)));
            }
        }
    }

    /**
     * Requests one item's price with single-element lists and the "PI" type, then narrows the
     * response to that item. Nothing is sent until a caller subscribes.
     */
    public io.reactivex.Observable<PurchasePriceResp> getYunfanPrice(DetailBean detailBean, String branchNo) {
        List<String> supNo = CollectionUtils.newArrayList(new String[]{detailBean.getSupNo()});
        List<String> itemID = CollectionUtils.newArrayList(new String[]{detailBean.getItemId()});
        List<String> itemSubno = CollectionUtils.newArrayList(new String[]{detailBean.getItemSubno()});

        GetPurchasePriceReq request = new GetPurchasePriceReq(supNo, branchNo, itemID, itemSubno, "PI");
        io.reactivex.Observable<List<PurchasePriceResp>> observable = YunFanServiceKt.createYunFanService().getPurchasePriceInfo(request).compose(RxNetUtils.ioMainMap());
        // 从返回的价格列表中取出当前商品的价格
        return observable.map(list -> findYunfanPrice(detailBean, list));
    }

    /**
     * Two lines merge when item id, subno, unit factor, unit number and two-decimal price all
     * match. If either line lacks a product date, dates are ignored; otherwise both product and
     * valid dates must be equal. So an undated line merges with a dated one, while two different
     * product dates never merge.
     */
    public boolean isItemMerge(DetailBean data, DetailBean temp) {
        return CommonUtils.trimNullToEmpty(data.getItemId()).equals(CommonUtils.trimNullToEmpty(temp.getItemId()))
                && CommonUtils.trimNullToEmpty(data.getItemSubno()).equals(CommonUtils.trimNullToEmpty(temp.getItemSubno()))
                && data.getUnitFactor() == temp.getUnitFactor()
                && CommonUtils.trimNullToEmpty(data.getUnitNo()).equals(CommonUtils.trimNullToEmpty(temp.getUnitNo()))
                && PriceNumberHelper.getPrice2(data.getActuralPrice()) == PriceNumberHelper.getPrice2(temp.getActuralPrice())
                && (TextUtils.isEmpty(data.getProductDate()) || TextUtils.isEmpty(temp.getProductDate()) || (
                CommonUtils.equalsWithNulls(data.getProductDate(), temp.getProductDate())
                        && CommonUtils.equalsWithNulls(data.getValidDate(), temp.getValidDate())));
    }

    /**
     * The setting value "0" gives false and "1" gives true. "2" decides by branch property: true
     * when the branch has property 1, or has property 8 with a parent branch of property 1. Any
     * other value gives false.
     */
    public boolean isMustSelectOriginal(String branchNo) {
        if ("0".equals(SysSettingHelper.getPiPoLimit())) return false;
        else if ("1".equals(SysSettingHelper.getPiPoLimit())) return true;
            // property=8 且上级机构 property=1，或本机构 property=1
        else if ("2".equals(SysSettingHelper.getPiPoLimit())) {
            BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(branchNo);
            // An unknown branch never forces selection.
            if (branchInfo == null) {
                return false;
            }
            if ("8".equals(branchInfo.getProperty())) {
                if (!TextUtils.isEmpty(branchInfo.getUpbranchId())) {

                    BranchInfo bi = BranchInfoHelper.queryBranchInfo(branchInfo.getUpbranchId());
                    // 上级机构 property=1
                    if (bi != null && "1".equals(bi.getProperty())) {
                        return true;
                    }
                }
            } else if ("1".equals(branchInfo.getProperty())) {// property=1
                return true;
            }
        }
        return false;
    }

    /**
     * When permission is required but not granted, this returns silently and the listener is not
     * called. In the M3 version, the non-empty bottle codes are checked against existing ones
     * before realSave. Otherwise the save runs directly.
     */
    public void saveOrder(final ProcurementStorageDetailActivity mView, final ProcurementStorageMasterReq req, boolean needCheckPermission, AbstractOnNextListener<SaveRespBean> listener) {
        if (needCheckPermission && !OperatorGrantHelper.checkSaveGrant(OrderKind.CAIGOURUKU)) {
            return;
        }
        if (ShopConfig.isMerchantVersionM3()) {
            List<ProcurementStorageDetail> details = req.getDetail();
            List<String> bottleCodes = new ArrayList<>();
            if (details != null) {
                for (ProcurementStorageDetail bean : details) {
                    if (!TextUtils.isEmpty(bean.getBottleCode())) {
                        bottleCodes.add(bean.getBottleCode());
                    }
                }
            }
            // A new sheet without an id is sent as "", so the existence check does not exclude any
            // sheet of its own.
            String sheetId = TextUtils.isEmpty(req.getMaster().getSheetId()) ? "" : req.getMaster().getSheetId();
            io.reactivex.Observable<List<String>> observable = mModel.checkBottleCodesExists(bottleCodes, sheetId);
            com.uber.autodispose.ObservableSubscribeProxy subscription = observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mView)));
            subscription.subscribe(new ProgressSubscriber<List<String>>(mView, it -> onRepeatBottleCheck(this, req, listener, mView, it)));
        } else {
            realSave(req, listener, mView);
        }
    }

    /**
     * Public overload taking every request field explicitly, including custFlag. Its results are
     * normalized the same way as the other overload's.
     */
    public io.reactivex.Observable<List<ProcurementStorageDetail>> getOriginalOrderDetail(String sheetNo, String sheetType, String branchNo, String branchIdDb, String custFlag) {
        OrderDetaiReq req = new OrderDetaiReq();
        req.SheetNo = sheetNo;
        req.SheetType = sheetType;
        req.BranchNo = branchNo;
        req.BranchIdDb = branchIdDb;
        req.CustFlag = custFlag;

        return getOriginalOrderDetail(req);
    }

    /**
     * doOnNext runs fillDetailPrices on each emitted list before subscribers receive it, so pcs,
     * psSpec and mathQty are already set. getOrderDetail does not apply this step.
     */
    private io.reactivex.Observable<List<ProcurementStorageDetail>> getOriginalOrderDetail(OrderDetaiReq req) {
        io.reactivex.Observable<List<ProcurementStorageDetail>> ob = mModel.getOriginalProcurementStorageDetail(req);
        return ob.doOnNext(list -> fillDetailPrices(list));
    }
}
