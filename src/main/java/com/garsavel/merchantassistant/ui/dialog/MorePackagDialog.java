/*
 * Lists the package units of one product in a fixed-width dialog that cannot be cancelled, and
 * lets the user pick one of them. Each row falls back to the product's name from detailBean when
 * the unit has no name of its own. Before the picked unit goes to CallBack.select, an empty name
 * is filled in on the unit object itself. After onCreate inflates the binding, init builds the
 * list and onClick() wires the close icon.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogMorePackageBinding;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration;
import com.garsavel.merchantassistant.util.Configure;

import app.util.CommonUtils;

import java.util.List;

public class MorePackagDialog extends BaseDialog {
    private final List<ItemUnit> itemUnits;
    private final DetailBean detailBean;
    private DialogMorePackageBinding binding;
    private CallBack callBack;

    public MorePackagDialog(Context context, List<ItemUnit> itemUnits, DetailBean detailBean) {
        super(context, R.style.myDialogFloating);
        this.itemUnits = itemUnits;
        this.detailBean = detailBean;
    }

    /**
     * Must run after onCreate has inflated binding, because every view here is reached through it.
     */
    private void init() {
        binding.titleBar.tvTitle.setText("多包装");
        // Back key and outside taps are disabled, so the dialog closes only through the close icon
        // or a row tap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        BaseQuickAdapter<ItemUnit, BaseViewHolder> adapter = new BaseQuickAdapter<ItemUnit, BaseViewHolder>(R.layout.layout_more_package, itemUnits) {
            @Override
            public void convert(BaseViewHolder helper, ItemUnit item) {
                // isNotBlank treats a whitespace-only name as missing and shows the product name
                // instead. The unit is shown inside colored HTML, and trimNullToEmpty turns a null
                // unit number into an empty string.
                helper.setText(R.id.tv_title, CommonUtils.isNotBlank(item.getItemName()) ? item.getItemName() : detailBean.getItemName())
                        .setText(R.id.tv_itemNo, item.getItemSubno())
                        .setText(R.id.tv_item_size, "规格:" + ItemSizeHelper.getDisplayItemSize(detailBean, item))
                        .setText(R.id.tv_unit, Html.fromHtml("单位:<font color='#FF5A30'>" + CommonUtils.trimNullToEmpty(item.getUnitNo()) + "</font>"));
            }
        };
        binding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvItem.setAdapter(adapter);
        binding.lvItem.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter.setOnItemClickListener(this::selectItem);
    }

    /**
     * This writes the fallback name into the ItemUnit held in the caller's own list, so the caller
     * sees the change afterwards. TextUtils.isEmpty does not treat whitespace as empty, so a unit
     * named " " is passed on unchanged even though its row showed the product name.
     */
    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        if (callBack != null) {
            if (TextUtils.isEmpty(itemUnits.get(position).getItemName())) {
                itemUnits.get(position).setItemName(detailBean.getItemName());
            }
            callBack.select(itemUnits.get(position));
        }
        // Dismisses the dialog whether or not a callback was set.
        dismiss();
    }

    private void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMorePackageBinding.inflate(getLayoutInflater());
        // Width is three quarters of the screen, divided first: 1080 / 4 * 3 = 810 px.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
        // This no-argument overload only attaches the single-argument onClick to the close icon.
        onClick();
    }

    private void onClick() {
        binding.titleBar.imgClose.setOnClickListener(this::onClick);
    }

    /**
     * Returns the dialog itself so the call can be chained with show().
     */
    public MorePackagDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void select(ItemUnit itemUnit);
    }
}
