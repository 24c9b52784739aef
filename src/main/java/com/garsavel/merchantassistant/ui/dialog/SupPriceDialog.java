/*
 * Lists the purchase price each supplier offers for one item and returns the tapped supplier's
 * SupPriceBean to a CallBack. Prices show only when priceGrant is true; otherwise each row shows
 * "¥--" followed by the unit. The header shows itemName and the barcode of the first bean.
 * onCreate sizes the dialog and calls init, which builds the adapter and wires the row and close
 * listeners.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.databinding.DialogSupPriceBinding;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.List;

public class SupPriceDialog extends BaseDialog {

    private final String UnitNo;
    private final boolean priceGrant;//是否有权限查看进价
    private final String itemName;
    private final List<SupPriceBean> beanList;
    private DialogSupPriceBinding mBinding;
    private CallBack callBack;

    public SupPriceDialog(Context context, List<SupPriceBean> beanList, String UnitNo, String itemName, boolean priceGrant) {
        super(context, R.style.myDialogFloating);
        this.beanList = beanList;
        this.UnitNo = UnitNo;
        this.itemName = itemName;
        this.priceGrant = priceGrant;
    }

    private void init() {
        mBinding.top.tvTitle.setText("多供应商");
        mBinding.tvName.setText(itemName);
        if (beanList != null && beanList.size() > 0) {
            // The barcode comes from the first bean alone; with a null or empty list this field
            // keeps its inflated text.
            mBinding.tvItemSubno.setText(beanList.get(0).getBarcode());
        }
        BaseQuickAdapter<SupPriceBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<SupPriceBean, BaseViewHolder>(R.layout.dialog_item_sup_price, beanList) {
            @Override
            public void convert(BaseViewHolder helper, SupPriceBean item) {
                helper.setText(R.id.tv_sup_name, item.getSupName())
                    .setText(R.id.tv_purchase_price, priceGrant ? "¥" + PriceNumberHelper.displayPrice(item.getPurchasePrice()) : "¥--")
                    .setText(R.id.tv_unit_no, "/" + UnitNo);
            }
        };
        mBinding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.lvItem.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this::selectItem);
        mBinding.top.imgClose.setOnClickListener(this::closeDialog);
    }

    /**
     * @param position 单击的Item位置
     */
    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        // The size check keeps the callback from reading past the list; the dialog closes on every
        // tap, whether or not a callback is set.
        if (callBack != null && beanList.size() > position) {
            callBack.ok(beanList.get(position));
        }
        dismiss();
    }

    private void closeDialog(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogSupPriceBinding.inflate(getLayoutInflater());
        int dimensionPixelOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.dp80);
        // Width is the screen width minus the pixel size of the dp80 dimension; for example, 1080
        // px less a 240 px offset gives 840 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Configure.getScreenWidth() - dimensionPixelOffset, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mBinding.getRoot(), layoutParams);
        init();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void ok(SupPriceBean supPriceBean);
    }
}
