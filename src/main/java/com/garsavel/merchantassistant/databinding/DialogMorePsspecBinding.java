/*
 * Binds dialog_more_psspec: a LinearLayout root holding a ConstraintLayout, an ImageView, a
 * LinearLayout, a RecyclerView, an included title bar and a TextView, all required. bind resolves
 * them in declaration order and converts the title bar view into a DialogNewTopViewBinding as soon
 * as it is found. It throws a NullPointerException naming the first ID that cannot be found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMorePsspecBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clItem;

  public final ImageView ivView1;

  public final LinearLayout llItemEmpty;

  public final RecyclerView lvItem;

  /**
   * Holds the nested binding built from the view under R.ViewIds.titleBar, not that view itself.
   */
  public final DialogNewTopViewBinding titleBar;

  public final TextView tvNoList;

  private DialogMorePsspecBinding(LinearLayout rootView,
      ConstraintLayout clItem, ImageView ivView1,
      LinearLayout llItemEmpty, RecyclerView lvItem,
      DialogNewTopViewBinding titleBar, TextView tvNoList) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivView1 = ivView1;
    this.llItemEmpty = llItemEmpty;
    this.lvItem = lvItem;
    this.titleBar = titleBar;
    this.tvNoList = tvNoList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMorePsspecBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout parameters until the caller
    // adds the view.
    return inflate(inflater, null, false);
  }

  public static DialogMorePsspecBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; attaching here would make inflate return the
    // parent, which bind would then try to cast and search as the root.
    View root = inflater.inflate(R.layout.dialog_more_psspec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMorePsspecBinding bind(View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.clItem;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_item_empty;
      LinearLayout llItemEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItemEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.lv_item;
      RecyclerView lvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs between lookups, before tv_no_list is checked, so any failure inside
      // it surfaces ahead of that check.
      DialogNewTopViewBinding bindingTitleBar = DialogNewTopViewBinding.bind(titleBar);

      id = R.ViewIds.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // All six child fields are non-null here, since each lookup above broke out on null.
      return new DialogMorePsspecBinding((LinearLayout) rootView, clItem, ivView1, llItemEmpty,
          lvItem, bindingTitleBar, tvNoList);
    }
    // Example: if only tv_no_list is absent, the message reports its resource name and the nested
    // title bar binding already built is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
