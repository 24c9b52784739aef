// Stand-in for SmartRefreshLayout 1.x (footer.ClassicsFooter): a plain text footer that tells when all is loaded.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {
    /** How it shows while pulled. */
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // No-more-data shows only a dash here, where ClassicsFooter shows its no-more-data text;
        // mSpinnerStyle is stored but never read.
        setText(noMoreData ? "-" : "");
        return true;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
