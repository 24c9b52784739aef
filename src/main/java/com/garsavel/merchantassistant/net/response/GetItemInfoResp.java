/*
 * Groups an item's ItemInfo with its unit list and sub-number list, each available both as a
 * public field and through accessors.
 */
package com.garsavel.merchantassistant.net.response;

import com.garsavel.merchantassistant.bean.ItemInfo;

import java.util.List;

public class GetItemInfoResp {

    /**
     * The field shares its type's name. Inside this class a bare ItemInfo in an expression means
     * this field, so the type's static members need their full name.
     */
    public ItemInfo ItemInfo;
    public List<ItemUnitBean> ItemUnitList;
    public List<ItemSubnoBean> ItemSubnoList;

    public ItemInfo getItemInfo() {
        return ItemInfo;
    }

    public List<ItemSubnoBean> getItemSubnoList() {
        return ItemSubnoList;
    }

    public List<ItemUnitBean> getItemUnitList() {
        return ItemUnitList;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        ItemInfo = itemInfo;
    }

    public void setItemSubnoList(List<ItemSubnoBean> itemSubnoList) {
        ItemSubnoList = itemSubnoList;
    }

    public void setItemUnitList(List<ItemUnitBean> itemUnitList) {
        ItemUnitList = itemUnitList;
    }
}
