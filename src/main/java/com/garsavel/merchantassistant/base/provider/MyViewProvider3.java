/*
 * Binds a single name/value row layout and returns its name and value text views for the caller to
 * fill.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.MyDetailHeaderView3Binding;

/**
 * 一条数据的 名称-数值形式的View
 */
public class MyViewProvider3 extends LayoutViewProvider {
    private final MyDetailHeaderView3Binding binding;

    public MyViewProvider3(Context context) {
        super(context, R.layout.my_detail_header_view3);
        // The binding wraps the view the superclass inflated; no divider or focus handling is
        // applied here.
        binding = MyDetailHeaderView3Binding.bind(getProvideContent());
    }

    public TextView getTextValue1() {
        return binding.tvTextVelue1;
    }

    public TextView getTvTextName1() {
        return binding.tvTextName1;
    }

}
