/*
 * Drives one dock serial port through native calls, with an isOpen flag guarding each synchronized
 * method. Only a return of 0 from open sets the flag. Until then, clearBuffer, read, write and
 * updateConfig return 1 without calling native code, and isBufferEmpty returns true. The flag is
 * cleared only when native close returns 0. open takes a baud-rate code, a data-bit count and a
 * parity code from the constants below.
 */
package com.landicorp.android.eptapi.dock;

import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.Precondition;

/**
 * 底座串口操作类
 * <br>
 * <b>功能：</b>
 * <ul>
 * <li>以baudrate，checkbit等的回调参数打开相应的串口</li>
 * <li>对打开的串口实例进行读写等数据交互操作以及关闭操作</li>
 * </ul>
 * <br>
 * <b>串口</b>
 * <ul>
 * <li>{@link Docker#BASECOM0}</li>
 * <li>{@link Docker#BASEUSBD}</li>
 * <li>{@link Docker#BASEUSBCOM1}</li>
 * <li>{@link Docker#BASEUSBCOM2}</li>
 * </ul>
 */
public class DockPort {


	static {
		System.loadLibrary("eptand_jni");
	}

	// 波特率
	public static final int BPS_1200 = 0x01;
	public static final int BPS_2400 = 0x02;
	public static final int BPS_4800 = 0x03;
	public static final int BPS_9600 = 0x04;
	/**
	 * These codes go to native code unchanged and do not rise with speed: 38400 is 0x0A, above
	 * 115200's 0x09. Never compare them numerically as rates.
	 */
	public static final int BPS_19200 = 0x07;
	public static final int BPS_57600 = 0x08;
	public static final int BPS_115200 = 0x09;
	public static final int BPS_38400 = 0x0A;

	// 校验位
	/**
	 * 无校验
	 */
	public static final int PAR_NONE = 0x4E;
	/**
	 * 偶校验
	 */
	public static final int PAR_EVEN = 0x45;
	/**
	 * 奇校验
	 */
	public static final int PAR_ODD = 0x4F;

	/**
	 * data bit
	 */
	public static final int DBS_7 = 0x07;
	public static final int DBS_8 = 0x08;

	/**
	 * 无错误
	 */
	public static final int ERROR_NONE = 0;

	/**
	 * 操作失败
	 */
	public static final int ERROR_FAIL = 0x01;

	/**
	 * 串口初始化错误
	 */
	public static final int ERROR_INIT = 0xB0;
	/**
	 * 设备被占用
	 */
	public static final int ERROR_DEVICE_USED = 0x89;

	/**
	 * 超时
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
	public static final int ERROR_COMM = 0xB1;

	static final Logger logger = Logger.getLogger(DockPort.class);
	private String packageName;
	private String dockerName;
	private String portName;
	private int devHandle;
	/**
	 * Changed only from the results of nativePortOpen and nativePortClose; every public method
	 * reads it before calling native code.
	 */
	private boolean isOpen;


	public DockPort(String packageName, String dockerName, String portName) {
		this.packageName = packageName;
		this.dockerName = dockerName;
		this.portName = portName;
	}

	/**
	 * 清除 串口缓存 数据
	 * 
	 * @return errorcode
	 */
	public synchronized int clearBuffer() {
		// 1 is the same value as ERROR_FAIL.
		if (!isOpen)
			return 1;
		return nativePortClearBuffer();
	}

	/**
	 * 关闭串口
	 * 
	 * @return Error code
	 */
	public synchronized int close() {
		if (!isOpen)
			return 0;

		int ret = nativePortClose();
		// If native close fails, isOpen stays true, so a later close retries and the other methods
		// still reach native code.
		isOpen = ret != 0;
		return ret;
	}

	/**
	 * 获取buf数据长度
	 * 
	 * @return true 数据长度为0；false 数据长度不为0
	 */
	public synchronized boolean isBufferEmpty() {
		if (!isOpen)
			return true;
		IntegerBuffer ibuf = new IntegerBuffer();
		// Returns true if the native call fails or if it leaves a non-zero value in ibuf. For
		// example, native 0 with ibuf 0 gives false, while native 0 with ibuf 3 gives true.
		return nativePortIsBufferEmpty(ibuf) != 0 || ibuf.getData() != 0;
	}

	/**
	 * 打开串口
	 * 
	 * @param bpsRate
	 *            波特率 如:BPS_1200,BPS_2400
	 * @param dataLength7Or8
	 *            数据位
	 * @param parCheck
	 *            校验 PAR_NONE等
	 * @return 返回错误码，ERROR_NONE 串口打开成功，其它 打开失败
	 */
	public synchronized int open(int bpsRate, int dataLength7Or8, int parCheck) {
		// An open port is closed first so it reopens with the new settings. The close result is
		// ignored, so the reopen is attempted even if close failed.
		if (isOpen)
			close();
		int ret = nativePortOpen(dockerName, portName, bpsRate, dataLength7Or8, parCheck);
		// Any non-zero code leaves the port marked closed.
		isOpen = ret == 0;
		return ret;
	}

	/**
	 * 从串口读数据
	 * 
	 * @param expectLen
	 *            需要读取字节长度
	 * @param data
	 *            读取到的数据 BytesBuffer
	 * @param timeout
	 *            超时参数
	 * @return errorcode
	 */
	public synchronized int read(int expectLen, BytesBuffer data, int timeout) {
		Precondition.checkNotNull(data);
		// Zero is accepted for both the length and the timeout.
		Precondition.checkArgument(expectLen >= 0,"expectedLen can't be negative!");
		Precondition.checkArgument(timeout >= 0,"timeout can't be negative!");
		if (!isOpen)
			return 1;
		return nativePortRead(expectLen, data, timeout);
	}
	
	/**
	 * Changes the settings of an open port without closing it, unlike open, which closes and
	 * reopens.
	 */
	public synchronized int updateConfig(int bpsRate, int dataLength7Or8, int parCheck) {
		if (!isOpen)
			return 1;
		return nativePortUpdateConfig(bpsRate, dataLength7Or8, parCheck);
	}

	/**
	 * 串口的写操作
	 * 
	 * @param data
	 *            写入的字节数组
	 * @param timeout
	 *            超时
	 * @return 返回错误码，ERROR_NONE 无错误。其它有错误
	 */
	public synchronized int write(byte[] data, int timeout) {
		Precondition.checkNotNull(data);
		Precondition.checkArgument(timeout >= 0,"timeout can't be negative!");
		if (!isOpen)
			return 1;
		return nativePortWrite(data, timeout);
	}

	private native int nativePortClearBuffer();
	
	private native int nativePortIsBufferEmpty(
			IntegerBuffer imsrc);
	
	private native int nativePortOpen(String dockerName, String portName, int bpsRate,
			int dataLength7Or8, int parCheck);
	
	private native int nativePortRead(int expectLen, BytesBuffer data,int timeout);
	
	private native int nativePortUpdateConfig(int bpsRate, int dataLength7Or8, int parCheck);
	
	private native int nativePortWrite(byte[] data, int timeout);
	
	private native int nativePortClose();

}
