/*
 * InputFilter that hands every filter call unchanged to ScanKeyHelper.filterInput and returns that
 * result as the filter's replacement text.
 */
package com.garsavel.merchantassistant.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class ScanKeyInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return ScanKeyHelper.filterInput(source, start, end, dest, dstart, dend);
    }
}
