/*
 * Binds the purchase operation item detail screen: a ConstraintLayout root holding an included
 * item-detail header, a RecyclerView and an included title bar. bind resolves each included layout
 * by wrapping its root view in that layout's own binding. Both inflate overloads end in bind, so a
 * missing child raises the same NullPointerException either way.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGenerateFreshPurchaseOpItemDetailBinding implements ViewBinding {
    public final AdpFreshPurchaseOpItemDetailBinding pPItemDetailTitle;
    public final RecyclerView pPItemDetailTitleRv;
    private final ConstraintLayout rootView;
    public final TitleBar1Binding titleBar;

    private ActivityGenerateFreshPurchaseOpItemDetailBinding(ConstraintLayout constraintLayout, AdpFreshPurchaseOpItemDetailBinding adpFreshPurchaseOpItemDetailBinding, RecyclerView recyclerView, TitleBar1Binding titleBar1Binding) {
        this.rootView = constraintLayout;
        this.pPItemDetailTitle = adpFreshPurchaseOpItemDetailBinding;
        this.pPItemDetailTitleRv = recyclerView;
        this.titleBar = titleBar1Binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the header, the list and the title bar in that order. i holds the id of the latest
     * lookup, so the exception names the first view that came back null. For example, if the
     * header exists but the list does not, it names pPItemDetailTitle_rv.
     */
    public static ActivityGenerateFreshPurchaseOpItemDetailBinding bind(View view) {
        View childViewById2;
        int i = R.id.pPItemDetailTitle;
        View childViewById3 = ViewBindings.findChildViewById(view, i);
        if (childViewById3 != null) {
            // The header is wrapped as soon as it is found, before the list is checked, so its
            // inner binding runs even when a later lookup in this method fails.
            AdpFreshPurchaseOpItemDetailBinding adpFreshPurchaseOpItemDetailBindingBind = AdpFreshPurchaseOpItemDetailBinding.bind(childViewById3);
            i = R.id.pPItemDetailTitle_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null && (childViewById2 = ViewBindings.findChildViewById(view, (i = R.id.titleBar))) != null) {
                TitleBar1Binding titleBar1BindingBind = TitleBar1Binding.bind(childViewById2);
                // The root is cast to ConstraintLayout, so bind only accepts a view of that type.
                return new ActivityGenerateFreshPurchaseOpItemDetailBinding((ConstraintLayout) view, adpFreshPurchaseOpItemDetailBindingBind, recyclerView, titleBar1BindingBind);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityGenerateFreshPurchaseOpItemDetailBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, leaving the caller to place the returned root.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityGenerateFreshPurchaseOpItemDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view itself; the addView below does that only when z is
        // true, and that case needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.activity_generate_fresh_purchase_op_item_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
