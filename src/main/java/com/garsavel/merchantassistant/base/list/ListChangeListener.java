/*
 * Receives ListManager's per-item add, change and remove events, plus clear notices.
 */
package com.garsavel.merchantassistant.base.list;

public interface ListChangeListener<T> {
    void itemAdded(T t, int index);

    void itemChanged(T t, int index);

    void itemRemoved(T t, int index);

    void itemCleared();
}
