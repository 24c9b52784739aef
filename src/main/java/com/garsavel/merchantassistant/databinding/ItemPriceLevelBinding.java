/*
 * Gives typed access to the views of the item_price_level layout: a LinearLayout root holding
 * three ImageViews and one TextView. The inflate methods build the view and then call bind. bind
 * looks up the four children in order and stops at the first one that is missing. It uses the root
 * itself as llLayout, so a returned binding has every field set.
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
 * ViewBinding for R.layout.item_price_level
 */
@SuppressWarnings("all")
public final class ItemPriceLevelBinding implements ViewBinding {
  /**
   * Holds the same object as llLayout, since both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgModify;

  /**
   * This is the root itself, not a separate child.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvPriceLevelName;

  /**
   * Private; instances exist only once bind has found all four children.
   */
  private ItemPriceLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChoose,
      @NonNull ImageView imgDelete, @NonNull ImageView imgModify, @NonNull LinearLayout llLayout,
      @NonNull TextView tvPriceLevelName) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgDelete = imgDelete;
    this.imgModify = imgModify;
    this.llLayout = llLayout;
    this.tvPriceLevelName = tvPriceLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is done by addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemPriceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child that is missing, or ClassCastException if
   * the root is not a LinearLayout.
   */
  @NonNull
  public static ItemPriceLevelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.img_choose;
      ImageView imgChoose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_choose);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_delete);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_modify;
      ImageView imgModify = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_modify);
      if (imgModify == null) {
        break missingId;
      }

      // Placed between two lookups but does not touch id, because the root cannot be missing.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.tv_price_level_name;
      TextView tvPriceLevelName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_level_name);
      if (tvPriceLevelName == null) {
        break missingId;
      }

      // Reached only when img_choose, img_delete, img_modify and tv_price_level_name were all
      // found.
      return new ItemPriceLevelBinding((LinearLayout) rootView, imgChoose, imgDelete, imgModify,
          llLayout, tvPriceLevelName);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
