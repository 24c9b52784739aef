/*
 * Gives typed references to the views of the activity_msg_tip_layout layout: a container, two
 * images and a text. The inflate overloads build the tree and pass its root to bind. bind requires
 * the three child views and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityMsgTipLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout ivMsgTipCl;

  public final ImageView ivMsgTipLeft;

  public final ImageView ivMsgTipRight;

  public final TextView tvMsgTipTv;

  private ActivityMsgTipLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout ivMsgTipCl, ImageView ivMsgTipLeft,
      ImageView ivMsgTipRight, TextView tvMsgTipTv) {
    this.rootView = rootView;
    this.ivMsgTipCl = ivMsgTipCl;
    this.ivMsgTipLeft = ivMsgTipLeft;
    this.ivMsgTipRight = ivMsgTipRight;
    this.tvMsgTipTv = tvMsgTipTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMsgTipLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMsgTipLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMsgTipLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The root view itself is the container
      ConstraintLayout ivMsgTipCl = (ConstraintLayout) rootView;

      // Each check in this method stores its ID before the lookup, so a null result breaks out
      // with id already naming the missing view.
      id = R.id.iv_msg_tip_left;
      ImageView ivMsgTipLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTipLeft == null) {
        break missingId;
      }

      id = R.id.iv_msg_tip_right;
      ImageView ivMsgTipRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTipRight == null) {
        break missingId;
      }

      id = R.id.tv_msg_tip_tv;
      TextView tvMsgTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTipTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as ivMsgTipCl, so getRoot and that field return
      // the same view object.
      return new ActivityMsgTipLayoutBinding((ConstraintLayout) rootView, ivMsgTipCl, ivMsgTipLeft,
          ivMsgTipRight, tvMsgTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
