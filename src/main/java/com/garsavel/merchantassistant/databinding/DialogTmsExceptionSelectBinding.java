/*
 * Binds the dialog_tms_exception_select layout, giving typed access to a RecyclerView, a
 * ConstraintLayout, two ImageViews, two TextViews and an included block wrapped in a nested
 * LayoutBottomTwoButtonBinding. inflate builds the layout and passes it to bind. bind checks the
 * seven ids in order and throws NullPointerException naming the first one it cannot find. A
 * constructed instance therefore has every field non-null, and the root must be a LinearLayout.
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

public final class DialogTmsExceptionSelectBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout; getRoot returns it with that type.
   */
  private final LinearLayout rootView;

  /**
   * bind changes no visibility or content on any view, so whatever the layout declares is the
   * starting state of every field.
   */
  public final ConstraintLayout clEmptyView;

  public final ImageView ivClose;

  public final ImageView ivView1;

  /**
   * Holds the nested binding, not the included view itself, so that view's children are reached
   * through this field's own fields.
   */
  public final LayoutBottomTwoButtonBinding layoutBottomTwoButton;

  public final RecyclerView rvSelectItem;

  public final TextView tvNoList;

  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private DialogTmsExceptionSelectBinding(LinearLayout rootView,
      ConstraintLayout clEmptyView, ImageView ivClose,
      ImageView ivView1, LayoutBottomTwoButtonBinding layoutBottomTwoButton,
      RecyclerView rvSelectItem, TextView tvNoList, TextView tvTitle) {
    this.rootView = rootView;
    this.clEmptyView = clEmptyView;
    this.ivClose = ivClose;
    this.ivView1 = ivView1;
    this.layoutBottomTwoButton = layoutBottomTwoButton;
    this.rvSelectItem = rvSelectItem;
    this.tvNoList = tvNoList;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTmsExceptionSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTmsExceptionSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done
    // separately so that bind sees the layout root.
    View root = inflater.inflate(R.layout.dialog_tms_exception_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTmsExceptionSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clEmptyView;
      ConstraintLayout clEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clEmptyView);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_view1);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.layoutBottomTwoButton;
      // Found as a plain View and then handed to the nested binding's own bind rather than stored
      // directly.
      View layoutBottomTwoButton = ViewBindings.findChildViewById(rootView, R.id.layoutBottomTwoButton);
      if (layoutBottomTwoButton == null) {
        break missingId;
      }
      // Runs before rvSelectItem, tv_no_list and tvTitle are checked, so anything the nested bind
      // throws is raised ahead of a missing later id.
      LayoutBottomTwoButtonBinding binding_layoutBottomTwoButton = LayoutBottomTwoButtonBinding
          .bind(layoutBottomTwoButton);

      id = R.id.rvSelectItem;
      RecyclerView rvSelectItem = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSelectItem);
      if (rvSelectItem == null) {
        break missingId;
      }

      id = R.id.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_list);
      if (tvNoList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogTmsExceptionSelectBinding((LinearLayout) rootView, clEmptyView, ivClose,
          ivView1, binding_layoutBottomTwoButton, rvSelectItem, tvNoList, tvTitle);
    }
    // id still holds the id of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
