/*
 * Binds the goods arrange screen: a LinearLayout root with a list, a custom TabViewLayout and a
 * title bar. bind checks rv_list, then tabLayout, then top, and only then builds the object,
 * wrapping the title bar in its own binding inside the constructor call. inflate creates the
 * layout and hands it to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGoodsArrangeBinding implements ViewBinding {
    public final TabViewLayout tabLayout;
    public final TitleBar1Binding top;
    private final LinearLayout rootView;
    public final RecyclerView rvList;

    /**
     * The parameter order follows bind's lookup order, list first, not the field declaration
     * order.
     */
    private ActivityGoodsArrangeBinding(LinearLayout linearLayout, RecyclerView recyclerView, TabViewLayout tabViewLayout, TitleBar1Binding titleBar1Binding) {
        this.rootView = linearLayout;
        this.rvList = recyclerView;
        this.tabLayout = tabViewLayout;
        this.top = titleBar1Binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGoodsArrangeBinding bind(View view) {
        View childViewById;
        // rv_list is searched first, so a view with none of the expected children produces a
        // message naming rv_list.
        int i = R.id.rv_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.tabLayout;
            TabViewLayout tabViewLayout = (TabViewLayout) ViewBindings.findChildViewById(view, i);
            if (tabViewLayout != null && (childViewById = ViewBindings.findChildViewById(view, (i = R.id.top))) != null) {
                // TitleBar1Binding.bind runs only after all three lookups have succeeded, and the
                // root is cast to LinearLayout.
                return new ActivityGoodsArrangeBinding((LinearLayout) view, recyclerView, tabViewLayout, TitleBar1Binding.bind(childViewById));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityGoodsArrangeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityGoodsArrangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching; the view is added to viewGroup only when z is true, which
        // requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.activity_goods_arrange, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
