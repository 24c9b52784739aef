/*
 * Lists a product's package units and passes the unit the user taps to CallBack.ok as it stands,
 * without filling in a missing name. Unlike the fixed-width variant, it sizes itself to its
 * content and stays cancelable. It also builds the size line in two steps so the unit factor is
 * included, and it leaves the line blank when there is nothing to show. The binding is inflated in
 * onCreate before init wires the list and the close icon.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

import app.util.CommonUtils;

import java.util.List;

public class MorePackageForRequestDialog extends BaseDialog {
    private final List<ItemUnit> itemUnits;
    private final DetailBean detailBean;
    private DialogMorePackageBinding binding;
    private CallBack callBack;

    public MorePackageForRequestDialog(Context context, List<ItemUnit> itemUnits,
                                       DetailBean detailBean) {
        super(context, R.style.myDialogFloating);
        this.itemUnits = itemUnits;
        this.detailBean = detailBean;
    }

    /**
     * Needs binding, so it can only run from onCreate after inflation.
     */
    private void init() {
        binding.titleBar.tvTitle.setText("多包装");
        binding.titleBar.imgClose.setOnClickListener(this::dismissDialog);
        BaseQuickAdapter<ItemUnit, BaseViewHolder> adapter = new BaseQuickAdapter<ItemUnit, BaseViewHolder>(R.layout.layout_more_package, itemUnits) {

            @Override
            public void convert(BaseViewHolder helper, ItemUnit item) {
                // First derives the base size from the product and the unit. Then it combines that
                // with the unit's factor, and only that second result is displayed.
                String itemSize = ItemSizeHelper.getDisplayItemSize(detailBean, item);
                helper.setText(R.id.tv_title, CommonUtils.isNotBlank(item.getItemName()) ? item.getItemName() : detailBean.getItemName())
                        .setText(R.id.tv_itemNo, item.getItemSubno());

                String s = ItemSizeHelper.getDisplayItemSize(itemSize, item.getUnitFactor());
                // When the combined size is blank, the whole field is set to "", label included,
                // rather than showing a bare label.
                helper.setText(R.id.tv_item_size,
                        CommonUtils.isNotBlank(s) ? "规格：" + s : "");
                // trimNullToEmpty keeps a null unit number from being shown as text inside the
                // colored span.
                helper.setText(R.id.tv_unit, Html.fromHtml("单位:<font color='#FF5A30'>" + CommonUtils.trimNullToEmpty(item.getUnitNo()) + "</font>"));
            }
        };
        binding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvItem.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        binding.lvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(this::selectItem);
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Hands over the tapped element of the list given to the constructor. The adapter was built on
     * the same list, so the positions match.
     */
    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        if (callBack != null) callBack.ok(itemUnits.get(position));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMorePackageBinding.inflate(getLayoutInflater());
        // Both dimensions wrap content, so the width follows the longest row rather than the
        // screen.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    /**
     * No chaining here. The callback has to be set before a row is tapped, or the tap only
     * dismisses the dialog.
     */
    public void setCallBack(CallBack socketCallBack) {
        this.callBack = socketCallBack;
    }

    public interface CallBack {
        void ok(ItemUnit itemUnit);
    }
}
