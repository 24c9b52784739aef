/*
 * Reads an input field's text for the caller.
 */
package textutil;

import android.widget.EditText;

/**
 * 输入框工具：取输入的文字
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** The field's text without leading and trailing blanks. */
    public static String getInputText(EditText editText) {
        // trim drops only characters up to U+0020, so a full-width space stays in the result.
        return editText.getText().toString().trim();
    }
}
