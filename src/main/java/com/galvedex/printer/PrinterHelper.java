/*
 * Process-wide singleton that holds the printer service binding and keeps the status code returned
 * when the printer is initialised for a package. bindService does nothing unless the static
 * service is set and the package name is non-empty.
 */
package com.galvedex.printer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import app.core.ServiceLink;


public final class PrinterHelper {
   public static NeoPrinterService service;
   public static final PrinterHelper instance;
   public Context context;
   public ServiceLink handler;
   public int status;

   public final void bindService(String pkg, PrinterCallbackStub onInitListener) {
      // The logged boolean is the negation of the condition below, so true means initialisation is
      // skipped.
      Log.d("NeoPrinterLibrary_PrinterHelper", "绑定服务成功" + (service == null || pkg == null || (pkg.equals("") || pkg.length() == 0)) + "    " + pkg);
      if(service != null && pkg != null && (!pkg.equals("") && pkg.length() != 0)) {

         try {
            // A RemoteException leaves status at its previous value, 0 on a fresh instance.
            this.status = ((PrinterServiceProxy)service).initPrinter(pkg, onInitListener);
         } catch (RemoteException localRemoteException) {
            localRemoteException.printStackTrace();
         }
      }

   }

   static {
      PrinterHelper helper = new PrinterHelper();
      helper.handler = new ServiceLink(helper, 2);
      instance = helper;
   }
}
