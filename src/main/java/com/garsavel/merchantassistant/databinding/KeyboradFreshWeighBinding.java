/*
 * Binds a keypad layout. Its fields are thirteen Buttons (the ones named zero through nine, point,
 * confirm and cancel), a delete LinearLayout, four row LinearLayouts and four plain View children,
 * while linKeyboard is the root itself. Every path to an instance goes through bind, reached from
 * either inflate overload or called directly on an existing view. bind performs twenty-two child
 * lookups in alphabetical field order and stops at the first null. A layout missing several views
 * therefore reports only the earliest one in that order.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class KeyboradFreshWeighBinding implements ViewBinding {
  /**
   * Same ConstraintLayout object as linKeyboard, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The digit buttons are separate fields rather than an array, so code wiring key presses has to
   * reference each of the ten fields by name.
   */
  @NonNull
  public final Button btnEightText;

  @NonNull
  public final Button btnFiveText;

  @NonNull
  public final Button btnFourText;

  @NonNull
  public final Button btnNineText;

  @NonNull
  public final Button btnOneText;

  @NonNull
  public final Button btnPoint;

  @NonNull
  public final Button btnSevenText;

  @NonNull
  public final Button btnSixText;

  @NonNull
  public final Button btnThreeText;

  @NonNull
  public final Button btnTwoText;

  @NonNull
  public final Button btnZeroText;

  @NonNull
  public final Button cancel;

  /**
   * Typed as LinearLayout, unlike the other keys. The cast in bind throws ClassCastException if
   * the element with this id is of another class.
   */
  @NonNull
  public final LinearLayout delete;

  /**
   * Not a child: bind assigns the root view here, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linKeyboard;

  /**
   * line1 through line3 and row2Line1 are kept as plain View, so bind only checks that they exist
   * and applies no cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llRow1;

  @NonNull
  public final LinearLayout llRow2;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final LinearLayout llRow4;

  @NonNull
  public final View row2Line1;

  /**
   * Private and called only from bind after all lookups succeed. Many parameters share a type, so
   * a swap between this order and the call in bind would compile and bind the wrong views.
   */
  private KeyboradFreshWeighBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnEightText, @NonNull Button btnFiveText,
      @NonNull Button btnFourText, @NonNull Button btnNineText, @NonNull Button btnOneText,
      @NonNull Button btnPoint, @NonNull Button btnSevenText, @NonNull Button btnSixText,
      @NonNull Button btnThreeText, @NonNull Button btnTwoText, @NonNull Button btnZeroText,
      @NonNull Button cancel, @NonNull LinearLayout delete, @NonNull ConstraintLayout linKeyboard,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llRow1,
      @NonNull LinearLayout llRow2, @NonNull LinearLayout llRow3, @NonNull LinearLayout llRow4,
      @NonNull View row2Line1) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnEightText = btnEightText;
    this.btnFiveText = btnFiveText;
    this.btnFourText = btnFourText;
    this.btnNineText = btnNineText;
    this.btnOneText = btnOneText;
    this.btnPoint = btnPoint;
    this.btnSevenText = btnSevenText;
    this.btnSixText = btnSixText;
    this.btnThreeText = btnThreeText;
    this.btnTwoText = btnTwoText;
    this.btnZeroText = btnZeroText;
    this.cancel = cancel;
    this.delete = delete;
    this.linKeyboard = linKeyboard;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.row2Line1 = row2Line1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboradFreshWeighBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboradFreshWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout params, then attaches by hand.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.keyborad_fresh_weigh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboradFreshWeighBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and then leaves this block on null, so the shared code
    // after the block reports the id whose lookup failed.
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.btn_eight_text;
      Button btnEightText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEightText == null) {
        break missingId;
      }

      id = R.ViewIds.btn_five_text;
      Button btnFiveText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFiveText == null) {
        break missingId;
      }

      id = R.ViewIds.btn_four_text;
      Button btnFourText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFourText == null) {
        break missingId;
      }

      id = R.ViewIds.btn_nine_text;
      Button btnNineText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNineText == null) {
        break missingId;
      }

      id = R.ViewIds.btn_one_text;
      Button btnOneText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOneText == null) {
        break missingId;
      }

      // The point key sits between btnOneText and btnSevenText in the lookup order because the
      // order follows field names, not keypad position.
      id = R.ViewIds.btn_point;
      Button btnPoint = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.ViewIds.btn_seven_text;
      Button btnSevenText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSevenText == null) {
        break missingId;
      }

      id = R.ViewIds.btn_six_text;
      Button btnSixText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSixText == null) {
        break missingId;
      }

      id = R.ViewIds.btn_three_text;
      Button btnThreeText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnThreeText == null) {
        break missingId;
      }

      id = R.ViewIds.btn_two_text;
      Button btnTwoText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTwoText == null) {
        break missingId;
      }

      id = R.ViewIds.btn_zero_text;
      Button btnZeroText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnZeroText == null) {
        break missingId;
      }

      id = R.ViewIds.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.ViewIds.delete;
      LinearLayout delete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Assigned between the delete and line_1 lookups without changing id, so it can never be the
      // id named by the error.
      ConstraintLayout linKeyboard = (ConstraintLayout) rootView;

      id = R.ViewIds.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.ViewIds.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_row_1;
      LinearLayout llRow1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRow1 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_row_2;
      LinearLayout llRow2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRow2 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_row_3;
      LinearLayout llRow3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRow3 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_row_4;
      LinearLayout llRow4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRow4 == null) {
        break missingId;
      }

      id = R.ViewIds.row2_line_1;
      View row2Line1 = ViewBindings.findChildViewById(rootView, id);
      if (row2Line1 == null) {
        break missingId;
      }

      // Arguments follow constructor parameter order, and the root is passed twice: once as
      // rootView and once as linKeyboard.
      return new KeyboradFreshWeighBinding((ConstraintLayout) rootView, btnConfirm, btnEightText,
          btnFiveText, btnFourText, btnNineText, btnOneText, btnPoint, btnSevenText, btnSixText,
          btnThreeText, btnTwoText, btnZeroText, cancel, delete, linKeyboard, line1, line2, line3,
          llRow1, llRow2, llRow3, llRow4, row2Line1);
    }
    // Example: if every button exists but ll_row_3 does not, the earlier lookups succeed, id holds
    // ll_row_3 when the block is left, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
