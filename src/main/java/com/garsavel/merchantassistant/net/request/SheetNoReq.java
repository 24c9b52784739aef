/*
 * Wraps a single public sheet-number field alongside the inherited AccessToken.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * description：单据编号请求参数
 */
public class SheetNoReq extends RowBaseReq {
    public String SheetNo;// 单据编号
}
