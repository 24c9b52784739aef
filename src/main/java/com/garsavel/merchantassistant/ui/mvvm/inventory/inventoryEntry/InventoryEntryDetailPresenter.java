/*
 * Drives the inventory-entry detail screen: checks whether a detail line falls inside a
 * stocktake's scope, audits and saves stocktake documents, and fetches batch data. Results go to
 * the View or to callbacks the caller supplies. Network and database work goes through the Model,
 * except getPreCheckDetailWhenStockTaking, which uses the separately injected mApi. Audit and save
 * first consult OperatorGrantHelper and do nothing when the grant is missing. The audit, batch and
 * save subscriptions are bound to the activity through an AutoDispose scope.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.text.TextUtils;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.BatchNoReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;
import com.garsavel.merchantassistant.net.response.PreCheckDetailWhenStockTakingResp;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.FilterBean;

import io.reactivex.Observable;
import com.uber.autodispose.ScopeProvider;
import app.util.CommonUtils;

import java.util.List;

public class InventoryEntryDetailPresenter extends BasePresenter<InventoryEntryDetailContract.Model, InventoryEntryDetailContract.View> {

    /**
     * Set by member injection after the constructor runs, so it is null inside the constructor and
     * on any instance created without injection.
     */
    Api mApi;

    public InventoryEntryDetailPresenter(InventoryEntryDetailContract.Model model, InventoryEntryDetailContract.View rootView) {
        super(model, rootView);
    }


    //根据类型判断商品是否匹配指定的值
    public void CheckType(final DetailBean listBean, String checkType, String valueString, String branchId, final Callback<Boolean> callBack) {
        // Splitting on a comma keeps empty entries in the middle but drops trailing ones:
        // "01,,02," gives ["01", "", "02"]. A null value gives an empty array, so every type
        // except "1" then reports false.
        String[] valueStrings;
        if (valueString == null) {
            valueStrings = new String[0];
        } else {
            valueStrings = valueString.split("\\,");
        }
        //1.全部商品
        if ("1".equals(checkType)) {
            // The callback runs synchronously for every type except "6", where it runs later from
            // the supplier query. Callers must not assume the result is ready when this method
            // returns.
            callBack.callBack(true);
            //3.指定商品类别，类别之间以逗号隔开
        } else if ("3".equals(checkType)) {
            boolean find = false;
            String itemClsId = listBean.getItemClsId();
            for (String value : valueStrings) {
                // The emptiness check matters because every string starts with "", so an empty
                // entry would otherwise match every class. For example, itemClsId "0105" matches
                // entry "01" but not "0201".
                if (!TextUtils.isEmpty(value) && itemClsId.length() >= value.length()) {
                    if (itemClsId.startsWith(value)) {
                        find = true;
                        break;
                    }
                }
            }
            callBack.callBack(find);
            //4.指定商品品牌，品牌之间以逗号隔开
        } else if ("4".equals(checkType)) {
            boolean find = false;
            for (String value : valueStrings) {
                // Brand matching uses exact equality, unlike the prefix match used for classes.
                if (value.equals(listBean.getItemBrandId())) {
                    find = true;
                    break;
                }
            }
            callBack.callBack(find);
            //6.指定商品供应商，供应商之间以逗号隔开
        } else if ("6".equals(checkType)) {
            determineTheSupplier(valueStrings, listBean, branchId, callBack);
            //7.指定商品，商品之间以逗号隔开
        } else if ("7".equals(checkType)) {
            boolean find = false;
            for (String value : valueStrings) {
                if (value.equals(listBean.getItemId())) {
                    find = true;
                    break;
                }
            }
            callBack.callBack(find);
            //8.指定自主经营类
        } else if ("8".equals(checkType)) {
            boolean find = false;
            String itemDeptno = listBean.getItemDeptno();

            for (String value : valueStrings) {
                // Uses the same prefix rule as for classes, applied to the item's department
                // number.
                if (!TextUtils.isEmpty(value) && itemDeptno.length() >= value.length()) {
                    if (itemDeptno.startsWith(value)) {
                        find = true;
                        break;
                    }
                }
            }
            callBack.callBack(find);
        } else {
            // Unknown or null check types report false.
            callBack.callBack(false);
        }
    }


    /**
     * 判断供应商
     */
    private void determineTheSupplier(final String[] valueStrings, final DetailBean listBean, String branchId, final Callback<Boolean> callBack) {
        // A line matches if any listed value equals the line's own supNo or the supId of any
        // supplier returned for its item, barcode and branch. The callback is called only from
        // onNext, so if the query fails, this listener reports no result.
        mModel.queryItemSupList(listBean.getItemId(), listBean.getBarcode(), branchId)
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<ItemSup>>() {
                    @Override
                    public void onNext(List<ItemSup> itemSups) {
                        boolean find = false;
                        for (String value : valueStrings) {
                            if (value.equals(listBean.getSupNo())) {
                                find = true;
                                break;
                            } else {
                                if (itemSups != null) {
                                    for (ItemSup itemSup : itemSups) {
                                        if (value.equals(itemSup.getSupId())) {
                                            find = true;
                                            break;
                                        }
                                    }
                                }

                                // The inner break leaves only the supplier loop; this second break
                                // stops the outer loop once a match is found.
                                if (find) {
                                    break;
                                }
                            }
                        }
                        callBack.callBack(find);
                    }
                }));
    }

    //审核盘点单
    public void auditOrder(AuditOrderReq auditOrderReq) {
        // Without the audit grant, nothing is requested and neither view callback fires.
        if (OperatorGrantHelper.checkAuditGrant(OrderKind.PICIPANDIAN)) {
            Observable<Object> observable = mModel.auditOrder(auditOrderReq);
            ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            // The subscription is disposed when the activity's scope ends, so a result that
            // arrives after that is not delivered to the view.
            observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                    .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "单据审核中...", true, false,
                            new AbstractOnNextListener<Object>() {
                                // Forwards failures so the view can react to an audit that did not
                                // go through.
                                @Override
                                public void onError(Throwable throwable) {
                                    mRootView.onAuditOrderFail(throwable);
                                }

                                @Override
                                public void onNext(Object objectBaseResponse) {
                                    mRootView.onAuditOrderSuccess();
                                }
                            }));

        }
    }

    //获取批次号
    public void getInventoryBatch(final String checkNo) {
        BatchNoReq batchNoReq = new BatchNoReq();
        batchNoReq.CheckNo = checkNo;
        batchNoReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        Observable<List<InventoryBatchBean>> inventoryBatch = mModel.getInventoryBatch(batchNoReq);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        inventoryBatch.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<>
                (mRootView.getActivity(), new AbstractOnNextListener<List<InventoryBatchBean>>() {
                    @Override
                    public void onNext(List<InventoryBatchBean> inventoryBatchBeans) {
                        // Only the first batch whose sheet number equals checkNo is passed to the
                        // view. A null list or no match leaves the view uncalled.
                        if (inventoryBatchBeans != null) {
                            for (int i = 0; i < inventoryBatchBeans.size(); i++) {//检查盘点单号，匹配的返回给页面
                                if (FilterBean.nullOfString(checkNo).equals(inventoryBatchBeans.get(i).getSheetNo())) {
                                    mRootView.getInventoryBatch(inventoryBatchBeans.get(i));
                                    return;
                                }
                            }
                        }
                    }
                }));
    }

    //获取盘点详情
    public Observable<PreCheckDetailWhenStockTakingResp> getPreCheckDetailWhenStockTaking(String checkNo, String checkType) {
        // Returns the Observable unsubscribed, so the caller decides threading and disposal. This
        // relies on mApi having been injected.
        return mApi.getPreCheckDetailWhenStockTaking(checkNo, checkType);
    }

    //保存盘点单据
    public void saveOrder3(MasterInventoryReq masterInventoryReq, boolean isNeedCheck, AbstractOnNextListener<SaveRespBean> abstractOnNextListener) {
        // Passing isNeedCheck as false skips the save-grant check. The caller's listener receives
        // the result, so this presenter reports nothing to the view itself.
        if (!isNeedCheck || OperatorGrantHelper.checkSaveGrant(OrderKind.PICIPANDIAN)) {
            Observable<SaveRespBean> observable = mModel.saveOrder3(masterInventoryReq);
            ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(
                    new ProgressSubscriber<>(mRootView.getActivity(), "保存单据中...", true, false, false, abstractOnNextListener));
        }
    }

}
