/*
 * Binds the header-item layout to typed fields. Either inflate overload builds the tree from
 * R.layout.layout_header_item and passes its root to bind. bind finds seven child views by ID and
 * throws NullPointerException for the first one absent; otherwise it builds the instance through
 * the private constructor. The root must be a LinearLayout, and every field is final once set.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final View section;

  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private LayoutHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClear,
      @NonNull View line, @NonNull ConstraintLayout rlRoot, @NonNull View section,
      @NonNull ImageView tvArrow, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.line = line;
    this.rlRoot = rlRoot;
    this.section = section;
    this.tvArrow = tvArrow;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are not applied here.
   */
  @NonNull
  public static LayoutHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent is dereferenced for addView.
   */
  @NonNull
  public static LayoutHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns this layout's root rather than parent. Parent
    // still supplies the root's layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.layout_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed. For
      // example, if img_clear is found but line is not, id holds R.id.line. Views after the failed
      // one are never searched.
      id = R.id.img_clear;
      ImageView imgClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_clear);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, R.id.section);
      if (section == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      ImageView tvArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_arrow);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view error.
      return new LayoutHeaderItemBinding((LinearLayout) rootView, imgClear, line, rlRoot, section,
          tvArrow, tvDetail, tvTitle);
    }
    // Reached only through break. The message carries the full resource name, in the form
    // com.garsavel.merchantassistant:id/img_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
