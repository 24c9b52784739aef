/*
 * Supplies the price-adjustment detail screen with its data: server calls that save, approve and
 * fetch an adjustment sheet, a branch lookup, and a local database query that gathers an item's
 * units. Each network method passes its request to the injected Api, mostly with a fixed action
 * name, and returns the Observable the Api gives back. The unit query reads the item-unit and
 * item-grade tables through the injected DBManager session. Both mApi and dbManager must therefore
 * be set before any method runs.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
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
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GoodsPricingDetailModel extends BaseModel implements GoodsPricingDetailContract.Model {

    /**
     * Both fields are filled by field injection after the empty constructor runs, and every method
     * uses one of them, so an instance built with new alone fails with a NullPointerException.
     */
    Api      mApi;
    DBManager dbManager;

    public GoodsPricingDetailModel() {
    }

    @Override
    public Observable<SaveRespBean> saveOrder(MasterPricingReq req) {
        return mApi.saveOrder("InsertPriceadjustment",req);
    }

    @Override
    public Observable<HttpResult> auditOrder(AuditOrderReq req) {
        return mApi.auditOrder("ApprovePriceadjustment",req);
    }

    @Override
    public Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq req) {

        return mApi.getOrderDetai("GetPriceadjustmentInfo",req);
    }

    @Override
    public Observable<List<BranchBean>> getBranchBean(OrderDetaiReq req) {
        // Unlike the three calls above, this one passes no action name to the Api.
        return mApi.getBranchBean(req);
    }



    @Override
    public List<ItemUnit> queryItemUnitList(String itemId, String itemSubno, String unitNo) {
        // First looks for the single unit row matching item, sub-number and unit number.
        // greenDAO's unique() returns null when none match and throws when more than one does. The
        // row itself is never returned; whether it exists only decides the ordering below.
        QueryBuilder unitQuery = dbManager.getSession().getItemUnitDao().queryBuilder();
        unitQuery.where(ItemUnitDao.Properties.ItemId.eq(itemId),
                new WhereCondition[]{ItemUnitDao.Properties.ItemSubno.eq(itemSubno),
                        ItemUnitDao.Properties.UnitNo.eq(unitNo)
                });
        ItemUnit exactUnit = (ItemUnit) unitQuery.unique();

        QueryBuilder queryBuilder = dbManager.getSession().getItemUnitDao().queryBuilder();
        // The returned list holds every unit of the item, whatever its sub-number or unit number.
        queryBuilder.where(ItemUnitDao.Properties.ItemId.eq(itemId), new WhereCondition[0]);
        // Units are sorted by ascending factor only when no exact match exists; otherwise they
        // come back in the database's own order. Example: factors 6, 1, 12 with no exact match
        // come back as 1, 6, 12.
        if (exactUnit == null) {
            queryBuilder.orderAsc(ItemUnitDao.Properties.UnitFactor);
        }

        List<ItemUnit> list = queryBuilder.list();

        QueryBuilder builder = dbManager.getSession().getItemGradeDao().queryBuilder();
        builder.where(ItemGradeDao.Properties.ItemId.eq(itemId),
                new WhereCondition[]{ItemGradeDao.Properties.ItemSubno.eq(itemSubno),
                        ItemGradeDao.Properties.UnitNo.eq(unitNo)
                });


        List<ItemGrade> grades = builder.list();
        // A matching grade row is converted and appended after all the units. Only the first grade
        // is used, so an item with two matching grades still gains just one extra entry.
        if (!grades.isEmpty()) {
            list.add(getItemUnit(grades.get(0)));
        }

        return list;
    }

    /**
     * Copies the fields a grade row shares with ItemUnit into a new ItemUnit, which is not written
     * to the database here, so grades and units can be returned in one list.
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
