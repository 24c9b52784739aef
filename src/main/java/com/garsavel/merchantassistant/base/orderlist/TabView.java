/*
 * Draws one tab of a status bar by inflating layout_order_staus into itself, showing the Tab
 * title, with a count badge and an indicator that start hidden. A click calls setCheck(true),
 * which restyles the title, shows the indicator and notifies the CheckListener; setCheck(false)
 * undoes this, and the class never unchecks other tabs itself. When CartPrefs.screenOrientation is
 * true, colour resources and bold text override the fixed colours, and an empty badge takes no
 * space.
 */
package com.garsavel.merchantassistant.base.orderlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import java.util.Locale;

import app.config.CartPrefs;

public class TabView extends RelativeLayout {
    private boolean check;
    private final TextView titleView;
    private final View indicator;
    private final TextView tvNum;

    private CheckListener checkListener;
    private final Tab tab;

    public TabView(Context context, Tab tab) {
        super(context);
        this.tab = tab;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets tabs share a LinearLayout parent's leftover space; these params have no
        // effect under any other parent type.
        layoutParams.weight = 1.0F;
        this.setLayoutParams(layoutParams);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_order_staus, this);
        titleView = inflate.findViewById(R.id.tv_title);
        indicator = inflate.findViewById(R.id.v_indicator);
        tvNum = inflate.findViewById(R.id.tv_num);
        // Both branches hide the indicator; the badge is GONE, taking no space, when
        // screenOrientation is set, and INVISIBLE, keeping its space, otherwise.
        if (CartPrefs.screenOrientation){
            indicator.setVisibility(View.INVISIBLE);
            tvNum.setVisibility(View.GONE);
        }else {
            indicator.setVisibility(View.INVISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
        }

        titleView.setText(tab.getTitle());

        this.setOnClickListener(this::handleClick);
    }

    public static void handleTabClick(TabView tabView, View v) {
        tabView.handleClick(v);
    }

    public static TabView create(Context context, Tab tab) {
        return new TabView(context, tab);
    }

    private void handleClick(View view) {
        setCheck(true);
    }

    /**
     * Styles the tab as checked without testing the current state, so a direct call notifies the
     * listener again; the listener runs before check becomes true.
     */
    public void checkTab() {
        titleView.setTextColor(Color.parseColor("#31353C"));
        if (CartPrefs.screenOrientation){
            titleView.setTextColor(ResourceUtilsKt.getKMColor(R.color.main_text_color));
            titleView.setTypeface(null, Typeface.BOLD);
        }

        indicator.setVisibility(View.VISIBLE);

        if (checkListener != null) {
            checkListener.onCheckListener(this);
        }
        check = true;
    }

    public Tab getTab() {
        return tab;
    }

    public void setCheck(boolean check) {
        // Setting the current state again is a no-op, so clicking an already checked tab does not
        // notify the listener again.
        if (this.check == check) {
            return;
        }
        if (check) {
            checkTab();
        } else {
            titleView.setTextColor(Color.parseColor("#64676D"));

            indicator.setVisibility(View.INVISIBLE);
            if (CartPrefs.screenOrientation){
                titleView.setTextColor(ResourceUtilsKt.getKMColor(R.color.secondary_text));
                titleView.setTypeface(null, Typeface.NORMAL);
            }
            this.check = false;
        }
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setNum(int nums) {
        // A positive count shows as decimal text in the default locale, so 5 shows "5"; zero or a
        // negative count clears the badge and hides it.
        if (nums > 0) {
            tvNum.setText(String.format(Locale.getDefault(), "%d", nums));
            tvNum.setVisibility(VISIBLE);
        } else {
            tvNum.setText("");
            tvNum.setVisibility(INVISIBLE);
            if (CartPrefs.screenOrientation){
                tvNum.setVisibility(GONE);
            }
        }
    }

    public interface CheckListener {
        void onCheckListener(TabView tabView);
    }

    public void setTextPadding(int padding) {
        if (titleView != null) {
            titleView.setPadding(0, padding, 0, padding);
        }
    }
}
