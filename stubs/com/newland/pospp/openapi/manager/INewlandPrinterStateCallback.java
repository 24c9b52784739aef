package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.printer.PrinterIdentify;
import com.newland.pospp.openapi.model.printer.PrinterState;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandPrinterStateCallback: printer state.
 */
public interface INewlandPrinterStateCallback extends ICallback {

    void onSuccess(PrinterIdentify identify, PrinterState state);
}
