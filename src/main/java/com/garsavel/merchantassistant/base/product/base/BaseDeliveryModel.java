/*
 * Works out the price used when goods move between branches, and checks whether a scanned item may
 * be added to a document. getDeliveryPrice tries several price sources in a fixed order and
 * returns the first positive result, and -1.0 when it finds none. The sources are special
 * promotion rows, a per-branch item price, a price-class price and a branch-wide discount, and the
 * fallback is the product's own delivery price. Several of these apply a discount to a "basic
 * price", which getBasicPrice chooses from a system setting. The interceptors and the merge
 * strategy let a list screen reject items with a toast and combine duplicate lines.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.product.IInterface.IDeliveryModel;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPrice;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPriceDao;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPrice;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceDao;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;
import com.garsavel.merchantassistant.util.filter.DefaultFilter;
import com.garsavel.merchantassistant.util.filter.Filter;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import app.util.CommonUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class BaseDeliveryModel extends AbsModel implements IDeliveryModel {

    /**
     * Accepts only branches whose dispatching flag is "1", meaning branches that can act as a
     * delivery centre. It is Serializable, so it can be stored or passed as a serialized object.
     */
    public static class DeliveryFilter extends DefaultFilter<BranchInfo> implements Serializable {
        private static final long serialVersionUID = -3054692745474472655L;

        @Override
        public boolean filter(BranchInfo item) {
            return "1".equals(item.getDispatching());
        }
    }

    public BaseDeliveryModel(Context context) {
        super(context);
    }

    @Override
    public Filter getDeliveryCenterFilterOfRequestGoods() {
        return new DeliveryFilter();
    }

    /**
     * Looks up the branch whose id equals shopCode, treating null as "". It returns a new
     * BranchInfo holding only the id and name, or null when no row matches.
     */
    @Override
    public BranchInfo getDeliveryCenterOfRequestGoods(String shopCode) {
        BranchInfo temp = null;
        QueryBuilder queryBuilder = daoSession.getBranchInfoDao().queryBuilder();
        WhereCondition condition = BranchInfoDao.Properties.BranchId.eq(shopCode == null ? "" : shopCode);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        // greenDAO's unique() returns null for no match and throws when more than one row matches,
        // so BranchId is expected to be unique.
        BranchInfo info = (BranchInfo) queryBuilder.unique();
        if (info != null) {
            temp = new BranchInfo(info.getBranchId(), info.getBranchName());
        }
        return temp;
    }

    /**
     * && binds tighter than ||, so the result is true when num is a non-blank value other than
     * "0", or when qty > 0. For example, num "0" with qty 2 gives true, and num "" with qty 0
     * gives false.
     */
    @Override
    public boolean parityDelivery(String num, double qty) {
        return !"0".equals(num) && !CommonUtils.isNullOrBlank(num) || qty > 0;
    }

    /**
     * Each source below returns -1.0 or 0 when it has no price, so a "> 0.0" test decides whether
     * to move on to the next source. pcs is the pack count, and the sources that return per-unit
     * prices are scaled by it before they are returned.
     */
    @Override
    public double getDeliveryPrice(String itemId, String barcode, String unitNo, double pcs, double qty, String itemSubno,
                                   String toBranchId, String pricePriority, String poolFlag) {
        // 获取拨入仓的根据成本变价设置得到的商品基础价
        if (pcs == 0.0d) pcs = 1.0d;
        // A pack count of 0 is treated as 1, so prices scaled by pcs do not collapse to zero. The
        // item id is trimmed because the lookups compare it exactly.
        itemId = (itemId == null ? "" : itemId.trim());
        // The product's base prices for the receiving branch may be null, and later steps check
        // for that before using them.
        Price basePrice = ProductFactory.instance(context).createBasePriceGet().getBasePrice(itemId, barcode, unitNo, toBranchId);
        SysSetting basicPriceSetting = getBasicPriceSystemSetting(poolFlag);
        // This stays -1.0 when no basic-price setting exists, and the first three sources are then
        // skipped entirely.
        double basicPrice = -1.0;
        if (null != basicPriceSetting) {
            // -1.0 is passed as the fallback, so an unknown setting value or missing price data
            // leaves basicPrice at -1.0.
            basicPrice = getBasicPrice(itemId, barcode, -1.0, pcs, basicPriceSetting, basePrice, toBranchId);

            // 获取指定货号的调拨价
            double specPrice = getDeliverySpecPrice(itemId, toBranchId, basicPrice, qty);
            // A positive special price wins outright. It is a unit price, so it is multiplied by
            // pcs here.
            if (specPrice > 0.0) {
                return PriceNumberHelper.multiPackagingPrice2(specPrice, pcs);
            }

            // 获取指定货号的指定仓的调拨价
            double itemPrice = getItemDeliveryPrice(itemId, toBranchId, basicPrice, pcs);
            // It is returned as is, because getItemDeliveryPrice already scales a fixed price by
            // pcs itself.
            if (itemPrice > 0.0) {
                return itemPrice;
            }

            // 获取货号对应的调拨价格分类的指定货号的指定仓对应的调拨价格分类的调拨价
            double classPrice = getItemDeliveryClassPrice(itemId, pricePriority, basicPrice);
            // getItemDeliveryClassPrice returns an unscaled price, so the pcs scaling is applied
            // here.
            if (classPrice > 0.0) {
                return PriceNumberHelper.multiPackagingPrice2(classPrice, pcs);
            }
        }

        // 获取指定仓对应的折扣调拨价
        double discountPrice = getDeliveryPriceDiscount(toBranchId, basicPrice);
        // This is reached even without a basic-price setting, and in that case basicPrice is still
        // -1.0.
        if (discountPrice > 0.0) {
            return discountPrice;
        }

        // 获取商品默认的调拨价
        if (basePrice != null) {
            // Last resort: the product's stored delivery price scaled by pcs. When there is no
            // product price data at all, the result is -1.0.
            return PriceNumberHelper.multiPackagingPrice2(basePrice.getDeliveryPrice(), pcs);
        } else {
            return -1.0;
        }
    }

    /**
     * Reads DeliverySpecPrice rows for this item and branch, or for the wildcard branch '*'. A row
     * only counts when its MinQty is at most qty and today falls within its start and end dates.
     * Only the first row, the one with the latest ApproveDate, is used. Type "0" gives a fixed
     * price and type "1" gives a discount off basicPrice; anything else gives -1.0.
     */
    @Override
    public double getDeliverySpecPrice(String itemId, String branchId, double basicPrice, double qty) {
        Cursor itemBean = null;
        double specialPrice = 0;
        double specialDiscount = 0;
        String specialType = "";

        try {

            SQLiteDatabase db = (SQLiteDatabase) daoSession.getDatabase().getRawDatabase();
            // Locale.US keeps the decimal separator a '.' when qty is formatted into the SQL. The
            // date is formatted as yyyy-MM-dd so it compares with SQLite's date() output.
            String sql = String.format(Locale.US, "select SpecialType,SpePrice,Discount from DeliverySpecPrice where (BranchId=? OR BranchId='*') and ItemId= ?" +
                            " and MinQty<=%f and ('%s' between  date(StartDate) and date(EndDate)) order by ApproveDate desc", qty,
                    DateUtil.date2Str(new Date(), "yyyy-MM-dd"));

            // String.valueOf turns a null id into the text "null", so a null branch or item id
            // matches no row instead of failing the bind.
            itemBean = db.rawQuery(sql, new String[]{String.valueOf(branchId), String.valueOf(itemId)});
            if (null != itemBean) {
                int type = itemBean.getColumnIndex("SpecialType");
                int specialColumn = itemBean.getColumnIndex("SpePrice");
                int discountColumn = itemBean.getColumnIndex("Discount");

                // Only one row is read: the first in ApproveDate-descending order.
                if (itemBean.moveToNext()) {
                    specialType = itemBean.getString(type);
                    specialPrice = PriceNumberHelper.getPrice2(itemBean.getString(specialColumn));
                    specialDiscount = FilterBean.stringToDouble(itemBean.getString(discountColumn));
                }
            }
        } catch (Exception e) {
            // A query failure is only logged. The defaults then stay in place, so the method
            // returns -1.0.
            e.printStackTrace();
        } finally {
            if (null != itemBean) {
                itemBean.close();
            }
        }

        double returnPrice = -1.0;
        // With type "0" and SpePrice 8.5, the result is 8.5. With type "1" and Discount 0.9, the
        // result comes from discountPrice2(basicPrice, 0.9).
        if (!CommonUtils.isNullOrBlank(specialType) && "0".equals(specialType) && specialPrice > 0.0) {
            returnPrice = specialPrice;
        } else if (!CommonUtils.isNullOrBlank(specialType) && "1".equals(specialType) && specialDiscount > 0.0) {
            returnPrice = PriceNumberHelper.discountPrice2(basicPrice, specialDiscount);
        }

        return returnPrice;
    }

    /**
     * Looks up the price row for this item at this branch. Type "0" returns the stored delivery
     * price scaled by pcs. Type "1" returns a discount off basicPrice when the discount is
     * positive. Otherwise the result is -1.0.
     */
    @Override
    public double getItemDeliveryPrice(String itemId, String branchId, double basicPrice, double pcs) {
        QueryBuilder queryBuilder = daoSession.getItemDeliveryPriceDao().queryBuilder();
        WhereCondition condition = ItemDeliveryPriceDao.Properties.ItemId.eq(itemId);
        WhereCondition[] moreConditions = {ItemDeliveryPriceDao.Properties.BranchId.eq(branchId)};
        queryBuilder.where(condition, moreConditions);
        // unique() throws if the table holds more than one row for the same item and branch.
        ItemDeliveryPrice resPrice = (ItemDeliveryPrice) queryBuilder.unique();
        if (null != resPrice) {
            String specialType = resPrice.getType();
            if ("0".equals(specialType)) {
                return PriceNumberHelper.multiPackagingPrice2(resPrice.getDeliveryPrice(), pcs);
            } else if ("1".equals(specialType) && resPrice.getDiscount() > 0.0) {
                return PriceNumberHelper.discountPrice2(basicPrice, resPrice.getDiscount());
            }
        }
        return -1.0;
    }

    /**
     * Looks up the price row keyed by item id and price class, where pricePriority is the class
     * and null becomes "". Type "0" returns the stored price unscaled, and the caller applies pcs.
     * Type "1" with a positive discount returns a discount off basicPrice.
     */
    @Override
    public double getItemDeliveryClassPrice(String itemId, String pricePriority, double basicPrice) {
        QueryBuilder queryBuilder = daoSession.getItemDeliveryClassPriceDao().queryBuilder();
        WhereCondition condition = ItemDeliveryClassPriceDao.Properties.ItemId.eq(itemId);
        WhereCondition[] moreConditions = {ItemDeliveryClassPriceDao.Properties.PriceClass.eq(pricePriority == null ? "" : pricePriority)};
        queryBuilder.where(condition, moreConditions);
        ItemDeliveryClassPrice resPrice = (ItemDeliveryClassPrice) queryBuilder.unique();
        if (null != resPrice) {
            String specialType = resPrice.getType();
            if ("0".equals(specialType)) {
                return resPrice.getDeliveryPrice();
            } else if ("1".equals(specialType)) {
                if (resPrice.getDiscount() > 0.0) {
                    return PriceNumberHelper.discountPrice2(basicPrice, resPrice.getDiscount());
                }
            }
        }
        return -1.0;
    }

    /**
     * Applies the receiving branch's DeliveryPriceDiscount to basicPrice. It returns -1.0 when the
     * branch is missing or its discount is not positive; a null toBranchId is queried as "".
     */
    @Override
    public double getDeliveryPriceDiscount(String toBranchId, double basicPrice) {
        QueryBuilder queryBuilder = daoSession.getBranchInfoDao().queryBuilder();
        WhereCondition condition = BranchInfoDao.Properties.BranchId.eq(toBranchId == null ? "" : toBranchId);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        BranchInfo resPrice = (BranchInfo) queryBuilder.unique();
        if (null != resPrice) {
            double discount = resPrice.getDeliveryPriceDiscount();
            if (discount > 0.0) {
                return PriceNumberHelper.discountPrice2(basicPrice, discount);
            }
        }
        return -1.0;
    }


    /**
     * Rejects items that cannot be added, showing an optional vibrating toast. The checks run in
     * order and only the first match applies: a pool flag of 3 together with a stock-control flag
     * of 1 (a joint-operation item whose stock is not managed), then pool flag 4 (a leased item),
     * then a graded item, then a service item. The method returns true when the item is rejected.
     */
    static boolean checkItemProperty(boolean showToastWithVibrator, DetailBean itemBean) {
        boolean isInvalid = false;
        if ("3".equals(itemBean.getPoolFlag()) && "1".equals(itemBean.getCtrlStockFlag())) {
            isInvalid = true;
            if (showToastWithVibrator) {
                ToastUtils.showToastWithVibrator("此商品为联营不管库存商品");
            }
        } else if ("4".equals(itemBean.getPoolFlag())) {
            isInvalid = true;
            if (showToastWithVibrator) {
                ToastUtils.showToastWithVibrator("此商品为租赁商品");
            }
        } else if ("1".equals(itemBean.getGradeItem())) {
            isInvalid = true;
            if (showToastWithVibrator) {
                ToastUtils.showToastWithVibrator("此商品为等级商品");
            }
        } else if ("1".equals(itemBean.getServesItemFlag())) {
            isInvalid = true;
            if (showToastWithVibrator) {
                ToastUtils.showToastWithVibrator("此商品为服务商品");
            }
        }
        return isInvalid;
    }

    /**
     * Rejects items whose lifecycle state is WSH, TY or YSC. TT is also rejected unless
     * ErpVersionType.isYunFanOrYuYun() is true. When an item is rejected, a toast always shows its
     * name and state.
     */
    static boolean checkItemLifeCycle(DetailBean itemBean) {
        boolean isInvalid = false;
        LifeCycle lifeCycle = LifeCycle.create(itemBean.getLifecycleFlag());
        isInvalid = lifeCycle == LifeCycle.WSH || lifeCycle == LifeCycle.TY || lifeCycle == LifeCycle.YSC;
        if (!ErpVersionType.isYunFanOrYuYun()) {
            isInvalid = isInvalid || lifeCycle == LifeCycle.TT;
        }
        if (isInvalid) {
            ToastUtils.showToastWithVibrator("【"
                    + itemBean.getItemName() + "】状态为:" + LifeCycle.create(itemBean.getLifecycleFlag()).toString());
        }
        return isInvalid;
    }

    /**
     * The returned interceptor runs checkItemProperty on each bean and yields true when that check
     * rejects the item.
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean showToastWithVibrator) {
        return bean -> checkItemProperty(showToastWithVibrator, bean);
    }

    /**
     * showToastWithVibrator is not passed on, so the lifecycle toast appears whenever an item is
     * rejected.
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(boolean showToastWithVibrator) {
        return bean -> checkItemLifeCycle(bean);
    }

    /**
     * Merges a newly added line into an existing one when both describe the same item, sub-number,
     * unit and price.
     */
    @Override
    public ItemMergeStrategy getItemMergeStrategy() {
        return new ItemMergeStrategy<DetailBean, DetailBean>() {
            @Override
            public void doMerge(DetailBean target, DetailBean source) {
                // The quantities and pack counts are added together, and the derived fields are
                // then recomputed from the new totals.
                target.setActuralQty(PriceNumberHelper.sumQty(target.getActuralQty(), source.getActuralQty()));
                target.setPcs(PriceNumberHelper.sumQty(target.getPcs(), source.getPcs()));
                // The per-pack spec is only recomputed when the pack count is positive, which
                // avoids dividing by zero. For example, a quantity of 24 over 2 packs gives a spec
                // of 12.00.
                if (PriceNumberHelper.getQty2(target.getPcs()) > 0.0) {
                    target.setPsSpec(CommonUtils.divideWithScale(PriceNumberHelper.getQty2(target.getActuralQty()),
                            PriceNumberHelper.getQty2(target.getPcs()), 2));
                }
                // The line amount is rebuilt from the target's price and the summed quantity.
                target.setSubAmt(PriceNumberHelper.amt(target.getActuralPrice(), target.getActuralQty()));
                // The item name is taken from the newer source line.
                target.setItemName(source.getItemName());
            }

            // Lines whose ResItem is set are never merged. Ids, sub-numbers and units are trimmed
            // before comparing, so none of them may be null. Prices are compared after rounding
            // with getPrice2.
            @Override
            public boolean isMerge(DetailBean target, DetailBean source) {
                // If any of these fields is null, trim() throws a NullPointerException.
                return CommonUtils.isNullOrBlank(source.getResItem())
                        && target.getItemId().trim().equals(source.getItemId().trim())
                        && target.getItemSubno().trim().equals(source.getItemSubno().trim())
                        && target.getUnitNo().trim().equals(source.getUnitNo().trim())
                        && PriceNumberHelper.getPrice2(target.getActuralPrice())
                        == PriceNumberHelper.getPrice2(source.getActuralPrice());
            }
        };
    }


    /**
     * Picks the price that discounts are based on, according to the setting's value: "0" uses the
     * sales price, "1" the delivery price scaled by pcs, "2" the retail price, and "3" the
     * purchase price. For "3", ErpVersionType.isZhiHaiJingOrYunJing() switches to the
     * supplier-table price instead.
     */
    private double getBasicPrice(String itemId, String barcode,
                                 double originalPrice, double pcs,
                                 SysSetting basePriceSetting,
                                 Price price,
                                 String branchId) {

        String basicPriceType = basePriceSetting.getSysVarValue();
        double basePrice = originalPrice;
        // A blank or unrecognised setting value, or missing product price data for cases "0" to
        // "2", returns originalPrice unchanged.
        if (CommonUtils.isNotBlank(basicPriceType)) {
            switch (basicPriceType) {
                case "0":
                    if (null != price) {
                        basePrice = PriceNumberHelper.getPrice2(price.getSalesPrice());
                    }
                    break;
                case "1":
                    if (null != price) {
                        basePrice = PriceNumberHelper.getPrice2(PriceNumberHelper.multiPackagingPrice2(price.getDeliveryPrice(), pcs));
                    }
                    break;
                case "2":
                    if (null != price) {
                        basePrice = PriceNumberHelper.getPrice2(price.getRetailPrice());
                    }
                    break;
                case "3":
                    if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                        basePrice = getZhiHaiJingInPrice(itemId, barcode, originalPrice, price, branchId);
                    } else {
                        if (null != price) {
                            basePrice = PriceNumberHelper.getPrice2(price.getPurchasePrice());
                        }
                    }
                    break;
            }
        }

        return basePrice;
    }

    @Override
    public Filter getShopFilterOfRequestGoods(String toBranchId) {
        return new DefaultFilter<>();
    }

    @Override
    public Filter getShopFilterOfDeliveryOut(String shopCode) {
        return new DefaultFilter<>();
    }

    /**
     * The "DeliveryBaseprice" setting applies by default. For pool flags "3" and "5", a
     * "League_Price_Type" setting replaces it when that setting exists. The result may be null
     * when neither setting exists.
     */
    private SysSetting getBasicPriceSystemSetting(String poolFlag) {
        SysSetting basicPriceSetting = SysSettingHelper.querySetting("DeliveryBaseprice");
        if ("3".equals(poolFlag) || "5".equals(poolFlag)) {
            SysSetting leaguePrice = SysSettingHelper.querySetting("League_Price_Type");
            if (null != leaguePrice) {
                basicPriceSetting = leaguePrice;
            }
        }
        return basicPriceSetting;
    }

    /**
     * Reads the primary supplier's purchase price for this item and barcode, at this branch or at
     * the wildcard '*'. If no row gives a price, it falls back to the product's purchase price, or
     * to originalPrice when there is no product price data.
     */
    private double getZhiHaiJingInPrice(String itemId, String barcode, double originalPrice, Price price, String branchId) {
        String priceSql = "select PurchasePrice from ItemSup " +
                "where ItemId= ? and Barcode= ? and " +
                "PrimarySupplierFlag = '1' and (BranchId=? OR BranchId='*')";

        double inPrice = -1.0;
        // try-with-resources closes the cursor even when reading fails.
        try (Cursor cursor = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).rawQuery(priceSql,
                new String[]{String.valueOf(itemId), String.valueOf(barcode), String.valueOf(branchId)})) {

            if (null != cursor) {
                int priceColumn = cursor.getColumnIndex("PurchasePrice");
                // Every matching row overwrites inPrice, so the price from the last row read is
                // the one kept.
                while (cursor.moveToNext()) {
                    inPrice = FilterBean.stringToDouble(cursor.getString(priceColumn));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // -1.0 here means no row was read, or the query failed before any row was read.
        if (inPrice == -1.0) {
            if (null != price) {
                inPrice = PriceNumberHelper.getPrice2(price.getPurchasePrice());
            }else{
                return originalPrice;
            }
        }

        return inPrice;
    }

}
