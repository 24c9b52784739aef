/*
 * Carries the results of one getGoodsPricingState call as immutable flags. It is Serializable, so
 * it can be stored or passed as one object.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import java.io.Serializable

data class GoodsPricingState(
    val havePurchasePriceGrant: Boolean = false,
    val haveWholesalePriceGrant: Boolean = false,
    val haveDeliveryPriceGrant: Boolean = false,
    val haveSalePriceGrant: Boolean = false,
    val isFreshPricing: Boolean = false,
    ) : Serializable
