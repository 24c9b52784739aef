/*
 * Open, mutable price-tag discount record whose fields all default to empty strings.
 */
package com.garsavel.merchantassistant.net.response

open class PriceTagDiscountCode(
    var DiscountCode: String = "",
    var SalePrice: String = "",
    var OperDate: String = "",
    var Sequence: String = "",
    var Status: String = ""
)
