/*
 * Flags selecting which of the sale, VIP and delivery prices apply.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust

import java.io.Serializable

data class QuickAdjustPriceRange(
    val sale: Boolean,
    val vip: Boolean,
    val ps: Boolean
) : Serializable
