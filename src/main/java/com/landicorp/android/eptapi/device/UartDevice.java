/*
 * Gives serial-style byte I/O, one instance per package and device name pair, backed by an
 * IOChannel that init chooses. The wired channel wraps a SerialPort, and the wireless channel
 * wraps a Wi-Fi or Bluetooth dock port. UartDevice checks arguments, turns the BaudRate, Parity
 * and DataBit enums into their device codes, and forwards each call to whichever channel is
 * current. A new instance starts on the wired channel, and a later init swaps the channel for all
 * following calls.
 */
package com.landicorp.android.eptapi.device;

import android.text.TextUtils;

import com.landicorp.android.eptapi.dock.BTDocker;
import com.landicorp.android.eptapi.dock.DockPort;
import com.landicorp.android.eptapi.dock.WifiDocker;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.HashMap;
import java.util.Map;

/**
 * SerialPort 服务调用接口<br>
 * 通过{@code UartDevice.getInstance(deviceName)}获得实例, 然后<tt>open()</tt>并进行通信
 */
public class UartDevice {

	/** 有线串口设备，USB调试 */
	public static final String DEVICE_NAME = "USB_CDC_ACM";

    /** 无错误 */
	public static final int ERROR_NONE = 0x00;

	/** 波率 */
	public enum BaudRate {
		/** 1200 */
		BPS_1200(0x01),
		/** 2400 */
		BPS_2400(0x02),
		/** 4800 */
		BPS_4800(0x03),
		/** 9600 */
		BPS_9600(0x04),
		/** 19200 */
		BPS_19200(0x07),
		/** 57600 */
		BPS_57600(0x08),
		/** 115200 */
		BPS_115200(0x09),
		/** 38400 */
		BPS_38400(0x0A),
		;
		/**
		 * The code handed to open, not the rate itself; BPS_19200 sends 7. Codes do not follow
		 * list order, since BPS_38400 sends 0x0A after BPS_115200's 0x09.
		 */
		private int value;

		BaudRate(int level) {
			value = level;
		}
	}

	/** 校验位 */
	public enum Parity {
		/** 偶校验 */
		EVEN('E'),
		/** 奇校验 */
		ODD('O'),
		/** 无校验 */
		NONE('N'),
		;

		/**
		 * Widened to its character code when passed to IOChannel.open, which takes an int.
		 */
		private char value;

		Parity(char v) {
			this.value = v;
		}
	}

	/** 数据位 */
	public enum DataBit {
		/** 7位数据位 */
		DBS_7(0x07),
		/** 8位数据位 */
		DBS_8(0x08),
		;
		/**
		 * Here the code equals the bit count, so DBS_8 sends 8.
		 */
		private int value;

		DataBit(int v) {
			this.value = v;
		}
	}

	/**
	 * Never null after construction because the constructor calls init. Each init call replaces it
	 * without calling close on the previous channel.
	 */
	private IOChannel ioChannel;
    
	/**
	 * A plain HashMap, so every access goes through synchronized (INSTANCES) in getInstance.
	 */
	private static final Map<String, UartDevice> INSTANCES = new HashMap<String, UartDevice>();

	/**
	 * 使用默认应用包名
	 * @see #getInstance(String, String)
	 * @see #getInstance(String)
	 */
	public static UartDevice getInstance(String deviceName) {
		String defaultPkgName = MasterController.getInstance().getDefaultAppName();
		return getInstance(defaultPkgName, deviceName);
	}

	/**
	 * 获得{@link com.landicorp.android.eptapi.device.UartDevice}的实例
	 *
	 * @param deviceName
	 *            {@linkplain #DEVICE_NAME 设备名称}
	 */
	public static UartDevice getInstance(
			String packageName, String deviceName) {
		Precondition.checkNotEmpty(packageName);
		Precondition.checkNotEmpty(deviceName);

		// The lookup and insert run under one lock, so two threads asking for the same key share
		// one instance.
		synchronized (INSTANCES) {
			String key = DeviceKeys.createKey(packageName, deviceName);
			if (INSTANCES.containsKey(key)) {
				return INSTANCES.get(key);
			}
			UartDevice bt = new UartDevice(packageName, deviceName);
			INSTANCES.put(key, bt);
			return bt;
		}
	}

	private String deviceName;

	private String packageName;

	private UartDevice(String packageName, String deviceName) {
		this.packageName = packageName;
		// An empty name falls back to DEVICE_NAME.
		this.deviceName = TextUtils.isEmpty(deviceName) ? DEVICE_NAME : deviceName;
		// Every instance begins on the wired channel until init is called with another type.
		init(Channel.WIRED);
	}

	/**
	 * 清除接收缓存中的数据
	 *
	 * @return <code>false</code>清除失败<br>
	 */
	public boolean clearRxBuffer() {
		return ioChannel.clearRxBuffer();
	}

    /**
     * @see SerialPort#close()
     */
	public int close() {
		return ioChannel.close();
	}

	/**
     * @param channel 通信通道类型
     */
    public void init(Channel channel) {
        Precondition.checkNotNull(channel);

        // WIFI and BT build a dock-port channel for this package and device. WIRED and any other
        // value build a SerialPort channel.
        switch (channel) {
            case WIFI:
            case BT:
                ioChannel = WirelessChannel.newChannel(channel, packageName, deviceName);
                break;
            case WIRED:
            default:
                ioChannel = WiredChannel.newChannel(deviceName);
                break;
        }
    }

    /**
     * 检查Framework内存中的缓存是否为空
     * 
     * @return <code>true</code> 缓存为空, <code>false</code> 缓存非空<br>
     */
	public boolean isRxEmpty() {
		return ioChannel.isRxEmpty();
	}

    /**
     * @see SerialPort#open()
     */
	public int open(BaudRate baudRate, Parity parity, DataBit dataBit) {
		Precondition.checkNotNull(baudRate);
		Precondition.checkNotNull(parity);
		Precondition.checkNotNull(dataBit);

		// Forwards the enums' codes, not their ordinals; for example, BPS_9600, EVEN and DBS_8
		// send 4, 'E' and 8.
		return ioChannel.open(baudRate.value, parity.value, dataBit.value);
	}

    /**
     * @see SerialPort#read(byte[], int)
     */
	public int read(byte[] buffer, int timeoutMillis) {
		Precondition.checkNotNull(buffer);
		// A negative timeout is rejected before the channel is reached.
		Precondition.checkArgument(timeoutMillis >= 0);
	
		return ioChannel.read(buffer, timeoutMillis);	
	}
	
    /**
     * @see SerialPort#read(byte[], int, int, int)
     */
	public int read(byte[] buffer, int offset, int realBytesNum,
            int timeoutMillis) {
        Precondition.checkNotNull(buffer);
        // Only the sign of offset and length is checked here. Whether they fit inside buffer is
        // left to the channel.
        Precondition.checkArgument(offset >= 0 && realBytesNum >= 0);
        Precondition.checkArgument(timeoutMillis >= 0);
    
        return ioChannel.read(buffer, offset, realBytesNum, timeoutMillis);
    }

    /**
     * @see SerialPort#write(byte[], int)
     */
	public int write(byte[] buffer, final int timeoutMillis) {
		Precondition.checkNotNull(buffer);
		Precondition.checkArgument(timeoutMillis >= 0);

		return ioChannel.write(buffer, timeoutMillis);
	}

	public interface IOChannel {

        public boolean clearRxBuffer();

        public int close();

        public boolean isRxEmpty();

        public int open(int baudRate, int parity, int dataBit);

        public int read(byte[] buffer, int timeoutMillis);
        
        public int read(byte[] buffer, int offset, int realBytesNum,
                int timeoutMillis);

        public int write(byte[] buffer, final int timeoutMillis);

    }

    /**
     * Adapts a DockPort to the IOChannel convention. Dock calls are treated as successful on 0 and
     * deliver reads into a BytesBuffer, while IOChannel returns byte counts, or -1 on failure.
     */
    public static class WirelessChannel implements IOChannel {

        private DockPort dockPort;

        private WirelessChannel(DockPort port) {
            this.dockPort = port;
        }

        public static WirelessChannel newChannel(Channel channel,
                String packageName, String deviceName) {
            // WIFI selects the Wi-Fi docker and any other channel the Bluetooth one; both are
            // looked up by package, and the port by device name.
            DockPort port = channel == Channel.WIFI ?
                    WifiDocker.getInstance(packageName).getDockPort(deviceName) :
                        BTDocker.getInstance(packageName).getDockPort(deviceName);

            return new WirelessChannel(port);
        }

        @Override
        public boolean clearRxBuffer() {
            return dockPort.clearBuffer() == 0;
        }

        @Override
        public int close() {
            return dockPort.close();
        }

        @Override
        public boolean isRxEmpty() {
            return dockPort.isBufferEmpty();
        }

        @Override
        public int open(int baudRate, int parity, int dataBit) {
            return dockPort.open(baudRate, parity, dataBit);
        }

        @Override
        public int read(byte[] buffer, int timeoutMillis) {
            if (buffer == null ) {
                return -1;
            }
            // Requests as many bytes as the buffer can hold.
            int realBytesNum = buffer.length;
            BytesBuffer receivedData = new BytesBuffer();
            if (dockPort.read(realBytesNum, receivedData, timeoutMillis) != 0) {
                return -1;
            }
            // A successful read that delivered no array counts as 0 bytes read.
            if (receivedData.getData() == null) {
                return 0;
            }
            // Copies at most buffer.length bytes, so 20 received into a 16-byte buffer copies and
            // returns 16.
            realBytesNum = Math.min(receivedData.getData().length, buffer.length);
            System.arraycopy(receivedData.getData(), 0, buffer, 0, realBytesNum);
            return realBytesNum;
        }

        @Override
        public int write(byte[] buffer, int timeoutMillis) {
            // Reports the whole buffer length on success and -1 otherwise; no partial count is
            // produced.
            if (dockPort.write(buffer, timeoutMillis) == 0) {
                return buffer.length;
            }
            return -1;
        }

        @Override
        public int read(byte[] buffer, int offset, int realBytesNum,
                int timeoutMillis) {
            if (buffer == null) {
                return -1;
            }
            BytesBuffer receivedData = new BytesBuffer();
            // Requests realBytesNum bytes and copies whatever arrives into the buffer starting at
            // offset.
            if (dockPort.read(realBytesNum, receivedData, timeoutMillis) != 0) {
                return -1;
            }
            if (receivedData.getData() == null) {
                return 0;
            }
            // For example, realBytesNum 10 with 6 bytes received and offset 4 fills buffer[4..9]
            // and returns 6. offset plus the copied count must fit in buffer, or arraycopy throws.
            realBytesNum = Math.min(receivedData.getData().length, realBytesNum);
            System.arraycopy(receivedData.getData(), 0, buffer, offset,
                    realBytesNum);
            return realBytesNum;
        }
    }

    /**
     * Forwards each call to a SerialPort created for the device name and returns its results
     * unchanged.
     */
    public static class WiredChannel implements IOChannel {

        private SerialPort serialPort;

        private WiredChannel(String deviceName) {
            serialPort = new SerialPort(deviceName);
        }

        public static WiredChannel newChannel(String deviceName) {
            return new WiredChannel(deviceName);
        }   

        @Override
        public boolean clearRxBuffer() {
            // A clear counts as successful only when the port returns ERROR_NONE.
            return serialPort.clearInputBuffer() == ERROR_NONE;
        }

        @Override
        public int close() {
            return serialPort.close();
        }

        @Override
        public boolean isRxEmpty() {
            return serialPort.isBufferEmpty(true);
        }

        @Override
        public int open(int baudRate, int parity, int dataBit) {
            // If opening the port fails, its code is returned and init is skipped. Otherwise the
            // result of applying rate, parity and data bits is returned.
            int result = serialPort.open();
            if (result != 0) {
                return result;
            }
            return serialPort.init(baudRate, parity, dataBit);
        }

        @Override
        public int read(byte[] buffer, int timeoutMillis) {
            return serialPort.read(buffer, timeoutMillis);
        }

        @Override
        public int write(byte[] buffer, int timeoutMillis) {
            return serialPort.write(buffer, timeoutMillis);
        }

        @Override
        public int read(byte[] buffer, int offset, int realBytesNum,
                int timeoutMillis) {
            return serialPort.read(buffer, offset, realBytesNum, timeoutMillis);
        }

    }

}
