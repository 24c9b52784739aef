/*
 * Lists ItemInfo goods with name, sub number, sale price and unit in a floating dialog and reports
 * the tapped one. It reuses the select-goods layout binding at 9/10 of screen width by 3/5 of
 * screen height, and wires every listener inside onCreate. A row tap passes the ItemInfo to
 * CallBack.ok and the close icon calls CallBack.cancel. Either one then dismisses; with no
 * callback set, only the dismiss happens.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.databinding.DialogSelectGoodsBinding;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.List;

public class SelectItemInfoDialog extends BaseDialog {

    private final List<ItemInfo> list;
    private CallBack callBack;

    public SelectItemInfoDialog(Context context, List<ItemInfo> list) {
        super(context, R.style.myDialogFloating);
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSelectGoodsBinding binding = DialogSelectGoodsBinding.inflate(getLayoutInflater());

        // Same sizing as the other select dialog: a 1080x1920 screen yields a 972x1152 px window.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() / 10 * 9,
                Configure.getScreenHeight() / 5 *
                        3));

        binding.top.tvTitle.setText("选择商品");

        BaseQuickAdapter mAdapter = new BaseQuickAdapter<ItemInfo, BaseViewHolder>(R.layout
                .item_dialog_select_goods, list) {

            @Override
            public void convert(BaseViewHolder helper, ItemInfo item) {
                // The price text is "¥" followed by PriceNumberHelper's rendering of the sale
                // price. The unit text is "/" followed by the unit number, so the two read
                // together as price per unit.
                helper.setText(R.id.tv_title, item.getItemName()).setText(R.id.tv_itemNo, item.getItemSubNo()).setText(R.id.tv_price, "¥" + PriceNumberHelper.displayPrice(item.getSalePrice())).setText(R.id.tv_unit, "/" + item.getUnitNo());
            }
        };

        binding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvItem.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (callBack != null) {
                // The adapter returns items untyped, so the cast to ItemInfo is needed for the
                // typed ok method.
                callBack.ok((ItemInfo) adapter.getItem(position));
            }
            dismiss();
        });
        binding.top.imgClose.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.cancel();
            }
            dismiss();
        });

    }

    /**
     * Returns nothing, so unlike the other dialogs' setters it cannot be chained.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void ok(ItemInfo info);

        void cancel();
    }
}
