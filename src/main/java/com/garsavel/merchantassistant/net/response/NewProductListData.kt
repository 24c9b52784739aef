/*
 * List row with a nullable item name and a flow id, extending MasterBean.
 */
package com.garsavel.merchantassistant.net.response

data class NewProductListData(val ItemName: String?, val FlowId: String) : MasterBean()
