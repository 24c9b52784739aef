/*
 * Server and settings access for the transfer-out sheet detail screen: it approves and saves
 * sheets through the Api, fills row prices from a branch price request, and reads two permission
 * flags. getBranchPrice collects item ids and sub numbers from the rows, fetchBranchPrices
 * requests prices for them, and applyBranchPrices writes the matching prices back into the same
 * row objects. The price path runs only when ErpVersionType.isYunFan() is true; otherwise the rows
 * come back unchanged. The Api passed to the constructor is the only instance state.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutDetailContract;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import app.util.CommonUtils;
import helper.ToStringBuilderHelper;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferOutDetailModel extends BaseModel implements TransferOutDetailContract.Model {

    /**
     * The constructor sets this field. The approve and save calls use it, while the branch price
     * request builds its own YunFan service instead.
     */
    Api mApi;

    /**
     * Indexes the prices by the key itemId + "_" + itemSubno. It then looks up the same key for
     * each row and, on a hit, sets the actual price and recomputes the sub-amount. For example, a
     * response for item "A", sub "01" matches a row with the same values on the key "A_01". When
     * two responses share a key, the later one in the list wins, because HashMap.put overwrites.
     * Rows with no match keep their price, and the list that is returned is the same list that was
     * passed in.
     */
    public static List<DetailBean> applyBranchPrices(List<DetailBean> detailBeanList, List<PurchasePriceResp> purchasePriceRespList) {
        Map<String, PurchasePriceResp> itemIdSubNoMap = new HashMap<>();
        for (PurchasePriceResp purchasePriceResp : purchasePriceRespList) {
            itemIdSubNoMap.put(purchasePriceResp.getItemId() + "_" + purchasePriceResp.getItemSubno(), purchasePriceResp);
        }
        for (DetailBean detailBean : detailBeanList) {
            // Rows missing either part are skipped, so they never match a response whose key was
            // built from empty or null parts.
            if (CommonUtils.isNotBlank(detailBean.getItemId()) && CommonUtils.isNotBlank(detailBean.getItemSubno())) {
                PurchasePriceResp resp = itemIdSubNoMap.get(detailBean.getItemId() + "_" + detailBean.getItemSubno());
                if (resp != null) {
                    detailBean.setActuralPrice(resp.getActuralPrice());
                    // The sub-amount is recomputed right after the price is set, using the new
                    // price, so the two values stay in step.
                    ToStringBuilderHelper.updateSubAmt(detailBean, detailBean.getActuralPrice());
                }
            }
        }
        return detailBeanList;
    }

    public TransferOutDetailModel(Api api) {
        this.mApi = api;
    }

    public io.reactivex.Observable<HttpResult> auditOrder(String sheetNo, String operId) {
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(operId);
        auditOrderReq.setSheetNo(sheetNo);

        // "ApproveTransferout" selects the server action. Everything else matches the transfer-in
        // approval.
        return mApi.auditOrder("ApproveTransferout", auditOrderReq);
    }

    /**
     * On the YunFan path, the first argument of GetPurchasePriceReq is left null, and the branch,
     * the two parallel id lists and allocateProps are sent. The result then passes through
     * RxNetUtils.ioMainMap.
     */
    public io.reactivex.Observable<List<PurchasePriceResp>> fetchBranchPrices(String branchNo, List<String> itemIdList, List<String> itemSubNoList, String allocateProps) {
        // Only the YunFan variant sends a request. Other variants pass a new empty ArrayList to
        // io.reactivex.Observable.m, which gives applyBranchPrices nothing to match.
        if (ErpVersionType.isYunFan()) {
            GetPurchasePriceReq purchasePriceReq = new GetPurchasePriceReq(null, branchNo, itemIdList, itemSubNoList, allocateProps);
            return YunFanServiceKt.createYunFanService().getAllocatePrice(purchasePriceReq).compose(RxNetUtils.ioMainMap());
        } else {
            return io.reactivex.Observable.just(new ArrayList<>());
        }
    }
/* getBranchPrice 是从后台获取对应商品的价格 */

    public io.reactivex.Observable<List<DetailBean>> getBranchPrice(String branchNo, List<DetailBean> detailBeans, String allocateProps) {

        // Both lists are filled in row order, so index i in each list belongs to row i.
        if (ErpVersionType.isYunFan()) {
            List<String> itemIdList = new ArrayList<>();
            List<String> itemSubNoList = new ArrayList<>();
            for (DetailBean detailBean : detailBeans) {
                itemIdList.add(detailBean.getItemId());
                itemSubNoList.add(detailBean.getItemSubno());
            }
            // fetchBranchPrices repeats the isYunFan check and takes its request branch here. The
            // Observable it returns is then mapped through applyBranchPrices onto the original
            // detailBeans.
            io.reactivex.Observable<List<PurchasePriceResp>> branchPrices = fetchBranchPrices(branchNo, itemIdList, itemSubNoList, allocateProps);
            // map the fetched prices onto the detail rows
            return branchPrices.map(prices -> applyBranchPrices(detailBeans, prices));
        } else {
            // Builds other than YunFan skip the request and emit the rows as given, with their
            // prices untouched.
            return io.reactivex.Observable.just(detailBeans);
        }
    }


    /**
     * Guards and fills the data the same way as the transfer-in save. A null master or null row
     * list gives an error Observable. Otherwise the master's total and memo are overwritten, and
     * rows are numbered 1..n in list order with the master's sheet number. The request is then
     * sent as "InsertTransferOut".
     */
    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeanList, String remark, double totalPrice) {
        if (masterBean == null || detailBeanList == null) {
            return io.reactivex.Observable.error(new Exception());
        }
        MasterReq masterReq = new MasterReq();
        masterBean.setTotalAmt(totalPrice);
        masterBean.setMemo(remark);
        masterReq.setMaster(masterBean);
        masterReq.setDetail(detailBeanList);
        for (int i = 1; i <= detailBeanList.size(); i++) {
            DetailBean item = detailBeanList.get(i - 1);
            item.setFlowId(i + "");
            item.setSheetNo(masterBean.getSheetNo());
        }
        return mApi.saveOrder("InsertTransferOut", masterReq);
    }


    //获取是否允许修改价格 true 允许 false 不允许
    public boolean getModifyPriceGrant() {
        // Only a stored value of exactly "1" allows price edits. A missing setting, any other
        // value or a null value gives false.
        SysSetting setting = SysSettingHelper.querySetting("TransferOutAllowModifyPrice");
        if (setting != null) {
            return "1".equals(setting.getSysVarValue());
        }
        return false;
    }

    /**
     * Permission to see purchase prices comes from GrantUtils rather than from the local setting
     * read above.
     */
    public boolean watchPriceGrant() {
        return GrantUtils.getInstance().checkPurchasingPriceGrant();
    }


}
