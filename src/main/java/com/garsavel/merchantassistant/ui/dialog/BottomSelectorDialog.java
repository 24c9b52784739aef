/*
 * Lists the items of a caller-supplied list in a dialog anchored to the bottom, with each row
 * showing the item's toString(). It reports the tapped item to an optional listener before
 * closing. The constructor configures the window: bottom gravity, dimmed backdrop, transparent
 * background, no title and the input-method slide animation. onCreate builds the RecyclerView
 * adapter and sizes the content, centring it at half the screen width in landscape. Tapping the
 * cancel view or the rel view only dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.DialogBottomSelectorBinding;

import java.util.List;

/**
 * 底部弹出的筛选器。注意此筛选器不带任何筛选条件判断与筛选数据逻辑！
 */
@Deprecated
public class BottomSelectorDialog<T> extends Dialog {

    /**
     * Kept separately to read resources and display metrics for the orientation-dependent sizing.
     */
    private final Context context;

    private DialogBottomSelectorBinding mBinding;
    private final List<T> mList;
    private OnSelectedListener<T> OnSelectedListener;

    public BottomSelectorDialog(Context context, List<T> list) {
        super(context);
        this.context = context;
        this.mList = list;
        init();
    }

    /**
     * Returns the full display width in portrait. In landscape it is the width minus half the
     * width, e.g. 1920 - 960 = 960 px.
     */
    private int getDialogScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels - getPadding();
    }

    private int getPadding() {
        Resources resources = context.getResources();
        int orientation = resources.getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return resources.getDisplayMetrics().widthPixels / 2;
        } else {
            return 0;
        }
    }

    private void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to run before any content is set. It does, because init runs from the
        // constructor and setContentView only runs later in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
    }

    /**
     * Dismisses even when no listener is set, so a row tap always closes the dialog. position
     * indexes the adapter's data, which is mList.
     */
    private void notifySelected(BaseQuickAdapter adapter, @SuppressWarnings("unused") View view, int position) {
        if (OnSelectedListener != null) {
            @SuppressWarnings("unchecked")
            T t = (T) adapter.getItem(position);
            OnSelectedListener.OnSelected(t);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBinding = DialogBottomSelectorBinding.inflate(getLayoutInflater());
        //屏幕切换到横屏，dialog居中，占一半屏幕
        Resources resources = context.getResources();

        int orientation = resources.getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Quarter-width padding on each side of the content frame (480 px each on a 1920 px
            // wide screen) leaves the centred half that getDialogScreenWidth also returns.
            View contentView = ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content);
            int sidePadding = resources.getDisplayMetrics().widthPixels / 4;
            contentView.setPadding(sidePadding, 0, sidePadding, 0);
        }
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(getDialogScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));

        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.layout_bottom_selector, mList) {
            @Override
            public void convert(BaseViewHolder helper, T item) {
                // Row text relies on T's toString(), so item types need a readable override.
                helper.setText(R.id.tv_title, item.toString());
            }
        };
        mBinding.lvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.lvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(this::notifySelected);
        mBinding.cancel.setOnClickListener(this::onViewClicked);
        mBinding.rel.setOnClickListener(this::onViewClicked);


    }

    public void onViewClicked(View view) {
        dismiss();
    }

    public BottomSelectorDialog setOnSelectedListener(OnSelectedListener<T> listener) {
        this.OnSelectedListener = listener;
        return this;
    }

    public interface OnSelectedListener<T> {
        void OnSelected(T item);
    }
}
