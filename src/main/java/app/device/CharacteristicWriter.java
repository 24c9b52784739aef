/*
 * Sends a byte array to characteristic ff01 of service ff12 over the connection in controller.f,
 * split into writes of at most 20 bytes that expect no response. Each loop pass checks the static
 * h and f again and stops early if either shows the link is gone. While BleGattCallback keeps i
 * set, the loop waits in steps of 50 ms. call() returns -2 if the service or characteristic is
 * missing; otherwise it returns the number of bytes accepted, which is less than data.length after
 * an early stop.
 */
package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import androidx.appcompat.widget.i4_2;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class CharacteristicWriter implements Callable {
    private static final String TAG = "BLE";

    public final byte[] data;
    public final i4_2 controller;

    public CharacteristicWriter(i4_2 controller, byte[] data) {
        this.controller = controller;
        this.data = data;
    }

    public Object call() {
        BluetoothGattService service;
        BluetoothGattCharacteristic characteristic;
        byte[] cData;
        int numToSend = data.length;

        int numSent = 0;
        if (data.length < numToSend) return -2;

        // Get the GATT service from the BluetoothGatt
        service = controller.f == null ? null : ((BluetoothGatt) controller.f).getService(UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb"));
        if (null == service) {
            Log.e(TAG, "service is not found");
            return -2;
        }

        // Get the GATT characteristic from the GATT service
        characteristic = service.getCharacteristic(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"));
        if (null == characteristic) {
            Log.e(TAG, "BluetoothGattCharacteristic not found.");
            return -2;
        }
        // The write type is set once here and applies to every chunk below.
        characteristic.setWriteType(
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

        int offset = 0;
        // Send in chunks of at most 20 bytes while the device stays connected
        while (numToSend > 0)
        {
            // f is read again on each pass because a disconnect can null it during a transfer;
            // with 45 bytes and a disconnect after the first chunk, call() returns 20.
            BluetoothGatt gatt = (BluetoothGatt) controller.f;
            if (i4_2.h == 0 || gatt == null) break;
            if (i4_2.i) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.v(TAG, "is busy");
                // continue leaves offset unchanged, so the same chunk is tried again once i
                // clears.
                continue;
            }


            // For 45 bytes the chunks are 20, 20 and 5 bytes at offsets 0, 20 and 40, and numSent
            // ends at 45. Empty data skips the loop and returns 0.
            if (numToSend > 20) {
                cData = new byte[20];
                for (int n = 0; n < 20; n++) {
                    cData[n] = data[offset + n];
                }
                characteristic.setValue(cData);
                // A rejected write sends the same chunk again.
                if (!gatt.writeCharacteristic(characteristic)) continue;
                numToSend -= 20;
                offset += 20;
                // numSent counts the bytes that writeCharacteristic accepted.
                numSent += 20;
            } else {
                cData = new byte[numToSend];
                for (int n = 0; n < numToSend; n++) {
                    cData[n] = data[offset + n];
                }
                characteristic.setValue(cData);
                if (!gatt.writeCharacteristic(characteristic)) continue;
                offset += numToSend;
                numSent += numToSend;
                numToSend = 0;
            }
        }
        return numSent;
    }

}
