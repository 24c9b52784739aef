/*
 * Immutable carrier of a record count, a quantity total and an amount total.
 */
package com.garsavel.merchantassistant.bean;

/**
 * @description:(总条数和总金额)
 **/
public class CountAmtEvent {
    private  final int totalCount;
    private  final double totalAmt;
    private  final double totalNum;
    /**
     * Argument order is count, quantity, amount, which differs from the field order; swapping the
     * two doubles still compiles.
     */
    public CountAmtEvent(int totalCount, double totalNum, double totalAmt) {
        this.totalCount = totalCount;
        this.totalAmt = totalAmt;
        this.totalNum = totalNum;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalNum() {
        return totalNum;
    }
}
