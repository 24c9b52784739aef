/*
 * Declares a request type that adds no fields or methods to RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request;

public class ZhongTaiGetCardExVoReq extends RowBaseReq {
}
