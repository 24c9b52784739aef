/*
 * Binds the views of the activity_fresh_item_sort_shopping layout to typed final fields, so
 * callers reach them without lookups. inflate builds the layout and delegates to bind. bind looks
 * up each required child by id, wraps the titleBar include in a TitleBar1Binding, and only then
 * calls the private constructor. A missing child aborts with an exception naming its id, so a
 * binding exists only when every field is filled.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshItemSortShoppingBinding implements ViewBinding {
    /**
     * The inflated layout's top view, cast to ConstraintLayout in bind; a root of another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final ClearEditText etSearch;

    @NonNull
    public final ImageView ivView2;

    @NonNull
    public final View lineSearch;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSecondClass;

    @NonNull
    public final RecyclerView rvClass;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final RecyclerView rvSearchGoods;

    @NonNull
    public final RecyclerView rvSmallClass;

    /**
     * Nested binding for the included title bar, built from the child found under R.id.titleBar
     * rather than kept as a plain view.
     */
    @NonNull
    public final TitleBar1Binding titleBar;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityFreshItemSortShoppingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbSelectAll,
            @NonNull ClearEditText etSearch,
            @NonNull ImageView ivView2,
            @NonNull View lineSearch,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llSecondClass,
            @NonNull RecyclerView rvClass,
            @NonNull RecyclerView rvGoods,
            @NonNull RecyclerView rvSearchGoods,
            @NonNull RecyclerView rvSmallClass,
            @NonNull TitleBar1Binding titleBar,
            @NonNull TextView tvOk,
            @NonNull TextView tvSearch,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.cbSelectAll = cbSelectAll;
        this.etSearch = etSearch;
        this.ivView2 = ivView2;
        this.lineSearch = lineSearch;
        this.llBottom = llBottom;
        this.llSearch = llSearch;
        this.llSecondClass = llSecondClass;
        this.rvClass = rvClass;
        this.rvGoods = rvGoods;
        this.rvSearchGoods = rvSearchGoods;
        this.rvSmallClass = rvSmallClass;
        this.titleBar = titleBar;
        this.tvOk = tvOk;
        this.tvSearch = tvSearch;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreshItemSortShoppingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreshItemSortShoppingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so that the inflated root, not the parent, is returned, while
        // the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_fresh_item_sort_shopping, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated view, as long as it is a ConstraintLayout containing every id
     * looked up below.
     */
    @NonNull
    public static ActivityFreshItemSortShoppingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing breaks out to report its ID.
        int id;
        missingId: {
            // Lookups run in this order, so when several children are missing the error names the
            // earliest one, cbSelectAll before etSearch and so on.
            id = R.id.cbSelectAll;
            // findChildViewById searches below rootView; the cast throws ClassCastException if the
            // id belongs to a view of another type.
            CheckBox cbSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.etSearch;
            ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivView2;
            ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivView2 == null) {
                break missingId;
            }

            id = R.id.lineSearch;
            // Kept as a plain View, so any view type may carry this id without a cast.
            View lineSearch = ViewBindings.findChildViewById(rootView, id);
            if (lineSearch == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.llSecondClass;
            LinearLayout llSecondClass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSecondClass == null) {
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

            id = R.id.rvSearchGoods;
            RecyclerView rvSearchGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchGoods == null) {
                break missingId;
            }

            id = R.id.rvSmallClass;
            RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSmallClass == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The include is bound here, before tvOk, tvSearch and tvTotal are checked.
            TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found their child; rootView is cast to the
            // root type at this point.
            return new ActivityFreshItemSortShoppingBinding((ConstraintLayout) rootView, cbSelectAll,
                    etSearch, ivView2, lineSearch, llBottom, llSearch, llSecondClass, rvClass,
                    rvGoods, rvSearchGoods, rvSmallClass, binding_titleBar, tvOk, tvSearch, tvTotal);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into a readable resource name, and throws Resources.NotFoundException if no name exists.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
