/*
 * Pairs a card view with a select-item string, with value equality and copy from the data class.
 */
package com.garsavel.merchantassistant.ui.view.cardview

data class CardItem(val SelectItem: String, val CardView: BaseCardView)
