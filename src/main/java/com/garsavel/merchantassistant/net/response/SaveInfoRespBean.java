/*
 * Carries the identifiers returned after item details are saved: ItemId, ItemSubNo and a numeric
 * version, each with a plain getter and setter.
 */
package com.garsavel.merchantassistant.net.response;

/**
 * <p>
 * 保存上传商品信息的时候的返参
 */
public class SaveInfoRespBean {

    private String ItemId;
    private String ItemSubNo;
    /**
     * A primitive long, so it reads 0 until a value is set.
     */
    private long version;

    public String getItemId() {
        return ItemId;
    }

    public String getItemSubNo() {
        return ItemSubNo;
    }

    public long getVersion() {
        return version;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemSubNo(String itemSubNo) {
        ItemSubNo = itemSubNo;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
