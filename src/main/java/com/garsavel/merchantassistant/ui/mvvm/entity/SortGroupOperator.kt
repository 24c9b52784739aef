/*
 * Pairs an operator id and name; @Parcelize generates its Parcelable implementation.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortGroupOperator(val OperId:String ,val OperName:String):Parcelable
