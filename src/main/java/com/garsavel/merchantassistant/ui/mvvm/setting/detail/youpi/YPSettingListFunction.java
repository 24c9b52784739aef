/*
 * A Kotlin Function1 that hands an image list, together with the stored adapter, to onImgsChanged
 * on either the activity or the fragment. The handler's return value is passed back as the
 * function's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import com.garsavel.merchantassistant.ui.adapter.YouPiImgsAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class YPSettingListFunction implements Function1 {
    public final int classId;
    public final YouPiImgsAdapter adapter;

    public YPSettingListFunction(YouPiImgsAdapter adapter, int classId) {
        this.classId = classId;
        this.adapter = adapter;
    }

    // classId 0 targets the activity, any other value the fragment
    @Override
    public final Object invoke(Object obj) {
        // For example, classId 0 calls YPSettingActivity.onImgsChanged, while 1 or 9 calls
        // YPSettingFragment.onImgsChanged. The argument is cast to List, so any other type throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return YPSettingActivity.onImgsChanged(this.adapter, (List) obj);
            default:
                return YPSettingFragment.onImgsChanged(this.adapter, (List) obj);
        }
    }
}
