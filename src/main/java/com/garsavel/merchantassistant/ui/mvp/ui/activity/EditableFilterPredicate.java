/*
 * Supplies an RxJava Predicate that tests one list item against the text of an Editable,
 * delegating to the match logic of one of four list screens chosen by a code. The same Editable
 * reference is passed on every test call, so the handler sees its text as it stands when the item
 * is tested.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.text.Editable;

import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.net.response.ShopGuideResp;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;

public final class EditableFilterPredicate implements io.reactivex.functions.Predicate {

    public final int type;

    public final Editable editable;

    public EditableFilterPredicate(Editable editable, int i) {
        this.type = i;
        this.editable = editable;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // Codes 1 and 3 both expect ShoppeListResp items but apply different screens' match rules;
        // any code above 3 behaves like 3.
        switch (this.type) {
            case 0:
                return CashierActivity$2.matchesFilter(this.editable, (PosCashier) obj);
            case 1:
                return SelectShoppeActivity$2.matchesFilter(this.editable, (ShoppeListResp) obj);
            case 2:
                return ShopGuideActivity$2.matchesFilter(this.editable, (ShopGuideResp) obj);
            default:
                return ShoppeManageActivity$2.matchesFilter(this.editable, (ShoppeListResp) obj);
        }
    }
}
