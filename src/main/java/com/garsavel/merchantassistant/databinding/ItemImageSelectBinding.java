/*
 * Binds the item_image_select layout, a ConstraintLayout root with two image views and a text
 * view, to typed fields. inflate creates the tree and calls bind, which looks up imgDelete,
 * imgGoods and tvName in that order and throws on the first one missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvName;

  private ItemImageSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgGoods, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgGoods = imgGoods;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the inflater does not attach, because parent is
    // still passed as the root argument.
    View root = inflater.inflate(R.layout.item_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only these three children are searched. A failure on the first leaves id set to
      // R.id.imgDelete for the message.
      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDelete);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgGoods;
      ImageView imgGoods = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgGoods);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // Because of this cast, a root other than a ConstraintLayout throws ClassCastException, but
      // only after all three lookups succeed.
      return new ItemImageSelectBinding((ConstraintLayout) rootView, imgDelete, imgGoods, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
