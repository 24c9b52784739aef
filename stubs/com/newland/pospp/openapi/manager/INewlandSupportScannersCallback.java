package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.ScannerIdentify;
import java.util.List;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandSupportScannersCallback: scanners on hand.
 */
public interface INewlandSupportScannersCallback extends ICallback {

    void onSuccess(List<ScannerIdentify> identifies);
}
