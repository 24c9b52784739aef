/*
 * Gives typed, ready-made references to the views of the activity_more_packag_price layout, so
 * screen code does not need its own findViewById calls. Either inflate overload builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each child by ID in a
 * fixed order and, once every required one is found, hands them all to the private constructor.
 * The first required ID that cannot be found stops the lookups and ends in a NullPointerException
 * naming that ID. The included title bar is wrapped in its own TitleBar1Binding rather than
 * exposed as a raw view, and an instance holds only final references set once at construction.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Only bind creates instances, and only after each checked view has been found, so apart from
 * clContainer and llBtn every public field is non-null for the life of the binding.
 */
public final class ActivityMorePackagPriceBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so handing
   * bind a root of another type fails with a ClassCastException once the child lookups have all
   * succeeded.
   */
  private final ConstraintLayout rootView;

  /**
   * Callers must test this field for null before use, because a tree without cl_container still
   * binds and simply leaves it null.
   */
  public final ConstraintLayout clContainer;

  public final ConstraintLayout clV3;

  public final EditText edInPrice;

  public final EditText edPfPrice;

  public final EditText edPsPrice;

  public final EditText edSalePrice;

  public final EditText edVipPrice;

  public final EditText edVipPrice2;

  public final EditText edVipPrice3;

  public final EditText etItemSubNo;

  public final EditText etUnitFactor;

  public final EditText etUnitNo;

  public final ImageView iv1;

  /**
   * Like clContainer, this is null when the tree has no ll_btn, because bind passes the raw lookup
   * result straight to the constructor.
   */
  public final RelativeLayout llBtn;

  /**
   * A nested binding for the included title bar, so the title bar's own child views are reached
   * through this object's fields rather than by searching again.
   */
  public final TitleBar1Binding top;

  public final TextView tvGrossProfitMargin;

  public final TextView tvGrossProfitMarginPercent;

  public final TextView tvGrossProfitMarginTitle;

  /**
   * Declared as an EditText, so bind casts the view found at tv_name to EditText; a plain TextView
   * under that ID would throw ClassCastException inside bind instead of the missing-view error.
   */
  public final EditText tvName;

  public final TextView tvOk;

  public final TextView tvV101;

  public final TextView tvV102;

  public final TextView tvV104;

  public final TextView tvV105;

  public final TextView tvV106;

  public final TextView tvV13;

  public final TextView tvV14;

  public final TextView tvV15;

  public final TextView tvV16;

  public final TextView tvV17;

  public final TextView tvV18;

  public final TextView tvV19;

  public final TextView tvV2;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvV5;

  public final TextView tvWholesaleGrossMargin;

  public final TextView tvWholesaleGrossMarginTitle;

  public final TextView tvWholesalePercent;

  public final View vV13;

  public final View vV14;

  public final View vV15;

  public final View vV16;

  public final View vV17;

  public final View vV18;

  public final View vV2;

  public final View vV3;

  public final View vV4;

  public final View vV5;

  /**
   * Private and called only from bind. Most parameters share a type (TextView, EditText or View),
   * so the positional call in bind still compiles if two arguments are swapped; its argument order
   * must match this parameter list exactly or fields will point at the wrong views.
   */
  private ActivityMorePackagPriceBinding(ConstraintLayout rootView,
      ConstraintLayout clContainer, ConstraintLayout clV3,
      EditText edInPrice, EditText edPfPrice, EditText edPsPrice,
      EditText edSalePrice, EditText edVipPrice, EditText edVipPrice2,
      EditText edVipPrice3, EditText etItemSubNo, EditText etUnitFactor,
      EditText etUnitNo, ImageView iv1, RelativeLayout llBtn,
      TitleBar1Binding top, TextView tvGrossProfitMargin,
      TextView tvGrossProfitMarginPercent, TextView tvGrossProfitMarginTitle,
      EditText tvName, TextView tvOk, TextView tvV101,
      TextView tvV102, TextView tvV104, TextView tvV105,
      TextView tvV106, TextView tvV13, TextView tvV14,
      TextView tvV15, TextView tvV16, TextView tvV17,
      TextView tvV18, TextView tvV19, TextView tvV2,
      TextView tvV3, TextView tvV4, TextView tvV5,
      TextView tvWholesaleGrossMargin, TextView tvWholesaleGrossMarginTitle,
      TextView tvWholesalePercent, View vV13, View vV14,
      View vV15, View vV16, View vV17, View vV18,
      View vV2, View vV3, View vV4, View vV5) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clV3 = clV3;
    this.edInPrice = edInPrice;
    this.edPfPrice = edPfPrice;
    this.edPsPrice = edPsPrice;
    this.edSalePrice = edSalePrice;
    this.edVipPrice = edVipPrice;
    this.edVipPrice2 = edVipPrice2;
    this.edVipPrice3 = edVipPrice3;
    this.etItemSubNo = etItemSubNo;
    this.etUnitFactor = etUnitFactor;
    this.etUnitNo = etUnitNo;
    this.iv1 = iv1;
    this.llBtn = llBtn;
    this.top = top;
    this.tvGrossProfitMargin = tvGrossProfitMargin;
    this.tvGrossProfitMarginPercent = tvGrossProfitMarginPercent;
    this.tvGrossProfitMarginTitle = tvGrossProfitMarginTitle;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvV101 = tvV101;
    this.tvV102 = tvV102;
    this.tvV104 = tvV104;
    this.tvV105 = tvV105;
    this.tvV106 = tvV106;
    this.tvV13 = tvV13;
    this.tvV14 = tvV14;
    this.tvV15 = tvV15;
    this.tvV16 = tvV16;
    this.tvV17 = tvV17;
    this.tvV18 = tvV18;
    this.tvV19 = tvV19;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvWholesaleGrossMargin = tvWholesaleGrossMargin;
    this.tvWholesaleGrossMarginTitle = tvWholesaleGrossMarginTitle;
    this.tvWholesalePercent = tvWholesalePercent;
    this.vV13 = vV13;
    this.vV14 = vV14;
    this.vV15 = vV15;
    this.vV16 = vV16;
    this.vV17 = vV17;
    this.vV18 = vV18;
    this.vV2 = vV2;
    this.vV3 = vV3;
    this.vV4 = vV4;
    this.vV5 = vV5;
  }

  /**
   * Returns the same root view that bind received, which is the view an activity passes to
   * setContentView.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML have no parent to build
   * layout params against and are dropped; use the three-argument overload with a parent to keep
   * them.
   */
  public static ActivityMorePackagPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the root by hand when asked, so bind receives
   * the layout's own root rather than the parent; passing attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  public static ActivityMorePackagPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach set to false, lets the inflater create layout params
    // for the root from its XML attributes.
    View root = inflater.inflate(R.layout.activity_more_packag_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the descendants of rootView; checks run in
   * field order and the first absent required ID ends the method with an exception, so later IDs
   * are never looked up.
   */
  public static ActivityMorePackagPriceBinding bind(View rootView) {
    int id;
    // Labeled block: a failed check stores the missing ID in id and breaks out to the throw below,
    // while the success path returns from inside the block, so the code after it runs only on
    // failure and id is always assigned there.
    missingId: {
      // Optional views (cl_container, ll_btn) are not null-checked
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_container);

      // From here on each required lookup sets id only after its view turns out null, just before
      // the break.
      ConstraintLayout clV3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_v3);
      if (clV3 == null) {
        id = R.id.cl_v3;
        break missingId;
      }

      EditText edInPrice = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_in_price);
      if (edInPrice == null) {
        id = R.id.ed_in_price;
        break missingId;
      }

      EditText edPfPrice = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_pf_price);
      if (edPfPrice == null) {
        id = R.id.ed_pf_price;
        break missingId;
      }

      EditText edPsPrice = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_ps_price);
      if (edPsPrice == null) {
        id = R.id.ed_ps_price;
        break missingId;
      }

      EditText edSalePrice = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_sale_price);
      if (edSalePrice == null) {
        id = R.id.ed_sale_price;
        break missingId;
      }

      EditText edVipPrice = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_vip_price);
      if (edVipPrice == null) {
        id = R.id.ed_vip_price;
        break missingId;
      }

      EditText edVipPrice2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_vip_price2);
      if (edVipPrice2 == null) {
        id = R.id.ed_vip_price2;
        break missingId;
      }

      EditText edVipPrice3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_vip_price3);
      if (edVipPrice3 == null) {
        id = R.id.ed_vip_price3;
        break missingId;
      }

      EditText etItemSubNo = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_item_sub_no);
      if (etItemSubNo == null) {
        id = R.id.et_item_sub_no;
        break missingId;
      }

      EditText etUnitFactor = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_unit_factor);
      if (etUnitFactor == null) {
        id = R.id.et_unit_factor;
        break missingId;
      }

      EditText etUnitNo = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_unit_no);
      if (etUnitNo == null) {
        id = R.id.et_unit_no;
        break missingId;
      }

      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        id = R.id.iv_1;
        break missingId;
      }

      RelativeLayout llBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_btn);

      // The include is fetched as a plain View because its root type is defined by the other
      // layout; it is wrapped only after the null check below.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }
      // Runs only once the include root is known to exist, so TitleBar1Binding.bind is never
      // handed null.
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      TextView tvGrossProfitMargin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGrossProfitMargin);
      if (tvGrossProfitMargin == null) {
        id = R.id.tvGrossProfitMargin;
        break missingId;
      }

      TextView tvGrossProfitMarginPercent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGrossProfitMarginPercent);
      if (tvGrossProfitMarginPercent == null) {
        id = R.id.tvGrossProfitMarginPercent;
        break missingId;
      }

      TextView tvGrossProfitMarginTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGrossProfitMarginTitle);
      if (tvGrossProfitMarginTitle == null) {
        id = R.id.tvGrossProfitMarginTitle;
        break missingId;
      }

      EditText tvName = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
      if (tvOk == null) {
        id = R.id.tv_ok;
        break missingId;
      }

      TextView tvV101 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v101);
      if (tvV101 == null) {
        id = R.id.tv_v101;
        break missingId;
      }

      TextView tvV102 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v102);
      if (tvV102 == null) {
        id = R.id.tv_v102;
        break missingId;
      }

      TextView tvV104 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v104);
      if (tvV104 == null) {
        id = R.id.tv_v104;
        break missingId;
      }

      TextView tvV105 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v105);
      if (tvV105 == null) {
        id = R.id.tv_v105;
        break missingId;
      }

      TextView tvV106 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v106);
      if (tvV106 == null) {
        id = R.id.tv_v106;
        break missingId;
      }

      TextView tvV13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v13);
      if (tvV13 == null) {
        id = R.id.tv_v13;
        break missingId;
      }

      TextView tvV14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v14);
      if (tvV14 == null) {
        id = R.id.tv_v14;
        break missingId;
      }

      TextView tvV15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v15);
      if (tvV15 == null) {
        id = R.id.tv_v15;
        break missingId;
      }

      TextView tvV16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v16);
      if (tvV16 == null) {
        id = R.id.tv_v16;
        break missingId;
      }

      TextView tvV17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v17);
      if (tvV17 == null) {
        id = R.id.tv_v17;
        break missingId;
      }

      TextView tvV18 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v18);
      if (tvV18 == null) {
        id = R.id.tv_v18;
        break missingId;
      }

      TextView tvV19 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v19);
      if (tvV19 == null) {
        id = R.id.tv_v19;
        break missingId;
      }

      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v2);
      if (tvV2 == null) {
        id = R.id.tv_v2;
        break missingId;
      }

      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v3);
      if (tvV3 == null) {
        id = R.id.tv_v3;
        break missingId;
      }

      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v4);
      if (tvV4 == null) {
        id = R.id.tv_v4;
        break missingId;
      }

      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v5);
      if (tvV5 == null) {
        id = R.id.tv_v5;
        break missingId;
      }

      TextView tvWholesaleGrossMargin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWholesaleGrossMargin);
      if (tvWholesaleGrossMargin == null) {
        id = R.id.tvWholesaleGrossMargin;
        break missingId;
      }

      TextView tvWholesaleGrossMarginTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWholesaleGrossMarginTitle);
      if (tvWholesaleGrossMarginTitle == null) {
        id = R.id.tvWholesaleGrossMarginTitle;
        break missingId;
      }

      TextView tvWholesalePercent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWholesalePercent);
      if (tvWholesalePercent == null) {
        id = R.id.tvWholesalePercent;
        break missingId;
      }

      // These last ten are typed as plain View, so no cast is done and any view class under these
      // IDs is accepted.
      View vV13 = ViewBindings.findChildViewById(rootView, R.id.v_v13);
      if (vV13 == null) {
        id = R.id.v_v13;
        break missingId;
      }

      View vV14 = ViewBindings.findChildViewById(rootView, R.id.v_v14);
      if (vV14 == null) {
        id = R.id.v_v14;
        break missingId;
      }

      View vV15 = ViewBindings.findChildViewById(rootView, R.id.v_v15);
      if (vV15 == null) {
        id = R.id.v_v15;
        break missingId;
      }

      View vV16 = ViewBindings.findChildViewById(rootView, R.id.v_v16);
      if (vV16 == null) {
        id = R.id.v_v16;
        break missingId;
      }

      View vV17 = ViewBindings.findChildViewById(rootView, R.id.v_v17);
      if (vV17 == null) {
        id = R.id.v_v17;
        break missingId;
      }

      View vV18 = ViewBindings.findChildViewById(rootView, R.id.v_v18);
      if (vV18 == null) {
        id = R.id.v_v18;
        break missingId;
      }

      View vV2 = ViewBindings.findChildViewById(rootView, R.id.v_v2);
      if (vV2 == null) {
        id = R.id.v_v2;
        break missingId;
      }

      View vV3 = ViewBindings.findChildViewById(rootView, R.id.v_v3);
      if (vV3 == null) {
        id = R.id.v_v3;
        break missingId;
      }

      View vV4 = ViewBindings.findChildViewById(rootView, R.id.v_v4);
      if (vV4 == null) {
        id = R.id.v_v4;
        break missingId;
      }

      View vV5 = ViewBindings.findChildViewById(rootView, R.id.v_v5);
      if (vV5 == null) {
        id = R.id.v_v5;
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast of rootView to
      // ConstraintLayout happens here, after all lookups, so a wrongly typed root only surfaces
      // when the children are all present.
      return new ActivityMorePackagPriceBinding((ConstraintLayout) rootView, clContainer, clV3,
          edInPrice, edPfPrice, edPsPrice, edSalePrice, edVipPrice, edVipPrice2, edVipPrice3,
          etItemSubNo, etUnitFactor, etUnitNo, iv1, llBtn, bindingTop, tvGrossProfitMargin,
          tvGrossProfitMarginPercent, tvGrossProfitMarginTitle, tvName, tvOk, tvV101, tvV102,
          tvV104, tvV105, tvV106, tvV13, tvV14, tvV15, tvV16, tvV17, tvV18, tvV19, tvV2, tvV3, tvV4,
          tvV5, tvWholesaleGrossMargin, tvWholesaleGrossMarginTitle, tvWholesalePercent, vV13, vV14,
          vV15, vV16, vV17, vV18, vV2, vV3, vV4, vV5);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example one
    // ending in id/cl_v3, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is named: if both ed_in_price and tv_ok were absent, the chain
    // stops at ed_in_price and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
