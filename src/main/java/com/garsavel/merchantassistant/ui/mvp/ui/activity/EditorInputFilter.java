/*
 * Text input filter that delegates to a static method of one of two editor activities, using the
 * index to decide which type the stored BaseActivity is.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.garsavel.merchantassistant.base.BaseActivity;

public final class EditorInputFilter implements InputFilter {
    public final BaseActivity activity; public final int index;
    public EditorInputFilter(BaseActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * Index 0 needs a GoodsEditorActivity and any other index a NewProductEditorActivity, or the
     * cast throws; the returned text follows the InputFilter contract, where null keeps the typed
     * input.
     */
    @Override public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) { switch (index) {
        case 0: return GoodsEditorActivity.filterInput((GoodsEditorActivity) activity, source, start, end, dest, destStart, destEnd);
        default: return NewProductEditorActivity.filterDigitsAndLength((NewProductEditorActivity) activity, source, start, end, dest, destStart, destEnd); } }
}
