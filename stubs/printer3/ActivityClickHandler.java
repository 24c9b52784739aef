// Stand-in for the SICOD USB printer SDK's printer link (its printer-connection class), used by
// printer3.PrinterManager and KMDeviceManager. No printer is here: the link opens the USBAPI it is
// given, and writes report failure while it is not open.
package printer3;

import com.szsicod.print.io.USBAPI;

public final class ActivityClickHandler {
    private static ActivityClickHandler instance;
    private USBAPI api;

    public static synchronized ActivityClickHandler getInstance() {
        if (instance == null) {
            instance = new ActivityClickHandler();
        }
        return instance;
    }

    public static ActivityClickHandler create() {
        return new ActivityClickHandler();
    }

    public void init() {
    }

    public void open(USBAPI usbApi) {
        api = usbApi;
        usbApi.a = 0;
    }

    public void close() {
        if (api != null) {
            api.a = -1;
        }
        api = null;
    }

    public Boolean isConnected() {
        return api != null && api.a == 0;
    }

    /** Returns 0 when the bytes went out, -1 when no link is open. */
    public int write(int length, byte[] data) {
        return isConnected() ? 0 : -1;
    }

    public int writeBitmap(int length, byte[] data) {
        return write(length, data);
    }
}
