/*
 * Builds an ActivityResultCallback that reads one typed Parcelable extra from the result intent
 * and passes it to call, whatever the result code.
 */
package com.garsavel.merchantassistant.util

import android.os.Build
import android.os.Parcelable

/**
 * A result callback for ActivityResultUtil that hands the Parcelable under key to call. A result
 * with no intent, no extras or no value under key is dropped.
 */
inline fun <reified T : Parcelable> parcelableSelected(key: String, call: Callback<T>) =
    ActivityResultCallback { _, _, resultIntent ->
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 added this typed getParcelable. The function is inline with a reified T,
            // so T::class.java is available here.
            resultIntent?.extras?.getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            resultIntent?.extras?.getParcelable<T>(key)
        }
        // call runs only when a value was found, never with null.
        result?.let { call.callBack(it) }
    }
