/*
 * Read-only pair of an int count and a begin-date string. There are no setters, so in this class
 * both keep their defaults, 0 and null, unless set by reflection.
 */
package com.garsavel.merchantassistant.net.response;

/**
 * 新的订单消息
 */

public class NewOrderCountForAppResp {

    private int Count;
    private String BeginDate;

    public String getBeginDate() {
        return BeginDate;
    }

    public int getCount() {
        return Count;
    }
}
