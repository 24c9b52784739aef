/*
 * Binds a single-field search row made of a constraint root, also exposed as clDate, an EditText
 * and a name label. inflate builds the tree, and bind resolves ed_content and then tv_name,
 * returning the holder only when both exist.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutChartSearchSingleEdittextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clDate;

  public final EditText edContent;

  public final TextView tvName;

  /**
   * The constructor is private and reached only through bind, so both child fields are non-null
   * whenever an instance exists.
   */
  private LayoutChartSearchSingleEdittextBinding(ConstraintLayout rootView,
      ConstraintLayout clDate, EditText edContent, TextView tvName) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.edContent = edContent;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutChartSearchSingleEdittextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChartSearchSingleEdittextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_search_single_edittext, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. With false, the caller
    // is responsible for attaching the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChartSearchSingleEdittextBinding bind(View rootView) {
    ConstraintLayout clDate = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutChartSearchSingleEdittextBinding((ConstraintLayout) rootView, clDate,
          edContent, tvName);
    }
    // Reached only through a break. For example, if ed_content is present but tv_name is not, id
    // holds tv_name's id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
