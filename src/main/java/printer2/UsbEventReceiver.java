/*
 * Receives USB and package broadcasts and acts on the target object, whose type depends on kind: 0
 * a UsbPrinter2, 1 a USBOperator, 2 a PrnDspA1088, 6 a BPaaSIpcChannel, 9 a USBAPI. Each branch
 * casts target without checking, so the kind given to the constructor must match the target's type
 * or a ClassCastException follows. Permission results are handled while holding this receiver's
 * monitor, and detach events act only when the detached device equals the one stored earlier. A
 * kind outside these five ignores every broadcast, since the switch has no default.
 */
package printer2;

import NorneZo.USBOperator;

import a1088sdk.PrnDspA1088;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Log;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.szsicod.print.io.USBAPI;

import logging.DebugLog;

import logging.AppLog;

import java.io.UnsupportedEncodingException;

import app.config.AuthInfo;

public final class UsbEventReceiver extends BroadcastReceiver {
  public final Object target;
  public final int kind;

  public UsbEventReceiver(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    switch (kind) {
      case 0:
        {
          String action = intent.getAction();
          Log.d(UsbEventReceiver.class.getName(), action);
          if ("com.android.example.USB_PERMISSION".equals(action)) {
            // Holds this receiver's monitor while the device is stored and the permission outcome
            // is acted on, so two permission broadcasts cannot interleave these steps.
            synchronized (this) {
              UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
              ((UsbPrinter2) target).device = device;
              if (intent.getBooleanExtra("permission", false)) {
                DebugLog.log("Allow USB Permission", "f");
                (new Thread(new ActionRunner(this, 0))).start();
              } else {
                Log.e("f", "permission denied for accessory ");
                ((UsbPrinter2) target).notifyFailure();
              }
            }
          } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
            Log.e("f", "USB Device Detached");
            // Only a detach of the stored device with a callback present reports onDisconnect, and
            // that report is handed to AuthInfo.post rather than run here.
            if (((UsbDevice) intent.getParcelableExtra("device")).equals(((UsbPrinter2) target).device)
                && ((UsbPrinter2) target).callback != null) {
              AuthInfo.post(new ActionRunner(this, 1));
            }
          }
          return;
        }
      case 1:
        handleUsbEvent(context, intent);
        break;
      case 2:
        if (intent.getAction().equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
          ((PrnDspA1088) target).openUsbDevice();
        }
        break;
      case 6:
        if (context != null && intent != null) {
          String dataString = intent.getDataString();
          // The data string has the form package:<name>, so stripping the prefix leaves the
          // package name; a null data string compares as null and nothing happens.
          if ("com.alipay.zoloz.smile".equals(dataString != null ? dataString.replace("package:", "") : null)) {
            AppLog.info(
                "BPaaSIpcChannel", "bpaas package event " + intent.getAction());
            BPaaSIpcChannel.disconnect((BPaaSIpcChannel) target);
          }
        }
        break;
      case 9:
        handlePermission(context, intent);
        break;
    }
  }

  private void handleUsbEvent(Context context, Intent intent) {
    String action = intent.getAction();
    if ("com.android.example.PRTSDK".equals(action)) {
      // While h is set on the target, permission results are ignored entirely.
      if (((USBOperator) target).h) {
        return;
      }

      synchronized (this) {
        ((USBOperator) target).b = (UsbDevice) intent.getParcelableExtra("device");
        if (intent.getBooleanExtra("permission", false)) {
          if (((USBOperator) target).b != null) {
            ((USBOperator) target).c = null;
            ((USBOperator) target).c =
                ((USBOperator) target).a_4.openDevice(((USBOperator) target).b);
            // openDevice returns null on failure, which clears j and ends handling.
            if (((USBOperator) target).c == null) {
              USBOperator.j = false;
              return;
            }

            try {
              // Only interface 0 is examined.
              UsbInterface usbInterface = ((USBOperator) target).b.getInterface(0);

              for (int index = 0; index < usbInterface.getEndpointCount(); ++index) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(index);
                // Class 7 is the USB printer class and direction 128 is USB_DIR_IN, so the inbound
                // endpoint goes to g_2; with a single endpoint it also fills f, so both name the
                // same endpoint.
                if (7 == usbInterface.getInterfaceClass() && 128 == endpoint.getDirection()) {
                  ((USBOperator) target).g_2 = endpoint;
                  if (usbInterface.getEndpointCount() == 1) {
                    ((USBOperator) target).f = endpoint;
                  }
                }

                // Direction 0 is USB_DIR_OUT, so the outbound endpoint goes to f, and also to g_2
                // when it is the only endpoint.
                if (7 == usbInterface.getInterfaceClass() && 0 == endpoint.getDirection()) {
                  ((USBOperator) target).f = endpoint;
                  if (usbInterface.getEndpointCount() == 1) {
                    ((USBOperator) target).g_2 = endpoint;
                  }
                }
              }

              ((USBOperator) target).c =
                  ((USBOperator) target).a_4.openDevice(((USBOperator) target).b);
              ((USBOperator) target).c.claimInterface(usbInterface, true);
            } catch (Exception e) {
              USBOperator.j = false;
              return;
            }

            // Byte 15 of the raw device descriptor is the product string index used in the
            // transfer below.
            byte[] rawDescriptors = ((USBOperator) target).c.getRawDescriptors();

            try {
              byte[] buffer = new byte[255];
              // fetch the product string descriptor (UTF-16LE, only the low bytes are kept)
              int length = ((USBOperator) target)
                  .c
                  .controlTransfer(
                      128, 6, 768 | rawDescriptors[15], 0, buffer, buffer.length, 0);
              int count;
              // Example: a returned length of 10 is a 2-byte header plus 8 payload bytes, so
              // positions 2, 4, 6 and 8 are copied into 4 characters.
              if (length > 2) {
                count = 0;
                byte[] chars = new byte[(length - 2) / 2];

                for (int pos = 2; pos < length; ++pos) {
                  if (pos % 2 == 0) {
                    chars[count] = buffer[pos];
                    ++count;
                  }
                }

                USBOperator.i = new String(chars, "ASCII");
              } else {
                // With length 2 or less, max(length, 0) bytes from offset 2 are decoded; a
                // negative length from a failed transfer yields an empty string.
                USBOperator.i = new String(buffer, 2, Math.max(length, 0), "ASCII");
              }

              USBOperator.i = USBOperator.i.trim();

              try {
                // A short pause follows before j marks success; an interruption is printed and
                // otherwise ignored.
                Thread.sleep(100L);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }

              USBOperator.j = true;
              Log.d("PRTLIB", "OpenPort --> connect " + "Check Array Is Wrong!");
            } catch (UnsupportedEncodingException e) {
              e.getStackTrace();
            }
          }
        } else {
          // Denied permission clears j without touching the connection in c.
          USBOperator.j = false;
        }
      }
    }

    // Runs for detach broadcasts regardless of h, because the early return above applies only to
    // PRTSDK intents.
    if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
      // Only a detach of the current device b runs t().
      UsbDevice detached = (UsbDevice) intent.getParcelableExtra("device");
      if (detached != null && detached.equals(((USBOperator) target).b)) {
        ((USBOperator) target).b = detached;
        ((USBOperator) target).t();
      }
    }
  }

  private void handlePermission(Context context, Intent intent) {
    if ("com.szsicod.print.USB_PERMISSION".equals(intent.getAction())) {
      // The outcome is recorded in a as 0 when granted and -1 when denied; other actions leave a
      // unchanged.
      synchronized (this) {
        UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
        if (intent.getBooleanExtra("permission", false)) {
          AppLog.info("usb 设备已经授权 ");

          ((USBAPI) target).a = 0;
        } else {
          ((USBAPI) target).a = -1;
          AppLog.error("usb 设备没有授权 ");
        }
      }
    }
  }
}
