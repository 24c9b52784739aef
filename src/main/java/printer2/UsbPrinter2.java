/*
 * Drives a USB printer over Android's USB host API: it claims the printer interface and its bulk
 * endpoints, writes data in chunks, and reads status replies. A ConnectionInfo supplies the
 * context, device, callback and optional printer language, and the constructor registers a
 * broadcast receiver at once. connect() must run before any I/O: it asks for permission, opens the
 * device, probes or applies the language, and then starts a DeviceReaderThread. Replies arrive
 * either by polling the IN endpoint directly, while no reader thread exists, or through
 * readBuffer, which is guarded by lock and waited on. isOpen() undoes all of this and leaves the
 * object unusable.
 */
package printer2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.util.Log;

import com.garsavel.merchantassistant.util.UploadImageUtils;
import app.text.ComposeUtils;
import app.text.DeviceReaderThread;
import com.gprinter.utils.Command;
import logging.DebugLog;
import callback.PrinterCallback;
import printer.ConnectionInfo;
import app.config.AuthInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Callers learn about progress only through NotifyRunner tasks passed to AuthInfo.dispatch, with
 * codes 0 to 3, and only when a callback was configured.
 */
public final class UsbPrinter2 extends PrintPort
{
    public UsbDeviceConnection connection;
    public UsbDevice device;
    /**
     * Gates the chunked write loops: while false, a write stops after its first attempt. connect()
     * sets it true only at its very end, and isOpen() clears it.
     */
    public boolean running = false;
    public UsbEndpoint inEndpoint;
    public UsbInterface usbInterface;
    public UsbEndpoint outEndpoint;
    public Command command = null;
    public UsbManager usbManager;
    public ConnectionInfo config = null;
    public final Context context;
    /**
     * Monitor for readBuffer; readers hold it while they clear, wait on or copy the buffer.
     */
    public final Object lock = new Object();
    /**
     * Reply bytes collected while a reader thread runs; status calls reset it before sending, so
     * that only the fresh reply is counted.
     */
    public final ByteArrayOutputStream readBuffer = new ByteArrayOutputStream();
    public final byte[] packetBuffer = new byte[64];
    /**
     * Null until connect() succeeds, and null again after isOpen(); status reads pick their reply
     * path by checking this field.
     */
    public DeviceReaderThread readThread = null;
    /**
     * Set to null once unregistered, which keeps isOpen() from unregistering it twice.
     */
    public UsbEventReceiver receiver = new UsbEventReceiver(this, 0);
    public final PrinterCallback callback;
    /**
     * Copies the device, callback and language from config, then listens for the permission action
     * used by connect() and for device detach events.
     */
    public UsbPrinter2(ConnectionInfo config) {
        super();
        this.config = config;
        context = config.context;
        device = config.device;
        callback = config.listener;
        command = config.command;
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.android.example.USB_PERMISSION");
            filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
            // The filter holds the app's own permission action, so API 33+ needs an export flag.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            // A failed registration is only logged; the object is still built and usable.
            DebugLog.log(e.getMessage(), null);
        }
    }

    /**
     * Despite its name, this tears the port down: it unregisters the receiver, stops the reader
     * thread and releases the USB interface. It returns true only when both an interface and a
     * connection were held and have now been released; calling it again returns false. Because
     * config is cleared, setCommand() cannot be used afterwards.
     */
    @Override
    public final synchronized boolean isOpen() {
        Log.e("", "close");
        try {
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
        } catch (Exception e) {
            Log.e("", "close" + e.getMessage());
        }

        this.config = null;
        this.running = false;
        // The reader thread is stopped before the connection closes, so it is not left blocked on
        // a closed endpoint.
        if (this.readThread != null) {
            this.readThread.running = false;
            this.readThread.interrupt();
            this.readThread = null;
        }

        this.command = null;
        if (this.usbManager != null) {
            this.usbManager = null;
        }

        if (this.device != null) {
            this.device = null;
        }

        if (this.usbInterface != null && this.connection != null) {
            this.connection.releaseInterface(this.usbInterface);
            this.connection.close();
            this.connection = null;
            this.usbInterface = null;
            this.inEndpoint = null;
            this.outEndpoint = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends a request, then waits up to about 2 s for the first reply byte and maps it to 1 to 5;
     * anything else, or no reply, gives -1.
     */
    @Override
    public final int readStatus() throws IOException {
        this.writeBytes(new byte[]{});
        // Leftover bytes from earlier replies are dropped so they are not taken for this answer.
        synchronized (this.lock) {
            if (this.readBuffer.size() > 0) {
                this.readBuffer.reset();
                DebugLog.log("byteArrayOutputStream getPower reset size:" + this.readBuffer.size(), "");
            }
        }

        // One shared deadline bounds the whole wait; each bulkTransfer may block for up to another
        // 2 s, so the polling path can overrun it by that much.
        long timeout = SystemClock.elapsedRealtime() + 2000L;
        byte[] bytes = new byte[1];
        int size;
        if (this.readThread == null) {
            // No reader thread: poll the bulk IN endpoint directly until data arrives or time runs out
            do {
                UsbEndpoint endpoint = this.inEndpoint;
                if (endpoint == null) {
                    throw new IOException("Please connect Printer first...");
                }

                // Reads into a one-byte array, so only the first reply byte is ever seen on this
                // path.
                size = this.connection.bulkTransfer(endpoint, bytes, 1, 2000);
                if (size > 0) {
                    break;
                }

                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                }
            } while (timeout > SystemClock.elapsedRealtime());
        } else {
            // The reader thread fills readBuffer; wait for it
            synchronized (this.lock) {
                while (this.readBuffer.size() == 0 && timeout > SystemClock.elapsedRealtime()) {
                    try {
                        DebugLog.log("byteArrayOutputStream getPower wait size:" + this.readBuffer.size(), "");
                        // The 500 ms timed wait rechecks the deadline even if no notify comes.
                        this.lock.wait(500L);
                    } catch (InterruptedException e) {
                    }
                }

                if (this.readBuffer != null && this.readBuffer.size() > 0) {
                    size = this.readBuffer.size();
                    bytes = this.readBuffer.toByteArray();
                } else {
                    size = -1;
                }
            }

            if (bytes != null) {
                DebugLog.log(ComposeUtils.buildFormatted(size, "model length", "\thex:\t").append(UploadImageUtils.bytes2HexString(bytes)).toString(), null);
            }
        }

        // Only the first byte counts: for example, a reply starting with 51 returns 3, and one
        // starting with 48 returns -1.
        if (size > 0) {
            switch (bytes[0]) {
                case 49:
                    return 1;
                case 50:
                    return 2;
                case 51:
                    return 3;
                case 52:
                    return 4;
                case 53:
                    return 5;
            }
        }

        return -1;
    }

    /**
     * Sends a status request in the given language and decodes the reply into 0 for ready, a
     * negative error code or the raw byte; -1 means no reply, a null command or an unreadable ZPL
     * reply. connect() relies on -1 meaning "did not answer" when it probes for the language.
     */
    @Override
    public final int sendCommand(Command command) throws IOException {
        if (this.outEndpoint == null || this.inEndpoint == null || this.connection == null) {
            throw new IOException("Please connect Printer First...");
        }

        // A null command skips the request and returns -1.
        if (command != null) {
            synchronized (this.lock) {
                if (this.readBuffer.size() > 0) {
                    this.readBuffer.reset();
                    DebugLog.log("byteArrayOutputStream getPrinterStatus reset size:" + this.readBuffer.size(), "");
                }
            }

            switch (command) {
                case ESC:
                    this.connection.bulkTransfer(this.outEndpoint, new byte[]{}, 3, 1000);
                    break;
                case CPCL:
                    this.connection.bulkTransfer(this.outEndpoint, new byte[]{}, 2, 1000);
                    break;
                case TSC:
                    DebugLog.log(" getPrinterStatus TSC bulkTransfer:" + this.inEndpoint, "");
                    this.connection.bulkTransfer(this.outEndpoint, new byte[]{}, 5, 1000);
                    break;
                case ZPL:
                    byte[] bytes = "".getBytes();
                    this.writeBytes(bytes);
            }

            // Same 2 s deadline as readStatus; with no reply, each probe in connect() costs about
            // that long.
            long timeout = SystemClock.elapsedRealtime() + 2000L;
            byte[] buffer = new byte[1];
            int status;
            if (this.readThread == null) {
                do {
                    if (this.inEndpoint == null) {
                        throw new IOException("Please connect Printer first...");
                    }

                    DebugLog.log(" getPrinterStatus bulkTransfer:" + this.inEndpoint, "");
                    status = this.connection.bulkTransfer(this.inEndpoint, buffer, 1, 2000);
                    if (status > 0) {
                        break;
                    }

                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                    }
                } while (timeout > SystemClock.elapsedRealtime());
            } else {
                synchronized (this.lock) {
                    // Unlike the other languages, the wait does not end when the first bytes
                    // arrive, so a ZPL query always takes the full timeout when the reader thread
                    // runs.
                    if (command == Command.ZPL) {
                        // ZPL replies come in several parts, so wait the whole timeout
                        while (timeout > SystemClock.elapsedRealtime()) {
                            try {
                                this.lock.wait(1000L);
                            } catch (InterruptedException e) {
                            }
                        }
                    } else {
                        while (this.readBuffer.size() == 0 && timeout > SystemClock.elapsedRealtime()) {
                            try {
                                DebugLog.log("byteArrayOutputStream getPrinterStatus wait:" + this.readBuffer.size(), "");
                                this.lock.wait(500L);
                            } catch (InterruptedException e) {
                            }
                        }
                    }

                    DebugLog.log("byteArrayOutputStream getPrinterStatus size:" + this.readBuffer.size(), "");
                    if (this.readBuffer != null && this.readBuffer.size() > 0) {
                        status = this.readBuffer.size();
                        buffer = this.readBuffer.toByteArray();
                    } else {
                        status = -1;
                    }
                }
            }

            // buffer holds a single byte on the polling path and the whole collected reply on the
            // reader-thread path.
            if (status > 0) {
                if (buffer != null) {
                    DebugLog.log("length\t" + buffer.length + "\nhex:\n" + UploadImageUtils.bytes2HexString(buffer), "printer status");
                    switch (command) {
                        case ESC:
                            // The checks run in order and the first match wins: 18 returns 0, and
                            // otherwise bit 32 gives -2, bit 4 gives -3 and bit 64 gives -4. For
                            // example, 22 has bit 4 set and returns -3.
                            if (buffer[0] == 18) {
                                return 0;
                            }

                            if ((buffer[0] & 32) > 0) {
                                return -2;
                            }

                            if ((buffer[0] & 4) > 0) {
                                return -3;
                            }

                            if ((buffer[0] & 64) > 0) {
                                return -4;
                            }

                            // The mask turns a negative signed byte into 0 to 255; for example,
                            // -110 becomes 146.
                            return buffer[0] & 255;
                        case TSC:
                            // Zero means ready; otherwise the single-bit tests decide in the order
                            // written, so 0x24 returns 1 because bit 32 is tested before bit 4.
                            if (buffer[0] == 0) {
                                return 0;
                            }

                            if ((buffer[0] & 32) > 0) {
                                return 1;
                            }

                            if ((buffer[0] & 4) > 0) {
                                return -2;
                            }

                            if ((buffer[0] & 1) > 0) {
                                return -3;
                            }

                            if ((buffer[0] & 128) > 0) {
                                return -4;
                            }

                            if ((buffer[0] & 2) > 0) {
                                return -5;
                            }

                            if ((buffer[0] & 3) > 0) {
                                return -6;
                            }

                            if ((buffer[0] & 5) > 0) {
                                return -7;
                            }

                            if ((buffer[0] & 8) > 0) {
                                return -8;
                            }

                            if ((buffer[0] & 9) > 0) {
                                return -9;
                            }

                            if ((buffer[0] & 10) > 0) {
                                return -10;
                            }

                            if ((buffer[0] & 11) > 0) {
                                return -11;
                            }

                            if ((buffer[0] & 12) > 0) {
                                return -12;
                            }

                            if ((buffer[0] & 13) > 0) {
                                return -13;
                            }

                            if ((buffer[0] & 16) > 0) {
                                return -14;
                            }

                            return buffer[0] & 255;
                        case CPCL:
                            // The odd-bit test comes before the exact matches, so 3 returns 1 and
                            // only the even values 2, 4 and 6 reach the later cases.
                            if (buffer[0] == 0) {
                                return 0;
                            }

                            if ((buffer[0] & 1) > 0) {
                                return 1;
                            }

                            if (buffer[0] == 2) {
                                return -2;
                            }

                            if (buffer[0] == 4) {
                                return -3;
                            }

                            if (buffer[0] == 6) {
                                return -4;
                            }

                            return buffer[0] & 255;
                        case ZPL:
                            try {
                                // The reply is read as lines split on CRLF: the first line needs
                                // at least 12 comma fields, the second at least 11, and a third
                                // line must exist. A shorter reply throws an index exception,
                                // which is caught below and turned into -1.
                                String statusText = new String(buffer);
                                DebugLog.log("zpl status:\n".concat(statusText), null);
                                // Every field is read so that a truncated reply ends in the error path
                                String[] statusArray = statusText.split("\r\n");
                                String[] statusArray1 = statusArray[0].split(",");
                                String comm = statusArray1[0];
                                String media = statusArray1[1];
                                String pause = statusArray1[2];
                                String label = statusArray1[3];
                                String format = statusArray1[4];
                                String buffer1 = statusArray1[5];
                                String ribbon = statusArray1[6];
                                String headop = statusArray1[7];
                                String headup = statusArray1[8];
                                String boardovh = statusArray1[9];
                                String boardcom = statusArray1[10];
                                String headRibbon = statusArray1[11];
                                String[] statusArray2 = statusArray[1].split(",");
                                String calibration = statusArray2[0];
                                String secondField = statusArray2[1];
                                String paper = statusArray2[2];
                                String printOn = statusArray2[3];
                                String labelRemaining = statusArray2[4];
                                String formatError = statusArray2[5];
                                String buffCancel = statusArray2[6];
                                String bufferFull = statusArray2[7];
                                String communaconDiag = statusArray2[8];
                                String partialLabel = statusArray2[9];
                                String corruptRam = statusArray2[10];
                                statusArray[2].split(",");
                                // Only the first matching flag is reported, in this order: paper,
                                // then media, pause, headRibbon and printOn. A flag counts if its
                                // field holds a 1 anywhere, so "010" matches too.
                                if (paper.contains("1")) {
                                    return -3;
                                }

                                if (media.contains("1")) {
                                    return -2;
                                }

                                if (pause.contains("1")) {
                                    return -14;
                                }

                                if (headRibbon.contains("1")) {
                                    return -4;
                                }

                                if (printOn.contains("1")) {
                                    return -8;
                                }

                                return 0;
                            } catch (Exception e) {
                                DebugLog.log("" + e.getMessage(), null);
                                return -1;
                            }
                        default:
                            return buffer[0] & 255;
                    }
                }
                return -1;
            }
        }

        return -1;
    }

    /**
     * Unboxes a Vector of Byte into an array and sends it chunk by chunk. Any element that is not
     * a Byte throws a ClassCastException, and a null element throws a NullPointerException. It
     * returns true only when the byte count reported by the transfers equals the vector's size.
     */
    @Override
    public final boolean writeList(Vector vector) {
        if (vector == null) {
            throw new RuntimeException("data is empty");
        }

        if (this.connection == null) {
            // rethrow lets this method throw the checked IOException even though it does not
            // declare it.
            throw rethrow(new IOException("no connect"));
        }

        int size = vector.size();
        byte[] bytes = new byte[size];
        if (vector.size() > 0) {
            for (int i = 0; i < vector.size(); i++) {
                bytes[i] = (Byte) vector.get(i);
            }
        }

        // Send chunk by chunk; a failed chunk is retried until the port is closed
        ArrayList list = splitPackets(bytes);
        int index = 0;
        int sent = 0;
        while (index < list.size()) {
            // A result of 0 or less counts as a failed attempt; the same chunk is tried again
            // after 50 ms, with no cap on the number of tries.
            int result = this.connection.bulkTransfer(this.outEndpoint, (byte[]) list.get(index), ((byte[]) list.get(index)).length, 1000);
            Log.e("", "send result" + result);
            if (result > 0) {
                sent += result;
                index++;
            } else {
                Log.e("", "send error");
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // This check runs after every attempt, successful or not, so while running is false
            // only the first chunk is ever tried.
            if (!this.running) {
                Log.e("", "Interrupt transmission");
                break;
            }
        }

        // The caller's vector is emptied whether or not the send succeeded.
        vector.clear();
        list.clear();
        if (sent == size) {
            Log.e("", "send success");
            return true;
        }
        return false;
    }

    /**
     * Works the same way as writeList, for a plain array. Empty data yields no chunks and returns
     * true; a missing connection throws an IOException, not the unchecked rethrow.
     */
    @Override
    public final boolean writeBytes(byte[] data) throws IOException {
        if (data == null) {
            throw new RuntimeException("data is empty");
        }

        if (this.connection == null) {
            throw new IOException("no connect");
        }

        // Send chunk by chunk; a failed chunk is retried until the port is closed
        ArrayList list = splitPackets(data);
        int index = 0;
        int sent = 0;
        while (index < list.size()) {
            int result = this.connection.bulkTransfer(this.outEndpoint, (byte[]) list.get(index), ((byte[]) list.get(index)).length, 1000);
            Log.e("", "send result" + result);
            if (result > 0) {
                sent += result;
                index++;
            } else {
                Log.e("", "send error");
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                }
            }

            // While connect() is still probing, running is false, so status requests sent from
            // there get one attempt at the first chunk only.
            if (!this.running) {
                Log.e("", "Interrupt transmission");
                break;
            }
        }

        list.clear();
        if (sent == data.length) {
            Log.e("", "send success");
            return true;
        }
        return false;
    }

    // Cuts the data into pieces of at most 16384 bytes, the most one bulk transfer takes.
    private static ArrayList<byte[]> splitPackets(byte[] data) {
        ArrayList<byte[]> list = new ArrayList<>();
        // For example, 40000 bytes become chunks of 16384, 16384 and 7232 bytes; empty input gives
        // an empty list.
        for (int offset = 0; offset < data.length; offset += 16384) {
            list.add(java.util.Arrays.copyOfRange(data, offset, Math.min(data.length, offset + 16384)));
        }
        return list;
    }

    /**
     * Issues the USB printer class device-ID request on the claimed interface and only logs the
     * result; it needs both connection and usbInterface set.
     */
    public final void readPrinterInfo() throws IOException {
        if (this.connection == null) {
            throw new IOException("no connect");
        } else {
            // The interface number goes in the high byte of the wIndex word of the control
            // request.
            int index = usbInterface.getId() << 8;
            byte[] data = new byte[256];
            // Request type 161 is an IN, class-specific request to an interface, and request 0
            // asks for the device ID; at most 256 bytes are read and the result is the number of
            // bytes received.
            int len = this.connection.controlTransfer(161, 0, 0, index, data, 256, 2000);
            if (len > 0) {
                DebugLog.log(UploadImageUtils.bytes2HexString(data), "hex \t");
                // The first two bytes are skipped as the reply's length prefix; the rest is
                // decoded with the platform's default charset.
                String info = new String(data, 2, len - 2);
                DebugLog.log(info, null);
            }
        }
    }

    /**
     * Returns false and asks for permission when none is granted yet, so the caller must call
     * connect() again after the user's answer arrives through the receiver. On success, the
     * endpoints are set, the language is known (with a callback configured), the reader thread
     * runs and running is true.
     */
    public final boolean connect() {
        if (this.usbManager == null) {
            this.usbManager = (UsbManager) this.context.getSystemService("usb");
        }

        if (this.device != null) {
            if (this.callback != null) {
                AuthInfo.dispatch(new NotifyRunner(this, 0));
            }

            if (!this.usbManager.hasPermission(this.device)) {
                Log.e("", "USB is not permission");
                // The intent is limited to this app's package; from API 31 onward the pending
                // intent must state its mutability, and the USB service fills in extras.
                PendingIntent pi = PendingIntent.getBroadcast(this.context, 0, new Intent("com.android.example.USB_PERMISSION").setPackage(this.context.getPackageName()), android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
                this.usbManager.requestPermission(this.device, pi);
                return false;
            }

            UsbInterface temp = null;
            int count = this.device.getInterfaceCount();

            // 7 is the USB printer interface class
            for (int i = 0; i < count; ++i) {
                temp = this.device.getInterface(i);
                if (temp.getInterfaceClass() == 7) {
                    break;
                }
            }

            // If openDevice returns null or claimInterface fails, the endpoints stay unset and the
            // check below reports failure.
            if (temp != null) {
                this.usbInterface = temp;
                this.connection = null;
                this.connection = this.usbManager.openDevice(this.device);
                if (this.connection != null && this.connection.claimInterface(temp, true)) {
                    for (int i = 0; i < temp.getEndpointCount(); ++i) {
                        UsbEndpoint interendpoint = temp.getEndpoint(i);
                        // Bulk endpoints only; direction 0 is host to device
                        if (interendpoint.getType() == 2) {
                            if (interendpoint.getDirection() == 0) {
                                this.outEndpoint = interendpoint;
                            } else {
                                this.inEndpoint = interendpoint;
                            }
                        }
                    }
                }
            }

            if (this.outEndpoint == null || this.inEndpoint == null) {
                if (this.outEndpoint == null) {
                    DebugLog.log("输出断点为空", null);
                }

                if (this.inEndpoint == null) {
                    DebugLog.log("输入断点为空", null);
                }

                this.notifyFailure();
                return false;
            }

            // Without a callback, no probing is done and command keeps whatever config gave.
            if (this.callback != null) {
                try {
                    if (this.command == null) {
                        // Probe the printer language by asking for status in each one
                        AuthInfo.dispatch(new NotifyRunner(this, 1));
                        // Probing happens before the reader thread exists, so each sendCommand
                        // polls the IN endpoint directly. The first language that gives any reply
                        // other than -1 is kept, and ESC is tried first.
                        if (this.sendCommand(Command.ESC) != -1) {
                            this.setCommand(Command.ESC);
                        } else if (this.sendCommand(Command.CPCL) != -1) {
                            this.setCommand(Command.CPCL);
                        } else if (this.sendCommand(Command.TSC) != -1) {
                            this.setCommand(Command.TSC);
                        } else if (this.sendCommand(Command.ZPL) != -1) {
                            this.setCommand(Command.ZPL);
                        } else {
                            this.notifyFailure();
                        }
                    } else {
                        this.setCommand(this.command);
                    }
                } catch (IOException e) {
                    this.notifyFailure();
                }
            }

            // An error while reading the device ID is only printed and does not fail the
            // connection.
            try {
                this.readPrinterInfo();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The reader thread starts only after probing and the ID read, so those replies never
            // pass through readBuffer.
            this.readThread = new DeviceReaderThread(this);
            this.readThread.start();
            // Setting running last means the writes made during probing stop after one attempt.
            this.running = true;
            return true;
        } else {
            Log.e("", "USB devices is null");
            this.notifyFailure();
            return false;
        }
    }

    /**
     * Dispatches only when a callback exists; otherwise the failure is silent apart from the
     * boolean that connect() returns.
     */
    public final void notifyFailure() {
        if (this.callback != null) {
            AuthInfo.dispatch(new NotifyRunner(this, 3));
        }

    }

    /**
     * Keeps the chosen language in both this object and the shared config, so that config must not
     * be null, as it is after isOpen().
     */
    public final void setCommand(Command command) {
        this.command = command;
        this.config.command = command;
        if (this.callback != null) {
            AuthInfo.dispatch(new NotifyRunner(this, 2));
        }

    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased, so the
        // original checked exception is thrown unchanged.
        throw (T) thrown;
    }

    /**
     * Same value that sendCommand returns for a ready printer.
     */
    public static final int STATUS_OK = 0;
}
