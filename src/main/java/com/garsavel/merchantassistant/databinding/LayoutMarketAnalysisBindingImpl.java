/*
 * Binds one ItemPriceInfo into a market-analysis panel: bottom, middle and top prices, up to three
 * "start - end" price ranges, and the share of stores in each range as a percentage. setPrice
 * stores the object, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings later takes and clears the flags under the object's lock and, if either
 * bit is set, formats every value and writes all of them to the views. A null price binds as all
 * zeros, and the second or third range row, its percentage and its divider are set to GONE when
 * that range's start is -9999.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.text.ComposeUtils;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.entity.ItemPriceInfo;

public class LayoutMarketAnalysisBindingImpl extends LayoutMarketAnalysisBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have no binding expression, keyed by id to their slot in the array mapBindings
   * returns; slots 12 to 25 come from this table, and the remaining slots 0 to 11 hold the views
   * whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_market_analysis, 12);
    sViewsWithIds.put(R.id.img_arrow_right, 13);
    sViewsWithIds.put(R.id.v_market_analysis, 14);
    sViewsWithIds.put(R.id.cl_content, 15);
    sViewsWithIds.put(R.id.tv_shop_type, 16);
    sViewsWithIds.put(R.id.tv_location, 17);
    sViewsWithIds.put(R.id.tv_bottom_price, 18);
    sViewsWithIds.put(R.id.v_line_1, 19);
    sViewsWithIds.put(R.id.tv_middle_price, 20);
    sViewsWithIds.put(R.id.v_line_2, 21);
    sViewsWithIds.put(R.id.tv_top_price, 22);
    sViewsWithIds.put(R.id.tv_price_range, 23);
    sViewsWithIds.put(R.id.tv_proportion, 24);
    sViewsWithIds.put(R.id.line, 25);
  }

  public LayoutMarketAnalysisBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 26 is the array length, one slot for each index from 0 to 25 that the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private LayoutMarketAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the superclass constructor's parameter order exactly; the 0 is the
    // number of observed local fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[13]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[14]
        );
    // With the views captured, the tags mapBindings used to find the bound views are cleared.
    this.clMarketAnalysis.setTag(null);
    this.line1.setTag(null);
    this.line2.setTag(null);
    this.tvBottomPriceValue.setTag(null);
    this.tvMiddlePriceValue.setTag(null);
    this.tvPriceRange1.setTag(null);
    this.tvPriceRange2.setTag(null);
    this.tvPriceRange3.setTag(null);
    this.tvProportion1.setTag(null);
    this.tvProportion2.setTag(null);
    this.tvProportion3.setTag(null);
    this.tvTopPriceValue.setTag(null);
    // setRootTag links this binding to the root view, and invalidateAll queues the first full
    // bind, so the views are filled even before setPrice is ever called.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: any pending bits are replaced by 0x2, which on its own still
        // passes the 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not yet consumed a change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 17, the same id setPrice passes to notifyPropertyChanged, is accepted; for any other
    // id nothing changes, and false tells the caller the variable does not belong to this layout.
    if (17 == variableId) {
      setPrice((ItemPriceInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrice(@Nullable ItemPriceInfo Price) {
    // The reference is stored outside the lock; only the flag update is synchronized, and
    // executeBindings reads mPrice after taking the flags.
    this.mPrice = Price;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing inside ItemPriceInfo is observed, so a change to its values reaches the views only
    // when setPrice is called again or the binding is invalidated.
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and reset together under the lock, so a setPrice racing this pass sets its
    // bit afresh and is picked up by the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemPriceInfo price = mPrice;
    int thirdRangeVisibility;
    String secondRangeStr;
    String firstProportionStr;
    String priceTopStr;
    int secondRangeVisibility;
    String firstRangeStr;
    String thirdRangeStr;
    String priceBottomStr;
    String priceMiddleStr;
    String thirdProportionStr;
    String secondProportionStr;

    // Either bit 0x1 (new price) or 0x2 (invalidateAll) forces every value to be recomputed; no
    // view is updated on its own.
    if ((dirtyFlags & 0x3L) != 0) {
      float priceStoreMidMid;
      float priceThirdRangeEnd;
      float priceStoreMidMax;
      float priceFirstRangeStart;
      float priceThirdRangeStart;
      float priceSecondRangeStart;
      float storeInThirdRangeRate;
      float priceStoreMidMin;
      float priceFirstRangeEnd;
      float priceSecondRangeEnd;
      float storeInSecondRangeRate;
      float storeInFirstRangeRate;
      if (price != null) {
        priceStoreMidMid = price.getPrice_store_mid_mid();
        priceThirdRangeEnd = price.getPrice_third_range_end();
        priceStoreMidMax = price.getPrice_store_mid_max();
        priceFirstRangeStart = price.getPrice_first_range_start();
        priceThirdRangeStart = price.getPrice_third_range_start();
        priceSecondRangeStart = price.getPrice_second_range_start();
        storeInThirdRangeRate = price.getStore_in_third_range_rate();
        priceStoreMidMin = price.getPrice_store_mid_min();
        priceFirstRangeEnd = price.getPrice_first_range_end();
        priceSecondRangeEnd = price.getPrice_second_range_end();
        storeInSecondRangeRate = price.getStore_in_second_range_rate();
        storeInFirstRangeRate = price.getStore_in_first_range_rate();
      }
      else {
        // With no price every value is zero, so no range start equals -9999 and all three ranges
        // stay visible, each showing "0.0 - 0.0", while the three prices show "0.0".
        priceStoreMidMid = 0.0f;
        storeInFirstRangeRate = 0.0f;
        priceStoreMidMin = 0.0f;
        priceFirstRangeEnd = 0.0f;
        priceSecondRangeEnd = 0.0f;
        storeInSecondRangeRate = 0.0f;
        priceThirdRangeEnd = 0.0f;
        priceStoreMidMax = 0.0f;
        priceFirstRangeStart = 0.0f;
        priceThirdRangeStart = 0.0f;
        priceSecondRangeStart = 0.0f;
        storeInThirdRangeRate = 0.0f;
      }
      // Concatenation gives Java's float text, with no rounding or currency: 12.5f becomes "12.5"
      // and 10f becomes "10.0".
      priceMiddleStr = "" + priceStoreMidMid;
      priceTopStr = "" + priceStoreMidMax;
      String firstRangePrefix = priceFirstRangeStart + " - ";
      // a range start of -9999 marks a range that is not present
      boolean isThirdRangeEmpty = priceThirdRangeStart == -9999.0f;
      String thirdRangePrefix = priceThirdRangeStart + " - ";
      String secondRangePrefix = priceSecondRangeStart + " - ";
      boolean isSecondRangeEmpty = priceSecondRangeStart == -9999.0f;
      // Rates are scaled by 100 before formatting: a third-range rate of 0.375f gives 37.5f, later
      // shown with a "%" suffix.
      float thirdRangePercent = storeInThirdRangeRate * 100.0f;
      priceBottomStr = "" + priceStoreMidMin;
      float secondRangePercent = storeInSecondRangeRate * 100.0f;
      float firstRangePercent = storeInFirstRangeRate * 100.0f;
      // Bits 0x8 or 0x4 record whether the third range start equals -9999, and bits 0x20 or 0x10
      // do the same for the second, as in the flag mapping; they exist only in this local copy.
      if ((dirtyFlags & 0x3L) != 0) {
        if (isThirdRangeEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (isSecondRangeEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // A first range from 10.0f to 20.0f yields "10.0 - 20.0"; the first range has no -9999 check
      // and is never hidden here.
      firstRangeStr = firstRangePrefix + priceFirstRangeEnd;
      thirdRangeVisibility = isThirdRangeEmpty ? View.GONE : View.VISIBLE;
      thirdRangeStr = thirdRangePrefix + priceThirdRangeEnd;
      secondRangeStr = secondRangePrefix + priceSecondRangeEnd;
      secondRangeVisibility = isSecondRangeEmpty ? View.GONE : View.VISIBLE;
      // Each percentage is formatted by CommonUtils first, and "%" is appended afterwards by
      // ComposeUtils.
      String thirdPercentStr = CommonUtils.formatOptionalTwoDecimals(thirdRangePercent);
      String secondPercentStr = CommonUtils.formatOptionalTwoDecimals(secondRangePercent);
      String firstPercentStr = CommonUtils.formatOptionalTwoDecimals(firstRangePercent);
      thirdProportionStr = ComposeUtils.concatStrings(thirdPercentStr, "%");
      secondProportionStr = ComposeUtils.concatStrings(secondPercentStr, "%");
      firstProportionStr = ComposeUtils.concatStrings(firstPercentStr, "%");
    }
    else {
      // These defaults are never written, since the view updates below sit behind the same 0x3
      // test.
      thirdProportionStr = null;
      secondRangeStr = null;
      secondProportionStr = null;
      priceBottomStr = null;
      firstRangeStr = null;
      firstProportionStr = null;
      priceMiddleStr = null;
      thirdRangeStr = null;
      priceTopStr = null;
      secondRangeVisibility = 0;
      thirdRangeVisibility = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The first divider follows the second range and the second divider the third, so a hidden
      // range hides its divider too.
      this.line1.setVisibility(secondRangeVisibility);
      this.line2.setVisibility(thirdRangeVisibility);
      TextViewBindingAdapter.setText(this.tvBottomPriceValue, priceBottomStr);
      TextViewBindingAdapter.setText(this.tvMiddlePriceValue, priceMiddleStr);
      TextViewBindingAdapter.setText(this.tvPriceRange1, firstRangeStr);
      TextViewBindingAdapter.setText(this.tvPriceRange2, secondRangeStr);
      this.tvPriceRange2.setVisibility(secondRangeVisibility);
      TextViewBindingAdapter.setText(this.tvPriceRange3, thirdRangeStr);
      this.tvPriceRange3.setVisibility(thirdRangeVisibility);
      TextViewBindingAdapter.setText(this.tvProportion1, firstProportionStr);
      TextViewBindingAdapter.setText(this.tvProportion2, secondProportionStr);
      this.tvProportion2.setVisibility(secondRangeVisibility);
      TextViewBindingAdapter.setText(this.tvProportion3, thirdProportionStr);
      this.tvProportion3.setVisibility(thirdRangeVisibility);
      TextViewBindingAdapter.setText(this.tvTopPriceValue, priceTopStr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): null
        flag 2 (0x4L): price.price_third_range_start != -9999
        flag 3 (0x8L): price.price_third_range_start == -9999
        flag 4 (0x10L): price.price_second_range_start != -9999
        flag 5 (0x20L): price.price_second_range_start == -9999
      flag mapping end*/
  }
