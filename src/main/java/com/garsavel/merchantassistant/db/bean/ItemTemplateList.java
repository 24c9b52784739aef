/*
 * Plain holder for one item-template row: a nullable Long id plus the item id, template number,
 * logistics mode and self-purchase flag, all kept as strings. It offers a full constructor and a
 * getter and setter for each field.
 */
package com.garsavel.merchantassistant.db.bean;

public class ItemTemplateList extends BaseDBBean {
    private Long id;
    private String ItemId;
    private String TemplateNo;
    private String LogisticsMode;
    private String SelfPurchaseFlag;

    /**
     * Takes the fields in their declaration order; any of the five may be null, because the id is
     * a boxed Long.
     */
    public ItemTemplateList(Long id, String itemId, String templateNo, String logisticsMode, String selfPurchaseFlag) {
        this.id = id;
        ItemId = itemId;
        TemplateNo = templateNo;
        LogisticsMode = logisticsMode;
        SelfPurchaseFlag = selfPurchaseFlag;
    }

    /**
     * Leaves every field null until it is set through the setters.
     */
    public ItemTemplateList() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getLogisticsMode() {
        return LogisticsMode;
    }

    public void setLogisticsMode(String logisticsMode) {
        LogisticsMode = logisticsMode;
    }

    public String getSelfPurchaseFlag() {
        return SelfPurchaseFlag;
    }

    public void setSelfPurchaseFlag(String selfPurchaseFlag) {
        SelfPurchaseFlag = selfPurchaseFlag;
    }

    public String getTemplateNo() {
        return TemplateNo;
    }

    public void setTemplateNo(String templateNo) {
        TemplateNo = templateNo;
    }
}
