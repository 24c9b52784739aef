/*
 * Veto hook checked before an item is added; returning true skips the add.
 */
package com.garsavel.merchantassistant.base.list;

public interface ItemAddInterceptor<T> {
    boolean strategy(T info);
}
