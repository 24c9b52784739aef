package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.ui.adapter.PrintTypeAdp;

/**
 * {@link AdapterView.OnItemClickListener} that forwards item clicks to
 * {@link PrintBrandActivity} or {@link PrintTypeActivity}.
 */
public final class PrintSelectClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the target screen. 0 goes to the brand screen; any other value, negatives included,
     * goes to the type screen.
     */
    public final int kind;
    public final BaseActivity activity;
    public final PrintTypeAdp adapter;

    /**
     * @param kind    0 = PrintBrandActivity, otherwise PrintTypeActivity
     * @param activity host activity
     * @param adapter  ListView adapter for the host activity
     */
    public PrintSelectClickListener(BaseActivity activity, PrintTypeAdp adapter, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The activity cast must match kind. A mismatched pair throws ClassCastException on the
        // first click, not at construction.
        switch (kind) {
            case 0:
                PrintBrandActivity.onBrandItemClick((PrintBrandActivity) activity, adapter, parent, view, position, id);
                break;
            default:
                PrintTypeActivity.onPagerWidthItemClick((PrintTypeActivity) activity, adapter, parent, view, position, id);
                break;
        }
    }
}
