/*
 * Holds typed references to the root LinearLayout of layout_order_detail_land_center_op and three
 * views found beneath it. inflate builds the layout and passes its root to bind. bind checks the
 * children in a fixed order and throws for the first id it cannot find, so a caller never gets a
 * holder with a null field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * LayoutOrderDetailLandCenterOpBinding 视图绑定类
 *        可直接使用（无需findViewById）
 *        xml ： layout_order_detail_land_center_op.xml
 */
public final class LayoutOrderDetailLandCenterOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conCenterOp;

  /**
   * Not a child lookup: bind assigns the root view itself here, so linCenter and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linCenter;

  @NonNull
  public final LinearLayout linCenterOp;

  @NonNull
  public final LinearLayout linCenterOpTop;

  private LayoutOrderDetailLandCenterOpBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conCenterOp, @NonNull LinearLayout linCenter,
      @NonNull LinearLayout linCenterOp, @NonNull LinearLayout linCenterOpTop) {
    this.rootView = rootView;
    this.conCenterOp = conCenterOp;
    this.linCenter = linCenter;
    this.linCenterOp = linCenterOp;
    this.linCenterOpTop = linCenterOpTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailLandCenterOpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailLandCenterOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only afterward, so root is always the
    // layout's own top view, which bind then casts.
    View root = inflater.inflate(R.layout.layout_order_detail_land_center_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailLandCenterOpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root is cast, so if con_center_op is missing the exception names it,
      // even when other views are missing too.
      id = R.ViewIds.con_center_op;
      ConstraintLayout conCenterOp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conCenterOp == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      LinearLayout linCenter = (LinearLayout) rootView;

      id = R.ViewIds.lin_center_op;
      LinearLayout linCenterOp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linCenterOp == null) {
        break missingId;
      }

      id = R.ViewIds.lin_center_op_top;
      LinearLayout linCenterOpTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linCenterOpTop == null) {
        break missingId;
      }

      return new LayoutOrderDetailLandCenterOpBinding((LinearLayout) rootView, conCenterOp,
          linCenter, linCenterOp, linCenterOpTop);
    }
    // id holds the last id tried, which is the one that failed; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
