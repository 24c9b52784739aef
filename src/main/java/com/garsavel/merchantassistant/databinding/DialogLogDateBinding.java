/*
 * Wraps the dialog_log_date layout. bind requires two buttons, a DatePicker and an included title
 * bar under a LinearLayout root, and turns the title bar into its own TitleBar1Binding. Lookups
 * run in a fixed order and the first missing id is named in a NullPointerException, so a holder is
 * only made when all are present. inflate creates the layout and hands it to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogLogDateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnUploadAll;

  public final Button btnUploadSelect;

  public final DatePicker calendarPagerView;

  /**
   * Holds the binding of the included title layout rather than its root view, so callers reach the
   * title bar's own views through it.
   */
  public final TitleBar1Binding title;

  private DialogLogDateBinding(LinearLayout rootView, Button btnUploadAll, Button btnUploadSelect,
      DatePicker calendarPagerView, TitleBar1Binding title) {
    this.rootView = rootView;
    this.btnUploadAll = btnUploadAll;
    this.btnUploadSelect = btnUploadSelect;
    this.calendarPagerView = calendarPagerView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLogDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLogDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; a true attachToParent then calls parent.addView, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.dialog_log_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLogDateBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.btn_upload_all;
      Button btnUploadAll = ViewBindings.findChildViewById(rootView, R.ViewIds.btn_upload_all);
      if (btnUploadAll == null) {
        break missingId;
      }

      id = R.ViewIds.btn_upload_select;
      Button btnUploadSelect = ViewBindings.findChildViewById(rootView, R.ViewIds.btn_upload_select);
      if (btnUploadSelect == null) {
        break missingId;
      }

      id = R.ViewIds.calendar_pager_view;
      DatePicker calendarPagerView = ViewBindings.findChildViewById(rootView, R.ViewIds.calendar_pager_view);
      if (calendarPagerView == null) {
        break missingId;
      }

      // Found as a plain View and wrapped on the next step; a null here is reported as title
      // before TitleBar1Binding.bind is called.
      id = R.ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, R.ViewIds.title);
      if (title == null) {
        break missingId;
      }
      // Reached only after both buttons and the DatePicker were found, since a missing one breaks
      // out earlier; its result goes into the title field in place of the raw view.
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      return new DialogLogDateBinding((LinearLayout) rootView, btnUploadAll, btnUploadSelect,
          calendarPagerView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
