/*
 * Edits one stock line for a breakage record: the quantity, memo and packaging unit of a
 * DetailBean, with the retail price shown read-only. onCreate inflates the layout and installs the
 * quantity listeners (initView). It then fills the fields and loads the item's packaging units
 * from the local greenDAO database (init), and finally wires the buttons (onClick). When more than
 * one unit exists, tapping the unit opens MorePackagDialog, and the picked unit is written into
 * the same DetailBean and re-priced for branchId. The OK button, the keyboard done action and
 * onEnterPressed all pass the same five values to the callback and dismiss.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.config.CartPrefs;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.databinding.DialogBreakageBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.filter.EmojiFilter;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import logging.AppLog;
import com.blankj.utilcode.util.KeyboardUtils;


import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class BreakageDialog extends BaseDialog {

    private DialogBreakageBinding binding;
    /**
     * The last price looked up by applyUnit. It is null until a unit is picked, and stays null
     * when the lookup finds nothing.
     */
    private Price currentPrice;
    /**
     * Every ItemUnit row for this item id, loaded in init and also handed to MorePackagDialog.
     */
    private List<ItemUnit> itemUnits;
    /**
     * Mutated in place by applyUnit, so the caller's object reflects the chosen unit even if the
     * dialog is then cancelled.
     */
    private final DetailBean detailBean;
    //回调方法
    private CallBack callBack;
    /**
     * 查询的店铺
     */
    private final String branchId;
    private final DBManager mDBManager = GlobeUtil.dbManager;

    /**
     * The item sub-number reported to the callback. It starts as the bean's value and follows each
     * unit applied by applyUnit.
     */
    private String ItemSubno="";

    public BreakageDialog(Context context, DetailBean detailBean, String branchId) {
        super(context, R.style.myDialog);
        this.detailBean = detailBean;
        this.branchId = branchId;

    }


    private void MorePackag() {

        // Shows a toast instead of an empty picker when no units were found.
        if (itemUnits.size() < 1) {
            showToast("没有查询到多包装");
            return;
        }
        MorePackagDialog picDialog = new MorePackagDialog(context,itemUnits,detailBean);
        picDialog.setCallBack(unit -> {

            applyUnit(unit);

        });
        picDialog.show();

    }


    private void init() {
        ItemSubno=detailBean.getItemSubno();

        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        binding.edMemo.setFilters(new InputFilter[]{new EmojiFilter()});
        binding.edMemo.setText(detailBean.getMemo());
        binding.tvUnit.setText(detailBean.getUnitNo());

        //Retailprice
        TextView tv = binding.tvSalePrice;
        AdapterHelpers.showRetailPrice(detailBean, tv);

        // Selects the whole quantity so the first keystroke replaces it.
        binding.edNum.selectAll();

        // 查询该商品的所有包装单位
        QueryBuilder<ItemUnit> qb = mDBManager.getSession().getItemUnitDao().queryBuilder();
        // The only condition is item id equal to the bean's; the empty array adds no extra
        // conditions.
        WhereCondition condition = ItemUnitDao.Properties.ItemId.eq(detailBean.getItemId());
        WhereCondition[] moreConditions = new WhereCondition[0];
        qb.where(condition, moreConditions);
        itemUnits = qb.build().list();
        // With a single unit, or none, the unit field stays plain and unclickable.
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);

            Drawable drawable;
            // The orientation flag picks the rounded-corner background variant.
            if (CartPrefs.screenOrientation) {
                drawable = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8);
            } else {
                drawable = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2);
            }

            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvUnit.setBackground(drawable);
            }

            binding.tvUnit.setOnClickListener(view -> {

                MorePackag();

            });
        }
    }

    private void initView() {

        // The keyboard is requested immediately. It is requested again 400 ms later, through
        // InputMethodManager directly, from the Timer's background thread.
        KeyboardUtils.showSoftInput(binding.edNum);
        new Timer().schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) binding.edNum.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.edNum, 0);
            }
        }, 400);

        binding.edNum.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //首先判空，非空做数字格式校验

                if (!CommonUtils.isNullOrBlank(s.toString())  && !".".equals(s.toString()) && CommonUtils.parseDoubleSafe(s.toString()) > 9999) {
                    showToast("已超出最大长度");
                    binding.edNum.setText("");
                    return;
                }

                //非生鲜商品判断有无小数
                if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$",s)&&CommonUtils.isNullOrBlank(detailBean.getResItem())) {
                    if (!"Z".equalsIgnoreCase(detailBean.getFreshFlag())&& !ButtonUtils.isFastDoubleClick(2000)) {
                        showToast("非生鲜商品一般没有小数，建议检查输入是否合理");

                    }

                }

            }

        });
        //键盘完成键直接提交
        binding.edNum.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(binding.edNum);
                // Sends the same payload as the OK button: sub-number, unit text, quantity text,
                // trimmed memo and displayed sale price. The callback must be set before
                // submission, because it is called without a null check.
                callBack.btnOk(ItemSubno,binding.tvUnit.getText().toString(),AdapterHelpers.getQtyText(binding.edNum),AdapterHelpers.getTrimmedText(binding.edMemo),binding.tvSalePrice.getText().toString().trim());
                dismiss();
                return true;
            }
            return false;
        });
    }


    /**
     * Copies the chosen unit's sub-number, unit, factor and non-empty name into detailBean. It
     * then asks the procurement model for the price of that item, sub-number, unit and branch,
     * with an empty last argument. The price label only changes when a Price comes back; otherwise
     * the previous retail price stays.
     */
    private void applyUnit(ItemUnit unit) {
        try {

          detailBean.setItemSubno(unit.getItemSubno());
          detailBean.setUnitNo(unit.getUnitNo());
          if (!TextUtils.isEmpty(unit.getItemName())) {
             detailBean.setItemName(unit.getItemName());
          }

          detailBean.setUnitFactor(unit.getUnitFactor());


          currentPrice = ProductFactory.instance(getContext()).createProcurementModel()
                  .getPrice(detailBean.getItemId(),detailBean.getItemSubno(),detailBean.getUnitNo(),branchId,"");

                    //现在价格需要拿retailPrice
             if (currentPrice != null) {
                    detailBean.setRetailPrice(currentPrice.getRetailPrice());
                    //Retailprice
                    binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(detailBean.getRetailPrice()));
             }

            //同步数据源数据
            ItemSubno = unit.getItemSubno();
            binding.tvUnit.setText(unit.getUnitNo());
            binding.tvName.setText(detailBean.getItemName());
            binding.tvId.setText(detailBean.getItemSubno());
            binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, unit));


        } catch (Exception e) {
            showToast(e.toString());
            AppLog.log(e.toString());
        }
    }


    private void onClick() {
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvOk.setOnClickListener(view -> {
            callBack.btnOk(ItemSubno,binding.tvUnit.getText().toString(),AdapterHelpers.getQtyText(binding.edNum),AdapterHelpers.getTrimmedText(binding.edMemo),binding.tvSalePrice.getText().toString().trim());
            dismiss();
        });

    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogBreakageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // initView runs before init, so the text watcher also checks the initial quantity that
        // init writes into the field.
        initView();
        init();
        onClick();
    }

    @Override
    public boolean putTop() {
        return true;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void btnOk(String ItemSubno,String Unit,String text,String mome,String SalePrice);

    }

    @Override
    public void onEnterPressed() {
        callBack.btnOk(ItemSubno,binding.tvUnit.getText().toString(),AdapterHelpers.getQtyText(binding.edNum),AdapterHelpers.getTrimmedText(binding.edMemo),binding.tvSalePrice.getText().toString().trim());

        dismiss();
    }
}
