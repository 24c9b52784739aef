/*
 * Sends clicks on the branch-list screen's back, all-branches and confirm buttons to the matching
 * static handler in BranchListActivity, chosen by kind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class BranchListClickListener implements View.OnClickListener {
    public final int kind;
    public final BranchListActivity activity;

    public BranchListClickListener(BranchListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                BranchListActivity.handleBackClick(this.activity, v);
                return;
            case 1:
                BranchListActivity.handleAllBranchClick(this.activity, v);
                return;
            // Every kind other than 0 or 1 reaches the confirm handler, so a mistyped kind still
            // confirms.
            default:
                BranchListActivity.handleOkClick(this.activity, v);

        }
    }
}
