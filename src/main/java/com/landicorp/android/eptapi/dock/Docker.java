package com.landicorp.android.eptapi.dock;

import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.Precondition;

/**
 * Base for dock models: holds the package and dock name and queries dock status through native
 * code by dockerName.
 */
public abstract class Docker {
	private static final Logger logger = Logger.getLogger(Docker.class);
	
	static {
		System.loadLibrary("eptand_jni");
	}
	
	/**
	 * model of dock
	 */
	static final String DOCKER_WIFI = "WIFI";
	
	/**
	 * model of dock
	 */
	static final String DOCKER_BT = "BT";
	
	/**
	 * model of dock
	 */
	public static final String ETH = "ETH";
	
	/**
	 * Dock serial port :BASECOM0
	 */
	public static final String BASECOM0 = "BASECOM0";
	
	/**
	 * Dock serial port :BASEUSBD
	 */
	public static final String BASEUSBD = "BASEUSBD";
	
	/**
	 * Dock serial port :BASEUSBCOM1
	 */
	public static final String BASEUSBCOM1 = "BASEUSBCOM1";
	
	/**
	 * Dock serial port :BASEUSBCOM2
	 */
	public static final String BASEUSBCOM2 = "BASEUSBCOM2";
	
	/**
	 * 通道已连接
	 */
	public static final int STATUS_CHANNEL_CONNECTED = 0xA4;

	// 配对状态
	/**
	 * 已配对
	 */
	public static final int STATUS_PAIRED = 0xA3;

	/**
	 * 配成功，但通道未连接
	 */
	public static final int STATUS_UNPAIRED = 0xA2;

	/**
	 * 通道未启用
	 */
	public static final int STATUS_CHANNEL_NOT_OPENED = 0xA1;

	/**
	 * 无配对
	 */
	public static final int STATUS_OTHER = 0xA0;
	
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
	public static final int ERROR_UNSUPPORTED_VERSION = 37;
	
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
	public static final int ERROR_COMM_ERROR = 0xA6;
	
	/**
	 * 尝试重连超时或达最大次数
	 */
	public static final int ERROR_RECONNECT_TIMEOUT = 0xA8;

	/**
	 * These request codes are kept apart from the VSP and ETH ranges below, which start at 0x100
	 * and 0x200.
	 */
	private static final int DOCKER_GET_ALL_DOCKER_INFOS = 1;
	private static final int DOCKER_GET_DOCKER_STATUS = 2;
	
	/**
	 * Offset of VSP commands supported by {@link DockPort}
	 */
	private static final int DOCKER_VSP_OFFSET = 0x100;
	
	/**
	 * VSP command:open local virtual serial port
	 */
	static final int DOCKER_VSP_OPEN = DOCKER_VSP_OFFSET + 0x00;
	/**
	 * VSP commands are offset plus a small index, e.g. DOCKER_VSP_READ = 0x100 + 0x03 = 0x103; the
	 * range runs 0x100 to 0x106.
	 */
	static final int DOCKER_VSP_CLOSE = DOCKER_VSP_OFFSET + 0x01;
	static final int DOCKER_VSP_WRITE = DOCKER_VSP_OFFSET + 0x02;
	static final int DOCKER_VSP_READ = DOCKER_VSP_OFFSET + 0x03;
	static final int DOCKER_VSP_IS_BUFFER_EMPTY = DOCKER_VSP_OFFSET + 0x04;
	static final int DOCKER_VSP_CLEAR_BUFFER = DOCKER_VSP_OFFSET + 0x05;
	static final int DOCKER_VSP_UPDATE_CONFIG = DOCKER_VSP_OFFSET + 0x06;
	
	/**
	 * Offset of ETH commands supported by {@link DockEthernet}
	 */
	private static final int DOCKER_ETH_OFFSET = 0x200;
	
	/**
	 * ETH command: open Ethernet
	 */
	static final int DOCKER_ETH_OPEN = DOCKER_ETH_OFFSET + 0x00;
	/**
	 * Indexes 0x02 and 0x03 have no constant, so SET_NETWORK_INFO is 0x204 and APPLY_CONFIG is
	 * 0x208.
	 */
	static final int DOCKER_ETH_CLOSE = DOCKER_ETH_OFFSET + 0x01;
	static final int DOCKER_ETH_SET_NETWORK_INFO = DOCKER_ETH_OFFSET + 0x04;
	static final int DOCKER_ETH_GET_NETWORK_INFO = DOCKER_ETH_OFFSET + 0x05;
	static final int DOCKER_ETH_GET_CONFIG = DOCKER_ETH_OFFSET + 0x06;
	static final int DOCKER_ETH_SET_CONFIG = DOCKER_ETH_OFFSET + 0x07;
	static final int DOCKER_ETH_APPLY_CONFIG = DOCKER_ETH_OFFSET + 0x08;
	
	protected String packageName;
	/**
	 * Used by the native status call and, in BTDocker, as part of the instance and port cache
	 * keys.
	 */
	protected String dockerName;
	
	public Docker(String packageName, String dockerName) {
		this.packageName = packageName;
		this.dockerName = dockerName;
	}
	
	private static native int nativeDockerGetStatus(String dockerName, IntegerBuffer intbuf);
	
	/**
	 * 获取底座状态
	 * 
	 * @param intbuf
	 *            底座状态 IntegerBuffer 型数据，注意接收到的是int类型，而非byte
	 * @return 返回错误码，ERROR_NONE 无错误。其它有错误
	 */
	public int getDockStatus(IntegerBuffer intbuf) {
		// The status is written into intbuf as an int; the return value is only the error code, so
		// check it before reading intbuf.
		Precondition.checkNotNull(intbuf);
		final int ret = nativeDockerGetStatus(dockerName, intbuf);
		return ret;
	}
}
