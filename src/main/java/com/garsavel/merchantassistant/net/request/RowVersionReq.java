/*
 * Exposes a signature and a table name as public fields with no accessors.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * description：行版本查询请求参数
 */
public class RowVersionReq extends RowBaseReq {
    public String sig;// 签名
    public String TableName;// 表名
}
