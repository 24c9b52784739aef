/*
 * Acts as a Kotlin Function0 for YoupiScreenSettingActivity. Each invoke returns the result of
 * obtainBinding when mode is 0, and of obtainViewModel for any other mode.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class YoupiScreenSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final YoupiScreenSettingActivity host;

    public YoupiScreenSupplier(YoupiScreenSettingActivity activity, int mode) {
        this.mode = mode;
        host = activity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: every invoke calls the activity again, so any reuse depends on
        // the activity's own methods.
        switch (mode) {
            case 0:
                return YoupiScreenSettingActivity.obtainBinding(host);
            default:
                return YoupiScreenSettingActivity.obtainViewModel(host);
        }
    }
}
