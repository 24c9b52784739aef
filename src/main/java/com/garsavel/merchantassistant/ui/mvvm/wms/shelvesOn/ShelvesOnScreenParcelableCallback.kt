/*
 * Activity result callback that reads a Parcelable extra stored under key from the result intent
 * and hands it to callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.text.input.internal.e_2
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.Callback

internal class ShelvesOnScreenParcelableCallback(
    private val key: String,
    private val callback: Callback
) : ActivityResultCallback {
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        // API 33 and later cast e_2.D's result to Parcelable?, older versions use the deprecated
        // getParcelable, and a null intent, extras or result returns without calling callback.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resultIntent?.extras?.let { e_2.D(it, key) as Parcelable? }
        } else {
            @Suppress("DEPRECATION")
            resultIntent?.extras?.getParcelable<Parcelable>(key)
        } ?: return
        callback.callBack(result)
    }
}
