/*
 * Wraps a FrameLayout created in code and hands it out through getProvideContent; the constructor
 * gives the frame a generated view id, plus either the caller's layout params or params that fill
 * the parent in both directions.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;

public class FrameLayoutViewProvider extends ViewGroupProvider {

    private final FrameLayout layout;

    public FrameLayoutViewProvider(Context context) {
        this(context, null);
    }

    public FrameLayoutViewProvider(Context context, ViewGroup.LayoutParams param) {
        super(context);
        this.context = context;
        layout = new FrameLayout(context);
        ViewGroup.LayoutParams parms = param;
        if (param == null) {
            parms = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        // Gives the frame a unique id, since it is built in code rather than inflated from XML
        // that would carry one.
        layout.setId(View.generateViewId());
        layout.setLayoutParams(parms);
    }

    @Override
    public FrameLayout getProvideContent() {
        return layout;
    }
}
