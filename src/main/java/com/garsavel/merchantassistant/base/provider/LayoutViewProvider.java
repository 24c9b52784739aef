/*
 * Inflates one layout resource once in the constructor and hands it out through getProvideContent;
 * setContentView can replace the held view afterwards.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garsavel.merchantassistant.base.provider.abs.ViewProvider;

public class LayoutViewProvider extends ViewProvider {
    private final int layoutResId;

    private View contentView;

    public LayoutViewProvider(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
        this.context = context;
        createView();
    }

    private void createView() {
        // Inflation is skipped when the resource id is not positive or the context is null, which
        // leaves contentView null.
        if (this.contentView == null && this.context != null && this.layoutResId > 0) {
            this.contentView = inflate();
        }
    }

    private View inflate() {
        // Because the parent is null, the layout root's own layout params are not applied here, so
        // subclasses set them where they need them.
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public View getProvideContent() {
        return contentView;
    }
}
