/*
 * A single tab cell that inflates layout_tabview into itself and shows a title, a selection
 * indicator and a count badge. A click calls setCheck(true), which bolds the title, shows the
 * indicator and notifies the CheckListener. Unchecking never happens on its own and is left to the
 * owner, TabViewLayout. The two constructors differ only in width: an equal weight share, or wrap
 * content when fullWeight is false.
 */
package com.garsavel.merchantassistant.ui.view.tabview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import java.util.Locale;

public class TabView extends RelativeLayout {

    /**
     * Fires only on the change to checked, never on uncheck.
     */
    public interface CheckListener {
        void onCheckListener(TabView view);
    }

    private final Tab tab;
    /**
     * Starts false, matching the hidden indicator, so the first setCheck(true) restyles the view
     * and notifies the listener.
     */
    private boolean check;
    private final View indicator;
    private final TextView titleView;
    private final TextView tvNum;

    private CheckListener checkListener;

    public TabView(Context context, Tab tab) {
        super(context);
        this.tab = tab;
        // 外层时候均分
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A width of 0 with weight 1 splits the parent LinearLayout's width equally among the
        // tabs.
        p.weight = 1;
        setLayoutParams(p);
        // With this view as the root, the inflated layout is attached as its children and the root
        // is returned, so the lookups below search this view.
        View parent = LayoutInflater.from(context).inflate(R.layout.layout_tabview, this);
        View titleChild = parent.findViewById(R.id.tv_title);
        this.titleView = (TextView) titleChild;
        View indicatorChild = parent.findViewById(R.id.v_indicator);
        this.indicator = indicatorChild;
        // INVISIBLE rather than GONE keeps the space reserved, so showing the indicator or badge
        // later does not shift the layout.
        indicatorChild.setVisibility(View.INVISIBLE);
        View numChild = parent.findViewById(R.id.tv_num);
        this.tvNum = (TextView) numChild;
        numChild.setVisibility(View.INVISIBLE);
        titleView.setText(tab.getTitle());
        setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clicking a tab that is already checked does nothing, because setCheck returns
                // early.
                selectOnClick(v);
            }
        });
    }

    private void selectOnTap(View v) {
        setCheck(true);
    }
    private void selectOnClick(View v) {
        setCheck(true);
    }


    public static TabView create(Context context, Tab tab) {
        return new TabView(context, tab);
    }

    public Tab getTab() {
        return tab;
    }

    /**
     * 设置选中状态
     */
    public void setCheck(boolean check) {
        // This guard keeps a repeated selection from notifying the listener again;
        // TabViewLayout.setChecked unchecks first to get past it.
        if (this.check == check) return;
        if (check) {
            titleView.setTextColor(ResourceUtilsKt.getKMColor( R.color.main_text_color));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            indicator.setVisibility(View.VISIBLE);
            // The listener runs before this.check is assigned at the end of the method.
            if (checkListener != null) {
                checkListener.onCheckListener(this);
            }
        } else {
            titleView.setTextColor(ResourceUtilsKt.getKMColor(R.color.secondary_text));
            titleView.setTypeface(Typeface.DEFAULT);
            indicator.setVisibility(View.INVISIBLE);
        }
        this.check = check;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Positive counts show as locale-formatted digits, so 5 shows "5". Zero or a negative count
     * clears the badge and hides it.
     */
    public void setNum(int num) {
        if (num > 0) {
            tvNum.setText(String.format(Locale.getDefault(),"%d",num));
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setText("");
            tvNum.setVisibility(View.INVISIBLE);
        }


    }

    public static TabView create(Context context, Tab tab, boolean flag) {
        return new TabView(context, tab, flag);
    }

    public TabView(Context context, Tab tab, boolean fullWeight) {
        super(context);
        this.tab = tab;
        // 外层平均分
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (fullWeight) {
            p.weight = 1;
        } else {
            // The weight stays 0 here, so the tab sizes itself to its content instead of sharing
            // the width.
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setLayoutParams(p);
        View parent = LayoutInflater.from(context).inflate(R.layout.layout_tabview, this);
        View titleChild = parent.findViewById(R.id.tv_title);
        this.titleView = (TextView) titleChild;
        View indicatorChild = parent.findViewById(R.id.v_indicator);
        this.indicator = indicatorChild;
        indicatorChild.setVisibility(View.INVISIBLE);
        View numChild = parent.findViewById(R.id.tv_num);
        this.tvNum = (TextView) numChild;
        numChild.setVisibility(View.INVISIBLE);
        titleView.setText(tab.getTitle());
        setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Does the same as selectOnClick, which is selecting this tab.
                selectOnTap(v);
            }
        });
    }
}
