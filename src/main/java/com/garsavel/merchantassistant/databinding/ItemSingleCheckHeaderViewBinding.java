/*
 * Binds the item_single_check_header_view layout: a LinearLayout root containing a RadioGroup, two
 * labels and a plain View. bind checks the four children in order and only then casts the root. So
 * a layout missing a child fails with a NullPointerException even when its root is of the wrong
 * type. The inflate overloads create the tree and delegate to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSingleCheckHeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The radio buttons' checked state is held by this group, not by the binding.
   */
  public final RadioGroup rgCheckType;

  public final TextView tvTextName1;

  public final TextView tvTextTip;

  public final View view;

  private ItemSingleCheckHeaderViewBinding(LinearLayout rootView, RadioGroup rgCheckType,
      TextView tvTextName1, TextView tvTextTip, View view) {
    this.rootView = rootView;
    this.rgCheckType = rgCheckType;
    this.tvTextName1 = tvTextName1;
    this.tvTextTip = tvTextTip;
    this.view = view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the bindings whose root also has its own field, this one casts the root only in the
   * constructor call, after every child has been found.
   */
  public static ItemSingleCheckHeaderViewBinding bind(View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rg_check_type;
      RadioGroup rgCheckType = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_check_type);
      if (rgCheckType == null) {
        break missingId;
      }

      id = R.id.tv_text_name1;
      TextView tvTextName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
      if (tvTextName1 == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TextView tvTextTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_tip);
      if (tvTextTip == null) {
        break missingId;
      }

      // No cast is applied, so any widget type carrying the view id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      return new ItemSingleCheckHeaderViewBinding((LinearLayout) rootView, rgCheckType, tvTextName1,
          tvTextTip, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSingleCheckHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSingleCheckHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the root's layout_ attributes.
    // Attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_single_check_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
