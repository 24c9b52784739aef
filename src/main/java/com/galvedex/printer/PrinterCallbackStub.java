package com.galvedex.printer;

/**
 * Makes queryLocalInterface return this object for the callback descriptor.
 */
public abstract class PrinterCallbackStub extends BackClickListener {
   public PrinterCallbackStub() {
      this.attachInterface(this, "com.galvedex.printer.IPrinterCallback");
   }
}
