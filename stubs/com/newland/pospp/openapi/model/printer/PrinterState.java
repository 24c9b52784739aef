package com.newland.pospp.openapi.model.printer;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK printer state, as a printer service reports it.
 */
public class PrinterState {
}
