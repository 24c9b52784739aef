/*
 * Binds the views of the activity_fresh_purchase_item_sort_filter layout, whose root is a
 * LinearLayout, to typed final fields. inflate creates the layout and hands it to bind, which
 * checks six children in turn and turns the titleBar include into its own TitleBar1Binding. The
 * first missing child ends bind with an exception naming it; otherwise the private constructor
 * receives every view.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseItemSortFilterBinding implements ViewBinding {
    /**
     * Holds the inflated root; bind casts it to LinearLayout, so a layout with another root type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clItemClass;

    @NonNull
    public final ImageView ivArrow;

    /**
     * A nested binding for the include rather than a raw View, so the title bar's own children are
     * reached through it.
     */
    @NonNull
    public final TitleBar1Binding titleBar;

    @NonNull
    public final TextView tvItemClass;

    @NonNull
    public final TextView tvItemClassValue;

    @NonNull
    public final TextView tvSearch;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ActivityFreshPurchaseItemSortFilterBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clItemClass,
            @NonNull ImageView ivArrow,
            @NonNull TitleBar1Binding titleBar,
            @NonNull TextView tvItemClass,
            @NonNull TextView tvItemClassValue,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.clItemClass = clItemClass;
        this.ivArrow = ivArrow;
        this.titleBar = titleBar;
        this.tvItemClass = tvItemClass;
        this.tvItemClassValue = tvItemClassValue;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreshPurchaseItemSortFilterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreshPurchaseItemSortFilterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the inflated root is what gets bound, whatever
        // attachToParent says.
        View root = inflater.inflate(R.layout.activity_fresh_purchase_item_sort_filter, parent, false);
        // Attaching needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreshPurchaseItemSortFilterBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing breaks out to report its ID.
        int id;
        missingId: {
            // The order of lookups decides which id the error reports when several children are
            // missing.
            id = R.id.clItemClass;
            ConstraintLayout clItemClass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clItemClass == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The include is bound only after its container view is found, and before the three
            // text views are checked.
            TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

            id = R.id.tvItemClass;
            TextView tvItemClass = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemClass == null) {
                break missingId;
            }

            id = R.id.tvItemClassValue;
            TextView tvItemClassValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemClassValue == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only when all six children were found.
            return new ActivityFreshPurchaseItemSortFilterBinding((LinearLayout) rootView,
                    clItemClass, ivArrow, binding_titleBar, tvItemClass, tvItemClassValue, tvSearch);
        }
        // id still holds the last id tried, which is the missing one; getResourceName turns it
        // into a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
