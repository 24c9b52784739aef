package helper;

import android.content.Context;
import android.widget.EditText;

import java.util.List;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.base.button.Button;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.ui.adapter.BasicSettingClickListenerKt;

/**
 * Small view helpers of the order-detail button rows and the price editors.
 */
public final class ToStringBuilderHelper {

    private ToStringBuilderHelper() {
    }

    /** Adds a new button with the given visibility to the row's list. */
    public static void appendButton(Context context, List<IButton> buttons, int visibility) {
        buttons.add(Button.newBuilder(context).visibility(visibility).build());
    }

    /** True when the field holds more than blanks. */
    public static boolean hasText(EditText editText) {
        return !BasicSettingClickListenerKt.getTrimmedText(editText).isEmpty();
    }

    /** The field's number, 0 when it holds none. */
    public static double textAsDouble(EditText editText) {
        return CommonUtils.parseDoubleSafe(BasicSettingClickListenerKt.getTrimmedText(editText));
    }
    /** A header row builder with its title set. */
    public static OrderHeaderViewProvider.Builder newBuilder(String title) {
        return new OrderHeaderViewProvider.Builder().setTitle(title);
    }
}
