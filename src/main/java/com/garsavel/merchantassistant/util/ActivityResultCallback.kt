/*
 * Callback receiving the request code, the result code and a possibly null result intent.
 */
package com.garsavel.merchantassistant.util

import android.content.Intent

fun interface ActivityResultCallback {
    fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?)
}
