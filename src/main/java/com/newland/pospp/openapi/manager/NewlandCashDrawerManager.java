/*
 * Client-side manager for the cash drawer service. The three openDrawer overloads all lead into
 * the voltage-and-delay form. That form calls the service through the inherited background helper
 * and maps its integer result onto the callback.
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.services.INewlandCashDrawerService;

class NewlandCashDrawerManager extends AbstractServiceManager implements
		INewlandCashDrawerManager {
    
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCashDrawerService";

	private static final int DEFAULT_VOLTAGE = 0;
	/**
	 * Defaults used by the shorter overloads: openDrawer(callback) becomes openDrawer(500,
	 * callback), which becomes openDrawer(0, 500, callback).
	 */
	private static final int DEFAULT_DELAY = 500;

	private final INewlandCashDrawerService service;

	private NewlandCashDrawerManager(IBinder binder) {
		service = INewlandCashDrawerService.Stub.asInterface(binder);
	}

	public static INewlandCashDrawerManager newInstance(IBinder binder) {
		return new NewlandCashDrawerManager(binder);
	}

	@Override
	public ServiceManagerType type() {
		return ServiceManagerType.CASH_DRAWER;
	}

	@Override
	public void openDrawer(final INewlandOpenDrawerCallback callback) {
		openDrawer(DEFAULT_DELAY, callback);
	}

	@Override
	public void openDrawer(final long delay, final INewlandOpenDrawerCallback callback) {
		openDrawer(DEFAULT_VOLTAGE, delay, callback);
	}

	/**
	 * 打开钱箱
	 *
	 * @param voltage
	 *            电压
	 * @param delay
	 *            打开延迟
	 * @param callback
	 *            结果回调
	 */
	@Override
	public void openDrawer(final int voltage, final long delay, final INewlandOpenDrawerCallback callback) {
		background(new Task<INewlandOpenDrawerCallback>(callback) {
			@Override
			public void execute(final INewlandOpenDrawerCallback callback)
					throws RemoteException {
				int result = service.openDrawer(voltage, delay);
				// Only a result of 1 counts as success. A result of -2 is reported as
				// NewlandError(5400), and every other value, such as 0 or -1, as
				// NewlandError(5401).
				switch (result) {
				case 1:
					callback.onSuccess();
					break;
				case -2:
					callback.onError(new NewlandError(5400));
					break;
				default:
					callback.onError(new NewlandError(5401));
					break;
				}
			}
		});

	}

}
