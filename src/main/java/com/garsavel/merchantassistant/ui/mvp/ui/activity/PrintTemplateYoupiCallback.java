/*
 * Serves PrintTemplateYoupiActivity both as the callback for an activity result launcher and as
 * the child click listener of its template list adapter. Both methods only forward to the
 * activity's static handlers, and no type code is kept, so one instance fits both roles.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PrintTemplateYoupiCallback
implements BaseQuickAdapter.OnItemChildClickListener,
androidx.activity.result.ActivityResultCallback {
    public final PrintTemplateYoupiActivity activity;

    public PrintTemplateYoupiCallback(PrintTemplateYoupiActivity printTemplateYoupiActivity) {
        this.activity = printTemplateYoupiActivity;
    }

    @Override
    public void onActivityResult(Object object) {
        // The argument is cast to androidx.activity.result.ActivityResult; anything else throws ClassCastException.
        PrintTemplateYoupiActivity.onActivityResult(this.activity, (androidx.activity.result.ActivityResult)object);
    }

    /**
     * The adapter and the position inside it come from BaseQuickAdapter and are passed on
     * unchanged, so the handler reads the clicked row from them.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PrintTemplateYoupiActivity.onItemChildClick(this.activity, baseQuickAdapter, view, position);
    }
}
