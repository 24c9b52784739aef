/*
 * Fills the goods detail screen from a WholesaleGoods value. setGoods and invalidateAll set bits
 * in mDirtyFlags and request a rebind; the library later calls executeBindings, which snapshots
 * and clears those bits, reads the goods' fields, formats them with string resources and
 * empty-string fallbacks, and writes seven text views. The flags are read and written only inside
 * synchronized(this) blocks. Views are collected once by mapBindings in the constructor and never
 * looked up again.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

public class ActivityWholesaleGoodsDetailBindingImpl extends ActivityWholesaleGoodsDetailBinding  {

    /**
     * No included layouts are declared, so the title bar arrives as an ordinary view at slot 8 and
     * is wrapped by TitleBar1Binding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 0 to 7 are absent
     * because those views, the root and the seven bound text views, are found by their binding
     * tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.top, 8);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.img_main, 9);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_main_img, 10);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.v1, 11);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_introduce, 12);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_production_place, 13);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_bland, 14);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_guarantee, 15);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_manufacture_date, 16);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_manufacture, 17);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.img_delete, 18);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_goods_tag, 19);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_patch_num, 20);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.group, 21);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_num, 22);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_subtract, 23);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.edt_num, 24);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_plus, 25);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.txt_memo, 26);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.edt_memo, 27);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.v3, 28);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_detail, 29);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_goods_imgs, 30);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_add_img, 31);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.btn_save, 32);
    }
    /**
     * The root LinearLayout from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWholesaleGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 33 slots, one more than the highest index 32 in sViewsWithIds, so every mapped
        // view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityWholesaleGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false; the title bar slot is null-checked before it is
        // wrapped.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , bindings[8] != null ? TitleBar1Binding.bind((android.view.View) bindings[8]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[28]
            );
        // Clearing the binding tags on the tagged views keeps those tags from being matched again
        // once the views are held in fields.
        this.edtGoodsTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBarcode.setTag(null);
        this.tvItemSize.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvUnit.setTag(null);
        this.txtManufacture.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll replaces the all-ones
        // starting flags with 0x2 so the first executeBindings takes the full path.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 test in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false so the caller can tell
        // nothing was set.
        if (7 == variableId) {
            setGoods((com.garsavel.merchantassistant.net.response.WholesaleGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable com.garsavel.merchantassistant.net.response.WholesaleGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the same id 7, then schedules the rebind; the views change only
        // when executeBindings runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while binding runs stay in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every step below sees the same goods even if setGoods runs meanwhile.
        com.garsavel.merchantassistant.net.response.WholesaleGoods mGoods = this.mGoods;

        java.lang.String stringValueTag = null;
        java.lang.String stringResourceBarcodeConcat2UnitItemBarcode = null;
        java.lang.String mGoodsItemSize2 = null;
        java.lang.String mGoodsItemSubno2 = null;
        java.lang.String mGoodsUnitNo2 = null;
        java.lang.String mGoodsItemName2 = null;
        java.lang.String mGoodsProductLabel2 = null;
        java.lang.String stringResourceItemSize = null;
        java.lang.String mGoodsItemSize = null;
        java.lang.String mGoodsItemSubno = null;
        java.lang.String unitItemBarcode = null;
        java.lang.String mGoodsPfPrice2 = null;
        java.lang.String productDate = null;
        java.lang.String atMGoodsPfPriceStringValueNat = null;
        java.lang.String productDate2 = null;
        boolean pfPriceNotBlank = false;
        java.lang.String atMGoodsPfPriceStringValueNat2 = null;

        // Runs when either bit of 0x3 is set, goods changed (0x1) or full invalidate (0x2); with
        // neither, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read mGoods != null
                    boolean mGoodsJavaLangObjectNull = false;
                    // read mGoods
                    com.garsavel.merchantassistant.net.response.WholesaleGoods mGoods1 = mGoods;


                    // When mGoods is null every read below stays null, so tag, size, subno and
                    // date become empty strings while tvName receives null.
                    mGoodsJavaLangObjectNull = (mGoods1) != (null);
                    if (mGoodsJavaLangObjectNull) {




                        // read mGoods.unitNo
                        mGoodsUnitNo2 = mGoods1.getUnitNo();
                        // read mGoods.itemName
                        mGoodsItemName2 = mGoods1.getItemName();
                        // read mGoods.productLabel
                        mGoodsProductLabel2 = mGoods1.getProductLabel();
                        // read mGoods.itemSize
                        mGoodsItemSize2 = mGoods1.getItemSize();
                        // read mGoods.itemSubno
                        mGoodsItemSubno2 = mGoods1.getItemSubno();
                        // read mGoods.pfPrice
                        mGoodsPfPrice2 = mGoods1.getPfPrice();
                        // read mGoods.productDate
                        productDate2 = mGoods1.getProductDate();
                    }


                    // read ("/") + (mGoods.unitNo)
                    unitItemBarcode = app.text.ComposeUtils.concatStrings("/", mGoodsUnitNo2);


                    stringValueTag = mGoodsProductLabel2 == null ? "" : mGoodsProductLabel2;

                    // itemSize and itemSubno are format arguments to label_size and label_barcode,
                    // so tvItemSize and tvBarcode show the resource text around them; a null
                    // itemSize is formatted as "".
                    mGoodsItemSize = mGoodsItemSize2 == null ? "" : mGoodsItemSize2;

                    mGoodsItemSubno = mGoodsItemSubno2 == null ? "" : mGoodsItemSubno2;


                    // Decides the price text: pfPrice "12.50" gives the prefix plus "12.50", while
                    // a price CommonUtils.isNotBlank rejects gives the prefix plus "0".
                    pfPriceNotBlank = app.util.CommonUtils.isNotBlank(mGoodsPfPrice2);

                    productDate = productDate2 == null ? "" : productDate2;
                if((dirtyFlags & 0x3L) != 0) {
                    if(pfPriceNotBlank) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // price, or "0" when it is blank
                    atMGoodsPfPriceStringValueNat = !pfPriceNotBlank ? "0" : mGoodsPfPrice2;

                    // read (R.string.label_size) + (mGoods.itemSize)
                    stringResourceItemSize = tvItemSize.getResources().getString(R.string.label_size, mGoodsItemSize);
                    // read (R.string.label_barcode) + (mGoods.itemSubno)
                    stringResourceBarcodeConcat2UnitItemBarcode = tvBarcode.getResources().getString(R.string.label_barcode, mGoodsItemSubno);


                    // read ("\u00a5") + (price)
                    atMGoodsPfPriceStringValueNat2 = app.text.ComposeUtils.concatStrings("\u00a5", atMGoodsPfPriceStringValueNat);
        }
        // Same mask as above, so all seven texts are written together;
        // TextViewBindingAdapter.setText leaves a view alone when its current text already
        // matches.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.edtGoodsTag, stringValueTag);
            TextViewBindingAdapter.setText(this.tvBarcode, stringResourceBarcodeConcat2UnitItemBarcode);
            TextViewBindingAdapter.setText(this.tvItemSize, stringResourceItemSize);
            TextViewBindingAdapter.setText(this.tvName, mGoodsItemName2);
            TextViewBindingAdapter.setText(this.tvPrice, atMGoodsPfPriceStringValueNat2);
            TextViewBindingAdapter.setText(this.tvUnit, unitItemBarcode);
            TextViewBindingAdapter.setText(this.txtManufacture, productDate);
        }
    }
    // bit 0 (0x1L): goods changed; bit 1 (0x2L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
