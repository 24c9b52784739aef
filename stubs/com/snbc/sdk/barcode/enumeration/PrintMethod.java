// Stand-in for the SNBC printer SDK: how the printer prints, in the order of its status value (com.snbc.sdk.barcode.enumeration.PrintMethod).
package com.snbc.sdk.barcode.enumeration;

public enum PrintMethod {
    DirectThermal,
    ThermalTransfer
}
