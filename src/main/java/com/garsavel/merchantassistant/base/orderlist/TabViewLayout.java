/*
 * A horizontal white strip of TabView children that reports tab selection to one CheckListener.
 * addStatusView wires each tab's own check callback to onTabSelected, which unchecks the tab
 * recorded earlier, records the new one and passes the listener the tab's position in childs.
 * childs mirrors the tabs in the order they were added, so list index and child index agree while
 * only addStatusView adds children. setOrderNum pushes per-status counts onto the tabs whose
 * status matches.
 */
package com.garsavel.merchantassistant.base.orderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.CartPrefs;

public class TabViewLayout extends LinearLayout {
    /**
     * Tabs in insertion order. Its index is what the listener receives as checkedIndex, and -1 if
     * a view is absent.
     */
    private final List<TabView> childs = new ArrayList<>();

    public TabViewLayout(Context context) {
        this(context, null);
    }

    public TabViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void setOrderNum(Map<MasterBean.OrderStatus, Integer> map) {
        // A null map leaves every tab's count unchanged.
        if (null == map) {
            return;
        }
        // For each status, only the first tab whose Tab status is == to the key gets the count.
        // Statuses with no matching tab are skipped, and tabs with no entry keep their old number.
        for (Map.Entry<MasterBean.OrderStatus, Integer> entry : map.entrySet()) {
            for (TabView tabView : childs) {
                if (entry.getKey() == tabView.getTab().getOrderStatus()) {
                    tabView.setNum(entry.getValue());
                    break;
                }
            }
        }
    }

    public void addStatusView(TabView tabView) {
        tabView.setCheckListener((TabView view) -> {
            onTabSelected(view);
        });
        // Only the first tab added starts checked; every later one is added unchecked.
        tabView.setCheck(childs.size() == 0);
        childs.add(tabView);
        addView(tabView);
        // The margins of all tabs are recomputed after each add, because the former last tab now
        // needs a gap.
        if (CartPrefs.screenOrientation) {
            adjustLastTabViewMargin();
        }
    }

    /**
     * Last tab passed through onTabSelected. It is null until then, and checkedTab resets it to
     * null.
     */
    private TabView checkedView;

    private void onTabSelected(TabView view) {
        if (null != checkedView) {
            checkedView.setCheck(false);
        }
        checkedView = view;
        if (null != checkListener) {
            // indexOf runs a linear search and returns -1 if the view was never added through
            // addStatusView.
            int checkIndex = childs.indexOf(view);
            checkListener.onCheckListener(this, view.getTab(), checkIndex);
        }
    }

    public void checkedTab(int checkedTabIndex) {
        // With checkedView cleared first, onTabSelected, if it is reached from checkTab, does not
        // uncheck the old tab.
        checkedView = null;
        ((TabView) getChildAt(checkedTabIndex)).checkTab();
    }

    /**
     * Marks the tab at this child index checked and returns checkedView as it stands afterwards.
     * An index out of range gives a null child and so a NullPointerException.
     */
    public TabView setCheckedView(int checkedTabIndex) {
        ((TabView) getChildAt(checkedTabIndex)).setCheck(true);
        return checkedView;
    }

    public TabView getCheckedView() {
        return checkedView;
    }

    /**
     * Only one listener is kept; each setCheckListener call replaces the last, and null stops
     * reporting.
     */
    private CheckListener checkListener;

    public void setCheckListener(CheckListener listener) {
        checkListener = listener;
    }

    public interface CheckListener {
        void onCheckListener(TabViewLayout tabViewLayout, Tab tab, int checkedIndex);
    }

    /**
     * Every tab except the last gets a 24dp right margin. With three tabs, indexes 0 and 1 get
     * 24dp and index 2 gets 0. The cast holds because addView gives each child this layout's own
     * LayoutParams type.
     */
    private void adjustLastTabViewMargin() {
        for (int i = 0; i < childs.size(); i++) {
            TabView tabView = childs.get(i);
            LayoutParams lp = (LayoutParams) tabView.getLayoutParams();
            lp.rightMargin = i == childs.size() - 1 ? 0 : ConvertKt.getDp(24);
            // Reassigning the params makes the margin change take effect in the next layout.
            tabView.setLayoutParams(lp);
        }
    }
}
