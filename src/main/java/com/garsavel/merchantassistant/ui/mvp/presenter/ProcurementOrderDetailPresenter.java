/*
 * Backs a procurement order detail screen: it loads order lines, saves and audits the order behind
 * operator permission checks, and resolves suppliers and purchase prices for single lines or
 * batches of lines. Supplier lookup branches on ErpVersionType.isYunFan(): the YunFan path calls
 * the remote change-supplier service asynchronously, while the other path asks the local
 * procurement model or the greenDAO item-supplier table and answers before returning. Results
 * reach callers through Callback or AbstractOnNextListener rather than return values. Every
 * subscription here is bound to the view's activity through AutoDispose and wrapped in a
 * ProgressSubscriber. GetSup chains getSuppliers into pickSupplier, and checkSupplier chains the
 * YunFan fetch into matchSupplier.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import app.util.CommonUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetChangeSupplierReq;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderCheckReq;
import com.garsavel.merchantassistant.net.request.OrderCheckResp;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterResp;
import com.garsavel.merchantassistant.net.request.ProcurementOrderMasterReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.dialog.SupPriceDialog;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.Collections;
import java.util.List;

/**
 * mModel and mRootView used by every method are inherited from BasePresenter, filled from the
 * constructor arguments.
 */
public class ProcurementOrderDetailPresenter extends BasePresenter<ProcurementOrderDetailContract.Model, ProcurementOrderDetailContract.View> {
    /**
     * Evaluated once when the presenter is built, so a permission change takes effect only for a
     * new presenter; its value is handed to SupPriceDialog when the user must choose among several
     * suppliers.
     */
    public boolean operGrant = GrantUtils.getInstance().checkOperGrant(3);

    public ProcurementOrderDetailPresenter(ProcurementOrderDetailContract.Model model, ProcurementOrderDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Gets the candidate suppliers for one line. In the non-YunFan branch the callback runs before
     * this method returns; in the YunFan branch it runs later, when the network result arrives.
     */
    private void getSuppliers(DetailBean detailBean, String callerOrderNo, Callback<List<SupPriceBean>> callback) {
        if (ErpVersionType.isYunFan()) {
            getYunfanSuppliers(detailBean.getItemSubno(), detailBean.getItemId(), callerOrderNo, callback);
        } else {
            callback.callBack(ProductFactory.instance(mRootView.getActivity()).createProcurementModel().GetSup(detailBean, callerOrderNo));
        }
    }

    /**
     * Queries the YunFan change-supplier service for one item, tagging the request with "PO". Note
     * the parameter order (itemSubno before itemId), which differs from checkSupplier's signature,
     * so callers must pass the arguments in this order.
     */
    private void getYunfanSuppliers(String itemSubno, String itemId, String callerOrderNo, Callback<List<SupPriceBean>> callback) {
        GetChangeSupplierReq getChangeSupplierReq = new GetChangeSupplierReq(itemSubno,
                itemId,
                callerOrderNo,
                "PO");
        io.reactivex.Observable<List<SupPriceBean>> yunFanChangeSupplier = YunFanServiceKt.createYunFanService().getYunFanChangeSupplier(getChangeSupplierReq).compose(RxNetUtils.ioMainMap());

        yunFanChangeSupplier.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).subscribe(new ProgressSubscriber<List<SupPriceBean>>(mRootView.getActivity(), true, true, new AbstractOnNextListener<List<SupPriceBean>>() {

            @Override
            public void onNext(List<SupPriceBean> regions) {
                // A null response becomes an empty list, so pickSupplier and matchSupplier can
                // call size() without a null check; Collections.EMPTY_LIST is immutable, so
                // callbacks must not add to it.
                if (regions == null) {
                    callback.callBack(Collections.EMPTY_LIST);
                } else {
                    callback.callBack(regions);
                }
            }
        }));
    }

    /**
     * Writes the chosen supplier's purchase price into the line before notifying the caller, so
     * the line already carries that price when the callback runs.
     */
    private static void applyPickedSupplier(DetailBean detailBean, Callback<SupPriceBean> callback, SupPriceBean supPriceBean) {
        detailBean.setActuralPrice(supPriceBean.getPurchasePrice());
        callback.callBack(supPriceBean);
    }

    /**
     * Decides by candidate count: more than one opens a SupPriceDialog and reports the user's
     * choice through applyPickedSupplier; exactly one is passed straight to the callback without
     * changing the line's price; none shows a toast and never invokes the callback.
     */
    private void pickSupplier(DetailBean detailBean, Callback<SupPriceBean> callback, List<SupPriceBean> res) {
        if (res.size() > 1) {
            SupPriceDialog supPriceDialog = new SupPriceDialog(this.mRootView.getActivity(), res, detailBean.getUnitNo(), detailBean.getItemName(), operGrant);
            supPriceDialog.setCallBack(supPriceBean -> applyPickedSupplier(detailBean, callback, supPriceBean));
            supPriceDialog.show();

        } else if (res.size() == 1) {
            callback.callBack(res.get(0));
        } else {
            showToast("商品没有查询到供应商");
        }
    }

    /**
     * Reports true only when supNo is non-blank and equals some candidate's supId. For example,
     * supNo "S1" against supIds ["S2", "S1"] stops at the second entry with true; a null or empty
     * list, or a blank supNo, yields false.
     */
    private static void matchSupplier(String supNo, Callback<Boolean> callBack, List<SupPriceBean> res) {
        boolean isFind = false;
        if (res != null && res.size() > 0) {
            for (SupPriceBean supPriceBean : res) {
                if (CommonUtils.isNotBlank(supNo) && supNo.equals(supPriceBean.getSupId())) {
                    isFind = true;
                    break;
                }
            }
        }
        callBack.callBack(isFind);
    }

    /**
     * The loaded lines go straight to the view through its getOrderDetai method; no filtering
     * happens here.
     */
    public void getOrderDetai(OrderDetaiReq req) {
        io.reactivex.Observable<List<DetailBean>> orderDetai = mModel.getOrderDetai(req);
        orderDetai.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).subscribe(new ProgressSubscriber<List<DetailBean>>(mRootView.getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
            @Override
            public void onNext(List<DetailBean> detailBeans) {
                mRootView.getOrderDetai(detailBeans);
            }
        }));
    }

    /**
     * The save permission is checked only when updating an existing order, so new orders are saved
     * without it. When the check fails the method returns silently and the listener is never
     * called.
     */
    public void saveOrder(MasterReq req, boolean isUpdate, AbstractOnNextListener<SaveRespBean> listener) {
        if (isUpdate && !OperatorGrantHelper.checkSaveGrant(OrderKind.CAIGOUDINGDAN)) {
            return;
        }
        io.reactivex.Observable<SaveRespBean> saveOrder = mModel.saveOrder(req);
        saveOrder.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<SaveRespBean>(mRootView.getActivity(), "", true, false, false, listener));
    }

    /**
     * Unlike saveOrder, the audit permission is checked on every call; a refused check returns
     * without calling the listener.
     */
    public void auditOrder(AuditOrderReq req, AbstractOnNextListener<HttpResult> listener) {
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.CAIGOUDINGDAN)) {
            return;
        }
        io.reactivex.Observable<HttpResult> httpResultObservable = mModel.auditOrder(req);
        httpResultObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(), true, false, listener));
    }

    /**
     * Answers whether supId is a known supplier for the item. The YunFan branch fetches candidates
     * remotely and answers asynchronously; the other branch queries the ItemSup table for rows
     * that match both itemId and supId and calls back true on any match, before returning.
     */
    public void checkSupplier(String itemId, String itemSubno, String callerOrderNo, String supId, Callback<Boolean> callback) {
        if (ErpVersionType.isYunFan()) {
            getYunfanSuppliers(itemSubno, itemId, callerOrderNo, res -> matchSupplier(supId, callback, res));

        } else {
            org.greenrobot.greendao.query.QueryBuilder queryBuilder = GlobeUtil.dbManager.getSession().getItemSupDao().queryBuilder();
            queryBuilder.where(ItemSupDao.Properties.ItemId.eq(itemId), ItemSupDao.Properties.SupId.eq(supId));
            List<?> data = queryBuilder.build().list();
            callback.callBack(data.size() != 0);
        }
    }

    /**
     * Resolves a supplier for one line: the candidates from getSuppliers go to pickSupplier, which
     * may ask the user.
     */
    public void GetSup(DetailBean detailBean, String callerOrderNo, Callback<SupPriceBean> callback) {
        getSuppliers(detailBean, callerOrderNo, res -> pickSupplier(detailBean, callback, res));
    }

    /**
     * Requests the purchase price for one line by wrapping its supplier, item id and item subno
     * into one-element lists with the "PO" tag.
     */
    public void getPrice(DetailBean detailBean, String callerOrderNo, AbstractOnNextListener<List<PurchasePriceResp>> listener) {
        List<String> supNoList = CollectionUtils.newArrayList(new String[]{detailBean.getSupNo()});
        List<String> goodsNoList = CollectionUtils.newArrayList(new String[]{detailBean.getItemId()});
        List<String> goodsSubno = CollectionUtils.newArrayList(new String[]{detailBean.getItemSubno()});
        GetPurchasePriceReq info = new GetPurchasePriceReq(supNoList, callerOrderNo, goodsNoList, goodsSubno, "PO");
        io.reactivex.Observable<List<PurchasePriceResp>> purchasePrice = YunFanServiceKt.createYunFanService().getPurchasePriceInfo(info)
                .compose(RxNetUtils.ioMainMap());
        purchasePrice.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).subscribe(new ProgressSubscriber<List<PurchasePriceResp>>(mRootView.getActivity(), "获取采购价格中...", false, true, listener));
    }

    /**
     * Builds three parallel lists where index i of each describes list item i. Null fields become
     * "" so a missing value keeps its slot; for two lines where the second has no supplier,
     * supNoList is ["S1", ""]. An empty input sends three empty lists.
     */
    public void getBatchPrice(List<DetailBean> list, String calleerOrNoList, AbstractOnNextListener<List<PurchasePriceResp>> listener) {
        List<String> supNoList = CollectionUtils.newArrayList(new String[0]);
        List<String> goodsNoList = CollectionUtils.newArrayList(new String[0]);
        List<String> goodsSubno = CollectionUtils.newArrayList(new String[0]);
        for (int i = 0; i < list.size(); i++) {
            DetailBean detailBean = list.get(i);
            supNoList.add(detailBean.getSupNo() == null ? "" : detailBean.getSupNo());
            goodsNoList.add(detailBean.getItemId() == null ? "" : detailBean.getItemId());
            goodsSubno.add(detailBean.getItemSubno() == null ? "" : detailBean.getItemSubno());
        }
        GetPurchasePriceReq info = new GetPurchasePriceReq(supNoList, calleerOrNoList, goodsNoList, goodsSubno, "PO");
        io.reactivex.Observable<List<PurchasePriceResp>> purchasePrice = YunFanServiceKt.createYunFanService().getPurchasePriceInfo(info)
                .compose(RxNetUtils.ioMainMap());
        purchasePrice.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).subscribe(new ProgressSubscriber<List<PurchasePriceResp>>(mRootView.getActivity(), "获取采购价格中...", false, true, listener));
    }

    /**
     * Calls the server procedure "ma_pr_get_sales_order_sosheet" for the given sheet number. The
     * callback receives the first returned sheet number, or "" when no rows come back; any further
     * rows are ignored.
     */
    public void checkProcurementStorageOrderStatus(String mSheetNo, Callback<String> callback) {
        CommonRequest<OrderCheckReq> commonRequest = new CommonRequest<>(
                "ma_pr_get_sales_order_sosheet",
                new OrderCheckReq(mSheetNo));

        io.reactivex.Observable<OrderCheckResp> originReturnOrderStatus = mModel
                .checkProcurementOrderStatus(commonRequest);

        originReturnOrderStatus.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<OrderCheckResp>(mRootView.getActivity(), new AbstractOnNextListener<OrderCheckResp>() {
                    @Override
                    public void onNext(OrderCheckResp orderCheckResp) {
                        if (orderCheckResp.getDATA_1().isEmpty()){
                            callback.callBack("");
                        } else {
                            callback.callBack(orderCheckResp.getDATA_1().get(0).getSheetNo());
                        }
                    }
                }));
    }

    /**
     * Looks up a receiving note by sheet number through "ma_pr_get_receiving_note_list". The
     * callback receives the first returned MasterBean, or null when the result is empty, so
     * callers must handle null.
     */
    public void getProcurementStorageOrderBySheetNo(String storageSheetNo, Callback<MasterBean> callback) {
        ProcurementOrderMasterReq procurementOrderMasterReq = new ProcurementOrderMasterReq();
        procurementOrderMasterReq.setSheet_no(storageSheetNo);
        CommonRequest<ProcurementOrderMasterReq> commonRequest = new CommonRequest<>(
                "ma_pr_get_receiving_note_list",
                procurementOrderMasterReq);

        io.reactivex.Observable<OrderMasterResp> storageOrderBySheetNo = mModel
                .getProcurementInOrderBySheetNo(commonRequest);

        storageOrderBySheetNo.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<OrderMasterResp>(mRootView.getActivity(), new AbstractOnNextListener<OrderMasterResp>() {
                    @Override
                    public void onNext(OrderMasterResp orderMasterResp) {
                        if (orderMasterResp.getDATA_1().isEmpty()){
                            callback.callBack(null);
                        } else {
                            callback.callBack(orderMasterResp.getDATA_1().get(0));
                        }
                    }
                }));
    }
}
