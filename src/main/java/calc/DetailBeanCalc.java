/*
 * Static, stateless helpers that rewrite a DetailBean in place from user-entered text. They set
 * the line amount from a quantity or a price, and the piece count from a quantity. They also add a
 * line's actual quantity to a running total. Each call reads the bean's current price, quantity or
 * package spec, so the bean must already hold those values.
 */
package calc;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import itemhelper.DetailItemHelper;

/**
 * Recomputes an order line's amount (SubAmt) after its quantity or its price changed, and its
 * piece count (Pcs) from a quantity.
 */
public final class DetailBeanCalc {

    private DetailBeanCalc() {
    }

    /** Amount from qty and the line's actual price. */
    public static void applyQty(DetailBean bean, String qty) {
        bean.setSubAmt(PriceNumberHelper.amt(qty, bean.getActuralPrice()));
    }

    /** Amount from price and the line's actual quantity. */
    public static void applyPrice(DetailBean bean, String price) {
        DetailItemHelper.recalculate(bean, price);
    }

    /** Pieces from qty and the line's package spec. */
    public static void updatePcs(DetailBean bean, String qty) {
        // qty is trimmed before parsing, so a null qty throws NullPointerException here.
        bean.setPcs(PriceNumberHelper.divQty(PriceNumberHelper.getQty(qty.trim()), bean.getPsSpec()));
    }

    /** total plus the line's actual quantity. */
    public static double addActuralQty(DetailBean bean, double total) {
        return total + PriceNumberHelper.getQty2(bean.getActuralQty());
    }
}
