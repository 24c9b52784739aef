/*
 * Maps the activity_request_goods_by_ai layout onto typed fields: two ConstraintLayout containers,
 * two ImageViews, five TextViews, a nested title bar and two optional plain views. bind walks ten
 * required ids in a fixed order. It stops at the first null and reports that id in a
 * NullPointerException, then looks up the two optional views without any check. The LinearLayout
 * root and every field are final and set once in the private constructor, so the references never
 * change after bind returns.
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

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRequestGoodsByAiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout conslBranch;

    @NonNull
    public final ConstraintLayout conslClsNo;

    @NonNull
    public final ImageView ivBranch;

    @NonNull
    public final ImageView ivClsNo;

    @NonNull
    public final TitleBar1Binding top;

    @NonNull
    public final TextView tvBranch;

    @NonNull
    public final TextView tvBranchName;

    @NonNull
    public final TextView tvClsName;

    @NonNull
    public final TextView tvClsNameTitle;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Nullable: bind stores whatever the lookup for v_v3 returns, so callers must null-check
     * before use.
     */
    @Nullable
    public final View vV3;

    /**
     * Like vV3, this is null when no v_v4 view is found under the root.
     */
    @Nullable
    public final View vV4;

    private ActivityRequestGoodsByAiBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout conslBranch, @NonNull ConstraintLayout conslClsNo,
            @NonNull ImageView ivBranch, @NonNull ImageView ivClsNo,
            @NonNull TitleBar1Binding top, @NonNull TextView tvBranch,
            @NonNull TextView tvBranchName, @NonNull TextView tvClsName,
            @NonNull TextView tvClsNameTitle, @NonNull TextView tvConfirm, @Nullable View vV3,
            @Nullable View vV4) {
        this.rootView = rootView;
        this.conslBranch = conslBranch;
        this.conslClsNo = conslClsNo;
        this.ivBranch = ivBranch;
        this.ivClsNo = ivClsNo;
        this.top = top;
        this.tvBranch = tvBranch;
        this.tvBranchName = tvBranchName;
        this.tvClsName = tvClsName;
        this.tvClsNameTitle = tvClsNameTitle;
        this.tvConfirm = tvConfirm;
        this.vV3 = vV3;
        this.vV4 = vV4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is left detached and has no layout
     * params from a parent.
     */
    @NonNull
    public static ActivityRequestGoodsByAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestGoodsByAiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below. This way the inflater returns the
        // layout root rather than parent, and bind searches the right view.
        View root = inflater.inflate(R.layout.activity_request_goods_by_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestGoodsByAiBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            // Lookups run in declaration order. For example, if both conslBranch and tvConfirm are
            // missing, the break happens here and the message names conslBranch.
            id = R.id.conslBranch;
            ConstraintLayout conslBranch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (conslBranch == null) {
                break missingId;
            }

            id = R.id.conslClsNo;
            ConstraintLayout conslClsNo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (conslClsNo == null) {
                break missingId;
            }

            id = R.id.ivBranch;
            ImageView ivBranch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBranch == null) {
                break missingId;
            }

            id = R.id.ivClsNo;
            ImageView ivClsNo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClsNo == null) {
                break missingId;
            }

            // top is a plain View because its typed access comes from TitleBar1Binding.bind on the
            // found view.
            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.id.tvBranch;
            TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranch == null) {
                break missingId;
            }

            id = R.id.tvBranchName;
            TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBranchName == null) {
                break missingId;
            }

            id = R.id.tvClsName;
            TextView tvClsName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClsName == null) {
                break missingId;
            }

            id = R.id.tvClsNameTitle;
            TextView tvClsNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClsNameTitle == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Optional lookups leave id untouched and never break. A missing v_v3 or v_v4
            // therefore yields a null field rather than an exception, and the error message can
            // only name one of the ten required ids.
            View vV3 = ViewBindings.findChildViewById(rootView, R.id.v_v3);

            View vV4 = ViewBindings.findChildViewById(rootView, R.id.v_v4);

            // Casting to LinearLayout throws ClassCastException if the root is another class.
            return new ActivityRequestGoodsByAiBinding((LinearLayout) rootView, conslBranch,
                    conslClsNo, ivBranch, ivClsNo, binding_top, tvBranch, tvBranchName, tvClsName,
                    tvClsNameTitle, tvConfirm, vV3, vV4);
        }
        // Resolves the stored id to a name such as "com.garsavel.merchantassistant:id/tvConfirm" for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
