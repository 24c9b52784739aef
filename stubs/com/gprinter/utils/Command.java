// Stand-in for the Gprinter SDK (com.gprinter.utils.Command): the command language a printer speaks.
package com.gprinter.utils;

public enum Command {
    ESC,
    TSC,
    CPCL,
    ZPL
}
