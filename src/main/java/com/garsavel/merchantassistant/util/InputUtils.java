/*
 * Remembers whether digits or text were last typed into an edit field and reapplies that input
 * type next time. The type is stored as an int in shared preferences under "inputType". When the
 * system default input method is Google Pinyin, digits are saved as TYPE_NULL instead of
 * TYPE_CLASS_NUMBER.
 */
package com.garsavel.merchantassistant.util;

import android.content.Context;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

import prefs.SpHelper;

public class InputUtils {

    private static final String INPUT_TYPE = "inputType";
    private static final String GOOGLE_INPUT_METHOD_PACKAGE_NAME = "com.google.android.inputmethod.pinyin";
    /**
     * Sentinel meaning no input type has been saved.
     */
    private static final int EMPTY = -100;

    /**
     * Loaded by setRememberInputType and shared by every field using it.
     */
    private static int curInputType = EMPTY;

    /**
     * 获取当前使用的输入法的包名
     */
    private static String getDefaultInputMethodPkgName(Context context) {
        try {
            String inputMethodId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD
            );

            if (!TextUtils.isEmpty(inputMethodId)) {
                // The setting holds "package/class", so the part before the slash is the package.
                return inputMethodId.split("/")[0]; // 包名在输入法包名数组第一个
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static int getSavedInputType() {
        return SpHelper.getInstance("").preferences.getInt(INPUT_TYPE, EMPTY);
    }

    private static boolean isGoogleInput() {
        String packageName = getDefaultInputMethodPkgName(MyApplication.getContext());
        return GOOGLE_INPUT_METHOD_PACKAGE_NAME.equals(packageName);
    }

    private static void saveInputType(int inputType) {
        SpHelper.getInstance("").putInt(inputType, INPUT_TYPE);
    }

    /**
     * 记忆输入框的输入法输入方式。数字或字母？
     */
    public static void setRememberInputType(EditText editText) {
        if (editText == null)
            return;
        curInputType = getSavedInputType();
        if (curInputType != EMPTY) {
            editText.setRawInputType(curInputType);
        } else if (!isGoogleInput()) {
            editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        editText.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every text change may update the saved type.
                saveInputType(s.toString());
            }
        });
    }

    private static void saveInputType(String text) {
        if (text == null)
            return;
        int inputType = InputType.TYPE_CLASS_TEXT;
        // Only all-digit text counts as numeric, so empty or mixed text saves TYPE_CLASS_TEXT.
        if (text.matches("[0-9]+")) { // 数字
            if (isGoogleInput()) {
                inputType = InputType.TYPE_NULL;
            } else {
                inputType = InputType.TYPE_CLASS_NUMBER;
            }
        }
        // Writes only when the type differs from the value loaded in setRememberInputType.
        if (inputType != curInputType) { // 引起输入法变化了。
            saveInputType(inputType);
        }
    }
}
