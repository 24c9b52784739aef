/*
 * Tells whether an input field holds any text.
 */
package widget;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * 输入框工具：是否已输入内容
 */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    public static boolean hasText(EditText editText) {
        // Spaces count as text; only an empty field gives false.
        return !TextUtils.isEmpty(editText.getText());
    }
}
