// Stand-in for the SNBC printer SDK: print direction (com.snbc.sdk.barcode.enumeration.PrinterDirection).
package com.snbc.sdk.barcode.enumeration;

public enum PrinterDirection {
    Normal
}
