/*
 * Holds one promotion line: sheet number, branch, date range, item id and name, price type,
 * discount, unit, barcode and special prices, all as strings. Every field has a getter, and most
 * have a matching setter. SpecInPrice, SpecInStartDate and SpecInEndDate have getters only.
 */
package com.garsavel.merchantassistant.net.response;

public class PromotionResp {

    private String SheetNo;
    private String BranchName;
    private String StartDate;
    private String EndDate;
    private String ItemId;
    private String ItemName;
    private String PriceType;
    /**
     * Discount and prices are strings and are never parsed here. Callers must handle null or
     * non-numeric text before computing with them.
     */
    private String Discount;
    private String UnitNo;
    private String Barcode;
    private String SpecPrice;
    /**
     * This field and the two after it have no setter, unlike the rest. Code that builds a
     * PromotionResp by hand cannot give them values, so they read back as null.
     */
    private String SpecInPrice;
    private String SpecInStartDate;
    private String SpecInEndDate;

    public String getBarcode() {
        return Barcode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getPriceType() {
        return PriceType;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getSpecInEndDate() {
        return SpecInEndDate;
    }

    public String getSpecInPrice() {
        return SpecInPrice;
    }

    public String getSpecInStartDate() {
        return SpecInStartDate;
    }

    public String getSpecPrice() {
        return SpecPrice;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setSpecPrice(String specPrice) {
        SpecPrice = specPrice;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }
}
