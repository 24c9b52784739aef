/*
 * Holds one row of the ItemBarcode table (a nullable id plus the ItemNo, ItemSubno and type
 * strings), which ItemBarcodeDao writes and reads.
 */
package com.garsavel.merchantassistant.db.bean;

public class ItemBarcode extends BaseDBBean {

    /**
     * Called by ItemBarcodeDao.readEntity, which passes null for any NULL column, the id included.
     */
    public ItemBarcode(Long id, String ItemNo, String ItemSubno, String type) {
        this.id = id;
        this.ItemNo = ItemNo;
        this.ItemSubno = ItemSubno;
        this.type = type;
    }

    public ItemBarcode() {
    }

    private Long id;
    private String ItemNo;
    private String ItemSubno;
    private String type;

    /**
     * 商品barcode
     */
    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String ItemNo) {
        this.ItemNo = ItemNo;
    }

    public String getItemSubno() {
        return ItemSubno;
    }

    public void setItemSubno(String ItemSubno) {
        this.ItemSubno = ItemSubno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * ItemBarcodeDao.updateKeyAfterInsert passes a long row id, so Java picks this primitive
     * overload. readEntity's ternary expression yields a Long, so it calls the boxed overload
     * instead.
     */
    public void setId(long id) {
        this.id = id;
    }

}
