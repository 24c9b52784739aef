/*
 * Focus-change counterpart to the goods editor's click listener. Each instance forwards the view,
 * and whether it gained focus, to one of ten static handlers on GoodsEditorActivity picked by the
 * index fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class GoodsEditorFocusListener implements View.OnFocusChangeListener {
    public final GoodsEditorActivity activity;
    // selects the handler this listener dispatches to
    public final int index;

    public GoodsEditorFocusListener(GoodsEditorActivity goodsEditorActivity, int i) {
        this.index = i;
        this.activity = goodsEditorActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.index) {
            case 0:
                GoodsEditorActivity.onFirstFieldFocusChange(this.activity, view, z);
                return;
            case 1:
                GoodsEditorActivity.onSecondFieldFocusChange(this.activity, view, z);
                return;
            case 2:
                GoodsEditorActivity.onThirdFieldFocusChange(this.activity, view, z);
                return;
            case 3:
                GoodsEditorActivity.onFourthFieldFocusChange(this.activity, view, z);
                return;
            case 4:
                GoodsEditorActivity.onFifthFieldFocusChange(this.activity, view, z);
                return;
            case 5:
                GoodsEditorActivity.onSixthFieldFocusChange(this.activity, view, z);
                return;
            case 6:
                GoodsEditorActivity.onSeventhFieldFocusChange(this.activity, view, z);
                return;
            case 7:
                GoodsEditorActivity.onEighthFieldFocusChange(this.activity, view, z);
                return;
            case 8:
                GoodsEditorActivity.onNinthFieldFocusChange(this.activity, view, z);
                return;
            // Index 9 and any value outside 0 to 8 reach the tenth handler, so an unlisted index
            // never falls through silently.
            default:
                GoodsEditorActivity.onTenthFieldFocusChange(this.activity, view, z);
                return;
        }
    }
}
