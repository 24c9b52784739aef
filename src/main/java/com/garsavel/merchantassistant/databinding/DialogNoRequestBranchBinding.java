/*
 * Binds the dialog_no_request_branch layout: inflate expands it and bind resolves an included
 * bottom block, a RecyclerView and a title TextView. It stores them with the LinearLayout root.
 * The bottom block is exposed as a nested DialogDownButtonBinding rather than as a plain View.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogNoRequestBranchBinding implements ViewBinding {
    /**
     * Nested binding built from the child found under the bottom ID.
     */
    public final DialogDownButtonBinding bottom;
    public final RecyclerView lvItem;
    private final LinearLayout rootView;
    public final TextView tvTitle;

    private DialogNoRequestBranchBinding(LinearLayout linearLayout, DialogDownButtonBinding dialogDownButtonBinding, RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.bottom = dialogDownButtonBinding;
        this.lvItem = recyclerView;
        this.tvTitle = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogNoRequestBranchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup only when z is true, which then needs a non-null parent. The
     * inflater itself never attaches the view.
     */
    public static DialogNoRequestBranchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_no_request_branch, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run bottom, lv_item, tv_title, and the first absent ID stops the chain. The nested
     * bind runs before lv_item is checked, so any exception it raises comes before the later
     * checks.
     */
    public static DialogNoRequestBranchBinding bind(View view) {
        int i = R.ViewIds.bottom;
        View bottomView = ViewBindings.findChildViewById(view, i);
        if (bottomView != null) {
            DialogDownButtonBinding bind = DialogDownButtonBinding.bind(bottomView);
            int i2 = R.ViewIds.lv_item;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i2);
            if (recyclerView != null) {
                int i3 = R.ViewIds.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView != null) {
                    return new DialogNoRequestBranchBinding((LinearLayout) view, bind, recyclerView, textView);
                }
                // The throw reads only i, so the failing check's ID is copied into it from i3 here
                // or from i2 in the else branch.
                i = i3;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
