/*
 * Kinds of content a label can hold; TextLabelView tests for barCode when shrinking.
 */
package com.garsavel.merchantassistant.module.function.label;

public enum Type {
    text, barCode, QRCode, Image, Divider
}
