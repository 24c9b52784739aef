/*
 * Abstract title bar inflated from a layout resource; subclasses attach the caller's listeners to
 * the back control and the more-menu control.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.base.provider.LayoutViewProvider;

public abstract class AbsTitleBarViewProvider extends LayoutViewProvider {

    public AbsTitleBarViewProvider(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public abstract void setOnBackClickListener(View.OnClickListener listener);

    public abstract void setOnMoreMenuClickListener(View.OnClickListener listener);
}
