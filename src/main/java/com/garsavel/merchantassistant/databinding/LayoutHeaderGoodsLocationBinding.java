/*
 * Binds layout_header_goods_location, a LinearLayout root holding an edit icon, a line view, a
 * section view, an arrow, a title and a detail text. inflate feeds the new tree to bind, which
 * looks the children up by id and stops at the first missing one with a NullPointerException
 * naming it. llContent is not looked up: it is the root itself, so getRoot and llContent return
 * the same object.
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

public final class LayoutHeaderGoodsLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final View line;

  /**
   * Same object as rootView; bind assigns the root to it instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View section;

  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only instances are those bind builds after all lookups succeed.
   */
  private LayoutHeaderGoodsLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdit, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull View section, @NonNull ImageView tvArrow, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.line = line;
    this.llContent = llContent;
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
  public static LayoutHeaderGoodsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderGoodsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_goods_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderGoodsLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root doubles as llContent. A root that is not a
      // LinearLayout throws ClassCastException at this cast, before section is searched.
      LinearLayout llContent = (LinearLayout) rootView;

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

      return new LayoutHeaderGoodsLocationBinding((LinearLayout) rootView, ivEdit, line, llContent,
          section, tvArrow, tvDetail, tvTitle);
    }
    // Only reached through a break from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
