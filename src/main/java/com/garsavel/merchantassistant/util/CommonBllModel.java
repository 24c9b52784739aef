/*
 * Holds one lazily created instance and looks up an item's purchase price in the local greenDAO
 * item table.
 */
package com.garsavel.merchantassistant.util;

import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemDao;

import app.util.CommonUtils;

/**
 * 公共业务数据查询（本地商品档案）。
 */
public class CommonBllModel {

    private static CommonBllModel instance;

    public static synchronized CommonBllModel getInstance() {
        // getInstance is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new CommonBllModel();
        }
        return instance;
    }

    /**
     * 商品的进货价，本地没有该商品时为 0
     */
    public double GetPurchasePrice(String itemId) {
        // limit(1) keeps unique from throwing when several rows share the ItemId; the first match
        // is used.
        Item item = GlobeUtil.dbManager.getSession().getItemDao().queryBuilder()
                .where(ItemDao.Properties.ItemId.eq(itemId)).limit(1).unique();
        return item == null ? 0 : CommonUtils.parseDoubleSafe(item.getPurchasePrice());
    }
}
