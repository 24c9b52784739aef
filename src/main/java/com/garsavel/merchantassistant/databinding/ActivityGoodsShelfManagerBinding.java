/*
 * Declares the typed view fields for activity_goods_shelf_manager as a data-binding holder; a
 * concrete subclass fills them. The static inflate and bind methods all narrow down to the two
 * deprecated overloads that take a binding component. Those call the ViewDataBinding base helpers
 * with this layout's id, which return the concrete instance. The shorter overloads only supply
 * null for the component or parent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

public abstract class ActivityGoodsShelfManagerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutOrderRowBinding rowBranch;
    @NonNull
    public final LayoutOrderRowBinding rowGoods;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final TitleBar1Binding titleBar;
    @NonNull
    public final TextView tvAdd;
    /**
     * _localFieldCount is handed to ViewDataBinding and sets how many observed local fields the
     * subclass tracks. The view references come from the subclass, which resolves them from the
     * inflated tree.
     */
    public ActivityGoodsShelfManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutOrderRowBinding rowBranch, LayoutOrderRowBinding rowGoods, RecyclerView rvGoods, TitleBar1Binding titleBar
        , TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowBranch = rowBranch;
        this.rowGoods = rowGoods;
        this.rvGoods = rvGoods;
        this.titleBar = titleBar;
        this.tvAdd = tvAdd;
    }
    /**
     * Passes a null component, so the default binding component is used.
     */
    @NonNull
    public static ActivityGoodsShelfManagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, boolean attachToRoot) {

        return inflate(inflater, viewGroup, attachToRoot, null);
    }
    @NonNull
    public static ActivityGoodsShelfManagerBinding inflate(@NonNull LayoutInflater inflater) {

        // With no parent, the root is inflated unattached, and parent layout params are not
        // applied.
        return inflate(inflater, null);
    }
    @NonNull
    public static ActivityGoodsShelfManagerBinding bind(@NonNull View view) {

        // Binds an already inflated view with no component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsShelfManagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The base helper inflates this layout and returns the binding object it creates for it,
        // typed to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_shelf_manager, viewGroup, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityGoodsShelfManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_shelf_manager, null, false, component);
    }
    @Deprecated
    public static ActivityGoodsShelfManagerBinding bind(@NonNull View view, @Nullable Object component
        ) {
        // The static base bind resolves the binding for this layout id over the given view; the
        // cast fixes its type.
        return (ActivityGoodsShelfManagerBinding)bind(component, view, R.layout.activity_goods_shelf_manager);
    }
}
