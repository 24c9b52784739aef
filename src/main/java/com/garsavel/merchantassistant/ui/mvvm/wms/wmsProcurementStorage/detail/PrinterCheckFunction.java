/*
 * Binds a detail screen and a string into a one-argument function for the printer connection
 * check. Type 0 unboxes a Boolean connection result, and any other type takes a UsbDevice. Both
 * forward to the isPrinterConnected handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import android.hardware.usb.UsbDevice;

import kotlin.jvm.functions.Function1;

public final class PrinterCheckFunction implements Function1 {
  public final WmsProcurementStorageDetailAty aty;

  public final String value;

  public PrinterCheckFunction(WmsProcurementStorageDetailAty aty, String str, int i) {
    this.type = i;
    this.aty = aty;
    this.value = str;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (type) {
      case 0:
        return WmsProcurementStorageDetailAty$isPrinterConnected$1.onConnectionResult(aty, value, ((Boolean) obj).booleanValue());
    }
    return WmsProcurementStorageDetailAty$isPrinterConnected$1.onUsbDevice(aty, value, (UsbDevice) obj);
  }

  public final int type;
}
