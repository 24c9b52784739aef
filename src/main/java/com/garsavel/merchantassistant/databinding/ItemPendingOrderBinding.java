/*
 * Binds the pending-order row layout to typed fields: a ConstraintLayout root, a LinearLayout, a
 * RecyclerView, six text views and a plain View. inflate builds the tree and hands it to bind.
 * bind finds each child in order and constructs the binding only when all nine are present;
 * otherwise it throws, naming the first missing id. The class only holds references; it sets no
 * content, adapter or listener on any view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPendingOrderBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    /**
     * Only the reference is held here. bind attaches no adapter or layout manager to this nested
     * list.
     */
    public final RecyclerView recyclerDetail;
    private final ConstraintLayout rootView;
    public final TextView tvExpand;
    public final TextView tvNo;
    public final TextView tvOrderDate;
    public final TextView tvTotalAmt;
    public final TextView tvTotalCount;
    public final TextView tvVipCard;
    /**
     * A plain View, found without a cast.
     */
    public final View view2;

    private ItemPendingOrderBinding(ConstraintLayout rootView, LinearLayout linearLayout, RecyclerView recyclerDetail, TextView tvExpand, TextView tvNo, TextView tvOrderDate, TextView tvTotalAmt, TextView tvTotalCount, TextView tvVipCard, View view2) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.recyclerDetail = recyclerDetail;
        this.tvExpand = tvExpand;
        this.tvNo = tvNo;
        this.tvOrderDate = tvOrderDate;
        this.tvTotalAmt = tvTotalAmt;
        this.tvTotalCount = tvTotalCount;
        this.tvVipCard = tvVipCard;
        this.view2 = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemPendingOrderBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching, so the root comes back detached and without parent-built
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static ItemPendingOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pending_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks stop at the first null, and later ids are not searched. The root is cast
     * to ConstraintLayout only after all nine children are found, so a wrong root type fails last.
     */
    public static ItemPendingOrderBinding bind(View rootView) {
        // i holds whichever id was sought last, and the error below reports it.
        int i = R.id.linearLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = R.id.recyclerDetail;
            RecyclerView recyclerDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerDetail != null) {
                i = R.id.tvExpand;
                TextView tvExpand = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvExpand != null) {
                    i = R.id.tvNo;
                    TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvNo != null) {
                        i = R.id.tvOrderDate;
                        TextView tvOrderDate = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvOrderDate != null) {
                            i = R.id.tvTotalAmt;
                            TextView tvTotalAmt = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvTotalAmt != null) {
                                i = R.id.tvTotalCount;
                                TextView tvTotalCount = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvTotalCount != null) {
                                    i = R.id.tvVipCard;
                                    TextView tvVipCard = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvVipCard != null) {
                                        i = R.id.view2;
                                        View view2 = ViewBindings.findChildViewById(rootView, i);
                                        if (view2 != null) {
                                            return new ItemPendingOrderBinding((ConstraintLayout) rootView, linearLayout, recyclerDetail, tvExpand, tvNo, tvOrderDate, tvTotalAmt, tvTotalCount, tvVipCard, view2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvVipCard is absent, seven lookups succeed, i becomes R.id.tvVipCard,
        // and view2 is never searched. The message then ends with id/tvVipCard.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
