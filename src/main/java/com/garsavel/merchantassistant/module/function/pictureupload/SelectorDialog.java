/*
 * Bottom-anchored picture-source dialog that reports which of its three buttons was tapped as an
 * index, 0 take photo, 1 pick picture, 2 cancel, to one listener. getInstance sets up the window
 * before any content exists. onCreate inflates the layout on first show and routes all clicks to
 * onClick. show then stretches the window to full screen width.
 */
package com.garsavel.merchantassistant.module.function.pictureupload;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

public class SelectorDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private OnSelectedListener mOnSelectedListener;

    /**
     * Private, so instances come only from getInstance with its window setup.
     */
    private SelectorDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static SelectorDialog getInstance(Context context) {
        SelectorDialog selectPictureDialog = new SelectorDialog(context);
        selectPictureDialog.setCancelable(false);
        selectPictureDialog.setCanceledOnTouchOutside(true);  // 点击外部可关闭
        Window window = selectPictureDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.alpha(0x99000000)));
        // requestFeature must come before content is set; setContentView only runs later, in
        // onCreate during the first show.
        window.requestFeature(Window.FEATURE_NO_TITLE);  // 去除标题栏
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return selectPictureDialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the root layout closes the dialog directly and does not notify the listener.
        if (id == R.id.cl_index) {
            dismiss();
        } else if (id == R.id.picture_selector_take_photo_btn) {
            // The listener is optional; with none set, button taps do nothing.
            if (mOnSelectedListener != null) {
                mOnSelectedListener.OnSelected(v, 0);
            }
        } else if (id == R.id.picture_selector_pick_picture_btn) {
            if (mOnSelectedListener != null) {
                mOnSelectedListener.OnSelected(v, 1);
            }
        } else if (id == R.id.picture_selector_cancel_btn) {
            if (mOnSelectedListener != null) {
                mOnSelectedListener.OnSelected(v, 2);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(context, R.layout.layout_picture_selector, null);
        setContentView(v);
        ConstraintLayout constraintLayout = v.findViewById(R.id.cl_index);
        TextView takePhotoBtn = v.findViewById(R.id.picture_selector_take_photo_btn);
        TextView pickPictureBtn = v.findViewById(R.id.picture_selector_pick_picture_btn);
        TextView cancelBtn = v.findViewById(R.id.picture_selector_cancel_btn);

        constraintLayout.setOnClickListener(this);
        takePhotoBtn.setOnClickListener(this);
        pickPictureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }


    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    @Override
    public void show() {
        // The width is set after super.show, once onCreate has set the content. MATCH_PARENT makes
        // the window span the screen width.
        super.show();
        //设置宽度为屏宽
        WindowManager.LayoutParams windowManager = this.getWindow().getAttributes();
        windowManager.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(windowManager);
    }

    public interface OnSelectedListener {
        void OnSelected(View v, int selected);
    }
}
