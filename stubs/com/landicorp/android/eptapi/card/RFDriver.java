// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.card.RFDriver): a driver for an activated contactless card.
package com.landicorp.android.eptapi.card;

public abstract class RFDriver {
    private final String name;

    protected RFDriver(String name) {
        this.name = name;
    }

    public String getDriverName() {
        return name;
    }
}
