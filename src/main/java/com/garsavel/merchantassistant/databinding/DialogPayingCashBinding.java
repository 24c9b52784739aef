/*
 * Binds the dialog_paying_cash layout. bind resolves four cash TextViews, a ClearEditText, an
 * included bottom block wrapped as DialogDownButton2Binding, a LinearLayout and a title TextView.
 * It stores them with the LinearLayout root. The lLayoutBg field receives the root itself rather
 * than a looked-up child.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogPayingCashBinding implements ViewBinding {
    public final TextView btnCash1;
    public final TextView btnCash2;
    public final TextView btnCash3;
    public final TextView btnCash4;
    public final ClearEditText etMoney;
    public final DialogDownButton2Binding includeBottom;
    /**
     * Same object as rootView, because bind passes the root LinearLayout for both constructor
     * parameters.
     */
    public final LinearLayout lLayoutBg;
    public final LinearLayout linCash;
    private final LinearLayout rootView;
    public final TextView tvTitle;

    private DialogPayingCashBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ClearEditText clearEditText, DialogDownButton2Binding dialogDownButton2Binding, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView5) {
        this.rootView = linearLayout;
        this.btnCash1 = textView;
        this.btnCash2 = textView2;
        this.btnCash3 = textView3;
        this.btnCash4 = textView4;
        this.etMoney = clearEditText;
        this.includeBottom = dialogDownButton2Binding;
        this.lLayoutBg = linearLayout2;
        this.linCash = linearLayout3;
        this.tvTitle = textView5;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPayingCashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup only when z is true, which then requires a non-null parent.
     */
    public static DialogPayingCashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_paying_cash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run btn_cash1 to btn_cash4, then et_money, includeBottom, lin_cash and tv_title. The
     * first five checks write their ID to i and the last three write to i2, which is copied into i
     * before the throw.
     */
    public static DialogPayingCashBinding bind(View view) {
        int i = R.ViewIds.btn_cash1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.ViewIds.btn_cash2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.ViewIds.btn_cash3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.ViewIds.btn_cash4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.ViewIds.et_money;
                        ClearEditText clearEditText = (ClearEditText) ViewBindings.findChildViewById(view, i);
                        if (clearEditText != null) {
                            int i2 = R.ViewIds.includeBottom;
                            // From here the failing ID lives in i2, so both branches below copy it
                            // into i. Without that copy the message would name et_money even
                            // though it was found.
                            View includeBottomView = ViewBindings.findChildViewById(view, i2);
                            if (includeBottomView != null) {
                                DialogDownButton2Binding bind = DialogDownButton2Binding.bind(includeBottomView);
                                // The root is cast before lin_cash and tv_title are checked, so a
                                // root that is not a LinearLayout throws ClassCastException at
                                // this point.
                                LinearLayout linearLayout = (LinearLayout) view;
                                i2 = R.ViewIds.lin_cash;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                if (linearLayout2 != null) {
                                    i2 = R.ViewIds.tv_title;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i2);
                                    if (textView5 != null) {
                                        return new DialogPayingCashBinding(linearLayout, textView, textView2, textView3, textView4, clearEditText, bind, linearLayout, linearLayout2, textView5);
                                    }
                                }
                                // Reached when lin_cash or tv_title is absent. i2 holds whichever
                                // one failed, for example tv_title when lin_cash was found.
                                i = i2;
                            } else {
                                i = i2;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
