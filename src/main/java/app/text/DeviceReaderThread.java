/*
 * Runs background work for a printer link, picked by which constructor built it. The WiFiOperator
 * form closes the streams in b and c and the static socket f, nulling each. It then waits 500 ms
 * and sets running to true, or to false if a close throws. The UsbPrinter2 form starts with
 * running true and loops, reading bulk packets from the device's input endpoint into its
 * readBuffer. It stops when running is cleared or when a read throws, which it reports as a
 * disconnect.
 */
package app.text;

import NorneZo.WiFiOperator;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import app.config.AuthInfo;
import logging.DebugLog;
import printer2.UsbPrinter2;

import java.io.IOException;

public final class DeviceReaderThread extends Thread {
    public final int kind;

    /**
     * Holds either a WiFiOperator or a UsbPrinter2, and run casts it according to kind, so the two
     * must match.
     */
    public final Object target;

    /**
     * Serves as a result flag for the close work and as the loop condition for the USB reader,
     * which a caller clears from outside to stop it.
     */
    public boolean running;

    public DeviceReaderThread(WiFiOperator printer) {
        super();
        this.kind = 0;
        this.target = printer;
        this.running = false;
    }

    public DeviceReaderThread(UsbPrinter2 usbPrinter) {
        super();
        this.kind = 1;
        this.target = usbPrinter;
        this.running = true;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final WiFiOperator printer = (WiFiOperator) target;
                super.run();
                try {
                    if (printer.b != null) {
                        printer.b.close();
                        printer.b = null;
                    }

                    if (printer.c != null) {
                        printer.c.close();
                        printer.c = null;
                    }

                    // f is static, so this closes the socket shared by every WiFiOperator, not
                    // just this printer's.
                    if (WiFiOperator.f != null) {
                        WiFiOperator.f.close();
                        WiFiOperator.f = null;
                    }
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException ex) {
                        running = false;
                    }
                    running = true;
                } catch (IOException ex) {
                    running = false;
                }
                break;
            case 1:
                try {
                    while (running) {
                        final UsbPrinter2 usbPrinter = (UsbPrinter2) target;
                        UsbDeviceConnection connection = usbPrinter.connection;
                        if (connection != null) {
                            UsbEndpoint inEndpoint = usbPrinter.inEndpoint;
                            byte[] packetBuffer = usbPrinter.packetBuffer;
                            // Waits up to 200 ms per transfer; a timeout gives no positive count,
                            // so the loop simply tries again while running stays true.
                            int readed = connection.bulkTransfer(inEndpoint, packetBuffer, packetBuffer.length, 200);
                            DebugLog.log("长度" + readed, null);
                            if (readed > 0) {
                                // Copying and appending under lock, then calling notifyAll, wakes
                                // threads waiting on lock for new data. The same bytes are also
                                // posted to the callback's onReceive.
                                synchronized (usbPrinter.lock) {
                                    final byte[] mData = new byte[readed];
                                    System.arraycopy(usbPrinter.packetBuffer, 0, mData, 0, readed);
                                    usbPrinter.readBuffer.write(mData);
                                    DebugLog.log("byteArrayOutputStream write size:" + usbPrinter.readBuffer.size(), "f");
                                    usbPrinter.lock.notifyAll();
                                    // The callback runs later through AuthInfo.post with its own
                                    // array in mData, so later reads into packetBuffer do not
                                    // alter what it receives.
                                    AuthInfo.post(() -> {
                                        if (usbPrinter.callback != null) {
                                            usbPrinter.callback.onReceive(mData);
                                        }
                                    });
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // A failed read reports a disconnect, posted only when a callback is set.
                    final UsbPrinter2 usbPrinter = (UsbPrinter2) target;
                    if (usbPrinter.callback != null) {
                        AuthInfo.post(() -> usbPrinter.callback.onDisconnect());
                    }
                }
                break;
        }
    }
}
