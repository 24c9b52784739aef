/*
 * Holds the views of the dialog_breakage layout. inflate builds the tree, and bind walks sixteen
 * required views in a fixed order, stopping at the first one absent and throwing a
 * NullPointerException that names it. Three further views, line, vDV2 and vV1, are looked up
 * without a check and may be null. The root is kept as a plain View and never cast, so any root
 * element type is accepted.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogBreakageBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so getRoot works whatever the root element is.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText edMemo;

    @NonNull
    public final EditText edNum;

    /**
     * A Guideline is a ConstraintLayout helper view. It is required like the others, so a layout
     * without it fails in bind.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ImageView ivV1;

    /**
     * Nullable because bind fetches it without a null check; callers must test it before use.
     */
    @Nullable
    public final View line;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvMemo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSalePrice;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUnitView;

    @NonNull
    public final TextView tvV1;

    @NonNull
    public final TextView tvV2;

    /**
     * Like line, vDV2 and vV1 are only filled when the inflated layout contains them; otherwise
     * they stay null.
     */
    @Nullable
    public final View vDV2;

    @Nullable
    public final View vV1;

    /**
     * Receives every found view in declaration order. The three nullable parameters are passed
     * through as found, null included.
     */
    private DialogBreakageBinding(@NonNull View rootView, @NonNull EditText edMemo,
            @NonNull EditText edNum, @NonNull Guideline guideline1, @NonNull ImageView ivV1,
            @Nullable View line, @NonNull TextView tvCancel, @NonNull TextView tvId,
            @NonNull TextView tvMemo, @NonNull TextView tvName, @NonNull TextView tvNum,
            @NonNull TextView tvOk, @NonNull TextView tvSalePrice, @NonNull TextView tvSize,
            @NonNull TextView tvUnit, @NonNull TextView tvUnitView, @NonNull TextView tvV1,
            @NonNull TextView tvV2, @Nullable View vDV2, @Nullable View vV1) {
        this.rootView = rootView;
        this.edMemo = edMemo;
        this.edNum = edNum;
        this.guideline1 = guideline1;
        this.ivV1 = ivV1;
        this.line = line;
        this.tvCancel = tvCancel;
        this.tvId = tvId;
        this.tvMemo = tvMemo;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOk = tvOk;
        this.tvSalePrice = tvSalePrice;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
        this.tvUnitView = tvUnitView;
        this.tvV1 = tvV1;
        this.tvV2 = tvV2;
        this.vDV2 = vDV2;
        this.vV1 = vV1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBreakageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBreakageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done by addView below, which throws
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.dialog_breakage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBreakageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed required lookup jump straight to the error code after
        // it. id holds the id of the last required view searched for.
        missingId: {
            id = R.id.ed_memo;
            EditText edMemo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edMemo == null) {
                break missingId;
            }

            id = R.id.ed_num;
            EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edNum == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.iv_v1;
            ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivV1 == null) {
                break missingId;
            }

            // optional view, may be absent in some layout variants
            View line = ViewBindings.findChildViewById(rootView, R.id.line);

            // id is reassigned here, skipping line, so a break from the next check reports
            // tv_cancel and never the optional view.
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_memo;
            TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMemo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_sale_price;
            TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSalePrice == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_unit_view;
            TextView tvUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnitView == null) {
                break missingId;
            }

            id = R.id.tv_v1;
            TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV1 == null) {
                break missingId;
            }

            id = R.id.tv_v2;
            TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvV2 == null) {
                break missingId;
            }

            // optional views, may be absent in some layout variants
            View vDV2 = ViewBindings.findChildViewById(rootView, R.id.v_d_v2);
            // A null here is kept and passed on rather than ending the bind.
            View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);

            // Argument order must match the private constructor. The required views are non-null
            // by this point because each null check has passed.
            return new DialogBreakageBinding(rootView, edMemo, edNum, guideline1, ivV1, line,
                    tvCancel, tvId, tvMemo, tvName, tvNum, tvOk, tvSalePrice, tvSize, tvUnit,
                    tvUnitView, tvV1, tvV2, vDV2, vV1);
        }
        // Only reached by a break, so id is one of the sixteen required ids. getResourceName gives
        // its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
