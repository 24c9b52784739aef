/*
 * Runnable that stores a text-change event (watcher, view, start, before and count) when it is
 * constructed. When run, it replays that event through EditTextWatcherUtil$1.dispatchTextChanged,
 * so the dispatch can happen later than the change itself.
 */
package com.garsavel.merchantassistant.util;

import android.widget.TextView;

import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

public final class DelayedTextChange implements Runnable {
    public final KmTextWatcher watcher;
    public final TextView textView;
    public final int start;
    public final int before;
    public final int count;

    public DelayedTextChange(KmTextWatcher watcher, TextView textView, int start, int before, int count) {
        this.watcher = watcher;
        this.textView = textView;
        this.start = start;
        this.before = before;
        this.count = count;
    }

    @Override
    public final void run() {
        int before = this.before;
        int count = this.count;
        EditTextWatcherUtil$1.dispatchTextChanged(watcher, textView, start, before, count);
    }
}
