/*
 * Pluggable rule: isMerge tests a pair, and doMerge folds the second into the first.
 */
package com.garsavel.merchantassistant.base.list;

public interface ItemMergeStrategy<T, P> {
    boolean isMerge(T t, P p);

    void doMerge(T t, P p);
}
