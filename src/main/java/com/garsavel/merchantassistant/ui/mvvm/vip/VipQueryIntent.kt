/*
 * Carries a card number and manualInput value for a member query.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip

data class VipQueryIntent(val cardNo: String, val manualInput: Int)
