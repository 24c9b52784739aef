/*
 * Base for providers whose content is a View; getView searches that View's hierarchy by id and
 * returns the result typed to the caller's View subtype.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import android.content.Context;
import android.view.View;

public abstract class ViewProvider implements Provider<View> {

    protected Context context;

    public ViewProvider(Context context) {
        this.context = context;
    }

    public <T extends View> T getView(int id) {
        return getProvideContent().findViewById(id);
    }

}
