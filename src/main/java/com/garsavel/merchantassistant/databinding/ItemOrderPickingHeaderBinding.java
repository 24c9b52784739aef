/*
 * Binds the order-picking header layout to typed fields: a LinearLayout root holding a
 * ConstraintLayout, two images, a nested LinearLayout and five text views. The inflate overloads
 * build the tree and pass it to bind. bind checks each child in turn and builds the binding only
 * when all nine are present; otherwise it throws, naming the first absent id. Callers reach the
 * views through the public fields and place the header through getRoot.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemOrderPickingHeaderBinding implements ViewBinding {
    public final ConstraintLayout clIndex;
    public final ImageView imgArrow;
    public final ImageView imgVector;
    public final LinearLayout llPrint;
    /**
     * Distinct from llPrint even though both are LinearLayouts. llPrint is a child found by id,
     * while the root is the view passed to bind.
     */
    private final LinearLayout rootView;
    public final TextView tvDelete;
    public final TextView tvNum;
    public final TextView tvPrintBox;
    public final TextView tvPrintReceipt;
    public final TextView tvTitle;

    private ItemOrderPickingHeaderBinding(LinearLayout rootView, ConstraintLayout clIndex, ImageView imgArrow, ImageView imgVector, LinearLayout llPrint, TextView tvDelete, TextView tvNum, TextView tvPrintBox, TextView tvPrintReceipt, TextView tvTitle) {
        this.rootView = rootView;
        this.clIndex = clIndex;
        this.imgArrow = imgArrow;
        this.imgVector = imgVector;
        this.llPrint = llPrint;
        this.tvDelete = tvDelete;
        this.tvNum = tvNum;
        this.tvPrintBox = tvPrintBox;
        this.tvPrintReceipt = tvPrintReceipt;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderPickingHeaderBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching, so the returned root has no parent and no parent-built
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The inflater itself never attaches, so
     * addView is the only place the view joins the parent.
     */
    public static ItemOrderPickingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_picking_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, from cl_index to tv_title. Each cast assumes the layout declares
     * the matching widget type. If a widget's type changes in the layout, the failure shows up
     * here as a ClassCastException rather than as the missing-view error.
     */
    public static ItemOrderPickingHeaderBinding bind(View rootView) {
        // i tracks the id currently being sought, and that id is what the error message reports.
        int i = R.id.cl_index;
        ConstraintLayout clIndex = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (clIndex != null) {
            i = R.id.img_arrow;
            ImageView imgArrow = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgArrow != null) {
                i = R.id.img_vector;
                ImageView imgVector = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imgVector != null) {
                    i = R.id.ll_print;
                    LinearLayout llPrint = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (llPrint != null) {
                        i = R.id.tv_delete;
                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvDelete != null) {
                            i = R.id.tv_num;
                            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvNum != null) {
                                i = R.id.tv_print_box;
                                TextView tvPrintBox = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvPrintBox != null) {
                                    i = R.id.tv_print_receipt;
                                    TextView tvPrintReceipt = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvPrintReceipt != null) {
                                        i = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvTitle != null) {
                                            // The root cast to LinearLayout happens last, only
                                            // after all nine children exist.
                                            return new ItemOrderPickingHeaderBinding((LinearLayout) rootView, clIndex, imgArrow, imgVector, llPrint, tvDelete, tvNum, tvPrintBox, tvPrintReceipt, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if img_vector is absent, the checks stop right after img_arrow succeeds,
        // and the message names img_vector. The ids after it are never searched.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
