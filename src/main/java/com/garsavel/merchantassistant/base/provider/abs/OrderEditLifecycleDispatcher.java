package com.garsavel.merchantassistant.base.provider.abs;

import androidx.compose.runtime.r_2;
import androidx.lifecycle.LifecycleOwner;

/**
 * 分发状态的工具
 *
 */
public abstract class OrderEditLifecycleDispatcher {

    /**
     * Each callback passes only the owner on to the matching r_2 call, and the view argument is
     * not forwarded. Keep the six mappings one-to-one when changing any of them.
     */
    public static void callOnCreate(IOrderEditView view, LifecycleOwner owner) {
        r_2.f(owner);
    }

    public static void callOnDestroy(IOrderEditView view, LifecycleOwner owner) {
        r_2.g(owner);
    }

    public static void callOnPause(IOrderEditView view, LifecycleOwner owner) {
        r_2.h(owner);
    }

    public static void callOnResume(IOrderEditView view, LifecycleOwner owner) {
        r_2.i(owner);
    }

    public static void callOnStart(IOrderEditView view, LifecycleOwner owner) {
        r_2.j(owner);
    }

    public static void callOnStop(IOrderEditView view, LifecycleOwner owner) {
        r_2.k(owner);
    }
}
