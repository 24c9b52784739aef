// Stand-in for SmartRefreshLayout 1.x (api.RefreshFooter): a view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Told whether all data is loaded, to show so. */
    boolean setNoMoreData(boolean noMoreData);
}
