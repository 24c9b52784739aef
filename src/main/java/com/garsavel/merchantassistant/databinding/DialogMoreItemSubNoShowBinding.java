/*
 * Binds the dialog_more_item_sub_no_show layout to a holder with a ConstraintLayout root and
 * twelve required children: two nested ConstraintLayouts, an ImageView, a RecyclerView, five
 * TextViews and three plain Views. inflate builds the view tree and hands its root to bind, which
 * checks each ID in turn. The first null lookup exits the labeled block with id still set to that
 * ID, and the code after the block turns it into a named NullPointerException. The constructor is
 * private, so bind is the only way to obtain an instance.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMoreItemSubNoShowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clV1;

  public final ConstraintLayout clV2;

  public final ImageView imgClose;

  public final RecyclerView rvList;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvPrompt;

  public final TextView tvTitle;

  public final TextView tvView1;

  public final View vDV1;

  public final View vDV2;

  public final View vV1;

  /**
   * Receives views already resolved by bind and stores them unchanged; being private, it is
   * reached only after every lookup has returned non-null.
   */
  private DialogMoreItemSubNoShowBinding(ConstraintLayout rootView,
      ConstraintLayout clV1, ConstraintLayout clV2, ImageView imgClose,
      RecyclerView rvList, TextView tvCancel, TextView tvOk,
      TextView tvPrompt, TextView tvTitle, TextView tvView1,
      View vDV1, View vDV2, View vV1) {
    this.rootView = rootView;
    this.clV1 = clV1;
    this.clV2 = clV2;
    this.imgClose = imgClose;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
    this.tvView1 = tvView1;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogMoreItemSubNoShowBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout parameters, so the caller
    // must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  public static DialogMoreItemSubNoShowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; attaching is left to addView so bind
    // gets the inflated root itself, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_more_item_sub_no_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMoreItemSubNoShowBinding bind(View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.cl_v1;
      // Each step sets id before its lookup so that, at any break, id names the view just sought;
      // moving the assignment after the lookup would report the previous ID instead.
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v2;
      ConstraintLayout clV2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV2 == null) {
        break missingId;
      }

      id = R.ViewIds.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_prompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_view1;
      TextView tvView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvView1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);
      if (vDV2 == null) {
        break missingId;
      }

      // The last lookup: if only vV1 is absent, eleven views are found and then discarded, and the
      // message names v_v1.
      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      return new DialogMoreItemSubNoShowBinding((ConstraintLayout) rootView, clV1, clV2, imgClose,
          rvList, tvCancel, tvOk, tvPrompt, tvTitle, tvView1, vDV1, vDV2, vV1);
    }
    // The thrown type is NullPointerException, not a resources exception, so callers catching
    // missing-view failures must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
