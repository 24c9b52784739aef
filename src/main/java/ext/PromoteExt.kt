package ext

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * The number in the string, or 0.0 when it is null, blank or not a number.
 */
fun String?.toDoubleSafe(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

/**
 * Carries a new retail price into the line amount: subAmt becomes price times the actual
 * quantity, as after every promotion price change.
 */
fun DetailBean.appendRetailPrice(price: String?) {
    subAmt = PriceNumberHelper.amt(acturalQty, price)
}
