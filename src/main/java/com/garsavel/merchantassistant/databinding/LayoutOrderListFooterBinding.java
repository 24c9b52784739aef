/*
 * Holds typed references to the root LinearLayout of layout_order_list_footer and its two
 * TextViews. inflate builds the layout, adds it to parent only when asked, and calls bind. bind
 * looks up tv_total_count and then tv_total_money and throws for the first one absent, so both
 * fields are non-null once constructed.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * LayoutOrderListFooterBinding 视图绑定类
 *        可直接使用（无需findViewById）
 *        xml ： layout_order_list_footer.xml
 */
public final class LayoutOrderListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalMoney;

  private LayoutOrderListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderListFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the returned view is the layout root,
    // which bind and getRoot rely on.
    View root = inflater.inflate(R.layout.layout_order_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only tv_total_count is reported, since it is checked first.
      id = R.ViewIds.tv_total_count;
      TextView tvTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_money;
      TextView tvTotalMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutOrderListFooterBinding((LinearLayout) rootView, tvTotalCount, tvTotalMoney);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
