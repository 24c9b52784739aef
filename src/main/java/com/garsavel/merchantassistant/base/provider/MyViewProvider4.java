/*
 * Binds a header with two radio buttons that choose a sign, "+" for input and "-" for output. When
 * the checked button changes, the sign is stored in mark and passed to the activity's listener.
 * Touches on either button are consumed while the order detail activity's list is not empty, so
 * the sign can be switched by touch only while that list is empty. setMark sets the button from
 * code, and getMark reads the sign back.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import app.config.CartPrefs;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.databinding.MyDetailHeaderView4Binding;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.InventoryManagementDetailActivity;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

public class MyViewProvider4 extends LayoutViewProvider {
    private final MyDetailHeaderView4Binding binding;
    /**
     * Empty until a button is checked or setMark runs; after that it holds "+" or "-".
     */
    private String mark = "";

    public MyViewProvider4(Context context, InventoryManagementDetailActivity.CheckedChangeListener listener, AppContext<? extends BaseOrderDetailAty> appContext) {
        super(context, R.layout.my_detail_header_view4);
        binding = MyDetailHeaderView4Binding.bind(getProvideContent());
        // 标志开启时固定布局高度为48dp
        if (CartPrefs.screenOrientation) {
            // The 48 is converted by ConvertKt.getDp before use, and these params replace any
            // params already on the root.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertKt.getDp(48));
            binding.getRoot().setLayoutParams(lp);

        }

        // 阻止单选按钮获取焦点
        binding.radioGroup.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Fires for checks made by touch and for those made by setMark, so setMark also reaches
        // the listener.
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> handleCheckedChange(listener, radioGroup, checkedId));
        binding.radInput.setOnTouchListener((v, event) -> inputTouchGuard(appContext, v, event));
        binding.radOutput.setOnTouchListener((v, event) -> outputTouchGuard(appContext, v, event));
    }
    /**
     * 单选按钮切换监听
     */
    private void handleCheckedChange(InventoryManagementDetailActivity.CheckedChangeListener listener, RadioGroup radioGroup, int checkedId) {
        // Any other id leaves mark and the listener unchanged.
        if (checkedId == R.id.rad_output) {
            mark = "-";
            listener.CheckedChange("-");
        } else if (checkedId == R.id.rad_input) {
            mark = "+";
            listener.CheckedChange("+");
        }
    }

    /**
     * 已有商品时拦截触摸，不允许切换
     */
    private static boolean inputTouchGuard(AppContext appContext, View v, MotionEvent event) {
        // Returning true consumes the touch, so the radio button never sees it and cannot become
        // checked; returning false lets the tap through. The context held by appContext must be a
        // BaseOrderDetailAty.
        if (!((BaseOrderDetailAty) appContext.getContext()).getList().isEmpty()) {
            ((BaseOrderDetailAty) appContext.getContext()).showToastWithVibrator("不能修改");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 已有商品时拦截触摸，不允许切换
     */
    private static boolean outputTouchGuard(AppContext appContext, View v, MotionEvent event) {
        // Same rule as inputTouchGuard, applied to the output button.
        if (!((BaseOrderDetailAty) appContext.getContext()).getList().isEmpty()) {
            ((BaseOrderDetailAty) appContext.getContext()).showToastWithVibrator("不能修改");
            return true;
        } else {
            return false;
        }
    }

    public String getMark() {
        return mark;
    }

    /**
     * Disabling changes neither mark nor the checked button.
     */
    public void setEnabled(boolean flag) {
        binding.radOutput.setEnabled(flag);
        binding.radInput.setEnabled(flag);
    }

    public void setMark(String mark) {
        this.mark = mark;
        // Any value other than "+" checks the output button.
        if (mark.equals("+")) {
            binding.radInput.setChecked(true);
        } else {
            binding.radOutput.setChecked(true);
        }
    }
}
