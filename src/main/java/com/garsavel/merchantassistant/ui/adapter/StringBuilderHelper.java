/*
 * Static text helpers: setPrefixedText builds the prefix plus an optional text in a StringBuilder
 * and sets the result on a BaseViewHolder view, and log writes a debug line, taking the message
 * before the tag, the reverse of Log.d.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Small text helpers: a labelled row text for adapters and a debug log line.
 */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    /** Sets prefix followed by text on the view; a null text shows the prefix alone. */
    public static void setPrefixedText(BaseViewHolder helper, int viewId, String prefix, String text) {
        StringBuilder sb = new StringBuilder(prefix);
        if (text != null) {
            sb.append(text);
        }
        helper.setText(viewId, sb.toString());
    }

    public static void log(String message, String tag) {
        Log.d(tag, message);
    }
}
