/*
 * Links one item, by ItemId and Barcode, to one supplier with its purchase price, order contact
 * and default-supplier flag. All fields are strings with plain getters and setters.
 */
package com.garsavel.merchantassistant.bean;

public class SupPriceBean {

    private String Barcode;
    /**
     * A flag string rather than a boolean; the class itself gives its values no meaning.
     */
    private String DefaultSupFlag;
    private String ItemId;
    private String OrderMan;
    /**
     * Price text as stored, with no rounding or parsing here, unlike the PriceNumberHelper call
     * that ItemInfo.equals makes.
     */
    private String PurchasePrice;
    private String SupId;
    private String SupName;

    public String getBarcode() {
        return Barcode;
    }

    public String getDefaultSupFlag() {
        return DefaultSupFlag;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getOrderMan() {
        return OrderMan;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public String getSupId() {
        return SupId;
    }

    public String getSupName() {
        return SupName;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public void setDefaultSupFlag(String DefaultSupFlag) {
        this.DefaultSupFlag = DefaultSupFlag;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setOrderMan(String OrderMan) {
        this.OrderMan = OrderMan;
    }

    public void setPurchasePrice(String PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }

    public void setSupId(String SupId) {
        this.SupId = SupId;
    }

    public void setSupName(String SupName) {
        this.SupName = SupName;
    }
}
