/*
 * Plain entity for one barcode row: a nullable id plus ItemId, UnitNo and Barcode strings, read
 * and written by ItemUnitSubBarcodeDao through these getters, setters and constructors.
 */
package com.garsavel.merchantassistant.db.bean;

/**
 * 辅助商品条码
 */
public class ItemUnitSubBarcode extends BaseDBBean {

    private Long id;

    private String ItemId;

    private String UnitNo;

    private String Barcode;

    public String getBarcode() {
        return this.Barcode;
    }

    public Long getId() {
        return this.id;
    }

    public String getItemId() {
        return this.ItemId;
    }

    public String getUnitNo() {
        return this.UnitNo;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setUnitNo(String UnitNo) {
        this.UnitNo = UnitNo;
    }

    /**
     * Argument order matches what ItemUnitSubBarcodeDao.readEntity passes: id, ItemId, UnitNo,
     * Barcode.
     */
    public ItemUnitSubBarcode(Long id, String ItemId, String UnitNo,
            String Barcode) {
        this.id = id;
        this.ItemId = ItemId;
        this.UnitNo = UnitNo;
        this.Barcode = Barcode;
    }

    /**
     * Leaves every field null, including id, so an insert lets the database assign the id.
     */
    public ItemUnitSubBarcode() {
    }

}
