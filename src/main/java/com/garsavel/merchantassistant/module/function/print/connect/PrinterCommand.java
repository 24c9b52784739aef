/*
 * Names printer command sets, plus a NONE value and JINCHENG.
 */
package com.garsavel.merchantassistant.module.function.print.connect;

public enum PrinterCommand {
    ESC,
    TSC,
    CPCL,
    NONE, JINCHENG
}
