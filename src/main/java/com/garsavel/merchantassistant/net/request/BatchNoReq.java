/*
 * Carries a sheet number and an operator id as public fields that callers set directly.
 */
package com.garsavel.merchantassistant.net.request;

public class BatchNoReq extends RowBaseReq {

    //进货单号或盘点单号
    public String CheckNo;
    public String OperId;

    public BatchNoReq() {
    }

}
