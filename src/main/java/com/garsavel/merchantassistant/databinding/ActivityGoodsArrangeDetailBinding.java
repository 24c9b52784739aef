/*
 * Declares the abstract data binding type for the goods arrange detail screen, which holds four
 * action TextViews, included cart-item and order-row layouts, a list, a title bar and three
 * divider views. Unlike the view bindings, it extends ViewDataBinding and does no view lookups of
 * its own. bind and inflate delegate to ViewDataBinding with this layout's id and cast the result
 * to this type. The non-deprecated overloads pass a null binding component on to the deprecated
 * ones.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

public abstract class ActivityGoodsArrangeDetailBinding extends ViewDataBinding {
    public final TextView btnApprove;
    public final TextView btnSave;
    public final TextView btnTagApply;
    public final TextView btnTransfer;
    public final LayoutGoodsCartItemBinding goodsAdd;
    public final LinearLayout llBtn;
    public final LayoutOrderRowBinding rowBranch;
    public final RecyclerView rvList;
    public final TitleBar1Binding top;
    public final View vLine1;
    public final View vLine2;
    public final View vLine3;

    /**
     * Public so that a concrete subclass can call it. obj, view and i pass straight to
     * ViewDataBinding, and the remaining arguments fill the fields in parameter order.
     */
    public ActivityGoodsArrangeDetailBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, LayoutGoodsCartItemBinding layoutGoodsCartItemBinding, LinearLayout linearLayout, LayoutOrderRowBinding layoutOrderRowBinding, RecyclerView recyclerView, TitleBar1Binding titleBar1Binding, View view2, View view3, View view4) {
        super(obj, view, i);
        this.btnApprove = textView;
        this.btnSave = textView2;
        this.btnTagApply = textView3;
        this.btnTransfer = textView4;
        this.goodsAdd = layoutGoodsCartItemBinding;
        this.llBtn = linearLayout;
        this.rowBranch = layoutOrderRowBinding;
        this.rvList = recyclerView;
        this.top = titleBar1Binding;
        this.vLine1 = view2;
        this.vLine2 = view3;
        this.vLine3 = view4;
    }

    public static ActivityGoodsArrangeDetailBinding bind(View view) {
        // Reading the shared mapper makes sure the data binding library is initialized.
        // A null binding component means no custom component is supplied.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityGoodsArrangeDetailBinding bind(View view, Object obj) {
        // Hands the view and the activity_goods_arrange_detail id to ViewDataBinding. The cast
        // assumes the returned binding belongs to this layout.
        return (ActivityGoodsArrangeDetailBinding) ViewDataBinding.bind(obj, view, R.layout.activity_goods_arrange_detail);
    }

    public static ActivityGoodsArrangeDetailBinding inflate(LayoutInflater layoutInflater) {
        // Goes through the deprecated overload with a null component, which inflates with no
        // parent and no attach.
        return inflate(layoutInflater, null);
    }

    public static ActivityGoodsArrangeDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Forwards the parent and attach flag unchanged, adding a null binding component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ActivityGoodsArrangeDetailBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The null parent and false attach flag are fixed here, so the caller must add the
        // returned root itself.
        return (ActivityGoodsArrangeDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_goods_arrange_detail, null, false, obj);
    }

    @Deprecated
    public static ActivityGoodsArrangeDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Unlike the view bindings in this package, the attach flag z goes straight into inflation
        // instead of a separate addView call.
        return (ActivityGoodsArrangeDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_goods_arrange_detail, viewGroup, z, obj);
    }
}
