/*
 * Holds one item as two strings, ItemId and ItemName.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class SortGroupItem(val ItemId:String ,val ItemName:String )
