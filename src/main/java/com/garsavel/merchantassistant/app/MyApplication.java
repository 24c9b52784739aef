/*
 * Keeps the running Application in a static field, set in onCreate, so static getters can hand it
 * out across the process. It also builds a ShakeHelper whose callback sends each shake to the
 * ShakeActionHandler singleton. initShake passes getContext() to ShakeHelper, so it has to run
 * after onCreate; before that the context is still null.
 */
package com.garsavel.merchantassistant.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.garsavel.merchantassistant.util.Shake.ShakeActionHandler;
import com.garsavel.merchantassistant.util.Shake.ShakeConfig;
import com.garsavel.merchantassistant.util.Shake.ShakeHelper;

import dagger.hilt.android.HiltAndroidApp;

import kotlin.Unit;

@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    public static String smartSupportKey;
    @SuppressLint("StaticFieldLeak")
    public static ShakeHelper shakeHelper;

    /**
     * Always returns null; the Unit only satisfies the callback signature ShakeHelper
     * expects.
     */
    private static Unit handleShakeInternal(Activity activity) {
        ShakeActionHandler handler = ShakeActionHandler.INSTANCE;
        handler.init(activity);
        handler.handleShake(activity);
        return null;
    }

    public static void initShake() {
        final ShakeConfig config = new ShakeConfig();
        // The method reference adapts handleShakeInternal to the callback ShakeHelper takes, so
        // every detected shake runs init and then handleShake on the activity it is given.
        shakeHelper = new ShakeHelper(getContext(), config, MyApplication::handleShakeInternal);

        shakeHelper.start();
    }

    public static MyApplication getApplication() {
        // The cast only holds because onCreate stores this application instance; called before
        // onCreate, it returns null.
        return (MyApplication) context;
    }
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before ApplicationDelegateManager.init, so getContext() already returns this
        // instance while that call runs.
        context = this;
        ApplicationDelegateManager.init(this);
    }

    /**
     * Public entry to the same shake handling the ShakeHelper callback uses.
     */
    public static Unit handleShake(Activity activity) {
        return handleShakeInternal(activity);
    }
}
