/*
 * Abstract base for footer views inflated from a layout resource; subclasses implement every
 * footer setter and Observer.update, so a footer can be registered as an observer.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import android.content.Context;

import com.garsavel.merchantassistant.base.provider.LayoutViewProvider;

import java.util.Observer;

public abstract class AbsFooterViewProvider extends LayoutViewProvider implements FooterViewProviderAbleInterface2, Observer {

    public AbsFooterViewProvider(Context context, int layoutResId) {
        super(context, layoutResId);
    }

}
