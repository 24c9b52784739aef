/*
 * Shows a floating dialog listing the given items so the user can pick one. onCreate inflates the
 * binding and sizes the window to three quarters of the screen width and half its height. It then
 * calls init to fill the list and onClick to wire the close icon; both read the binding, so they
 * only work after inflation. Tapping a row reports that item through the optional callback and
 * closes the dialog, and the close icon reports cancel and closes it. The callback is set through
 * the chainable setCallBack, before the dialog is shown.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogTurnoverBoxItemSelectBinding;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration;
import com.garsavel.merchantassistant.util.Configure;

import app.util.CommonUtils;

import java.util.List;

public class TurnoverBoxItemSelectDialog extends BaseDialog {

    /**
     * Row positions index straight into this list in the click handler, so its size must match
     * what the adapter shows while the dialog is open.
     */
    private final List<Item> items;
    private CallBack callBack;
    private DialogTurnoverBoxItemSelectBinding binding;

    public TurnoverBoxItemSelectDialog(Context context, List<Item> items) {
        super(context, R.style.myDialogFloating);
        this.items = items;
    }

    private void init() {
        binding.titleBar.tvTitle.setText("周转箱");
        // With back and outside taps disabled, a row tap or the close icon are the only exits, and
        // each one calls the callback first.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Each row shows the name and barcode, a size label from ItemSizeHelper, and the unit
        // number inside a font tag; the unit number is passed through trimNullToEmpty, and
        // Html.fromHtml renders the tag as coloured text.
        BaseQuickAdapter<Item, BaseViewHolder> adapter = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_turnover_box_item, items) {
            @Override
            public void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_itemNo, item.getBarcode())
                        .setText(R.id.tv_item_size, "规格:" + ItemSizeHelper.getDisplayItemSize(item))
                        .setText(R.id.tv_unit, Html.fromHtml("单位:<font color='#FF5A30'>" + CommonUtils.trimNullToEmpty(item.getUnitNo()) + "</font>"));
            }
        };
        binding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvItem.setAdapter(adapter);
        binding.lvItem.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The callback receives the item before dismiss runs, so it sees the dialog still
            // showing; with no callback the tap only closes.
            if (null != callBack) callBack.select(items.get(position));
            dismiss();
        });
    }

    private void onClick() {
        binding.titleBar.imgClose.setOnClickListener(v -> {
            if (null != callBack) callBack.cancel();
            dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTurnoverBoxItemSelectBinding.inflate(getLayoutInflater());
        // The integer division runs before the multiply, so on a 1080x1920 screen the window is
        // 270*3 = 810 wide and 960 tall.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() / 4 * 3, Configure.getScreenHeight() / 2));
        init();
        onClick();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public TurnoverBoxItemSelectDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void select(Item item);

        void cancel();
    }
}
