/*
 * Builds a two-level tree of item categories from the local ItemCls table. The two levels treated
 * as "big" and "small" come from preferences, defaulting to "1" and "2". queryGrantItemCls runs
 * raw SQL from getSql, which can restrict rows to the number prefixes in the operator's GrantCls.
 * splitCls then adds missing parents, sorts rows by level and attaches each small class to its big
 * class. getAllItemCls skips the operator restriction and getItemCls applies it.
 */
package com.garsavel.merchantassistant.db.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.db.bean.DaoSession;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.ItemClsDao;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import prefs.SpHelper;


public class ItemClsHepler {
    private final DaoSession daoSession;

    public ItemClsHepler() {
        this.daoSession = GlobeUtil.dbManager.getSession();
        // Detaching all cached ItemCls entities makes later DAO queries on this session build
        // fresh objects.
        daoSession.getItemClsDao().detachAll();
    }

    private String[] getLocalBigAndSmallClsLevel() {
        String bigLevel = SpHelper.getInstance("").getString("bigClass");
        // smallClass is read only when bigClass is set; with no bigClass both defaults apply.
        String smallLevel = CommonUtils.isNotBlank(bigLevel) ? SpHelper.getInstance("").getString("smallClass") : "2";
        bigLevel = CommonUtils.isNotBlank(bigLevel) ? bigLevel : "1";
        return new String[]{bigLevel, smallLevel};
    }

    /**
     * Walks up the parent chain to the top category. Example: "010203" has parent "0102", which
     * has parent "01"; "01" has a blank parent, so "01" is returned. An unknown clsNo makes
     * unique() return null, and the resulting exception yields "".
     */
    public static String getMaxLevelItemCls(String clsNo) {
        try {
            QueryBuilder<ItemCls> itemClsQueryBuilder = GlobeUtil.dbManager.getSession().getItemClsDao().queryBuilder();
            ItemCls itemCls = itemClsQueryBuilder.where(ItemClsDao.Properties.ItemClsNo.eq(clsNo)).unique();
            if (CommonUtils.isNullOrBlank(itemCls.getItemClsParentNo())) {
                return itemCls.getItemClsNo();
            }
            String parentNo = itemCls.getItemClsParentNo();
            return getMaxLevelItemCls(parentNo);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Doubles embedded double quotes so a value stays inside its quoted SQL literal
    private static String escapeQuotes(String value) {
        // A null value stays null, so append writes the text "null".
        return value == null ? null : value.replace("\"", "\"\"");
    }

    /**
     * Example with levels "1", "2" and grants "01", "03": SELECT * FROM <table> WHERE (
     * ItemClsLevel == "1" OR ItemClsLevel == "2" ) AND ( ItemClsNo LIKE "01%" OR ItemClsNo LIKE
     * "03%" ).
     */
    private StringBuilder getSql(boolean isGrant) {
        StringBuilder sb = new StringBuilder("SELECT * FROM ");
        sb.append(daoSession.getItemClsDao().getTablename());
        sb.append(" WHERE  ");
        sb.append("(  ");
        sb.append("ItemClsLevel == \"");
        String[] levels = getLocalBigAndSmallClsLevel();
        String biglevel = levels[0];
        String smalllevel = levels[1];
        sb.append(escapeQuotes(biglevel)).append("\" OR ");
        sb.append(" ItemClsLevel == \"");
        sb.append(escapeQuotes(smalllevel)).append("\" ");
        sb.append(") ");

        List<String> grantList = null;
        if (isGrant) {
            grantList = getOperGrantList();
        } else {
            grantList = new ArrayList();
        }
        // An empty grant list adds no filter, so an operator without GrantCls sees the same rows
        // as getAllItemCls.
        if (!grantList.isEmpty()) {
            sb.append(" AND ");
            sb.append(" ( ");
            for (int i = 0; i < grantList.size(); i++) {
                sb.append(" ItemClsNo ");
                sb.append(" LIKE ");
                sb.append("\"");
                sb.append(escapeQuotes(grantList.get(i)));
                sb.append("%");
                sb.append("\"");
                sb.append(" ");
                if (i < grantList.size() - 1) {
                    sb.append(" OR ");
                }
            }
            sb.append(" ) ");
        }
        return sb;
    }

    public static List<ItemCls> getSubItemCls(String parentNo) {
        QueryBuilder<ItemCls> itemClsQueryBuilder = GlobeUtil.dbManager.getSession().getItemClsDao().queryBuilder();
        // The LIKE prefix also matches parentNo's own row, and results are ordered by number.
        return itemClsQueryBuilder.where(ItemClsDao.Properties.ItemClsNo.like(parentNo + "%")).orderAsc(ItemClsDao.Properties.ItemClsNo).list();
    }

    private List<ItemCls> queryGrantItemCls(boolean isGrant) {
        StringBuilder sb = getSql(isGrant);
        String sql = sb.toString();
        List<ItemCls> list = new ArrayList<>();
        try {
            // Runs the raw query on the SQLiteDatabase wrapped by the session's database
            try (Cursor cursor = ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).rawQuery(sql, null)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ItemCls subitemCls = new ItemCls();
                        // Only these four columns are copied, so other ItemCls fields stay at
                        // their defaults.
                        subitemCls.setItemClsNo(cursor.getString(cursor.getColumnIndex("ItemClsNo")));
                        subitemCls.setItemClsParentNo(cursor.getString(cursor.getColumnIndex("ItemClsParentNo")));
                        subitemCls.setItemClsName(cursor.getString(cursor.getColumnIndex("ItemClsName")));
                        subitemCls.setItemClsLevel(cursor.getString(cursor.getColumnIndex("ItemClsLevel")));
                        list.add(subitemCls);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<ItemCls> getAllItemCls() {
        List<ItemCls> itemClses = queryGrantItemCls(false);
        return splitCls(itemClses);
    }

    public List<ItemCls> getItemCls() {
        List<ItemCls> itemClses = queryGrantItemCls(true);
        return splitCls(itemClses);
    }

    /**
     * Splits the operator's GrantCls on ";" and drops blank pieces, e.g. "01;;03;" gives ["01",
     * "03"]. With no matching operator the list is empty, which means no restriction in getSql.
     */
    public List<String> getOperGrantList() {
        List<String> itemClsList = new ArrayList<>();
        QueryBuilder<Operator> qb = daoSession.getOperatorDao().queryBuilder();
        Operator operator = qb.where(OperatorDao.Properties.OperId.eq(io.reactivex.exceptions.UserSession.getOperId())).build().unique();
        if (operator != null) {
            String grantCls = operator.getGrantCls();
            if (CommonUtils.isNotBlank(grantCls)) {
                for (String str : grantCls.split(";")) {
                    if (CommonUtils.isNotBlank(str)) {
                        itemClsList.add(str);
                    }
                }
            }
        }
        return itemClsList;
    }

    /**
     * Adds to the list it is given, so the caller's list gains any parent rows fetched here.
     */
    public List<ItemCls> splitCls(List<ItemCls> itemClses) {
        List<ItemCls> biglist = new ArrayList<>();
        List<ItemCls> smalllist = new ArrayList<>();
        List<ItemCls> list = itemClses;
        List<String> clsNoList = new ArrayList<>();
        for (ItemCls item : list) {
            // Collects each distinct non-blank parent number from the queried rows.
            if (CommonUtils.isNotBlank(item.getItemClsParentNo()) && !clsNoList.contains(item.getItemClsParentNo())) {
                clsNoList.add(item.getItemClsParentNo());
            }
        }
        if (!clsNoList.isEmpty()) {
            QueryBuilder<ItemCls> itemClsQueryBuilder = GlobeUtil.dbManager.getSession().getItemClsDao().queryBuilder();
            // Parents are fetched by number without the grant filter. With grant "0102", for
            // example, row "0102" matches but its parent "01" does not match LIKE "0102%", so "01"
            // only enters through this lookup.
            List<ItemCls> itemClsList2 = itemClsQueryBuilder.where(ItemClsDao.Properties.ItemClsNo.in(clsNoList.toArray())).list();
            for (ItemCls item : itemClsList2) {
                // A parent is added only if no row with the same number is present; two null
                // numbers also count as the same.
                if (list.stream().noneMatch(o -> {
                    String clsNo = o.getItemClsNo();
                    String otherNo = item.getItemClsNo();
                    return clsNo == otherNo
                            || (clsNo != null && otherNo != null && clsNo.length() == otherNo.length() && clsNo.equals(otherNo));
                })) {
                    list.add(item);
                }
            }
        }
        String[] levels = getLocalBigAndSmallClsLevel();
        String biglevel = levels[0];
        String smalllevel = levels[1];
        // Rows at any level other than the two configured ones are dropped from the result.
        for (ItemCls cls : list) {
            if (biglevel.equals(cls.getItemClsLevel())) {
                biglist.add(cls);
            } else if (smalllevel.equals(cls.getItemClsLevel())) {
                smalllist.add(cls);
            }
        }
        for (ItemCls itemCls : biglist) {
            if (itemCls.getSubItemCls() == null) {
                itemCls.setSubItemCls(new ArrayList<>());
            }
            for (ItemCls cls : smalllist) {
                // Matching is by prefix, not equality: a small class whose parent is "0102" is
                // attached to a big class "01" as well as to "0102".
                if (cls.getItemClsParentNo() != null && itemCls.getItemClsNo() != null && cls.getItemClsParentNo().startsWith(itemCls.getItemClsNo())) {
                    itemCls.getSubItemCls().add(cls);
                }
            }
        }
        return biglist;
    }
}
