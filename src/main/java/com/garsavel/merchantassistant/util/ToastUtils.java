/*
 * Deprecated thin wrapper over ToastUtils2 that skips null or empty messages; the second method
 * also vibrates for 200 ms.
 */
package com.garsavel.merchantassistant.util;

import toast.ToastUtils2;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ObjectUtils;

@Deprecated
public class ToastUtils {

    public static void showToast(String error) {
        if (!ObjectUtils.isEmpty(error)) {
            ToastUtils2.show(error);
        }
    }

    public static void showToastWithVibrator(String error) {
        if (!ObjectUtils.isEmpty(error)) {
            ToastUtils2.show(error);
            VibrateUtils.vibrate(200L);
        }
    }
}
