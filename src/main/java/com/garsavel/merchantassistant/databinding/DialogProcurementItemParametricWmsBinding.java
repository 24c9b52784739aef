/*
 * Binds a dialog with five EditTexts (length, width, height, weight, volume), a text view named
 * after each of those dimensions, a matching UnitNo text view for each, and tvOk and tvCancel.
 * inflate loads R.layout.dialog_procurement_item_parametric_wms, optionally attaches it to a
 * parent, and calls bind. bind resolves all twenty-three children by id and passes them, with the
 * root, to the private constructor. Every child is required here, so a returned binding has no
 * null fields, and the root must be a ConstraintLayout.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogProcurementItemParametricWmsBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind. The cast throws ClassCastException when the layout's top
   * view is not a ConstraintLayout, and it runs only after all children are found.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clInput;

  public final EditText edLength;

  public final EditText edVolume;

  public final EditText edWeight;

  public final EditText edWidth;

  /**
   * Uses an et prefix while the other four inputs use ed, because the field name follows the
   * layout id etHeight.
   */
  public final EditText etHeight;

  public final Guideline guideline1;

  public final Guideline guideline2;

  /**
   * Field names are camel case even where the layout id is snake case; for example, scroll_view
   * becomes scrollView. Lookups must use the R.id name, not the field name.
   */
  public final ScrollView scrollView;

  public final TextView tvCancel;

  public final TextView tvHeight;

  public final TextView tvHeightUnitNo;

  public final TextView tvLength;

  public final TextView tvLengthUnitNo;

  public final TextView tvOk;

  public final TextView tvVolume;

  public final TextView tvVolumeUnitNo;

  public final TextView tvWeight;

  public final TextView tvWeightUnitNo;

  public final TextView tvWidth;

  public final TextView tvWidthUnitNo;

  /**
   * Unlike vDV2 and vV1 in the price-tag binding, these two are checked in bind and so are never
   * null.
   */
  public final View vDV2;

  public final View vV1;

  /**
   * Called only from bind, with every argument already checked non-null. The argument order must
   * match the call in bind: many neighbouring parameters share a type, so a swap would still
   * compile.
   */
  private DialogProcurementItemParametricWmsBinding(ConstraintLayout rootView,
      ConstraintLayout clInput, EditText edLength, EditText edVolume,
      EditText edWeight, EditText edWidth, EditText etHeight,
      Guideline guideline1, Guideline guideline2, ScrollView scrollView,
      TextView tvCancel, TextView tvHeight, TextView tvHeightUnitNo,
      TextView tvLength, TextView tvLengthUnitNo, TextView tvOk,
      TextView tvVolume, TextView tvVolumeUnitNo, TextView tvWeight,
      TextView tvWeightUnitNo, TextView tvWidth, TextView tvWidthUnitNo,
      View vDV2, View vV1) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.edLength = edLength;
    this.edVolume = edVolume;
    this.edWeight = edWeight;
    this.edWidth = edWidth;
    this.etHeight = etHeight;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvHeight = tvHeight;
    this.tvHeightUnitNo = tvHeightUnitNo;
    this.tvLength = tvLength;
    this.tvLengthUnitNo = tvLengthUnitNo;
    this.tvOk = tvOk;
    this.tvVolume = tvVolume;
    this.tvVolumeUnitNo = tvVolumeUnitNo;
    this.tvWeight = tvWeight;
    this.tvWeightUnitNo = tvWeightUnitNo;
    this.tvWidth = tvWidth;
    this.tvWidthUnitNo = tvWidthUnitNo;
    this.vDV2 = vDV2;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  public static DialogProcurementItemParametricWmsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogProcurementItemParametricWmsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_procurement_item_parametric_wms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogProcurementItemParametricWmsBinding bind(View rootView) {
    int id;
    // Each required view is handled in turn: id is set, the view is fetched, and a null result
    // breaks out. For example, if edWidth is the first view absent, the break happens with id
    // equal to R.id.edWidth. The code after the block reports that id, and later views such as
    // etHeight are never checked.
    missingId: {
      id = R.id.clInput;
      ConstraintLayout clInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.edLength;
      EditText edLength = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edLength == null) {
        break missingId;
      }

      id = R.id.edVolume;
      EditText edVolume = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edVolume == null) {
        break missingId;
      }

      id = R.id.edWeight;
      EditText edWeight = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edWeight == null) {
        break missingId;
      }

      id = R.id.edWidth;
      EditText edWidth = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edWidth == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightUnitNo;
      TextView tvHeightUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnitNo == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvLengthUnitNo;
      TextView tvLengthUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLengthUnitNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvVolumeUnitNo;
      TextView tvVolumeUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUnitNo == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightUnitNo;
      TextView tvWeightUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnitNo == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.tvWidthUnitNo;
      TextView tvWidthUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWidthUnitNo == null) {
        break missingId;
      }

      // The mixed id styles continue here: v_d_v2 and v_v1 map to the fields vDV2 and vV1.
      id = R.id.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);
      if (vDV2 == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the root cast happens here, last of
      // all.
      return new DialogProcurementItemParametricWmsBinding((ConstraintLayout) rootView, clInput,
          edLength, edVolume, edWeight, edWidth, etHeight, guideline1, guideline2, scrollView,
          tvCancel, tvHeight, tvHeightUnitNo, tvLength, tvLengthUnitNo, tvOk, tvVolume,
          tvVolumeUnitNo, tvWeight, tvWeightUnitNo, tvWidth, tvWidthUnitNo, vDV2, vV1);
    }
    // getResourceName gives the full resource name, for example a string ending in :id/edWidth.
    // That name is appended to the fixed message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
