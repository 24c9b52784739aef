/*
 * Binds the R.layout.item_sort_order_group layout, whose root is a SwipeMenuLayout holding
 * TextViews, ImageViews and LinearLayouts. inflate builds the tree and passes its root to bind.
 * bind looks up sixteen child views by id in a fixed order, stops at the first one not found and
 * throws a NullPointerException naming it, and otherwise stores all of them in final fields. The
 * root is kept twice, as rootView and as swipeMenuLayout, so both fields refer to one view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSortOrderGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same instance as swipeMenuLayout.
   */
  private final SwipeMenuLayout rootView;

  public final TextView btnCancel;

  public final ImageView cbGatherOperCollectNo;

  public final ImageView imgArrow;

  public final ImageView ivCheckBox;

  public final LinearLayout llGatherOperCollect;

  public final LinearLayout llGatherOperCollectNo;

  public final LinearLayout llGatherOperCollectNum;

  public final LinearLayout llGatherOperName;

  public final LinearLayout llItem;

  /**
   * Not a child view: bind fills it with the root view itself, so no id lookup can fail for it.
   */
  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvAmount;

  public final TextView tvGatherOperCollectNo;

  public final TextView tvGatherOperCollectNum;

  public final TextView tvGatherOperName;

  public final TextView tvMemo;

  public final TextView tvName;

  public final TextView tvStatus;

  /**
   * Parameter order must match the call in bind, because adjacent parameters share types and a
   * swap would compile but bind the wrong view.
   */
  private ItemSortOrderGroupBinding(SwipeMenuLayout rootView,
      TextView btnCancel, ImageView cbGatherOperCollectNo,
      ImageView imgArrow, ImageView ivCheckBox,
      LinearLayout llGatherOperCollect, LinearLayout llGatherOperCollectNo,
      LinearLayout llGatherOperCollectNum, LinearLayout llGatherOperName,
      LinearLayout llItem, SwipeMenuLayout swipeMenuLayout,
      TextView tvAmount, TextView tvGatherOperCollectNo,
      TextView tvGatherOperCollectNum, TextView tvGatherOperName,
      TextView tvMemo, TextView tvName, TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cbGatherOperCollectNo = cbGatherOperCollectNo;
    this.imgArrow = imgArrow;
    this.ivCheckBox = ivCheckBox;
    this.llGatherOperCollect = llGatherOperCollect;
    this.llGatherOperCollectNo = llGatherOperCollectNo;
    this.llGatherOperCollectNum = llGatherOperCollectNum;
    this.llGatherOperName = llGatherOperName;
    this.llItem = llItem;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvAmount = tvAmount;
    this.tvGatherOperCollectNo = tvGatherOperCollectNo;
    this.tvGatherOperCollectNum = tvGatherOperCollectNum;
    this.tvGatherOperName = tvGatherOperName;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemSortOrderGroupBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemSortOrderGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the SwipeMenuLayout root, not parent, for bind
    // to cast; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sort_order_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSortOrderGroupBinding bind(View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    // Every break leaves this block with id set to the view just searched; for example, if
    // ivCheckBox is absent, the first three views are found, id is R.id.ivCheckBox, and
    // ll_gather_oper_collect onward is never checked.
    missingId: {
      id = R.id.btn_cancel;
      // The cast to TextView throws ClassCastException, not the NullPointerException below, when
      // the id exists but names another view type.
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cb_gather_oper_collect_no;
      ImageView cbGatherOperCollectNo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cb_gather_oper_collect_no);
      if (cbGatherOperCollectNo == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_arrow);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCheckBox);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_gather_oper_collect;
      LinearLayout llGatherOperCollect = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_gather_oper_collect);
      if (llGatherOperCollect == null) {
        break missingId;
      }

      id = R.id.ll_gather_oper_collect_no;
      LinearLayout llGatherOperCollectNo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_gather_oper_collect_no);
      if (llGatherOperCollectNo == null) {
        break missingId;
      }

      id = R.id.ll_gather_oper_collect_num;
      LinearLayout llGatherOperCollectNum = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_gather_oper_collect_num);
      if (llGatherOperCollectNum == null) {
        break missingId;
      }

      id = R.id.ll_gather_oper_name;
      LinearLayout llGatherOperName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_gather_oper_name);
      if (llGatherOperName == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_item);
      if (llItem == null) {
        break missingId;
      }

      // The root needs no lookup because findChildViewById only searches below it, and the cast
      // fails with ClassCastException if the layout's root is another class. No id is set here
      // because no break can follow from this step.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_gather_oper_collect_no;
      TextView tvGatherOperCollectNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_gather_oper_collect_no);
      if (tvGatherOperCollectNo == null) {
        break missingId;
      }

      id = R.id.tv_gather_oper_collect_num;
      TextView tvGatherOperCollectNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_gather_oper_collect_num);
      if (tvGatherOperCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_gather_oper_name;
      TextView tvGatherOperName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_gather_oper_name);
      if (tvGatherOperName == null) {
        break missingId;
      }

      // Uses R.id.tv_memo, the snake-case id, unlike R.id.tvMemo in the order binding, so each
      // layout must keep its own spelling.
      id = R.id.tv_memo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_memo);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView and swipeMenuLayout receive the same view, so getRoot() and the swipeMenuLayout
      // field are interchangeable.
      return new ItemSortOrderGroupBinding((SwipeMenuLayout) rootView, btnCancel,
          cbGatherOperCollectNo, imgArrow, ivCheckBox, llGatherOperCollect, llGatherOperCollectNo,
          llGatherOperCollectNum, llGatherOperName, llItem, swipeMenuLayout, tvAmount,
          tvGatherOperCollectNo, tvGatherOperCollectNum, tvGatherOperName, tvMemo, tvName, tvStatus);
    }
    // Reached only through a break; getResourceName expands id into its full resource name for the
    // message, for example one ending in id/ll_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
