/*
 * Reads a Parcelable extra stored under a fixed key from an activity result and hands it to a
 * callback, using the typed getParcelable overload on API 33 and above and the older untyped one
 * below that.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.Callback

class ParcelableResultCallback(
    private val key: String,
    private val call: Callback<Parcelable>
) : ActivityResultCallback {
    /**
     * requestCode and resultCode are not checked, so any result whose extras hold a Parcelable
     * under key reaches the callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        val result = if (Build.VERSION.SDK_INT >= 33)
            resultIntent?.getExtras()?.getParcelable(key, Parcelable::class.java)
        else
            resultIntent?.getExtras()?.getParcelable<Parcelable>(key)
        //没获取到
        result ?: return

        call.callBack(result)
    }
}
