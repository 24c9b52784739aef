/*
 * Pairs a status id with its label; Serializable lets it travel in Intent extras.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import java.io.Serializable

data class SelectFreshLogStatusBean(val id: String, val name: String) : Serializable
