/*
 * Routes a click on one of PromotionColumnView's edit-text fields to a matching static handler.
 * The handler receives the view, the column's PromotionColumnInfo and the clicked EditText. The
 * integer kind, set once in the constructor, picks one of seven handlers, so one class serves
 * every selectable column type.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.EditText;

import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;

import kotlin.jvm.functions.Function1;

public final class ColumnEditTextClickHandler implements Function1 {
    public final int kind;
    public final PromotionColumnView columnView;
    public final PromotionColumnInfo columnInfo;

    public ColumnEditTextClickHandler(PromotionColumnView promotionColumnView, PromotionColumnInfo promotionColumnInfo, int i) {
        this.kind = i;
        this.columnView = promotionColumnView;
        this.columnInfo = promotionColumnInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 5 map to supplier, branch, category, brand, member level and pay type. Any
        // other value, including 6 or a negative, goes to the weekday handler. The argument must
        // be an EditText or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PromotionColumnView.onSupplierClick(this.columnView, this.columnInfo, (EditText) obj);
            case 1:
                return PromotionColumnView.onBranchClick(this.columnView, this.columnInfo, (EditText) obj);
            case 2:
                return PromotionColumnView.onCategoryClick(this.columnView, this.columnInfo, (EditText) obj);
            case 3:
                return PromotionColumnView.onBrandClick(this.columnView, this.columnInfo, (EditText) obj);
            case 4:
                return PromotionColumnView.onMemberLevelClick(this.columnView, this.columnInfo, (EditText) obj);
            case 5:
                return PromotionColumnView.onPayTypeClick(this.columnView, this.columnInfo, (EditText) obj);
            default:
                return PromotionColumnView.onWeekdayClick(this.columnView, this.columnInfo, (EditText) obj);
        }
    }
}
