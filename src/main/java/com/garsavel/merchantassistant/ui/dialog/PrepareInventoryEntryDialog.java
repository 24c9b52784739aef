/*
 * Lets the user edit the initial count and review count of one inventory line on a copy of a
 * DetailBean, and switch the line to another packaging unit of the same item. onCreate inflates
 * the binding and then runs three steps in order: initView wires the keyboard, the input caps and
 * the screen-size margin; init fills the views and loads the item's units; onClick wires the
 * buttons. Picking a unit in MorePackagDialog rewrites the copy's name, sub-number, unit, factor
 * and possibly its price. OK, Enter or the keyboard's Done action writes the quantities into the
 * copy, passes it to the callback and dismisses; cancel and close only dismiss.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.databinding.DialogPrepareInventoryEntryBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.KeyboardUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.config.CartPrefs;
import app.util.CommonUtils;
import helper.ToStringBuilderHelper;
import logging.AppLog;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class PrepareInventoryEntryDialog extends BaseDialog {

    /**
     * 点击里面的确定进行回调
     */
    public interface CallBack {
        /**
         * Receives the edited bean; it is called only if a callback was set before the user
         * confirms.
         */
        void btnOk(DetailBean detailBean);
    }

    private final DBManager mDBManager = GlobeUtil.dbManager;
    /**
     * Used only for the branch price lookup when a unit is picked.
     */
    private final String branchId;
    private CallBack callBack;
    private DetailBean mDetailBean;

    /**
     * Every unit row whose item id matches the bean's; it is loaded in init and read by
     * showMorePackage.
     */
    private List<ItemUnit> itemUnits;
    private String retailPrice;

    private DialogPrepareInventoryEntryBinding binding;

    public PrepareInventoryEntryDialog(Context context, DetailBean detailBean,
                                       String branchId) {
        super(context, R.style.myDialog);
        try {
            // The dialog edits whatever clone() returns and passes that object, not detailBean, to
            // the callback.
            mDetailBean = detailBean.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.branchId = branchId;
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPrepareInventoryEntryBinding.inflate(getLayoutInflater());
        // The dialog fills the window width and is only as tall as its content.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        // initView runs before init, so the quantity watchers are already attached when init sets
        // the fields; a stored quantity above 999999 is cleared at once.
        initView();
        init();
        onClick();
    }

    /**
     * A field left empty keeps the bean's existing quantity; for example, "" leaves the initial
     * quantity as it was, while "12" replaces it with getQty("12"). With no callback set, nothing
     * is written.
     */
    private void callBack() {
        if (null != callBack) {
            String firstNum = AdapterHelpers.getTrimmedText(binding.edFirstNum);
            String analyseNum = AdapterHelpers.getTrimmedText(binding.edAnalyseNum);
            if (firstNum.length() > 0) {
                mDetailBean.setInitiallyQty(PriceNumberHelper.getQty(firstNum));
            }
            if (analyseNum.length() > 0) {
                mDetailBean.setReplayQty(PriceNumberHelper.getQty(analyseNum));
            }
            callBack.btnOk(mDetailBean);
        }
    }

    private void close() {
        hideKeyboard(binding.edFirstNum);
        dismiss();
    }

    private void init() {
        // A branch price found when a unit is picked replaces both this and the bean's price.
        retailPrice = mDetailBean.getRetailPrice();
        binding.tvName.setText(mDetailBean.getItemName());
        binding.tvId.setText(mDetailBean.getItemSubno());
        binding.edFirstNum.setText(mDetailBean.getInitiallyQty() == null ? "" : mDetailBean.getInitiallyQty());
        binding.edAnalyseNum.setText(mDetailBean.getReplayQty() == null ? "" : mDetailBean.getReplayQty());
        // The existing initial quantity is selected, so typing replaces it rather than appending
        // to it.
        binding.edFirstNum.selectAll();
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(mDetailBean));
        binding.tvUnit.setText(mDetailBean.getUnitNo());
        AdapterHelpers.showRetailPrice(mDetailBean, binding.tvSalePrice);

        // 查询该商品的所有包装单位
        QueryBuilder queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(mDBManager);
        WhereCondition itemIdCondition = ItemUnitDao.Properties.ItemId.eq(mDetailBean.getItemId());
        queryBuilder.where(itemIdCondition, new WhereCondition[0]);
        itemUnits = queryBuilder.build().list();

        // The unit chooser is enabled only when the item has two or more units; with zero or one
        // unit, the unit label stays plain text.
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            // Only the background shape depends on the orientation flag; the click behaviour is
            // the same.
            if (CartPrefs.screenOrientation) {
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2_radius8));
            } else {
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2));
            }
            binding.tvUnit.setOnClickListener(v -> showMorePackage());
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        showKeyboardAfter400MillSeconds(binding.edFirstNum);
        binding.ivClose.setOnClickListener(v -> close());

        binding.edFirstNum.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text and a lone "." are skipped so a decimal can be started; "1000000"
                // shows a toast and clears the field, while "999999" is kept.
                if (!CommonUtils.isNullOrBlank(s.toString()) && !".".equals(s.toString()) && CommonUtils.parseDoubleSafe(s.toString()) > 999999) {
                    showToast("已超出最大长度");
                    binding.edFirstNum.setText("");
                }
            }
        });
        binding.edAnalyseNum.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the same cap as on the first field, applied to the review count.
                if (!CommonUtils.isNullOrBlank(s.toString()) && !".".equals(s.toString()) && CommonUtils.parseDoubleSafe(s.toString()) > 999999) {
                    showToast("已超出最大长度");
                    binding.edAnalyseNum.setText("");
                }
            }
        });
        // Done on the second field confirms exactly like OK. Other actions return false so the
        // default handling still runs.
        binding.edAnalyseNum.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtil.hideSoftInput(binding.edAnalyseNum);
                callBack();
                dismiss();
                return true;
            }
            return false;
        });

        // The screen diagonal in inches is sqrt(w² + h²) / dpi. At 1080×1920 and 480 dpi it is
        // about 2203 / 480 ≈ 4.59 inches.
        double width = Math.pow(Configure.getScreenWidth(), 2);
        double height = Math.pow(Configure.getScreenHeight(), 2);
        double mTempSize = Math.sqrt(width + height);
        double mInchSize = mTempSize / Configure.getDensityDpi();
        double mGradualGradient = 23;
        // Only screens above 4.3 inches get extra top margin, at 23 dp per inch beyond that. The
        // 4.59-inch case adds (4.59 − 4.3) × 23 ≈ 6.7 dp.
        if (mInchSize > 4.3) {
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) binding.vV1.getLayoutParams();
            float old_margin_top = mParams.topMargin;
            float px = (float) ((mInchSize - 4.3f) * mGradualGradient);
            float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, context.getResources().getDisplayMetrics());
            mParams.topMargin = (int) (old_margin_top + f);
            binding.vV1.setLayoutParams(mParams);
        }
    }

    /**
     * Confirms the same way as Enter and Done: keyboard hidden, quantities written, callback
     * invoked, dialog dismissed.
     */
    private void okClick(View view) {
        KeyboardUtil.hideSoftInput(binding.edFirstNum);
        callBack();
        dismiss();
    }

    /**
     * Dismisses without touching the bean or calling the callback.
     */
    private void cancelClick(View view) {
        KeyboardUtil.hideSoftInput(binding.edFirstNum);
        dismiss();
    }

    /**
     * This is the base dialog's Enter hook; it confirms the same way as the OK button.
     */
    @Override
    public void onEnterPressed() {
        hideKeyboard(binding.edFirstNum);
        callBack();
        dismiss();
    }

    /**
     * 选择包装
     */
    private void packageSelected(ItemUnit itemUnit) {
        try {
            //取得门店的零售价
            Price price = ProductFactory.instance(getContext()).createBasePriceGet().getBranchPrice(itemUnit.getItemId(), itemUnit.getItemSubno(), branchId);
            if (price != null) {
                retailPrice = price.getRetailPrice();
                mDetailBean.setRetailPrice(retailPrice);
                binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(retailPrice));
            }
            mDetailBean.setItemName(TextUtils.isEmpty(itemUnit.getItemName()) ? mDetailBean.getItemName() : itemUnit.getItemName());
            mDetailBean.setItemSubno(itemUnit.getItemSubno());
            mDetailBean.setUnitNo(itemUnit.getUnitNo());
            mDetailBean.setUnitFactor(itemUnit.getUnitFactor());

            binding.tvUnit.setText(mDetailBean.getUnitNo());
            binding.tvName.setText(mDetailBean.getItemName());
            binding.tvId.setText(mDetailBean.getItemSubno());
            binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(mDetailBean, itemUnit));
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.log(e.toString());
        }
    }

    /**
     * 绑定按钮事件
     */
    private void onClick() {
        binding.tvOk.setOnClickListener(v -> okClick(v));
        binding.tvCancel.setOnClickListener(v -> cancelClick(v));
    }

    @Override
    public boolean putTop() {
        return true;
    }

    /**
     * 显示多包装
     */
    private void showMorePackage() {
        if (itemUnits.size() < 1) {
            showToast("没有查询到多包装");
            return;
        }
        // The chooser gets the loaded units and the current bean; the unit it returns is passed to
        // packageSelected.
        MorePackagDialog dialog = new MorePackagDialog(context, itemUnits, mDetailBean);
        dialog.setCallBack(itemUnit -> packageSelected(itemUnit));
        dialog.show();
    }

    /**
     * Must be set before the user confirms; otherwise confirming only closes the dialog.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
