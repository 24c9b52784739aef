/*
 * Drives a contactless card reader named by a device name, sending requests through
 * MasterController under a package name, with one instance cached per package-and-device key.
 * Synchronous calls go through RemoteInvoker, which writes the GBK device name first and the
 * subclass arguments after it. It returns the service's leading result code, or 1 on a transport
 * error or an empty reply. The asynchronous felicaCommand registers an OnCommandListener in
 * ServiceVariable and requests a callback; onListened decodes the event, unregisters through
 * stopLocal and calls onSuccess or onError. mCommandListenerID tracks the pending command, so only
 * one can run per reader.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.ServiceVariable;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FelicaReader {
	static final transient Logger logger = Logger.getLogger(FelicaReader.class);

	public static final int ERROR_NONE = 0;
	public static final int ERROR_PARITYERR = 0x05;
	public static final int ERROR_CRCERR = 0x03;
	public static final int ERROR_SERNRERR = 0x07;
	public static final int ERROR_CODEERR = 0x06;
	public static final int ERROR_FAIL = 0x01;
	public static final int ERROR_ERRPARAM = 0x8b;
	public static final int ERROR_AUTHERR = 0x04;
	public static final int ERROR_NOCARD = 0xa5;
	public static final int ERROR_NOTAGERR = 0x02;
	public static final int ERROR_NOTAUTHERR = 0x08;
	public static final int ERROR_DEVICE_DISABLE = 0x8d;
	public static final int ERROR_BITCOUNTERR = 0x09;
	public static final int ERROR_BYTECOUNTERR = 0x0a;
	public static final int ERROR_FRAMINGERR = 0x12;
	public static final int ERROR_CARDEXIST = 0xa6;
	public static final int ERROR_TRANSERR = 0xa2;
	public static final int ERROR_MULTIERR = 0xa4;
	public static final int ERROR_PROTERR = 0xa3;
	public static final int ERROR_CARDNOACT = 0xb3;
	public static final int ERROR_OVFLERR = 0x11;
	public static final int ERROR_DEVICE_USED = 0x89;
	public static final int ERROR_ABNORMAL = 0xb4;
	public static final int ERROR_TIMEOUT = 0xa7;

	public static final int CARD_MIFS_S50 = 0;
	public static final int CARD_MIFS_S70 = 1;
	public static final int CARD_MIFS_PRO = 2;
	public static final int CARD_MIFS_PROS50 = 3;
	public static final int CARD_MIFS_PROS70 = 4;
	public static final int CARD_MIFS_TYPEB = 5;

	public static final int PARAM_MIFS_TYPEBCONFIG = 12;
	public static final int PARAM_MIFS_SETCARDTYPE = 13;
	public static final int PARAM_MIFS_EMVCONFIG = 14;
	public static final int PARAM_MIFS_SETFSC = 15;
	public static final int PARAM_MIFS_GAINA = 16;
	public static final int PARAM_MIFS_GAINB = 17;
	public static final int PARAM_MIFS_CIDSUPPORT = 18;
	public static final int PARAM_MIFS_CARRIER_SET = 19;

	public static final int OM_MIFS_TYPEA = 0;
	public static final int OM_MIFS_TYPEB = 8;
	public static final int OM_MIFS_TYPEF = 16;
	
	/**
	 * Keys come from DeviceKeys.createKey(package, device), so one package can hold readers for
	 * several device names.
	 */
	private static Map<String, FelicaReader> sInstances = new ConcurrentHashMap<String, FelicaReader>();
	private MasterController mMCtl;
	private String deviceName = "USERCARD";
	/**
	 * ID returned by ServiceVariable.saveListener for the pending asynchronous command, used both
	 * to detect a pending command and to unregister it.
	 */
	private int mCommandListenerID = 0;

	private FelicaReader() {
		this("USERCARD");
	}

	private FelicaReader(String deviceName) {
		mMCtl = MasterController.getInstance();
		this.deviceName = deviceName;
	}

	public static FelicaReader getInstance() {
		return FelicaReader.getInstance(MasterController.getInstance()
				.getDefaultAppName());
	}

	public static FelicaReader getInstance(String packageName) {
		return getInstance(packageName, "USERCARD");
	}

	/**
	 * Builds the key and looks it up under one lock, so concurrent callers for the same package
	 * and device share one reader.
	 */
	public static FelicaReader getInstance(String packageName, String deviceName) {
		Precondition.checkNotEmpty(packageName);
		Precondition.checkNotEmpty(deviceName);
		synchronized (sInstances) {
			String key = DeviceKeys.createKey(packageName, deviceName);
			FelicaReader result = null;
			if (!sInstances.containsKey(key)) {
				result = new FelicaReader(deviceName);
				result.packageName = packageName;
				sInstances.put(key, result);
			} else {
				result = sInstances.get(key);
			}
			return result;

		}
	}

	/**
	 * Removes every reader whose key matches the package and uninstalls its pending listener from
	 * MasterController when ServiceVariable still held one.
	 */
	private static void removeInstance(String packageName) {
		synchronized (sInstances) {
			for (String key : sInstances.keySet()) {
				if (DeviceKeys.matchPackageName(key, packageName) == true) {
					FelicaReader result = sInstances.remove(key);
					if (result != null) {
						Integer listenerId = ServiceVariable.removeListener(
								result.packageName, result.mCommandListenerID);
						if (listenerId != null) {
							MasterController.getInstance()
									.uninstallListener(result.packageName,
											listenerId.intValue());
						}
					}
				}
			}
		}
	}

	private String packageName;

	public abstract class RemoteInvoker {

		private RemoteInvoker() {
		}

		/**
		 * Unlike a boolean result, this returns the raw device code, so callers compare it with
		 * the ERROR_ constants; 1 matches ERROR_FAIL.
		 */
		public final int invoke(int cmd) {

			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			try {
				// The device name always comes first so the service can address the device;
				// onRequest arguments follow it.
				data.writeByteArray(StringUtil.getGBK(deviceName));
				onRequest(data);
				mMCtl.request(packageName, cmd, data, reply);
				if (reply.dataAvail() == 0) {
					logger.error("RemoteInvoker | " + "reply data error!");
					return 1;
				}
				int result = reply.readInt();
				// onResponse runs whatever the result code, so overrides read a reply that may
				// belong to a failed command.
				onResponse(reply);
				return result;
			} catch (RequestException e) {
				e.printStackTrace();
				return 1;

			} finally {
				data.recycle();
				reply.recycle();
			}
		}

		public void onRequest(Parcel data) {
		}

		public void onResponse(Parcel reply) {
		}

	}

	/**
	 * For commands whose only argument is the device name written by invoke.
	 */
	private int simpleRequest(int cmd) {
		RemoteInvoker invoker = new RemoteInvoker() {
		};
		return invoker.invoke(cmd);

	}

	public int closeDevice() {
		return simpleRequest(4354);

	}

	/**
	 * respData must be non-null; it receives the response bytes read after the result code.
	 */
	public int felicaCommand(final int waitTime, final byte[] sendData, final BytesBuffer respData) {
		Precondition.checkNotNull(respData);

		RemoteInvoker invoker = new RemoteInvoker() {

			@Override
			public void onRequest(Parcel data) {

				data.writeInt(waitTime);
				data.writeByteArray(sendData);
			}

			@Override
			public void onResponse(Parcel reply) {

				if (respData != null)
					respData.setData(reply.createByteArray());
			}
		};
		return invoker.invoke(4359);

	}

	public int openDevice(final int mode) {

		RemoteInvoker invoker = new RemoteInvoker() {

			@Override
			public void onRequest(Parcel data) {

				data.writeInt(mode);

			}

		};
		return invoker.invoke(4353);

	}

	public int setParamConfig(final int name, final int value) {

		RemoteInvoker invoker = new RemoteInvoker() {

			@Override
			public void onRequest(Parcel data) {

				data.writeInt(name);
				data.writeInt(value);

			}
		};
		return invoker.invoke(4361);

	}

	/**
	 * The callback form sends the same fields as the synchronous form but returns at once; the
	 * outcome arrives through the listener's onSuccess or onError.
	 */
	public synchronized void felicaCommand(int waitTime, byte[] inputData, OnCommandListener listener)
			throws RequestException {
		Precondition.checkNotNull(inputData);
		Precondition.checkNotNull(listener);
		// A listener still registered under mCommandListenerID means a command is pending, so the
		// new one is refused with onError(1) and no exception.
		if (ServiceVariable.getListener(packageName, mCommandListenerID) != null) {
			// 错误
			logger.error("### felicaCommand has not finished! ###");
			listener.onError(1);
			return;
		}

		synchronized (listener) {
			// A listener already started for another reader is rejected; otherwise it is bound to
			// this reader's name and package.
			if (listener.isStarted() == true && listener.getReader() != this) {
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			listener.setReader(this);
			listener.setStarted(true);
			listener.setDeviceName(deviceName);
			listener.setPackageName(packageName);

		}

		Parcel parcel = Parcel.obtain();
		// Built by hand with the same layout RemoteInvoker uses: device name, wait time, then the
		// input bytes.
		parcel.writeByteArray(StringUtil.getGBK(deviceName));
		parcel.writeInt(waitTime);
		parcel.writeByteArray(inputData);

		try {

			this.mMCtl.setTaskID(this.packageName, -1);
			// The ID is saved before the callback request so that onListened and later calls find
			// the pending listener.
			mCommandListenerID = ServiceVariable.saveListener(packageName, listener);
			mMCtl.requestCallback(packageName, 4360, parcel, listener);

		} catch (RequestException e) {
			// If the request fails, the listener is unregistered and marked stopped before the
			// exception is rethrown; the finally block still recycles the parcel.
			listener.stopLocal(mCommandListenerID);
			throw e;
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * Holds the started flag and the reader and device binding that felicaCommand sets before it
	 * issues a request.
	 */
	public static abstract class BaseRemoteListener extends RemoteListener {

		protected boolean isStarted;
		protected FelicaReader reader;

		public BaseRemoteListener() {
			super();
		}

		public BaseRemoteListener(PausableHandler handler) {
			super(handler);
		}

		protected String deviceName;

		public void setDeviceName(String deviceName) {
			this.deviceName = deviceName;
		}

		public void setReader(FelicaReader reader) {
			this.reader = reader;
		}

		public FelicaReader getReader() {
			return this.reader;
		}

		public boolean isStarted() {
			return this.isStarted;
		}

		public void setStarted(boolean isStarted) {
			this.isStarted = isStarted;
		}

		/**
		 * Uses the bound reader's package name, so setReader must have run first; felicaCommand
		 * binds the reader before any path that calls this.
		 */
		public void stopLocal(int listenerID) {
			FelicaReader reader = getReader();
			synchronized (this) {
				setStarted(false);
			}
			Integer id = ServiceVariable.removeListener(reader.packageName, listenerID);
			if (id != null) {
				MasterController.getInstance().uninstallListener(reader.packageName, id.intValue());
			}
		}

		@Override
		public void onDetached() {
			// Only clears the started flag; unregistering is left to stopLocal.
			synchronized (this) {
				setStarted(false);
			}
		}

	}

	public static abstract class OnCommandListener extends BaseRemoteListener {

		public static final int ID = 2563;

		public OnCommandListener() {
			super();
		}

		public OnCommandListener(PausableHandler handler) {
			super(handler);
		}

		@Override
		public final int getEventId() {
			return ID;
		}

		@Override
		public final void onListened(Parcel data) {

			// Event layout: error int, response bytes, then an optional device name string.
			int error = data.readInt();
			logger.debug("# onListened | " + "dataSize: " + data.dataSize()
							+ ", error: " + error);

			// On a device error the listener is unregistered before onError, so a new command can
			// be issued from inside the callback.
			if (error != ERROR_NONE) {

				stopLocal(reader.mCommandListenerID);
				onError(error);
				return;
			}

			byte[] output = data.createByteArray();
			// A null or empty response counts as failure code 1.
			if (output == null || output.length == 0) {
				stopLocal(reader.mCommandListenerID);

				onError(1);
				return;
			}
			logger.debug("# onListened | " + "responseSize: " + output.length);
			if (data.dataAvail() > 0) {
				String name = data.readString();
				logger.debug("# onListened | " + "this.deviceName: "
								+ this.deviceName + ", deviceName: " + name);
				// An absent or empty name is accepted; a non-empty name that differs from the
				// bound device gives onError(1).
				if (!TextUtils.isEmpty(name)) {
					if (!name.equals(this.deviceName)) {
						onError(1);
						return;
					}
				}

			}

			// Unregisters before onSuccess, so the reader is free for the next command once the
			// success callback runs.
			stopLocal(reader.mCommandListenerID);
			onSuccess(output);
		}

		public abstract void onSuccess(byte[] outputData);

		public abstract void onError(int paramInt);
	}
}
