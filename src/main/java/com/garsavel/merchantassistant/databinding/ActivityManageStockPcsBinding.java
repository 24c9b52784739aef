/*
 * Holds typed references to the thirteen child views of the activity_manage_stock_pcs layout, plus
 * its ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * is the one place that looks up every child by ID and creates the instance through the private
 * constructor. It checks the views in a fixed order and stops at the first one it cannot find, so
 * an instance exists only when every field is non-null. Callers keep the instance and reach views
 * through its public final fields, which do not change after construction.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot.
 */
public final class ActivityManageStockPcsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with the narrower
     * ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentRight;

    public final ClearEditText etSearch;

    public final ImageView ivBack;

    public final ImageView ivSmallClassMore;

    public final View lineSearch;

    public final RecyclerView rvClass;

    public final RecyclerView rvGoods;

    public final RecyclerView rvSmallClass;

    public final LinearLayout searchBar;

    public final LinearLayout smallClassBar;

    public final ConstraintLayout titleBar;

    public final TextView tvQuery;

    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ActivityManageStockPcsBinding(ConstraintLayout rootView, ConstraintLayout contentRight,
            ClearEditText etSearch, ImageView ivBack, ImageView ivSmallClassMore, View lineSearch,
            RecyclerView rvClass, RecyclerView rvGoods, RecyclerView rvSmallClass,
            LinearLayout searchBar, LinearLayout smallClassBar, ConstraintLayout titleBar,
            TextView tvQuery, TextView tvTitle) {
        this.rootView = rootView;
        this.contentRight = contentRight;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSmallClassMore = ivSmallClassMore;
        this.lineSearch = lineSearch;
        this.rvClass = rvClass;
        this.rvGoods = rvGoods;
        this.rvSmallClass = rvSmallClass;
        this.searchBar = searchBar;
        this.smallClassBar = smallClassBar;
        this.titleBar = titleBar;
        this.tvQuery = tvQuery;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityManageStockPcsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container, and
        // attachToParent is false, so the addView branch is never reached.
        return inflate(inflater, null, false);
    }

    public static ActivityManageStockPcsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent but is told not to attach. It can then build layout
        // parameters for the root, and it returns the layout's own root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.activity_manage_stock_pcs, parent, false);
        // Passing true requires a non-null parent, otherwise parent.addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityManageStockPcsBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the exception with id still set to the ID that failed.
        missingId: {
            id = R.id.contentRight;
            // findChildViewById searches the root's descendants, so a view with this ID anywhere
            // under the root counts. The cast throws ClassCastException if the view found has
            // another type.
            ConstraintLayout contentRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentRight == null) {
                break missingId;
            }

            id = R.id.etSearch;
            ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSmallClassMore;
            ImageView ivSmallClassMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSmallClassMore == null) {
                break missingId;
            }

            id = R.id.lineSearch;
            // Kept as a plain View, so there is no cast and any view type with this ID is
            // accepted.
            View lineSearch = ViewBindings.findChildViewById(rootView, id);
            if (lineSearch == null) {
                break missingId;
            }

            id = R.id.rvClass;
            RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvClass == null) {
                break missingId;
            }

            id = R.id.rvGoods;
            RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.rvSmallClass;
            RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSmallClass == null) {
                break missingId;
            }

            id = R.id.searchBar;
            LinearLayout searchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.smallClassBar;
            LinearLayout smallClassBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (smallClassBar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvQuery;
            TextView tvQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a
            // ConstraintLayout, even when all children were found.
            return new ActivityManageStockPcsBinding((ConstraintLayout) rootView, contentRight,
                    etSearch, ivBack, ivSmallClassMore, lineSearch, rvClass, rvGoods, rvSmallClass,
                    searchBar, smallClassBar, titleBar, tvQuery, tvTitle);
        }
        // Example: if ivBack is the first view not found, id is R.id.ivBack here and the message
        // ends with com.garsavel.merchantassistant:id/ivBack. The views after it in the order are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
