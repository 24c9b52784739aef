/*
 * Drives the purchase storage screen with two lists: the full purchase order list and a
 * pending-receipt list fetched with a rewritten request. Each fetch is bound to the activity's
 * auto-dispose scope, and its results go to a callback object. The callbacks reach the private
 * handlers through the static entry points. The handlers label beans, update one shared
 * status-count map, and call changeList, which shows the list matching the tab. Keyword search
 * filters only the stored pending-receipt list. The scan number set by setScanNo changes both the
 * pending query and its not-found message.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.module.business.payment.PendingReceiptCallback;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.model.OrderListModel;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity;
import com.garsavel.merchantassistant.util.Tools;
import io.reactivex.Observable;
import app.defaults.AppHelper;
import app.util.CommonUtils;
import binder.LifecycleBinder;
import callback.DispatchCallback;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcurementStoragePresenter extends SimpleBasePresenter1<ProcurementStorageModel> {
    /**
     * Serves the pending-receipt query, while mModel serves the main order list and deletes.
     */
    private final OrderListModel orderListModel;
    private final List<MasterBean> beanList = new ArrayList<>();
    private final List<MasterBean> pendingReceiptList = new ArrayList<>();
    /**
     * Shared by both lists: handleOrderData never removes WEISHOUHUO, so the pending count
     * survives a reload of the main list, and the reverse also holds.
     */
    private final Map<MasterBean.OrderStatus, Integer> numMap = new HashMap<>();
    private int NotAudit = 0;//待审核
    private int HasAudit = 0;//已审核
    /**
     * Empty means no scan. The pending query then drops any item filter, and the item not-found
     * toast is suppressed.
     */
    private String scanNo = "";     //扫码号


    public ProcurementStoragePresenter(ProcurementStorageModel model, OrderListModel orderListModel) {
        super(model);
        this.orderListModel = orderListModel;
    }

    public boolean getOperaGrant() {
        return mModel.getOperaGrant();
    }

    /**
     * 查询待收货的单据列表
     *
     * @param requ
     * @param tab
     */
    public void getPendingReceiptData(OrderMasterReq requ, Tab tab, ProcurementStorageActivity activity) {
        // All overrides below go onto the object returned by requ.clone(). That object, not requ,
        // is passed to the callback and later read for the not-found messages.
        OrderMasterReq req = requ.clone();
        // A blank or null shop code becomes "" rather than being sent as-is.
        String branchNo = CommonUtils.isNullOrBlank(AppHelper.getShopCode()) ? "" : AppHelper.getShopCode();
        req.setBeginDate(Tools.getStartTime(30));//待收货最多显示最近30天内的进货单
        req.setBranchNo(branchNo);              //设置门店
        // With a scan number set, the item id already on the request is kept, which limits results
        // to orders containing that item.
        if (scanNo.isEmpty()) {
            req.setItemId("");      //未扫码时不按商品查询
        }
        req.setSupNo("-1");                            //全部供应商
        // Both receive-status values are sent as one comma-joined string, so partly received and
        // not-yet-received orders are both returned.
        req.setReceiveStatus(OrderMasterReq.ReceiveStatus.BUFENSHOUHUO.getValue() + "," + OrderMasterReq.ReceiveStatus.WEISHOUHUO.getValue());
        Observable<List<MasterBean>> orderMaster = orderListModel.getOrderMaster("GetPurchaseOrderOrilist", req);
        // Disposal follows the activity's lifecycle scope. Results go to a PendingReceiptCallback
        // carrying this presenter, the rewritten request, the tab, the activity and 7.
        LifecycleBinder.bind(orderMaster, CommonUtils.getAutoDisposeScope(activity), orderMaster)
                .subscribe(new ProgressSubscriber<>(activity, new PendingReceiptCallback(this, req, tab, activity, 7)));
    }

    /**
     * 进货单列表
     *
     * @param req
     * @param tab
     */
    public void getOrderData(OrderMasterReq req, Tab tab, ProcurementStorageActivity activity) {
        Observable<List<MasterBean>> listReq = mModel.getOrderData(req);
        // Same binding pattern as the pending query, but the request goes to mModel unchanged and
        // results go to a DispatchCallback.
        LifecycleBinder.bind(listReq, CommonUtils.getAutoDisposeScope(activity), listReq)
                .subscribe(new ProgressSubscriber<>(activity, new DispatchCallback(this, 9, tab, activity)));
    }

    // 供待收货回调使用
    public static void dispatchPendingReceiptData(ProcurementStoragePresenter presenter, OrderMasterReq req, Tab tab,
            ProcurementStorageActivity activity, List list) {
        // Static bridge that lets code outside the class reach the private handler with an
        // explicit presenter.
        presenter.handlePendingReceiptData(req, tab, activity, list);
    }

    // 供进货单列表回调使用
    public static void invokeGetOrderData(ProcurementStoragePresenter presenter, Tab tab, ProcurementStorageActivity activity, List list) {
        presenter.handleOrderData(tab, activity, list);
    }


    /**
     * Classification is simpler than in the pending path. Flag "9" gives SHIXIAO, "1" gives
     * YISHENHE, and any other value, including null, gives WEISHENHE. Example: flags 9, 1, 0 and
     * null yield QUANBU 4, YISHENHE 1, WEISHENHE 2.
     */
    private void handleOrderData(Tab tab, ProcurementStorageActivity activity, List list) {
        numMap.put(MasterBean.OrderStatus.QUANBU, list.size());
        NotAudit = 0;
        HasAudit = 0;
        for (MasterBean bean : (List<MasterBean>) list) {
            if ("9".equals(bean.getApproveFlag())) {//“9”为失效
                bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);//先去判断是否是无效的订单
            } else if ("1".equals(bean.getApproveFlag())) {  //表示已通过
                bean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                HasAudit++;
            } else {
                NotAudit++;
                bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
            }
            // Main-list titles use the supplier name.
            bean.setTitle(bean.getSupName());
        }
        numMap.put(MasterBean.OrderStatus.YISHENHE, HasAudit);
        numMap.put(MasterBean.OrderStatus.WEISHENHE, NotAudit);
        beanList.clear();
        beanList.addAll(list);

        changeList(tab, activity);
    }

    // 待收货单据全部标记为未收货，查不到时提示
    private void handlePendingReceiptData(OrderMasterReq req, Tab tab, ProcurementStorageActivity activity,
            List list) {
        // Counted during the loop, so it equals the list size.
        int itemNum = 0;
        for (MasterBean bean : (List<MasterBean>) list) {
            itemNum++;
            bean.setOrderStatus(MasterBean.OrderStatus.WEISHOUHUO);
            bean.setTitle(bean.getSupName());
        }
        // On an empty result, a sheet-number query takes precedence in the toast. The item message
        // appears only when the request had an item id and a scan number is set.
        if (itemNum == 0) {
            if (req.getSheetNo() != null && !req.getSheetNo().isEmpty()) {
                ToastUtils2.show("\u67e5\u8be2\u4e0d\u5230\u5355\u636e[" + req.getSheetNo() + "]");
            } else if (req.getItemId() != null && !req.getItemId().isEmpty() && !scanNo.isEmpty()) {
                ToastUtils2.show("\u67e5\u8be2\u4e0d\u5230\u5546\u54c1[" + scanNo + "]\u7684\u5355\u636e");
            }
        }
        // Stored in the shared map so the pending tab badge updates even while another tab is
        // showing.
        numMap.put(MasterBean.OrderStatus.WEISHOUHUO, itemNum);
        pendingReceiptList.clear();
        pendingReceiptList.addAll(list);
        changeList(tab, activity);
    }


    /**
     * The tab's status chooses which stored list is shown; both use the same count map. A null
     * activity skips the update.
     */
    public void changeList(Tab tab, ProcurementStorageActivity activity) {
        if (activity != null) {
            if (MasterBean.OrderStatus.WEISHOUHUO == tab.getOrderStatus()) {                        //如果是进入待收货页面
                activity.getData(pendingReceiptList, numMap);
            } else {
                activity.getData(beanList, numMap);
            }
        }
    }

    /**
     * Returns the model's observable without subscribing, so the caller subscribes and handles the
     * result.
     */
    public Observable<HttpResult> deleteSheet(String sheetNo) {
        return mModel.DeleteSheet(sheetNo);
    }


    public void setScanNo(String scanNo) {
        this.scanNo = scanNo;
    }

    /**
     * 搜索待收货页面的单据
     *
     * @param keyword
     * @param activity
     */
    public void searchClientByKeyword(String keyword, ProcurementStorageActivity activity) {
        // An empty keyword restores the full pending list and its count, because the search never
        // modifies pendingReceiptList itself.
        if (keyword.isEmpty()) {
            numMap.put(MasterBean.OrderStatus.WEISHOUHUO, pendingReceiptList.size());
            activity.getData(pendingReceiptList, numMap);
        } else {
            // Supplier name or number matches on any substring. The sheet number matches only by
            // suffix, and only for keywords of 4 or more characters. Example: "0412" matches a
            // sheet ending in "0412", but "04" matches only supplier fields. Matching is
            // case-sensitive against trimmed values.
            int itemNum=0;
            List<MasterBean> newList = new ArrayList<>();
            for (MasterBean masterBean : pendingReceiptList) {
                String sheetNo = masterBean.getSheetNo() == null ? "" : masterBean.getSheetNo().trim();//单号
                String suppName = masterBean.getSupName() == null ? "" : masterBean.getSupName().trim(); //供应商
                String suppNo = masterBean.getSupNo() == null ? "" : masterBean.getSupNo().trim();      //供应商编号
                if (suppName.contains(keyword) || suppNo.contains(keyword)) {                 //根据供应商名字或者供应商编号来搜索
                    itemNum++;
                    newList.add(masterBean);
                } else if (keyword.length() >= 4 && sheetNo.endsWith(keyword)) {    //如果搜索内容关键字长度不小于4，则根据sheetNo来搜索
                    itemNum++;
                    newList.add(masterBean);
                }
            }
            if (activity != null) {
                numMap.put(MasterBean.OrderStatus.WEISHOUHUO, itemNum);
                activity.getData(newList, numMap);
            }
        }
    }


}
