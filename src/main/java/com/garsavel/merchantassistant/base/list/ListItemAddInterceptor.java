/*
 * Combines several add interceptors into one.
 */
package com.garsavel.merchantassistant.base.list;

import java.util.List;

public class ListItemAddInterceptor<T> implements ItemAddInterceptor<T> {

    private final List<ItemAddInterceptor<T>> itemAddInterceptors;

    public ListItemAddInterceptor(List<ItemAddInterceptor<T>> itemAddInterceptors) {
        this.itemAddInterceptors = itemAddInterceptors;
    }

    @Override
    public boolean strategy(T t) {
        // Interceptors are asked in list order, and the first true vetoes the item without asking
        // the rest; a null or empty list vetoes nothing.
        if (itemAddInterceptors != null) {
            for (ItemAddInterceptor<T> itemAddInterceptor : itemAddInterceptors) {
                if (itemAddInterceptor.strategy(t)) {
                    return true;
                }
            }
        }
        return false;
    }
}
