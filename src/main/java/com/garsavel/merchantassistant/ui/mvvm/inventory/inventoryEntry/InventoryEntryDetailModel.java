/*
 * Supplies the inventory-entry detail presenter with its data. Three methods hand requests
 * straight to the Api service and return its Observables. queryItemSupList finds an item's
 * suppliers from a remote YunFan service or from the local greenDAO database, depending on
 * ErpVersionType. The remote path turns each response into an ItemSup that holds only a supplier
 * id. The Api and DBManager are fixed at construction and shared by all calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.BatchNoReq;
import com.garsavel.merchantassistant.net.request.GetBranchSupInfoReq;
import com.garsavel.merchantassistant.net.request.GetBranchSupInfoResp;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;

import app.util3.BaseModel;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import io.reactivex.Observable;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryEntryDetailModel extends BaseModel implements InventoryEntryDetailContract.Model {
    private final Api mApi;

    private final DBManager dbManager;

    public InventoryEntryDetailModel(Api api, DBManager dbManager) {
        mApi = api;
        this.dbManager = dbManager;

    }

    @Override
    public Observable<Object> auditOrder(AuditOrderReq req) {
        return mApi.inventoryAudit(req);
    }

    /**
     * Sends a fixed operation name with every request, so callers choose only the request body.
     */
    @Override
    public Observable<SaveRespBean> saveOrder3(MasterInventoryReq req) {
        return mApi.saveOrder3("InsertStocktaking3", req);
    }

    @Override
    public Observable<List<InventoryBatchBean>> getInventoryBatch(BatchNoReq req) {
        return mApi.getInventoryBatch(req);
    }

    /**
     * The two paths differ in timing. The remote query runs only when subscribed. The local path
     * runs its database queries on the calling thread before returning, and Observable.just then
     * emits the list already built.
     */
    @Override
    public Observable<List<ItemSup>> queryItemSupList(String itemId, String barcode, String branchId) {
        if (ErpVersionType.isYunFan()) {
            GetBranchSupInfoReq req = new GetBranchSupInfoReq(
                    "PD",
                    branchId,
                    itemId,
                    null);
            Observable<List<GetBranchSupInfoResp>> observable = YunFanServiceKt.createYunFanService()
                    .getBranchSupInfo(req)
                    .compose(RxNetUtils.ioMainMap());
            return observable.map(InventoryEntryDetailModel::toItemSupList);
        } else {
            if (ErpVersionType.isYuYun()) {
                //商品供应商取单据所在门店的母门店
                QueryBuilder<BranchInfo> branchQuery = dbManager.getSession().getBranchInfoDao().queryBuilder();
                // Extra where() conditions are ANDed, so this matches only the row with this
                // branch id and Property "8". unique() gives null when no row matches. That case,
                // or a blank upbranchId, keeps the original branchId.
                branchQuery.where(BranchInfoDao.Properties.BranchId.eq(branchId),
                        new WhereCondition[]{BranchInfoDao.Properties.Property.eq("8")});
                BranchInfo branchInfo = branchQuery.build().unique();
                if (branchInfo != null && CommonUtils.isNotBlank(branchInfo.getUpbranchId())) {
                    branchId = branchInfo.getUpbranchId();
                }
            }
            QueryBuilder<ItemSup> itemSupQuery = dbManager.getSession().getItemSupDao().queryBuilder();
            // A supplier row is returned only when item id, barcode and the possibly replaced
            // branch id all match; no match yields an empty list.
            itemSupQuery.where(ItemSupDao.Properties.ItemId.eq(itemId),
                    new WhereCondition[]{ItemSupDao.Properties.Barcode.eq(barcode),
                            ItemSupDao.Properties.BranchId.eq(branchId)});
            List<ItemSup> retList = itemSupQuery.build().list();
            return Observable.just(retList);
        }
    }

    /**
     * Copies only the supplier id and leaves every other ItemSup field at its default, so callers
     * can rely on getSupId alone. An empty response gives an empty list.
     */
    private static List<ItemSup> toItemSupList(List<GetBranchSupInfoResp> ret) {
        List<ItemSup> itemSups = new ArrayList<>();
        for (GetBranchSupInfoResp supResp : ret) {
            ItemSup itemSup = new ItemSup();
            itemSup.setSupId(supResp.getSupId());
            itemSups.add(itemSup);
        }
        return itemSups;
    }
}
