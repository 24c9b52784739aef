package com.garsavel.merchantassistant.ui.mvp.model;

import app.defaults.Observable2;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemGrade;
import com.garsavel.merchantassistant.db.bean.ItemGradeDao;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterPricingReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract;

import java.util.List;

import app.util3.BaseModel;
import daohelper.DaoQueries;
import query.QueryBuilder;
import query.QueryCondition;

/**
 * Model for the price-adjustment detail screen. Its fields are filled by the factory or injector
 * after construction, so they stay null until then.
 */
public class GoodsPricingDetailModel extends BaseModel implements GoodsPricingDetailContract.Model {

    Api      mApi;
    DBManager dbManager;

    public GoodsPricingDetailModel() {
    }

    @Override
    public Observable2<SaveRespBean> saveOrder(MasterPricingReq req) {
        // The first argument names the server-side operation. The save, audit and detail calls
        // each send a different one.
        return mApi.saveOrder("InsertPriceadjustment",req);
    }

    @Override
    public Observable2<HttpResult> auditOrder(AuditOrderReq req) {
        return mApi.auditOrder("ApprovePriceadjustment",req);
    }

    @Override
    public Observable2<List<DetailBean>> getOrderDetai(OrderDetaiReq req) {

        return mApi.getOrderDetai("GetPriceadjustmentInfo",req);
    }

    @Override
    public Observable2<List<BranchBean>> getBranchBean(OrderDetaiReq req) {
        // Unlike the other calls here, no operation name is passed.
        return mApi.getBranchBean(req);
    }



    @Override
    public List<ItemUnit> queryItemUnitList(String itemId, String itemSubno, String unitNo) {
        QueryBuilder unitQuery = DaoQueries.itemUnitQueryBuilder(dbManager);
        unitQuery.whereCollector.add(ItemUnitDao.Properties.ItemId.a(itemId),
                new QueryCondition[]{ItemUnitDao.Properties.ItemSubno.a(itemSubno),
                        ItemUnitDao.Properties.UnitNo.a(unitNo)
                });
        // This exact-match row is never returned. It only decides whether the list below is
        // sorted.
        ItemUnit unit1 = (ItemUnit) unitQuery.unique();

        QueryBuilder queryBuilder = DaoQueries.itemUnitQueryBuilder(dbManager);
        queryBuilder.whereCollector.add(ItemUnitDao.Properties.ItemId.a(itemId), new QueryCondition[0]);
        // When no unit matches all three keys, the units are sorted by UnitFactor ascending. When
        // one does match, the order is left to the query.
        if (unit1 == null) {
            queryBuilder.orderAscOrDesc(" ASC", ItemUnitDao.Properties.UnitFactor);
        }

        // This list filters on itemId alone, so it holds units of every subno and unit number.
        List<ItemUnit> list = queryBuilder.list();

        QueryBuilder builder = dbManager.getSession().getItemGradeDao().queryBuilder();
        builder.whereCollector.add(ItemGradeDao.Properties.ItemId.a(itemId),
                new QueryCondition[]{ItemGradeDao.Properties.ItemSubno.a(itemSubno),
                        ItemGradeDao.Properties.UnitNo.a(unitNo)
                });


        List<ItemGrade> list1 = builder.list();
        // Only the first matching grade is used. Any further matches are ignored.
        if (!list1.isEmpty()) {
            list.add(getItemUnit(list1.get(0)));
        }

        return list;
    }

    /**
     * Copies the shared fields of a grade into a new unit. ItemUnit fields not set here keep their
     * defaults.
     */
    private ItemUnit getItemUnit(ItemGrade itemGrade) {
        ItemUnit itemUnit = new ItemUnit();
        itemUnit.setItemId(itemGrade.getItemId());
        itemUnit.setItemSubno(itemGrade.getItemSubno());
        itemUnit.setItemName(itemGrade.getItemName());
        itemUnit.setUnitNo(itemGrade.getUnitNo());
        itemUnit.setItemPackId(itemGrade.getItemPackId());
        itemUnit.setDeletedFlag(itemGrade.getDeletedFlag());
        itemUnit.setPurchasePrice(itemGrade.getPurchasePrice());
        itemUnit.setSalesPrice(itemGrade.getSalesPrice());
        itemUnit.setUnitFactor(itemGrade.getUnitFactor());
        itemUnit.setVipPrice(itemGrade.getVipPrice());
        itemUnit.setVipPrice2(itemGrade.getVipPrice2());
        itemUnit.setVipPrice3(itemGrade.getVipPrice3());
        return itemUnit;
    }
}
