/*
 * Wraps the inflated R.layout.activity_printer_bluet_setting tree and holds direct references to
 * its list, switch, search button, progress bar and text views. Callers therefore need no
 * findViewById. The inflate overloads build the tree and hand it to bind. bind looks up each child
 * by id, stops at the first missing one, and passes all of them to the private constructor.
 * getRoot returns the outer LinearLayout, which a caller shows or adds to a parent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrinterBluetSettingBinding implements ViewBinding {
    public final ConstraintLayout clPrintWidth;
    public final ProgressBar progressBar;
    public final RecyclerView rvBoundList;
    /**
     * rootView is the only private field and is reached through getRoot. Every field is final and
     * set once in the constructor.
     */
    private final LinearLayout rootView;
    public final SwitchButton sbBluetEnable;
    public final Button searchBtn;
    public final TextView tvJumpBlueSetting;
    public final TextView tvPrintWidth;
    public final TextView tvTipsBlueWarn;
    public final TextView tvTipsBlueWarn2;
    public final TextView tvTipsHasconnect;

    /**
     * Private, so an instance exists only after bind has found every child view and none is null.
     */
    private ActivityPrinterBluetSettingBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ProgressBar progressBar2, RecyclerView recyclerView, SwitchButton switchButton, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.clPrintWidth = constraintLayout;
        this.progressBar = progressBar2;
        this.rvBoundList = recyclerView;
        this.sbBluetEnable = switchButton;
        this.searchBtn = button;
        this.tvJumpBlueSetting = textView;
        this.tvPrintWidth = textView2;
        this.tvTipsBlueWarn = textView3;
        this.tvTipsBlueWarn2 = textView4;
        this.tvTipsHasconnect = textView5;
    }

    /**
     * Inflates with no parent and without attaching, so the root's XML layout attributes are not
     * resolved against any parent.
     */
    public static ActivityPrinterBluetSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates detached, which still lets viewGroup supply the root's layout params, and
     * then adds the view itself when z is true. If z is true and viewGroup is null, addView throws
     * a NullPointerException.
     */
    public static ActivityPrinterBluetSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_printer_bluet_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPrinterBluetSettingBinding bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null the nested ifs fall
        // through and the throw below names exactly that id. For example, if tv_print_width is
        // absent, the first six lookups succeed, i is R.id.tv_print_width, and the message names
        // that resource.
        int i = R.id.cl_print_width;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar2 != null) {
                i = R.id.rv_bound_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.sb_bluet_enable;
                    SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, i);
                    if (switchButton != null) {
                        i = R.id.search_btn;
                        Button button = (Button) ViewBindings.findChildViewById(view, i);
                        if (button != null) {
                            i = R.id.tv_jump_blue_setting;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.tv_print_width;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.tv_tips_blue_warn;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.tv_tips_blue_warn2;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = R.id.tv_tips_hasconnect;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView5 != null) {
                                                // The root is cast without a check, so binding a
                                                // view whose root is not a LinearLayout throws
                                                // ClassCastException instead of the missing-view
                                                // exception.
                                                return new ActivityPrinterBluetSettingBinding((LinearLayout) view, constraintLayout, progressBar2, recyclerView, switchButton, button, textView, textView2, textView3, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the numeric id in i into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
