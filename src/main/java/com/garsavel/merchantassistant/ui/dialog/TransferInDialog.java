/*
 * Edits one inbound transfer line. The constructor copies the item's name, codes, quantities and
 * prices from a DetailBean as strings, onCreate inflates the layout and fills it, and the entered
 * quantity and price go back through CallBack.btnOk. The OK button, the Done action on the price
 * field and BaseDialog's onEnterPressed all lead to btnOk. btnOk refuses a quantity above the
 * outbound quantity when modifyCountEnable is "1". setCallBack must be called before the dialog is
 * used, because both buttons call callBack without a null check.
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
import com.garsavel.merchantassistant.databinding.DialogTransferInOrderBinding;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.NumTextWatcher;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import app.util.CommonUtils;
import app.config.CartPrefs;

public class TransferInDialog extends BaseDialog {

    /**
     * Values are copied from detailBean once in the constructor, so the screen shows the bean as
     * it was when the dialog was built.
     */
    private final String Name;
    private final String num;
    private final String actualPrice;
    private final String UnitNo;
    private final String OriginalPrice;
    private final String originalNum;
    private final String RetailPrice;
    private final DetailBean detailBean;
    private final String ItemSubno;
    /**
     * operGrant decides whether the price label and field are shown. A modifyCountEnable of "1"
     * turns on the quantity ceiling in btnOk.
     */
    private final boolean operGrant;
    private final String modifyCountEnable;
    private CallBack callBack;
    private DialogTransferInOrderBinding binding;

    public TransferInDialog(Context context, DetailBean detailBean, boolean operGrant, String modifyCountEnable) {
        super(context, R.style.myDialog);
        this.Name = detailBean.getItemName();
        this.num = detailBean.getActuralQty();
        this.actualPrice = detailBean.getActuralPrice();
        this.UnitNo = detailBean.getUnitNo();
        this.OriginalPrice = detailBean.getOriginalPrice();
        this.originalNum = detailBean.getOldQty();
        this.RetailPrice = detailBean.getRetailPrice();
        this.detailBean = detailBean;
        this.operGrant = operGrant;
        this.modifyCountEnable = modifyCountEnable;
        ItemSubno = detailBean.getItemSubno();
    }

    /**
     * Static entry points that forward to the private handlers, so listeners outside this class
     * can reach them.
     */
    public static void onOkClicked(TransferInDialog dialog, View view) {
        dialog.handleOkClick(view);
    }

    public static void onCancelClicked(TransferInDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }

    public static boolean onPriceEditorAction(TransferInDialog dialog, TextView view, int actionId, KeyEvent event) {
        return dialog.handlePriceEditorAction(view, actionId, event);
    }

    private void handleOkClick(View view) {
        btnOk();
    }

    /**
     * The caller is told about the cancel first, then the dialog closes.
     */
    private void handleCancelClick(View view) {
        callBack.btnCancel();
        dismiss();
    }

    /**
     * Only the Done action is consumed; returning false for any other action leaves it to the
     * TextView's default handling.
     */
    private boolean handlePriceEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            btnOk();
            return true;
        }
        return false;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, init and onClick, which all reach views through
        // it.
        binding = DialogTransferInOrderBinding.inflate(getLayoutInflater());
        setContentView(
                binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
        init();
        onClick();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        //商品没有新鲜度标识时，在这里获取下
        if (CommonUtils.isNullOrBlank(detailBean.getFreshFlag())) {
            // The flag is filled before init passes detailBean to NumTextWatcher, so the watcher
            // sees the looked-up value.
            detailBean.setFreshFlag(ItemHelper.getFreshFlag(detailBean.getItemId()));
        }
        // Without operGrant the label becomes INVISIBLE, which keeps its space in the layout,
        // while the field becomes GONE. The field still holds the bean's price, and btnOk still
        // sends it.
        if (!operGrant) {
            binding.tvPrice.setVisibility(View.INVISIBLE);
            binding.edPrice.setVisibility(View.GONE);
        }

        // This selection runs while the field is still empty, so init selects again after setting
        // the quantity text.
        binding.edNum.selectAll();
        showKeyboardAfter400MillSeconds(binding.edNum);

        binding.edPrice.setOnEditorActionListener((v, actionId, event) -> onPriceEditorAction(this, v, actionId, event));
    }

    /**
     * 初始化数据
     */
    private void init() {
        binding.tvName.setText(Name);
        binding.tvId.setText(ItemSubno);
        //如果有规格，显示规格
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.edNum.setText(PriceNumberHelper.displayQty(num));
        // The watcher is attached after setText, so the initial quantity does not pass through it.
        binding.edNum.addTextChangedListener(new NumTextWatcher(detailBean, binding.edNum));
        binding.edPrice.setText(PriceNumberHelper.displayPrice(actualPrice));
        binding.tvUnit.setText(UnitNo);
        binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(RetailPrice));
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(OriginalPrice));
        binding.tvOriginalNum.setText(PriceNumberHelper.displayQty(originalNum));

        binding.edNum.selectAll();
    }

    private void btnOk() {
        // The quantity ceiling applies only when the outbound quantity is positive and
        // modifyCountEnable is "1". Example: outbound 10, entered 12, flag "1" shows the prompt
        // and leaves this dialog open. The same entry with flag "0", or with an outbound quantity
        // of 0, goes straight to the callback.
        if (PriceNumberHelper.getQty2(originalNum) > 0 && TextUtils.equals(modifyCountEnable, "1") &&
                PriceNumberHelper.getQty2(binding.edNum.getText().toString().trim()) >
                        PriceNumberHelper.getQty2(originalNum)) {
            PromptDialog dialog = new PromptDialog(context, "入库数量不能大于出库数量");
            dialog.setOkBtn("确认")
                    .hideCancel()
                    .setCallBack(new PromptDialog.CallBack() {
                        // The prompt's buttons need no action; the transfer dialog stays open so
                        // the quantity can be corrected.
                        @Override
                        public void btnOk() {

                        }

                        @Override
                        public void btnCancel() {

                        }
                    }).show();
        } else {
            // The unit comes from the label text and the price from the price field, even when
            // that field is hidden.
            callBack.btnOk(ItemSubno, binding.tvUnit.getText().toString(),
                    AdapterHelpers.getQtyText(binding.edNum),
                    PriceNumberHelper.getPrice(binding.edPrice.getText().toString()));
            dismiss();
        }

    }

    private void onClick() {
        binding.tvCancel.setOnClickListener(new TransferInClickListener(this, 0));

        binding.tvOk.setOnClickListener(new TransferInClickListener(this, 1));
    }

    @Override
    public boolean putTop() {
        // Both overrides follow the same CartPrefs.screenOrientation flag, so top placement and
        // keyboard listening switch together.
        return CartPrefs.screenOrientation;
    }

    @Override
    public boolean listenerKeyboard() {
        return CartPrefs.screenOrientation;
    }

    @Override
    public void onEnterPressed() {
        // Enter goes through the same check and callback as the OK button.
        btnOk();
    }

    /**
     * Implemented by the caller. btnOk receives the sub-number, unit text, quantity text and price
     * text of the confirmed line.
     */
    public interface CallBack {
        void btnOk(String itemSubno, String unitNo, String strNum, String strPrice);

        void btnCancel();
    }

}
