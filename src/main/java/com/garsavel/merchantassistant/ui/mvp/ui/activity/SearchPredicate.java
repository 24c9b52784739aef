/*
 * Gives several list screens one RxJava Predicate class. Each test is delegated to a static
 * matcher on the screen the mode names, passing the stored text and the item cast to that screen's
 * bean type.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.response.MasterBean;

// Matches items against the search text; mode selects the item type.
public final class SearchPredicate implements io.reactivex.functions.Predicate {
    public final int mode;
    public final String text;

    public SearchPredicate(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final boolean test(Object t) {
        // Modes 0 and 1 both expect BranchInfo but use different screens' matchers. Mode 2 expects
        // MasterBean, and 3 or any other value expects Operator. An item of another type throws
        // ClassCastException.
        switch (mode) {
            case 0:
                return BranchActivity$1.matchesSearch(text, (BranchInfo) t);
            case 1:
                return BranchList2Activity$2.matchesSearch(text, (BranchInfo) t);
            case 2:
                return DeliveryOriginalOrderActivity$2.matchesSearch(text, (MasterBean) t);
            default:
                return BusinessActivity.matchesOperator(text, (Operator) t);
        }
    }
}
