package com.garsavel.merchantassistant.base.provider.abs;

import androidx.lifecycle.LifecycleOwner;

/**
 * 分发状态的工具
 *
 */
public abstract class OrderEditLifecycleDispatcher {

    /**
     * Each callback stands for the matching DefaultLifecycleObserver default, which does nothing
     * with the owner; the view argument is not used either.
     */
    public static void callOnCreate(IOrderEditView view, LifecycleOwner owner) {
    }

    public static void callOnDestroy(IOrderEditView view, LifecycleOwner owner) {
    }

    public static void callOnPause(IOrderEditView view, LifecycleOwner owner) {
    }

    public static void callOnResume(IOrderEditView view, LifecycleOwner owner) {
    }

    public static void callOnStart(IOrderEditView view, LifecycleOwner owner) {
    }

    public static void callOnStop(IOrderEditView view, LifecycleOwner owner) {
    }
}
