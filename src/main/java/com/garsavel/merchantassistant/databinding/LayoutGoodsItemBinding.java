/*
 * Gives typed access to the views of layout_goods_item, whose root must be a LinearLayout. The
 * root holds a text field, two plain views, a RelativeLayout, an arrow image and two text views.
 * Inflating routes through bind, which finds each child by id and returns a binding only when all
 * seven are present, throwing on the first missing one.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutGoodsItemBinding implements ViewBinding {
  /**
   * Kept as the LinearLayout that bind casts the root to, so callers get that type from getRoot
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ed;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final View section;

  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private LayoutGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull EditText ed,
      @NonNull View line, @NonNull RelativeLayout rl, @NonNull View section,
      @NonNull ImageView tvArrow, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ed = ed;
    this.line = line;
    this.rl = rl;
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

  @NonNull
  public static LayoutGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to the
    // parent afterwards, which then must not be null, and the parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.layout_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed;
      EditText ed = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      ImageView tvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // when every id was found.
      return new LayoutGoodsItemBinding((LinearLayout) rootView, ed, line, rl, section, tvArrow,
          tvDetail, tvTitle);
    }
    // Only reached through a break; the message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
