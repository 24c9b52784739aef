/*
 * Gives callers typed references to the fourteen controls of a second keyboard grid: the keys
 * named for digits 0 through 9 plus four more, one of them an ImageButton. Control flows as in the
 * letter grid: inflate builds the layout and passes its root to bind, which checks each control in
 * a fixed order, throws on the first absent one, or otherwise builds the object through the
 * private constructor. Instances hold only these final references and the root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Besides direct use, LayoutCustomKeyboardBinding.bind builds one of these from the view it finds
 * under the id custom_grid_num_keyboard_rt.
 */
public final class LayoutCustomGridNumKeyboardBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final Button btnNum0;

  @NonNull
  public final Button btnNum1;

  @NonNull
  public final Button btnNum2;

  @NonNull
  public final Button btnNum3;

  @NonNull
  public final Button btnNum4;

  @NonNull
  public final Button btnNum5;

  @NonNull
  public final Button btnNum6;

  @NonNull
  public final Button btnNum7;

  @NonNull
  public final Button btnNum8;

  @NonNull
  public final Button btnNum9;

  @NonNull
  public final Button btnNumChange;

  /**
   * Typed ImageButton, so the view with this id must be an ImageButton; a Button there fails the
   * cast in bind.
   */
  @NonNull
  public final ImageButton btnNumDel;

  @NonNull
  public final Button btnNumOk;

  @NonNull
  public final Button btnNumPrint;

  /**
   * Thirteen of the fourteen arguments are Button, so a swapped pair still compiles and mislabels
   * keys; keep this order matched with the call in bind.
   */
  private LayoutCustomGridNumKeyboardBinding(@NonNull GridLayout rootView,
      @NonNull Button btnNum0, @NonNull Button btnNum1, @NonNull Button btnNum2,
      @NonNull Button btnNum3, @NonNull Button btnNum4, @NonNull Button btnNum5,
      @NonNull Button btnNum6, @NonNull Button btnNum7, @NonNull Button btnNum8,
      @NonNull Button btnNum9, @NonNull Button btnNumChange, @NonNull ImageButton btnNumDel,
      @NonNull Button btnNumOk, @NonNull Button btnNumPrint) {
    this.rootView = rootView;
    this.btnNum0 = btnNum0;
    this.btnNum1 = btnNum1;
    this.btnNum2 = btnNum2;
    this.btnNum3 = btnNum3;
    this.btnNum4 = btnNum4;
    this.btnNum5 = btnNum5;
    this.btnNum6 = btnNum6;
    this.btnNum7 = btnNum7;
    this.btnNum8 = btnNum8;
    this.btnNum9 = btnNum9;
    this.btnNumChange = btnNumChange;
    this.btnNumDel = btnNumDel;
    this.btnNumOk = btnNumOk;
    this.btnNumPrint = btnNumPrint;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomGridNumKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomGridNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, not the parent, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_custom_grid_num_keyboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomGridNumKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below. Only the first absent control in lookup
    // order is reported; if btn_num3 and btn_num_ok are both missing, the message names btn_num3.
    missingId: {
      id = R.ViewIds.btn_num0;
      Button btnNum0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum0 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num1;
      Button btnNum1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num2;
      Button btnNum2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum2 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num3;
      Button btnNum3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum3 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num4;
      Button btnNum4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum4 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num5;
      Button btnNum5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum5 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num6;
      Button btnNum6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum6 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num7;
      Button btnNum7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum7 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num8;
      Button btnNum8 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum8 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num9;
      Button btnNum9 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum9 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num_change;
      Button btnNumChange = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNumChange == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num_del;
      // The single ImageButton lookup; a found view of another type throws ClassCastException here
      // rather than the missing-view exception.
      ImageButton btnNumDel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNumDel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num_ok;
      Button btnNumOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNumOk == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num_print;
      Button btnNumPrint = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNumPrint == null) {
        break missingId;
      }

      // rootView must itself be a GridLayout; when reached through LayoutCustomKeyboardBinding,
      // this is the included view found there.
      return new LayoutCustomGridNumKeyboardBinding((GridLayout) rootView, btnNum0, btnNum1,
          btnNum2, btnNum3, btnNum4, btnNum5, btnNum6, btnNum7, btnNum8, btnNum9, btnNumChange,
          btnNumDel, btnNumOk, btnNumPrint);
    }
    // The message carries the qualified resource name, so an absent btn_num_print ends with
    // id/btn_num_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
