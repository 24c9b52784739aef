/*
 * One click listener class serving eighteen click handlers on GoodsEditorActivity. Each instance
 * keeps the activity and an index, and on every click calls the handler that index selects,
 * passing the clicked view along. The mapping is positional: the index given at construction is
 * the only thing that ties a view to its handler, so renumbering cases or handlers changes which
 * action a button triggers.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class GoodsEditorClickListener implements View.OnClickListener {
    /**
     * Held as a strong reference for the listener's lifetime, so a view that keeps this listener
     * also keeps the activity reachable.
     */
    public final GoodsEditorActivity activity;
    // selects the handler this listener dispatches to
    public final int index;

    public GoodsEditorClickListener(GoodsEditorActivity goodsEditorActivity, int i) {
        this.index = i;
        this.activity = goodsEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indexes 0 to 16 map one to one onto the first through seventeenth handlers with no gaps,
        // so a new handler needs its own case added before the default.
        switch (this.index) {
            case 0:
                GoodsEditorActivity.onFirstEditorClick(this.activity, view);
                return;
            case 1:
                GoodsEditorActivity.onSecondEditorClick(this.activity, view);
                return;
            case 2:
                GoodsEditorActivity.onThirdEditorClick(this.activity, view);
                return;
            case 3:
                GoodsEditorActivity.onFourthEditorClick(this.activity, view);
                return;
            case 4:
                GoodsEditorActivity.onFifthEditorClick(this.activity, view);
                return;
            case 5:
                GoodsEditorActivity.onSixthEditorClick(this.activity, view);
                return;
            case 6:
                GoodsEditorActivity.onSeventhEditorClick(this.activity, view);
                return;
            case 7:
                GoodsEditorActivity.onEighthEditorClick(this.activity, view);
                return;
            case 8:
                GoodsEditorActivity.onNinthEditorClick(this.activity, view);
                return;
            case 9:
                GoodsEditorActivity.onTenthEditorClick(this.activity, view);
                return;
            case 10:
                GoodsEditorActivity.onEleventhEditorClick(this.activity, view);
                return;
            case 11:
                GoodsEditorActivity.onTwelfthEditorClick(this.activity, view);
                return;
            case 12:
                GoodsEditorActivity.onThirteenthEditorClick(this.activity, view);
                return;
            case 13:
                GoodsEditorActivity.onFourteenthEditorClick(this.activity, view);
                return;
            case 14:
                GoodsEditorActivity.onFifteenthEditorClick(this.activity, view);
                return;
            case 15:
                GoodsEditorActivity.onSixteenthEditorClick(this.activity, view);
                return;
            case 16:
                GoodsEditorActivity.onSeventeenthEditorClick(this.activity, view);
                return;
            // The default catches index 17 and every value outside 0 to 16, including negatives,
            // so a mistyped index still runs the eighteenth handler rather than failing.
            default:
                GoodsEditorActivity.onEighteenthEditorClick(this.activity, view);
                return;
        }
    }
}
