package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * No type: result callbacks and item child clicks always go to the same PrintTemplateYoupiActivity
 * handlers.
 */
public final class PrintTemplateYoupiCallback
implements BaseQuickAdapter.OnItemChildClickListener,
j.b_2 {
    public final PrintTemplateYoupiActivity activity;

    public PrintTemplateYoupiCallback(PrintTemplateYoupiActivity printTemplateYoupiActivity) {
        this.activity = printTemplateYoupiActivity;
    }

    @Override
    public void a(Object object) {
        // The argument is cast to j.a_2; anything else throws ClassCastException.
        PrintTemplateYoupiActivity.onActivityResult(this.activity, (j.a_2)object);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PrintTemplateYoupiActivity.onItemChildClick(this.activity, baseQuickAdapter, view, position);
    }
}
