package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.m2_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import kotlin.jvm.functions.Function0;

/**
 * first and second hold different types depending on the constructor. (m2_2, model, MutableState) sets
 * selector 1, (aty, text, model) sets 2, and (model, detail, text) sets 0. Each constructor places
 * its values in the slots its own case casts.
 */
public final class ShelvesOutDetailPutOffThunk implements Function0 {
    public final int selector;
    public final Object first;
    public final ShelvesOutDetailViewModel model;
    public final Object second;

    // The argument order of the constructor picks the call made by invoke().
    public ShelvesOutDetailPutOffThunk(m2_2 controller, ShelvesOutDetailViewModel shelvesOutDetailViewModel, MutableState state) {
        this.selector = 1;
        this.first = controller;
        this.model = shelvesOutDetailViewModel;
        this.second = state;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // For selector 0, second holds the Detail and first the text. In case 2, second
                // holds the activity instead.
                ShelvesOutData.Detail detail = (ShelvesOutData.Detail) this.second;
                return ShelvesOutDetailViewModel$putOffItem$1.updatePutOffState(this.model, detail, (String) this.first);
            case 1:
                return ShelvesOutDetailScreenKt.hideKeyboardAndPutOff((m2_2) this.first, this.model, (MutableState) this.second);
            default:
                // Every selector above 1 lands here, so it needs the activity in second and the
                // text in first.
                String str = (String) this.first;
                return ShelvesOutDetailScreenKt.openSearchItem((ShelvesOutDetailAty) this.second, str, this.model);
        }
    }

    public ShelvesOutDetailPutOffThunk(ShelvesOutDetailAty shelvesOutDetailAty, String text, ShelvesOutDetailViewModel shelvesOutDetailViewModel) {
        this.selector = 2;
        // The activity goes in second and the text in first, matching the casts in the default
        // case.
        this.second = shelvesOutDetailAty;
        this.first = text;
        this.model = shelvesOutDetailViewModel;
    }

    public ShelvesOutDetailPutOffThunk(ShelvesOutDetailViewModel shelvesOutDetailViewModel, ShelvesOutData.Detail detail, String text) {
        this.selector = 0;
        this.model = shelvesOutDetailViewModel;
        this.first = text;
        this.second = detail;
    }
}
