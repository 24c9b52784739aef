/*
 * Binds item_fresh_weigh_purchase_detail_list, whose root is a SwipeMenuLayout wrapping two areas:
 * a content area with name, spec, memo and delivery texts, and an edit area with add, edit and
 * reset controls. bind walks ten child IDs in a fixed nested order and takes the root itself as
 * the swipeMenuLayout field partway through. It builds the binding only after the last lookup; any
 * null ends the chain at a single throw that names the failing ID. The inflate overloads build the
 * layout and reuse bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshWeighPurchaseDetailListBinding implements ViewBinding {
    private final SwipeMenuLayout rootView;

    public final ConstraintLayout llContent;

    public final LinearLayout llEdit;

    /**
     * Same instance as rootView; bind fills it by casting the root, not by a child lookup.
     */
    public final SwipeMenuLayout swipeMenuLayout;

    public final Button tvAdd;

    public final TextView tvDelivery;

    /**
     * Typed as ImageButton here, while the receipt binding types the same tvEdit ID as a Button,
     * so code shared by both rows cannot assume a single type for this field.
     */
    public final ImageButton tvEdit;

    public final TextView tvGoodsMemo;

    public final TextView tvName;

    public final TextView tvPsSpec;

    public final TextView tvResetEdit;

    public final TextView tvWaitDelivery;

    private ItemFreshWeighPurchaseDetailListBinding(SwipeMenuLayout rootView,
            ConstraintLayout llContent, LinearLayout llEdit, SwipeMenuLayout swipeMenuLayout,
            Button tvAdd, TextView tvDelivery, ImageButton tvEdit, TextView tvGoodsMemo,
            TextView tvName, TextView tvPsSpec, TextView tvResetEdit, TextView tvWaitDelivery) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.llEdit = llEdit;
        this.swipeMenuLayout = swipeMenuLayout;
        this.tvAdd = tvAdd;
        this.tvDelivery = tvDelivery;
        this.tvEdit = tvEdit;
        this.tvGoodsMemo = tvGoodsMemo;
        this.tvName = tvName;
        this.tvPsSpec = tvPsSpec;
        this.tvResetEdit = tvResetEdit;
        this.tvWaitDelivery = tvWaitDelivery;
    }

    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Needs a SwipeMenuLayout root with ten children: ll_content, llEdit, tvAdd, tv_delivery,
     * tvEdit, tvGoodsMemo, tv_name, tvPsSpec, tvResetEdit and tv_wait_delivery, each of the type
     * cast below.
     */
    public static ItemFreshWeighPurchaseDetailListBinding bind(View rootView) {
        // id follows the lookup in progress; when ll_content and llEdit exist but tvAdd is
        // missing, id equals tvAdd at the throw, and the message names tvAdd.
        int id = R.ViewIds.ll_content;
        ConstraintLayout llContent = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.ViewIds.ll_content);
        if (llContent != null) {
            id = R.ViewIds.llEdit;
            LinearLayout llEdit = (LinearLayout)ViewBindings.findChildViewById(rootView, R.ViewIds.llEdit);
            if (llEdit != null) {
                // The root is cast here, after the first two lookups and before tvAdd, so a root
                // of another type that holds ll_content and llEdit throws ClassCastException
                // before the remaining IDs are checked.
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;
                id = R.ViewIds.tvAdd;
                Button tvAdd = (Button)ViewBindings.findChildViewById(rootView, R.ViewIds.tvAdd);
                if (tvAdd != null) {
                    id = R.ViewIds.tv_delivery;
                    TextView tvDelivery = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery);
                    if (tvDelivery != null) {
                        id = R.ViewIds.tvEdit;
                        ImageButton tvEdit = (ImageButton)ViewBindings.findChildViewById(rootView, R.ViewIds.tvEdit);
                        if (tvEdit != null) {
                            id = R.ViewIds.tvGoodsMemo;
                            TextView tvGoodsMemo = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tvGoodsMemo);
                            if (tvGoodsMemo != null) {
                                id = R.ViewIds.tv_name;
                                TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
                                if (tvName != null) {
                                    id = R.ViewIds.tvPsSpec;
                                    TextView tvPsSpec = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tvPsSpec);
                                    if (tvPsSpec != null) {
                                        id = R.ViewIds.tvResetEdit;
                                        TextView tvResetEdit = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tvResetEdit);
                                        if (tvResetEdit != null) {
                                            id = R.ViewIds.tv_wait_delivery;
                                            TextView tvWaitDelivery = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_wait_delivery);
                                            if (tvWaitDelivery != null) {
                                                // This repeats the earlier root cast, which is why
                                                // the private rootView and the public
                                                // swipeMenuLayout refer to one object.
                                                return new ItemFreshWeighPurchaseDetailListBinding((SwipeMenuLayout) rootView, llContent, llEdit, swipeMenuLayout, tvAdd, tvDelivery, tvEdit, tvGoodsMemo, tvName, tvPsSpec, tvResetEdit, tvWaitDelivery);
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
        // Reached only from a null lookup; getResourceName gives the package:id/name form of the
        // ID that was last assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemFreshWeighPurchaseDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFreshWeighPurchaseDetailListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always receives the SwipeMenuLayout root; a true
        // attachToParent then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fresh_weigh_purchase_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
