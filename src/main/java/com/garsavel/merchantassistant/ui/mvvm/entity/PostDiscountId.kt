/*
 * Wraps a required DiscountId; OperId stays null unless passed explicitly.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostDiscountId(val DiscountId: String, val OperId: String? = null)
