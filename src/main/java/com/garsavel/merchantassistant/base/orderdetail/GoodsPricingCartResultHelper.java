/*
 * Replaces a list's contents in place with a copy of another list, or returns that copy when there
 * is no target.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import java.util.ArrayList;
import java.util.List;

public final class GoodsPricingCartResultHelper {
    private GoodsPricingCartResultHelper() {
    }

    public static <T> List<T> replace(List<T> target, List<T> next) {
        // Copying before clear() keeps next from being emptied when it is the same list as target.
        List<T> snapshot = next == null ? new ArrayList<T>() : new ArrayList<T>(next);
        if (target == null) {
            return snapshot;
        }
        target.clear();
        target.addAll(snapshot);
        return target;
    }
}
