/*
 * Shows a floating dialog that lists the given DetailBean goods and reports the one the user taps.
 * onCreate inflates the binding, sizes the window, binds the list through an inline
 * BaseQuickAdapter, and only then runs init to set the title and the close button. Tapping a row
 * hands that row's item to CallBack.ok, and tapping close calls CallBack.cancel. Both paths then
 * dismiss the dialog, and when no callback is set the dialog only closes.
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
import com.garsavel.merchantassistant.databinding.DialogSelectGoodsBinding;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.DialogStyleHelper;

import app.util.CommonUtils;
import app.config.CartPrefs;

import java.util.List;

/**
 * 弹窗：选择商品
 */
public class SelectGoodsDialog extends BaseDialog {

    /**
     * Stays null until onCreate inflates it, so init and the click handlers depend on onCreate
     * having run first.
     */
    private DialogSelectGoodsBinding mBinding;
    private CallBack callBack;
    /**
     * The list goes straight to the adapter, so the rows show whatever it holds when the dialog is
     * created.
     */
    private final List<DetailBean> list;

    public SelectGoodsDialog(Context context, List<DetailBean> list) {
        super(context, R.style.myDialogFloating);
        this.list = list;
    }

    private void init() {
        mBinding.top.tvTitle.setText("选择商品");
        mBinding.top.imgClose.setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View v) {
        if (callBack != null) callBack.cancel();
        dismiss();
    }

    /**
     * The adapter's item at position is the chosen DetailBean. The raw CallBack type lets it reach
     * ok without a cast.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (callBack != null) callBack.ok(adapter.getItem(position));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogSelectGoodsBinding.inflate(getLayoutInflater());
        // When CartPrefs.screenOrientation is set, the root view gets the landscape background
        // style before it is attached.
        if (CartPrefs.screenOrientation) {
            DialogStyleHelper.applyLandDialogBgStyle(mBinding.getRoot());
        }
        // Integer division runs first. On a 1080x1920 screen this gives 1080/10*9 = 972 px wide
        // and 1920/5*3 = 1152 px high.
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(
                Configure.getScreenWidth() / 10 * 9, Configure.getScreenHeight() / 5 * 3));

        setOnDismissListener(dialog -> {
        });

        BaseQuickAdapter adapter = new BaseQuickAdapter<DetailBean, BaseViewHolder>(R.layout
                .layout_select_goods_item, list) {

            @Override
            public void convert(BaseViewHolder helper, DetailBean item) {
                // The size row reads "规格：" plus the display size only when the helper returns
                // non-blank text, and is empty otherwise. The unit passes through trimNullToEmpty,
                // so a null unit shows as empty.
                String iSize = ItemSizeHelper.getDisplayItemSize(item);
                helper.setText(R.id.tv_title, item.getItemName())
                        .setText(R.id.tv_itemNo,item.getItemSubno())
                        .setText(R.id.tv_item_size,
                                CommonUtils.isNotBlank(iSize) ? "规格：" + iSize
                                        : "")
                        .setText(R.id.tv_unit, CommonUtils.trimNullToEmpty(item.getUnitNo()));
            }
        };

        mBinding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.lvItem.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view,
                position));

        // Runs last because it touches binding views that exist only after inflation.
        init();
    }

    /**
     * Returns this so the call can be chained between construction and show.
     */
    public SelectGoodsDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Generic, but this dialog uses it raw, so ok receives the adapter item typed as Object.
     */
    public interface CallBack<T> {
        void ok(T t);

        void cancel();
    }
}
