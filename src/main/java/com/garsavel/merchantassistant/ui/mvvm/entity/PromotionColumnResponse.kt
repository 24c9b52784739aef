/*
 * Pairs a required list of promotion columns with an optional list of string maps.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PromotionColumnResponse(val DATA_1:List<PromotionColumnInfo>,
                                   val DATA_2:List<Map<String,String>>?,
                                   )
