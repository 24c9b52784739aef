/*
 * Each broadcast is dispatched by kind to one branch, which casts target and then writes its
 * fields, calls one of its methods or posts work. The USB branches read the device and permission
 * extras before opening, claiming or notifying. The Wi-Fi branches only move static throttle
 * timestamps, set flags or clear cached results. Branches that lock use this receiver as the lock,
 * so only broadcasts to the same instance are serialised.
 */
package printer2;

// The receiver as R8 had merged it, with the kinds nothing constructs (3, 4, 5, 7, 8 and the default, Wi-Fi scan and
// locator handling over AMap internals). UsbEventReceiver keeps the live kinds; this copy is left out of the build.

import NorneZo.USBOperator;

import a1088sdk.PrnDspA1088;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.ui.platform.a_2;
import androidx.compose.ui.platform.n_2;

import c8.DetailActionHandler;
import c8.DetailTask;

import cb.BatteryMonitor;
import cb.BatteryRunnable;

import app.core.CacheUtil;
import app.core.LocationHost;
import app.core.PriceCallback;
import app.core.PrintTaskSingleton;

import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.amap.api.mapcore2d.d3_2;
import com.amap.api.mapcore2d.e4_2;
import com.amap.api.mapcore2d.gi_2;
import com.amap.api.mapcore2d.z3_2;
import com.szsicod.print.io.USBAPI;

import logging.DebugLog;

import logging.AppLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;


import yf.PrinterPort;

import app.config.AuthInfo;

/**
 * One receiver class serves many unrelated registrations. Kind picks the branch and decides what
 * target is cast to, so a mismatched pair throws ClassCastException on the first matching
 * broadcast.
 */
public final class UsbEventReceiverInternals extends BroadcastReceiver {
  /**
   * target is never replaced after construction; each branch casts it afresh on every broadcast.
   */
  public final Object target;
  /**
   * Values without a case, including negatives and anything above 9, take the default branch.
   */
  public final int kind;

  public UsbEventReceiverInternals(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    switch (kind) {
      // This branch serves a UsbPrinter2 target: its permission result and the detach of its
      // device.
      case 0:
        {
          String action = intent.getAction();
          Log.d(UsbEventReceiverInternals.class.getName(), action);
          if ("com.android.example.USB_PERMISSION".equals(action)) {
            synchronized (this) {
              // The device is stored before the grant is checked, so a denied request still
              // records which device was asked for.
              UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
              ((UsbPrinter2) target).device = device;
              // A missing permission extra counts as a denial.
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
            // Only a detach of the printer's own device is reported, and only when a callback is
            // registered.
            if (((UsbDevice) intent.getParcelableExtra("device")).equals(((UsbPrinter2) target).device)
                && ((UsbPrinter2) target).callback != null) {
              // The work is posted through AuthInfo.post as an ActionRunner with 1, instead of
              // running inside onReceive.
              AuthInfo.post(new ActionRunner(this, 1));
            }
          }
          // Returning here has the same effect as break, since nothing follows the switch.
          return;
        }
      case 1:
        handleUsbEvent(context, intent);
        break;
      case 2:
        // Only attach broadcasts reach the PrnDspA1088 target; any other action is ignored.
        if (intent.getAction().equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
          ((PrnDspA1088) target).openUsbDevice();
        }
        break;
      case 3:
        {
          // Any broadcast schedules a DetailTask with 2 on the shared executor; there is no action
          // check.
          DetailActionHandler h = (DetailActionHandler) target;
          DetailActionHandler.executor.execute(new DetailTask(h, 2));
        }
        break;
      case 4:
        if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
          // A charger reports a positive value, 1 for AC, so unplugged is then false.
          int plugged = intent.getIntExtra("plugged", -1);
          // The plugged extra is 0 on battery and defaults to -1 when missing, so both count as
          // unplugged.
          boolean unplugged = plugged <= 0;
          ((BatteryMonitor) target)
              .handler.post(new BatteryRunnable(this, unplugged, 1));
        }
        break;
      case 5:
        handleWifiScanResults(context, intent);
        break;
      case 6:
        // The action is not filtered, so any package broadcast whose data names that package leads
        // to d().
        if (context != null && intent != null) {
          String dataString = intent.getDataString();
          // The data string looks like "package:com.alipay.zoloz.smile". The prefix is stripped
          // before comparing, and a null data string never matches.
          if ("com.alipay.zoloz.smile".equals(dataString != null ? dataString.replace("package:", "") : null)) {
            AppLog.info(
                "BPaaSIpcChannel", "bpaas package event " + intent.getAction());
            ((BPaaSIpcChannel) target).d();
          }
        }
        break;
      case 7:
        handleWifiLocatorEvent(context, intent);
        break;
      case 8:
        ((a_2) target).u();
        break;
      case 9:
        handlePermission(context, intent);
        break;
      default:
        // This is the same attach-only test as kind 2, for a PrinterPort target.
        if (intent.getAction().equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
          ((PrinterPort) target).onUsbAttached();
        }
    }
  }

  /**
   * Kind 5 is handled in two steps. The first step tells three actions apart: a Wi-Fi state change
   * sets a flag and a connection change clears cached results, and both then return. Only scan
   * results move the throttled timestamp and go on to the second step, which notifies the location
   * host.
   */
  private void handleWifiScanResults(Context ctx, Intent intent) {
    if (ctx != null && intent != null) {
      // A throwable in the first step is logged and ends the call, so the host is not notified.
      try {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
          return;
        }
        if (!action.equals("android.net.wifi.SCAN_RESULTS")) {
          if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
            PriceCallback cb = ((PrintTaskSingleton) target).priceCallback;
            // A Wi-Fi state change is only flagged when a WifiManager is present.
            if (cb != null && cb.wifiManager != null) {
              cb.wifiStateChanged = true;
            }
            return;
          }
          // STATE_CHANGE is WifiManager's network state action, distinct from WIFI_STATE_CHANGED
          // above.
          if (action.equals("android.net.wifi.STATE_CHANGE")) {
            PriceCallback cb = ((PrintTaskSingleton) target).priceCallback;
            if (cb != null) {
              // A connection state change clears the cached results.
              cb.results = null;
            }
          }
          return;
        }
        PriceCallback cb = ((PrintTaskSingleton) target).priceCallback;
        if (cb != null && cb.wifiManager != null) {
          long now = SystemClock.elapsedRealtime();
          // The timestamp moves only after more than 4.9 s. For example, a last value of 10 000 ms
          // and a current time of 14 000 ms keeps 10 000.
          if (now - PriceCallback.lastScanTime > 4900L) {
            // The clock is read again rather than reusing now, so the stored value can be a little
            // later than the one compared. lastScanTime is static, so every PriceCallback shares
            // it.
            PriceCallback.lastScanTime = SystemClock.elapsedRealtime();
          }
        }
      } catch (Throwable e) {
        CacheUtil.logError("Aps", "onReceive", e);
        return;
      }

      // Any throwable here is caught, so a failure while notifying the host still lets onReceive
      // end normally.
      try {
        // A missing resultsUpdated extra counts as updated.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("resultsUpdated", true)) {
          PriceCallback cb = ((PrintTaskSingleton) target).priceCallback;
          if (cb != null) {
            PriceCallback.lastResultTime = System.currentTimeMillis();
            LocationHost host = cb.locationHost;
            if (host != null) {
              try {
                Handler handler = host.handler;
                if (handler != null) {
                  // n_2 with 5 is posted to the host's handler, so it runs on that handler's
                  // thread rather than inside onReceive.
                  handler.post(new n_2(host, 5));
                }
              } catch (Throwable e) {
                CacheUtil.logError("cl", "upw", e);
              }
            }
          }
        }
      } catch (Throwable e) {
      }
    }
  }

  /**
   * Kind 7 is handled like the first step of kind 5, but for a gi_2 target. Scan results move the
   * static z3_2.o throttle, and a Wi-Fi state change reads the current state from the locator's
   * WifiManager.
   */
  private void handleWifiLocatorEvent(Context ctx, Intent intent) {
    if (ctx != null && intent != null) {
      try {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
          if (action.equals("android.net.wifi.SCAN_RESULTS")) {
            z3_2 locator = ((gi_2) target).b;
            if (locator != null && locator.a != null) {
              String[] table = e4_2.a;
              long now = SystemClock.elapsedRealtime();
              // This uses the same 4.9 s throttle as the scan-results branch above.
              if (now - z3_2.o > 4900L) {
                z3_2.o = SystemClock.elapsedRealtime();
              }
            }
          } else if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
            z3_2 locator = ((gi_2) target).b;
            if (locator != null) {
              WifiManager wifiManager = locator.a;
              if (wifiManager != null) {
                int wifiState;

                try {
                  // The state is read from the manager at this moment rather than from the
                  // intent's extra.
                  wifiState = wifiManager.getWifiState();
                } catch (Throwable e) {
                  d3_2.f("Aps", "onReceive part", e);
                  // A failed read is treated as 4, WIFI_STATE_UNKNOWN.
                  wifiState = 4;
                }

                if (locator.b == null) {
                  locator.b = new ArrayList<>();
                }

                // 0, 1 and 4 are WifiManager's disabling, disabled and unknown states; any of them
                // sets the flag.
                if (wifiState == 0 || wifiState == 1 || wifiState == 4) {
                  // This method only ever sets k to true; it never clears it.
                  locator.k = true;
                }
              }
            }
          }
        }
      } catch (Throwable e) {
        // Any throwable, including a failed cast of target, is logged under a different tag from
        // the inner state read.
        d3_2.f("MapNetLocation", "onReceive", e);
      }
    }
  }

  /**
   * Kind 1 is handled here. For the permission action it records the device, opens it, scans
   * interface 0 for endpoints, claims that interface, reads the product string into the static i
   * and sets the static j. For a detach it records the device and calls t().
   */
  private void handleUsbEvent(Context context, Intent intent) {
    String action = intent.getAction();
    if ("com.android.example.PRTSDK".equals(action)) {
      // While h is set, permission results are ignored and the current device fields stay as they
      // are.
      if (((USBOperator) target).h) {
        return;
      }

      synchronized (this) {
        ((USBOperator) target).b = (UsbDevice) intent.getParcelableExtra("device");
        // A missing permission extra counts as denied and clears j in the else branch below.
        if (intent.getBooleanExtra("permission", false)) {
          // A grant with no device extra does nothing, leaving j as it was.
          if (((USBOperator) target).b != null) {
            ((USBOperator) target).c = null;
            ((USBOperator) target).c =
                ((USBOperator) target).a_4.openDevice(((USBOperator) target).b);
            // UsbManager.openDevice returns null when the device cannot be opened; then j is
            // cleared and nothing is claimed.
            if (((USBOperator) target).c == null) {
              USBOperator.j = false;
              return;
            }

            try {
              // A device without an interface throws here and ends in the catch below.
              UsbInterface usbInterface = ((USBOperator) target).b.getInterface(0);

              // Each endpoint is tested against both directions, so a later endpoint of the same
              // direction replaces an earlier one.
              for (int index = 0; index < usbInterface.getEndpointCount(); ++index) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(index);
                // Interface class 7 is the USB printer class. Direction 128 is IN (read, kept in
                // g_2) and 0 is OUT (write, kept in f). With a single endpoint, the same one
                // serves both.
                if (7 == usbInterface.getInterfaceClass() && 128 == endpoint.getDirection()) {
                  ((USBOperator) target).g_2 = endpoint;
                  if (usbInterface.getEndpointCount() == 1) {
                    ((USBOperator) target).f = endpoint;
                  }
                }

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
              // Any exception while scanning or claiming clears j and stops before the descriptor
              // read.
              USBOperator.j = false;
              return;
            }

            // In a USB device descriptor, byte 15 holds the index of the product string.
            byte[] rawDescriptors = ((USBOperator) target).c.getRawDescriptors();

            try {
              // Request 6 is GET_DESCRIPTOR, and 768 puts descriptor type 3 (string) in the high
              // byte. The reply begins with a 2-byte header.
              byte[] buffer = new byte[255];
              // fetch the product string descriptor (UTF-16LE, only the low bytes are kept)
              int length = ((USBOperator) target)
                  .c
                  .controlTransfer(
                      128, 6, 768 | rawDescriptors[15], 0, buffer, buffer.length, 0);
              int count;
              // A reply of 2 bytes or fewer, including a negative failure code, takes the else
              // branch.
              if (length > 2) {
                count = 0;
                // For example, a 10-byte reply gives (10-2)/2 = 4 characters, taken from positions
                // 2, 4, 6 and 8.
                byte[] chars = new byte[(length - 2) / 2];

                for (int pos = 2; pos < length; ++pos) {
                  if (pos % 2 == 0) {
                    chars[count] = buffer[pos];
                    ++count;
                  }
                }

                // Java's ASCII decoding turns any byte above 127 into the replacement character.
                USBOperator.i = new String(chars, "ASCII");
              } else {
                USBOperator.i = new String(buffer, 2, Math.max(length, 0), "ASCII");
              }

              // String.trim removes every character up to U+0020 from both ends, so NUL bytes at
              // either end go too.
              USBOperator.i = USBOperator.i.trim();

              try {
                // The pause runs while the receiver's lock is held, so another permission result
                // for this instance waits as well.
                Thread.sleep(100L);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }

              // j reports whether the port opened; each failure path above sets it to false.
              USBOperator.j = true;
              Log.d("PRTLIB", "OpenPort --> connect " + "Check Array Is Wrong!");
            } catch (UnsupportedEncodingException e) {
              e.getStackTrace();
            }
          }
        } else {
          // A denied request clears j but keeps the device from the intent in b.
          USBOperator.j = false;
        }
      }
    }

    if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
      // Any detach overwrites b with the detached device before t() runs.
      UsbDevice detached = (UsbDevice) intent.getParcelableExtra("device");
      ((USBOperator) target).b = detached;
      // A detach without a device extra leaves b null and skips t().
      if (((USBOperator) target).b != null) {
        ((USBOperator) target).t();
      }
    }
  }

  /**
   * Kind 9 is handled here. Under the receiver's lock it writes 0 to the USBAPI target's a on a
   * grant, and -1 on a denial or a missing extra.
   */
  private void handlePermission(Context context, Intent intent) {
    if ("com.szsicod.print.USB_PERMISSION".equals(intent.getAction())) {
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
