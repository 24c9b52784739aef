/*
 * A single click listener class for seven controls of LabelPrintSettingActivity. A selector fixed
 * at construction chooses which static handler gets the activity and the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

/**
 * {@link LabelPrintSettingActivity} click-listener forwarders.
 */
public final class LabelPrintClickListener implements View.OnClickListener {
    /**
     * 0 opens print setting, 1 handles density, 2 opens print issue, 3 shows the rotation
     * selector, 4 the resolution selector and 5 the reference dialog. Any other value, including
     * negatives, runs onZipPrintClick.
     */
    public final int kind;
    public final LabelPrintSettingActivity activity;

    public LabelPrintClickListener(LabelPrintSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LabelPrintSettingActivity.openPrintSetting(activity, view);
                break;
            case 1:
                LabelPrintSettingActivity.onPrintDensityClick(activity, view);
                break;
            case 2:
                LabelPrintSettingActivity.openPrintIssue(activity, view);
                break;
            case 3:
                LabelPrintSettingActivity.showRotationSelector(activity, view);
                break;
            case 4:
                LabelPrintSettingActivity.showResolutionSelector(activity, view);
                break;
            case 5:
                LabelPrintSettingActivity.showReferenceDialog(activity, view);
                break;
            default:
                LabelPrintSettingActivity.onZipPrintClick(activity, view);
                break;
        }
    }
}
