/*
 * Binds the views of the activity_fresh_purchase_item_sort_setting layout to typed final fields,
 * with a ConstraintLayout as root. inflate creates the layout and passes it to bind, which checks
 * each child by id in order, wraps the titleBar include in a TitleBar1Binding, and reuses the root
 * itself as clFreshPurchaseItemSort. The first missing child ends bind with an exception naming
 * its id; otherwise the private constructor stores every view, and nothing changes afterwards.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseItemSortSettingBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same object as clFreshPurchaseItemSort.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final CheckBox cbSelectAll;

    /**
     * Not a separate child: bind sets it to the root view, so changes to it act on the whole
     * layout.
     */
    @NonNull
    public final ConstraintLayout clFreshPurchaseItemSort;

    @NonNull
    public final LinearLayout emptyLtFreshPurchaseItemSort;

    @NonNull
    public final LinearLayout llBatchDeleteBottom;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView rvFreshItemSort;

    /**
     * Wraps the included title bar in its own binding, so its children are reached through this
     * field.
     */
    @NonNull
    public final TitleBar1Binding titleBar;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvBatchDelete;

    @NonNull
    public final TextView tvCancelDelete;

    @NonNull
    public final TextView tvConfirmDelete;

    @NonNull
    public final TextView tvInsert;

    /**
     * Callable only from bind, which passes non-null views for every parameter.
     */
    private ActivityFreshPurchaseItemSortSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomContainer,
            @NonNull CheckBox cbSelectAll,
            @NonNull ConstraintLayout clFreshPurchaseItemSort,
            @NonNull LinearLayout emptyLtFreshPurchaseItemSort,
            @NonNull LinearLayout llBatchDeleteBottom,
            @NonNull LinearLayout llBottom,
            @NonNull RecyclerView rvFreshItemSort,
            @NonNull TitleBar1Binding titleBar,
            @NonNull TextView tvAdd,
            @NonNull TextView tvBatchDelete,
            @NonNull TextView tvCancelDelete,
            @NonNull TextView tvConfirmDelete,
            @NonNull TextView tvInsert) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.cbSelectAll = cbSelectAll;
        this.clFreshPurchaseItemSort = clFreshPurchaseItemSort;
        this.emptyLtFreshPurchaseItemSort = emptyLtFreshPurchaseItemSort;
        this.llBatchDeleteBottom = llBatchDeleteBottom;
        this.llBottom = llBottom;
        this.rvFreshItemSort = rvFreshItemSort;
        this.titleBar = titleBar;
        this.tvAdd = tvAdd;
        this.tvBatchDelete = tvBatchDelete;
        this.tvCancelDelete = tvCancelDelete;
        this.tvConfirmDelete = tvConfirmDelete;
        this.tvInsert = tvInsert;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreshPurchaseItemSortSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params stay unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreshPurchaseItemSortSettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned root is always the layout's
        // own top view.
        View root = inflater.inflate(R.layout.activity_fresh_purchase_item_sort_setting, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated view whose root is a ConstraintLayout and which holds every id checked
     * below.
     */
    @NonNull
    public static ActivityFreshPurchaseItemSortSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing breaks out to report its ID.
        int id;
        missingId: {
            // Checks run top to bottom, so the error names the first missing child in this order.
            id = R.id.bottomContainer;
            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.cbSelectAll;
            CheckBox cbSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            // No lookup is made here: the root is reused, so id keeps R.id.cbSelectAll. A root
            // that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout clFreshPurchaseItemSort = (ConstraintLayout) rootView;

            id = R.id.emptyLtFreshPurchaseItemSort;
            LinearLayout emptyLtFreshPurchaseItemSort = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLtFreshPurchaseItemSort == null) {
                break missingId;
            }

            id = R.id.llBatchDeleteBottom;
            LinearLayout llBatchDeleteBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBatchDeleteBottom == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rvFreshItemSort;
            RecyclerView rvFreshItemSort = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFreshItemSort == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The include is bound here, before the five text views are checked.
            TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

            id = R.id.tvAdd;
            TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvBatchDelete;
            TextView tvBatchDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBatchDelete == null) {
                break missingId;
            }

            id = R.id.tvCancelDelete;
            TextView tvCancelDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancelDelete == null) {
                break missingId;
            }

            id = R.id.tvConfirmDelete;
            TextView tvConfirmDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmDelete == null) {
                break missingId;
            }

            id = R.id.tvInsert;
            TextView tvInsert = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInsert == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root is passed twice, as rootView and
            // as clFreshPurchaseItemSort.
            return new ActivityFreshPurchaseItemSortSettingBinding((ConstraintLayout) rootView,
                    bottomContainer, cbSelectAll, clFreshPurchaseItemSort,
                    emptyLtFreshPurchaseItemSort, llBatchDeleteBottom, llBottom, rvFreshItemSort,
                    binding_titleBar, tvAdd, tvBatchDelete, tvCancelDelete, tvConfirmDelete,
                    tvInsert);
        }
        // id holds the last id tried, which is the missing child, and getResourceName turns it
        // into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
