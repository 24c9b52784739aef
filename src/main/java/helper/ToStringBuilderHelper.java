/*
 * Order screens call these statics instead of repeating the same builder, parsing and DetailBean
 * arithmetic. The price and quantity helpers all recompute subAmt through PriceNumberHelper.amt
 * from a quantity and a price string. They differ only in which of the two comes from the argument
 * and which from the line. The field helpers read an EditText's trimmed text, so blank input
 * counts as empty and reads as 0.
 */
package helper;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import app.util.CommonUtils;
import logging.AppLog;
import com.garsavel.merchantassistant.base.button.Button;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.ui.adapter.BasicSettingClickListenerKt;

/**
 * Small helpers of the order pages: button rows, price editors, order lines, dates, intents and
 * the unit table.
 */
public final class ToStringBuilderHelper {

    private ToStringBuilderHelper() {
    }

    /** Adds a new button with the given visibility to the row's list. */
    public static void appendButton(Context context, List<IButton> buttons, int visibility) {
        // Only visibility is set, so every other button property keeps the builder's default.
        buttons.add(Button.newBuilder(context).visibility(visibility).build());
    }

    /** True when the field holds more than blanks. */
    public static boolean hasText(EditText editText) {
        return !BasicSettingClickListenerKt.getTrimmedText(editText).isEmpty();
    }

    /** The field's number, 0 when it holds none. */
    public static double textAsDouble(EditText editText) {
        // For example, " 3.5 " reads as 3.5, and blank or non-numeric text reads as 0.
        return CommonUtils.parseDoubleSafe(BasicSettingClickListenerKt.getTrimmedText(editText));
    }
    /** A header row builder with its title set. */
    public static OrderHeaderViewProvider.Builder newBuilder(String title) {
        return new OrderHeaderViewProvider.Builder().setTitle(title);
    }

    /** Recomputes the line amount from the given price and the line's quantity. */
    public static void updateSubAmt(DetailBean bean, String price) {
        bean.setSubAmt(PriceNumberHelper.amt(bean.getActuralQty(), price));
    }

    /** Recomputes the line amount from the line's price and the given quantity. */
    public static void applyQty(DetailBean bean, String qty) {
        bean.setSubAmt(PriceNumberHelper.amt(qty, bean.getActuralPrice()));
    }

    /** Sets the number of packages that the given quantity makes at the line's package size. */
    public static void updatePcsByPsSpec(DetailBean bean, String qty) {
        // pcs becomes qty divided by the line's psSpec through divQty. The quantity itself is not
        // stored on the line.
        bean.setPcs(PriceNumberHelper.divQty(qty, bean.getPsSpec()));
    }

    /** total plus the line's quantity. */
    public static double addActuralQty(DetailBean bean, double total) {
        // Lines are summed by starting at 0 and passing each result back in as total.
        return total + PriceNumberHelper.getQty2(bean.getActuralQty());
    }

    /** True when the line is for the given (trimmed) item id. */
    public static boolean isSameItemId(DetailBean bean, String itemId) {
        // Only the line's id is trimmed, not itemId. A null line id throws NullPointerException
        // here, while DetailItemHelper.matchesItemId returns false for it.
        return bean.getItemId().trim().equals(itemId);
    }

    /** Sets field to the value of fromField less amount (e.g. the day of month 6 days back) and returns the date. */
    public static Date shiftDate(Calendar calendar, int field, int amount, int fromField) {
        // The passed calendar is changed in place. For example, day of month 10 less 6 sets day 4.
        // On a lenient calendar, day 3 less 6 rolls back into the previous month.
        calendar.set(field, calendar.get(fromField) - amount);
        return calendar.getTime();
    }

    /** An intent for cls carrying one string extra. */
    public static Intent createIntent(Context context, Class<?> cls, String key, String value) {
        return new Intent(context, cls).putExtra(key, value);
    }

    /** A new query over the item unit table. */
    public static QueryBuilder<ItemUnit> itemUnitQueryBuilder(DBManager dbManager) {
        // Each call starts a fresh builder from the session's DAO, so no conditions carry over
        // from an earlier query.
        return dbManager.getSession().getItemUnitDao().queryBuilder();
    }

    public static <T> ArrayList<T> toList(T[] items) {
        // Copies into a new ArrayList, so the result can grow, unlike the fixed-size view that
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Logs message and gives an empty list. */
    public static <T> List<T> resultList(String message) {
        AppLog.log(message);
        // Each call returns a new mutable list, so callers may add to it.
        return new ArrayList<>();
    }
}
