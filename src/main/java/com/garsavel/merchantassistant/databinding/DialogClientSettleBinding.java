/*
 * Gives typed access to the views of the dialog_client_settle layout under a LinearLayout root:
 * two EditTexts, six TextViews, a nested LinearLayout and one plain View. inflate builds the tree
 * from that layout and hands it to bind. bind resolves all ten children by ID in a fixed order and
 * either returns a fully populated binding or throws, naming the first absent view. Every field is
 * final and set once in the private constructor, so a binding can only come from bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogClientSettleBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts the view it is given to that type, but only after all ten
   * lookups succeed.
   */
  private final LinearLayout rootView;

  public final EditText etPayMoney;

  public final EditText etZeroMoney;

  public final View lineUp;

  public final LinearLayout llBottom;

  public final TextView stockDown;

  public final TextView stockUp;

  public final TextView tvCancel;

  public final TextView tvDone;

  public final TextView tvName;

  public final TextView tvSheetType;

  private DialogClientSettleBinding(LinearLayout rootView, EditText etPayMoney,
      EditText etZeroMoney, View lineUp, LinearLayout llBottom, TextView stockDown,
      TextView stockUp, TextView tvCancel, TextView tvDone, TextView tvName,
      TextView tvSheetType) {
    this.rootView = rootView;
    this.etPayMoney = etPayMoney;
    this.etZeroMoney = etZeroMoney;
    this.lineUp = lineUp;
    this.llBottom = llBottom;
    this.stockDown = stockDown;
    this.stockUp = stockUp;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.tvSheetType = tvSheetType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogClientSettleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build the root's LayoutParams and, when attachToParent is true, to receive
   * the root through addView. It may be null only when attachToParent is false.
   */
  public static DialogClientSettleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_client_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogClientSettleBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if tvDone is absent, the seven earlier lookups pass, id is set to R.id.tvDone and
    // the null check breaks out. The message then ends in the resource name for tvDone, and the
    // lookups for tvName and tvSheetType never run.
    missingId: {
      id = R.id.et_pay_money;
      EditText etPayMoney = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPayMoney == null) {
        break missingId;
      }

      id = R.id.et_zero_money;
      EditText etZeroMoney = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etZeroMoney == null) {
        break missingId;
      }

      id = R.id.line_up;
      View lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.stock_down;
      TextView stockDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockDown == null) {
        break missingId;
      }

      id = R.id.stock_up;
      TextView stockUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockUp == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSheetType;
      TextView tvSheetType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six of them are TextViews, so
      // swapping two would still compile and bind the wrong views to the fields.
      return new DialogClientSettleBinding((LinearLayout) rootView, etPayMoney, etZeroMoney, lineUp,
          llBottom, stockDown, stockUp, tvCancel, tvDone, tvName, tvSheetType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
