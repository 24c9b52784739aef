/*
 * Drives a purchase-return order detail screen: it loads the order's lines and the original
 * order's lines, saves and audits the order, fills in item prices and lets the user pick or verify
 * a supplier. Every supplier and price action branches on ErpVersionType.isYunFan(). Outside
 * YunFan it reads the local procurement model or the greenDAO ItemSupDao and answers
 * synchronously. Inside YunFan it calls the YunFan service with the order type "RO" and answers
 * later, from the subscriber's onNext. Network calls are bound to the view activity's AutoDispose
 * scope and run through ProgressSubscriber. Results go either to the view or to the callback the
 * caller passed in.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetChangeSupplierReq;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.dialog.SupPriceDialog;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnDetailContract;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Describe: 采购退货订单详情页，Presenter
 */

public class PurchaseReturnDetailPresenter extends BasePresenter<PurchaseReturnDetailContract.Model, PurchaseReturnDetailContract.View> {

    /**
     * Tells the caller of itemBackPrice that prices were written into the DetailBean it passed. It
     * carries no data because the bean itself is updated. On the YunFan path it is not called when
     * the price count does not match.
     */
    public interface GetPriceCallback {
        void onSuccess();
    }

    /**
     * Read once in the constructor and passed to every SupPriceDialog. Nothing in this class
     * refreshes it afterwards.
     */
    public boolean operGrant;

    public PurchaseReturnDetailPresenter(PurchaseReturnDetailContract.Model model, PurchaseReturnDetailContract.View rootView) {
        super(model, rootView);
        operGrant = GrantUtils.getInstance().checkOperGrant(3);
    }

    /**
     * 获取商品可用供应商信息
     */
    public void GetSup(DetailBean bean, String newNo, final Callback<SupPriceBean> callback) {
        // Works in two stages: getSuppliers collects the candidate suppliers, then
        // showSupplierChoice narrows them to one. The caller's callback receives only that single
        // supplier and is never called when no supplier is found.
        getSuppliers(bean, newNo, list -> showSupplierChoice(bean, callback, list));
    }

    /**
     * The non-YunFan branch invokes the callback before this method returns. The YunFan branch
     * invokes it only after the network reply, so callers must not depend on it having run on
     * return.
     */
    private void getSuppliers(final DetailBean bean, String newNo, final Callback<List<SupPriceBean>> callback) {
        if (!ErpVersionType.isYunFan()) {
            callback.callBack(ProductFactory.instance(mRootView.getActivity()).createProcurementModel().GetSup(bean, newNo));
        } else {
            getYunfanSuppliers(bean.getItemSubno(), bean.getItemId(), newNo, callback);
        }
    }

    /**
     * With more than one supplier the user picks in a dialog, which gets the trimmed unit number.
     * With exactly one, that supplier is returned without a dialog. With none, a toast is shown
     * and cb is never called. The list must be non-null, which the YunFan path guarantees by
     * mapping null to an empty list.
     */
    private void showSupplierChoice(DetailBean bean, Callback<SupPriceBean> cb, List<SupPriceBean> list) {
        if (list.size() > 1) {
            SupPriceDialog dialog = new SupPriceDialog(mRootView.getActivity(), list, bean.getUnitNo().trim(), bean.getItemName(), operGrant);
            dialog.setCallBack(supPriceBean -> cb.callBack(supPriceBean));
            dialog.show();
        } else if (list.size() == 1) {
            cb.callBack(list.get(0));
        } else {
            showToast("商品没有查询到供应商");
        }
    }

    /**
     * The request carries the item sub number, the item id, newNo and the fixed type "RO". The
     * resulting list reaches the callback from onNext.
     */
    private void getYunfanSuppliers(String itemSubno, String itemId, String newNo, final Callback<List<SupPriceBean>> callback) {
        Observable<List<SupPriceBean>> observable = YunFanServiceKt.createYunFanService()
                .getYunFanChangeSupplier(new GetChangeSupplierReq(itemSubno, itemId, newNo, "RO"))
                .compose(RxNetUtils.ioMainMap());
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).
                subscribe(new ProgressSubscriber<>(mRootView.getActivity(), true, true, new AbstractOnNextListener<List<SupPriceBean>>() {
                    @Override
                    public void onNext(List<SupPriceBean> list) {
                        // A null body becomes an empty list so that showSupplierChoice and
                        // matchSupplier can call size() without a null check.
                        if (list == null) {
                            callback.callBack(Collections.<SupPriceBean>emptyList());
                        } else {
                            callback.callBack(list);
                        }
                    }
                }));
    }

    /**
     * 选择供应商，判定所选供应商是否在可用供应商之中
     *
     * @param newSup     改变的供应商编号
     * @param itemSubno  商品子编号
     * @param itemId     商品母编号
     * @param oldSupName 旧供应商名称
     */
    public void checkSupplier(String itemId, String itemSubno, String oldSupName, final String newSup, final Callback<Boolean> callback) {
        // Outside YunFan the check is a local query on ItemSupDao rows whose ItemId and SupId both
        // match. This branch does not use itemSubno or oldSupName.
        if (!ErpVersionType.isYunFan()) {
            QueryBuilder dbiBuilder = GlobeUtil.dbManager.getSession().getItemSupDao().queryBuilder();
            dbiBuilder.where(ItemSupDao.Properties.ItemId.eq(itemId), ItemSupDao.Properties.SupId.eq(newSup));
            // True when at least one row matches, so duplicate rows still give true.
            callback.callBack(dbiBuilder.build().list().size() != 0);
        } else {
            // oldSupName is passed in the newNo position of getYunfanSuppliers. The returned list
            // is then searched for newSup.
            getYunfanSuppliers(itemSubno, itemId, oldSupName, list -> matchSupplier(newSup, callback, list));
        }
    }

    /**
     * 比对所选供应商是否在可用供应商列表中
     */
    private static void matchSupplier(String newSup, Callback<Boolean> callback, List<SupPriceBean> supPriceRespList) {
        // A null or empty list gives false. A blank newSup never matches, so it also gives false.
        // The first match ends the loop; for example, newSup "S01" against supplier ids [S02, S01]
        // gives true at the second entry.
        if (supPriceRespList != null && supPriceRespList.size() > 0) {
            boolean isExist = false;
            for (SupPriceBean bean : supPriceRespList) {
                if (CommonUtils.isNotBlank(newSup) && newSup.equals(bean.getSupId())) {
                    isExist = true;
                    break;
                }
            }
            callback.callBack(isExist);
        } else {
            callback.callBack(false);
        }
    }

    /**
     * 审核订单
     */
    public void auditOrder(AuditOrderReq auditOrderReq, AbstractOnNextListener<HttpResult> subjectList) {
        // If the audit grant check fails, the method returns without sending any request.
        // Otherwise the caller's listener receives the HttpResult through ProgressSubscriber.
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.CAIGOUTUIHUO)) return;
        Observable<HttpResult> observable = mModel.auditOrder(auditOrderReq);
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), true, false, subjectList));
    }

    /**
     * 获取原单明细
     */
    public void getOriginalOrderDetai(final OrderDetaiReq orderDetaiReq, String outNo, String qty, String outSubNo) {
        // The returned lines go to the view's getOriginalOrderDetai unchanged.
        Observable<List<DetailBean>> observable = mModel.getOriginalOrderDetai(orderDetaiReq);
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
                    @Override
                    public void onNext(List<DetailBean> list) {
                        mRootView.getOriginalOrderDetai(list);
                    }
                }));
    }

    /**
     * 获取采购退货订单的商品明细
     */
    public void getOrderDetai(final OrderDetaiReq orderDetaiReq) {
        // The order's lines go to the view's getOrderDetai unchanged.
        Observable<List<DetailBean>> observable = mModel.getOrderDetai(orderDetaiReq);
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
                    @Override
                    public void onNext(List<DetailBean> detailBeanList) {
                        mRootView.getOrderDetai(detailBeanList);
                    }
                }));
    }

    /**
     * 保存采购退货订单
     */
    public void saveOrder(MasterReq masterReq, boolean isSave, AbstractOnNextListener<SaveRespBean> subjectList) {
        // The save grant is checked only when isSave is true; with isSave false the order is sent
        // without that check. ProgressSubscriber gets an empty message string.
        if (isSave && !OperatorGrantHelper.checkSaveGrant(OrderKind.CAIGOUTUIHUO)) return;
        Observable<SaveRespBean> observable = mModel.saveOrder(masterReq);
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "", true, false, false, subjectList));
    }

    /**
     * 获取采购退货的价格
     */
    public void itemBackPrice(Context context, DetailBean detailBean, String supNo, String outNo, String strLocationNo, GetPriceCallback callback) {
        // Both branches write ActuralPrice and RetailPrice onto detailBean and then call
        // onSuccess. The YunFan branch wraps the single bean in a one-element list and finishes
        // asynchronously.
        if (ErpVersionType.isYunFan()) {
            getYunFanOutItemInfoByIds(Collections.singletonList(detailBean), supNo, outNo, strLocationNo, callback);
        } else {
            // The local price lookup uses the context argument, not the view's activity, and is
            // keyed by item id, sub number, unit, supplier and outNo.
            Price price = ProductFactory.instance(context).createProcurementModel()
                    .getPrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), supNo, outNo);
            detailBean.setActuralPrice(price.getPurchasePrice());
            detailBean.setRetailPrice(price.getRetailPrice());
            callback.onSuccess();
        }
    }

    /**
     * Builds three parallel lists with one entry per bean, repeating outNo as the branch for each.
     * For example, two beans give itemIdList [id1, id2], itemSubNoList [sub1, sub2] and
     * branchNoList [outNo, outNo].
     */
    private void getYunFanOutItemInfoByIds(final List<DetailBean> detailBeans, String supNo, String outNo, String strLocationNo, final GetPriceCallback callback) {
        ArrayList<String> itemIdList = new ArrayList<>();
        ArrayList<String> itemSubNoList = new ArrayList<>();
        ArrayList<String> branchNoList = new ArrayList<>();

        for (DetailBean detailBean : detailBeans) {
            itemIdList.add(detailBean.getItemId());
            itemSubNoList.add(detailBean.getItemSubno());
            branchNoList.add(outNo);
        }
        GetPurchasePriceReq req = new GetPurchasePriceReq(branchNoList, supNo, itemIdList, itemSubNoList, "RO");
        Observable<List<PurchasePriceResp>> observable = YunFanServiceKt.createYunFanService().getPurchasePriceInfo(req).compose(RxNetUtils.ioMainMap());
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).
                subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<PurchasePriceResp>>() {
                    @Override
                    public void onNext(List<PurchasePriceResp> respList) {
                        // On a count mismatch no price is written and the callback is not called.
                        // A toast is shown instead.
                        if (respList.size() != detailBeans.size()) {
                            showToast("取价异常，返回商品数据不匹配！");
                        } else {
                            // A response is matched to a bean by both sub number and item id. If
                            // several responses match one bean, the last one wins. A bean with no
                            // match keeps its old prices even when the counts are equal.
                            for (DetailBean detailBean : detailBeans) {
                                for (PurchasePriceResp resp : respList) {
                                    if (TextUtils.equals(detailBean.getItemSubno(), resp.getItemSubno()) && TextUtils.equals(detailBean.getItemId(), resp.getItemId())) {
                                        detailBean.setActuralPrice(resp.getPurchasePrice());
                                        detailBean.setRetailPrice(resp.getRetailPrice());
                                    }
                                }
                            }
                            callback.onSuccess();
                        }
                    }
                }));
    }

    /**
     * Delegates the print decision to the model.
     */
    public boolean printCondition() {
        return mModel.printCondition();
    }
}
