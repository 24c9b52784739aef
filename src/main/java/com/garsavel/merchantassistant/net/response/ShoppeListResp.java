/*
 * Holds the summary row for one counter (number, name, manager, phone) plus a selected flag that
 * starts false and changes only through setSelected; the four text fields mirror the first four of
 * ShoppeDetailResp.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

/**
 * <p>
 * <p>
 * 店铺列表查询
 */
public class ShoppeListResp implements Serializable {
    /**
     * Shares its value with ShoppeDetailResp; ids are checked per class, so this does not link the
     * two.
     */
    private static final long serialVersionUID = 635492786418984570L;

    private String CounterNo;
    private String CounterName;
    private String CounterManager;
    private String CounterTel;
    private boolean selected;

    public String getCounterManager() {
        return CounterManager;
    }

    public String getCounterName() {
        return CounterName;
    }

    public String getCounterNo() {
        return CounterNo;
    }

    public String getCounterTel() {
        return CounterTel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCounterManager(String counterManager) {
        CounterManager = counterManager;
    }

    public void setCounterName(String counterName) {
        CounterName = counterName;
    }

    public void setCounterNo(String counterNo) {
        CounterNo = counterNo;
    }

    public void setCounterTel(String counterTel) {
        CounterTel = counterTel;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
