/*
 * Binds the item_goods_edit_more_supplier_item_select layout, which is a single TextView, so the
 * root and tvItemSubNo are the same view. inflate creates that view and passes it to bind, which
 * only casts it, so there are no child lookups and no missing-ID error.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoodsEditMoreSupplierItemSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemSubNo;

  private ItemGoodsEditMoreSupplierItemSelectBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemSubNo) {
    this.rootView = rootView;
    this.tvItemSubNo = tvItemSubNo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsEditMoreSupplierItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsEditMoreSupplierItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_edit_more_supplier_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsEditMoreSupplierItemSelectBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass both casts and yield a
    // holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvItemSubNo = (TextView) rootView;

    return new ItemGoodsEditMoreSupplierItemSelectBinding((TextView) rootView, tvItemSubNo);
  }
}
