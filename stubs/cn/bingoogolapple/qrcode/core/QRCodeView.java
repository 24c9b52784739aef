package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.DecodeHintType;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served here): a camera preview with a
 * scan box. While spotting, each preview frame goes to {@link #processData} off the main thread; a
 * decoded text goes to the delegate, and otherwise the next frame is asked for. The frame's mean
 * luminance tells the delegate when the scene turns dark or light.
 */
public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {

    private static final int DARK_LUMINANCE = 60;

    protected Camera mCamera;
    protected boolean mSpotAble;
    protected Delegate mDelegate;
    protected ScanBoxView mScanBoxView;
    protected BarcodeType mBarcodeType = BarcodeType.ALL;
    protected Map<DecodeHintType, Object> mHintMap;

    private final SurfaceView surfaceView;
    private boolean surfaceReady;
    private a_2 cameraCallback;
    private Boolean dark;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                stopPreview();
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        // The scan box is built with defaults only, and the attrs given to the constructor never
        // reach it, unlike the library's view, which styles its ScanBoxView from those XML
        // attributes.
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupReader();
    }

    /** Makes the decoder for the current barcode type and hints. */
    protected abstract void setupReader();

    /** Decodes one preview frame (luminance first); null or empty text when nothing is found. */
    public abstract ScanResult processData(byte[] data, int width, int height, boolean isRetry);

    public abstract ScanResult processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setCameraCallback(a_2 callback) {
        cameraCallback = callback;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        mBarcodeType = type;
        mHintMap = hintMap;
        setupReader();
    }

    public void changeToScanQRCodeStyle() {
        mScanBoxView.setBarcodeStyle(false);
    }

    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            Log.w("QRCodeView", "camera unavailable", e);
            mCamera = null;
        }
        if (mCamera == null) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void startSpot() {
        mSpotAble = true;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    public void stopSpot() {
        mSpotAble = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void onDestroy() {
        stopCamera();
        decodeExecutor.shutdownNow();
        mDelegate = null;
    }

    private void setTorch(String mode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(mode);
        mCamera.setParameters(parameters);
    }

    private void startPreview() {
        if (mCamera == null || !surfaceReady) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(surfaceView.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            Log.w("QRCodeView", "preview failed", e);
            return;
        }
        if (cameraCallback != null) {
            cameraCallback.onStartPreview();
        }
        if (mSpotAble) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    private void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (!mSpotAble || camera == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        reportBrightness(data, width * height);
        decodeExecutor.execute(() -> {
            ScanResult result = processData(data, width, height, false);
            mainHandler.post(() -> {
                if (!mSpotAble) {
                    return;
                }
                if (result != null && result.result != null && !result.result.isEmpty()) {
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(result.result);
                    }
                } else if (mCamera == camera) {
                    camera.setOneShotPreviewCallback(QRCodeView.this);
                }
            });
        });
    }

    private void reportBrightness(byte[] data, int pixels) {
        if (mDelegate == null || pixels <= 0) {
            return;
        }
        long sum = 0;
        int count = 0;
        int step = Math.max(1, pixels / 1000);
        for (int i = 0; i < pixels && i < data.length; i += step) {
            sum += data[i] & 0xFF;
            count++;
        }
        boolean isDark = count > 0 && sum / count < DARK_LUMINANCE;
        if (dark == null || dark != isDark) {
            dark = isDark;
            mDelegate.onCameraAmbientBrightnessChanged(isDark);
        }
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
