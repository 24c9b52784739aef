/*
 * Routes one Kotlin single-argument callback to static handlers on BranchArchiveDetailActivity.
 * The index fixed at construction chooses the handler, and the stored activity is passed as its
 * first argument. Callers supply phone strings, user lists, save flags or pairs.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchArchive;

import android.widget.ImageView;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

public final class BranchArchiveInvoker implements Function1 {
    public final int a;
    public final BranchArchiveDetailActivity b;

    public BranchArchiveInvoker(BranchArchiveDetailActivity branchArchiveDetailActivity, int i) {
        this.a = i;
        this.b = branchArchiveDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 to 5 each cast the argument to their handler's type. Any other index goes to
        // onUsersByMobileRequested and expects a kotlin Pair, so a mismatched argument throws
        // ClassCastException.
        switch (this.a) {
            case 0:
                return BranchArchiveDetailActivity.onPhoneSelected(this.b, (String) obj);
            case 1:
                return BranchArchiveDetailActivity.onQrcodeClick(this.b, (ImageView) obj);
            case 2:
                return BranchArchiveDetailActivity.onUsersLoaded(this.b, (List) obj);
            case 3:
                return BranchArchiveDetailActivity.onUpdateUserSaved(this.b, (Boolean) obj);
            case 4:
                return BranchArchiveDetailActivity.onMultipleUsersFound(this.b, (List) obj);
            case 5:
                return BranchArchiveDetailActivity.onQrcodeUrlChanged(this.b, (String) obj);
            default:
                return BranchArchiveDetailActivity.onUsersByMobileRequested(this.b, (Pair) obj);
        }
    }
}
