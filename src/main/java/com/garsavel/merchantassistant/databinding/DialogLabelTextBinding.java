/*
 * Builds a typed holder over the views of the dialog_label_text layout, so callers reach each
 * control through a field instead of looking it up by id. The inflate overloads create the layout
 * and hand its root to bind. bind looks up every required child in a fixed order, wraps the
 * titleBar child in its own DialogNewTopViewBinding, and passes the results to the private
 * constructor. A missing child stops bind at once with a NullPointerException naming that id, so a
 * holder exists only when every view was found. Fields are final and set once, so one holder stays
 * tied to one view tree.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.module.function.label.TextStyleButton;
import com.kyleduo.switchbutton.SwitchButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogLabelTextBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the view it is given to LinearLayout, so the
   * layout root must be one.
   */
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned only in the private constructor, which is
   * reached only after bind has checked that field's lookup for null, so none of them is null once
   * a holder exists.
   */
  public final RadioButton QRCode;

  public final RadioButton barCode;

  public final TextStyleButton bold;

  public final ConstraintLayout colTextAppearance;

  public final ConstraintLayout colTextForBarcode;

  public final ConstraintLayout colTextSize;

  public final TextView display;

  public final EditText edText;

  public final TextStyleButton italic;

  public final LinearLayout linNum;

  public final TextStyleButton middleLine;

  public final RadioButton normal;

  public final SwitchButton sbTextForBarcode;

  public final SwitchButton sbTextWidthHeightForAdaptive;

  public final SegmentedGroup segmentDisplay;

  public final LinearLayout segmentTextStyle;

  public final TextView text;

  public final TextView textForBarcode;

  public final TextView textSize;

  public final TextView textStyle;

  public final TextView textWidthHeightForAdaptive;

  /**
   * Holds the binding of the included title bar, not the raw view; bind builds it with
   * DialogNewTopViewBinding.bind from the child found under the titleBar id.
   */
  public final DialogNewTopViewBinding titleBar;

  public final TextView tvOk;

  public final TextView tvPlus;

  public final TextView tvSubtract;

  /**
   * Typed as EditText, like edText, so unlike the TextView fields around it this one accepts typed
   * input.
   */
  public final EditText tvTextSize;

  public final TextStyleButton underLine;

  public final TextView unitTextSize;

  public final ConstraintLayout widthHeightForAdaptive;

  /**
   * Private, so bind is the only way to get a holder; it copies each argument into the field of
   * the same name, and the parameter order must stay in step with the call in bind, because many
   * arguments share a type and a swap would still compile.
   */
  private DialogLabelTextBinding(LinearLayout rootView, RadioButton QRCode, RadioButton barCode,
      TextStyleButton bold, ConstraintLayout colTextAppearance,
      ConstraintLayout colTextForBarcode, ConstraintLayout colTextSize, TextView display,
      EditText edText, TextStyleButton italic, LinearLayout linNum, TextStyleButton middleLine,
      RadioButton normal, SwitchButton sbTextForBarcode,
      SwitchButton sbTextWidthHeightForAdaptive, SegmentedGroup segmentDisplay,
      LinearLayout segmentTextStyle, TextView text, TextView textForBarcode, TextView textSize,
      TextView textStyle, TextView textWidthHeightForAdaptive, DialogNewTopViewBinding titleBar,
      TextView tvOk, TextView tvPlus, TextView tvSubtract, EditText tvTextSize,
      TextStyleButton underLine, TextView unitTextSize, ConstraintLayout widthHeightForAdaptive) {
    this.rootView = rootView;
    this.QRCode = QRCode;
    this.barCode = barCode;
    this.bold = bold;
    this.colTextAppearance = colTextAppearance;
    this.colTextForBarcode = colTextForBarcode;
    this.colTextSize = colTextSize;
    this.display = display;
    this.edText = edText;
    this.italic = italic;
    this.linNum = linNum;
    this.middleLine = middleLine;
    this.normal = normal;
    this.sbTextForBarcode = sbTextForBarcode;
    this.sbTextWidthHeightForAdaptive = sbTextWidthHeightForAdaptive;
    this.segmentDisplay = segmentDisplay;
    this.segmentTextStyle = segmentTextStyle;
    this.text = text;
    this.textForBarcode = textForBarcode;
    this.textSize = textSize;
    this.textStyle = textStyle;
    this.textWidthHeightForAdaptive = textWidthHeightForAdaptive;
    this.titleBar = titleBar;
    this.tvOk = tvOk;
    this.tvPlus = tvPlus;
    this.tvSubtract = tvSubtract;
    this.tvTextSize = tvTextSize;
    this.underLine = underLine;
    this.unitTextSize = unitTextSize;
    this.widthHeightForAdaptive = widthHeightForAdaptive;
  }

  /**
   * Returns the view bind was given, so after inflate it is the whole inflated tree that a caller
   * places in a window or parent.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must place getRoot() somewhere
   * itself.
   */
  public static DialogLabelTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false and, if asked, adds the root with parent.addView
   * afterwards; a non-null parent still supplies layout parameters for the root, and
   * attachToParent true with a null parent fails in addView.
   */
  public static DialogLabelTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_label_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing view throws after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Checks every required child of rootView and returns a holder only if all are present;
   * otherwise it throws NullPointerException with the resource name of the first missing id in
   * lookup order.
   */
  public static DialogLabelTextBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error code below, so
    // control reaches that code only when a view was missing.
    missingId: {
      id = R.ViewIds.QRCode;
      RadioButton QRCode = ViewBindings.findChildViewById(rootView, R.ViewIds.QRCode);
      if (QRCode == null) {
        break missingId;
      }

      id = R.ViewIds.barCode;
      RadioButton barCode = ViewBindings.findChildViewById(rootView, R.ViewIds.barCode);
      if (barCode == null) {
        break missingId;
      }

      // Example: if bold and italic are both absent, QRCode and barCode are found, id becomes
      // R.ViewIds.bold, that lookup returns null, and the error names bold; italic is never
      // checked.
      id = R.ViewIds.bold;
      TextStyleButton bold = ViewBindings.findChildViewById(rootView, R.ViewIds.bold);
      if (bold == null) {
        break missingId;
      }

      id = R.ViewIds.col_text_appearance;
      ConstraintLayout colTextAppearance = ViewBindings.findChildViewById(rootView, R.ViewIds.col_text_appearance);
      if (colTextAppearance == null) {
        break missingId;
      }

      id = R.ViewIds.col_text_for_barcode;
      ConstraintLayout colTextForBarcode = ViewBindings.findChildViewById(rootView, R.ViewIds.col_text_for_barcode);
      if (colTextForBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.col_text_size;
      ConstraintLayout colTextSize = ViewBindings.findChildViewById(rootView, R.ViewIds.col_text_size);
      if (colTextSize == null) {
        break missingId;
      }

      id = R.ViewIds.display;
      TextView display = ViewBindings.findChildViewById(rootView, R.ViewIds.display);
      if (display == null) {
        break missingId;
      }

      id = R.ViewIds.ed_text;
      EditText edText = ViewBindings.findChildViewById(rootView, R.ViewIds.ed_text);
      if (edText == null) {
        break missingId;
      }

      id = R.ViewIds.italic;
      TextStyleButton italic = ViewBindings.findChildViewById(rootView, R.ViewIds.italic);
      if (italic == null) {
        break missingId;
      }

      id = R.ViewIds.lin_num;
      LinearLayout linNum = ViewBindings.findChildViewById(rootView, R.ViewIds.lin_num);
      if (linNum == null) {
        break missingId;
      }

      id = R.ViewIds.middle_line;
      TextStyleButton middleLine = ViewBindings.findChildViewById(rootView, R.ViewIds.middle_line);
      if (middleLine == null) {
        break missingId;
      }

      id = R.ViewIds.normal;
      RadioButton normal = ViewBindings.findChildViewById(rootView, R.ViewIds.normal);
      if (normal == null) {
        break missingId;
      }

      id = R.ViewIds.sb_text_for_barcode;
      SwitchButton sbTextForBarcode = ViewBindings.findChildViewById(rootView, R.ViewIds.sb_text_for_barcode);
      if (sbTextForBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.sb_text_width_height_for_adaptive;
      SwitchButton sbTextWidthHeightForAdaptive = ViewBindings.findChildViewById(rootView, R.ViewIds.sb_text_width_height_for_adaptive);
      if (sbTextWidthHeightForAdaptive == null) {
        break missingId;
      }

      id = R.ViewIds.segment_display;
      SegmentedGroup segmentDisplay = ViewBindings.findChildViewById(rootView, R.ViewIds.segment_display);
      if (segmentDisplay == null) {
        break missingId;
      }

      id = R.ViewIds.segment_text_style;
      LinearLayout segmentTextStyle = ViewBindings.findChildViewById(rootView, R.ViewIds.segment_text_style);
      if (segmentTextStyle == null) {
        break missingId;
      }

      id = R.ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.ViewIds.text);
      if (text == null) {
        break missingId;
      }

      id = R.ViewIds.text_for_barcode;
      TextView textForBarcode = ViewBindings.findChildViewById(rootView, R.ViewIds.text_for_barcode);
      if (textForBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, R.ViewIds.text_size);
      if (textSize == null) {
        break missingId;
      }

      id = R.ViewIds.text_style;
      TextView textStyle = ViewBindings.findChildViewById(rootView, R.ViewIds.text_style);
      if (textStyle == null) {
        break missingId;
      }

      id = R.ViewIds.text_width_height_for_adaptive;
      TextView textWidthHeightForAdaptive = ViewBindings.findChildViewById(rootView, R.ViewIds.text_width_height_for_adaptive);
      if (textWidthHeightForAdaptive == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      // Found as a plain View and converted on a later step; a null here is reported under
      // titleBar before any nested binding is attempted.
      View titleBar = ViewBindings.findChildViewById(rootView, R.ViewIds.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the included title bar so the holder exposes its inner views; this happens in the
      // middle of the lookups, so it runs before tv_ok and the later ids are checked.
      DialogNewTopViewBinding binding_titleBar = DialogNewTopViewBinding.bind(titleBar);

      id = R.ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_plus);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subtract;
      TextView tvSubtract = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_subtract);
      if (tvSubtract == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text_size;
      EditText tvTextSize = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_text_size);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.ViewIds.under_line;
      TextStyleButton underLine = ViewBindings.findChildViewById(rootView, R.ViewIds.under_line);
      if (underLine == null) {
        break missingId;
      }

      id = R.ViewIds.unit_text_size;
      TextView unitTextSize = ViewBindings.findChildViewById(rootView, R.ViewIds.unit_text_size);
      if (unitTextSize == null) {
        break missingId;
      }

      id = R.ViewIds.width_height_for_adaptive;
      ConstraintLayout widthHeightForAdaptive = ViewBindings.findChildViewById(rootView, R.ViewIds.width_height_for_adaptive);
      if (widthHeightForAdaptive == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a root of another type
      // passes every check and then fails with ClassCastException.
      return new DialogLabelTextBinding((LinearLayout) rootView, QRCode, barCode, bold,
          colTextAppearance, colTextForBarcode, colTextSize, display, edText, italic, linNum,
          middleLine, normal, sbTextForBarcode, sbTextWidthHeightForAdaptive, segmentDisplay,
          segmentTextStyle, text, textForBarcode, textSize, textStyle, textWidthHeightForAdaptive,
          binding_titleBar, tvOk, tvPlus, tvSubtract, tvTextSize, underLine, unitTextSize,
          widthHeightForAdaptive);
    }
    // Turns the numeric id left by the failed step into its resource name for the message; the
    // holder is never built on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
