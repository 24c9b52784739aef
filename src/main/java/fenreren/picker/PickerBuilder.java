/*
 * Builds an option picker dialog that slides in from the bottom, from a PickerConfig holding the
 * caller's context and listener. build creates a PickerDialog, attaches the config, inflates
 * config.layoutRes into the dialog's content container, and wires the submit and cancel buttons
 * back to the dialog. Most styling is fixed in build rather than read from config, including the
 * labels, colours, text sizes and line spacing. Only cancelable, layoutRes, cancelColor,
 * submitColor, typeface and dividerType come from config. The three wheel views are gathered in a
 * WheelHolder, which also keeps the divider, spacing and colour values applied to them.
 */
package fenreren.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.garsavel.merchantassistant.R;

import pickerconfig.PickerConfig;
import pickerlistener.PickerListener;
import pickerview.PickerDialog;
import pickerview.WheelHolder;

/**
 * PickerView 构造器
 */
public final class PickerBuilder {
    /**
     * Holds the settings that build reads; the dialog receives this same object, not a copy.
     */
    public final PickerConfig config = new PickerConfig(1);

    public PickerBuilder(Context context, PickerListener listener) {
        config.listener = listener;
        config.context = context;
    }

    /**
     * Each call makes a new PickerDialog that shares this builder's config object.
     */
    public final PickerDialog build() {
        PickerConfig config = this.config;
        Context context = config.context;

        PickerDialog pickerView = new PickerDialog(context);
        //设置外部传递的参数
        pickerView.config = config;
        Context context3 = null;
        boolean mWindowVisible = false;


        context3 = config.context;
        Dialog dialog = pickerView.dialog;
        // Cancelability is applied only when the dialog already exists; the outside-touch listener
        // below follows the same flag.
        if (dialog != null) {
            dialog.setCancelable(config.cancelable);
        }

        // Views and the slide-in and slide-out animations are set up before the layout is inflated
        // into contentContainer.
        pickerView.initViews();
        pickerView.inAnim = AnimationUtils.loadAnimation(pickerView.context, R.anim.pickerview_slide_in_bottom);
        pickerView.outAnim = AnimationUtils.loadAnimation(pickerView.context, R.anim.pickerview_slide_out_bottom);
        pickerView.config.getClass();

        // With a non-null root, inflate attaches the layout to contentContainer, so the
        // findViewById lookups below search that container.
        LayoutInflater.from(context3).inflate(pickerView.config.layoutRes, pickerView.contentContainer);
        TextView tvTitle = (TextView) pickerView.contentContainer.findViewById(R.id.tvTitle);
        RelativeLayout rvTopBar = (RelativeLayout) pickerView.contentContainer.findViewById(R.id.rv_topbar);
        Button btnSubmit = (Button) pickerView.contentContainer.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) pickerView.contentContainer.findViewById(R.id.btnCancel);
        // Both buttons share the dialog as their click listener, and these tags are what tell the
        // two apart.
        btnSubmit.setTag("submit");
        btnCancel.setTag("cancel");
        btnSubmit.setOnClickListener(pickerView);
        btnCancel.setOnClickListener(pickerView);

        String btnSubmitStr = null;


        pickerView.config.getClass();
        // isEmpty on a null string is true, so the submit label always comes from the
        // pickerview_submit resource.
        if (TextUtils.isEmpty((String) null))
        {
            btnSubmitStr = context3.getResources().getString(R.string.pickerview_submit);
        }
        else
        {
            pickerView.config.getClass();
        }
        btnSubmit.setText(btnSubmitStr);
        pickerView.config.getClass();

        String btnCancelStr = null;

        // By the same rule, the cancel label is always the pickerview_cancel resource.
        if (TextUtils.isEmpty((String) null))
        {

            btnCancelStr = context3.getResources().getString(R.string.pickerview_cancel);
        }
        else
        {
            pickerView.config.getClass();
        }
        btnCancel.setText(btnCancelStr);
        pickerView.config.getClass();



        String btnTitleStr = "";
        //设置标题
        if (TextUtils.isEmpty((String) null))
        {


            // The title is therefore always set to the empty string.
            tvTitle.setText(btnTitleStr);
        }
        else
        {
            pickerView.config.getClass();
            tvTitle.setText((String) null);
        }
        // Button colours come from config, while the title colour, the top bar background and the
        // text sizes are fixed. setTextSize(float) takes sp, so the buttons use 17 sp and the
        // title 18 sp.
        btnCancel.setTextColor(pickerView.config.cancelColor);
        btnSubmit.setTextColor(pickerView.config.submitColor);
        pickerView.config.getClass();
        tvTitle.setTextColor(Color.BLACK);
        pickerView.config.getClass();
        rvTopBar.setBackgroundColor(-657931);
        pickerView.config.getClass();
        float btnTextSize = 17;
        btnCancel.setTextSize(btnTextSize);
        btnSubmit.setTextSize(btnTextSize);

        pickerView.config.getClass();
        float tvTitleTextSize = 18;
        tvTitle.setTextSize(tvTitleTextSize);
        LinearLayout wheelLayout = (LinearLayout) pickerView.contentContainer.findViewById(R.id.optionspicker);
        pickerView.config.getClass();
        wheelLayout.setBackgroundColor(Color.WHITE);
        pickerView.config.getClass();
        WheelHolder holder = new WheelHolder();
        holder.option1 = (WheelView) wheelLayout.findViewById(R.id.options1);
        holder.option2 = (WheelView) wheelLayout.findViewById(R.id.options2);
        holder.option3 = (WheelView) wheelLayout.findViewById(R.id.options3);
        pickerView.wheelHolder = holder;
        pickerView.config.getClass();


        // The wheels reuse the title's size value of 18.
        holder.option1.setTextSize(tvTitleTextSize);
        pickerView.wheelHolder.option2.setTextSize(tvTitleTextSize);
        pickerView.wheelHolder.option3.setTextSize(tvTitleTextSize);
        WheelHolder wheelHolder = pickerView.wheelHolder;
        pickerView.config.getClass();
        pickerView.config.getClass();
        pickerView.config.getClass();

        wheelHolder.option1.setTextXOffset(0);
        wheelHolder.option2.setTextXOffset(0);
        wheelHolder.option3.setTextXOffset(0);
        WheelHolder wheelHolder1 = pickerView.wheelHolder;
        pickerView.config.getClass();
        pickerView.config.getClass();
        pickerView.config.getClass();

        wheelHolder1.option1.setCyclic(false);
        wheelHolder1.option2.setCyclic(false);
        wheelHolder1.option3.setCyclic(false);
        WheelHolder wheelHolder1b = pickerView.wheelHolder;
        Typeface tf = pickerView.config.typeface;
        wheelHolder1b.option1.setTypeface(tf);
        wheelHolder1b.option2.setTypeface(tf);
        wheelHolder1b.option3.setTypeface(tf);
        // Outside touches are handled only for a cancelable dialog and only when rootView exists;
        // otherwise any listener on the outer container is cleared.
        mWindowVisible = pickerView.config.cancelable;
        if (pickerView.rootView != null) {
            View outmost = pickerView.rootView.findViewById(R.id.outmost_container);
            if (mWindowVisible) {
                outmost.setOnTouchListener(pickerView.outsideTouchListener);
            } else {
                outmost.setOnTouchListener(null);
            }
        }
        WheelHolder holder2 = pickerView.wheelHolder;
        pickerView.config.getClass();
        // For each fixed wheel style, the value is stored on the holder and option1 gets the
        // literal, so option2 and option3 read the same value back from the holder.
        holder2.dividerColor = -2763307;
        holder2.option1.setDividerColor(-2763307);
        holder2.option2.setDividerColor(holder2.dividerColor);
        holder2.option3.setDividerColor(holder2.dividerColor);
        WheelHolder holder3 = pickerView.wheelHolder;
        // Divider type is the only wheel style here that is taken from config.
        holder3.dividerType = pickerView.config.dividerType;
        holder3.option1.setDividerType(holder3.dividerType);
        holder3.option2.setDividerType(holder3.dividerType);
        holder3.option3.setDividerType(holder3.dividerType);

        WheelHolder holder4 = pickerView.wheelHolder;
        pickerView.config.getClass();
        holder4.lineSpacingMultiplier = 1.6f;
        holder4.option1.setLineSpacingMultiplier(1.6f);
        holder4.option2.setLineSpacingMultiplier(holder4.lineSpacingMultiplier);
        holder4.option3.setLineSpacingMultiplier(holder4.lineSpacingMultiplier);
        WheelHolder wheelHolder4 = pickerView.wheelHolder;
        pickerView.config.getClass();
        wheelHolder4.textColorOut = -5723992;
        wheelHolder4.option1.setTextColorOut(-5723992);
        wheelHolder4.option2.setTextColorOut(wheelHolder4.textColorOut);
        wheelHolder4.option3.setTextColorOut(wheelHolder4.textColorOut);

        WheelHolder wheelHolder5 = pickerView.wheelHolder;
        pickerView.config.getClass();
        wheelHolder5.textColorCenter = -14013910;
        wheelHolder5.option1.setTextColorCenter(-14013910);
        wheelHolder5.option2.setTextColorCenter(wheelHolder5.textColorCenter);
        wheelHolder5.option3.setTextColorCenter(wheelHolder5.textColorCenter);

        WheelHolder holder6 = pickerView.wheelHolder;
        pickerView.config.getClass();
        holder6.option1.g = false;
        holder6.option2.g = false;
        holder6.option3.g = false;

        // The dialog is returned fully styled but not shown.
        return pickerView;
    }
}
