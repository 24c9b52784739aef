/*
 * Wraps the fragment_form_category view tree in an object whose fields point at its named child
 * views, so callers reach them without repeated lookups. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up each child by ID, throws on the first missing
 * required view, and otherwise passes the results to the private constructor. getRoot returns the
 * top-level ConstraintLayout that holds every referenced view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFormCategoryBinding implements ViewBinding {
    /**
     * Top-level view of the tree; bind casts the incoming view to ConstraintLayout, so the layout
     * must have one at its root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nullable fields such as this one hold null when bind finds no view with the ID, so callers
     * must check them before use.
     */
    @Nullable
    public final ConstraintLayout clHeader;

    /**
     * Required: bind throws instead of building an instance when this view is missing, so it is
     * non-null on any constructed binding.
     */
    @NonNull
    public final ImageView ivDefaultBg;

    @Nullable
    public final LinearLayout llIndicator;

    @NonNull
    public final ImageView logoGarsavel;

    @Nullable
    public final ConstraintLayout module2Container;

    @NonNull
    public final RecyclerView rvList;

    @Nullable
    public final RecyclerView rvQuickSwitch;

    @Nullable
    public final Space spaceBottom;

    @Nullable
    public final Space spaceHeaderBottom;

    @Nullable
    public final Space spaceHeaderTop;

    @Nullable
    public final Space spaceMiddle;

    @NonNull
    public final TextView tvBranchName;

    @Nullable
    public final TextView tvFinish;

    @NonNull
    public final TextView tvOperName;

    /**
     * Only bind calls this, after it has checked every required view, so each argument marked
     * NonNull is already non-null here.
     */
    private FragmentFormCategoryBinding(@NonNull ConstraintLayout rootView,
            @Nullable ConstraintLayout clHeader, @NonNull ImageView ivDefaultBg,
            @Nullable LinearLayout llIndicator, @NonNull ImageView logoGarsavel,
            @Nullable ConstraintLayout module2Container, @NonNull RecyclerView rvList,
            @Nullable RecyclerView rvQuickSwitch, @Nullable Space spaceBottom,
            @Nullable Space spaceHeaderBottom, @Nullable Space spaceHeaderTop,
            @Nullable Space spaceMiddle, @NonNull TextView tvBranchName, @Nullable TextView tvFinish,
            @NonNull TextView tvOperName) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivDefaultBg = ivDefaultBg;
        this.llIndicator = llIndicator;
        this.logoGarsavel = logoGarsavel;
        this.module2Container = module2Container;
        this.rvList = rvList;
        this.rvQuickSwitch = rvQuickSwitch;
        this.spaceBottom = spaceBottom;
        this.spaceHeaderBottom = spaceHeaderBottom;
        this.spaceHeaderTop = spaceHeaderTop;
        this.spaceMiddle = spaceMiddle;
        this.tvBranchName = tvBranchName;
        this.tvFinish = tvFinish;
        this.tvOperName = tvOperName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree by calling inflate(inflater, null, false); the caller then attaches
     * getRoot() itself.
     */
    @NonNull
    public static FragmentFormCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view; the add happens next, and only on request.
        View root = inflater.inflate(R.layout.fragment_form_category, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFormCategoryBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after a break the error names the view that was
        // missing.
        int id;
        // A break leaves this labelled block, skips the return and falls through to the throw
        // below; reaching the return means every required view was found.
        missingId: {
            // Optional views may be absent in some layout variants and stay null
            id = R.id.cl_header;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            id = R.id.ivDefaultBg;
            ImageView ivDefaultBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // Only ivDefaultBg, logoGarsavel, rv_list, tvBranchName and tvOperName are required here.
            // A null for any of them stops binding.
            if (ivDefaultBg == null) {
                break missingId;
            }

            id = R.id.ll_indicator;
            LinearLayout llIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            // Checks run in lookup order, so only the first missing required view is reported;
            // with both logoGarsavel and rv_list absent, the message names logoGarsavel.
            id = R.id.logoGarsavel;
            ImageView logoGarsavel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoGarsavel == null) {
                break missingId;
            }

            id = R.id.module2_container;
            ConstraintLayout module2Container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rv_quick_switch;
            RecyclerView rvQuickSwitch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            id = R.id.space_bottom;
            Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);

            id = R.id.space_header_bottom;
            Space spaceHeaderBottom = (Space) ViewBindings.findChildViewById(rootView, id);

            id = R.id.space_header_top;
            Space spaceHeaderTop = (Space) ViewBindings.findChildViewById(rootView, id);

            id = R.id.space_middle;
            Space spaceMiddle = (Space) ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvBranchName;
            TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranchName == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);

            id = R.id.tvOperName;
            TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOperName == null) {
                break missingId;
            }

            // The cast assumes rootView is this layout's ConstraintLayout root; a root of another
            // type raises ClassCastException here.
            return new FragmentFormCategoryBinding((ConstraintLayout) rootView, clHeader,
                    ivDefaultBg, llIndicator, logoGarsavel, module2Container, rvList, rvQuickSwitch,
                    spaceBottom, spaceHeaderBottom, spaceHeaderTop, spaceMiddle, tvBranchName,
                    tvFinish, tvOperName);
        }
        // getResourceName turns the numeric ID into its full resource name, which is appended to
        // the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
