/*
 * Binds the views of the activity_new_sys_setting layout into one object of typed, final
 * references, so callers reach each view without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind on a view
 * tree they already hold. bind looks up each required child by ID in a fixed order and builds the
 * instance only when all of them are found; otherwise it throws, naming the first one that is
 * absent. The included title bar under top is wrapped in its own binding, so its inner views are
 * reached through that nested object.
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
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the references set once in the private constructor; instances come only
 * from bind, called directly or through inflate.
 */
public final class ActivityNewSysSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final EditText edCompanyName;

  @NonNull
  public final EditText edCompanyPhone;

  @NonNull
  public final ImageView ivCompanyLogo;

  /**
   * The only nullable field: bind keeps whatever the lookup of R.id.line returns, so code using it
   * must check for null.
   */
  @Nullable
  public final View line;

  @NonNull
  public final LinearLayout llCompanyLogo;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llCompanyPhone;

  @NonNull
  public final LinearLayout llFreshOrder;

  @NonNull
  public final LinearLayout llUnFreshOrder;

  @NonNull
  public final SwitchButton switchAllPrintNoApproveSheet;

  @NonNull
  public final SwitchButton switchOverFreshInventory;

  @NonNull
  public final SwitchButton switchOverUnfreshInventory;

  /**
   * Nested binding for the included title bar, built from the view found under R.id.top rather
   * than holding that view itself.
   */
  @NonNull
  public final TitleBarNoBackgroundBinding top;

  @NonNull
  public final TextView tvAllPrintNoApproveSheet;

  @NonNull
  public final TextView tvBusinessSetting;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFreshTitle;

  @NonNull
  public final TextView tvUnFreshTitle;

  @NonNull
  public final SwitchButton wbIsDocumentForceDepartment;

  @NonNull
  public final LinearLayout wbIsDocumentForceDepartmentLt;

  /**
   * Private, so every instance passes through bind's checks; it only stores the references, in the
   * same order bind passes them.
   */
  private ActivityNewSysSettingBinding(@NonNull LinearLayout rootView, @NonNull View dividerView1,
      @NonNull View dividerView2, @NonNull View dividerView3, @NonNull EditText edCompanyName,
      @NonNull EditText edCompanyPhone, @NonNull ImageView ivCompanyLogo, @Nullable View line,
      @NonNull LinearLayout llCompanyLogo, @NonNull LinearLayout llCompanyName,
      @NonNull LinearLayout llCompanyPhone, @NonNull LinearLayout llFreshOrder,
      @NonNull LinearLayout llUnFreshOrder, @NonNull SwitchButton switchAllPrintNoApproveSheet,
      @NonNull SwitchButton switchOverFreshInventory,
      @NonNull SwitchButton switchOverUnfreshInventory, @NonNull TitleBarNoBackgroundBinding top,
      @NonNull TextView tvAllPrintNoApproveSheet, @NonNull TextView tvBusinessSetting,
      @NonNull TextView tvCompany, @NonNull TextView tvFreshTitle, @NonNull TextView tvUnFreshTitle,
      @NonNull SwitchButton wbIsDocumentForceDepartment,
      @NonNull LinearLayout wbIsDocumentForceDepartmentLt) {
    // Each field is final and assigned exactly once here, so a binding never points at a different
    // view tree after construction.
    this.rootView = rootView;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.edCompanyName = edCompanyName;
    this.edCompanyPhone = edCompanyPhone;
    this.ivCompanyLogo = ivCompanyLogo;
    this.line = line;
    this.llCompanyLogo = llCompanyLogo;
    this.llCompanyName = llCompanyName;
    this.llCompanyPhone = llCompanyPhone;
    this.llFreshOrder = llFreshOrder;
    this.llUnFreshOrder = llUnFreshOrder;
    this.switchAllPrintNoApproveSheet = switchAllPrintNoApproveSheet;
    this.switchOverFreshInventory = switchOverFreshInventory;
    this.switchOverUnfreshInventory = switchOverUnfreshInventory;
    this.top = top;
    this.tvAllPrintNoApproveSheet = tvAllPrintNoApproveSheet;
    this.tvBusinessSetting = tvBusinessSetting;
    this.tvCompany = tvCompany;
    this.tvFreshTitle = tvFreshTitle;
    this.tvUnFreshTitle = tvUnFreshTitle;
    this.wbIsDocumentForceDepartment = wbIsDocumentForceDepartment;
    this.wbIsDocumentForceDepartmentLt = wbIsDocumentForceDepartmentLt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind, whether bind was called directly or through
    // inflate.
    return rootView;
  }

  @NonNull
  public static ActivityNewSysSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout params are resolved against it, but always with
    // attachToRoot false, so inflate returns the layout's own root rather than the parent;
    // attaching, if asked, is done by the next step.
    View root = inflater.inflate(R.layout.activity_new_sys_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then runs the required-view checks on the freshly inflated tree; a layout missing a
    // required ID fails here, after any addView has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityNewSysSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; each lookup sets it first, so when a lookup fails
    // it still names the view that was absent.
    int id;
    // Labelled block: success returns from deep inside it, and every failed check falls out of it
    // to the throw below.
    missingId: {
      id = R.id.dividerView1;
      // findChildViewById searches the tree below rootView for the ID; a null result means that
      // view is not present.
      View dividerView1 = ViewBindings.findChildViewById(rootView, R.id.dividerView1);
      if (dividerView1 != null) {
        id = R.id.dividerView2;
        View dividerView2 = ViewBindings.findChildViewById(rootView, R.id.dividerView2);
        if (dividerView2 != null) {
          id = R.id.dividerView3;
          View dividerView3 = ViewBindings.findChildViewById(rootView, R.id.dividerView3);
          if (dividerView3 != null) {
            id = R.id.ed_company_name;
            // The casts assume the layout declares each ID on the matching widget type; a
            // different type there fails with ClassCastException rather than with the missing-view
            // error.
            EditText edCompanyName = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_company_name);
            if (edCompanyName != null) {
              id = R.id.ed_company_phone;
              EditText edCompanyPhone = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_company_phone);
              if (edCompanyPhone != null) {
                id = R.id.iv_company_logo;
                ImageView ivCompanyLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_company_logo);
                if (ivCompanyLogo != null) {
                  // The line view is optional.
                  View line = ViewBindings.findChildViewById(rootView, R.id.line);
                  // id is reassigned only after the optional lookup and nothing checks that
                  // result, so a missing line view never ends up in the error message.
                  id = R.id.ll_company_logo;
                  LinearLayout llCompanyLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_company_logo);
                  if (llCompanyLogo != null) {
                    id = R.id.llCompanyName;
                    LinearLayout llCompanyName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCompanyName);
                    if (llCompanyName != null) {
                      id = R.id.llCompanyPhone;
                      LinearLayout llCompanyPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCompanyPhone);
                      if (llCompanyPhone != null) {
                        id = R.id.llFreshOrder;
                        LinearLayout llFreshOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llFreshOrder);
                        if (llFreshOrder != null) {
                          id = R.id.llUnFreshOrder;
                          LinearLayout llUnFreshOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llUnFreshOrder);
                          if (llUnFreshOrder != null) {
                            id = R.id.switchAllPrintNoApproveSheet;
                            SwitchButton switchAllPrintNoApproveSheet = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.switchAllPrintNoApproveSheet);
                            if (switchAllPrintNoApproveSheet != null) {
                              id = R.id.switch_over_fresh_inventory;
                              SwitchButton switchOverFreshInventory = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.switch_over_fresh_inventory);
                              if (switchOverFreshInventory != null) {
                                id = R.id.switch_over_unfresh_inventory;
                                SwitchButton switchOverUnfreshInventory = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.switch_over_unfresh_inventory);
                                if (switchOverUnfreshInventory != null) {
                                  id = R.id.top;
                                  // The title bar is looked up as a plain View and null-checked
                                  // here before its own binding is created from it.
                                  View top = ViewBindings.findChildViewById(rootView, R.id.top);
                                  if (top != null) {
                                    // Wraps the title bar at this point in the sequence, so the
                                    // nested binding exists before the remaining text views and
                                    // switches are looked up.
                                    TitleBarNoBackgroundBinding binding_top = TitleBarNoBackgroundBinding.bind(top);
                                    id = R.id.tvAllPrintNoApproveSheet;
                                    TextView tvAllPrintNoApproveSheet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAllPrintNoApproveSheet);
                                    if (tvAllPrintNoApproveSheet != null) {
                                      id = R.id.tv_business_setting;
                                      TextView tvBusinessSetting = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_business_setting);
                                      if (tvBusinessSetting != null) {
                                        id = R.id.tv_company;
                                        TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_company);
                                        if (tvCompany != null) {
                                          id = R.id.tvFreshTitle;
                                          TextView tvFreshTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFreshTitle);
                                          if (tvFreshTitle != null) {
                                            id = R.id.tvUnFreshTitle;
                                            TextView tvUnFreshTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUnFreshTitle);
                                            if (tvUnFreshTitle != null) {
                                              id = R.id.wbIsDocumentForceDepartment;
                                              SwitchButton wbIsDocumentForceDepartment = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.wbIsDocumentForceDepartment);
                                              if (wbIsDocumentForceDepartment != null) {
                                                id = R.id.wbIsDocumentForceDepartmentLt;
                                                LinearLayout wbIsDocumentForceDepartmentLt = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.wbIsDocumentForceDepartmentLt);
                                                if (wbIsDocumentForceDepartmentLt != null) {
                                                  // Reached only when all 22 required lookups
                                                  // succeeded; the argument order must match the
                                                  // private constructor's parameter order, since
                                                  // several neighbouring parameters share a type and a
                                                  // swap would still compile.
                                                  return new ActivityNewSysSettingBinding((LinearLayout) rootView, dividerView1,
                                                      dividerView2, dividerView3, edCompanyName, edCompanyPhone, ivCompanyLogo, line,
                                                      llCompanyLogo, llCompanyName, llCompanyPhone, llFreshOrder, llUnFreshOrder,
                                                      switchAllPrintNoApproveSheet, switchOverFreshInventory, switchOverUnfreshInventory,
                                                      binding_top, tvAllPrintNoApproveSheet, tvBusinessSetting, tvCompany, tvFreshTitle,
                                                      tvUnFreshTitle, wbIsDocumentForceDepartment, wbIsDocumentForceDepartmentLt);
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Only reached when some check above failed, since the success path returns; it ends the
      // labelled block so control goes to the throw.
      break missingId;
    }
    // Turns the numeric ID into its full resource name, for example
    // com.garsavel.merchantassistant:id/tv_company, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming the first absent required view; views later in the
    // sequence are not checked once one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
