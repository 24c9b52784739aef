/*
 * Adapts a two-argument Kotlin function for three call sites chosen by caseIndex. Cases 0 and 1
 * hand the wrapped function and both arguments to static callbacks. Every other index runs the
 * wrapped function itself and checks the list it returns before copying it.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListValidatingBiFunction implements Function2 {
    /**
     * Fixed at construction; only 0 and 1 reach the static callbacks, and any other value takes
     * the checking branch.
     */
    public final int caseIndex;
    public final Function2 wrapped;

    public ListValidatingBiFunction(Function2 wrapped, int caseIndex) {
        this.caseIndex = caseIndex;
        this.wrapped = wrapped;
    }

    @Override
    public final Object invoke(Object flag, Object list) {
        switch (caseIndex) {
            case 0:
                return WaiMaiLoopModel.queryNoProcessOrdersCallback(
                        wrapped,
                        (List) flag,
                        (List) list
                );
            case 1:
                return ItemDeptInterceptorUtil.invokeSelectItemDeptCallback(
                        wrapped,
                        (Boolean) flag,
                        (List) list
                );
            default:
                // Saves the wrapped list only if every non-null item passes the scope's check; empty lists save as null.
                x0.a_2 predicateInfo = (x0.a_2) flag;
                List<Object> items = (List<Object>) wrapped.invoke(predicateInfo, list);
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Object item = items.get(i);
                    // An item is rejected only when it is non-null, b is non-null and c returns
                    // false; the first rejection stops the loop and reports its index.
                    if (item != null && predicateInfo.b != null && !predicateInfo.b.c(item)) {
                        throw new IllegalArgumentException("item at index " + i + " can't be saved: " + item);
                    }
                }
                return items.isEmpty() ? null : new ArrayList<>(items);
        }
    }
}
