/*
 * Holds a stored value alongside the text shown for it.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

data class OtherDesc(val value: String, val showValue: String)
