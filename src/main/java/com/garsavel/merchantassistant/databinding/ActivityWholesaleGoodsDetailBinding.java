/*
 * Declares the data-binding contract for the wholesale goods detail screen: public references to
 * its buttons, fields, images and text views plus one bindable WholesaleGoods variable. The
 * concrete subclass implements setGoods and pushes the goods' values into the views, while the
 * static inflate and bind methods here only name the layout and return whatever binding the
 * data-binding library creates for it. Callers inflate first and then set goods; until then
 * getGoods returns null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.WholesaleGoods;

public abstract class ActivityWholesaleGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtGoodsTag;

  @NonNull
  public final EditText edtMemo;

  @NonNull
  public final EditText edtNum;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final LinearLayout llAddImg;

  @NonNull
  public final LinearLayout llGoodsImgs;

  @NonNull
  public final LinearLayout llMainImg;

  /**
   * Binding for the included title bar, built from the included root view rather than kept as a
   * plain view.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBland;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGoodsTag;

  @NonNull
  public final TextView tvGuarantee;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvItemSize;

  /**
   * Despite its tv prefix this reference is a LinearLayout, so it cannot be cast to TextView.
   */
  @NonNull
  public final LinearLayout tvManufacture;

  @NonNull
  public final TextView tvManufactureDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPatchNum;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductionPlace;

  @NonNull
  public final TextView tvSubtract;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView txtManufacture;

  @NonNull
  public final TextView txtMemo;

  @NonNull
  public final View v1;

  @NonNull
  public final View v3;

  /**
   * Goods shown on the screen; written only through setGoods so the subclass can mark it dirty,
   * and returned unchanged by getGoods.
   */
  @Bindable
  protected WholesaleGoods mGoods;

  /**
   * _localFieldCount is handed to ViewDataBinding and sizes its list of observed fields; the
   * subclass passes zero because it observes none.
   */
  public ActivityWholesaleGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText edtGoodsTag, EditText edtMemo, EditText edtNum,
      Group group, ImageView imgDelete, ImageView imgMain, LinearLayout linNum,
      LinearLayout llAddImg, LinearLayout llGoodsImgs, LinearLayout llMainImg, TitleBar1Binding top,
      TextView tvBarcode, TextView tvBland, TextView tvDetail, TextView tvGoodsTag,
      TextView tvGuarantee, TextView tvIntroduce, TextView tvItemSize, LinearLayout tvManufacture,
      TextView tvManufactureDate, TextView tvName, TextView tvPatchNum, TextView tvPlus,
      TextView tvPrice, TextView tvProductionPlace, TextView tvSubtract, TextView tvUnit,
      TextView txtManufacture, TextView txtMemo, View v1, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtGoodsTag = edtGoodsTag;
    this.edtMemo = edtMemo;
    this.edtNum = edtNum;
    this.group = group;
    this.imgDelete = imgDelete;
    this.imgMain = imgMain;
    this.linNum = linNum;
    this.llAddImg = llAddImg;
    this.llGoodsImgs = llGoodsImgs;
    this.llMainImg = llMainImg;
    this.top = top;
    this.tvBarcode = tvBarcode;
    this.tvBland = tvBland;
    this.tvDetail = tvDetail;
    this.tvGoodsTag = tvGoodsTag;
    this.tvGuarantee = tvGuarantee;
    this.tvIntroduce = tvIntroduce;
    this.tvItemSize = tvItemSize;
    this.tvManufacture = tvManufacture;
    this.tvManufactureDate = tvManufactureDate;
    this.tvName = tvName;
    this.tvPatchNum = tvPatchNum;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvProductionPlace = tvProductionPlace;
    this.tvSubtract = tvSubtract;
    this.tvUnit = tvUnit;
    this.txtManufacture = txtManufacture;
    this.txtMemo = txtMemo;
    this.v1 = v1;
    this.v3 = v3;
  }

  /**
   * Implementations store the goods, flag them dirty and request a rebind, so the views change
   * when bindings next execute rather than inside this call.
   */
  public abstract void setGoods(@Nullable WholesaleGoods goods);

  @Nullable
  public WholesaleGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static ActivityWholesaleGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal with the same layout id, so the concrete
    // class returned depends only on the library's mapping for that layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityWholesaleGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityWholesaleGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWholesaleGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the returned binding's root has already been added to root; with
    // false it is left unattached.
    return ViewDataBinding.<ActivityWholesaleGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_wholesale_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWholesaleGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWholesaleGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_wholesale_goods_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWholesaleGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree of this layout; the cast is needed because the library's bind
    // is typed to the base ViewDataBinding.
    return (ActivityWholesaleGoodsDetailBinding)bind(component, view, R.layout.activity_wholesale_goods_detail);
  }
}
