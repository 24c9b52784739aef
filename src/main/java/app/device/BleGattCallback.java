/*
 * Handles Bluetooth LE GATT events for one connection, whose BluetoothGatt is kept in
 * controller.f, and passes results on through static fields of i4_2. A connect event starts
 * service discovery and sets h to 1. A disconnect closes and clears the stored connection and sets
 * h back to 0. After discovery, notifications are turned on for characteristic ff02, and then for
 * ff03 only once that descriptor write completes, so the second write never starts while the first
 * is pending. Notifications from ff03 update i, and notifications from ff02 replace j with a copy
 * of their bytes.
 */
package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import androidx.appcompat.widget.i4_2;

import java.util.UUID;

public final class BleGattCallback extends BluetoothGattCallback {
    private static final String TAG = "BLE";

    /**
     * Its field f, cast to BluetoothGatt, is the connection that every GATT call here goes
     * through; the gatt arguments passed to the callbacks are never read.
     */
    public final i4_2 controller;

    public BleGattCallback(i4_2 controller) {
        this.controller = controller;
    }

    //当连接上设备或者失去连接时会回调该函数
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // discoverServices() runs while this log message is built, so removing the log line
            // would also drop service discovery; its boolean result is only logged. Setting h to 1
            // afterwards ends the wait in PermissionCallable case 0.
            Log.i(TAG, "Connected to GATT server." + "Attempting to start service discovery:" +
                    ((BluetoothGatt) controller.f).discoverServices());
            // 1 = connected
            i4_2.h = 1;

        } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            Log.i(TAG, "Disconnected from GATT server.");
            // The connection is closed before f is nulled, so close() still has its reference. h
            // is set to 0 last, and a running CharacteristicWriter stops at its next pass because
            // it checks both f and h.
            if (controller.f != null) {
                ((BluetoothGatt) controller.f).close();
                controller.f = null;
            }
            if (controller.e != null)
                controller.e = null;
            if (controller.d != null)
                controller.d = null;
            if (controller.c != null)
                controller.c = null;
            // 0 = disconnected
            i4_2.h = 0;
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        Log.v(TAG, "rssi = " + rssi);
    }

    //连接上GATT服务
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothGattService service;
            BluetoothGattCharacteristic characteristic;
            Log.v(TAG, "====onServicesDiscovered success====");
            // A null f, as after a disconnect, is handled the same way as a missing service.
            service = controller.f == null ? null : ((BluetoothGatt) controller.f).getService(UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb"));
            if (null != service) {
                characteristic = service.getCharacteristic(UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"));//读
                if (characteristic != null) {
                    final int charaProp = characteristic.getProperties();

                    if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        ((BluetoothGatt) controller.f).setCharacteristicNotification(characteristic, true);

                        BluetoothGattDescriptor descriptor = characteristic.getDescriptors().get(0);//获取特征的descriptor集合
                        if (null != descriptor) {
                            Log.v(TAG, "write descriptor");
                            // Writing ENABLE_NOTIFICATION_VALUE asks the peripheral to send
                            // notifications, while setCharacteristicNotification only lets the
                            // local stack deliver them; completion arrives in onDescriptorWrite,
                            // which goes on to ff03.
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            ((BluetoothGatt) controller.f).writeDescriptor(descriptor);
                        } else {
                            Log.e(TAG, "02 no descriptor write");
                        }
                    } else {
                        Log.e(TAG, "02 Properties:" + charaProp);
                    }
                } else {
                    Log.e(TAG, "BluetoothGattCharacteristic not found.");
                }
            } else {
                Log.e(TAG, "service is not found");
            }
        } else {
            Log.e(TAG, "onServicesDiscovered received: " + status);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic,
                                     int status) {
        Log.v(TAG, "======onCharacteristicRead=====");
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic,
                                      int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e(TAG, "--------write error----- status:" + status);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
                                        BluetoothGattCharacteristic characteristic) {
    	Log.v(TAG, "--------onCharacteristicChanged-----");
        byte[] value = characteristic.getValue();
        String text = characteristic.getUuid().toString() + ":";

        // Each byte is added as unpadded hex followed by ", ", and Formatter prints a negative
        // byte as unsigned, so {0x01, (byte)0xAB} ends in ":1, ab, ".
        for (int n = 0; n < value.length; n++) {
            text += String.format("%x, ", value[n]);
        }
        Log.v(TAG, text);

        // Only a one-byte ff03 value changes i: 0x13 sets it and any other byte clears it, while
        // empty or longer values leave it as it was. CharacteristicWriter waits while i is true.
        if (characteristic.getUuid().toString().equals("0000ff03-0000-1000-8000-00805f9b34fb")) {
            if(value.length==1){
                if(value[0] == 0x13)//忙
                    i4_2.i = true;
                else
                    i4_2.i = false;
            }
        } else if (characteristic.getUuid().toString().equals("0000ff02-0000-1000-8000-00805f9b34fb")) {
            // Each ff02 notification replaces j with a new array, so later changes to the
            // characteristic's own value array do not reach j; a non-null j ends the wait in
            // PermissionCallable case 1.
            i4_2.j = new byte[value.length];
            System.arraycopy(value, 0, i4_2.j, 0, value.length);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // status is only logged, and the ff03 setup below runs whether or not the ff02 descriptor
        // write succeeded.
        Log.v(TAG, "onDescriptorWrite = " + status + ", descriptor =" + descriptor.getUuid().toString());
        BluetoothGattService service;
        BluetoothGattCharacteristic characteristic;
        // The completed ff03 descriptor write also arrives here but fails this check, and that
        // ends the setup chain.
        if (descriptor.getCharacteristic().getUuid().toString().equals("0000ff02-0000-1000-8000-00805f9b34fb")) {
            service = controller.f == null ? null : ((BluetoothGatt) controller.f).getService(UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb"));
            if (null != service) {
                characteristic = service.getCharacteristic(UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb"));
                if (characteristic != null) {
                    final int charaProp = characteristic.getProperties();
                    if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        ((BluetoothGatt) controller.f).setCharacteristicNotification(characteristic, true);

                        BluetoothGattDescriptor descriptor2 = characteristic.getDescriptor(
                                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                        if (null != descriptor2) {
                            // setValue and writeDescriptor run inside the log call, so the line
                            // logs both booleans and cannot be removed without also removing the
                            // write.
                            Log.v(TAG, "write 03 descriptor:" + descriptor2.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                                    + "," + ((BluetoothGatt) controller.f).writeDescriptor(descriptor2));
                        } else {
                            Log.e(TAG, "03 no descriptor write");
                        }
                    } else {
                        Log.e(TAG, "03 Properties:" + charaProp);
                    }
                } else {
                    Log.e(TAG, "BluetoothGattCharacteristic not found.");
                }
            } else {
                Log.e(TAG, "service is not found");
            }
        }
    }
}
