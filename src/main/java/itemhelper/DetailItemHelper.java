/*
 * matchesItemId returns false when the line's id is null. Otherwise it trims only the line's id
 * before comparing, so a line id " A1 " matches "A1", but a line id "A1" does not match " A1".
 * recalculate keeps the quantity and price and rewrites only subAmt.
 */
package itemhelper;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

/**
 * Checks and updates used when two order lines of the same item are merged.
 */
public final class DetailItemHelper {

    private DetailItemHelper() {
    }

    /** Whether the line's trimmed item id equals itemId. */
    public static boolean matchesItemId(DetailBean bean, String itemId) {
        return bean.getItemId() != null && bean.getItemId().trim().equals(itemId);
    }

    /** Recomputes the line amount from price and the line's actual quantity. */
    public static void recalculate(DetailBean bean, String price) {
        bean.setSubAmt(PriceNumberHelper.amt(bean.getActuralQty(), price));
    }
}
