/*
 * Read-only holder for one price row. Every price arrives as a string, so callers must parse it,
 * and each getter returns null while its field is unset.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * One row of the purchase-price lookup (YunFanService getPurchasePriceInfo / getAllocatePrice).
 * Callers match rows to their items by ItemId and ItemSubno (barcode).
 */
public class PurchasePriceResp {

    private String ItemId;
    private String ItemSubno;
    private String PurchasePrice;
    private String RetailPrice;
    private String ActuralPrice;

    public String getItemId() {
        return ItemId;
    }

    public String getItemSubno() {
        return ItemSubno;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public String getRetailPrice() {
        return RetailPrice;
    }

    public String getActuralPrice() {
        return ActuralPrice;
    }
}
