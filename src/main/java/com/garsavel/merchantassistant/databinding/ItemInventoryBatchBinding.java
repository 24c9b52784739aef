/*
 * Wraps an inflated item_inventory_batch layout and keeps direct references to its views, so
 * callers do not have to look them up again. Both inflate overloads build the view tree and hand
 * it to bind. bind finds each child by id, casts it to its widget type and passes the results to
 * the private constructor. If a required view is absent, bind throws a NullPointerException naming
 * the first missing one, while three optional views may be left null. Each field is final and set
 * once in the constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInventoryBatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img;

  @Nullable
  public final ImageView line;

  @NonNull
  public final TextView tvInclude;

  @NonNull
  public final TextView tvIncludeDetail;

  @NonNull
  public final TextView tvInventoryRange;

  @Nullable
  public final TextView tvOperName;

  @Nullable
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSheetNo;

  @NonNull
  public final TextView tvSheetSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final View vV1;

  private ItemInventoryBatchBinding(@NonNull View rootView, @NonNull ImageView img,
      @Nullable ImageView line, @NonNull TextView tvInclude, @NonNull TextView tvIncludeDetail,
      @NonNull TextView tvInventoryRange, @Nullable TextView tvOperName, @Nullable TextView tvRemark,
      @NonNull TextView tvSheetNo, @NonNull TextView tvSheetSort, @NonNull TextView tvTime,
      @NonNull TextView tvTimeView, @NonNull TextView tvTitle, @NonNull TextView tvV1,
      @NonNull View vV1) {
    this.rootView = rootView;
    this.img = img;
    this.line = line;
    this.tvInclude = tvInclude;
    this.tvIncludeDetail = tvIncludeDetail;
    this.tvInventoryRange = tvInventoryRange;
    this.tvOperName = tvOperName;
    this.tvRemark = tvRemark;
    this.tvSheetNo = tvSheetNo;
    this.tvSheetSort = tvSheetSort;
    this.tvTime = tvTime;
    this.tvTimeView = tvTimeView;
    this.tvTitle = tvTitle;
    this.tvV1 = tvV1;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_inventory_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a layout missing a required view still throws,
    // but the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemInventoryBatchBinding bind(@NonNull View rootView) {
    // line, tvOperName and tvRemark are optional in this layout and are not checked
    int id;
    // Each required lookup stores its id first, so when a lookup returns null and breaks out of
    // this block, id names exactly that view. Only the first absent view in this order is
    // reported; for example, if tvInclude and tv_time were both missing, only tvInclude would be
    // named.
    missingId: {
      id = R.ViewIds.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.img);
      if (img == null) {
        break missingId;
      }

      // No id is recorded and no null check is made, so a missing view here leaves the field null
      // instead of failing.
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.line);

      id = R.ViewIds.tvInclude;
      TextView tvInclude = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvInclude);
      if (tvInclude == null) {
        break missingId;
      }

      id = R.ViewIds.tvIncludeDetail;
      TextView tvIncludeDetail = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvIncludeDetail);
      if (tvIncludeDetail == null) {
        break missingId;
      }

      id = R.ViewIds.tvInventoryRange;
      TextView tvInventoryRange = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvInventoryRange);
      if (tvInventoryRange == null) {
        break missingId;
      }

      // The two optional lookups also never write to id, so the failure message can only ever name
      // a required view.
      TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_oper_name);

      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_remark);

      id = R.ViewIds.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sheet_sort;
      TextView tvSheetSort = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sheet_sort);
      if (tvSheetSort == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time_view;
      TextView tvTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_time_view);
      if (tvTimeView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v1);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view.
      return new ItemInventoryBatchBinding(rootView, img, line, tvInclude, tvIncludeDetail,
          tvInventoryRange, tvOperName, tvRemark, tvSheetNo, tvSheetSort, tvTime, tvTimeView,
          tvTitle, tvV1, vV1);
    }
    // This is reached only through a break. The id is turned into its full resource name, such as
    // "com.garsavel.merchantassistant:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked exception, so neither inflate overload has to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
