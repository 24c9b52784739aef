/*
 * Forwards focus changes from a field to one of two screens. With kind 0 it casts owner to
 * AddVipActivity for the card-number field. Any other kind casts owner to NewProductEditorActivity
 * for the item sub-number field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.garsavel.merchantassistant.base.BaseActivity;

public final class AddVipFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Stored as BaseActivity and cast on each focus change. It has to be the activity class that
     * its kind expects.
     */
    public final BaseActivity owner;

    public AddVipFocusListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (kind) {
            case 0:
                AddVipActivity.onCardNoFocusChange((AddVipActivity) owner, view, z);
                return;
            default:
                NewProductEditorActivity.onItemSubNoFocusChanged((NewProductEditorActivity) owner, view, z);
                return;
        }
    }
}
