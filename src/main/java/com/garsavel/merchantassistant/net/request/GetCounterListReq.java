/*
 * Declares no fields of its own and carries only what it inherits from RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request;

public class GetCounterListReq extends RowBaseReq {
}
