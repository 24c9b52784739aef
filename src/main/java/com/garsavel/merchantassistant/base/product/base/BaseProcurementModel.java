/*
 * Looks up purchasing data for an item in the local SQLite store, decides which goods may be added
 * to a purchase bill, and defines how repeated lines are combined. Supplier lists come from GetSup
 * and GetShopSup. Each runs a chain of raw queries, where a later query runs only when the earlier
 * ones returned no rows, and then appends the bill's own supplier. getPrice starts from the base
 * price returned by the injected IBasePriceGet and replaces the purchase price with the first
 * positive result of getStockPrice, getProcurementPrice and, for branches of property "5" or "3",
 * the league discount. Several lookups send a branch of property "8" that has an upper branch to
 * that upper branch's rows; the interceptors and merge strategy at the end wrap checkLifeCycle,
 * checkProperty and a DetailBean merge rule for the list code.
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
import com.garsavel.merchantassistant.base.product.IInterface.IProcurementModel;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.bean.SupInfoDao;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import helper.ToStringBuilderHelper;
import logging.AppLog;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.util.CommonUtils;

public class BaseProcurementModel extends AbsModel implements IProcurementModel {

    /**
     * Source of the base Price that getPrice starts from. Its purchase price is kept only when no
     * special, supplier or league price above 0 is found.
     */
    protected final IBasePriceGet IBasePriceGet;

    public BaseProcurementModel(Context app, IBasePriceGet IBasePriceGet) {
        super(app);
        this.IBasePriceGet = IBasePriceGet;
    }

    @Override
    public boolean supControl() {
        if (!ErpVersionType.isXiaoWaSaas()) {
            QueryBuilder settingQuery = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(dbManager);
            settingQuery.where(SysSettingDao.Properties.SysVarId.eq("Purchase_Manage_ItemSup"), new WhereCondition[0]);
            SysSetting setting = (SysSetting) settingQuery.build().unique();
            return setting != null && "1".equals(setting.getSysVarValue());
        }
        return true;
    }

    // 查询参数按字符串绑定，null 按 "null" 处理
    private static String[] toArgs(String... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Every bind argument comes out non-null, so a null id is compared against the
            // four-letter text and normally matches no row instead of breaking the query.
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    /**
     * Builds the supplier choices for one bill line. Up to four queries are tried in order, each
     * only while the list is still empty: ItemSup rows for the branch, then ItemUnit prices for
     * the line's sub number, then ItemSup rows on the item's main Item barcode, then
     * wildcard-branch rows. The bill line's own supplier is then appended if no row already
     * carries its SupId. Any exception is printed and the rows collected so far are returned,
     * which may be an empty list.
     */
    @Override
    public List<SupPriceBean> GetSup(DetailBean bean, String branchId) {
        String ItemId = bean.getItemId();
        String Barcode = bean.getItemSubno();
        String supNo = bean.getSupNo();

        // The base filter is ItemId alone. Barcode and branch are appended below only when the
        // branch record exists with a non-blank property, so an unknown branch lists suppliers for
        // every barcode and branch of the item.
        String sql = "select a.SupId,b.SupName,a.PurchasePrice,a.ItemId,a.Barcode,b.OrderMan from ItemSup a inner join SupInfo b on a.SupId = b.SupId where a.ItemId= ?";
        List<String> args = new ArrayList<>();
        args.add(ItemId);
        QueryBuilder branchQuery = daoSession.getBranchInfoDao().queryBuilder();
        branchQuery.where(BranchInfoDao.Properties.BranchId.eq(branchId), new WhereCondition[0]);
        BranchInfo branchInfo = (BranchInfo) branchQuery.build().unique();

        if (branchInfo != null && !CommonUtils.isNullOrBlank(branchInfo.getProperty())) {
            // For property "8" with an upper branch, the upper branch's rows are read. For
            // example, branch B01 with upper branch B00 binds [ItemId, Barcode, "B00"], and any
            // other branch binds [ItemId, Barcode, branchId]. Rows with BranchId '*' match in both
            // cases.
            if ("8".equals(branchInfo.getProperty()) && !CommonUtils.isNullOrBlank(branchInfo.getUpbranchId())) {
                // 去找上级的库存信息
                sql += " and a.Barcode=? and (a.BranchId= ? or a.BranchId = '*')";
                args.add(Barcode);
                args.add(branchInfo.getUpbranchId());
            } else {
                sql += " and a.Barcode=? and (a.BranchId=? or a.BranchId = '*')";
                args.add(Barcode);
                args.add(branchId);
            }
        }
        Cursor cur = null;
        String supid = "";
        String supname = "";
        String purchaseprice = "";
        String itemid = "";
        String barcode = "";
        String orderman = "";
        List<SupPriceBean> list = new ArrayList<>();
        SupPriceBean supPriceBean = null;
        try {
            cur = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase())
                    .rawQuery(sql, toArgs(args.toArray(new String[0])));
            if (cur != null) {
                // Columns are found by name, so each select list may order its columns differently
                // (sql3 puts OrderMan third) while the reading loop stays the same.
                int supidinfo = cur.getColumnIndex("SupId");
                int supnameinfo = cur.getColumnIndex("SupName");
                int purchasepriceinfo = cur.getColumnIndex("PurchasePrice");
                int iteminfo = cur.getColumnIndex("ItemId");
                int barcodeinfo = cur.getColumnIndex("Barcode");
                int orderminfo = cur.getColumnIndex("OrderMan");

                while (cur.moveToNext()) {
                    supPriceBean = new SupPriceBean();
                    supid = cur.getString(supidinfo);
                    supname = cur.getString(supnameinfo);
                    itemid = cur.getString(iteminfo);
                    barcode = cur.getString(barcodeinfo);
                    purchaseprice = cur.getString(purchasepriceinfo);
                    orderman = cur.getString(orderminfo);
                    supPriceBean.setSupId(supid);
                    supPriceBean.setSupName(supname);
                    supPriceBean.setItemId(itemid);
                    supPriceBean.setBarcode(barcode);
                    supPriceBean.setPurchasePrice(purchaseprice);
                    supPriceBean.setOrderMan(orderman);
                    list.add(supPriceBean);
                }

            }
            // First fallback: the price is read from ItemUnit instead of ItemSup, the barcode
            // comes from the ItemSubno column, and the branch is not filtered.
            if (list.size() == 0) {
                String sql1 = "select SupInfo.SupId,SupInfo.SupName,ItemUnit.PurchasePrice,ItemUnit.ItemId,ItemUnit.ItemSubno,SupInfo.OrderMan from ItemUnit,SupInfo,ItemSup where ItemUnit.ItemId=ItemSup.ItemId and ItemSup.SupId = SupInfo.SupId and ItemUnit.ItemId=? and ItemUnit.ItemSubno=?";
                // The earlier cursor is closed before cur is reassigned, because the finally block
                // only closes whichever cursor cur holds last.
                if (cur != null) {
                    cur.close();
                }
                cur = ((SQLiteDatabase) dbManager
                        .getSession().getDatabase().getRawDatabase())
                        .rawQuery(sql1, toArgs(ItemId, Barcode));
                if (cur != null) {
                    int supidinfo = cur.getColumnIndex("SupId");
                    int supnameinfo = cur.getColumnIndex("SupName");
                    int purchasepriceinfo = cur.getColumnIndex("PurchasePrice");
                    int iteminfo = cur.getColumnIndex("ItemId");
                    int barcodeinfo = cur.getColumnIndex("ItemSubno");
                    int orderminfo = cur.getColumnIndex("OrderMan");
                    while (cur.moveToNext()) {
                        supPriceBean = new SupPriceBean();
                        supid = cur.getString(supidinfo);
                        supname = cur.getString(supnameinfo);
                        itemid = cur.getString(iteminfo);
                        barcode = cur.getString(barcodeinfo);
                        orderman = cur.getString(orderminfo);
                        purchaseprice = cur.getString(purchasepriceinfo);
                        supPriceBean.setSupId(supid);
                        supPriceBean.setSupName(supname);
                        supPriceBean.setItemId(itemid);
                        supPriceBean.setBarcode(barcode);
                        supPriceBean.setOrderMan(orderman);
                        supPriceBean.setPurchasePrice(purchaseprice);
                        list.add(supPriceBean);
                    }
                }
            }
            // Second fallback: ItemSup rows are matched only on the item's main barcode from Item,
            // ignoring the line's sub number and the branch. The distinct keyword collapses
            // duplicate rows from the join.
            if (list.size() == 0) {
                String sql2 = "select distinct SupInfo.SupId,SupInfo.SupName,ItemSup.PurchasePrice,Item.ItemId,ItemSup.Barcode,SupInfo.OrderMan from ItemSup,Item,SupInfo where ItemSup.ItemId=Item.ItemId and ItemSup.Barcode=Item.Barcode and ItemSup.SupId = SupInfo.SupId and ItemSup.ItemId=?";
                if (cur != null) {
                    cur.close();
                }
                cur = ((SQLiteDatabase) dbManager
                        .getSession().getDatabase().getRawDatabase())
                        .rawQuery(sql2, toArgs(ItemId));
                if (cur != null) {
                    int supidinfo = cur.getColumnIndex("SupId");
                    int supnameinfo = cur.getColumnIndex("SupName");
                    int purchasepriceinfo = cur.getColumnIndex("PurchasePrice");
                    int iteminfo = cur.getColumnIndex("ItemId");
                    int barcodeinfo = cur.getColumnIndex("Barcode");
                    int orderminfo = cur.getColumnIndex("OrderMan");
                    while (cur.moveToNext()) {
                        supPriceBean = new SupPriceBean();
                        supid = cur.getString(supidinfo);
                        supname = cur.getString(supnameinfo);
                        itemid = cur.getString(iteminfo);
                        barcode = cur.getString(barcodeinfo);
                        orderman = cur.getString(orderminfo);
                        purchaseprice = cur.getString(purchasepriceinfo);
                        supPriceBean.setSupId(supid);
                        supPriceBean.setSupName(supname);
                        supPriceBean.setItemId(itemid);
                        supPriceBean.setBarcode(barcode);
                        supPriceBean.setOrderMan(orderman);
                        supPriceBean.setPurchasePrice(purchaseprice);
                        list.add(supPriceBean);
                    }
                }
            }
            // Last fallback: wildcard-branch ItemSup rows for the exact item and barcode. It
            // matters when the branch record was missing and the first query had no branch filter.
            if (list.size() == 0) {
                String sql3 = "select a.SupId,b.SupName,b.OrderMan,a.PurchasePrice,a.ItemId,a.Barcode from ItemSup a inner join SupInfo b on a.SupId = b.SupId where a.ItemId= ? and a.Barcode=? and a.BranchId='*'";
                if (cur != null) {
                    cur.close();
                }
                cur = ((SQLiteDatabase) dbManager
                        .getSession().getDatabase().getRawDatabase())
                        .rawQuery(sql3, toArgs(ItemId, Barcode));
                if (cur != null) {
                    int supidinfo = cur.getColumnIndex("SupId");
                    int supnameinfo = cur.getColumnIndex("SupName");
                    int purchasepriceinfo = cur.getColumnIndex("PurchasePrice");
                    int iteminfo = cur.getColumnIndex("ItemId");
                    int barcodeinfo = cur.getColumnIndex("Barcode");
                    int orderminfo = cur.getColumnIndex("OrderMan");
                    while (cur.moveToNext()) {
                        supPriceBean = new SupPriceBean();
                        supid = cur.getString(supidinfo);
                        supname = cur.getString(supnameinfo);
                        itemid = cur.getString(iteminfo);
                        barcode = cur.getString(barcodeinfo);
                        orderman = cur.getString(orderminfo);
                        purchaseprice = cur.getString(purchasepriceinfo);
                        supPriceBean.setSupId(supid);
                        supPriceBean.setSupName(supname);
                        supPriceBean.setItemId(itemid);
                        supPriceBean.setBarcode(barcode);
                        supPriceBean.setOrderMan(orderman);
                        supPriceBean.setPurchasePrice(purchaseprice);
                        list.add(supPriceBean);
                    }
                }
            }
            // The bill line's supplier is looked up by its trimmed SupNo. Each SupInfo match is
            // appended only if no queried row has the same SupId, so a supplier already in the
            // list is not offered twice.
            QueryBuilder supQuery = daoSession.getSupInfoDao().queryBuilder();
            supQuery.where(SupInfoDao.Properties.SupId.eq(CommonUtils.trimNullToEmpty(supNo)), new WhereCondition[0]);
            List<SupInfo> data = (List<SupInfo>) supQuery.build().list();
            L1:
            for (SupInfo info : data) {
                if (list.size() > 0) {
                    for (SupPriceBean priceBean : list) {
                        if (priceBean.getSupId().equals(info.getSupId())) {
                            continue L1;
                        }
                    }
                    supPriceBean = new SupPriceBean();
                    supPriceBean.setSupName(info.getSupName());
                    supPriceBean.setSupId(info.getSupId());
                    supPriceBean.setOrderMan(CommonUtils.isNotBlank(info.getOrderMan()) ? info.getOrderMan().trim() : "");
                    // Appended entries carry no ItemId or Barcode. Their price is the line's
                    // PurchasePrice, or its ActuralPrice when that is empty.
                    supPriceBean.setPurchasePrice(TextUtils.isEmpty(bean.getPurchasePrice()) ? bean.getActuralPrice() : bean.getPurchasePrice());
                    list.add(supPriceBean);
                } else {
                    supPriceBean = new SupPriceBean();
                    supPriceBean.setSupName(info.getSupName());
                    supPriceBean.setSupId(info.getSupId());
                    supPriceBean.setOrderMan(CommonUtils.isNotBlank(info.getOrderMan()) ? info.getOrderMan().trim() : "");
                    supPriceBean.setPurchasePrice(TextUtils.isEmpty(bean.getPurchasePrice()) ? bean.getActuralPrice() : bean.getPurchasePrice());
                    list.add(supPriceBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return list;
    }

    /**
     * Shop-side supplier list, built in two steps: ItemSup rows for the exact branch, where the
     * first query does not accept '*' rows, and, only when none are found, wildcard-branch rows
     * for the item and barcode. Rows from the first query carry no OrderMan, and the appended bill
     * supplier carries no price. Errors are printed and the partial list is returned.
     */
    @Override
    public List<SupPriceBean> GetShopSup(String ItemId, String Barcode, String unitNo, String supId, String BranchId) {
        String supid = "";
        String supname = "";
        String purchaseprice = "";
        String itemid = "";
        String barcode = "";
        String orderman = "";
        List<SupPriceBean> list = new ArrayList<>();
        SupPriceBean supPriceBean = null;
        Cursor cur = null;
        String sql = "select a.SupId,b.SupName,a.PurchasePrice,a.ItemId,a.Barcode from ItemSup a inner join SupInfo b on a.SupId = b.SupId where a.ItemId= ?";
        List<String> args = new ArrayList<>();
        args.add(ItemId);
        QueryBuilder branchQuery = daoSession.getBranchInfoDao().queryBuilder();
        branchQuery.where(BranchInfoDao.Properties.BranchId.eq(BranchId), new WhereCondition[0]);
        BranchInfo branchInfo = (BranchInfo) branchQuery.build().unique();

        // Same branch redirect as GetSup: property "8" with an upper branch binds the upper
        // branch's id. Without a branch record or property, the query covers every barcode and
        // branch of the item.
        if (branchInfo != null && !CommonUtils.isNullOrBlank(branchInfo.getProperty())) {
            if ("8".equals(branchInfo.getProperty()) && !CommonUtils.isNullOrBlank(branchInfo.getUpbranchId())) {
                // 去找上级的库存信息
                sql += " and a.Barcode=? and a.BranchId= ?";
                args.add(Barcode);
                args.add(branchInfo.getUpbranchId());
            } else {
                sql += " and a.Barcode=? and a.BranchId=?";
                args.add(Barcode);
                args.add(BranchId);
            }
        }
        try {
            cur = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase())
                    .rawQuery(sql, toArgs(args.toArray(new String[0])));
            if (cur != null) {
                // 成功查询后获取对应字段的index
                int supidinfo = cur.getColumnIndex("SupId");
                int supnameinfo = cur.getColumnIndex("SupName");
                int purchasepriceinfo = cur.getColumnIndex("PurchasePrice");
                int iteminfo = cur.getColumnIndex("ItemId");
                int barcodeinfo = cur.getColumnIndex("Barcode");
                while (cur.moveToNext()) {
                    supPriceBean = new SupPriceBean();
                    // 通过查询到的结果（cur）对字段赋值
                    supid = cur.getString(supidinfo);
                    supname = cur.getString(supnameinfo);
                    itemid = cur.getString(iteminfo);
                    barcode = cur.getString(barcodeinfo);
                    purchaseprice = cur.getString(purchasepriceinfo);
                    supPriceBean.setSupId(supid);
                    supPriceBean.setSupName(supname);
                    supPriceBean.setItemId(itemid);
                    supPriceBean.setBarcode(barcode);
                    supPriceBean.setPurchasePrice(purchaseprice);
                    list.add(supPriceBean);
                }

            }
            // Unlike the first query, this fallback also reads OrderMan.
            if (list.size() == 0) {
                String sql3 = "select a.SupId,b.SupName,b.OrderMan,a.PurchasePrice,a.ItemId,a.Barcode from ItemSup a inner join SupInfo b on a.SupId = b.SupId where a.ItemId= ? and a.Barcode=? and a.BranchId='*'";
                if (cur != null) {
                    cur.close();
                }
                cur = ((SQLiteDatabase) dbManager
                        .getSession().getDatabase().getRawDatabase())
                        .rawQuery(sql3, toArgs(ItemId, Barcode));
                if (cur != null) {
                    int supidinfo = cur.getColumnIndex("SupId");
                    int supnameinfo = cur.getColumnIndex("SupName");
                    int purchasepriceinfo = cur.getColumnIndex("PurchasePrice");
                    int iteminfo = cur.getColumnIndex("ItemId");
                    int barcodeinfo = cur.getColumnIndex("Barcode");
                    int orderminfo = cur.getColumnIndex("OrderMan");
                    while (cur.moveToNext()) {
                        supPriceBean = new SupPriceBean();
                        supid = cur.getString(supidinfo);
                        supname = cur.getString(supnameinfo);
                        itemid = cur.getString(iteminfo);
                        barcode = cur.getString(barcodeinfo);
                        orderman = cur.getString(orderminfo);
                        purchaseprice = cur.getString(purchasepriceinfo);
                        supPriceBean.setSupId(supid);
                        supPriceBean.setSupName(supname);
                        supPriceBean.setItemId(itemid);
                        supPriceBean.setBarcode(barcode);
                        supPriceBean.setOrderMan(orderman);
                        supPriceBean.setPurchasePrice(purchaseprice);
                        list.add(supPriceBean);
                    }
                }
            }
            // Appends the given supplier unless a found row already has its SupId. Only name, id
            // and the trimmed order man are set on the new entry.
            QueryBuilder supQuery = daoSession.getSupInfoDao().queryBuilder();
            supQuery.where(SupInfoDao.Properties.SupId.eq(CommonUtils.trimNullToEmpty(supId)), new WhereCondition[0]);
            List<SupInfo> data = (List<SupInfo>) supQuery.build().list();
            L1:
            for (SupInfo info : data) {
                if (list.size() > 0) {
                    for (SupPriceBean priceBean : list) {
                        if (priceBean.getSupId().equals(info.getSupId())) {
                            continue L1;
                        }
                    }
                    supPriceBean = new SupPriceBean();
                    supPriceBean.setSupName(info.getSupName());
                    supPriceBean.setSupId(info.getSupId());
                    supPriceBean.setOrderMan(CommonUtils.isNotBlank(info.getOrderMan()) ? info.getOrderMan().trim() : "");
                    list.add(supPriceBean);
                } else {
                    supPriceBean = new SupPriceBean();
                    supPriceBean.setSupName(info.getSupName());
                    supPriceBean.setSupId(info.getSupId());
                    supPriceBean.setOrderMan(CommonUtils.isNotBlank(info.getOrderMan()) ? info.getOrderMan().trim() : "");
                    list.add(supPriceBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return list;
    }

    /**
     * Returns the current special purchase price, or -1 when none applies or the query fails. Rows
     * must have SpecialType '2', belong to the branch (or to its upper branch for property "8") or
     * to '*', use the given unit, and have today between StartDate and EndDate. The text from
     * DateUtil.date2Str is compared with the stored values, so both must share a format that sorts
     * in date order.
     */
    @Override
    public double getStockPrice(String itemId, String itemSubno, String unitNo, String branchId, String supId) {
        double price = -1;
        QueryBuilder branchQuery = daoSession
                .getBranchInfoDao()
                .queryBuilder();
        branchQuery.where(BranchInfoDao.Properties.BranchId.eq(branchId),
                new WhereCondition[0]);
        BranchInfo branchInfo = (BranchInfo) branchQuery.build().unique();
        // Sorting by Sn descending lets the highest-numbered matching row win. The SQL keeps rows
        // whose SupId equals supId, is empty or is null, and the loop takes the first row whose
        // SupId is empty or equals supId. Example: rows Sn 9 (supplier S2) and Sn 7 (blank) with
        // supId S1 leave only Sn 7, so its price is returned.
        String sql = "select SupId,SpePrice from SpecPrice where (BranchId=? OR BranchId='*')" + "and SpecialType = '2' and ItemId= ? and UnitNo= ? " + "and (SupId= ? or SupId='' or SupId is null) and (? between " + " StartDate and EndDate) order by Sn desc";
        String[] args = toArgs(
                branchInfo != null && !CommonUtils.isNullOrBlank(branchInfo.getProperty()) && "8".equals(branchInfo.getProperty()) && !CommonUtils.isNullOrBlank(branchInfo.getUpbranchId()) ? branchInfo.getUpbranchId() : branchId,
                itemId, unitNo, supId, DateUtil.date2Str(new Date()));
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase())
                    .rawQuery(sql, args);
            if (cursor != null) {
                // 成功查询后获取对应字段的index
                int supidinfo = cursor.getColumnIndex("SupId");
                int supPriceBean = cursor.getColumnIndex("SpePrice");
                while (cursor.moveToNext()) {
                    String supId2 = cursor.getString(supidinfo);
                    if (TextUtils.isEmpty(supId2) || supId
                            .equals(cursor.getString(supidinfo))) {
                        price = FilterBean.stringToDouble(cursor
                                .getString(supPriceBean));
                        break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the -1 marker is restored, so callers read it as no special price.
            price = -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return price;
    }

    /**
     * Finds a supplier purchase price by trying up to four queries, each only while price still
     * equals the -1 marker. Inside one query every row overwrites price, so the last row returned
     * wins. A parsed value of 0 also ends the chain, although getPrice ignores values that are not
     * above 0. Errors are printed and whatever price was reached is returned.
     */
    @Override
    public double getProcurementPrice(String itemId, String itemSubno, String unitNo, String branchId, String supId) {
        Cursor cur = null;
        double price = -1;
        QueryBuilder branchQuery = daoSession.getBranchInfoDao().queryBuilder();
        branchQuery.where(BranchInfoDao.Properties.BranchId.eq(branchId), new WhereCondition[0]);
        BranchInfo branchInfo = (BranchInfo) branchQuery.build().unique();
        String bId = branchId;
        // A branch of property "8" with an upper branch reads that upper branch's ItemSup and
        // ItemBranchPrice rows. Any other branch, or an unknown one, uses branchId as given.
        if (branchInfo != null && !CommonUtils.isNullOrBlank(branchInfo.getProperty())) {
            if ("8".equals(branchInfo.getProperty()) && !CommonUtils.isNullOrBlank(branchInfo.getUpbranchId())) {
                // 去找上级的库存信息
                bId = branchInfo.getUpbranchId();
            }
        }
        try {
            // Step one: the supplier's ItemSup row for this exact barcode at the branch or
            // wildcard branch.
            String sql = "select PurchasePrice from ItemSup where SupId =? and ItemId= ? and Barcode= ? and (BranchId=? OR BranchId='*')";
            cur = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).rawQuery(sql, toArgs(supId, itemId, itemSubno, bId));
            if (cur != null) {
                int PurchasepriceInfo = cur.getColumnIndex("PurchasePrice");
                while (cur.moveToNext()) {
                    price = FilterBean.stringToDouble(cur.getString(PurchasepriceInfo));
                }
            }

            if (price == -1) {
                // Step two ignores supplier and branch, reading ItemUnit rows for the sub number
                // that have UnitFactor greater than 1.
                sql = "select PurchasePrice from ItemUnit where ItemId=? and ItemSubno=? and ItemUnit.UnitFactor > 1";
                if (cur != null) {
                    cur.close();
                }
                cur = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).rawQuery(sql, toArgs(itemId, itemSubno));
                if (cur != null) {
                    // 成功查询后获取对应字段的index
                    int PurchasepriceInfo = cur.getColumnIndex("PurchasePrice");
                    while (cur.moveToNext()) {
                        price = FilterBean.stringToDouble(cur.getString(PurchasepriceInfo));
                    }
                }
            }
            if (price == -1) {
                // Step three: the supplier's row at the item's main barcode from Item, for when
                // the line's sub number has no row of its own.
                sql = "select ItemSup.PurchasePrice from ItemSup,Item"
                        + " where SupId =? and ItemSup.ItemId= ? and (BranchId=? OR BranchId='*') "
                        + "and ItemSup.ItemId = Item.ItemId and ItemSup.Barcode = Item.Barcode";
                if (cur != null) {
                    cur.close();
                }
                cur = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).rawQuery(sql, toArgs(supId, itemId, bId));
                if (cur != null) {
                    // 成功查询后获取对应字段的index
                    int PurchasepriceInfo = cur.getColumnIndex("PurchasePrice");
                    while (cur.moveToNext()) {
                        price = FilterBean.stringToDouble(cur.getString(PurchasepriceInfo));
                    }
                }
            }
            if (price == -1) {
                // Step four runs only in the ZhiYing version and reads the per-branch price table
                // by unit number.
                if (ErpVersionType.isZhiYing()) {
                    String sql2 = "select PurchasePrice from ItemBranchPrice where UnitNo =? and ItemId= ? and Barcode= ? and (BranchId=? OR BranchId='*')";
                    if (cur != null) {
                        cur.close();
                    }
                    cur = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).rawQuery(sql2, toArgs(unitNo, itemId, itemSubno, bId));
                    if (cur != null) {
                        // 成功查询后获取对应字段的index
                        int PurchasepriceInfo = cur.getColumnIndex("PurchasePrice");
                        while (cur.moveToNext()) {
                            price = FilterBean.stringToDouble(cur.getString(PurchasepriceInfo));
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return price;
    }

    /**
     * Chooses the purchase price in this order: special price, then supplier price, then league
     * discount. Each is used only when above 0 and is stored through PriceNumberHelper, and the
     * method returns at the first hit. When none applies, the base Price keeps its own purchase
     * price. If the base lookup throws, an empty Price is used so the later steps still have an
     * object to fill.
     */
    @Override
    public Price getPrice(String itemId, String itemSubno,
                          String unitNo, String branchId, String supId) {
        Price priceDB = null;
        try {
            priceDB = IBasePriceGet.getBasePrice(itemId, itemSubno, unitNo, branchId);
        } catch (Exception e) {
            e.printStackTrace();
            priceDB = new Price();
        }

        try {

            // 取特价 特价期中取 日期有效 最上面 sn 最大 供应商取对应
            double stock_price = getStockPrice(itemId, itemSubno, unitNo, branchId, supId);
            if (stock_price > 0) {
                priceDB.setPurchasePrice(PriceNumberHelper.getPrice(stock_price));
                return priceDB;
            }

            // 取商品供应商价格 根据商品 条码 供应商 规格单位
            double procurement_price = getProcurementPrice(itemId, itemSubno, unitNo, branchId, supId);
            if (procurement_price > 0) {
                priceDB.setPurchasePrice(PriceNumberHelper.getPrice(procurement_price));
                return priceDB;
            }

            QueryBuilder branchQuery = daoSession.getBranchInfoDao()
                    .queryBuilder();
            branchQuery.where(BranchInfoDao.Properties.BranchId.eq(branchId),
                    new WhereCondition[0]);
            BranchInfo branchInfo = (BranchInfo) branchQuery.build()
                    .unique();
            // 联营店、加盟店按联营折扣取价
            if (branchInfo != null && ("5".equals(branchInfo.getProperty()) || "3".equals(branchInfo.getProperty()))) {
                double br_price = getBranchDiscount(priceDB, branchId);
                if (br_price > 0) {
                    priceDB.setPurchasePrice(PriceNumberHelper.getPrice(br_price));
                    return priceDB;
                }
            }

        } catch (Exception e) {
            // A failure after the base lookup is logged, and the Price built so far is returned.
            AppLog.log("采购入库取价报错----");
            AppLog.log(e.toString());
            e.printStackTrace();
        }
        return priceDB;
    }


    /**
     * Applies the branch discount, through getDiscountPrice, to the base price chosen by the
     * League_Price_Type setting. A blank or unknown setting value leaves the text "-1" as the
     * price. Returns the getPrice2 value when the discounted result is above 0, and 0 otherwise; a
     * missing setting row also gives 0.
     */
    private double getBranchDiscount(Price priceDB, String branchId) {
        String pric = "-1";
        QueryBuilder settingQuery = daoSession.getSysSettingDao()
                .queryBuilder();
        settingQuery.where(SysSettingDao.Properties.SysVarId.eq("League_Price_Type"),
                new WhereCondition[0]);
        SysSetting setting = (SysSetting) settingQuery.unique();
        if (null != setting) {
            String type = setting.getSysVarValue();
            if (CommonUtils.isNotBlank(type)) {
                switch (type) {
                    case "0":
                        // 销售价
                        pric = priceDB != null ? priceDB.getSalesPrice() : "-1";
                        break;
                    case "1":
                        // 配送价
                        pric = priceDB != null ? priceDB.getDeliveryPrice() : "-1";
                        break;
                    case "2":
                        // 零售价
                        pric = priceDB != null ? priceDB.getRetailPrice() : "-1";
                        break;
                    case "3":
                        // 进货价
                        pric = priceDB != null ? priceDB.getPurchasePrice() : "-1";
                        break;
                    default:
                        break;
                }
            }
            // Runs even when the type was blank or unknown and "-1" is passed. Only a result above
            // 0 is taken.
            double priceTmp = getDiscountPrice(branchId, pric);
            if (priceTmp > 0) {
                return PriceNumberHelper.getPrice2(priceTmp);
            }
        }
        return 0;
    }

    // 取联营折扣后价格
    public double getDiscountPrice(String branchId, String pric) {
        double priceTmp1;
        QueryBuilder branchQuery = daoSession.getBranchInfoDao().queryBuilder();
        branchQuery.where(BranchInfoDao.Properties.BranchId.eq(branchId==null ? "" : branchId), new WhereCondition[0]);
        BranchInfo branchInfo = (BranchInfo) branchQuery.unique();
        if (branchInfo != null && branchInfo.getDeliveryPriceDiscount() > 0) {
            priceTmp1 = PriceNumberHelper.discountPrice2(pric, branchInfo.getDeliveryPriceDiscount());
            return priceTmp1;
        }
        return -1;
    }

    /**
     * The returned interceptor passes on checkLifeCycle's result for each added item, which is
     * true when the item must be refused for this bill type.
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(String D_BILLTYPE, boolean isEdit) {
        return itemClickInfo -> checkLifeCycle(D_BILLTYPE, itemClickInfo);
    }

    /**
     * The returned interceptor passes on checkProperty's result. The refusal hint is shown only
     * when isSingleEdit is true.
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean isSingleEdit) {
        return itemClickInfo -> checkProperty(isSingleEdit, itemClickInfo);
    }

    /**
     * Refuses lifecycle states WSH, TY and YSC on every bill type. Bill types CA, PO and PI also
     * refuse ZT, YTT and TT. A refusal shows a vibrating toast with the item name and its state
     * text, and the method returns true.
     */
    private static boolean checkLifeCycle(String D_BILLTYPE, DetailBean itemClickInfo) {
        boolean forbid = false;
        LifeCycle lifeCycle = LifeCycle.create(itemClickInfo.getLifecycleFlag());
        if (lifeCycle == LifeCycle.WSH || lifeCycle == LifeCycle.TY || lifeCycle == LifeCycle.YSC) {
            forbid = true;
        }
        if ("CA".equals(D_BILLTYPE) || "PO".equals(D_BILLTYPE) || "PI".equals(D_BILLTYPE)) {
            // For example, an item in state ZT is refused on a PO bill but passes on any bill type
            // other than CA, PO and PI.
            if (forbid || lifeCycle == LifeCycle.ZT || lifeCycle == LifeCycle.YTT || lifeCycle == LifeCycle.TT) {
                forbid = true;
            }

        }
        if (forbid) {
            ToastUtils.showToastWithVibrator("【" + itemClickInfo.getItemName()
                    + "】状态为:" + LifeCycle.create(itemClickInfo.getLifecycleFlag()).toString());
        }
        return forbid;
    }

    /**
     * The checks form one else-if chain, so only the first rule that matches sets the hint.
     * Returns true when the item is refused, and shows the hint only for single edits.
     */
    boolean checkProperty(boolean isSingleEdit, DetailBean itemClickInfo) {
        boolean forbid = false;
        // 禁止条件:
        String hint = "";
        // 联营不管库存商品
        if ("3".equals(itemClickInfo.getPoolFlag()) && "1".equals(itemClickInfo.getCtrlStockFlag())) {
            hint = "此商品为联营不管库存商品";
            forbid = true;
        } else if ("4".equals(itemClickInfo.getPoolFlag()) && "1".equals(itemClickInfo.getCtrlStockFlag())) {
            hint = "此商品是租赁不管库存商品";
            forbid = true;
        } else if ("1".equals(itemClickInfo.getItemType())) {
            QueryBuilder splitQuery = dbManager.getNewSession().getSysSettingDao().queryBuilder();
            splitQuery.where(SysSettingDao.Properties.SysVarId.eq("SysSplitItemInOut"), new WhereCondition[0]);
            SysSetting ss = (SysSetting) splitQuery.unique();
            if (ss == null) {
                hint = "此商品为组合商品";
                forbid = true;
            } else if (!"1".equals(ss.getSysVarValue())) {
                QueryBuilder bomQuery = app.db.ToStringBuilderHelper.sysSettingQueryBuilder(dbManager);
                bomQuery.where(SysSettingDao.Properties.SysVarId.eq("UnitBomInFlag"), new WhereCondition[0]);
                ss = (SysSetting) bomQuery.unique();
                if (ss == null || !"1".equals(ss.getSysVarValue())) {
                    hint = "此商品为组合商品";
                    forbid = true;
                }
            }
        } else if ("2".equals(itemClickInfo.getItemType())) {
            // Item type "2" is allowed only when the SysSplitItemInOut row exists with value "1".
            QueryBuilder splitQuery = dbManager.getNewSession().getSysSettingDao().queryBuilder();
            splitQuery.where(SysSettingDao.Properties.SysVarId.eq("SysSplitItemInOut"), new WhereCondition[0]);
            SysSetting ss = (SysSetting) splitQuery.unique();
            if (ss == null || !"1".equals(ss.getSysVarValue())) {
                hint = "此商品为拆分商品";
                forbid = true;
            }
        } else if ("1".equals(itemClickInfo.getGradeItem())) {
            hint = "此商品为等级商品";
            forbid = true;
        } else if ("1".equals(itemClickInfo.getServesItemFlag())) {
            hint = "此商品为服务商品";
            forbid = true;
        }
        // The hint is also checked for emptiness, so a refusal without a message shows no toast.
        if (forbid && isSingleEdit && !TextUtils.isEmpty(hint)) {
            ToastUtils.showToastWithVibrator(hint);
        }
        return forbid;
    }


    /**
     * Decides whether a newly added line (model) folds into an existing line (items), and how
     * their fields combine.
     */
    @Override
    public ItemMergeStrategy<DetailBean, DetailBean> getProcuremenItemMergeStrategy() {
        return new ItemMergeStrategy<DetailBean, DetailBean>() {
            @Override
            public boolean isMerge(DetailBean items, DetailBean model) {
                // A merge needs a new line with no ResItem, the same item id as checked by
                // isSameItemId, and the same trimmed sub number and unit.
                boolean eq = CommonUtils.isNullOrBlank(model.getResItem())
                        && ToStringBuilderHelper.isSameItemId(model, items.getItemId().trim()) && items.getItemSubno().trim().equals(model.getItemSubno().trim()) && items.getUnitNo().trim().equals(model.getUnitNo().trim());
                // When both lines carry a supplier, lines from the same supplier merge only if
                // their prices match after getPrice2, while lines from different suppliers merge.
                // Example: S1 at 10 and S1 at 12 stay separate, but S1 and S2 merge and the
                // existing line takes S2.
                if (!CommonUtils.isNullOrBlank(items.getSupNo())
                        && !CommonUtils.isNullOrBlank(model.getSupNo())) {
                    eq = eq && (!items.getSupNo().trim().equals(model.getSupNo().trim())
                            || PriceNumberHelper.getPrice2(items.getActuralPrice()) == PriceNumberHelper.getPrice2(model.getActuralPrice()));
                }
                return eq;
            }

            @Override
            public void doMerge(DetailBean items, DetailBean model) {
                // A new quantity that parses to 0 counts as 1. For example, an existing "2" plus a
                // new "0" gives 3. Pcs is then recalculated from the new total over PsSpec.
                items.setActuralQty(PriceNumberHelper.sumQty(items.getActuralQty(),
                        CommonUtils.parseDoubleSafe(model.getActuralQty()) == 0.0 ? "1" : model.getActuralQty()));
                items.setPcs(PriceNumberHelper.divQty(items.getActuralQty(), items.getPsSpec()));
                // The existing line takes the newer price and supplier, and its sub amount is
                // recalculated at that price after the quantity change.
                items.setActuralPrice(model.getActuralPrice());
                items.setSupNo(model.getSupNo());
                items.setSupName(model.getSupName());
                ToStringBuilderHelper.updateSubAmt(items, items.getActuralPrice());
            }
        };
    }
}
