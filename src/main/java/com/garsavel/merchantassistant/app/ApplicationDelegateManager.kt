/*
 * Keeps a fixed list of application delegates, created the first time the object is used, and runs
 * each one's onCreate in list order when init is given the application. getDelegate returns the
 * registered instance whose runtime class exactly matches the requested class.
 */
package com.garsavel.merchantassistant.app

import com.garsavel.merchantassistant.app.delegate.ActivityRecordAppDelegate
import com.garsavel.merchantassistant.app.delegate.ApplicationDelegate
import com.garsavel.merchantassistant.app.delegate.BaiduAppDelegate
import com.garsavel.merchantassistant.app.delegate.DeviceAppDelegate
import com.garsavel.merchantassistant.app.delegate.KMDeviceManagerAppDelegate
import com.garsavel.merchantassistant.app.delegate.RxErrorAppDelegate
import com.garsavel.merchantassistant.app.delegate.StethoAppDelegate
import com.garsavel.merchantassistant.app.delegate.UploadAppDelegate
import com.garsavel.merchantassistant.app.delegate.UtilsAppDelegate

object ApplicationDelegateManager {
    /**
     * Delegates are started in this order, so a delegate that relies on setup done by another must
     * come after it in this list.
     */
    private val applicationDelegateList = mutableListOf<ApplicationDelegate>().apply {
        add(UtilsAppDelegate())
        add(RxErrorAppDelegate())
        add(BaiduAppDelegate())
        add(DeviceAppDelegate())
        add(ActivityRecordAppDelegate())
        add(KMDeviceManagerAppDelegate())
        add(StethoAppDelegate())
        add(UploadAppDelegate())
    }

    @JvmStatic
    fun <T: ApplicationDelegate> getDelegate(cls: Class<T>): T {
        // The match is by exact class name, so asking for a supertype or interface finds nothing,
        // and first throws NoSuchElementException when no entry matches; the cast to T is
        // unchecked but holds because the names are equal.
        return applicationDelegateList.first { it.javaClass.name == cls.name } as T
    }

    @JvmStatic
    fun init(app: MyApplication) {
        // Each delegate's onCreate runs on the calling thread; a delegate that throws stops the
        // ones after it from starting.
        applicationDelegateList.forEach {
            it.onCreate(app)
        }
    }
}
