package com.landicorp.android.eptapi.dock;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RNDIS网络访问底座操作类
 * <br>
 * <b>功能：</b>
 * <ul>
 * <li>设置底座以太网配置</li>
 * <li>获取当前IP等信息</li>
 * <li>获取底座以太网配置信息</li>
 * </ul>
 */
public class DockEthernet {


	static {
		System.loadLibrary("eptand_jni");
	}

	// WAN0_MODE的模式 STATIC：静态地址 DYNAMIC：DHCP方式
	/**
	 * config keys{@link #applyConfig(ApplyEthernetConfigListener) applyConfig}
	 * or{@link #getConfig(Query, GetEthernetConfigListener) getConfig}
	 * <br>网络模式 STATIC 静态地址 DYNAMIC DHCP方式
	 */
	public static final String CONFIG_WAN0_MODE = "WAN0_MODE";
	/**
	 * config 
	 * <br>MAC地址
	 */
	public static final String CONFIG_WAN0_MAC = "WAN0_MAC";
	/**
	 * config
	 * <br>AC的局域网IP地址
	 */
	public static final String CONFIG_WAN0_INNERIP = "INNER_IP";
	/**
	 * config
	 * <br>IP地址。STATIC模式时必须设置，DYNAMIC模式此项无效，不能设置
	 */
	public static final String CONFIG_WAN0_IP = "WAN0_IP";
	/**
	 * config
	 * <br>子网掩码。STATIC模式时必须设置，DYNAMIC模式此项无效，不能设置
	 */
	public static final String CONFIG_WAN0_NETMASK = "WAN0_NETMASK";
	/**
	 * config
	 * <br>网关。STATIC模式时必须设置，DYNAMIC模式此项无效，不能设置
	 */
	public static final String CONFIG_WAN0_GATEWAY = "WAN0_GATEWAY";
	/**
	 * config
	 * <br>DNS1。
	 */
	public static final String CONFIG_WAN0_DNS1 = "WAN0_DNS1";
	/**
	 * config
	 * <br>DNS2。
	 */
	public static final String CONFIG_WAN0_DNS2 = "WAN0_DNS2";
	/**
	 * config
	 * <br>DNS3，WAN0才有此项。
	 */
	public static final String CONFIG_WAN0_DNS3 = "WAN0_DNS3";

	/**
	 * 读配置时，获取配置列表的查询信息<br>
	 * 详见{@link Query}
	 * 
	 * @see GetEthernetConfigListener
	 *
	 */
	public static class Query {
		/**
		 * 构造一个用于查询的{@link Query}对象
		 * 
		 * @param items
		 * @return
		 */
		public static Query create(String... items) {
			return new Query(items);
		}

		/**
		 * 构造一个用于查询的{@link Query}对象
		 * 
		 * @return 不含任何初始查询项的 {@link Query}对象
		 */
		public static Query create() {
			return new Query();
		}

		private List<String> queryItems = new ArrayList<String>();

		private Query() {
		}

		private Query(String... items) {
			for (String item : items) {
				queryItems.add(item);
			}
		}

		/**
		 * 添加一个查询项
		 * 
		 * @param item
		 *            要查询的项
		 * @return 本{@link Query}对象
		 */
		public Query join(String item) {
			queryItems.add(item);
			return this;
		}

		@Override
		public String toString() {
			// Items are joined with '|' and the trailing separator removed: create(CONFIG_WAN0_IP,
			// CONFIG_WAN0_NETMASK) gives "WAN0_IP|WAN0_NETMASK", and an empty query gives an empty
			// string.
			StringBuilder sb = new StringBuilder();
			for (String item : queryItems) {
				sb.append(item);
				sb.append('|');
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			return sb.toString();
		}
	}

	/**
	 * 无错误
	 */
	public static final int ERROR_NONE = 0;

	/**
	 * 操作失败
	 */
	public static final int ERROR_FAIL = 0x01;

	/**
	 * Interface不支持特定功能
	 */
	public static final int ERROR_UNSUPPORTED_FUNC = 37;

	/**
	 * 设备忙,在自己应用里回调时用,有多个应用调用时用
	 */
	public static final int ERROR_DEVICE_USED = 0x89;

	/**
	 * 操作超时
	 */
	public static final int ERROR_TIMEOUT = 0x8A;

	/**
	 * 传入参数有错
	 */
	public static final int ERROR_PARAM = 0x8B;

	/**
	 * 设备未启用
	 */
	public static final int ERROR_DEVICE_DISABLE = 0x8D;

	/**
	 * 服务器地址未设置
	 */
	public static final int ERROR_SERVER_NOT_EXIST = 0xA5;

	/**
	 * 不可操作的状态
	 */
	public static final int ERROR_STATUS_ERROR = 0xA7;

	/**
	 * 通信错误
	 */
	public static final int ERROR_COMM = 0xC1;

	/**
	 * 尝试重连超时或达最大次数
	 */
	public static final int ERROR_RECONNECT_TIMEOUT = 0xC2;

	/**
	 * 平台型号不支持
	 */
	public static final int ERROR_MC_UNSUPPORTED = 0xFFFF;

	/**
	 * 驱动不支持
	 */
	public static final int ERROR_DRIVER_UNSUPPORTED = 0xFE;

	static final Logger logger = Logger.getLogger(DockEthernet.class);
	private String packageName;
	private String dockerName;
	private String portName;
	private int devHandle;
	private boolean isOpen;

	public DockEthernet(String packageName, String dockerName, String portName) {
		this.packageName = packageName;
		this.dockerName = dockerName;
		this.portName = portName;
	}

	/**
	 * Returns 1 without calling native code while closed; otherwise the outcome reaches the
	 * listener only through its onEvent.
	 */
	public synchronized int applyConfig(
			final ApplyEthernetConfigListener listener) {
		Precondition.checkNotNull(listener);
		if (!isOpen)
			return 1;
		return nativeEthApplyConfig(listener);
	}

	/**
	 * Closing when already closed does nothing and returns 0. On a nonzero native result the
	 * connection stays marked open, so close can be called again.
	 */
	public synchronized int close() {
		if (!isOpen)
			return 0;

		int ret = nativeEthClose();
		isOpen = ret != 0;
		return ret;
	}

	public synchronized int getConfig(Query query, GetEthernetConfigListener listener) {
		Precondition.checkNotNull(query);
		Precondition.checkNotNull(listener);
		if (!isOpen)
			return 1;
		return nativeEthGetConfig(query.toString(), listener);
	}

	/**
	 * While closed, failure is reported by calling listener.onError(ERROR_FAIL) directly on the
	 * caller's thread, not posted to the main thread as native results are.
	 */
	public synchronized void getEthernetInfo(GetEthernetInfoListener listener) {
		Precondition.checkNotNull(listener);
		if (!isOpen) {
			listener.onError(ERROR_FAIL);
			return;
		}
		nativeEthGetNetworkInfo(listener);
	}

	/**
	 * When already open, returns ERROR_NONE without calling native code again.
	 */
	public synchronized int open() {
		if (isOpen)
			return ERROR_NONE;

		int ret = nativeEthOpen(dockerName, portName);
		isOpen = ret == 0;
		return ret;
	}

	/**
	 * Returns ERROR_FAIL when closed, the same value 1 that the other methods return as a literal.
	 */
	public synchronized int setConfig(String key, String value) {
		Precondition.checkNotNull(key);
		Precondition.checkNotNull(value);
		if (!isOpen)
			return ERROR_FAIL;
		return nativeEthSetConfig(key, value);
	}

	public synchronized void setEthernetInfo(EthernetInfo info,
			SetEthernetInfoListener listener) {
		Precondition.checkNotNull(info);
		Precondition.checkNotNull(listener);
		if (!isOpen) {
			listener.onError(ERROR_FAIL);
			return;
		}
		// The native side receives the serialized form from toBinary, not the object.
		nativeEthSetNetworkInfo(info.toBinary(), listener);
	}

	private native int nativeEthApplyConfig(ApplyEthernetConfigListener listener);

	private native int nativeEthClose();

	private native int nativeEthGetConfig(String queryString, GetEthernetConfigListener listener);

	private native int nativeEthGetNetworkInfo(GetEthernetInfoListener listener);

	private native int nativeEthOpen(String dockerName, String portName);

	private native int nativeEthSetConfig(String key, String value);

	private native int nativeEthSetNetworkInfo(byte[] info, SetEthernetInfoListener callback);

	/**
	 * Callback of
	 * {@link com.landicorp.android.eptapi.dock.DockEthernet#applyConfig(ApplyEthernetConfigListener)
	 * applyConfig}.
	 * 
	 * 
	 */
	public static abstract class ApplyEthernetConfigListener {
		/**
		 * Bound to the main looper, so the listener can be built on any thread and its callbacks
		 * always run on the UI thread, whatever thread the native side calls onEvent from.
		 */
		private Handler uiHandler = new Handler(Looper.getMainLooper());

		/**
		 * must be called by jni native.
		 * 
		 * @param retCode
		 */
		public final void onEvent(final int retCode) {
			uiHandler.post(new Runnable() {

				@Override
				public void run() {
					if (retCode == 0)
						onSuccess();
					else
						onError(retCode);
				}
			});
		}

		public abstract void onError(int errorCode);

		public abstract void onSuccess();
	}

	/**
	 * Callback of
	 * {@link com.landicorp.android.eptapi.dock.DockEthernet#getConfig(Query, GetEthernetConfigListener)
	 * getConfig}.
	 * 
	 * <br>
	 * <b>WARNING:</b>Implemented mathod "onSuccess" or "onError" should
	 * <strong>NOT</strong> be time-consuming.It is recommended DON'T spend
	 * unnecessary time there.
	 * 
	 * 
	 */
	public static abstract class GetEthernetConfigListener {
		private Handler uiHandler = new Handler(Looper.getMainLooper());

		/**
		 * Layout: a 4-byte item count, then per item a 2-byte key length, the key, a 2-byte value
		 * length and the value, all lengths read with bcd2Int. With a 3-byte key, the count fills
		 * bytes 0-3, the key length 4-5, the key 6-8 and the value length 9-10.
		 */
		private void parseConfigs(byte[] configs,
				Map<String, String> targetHashMap) {
			if (configs == null || targetHashMap == null)
				return;
			if (configs.length < 4)
				return;
			int itemsCount = BytesUtil.bcd2Int(Arrays
					.copyOfRange(configs, 0, 4));
			int offset = 4;
			// Stops at the declared count or at the end of the array, whichever comes first, so a
			// count larger than the data does not loop past the end.
			for (int i = 0; i < itemsCount && offset < configs.length; i++) {

				// 读取key
				int keyLength = BytesUtil.bcd2Int(Arrays.copyOfRange(configs,
						offset, offset + 2));
				offset += 2;
				byte[] key = Arrays.copyOfRange(configs, offset, offset
						+ keyLength);
				offset += keyLength;

				// 读取value
				int valueLength = BytesUtil.bcd2Int(Arrays.copyOfRange(configs,
						offset, offset + 2));
				offset += 2;
				byte[] value = Arrays.copyOfRange(configs, offset, offset
						+ valueLength);
				offset += valueLength;
				// A repeated key overwrites the earlier value, so the last occurrence wins.
				targetHashMap.put(BytesUtil.fromBytes(key), BytesUtil.fromBytes(value));
			}
		}

		/**
		 * must be called by jni native.
		 * 
		 * @param retCode
		 * @param configs
		 */
		public final void onEvent(final int retCode, final byte[] configs) {
			// Parsing runs on the calling thread and only the listener calls are posted. ret is
			// never null, so onSuccess gets an empty map when configs is null.
			final Map<String, String> ret = new HashMap<String, String>();
			if (retCode == 0 && configs != null)
				parseConfigs(configs, ret);
			uiHandler.post(new Runnable() {

				@Override
				public void run() {
					// Only retCode 0 means success; every other code goes to onError, including
					// codes not listed in the ERROR_ constants.
					if (retCode == 0)
						onSuccess(ret);
					else
						onError(retCode);
				}
			});
		}

		/**
		 * 错误返回
		 * 
		 * @param errorCode
		 *            错误码
		 */
		public abstract void onError(int errorCode);

		/**
		 * 成功获取配置
		 * 
		 * @param configs
		 *            结果配置，保证不为null
		 */
		public abstract void onSuccess(
				Map<String, String> configs);
	}

	/**
	 * Callback of
	 * {@link com.landicorp.android.eptapi.dock.DockEthernet#getEthernetInfo(GetEthernetInfoListener)
	 * getEthernetInfo}.<br>
	 * <b>WARNING:</b>Implemented mathod "onSuccess" or "onError" should
	 * <strong>NOT</strong> be time-consuming.It is recommended DON'T spend
	 * unnecessary time there.
	 * 
	 * 
	 */
	public static abstract class GetEthernetInfoListener {
		private Handler uiHandler = new Handler(Looper.getMainLooper());

		/**
		 * must be called by jni native.
		 * 
		 * @param retCode
		 * @param info
		 */
		public final void onEvent(final int retCode, final byte[] info) {
			// ethInfo is always non-null; if info is null it is passed to onSuccess unfilled.
			final EthernetInfo ethInfo = new EthernetInfo();
			if (retCode == 0 && info != null)
				ethInfo.fromBinary(info);
			uiHandler.post(new Runnable() {

				@Override
				public void run() {
					if (retCode == 0)
						onSuccess(ethInfo);
					else
						onError(retCode);
				}
			});
		}

		/**
		 * 错误返回
		 * 
		 * @param errorCode
		 *            错误码
		 */
		public abstract void onError(int errorCode);

		/**
		 * 成功获取配置
		 * 
		 */
		public abstract void onSuccess(EthernetInfo info);
	}

	/**
	 * Callback of
	 * {@link com.landicorp.android.eptapi.dock.DockEthernet#setEthernetInfo(EthernetInfo, SetEthernetInfoListener)
	 * setEthernetInfo}.<br>
	 * <b>WARNING:</b>Implemented mathod "onSuccess" or "onError" should
	 * <strong>NOT</strong> be time-consuming.It is recommended DON'T spend
	 * unnecessary time there.
	 * 
	 * 
	 */
	public static abstract class SetEthernetInfoListener {
		private Handler uiHandler = new Handler(Looper.getMainLooper());

		/**
		 * must be called by jni native.
		 * 
		 * @param retCode
		 */
		public final void onEvent(final int retCode) {
			uiHandler.post(new Runnable() {

				@Override
				public void run() {
					if (retCode == 0)
						onSuccess();
					else
						onError(retCode);
				}
			});
		}

		public abstract void onError(int errorCode);

		public abstract void onSuccess();
	}
}
