/*
 * Adds a private BranchId, set from the shop code at construction, to RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper

class GetVipTypeRequest : RowBaseReq() {
    private val BranchId = AppHelper.getShopCode()
}
