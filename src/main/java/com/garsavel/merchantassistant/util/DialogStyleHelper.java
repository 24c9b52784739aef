/*
 * Gives a dialog's outer layout the shared look: fixed padding on all sides and the white shape
 * background.
 */
package com.garsavel.merchantassistant.util;

import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

public class DialogStyleHelper {

    /**
     * 统一dialog背景样式
     * @param parent 外层布局
     */
    public static void applyLandDialogBgStyle(ViewGroup parent) {
        // Vertical padding is 12 and horizontal padding is 16, each passed through
        // ConvertKt.getDp.
        int topBottom = ConvertKt.getDp(12);
        parent.setPadding(ConvertKt.getDp(16), topBottom, ConvertKt.getDp(16), topBottom);
        parent.setBackgroundResource(R.drawable.shape_bg_white);
    }
}
