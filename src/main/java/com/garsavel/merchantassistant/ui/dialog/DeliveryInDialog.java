/*
 * Shows one delivery line for receiving (or return-out for other sheet types), filled once from a
 * DetailBean. The user edits quantity, piece count, price, production date and memo, and the OK
 * path hands them to CallBack. Quantity and pieces are linked through psSpec by watchers that are
 * attached only while their own field has focus. The shelf number is fetched when the dialog is
 * built and fetched again on every BaseEvent, with EventBus registration in init and
 * unregistration in dismiss. The chained setters must run before show, because onCreate already
 * sends mBranchNo in the stock request.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import app.config.CartPrefs;
import app.config.SettingsHolder;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.databinding.DialogDeliveryInOrderBinding;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.event.BaseEvent;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.ui.view.NumTextWatcher;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.EditTextWatcherUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 配送入库弹窗
 */

public class DeliveryInDialog extends BaseDialog {

    private DialogDeliveryInOrderBinding binding;
    private CallBack callBack;
    private final DetailBean detailBean;
    private final String UnitNo;
    private final String Name;
    private final String sheetType;
    private final boolean operGrant;
    private final String ItemSubno;
    private final String actualPrice;
    private final String RetailPrice;
    private final String pcs;
    private final String OriginalPrice;
    private final String originalNum;
    private final String memo;
    private final String num;
    private String mBranchNo;
    /**
     * Compared with > 0 after unboxing in init, so the seven-argument constructor needs a non-null
     * value; the shorter constructor passes 0.0.
     */
    private final Double hasPickedQty; // 已收数量
    /**
     * Used only by the piece watcher, to test freshness and to recompute psSpec for fresh items.
     */
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(context);
    /**
     * Not final: it starts as the bean's value, may be recomputed by the piece watcher, and the
     * current value is what btnOk returns.
     */
    private double psSpec;
    private final double unitFactor;
    private String mBranchName;

    /**
     * Passes zero picked quantity, so the repeat-entry warning stays hidden and the input group
     * shows.
     */
    public DeliveryInDialog(Context context, String mode, DetailBean b, String num, String pcs, boolean operGrant) {
        this(context, mode, b, num, pcs, operGrant,0.0);
    }

    /**
     * Item values are copied once here, while the bean itself is kept for its fresh flag, item id,
     * production date and NumTextWatcher.
     */
    public DeliveryInDialog(Context context, String mode, DetailBean b, String num, String pcs, boolean operGrant,
                            Double hasPickedQty) {
        super(context, R.style.myDialog);
        sheetType = mode;
        unitFactor = b.getUnitFactor();
        Name = b.getItemName();
        this.num = num;
        this.pcs = pcs;
        actualPrice = b.getActuralPrice();
        UnitNo = b.getUnitNo();
        OriginalPrice = b.getOriginalPrice();
        originalNum = b.getOriginalQty();
        RetailPrice = b.getRetailPrice();
        detailBean = b;
        this.operGrant = operGrant;
        ItemSubno = b.getItemSubno();
        psSpec = b.getPsSpec();
        memo = b.getMemo();
        this.hasPickedQty = hasPickedQty;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDeliveryInOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
        onClick();
    }

    private void init() {

        // Only sheet type "ID" gets the delivery-quantity label; every other type gets the
        // return-out label.
        if ("ID".equals(sheetType)) {
            binding.tvOriginal.setText("配送数量");
        } else {
            binding.tvOriginal.setText("配退出库");
        }
        // A blank fresh flag is filled from the local item table, because the piece watcher reads
        // it through isFresh.
        if (CommonUtils.isNullOrBlank(detailBean.getFreshFlag())) {
            detailBean.setFreshFlag(ItemHelper.getFreshFlag(detailBean.getItemId()));
        }
        // Memo stays visible only if the ERP version matches here and the sheet type below is DR,
        // IR or ID; either check alone can hide it.
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiao()) {
        } else {
            binding.tvMemo.setVisibility(View.GONE);
            binding.etMemo.setVisibility(View.GONE);
        }
        if (!sheetType.equals("DR") && !sheetType.equals("IR") && !sheetType.equals("ID")) {
            binding.tvMemo.setVisibility(View.GONE);
            binding.etMemo.setVisibility(View.GONE);
        }

        // Without the grant the price is hidden but still filled below, so btnOk still returns the
        // original price.
        if (!operGrant) {
            binding.tvPrice.setVisibility(View.GONE);
            binding.edPrice.setVisibility(View.GONE);
        }
        binding.edPrice.setText(PriceNumberHelper.displayPrice(actualPrice));
        // The Done key on the price field confirms exactly like the OK button.
        binding.edPrice.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnOk();
                return true;
            } else {
                return false;
            }
        });
        binding.tvName.setText(Name);
        binding.tvWarningName.setText(Name);
        binding.tvId.setText(ItemSubno);
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        setPsSpecText(psSpec);
        binding.tvUnit.setText(UnitNo);
        binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(RetailPrice));
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(OriginalPrice));
        binding.tvOriginalNum.setText(PriceNumberHelper.displayQty(originalNum));

        // 已选数量大于0则展示已选数量提示，隐藏其他
        binding.clWarining.setVisibility(hasPickedQty > 0 ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the group's space, so the dialog does not resize when
        // the warning closes; for example, 3.0 picked shows "已收货 3" plus the unit.
        binding.group.setVisibility(hasPickedQty > 0 ? View.INVISIBLE : View.VISIBLE);
        if (hasPickedQty > 0) {
            binding.tvHasPickedQty.setText("多次录入，已收货 " + PriceNumberHelper.displayQty(hasPickedQty.doubleValue()) + " " + detailBean.getUnitNo());

            // 添加关闭点击事件监听器
            binding.imgClose.setOnClickListener(v -> {
                hideWarning(v);
            });
        }

        // Only this version shows the date; elsewhere the date text stays hidden and btnOk still
        // sends whatever it holds.
        if (ErpVersionType.isYunFan()) {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.tvDateText.setText(detailBean.getProductDate());
            binding.tvDateText.setVisibility(View.VISIBLE);
            binding.tvDateText.setOnClickListener(v -> onProductDateClick(v));
        }

        binding.etMemo.setText(memo);

        // YunJing keeps the shelf views hidden, matching getItemStockInfo, which skips the request
        // for that version.
        if (!ErpVersionType.isYunJing()) {
            binding.tv7.setVisibility(View.VISIBLE);
            binding.tvShelf.setVisibility(View.VISIBLE);
        }

        binding.tv7.setOnClickListener(this::onShelfManagerClick);

        binding.tvShelf.setOnClickListener(this::onShelfEditClick);

        // Both fields get their starting text before any focus listener fires, so the initial fill
        // cannot start a recompute.
        setNumListener();
        setPieceListener();

        getItemStockInfo();

        // Registered last, after binding exists, because onDialogEvent writes into the shelf view.
        EventBus.getDefault().register(this);
    }

    private void getItemStockInfo() {

        if (ErpVersionType.isYunJing()) {
            return;
        }
        ItemStockInfoReq itemStockInfoListReq = new ItemStockInfoReq();
        itemStockInfoListReq.setBranchId(mBranchNo);
        itemStockInfoListReq.setItemId(detailBean.getItemId());
        // updateShelfNo runs in doOnNext before observeOn, so on the thread that emits the
        // response; results are otherwise dropped and errors go to SwitchDispatcher(0).
        GlobeUtil.api.getItemStockInfo(itemStockInfoListReq)
                .doOnNext(this::updateShelfNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(any -> {

                }, new SwitchDispatcher(0), Functions.EMPTY_ACTION);
    }


    private void updateShelfNo(ItemStockInfoBean any) {
        String shelfNo = "";

        // A null or empty shelf number writes an empty string, clearing a value left by an earlier
        // fetch.
        if (any.getShelfNo() != null && !any.getShelfNo().isEmpty()) {
            shelfNo = any.getShelfNo();
        }

        // 设置 TextView 的文本
        binding.tvShelf.setText(shelfNo);
    }

    // 隐藏提示
    private void hideWarning(View v) {
        binding.clWarining.setVisibility(View.GONE);
        binding.group.setVisibility(View.VISIBLE);
    }

    // 生产日期点击事件
    private void onProductDateClick(View v) {
        showProductDateDialog();
    }

    // 货架管理点击事件
    private void onShelfManagerClick(View v) {
        toShelfManager();
    }

    // 货架编辑点击事件
    private void onShelfEditClick(View v) {
        toShelfManager();
    }

    // 确定按钮点击事件
    private void onOkClick(View v) {
        btnOk();
    }

    // 取消按钮点击事件
    private void onCancelClick(View v) {
        dismiss();
    }

    // 焦点变化监听器
    private void onNumFocusChange(NumTextWatcher numTextWatcher,
                                  EditTextWatcherUtil tw1, KmTextWatcher numWatcher, View view, boolean b) {
        // Gaining focus attaches this field's watchers and losing it removes them, so a setText
        // made by the piece watcher into edNum does not echo back into edPiece.
        if (b) {
            binding.edNum.addTextChangedListener(numTextWatcher);
            tw1.setTextWatcher(binding.edNum, numWatcher);
        } else {
            binding.edNum.removeTextChangedListener(numTextWatcher);
            tw1.removeTextWatcher();
        }
    }

    @Override
    public boolean putTop() {
        return CartPrefs.screenOrientation;
    }

    // 生产日期回调处理
    private void onProductDateSelected(String date) {
        // A blank date is accepted and clears the field, since the picker allows empty input; a
        // future date is rejected with a toast and the old text is kept.
        if (CommonUtils.isNotBlank(date) && DateUtil.afterToday(date)) {
            showToast("生产日期不能超过今天");
            return;
        }
        binding.tvDateText.setText(date);
    }

    /**
     * 点击确定，回调数据并关闭弹窗
     */
    private void btnOk() {
        // With no callback the dialog only closes; the callback's boolean result is ignored and
        // dismiss always follows.
        if (callBack != null) {
            // Arguments map as quantity text to Amount, piece text to Number and psSpec to
            // Amountpflag, with date and memo trimmed.
            callBack.btnOk(ItemSubno, binding.tvUnit.getText().toString(),
                    psSpec,
                    AdapterHelpers.getQtyText(binding.edNum),
                    AdapterHelpers.getQtyText(binding.edPiece),
                    PriceNumberHelper.getPrice(binding.edPrice.getText().toString()), binding.tvDateText.getText().toString().trim(),AdapterHelpers.getTrimmedText(binding.etMemo));
        }
        dismiss();
    }

    private void onClick() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvOk.setOnClickListener(this::onOkClick);
    }

    /**
     * 监听数量的编辑框，改变后修改件数的金额
     */
    private void setNumListener() {
        EditTextWatcherUtil tw1 = EditTextWatcherUtil.newInstance();
        KmTextWatcher numWatcher = new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pieces are quantity divided by psSpec, e.g. 24 with psSpec 12 gives 2; with
                // psSpec 0 or less the piece field is left as it is.
                if (psSpec > 0) {
                    binding.edPiece.setText(PriceNumberHelper.displayQty(
                            PriceNumberHelper.divQty(AdapterHelpers.getQtyText(binding.edNum), psSpec)));
                }
            }
        };
        NumTextWatcher numTextWatcher = new NumTextWatcher(detailBean, binding.edNum);
        binding.edNum.setText(PriceNumberHelper.displayQty(num));
        // Select-all lets the first keystroke replace the prefilled quantity.
        binding.edNum.selectAll();
        binding.edNum.setOnFocusChangeListener(
                (view, b) -> onNumFocusChange(numTextWatcher, tw1, numWatcher, view, b));
        showKeyboardAfter400MillSeconds(binding.edNum);
    }

    /**
     * 监听件数，改变后修改数量的金额
     */
    private void setPieceListener() {
        EditTextWatcherUtil tw1 = EditTextWatcherUtil.newInstance();
        KmTextWatcher pieceWatcher = new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fresh items under setting "1" keep the quantity and derive psSpec from quantity
                // and pieces; otherwise quantity becomes pieces times psSpec, e.g. 3 × 12 = 36.
                if (deliverySheetTypeHelper.isFresh(detailBean.getFreshFlag()) && "1".equals(SettingsHolder.settings.getDeliveryNoChangeQty())) {
                    psSpec = deliverySheetTypeHelper.figurePsSpec(detailBean.getPsSpec(), unitFactor, AdapterHelpers.getQtyText(binding.edNum), AdapterHelpers.getQtyText(binding.edPiece));
                    setPsSpecText(psSpec);
                } else {
                    binding.edNum.setText(PriceNumberHelper.displayQty(
                            PriceNumberHelper.mulQty(AdapterHelpers.getQtyText(binding.edPiece), psSpec)));
                }
            }
        };
        binding.edPiece.setText(PriceNumberHelper.displayQty(pcs));

        // Same focus scheme as the quantity field: only the focused field's watcher writes into
        // the other.
        binding.edPiece.setOnFocusChangeListener((view, b) -> {
            if (b) {
                tw1.setTextWatcher(binding.edPiece, pieceWatcher);
            } else {
                tw1.removeTextWatcher();
            }
        });
    }

    private void setPsSpecText(double psSpec) {
        binding.tvPsSpec.setText(PriceNumberHelper.displayQty(psSpec));
    }

    /**
     * 显示生产日期
     */
    private void showProductDateDialog() {
        new InputDateDialog(context, binding.tvDateText.getText().toString().trim())
                .setCanInputEmpty(true)
                .setCallback(this::onProductDateSelected)
                .show();
    }

    /**
     * 跳转货架管理
     */
    private void toShelfManager() {
        // Opens shelf management for this item and branch, which can be reached from both shelf
        // views.
        GoodsShelfManagerActivity.startShelfManager(context, detailBean.getItemId(), detailBean.getItemName(), mBranchNo, mBranchName);
    }

    public interface CallBack {
        boolean btnOk(String ItemSubno, String Unit, double Amountpflag, String Amount,
                      String Number, String Price, String date, String memo);
    }

    /**
     * Pairs with the register call in init, so events stop reaching a closed dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean listenerKeyboard() {
        return CartPrefs.screenOrientation;
    }

    /**
     * Enter confirms the same way as the OK button when keyboard listening is on.
     */
    @Override
    public void onEnterPressed() {
        btnOk();
    }

    /**
     * Any BaseEvent, whatever its content, triggers a new shelf fetch.
     */
    @Subscribe
    public void onDialogEvent(BaseEvent event) {
        getItemStockInfo();
    }

    /**
     * Returns this so the setters chain, and must run before show because init reads the branch.
     */
    public DeliveryInDialog setBranchNo(String mBranchNo) {
        this.mBranchNo = mBranchNo;
        return this;
    }

    public DeliveryInDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public DeliveryInDialog setBranchName(String branchName) {
        mBranchName = branchName;
        return this;
    }

}
