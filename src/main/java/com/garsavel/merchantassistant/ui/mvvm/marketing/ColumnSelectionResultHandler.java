/*
 * Delivers a selection result back to PromotionColumnView, together with the EditText and the
 * column's PromotionColumnInfo, so the static handler can write the choice into that field. Kind,
 * fixed at construction, picks one of eight handlers. Kind 0 receives a single SupInfo, while
 * every other kind receives a List.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.EditText;

import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ColumnSelectionResultHandler implements Function1 {
    public final int kind;
    public final PromotionColumnInfo columnInfo;
    public final EditText editText;

    public ColumnSelectionResultHandler(EditText editText, PromotionColumnInfo promotionColumnInfo, int i) {
        this.kind = i;
        this.editText = editText;
        this.columnInfo = promotionColumnInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 6 map to supplier, branches, categories, brands, member levels, pay types and
        // weekdays. Any other value, such as 7, goes to the departments handler. Passing a List
        // where kind 0 expects SupInfo, or the reverse, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PromotionColumnView.onSupplierSelected(this.editText, this.columnInfo, (SupInfo) obj);
            case 1:
                return PromotionColumnView.onBranchesSelected(this.editText, this.columnInfo, (List) obj);
            case 2:
                return PromotionColumnView.onCategoriesSelected(this.editText, this.columnInfo, (List) obj);
            case 3:
                return PromotionColumnView.onBrandsSelected(this.editText, this.columnInfo, (List) obj);
            case 4:
                return PromotionColumnView.onMemberLevelsSelected(this.editText, this.columnInfo, (List) obj);
            case 5:
                return PromotionColumnView.onPayTypesSelected(this.editText, this.columnInfo, (List) obj);
            case 6:
                return PromotionColumnView.onWeekdaysSelected(this.editText, this.columnInfo, (List) obj);
            default:
                return PromotionColumnView.onDepartmentsSelected(this.editText, this.columnInfo, (List) obj);
        }
    }
}
