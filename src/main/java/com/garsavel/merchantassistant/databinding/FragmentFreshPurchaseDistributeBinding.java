/*
 * Wraps the fragment_fresh_purchase_distribute view tree, rooted at a LinearLayout, in an object
 * with a field for each named child. inflate builds the tree from the layout and passes it to
 * bind. bind finds each child by ID, treats all of them as required, and throws on the first one
 * missing before the private constructor runs. getRoot hands back the root LinearLayout for the
 * caller to attach or display.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFreshPurchaseDistributeBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the view it is given to LinearLayout, so the layout must use
     * one as its root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All public fields are required: bind never builds an instance with any of them missing, so
     * none is null.
     */
    @NonNull
    public final TextView branch;

    @NonNull
    public final CheckBox cbFilterZeroRequest;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout colHeader;

    @NonNull
    public final TextView delivery;

    /**
     * Typed as View, so bind accepts whatever view class carries this ID without a cast.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final TextView request;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView saleQty;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final View v;

    /**
     * Called only from bind, once all 12 child lookups have returned non-null views.
     */
    private FragmentFreshPurchaseDistributeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView branch, @NonNull CheckBox cbFilterZeroRequest,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout colHeader,
            @NonNull TextView delivery, @NonNull View line2, @NonNull TextView request,
            @NonNull RecyclerView rvList, @NonNull TextView saleQty, @NonNull TextView tvCancel,
            @NonNull TextView tvComplete, @NonNull View v) {
        this.rootView = rootView;
        this.branch = branch;
        this.cbFilterZeroRequest = cbFilterZeroRequest;
        this.clBottom = clBottom;
        this.colHeader = colHeader;
        this.delivery = delivery;
        this.line2 = line2;
        this.request = request;
        this.rvList = rvList;
        this.saleQty = saleQty;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.v = v;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree comes back unattached, and the caller
     * places getRoot() where it belongs.
     */
    @NonNull
    public static FragmentFreshPurchaseDistributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreshPurchaseDistributeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a real parent still gives the root layout params
        // suited to that parent.
        View root = inflater.inflate(R.layout.fragment_fresh_purchase_distribute, parent, false);
        // Attaching requires a non-null parent, because addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFreshPurchaseDistributeBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's ID, so the exception after the block names the view that was
        // not found.
        int id;
        // A break from this labelled block jumps past the return to the exception; only a run with
        // every lookup successful returns a binding.
        missingId: {
            id = R.id.branch;
            TextView branch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (branch == null) {
                break missingId;
            }

            // If both cbFilterZeroRequest and tv_cancel were absent, the lookup order means the
            // message would name cbFilterZeroRequest.
            id = R.id.cbFilterZeroRequest;
            CheckBox cbFilterZeroRequest = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbFilterZeroRequest == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.col_header;
            ConstraintLayout colHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (colHeader == null) {
                break missingId;
            }

            id = R.id.delivery;
            TextView delivery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delivery == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.request;
            TextView request = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (request == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.saleQty;
            TextView saleQty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saleQty == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // Casting rootView assumes it is the layout's LinearLayout root; otherwise a
            // ClassCastException is raised here.
            return new FragmentFreshPurchaseDistributeBinding((LinearLayout) rootView, branch,
                    cbFilterZeroRequest, clBottom, colHeader, delivery, line2, request, rvList,
                    saleQty, tvCancel, tvComplete, v);
        }
        // Reached only after a break; the numeric id is resolved to its resource name so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
