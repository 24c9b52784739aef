/*
 * Produces a PromotionGoodsViewModel for each get() by fetching a repository from the wrapped
 * provider. newInstance builds one directly from a repository the caller supplies.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

import javax.inject.Provider;

public final class PromotionGoodsViewModel_Factory implements Provider {
    /**
     * An untyped Provider; get() casts its result to PromotionGoodsRepository, and any other type
     * throws ClassCastException.
     */
    private final Provider repositoryProvider;

    private PromotionGoodsViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The only route to a factory, since the constructor is private; each call returns a new
     * wrapper around the given provider.
     */
    public static PromotionGoodsViewModel_Factory create(Provider repositoryProvider) {
        return new PromotionGoodsViewModel_Factory(repositoryProvider);
    }

    public static PromotionGoodsViewModel newInstance(PromotionGoodsRepository promotionGoodsRepository) {
        return new PromotionGoodsViewModel(promotionGoodsRepository);
    }

    @Override
    public PromotionGoodsViewModel get() {
        return newInstance((PromotionGoodsRepository) this.repositoryProvider.get());
    }
}
