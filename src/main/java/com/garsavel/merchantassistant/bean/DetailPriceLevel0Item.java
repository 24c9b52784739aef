/*
 * Top row of a two-level expandable list: it holds one item's name, sub number, unit and purchase
 * price as strings. Its children are DetailPriceLevel1Item rows.
 */
package com.garsavel.merchantassistant.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DetailPriceLevel0Item extends AbstractExpandableItem<DetailPriceLevel1Item> implements MultiItemEntity {
    private String ItemName;

    private String ItemSubno;

    private String PurchasePrice;

    private String UnitNo;

    public String getItemName() {
        return ItemName;
    }

    public String getItemSubno() {
        return ItemSubno;
    }

    /**
     * Type 0 keeps this header row apart from its type-1 children in the multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Fixed at 0, so these rows are always the outermost level.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setItemSubno(String itemSubno) {
        ItemSubno = itemSubno;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }

}
