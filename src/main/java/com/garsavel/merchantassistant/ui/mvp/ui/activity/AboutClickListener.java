/*
 * Routes clicks on nine About-screen controls through one View.OnClickListener class. The
 * constructor fixes an activity and a selector, and each click passes the activity and the clicked
 * view to the static AboutActivity method that the selector picks. No state is kept beyond the two
 * final fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

/**
 * {@link AboutActivity} click-listener forwarders.
 */
public final class AboutClickListener implements View.OnClickListener {
    /**
     * Read on every click. Values 0 to 7 pick a named handler. Any other value, including a
     * negative one, falls through to onCheckAssistantUpdateClicked.
     */
    public final int kind;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AboutActivity.onBackClicked(activity, view);
                break;
            case 1:
                AboutActivity.onProtocolClicked(activity, view);
                break;
            case 2:
                AboutActivity.onWebsiteClicked(activity, view);
                break;
            case 3:
                AboutActivity.onPrivacyClicked(activity, view);
                break;
            case 4:
                AboutActivity.onCheckUpdateClicked(activity, view);
                break;
            case 5:
                AboutActivity.onTelViewClicked(activity, view);
                break;
            case 6:
                AboutActivity.onTelClicked(activity, view);
                break;
            case 7:
                AboutActivity.onPermissionClicked(activity, view);
                break;
            default:
                AboutActivity.onCheckAssistantUpdateClicked(activity, view);
                break;
        }
    }
}
