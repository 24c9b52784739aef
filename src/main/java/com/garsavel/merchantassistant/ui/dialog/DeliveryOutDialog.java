/*
 * Shows and edits one line of a delivery-out sheet: quantity, piece count, price, packing unit and
 * memo, then hands the edited values to a CallBack. Editing the quantity re-prices the line and
 * derives pieces as quantity divided by psSpec. Editing the pieces derives quantity as pieces
 * times psSpec, or for fresh items under one setting keeps the quantity and recomputes psSpec.
 * Picking another unit reloads price, psSpec and retail price, asynchronously on YunFan. Text
 * watchers are attached only while their field has focus, so a value written into the other field
 * does not trigger a second recalculation.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garsavel.device.devices.sunmi.SunmiDevice;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.databinding.DialogDeliveryOutOrderBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.ui.view.NumTextWatcher;
import com.garsavel.merchantassistant.util.EditTextWatcherUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import app.util.CommonUtils;
import app.config.CartPrefs;
import app.config.AppSettings;
import io.reactivex.Observable;
import logging.AppLog;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * setCallBack must be called before the user can tap OK or Cancel, because both handlers call
 * callBack directly.
 */
public class DeliveryOutDialog extends BaseDialog {

    private DialogDeliveryOutOrderBinding binding;
    private final DBManager mDBManager = GlobeUtil.dbManager;
    private final EditTextWatcherUtil edNumWatcherUtil = EditTextWatcherUtil.newInstance();
    private final EditTextWatcherUtil edPieceWatcherUtil = EditTextWatcherUtil.newInstance();

    private final DeliverySheetTypeHelper deliveryGetPriceHelper = DeliverySheetTypeHelper.getInstance(context);
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(context);
    private final String voucherNo;
    private final String sheetType;
    private final String Name;
    private final String ItemId;
    private final String num;
    private final String actualPrice;
    /**
     * Factor linking the two inputs: quantity = pieces × psSpec. It changes when the unit changes
     * or when fresh-item pieces are edited.
     */
    private double psSpec;
    /**
     * UnitNo, ItemSubno, unitFactor and RetailPrice are not final because choosing a different
     * packing unit in updateDetail replaces them.
     */
    private String UnitNo;
    private final String OriginalPrice;
    private String RetailPrice;
    private final DetailBean detailBean;
    private List<ItemUnit> itemUnits;
    private final boolean operGrant;
    private String ItemSubno;
    private final String deliveryCenterBranchId;
    /**
     * 云帆版本下换成真实的 branchId，用于查询配送价和基价
     */
    private final String shopBranchId;
    private final String shopPriceClass;
    private double unitFactor;
    private final boolean original;
    private final String memo;

    /**
     * Other lines of the sheet; when inserting, matching lines add to the quantity used for the
     * tiered price lookup in getTotalQty.
     */
    private final List<DetailBean> list;
    private final boolean insert;
    private CallBack callBack;

    /**
     * detailBean must be non-null because every initial value is read from it here.
     */
    public DeliveryOutDialog(Context context, String voucherNo, String sheetType, DetailBean detailBean, boolean operGrant,
                             String deliveryCenterBranchId, String shopBranchId, String shopPriceClass, boolean original, List<DetailBean> list, boolean insert) {
        super(context, R.style.myDialog);
        this.voucherNo = voucherNo;
        this.sheetType = sheetType;
        Name = detailBean.getItemName();
        ItemId = detailBean.getItemId();
        num = detailBean.getActuralQty();
        actualPrice = detailBean.getActuralPrice();
        psSpec = detailBean.getPsSpec();
        UnitNo = detailBean.getUnitNo();
        OriginalPrice = detailBean.getOriginalPrice();
        RetailPrice = detailBean.getRetailPrice();
        this.detailBean = detailBean;
        this.operGrant = operGrant;
        ItemSubno = detailBean.getItemSubno();
        this.deliveryCenterBranchId = deliveryCenterBranchId;
        // On YunFan the shop id is translated once here, so every later price and base-price
        // lookup uses the real branch id.
        if (ErpVersionType.isYunFan()) {
            this.shopBranchId = YunFanFactory.getRealBranchId(shopBranchId);
        } else {
            this.shopBranchId = shopBranchId;
        }
        this.shopPriceClass = shopPriceClass;
        unitFactor = detailBean.getUnitFactor();
        this.original = original;
        this.list = list;
        this.insert = insert;
        memo = detailBean.getMemo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDeliveryOutOrderBinding.inflate(getLayoutInflater());
        // Memo is hidden here for most ERP versions, but initView runs afterwards and shows it
        // again for DR and IR sheets, so that rule wins.
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isWaXiao()) {
            binding.tvMemo.setVisibility(View.GONE);
            binding.etMemo.setVisibility(View.GONE);
        }
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
        init();
        onClick();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Fills the views from the captured fields, then attaches the quantity and piece listeners and
     * enables the unit picker when the item has several units.
     */
    private void init() {
        binding.tvName.setText(Name);
        binding.tvId.setText(ItemSubno);
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        setPsSpecText(psSpec);
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.tvUnit.setText(UnitNo);
        binding.edPrice.setText(PriceNumberHelper.displayPrice(actualPrice));
        binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(RetailPrice));
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(OriginalPrice));
        // For DS sheets the reference column shows the old piece count; for other sheets it shows
        // the original quantity.
        if ("DS".equals(sheetType)) {
            binding.tvOriginalNum.setText(PriceNumberHelper.displayQty(detailBean.getOldPcs()));
        } else {
            binding.tvOriginalNum.setText(PriceNumberHelper.displayQty(detailBean.getOriginalQty()));
        }
        setNumListener();
        binding.edPiece.setOnFocusChangeListener(this::pieceFocusChanged);
        QueryBuilder<ItemUnit> unitQueryBuilder = mDBManager.getSession().getItemUnitDao().queryBuilder();
        unitQueryBuilder.where(ItemUnitDao.Properties.ItemId.eq(ItemId));
        itemUnits = unitQueryBuilder.build().list();
        // The unit picker is enabled only when more than one ItemUnit row exists for this item;
        // with one or none, tvUnit stays a plain label.
        if (itemUnits != null && itemUnits.size() > 1) {
            Drawable drawable = ResourceUtilsKt.getKMDrawable(R.mipmap.down_jiantou);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvUnit.setCompoundDrawables(null, null, drawable, null);
            }
            if (CartPrefs.screenOrientation) {
                Drawable drawable1 = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8);
                if (drawable1 != null) {
                    binding.tvUnit.setBackground(drawable1);
                }
            }
            // Made non-focusable so a tap goes to the click listener and opens the picker instead
            // of first taking focus.
            binding.tvUnit.setFocusable(false);
            binding.tvUnit.setOnClickListener(v -> showMorePackageDialog());
        }
        binding.etMemo.setText(memo);
    }

    /**
     * Runs before init, so freshFlag is filled in before any piece edit reads it in pieceInput.
     */
    private void initView() {
        if (CommonUtils.isNullOrBlank(detailBean.getFreshFlag())) {
            detailBean.setFreshFlag(ItemHelper.getFreshFlag(detailBean.getItemId()));
        }
        binding.tvPrice.setVisibility(priceVisible() ? View.VISIBLE : View.GONE);
        if (original) {
            binding.tvOriginal.setVisibility(View.VISIBLE);
            binding.tvOriginalNum.setVisibility(View.VISIBLE);
            if ("DS".equals(sheetType)) {
                binding.tvOriginal.setText("要货数量");
            } else {
                binding.tvOriginal.setText("收货数量");
            }
        }
        // On YunFan the price cannot be edited here; numInput then reads the price back from this
        // field instead of looking it up.
        if (ErpVersionType.isYunFan()) {
            binding.edPrice.setEnabled(false);
            binding.edPrice.setBackgroundDrawable(null);
        }
        binding.edPrice.setOrderKind(OrderKind.PEISONGCHUKU);
        binding.edPrice.setPriceGrant(priceVisible());
        binding.edPrice.setGivingIv(binding.ivGiving);
        binding.edPrice.setOnEditorActionListener(this::editorActionPerformed);

        if (sheetType.equals("DR") || sheetType.equals("IR")) {
            binding.tvMemo.setVisibility(View.VISIBLE);
            binding.etMemo.setVisibility(View.VISIBLE);
        }
    }

    private boolean priceVisible() {
        return this.operGrant;
    }

    /**
     * The quantity text is set before the focus listener exists, so this initial value fires
     * neither watcher. selectAll lets the first keystroke replace it.
     */
    private void setNumListener() {
        EditTextWatcherUtil edNumWatcherUtil = EditTextWatcherUtil.newInstance();
        KmTextWatcher watcher = new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                numInput(s.toString().trim());
            }
        };
        NumTextWatcher numTextWatcher = new NumTextWatcher(detailBean, binding.edNum);
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        binding.edNum.selectAll();
        binding.edNum.setOnFocusChangeListener((v, hasFocus) -> numFocusChanged(numTextWatcher, edNumWatcherUtil, watcher, v, hasFocus));
        showKeyboardAfter400MillSeconds(binding.edNum);
    }

    @Override
    public boolean listenerKeyboard() {
        return CartPrefs.screenOrientation;
    }

    /**
     * Chooses the price: an existing voucher keeps its stored actual price, YunFan reuses the
     * shown price, otherwise the price is looked up for the typed quantity plus the quantity
     * already on matching lines. Example: typing 5 while inserting next to matching lines of 3 and
     * 2 queries the price for 10.
     */
    private void numInput(String content) {
        double price;
        if (CommonUtils.isNotBlank(voucherNo)) {
            price = PriceNumberHelper.getPrice2(actualPrice);
        } else {
            if (ErpVersionType.isYunFan()) {
                price = PriceNumberHelper.getPrice2(binding.edPrice.getText().toString().trim());
            } else {
                price = deliveryGetPriceHelper.getDeliveryPrice(
                    ItemId,
                    ItemSubno,
                    UnitNo,
                    unitFactor,
                    FilterBean.stringToDouble(content) + getTotalQty(),
                    deliveryCenterBranchId,
                    shopBranchId,
                    shopPriceClass
                );
            }
        }
        // Only a positive price is written, so a lookup that yields 0 leaves the current price in
        // place.
        if (price > 0) {
            binding.edPrice.setText(PriceNumberHelper.displayPrice(price));
        }
        // Pieces follow quantity: 12 with psSpec 6 shows 2 pieces. With psSpec 0 the piece field
        // is left alone, avoiding a division by zero.
        if (psSpec > 0) {
            String qtyText = AdapterHelpers.getQtyText(binding.edNum);
            binding.edPiece.setText(PriceNumberHelper.displayQty(PriceNumberHelper.divQty(qtyText, psSpec)));
        }
    }

    /**
     * Called only while edPiece has focus, so the edNum text set at the end does not run numInput
     * and the price is not re-looked-up from a piece edit.
     */
    private void pieceInput(String content) {
        // Fresh items under setting "1" keep the quantity fixed and derive a new psSpec from
        // quantity and pieces instead of changing the quantity.
        if (deliverySheetTypeHelper.isFresh(detailBean.getFreshFlag())) {
            if ("1".equals(AppSettings.getDeliveryNoChangeQty())) {
                String numText = AdapterHelpers.getQtyText(binding.edNum);
                String pieceText = AdapterHelpers.getQtyText(binding.edPiece);
                psSpec = deliverySheetTypeHelper.figurePsSpec(detailBean.getPsSpec(), unitFactor, numText, pieceText);
                setPsSpecText(psSpec);
                return;
            }
        }
        // Example: 3 pieces with psSpec 6 writes a quantity of 18.
        binding.edNum.setText(PriceNumberHelper.displayQty(PriceNumberHelper.mulQty(PriceNumberHelper.getQty(content), psSpec)));
    }

    /**
     * A multi-package unit counts one piece per unit; otherwise the item table's psSpec is used,
     * falling back to the current value if the item is not found.
     */
    private double getPsSpec() {
        if (DetailBeanHelper.isMultiplePackage(unitFactor)) {
            return 1.0;
        }
        Item item = ItemHelper.getItem(ItemId);
        if (item != null) {
            return item.getPsSpec();
        }
        return psSpec;
    }

    private void setPsSpecText(double psSpec) {
        binding.tvPsSpec.setText(PriceNumberHelper.displayQty(psSpec));
    }

    private void showMorePackageDialog() {
        MorePackagDialog dialog = new MorePackagDialog(context, itemUnits, detailBean);
        dialog.setCallBack(this::packageUnitSelected);
        dialog.show();
    }

    /**
     * Sums quantities of lines with the same item id, sub-number and unit, only when inserting. It
     * uses the current ItemSubno and UnitNo, which must be non-null.
     */
    private double getTotalQty() {
        double qty = 0.0;
        if (insert && list != null) {
            for (DetailBean bean : list) {
                if (ItemId.equals(bean.getItemId())
                    && ItemSubno.equals(bean.getItemSubno())
                    && UnitNo.equals(bean.getUnitNo())) {
                    qty += FilterBean.stringToDouble(bean.getActuralQty());
                }
            }
        }
        return qty;
    }

    /**
     * The sheet type sent is always "DR", whatever sheetType this dialog was opened with.
     */
    private Observable<DeliveryPrice> getYunDeliveryPrice(String itemSubno, String itemId) {
        return DeliveryPriceDataSource.getYunFanDeliveryPrice("DR", shopBranchId, deliveryCenterBranchId, itemSubno, itemId);
    }

    /**
     * The unit fields are replaced first because getPsSpec reads unitFactor and the base-price
     * lookup reads ItemSubno and UnitNo. The entered quantity is kept and pieces are recomputed
     * from it.
     */
    private void updateDetail(ItemUnit unit, double deliveryPrice) {
        UnitNo = unit.getUnitNo();
        ItemSubno = unit.getItemSubno();
        unitFactor = unit.getUnitFactor();
        psSpec = getPsSpec();
        if (psSpec > 0) {
            binding.edPiece.setText(PriceNumberHelper.displayQty(PriceNumberHelper.divQty(AdapterHelpers.getQtyText(binding.edNum), psSpec)));
        }
        setPsSpecText(psSpec);
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, unit));
        if (CommonUtils.isNotBlank(unit.getItemName())) {
            binding.tvName.setText(unit.getItemName());
        }
        binding.tvId.setText(unit.getItemSubno());
        binding.tvUnit.setText(unit.getUnitNo());
        if (ErpVersionType.isYunFan()) {
            binding.edPrice.setText(PriceNumberHelper.displayPrice(deliveryPrice));
        } else {
            binding.edPrice.setText(PriceNumberHelper.displayPrice(deliveryPrice));
        }

        //修改单位重新获取相同单位的基价
        Price basePrice = ProductFactory.instance(context).createBasePriceGet().getBasePrice(detailBean.getItemId(), ItemSubno, UnitNo, shopBranchId);
        // If no base price exists for the new unit, the previous retail price stays both in the
        // field and on screen.
        if (basePrice != null) {
            RetailPrice = basePrice.getRetailPrice();
            binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(basePrice.getRetailPrice()));
        }
    }

    /**
     * Runs getTotalQty before updateDetail, so the matching-line total is still taken for the
     * previously selected sub-number and unit.
     */
    private void packageUnitSelected(ItemUnit unit) {
        // YunFan prices come from the network; the view update happens later, in the subscriber
        // callback, so nothing changes until the response arrives.
        if (ErpVersionType.isYunFan()) {
            getYunDeliveryPrice(unit.getItemSubno(), unit.getItemId())
                .subscribe(new ProgressSubscriber<DeliveryPrice>(price -> yunPriceLoaded(unit, price)));
            return;
        }
        double price = deliveryGetPriceHelper.getDeliveryPrice(detailBean.getItemId(), unit.getItemSubno(), unit.getUnitNo(), unit.getUnitFactor(),
                                                               FilterBean.stringToDouble(binding.edNum.getText().toString().trim()) + getTotalQty(),
                                                               deliveryCenterBranchId,
                                                               shopBranchId,
                                                               shopPriceClass
        );
        updateDetail(unit, price);
    }

    private void yunPriceLoaded(ItemUnit unit, DeliveryPrice price) {
        updateDetail(unit, CommonUtils.parseDoubleSafe(price.getDeliveryPrice()));
    }

    /**
     * Only logs, never blocks: quantity 10 with 3 pieces and psSpec 3 gives 9, so the mismatch is
     * written to the log and saving still goes ahead.
     */
    private void logError() {
        double actualQty = CommonUtils.parseDoubleSafe(PriceNumberHelper.getQty(binding.edNum.getText().toString().trim()));
        double psc = CommonUtils.parseDoubleSafe(PriceNumberHelper.getQty(binding.edPiece.getText().toString().trim()));
        if (actualQty != CommonUtils.multiply2(psc, psSpec)) {
            AppLog.error("DeliveryOutDialog-->btnOk()-->配送出库actualQty与psc不相等，actualQty=" + actualQty + "|psc=" + psc + "|psSpec=" + psSpec);
        }
    }

    /**
     * Quantity and pieces must both parse to values above 0; otherwise a toast is shown and the
     * dialog stays open.
     */
    private void btnOk() {
        if (FilterBean.stringToDouble(binding.edNum.getText().toString().trim()) <= 0) {
            showToast("数量必须大于0");
            return;
        }
        if (FilterBean.stringToDouble(binding.edPiece.getText().toString().trim()) <= 0) {
            showToast("件数必须大于0");
            return;
        }

        logError();
        // Name and unit are taken from the views, which updateDetail keeps in step with the
        // selected unit; price is normalised through getPrice.
        callBack.btnOk(ItemSubno,
                       binding.tvName.getText().toString().trim(),
                       binding.tvUnit.getText().toString(),
                       unitFactor,
                       psSpec,
                       AdapterHelpers.getQtyText(binding.edNum),
                       AdapterHelpers.getQtyText(binding.edPiece),
                       PriceNumberHelper.getPrice(binding.edPrice.getText().toString().trim()),
                       RetailPrice,
                       AdapterHelpers.getTrimmedText(binding.etMemo));
        dismiss();
    }

    /**
     * Cancel also reports to the callback before closing, so the caller learns of both outcomes.
     */
    private void onClick() {
        binding.tvCancel.setOnClickListener(v -> {
            callBack.btnCancel();
            dismiss();
        });
        binding.tvOk.setOnClickListener(v -> btnOk());
    }

    /**
     * The Done action on the price keyboard confirms like the OK button; returning true consumes
     * the event.
     */
    private boolean editorActionPerformed(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            btnOk();
            return true;
        }
        return false;
    }

    /**
     * The piece watcher exists only while edPiece has focus, so programmatic writes from numInput
     * or updateDetail do not reach pieceInput.
     */
    private void pieceFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            edPieceWatcherUtil.setTextWatcher(binding.edPiece, new KmTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    pieceInput(s.toString().trim());
                }
            });
        } else {
            edPieceWatcherUtil.removeTextWatcher();
        }
    }

    /**
     * Both quantity watchers are added and removed together, so neither reacts to edNum text
     * written while another field has focus.
     */
    private void numFocusChanged(NumTextWatcher textWatcher, EditTextWatcherUtil watcherUtil, KmTextWatcher kmWatcher, View v, boolean hasFocus) {
        if (hasFocus) {
            binding.edNum.addTextChangedListener(textWatcher);
            watcherUtil.setTextWatcher(binding.edNum, kmWatcher);
        } else {
            binding.edNum.removeTextChangedListener(textWatcher);
            watcherUtil.removeTextWatcher();
        }
    }

    /**
     * Tied to the same CartPrefs.screenOrientation flag that controls listenerKeyboard and the
     * unit picker background.
     */
    @Override
    public boolean putTop() {
        return CartPrefs.screenOrientation;
    }

    /**
     * On Sunmi devices the Enter key does not confirm the dialog; elsewhere it behaves like OK.
     */
    @Override
    public void onEnterPressed() {
        if (!SunmiDevice.isSunmiDevice()) {
            btnOk();
        }
    }

    /**
     * num and pieceNum are passed as normalised text, and unitFactor and psSpec reflect any unit
     * change or fresh-item recalculation made in the dialog.
     */
    public interface CallBack {

        void btnOk(String ItemSubno, String Name, String UnitNo, double UnitFactor, double psSpec,
                   String num, String pieceNum, String actualPrice, String RetailPrice, String memo);

        void btnCancel();
    }
}
