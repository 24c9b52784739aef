/*
 * Declares nothing beyond what RowBaseReq supplies; only the type itself differs.
 */
package com.garsavel.merchantassistant.net.request;

public class GetPaymentListsPayReq extends RowBaseReq {
}
