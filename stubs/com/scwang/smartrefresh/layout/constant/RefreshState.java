// Stand-in for SmartRefreshLayout 1.x (constant.RefreshState): what the refresh layout is doing.
package com.scwang.smartrefresh.layout.constant;

/**
 * SmartRefreshLayout also has pulling, releasing and finishing states; here only these three
 * exist.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
