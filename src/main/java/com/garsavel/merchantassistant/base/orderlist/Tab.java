/*
 * Immutable pairing of an order status with the title shown for it; create is a static shorthand
 * for the constructor.
 */
package com.garsavel.merchantassistant.base.orderlist;

import com.garsavel.merchantassistant.net.response.MasterBean;

public class Tab {
    /**
     * Both fields are final and set once; null is stored as given.
     */
    private final MasterBean.OrderStatus orderStatus;
    private final String title;

    public Tab(MasterBean.OrderStatus orderStatus, String title) {
        this.orderStatus = orderStatus;
        this.title = title;
    }
    public static Tab create(MasterBean.OrderStatus orderStatus, String title) {
        return new Tab(orderStatus, title);
    }

    public MasterBean.OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public String getTitle() {
        return title;
    }
}
