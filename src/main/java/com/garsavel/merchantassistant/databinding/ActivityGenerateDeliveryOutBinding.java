/*
 * Collects typed references to the views of the activity_generate_delivery_out layout, whose root
 * is a CoordinatorLayout. It covers an AppBarLayout, a RecyclerView, two ImageViews, ten
 * TextViews, two ConstraintLayouts, two LinearLayouts, two plain Views and a nested
 * TitleBar1Binding under the id top. Both inflate overloads inflate that layout and delegate to
 * bind, which resolves all twenty-one child ids in the same order as the fields are declared. bind
 * returns a populated binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it missed, so callers can rely on every public field
 * being non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGenerateDeliveryOutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clV1;

    /**
     * Declared as a LinearLayout although its name starts like the ConstraintLayout fields; bind
     * casts to LinearLayout, so the view under this id must be one.
     */
    @NonNull
    public final LinearLayout clV2;

    @NonNull
    public final ImageView ivAddBranch;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final LinearLayout llV1;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Binding of the nested title bar found under the id top, so the title bar's own children are
     * reached through this object without another lookup here.
     */
    @NonNull
    public final TitleBar1Binding top;

    /**
     * Typed as a plain View, like vV1, so bind performs no cast and any view class under this id
     * is accepted.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvBranchName;

    @NonNull
    public final TextView tvBt;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvV1;

    @NonNull
    public final TextView tvV10;

    @NonNull
    public final TextView tvV2;

    @NonNull
    public final TextView tvV3;

    @NonNull
    public final TextView tvV4;

    @NonNull
    public final TextView tvV9;

    @NonNull
    public final View vV1;

    /**
     * Only bind calls this, after all twenty-one lookups have returned non-null.
     */
    private ActivityGenerateDeliveryOutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clV1, @NonNull LinearLayout clV2,
            @NonNull ImageView ivAddBranch, @NonNull ImageView ivState, @NonNull LinearLayout llV1,
            @NonNull RecyclerView rvList, @NonNull TitleBar1Binding top, @NonNull View topLine,
            @NonNull TextView tvBranchName, @NonNull TextView tvBt, @NonNull TextView tvName, @NonNull TextView tvNum,
            @NonNull TextView tvV1, @NonNull TextView tvV10, @NonNull TextView tvV2, @NonNull TextView tvV3,
            @NonNull TextView tvV4, @NonNull TextView tvV9, @NonNull View vV1) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clBottom = clBottom;
        this.clV1 = clV1;
        this.clV2 = clV2;
        this.ivAddBranch = ivAddBranch;
        this.ivState = ivState;
        this.llV1 = llV1;
        this.rvList = rvList;
        this.top = top;
        this.topLine = topLine;
        this.tvBranchName = tvBranchName;
        this.tvBt = tvBt;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvV1 = tvV1;
        this.tvV10 = tvV10;
        this.tvV2 = tvV2;
        this.tvV3 = tvV3;
        this.tvV4 = tvV4;
        this.tvV9 = tvV9;
        this.vV1 = vV1;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateDeliveryOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, the form used when the caller attaches the
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateDeliveryOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply the root's LayoutParams.
        // The add below runs only when requested, and then parent must be non-null because addView
        // is called on it without a check.
        View root = inflater.inflate(R.layout.activity_generate_delivery_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateDeliveryOutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        // Each null result jumps past this labeled block with id still set to the failed lookup,
        // while a full success returns from inside, so only failure reaches the code after it. If
        // app_bar is present but clBottom is missing, the second check breaks with id equal to
        // R.ViewIds.clBottom and the later lookups never run.
        missingId: {
            id = R.ViewIds.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.ViewIds.clBottom;
            ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.ViewIds.cl_v1;
            ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clV1 == null) {
                break missingId;
            }

            id = R.ViewIds.cl_v2;
            // A view with this id that is not a LinearLayout fails here with ClassCastException
            // instead of the missing-view message, since only null results are routed to that
            // exit.
            LinearLayout clV2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clV2 == null) {
                break missingId;
            }

            id = R.ViewIds.iv_add_branch;
            ImageView ivAddBranch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddBranch == null) {
                break missingId;
            }

            id = R.ViewIds.iv_state;
            ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.ViewIds.ll_v1;
            LinearLayout llV1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llV1 == null) {
                break missingId;
            }

            id = R.ViewIds.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.ViewIds.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // The nested binding is created only once top is known to be non-null.
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.ViewIds.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.ViewIds.tv_branch_name;
            TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranchName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_bt;
            TextView tvBt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBt == null) {
                break missingId;
            }

            id = R.ViewIds.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_num;
            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.ViewIds.tv_v1;
            TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV1 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_v10;
            TextView tvV10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV10 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_v2;
            TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV2 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_v3;
            TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV3 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_v4;
            TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV4 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_v9;
            TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV9 == null) {
                break missingId;
            }

            id = R.ViewIds.v_v1;
            View vV1 = ViewBindings.findChildViewById(rootView, id);
            if (vV1 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so its id is never checked; a root that is
            // not a CoordinatorLayout raises ClassCastException here, after all the child lookups
            // have passed.
            return new ActivityGenerateDeliveryOutBinding((CoordinatorLayout) rootView, appBar, clBottom, clV1, clV2,
                    ivAddBranch, ivState, llV1, rvList, binding_top, topLine, tvBranchName, tvBt, tvName, tvNum, tvV1,
                    tvV10, tvV2, tvV3, tvV4, tvV9, vV1);
        }
        // Reached only through a break, so id names exactly one missing view even when several are
        // absent; getResourceName turns it into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
