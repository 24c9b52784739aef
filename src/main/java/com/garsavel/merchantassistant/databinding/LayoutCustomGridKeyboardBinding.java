/*
 * Wraps a keyboard grid layout and gives callers direct, typed references to its keys, so they
 * never look up ids themselves. Either inflate overload builds the layout and passes the root to
 * bind, or a caller passes an existing view straight to bind. bind finds every key under that root
 * and checks that each one is present, and only then calls the private constructor, which stores
 * them in final fields. The object keeps no other state, and getRoot returns the same root view
 * that bind was given.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances come only from bind, and a bind that returns has found
 * all 29 key views, none of them null.
 */
public final class LayoutCustomGridKeyboardBinding implements ViewBinding {
  /**
   * The GridLayout the keys were found under; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final Button btnA;

  @NonNull
  public final Button btnB;

  @NonNull
  public final Button btnC;

  @NonNull
  public final Button btnD;

  /**
   * Unlike its neighbours this key is typed ImageButton, and ImageButton does not extend Button,
   * so the view with this id must really be an ImageButton for bind's cast to pass.
   */
  @NonNull
  public final ImageButton btnDel;

  @NonNull
  public final Button btnE;

  @NonNull
  public final Button btnF;

  @NonNull
  public final Button btnG;

  @NonNull
  public final Button btnH;

  @NonNull
  public final Button btnI;

  @NonNull
  public final Button btnJ;

  @NonNull
  public final Button btnK;

  @NonNull
  public final Button btnL;

  @NonNull
  public final Button btnM;

  @NonNull
  public final Button btnN;

  @NonNull
  public final Button btnNum;

  @NonNull
  public final Button btnO;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnP;

  @NonNull
  public final Button btnQ;

  @NonNull
  public final Button btnR;

  @NonNull
  public final Button btnS;

  @NonNull
  public final Button btnT;

  @NonNull
  public final Button btnU;

  @NonNull
  public final Button btnV;

  @NonNull
  public final Button btnW;

  @NonNull
  public final Button btnX;

  @NonNull
  public final Button btnY;

  @NonNull
  public final Button btnZ;

  /**
   * Each argument is stored once in its final field. The arguments come in the same
   * alphabetical-by-field order that bind passes them, and all but one are Button, so swapping two
   * would still compile and quietly mislabel keys; keep this list and the call in bind in step
   * when adding a key.
   */
  private LayoutCustomGridKeyboardBinding(@NonNull GridLayout rootView, @NonNull Button btnA,
      @NonNull Button btnB, @NonNull Button btnC, @NonNull Button btnD,
      @NonNull ImageButton btnDel, @NonNull Button btnE, @NonNull Button btnF, @NonNull Button btnG,
      @NonNull Button btnH, @NonNull Button btnI, @NonNull Button btnJ, @NonNull Button btnK,
      @NonNull Button btnL, @NonNull Button btnM, @NonNull Button btnN, @NonNull Button btnNum,
      @NonNull Button btnO, @NonNull Button btnOk, @NonNull Button btnP, @NonNull Button btnQ,
      @NonNull Button btnR, @NonNull Button btnS, @NonNull Button btnT, @NonNull Button btnU,
      @NonNull Button btnV, @NonNull Button btnW, @NonNull Button btnX, @NonNull Button btnY,
      @NonNull Button btnZ) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.btnDel = btnDel;
    this.btnE = btnE;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnH = btnH;
    this.btnI = btnI;
    this.btnJ = btnJ;
    this.btnK = btnK;
    this.btnL = btnL;
    this.btnM = btnM;
    this.btnN = btnN;
    this.btnNum = btnNum;
    this.btnO = btnO;
    this.btnOk = btnOk;
    this.btnP = btnP;
    this.btnQ = btnQ;
    this.btnR = btnR;
    this.btnS = btnS;
    this.btnT = btnT;
    this.btnU = btnU;
    this.btnV = btnV;
    this.btnW = btnW;
    this.btnX = btnX;
    this.btnY = btnY;
    this.btnZ = btnZ;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    // Returns the root that bind received, already cast to GridLayout there, so no lookup or cast
    // happens on this call.
    return rootView;
  }

  @NonNull
  public static LayoutCustomGridKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot derive layout params for the root and attaches it
    // nowhere; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomGridKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Passing false makes inflate return the layout root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.layout_custom_grid_keyboard, parent, false);
    // Attachment is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a fully filled binding or throws, so a half-filled one never reaches the
    // caller.
    return bind(root);
  }

  @NonNull
  public static LayoutCustomGridKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is a single failure exit: any break skips the return and falls through to
    // the resource-name lookup below. Lookups run in a fixed order and stop at the first absent
    // view, so only that one is reported; if btn_c and btn_x are both missing, the message names
    // btn_c.
    missingId: {
      id = R.ViewIds.btn_a;
      // findChildViewById searches beneath rootView; if the view with this id is not a Button the
      // cast throws ClassCastException, a different failure from the NullPointerException used for
      // an absent view.
      Button btnA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.ViewIds.btn_b;
      Button btnB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.ViewIds.btn_c;
      Button btnC = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.ViewIds.btn_d;
      Button btnD = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      id = R.ViewIds.btn_del;
      // The only lookup cast to ImageButton; a plain Button placed at this id would fail here even
      // though it was found.
      ImageButton btnDel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_e;
      Button btnE = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnE == null) {
        break missingId;
      }

      id = R.ViewIds.btn_f;
      Button btnF = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnF == null) {
        break missingId;
      }

      id = R.ViewIds.btn_g;
      Button btnG = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnG == null) {
        break missingId;
      }

      id = R.ViewIds.btn_h;
      Button btnH = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnH == null) {
        break missingId;
      }

      id = R.ViewIds.btn_i;
      Button btnI = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnI == null) {
        break missingId;
      }

      id = R.ViewIds.btn_j;
      Button btnJ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnJ == null) {
        break missingId;
      }

      id = R.ViewIds.btn_k;
      Button btnK = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnK == null) {
        break missingId;
      }

      id = R.ViewIds.btn_l;
      Button btnL = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnL == null) {
        break missingId;
      }

      id = R.ViewIds.btn_m;
      Button btnM = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnM == null) {
        break missingId;
      }

      id = R.ViewIds.btn_n;
      Button btnN = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnN == null) {
        break missingId;
      }

      id = R.ViewIds.btn_num;
      Button btnNum = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNum == null) {
        break missingId;
      }

      id = R.ViewIds.btn_o;
      Button btnO = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnO == null) {
        break missingId;
      }

      id = R.ViewIds.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.ViewIds.btn_p;
      Button btnP = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.ViewIds.btn_q;
      Button btnQ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnQ == null) {
        break missingId;
      }

      id = R.ViewIds.btn_r;
      Button btnR = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnR == null) {
        break missingId;
      }

      id = R.ViewIds.btn_s;
      Button btnS = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnS == null) {
        break missingId;
      }

      id = R.ViewIds.btn_t;
      Button btnT = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnT == null) {
        break missingId;
      }

      id = R.ViewIds.btn_u;
      Button btnU = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnU == null) {
        break missingId;
      }

      id = R.ViewIds.btn_v;
      Button btnV = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnV == null) {
        break missingId;
      }

      id = R.ViewIds.btn_w;
      Button btnW = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnW == null) {
        break missingId;
      }

      id = R.ViewIds.btn_x;
      Button btnX = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.ViewIds.btn_y;
      Button btnY = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnY == null) {
        break missingId;
      }

      id = R.ViewIds.btn_z;
      Button btnZ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnZ == null) {
        break missingId;
      }

      // Casting rootView itself runs only after all 29 keys were found, and it throws
      // ClassCastException if the layout's root is not a GridLayout.
      return new LayoutCustomGridKeyboardBinding((GridLayout) rootView, btnA, btnB, btnC, btnD,
          btnDel, btnE, btnF, btnG, btnH, btnI, btnJ, btnK, btnL, btnM, btnN, btnNum, btnO, btnOk,
          btnP, btnQ, btnR, btnS, btnT, btnU, btnV, btnW, btnX, btnY, btnZ);
    }
    // getResourceName gives the qualified form package:type/entry, so an absent btn_q yields a
    // message ending in id/btn_q.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced; code that catches failures
    // from bind should expect this type alongside ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
