/*
 * A generic picker that shows a list of objects as strings on a wheel and returns the chosen
 * object. The constructor stores the list, a Convert that turns each element into its label, and a
 * title. onCreate inflates the binding and runs init, which wires the wheel and buttons and
 * applies the title gravity, and then initData, which fills the wheel with the converted labels.
 * The wheel reports each selection through onItemSelected into position, and the OK button maps
 * that position back into the list and passes the element to the listener.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogWhellPickerBinding;
import com.garsavel.merchantassistant.ui.view.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerDialog<T> extends BaseDialog implements WheelPicker.OnItemSelectedListener {

    private final List<T> mList;
    private final Convert<T> mConvert;
    /**
     * Labels are in the same order as mList, so a wheel position indexes both lists.
     */
    private final List<String> data = new ArrayList<>();
    private final String title;
    /**
     * Stays -1 until the wheel reports a selection.
     */
    private int position = -1;
    private Listener<T> listener;
    private DialogWhellPickerBinding mBinding;
    /**
     * Read by changeTitleGravity during init, so a value set after the dialog is created takes
     * effect only on another changeTitleGravity call.
     */
    private int titleGravity = Gravity.START;

    public WheelPickerDialog(Context context, String title, List<T> list, Convert<T> convert) {
        super(context, R.style.myDialogFloating);
        this.mList = list;
        this.mConvert = convert;
        this.title = title;
    }

    private void init() {
        mBinding.tvTitleSelect.setText(title);
        // With back and outside taps disabled, the OK and Cancel buttons are the only exits.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mBinding.wheelRegion.setOnItemSelectedListener(this);
        mBinding.bottom.tvOk.setOnClickListener(this::onClick);
        mBinding.bottom.tvCancel.setOnClickListener(this::onClick);
        changeTitleGravity();
    }

    private void initData() {
        // A null or empty list, or a missing converter, leaves the wheel without data; labels are
        // appended, and onCreate is the only caller.
        if (null != mList && mList.size() > 0 && null != mConvert) {
            for (T t : this.mList) {
                data.add(mConvert.convert(t));
            }
            mBinding.wheelRegion.setData(data);
        }
    }

    private void onClick(View v) {
        T t = null;
        if (v.getId() == R.id.tv_ok) {
            // Positions above 0 use the reported item, while -1 (never scrolled) and 0 both fall
            // back to the first element. For example, three entries and no scrolling give element
            // 0. With an empty or null list the listener gets null.
            if (position > 0) t = mList.get(position);
            else if (null != mList && mList.size() > 0) t = mList.get(0);
            if (null != listener) listener.ok(t);
        }
        // Both buttons close the dialog, but only OK notifies the listener.
        dismiss();
    }

    public WheelPickerDialog<T> setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void changeTitleGravity() {
        // Only a gravity other than START changes the layout: the title's left margin is set to 0
        // before the new gravity is applied.
        if (titleGravity != Gravity.START) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.tvTitleSelect.getLayoutParams();
            params.leftMargin = 0;
            mBinding.tvTitleSelect.setLayoutParams(params);
            mBinding.tvTitleSelect.setGravity(titleGravity);
        }
    }

    public WheelPickerDialog<T> setTitleGravity(int gravity) {
        this.titleGravity = gravity;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogWhellPickerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
        initData();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Only records the index; the element is looked up when OK is pressed.
        this.position = position;
    }

    public interface Convert<T> {
        String convert(T t);
    }

    public interface Listener<T> {
        void ok(T t);
    }
}
