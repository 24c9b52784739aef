/*
 * A progress dialog with a percentage label that the user cannot dismiss by tapping outside it or
 * pressing back; only the close control, through the listener given to the constructor, offers a
 * way out. The constructor inflates the view binding and keeps the listener, then onCreate runs
 * init to apply the content view, background, fixed size and click wiring. setProcess updates the
 * bar and the label and slides the label so it stays centred over the end of the filled part.
 * Label placement reads measured view widths, so it is only right after the dialog has been laid
 * out.
 */
package cn.calmebex.yoyocore;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyocore.databinding.DialogProcessBinding;

public class ProcessDialog extends Dialog {
    private static String TAG = ProcessDialog.class.getSimpleName();


    private DialogProcessBinding binding = null;    //  View绑定
    private View.OnClickListener cancelListener;    //  取消处理


    /**
     * @fun 构造函数
     * @param context   上下文
     * @param listener  关闭按钮的点击回调
     */
    public ProcessDialog( Context context, View.OnClickListener listener) {
        super(context, R.style.MyDialog);


        // Inflating here rather than in onCreate means setProcess can touch the views even before
        // show(), though their widths are still zero then.
        this.binding    =   DialogProcessBinding.inflate(LayoutInflater.from(context));
        this.cancelListener =   listener;
    }

    /**
     * @fun 初始化UI
     */
    private void init() {
        // The window size is set after setContentView, so the dimensions from resources are the
        // ones that take effect.
        setContentView(binding.getRoot());                                                 //  显示View
        getWindow().setBackgroundDrawableResource(R.drawable.bg_process_dialog);             //  设置背景
        int     height                  =   getContext().getResources().getDimensionPixelSize(R.dimen.process_dialog_height);
        int     width                   =   getContext().getResources().getDimensionPixelSize(R.dimen.process_dialog_width);
        setCanceledOnTouchOutside(false);                                                           //  点击进程对话框之外不消失
        setCancelable(false);                                                                       //  不可通过返回键取消
        getWindow().setLayout(width, height);                                              //  设置对话框的高和宽
        // A null listener leaves the close control with no click handler, and with cancelling
        // turned off the dialog then has no user-driven way to close.
        binding.llClose.setOnClickListener(this.cancelListener);                //  绑定回调
        // With a maximum of 100, the progress value and the percentage shown in the label are the
        // same number.
        binding.pbProcess.setMax(100);                                                              //  进度条的最大值为100
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        init();
    }

    /**
     * @fun 设置进度
     * @param process       进度数 ＝ 0 ～ 100
     */
    public void setProcess(int process) {
        // ProgressBar clamps values outside 0 to max, while the label below prints the raw
        // argument, so 120 shows "120%" over a full bar.
        binding.pbProcess.setProgress(process);                      //  刷新进度条
        binding.tvProcess.setText(process + "%");               //  显示进度数
        ConstraintLayout.LayoutParams    params                  =   (ConstraintLayout.LayoutParams) binding.tvProcess.getLayoutParams();            //  进度数view的设置参数
        //  进度数移动（跟随进度走，居中于进度的最右端）
        int width   =   binding.pbProcess.getWidth();                                               //  总宽度
        // The clamped progress is used, so the label never goes past the bar's end: with a 400 px
        // bar, progress 25 and a 40 px label, 25 * 400 / 100 - 40 / 2 = 80. Multiplying before
        // dividing keeps integer precision, and at 0 the margin goes negative.
        params.leftMargin   =   binding.pbProcess.getProgress() * width / 100 - binding.tvProcess.getWidth() / 2;               //  进度到右侧末端宽度为止，然后退回数字显示区域的一半。
        binding.tvProcess.setLayoutParams(params);
    }

}
