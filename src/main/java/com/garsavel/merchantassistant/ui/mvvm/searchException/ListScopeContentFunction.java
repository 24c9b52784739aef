/*
 * Carries a list and a query string into one of two list-building functions chosen by kind,
 * passing the argument given to invoke, cast to v, as the third argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.searchException;

import androidx.compose.foundation.lazy.v;

import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListScopeContentFunction implements Function1 {
    public final List items;
    /**
     * Value 0 selects buildSearchErrorList; every other value selects ShelfSeqAdjListContent.
     */
    public final int kind;
    public final String query;

    public ListScopeContentFunction(List items, String query, int kind) {
        this.kind = kind;
        this.items = items;
        this.query = query;
    }

    @Override
    public final Object invoke(Object object) {
        // Each kind builds the list content of one screen
        switch (kind) {
            case 0:
                // Both branches pass the items and query stored at construction, so one instance
                // always builds from the same data.
                String query = this.query;
                return SearchExceptionScreenKt.buildSearchErrorList(items, query, (v) object);
            default:
                String query_1 = this.query;
                return ShelfSeqAdjustScreenKt.ShelfSeqAdjListContent(items, query_1, (v) object);
        }
    }
}
