/*
 * Progress dialog with a custom 120dp layout: a rotating image, a message and a cancel text.
 * setMsg must be called before the first show, because onCreate is the only place the message is
 * applied. showCancelBt works only after onCreate has found the cancel view. Tapping the cancel
 * text dismisses the dialog and then notifies the CancelListener.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

public class LoadingDialog extends ProgressDialog {

    private Animation animation;
    private final Context mContext;
    /**
     * Copied into the message view only in onCreate; later changes are not shown.
     */
    private String msg;

    public LoadingDialog(Context context) {
        super(context, R.style.progress_dialog);
        mContext = context;
    }

    public interface CancelListener {
        void cancel();
    }

    private CancelListener cancelListener;
    private TextView cancelView;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Stops the rotation only when the animation has started. The cancel-text path calls dismiss,
     * which does not pass through this method.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (animation != null && animation.hasStarted()) {
            animation.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, null);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        ImageView iv_chrysanthemum = (ImageView) view.findViewById(R.id.iv_chrysanthemum); // 菊花
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg); // 提示词汇
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this::onClick);

        iv_chrysanthemum.startAnimation(animation);
        // Fixed 120x120dp content regardless of message length.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                getContext().getResources().getDimensionPixelSize(R.dimen.dp120),
                getContext().getResources().getDimensionPixelSize(R.dimen.dp120)
        );
        setContentView(view, layoutParams);
        tv_msg.setText(msg);
    }

    /**
     * The listener runs after dismiss; with no listener, the tap only closes the dialog.
     */
    private void onClick(View v) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.cancel();
        }
    }

    public LoadingDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * Does nothing before onCreate, because cancelView is assigned there.
     */
    public void showCancelBt() {
        if (cancelView != null) {
            cancelView.setVisibility(View.VISIBLE);
        }
    }
}
