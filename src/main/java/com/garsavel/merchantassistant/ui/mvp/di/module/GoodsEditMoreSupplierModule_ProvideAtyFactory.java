/*
 * Supplies a GoodsEditMoreSupplierActivity by passing the Context from contextProvider to the
 * module's provideAty. A null result is rejected with NullPointerException. create builds the
 * factory once from the module and a context provider. Each get then pulls a fresh Context and
 * repeats the call, so nothing is cached here.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsEditMoreSupplierModule_ProvideAtyFactory implements Provider {
    private final GoodsEditMoreSupplierModule module;
    /**
     * Raw Provider, so get receives Object and must cast it to Context; a value that is not a
     * Context fails with ClassCastException.
     */
    private final Provider contextProvider;

    private GoodsEditMoreSupplierModule_ProvideAtyFactory(GoodsEditMoreSupplierModule module,
                                                          Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static GoodsEditMoreSupplierModule_ProvideAtyFactory create(GoodsEditMoreSupplierModule module,
                                                                       Provider contextProvider) {
        return new GoodsEditMoreSupplierModule_ProvideAtyFactory(module, contextProvider);
    }

    public static GoodsEditMoreSupplierActivity provideAty(GoodsEditMoreSupplierModule instance, Context context) {
        GoodsEditMoreSupplierActivity activity = instance.provideAty(context);
        Preconditions.checkNotNull(activity);
        return activity;
    }

    @Override
    public GoodsEditMoreSupplierActivity get() {
        return provideAty(module, (Context) contextProvider.get());
    }
}
