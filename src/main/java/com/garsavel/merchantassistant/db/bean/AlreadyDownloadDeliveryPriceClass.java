/*
 * Plain holder for a single PriceClass string, which is the only column and the primary key of the
 * table that AlreadyDownloadDeliveryPriceClassDao maps.
 */
package com.garsavel.merchantassistant.db.bean;

public class AlreadyDownloadDeliveryPriceClass {
    private String PriceClass;

    public AlreadyDownloadDeliveryPriceClass() {
    }

    public AlreadyDownloadDeliveryPriceClass(String PriceClass) {
        this.PriceClass = PriceClass;
    }

    public String getPriceClass() {
        return this.PriceClass;
    }

    public void setPriceClass(String PriceClass) {
        this.PriceClass = PriceClass;
    }
}
