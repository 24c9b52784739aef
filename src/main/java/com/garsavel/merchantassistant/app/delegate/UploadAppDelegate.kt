/*
 * Ties log uploading to app visibility. A listener added to ShareDialogClickListener's status list
 * logs moves to the background and, on each return to the foreground, starts polling the upload
 * scheduler.
 */
package com.garsavel.merchantassistant.app.delegate

import android.app.Activity
import android.util.Log

import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.upload.LogUploadManager

import utils.ShareDialogClickListener
import utils.SearchDialogClickListener

class UploadAppDelegate:ApplicationDelegate {

    override fun onCreate(app: MyApplication) {
        Log.d("LogUploadManager","UploadAppDelegate")
        // A listener is added on each onCreate call and is not removed here.
        ShareDialogClickListener.instance.statusListeners.add(object : SearchDialogClickListener {
            override fun onBackground(activity: Activity) {
                Log.d("LogUploadManager", "App处于后台")
            }

            override fun onForeground(activity: Activity) {
                Log.d("LogUploadManager", "App处于前台")
                LogUploadManager.uploadScheduler.get().startPolling()
            }

        })

    }

}
