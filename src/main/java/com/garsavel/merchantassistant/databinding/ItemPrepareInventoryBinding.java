/*
 * Gives typed access to the views of the item_prepare_inventory layout, a ConstraintLayout root
 * with five required TextViews and one optional one. The inflate methods create the view and pass
 * it to bind. bind resolves the children, throws on the first required one that is missing, and
 * otherwise returns a binding whose laySelect is the root itself. tvSort is the only field that
 * can be null, so callers must check it before use.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/*
 * ViewBinding for R.layout.item_prepare_inventory
 */
@SuppressWarnings("all")
public final class ItemPrepareInventoryBinding implements ViewBinding {
  /**
   * Holds the same object as laySelect, because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvItemSubno;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreNum;

  @NonNull
  public final TextView tvRecheckNum;

  /**
   * Null whenever the bound view has no tv_sort child. bind never fails because this view is
   * absent.
   */
  @Nullable
  public final TextView tvSort;

  /**
   * Private; only bind calls it, after the five required lookups have succeeded.
   */
  private ItemPrepareInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout laySelect, @NonNull TextView tvItemSize,
      @NonNull TextView tvItemSubno, @NonNull TextView tvName, @NonNull TextView tvPreNum,
      @NonNull TextView tvRecheckNum, @Nullable TextView tvSort) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.tvItemSize = tvItemSize;
    this.tvItemSubno = tvItemSubno;
    this.tvName = tvName;
    this.tvPreNum = tvPreNum;
    this.tvRecheckNum = tvRecheckNum;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrepareInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards, so the returned binding wraps the
   * item and not the parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemPrepareInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prepare_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. A missing required child ends in a NullPointerException
   * that names it.
   */
  @NonNull
  public static ItemPrepareInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root of the wrong type therefore fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_size);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tv_item_subno;
      TextView tvItemSubno = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_subno);
      if (tvItemSubno == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pre_num;
      TextView tvPreNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pre_num);
      if (tvPreNum == null) {
        break missingId;
      }

      id = R.id.tv_recheck_num;
      TextView tvRecheckNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recheck_num);
      if (tvRecheckNum == null) {
        break missingId;
      }

      // tv_sort is optional and may be null
      TextView tvSort = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sort);

      // Reached after the five required views were found. tvSort may still be null here.
      return new ItemPrepareInventoryBinding((ConstraintLayout) rootView, laySelect, tvItemSize,
          tvItemSubno, tvName, tvPreNum, tvRecheckNum, tvSort);
    }
    // Runs only after a break. The tv_sort lookup never assigns id, so the message can only name
    // one of the five required views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
