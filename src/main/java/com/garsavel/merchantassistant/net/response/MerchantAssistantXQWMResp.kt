/*
 * Server result with a success flag, a message and a status number.
 */
package com.garsavel.merchantassistant.net.response

data class MerchantAssistantXQWMResp(val Success : Boolean,val Message : String,val StatusNo : String)
