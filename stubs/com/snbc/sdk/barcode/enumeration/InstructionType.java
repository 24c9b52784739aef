// Stand-in for the SNBC printer SDK: the printer's command language (com.snbc.sdk.barcode.enumeration.InstructionType).
package com.snbc.sdk.barcode.enumeration;

public enum InstructionType {
    BPLZ,
    BPLE,
    BPLT,
    BPLC,
    BPLA
}
