/*
 * Gives typed, final references to the views of the dialog_prepare_inventory_entry layout, so
 * dialog code can reach each widget without doing its own lookups. Callers either use an inflate
 * overload, which inflates the layout and hands the new tree to bind, or call bind directly on a
 * tree inflated elsewhere. bind looks up each ID in a fixed order and throws a
 * NullPointerException naming the first required view it cannot find. Otherwise it passes every
 * reference to the private constructor. After that nothing is reassigned, and getRoot returns the
 * same view bind received.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances can only come from bind, because the constructor is private. An instance holds the
 * root and twenty child views, so keeping it alive keeps that whole view tree reachable.
 */
public final class DialogPrepareInventoryEntryBinding implements ViewBinding {
    public final EditText edAnalyseNum;
    public final EditText edFirstNum;
    /**
     * A ConstraintLayout Guideline only positions other views and draws nothing itself. It is
     * still bound and required here, so removing it from the layout makes bind throw.
     */
    public final Guideline guideline1;
    public final ImageView ivClose;
    public final ImageView ivV1;
    /**
     * Typed as plain View rather than a layout class, so bind stores whatever root it is given
     * without a cast and never fails on the root's type.
     */
    private final View rootView;
    public final TextView tvAnalyseNum;
    public final TextView tvCancel;
    public final TextView tvFirstNum;
    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvOk;
    public final TextView tvSalePrice;
    public final TextView tvSize;
    public final TextView tvUnit;
    public final TextView tvUnitView;
    public final TextView tvV1;
    public final TextView tvV2;
    /**
     * Unlike every other field, vDV1 can hold null, because bind stores it without a presence
     * check. Code that touches it must test for null first.
     */
    public final View vDV1;
    public final View vDV2;
    public final View vV1;

    /**
     * Only bind calls this, and only after confirming that every argument except vDV1 is non-null,
     * so the constructor does no checking of its own.
     */
    private DialogPrepareInventoryEntryBinding(View rootView, EditText edAnalyseNum, EditText edFirstNum, Guideline guideline1, ImageView ivClose, ImageView ivV1, TextView tvAnalyseNum, TextView tvCancel, TextView tvFirstNum, TextView tvId, TextView tvName, TextView tvOk, TextView tvSalePrice, TextView tvSize, TextView tvUnit, TextView tvUnitView, TextView tvV1, TextView tvV2, View vDV1, View vDV2, View vV1) {
        this.rootView = rootView;
        this.edAnalyseNum = edAnalyseNum;
        this.edFirstNum = edFirstNum;
        this.guideline1 = guideline1;
        this.ivClose = ivClose;
        this.ivV1 = ivV1;
        this.tvAnalyseNum = tvAnalyseNum;
        this.tvCancel = tvCancel;
        this.tvFirstNum = tvFirstNum;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvSalePrice = tvSalePrice;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
        this.tvUnitView = tvUnitView;
        this.tvV1 = tvV1;
        this.tvV2 = tvV2;
        this.vDV1 = vDV1;
        this.vDV2 = vDV2;
        this.vV1 = vV1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static DialogPrepareInventoryEntryBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // container, and the overload below never calls addView.
        return inflate(inflater, null, false);
    }

    public static DialogPrepareInventoryEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params for the root.
        // Attaching is always false here and done by hand below, because inflate returns the
        // parent when it attaches itself, and bind needs the layout root.
        View view = inflater.inflate(R.layout.dialog_prepare_inventory_entry, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws before
            // bind runs; the one-argument overload never takes this branch.
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogPrepareInventoryEntryBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so a failed check leaves it naming
        // that view. For example, if ed_first_num is absent, the nesting stops with id equal to
        // R.ViewIds.ed_first_num and the throw below reports it.
        int id = R.ViewIds.ed_analyse_num;
        // ViewBindings.findChildViewById searches below rootView. The cast assumes this ID sits on
        // an EditText in the layout; a view of another type would raise ClassCastException here
        // rather than the NullPointerException at the end.
        EditText edAnalyseNum = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edAnalyseNum != null) {
            id = R.ViewIds.ed_first_num;
            EditText edFirstNum = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edFirstNum != null) {
                id = R.ViewIds.guideline1;
                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guideline1 != null) {
                    id = R.ViewIds.iv_close;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.ViewIds.iv_v1;
                        ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivV1 != null) {
                            id = R.ViewIds.tv_analyse_num;
                            TextView tvAnalyseNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvAnalyseNum != null) {
                                id = R.ViewIds.tv_cancel;
                                TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvCancel != null) {
                                    id = R.ViewIds.tv_first_num;
                                    TextView tvFirstNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvFirstNum != null) {
                                        id = R.ViewIds.tv_id;
                                        TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvId != null) {
                                            id = R.ViewIds.tv_name;
                                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvName != null) {
                                                id = R.ViewIds.tv_ok;
                                                TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvOk != null) {
                                                    id = R.ViewIds.tv_sale_price;
                                                    TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSalePrice != null) {
                                                        id = R.ViewIds.tv_size;
                                                        TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSize != null) {
                                                            id = R.ViewIds.tv_unit;
                                                            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvUnit != null) {
                                                                id = R.ViewIds.tv_unit_view;
                                                                TextView tvUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvUnitView != null) {
                                                                    id = R.ViewIds.tv_v1;
                                                                    TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvV1 != null) {
                                                                        id = R.ViewIds.tv_v2;
                                                                        TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvV2 != null) {
                                                                            // optional view, may be absent in some layout variants
                                                                            View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);
                                                                            // id was not updated for v_d_v1, so until this
                                                                            // assignment it still holds tv_v2's ID. No check
                                                                            // depends on it in between, so the error message is
                                                                            // unaffected.
                                                                            id = R.ViewIds.v_d_v2;
                                                                            View vDV2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (vDV2 != null) {
                                                                                id = R.ViewIds.v_v1;
                                                                                View vV1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (vV1 != null) {
                                                                                    // Reached only when all nineteen checked lookups
                                                                                    // succeeded; vDV1 is passed through whatever its
                                                                                    // value.
                                                                                    return new DialogPrepareInventoryEntryBinding(rootView, edAnalyseNum, edFirstNum, guideline1, ivClose, ivV1, tvAnalyseNum, tvCancel, tvFirstNum, tvId, tvName, tvOk, tvSalePrice, tvSize, tvUnit, tvUnitView, tvV1, tvV2, vDV1, vDV2, vV1);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed and control fell out of the nesting. getResourceName
        // turns the numeric ID into its package:type/entry form, so the message names the missing
        // view readably. Views are checked in the order of the lookups above, so when several are
        // missing only the first is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
