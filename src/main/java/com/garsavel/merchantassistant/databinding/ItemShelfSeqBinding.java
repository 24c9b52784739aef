/*
 * Gives typed access to the item_shelf_seq layout: a LinearLayout root with an order-sequence
 * label and a shelf-number label. inflate builds the tree and passes it to bind, which checks the
 * two labels in that order. It returns a binding only when both exist.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemShelfSeqBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since the layout's root view is bound under this name too.
   */
  public final LinearLayout llMain;

  public final TextView tvOrderSeq;

  public final TextView tvShelfNo;

  private ItemShelfSeqBinding(LinearLayout rootView, LinearLayout llMain, TextView tvOrderSeq,
      TextView tvShelfNo) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvOrderSeq = tvOrderSeq;
    this.tvShelfNo = tvShelfNo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemShelfSeqBinding bind(View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      LinearLayout llMain = (LinearLayout) rootView;

      // The order-sequence label is checked first, so if both labels are absent the exception
      // names tv_order_seq.
      id = R.id.tv_order_seq;
      TextView tvOrderSeq = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_seq);
      if (tvOrderSeq == null) {
        break missingId;
      }

      id = R.id.tv_shelfNo;
      TextView tvShelfNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_shelfNo);
      if (tvShelfNo == null) {
        break missingId;
      }

      return new ItemShelfSeqBinding((LinearLayout) rootView, llMain, tvOrderSeq, tvShelfNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemShelfSeqBinding inflate(LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout
    // parameters, so the root comes back without them.
    return inflate(inflater, null, false);
  }

  public static ItemShelfSeqBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_seq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
