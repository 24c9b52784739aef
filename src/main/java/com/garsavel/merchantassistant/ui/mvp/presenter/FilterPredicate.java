/*
 * RxJava Predicate that tests one item against a held Filter. caseIndex decides which static
 * matchesFilter helper is called and which bean type the item is cast to.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.util.filter.Filter;

import io.reactivex.functions.Predicate;

/**
 * 按 caseIndex 用过滤条件判断机构或供应商是否匹配
 */
public final class FilterPredicate implements Predicate {
    public final Filter filter;
    public final int caseIndex;

    public FilterPredicate(Filter filter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.filter = filter;
    }

    @Override
    public final boolean test(Object arg) {
        // Cases 0 and 1 expect a BranchInfo and go to two different branch helpers. Every other
        // index expects a SupInfo, so passing the wrong bean type for the index throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                return BranchPresenter$1.matchesFilter(filter, (BranchInfo) arg);

            case 1:
                return BranchPresenter$2.matchesFilter(filter, (BranchInfo) arg);
            default:
                return SupPresenter$1.matchesFilter(filter, (SupInfo) arg);
        }
    }
}
