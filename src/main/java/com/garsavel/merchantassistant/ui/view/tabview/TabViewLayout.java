/*
 * A horizontal strip of TabViews with single selection. addTabView hooks each tab's listener to
 * handleTabViewChecked, which unchecks the previously recorded tab, records the new one and
 * reports its Tab and its index in child to the layout's listener. setChecked selects a tab by
 * title, and setTitleNum pushes badge counts by status. All of these work only on tabs held in
 * child.
 */
package com.garsavel.merchantassistant.ui.view.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.config.AuthInfo;

public class TabViewLayout extends LinearLayout {

    public interface CheckListener {
        void onCheckListener(TabViewLayout view, Tab tab, int index);
    }

    private final List<TabView> child = new ArrayList();
    private CheckListener checkListener;
    private TabView checkedView;

    public TabViewLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 15dp of horizontal padding, converted to pixels for this device.
        int padding = AuthInfo.dp2px(context, 15.0f);
        setPadding(padding, 0, padding, 0);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void handleTabViewChecked(TabView view) {
        TabViewLayout this_ = this;
        TabView checkedView = this_.checkedView;
        // Null until a tab has been checked for the first time.
        if (checkedView != null) {
            checkedView.setCheck(false);
        }
        this.checkedView = view;
        CheckListener checkListener = this.checkListener;
        if (checkListener != null) {
            TabViewLayout layout = this;
            // The index comes from the order in child, which is the order of addTabView calls.
            checkListener.onCheckListener(layout, this.checkedView.getTab(), this.child.indexOf(this.checkedView));
        }
    }

    /**
     * Views added here only join the view hierarchy. They are not put in child and get no
     * listener, so selection, setChecked and setTitleNum ignore them.
     */
    public void addStatusViews(List<TabView> tabViews) {
        if (tabViews != null) {
            Iterator it = tabViews.iterator();
            while (it.hasNext()) {
                TabView tabView = (TabView) it.next();
                addView(tabView);
            }
        }
    }

    public void addTabView(TabView tabView) {
        tabView.setCheckListener(new TabView.CheckListener() {
            @Override
            public void onCheckListener(TabView view) {
                handleTabViewChecked(view);
            }
        });
        // Only the first tab added starts checked. Later tabs get setCheck(false), which does
        // nothing since they start unchecked.
        tabView.setCheck(this.child.isEmpty());
        this.child.add(tabView);
        addView(tabView);
    }

    public TabView getCheckedView() {
        return this.checkedView;
    }

    public List<TabView> getChild() {
        return this.child;
    }

    public void setCheckListener(CheckListener listener) {
        this.checkListener = listener;
    }

    /**
     * Blank titles are ignored. Each match is unchecked first so that performClick reaches
     * setCheck(true) and fires the listeners even if it was already checked. If several tabs share
     * the title, each is clicked in turn and the last one stays checked.
     */
    public void setChecked(String tabTitle) {
        if (CommonUtils.isNotBlank(tabTitle)) {
            Iterator it = getChild().iterator();
            while (it.hasNext()) {
                TabView tabView = (TabView) it.next();
                if (tabTitle.equals(tabView.getTab().getTitle())) {
                    tabView.setCheck(false);
                    tabView.performClick();
                }
            }
        }
    }

    /**
     * For each entry, only the first tab whose status equals the key gets the count. Keys with no
     * match are skipped, and tabs missing from the map keep their old count.
     */
    public void setTitleNum(Map<String, Integer> map) {
        if (map != null) {
            for (Map.Entry entry : map.entrySet()) {
                String key = (String) entry.getKey();
                Iterator it = this.child.iterator();
                while (it.hasNext()) {
                    TabView tabView = (TabView) it.next();
                    if (key.equals(tabView.getTab().getStatus())) {
                        tabView.setNum(((Number) entry.getValue()).intValue());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Inflation from XML skips the orientation, padding and background setup done by the other
     * constructor.
     */
    public TabViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
