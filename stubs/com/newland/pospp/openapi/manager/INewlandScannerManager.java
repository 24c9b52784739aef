package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerIdentify;
import com.newland.pospp.openapi.services.IScanner;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK manager interface INewlandScannerManager: scanners.
 */
public interface INewlandScannerManager extends ServiceManager {

    void getSupportScanners(INewlandSupportScannersCallback callback);

    IScanner getScanner(ScannerIdentify identify);

    IScanner getScanner();

    void scan(INewlandScanCallback callback);

    void scan(ScannerContext context, INewlandScanCallback callback);

    void stop();
}
