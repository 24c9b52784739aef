package ValneVex.Printer;

import ValneVex.USBInterface;

import android.content.Context;
import android.graphics.Bitmap;

import com.garsavel.merchantassistant.base.BaseActivity;

public class LabelPrinter extends USBInterface {

    public static LabelPrinter instance;
    static {
        // Loaded once at class initialization, before any native method can run.
        System.loadLibrary("oposcalessdk");
    }
    /**
     * 连接串口
     * @param device  Port device
     * @param baudrate Serial port baudrate
     * @return 返回结果值
     */
    public native int opoOpen(String device, int baudrate);

    /**
     * 关闭设备
     */
    private native void opoClose();

    /**
     * 发送数据
     * @param buffer 写入内容
     * @param timeoutMillis 超时周期
     * @return 返回结果值
     */
    private native int opoWriteData(byte[] buffer, int timeoutMillis);

    /**
     * Bitmap TO ESC
     * @param buffer ARGB颜色数组
     * @param len  数组总长度
     * @param width 图片宽度
     * @param height 图片高度
     * @return 返回结果值
     */
    private native byte[] opoBmpARGBToESC(int[] buffer, int len, int width, int height);

    //构造函数
    public LabelPrinter(Context context) {
        // super registers the receiver and sets usbManager, which listUsbDevices needs below.
        super(context);
        // usbMode is static, so each construction resets it for all users. It stays false, which
        // selects the serial port, when no device name starts with a known prefix.
        usbMode = false;
        String[] devices = listUsbDevices();//检索所有连接的设备列表
        for (int i = 0; i < devices.length; i++) {
            // Prefixes must match at index 0. A USBGODEX match ends the scan; a USBZEBRA or
            // USBZEBRA2 match keeps scanning, so a later USBGODEX device still wins.
            if (devices[i].indexOf(USBGODEX) == 0) {
                deviceFilter = USBGODEX;
                usbMode = true;
                break;
            } else if (devices[i].indexOf(USBZEBRA) == 0 || devices[i].indexOf(USBZEBRA2) == 0) {
                deviceFilter = USBZEBRA + "," + USBZEBRA2;
                usbMode = true;
            }
        }

    }

    /**
     * 获取标签打印机实例
     *
     * @param context 上下文
     * @return 返回USB对象
     */
    public static synchronized LabelPrinter getInstance(BaseActivity context) {
        // Only the first call constructs; the context passed to later calls is ignored.
        if (instance == null) {
            instance = new LabelPrinter(context);
        }
        return instance;
    }

    //USB模式
    public static boolean usbMode = false;
    //标签打印机USB设备名前缀
    public static final String USBZEBRA = "Vid_10927Pid_36873&";
    //标签打印机USB设备名前缀
    private static final String USBZEBRA2 = "Vid_10473Pid_653&GDD23U2BEPPiRtTr_";
    //标签打印机USB设备名前缀
    private static final String USBGODEX = "Vid_8401Pid_28680&";

    /**
     * 连接设备
     * @return 返回连接结果
     */
    @Override
    public final boolean connectDevice() {
        if (usbMode) return super.connectDevice();
        // Serial mode: a native result of 1 means opened.
        return opoOpen("/dev/ttyS4", 921600) == 1;//串口
    }

    /**
     * 写入指令
     *
     * @param data    写入内容
     * @param timeout 超时周期
     * @return 返回结果值
     */
    @Override
    public final synchronized boolean bulkWrite(int timeout, byte[] data) {
        if (data == null) return false;
        if (usbMode) return super.bulkWrite(timeout, data);
        return opoWriteData(data, timeout) == 1;
    }

    //关闭标签打印服务
    public final void close() {
        if (usbMode) {
            if (connection == null) return;
            // Clearing the endpoint as well as the connection makes the next USB bulkWrite call
            // connectDevice first.
            outEndpoint = null;
            connection.close();
            connection = null;
        } else {
            opoClose();//关闭设备
        }
    }

    /**
     * 打印Bmp
     *
     * @param bmp 图片内容
     * @return 返回结果值
     */
    public final boolean printBitmap(Bitmap bmp) {
        // getPixels fills ARGB ints row by row with stride equal to width, e.g. a 384x100 bitmap
        // gives 38400 ints. A null result from conversion makes bulkWrite return false.
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        byte[] buffer = opoBmpARGBToESC(pixels, pixels.length, bmp.getWidth(), bmp.getHeight());
        return bulkWrite(5000, buffer);
    }
}
