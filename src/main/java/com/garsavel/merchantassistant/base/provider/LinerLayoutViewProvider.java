/*
 * Wraps a LinearLayout created in code. It is vertical by default and uses the caller's layout
 * params, or full width with wrap-content height when none are given.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;

public class LinerLayoutViewProvider extends ViewGroupProvider {
    private final LinearLayout layout;

    public LinerLayoutViewProvider(Context context) {
        this(context, (LinearLayout.LayoutParams) null);
    }

    public LinerLayoutViewProvider(Context context, LinearLayout.LayoutParams params) {
        // The value 1 is LinearLayout.VERTICAL.
        this(context, 1, params);
    }

    public LinerLayoutViewProvider(Context context, int orientation, LinearLayout.LayoutParams params) {
        super(context);
        this.layout = new LinearLayout(context);
        LinearLayout.LayoutParams parms = params;
        if (params == null) {
            parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layout.setLayoutParams(parms);
        // The orientation is passed through unchanged, so 0 gives a horizontal layout and 1 a
        // vertical one.
        layout.setOrientation(orientation);
    }

    @Override
    public LinearLayout getProvideContent() {
        return layout;
    }
}
