/*
 * Binds a ClientEditorActivity and one BranchInfo to a single-argument function, so a later
 * Boolean outcome can be handed to one of three branch handlers. Each handler receives the same
 * BranchInfo reference that was passed to the constructor, whatever branch the screen shows when
 * invoke runs.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.db.bean.BranchInfo;

import kotlin.jvm.functions.Function1;

public final class ClientEditorBranchCallback implements Function1 {
    public final ClientEditorActivity activity;
    public final BranchInfo branchInfo;
    // selects the handler this callback dispatches to
    public final int index;

    public ClientEditorBranchCallback(ClientEditorActivity activity, BranchInfo branchInfo, int index) {
        this.index = index;
        this.activity = activity;
        this.branchInfo = branchInfo;
    }

    @Override
    public final Object invoke(Object ok) {
        // Every case casts the argument to Boolean; index 2 and any value outside 0 to 2 reach the
        // third handler.
        switch (this.index) {
            case 0:
                return ClientEditorActivity.onFirstBranchCallback(this.activity, this.branchInfo, (Boolean) ok);
            case 1:
                return ClientEditorActivity.onSecondBranchCallback(this.activity, this.branchInfo, (Boolean) ok);
            default:
                return ClientEditorActivity.onThirdBranchCallback(this.activity, this.branchInfo, (Boolean) ok);
        }
    }
}
