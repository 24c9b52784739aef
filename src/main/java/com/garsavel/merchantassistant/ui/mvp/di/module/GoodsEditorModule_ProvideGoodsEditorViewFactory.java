/*
 * Produces the editor view by taking a Context from contextProvider on each get and handing it to
 * GoodsEditorModule.provideGoodsEditorView. If the result is null, Preconditions.checkNotNull
 * fails with NullPointerException. The static provideGoodsEditorView runs the same cast-and-check
 * for callers that already hold a module and a Context, without building a factory.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsEditorContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsEditorModule_ProvideGoodsEditorViewFactory implements Provider {
    private final GoodsEditorModule module;
    /**
     * Queried afresh on every get; its raw type is why the result is cast to Context.
     */
    private final Provider contextProvider;

    private GoodsEditorModule_ProvideGoodsEditorViewFactory(GoodsEditorModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static GoodsEditorModule_ProvideGoodsEditorViewFactory create(GoodsEditorModule module,
            Provider contextProvider) {
        return new GoodsEditorModule_ProvideGoodsEditorViewFactory(module, contextProvider);
    }

    public static GoodsEditorContract.View provideGoodsEditorView(GoodsEditorModule instance,
            Context context) {
        // A null context casts to null, so a null view reaches Preconditions.checkNotNull here.
        GoodsEditorContract.View view = instance.provideGoodsEditorView(context);
        Preconditions.checkNotNull(view);
        return view;
    }

    @Override
    public GoodsEditorContract.View get() {
        return provideGoodsEditorView(module, (Context) contextProvider.get());
    }
}
