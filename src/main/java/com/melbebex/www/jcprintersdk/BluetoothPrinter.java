/*
 * Connects to a Bluetooth label printer by address and exposes a PrinterSession built over that
 * link as the print task. connect opens a BluetoothSocketLink, loads a BPLZ command set and keeps
 * its status commands in printerInfo. Only when a callback was given does it prepare a Looper,
 * create the session, register a broadcast receiver and report success. The receiver reports a
 * disconnect when this printer's ACL link drops or the adapter turns off. getPrintMethod and
 * setMediaType rely on connect having set printerInfo and socket first.
 */
package com.melbebex.www.jcprintersdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;
import com.snbc.sdk.barcode.enumeration.InstructionType;
import com.snbc.sdk.barcode.enumeration.PrintMethod;

import java.io.IOException;

public class BluetoothPrinter extends BaseModelPrinter {

    public Context context;

    public BluetoothSocketLink socket = null;
    /**
     * Static, so every instance shares it and the latest successful connect replaces it;
     * initLooper reads it when it builds the session.
     */
    public static PrinterCommandSet sConnection;
    public PrinterCommandSet.CommandSetLoader connectionBuilder = null;
    public PrinterSession printer;
    public PrintMethodProvider printerInfo;
    public Callback callback;
    /**
     * Saved from the resolved device so the disconnect receiver can ignore ACL drops from other
     * devices.
     */
    private String printerAddress;

    public BluetoothPrinter(Context context, Callback callback) {
        super();
        this.callback = callback;
        this.context = context;
    }

    /**
     * A failed close is printed and swallowed; the receiver and the session are left as they are.
     */
    public void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps DirectThermal to 0 and any other method to 1; before connect printerInfo is null, so
     * the resulting NullPointerException is caught and -1 returned.
     */
    public int getPrintMethod() {
        try {
            if (printerInfo.getPrintMethod() == PrintMethod.DirectThermal) {
                return 0;
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Looper.prepare throws if the thread already has a Looper, hence the check; the finally block
     * still builds the session from the current sConnection and socket, so this must run after
     * connect sets them.
     */
    public final void initLooper() {
        try {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            printer = new PrinterSession(sConnection, socket);
        }
    }

    public boolean connect(String address) {
        // An invalid address makes getRemoteDevice throw IllegalArgumentException, which the
        // IOException handler below does not catch.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        printerAddress = device.getAddress();
        socket = new BluetoothSocketLink(BluetoothAdapter.getDefaultAdapter(), address);
        socket.setCharset("UTF-8");
        try {
            socket.open();
            connectionBuilder = new PrinterCommandSet.CommandSetLoader();
            connectionBuilder.setConnection(socket);
            connectionBuilder.setInstructionType(InstructionType.BPLZ);

            sConnection = connectionBuilder.getCommandSet();

            // Only the status command group is kept; the other three getter results are discarded.
            sConnection.getImageCommands();
            sConnection.getFrameCommands();
            printerInfo = sConnection.getStatusCommands();
            sConnection.getTextCommands();
            socket.setTimeout(2000);
            // Without a callback the socket stays open and the command set is loaded, yet connect
            // returns false and no session is created.
            if (this.callback != null) {
                initLooper();
                registerDisconnectReceiver();
                this.callback.onConnectSuccess(device.getAddress(), 0);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from opening or setting up the link is reported as a disconnect.
            if (this.callback != null) {
                this.callback.onDisConnect();
            }
        }
        return false;
    }

    public final void registerDisconnectReceiver() {
        // DISCOVERY_STARTED is registered, but the receiver acts only on the other two actions.
        IntentFilter discoverFilter = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        discoverFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        discoverFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        context.registerReceiver(disconnectReceiver, discoverFilter);
    }

    /**
     * 模式修改，严格控制
     * @param model 打印方式
     * @return 是否成功
     */
    public boolean setMediaType(int model) {
        // Model 2 sends "T" unless the method is already 1; model 1 sends "D" unless it is already
        // 0; any other model sends "D" without checking. If the query failed (-1), the command is
        // always sent.
        String dtcmd = "D";
        if (model == 2) {
            dtcmd = "T";
            if (getPrintMethod() == 1) {
                return true;
            }
        } else {
            if (model == 1) {
                if(getPrintMethod() == 0) {
                    return true;
                }
            }
        }
        try {
            socket.write("^XA^MT"+ dtcmd +"^XZ\r\n");
            // The 200 ms pause runs after the write; an interrupt during it makes the call return
            // false even though the command was already written.
            Thread.sleep(200);
            return true;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }

    }

    public BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                BluetoothDevice gone = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The address comparison ignores case; a broadcast without a device extra is
                // ignored.
                if (gone == null || !gone.getAddress().equalsIgnoreCase(printerAddress)) {
                    return;
                }
                // The receiver unregisters itself before reporting, so later disconnect broadcasts
                // reach neither it nor the callback.
                context.unregisterReceiver(disconnectReceiver);
                callback.onDisConnect();
            } else if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                // 10 is BluetoothAdapter.STATE_OFF; other adapter states are ignored.
                if (blueState == 10) {
                    context.unregisterReceiver(disconnectReceiver);
                    callback.onDisConnect();
                }
            }
        }
    };

    @Override
    public PrintTask getPrintTask() {
        // Null until initLooper has run from a successful connect with a callback.
        return printer;
    }

    @Override
    public PrinterInfoGetter getInfoGetter() {
        // Both info accessors return null here.
        return null;
    }

    @Override
    public PrinterInfoSetter getInfoSetter() {
        return null;
    }
}
