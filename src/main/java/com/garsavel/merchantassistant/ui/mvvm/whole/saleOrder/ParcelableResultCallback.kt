/*
 * Handles an activity result by reading one Parcelable extra stored under key and passing it to
 * call. On API 33 and above the value is read through a separate lookup. Below API 33 it uses
 * Bundle.getParcelable.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.text.input.internal.e_2
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.Callback

internal class ParcelableResultCallback(
    private val key: String,
    private val call: Callback
) : ActivityResultCallback {
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        val entity: Parcelable? =
            when {
                Build.VERSION.SDK_INT >= 33 ->
                    resultIntent?.extras?.let { e_2.r(it, key) as Parcelable? }

                else ->
                    resultIntent?.extras?.getParcelable(key)
            }
        // A null intent, missing extras or an absent key leaves call uninvoked.
        if (entity == null) return
        call.callBack(entity)
    }
}
