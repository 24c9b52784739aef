// Stand-in for SmartRefreshLayout 1.x (constant.SpinnerStyle): how a header or footer shows while pulled.
package com.scwang.smartrefresh.layout.constant;

/**
 * SmartRefreshLayout also has FixedBehind, FixedFront and MatchLayout styles.
 */
public enum SpinnerStyle {
    Translate,
    Scale
}
