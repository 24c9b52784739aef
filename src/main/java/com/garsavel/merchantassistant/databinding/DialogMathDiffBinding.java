/*
 * Binds the dialog_math_diff layout: a LinearLayout root holding an included section, a
 * ScrollView, five TextViews and three plain Views. bind walks the IDs in a fixed order and wraps
 * the view found at bottom in its own DialogDownButtonNoPaddingBinding before continuing. The
 * holder is built only after all ten lookups succeed. Any absent ID ends the labeled block and
 * turns into a NullPointerException carrying that ID's resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMathDiffBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Stores the nested binding rather than the raw view; it is built from the view found under
   * R.ViewIds.bottom.
   */
  public final DialogDownButtonNoPaddingBinding bottom;

  public final ScrollView content;

  public final TextView tvCheckDifference;

  public final TextView tvNumAdd;

  public final TextView tvNumDiff;

  public final TextView tvNumLack;

  public final TextView tvTitle;

  public final View vAdd;

  public final View vLack;

  public final View vNumDiff;

  private DialogMathDiffBinding(LinearLayout rootView,
      DialogDownButtonNoPaddingBinding bottom, ScrollView content,
      TextView tvCheckDifference, TextView tvNumAdd, TextView tvNumDiff,
      TextView tvNumLack, TextView tvTitle, View vAdd,
      View vLack, View vNumDiff) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.tvCheckDifference = tvCheckDifference;
    this.tvNumAdd = tvNumAdd;
    this.tvNumDiff = tvNumDiff;
    this.tvNumLack = tvNumLack;
    this.tvTitle = tvTitle;
    this.vAdd = vAdd;
    this.vLack = vLack;
    this.vNumDiff = vNumDiff;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMathDiffBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout parameters until the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  public static DialogMathDiffBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView so that bind always receives the inflated root and
    // not the parent; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_math_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMathDiffBinding bind(View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The included view is bound before content is looked up, so any failure raised inside that
      // nested bind surfaces before the remaining IDs of this layout are checked.
      DialogDownButtonNoPaddingBinding bindingBottom = DialogDownButtonNoPaddingBinding.bind(bottom);

      id = R.ViewIds.content;
      ScrollView content = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.tvCheckDifference;
      TextView tvCheckDifference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDifference == null) {
        break missingId;
      }

      // The resource names from here on use underscores while the fields use camelCase; a failure
      // message shows the resource name, such as tv_num_add, not the field name.
      id = R.ViewIds.tv_num_add;
      TextView tvNumAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumAdd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num_diff;
      TextView tvNumDiff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumDiff == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num_lack;
      TextView tvNumLack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumLack == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_add;
      View vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      id = R.ViewIds.v_lack;
      View vLack = ViewBindings.findChildViewById(rootView, id);
      if (vLack == null) {
        break missingId;
      }

      id = R.ViewIds.v_num_diff;
      View vNumDiff = ViewBindings.findChildViewById(rootView, id);
      if (vNumDiff == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every public field of the result
      // is non-null.
      return new DialogMathDiffBinding((LinearLayout) rootView, bindingBottom, content,
          tvCheckDifference, tvNumAdd, tvNumDiff, tvNumLack, tvTitle, vAdd, vLack, vNumDiff);
    }
    // getResourceName expands the last attempted ID into a package:type/entry string; an ID
    // unknown to the resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
