/*
 * Resolves one item's price set (retail, sales, purchase, delivery and three VIP levels) from
 * greenDAO tables, falling back from branch rows to unit rows to the item's own row. getBasePrice
 * is the main chain: it reads the Item row through getInfoPrice, tries getBranchPrice, then
 * getUnitPrice, and fills fields at or below zero from the Item row. getPriceList does the branch
 * lookup for many items at once through raw SQL in getPrice, with putMissingBranchPrices merging
 * the results of the two branch tables. All lookups share one DaoSession taken from the global
 * DBManager, and the greenDAO lookups detach cached entities first so rows are re-read.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.DaoSession;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemBranchPrice;
import com.garsavel.merchantassistant.db.bean.ItemBranchPriceDao;
import com.garsavel.merchantassistant.db.bean.ItemDao;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitBranchPrice;
import com.garsavel.merchantassistant.db.bean.ItemUnitBranchPriceDao;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemSupHelper;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import logging.AppLog;
import toast.ToastUtils2;

public class BasePriceGet implements IBasePriceGet {
    /**
     * Shared by the greenDAO lookups; getPrice instead calls dbManager.getSession() again to reach
     * the raw SQLite database.
     */
    protected final DaoSession daoSession;
    protected final DBManager dbManager;

    /**
     * GlobeUtil.dbManager must be set before construction, since getSession is called on it at
     * once.
     */
    public BasePriceGet() {
        DBManager dBManager = GlobeUtil.dbManager;
        this.dbManager = dBManager;
        this.daoSession = dBManager.getSession();
    }

    /**
     * Builds the price for one item unit at one branch. A branch row wins when one exists, with
     * its fields at or below zero filled from the Item row. Otherwise a multi-package unit row is
     * used, with its unset fields derived from the Item row and the unit factor. Otherwise the
     * Item row itself is returned. The result is never null, because a missing Item row gives an
     * empty Price to fall back on.
     */
    @Override
    public Price getBasePrice(String itemId, String itemSubno, String unitNo, String branchId) {
        if (itemId == null) {
            itemId = "";
        } else {
            itemId = itemId.trim();
        }
        Price infoPrice = getInfoPrice(itemId);
        if (infoPrice == null) {
            infoPrice = new Price();
        }
        // itemSubno is passed as the barcode, and unitNo plays no part in the branch lookup.
        Price branchPrice = getBranchPrice(itemId, itemSubno, branchId);
        if (branchPrice != null) {
            // getBranchPrice never sets a delivery price, so it always comes from the Item row.
            branchPrice.setDeliveryPrice(infoPrice.getDeliveryPrice());
            // A branch value at or below zero counts as unset. For example, a branch retail of 0
            // with an item retail of 12 yields 12, while the branch's other positive fields are
            // kept.
            if (PriceNumberHelper.getPrice2(branchPrice.getRetailPrice()) <= 0.0d) {
                branchPrice.setRetailPrice(infoPrice.getRetailPrice());
            }
            if (PriceNumberHelper.getPrice2(branchPrice.getSalesPrice()) <= 0.0d) {
                branchPrice.setSalesPrice(infoPrice.getSalesPrice());
            }
            if (PriceNumberHelper.getPrice2(branchPrice.getPurchasePrice()) <= 0.0d) {
                branchPrice.setPurchasePrice(infoPrice.getPurchasePrice());
            }
            if (PriceNumberHelper.getPrice2(branchPrice.getVipPrice()) <= 0.0d) {
                branchPrice.setVipPrice(infoPrice.getVipPrice());
            }
            if (PriceNumberHelper.getPrice2(branchPrice.getVipPrice2()) <= 0.0d) {
                branchPrice.setVipPrice2(infoPrice.getVipPrice2());
            }
            if (PriceNumberHelper.getPrice2(branchPrice.getVipPrice3()) <= 0.0d) {
                branchPrice.setVipPrice3(infoPrice.getVipPrice3());
            }
            return branchPrice;
        }
        Price unitPrice = getUnitPrice(itemId, itemSubno, unitNo);
        // With no unit row, or when DetailBeanHelper.isMultiplePackage rejects the unit factor,
        // the Item prices are returned unchanged and any ItemUnit prices are ignored.
        if (unitPrice == null || !DetailBeanHelper.isMultiplePackage(unitPrice.getUnitFactor())) {
            return infoPrice;
        }
        // Each unset unit price is derived by multiPackagingPrice from the matching Item price and
        // the unit factor; unit prices above zero are kept.
        if (PriceNumberHelper.getPrice2(unitPrice.getRetailPrice()) <= 0.0d) {
            unitPrice.setRetailPrice(PriceNumberHelper.multiPackagingPrice(infoPrice.getRetailPrice(), unitPrice.getUnitFactor()));
        }
        if (PriceNumberHelper.getPrice2(unitPrice.getPurchasePrice()) <= 0.0d) {
            unitPrice.setPurchasePrice(PriceNumberHelper.multiPackagingPrice(infoPrice.getPurchasePrice(), unitPrice.getUnitFactor()));
        }
        if (PriceNumberHelper.getPrice2(unitPrice.getSalesPrice()) <= 0.0d) {
            unitPrice.setSalesPrice(PriceNumberHelper.multiPackagingPrice(infoPrice.getSalesPrice(), unitPrice.getUnitFactor()));
        }
        if (PriceNumberHelper.getPrice2(unitPrice.getVipPrice()) <= 0.0d) {
            unitPrice.setVipPrice(PriceNumberHelper.multiPackagingPrice(infoPrice.getVipPrice(), unitPrice.getUnitFactor()));
        }
        if (PriceNumberHelper.getPrice2(unitPrice.getVipPrice2()) <= 0.0d) {
            unitPrice.setVipPrice2(PriceNumberHelper.multiPackagingPrice(infoPrice.getVipPrice2(), unitPrice.getUnitFactor()));
        }
        if (PriceNumberHelper.getPrice2(unitPrice.getVipPrice3()) <= 0.0d) {
            unitPrice.setVipPrice3(PriceNumberHelper.multiPackagingPrice(infoPrice.getVipPrice3(), unitPrice.getUnitFactor()));
        }
        // Replaces the "0" that getUnitPrice writes with the Item row's delivery price, copied as
        // is without the unit factor.
        unitPrice.setDeliveryPrice(infoPrice.getDeliveryPrice());
        return unitPrice;
    }

    /**
     * Lighter form of getBasePrice. A branch row is returned with only its delivery price taken
     * from the Item row, and no zero fields are filled. With no branch row the Item price is
     * returned, which is null when the item has no row either.
     */
    @Override
    public Price getBranchOrInfoPrice(String itemId, String barcode, String branchId) {
        Price infoPrice = getInfoPrice(itemId);
        Price branchPrice = getBranchPrice(itemId, barcode, branchId);
        if (branchPrice == null) {
            return infoPrice;
        }
        if (infoPrice != null) {
            branchPrice.setDeliveryPrice(infoPrice.getDeliveryPrice());
        }
        return branchPrice;
    }

    /**
     * Looks in ItemUnitBranchPrice first, then in ItemBranchPrice, matching branch, item and
     * barcode exactly, and the first table with a row wins. Null arguments match the empty string.
     * Returns null when neither table has a row or a query fails, and the Price returned has no
     * delivery price set.
     */
    @Override
    public Price getBranchPrice(String itemId, String barcode, String branchId) {
        // Clearing the identity scope makes greenDAO build entities from the current rows instead
        // of returning cached objects.
        this.daoSession.getItemBranchPriceDao().detachAll();
        this.daoSession.getItemUnitBranchPriceDao().detachAll();
        BranchInfo queryBranchInfo = BranchInfoHelper.queryBranchInfo(branchId);
        // branches with property "8" take the prices of their upper branch
        if (queryBranchInfo != null && "8".equals(queryBranchInfo.getProperty())) {
            branchId = queryBranchInfo.getUpbranchId();
        }
        try {
            WhereCondition unitBranchCondition = this.daoSession.getItemUnitBranchPriceDao().queryBuilder().and(ItemUnitBranchPriceDao.Properties.BranchId.eq(branchId == null ? "" : branchId), ItemUnitBranchPriceDao.Properties.ItemId.eq(itemId == null ? "" : itemId), ItemUnitBranchPriceDao.Properties.Barcode.eq(barcode == null ? "" : barcode));
            QueryBuilder unitBranchQuery = this.daoSession.getItemUnitBranchPriceDao().queryBuilder();
            unitBranchQuery.where(unitBranchCondition, new WhereCondition[0]);
            // unique() throws when more than one row matches, and the catch below turns that into
            // a null result and a toast.
            ItemUnitBranchPrice itemUnitBranchPrice = (ItemUnitBranchPrice) unitBranchQuery.unique();
            if (itemUnitBranchPrice != null) {
                Price price = new Price();
                price.setRetailPrice(PriceNumberHelper.getPrice(itemUnitBranchPrice.getRetailPrice()));
                price.setSalesPrice(PriceNumberHelper.getPrice(itemUnitBranchPrice.getSalesPrice()));
                price.setPurchasePrice(PriceNumberHelper.getPrice(itemUnitBranchPrice.getPurchasePrice()));
                price.setVipPrice(PriceNumberHelper.getPrice(itemUnitBranchPrice.getVipPrice()));
                price.setVipPrice2(PriceNumberHelper.getPrice(itemUnitBranchPrice.getVipPrice2()));
                price.setVipPrice3(PriceNumberHelper.getPrice(itemUnitBranchPrice.getVipPrice3()));
                return price;
            }
            WhereCondition branchCondition = this.daoSession.getItemBranchPriceDao().queryBuilder().and(ItemBranchPriceDao.Properties.BranchId.eq(branchId == null ? "" : branchId), ItemBranchPriceDao.Properties.ItemId.eq(itemId == null ? "" : itemId), ItemBranchPriceDao.Properties.Barcode.eq(barcode == null ? "" : barcode));
            QueryBuilder branchQuery = this.daoSession.getItemBranchPriceDao().queryBuilder();
            branchQuery.where(branchCondition, new WhereCondition[0]);
            ItemBranchPrice itemBranchPrice = (ItemBranchPrice) branchQuery.unique();
            if (itemBranchPrice != null) {
                Price branchPrice = new Price();
                branchPrice.setRetailPrice(PriceNumberHelper.getPrice(itemBranchPrice.getRetailPrice()));
                branchPrice.setSalesPrice(PriceNumberHelper.getPrice(itemBranchPrice.getSalesPrice()));
                branchPrice.setPurchasePrice(PriceNumberHelper.getPrice(itemBranchPrice.getPurchasePrice()));
                branchPrice.setVipPrice(PriceNumberHelper.getPrice(itemBranchPrice.getVipPrice()));
                branchPrice.setVipPrice2(PriceNumberHelper.getPrice(itemBranchPrice.getVipPrice2()));
                branchPrice.setVipPrice3(PriceNumberHelper.getPrice(itemBranchPrice.getVipPrice3()));
                return branchPrice;
            }
            return null;
        } catch (Exception e) {
            // Failures are logged and shown to the user, and callers see the same null as for a
            // missing row.
            AppLog.error("getBranchPrice错误:" + e);
            ToastUtils2.show("getBranchPrice错误:" + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads all seven prices, delivery included, from the Item row with this id; a null id matches
     * the empty string. Returns null for no row or any query error.
     */
    @Override
    public Price getInfoPrice(String itemId) {
        this.daoSession.getItemDao().detachAll();
        try {
            QueryBuilder itemQuery = this.daoSession.getItemDao().queryBuilder();
            WhereCondition itemIdCondition = ItemDao.Properties.ItemId.eq(itemId == null ? "" : itemId);
            itemQuery.where(itemIdCondition, new WhereCondition[0]);
            Item item = (Item) itemQuery.unique();
            if (item != null) {
                Price price = new Price();
                price.setRetailPrice(PriceNumberHelper.getPrice(item.getRetailPrice()));
                price.setSalesPrice(PriceNumberHelper.getPrice(item.getSalesPrice()));
                price.setPurchasePrice(PriceNumberHelper.getPrice(item.getPurchasePrice()));
                price.setDeliveryPrice(PriceNumberHelper.getPrice(item.getDeliveryPrice()));
                price.setVipPrice(PriceNumberHelper.getPrice(item.getVipPrice()));
                price.setVipPrice2(PriceNumberHelper.getPrice(item.getVipPrice2()));
                price.setVipPrice3(PriceNumberHelper.getPrice(item.getVipPrice3()));
                return price;
            }
            return null;
        } catch (Exception e) {
            AppLog.error("getInfoPrice错误:" + e);
            ToastUtils2.show("getInfoPrice错误:" + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Batch form of the branch lookup. Each item gets its ItemUnitBranchPrice row if any, else its
     * ItemBranchPrice row, and items with neither are absent from the map. A null or empty list
     * gives an empty map, but the single-pass path returns null when the ItemBranchPrice query
     * fails. branchId is used as given, without the upper-branch redirect of getBranchPrice.
     */
    @Override
    public LinkedHashMap<Item, Price> getPriceList(List<Item> list, String branchId) {
        this.daoSession.getItemBranchPriceDao().detachAll();
        this.daoSession.getItemUnitBranchPriceDao().detachAll();
        if (list != null && !list.isEmpty()) {
            LinkedHashMap<Item, Price> linkedHashMap = new LinkedHashMap<>();
            // large lists are queried in chunks of 300 items
            if (list.size() > 300) {
                // Example: 650 items give the chunks [0,300), [300,600) and [600,650), with
                // Math.min stopping the last chunk at the list end.
                int i = 0;
                while (i < list.size()) {
                    int end = i + 300;
                    List<Item> subList = list.subList(i, Math.min(end, list.size()));
                    LinkedHashMap<Item, Price> unitBranchPrices = getPrice(subList, branchId, 0);
                    // A chunk with no unit-branch rows, or whose query failed, falls back wholly
                    // to ItemBranchPrice, and a failed fallback leaves that chunk out.
                    if (unitBranchPrices == null || unitBranchPrices.isEmpty()) {
                        LinkedHashMap<Item, Price> branchPrices = getPrice(subList, branchId, 1);
                        if (branchPrices != null) {
                            linkedHashMap.putAll(branchPrices);
                        }
                    } else {
                        putMissingBranchPrices(unitBranchPrices, subList, branchId);
                        linkedHashMap.putAll(unitBranchPrices);
                    }
                    i = end;
                }
                return linkedHashMap;
            }
            LinkedHashMap<Item, Price> unitBranchPrices = getPrice(list, branchId, 0);
            if (unitBranchPrices == null || unitBranchPrices.isEmpty()) {
                return getPrice(list, branchId, 1);
            }
            putMissingBranchPrices(unitBranchPrices, list, branchId);
            return unitBranchPrices;
        }
        return new LinkedHashMap<>();
    }

    /**
     * adds ItemBranchPrice rows for items that have no ItemUnitBranchPrice row in the map
     */
    private void putMissingBranchPrices(LinkedHashMap<Item, Price> target, List<Item> items, String branchId) {
        // When the map is at least as large as the list, the second query is skipped. Otherwise
        // the whole list is queried again.
        if (target.size() >= items.size()) {
            return;
        }
        LinkedHashMap<Item, Price> fallback = getPrice(items, branchId, 1);
        if (fallback != null) {
            for (Item item : fallback.keySet()) {
                // Rows from ItemUnitBranchPrice take precedence, and the fallback only fills gaps.
                if (!target.containsKey(item)) {
                    target.put(item, fallback.get(item));
                }
            }
        }
    }

    /**
     * itemId and itemSubno must be non-null, since they are trimmed here. For a real branch
     * (non-empty and not "-1"), and only when ItemSupHelper.supportItemSupPurchase() is true, the
     * ItemSupHelper purchase price replaces the one getBasePrice chose. Non-empty purchase and
     * retail prices are then reformatted with displayNoZero.
     */
    public Price getPurchasePriceByBranch(String itemId, String itemSubno, String unitNo, String branchId) {
        Price basePrice = getBasePrice(itemId.trim(), itemSubno.trim(), unitNo, branchId);
        if (!TextUtils.isEmpty(branchId) && !"-1".equals(branchId) && ItemSupHelper.supportItemSupPurchase()) {
            basePrice.setPurchasePrice(ItemSupHelper.queryPurchasePriceFromItemSup(branchId, itemId.trim(), itemSubno.trim()));
        }
        if (basePrice != null) {
            if (!TextUtils.isEmpty(basePrice.getPurchasePrice())) {
                basePrice.setPurchasePrice(PriceNumberHelper.displayNoZero(basePrice.getPurchasePrice()));
            }
            if (!TextUtils.isEmpty(basePrice.getRetailPrice())) {
                basePrice.setRetailPrice(PriceNumberHelper.displayNoZero(basePrice.getRetailPrice()));
            }
        }
        return basePrice;
    }

    /**
     * Reads the ItemUnit row for item, sub number and unit; null arguments match the empty string.
     * The delivery price is fixed at "0", and the unit factor is carried along so getBasePrice can
     * scale Item prices. Returns null for no row or any error, including unique() throwing when
     * several rows match.
     */
    @Override
    public Price getUnitPrice(String itemId, String itemSubno, String unitNo) {
        this.daoSession.getItemUnitDao().detachAll();
        try {
            QueryBuilder unitQuery = this.daoSession.getItemUnitDao().queryBuilder();
            WhereCondition itemIdCondition = ItemUnitDao.Properties.ItemId.eq(itemId == null ? "" : itemId);
            WhereCondition[] conditions = {ItemUnitDao.Properties.ItemSubno.eq(itemSubno == null ? "" : itemSubno), ItemUnitDao.Properties.UnitNo.eq(unitNo == null ? "" : unitNo)};
            unitQuery.where(itemIdCondition, conditions);
            ItemUnit itemUnit = (ItemUnit) unitQuery.unique();
            if (itemUnit != null) {
                Price price = new Price();
                price.setRetailPrice(PriceNumberHelper.getPrice(itemUnit.getRetailPrice()));
                price.setSalesPrice(PriceNumberHelper.getPrice(itemUnit.getSalesPrice()));
                price.setPurchasePrice(PriceNumberHelper.getPrice(itemUnit.getPurchasePrice()));
                price.setDeliveryPrice("0");
                price.setVipPrice(PriceNumberHelper.getPrice(itemUnit.getVipPrice()));
                price.setVipPrice2(PriceNumberHelper.getPrice(itemUnit.getVipPrice2()));
                price.setVipPrice3(PriceNumberHelper.getPrice(itemUnit.getVipPrice3()));
                price.setUnitFactor(itemUnit.getUnitFactor());
                return price;
            }
            return null;
        } catch (Exception e) {
            AppLog.error("getUnitPrice错误:" + e.getMessage());
            ToastUtils2.show("getUnitPrice错误:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs one raw SQL query over ItemUnitBranchPrice (tableType 0) or ItemBranchPrice (any other
     * value) for a whole list, and maps each item to the price row it matches. Returns null for a
     * null or empty list or on any error, and an empty map when nothing matches. Item ids must be
     * non-null, since they are compared with equals.
     */
    private LinkedHashMap<Item, Price> getPrice(List<Item> list, String branchId, int tableType) {
        String tableName;
        if (tableType == 0) {
            tableName = "ItemUnitBranchPrice";
        } else {
            tableName = "ItemBranchPrice";
        }
        if (list != null && !list.isEmpty()) {
            // items already matched by both barcode and unit, which later partial matches must not overwrite
            ArrayList<Item> exactMatches = new ArrayList<>();
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT * FROM ");
                sb.append(tableName);
                sb.append(" WHERE ");
                // Each item adds one group, ( BranchId = b AND ItemId = i AND ( Barcode = c OR
                // UnitNo = u ) ), and the groups are joined by OR. sqlEscapeString quotes each
                // value, and String.valueOf turns a null into the text null.
                for (Item item : list) {
                    sb.append(" ( ");
                    sb.append(" BranchId = ");
                    sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(branchId)));
                    sb.append(" AND ");
                    sb.append(" ItemId ");
                    sb.append(" = ");
                    sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(item.getItemId())));
                    sb.append(" AND ");
                    sb.append(" ( ");
                    sb.append(" Barcode ");
                    sb.append(" = ");
                    sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(item.getBarcode())));
                    sb.append(" OR ");
                    sb.append(" UnitNo ");
                    sb.append(" = ");
                    sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(item.getUnitNo())));
                    sb.append(" ) ");
                    sb.append(" ) ");
                    sb.append(" OR ");
                }
                // The last OR in the buffer is the one appended after the final group, since every
                // escaped value comes before it. Cutting there drops it from the SQL.
                int lastIndexOf = sb.lastIndexOf("OR");
                LinkedHashMap<Item, Price> linkedHashMap = new LinkedHashMap<>();
                Database database = this.dbManager.getSession().getDatabase();
                String sql = sb.toString();
                if (lastIndexOf != -1) {
                    sql = sb.substring(0, lastIndexOf);
                }
                // the query runs directly on the wrapped SQLiteDatabase
                Cursor cursor = ((SQLiteDatabase) database.getRawDatabase()).rawQuery(sql, null);
                if (cursor != null) {
                    int itemIdColumn = cursor.getColumnIndex("ItemId");
                    int purchasePriceColumn = cursor.getColumnIndex("PurchasePrice");
                    int salesPriceColumn = cursor.getColumnIndex("SalesPrice");
                    int retailPriceColumn = cursor.getColumnIndex("RetailPrice");
                    int vipPriceColumn = cursor.getColumnIndex("VipPrice");
                    int vipPrice2Column = cursor.getColumnIndex("VipPrice2");
                    int vipPrice3Column = cursor.getColumnIndex("VipPrice3");
                    int barcodeColumn = cursor.getColumnIndex("Barcode");
                    int unitNoColumn = cursor.getColumnIndex("UnitNo");
                    // A row can match several items with the same ItemId, and those items then
                    // share one Price object.
                    while (cursor.moveToNext()) {
                        Price price = new Price();
                        price.setRetailPrice(PriceNumberHelper.getPrice(cursor.getString(retailPriceColumn)));
                        price.setSalesPrice(PriceNumberHelper.getPrice(cursor.getString(salesPriceColumn)));
                        price.setPurchasePrice(PriceNumberHelper.getPrice(cursor.getString(purchasePriceColumn)));
                        price.setVipPrice(PriceNumberHelper.getPrice(cursor.getString(vipPriceColumn)));
                        price.setVipPrice2(PriceNumberHelper.getPrice(cursor.getString(vipPrice2Column)));
                        price.setVipPrice3(PriceNumberHelper.getPrice(cursor.getString(vipPrice3Column)));
                        // For each item, a row matching both barcode and unit locks the item,
                        // while rows matching only one of them overwrite each other in cursor
                        // order. Example: for an item with barcode B1 and unit U2, the rows
                        // (B1,U1), (B2,U2), (B1,U2) store row 1, then row 2, and then row 3, which
                        // locks. If row 3 came first, rows 1 and 2 would be ignored.
                        for (Item item : list) {
                            if (item.getItemId().equals(cursor.getString(itemIdColumn))) {
                                if (TextUtils.equals(item.getBarcode(), cursor.getString(barcodeColumn)) && TextUtils.equals(item.getUnitNo(), cursor.getString(unitNoColumn))) {
                                    exactMatches.add(item);
                                    linkedHashMap.put(item, price);
                                } else if (TextUtils.equals(item.getBarcode(), cursor.getString(barcodeColumn))) {
                                    if (!exactMatches.contains(item)) {
                                        linkedHashMap.put(item, price);
                                    }
                                } else if (TextUtils.equals(item.getUnitNo(), cursor.getString(unitNoColumn)) && !exactMatches.contains(item)) {
                                    linkedHashMap.put(item, price);
                                }
                            }
                        }
                    }
                    exactMatches.clear();
                    cursor.close();
                }
                return linkedHashMap;
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error("getPrice错误:" + e);
                ToastUtils2.show("getPrice错误:" + e);
                return null;
            }
        }
        return null;
    }

    /**
     * The branch is used only when the list holds exactly one id other than "-1", and that element
     * must be non-null. For example, ["A"] gives "A", while null, [], ["-1"] or ["A","B"] give "",
     * which also skips the ItemSupHelper purchase price.
     */
    public Price getPurchasePriceByBranch(String itemId, String itemSubno, String unitNo, List<String> list) {
        return getPurchasePriceByBranch(itemId, itemSubno, unitNo, (list == null || list.size() != 1 || list.get(0).equals("-1")) ? "" : list.get(0));
    }
}
