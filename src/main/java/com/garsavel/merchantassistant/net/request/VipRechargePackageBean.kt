/*
 * Wraps a mutable list of recharge package details under field DATA_1.
 */
package com.garsavel.merchantassistant.net.request

import java.util.ArrayList

data class VipRechargePackageBean (
    var DATA_1: ArrayList<RechargePackageDetails>
)
