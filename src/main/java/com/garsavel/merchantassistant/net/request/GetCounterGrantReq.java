/*
 * Holds a counter number and an operator id, both final and set only by the constructor.
 */
package com.garsavel.merchantassistant.net.request;

public class GetCounterGrantReq extends RowBaseReq{
    private final String CounterNo;
    private final String OperId;

    public GetCounterGrantReq(String CounterNo, String OperId) {
        this.CounterNo = CounterNo;
        this.OperId = OperId;
    }
}
