/*
 * Provides an on-screen numeric keypad that builds a decimal string from an attached EditText and
 * reports it through a callback instead of writing to the field itself. Digit and point presses
 * read the field's current trimmed text, append the key's label under length limits and hand the
 * candidate to the onResultListener; delete hands back a shortened string the same way. Cancel and
 * confirm go to a separate OperatListener. setTextview supplies the Window that hideSysKeyboard
 * uses, so it comes before any direct hideSysKeyboard call, and setClearContent makes the next
 * read treat the field as empty once.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.KeyboradFreshWeighBinding;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import java.lang.reflect.Method;

import app.net.CommonUtils;

public class FreshWeighKeyboard extends LinearLayout implements View.OnClickListener {
    /**
     * One-shot flag: while true, the next getEditStr returns an empty string and resets it, so the
     * next key press starts a new value instead of appending.
     */
    private boolean clearContent = false;
    private final KeyboradFreshWeighBinding binding;
    /**
     * Source of the current value; the keyboard only reads it, and callers receive the new text
     * through the listener.
     */
    private EditText editText;
    private onResultListener listener;
    private OperatListener operatListener;
    private Window window;

    public interface onResultListener {
        void result(String text);
    }

    public interface OperatListener {
        void cancel();

        void confirm();
    }

    public FreshWeighKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates without a parent so the layout's root params are not applied, then adds it as
        // the single child with wrap-content size.
        @SuppressLint({"InflateParams"}) View view = LayoutInflater.from(context).inflate(R.layout.keyborad_fresh_weigh, null);
        binding = KeyboradFreshWeighBinding.bind(view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        init();
    }

    /**
     * Registers this view as the one click listener for all fourteen keys; onClick tells them
     * apart by view id.
     */
    private void init() {
        this.binding.btnZeroText.setOnClickListener(this);
        this.binding.btnOneText.setOnClickListener(this);
        this.binding.btnTwoText.setOnClickListener(this);
        this.binding.btnThreeText.setOnClickListener(this);
        this.binding.btnFourText.setOnClickListener(this);
        this.binding.btnFiveText.setOnClickListener(this);
        this.binding.btnSixText.setOnClickListener(this);
        this.binding.btnSevenText.setOnClickListener(this);
        this.binding.btnEightText.setOnClickListener(this);
        this.binding.btnNineText.setOnClickListener(this);
        this.binding.cancel.setOnClickListener(this);
        this.binding.btnPoint.setOnClickListener(this);
        this.binding.delete.setOnClickListener(this);
        this.binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String content = "";
        // Digits and the point share one path: the pressed key's label is the text appended.
        if (id == R.id.btn_zero_text
                || id == R.id.btn_one_text
                || id == R.id.btn_two_text
                || id == R.id.btn_three_text
                || id == R.id.btn_four_text
                || id == R.id.btn_five_text
                || id == R.id.btn_six_text
                || id == R.id.btn_seven_text
                || id == R.id.btn_eight_text
                || id == R.id.btn_nine_text
                || id == R.id.btn_point) {
            // Without a listener appendText is never called, so the press is ignored and a pending
            // clearContent stays set.
            if (v instanceof TextView) {
                content = ((TextView) v).getText().toString();
                if (this.listener != null) {
                    this.listener.result(appendText(content));
                }
            }
        } else if (id == R.id.cancel) {
            if (this.operatListener != null) {
                this.operatListener.cancel();
            }
        } else if (id == R.id.btn_confirm) {
            if (this.operatListener != null) {
                this.operatListener.confirm();
            }
        } else if (id == R.id.delete) {
            // clickDelete reads through getEditStr, so with clearContent set it sees an empty
            // string and reports nothing.
            clickDelete();
        }
    }

    /**
     * Forces the window's soft input state to hidden and calls setShowSoftInputOnFocus(false)
     * reflectively; a failure of the reflective call is printed and otherwise ignored, and a null
     * field skips both steps.
     */
    public void hideSysKeyboard(EditText text) {
        if (text != null) {
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Keep the system soft keyboard from showing when the field gains focus
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                method.setAccessible(true);
                method.invoke(text, new Object[]{Boolean.valueOf(false)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnResultListener(onResultListener listener) {
        this.listener = listener;
    }

    public void setOperatListener(OperatListener listener) {
        this.operatListener = listener;
    }

    /**
     * Stores the window and field, then hides the system keyboard at once, so this is the call
     * that links keyboard and field.
     */
    public void setTextview(EditText editText, Activity activity) {
        this.window = activity.getWindow();
        this.editText = editText;
        hideSysKeyboard(editText);
    }

    public void setClearContent(boolean isClearContent) {
        this.clearContent = isClearContent;
    }

    /**
     * Returns the text the next edit starts from: empty when no field is attached or when
     * clearContent is set (clearing the flag), otherwise the field's trimmed text.
     */
    private String getEditStr() {
        if (this.editText == null) {
            return "";
        }
        if (this.clearContent) {
            this.clearContent = false;
            return "";
        }
        return AdapterHelpers.getTrimmedText(this.editText);
    }

    // Allows at most 7 integer digits or 3 decimal places; a leading point is ignored
    private String appendText(String target) {
        String result = getEditStr();
        try {
            // Empty start: a digit becomes the whole value, while a point falls through and the
            // empty string is returned.
            if (TextUtils.isEmpty(result)) {
                if (!target.contains(".")) {
                    return result + target;
                }
            } else if (result.contains(".")) {
                if (!target.contains(".") && result.substring(result.indexOf(".") + 1).length() < 3) {
                    result = result + target;
                }
            } else if (result.length() < 7) {
                result = result + target;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A refused key still returns the unchanged text, and onClick passes it to the listener.
        return result;
    }

    // Removes the last character, and a trailing point left behind by it
    private void clickDelete() {
        String text = getEditStr().trim();
        // Nothing is reported when the text is already empty.
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > 1) {
                text = CommonUtils.INSTANCE.trimSuffix(1, 0, text);
                if (text.endsWith(".")) {
                    text = CommonUtils.INSTANCE.trimSuffix(1, 0, text);
                }
            } else {
                // A one-character value skips trimSuffix and becomes empty directly.
                text = "";
            }
            if (this.listener != null) {
                this.listener.result(text);
            }
        }
    }
}
