/*
 * Builds a detached Button with the given text, a white background and a text color taken from the
 * theme_main_color attribute of the context's theme, leaving enabled and visibility at the Builder
 * defaults.
 */
package com.garsavel.merchantassistant.base.button;

import android.content.Context;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

public class ButtonFactory {
    public static IButton createButton(Context context, String text) {
        return Button.newBuilder(context)
                .text(text)
                .backgroundColor(context.getResources().getColor(R.color.white))
                .textColor(context.getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(context, R.attr.theme_main_color)))
                .build();
    }
}
