/*
 * Shows a floating confirmation dialog that lists purchase bulk items, one row per bean as item id
 * and name, with a yes button and a no button. Either button calls the matching CallBack method if
 * one is set and then dismisses. setCallBack returns the dialog, so it can be chained before show.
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
import com.garsavel.merchantassistant.databinding.DialogPurchasedItemBinding;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseBean;
import com.garsavel.merchantassistant.util.Configure;

import java.util.List;

public class PurchasedItemDialog extends BaseDialog {
    /**
     * The rows to display, passed straight to the adapter in onCreate.
     */
    private final List<FreshPurchaseBulkPurchaseBean> list;
    private CallBack callBack;

    public PurchasedItemDialog(Context context, List<FreshPurchaseBulkPurchaseBean> list) {
        super(context, R.style.myDialogFloating);
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPurchasedItemBinding binding = DialogPurchasedItemBinding.inflate(getLayoutInflater());
        // Width is nine tenths of the screen and height is 2.8 fifths of it. On a 1080 by 1920
        // screen, 1080/10*9 is 972, and (1920/5)*2.8 is 1075.2, which the cast turns into 1075.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() / 10 * 9, (int) ((Configure.getScreenHeight() / 5) * 2.8)));

        BaseQuickAdapter<FreshPurchaseBulkPurchaseBean, BaseViewHolder> adapter = new BaseQuickAdapter<FreshPurchaseBulkPurchaseBean, BaseViewHolder>(R.layout.adp_purchased_item, list) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, FreshPurchaseBulkPurchaseBean entity) {
                // Each row shows the item id and the item name joined by a single space.
                baseViewHolder.setText(R.id.tv_name, entity.getItemId() + " " + entity.getItemName());
            }
        };
        binding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvItem.setAdapter(adapter);

        binding.bottom.tvOk.setText("是");
        binding.bottom.tvOk.setOnClickListener(v -> onClick(v));

        binding.bottom.tvCancel.setText("否");
        binding.bottom.tvCancel.setOnClickListener(v -> onClick(v));
    }

    /**
     * Both buttons share this handler and are told apart by view id. The callback is optional, and
     * the dialog closes either way.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (callBack != null) {
                callBack.cancel();
            }
            dismiss();

        } else if (id == R.id.tv_ok) {
            if (callBack != null) {
                callBack.ok();
            }
            dismiss();
        }
    }

    public PurchasedItemDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {

        void ok();

        void cancel();
    }
}
