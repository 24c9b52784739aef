/*
 * Binds a header row holding a switch button and a bottom divider, and exposes the switch's
 * checked state, its clickability and the divider's visibility.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.MyDetailHeaderView2Binding;
import com.kyleduo.switchbutton.SwitchButton;

public class MyViewProvider2 extends LayoutViewProvider {
    private final MyDetailHeaderView2Binding binding;

    public MyViewProvider2(Context context) {
        super(context, R.layout.my_detail_header_view2);
        binding = MyDetailHeaderView2Binding.bind(getProvideContent());
        binding.switchButton.clearFocus();
    }

    public boolean getChecked() {
        // Reads the live state of the switch, not a cached value.
        return binding.switchButton.isChecked();
    }

    public SwitchButton getSwitchButton() {
        return binding.switchButton;
    }

    public void hideBottomDivider() {
        setBottomDividerVisibility(View.GONE);
    }

    public void setBottomDividerVisibility(int visibility) {
        // Takes a View visibility constant; the hide and show methods are shortcuts for GONE and
        // VISIBLE.
        binding.view.setVisibility(visibility);
    }

    /**
     * Changes clickability only; setSwitchButton can still set the state from code.
     */
    public void setClickable(boolean weither) {
        binding.switchButton.setClickable(weither);
    }


    public void setSwitchButton(boolean flag) {
        binding.switchButton.setChecked(flag);
    }

    public void showBottomDivider() {
        setBottomDividerVisibility(View.VISIBLE);
    }
}
