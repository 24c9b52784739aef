package com.garsavel.merchantassistant.util;

import toast.ToastUtils2;
import k7.KeyboardUtils;

@Deprecated
public class ToastUtils {

    /**
     * Empty messages are skipped silently.
     */
    public static void showToast(String error) {
        if (!KeyboardUtils.isEmpty(error)) {
            ToastUtils2.show(error);
        }
    }

    public static void showToastWithVibrator(String error) {
        if (!KeyboardUtils.isEmpty(error)) {
            // Vibrates only together with a shown toast.
            ToastUtils2.show(error);
            KeyboardUtils.vibrate();
        }
    }
}
