/*
 * Holds typed references to the views of the activity_sup_editor layout, so callers use fields
 * instead of repeated id lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each view by id, wraps the top view in a TitleBar1Binding, and hands
 * everything to the private constructor, which makes bind the only way to get an instance. Views
 * the layout must contain are checked, and the first one missing stops binding with a
 * NullPointerException that names its id. The rest are stored as found, so those fields can be
 * null and callers must test them before use.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and assigned once from bind, so a binding keeps pointing at the same view
 * objects for its whole life. A freshly inflated layout needs a new binding.
 */
public final class ActivitySupEditorBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores the root it is given without casting it; getRoot
   * returns it unchanged.
   */
  private final View rootView;

  /**
   * card1, card2 and card3 are not checked in bind, so each can hold null, and code that touches
   * them must test for that first.
   */
  public final LinearLayout card1;

  public final LinearLayout card2;

  public final LinearLayout card3;

  public final EditText etAddress;

  public final EditText etJoint;

  public final EditText etLinkName;

  public final EditText etSupCode;

  public final EditText etSupName;

  public final EditText etTel;

  public final ImageView imgAdd;

  public final ImageView imgShare;

  public final ImageView ivTel;

  /**
   * llAddress and most other ll* rows are held as plain View, so code needing layout-specific
   * methods must cast; llBtn and llYoupi are the only rows bound with concrete layout types.
   */
  public final View llAddress;

  public final View llArea;

  public final RelativeLayout llBtn;

  public final View llBuyer;

  public final View llJoint;

  public final View llLinkName;

  public final View llModeOperation;

  public final View llNote;

  public final View llState;

  public final View llSupCode;

  public final View llSupName;

  public final View llTel;

  public final LinearLayout llYoupi;

  public final View llYunfanState;

  public final RecyclerView rcvYoupi;

  /**
   * All six star* labels are optional in bind and may be null.
   */
  public final TextView starArea;

  public final TextView starBuyer;

  public final TextView starJoint;

  public final TextView starModeOperation;

  public final TextView starSupCode;

  public final TextView starSupName;

  /**
   * SwitchButton comes from the com.kyleduo.switchbutton library; it is a required view, so it is
   * non-null in any binding bind returns.
   */
  public final SwitchButton switchButton;

  /**
   * Holds the TitleBar1Binding that bind builds from the view with id top, rather than the raw
   * view.
   */
  public final TitleBar1Binding top;

  /**
   * Optional in bind, like every *Title label except tvJointTitle, so it may be null.
   */
  public final TextView tvAddressTitle;

  public final TextView tvArea;

  public final TextView tvAreaTitle;

  public final TextView tvBuyerTitle;

  public final TextView tvBuyerValue;

  public final TextView tvJointTitle;

  public final TextView tvLinkNameTitle;

  public final TextView tvModeOperationTitle;

  public final TextView tvModeOperationValue;

  public final TextView tvNote;

  public final TextView tvNoteTitle;

  public final TextView tvSave;

  public final TextView tvState;

  public final TextView tvStateTitle;

  public final TextView tvSupCodeTitle;

  public final TextView tvSupNameTitle;

  public final TextView tvTelMust;

  public final TextView tvTelTitle;

  public final TextView tvYunfanState;

  public final TextView tvYunfanStateTitle;

  public final View vAddress;

  public final View vArea;

  public final View vJoint;

  /**
   * vJoint1 is optional and may be null, unlike vJoint and the other v* views, which bind
   * requires.
   */
  public final View vJoint1;

  public final View vLinkName;

  public final View vOperation;

  public final View vSupCode;

  public final View vSupName;

  public final View vTel;

  /**
   * Private so that instances come only from bind, after the required views have passed their
   * checks. Its argument order must match the call at the end of bind: many parameters share a
   * type, so a swap would still compile but wire the wrong views.
   */
  private ActivitySupEditorBinding(View rootView, LinearLayout card1,
      LinearLayout card2, LinearLayout card3, EditText etAddress,
      EditText etJoint, EditText etLinkName, EditText etSupCode,
      EditText etSupName, EditText etTel, ImageView imgAdd,
      ImageView imgShare, ImageView ivTel, View llAddress,
      View llArea, RelativeLayout llBtn, View llBuyer,
      View llJoint, View llLinkName, View llModeOperation,
      View llNote, View llState, View llSupCode, View llSupName,
      View llTel, LinearLayout llYoupi, View llYunfanState,
      RecyclerView rcvYoupi, TextView starArea, TextView starBuyer,
      TextView starJoint, TextView starModeOperation,
      TextView starSupCode, TextView starSupName,
      SwitchButton switchButton, TitleBar1Binding top,
      TextView tvAddressTitle, TextView tvArea, TextView tvAreaTitle,
      TextView tvBuyerTitle, TextView tvBuyerValue,
      TextView tvJointTitle, TextView tvLinkNameTitle,
      TextView tvModeOperationTitle, TextView tvModeOperationValue,
      TextView tvNote, TextView tvNoteTitle, TextView tvSave,
      TextView tvState, TextView tvStateTitle, TextView tvSupCodeTitle,
      TextView tvSupNameTitle, TextView tvTelMust, TextView tvTelTitle,
      TextView tvYunfanState, TextView tvYunfanStateTitle,
      View vAddress, View vArea, View vJoint, View vJoint1,
      View vLinkName, View vOperation, View vSupCode,
      View vSupName, View vTel) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.etAddress = etAddress;
    this.etJoint = etJoint;
    this.etLinkName = etLinkName;
    this.etSupCode = etSupCode;
    this.etSupName = etSupName;
    this.etTel = etTel;
    this.imgAdd = imgAdd;
    this.imgShare = imgShare;
    this.ivTel = ivTel;
    this.llAddress = llAddress;
    this.llArea = llArea;
    this.llBtn = llBtn;
    this.llBuyer = llBuyer;
    this.llJoint = llJoint;
    this.llLinkName = llLinkName;
    this.llModeOperation = llModeOperation;
    this.llNote = llNote;
    this.llState = llState;
    this.llSupCode = llSupCode;
    this.llSupName = llSupName;
    this.llTel = llTel;
    this.llYoupi = llYoupi;
    this.llYunfanState = llYunfanState;
    this.rcvYoupi = rcvYoupi;
    this.starArea = starArea;
    this.starBuyer = starBuyer;
    this.starJoint = starJoint;
    this.starModeOperation = starModeOperation;
    this.starSupCode = starSupCode;
    this.starSupName = starSupName;
    this.switchButton = switchButton;
    this.top = top;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvBuyerTitle = tvBuyerTitle;
    this.tvBuyerValue = tvBuyerValue;
    this.tvJointTitle = tvJointTitle;
    this.tvLinkNameTitle = tvLinkNameTitle;
    this.tvModeOperationTitle = tvModeOperationTitle;
    this.tvModeOperationValue = tvModeOperationValue;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvSave = tvSave;
    this.tvState = tvState;
    this.tvStateTitle = tvStateTitle;
    this.tvSupCodeTitle = tvSupCodeTitle;
    this.tvSupNameTitle = tvSupNameTitle;
    this.tvTelMust = tvTelMust;
    this.tvTelTitle = tvTelTitle;
    this.tvYunfanState = tvYunfanState;
    this.tvYunfanStateTitle = tvYunfanStateTitle;
    this.vAddress = vAddress;
    this.vArea = vArea;
    this.vJoint = vJoint;
    this.vJoint1 = vJoint1;
    this.vLinkName = vLinkName;
    this.vOperation = vOperation;
    this.vSupCode = vSupCode;
    this.vSupName = vSupName;
    this.vTel = vTel;
  }

  /**
   * Returns the view given to bind, which after inflate is the top of the inflated layout.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params, and the caller must place getRoot() in a hierarchy itself.
   */
  public static ActivitySupEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then passed to
   * parent.addView.
   */
  public static ActivitySupEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the parent supply only layout params during
    // inflation. This keeps the return value the layout's own root rather than the parent, and the
    // attach happens separately below.
    View root = inflater.inflate(R.layout.activity_sup_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so an inflated layout missing a required view fails here with a
    // NullPointerException.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere if it carries the same ids; a view with one of these
   * ids but a different class makes the matching cast throw ClassCastException.
   */
  public static ActivitySupEditorBinding bind(View rootView) {
    // Holds the id of the required view being looked up; the error path after the block reads it
    // to name the view that was missing.
    int id;
    // A failed required lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw; if every check passes, the block returns from inside instead.
    missingId: {
      // Views looked up without a null check may be absent from the layout.
      LinearLayout card1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.card1);

      LinearLayout card2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.card2);

      LinearLayout card3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.card3);

      // Each required view sets id first and then looks up with it, so when its null check breaks,
      // id names exactly that view. For example, if etAddress is absent, id stays R.id.etAddress
      // and the exception reports that resource name.
      id = R.id.etAddress;
      EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etJoint;
      EditText etJoint = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etJoint == null) {
        break missingId;
      }

      id = R.id.etLinkName;
      EditText etLinkName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLinkName == null) {
        break missingId;
      }

      id = R.id.etSupCode;
      EditText etSupCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSupCode == null) {
        break missingId;
      }

      id = R.id.etSupName;
      EditText etSupName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSupName == null) {
        break missingId;
      }

      id = R.id.etTel;
      EditText etTel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivTel;
      ImageView ivTel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.llAddress;
      View llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llArea;
      View llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      // The layout id here is ll_btn, not llBtn, so searching the layout for llBtn will not find
      // this view.
      id = R.id.ll_btn;
      RelativeLayout llBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llBuyer;
      View llBuyer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyer == null) {
        break missingId;
      }

      id = R.id.llJoint;
      View llJoint = ViewBindings.findChildViewById(rootView, id);
      if (llJoint == null) {
        break missingId;
      }

      id = R.id.llLinkName;
      View llLinkName = ViewBindings.findChildViewById(rootView, id);
      if (llLinkName == null) {
        break missingId;
      }

      id = R.id.llModeOperation;
      View llModeOperation = ViewBindings.findChildViewById(rootView, id);
      if (llModeOperation == null) {
        break missingId;
      }

      id = R.id.llNote;
      View llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llState;
      View llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.llSupCode;
      View llSupCode = ViewBindings.findChildViewById(rootView, id);
      if (llSupCode == null) {
        break missingId;
      }

      id = R.id.llSupName;
      View llSupName = ViewBindings.findChildViewById(rootView, id);
      if (llSupName == null) {
        break missingId;
      }

      id = R.id.llTel;
      View llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.llYoupi;
      LinearLayout llYoupi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llYoupi == null) {
        break missingId;
      }

      id = R.id.llYunfanState;
      View llYunfanState = ViewBindings.findChildViewById(rootView, id);
      if (llYunfanState == null) {
        break missingId;
      }

      id = R.id.rcvYoupi;
      RecyclerView rcvYoupi = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvYoupi == null) {
        break missingId;
      }

      // The star* lookups leave id untouched, so it still holds R.id.rcvYoupi. That is harmless,
      // because no break follows until id is reassigned for switchButton.
      TextView starArea = (TextView) ViewBindings.findChildViewById(rootView, R.id.starArea);

      TextView starBuyer = (TextView) ViewBindings.findChildViewById(rootView, R.id.starBuyer);

      TextView starJoint = (TextView) ViewBindings.findChildViewById(rootView, R.id.starJoint);

      TextView starModeOperation = (TextView) ViewBindings.findChildViewById(rootView, R.id.starModeOperation);

      TextView starSupCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.starSupCode);

      TextView starSupName = (TextView) ViewBindings.findChildViewById(rootView, R.id.starSupName);

      id = R.id.switchButton;
      SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // top is required, and once found it is passed to TitleBar1Binding.bind; the resulting
      // binding, not the raw view, goes to the constructor.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only after the null check above, so TitleBar1Binding.bind never receives null from
      // here.
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddressTitle);

      id = R.id.tvArea;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      TextView tvAreaTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAreaTitle);

      TextView tvBuyerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBuyerTitle);

      id = R.id.tvBuyerValue;
      TextView tvBuyerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerValue == null) {
        break missingId;
      }

      // tvJointTitle, unlike the other title labels, is required, so a layout without it fails
      // binding.
      id = R.id.tvJointTitle;
      TextView tvJointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJointTitle == null) {
        break missingId;
      }

      TextView tvLinkNameTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLinkNameTitle);

      TextView tvModeOperationTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvModeOperationTitle);

      id = R.id.tvModeOperationValue;
      TextView tvModeOperationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModeOperationValue == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      TextView tvNoteTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoteTitle);

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      TextView tvStateTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStateTitle);

      TextView tvSupCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSupCodeTitle);

      TextView tvSupNameTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSupNameTitle);

      id = R.id.tvTelMust;
      TextView tvTelMust = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTelMust == null) {
        break missingId;
      }

      TextView tvTelTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTelTitle);

      id = R.id.tvYunfanState;
      TextView tvYunfanState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYunfanState == null) {
        break missingId;
      }

      TextView tvYunfanStateTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvYunfanStateTitle);

      id = R.id.vAddress;
      View vAddress = ViewBindings.findChildViewById(rootView, id);
      if (vAddress == null) {
        break missingId;
      }

      id = R.id.vArea;
      View vArea = ViewBindings.findChildViewById(rootView, id);
      if (vArea == null) {
        break missingId;
      }

      id = R.id.vJoint;
      View vJoint = ViewBindings.findChildViewById(rootView, id);
      if (vJoint == null) {
        break missingId;
      }

      // vJoint1 is fetched without assigning id, so its absence leaves a null field and raises no
      // exception.
      View vJoint1 = ViewBindings.findChildViewById(rootView, R.id.vJoint1);

      id = R.id.vLinkName;
      View vLinkName = ViewBindings.findChildViewById(rootView, id);
      if (vLinkName == null) {
        break missingId;
      }

      id = R.id.vOperation;
      View vOperation = ViewBindings.findChildViewById(rootView, id);
      if (vOperation == null) {
        break missingId;
      }

      id = R.id.vSupCode;
      View vSupCode = ViewBindings.findChildViewById(rootView, id);
      if (vSupCode == null) {
        break missingId;
      }

      id = R.id.vSupName;
      View vSupName = ViewBindings.findChildViewById(rootView, id);
      if (vSupName == null) {
        break missingId;
      }

      id = R.id.vTel;
      View vTel = ViewBindings.findChildViewById(rootView, id);
      if (vTel == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded, so the required fields of the new
      // binding are non-null while the optional ones may still be null.
      return new ActivitySupEditorBinding(rootView, card1, card2, card3, etAddress, etJoint,
          etLinkName, etSupCode, etSupName, etTel, imgAdd, imgShare, ivTel, llAddress, llArea,
          llBtn, llBuyer, llJoint, llLinkName, llModeOperation, llNote, llState, llSupCode,
          llSupName, llTel, llYoupi, llYunfanState, rcvYoupi, starArea, starBuyer, starJoint,
          starModeOperation, starSupCode, starSupName, switchButton, bindingTop, tvAddressTitle,
          tvArea, tvAreaTitle, tvBuyerTitle, tvBuyerValue, tvJointTitle, tvLinkNameTitle,
          tvModeOperationTitle, tvModeOperationValue, tvNote, tvNoteTitle, tvSave, tvState,
          tvStateTitle, tvSupCodeTitle, tvSupNameTitle, tvTelMust, tvTelTitle, tvYunfanState,
          tvYunfanStateTitle, vAddress, vArea, vJoint, vJoint1, vLinkName, vOperation, vSupCode,
          vSupName, vTel);
    }
    // Turns the stored id into its full resource name, in package:id/entry form, for the message.
    // Only the first missing required view is reported, because the block stops at the first
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; callers of inflate or bind receive this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
