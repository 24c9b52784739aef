/*
 * Binds the item_wms_procurementstorage layout, a ConstraintLayout root with two image views and
 * four text views, to public final fields. inflate parses the layout and passes its root to bind.
 * bind looks up img, line, tvOperName, tvSheetNo, tvSup and tv_time in that order among the root's
 * descendants, throwing on the first one missing. laySelect is the root itself, so it and getRoot
 * refer to one view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemWmsProcurementstorageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView img;

  public final ConstraintLayout laySelect;

  public final ImageView line;

  public final TextView tvOperName;

  public final TextView tvSheetNo;

  public final TextView tvSup;

  public final TextView tvTime;

  /**
   * Private; every argument arrives non-null from bind, and rootView and laySelect are the same
   * object.
   */
  private ItemWmsProcurementstorageBinding(ConstraintLayout rootView,
      ImageView img, ConstraintLayout laySelect, ImageView line,
      TextView tvOperName, TextView tvSheetNo, TextView tvSup,
      TextView tvTime) {
    this.rootView = rootView;
    this.img = img;
    this.laySelect = laySelect;
    this.line = line;
    this.tvOperName = tvOperName;
    this.tvSheetNo = tvSheetNo;
    this.tvSup = tvSup;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWmsProcurementstorageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent afterwards only when
   * attachToParent is true, so bind always receives the layout's own root.
   */
  public static ItemWmsProcurementstorageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wms_procurementstorage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWmsProcurementstorageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each R.id constant here must match the layout's id exactly, including camel-case ids such as
    // tvSheetNo; a mismatch makes the lookup return null and take the break.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This field is the root, not a looked-up child: findChildViewById never returns rootView
      // itself, so the field is taken by casting.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.line;
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvOperName;
      TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperName == null) {
        break missingId;
      }

      id = R.id.tvSheetNo;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tvSup;
      TextView tvSup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSup == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWmsProcurementstorageBinding((ConstraintLayout) rootView, img, laySelect, line,
          tvOperName, tvSheetNo, tvSup, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
