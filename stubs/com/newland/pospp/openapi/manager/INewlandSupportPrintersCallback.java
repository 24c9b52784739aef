package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.printer.PrinterIdentify;
import java.util.List;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandSupportPrintersCallback: printers on hand.
 */
public interface INewlandSupportPrintersCallback extends ICallback {

    void onSuccess(List<PrinterIdentify> identifies);
}
