/*
 * Lets the user confirm a price-tag print for one DetailBean. It shows the item's name, code,
 * size, unit and price, and seeds the copy count from the bean's quantity. When the local ItemUnit
 * table holds more than one unit for the item, the user can switch packaging through
 * MorePackagDialog. onCreate inflates the layout, then initView wires the quantity field, init
 * fills the views and loads units, and onClick binds the buttons. Confirming by OK, Enter or the
 * IME Done action reports the current subno, unit text and quantity to CallBack and dismisses, so
 * setCallBack must be called first.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.databinding.DialogPriceTagPrintBinding;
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

import app.config.CartPrefs;
import app.defaults.AppHelper;
import app.util.CommonUtils;
import helper.ToStringBuilderHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 价格标签 打印明细
 */
public class PriceTagPrintDetailDialog extends BaseDialog {
    /**
     * The caller's bean is held by reference and edited in place by onUnitPicked and
     * onEnterPressed.
     */
    private final DetailBean detailBean;
    private final DBManager mDBManager = GlobeUtil.dbManager;
    /**
     * Subno reported on confirm. It starts empty, is set from the bean in init and is replaced by
     * each unit pick.
     */
    private String ItemSubno = "";
    private Price Price;
    private List<ItemUnit> itemUnits;
    private CallBack callBack;
    private DialogPriceTagPrintBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = DialogPriceTagPrintBinding.inflate(getLayoutInflater())).getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
        init();
        onClick();
    }

    public PriceTagPrintDetailDialog(Context context, DetailBean detailBean) {
        super(context, R.style.myDialog);
        this.detailBean = detailBean;
    }

    private void init() {
        ItemSubno = detailBean.getItemSubno();
        binding.tvNum.setText("打印份数");
        this.binding.tvName.setText(detailBean.getItemName());
        this.binding.tvId.setText(detailBean.getItemSubno());
        this.binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        this.binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        this.binding.tvUnit.setText(detailBean.getUnitNo());
        AdapterHelpers.showRetailPrice(this.detailBean,this.binding.tvSalePrice);

        // Selecting the seeded quantity lets the first keystroke replace it instead of appending.
        this.binding.edNum.selectAll();

        // Loads every ItemUnit row with the bean's ItemId. The unit picker and its arrow are
        // enabled only when more than one row exists, with the background chosen by
        // CartPrefs.screenOrientation.
        QueryBuilder queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(this.mDBManager);
        WhereCondition condition = ItemUnitDao.Properties.ItemId.eq(detailBean.getItemId());
        queryBuilder.where(condition, new WhereCondition[0]);
        itemUnits = queryBuilder.build().list();
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            if (CartPrefs.screenOrientation) {
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2_radius8));
            } else
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2));

            binding.tvUnit.setOnClickListener(v->{
                MorePackag();
            });
        }

    }

    private void MorePackag() {
        if (itemUnits.size() < 1) {
            showToast("没有查询到多包装");
            return;
        }
        MorePackagDialog morePackagDialog = new MorePackagDialog(context, itemUnits, detailBean);
        morePackagDialog.setCallBack(this::onUnitPicked);
        morePackagDialog.show();
    }

    private void initView() {
        showKeyboardAfter400MillSeconds(this.binding.edNum);
        this.binding.edNum.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Values above 9999 are rejected: typing 10000 raises a toast and clears the
                // field, while 9999 stays. A lone "." is skipped because it does not parse as a
                // number yet. Clearing the text re-enters this watcher with empty input, which
                // fails the blank check and stops there.
                if (!CommonUtils.isNullOrBlank(charSequence.toString()) && !".".equals(charSequence.toString())) {
                    if (CommonUtils.parseDoubleSafe(charSequence.toString()) > 9999) {
                        showToast("已超出最大长度");
                        binding.edNum.setText("");
                    }
                }
                // The pattern matches digits, a dot and optional digits, such as "2." or "2.5" but
                // not "2" or ".5". Such input on an item with blank ResItem and a fresh flag other
                // than Z shows a hint, unless ButtonUtils.isFastDoubleClick(2000) returns true.
                if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", charSequence) && CommonUtils.isNullOrBlank(detailBean.getResItem()) && !"Z".equalsIgnoreCase(detailBean.getFreshFlag()) && !ButtonUtils.isFastDoubleClick(2000)) {
                    PriceTagPrintDetailDialog.this.showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
                }
            }
        });
        this.binding.edNum.setOnEditorActionListener(this::onEditorAction);
    }

    private void onUnitPicked(ItemUnit item) {
        this.detailBean.setItemSubno(item.getItemSubno());
        detailBean.setUnitNo(item.getUnitNo());
        detailBean.setUnitFactor(item.getUnitFactor());
        // The price is looked up for the picked item, subno and unit at the current shop. When it
        // is null, the bean keeps its previous prices and the shown price is not refreshed, but
        // unit, subno, name and size still change below.
        Price = ProductFactory.instance(getContext()).createBasePriceGet().getBasePrice(item.getItemId(), item.getItemSubno(), item.getUnitNo(), AppHelper.getShopCode());
        //多包装产品价格
        if (Price != null) {
            //取多包装产品价格
            detailBean.setRetailPrice(Price.getRetailPrice());
            detailBean.setActuralPrice(Price.getRetailPrice());
            detailBean.setVipPrice(Price.getVipPrice());
            detailBean.setVipPrice2(Price.getVipPrice2());
            detailBean.setVipPrice3(Price.getVipPrice3());
            AdapterHelpers.showRetailPrice(detailBean,this.binding.tvSalePrice);
        }
        this.binding.tvUnit.setText(item.getUnitNo());
        ItemSubno = item.getItemSubno();
        // Falls back to the bean's name when the picked unit has no name of its own.
        this.binding.tvName.setText(TextUtils.isEmpty(item.getItemName()) ? detailBean.getItemName() : item.getItemName());
        this.binding.tvId.setText(item.getItemSubno());
        this.binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, item));
    }

    public interface CallBack {
        void btnOk(String itemSubno, String unitNo, String qty);
    }

    @Override
    public void onEnterPressed() {
        KeyboardUtils.hideSoftInput(binding.edNum);

        String itemName = binding.tvName.getText().toString().trim();
        // A shown name that differs from the bean's trimmed name is copied into the bean before
        // reporting. An empty shown name leaves the bean unchanged.
        if (!TextUtils.isEmpty(itemName) && !itemName.equals(detailBean.getItemName().trim())) {
            //有改变商品名称
            detailBean.setItemName(itemName);
        }

        // The quantity text is parsed to a double with parseDoubleSafe, and the double overload of
        // getQty builds the reported string.
        callBack.btnOk(ItemSubno, binding.tvUnit.getText().toString(), PriceNumberHelper.getQty(CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim())));
        dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean putTop() {
        return true;
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }


    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled. Returning false lets any other action fall through to
        // default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        KeyboardUtils.hideSoftInput(binding.edNum);
        // Unlike onEnterPressed, this passes the trimmed text to the String overload of getQty and
        // does not copy the shown name back into the bean.
        callBack.btnOk(ItemSubno, binding.tvUnit.getText().toString(), PriceNumberHelper.getQty(binding.edNum.getText().toString().trim()));
        dismiss();
        return true;
    }

    private void onCancelClick(View view) {
        // The keyboard is hidden before dismissing so it does not stay open over the screen
        // beneath.
        KeyboardUtils.hideSoftInput(binding.edNum);
        dismiss();
    }

    private void onOkClick(View view) {
        // The OK button shares the Enter path, so both apply the same name write-back and
        // reporting.
        onEnterPressed();
    }

    private void onClick() {
        this.binding.tvCancel.setOnClickListener(this::onCancelClick);
        this.binding.tvOk.setOnClickListener(this::onOkClick);
    }
}
