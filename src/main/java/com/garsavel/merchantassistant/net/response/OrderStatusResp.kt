/*
 * Order status result with a string success indicator and an error message.
 */
package com.garsavel.merchantassistant.net.response

data class OrderStatusResp(val IsSuccess : String,val ErrMsg : String)
