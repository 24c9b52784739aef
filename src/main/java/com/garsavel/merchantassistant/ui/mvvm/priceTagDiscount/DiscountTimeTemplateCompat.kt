/*
 * Helpers that gate discount-mode switches and pick a label profile with a fallback.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount

import com.garsavel.merchantassistant.module.function.label.LabelProfile

/**
 * False only for mode "1" without a time default.
 */
fun canSwitchDiscountMode(targetDiscountMode: String, hasTimeDefault: Boolean): Boolean =
    !(targetDiscountMode == "1" && !hasTimeDefault)

/**
 * Primary wins, otherwise legacy, and null if both are null.
 */
fun resolveTimeDiscountLabelProfile(primary: LabelProfile?, legacy: LabelProfile?): LabelProfile? =
    primary ?: legacy
