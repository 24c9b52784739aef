/*
 * Holds one marking record: a sheet number, an item id and sub-number, an optional Business text
 * and a nullable id. getMark derives a combined key from ItemId and ItemSubno.
 */
package com.garsavel.merchantassistant.db.bean;

/**打标详情
 */
public class MarkDetail  {

    /**
     * Fixed text values; setBusiness accepts any string, so Business is not limited to these two.
     */
    public final static String BUSINESS_FRESH_PURCHASE_DELIVERY_LABEL_PRINT = "采配清单配送标签打印";
    public final static String BUSINESS_FRESH_PURCHASE_GOODS_SHARE = "采配清单商品分享";

    /**
     * Public, unlike the other fields, so callers can assign it directly without going through
     * setId.
     */
    public Long id;

    private String SheetNo;

    private String ItemId;

    private String ItemSubno;

    //业务名称
    private String Business;

    /**
     * Leaves id and Business null.
     */
    public MarkDetail(String SheetNo,
                      String ItemId, String ItemSubno) {
        this.SheetNo = SheetNo;
        this.ItemId = ItemId;
        this.ItemSubno = ItemSubno;
    }

    public MarkDetail(Long id, String SheetNo, String ItemId,
            String ItemSubno, String Business) {
        this.id = id;
        this.SheetNo = SheetNo;
        this.ItemId = ItemId;
        this.ItemSubno = ItemSubno;
        this.Business = Business;
    }

    public MarkDetail() {
        super();
    }

    public String getBusiness() {
        return this.Business;
    }

    public Long getId() {
        return this.id;
    }

    public String getItemId() {
        return this.ItemId;
    }

    public String getItemSubno() {
        return this.ItemSubno;
    }

    /**
     * Joins the two strings with no separator: ItemId "A1" and ItemSubno "02" give "A102". Java
     * string concatenation turns a null part into the text "null".
     */
    public String getMark() {
        return ItemId + ItemSubno;
    }

    public String getSheetNo() {
        return this.SheetNo;
    }

    public void setBusiness(String Business) {
        this.Business = Business;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setItemSubno(String ItemSubno) {
        this.ItemSubno = ItemSubno;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }

}
