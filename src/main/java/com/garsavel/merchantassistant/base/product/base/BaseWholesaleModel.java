/*
 * Computes wholesale selling prices for order lines and supplies the list hooks that check or
 * merge items as they are added. getWholesalePrice tries four sources in a fixed order: an active
 * special price (getSpecPrice), a customer-specific price (getCustPrice), a customer price-class
 * price (getItemSmprice), and finally a discount rate stored on the client record. The first
 * positive result wins. Each lookup reads the local SQLite tables through the DAO session and
 * returns a non-positive value, usually -1, when it finds no price. Base prices from the injected
 * IBasePriceGet serve as fallback values and as the base that discount rules are applied to.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.IInterface.IWholesaleModel;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfoDao;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;

import java.util.Date;

import app.util.CommonUtils;
import helper.ToStringBuilderHelper;

import logging.AppLog;

import org.greenrobot.greendao.query.QueryBuilder;

public class BaseWholesaleModel extends AbsModel implements IWholesaleModel {
    /**
     * Supplies base prices (sales, delivery, retail, purchase, VIP) for an item, unit and branch;
     * they become the returned Price and the base for every discount rule below.
     */
    protected final IBasePriceGet IBasePriceGet;

    /**
     * Returns a dispatcher fixed to mode 2, so each added item is checked by checkItemProperty
     * below, with is_party_deal passed through as its flag.
     */
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean is_party_deal) {
        return new ModelDispatchInterceptor(2, is_party_deal);
    }

    /**
     * Returns true only when the pool flag is "4" and the stock-control flag is "1". The toast and
     * vibration fire only when is_party_deal is true, but the true result holds either way; e.g.
     * flags "4"/"1" with is_party_deal false gives true with no message.
     */
    public static boolean checkItemProperty(boolean is_party_deal, DetailBean detail) {
        String pool_flag = detail.getPoolFlag();
        String ctrlStockFlag = detail.getCtrlStockFlag();
        if ("4".equals(pool_flag) && "1".equals(ctrlStockFlag)) {
            if (is_party_deal) {
                ToastUtils.showToastWithVibrator("此商品是租赁不管库存商品");
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a ProductTypeInterceptor built with 5 whatever is_stock_small is.
     */
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(boolean is_stock_small) {
        return new ProductTypeInterceptor(5);
    }

    /**
     * Returns exactly what lifeCycleBlocked returns; the user message is shown inside that helper.
     */
    public static boolean checkItemLifeCycle(DetailBean detail) {
        if (lifeCycleBlocked(detail)) {
            return true;
        }
        return false;
    }

    /**
     * WSH, TY and YSC states give true in every edition, and TT gives true as well unless
     * ErpVersionType.isYunFanOrYuYun() holds. Every true result also shows a toast with the item
     * name and the state text; e.g. state TT on any other edition gives true plus a toast.
     */
    private static boolean lifeCycleBlocked(DetailBean detail) {
        boolean isInvalid = false;
        String itemLifecycle = detail.getLifecycleFlag();
        LifeCycle lifeCycle = LifeCycle.create(itemLifecycle);
        if (lifeCycle == LifeCycle.WSH || lifeCycle == LifeCycle.TY || lifeCycle == LifeCycle.YSC) {
            isInvalid = true;
        }
        // The !isInvalid guard keeps an earlier true from being overwritten by the TT comparison.
        if (!ErpVersionType.isYunFanOrYuYun() && !isInvalid) {
            isInvalid = lifeCycle == LifeCycle.TT;
        }
        if (isInvalid) {
            ToastUtils.showToastWithVibrator( "【" + detail.getItemName() + "】状态为:" + LifeCycle.create(detail.getLifecycleFlag()).toString());
        }
        return isInvalid;
    }

    /**
     * A merge needs all of the following: newBean has a blank ResItem, the same item id as judged
     * by ToStringBuilderHelper.isSameItemId, equal trimmed subno and unit, and equal prices after
     * PriceNumberHelper.getPrice2. The trim calls require bean's item id, subno and unit, and
     * newBean's subno and unit, to be non-null.
     */
    public ItemMergeStrategy<DetailBean, DetailBean> getItemMergeStrategy() {
        return new ItemMergeStrategy<DetailBean, DetailBean>() {
            public boolean isMerge(DetailBean bean, DetailBean newBean) {
                return CommonUtils.isNullOrBlank(newBean.getResItem()) &&
                        ToStringBuilderHelper.isSameItemId(newBean, bean.getItemId().trim())
                        && bean.getItemSubno().trim().equals(newBean.getItemSubno().trim())
                        && bean.getUnitNo().trim().equals(newBean.getUnitNo().trim())
                        &&PriceNumberHelper.getPrice2(bean.getActuralPrice()) ==PriceNumberHelper.getPrice2(newBean.getActuralPrice());
            }

            @Override
            public void doMerge(DetailBean bean, DetailBean newBean) {
                // A zero incoming quantity counts as one, so a repeated add with no quantity still
                // adds a unit; e.g. existing "2" plus new "0" becomes sumQty("2", "1").
                String qty=PriceNumberHelper.getQty2(newBean.getActuralQty())==0?"1":newBean.getActuralQty();
                bean.setActuralQty(PriceNumberHelper.sumQty(bean.getActuralQty(), qty));
                // The subtotal is recomputed from the quantity already updated above, so this line
                // must stay after setActuralQty.
                bean.setSubAmt(PriceNumberHelper.amt(bean.getActuralPrice(), bean.getActuralQty()));
                ToStringBuilderHelper.applyQty(bean, bean.getActuralQty());
            }
        };
    }
    public BaseWholesaleModel(Context context,IBasePriceGet IBasePriceGet) {
        super(context);
        this.IBasePriceGet = IBasePriceGet;
    }

    /**
     * 取客户商品价格
     */
    @Override
    public double getCustPrice(String itemId,String smStr,String unitNo,String custId,String branchId) {
        // Finds the unit row for this item, unit and subno to learn whether the unit is a
        // multi-package one. unique() expects at most one match, and a missing row means the unit
        // is not a big unit.
        QueryBuilder itemUnitQuery = daoSession
                .getItemUnitDao()
                .queryBuilder();
        itemUnitQuery.where(ItemUnitDao.Properties.ItemId.eq(itemId)
                        ,ItemUnitDao.Properties.UnitNo.eq(unitNo)
                        ,ItemUnitDao.Properties.ItemSubno.eq(smStr));
        ItemUnit itemUnit = (ItemUnit) itemUnitQuery.unique();

        boolean isBigUnit = itemUnit != null && DetailBeanHelper.isMultiplePackage(itemUnit.getUnitFactor());

        AppLog.log("itemUnit："+itemUnit+" bigUnit"+isBigUnit);

        AppLog.log("客户商品价格："+itemId +" "+smStr+" "+unitNo +" "+custId+" "+branchId);
        // Rows must match the customer, item and unit, for this branch or the '*' wildcard branch.
        // The item argument becomes smStr instead of itemId only on the ZhiYing edition with a
        // multi-package unit.
        String sql = "SELECT PriceType,CustPrice,Discount FROM CustPrice WHERE CustId = ? and ItemId = ? AND UnitNo = ? and (BranchId = ? OR BranchId='*') ";
        String[] args = {
                String.valueOf(custId)
                ,String.valueOf(ErpVersionType.isZhiYing() && isBigUnit ? smStr : itemId)
                ,String.valueOf(unitNo)
                ,String.valueOf(branchId)
        };
        AppLog.log("客户商品价格："+sql);
        double discount = 0;//折扣
        double custpricePrice = 0;//价格
        String priceType ="";//价格类型
        Cursor cursor = null;
        try {
            SQLiteDatabase db = (SQLiteDatabase) daoSession
                    .getDatabase().getRawDatabase();
            cursor = db.rawQuery(sql, args);
            AppLog.log("客户商品价格："+cursor);
            if (cursor != null) {
                int special_type = cursor.getColumnIndex("PriceType");
                int spe_price = cursor.getColumnIndex("CustPrice");
                int discount1 = cursor.getColumnIndex("Discount");
                AppLog.log("客户商品价格："+"special_type"+special_type +" spe_price"+spe_price+" discount"+discount1);
                // There is no ORDER BY, so when several rows match (e.g. a branch row and a '*'
                // row), the last row SQLite returns decides all three values.
                while (cursor.moveToNext()) {
                    priceType = cursor.getString(special_type);
                    custpricePrice = FilterBean.stringToDouble(cursor.getString(spe_price));
                    discount = FilterBean.stringToDouble(cursor.getString(discount1));
                    AppLog.log("客户商品价格："+"cus_item_price_type"+priceType+" cus_item_cust_price"+custpricePrice+" cus_item_discount"+discount);
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and the defaults stay in place, so the method then
            // returns -1.
            e.printStackTrace();
            AppLog.log("客户商品价格："+ e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // -1 means no customer price. Type "0" needs a positive price, and type "1" needs 0 <
        // discount < 1; e.g. a type "1" row with discount 1 or 0 falls through to -1.
        double custprice = -1;
        if (!CommonUtils.isNullOrBlank(priceType) && priceType.equals("0") && custpricePrice > 0) {//按价格
            custprice = custpricePrice;
            AppLog.log("客户商品价格：价格"+custpricePrice);
        } else if (!CommonUtils.isNullOrBlank(priceType) && priceType.equals("1") && discount > 0 && discount < 1) {//按折扣
            AppLog.log("客户商品价格：折扣");
            // For a discount, the base comes from IBasePriceGet, and the Customer_GradePrice_Type
            // system setting chooses which of its prices is discounted.
            Price priceBean =IBasePriceGet.getBasePrice(itemId, smStr, unitNo,branchId);
            String Customer_GradePrice_Type  ="";
            QueryBuilder settingQuery = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(dbManager);
            settingQuery.where(SysSettingDao.Properties.SysVarId.eq("Customer_GradePrice_Type"));
            SysSetting gradePriceType = (SysSetting) settingQuery.build().unique();
            if (gradePriceType != null && CommonUtils.isNotBlank(gradePriceType.getSysVarValue())) {
                Customer_GradePrice_Type = gradePriceType.getSysVarValue();
            }
            // "0" or a missing or blank setting uses the sales price, "1" the delivery price, "2"
            // the retail price and "3" the purchase price; the default case sends every other
            // value to the sales price too.
            switch (Customer_GradePrice_Type){
                case "0":
                    custprice = PriceNumberHelper.discountPrice2(priceBean.getSalesPrice(), discount);
                    break;
                case "1":
                    custprice = PriceNumberHelper.discountPrice2(priceBean.getDeliveryPrice(), discount);
                    break;
                case "2":
                    custprice = PriceNumberHelper.discountPrice2(priceBean.getRetailPrice(), discount);
                    break;
                case "3":
                    custprice = PriceNumberHelper.discountPrice2(priceBean.getPurchasePrice(), discount);
                    break;
                default:
                    custprice = PriceNumberHelper.discountPrice2(priceBean.getSalesPrice(), discount);
                    break;
            }

        }
        return custprice;
    }



    /**
     * 特价
     */
    @Override
    public double getSpecPrice(String itemId,String barcode,String unitNo,String branchId) {
        // Matches special prices of type '0' or '1' for the branch or '*', item, unit and barcode
        // whose StartDate to EndDate range contains today, with rows ordered by Sn descending.
        String sql =
                "select SpecialType,SpePrice,Discount from SpecPrice where (BranchId = ? OR BranchId='*') and (SpecialType = '0'"
                        + "or SpecialType = '1') and ItemId = ?"
                        + " and UnitNo = ?"
                        + " and Barcode = ?"
                        + " and (?"
                        + " between  date(StartDate) and date(EndDate)) order by Sn desc";
        String[] args = {
                String.valueOf(branchId)
                ,String.valueOf(itemId)
                ,String.valueOf(unitNo)
                ,String.valueOf(barcode)
                ,String.valueOf(DateUtil.date2Str(new Date(), "yyyy-MM-dd"))
                };
        double discount = 0;
        double spePrice = 0;
        String specialType = "";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = (SQLiteDatabase) daoSession
                    .getDatabase().getRawDatabase();
            cursor = db.rawQuery(sql, args);
            if (cursor != null) {
                int special_type = cursor.getColumnIndex("SpecialType");
                int spe_price = cursor.getColumnIndex("SpePrice");
                int discount1 = cursor.getColumnIndex("Discount");
                // Each row overwrites the previous one, so the last row in descending order, the
                // one with the lowest Sn, decides the result.
                while (cursor.moveToNext()) {
                    specialType = cursor.getString(special_type);
                    spePrice = FilterBean.stringToDouble(cursor.getString(spe_price));
                    discount = FilterBean.stringToDouble(cursor.getString(discount1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        double price = -1;
        // The query admits only types '0' and '1', so this first branch is type '0': its fixed
        // price is used when positive. Type '1' with 0 < discount < 1 discounts the base sales
        // price, and anything else returns -1.
        if (!CommonUtils.isNullOrBlank(specialType) && specialType.charAt(0) != '1' && spePrice > 0) {//按价格
            price = spePrice;
        } else if (!CommonUtils.isNullOrBlank(specialType)
                && specialType.charAt(0) == '1'
                && discount > 0 && discount < 1) {//按折扣
            Price prices = IBasePriceGet.getBasePrice(itemId, barcode, unitNo,branchId);
            price = PriceNumberHelper.discountPrice2(prices.getSalesPrice(), discount);
        }
        return price;
    }


    /**
     * id is the item id, clientInfo the customer id and item_id the subno. The first query finds
     * the price for the customer's wholesale price class, matching the trimmed class codes and the
     * exact subno; the last matching row wins.
     */
    @Override
    public double getItemSmprice(String id, String clientInfo, double unit_factor,String item_id) {
        String sql =
                "select SalesPrice from ItemSmprice a inner join ClientInfo b on RTRIM(a.PriceClass) = RTRIM(b.PifaPriceClass) where b.CustId = ?"
                        + " and a.ItemId = ?"
                        + " and a.ItemSubno = ?";
        String[] args = {String.valueOf(clientInfo),String.valueOf(id),String.valueOf(item_id)};
        double pfFromSmprice = -1;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = (SQLiteDatabase) daoSession
                    .getDatabase().getRawDatabase();
            cursor = db.rawQuery(sql, args);
            if (cursor != null) {
                int sales_price = cursor.getColumnIndex("SalesPrice");
                while (cursor.moveToNext()) {
                    pfFromSmprice = cursor.getDouble(sales_price);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This covers both no matching row (-1) and a stored price of zero or less.
        if(pfFromSmprice<=0){
            String sql1 =
                    "select SalesPrice from ItemSmprice a inner join ClientInfo b on RTRIM(a.PriceClass) = RTRIM(b.PifaPriceClass) where b.CustId = ?"
                            + " and a.ItemId = ?";
            String[] args1 = {String.valueOf(clientInfo),String.valueOf(id)};

            Cursor cursor1 = null;
            try {
                SQLiteDatabase db = (SQLiteDatabase) daoSession
                        .getDatabase().getRawDatabase();
                cursor1 = db.rawQuery(sql1, args1);
                if (cursor1 != null) {
                    int sales_price = cursor1.getColumnIndex("SalesPrice");
                    while (cursor1.moveToNext()) {
                        pfFromSmprice = cursor1.getDouble(sales_price);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor1 != null) {
                    cursor1.close();
                }
            }
            // Only this item-level fallback is scaled by unit_factor through multiPackagingPrice2;
            // a price from the first query is returned as stored. If the fallback is also
            // non-positive, that value (-1 when no row matched) is returned.
            if(pfFromSmprice>0){
                return PriceNumberHelper.multiPackagingPrice2(pfFromSmprice, unit_factor);
            }
        }
        return pfFromSmprice;
    }

    /**
     * The first positive price found is rounded by PriceNumberHelper.getPrice into SalesPrice and
     * returned at once. The other base prices are left as they were.
     */
    @Override
    public Price getWholesalePrice(DetailBean detail, String clientId, String branchId) {
        AppLog.log("custId："+clientId +"——————itemId："+detail.getItemId() +"——————branchNo："+branchId);

        Price priceInfo = null;

        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(branchId);
        // A branch whose property is "8" is priced as its upper branch, and every lookup below
        // uses that replaced id.
        if (branchInfo != null && "8".equals(branchInfo.getProperty())) {
            branchId = branchInfo.getUpbranchId();
        }

        try {
            // The item id is trimmed, with null becoming empty, and written back into detail, so
            // later lookups and the caller see the cleaned id.
            detail.setItemId(CommonUtils.trimNullToEmpty(detail.getItemId()));
            priceInfo = IBasePriceGet.getBasePrice(detail.getItemId(), detail.getItemSubno(), detail.getUnitNo(), branchId);
        } catch (Exception e) {
            // If the base lookup throws, the detail's own retail, sales, purchase and delivery
            // prices become the base; VIP prices are not copied.
            e.printStackTrace();
            AppLog.log("取价出错！！！基本价格（门店价、多包装价、商品档案价）：");
            priceInfo = new Price();
            priceInfo.setRetailPrice(detail.getRetailPrice());
            priceInfo.setSalesPrice(detail.getSalesPrice());
            priceInfo.setPurchasePrice(detail.getPurchasePrice());
            priceInfo.setDeliveryPrice(detail.getDeliveryPrice());
        }

        try {
            //特价
            double specPrice = getSpecPrice(detail.getItemId(),detail.getItemSubno(),detail.getUnitNo(),branchId==null?"":branchId);
            AppLog.log("specPrice："+specPrice);
            if(specPrice>0){
                priceInfo.setSalesPrice(PriceNumberHelper.getPrice(specPrice));
                return priceInfo;
            }
            //客户商品价格
            double custPrice = getCustPrice(detail.getItemId(), detail.getItemSubno(), detail.getUnitNo(), clientId == null ? "" : clientId,branchId==null?"":branchId);
            AppLog.log("custPrice："+custPrice);
            if(custPrice>0){
                priceInfo.setSalesPrice(PriceNumberHelper.getPrice(custPrice));
                return priceInfo;
            }
            //查询客户价格方案
            double smpriceci = getItemSmprice(detail.getItemId(), clientId == null ? "" : clientId, detail.getUnitFactor(),detail.getItemSubno());
            AppLog.log("pf_from_smprice："+smpriceci);
            if(smpriceci>0){
                priceInfo.setSalesPrice(PriceNumberHelper.getPrice(smpriceci));
                AppLog.log("等级："+priceInfo);
                return priceInfo;
            }
            //查询客户信息价格浮动比例
            QueryBuilder clientQuery = daoSession.getClientInfoDao().queryBuilder();
            clientQuery.where(ClientInfoDao.Properties.CustId.eq(clientId == null ? "" : clientId));
            ClientInfo client=(ClientInfo) clientQuery.build().unique();
            if (client!=null) {//如果取不到客户信息，不做改变
                double pifaPriceDiscount= client.getPifaPriceDiscount();
                if(pifaPriceDiscount>0) {
                    String priceType = client.getPriceType();
                    // The client's own PriceType takes precedence; only a null or empty one falls
                    // back to the Customer_GradePrice_Type setting.
                    if(TextUtils.isEmpty(priceType)){
                        QueryBuilder settingQuery =
                                dbManager.getSession()
                                        .getSysSettingDao()
                                        .queryBuilder();
                        settingQuery.where(SysSettingDao.Properties.SysVarId.eq("Customer_GradePrice_Type"));
                        SysSetting gradePriceType = (SysSetting) settingQuery.build().unique();
                        if (gradePriceType != null && CommonUtils.isNotBlank(gradePriceType.getSysVarValue())) {
                            priceType= gradePriceType.getSysVarValue();
                        }
                    }
                    // The type is null only when the client had none and the setting is absent or
                    // blank. An empty client type with no setting reaches the default case
                    // instead; both paths discount the sales price.
                    if(priceType ==null){
                        priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getSalesPrice(),pifaPriceDiscount));
                    }else {
                        switch (priceType) {
                            case "0":
                                priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getSalesPrice(), pifaPriceDiscount));
                                break;
                            case "1":
                                // On the WaXiao V10 edition, the delivery price is first scaled by
                                // the line's unit factor and then discounted.
                                if(ErpVersionType.isWaXiaoV10()){
                                    double unitFactor=detail.getUnitFactor();
                                    priceInfo.setSalesPrice(
                                            PriceNumberHelper.discountPrice(
                                                    PriceNumberHelper.multiPackagingPrice(priceInfo.getDeliveryPrice(),unitFactor)
                                                    ,pifaPriceDiscount));
                                }else {
                                    priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getDeliveryPrice(), pifaPriceDiscount));
                                }
                                break;
                            case "2":
                                priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getRetailPrice(),pifaPriceDiscount));
                                break;
                            case "3":
                                priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getPurchasePrice(),pifaPriceDiscount));
                                break;
                            // Codes "4" to "6" discount the three VIP price tiers, which
                            // getCustPrice's switch does not offer.
                            case "4":
                                priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getVipPrice(),pifaPriceDiscount));
                                break;
                            case "5":
                                priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getVipPrice2(),pifaPriceDiscount));
                                break;
                            case "6":
                                priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getVipPrice3(),pifaPriceDiscount));
                                break;
                            default:
                                priceInfo.setSalesPrice(PriceNumberHelper.discountPrice(priceInfo.getSalesPrice(),pifaPriceDiscount));
                                break;

                        }
                    }
                    AppLog.log("客户等级浮动比例："+ priceInfo);
                }
            }
        } catch (Exception e) {
            // Any exception in the chain is swallowed, and priceInfo is returned as modified up to
            // that point.
            e.printStackTrace();
        }
        return priceInfo;
    }
}
