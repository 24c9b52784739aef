/*
 * Binds the aty_company_setting layout to typed fields: two EditTexts, a logo ImageView, the
 * LinearLayout ll_company_logo and a title bar. Both inflate overloads funnel into bind, which
 * finds each child under the root in a fixed order and builds the object only when all are
 * present. A missing child ends the search at once with a NullPointerException carrying that
 * child's resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AtyCompanySettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edCompanyName;

  public final EditText edCompanyPhone;

  public final ImageView ivCompanyLogo;

  public final LinearLayout llCompanyLogo;

  public final TitleBar1Binding top;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is null.
   */
  private AtyCompanySettingBinding(LinearLayout rootView,
      EditText edCompanyName, EditText edCompanyPhone,
      ImageView ivCompanyLogo, LinearLayout llCompanyLogo,
      TitleBar1Binding top) {
    this.rootView = rootView;
    this.edCompanyName = edCompanyName;
    this.edCompanyPhone = edCompanyPhone;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llCompanyLogo = llCompanyLogo;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AtyCompanySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AtyCompanySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so parent only supplies
    // layout params here; the explicit addView attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.aty_company_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AtyCompanySettingBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.ed_company_name;
      // If a view with this ID exists but is not an EditText, the cast throws ClassCastException
      // instead of the missing-view error.
      EditText edCompanyName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edCompanyName == null) {
        break missingId;
      }

      id = R.ViewIds.ed_company_phone;
      EditText edCompanyPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edCompanyPhone == null) {
        break missingId;
      }

      id = R.ViewIds.iv_company_logo;
      ImageView ivCompanyLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_company_logo;
      LinearLayout llCompanyLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCompanyLogo == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      return new AtyCompanySettingBinding((LinearLayout) rootView, edCompanyName, edCompanyPhone,
          ivCompanyLogo, llCompanyLogo, binding_top);
    }
    // id still holds the ID of the lookup that broke out; for example, if only iv_company_logo is
    // absent, the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
