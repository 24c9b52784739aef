/*
 * Holds one required, read-only string, compared by value in equals.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostPuBillStopSourceNoBean(

        val SheetNo: String
)
