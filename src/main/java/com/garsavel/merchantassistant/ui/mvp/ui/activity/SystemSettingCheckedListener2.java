/*
 * Forwards every radio group selection change to SystemSettingActivity.onRadioChecked with the
 * group and checked id. It holds no state, so one instance can be set on any number of groups.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.RadioGroup;

public final class SystemSettingCheckedListener2 implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            SystemSettingActivity.onRadioChecked(group, checkedId);
        }
    }
