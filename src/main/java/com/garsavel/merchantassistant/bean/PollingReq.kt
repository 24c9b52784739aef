/*
 * Bundles branch, customer and device identifiers, each filled from app helpers whenever an
 * instance is built without arguments.
 */
package com.garsavel.merchantassistant.bean

import app.config.AppSettings
import app.defaults.AppHelper

data class PollingReq(
    val BranchNo: String = AppHelper.getShopCode(),
    val CustId: String = AppHelper.getCustId(),
    val IMEI: String = AppSettings.getEquipmentId(),
)
