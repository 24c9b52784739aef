/*
 * Creates a provider bound to the given Context; the return type is the raw Provider.
 */
package com.garsavel.merchantassistant.base.provider.factory;

import android.content.Context;

import com.garsavel.merchantassistant.base.provider.abs.Provider;

public interface ViewProviderFactory {

    Provider create(Context context);
}
