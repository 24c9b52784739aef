/*
 * Converts raw RF card data from a given reader into a String.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

public interface IRFCardParse {
    String parseRFCard(String data, String readerId, String errorMessage);
}
