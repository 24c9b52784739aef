/*
 * Binds the item_click_header_view layout, whose root is a LinearLayout holding an arrow image,
 * three text views and a plain view. inflate creates the tree and calls bind. bind searches for
 * each child by id, throws NullPointerException naming the first id that is missing, and otherwise
 * returns a holder with every field set.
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
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemClickHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTextName1;

  @NonNull
  public final TextView tvTextTip;

  @NonNull
  public final TextView tvTextVelue1;

  /**
   * Bound as a plain View, so no cast is applied and a view of any type with the id view is
   * accepted.
   */
  @NonNull
  public final View view;

  private ItemClickHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvTextName1, @NonNull TextView tvTextTip, @NonNull TextView tvTextVelue1,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvTextName1 = tvTextName1;
    this.tvTextTip = tvTextTip;
    this.tvTextVelue1 = tvTextVelue1;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClickHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClickHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below does that, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_click_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClickHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order (iv_arrow, tv_text_name1, tv_text_tip, tv_text_velue1,
    // view), and id is updated before each one, so the exception names the earliest missing child.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_text_name1;
      TextView tvTextName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
      if (tvTextName1 == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TextView tvTextTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_tip);
      if (tvTextTip == null) {
        break missingId;
      }

      id = R.id.tv_text_velue1;
      TextView tvTextVelue1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_velue1);
      if (tvTextVelue1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemClickHeaderViewBinding((LinearLayout) rootView, ivArrow, tvTextName1,
          tvTextTip, tvTextVelue1, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
