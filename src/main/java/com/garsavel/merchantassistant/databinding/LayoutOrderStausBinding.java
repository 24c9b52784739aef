/*
 * Holds typed references to the root of layout_order_staus and three views found beneath it. The
 * root is kept as a plain View, so bind accepts any root type. bind then looks up tv_num, tv_title
 * and v_indicator in that order and throws an exception naming the first one missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * LayoutOrderStausBinding 视图绑定类
 *        可直接使用（无需findViewById）
 *        xml ： layout_order_staus.xml
 */
public final class LayoutOrderStausBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView: bind assigns the root to it rather than looking up a child.
   */
  @NonNull
  public final View rel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind takes whatever view has id v_indicator, without a cast.
   */
  @NonNull
  public final View vIndicator;

  private LayoutOrderStausBinding(@NonNull View rootView, @NonNull View rel,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.rel = rel;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStausBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStausBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root even when a parent is supplied;
    // it is added to parent below only on request.
    View root = inflater.inflate(R.layout.layout_order_staus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStausBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View rel = rootView;

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new LayoutOrderStausBinding(rootView, rel, tvNum, tvTitle, vIndicator);
    }
    // At this point id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
