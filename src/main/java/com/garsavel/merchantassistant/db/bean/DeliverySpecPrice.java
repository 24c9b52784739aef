/*
 * Holds one priced record keyed by id. Each record carries an item, a branch, a barcode, a type, a
 * price and a discount, along with start, end and approve dates, a unit and a minimum quantity.
 * All are plain fields with getters and setters and no checks. DeliverySpecPriceDao maps each
 * field to one column of the DeliverySpecPrice table. It builds instances through the all-argument
 * constructor when reading rows and uses the getters when binding statements.
 */
package com.garsavel.merchantassistant.db.bean;

public class DeliverySpecPrice extends BaseDBBean {
    public String getApproveDate() {
        return ApproveDate;
    }

    public String getBarcode() {
        return Barcode;
    }

    public String getBranchId() {
        return BranchId;
    }

    public double getDiscount() {
        return Discount;
    }

    public String getEndDate() {
        return EndDate;
    }

    public Long getId() {
        return id;
    }

    public String getItemId() {
        return ItemId;
    }

    public double getMinQty() {
        return MinQty;
    }

    public double getSpePrice() {
        return SpePrice;
    }

    public String getSpecialType() {
        return SpecialType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getUnitFactor() {
        return UnitFactor;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public void setApproveDate(String approveDate) {
        ApproveDate = approveDate;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setMinQty(double minQty) {
        MinQty = minQty;
    }

    public void setSpePrice(double spePrice) {
        SpePrice = spePrice;
    }

    public void setSpecialType(String specialType) {
        SpecialType = specialType;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setUnitFactor(String unitFactor) {
        UnitFactor = unitFactor;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }

    /**
     * Boxed so it can be null. A null id means the row has not been inserted yet, so the DAO's
     * hasKey reports false and insertion leaves the key to SQLite's AUTOINCREMENT.
     */
    private Long id;
    private String ItemId;
    private String BranchId;
    private String Barcode;
    private String SpecialType;
    private double SpePrice;
    private double Discount;
    /**
     * Dates are kept as raw strings, and nothing here parses or compares them, so their format is
     * whatever the writer stored.
     */
    private String StartDate;
    private String EndDate;
    private String UnitNo;
    private String UnitFactor;
    private String ApproveDate;
    private double MinQty;

    public DeliverySpecPrice() {
    }
    /**
     * The DAO's readEntity passes column values by position in this exact order, id first and
     * MinQty last. Reordering or inserting a parameter shifts values into the wrong fields with no
     * error; for example, swapping spePrice and discount would still compile.
     */
    public DeliverySpecPrice(Long id, String itemId, String branchId, String barcode, String specialType, double spePrice, double discount, String startDate, String endDate, String unitNo, String unitFactor, String approveDate, double minQty) {
        this.id = id;
        ItemId = itemId;
        BranchId = branchId;
        Barcode = barcode;
        SpecialType = specialType;
        SpePrice = spePrice;
        Discount = discount;
        StartDate = startDate;
        EndDate = endDate;
        UnitNo = unitNo;
        UnitFactor = unitFactor;
        ApproveDate = approveDate;
        MinQty = minQty;
    }
}
