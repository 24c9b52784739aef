/*
 * Hands one goods list to two callbacks in a fixed order, the main activity callback first and
 * then the fragment callback, and only afterwards runs the clear action. None of the three
 * arguments is checked for null.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import java.util.List;

final class ShoppingCartResultCoordinator {
    private ShoppingCartResultCoordinator() {
    }

    public static <T> void dispatch(List<T> latestNonSuitGoods,
                                    Callback<T> mainActivityCallback,
                                    Callback<T> fragmentCallback,
                                    Runnable clearInventoryIntent) {
        mainActivityCallback.accept(latestNonSuitGoods);
        fragmentCallback.accept(latestNonSuitGoods);
        clearInventoryIntent.run();
    }

    @FunctionalInterface
    public interface Callback<T> {
        void accept(List<T> value);
    }
}
