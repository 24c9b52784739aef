/*
 * Pairs each startActivityForResult with a callback kept in a SparseArray by request code. It
 * looks the callback up again when onActivityResult brings that code back.
 */
package com.garsavel.merchantassistant.util

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment

/**
 * The view-less fragment that ActivityResultUtil adds to an activity: it starts the activity for a
 * result and hands the result to the callback registered under the same request code, once.
 */
class ActivityResultUtilFragment : Fragment() {
    private val callbacks = SparseArray<ActivityResultCallback>()

    @Suppress("DEPRECATION")
    fun startForResult(requestCode: Int, intent: Intent, callback: ActivityResultCallback) {
        // Stored before the activity starts, so the result can find it. A second start with the
        // same code replaces the first callback.
        callbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = callbacks.get(requestCode) ?: return
        // Removed before the call, so each callback runs at most once. A code with no stored
        // callback is passed over.
        callbacks.remove(requestCode)
        callback.onActivityResult(requestCode, resultCode, data)
    }
}
