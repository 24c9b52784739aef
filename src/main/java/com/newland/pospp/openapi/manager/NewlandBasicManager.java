/*
 * Client-side manager for the basic service, built from a binder like the other managers. It
 * offers two unrelated operations. Installing a process-wide crash handler is purely local.
 * Fetching device information goes to the remote service through the inherited background helper,
 * and a listener stub relays the result.
 */
package com.newland.pospp.openapi.manager;

import android.app.Application;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.newland.pospp.openapi.model.DeviceInfo;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.services.INewlandBasicService;
import com.newland.pospp.openapi.services.INewlandDeviceInfoListener;

public final class NewlandBasicManager extends AbstractServiceManager implements INewlandBasicManager {

    private INewlandBasicService service;
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandBasicService";

    private NewlandBasicManager(IBinder binder) {
        this.service = INewlandBasicService.Stub.asInterface(binder);
    }

    public static INewlandBasicManager newInstance(IBinder binder) {
        return new NewlandBasicManager(binder);
    }
    @Override
    public void initCrashReport(Application application) {
        // Checks the current default handler first. If its class name starts with the package
        // prefix, one from this library is taken to be installed already and the call only logs,
        // so repeated calls do not install a second handler. Any other handler is replaced.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null && handler.getClass().getName().startsWith("com.newland.pospp")) {
            Log.e("INewlandBasicManager", "UncaughtExceptionHandler was already installed, doing nothing!");
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(application));
    }
    @Override
    public void getDeviceInfo(final INewlandDeviceInfoCallback callback) {
        // A null callback returns without contacting the service.
        if (callback == null) return;        
        background(new Task<INewlandDeviceInfoCallback>(callback) {
			
			@Override
			public void execute(final INewlandDeviceInfoCallback callback) throws RemoteException {
				service.getDeviceInfo(new INewlandDeviceInfoListener.Stub() {
					
					@Override
					public void onSuccess(DeviceInfo info) {
						callback.onSuccess(info);
					}
					
					@Override
					public void onError(NewlandError error) {
						callback.onError(error);
					}
				});
			}
		});
    }
    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.BASIC;
    }
}
