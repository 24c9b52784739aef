/*
 * Matches a server error message to one element of a list and tells the user about it. The message
 * is split on '|' as item ID, barcode, an unused field and text. The first element whose trimmed
 * ID and barcode both match gets the fourth field stored as its error, a dialog prefixed with its
 * name, and its index passed to the callback. Any other message is shown whole in a dialog.
 */
package com.garsavel.merchantassistant.ui.helper;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonSyntaxException;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;

import java.util.List;

import com.google.gson.JsonParser;
import app.util.CommonUtils;

public class CheckErrorMsgHelper {

    public interface IErrorMsg {
        String getItemId();

        String getBarcode();

        void setErrorMsg(String item);

        String getErrorMsg();

        String getItemName();
    }

    public interface CheckErrorCallback {
        void callback(int index);
    }

    private CheckErrorMsgHelper() {
    }

    /**
     * Lazily creates one shared instance; synchronized so two concurrent first calls cannot create
     * two.
     */
    public static synchronized CheckErrorMsgHelper get() {
        if (checkErrorMsgHelper == null) {
            checkErrorMsgHelper = new CheckErrorMsgHelper();
        }
        return checkErrorMsgHelper;
    }

    /**
     * True only when the text parses as JSON with an array at its root; malformed JSON yields
     * false instead of throwing.
     */
    public static boolean isValidJsonArray(String message) {
        boolean bFlag = false;
        try {
            bFlag = JsonParser.parseString(message) instanceof JsonArray;
        } catch (JsonSyntaxException ex) {
            bFlag = false;
        }
        return bFlag;
    }

    /**
     * 错误信息格式：商品ID|条码|...|提示信息，匹配到的商品标记错误并弹窗提示
     */
    public <T extends IErrorMsg> void checkError(Context context, List<T> list, String message,
                                                 CheckErrorCallback callback) {
        try {
            // A null list or a blank message does nothing, not even a dialog.
            if (list == null || !CommonUtils.isNotBlank(message)) {
                return;
            }

            // Without a separator there is no item to match, so the text is shown as is.
            if (!message.contains("|")) {
                new PromptDialog(context, message).hideCancel().show();
                return;
            }

            for (int i = 0; i < list.size(); i++) {
                IErrorMsg T = list.get(i);
                String[] strs = message.split("\\|");
                if (strs.length > 0) {
                    String iid = CommonUtils.trimNullToEmpty(strs[0]);
                    // A message with fewer than four fields throws here or below, and the catch
                    // then shows the raw message.
                    String iid1 = CommonUtils.trimNullToEmpty(strs[1]);
                    String msg = strs[3];
                    // Only the first match is marked, because the loop returns right after it.
                    if (CommonUtils.trimNullToEmpty(T.getItemId()).equals(iid)
                            && CommonUtils.trimNullToEmpty(T.getBarcode()).equals(iid1)) {
                        T.setErrorMsg(msg);
                        new PromptDialog(context,
                                "【" + T.getItemName() + "】" + msg).hideCancel().show();
                        if (callback != null) {
                            callback.callback(i);
                        }
                        return;
                    }
                }
            }
            // Reached when no element matches.
            new PromptDialog(context, message).hideCancel().show();
        } catch (Exception e) {
            e.printStackTrace();
            new PromptDialog(context, message).hideCancel().show();
        }
    }

    public <T extends IErrorMsg> void clearError(List<T> list) {
        if (list != null) {
            for (T t : list) {
                t.setErrorMsg(null);
            }
        }
    }

    public <T extends IErrorMsg> void checkError(Context context, List<T> list, Throwable e,
                                                 CheckErrorCallback callback) {
        // Clearing first removes marks left by an earlier error; a null Throwable becomes an empty
        // message, which the blank check stops.
        clearError(list);
        checkError(context, list, e != null ? e.getMessage() : "", callback);
    }

    static CheckErrorMsgHelper checkErrorMsgHelper;
}
