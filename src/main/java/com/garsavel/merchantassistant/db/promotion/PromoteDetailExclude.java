/*
 * Holds one row of the PromoteDetailExclude table as a plain mutable bean: a nullable Long key and
 * ten text fields, each with one getter and one setter. PromoteDetailExcludeDao builds it with the
 * eleven-argument constructor when reading a cursor row, or refreshes an existing instance through
 * the setters. When binding insert and update statements, the DAO reads it back through the
 * getters. Prices, rates and quantities are kept as Strings, so nothing is parsed or validated
 * here, and a field left null is stored as SQL NULL.
 */
package com.garsavel.merchantassistant.db.promotion;

public class PromoteDetailExclude {
    /**
     * Null until the row is inserted; the DAO treats a null id as having no key, leaves the column
     * unbound so SQLite generates it, then writes the new row id back through setId.
     */
    private Long id;
    //促销单号
    private String SheetNo;

    //流水号
    private String FlowId;

    //商品
    private String ItemId;

    //次级编码
    private String ItemSubNo;

    //单位编号
    private String UnitNo;

    //售价
    private String SalePrice;

    //单位折率
    private String UnitFactor;

    //级距
    private String ScaleRate;

    //规格数量
    private String SpecQty;

    //规格单价
    private String SpecPrice;



    /**
     * Argument order matches the DAO's column order 0 to 10, which readEntity relies on when it
     * passes cursor values positionally; ten of the parameters are Strings, so a reordered call
     * still compiles but silently swaps fields.
     */
    public PromoteDetailExclude(Long id, String SheetNo, String FlowId, String ItemId,
            String ItemSubNo, String UnitNo, String SalePrice, String UnitFactor,
            String ScaleRate, String SpecQty, String SpecPrice) {
        this.id = id;
        this.SheetNo = SheetNo;
        this.FlowId = FlowId;
        this.ItemId = ItemId;
        this.ItemSubNo = ItemSubNo;
        this.UnitNo = UnitNo;
        this.SalePrice = SalePrice;
        this.UnitFactor = UnitFactor;
        this.ScaleRate = ScaleRate;
        this.SpecQty = SpecQty;
        this.SpecPrice = SpecPrice;
    }

    /**
     * Leaves every field null, including id, so such an instance has no key until setId is called
     * or the DAO assigns one on insert.
     */
    public PromoteDetailExclude() {
    }

    public String getFlowId() {
        return this.FlowId;
    }

    public Long getId() {
        return this.id;
    }

    public String getItemId() {
        return this.ItemId;
    }

    public String getItemSubNo() {
        return this.ItemSubNo;
    }

    public String getSalePrice() {
        return this.SalePrice;
    }

    public String getScaleRate() {
        return this.ScaleRate;
    }

    public String getSheetNo() {
        return this.SheetNo;
    }

    public String getSpecPrice() {
        return this.SpecPrice;
    }

    public String getSpecQty() {
        return this.SpecQty;
    }

    public String getUnitFactor() {
        return this.UnitFactor;
    }

    public String getUnitNo() {
        return this.UnitNo;
    }

    public void setFlowId(String FlowId) {
        this.FlowId = FlowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setItemSubNo(String ItemSubNo) {
        this.ItemSubNo = ItemSubNo;
    }

    /**
     * Any String is accepted, including null or text that is not a number; the value is stored
     * exactly as given.
     */
    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public void setScaleRate(String ScaleRate) {
        this.ScaleRate = ScaleRate;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }

    public void setSpecPrice(String SpecPrice) {
        this.SpecPrice = SpecPrice;
    }

    public void setSpecQty(String SpecQty) {
        this.SpecQty = SpecQty;
    }

    public void setUnitFactor(String UnitFactor) {
        this.UnitFactor = UnitFactor;
    }

    public void setUnitNo(String UnitNo) {
        this.UnitNo = UnitNo;
    }

}
