/*
 * Gives typed, non-null access to the views of the layout sdk_yoyolib_fragment_search_pinyin_home,
 * whose root must be a ConstraintLayout. Both inflate overloads end in bind, which looks up 45
 * child views by id in a fixed order: ten digit buttons, the RelativeLayout btDel, 26 letter
 * buttons bta to btz, then eight other views. Only when every lookup succeeds does bind call the
 * private constructor, so a built binding never holds a null field. The first lookup that fails
 * stops the sequence and becomes a NullPointerException naming that view's resource. The binding
 * keeps no state beyond the final references it was built with.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyouicore.R;
import cn.calmebex.yoyouicore.ui.view.EditDelText;

import androidx.viewbinding.ViewBinding;

/**
 * 主界面 - 拼音
 */
public final class SdkYoyolibFragmentSearchPinyinHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout, and every public field below is a descendant found from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Digit fields bt0 to bt9 come from ids bt_0 to bt_9, whereas the letter fields take ids spelled
   * like the field (bta from bta), so renaming an id in the layout means changing the matching
   * line in bind.
   */
  @NonNull
  public final Button bt0;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  /**
   * Typed as RelativeLayout rather than Button, so the layout element with this id must be a
   * RelativeLayout or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btDel;

  @NonNull
  public final Button bta;

  @NonNull
  public final Button btb;

  @NonNull
  public final Button btc;

  @NonNull
  public final Button btd;

  @NonNull
  public final Button bte;

  @NonNull
  public final Button btf;

  @NonNull
  public final Button btg;

  @NonNull
  public final Button bth;

  @NonNull
  public final Button bti;

  @NonNull
  public final Button btj;

  @NonNull
  public final Button btk;

  @NonNull
  public final Button btl;

  @NonNull
  public final Button btm;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button bto;

  @NonNull
  public final Button btp;

  @NonNull
  public final Button btq;

  @NonNull
  public final Button btr;

  @NonNull
  public final Button bts;

  @NonNull
  public final Button btt;

  @NonNull
  public final Button btu;

  @NonNull
  public final Button btv;

  @NonNull
  public final Button btw;

  @NonNull
  public final Button btx;

  @NonNull
  public final Button bty;

  @NonNull
  public final Button btz;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * EditDelText is the library's own view class from the ui.view package; the layout must declare
   * that class, or a subclass, for this id.
   */
  @NonNull
  public final EditDelText editNumInputPin;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llNumInput;

  @NonNull
  public final ImageView rightTabImageView;

  @NonNull
  public final Button rightTabImageViewButton;

  @NonNull
  public final TextView tvInput;

  /**
   * Private, so instances exist only through bind; the parameter order here must match the
   * argument list of the single constructor call in bind, since most arguments share the type
   * Button and a swap would compile but wire the wrong view to a field.
   */
  private SdkYoyolibFragmentSearchPinyinHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bt0, @NonNull Button bt1, @NonNull Button bt2, @NonNull Button bt3,
      @NonNull Button bt4, @NonNull Button bt5, @NonNull Button bt6, @NonNull Button bt7,
      @NonNull Button bt8, @NonNull Button bt9, @NonNull RelativeLayout btDel,
      @NonNull Button bta, @NonNull Button btb, @NonNull Button btc, @NonNull Button btd,
      @NonNull Button bte, @NonNull Button btf, @NonNull Button btg, @NonNull Button bth,
      @NonNull Button bti, @NonNull Button btj, @NonNull Button btk, @NonNull Button btl,
      @NonNull Button btm, @NonNull Button btn, @NonNull Button bto, @NonNull Button btp,
      @NonNull Button btq, @NonNull Button btr, @NonNull Button bts, @NonNull Button btt,
      @NonNull Button btu, @NonNull Button btv, @NonNull Button btw, @NonNull Button btx,
      @NonNull Button bty, @NonNull Button btz, @NonNull ConstraintLayout clResult,
      @NonNull EditDelText editNumInputPin, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llNumInput,
      @NonNull ImageView rightTabImageView, @NonNull Button rightTabImageViewButton,
      @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btDel = btDel;
    this.bta = bta;
    this.btb = btb;
    this.btc = btc;
    this.btd = btd;
    this.bte = bte;
    this.btf = btf;
    this.btg = btg;
    this.bth = bth;
    this.bti = bti;
    this.btj = btj;
    this.btk = btk;
    this.btl = btl;
    this.btm = btm;
    this.btn = btn;
    this.bto = bto;
    this.btp = btp;
    this.btq = btq;
    this.btr = btr;
    this.bts = bts;
    this.btt = btt;
    this.btu = btu;
    this.btv = btv;
    this.btw = btw;
    this.btx = btx;
    this.bty = bty;
    this.btz = btz;
    this.clResult = clResult;
    this.editNumInputPin = editNumInputPin;
    this.ivSetting = ivSetting;
    this.llNum = llNum;
    this.llNumInput = llNumInput;
    this.rightTabImageView = rightTabImageView;
    this.rightTabImageViewButton = rightTabImageViewButton;
    this.tvInput = tvInput;
  }

  /**
   * Returns the outermost view of the layout, the one the inflate overloads built and bind
   * searched.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibFragmentSearchPinyinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibFragmentSearchPinyinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from it;
    // attaching is always false here and done separately below, so one code path serves both
    // values of attachToParent.
    View root = inflater.inflate(R.layout.sdk_yoyolib_fragment_search_pinyin_home, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view tree is fully built before bind runs, so every lookup searches the inflated
    // hierarchy.
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as its tree contains all 45 ids and its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static SdkYoyolibFragmentSearchPinyinHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that returned null.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the exception below; for example, if bt_0, bt_1 and bt_2 are found but bt_3 is
    // not, the break after bt3 leaves id set to bt_3's id and later views are never searched.
    missingId: {
      id = R.ViewIds.bt_0;
      // findViewById searches the root and its descendants; the cast runs before the null check,
      // so a view of another type under this id throws ClassCastException instead of the
      // missing-view exception.
      Button bt0 = (Button) rootView.findViewById(id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_1;
      Button bt1 = (Button) rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_2;
      Button bt2 = (Button) rootView.findViewById(id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_3;
      Button bt3 = (Button) rootView.findViewById(id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_4;
      Button bt4 = (Button) rootView.findViewById(id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_5;
      Button bt5 = (Button) rootView.findViewById(id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_6;
      Button bt6 = (Button) rootView.findViewById(id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_7;
      Button bt7 = (Button) rootView.findViewById(id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_8;
      Button bt8 = (Button) rootView.findViewById(id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.ViewIds.bt_9;
      Button bt9 = (Button) rootView.findViewById(id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.ViewIds.btDel;
      RelativeLayout btDel = (RelativeLayout) rootView.findViewById(id);
      if (btDel == null) {
        break missingId;
      }

      id = R.ViewIds.bta;
      Button bta = (Button) rootView.findViewById(id);
      if (bta == null) {
        break missingId;
      }

      id = R.ViewIds.btb;
      Button btb = (Button) rootView.findViewById(id);
      if (btb == null) {
        break missingId;
      }

      id = R.ViewIds.btc;
      Button btc = (Button) rootView.findViewById(id);
      if (btc == null) {
        break missingId;
      }

      id = R.ViewIds.btd;
      Button btd = (Button) rootView.findViewById(id);
      if (btd == null) {
        break missingId;
      }

      id = R.ViewIds.bte;
      Button bte = (Button) rootView.findViewById(id);
      if (bte == null) {
        break missingId;
      }

      id = R.ViewIds.btf;
      Button btf = (Button) rootView.findViewById(id);
      if (btf == null) {
        break missingId;
      }

      id = R.ViewIds.btg;
      Button btg = (Button) rootView.findViewById(id);
      if (btg == null) {
        break missingId;
      }

      id = R.ViewIds.bth;
      Button bth = (Button) rootView.findViewById(id);
      if (bth == null) {
        break missingId;
      }

      id = R.ViewIds.bti;
      Button bti = (Button) rootView.findViewById(id);
      if (bti == null) {
        break missingId;
      }

      id = R.ViewIds.btj;
      Button btj = (Button) rootView.findViewById(id);
      if (btj == null) {
        break missingId;
      }

      id = R.ViewIds.btk;
      Button btk = (Button) rootView.findViewById(id);
      if (btk == null) {
        break missingId;
      }

      id = R.ViewIds.btl;
      Button btl = (Button) rootView.findViewById(id);
      if (btl == null) {
        break missingId;
      }

      id = R.ViewIds.btm;
      Button btm = (Button) rootView.findViewById(id);
      if (btm == null) {
        break missingId;
      }

      id = R.ViewIds.btn;
      Button btn = (Button) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.ViewIds.bto;
      Button bto = (Button) rootView.findViewById(id);
      if (bto == null) {
        break missingId;
      }

      id = R.ViewIds.btp;
      Button btp = (Button) rootView.findViewById(id);
      if (btp == null) {
        break missingId;
      }

      id = R.ViewIds.btq;
      Button btq = (Button) rootView.findViewById(id);
      if (btq == null) {
        break missingId;
      }

      id = R.ViewIds.btr;
      Button btr = (Button) rootView.findViewById(id);
      if (btr == null) {
        break missingId;
      }

      id = R.ViewIds.bts;
      Button bts = (Button) rootView.findViewById(id);
      if (bts == null) {
        break missingId;
      }

      id = R.ViewIds.btt;
      Button btt = (Button) rootView.findViewById(id);
      if (btt == null) {
        break missingId;
      }

      id = R.ViewIds.btu;
      Button btu = (Button) rootView.findViewById(id);
      if (btu == null) {
        break missingId;
      }

      id = R.ViewIds.btv;
      Button btv = (Button) rootView.findViewById(id);
      if (btv == null) {
        break missingId;
      }

      id = R.ViewIds.btw;
      Button btw = (Button) rootView.findViewById(id);
      if (btw == null) {
        break missingId;
      }

      id = R.ViewIds.btx;
      Button btx = (Button) rootView.findViewById(id);
      if (btx == null) {
        break missingId;
      }

      id = R.ViewIds.bty;
      Button bty = (Button) rootView.findViewById(id);
      if (bty == null) {
        break missingId;
      }

      id = R.ViewIds.btz;
      Button btz = (Button) rootView.findViewById(id);
      if (btz == null) {
        break missingId;
      }

      // From here some ids use underscores (cl_result, iv_setting, ll_num, tv_input) while others
      // (editNumInputPin, llNumInput) match their field names exactly, so each id must be checked
      // against the layout individually.
      id = R.ViewIds.cl_result;
      ConstraintLayout clResult = (ConstraintLayout) rootView.findViewById(id);
      if (clResult == null) {
        break missingId;
      }

      id = R.ViewIds.editNumInputPin;
      EditDelText editNumInputPin = (EditDelText) rootView.findViewById(id);
      if (editNumInputPin == null) {
        break missingId;
      }

      id = R.ViewIds.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.ViewIds.ll_num;
      LinearLayout llNum = (LinearLayout) rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.ViewIds.llNumInput;
      LinearLayout llNumInput = (LinearLayout) rootView.findViewById(id);
      if (llNumInput == null) {
        break missingId;
      }

      id = R.ViewIds.rightTabImageView;
      ImageView rightTabImageView = (ImageView) rootView.findViewById(id);
      if (rightTabImageView == null) {
        break missingId;
      }

      id = R.ViewIds.rightTabImageViewButton;
      Button rightTabImageViewButton = (Button) rootView.findViewById(id);
      if (rightTabImageViewButton == null) {
        break missingId;
      }

      id = R.ViewIds.tv_input;
      TextView tvInput = (TextView) rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so bind fails with ClassCastException if the given
      // view is not a ConstraintLayout even when all children exist.
      return new SdkYoyolibFragmentSearchPinyinHomeBinding((ConstraintLayout) rootView, bt0, bt1,
          bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, btDel, bta, btb, btc, btd, bte, btf, btg, bth,
          bti, btj, btk, btl, btm, btn, bto, btp, btq, btr, bts, btt, btu, btv, btw, btx, bty, btz,
          clResult, editNumInputPin, ivSetting, llNum, llNumInput, rightTabImageView,
          rightTabImageViewButton, tvInput);
    }
    // getResourceName gives a name of the form package:type/entry, so the message identifies which
    // id was missing; it throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, an unchecked exception, so a caller wanting
    // to recover from a mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
