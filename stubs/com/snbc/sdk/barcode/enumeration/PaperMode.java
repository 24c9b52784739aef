// Stand-in for the SNBC printer SDK: how the paper is sensed (com.snbc.sdk.barcode.enumeration.PaperMode).
package com.snbc.sdk.barcode.enumeration;

public enum PaperMode {
    Continue,
    WebSensing,
    MarkSensing
}
