/*
 * Wraps the fragment_fresh_purchase_delivery view tree in an object with a field for each named
 * child view, rooted at a LinearLayout. inflate creates the tree and passes it to bind. bind looks
 * up every child by ID and throws on the first one it cannot find, because all the views here are
 * required. The listTitle child is not stored as a plain view: bind wraps it in its own
 * AdpFreshPurchaseTitleBinding, so its inner views are reached through that nested object. getRoot
 * returns the LinearLayout that holds all the referenced views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ObservableScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFreshPurchaseDeliveryBinding implements ViewBinding {
    /**
     * Root view. bind casts the incoming view to LinearLayout, so the layout root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every field is required: bind throws before construction if any lookup fails, so none of
     * them is null on a built instance.
     */
    @NonNull
    public final TextView branch;

    @NonNull
    public final ImageButton btnEditTareQty;

    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * Holds a nested binding for the title child instead of the raw view; read its fields to reach
     * that child's own views.
     */
    @NonNull
    public final AdpFreshPurchaseTitleBinding listTitle;

    @NonNull
    public final LinearLayout llTareQty;

    @NonNull
    public final NestedScrollView nsList;

    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final TextView tvBeDelivery;

    @NonNull
    public final TextView tvBeDeliveryValue;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvHasDelivery;

    @NonNull
    public final TextView tvHasDeliveryValue;

    @NonNull
    public final TextView tvRemainNum;

    @NonNull
    public final TextView tvRemainNumValue;

    @NonNull
    public final TextView tvTareQty;

    /**
     * Typed as plain View, so bind applies no cast for this ID and any view class in the layout
     * satisfies it.
     */
    @NonNull
    public final View v;

    /**
     * Reached only from bind, after each of the 18 lookups has succeeded.
     */
    private FragmentFreshPurchaseDeliveryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView branch, @NonNull ImageButton btnEditTareQty,
            @NonNull ConstraintLayout clBottom, @NonNull AdpFreshPurchaseTitleBinding listTitle,
            @NonNull LinearLayout llTareQty, @NonNull NestedScrollView nsList,
            @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvList,
            @NonNull ObservableScrollView scrollView, @NonNull TextView tvBeDelivery,
            @NonNull TextView tvBeDeliveryValue, @NonNull TextView tvComplete,
            @NonNull TextView tvHasDelivery, @NonNull TextView tvHasDeliveryValue,
            @NonNull TextView tvRemainNum, @NonNull TextView tvRemainNumValue,
            @NonNull TextView tvTareQty, @NonNull View v) {
        this.rootView = rootView;
        this.branch = branch;
        this.btnEditTareQty = btnEditTareQty;
        this.clBottom = clBottom;
        this.listTitle = listTitle;
        this.llTareQty = llTareQty;
        this.nsList = nsList;
        this.rvLeft = rvLeft;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.tvBeDelivery = tvBeDelivery;
        this.tvBeDeliveryValue = tvBeDeliveryValue;
        this.tvComplete = tvComplete;
        this.tvHasDelivery = tvHasDelivery;
        this.tvHasDeliveryValue = tvHasDeliveryValue;
        this.tvRemainNum = tvRemainNum;
        this.tvRemainNumValue = tvRemainNumValue;
        this.tvTareQty = tvTareQty;
        this.v = v;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that creates an unattached tree; the caller adds getRoot() to a parent
     * itself.
     */
    @NonNull
    public static FragmentFreshPurchaseDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreshPurchaseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so that layout params can be resolved against it; attaching is
        // left to the explicit addView step.
        View root = inflater.inflate(R.layout.fragment_fresh_purchase_delivery, parent, false);
        // A true flag with a null parent fails at addView, so callers asking for attachment must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFreshPurchaseDeliveryBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so the throw after the block can report which lookup
        // failed.
        int id;
        // Each failed check breaks out of this labelled block and skips the return; falling out of
        // the block always ends in the exception below.
        missingId: {
            id = R.id.branch;
            TextView branch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (branch == null) {
                break missingId;
            }

            id = R.id.btnEditTareQty;
            ImageButton btnEditTareQty = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnEditTareQty == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            // Fetched as a plain View because below it is turned into a binding instead of being
            // cast.
            id = R.id.listTitle;
            View listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }
            // The listTitle view becomes the root handed to AdpFreshPurchaseTitleBinding.bind, and
            // the constructor receives the returned nested binding, not the view.
            AdpFreshPurchaseTitleBinding binding_listTitle = AdpFreshPurchaseTitleBinding.bind(listTitle);

            id = R.id.llTareQty;
            LinearLayout llTareQty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTareQty == null) {
                break missingId;
            }

            id = R.id.ns_list;
            NestedScrollView nsList = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsList == null) {
                break missingId;
            }

            id = R.id.rv_left;
            RecyclerView rvLeft = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLeft == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ObservableScrollView scrollView = (ObservableScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Lookups follow a fixed order, so with tvBeDelivery and tvTareQty both absent, the
            // exception names tvBeDelivery, the first one checked.
            id = R.id.tvBeDelivery;
            TextView tvBeDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeDelivery == null) {
                break missingId;
            }

            id = R.id.tvBeDeliveryValue;
            TextView tvBeDeliveryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeDeliveryValue == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tvHasDelivery;
            TextView tvHasDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHasDelivery == null) {
                break missingId;
            }

            id = R.id.tvHasDeliveryValue;
            TextView tvHasDeliveryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHasDeliveryValue == null) {
                break missingId;
            }

            id = R.id.tvRemainNum;
            TextView tvRemainNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemainNum == null) {
                break missingId;
            }

            id = R.id.tvRemainNumValue;
            TextView tvRemainNumValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemainNumValue == null) {
                break missingId;
            }

            id = R.id.tvTareQty;
            TextView tvTareQty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTareQty == null) {
                break missingId;
            }

            // Last required lookup; once it passes, control goes straight to the return.
            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // The cast assumes rootView is this layout's LinearLayout root; any other root type
            // raises ClassCastException here, after all lookups succeeded.
            return new FragmentFreshPurchaseDeliveryBinding((LinearLayout) rootView, branch,
                    btnEditTareQty, clBottom, binding_listTitle, llTareQty, nsList, rvLeft, rvList,
                    scrollView, tvBeDelivery, tvBeDeliveryValue, tvComplete, tvHasDelivery,
                    tvHasDeliveryValue, tvRemainNum, tvRemainNumValue, tvTareQty, v);
        }
        // Runs only after a break. id still holds the failing lookup, which getResourceName turns
        // into the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
