/*
 * Mutable per-branch record that implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * Only BranchId is required; BranchCode and BranchName default to empty strings, NotDeliveriedQty
 * also defaults to empty, and the rest default to null. Because every property is a var, equals
 * and hashCode change after mutation.
 */
data  class DetailBeanItem(var BranchId: String, var BranchCode: String = "",
                           var BranchName: String = "", var NotDeliveriedQty: String? ="",var Qty : String? =null,var Memo:String?=null

, var DeliveryPrice: String? = null,
                           var DeliveryPriceModel: String? = null,
                           var AddPriceRate: String? = null,var CustFlag:String? = null) : Serializable
