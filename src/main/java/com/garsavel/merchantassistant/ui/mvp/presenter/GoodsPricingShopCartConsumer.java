/*
 * Forwards an RxJava Disposable to one of two static handlers on GoodsPricingShopCartPresenter,
 * chosen by kind, with the stored presenter as the first argument.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class GoodsPricingShopCartConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final GoodsPricingShopCartPresenter presenter;

    public GoodsPricingShopCartConsumer(GoodsPricingShopCartPresenter goodsPricingShopCartPresenter, int i) {
        this.kind = i;
        this.presenter = goodsPricingShopCartPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        // Only kind 0 reaches forwardNormalShopCartDisposable. Every other value, not just 1, goes
        // to forwardShengxianShopCartDisposable.
        if (i == 0) {
            GoodsPricingShopCartPresenter.forwardNormalShopCartDisposable(this.presenter, (io.reactivex.disposables.Disposable) obj);
        } else {
            GoodsPricingShopCartPresenter.forwardShengxianShopCartDisposable(this.presenter, (io.reactivex.disposables.Disposable) obj);
        }
    }
}
