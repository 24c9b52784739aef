/*
 * Trims an EditText's quantity after every edit, cutting everything past the allowed number of
 * decimals. The item is checked again on each change, so swapping it through updateDetailBean
 * changes the rule for the next keystroke.
 */
package com.garsavel.merchantassistant.ui.view;

import android.text.Editable;
import android.widget.EditText;

import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;

/**
 * Keeps the quantity typed into an EditText to the precision of its item: weighed fresh goods take
 * up to four decimals (as PriceNumberHelper.displayQty shows them), other goods whole numbers.
 */
public class NumTextWatcher extends KmTextWatcher {

    private DetailBean detailBean;
    private final EditText editText;

    public NumTextWatcher(DetailBean detailBean, EditText editText) {
        this.detailBean = detailBean;
        this.editText = editText;
    }

    /** Points the watcher at another copy of the item. */
    public void updateDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot < 0) {
            return;
        }
        // No item counts as non-fresh, so the text is cut to whole numbers.
        int digits = detailBean != null && DetailBeanHelper.isFreshWeight(detailBean) ? 4 : 0;
        // For a fresh item, "1.23456" gives dot 1 and end 6, and "1.2345" is left. For other
        // items, "12.5" gives end 2, so the dot goes as well, leaving "12". Text already short
        // enough returns without edits.
        int end = digits == 0 ? dot : dot + 1 + digits;
        if (end >= text.length()) {
            return;
        }
        // Deleting from s fires afterTextChanged again, so the watcher detaches for the edit and
        // re-attaches afterwards.
        editText.removeTextChangedListener(this);
        s.delete(end, text.length());
        editText.addTextChangedListener(this);
    }
}
