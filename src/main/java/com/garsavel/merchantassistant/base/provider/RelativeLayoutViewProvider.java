/*
 * Supplies a newly created RelativeLayout as the content of a ViewGroupProvider. The layout is
 * made once in the constructor, and every getProvideContent call returns that same instance.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;

public class RelativeLayoutViewProvider extends ViewGroupProvider {

    private final RelativeLayout layout;

    public RelativeLayoutViewProvider(Context context) {
        this(context, null);
    }

    public RelativeLayoutViewProvider(Context context, RelativeLayout.LayoutParams layoutParams) {
        super(context);
        this.context = context;
        layout = new RelativeLayout(context);

        // Null params, as passed by the one-argument constructor, make the layout fill its parent
        // in both directions.
        if (layoutParams == null) {
            layout.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RelativeLayout getProvideContent() {
        return layout;
    }

}
