/*
 * Holds an item id, an item name and a sub-number repetition flag in public fields that the
 * accessors also read and write.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class CheckItemSubnoResp implements Serializable{
    public String ItemId;
    public String ItemName;
    /**
     * Kept as a String, so callers compare its text rather than a boolean.
     */
    public String ItemSubnoAllowRepeat;

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemSubnoAllowRepeat() {
        return ItemSubnoAllowRepeat;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setItemSubnoAllowRepeat(String itemSubnoAllowRepeat) {
        ItemSubnoAllowRepeat = itemSubnoAllowRepeat;
    }

}
