/*
 * Gives typed access to the dialog_fresh_purchase_search layout: a LinearLayout root with sixteen
 * named children, namely a CheckBox, an ImageView, two RadioGroups, six RadioButtons, a
 * RecyclerView, a plain View and four TextViews. The inflate overloads create the view tree and
 * pass its root to bind. bind finds every child by id under that root, and only when all sixteen
 * exist does it call the private constructor. As a result, every public field is non-null, and
 * getRoot returns the view bind received.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFreshPurchaseSearchBinding implements ViewBinding {
  /**
   * Holds bind's argument after a cast to LinearLayout; a root of another class throws
   * ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRevealMemoItem;

  @NonNull
  public final ImageView ivClose;

  /**
   * Each of the six RadioButton fields is found by its own id, separately from rgDelivery and
   * rgReceive. The binding does not check which group a button sits in.
   */
  @NonNull
  public final RadioButton rbDeliveryAll;

  @NonNull
  public final RadioButton rbDeliveryDone;

  @NonNull
  public final RadioButton rbDeliveryWait;

  @NonNull
  public final RadioButton rbReceiveAll;

  @NonNull
  public final RadioButton rbReceiveDone;

  @NonNull
  public final RadioButton rbReceiveWait;

  @NonNull
  public final RadioGroup rgDelivery;

  @NonNull
  public final RadioGroup rgReceive;

  /**
   * bind only finds this RecyclerView and sets nothing on it, so wiring it up is left to code that
   * holds the binding.
   */
  @NonNull
  public final RecyclerView rvPurchase;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAreaName;

  /**
   * The ids mix styles: tv_cancel and tv_ok are snake case while tvTitle and tvAreaName are camel
   * case. Each still maps to a camel-case field, so renaming an id in the layout changes the R.id
   * constant bind must use.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: the only caller is bind, after all sixteen views have passed their null checks.
   */
  private DialogFreshPurchaseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRevealMemoItem, @NonNull ImageView ivClose,
      @NonNull RadioButton rbDeliveryAll, @NonNull RadioButton rbDeliveryDone,
      @NonNull RadioButton rbDeliveryWait, @NonNull RadioButton rbReceiveAll,
      @NonNull RadioButton rbReceiveDone, @NonNull RadioButton rbReceiveWait,
      @NonNull RadioGroup rgDelivery, @NonNull RadioGroup rgReceive,
      @NonNull RecyclerView rvPurchase, @NonNull View topLine, @NonNull TextView tvAreaName,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbRevealMemoItem = cbRevealMemoItem;
    this.ivClose = ivClose;
    this.rbDeliveryAll = rbDeliveryAll;
    this.rbDeliveryDone = rbDeliveryDone;
    this.rbDeliveryWait = rbDeliveryWait;
    this.rbReceiveAll = rbReceiveAll;
    this.rbReceiveDone = rbReceiveDone;
    this.rbReceiveWait = rbReceiveWait;
    this.rgDelivery = rgDelivery;
    this.rgReceive = rgReceive;
    this.rvPurchase = rvPurchase;
    this.topLine = topLine;
    this.tvAreaName = tvAreaName;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreshPurchaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreshPurchaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's top view, which bind needs, even when
    // a parent is given. Attaching happens afterwards by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fresh_purchase_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreshPurchaseSearchBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups run in field order, and id is overwritten before each one. Example: if rgReceive is
    // missing, the nine views before it resolve, id becomes R.id.rgReceive, the check breaks, and
    // the exception names rgReceive. Views later in the list are never looked up in that case.
    missingId: {
      id = R.id.cbRevealMemoItem;
      CheckBox cbRevealMemoItem = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbRevealMemoItem == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbDeliveryAll;
      RadioButton rbDeliveryAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryAll == null) {
        break missingId;
      }

      id = R.id.rbDeliveryDone;
      RadioButton rbDeliveryDone = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryDone == null) {
        break missingId;
      }

      id = R.id.rbDeliveryWait;
      RadioButton rbDeliveryWait = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryWait == null) {
        break missingId;
      }

      id = R.id.rbReceiveAll;
      RadioButton rbReceiveAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReceiveAll == null) {
        break missingId;
      }

      id = R.id.rbReceiveDone;
      RadioButton rbReceiveDone = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReceiveDone == null) {
        break missingId;
      }

      id = R.id.rbReceiveWait;
      RadioButton rbReceiveWait = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReceiveWait == null) {
        break missingId;
      }

      id = R.id.rgDelivery;
      RadioGroup rgDelivery = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgDelivery == null) {
        break missingId;
      }

      id = R.id.rgReceive;
      RadioGroup rgReceive = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgReceive == null) {
        break missingId;
      }

      id = R.id.rvPurchase;
      RecyclerView rvPurchase = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPurchase == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      TextView tvAreaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      // R.id.tv_cancel and R.id.tv_ok also appear in other bindings, which is harmless because
      // each lookup only searches under this rootView.
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFreshPurchaseSearchBinding((LinearLayout) rootView, cbRevealMemoItem,
          ivClose, rbDeliveryAll, rbDeliveryDone, rbDeliveryWait, rbReceiveAll, rbReceiveDone,
          rbReceiveWait, rgDelivery, rgReceive, rvPurchase, topLine, tvAreaName, tvCancel, tvOk,
          tvTitle);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
