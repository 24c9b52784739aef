package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.EditText;
import android.widget.ImageButton;

import com.garsavel.merchantassistant.databinding.LayoutEditorSelectedBinding;

import arrange.ArrangeItem;
import kotlin.jvm.functions.Function1;

/**
 * first and second are untyped because their meaning depends on kind. Kind 0 expects a
 * Function1 and a binding; kinds 1 and 2 expect an ArrangeItem and the owning list activity.
 */
public final class SelectorClickHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SelectorClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The casts run only at click time, so a wrong pairing fails then, not at construction.
        switch (this.kind) {
            case 0:
                return PromotionColumnView.onSelectedClick((Function1) this.first, (LayoutEditorSelectedBinding) this.second, (EditText) obj);
            case 1:
                return PromotionEndListActivity.openPromotionSearch((ArrangeItem) this.first, (PromotionEndListActivity) this.second, (ImageButton) obj);
            default:
                return PromotionListActivity.openPromotionSearch((ArrangeItem) this.first, (PromotionListActivity) this.second, (ImageButton) obj);
        }
    }
}
