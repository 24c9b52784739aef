// Stand-in for the SNBC printer SDK: unit of print positions (com.snbc.sdk.unit.PrnUnit).
package com.snbc.sdk.unit;

public enum PrnUnit {
    Dot
}
