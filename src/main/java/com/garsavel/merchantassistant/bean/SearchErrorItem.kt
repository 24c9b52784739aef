/*
 * Carries one search error's name, code, message and nullable number as a Parcelable value.
 */
package com.garsavel.merchantassistant.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchErrorItem(
    val name: String = "",
    val code: String = "",
    val message: String = "",
    val number: String? = ""
) : Parcelable
