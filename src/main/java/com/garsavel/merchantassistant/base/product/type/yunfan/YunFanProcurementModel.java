/*
 * Builds the list of suppliers, with purchase prices, for one item in a branch by querying the
 * local database directly. GetSup tries up to four raw SQL lookups in turn, each only when every
 * earlier one found nothing. It then appends suppliers whose id matches the detail's own supplier
 * number, if they are not already listed. The cursor is closed before each new query and again in
 * finally, and any exception ends the search, returning whatever was collected so far.
 */
package com.garsavel.merchantassistant.base.product.type.yunfan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.base.BaseProcurementModel;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.bean.SupInfoDao;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.ArrayList;
import java.util.List;


import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class YunFanProcurementModel extends BaseProcurementModel {

    public YunFanProcurementModel(Context context, IBasePriceGet iBasePriceGet) {
        super(context, iBasePriceGet);
    }

    /**
     * @param detailBean  商品信息
     * @param branchId 门店id
     * @return 供货商列表
     */
    @Override
    public List<SupPriceBean> GetSup(DetailBean detailBean, String branchId) {
        // itemId and barcode are bound through String.valueOf below, so a null value becomes the
        // text "null" rather than a null bind argument.
        String itemId = detailBean.getItemId();
        String barcode = detailBean.getItemSubno();

        final String supNo = detailBean.getSupNo();

        List<SupPriceBean> sl = new ArrayList<>();

        List<String> sqlArgs = new ArrayList<>();
        // The base query joins ItemSup to SupInfo on SupId and takes the price from ItemSup. Extra
        // conditions are appended below, and their arguments are added to sqlArgs in the same
        // order as the placeholders.
        String sql = "select a.SupId,b.SupName,a.PurchasePrice,a.ItemId,a.Barcode,b.OrderMan from ItemSup a inner join SupInfo b on a.SupId = b.SupId where a.ItemId= ?";
        sqlArgs.add(String.valueOf(itemId));

        // The branch filter is appended only when a BranchInfo row exists for branchId with a
        // non-blank property. Otherwise the first query matches the item under every barcode and
        // branch.
        QueryBuilder branchQuery = daoSession.getBranchInfoDao().queryBuilder();
        branchQuery.where(BranchInfoDao.Properties.BranchId.eq(branchId), new WhereCondition[0]);
        BranchInfo branchInfo = (BranchInfo) branchQuery.build().unique();
        if (branchInfo != null && !CommonUtils.isNullOrBlank(branchInfo.getProperty())) {
            // 门店属性为 8 时，取上级门店的供应商
            if ("8".equals(branchInfo.getProperty()) && !CommonUtils.isNullOrBlank(branchInfo.getUpbranchId())) {
                // Binding the parent branch id means the requested branch's own ItemSup rows are
                // not matched, only the parent's rows and the '*' rows.
                sql = sql + " and a.Barcode=? and (a.BranchId= ? or a.BranchId = '*')";
                sqlArgs.add(String.valueOf(barcode));
                sqlArgs.add(String.valueOf(branchInfo.getUpbranchId()));
            } else {
                // Any other property, or property 8 without a parent id, filters on the requested
                // branchId itself and still accepts '*' rows.
                sql = sql + " and a.Barcode=? and (a.BranchId=? or a.BranchId = '*')";
                sqlArgs.add(String.valueOf(barcode));
                sqlArgs.add(String.valueOf(branchId));
            }
        }
        Cursor cursor = null;
        try {
            // 直接通过底层 SQLiteDatabase 查询
            cursor = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).rawQuery(sql, sqlArgs.toArray(new String[0]));
            if (cursor != null) {
                int supId = cursor.getColumnIndex("SupId");
                int supName = cursor.getColumnIndex("SupName");
                int purchasePrice = cursor.getColumnIndex("PurchasePrice");
                int itemId2 = cursor.getColumnIndex("ItemId");
                int barcode2 = cursor.getColumnIndex("Barcode");
                int orderMan = cursor.getColumnIndex("OrderMan");
                // Every row becomes one entry, so a supplier with several matching ItemSup rows,
                // such as one for the branch and one for '*', appears more than once.
                while (cursor.moveToNext()) {
                    SupPriceBean sup = new SupPriceBean();
                    sup.setSupId(cursor.getString(supId));
                    sup.setSupName(cursor.getString(supName));
                    sup.setItemId(cursor.getString(itemId2));
                    sup.setBarcode(cursor.getString(barcode2));
                    sup.setPurchasePrice(cursor.getString(purchasePrice));
                    sup.setOrderMan(cursor.getString(orderMan));
                    sl.add(sup);
                }
            }

            // Second attempt: the price comes from ItemUnit, and the barcode comes from
            // ItemUnit.ItemSubno matched against the detail's subno, with no branch condition at
            // all.
            if (sl.size() == 0) {
                sql = "select SupInfo.SupId,SupInfo.SupName,ItemUnit.PurchasePrice,ItemUnit.ItemId,ItemUnit.ItemSubno,SupInfo.OrderMan from ItemUnit,SupInfo,ItemSup "
                        + "where ItemUnit.ItemId=ItemSup.ItemId and ItemSup.SupId = SupInfo.SupId and ItemUnit.ItemId=?"
                        + " and ItemUnit.ItemSubno=?";
                // The previous cursor must be closed before it is reassigned, because finally only
                // closes the last one.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = ((SQLiteDatabase) dbManager.getSession().getDatabase().getRawDatabase()).rawQuery(sql,
                        new String[]{String.valueOf(itemId), String.valueOf(barcode)});

                if (cursor != null) {
                    int supId = cursor.getColumnIndex("SupId");
                    int supName = cursor.getColumnIndex("SupName");
                    int purchasePrice = cursor.getColumnIndex("PurchasePrice");
                    int itemId2 = cursor.getColumnIndex("ItemId");
                    // Here the barcode column is ItemSubno, so this lookup name differs from the
                    // other three blocks.
                    int barcode2 = cursor.getColumnIndex("ItemSubno");
                    int orderMan = cursor.getColumnIndex("OrderMan");
                    while (cursor.moveToNext()) {
                        SupPriceBean sup = new SupPriceBean();
                        sup.setSupId(cursor.getString(supId));
                        sup.setSupName(cursor.getString(supName));
                        sup.setItemId(cursor.getString(itemId2));
                        sup.setBarcode(cursor.getString(barcode2));
                        sup.setOrderMan(cursor.getString(orderMan));
                        sup.setPurchasePrice(cursor.getString(purchasePrice));
                        sl.add(sup);
                    }
                }

            }

            // Third attempt: ItemSup rows for the exact branchId (not the parent branch and not
            // '*'), joined to Item on both id and barcode. distinct removes rows repeated by that
            // join.
            if (sl.size() == 0) {
                sql = "select distinct " +
                        " SupInfo.SupId,SupInfo.SupName,ItemSup.PurchasePrice,Item.ItemId,ItemSup.Barcode,SupInfo.OrderMan " +
                        " from " +
                        " ItemSup,Item,SupInfo " +
                        " where " +
                        " ItemSup.ItemId=Item.ItemId " +
                        " and " +
                        " ItemSup.Barcode=Item.Barcode " +
                        " and " +
                        " ItemSup.SupId = SupInfo.SupId " +
                        " and " +
                        " ItemSup.ItemId=? " +
                        " and " +
                        " ItemSup.BranchId = ? ";
                if (cursor != null) {
                    cursor.close();
                }
                cursor = ((SQLiteDatabase) dbManager.getSession().getDatabase().getRawDatabase()).rawQuery(sql,
                        new String[]{String.valueOf(itemId), String.valueOf(branchId)});

                if (cursor != null) {
                    int supId = cursor.getColumnIndex("SupId");
                    int supName = cursor.getColumnIndex("SupName");
                    int purchasePrice = cursor.getColumnIndex("PurchasePrice");
                    int itemId2 = cursor.getColumnIndex("ItemId");
                    int barcode2 = cursor.getColumnIndex("Barcode");
                    int orderMan = cursor.getColumnIndex("OrderMan");
                    while (cursor.moveToNext()) {
                        SupPriceBean sup = new SupPriceBean();
                        sup.setSupId(cursor.getString(supId));
                        sup.setSupName(cursor.getString(supName));
                        sup.setItemId(cursor.getString(itemId2));
                        sup.setBarcode(cursor.getString(barcode2));
                        sup.setOrderMan(cursor.getString(orderMan));
                        sup.setPurchasePrice(cursor.getString(purchasePrice));
                        sl.add(sup);
                    }
                }

            }

            // Last attempt: only the shared '*' rows for this item and barcode.
            if (sl.size() == 0) {
                // The column order differs from the first query, which does not matter because
                // every read goes through getColumnIndex.
                String sql2 = "select a.SupId,b.SupName,b.OrderMan,a.PurchasePrice,a.ItemId,a.Barcode from ItemSup a inner join SupInfo b on a.SupId = b.SupId "
                        + "where a.ItemId= ?"
                        + " and a.Barcode=? and a.BranchId='*'";
                if (cursor != null) {
                    cursor.close();
                }
                cursor = ((SQLiteDatabase) dbManager.getSession().getDatabase().getRawDatabase()).rawQuery(sql2,
                        new String[]{String.valueOf(itemId), String.valueOf(barcode)});

                if (cursor != null) {
                    int supId = cursor.getColumnIndex("SupId");
                    int supName = cursor.getColumnIndex("SupName");
                    int purchasePrice = cursor.getColumnIndex("PurchasePrice");
                    int itemId2 = cursor.getColumnIndex("ItemId");
                    int barcode2 = cursor.getColumnIndex("Barcode");
                    int orderMan = cursor.getColumnIndex("OrderMan");
                    while (cursor.moveToNext()) {
                        SupPriceBean sup = new SupPriceBean();
                        sup.setSupId(cursor.getString(supId));
                        sup.setSupName(cursor.getString(supName));
                        sup.setItemId(cursor.getString(itemId2));
                        sup.setBarcode(cursor.getString(barcode2));
                        sup.setOrderMan(cursor.getString(orderMan));
                        sup.setPurchasePrice(cursor.getString(purchasePrice));
                        sl.add(sup);
                    }
                }

            }

            // This step runs even when a query already found suppliers. A null supNo is trimmed to
            // "" before the lookup.
            QueryBuilder supQuery = daoSession.getSupInfoDao().queryBuilder();
            supQuery.where(SupInfoDao.Properties.SupId.eq(CommonUtils.trimNullToEmpty(supNo)), new WhereCondition[0]);
            List<SupInfo> supinfolist = (List<SupInfo>) supQuery.build().list();
            for (SupInfo supinfo : supinfolist) {
                // Once the list is non-empty, including after this loop's own first addition, a
                // row is added only if its SupId is not already listed.
                if (sl.size() > 0) {
                    boolean ishas = false;
                    for (SupPriceBean sp : sl) {
                        if (sp.getSupId().equals(supinfo.getSupId())) {
                            ishas = true;
                            break;
                        }
                    }
                    if (!ishas) {
                        SupPriceBean sup = new SupPriceBean();
                        sup.setSupName(supinfo.getSupName());
                        sup.setSupId(supinfo.getSupId());
                        sup.setOrderMan(CommonUtils.isNotBlank(supinfo.getOrderMan()) ? supinfo.getOrderMan().trim() : "");
                        // These added entries carry no item id or barcode. Their price is the
                        // detail's purchase price, or the actual price when that is empty.
                        sup.setPurchasePrice(TextUtils.isEmpty(detailBean.getPurchasePrice()) ? detailBean.getActuralPrice() : detailBean.getPurchasePrice());
                        sl.add(sup);
                    }
                } else {
                    SupPriceBean sup = new SupPriceBean();
                    sup.setSupName(supinfo.getSupName());
                    sup.setSupId(supinfo.getSupId());
                    sup.setOrderMan(CommonUtils.isNotBlank(supinfo.getOrderMan()) ? supinfo.getOrderMan().trim() : "");
                    sup.setPurchasePrice(TextUtils.isEmpty(detailBean.getPurchasePrice()) ? detailBean.getActuralPrice() : detailBean.getPurchasePrice());
                    sl.add(sup);
                }

            }

        } catch (Exception ex) {
            // A failure in any query or in the merge is only logged, so callers get a possibly
            // partial list rather than an exception.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sl;
    }
}
