/*
 * TextWatcher created by EditTextWatcherUtil. It passes before and after events to a KmTextWatcher
 * straight away, but delays onTextChanged by posting it on the owner's Handler.
 */
package com.garsavel.merchantassistant.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

class EditTextWatcherUtil$1 implements TextWatcher {
    final EditTextWatcherUtil util;
    final KmTextWatcher watcher;
    final TextView textView;

    public EditTextWatcherUtil$1(EditTextWatcherUtil util, KmTextWatcher watcher, TextView textView) {
        this.util = util;
        this.watcher = watcher;
        this.textView = textView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (watcher != null) {
            watcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (watcher != null) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (watcher != null) {
            // The runnable is built once and kept on the util, so it keeps the start, before and
            // count of the first change, while reading the view's current text each time it runs.
            if (EditTextWatcherUtil.getTempRun(util) == null) {
                EditTextWatcherUtil.setTempRun(util,
                        () -> watcher.onTextChanged(textView.getText().toString(), start, before, count));
            }
            if (EditTextWatcherUtil.getHandler(util) != null) {
                // Removing the pending post before reposting merges several changes made before
                // the handler runs into one callback; after removeTextWatcher clears the handler,
                // nothing is posted.
                EditTextWatcherUtil.getHandler(util).removeCallbacks(EditTextWatcherUtil.getTempRun(util));
                EditTextWatcherUtil.getHandler(util).post(EditTextWatcherUtil.getTempRun(util));
            }
        }
    }
}
