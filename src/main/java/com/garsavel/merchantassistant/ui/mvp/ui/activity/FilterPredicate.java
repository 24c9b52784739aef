/*
 * Supplies RxJava Predicates that test branch or supplier records against a shared Filter, so
 * observable streams can drop the records that do not match.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.util.filter.Filter;
import io.reactivex.functions.Predicate;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Filter filter;

    public FilterPredicate(Filter filter, int kind) {
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public boolean test(Object param) {
        switch (this.kind) {
            case 0:
                return BranchList2Activity$3.matchesFilter(this.filter, (BranchInfo) param);
            // Every kind other than 0 tests a SupInfo, so an item whose type does not match throws
            // ClassCastException.
            default:
                return SupActivity2$3.passesFilter(this.filter, (SupInfo) param);
        }
    }
}
