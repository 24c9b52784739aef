/*
 * Binds the print and audit options dialog, whose root is a CardView holding four buttons. inflate
 * loads R.layout.dialog_print_audit_options and passes the root to bind. bind finds each button by
 * id, stops at the first one that is missing, and builds the binding through the private
 * constructor. All four buttons are required, so every field of a returned binding is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogPrintAuditOptionsBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root. A root of any other type raises
   * ClassCastException, but only after all four buttons have been found.
   */
  private final CardView rootView;

  public final Button btnAuditOrder;

  public final Button btnPrintLabel;

  public final Button btnPrintTicket;

  public final Button btnWarehouseOrder;

  private DialogPrintAuditOptionsBinding(CardView rootView,
      Button btnAuditOrder, Button btnPrintLabel, Button btnPrintTicket,
      Button btnWarehouseOrder) {
    this.rootView = rootView;
    this.btnAuditOrder = btnAuditOrder;
    this.btnPrintLabel = btnPrintLabel;
    this.btnPrintTicket = btnPrintTicket;
    this.btnWarehouseOrder = btnWarehouseOrder;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DialogPrintAuditOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPrintAuditOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_print_audit_options, parent, false);
    // addView needs a parent, so passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrintAuditOptionsBinding bind(View rootView) {
    int id;
    // id always tracks the lookup in progress, so a break reports the missing button. The buttons
    // are checked in this order: AuditOrder, PrintLabel, PrintTicket, then WarehouseOrder.
    missingId: {
      id = R.id.btnAuditOrder;
      Button btnAuditOrder = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAuditOrder == null) {
        break missingId;
      }

      id = R.id.btnPrintLabel;
      Button btnPrintLabel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrintLabel == null) {
        break missingId;
      }

      id = R.id.btnPrintTicket;
      Button btnPrintTicket = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrintTicket == null) {
        break missingId;
      }

      id = R.id.btnWarehouseOrder;
      Button btnWarehouseOrder = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWarehouseOrder == null) {
        break missingId;
      }

      return new DialogPrintAuditOptionsBinding((CardView) rootView, btnAuditOrder, btnPrintLabel,
          btnPrintTicket, btnWarehouseOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
