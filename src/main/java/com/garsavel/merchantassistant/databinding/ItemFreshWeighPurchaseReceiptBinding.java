/*
 * Binds item_fresh_weigh_purchase_receipt, a SwipeMenuLayout row with a content area of name, memo
 * and delivery texts and a button area holding delete and edit controls. bind resolves eight child
 * IDs in a nested order and takes the root itself as swipeMenuLayout after the second one. It
 * constructs the binding only when the last ID is found; otherwise it throws, naming the ID that
 * was missing. The inflate overloads produce the view tree and reuse bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshWeighPurchaseReceiptBinding implements ViewBinding {
    private final SwipeMenuLayout rootView;

    public final LinearLayout llContent;

    public final LinearLayout llItemBtn;

    /**
     * Same instance as rootView, taken from the root cast inside bind, not from a child lookup.
     */
    public final SwipeMenuLayout swipeMenuLayout;

    public final TextView tvDelete;

    public final TextView tvDelivery;

    /**
     * A Button here, whereas the detail-list binding types the same tvEdit ID as an ImageButton;
     * this layout must keep a Button under that ID, or bind fails with ClassCastException.
     */
    public final Button tvEdit;

    public final TextView tvGoodsMemo;

    public final TextView tvName;

    public final TextView tvWaitDelivery;

    private ItemFreshWeighPurchaseReceiptBinding(SwipeMenuLayout rootView, LinearLayout llContent,
            LinearLayout llItemBtn, SwipeMenuLayout swipeMenuLayout, TextView tvDelete,
            TextView tvDelivery, Button tvEdit, TextView tvGoodsMemo, TextView tvName,
            TextView tvWaitDelivery) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.llItemBtn = llItemBtn;
        this.swipeMenuLayout = swipeMenuLayout;
        this.tvDelete = tvDelete;
        this.tvDelivery = tvDelivery;
        this.tvEdit = tvEdit;
        this.tvGoodsMemo = tvGoodsMemo;
        this.tvName = tvName;
        this.tvWaitDelivery = tvWaitDelivery;
    }

    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    public static ItemFreshWeighPurchaseReceiptBinding bind(View rootView) {
        // id is set before each lookup; if ll_content, ll_item_btn and tv_delete are found but
        // tv_delivery is missing, the message names tv_delivery.
        int id = R.ViewIds.ll_content;
        LinearLayout llContent = (LinearLayout)ViewBindings.findChildViewById(rootView, R.ViewIds.ll_content);
        if (llContent != null) {
            id = R.ViewIds.ll_item_btn;
            LinearLayout llItemBtn = (LinearLayout)ViewBindings.findChildViewById(rootView, R.ViewIds.ll_item_btn);
            if (llItemBtn != null) {
                // The root is cast after only two lookups, so a root that is not a SwipeMenuLayout
                // fails with ClassCastException before tv_delete and the later IDs are checked.
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;
                id = R.ViewIds.tv_delete;
                TextView tvDelete = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delete);
                if (tvDelete != null) {
                    id = R.ViewIds.tv_delivery;
                    TextView tvDelivery = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery);
                    if (tvDelivery != null) {
                        id = R.ViewIds.tvEdit;
                        Button tvEdit = (Button)ViewBindings.findChildViewById(rootView, R.ViewIds.tvEdit);
                        if (tvEdit != null) {
                            id = R.ViewIds.tvGoodsMemo;
                            TextView tvGoodsMemo = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tvGoodsMemo);
                            if (tvGoodsMemo != null) {
                                id = R.ViewIds.tv_name;
                                TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
                                if (tvName != null) {
                                    id = R.ViewIds.tv_wait_delivery;
                                    TextView tvWaitDelivery = (TextView)ViewBindings.findChildViewById(rootView, R.ViewIds.tv_wait_delivery);
                                    if (tvWaitDelivery != null) {
                                        // The private rootView and the public swipeMenuLayout
                                        // receive the same root object.
                                        return new ItemFreshWeighPurchaseReceiptBinding((SwipeMenuLayout) rootView, llContent, llItemBtn, swipeMenuLayout, tvDelete, tvDelivery, tvEdit, tvGoodsMemo, tvName, tvWaitDelivery);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup; getResourceName yields the package:id/name text of the
        // ID last assigned to id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemFreshWeighPurchaseReceiptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFreshWeighPurchaseReceiptBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; with attachToParent true the row is added
        // afterwards, so a null parent then fails at addView.
        View root = inflater.inflate(R.layout.item_fresh_weigh_purchase_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
