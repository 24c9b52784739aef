/*
 * Parcelable user name and password pair for Intent or Bundle transfer.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BindInfo(
    val userName: String,
    val password: String
) : Parcelable
