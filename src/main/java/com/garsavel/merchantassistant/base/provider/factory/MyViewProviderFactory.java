/*
 * Builds a new MyViewProvider on every call, narrowing the raw Provider return type of the
 * interface.
 */
package com.garsavel.merchantassistant.base.provider.factory;

import android.content.Context;

import com.garsavel.merchantassistant.base.provider.MyViewProvider;

public class MyViewProviderFactory implements ViewProviderFactory {
    @Override
    public MyViewProvider create(Context context) {
        return new MyViewProvider(context);
    }
}
