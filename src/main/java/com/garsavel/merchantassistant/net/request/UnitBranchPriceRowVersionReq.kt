/*
 * Mutable request whose branch, item, row-version and count fields all start null until assigned.
 */
package com.garsavel.merchantassistant.net.request

class UnitBranchPriceRowVersionReq {
    var branch_no: String? = null
    var branch_nod: String? = null
    var item_no: String? = null
    var item_subno: String? = null
    var querycount: Int? = null
    var row_version: String? = null
}
