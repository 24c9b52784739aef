/*
 * Resets local data and sign-in state, and prepares a first start. clear empties the rows of
 * SQLite tables not on a keep list, drops session and account keys from several SpHelper stores,
 * and wipes whole stores. It also empties a PrefStore cache, the undo records and the template
 * cache, and resets the pay tool's last init time. firstInit stops if no ERP version type is set;
 * otherwise it creates the product factory and marks the full data download as not done.
 */
package com.garsavel.merchantassistant.app;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.module.function.momento.OrderMementoCaretaker;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.TemplateCacheUtil;
import com.garsavel.merchantassistant.util.XddPayToolNew;

import app.config.AuthInfo;

import logging.AppLog;
import prefs.SpHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PrefStore;

public class SystemConfigHelper {


    /**
     * Rows in these tables survive clear(); List.contains compares names exactly, so case must
     * match what sqlite_master reports.
     */
    private static final String[] No_Delete_Table_List = {"PosSalessMasterBean", "PosSalessDetailBean", "PosPayssDetailBean", "WholeSalePosPayss", "SyncVipPay", "DetailBean"};//待保留的表名

    public static void clear() {
        delTableData();
        SpHelper helper = SpHelper.getInstance("");
        helper.remove("custId");
        helper.remove("custName");
        helper.remove("ShopCode");
        helper.remove("ShopName");
        SpHelper loginHelper = SpHelper.getInstance("");
        loginHelper.remove("accessToken");
        loginHelper.remove("service_address");
        loginHelper.remove("port_number");
        loginHelper.remove("BranchIdForDuplex");
        // The in-memory login flag is dropped along with the stored token.
        AuthInfo.loggedIn = false;
        SpHelper yunFanHelper = SpHelper.getInstance("yunFanSP");
        yunFanHelper.remove("session_key");
        yunFanHelper.remove("userNo");
        yunFanHelper.remove("branchId");
        yunFanHelper.remove("userId");
        yunFanHelper.remove("shopAdminId");
        SpHelper yuyunHelper = SpHelper.getInstance("yuYunSP");
        yuyunHelper.remove("yuYunUrl");
        yuyunHelper.remove("session_key");
        // Wipes every key in the default store, including those removed one by one above; the
        // named stores keep any keys not listed here.
        SpHelper.getInstance("").preferences.edit().clear().apply();
        PrefStore prefStore = PrefStore.get(MyApplication.getContext(), "KMACachePDA");
        prefStore.clear();
        OrderMementoCaretaker.clear();//清除撤销记录
        TemplateCacheUtil.Companion.clearTemplate();
        XddPayToolNew.resetLastShopInitTime(); // 重置初始化时间
        SpHelper.getInstance("PromoteConfig").preferences.edit().clear().apply();
    }

    /**
     * 删除所有的表数据
     */
    private static void delTableData() {
        // All table names are read and the cursor closed before any DELETE runs.
        ArrayList<String> tableList = new ArrayList();//表名集合
        Cursor cursor = null;
        try {
            // sqlite_master lists every table in the database, sorted by name.
            cursor = GlobeUtil.dbManager.getSQLiteDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table' ORDER BY name", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    tableList.add(cursor.getString(cursor.getColumnIndex("name")));//将查询到的表名添加到集合
                }
            }
        } catch (Exception e) {
            // If the query fails, the list stays partial or empty and fewer tables, or none, are
            // cleared.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();//关闭游标
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        for (String tableName : tableList) {
            //循环删除所有的表数据
            try {
                List<String> list = Arrays.asList(No_Delete_Table_List);
                // android_metadata and sqlite_sequence are SQLite/Android bookkeeping tables and
                // are always skipped, as is the keep list; for example, PosSalessMasterBean keeps
                // its rows while any other user table is emptied.
                if (!"android_metadata".equals(tableName) && !"sqlite_sequence".equals(tableName) && !list.contains(tableName)) {
                    // DELETE with no WHERE removes every row but leaves the table and its schema
                    // in place.
                    String delSql = "DELETE FROM " + tableName;
                    GlobeUtil.dbManager.getSQLiteDatabase().execSQL(delSql);
                }
            } catch (SQLException e) {
                AppLog.error(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public static void firstInit() {
        // TextUtils.isEmpty is true for both null and "", so an unset version stops initialisation
        // here.
        if (TextUtils.isEmpty(ErpVersionType.getVersionType())) {
            AppLog.error("SystemConfigHelper-->firstInit()-->线下ERP版本还未设置，请检查");
            return;
        }
        ProductFactory.newInstance(MyApplication.getContext());


        // Marks the full data download as not done.
        SpHelper.getInstance("").put("DataFullDownloadOk", false);
    }
}
