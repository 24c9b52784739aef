package com.garsavel.device.printer.usb;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The USB receipt printer's queries with no printer connected. */
@RunWith(RobolectricTestRunner.class)
public class GPUsbPrinterTest {

    @Test
    public void withNoPrinterConnectedTheQueriesAnswerWithoutAPort() {
        GPUsbPrinter.close();
        assertNull(GPUsbPrinter.getPrinterCommand());
        try {
            GPUsbPrinter.getPower();
            fail("power read without a printer");
        } catch (IOException expected) {
            // the caller is told to connect the printer first
        }
    }
}
