/*
 * Holds one shelf location as an id, a shelf name and a shelf number, and implements Serializable.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

/**
 * @Description 商品位置
 */
public class GoodsLocation implements Serializable {
    private String locationId; // 仓位Id
    private String ShelfName; // 仓位名称
    private String ShelfNo; // 仓位号

    /**
     * Takes the shelf number first and the name second; both are strings, so swapped arguments
     * still compile. locationId is left null here and is only set through setLocationId.
     */
    public GoodsLocation(String shelfNo, String shelfName) {
        super();
        this.ShelfNo = shelfNo;
        this.ShelfName = shelfName;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getShelfName() {
        return ShelfName;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setShelfName(String shelfName) {
        this.ShelfName = shelfName;
    }

    public void setShelfNo(String shelfNo) {
        this.ShelfNo = shelfNo;
    }

}
