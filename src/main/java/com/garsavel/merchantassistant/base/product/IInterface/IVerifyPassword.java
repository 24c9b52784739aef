/*
 * Checks an input string against a password selected by tag.
 */
package com.garsavel.merchantassistant.base.product.IInterface;

public interface IVerifyPassword {
    boolean verifyPassword(String tag, String input);
}
