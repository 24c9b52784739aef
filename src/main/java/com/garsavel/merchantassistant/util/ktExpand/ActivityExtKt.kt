/*
 * Launches an activity through ActivityResultUtil with request code 10 and, when it returns, reads
 * one extra under the caller's key and hands it to a callback. The four launchers differ only in
 * how they read that extra: as a Parcelable, as a Serializable cast to T, as a Serializable with
 * an onNothing fallback when it is absent, or as a Serializable that must be a List. None of them
 * looks at requestCode or resultCode, so a result counts only if the returned Intent carries the
 * key.
 */
package com.garsavel.merchantassistant.util.ktExpand

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.CallbackOnNothing

inline fun <reified T : Parcelable> Activity.parcelableSelected(
    intent: Intent, key: String,
    call: Callback<T>
) {
    ActivityResultUtil(this).startForResult(
        10,
        intent, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                val any: T? = when {
                    // API 33 added the typed getParcelable(key, Class), which is why T is reified
                    // to supply T::class.java; older releases use the untyped call.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        data?.extras?.getParcelable(key, T::class.java)
                    }
                    else -> data?.extras?.getParcelable(key)
                }
                if (any != null){
                    call.callBack(any)
                }
            }
        }
    )
}

fun <T> Activity.singleSelected(
    intent: Intent, key: String,
    call: Callback<T>
) {
    ActivityResultUtil(this).startForResult(
        10,
        intent, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                data?.extras?.getSerializable(key)?.run { call.callBack(this as T) }
            }
        }
    )
}

fun <T> Activity.singleSelectedOnNothing(
    intent: Intent,
    key: String,
    call: CallbackOnNothing<T>
) {
    ActivityResultUtil(this).startForResult(
        10,
        intent, ActivityResultCallback { requestCode, resultCode, data ->
            onSingleSelectedNothingResult(key, call, requestCode, resultCode, data)
        }
    )
}

private fun <T> onSingleSelectedNothingResult(
    key: String,
    call: CallbackOnNothing<T>,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
) {
    val any = data?.extras?.getSerializable(key)
    if (any != null) {
        call.callBack(any as T)
    } else {
        // Reached when data is null, has no extras, or lacks the key, so the caller always hears
        // back once the activity returns.
        call.onNothing()
    }
}

inline fun <reified T : List<*>> Activity.multiSelected(intent: Intent, key: String, call: Callback<T>) {
    ActivityResultUtil(this).startForResult(
        10,
        intent, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // With reified T the safe cast checks only that the value is a List, since element
                // types are erased; anything else becomes null and the callback is skipped.
                val any = data?.extras?.getSerializable(key) as? T
                if (any != null) {
                    call.callBack(any)
                }
            }
        }
    )
}
