/*
 * Gives typed access to the item_printer_type layout, a LinearLayout root with one ImageView and
 * one TextView. The inflate methods hand the new view to bind. bind requires both children and
 * casts the root only when it builds the binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/*
 * ViewBinding for R.layout.item_printer_type
 */
@SuppressWarnings("all")
public final class ItemPrinterTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvItem;

  /**
   * Private; reached only from bind once both children have been found.
   */
  private ItemPrinterTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.image = image;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView after inflating, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemPrinterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_printer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming image or tv_item, whichever is missing first.
   */
  @NonNull
  public static ItemPrinterTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is checked before tv_item, so if both are missing, only image is reported.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item);
      if (tvItem == null) {
        break missingId;
      }

      // The root cast happens only here. A root that is not a LinearLayout therefore fails after
      // both lookups have succeeded.
      return new ItemPrinterTypeBinding((LinearLayout) rootView, image, tvItem);
    }
    // Names the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
