/*
 * Gives typed access to the dialog_fresh_weigh_delivery_qty layout: a LinearLayout root holding
 * two EditTexts, an ImageView, a FreshWeighKeyboard, a SwitchButton, eight TextViews and a plain
 * View. The inflate overloads build the views and pass the root to bind. bind resolves all
 * fourteen ids under that root and only then calls the private constructor, so every public field
 * is non-null. getRoot returns the root bind was given.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.keyboard.FreshWeighKeyboard;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFreshWeighDeliveryQtyBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout, so a layout with another top view class fails
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDeliveryNum;

  @NonNull
  public final EditText etDeliveryQty;

  @NonNull
  public final ImageView imgClose;

  /**
   * Cast to FreshWeighKeyboard, so the layout must declare id keyboard on that class or a subclass
   * of it.
   */
  @NonNull
  public final FreshWeighKeyboard keyboard;

  /**
   * Cast to the SwitchButton class from com.kyleduo.switchbutton; the view with id
   * switchCalibrateItem must be of that type.
   */
  @NonNull
  public final SwitchButton switchCalibrateItem;

  @NonNull
  public final TextView tvCalibrateLabel;

  @NonNull
  public final TextView tvDeliveryNum;

  @NonNull
  public final TextView tvDeliveryQtyTitle;

  @NonNull
  public final TextView tvNetWeight;

  @NonNull
  public final TextView tvNetWeightTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitTareQty;

  @NonNull
  public final TextView tvUnitWeight;

  /**
   * A plain View stored without a cast, so any class with id view_line passes.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private: bind is the only caller, and it passes views it has null-checked.
   */
  private DialogFreshWeighDeliveryQtyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDeliveryNum, @NonNull EditText etDeliveryQty,
      @NonNull ImageView imgClose, @NonNull FreshWeighKeyboard keyboard,
      @NonNull SwitchButton switchCalibrateItem, @NonNull TextView tvCalibrateLabel,
      @NonNull TextView tvDeliveryNum, @NonNull TextView tvDeliveryQtyTitle,
      @NonNull TextView tvNetWeight, @NonNull TextView tvNetWeightTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUnitTareQty, @NonNull TextView tvUnitWeight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etDeliveryNum = etDeliveryNum;
    this.etDeliveryQty = etDeliveryQty;
    this.imgClose = imgClose;
    this.keyboard = keyboard;
    this.switchCalibrateItem = switchCalibrateItem;
    this.tvCalibrateLabel = tvCalibrateLabel;
    this.tvDeliveryNum = tvDeliveryNum;
    this.tvDeliveryQtyTitle = tvDeliveryQtyTitle;
    this.tvNetWeight = tvNetWeight;
    this.tvNetWeightTitle = tvNetWeightTitle;
    this.tvTitle = tvTitle;
    this.tvUnitTareQty = tvUnitTareQty;
    this.tvUnitWeight = tvUnitWeight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreshWeighDeliveryQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreshWeighDeliveryQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than parent, which bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fresh_weigh_delivery_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreshWeighDeliveryQtyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is reassigned before each lookup, so a break names the first absent view. Example: if
    // tvNetWeight is missing, the eight ids before it resolve, id becomes R.id.tvNetWeight, the
    // check breaks, and the message names it. Views after it are not looked up.
    missingId: {
      id = R.id.etDeliveryNum;
      EditText etDeliveryNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryNum == null) {
        break missingId;
      }

      id = R.id.etDeliveryQty;
      EditText etDeliveryQty = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryQty == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // The cast runs before the null check. Casting null is allowed, so a missing keyboard still
      // reaches the break, but a view of another class under this id throws ClassCastException
      // here instead of the missing-view exception.
      FreshWeighKeyboard keyboard = (FreshWeighKeyboard) ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.switchCalibrateItem;
      SwitchButton switchCalibrateItem = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchCalibrateItem == null) {
        break missingId;
      }

      id = R.id.tvCalibrateLabel;
      TextView tvCalibrateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrateLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryNum;
      TextView tvDeliveryNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNum == null) {
        break missingId;
      }

      id = R.id.tvDeliveryQtyTitle;
      TextView tvDeliveryQtyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryQtyTitle == null) {
        break missingId;
      }

      id = R.id.tvNetWeight;
      TextView tvNetWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetWeight == null) {
        break missingId;
      }

      id = R.id.tvNetWeightTitle;
      TextView tvNetWeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetWeightTitle == null) {
        break missingId;
      }

      // Only tv_title and view_line among these ids use snake case; both still map to the
      // camel-case fields tvTitle and viewLine.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitTareQty;
      TextView tvUnitTareQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTareQty == null) {
        break missingId;
      }

      id = R.id.tvUnitWeight;
      TextView tvUnitWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitWeight == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogFreshWeighDeliveryQtyBinding((LinearLayout) rootView, etDeliveryNum,
          etDeliveryQty, imgClose, keyboard, switchCalibrateItem, tvCalibrateLabel, tvDeliveryNum,
          tvDeliveryQtyTitle, tvNetWeight, tvNetWeightTitle, tvTitle, tvUnitTareQty, tvUnitWeight,
          viewLine);
    }
    // getResourceName maps the int id to its package:type/entry name, so the exception text names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
