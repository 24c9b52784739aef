/*
 * Lets the user enter a quantity for one item, optionally switch it to another packaging unit, and
 * confirm the result back to a caller. onCreate runs initView, initOnClick and init in that order.
 * initView wires the quantity checks and may start a stock query. init fills the fields from the
 * DetailBean and loads the item's units from the local database. Choosing a unit rewrites the
 * bean's subno, unit, factor and price, and these feed both the stock display and the values
 * passed to CallBack.btnOk.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.databinding.DialogQuickInventoryBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import logging.AppLog;
import com.blankj.utilcode.util.KeyboardUtils;
import app.config.CartPrefs;
import app.util.CommonUtils;
import viewtree.ViewTreeUtils;

import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.Observable;

public class QuickInventoryDialog extends BaseDialog {

    private final DBManager mDBManager;
    private final DetailBean detailBean;
    private final String branchId;
    private CallBack callBack;
    /**
     * Holds every ItemUnit row stored for this item id, loaded in init. The unit picker is only
     * enabled when this list holds more than one unit.
     */
    private List<ItemUnit> itemUnits;
    private DialogQuickInventoryBinding binding;
    /**
     * The subno reported to the callback. init replaces it with the bean's subno, and
     * onUnitSelected replaces it with the chosen unit's subno.
     */
    private String ItemSubno = "";
    /**
     * Set once in initView. It also decides whether a unit change reloads the stock figure.
     */
    private boolean stockQtyVisible;

    public QuickInventoryDialog(Context context, DetailBean bean, String branchId) {
        super(context, R.style.myDialog);
        mDBManager = GlobeUtil.dbManager;
        this.detailBean = bean;
        this.branchId = branchId;
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogQuickInventoryBinding.inflate(getLayoutInflater());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), params);
        initView();
        initOnClick();
        init();
    }

    @Override
    public boolean putTop() {
        return true;
    }

    @Override
    public void onEnterPressed() {
        clickOk();
    }

    private void MorePackag() {
        if (itemUnits.isEmpty()) {
            showToast("没有查询到多包装");
            return;
        }

        MorePackagDialog dialog = new MorePackagDialog(context, itemUnits, detailBean);
        dialog.setCallBack((bean) -> onUnitSelected(bean));
        dialog.show();
    }

    /**
     * setCallBack must have been called first, because btnOk is invoked without a null check. It
     * receives, in order, the subno, the unit label text, the quantity text and the bean's retail
     * price, whatever its parameter names say.
     */
    private void clickOk() {
        KeyboardUtils.hideSoftInput(binding.edNum);
        callBack.btnOk(ItemSubno, binding.tvUnit.getText().toString(),
                AdapterHelpers.getQtyText(binding.edNum), detailBean.getRetailPrice());
        dismiss();
    }

    /**
     * 查询商品库存信息
     */
    private void getItemStock() {
        ItemStockInfoReq req = new ItemStockInfoReq();
        req.setBranchId(branchId);
        req.setItemId(detailBean.getItemId());

        Observable<ItemStockInfoBean> obs = GlobeUtil.api.getItemStockInfo(req);
        // StockQtyMapper turns the response into a stock quantity, and a ProgressSubscriber
        // delivers it to onStockLoaded.
        obs.map(new StockQtyMapper())
                .subscribe(new ProgressSubscriber<>(
                        (stockQty) -> onStockLoaded((Double) stockQty)));
    }

    private void onUnitSelected(ItemUnit bean) {
        try {
            // This changes the DetailBean that was passed in, so the caller's bean holds the new
            // subno, unit and factor after the dialog closes.
            detailBean.setItemSubno(bean.getItemSubno());
            detailBean.setUnitNo(bean.getUnitNo());
            detailBean.setUnitFactor(bean.getUnitFactor());
            // Looks up a price for the new subno and unit at this branch through the procurement
            // model. When the lookup returns null, the previous retail price stays in place.
            Price price = ProductFactory.instance(getContext())
                    .createProcurementModel()
                    .getPrice(detailBean.getItemId(),
                            detailBean.getItemSubno(),
                            detailBean.getUnitNo(),
                            branchId, ""
                    );
            if (price != null) {
                detailBean.setRetailPrice(price.getRetailPrice());
                binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(detailBean.getRetailPrice()));
            }
            binding.tvUnit.setText(bean.getUnitNo());
            ItemSubno = bean.getItemSubno();
            // When the unit has no name of its own, the bean keeps its existing name, and the
            // title shows that name.
            detailBean.setItemName(TextUtils.isEmpty(bean.getItemName()) ? detailBean.getItemName() : bean.getItemName());
            binding.tvName.setText(TextUtils.isEmpty(bean.getItemName()) ? detailBean.getItemName() : bean.getItemName());
            binding.tvId.setText(bean.getItemSubno());
            binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, bean));
            if (stockQtyVisible) {
                binding.inventory.setVisibility(View.VISIBLE);
                binding.tvInventory.setVisibility(View.VISIBLE);
                getItemStock();
            }
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.log(e.toString());
        }
    }

    private void onStockLoaded(Double stockQty) {
        // Divides the loaded stock by the bean's unit factor at the moment the response arrives,
        // at scale 4, and then formats the result as a quantity.
        binding.tvInventory.setText(PriceNumberHelper.displayQty(
                CommonUtils.divideWithScale(stockQty, detailBean.getUnitFactor(), 4)));
    }

    private void init() {
        ItemSubno = detailBean.getItemSubno();
        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        binding.tvUnit.setText(detailBean.getUnitNo());
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        // Selecting the prefilled quantity lets the first keystroke replace it.
        binding.edNum.selectAll();
        itemUnits = mDBManager.getSession().getItemUnitDao().queryBuilder()
                .where(ItemUnitDao.Properties.ItemId.eq(detailBean.getItemId()))
                .build()
                .list();
        // At least two units are needed to show the picker arrow and attach the click handler.
        // With zero or one unit, the unit label stays static.
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);

            if (CartPrefs.screenOrientation) {
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2_radius8));
            } else {
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2));
            }
            binding.tvUnit.setOnClickListener((v) -> MorePackag());
        }
    }

    private void initOnClick() {
        binding.tvCancel.setOnClickListener((v) -> {
            KeyboardUtils.hideSoftInput(binding.edNum);
            dismiss();
        });
        binding.tvOk.setOnClickListener((v) -> clickOk());
    }

    private void initView() {
        showKeyboardAfter400MillSeconds(binding.edNum);
        binding.edNum.addTextChangedListener(new KmTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double max = 9999.00; //限制最大长度为9999
                // Values above 9999 clear the field: typing 10000 parses to 10000.0, shows the
                // toast and empties the input. A lone dot is skipped, so it is never parsed.
                if (!CommonUtils.isNullOrBlank(s.toString()) && !".".equals(s.toString()) && CommonUtils.parseDoubleSafe(s.toString()) > max) {
                    showToast("已超出最大长度");
                    binding.edNum.setText("");
                    return;
                }
                // Matches digits, then a dot, then optional digits, such as 3. or 2.5, but not .5.
                // The hint appears only when the bean has no res item and its fresh flag is not Z
                // in any case. A 2000 ms isFastDoubleClick window throttles it.
                if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", s)) {
                    if (CommonUtils.isNullOrBlank(detailBean.getResItem())
                            && !"Z".equalsIgnoreCase(detailBean.getFreshFlag())) {
                        if (!ButtonUtils.isFastDoubleClick(2000L)) {
                            showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
                        }
                    }
                }
            }
        });
        binding.edNum.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's done action confirms with the same four values as clickOk and
            // consumes the event. Other actions return false, so default handling continues.
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                KeyboardUtils.hideSoftInput(binding.edNum);

                callBack.btnOk(ItemSubno, binding.tvUnit.getText().toString(),
                        AdapterHelpers.getQtyText(binding.edNum),
                        detailBean.getRetailPrice());
                dismiss();
                return true;
            }
            return false;
        });

        // Stock is shown only when the view-tree check passes and the user holds the permission
        // for the KUCUNCHAXUN order kind. In that case the query starts at once, before init fills
        // the fields.
        stockQtyVisible = ViewTreeUtils.isSupported() &&
                GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.getOrderName());
        if (stockQtyVisible) {
            binding.inventory.setVisibility(View.VISIBLE);
            binding.tvInventory.setVisibility(View.VISIBLE);
            getItemStock();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {

        void btnOk(String withholdEditor, String salePrice, String inputCount, String price);
    }
}
