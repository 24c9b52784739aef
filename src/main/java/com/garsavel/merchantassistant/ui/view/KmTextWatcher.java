/*
 * All three TextWatcher callbacks are empty here, so a subclass such as NumTextWatcher overrides
 * only the one it uses.
 */
package com.garsavel.merchantassistant.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 适配器：子类只覆写需要的回调，其余回调不做处理。
 */
public abstract class KmTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
