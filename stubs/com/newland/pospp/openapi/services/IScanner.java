package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerType;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK scanner interface (ScannerStub and
 * AccessoryScannerStub in the tree carry it over a binder).
 */
public interface IScanner {

    void scan(INewlandScanListener listener);

    void scan(ScannerContext context, INewlandScanListener listener);

    void setCameraLight(boolean open);

    void stop();

    ScannerType getScannerType();

    String getDescription();
}
