/*
 * Binds a detail header layout with five name/value rows, five dividers, an image and a bottom
 * divider, and exposes those views through getters. When CartPrefs.screenOrientation is set, the
 * five dividers start hidden. Each divider then follows its name text: calling getTvTextName1 to 5
 * attaches a watcher that shows the divider once that text is not empty. When the flag is off, the
 * dividers keep the visibility set in the layout.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.CartPrefs;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.MyDetailHeaderViewBinding;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

public class MyViewProvider extends LayoutViewProvider {
    private final MyDetailHeaderViewBinding binding;
    /**
     * Filled only by getImageView and read by getImageViewAndRemove.
     */
    private ImageView ivImg;

    public MyViewProvider(Context context) {
        // Zero keeps the layout's own image, because only positive ids are applied.
        this(context, 0);
    }

    public MyViewProvider(Context context, int imgRes) {
        super(context, R.layout.my_detail_header_view);
        // Binds to the view inflated by the superclass constructor, so it relies on that inflation
        // having produced a view.
        binding = MyDetailHeaderViewBinding.bind(getProvideContent());

        if (imgRes > 0) {
            binding.ivImg.setImageResource(imgRes);
        }
        setAllDividerGone();
    }

    /**
     * 标志开启时隐藏全部分割线
     */
    private void setAllDividerGone() {
        if (!CartPrefs.screenOrientation) return;
        getDividerView1().setVisibility(View.GONE);
        getDividerView2().setVisibility(View.GONE);
        getDividerView3().setVisibility(View.GONE);
        getDividerView4().setVisibility(View.GONE);
        getDividerView5().setVisibility(View.GONE);
    }

    /**
     * 标志开启时，分割线先隐藏，之后随文本是否为空显示或隐藏
     */
    public void dealDivider(View divider, TextView textView) {
        // The flag is read on each call, so a change after construction affects only later calls.
        if (!CartPrefs.screenOrientation) return;

        divider.setVisibility(View.GONE);
        // Each call registers one more watcher on the text view. From then on the divider follows
        // the text: setting "A" shows it, and setting "" hides it.
        textView.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }
        });
    }

    public View getDividerView1() {
        return binding.divider1;
    }

    public View getDividerView2() {
        return binding.divider2;
    }

    public View getDividerView3() {
        return binding.divider3;
    }

    public View getDividerView4() {
        return binding.divider4;
    }

    public View getDividerView5() {
        return binding.divider5;
    }

    public ImageView getImageView() {
        ivImg = binding.ivImg;
        return ivImg;
    }


    public ImageView getImageViewAndRemove() {
        // ivImg holds a value only after getImageView has run, so call getImageView first.
        binding.getRoot().removeView(ivImg);
        return ivImg;
    }

    public TextView getTextValue1() {
        return binding.tvTextVelue1;
    }

    public TextView getTextValue2() {
        return binding.tvTextVelue2;
    }

    public TextView getTextValue3() {
        return binding.tvTextVelue3;
    }

    public TextView getTextValue4() {
        return binding.tvTextVelue4;
    }

    public TextView getTextValue5() {
        return binding.tvTextVelue5;
    }

    public TextView getTvTextName1() {
        // Calling this attaches the divider watcher, so divider tracking starts only for rows
        // whose name view is requested.
        dealDivider(getDividerView1(), binding.tvTextName1);
        return binding.tvTextName1;
    }

    public TextView getTvTextName2() {
        dealDivider(getDividerView2(), binding.tvTextName2);
        return binding.tvTextName2;
    }

    public TextView getTvTextName3() {
        dealDivider(getDividerView3(), binding.tvTextName3);
        return binding.tvTextName3;
    }

    public TextView getTvTextName4() {
        dealDivider(getDividerView4(), binding.tvTextName4);
        return binding.tvTextName4;
    }

    public TextView getTvTextName5() {
        dealDivider(getDividerView5(), binding.tvTextName5);
        return binding.tvTextName5;
    }

    public void hideBottomDivider() {
        setBottomDividerVisibility(View.GONE);
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    public void setBottomDividerVisibility(int visibility) {
        binding.view.setVisibility(visibility);
    }

    public void showBottomDivider() {
        setBottomDividerVisibility(View.VISIBLE);
    }
}
