package com.landicorp.android.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the Landi scan module (com.landicorp.android.scan): the camera behind the soft decoder, on
 * android.hardware.Camera. openCamera picks the camera, init makes the manager, openDriver opens
 * the camera (previewing on the holder when one is given); preview frames and focus results go to
 * the handlers given, as messages with the ids given (a frame: arg1 width, arg2 height, obj bytes).
 */
public final class CameraManager {

    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;
    private static final float FRAMING_FRACTION = 0.6f;

    private static CameraManager cameraManager;
    private static int cameraId;

    private final Context context;
    private Camera camera;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    /** Chooses the camera to open; 0 when the id names a camera, -1 otherwise. */
    public static int openCamera(int id) throws IOException {
        if (id < 0 || id >= Camera.getNumberOfCameras()) {
            return -1;
        }
        cameraId = id;
        return 0;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static void init(Context context, Object owner) {
        init(context);
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Releases the camera. */
    public static void closeDriver() {
        CameraManager manager = cameraManager;
        if (manager != null && manager.camera != null) {
            manager.stopPreview();
            manager.camera.release();
            manager.camera = null;
        }
    }

    /** Drops the manager; init makes a new one. */
    public static void exit() {
        closeDriver();
        cameraManager = null;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open(cameraId);
            if (camera == null) {
                throw new IOException("camera " + cameraId + " unavailable");
            }
        }
        if (holder != null) {
            camera.setPreviewDisplay(holder);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing || handler == null) {
            return;
        }
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
        });
    }

    public void requestAutoFocus(final Handler handler, final int what) {
        if (camera == null || !previewing || handler == null) {
            return;
        }
        try {
            camera.autoFocus((success, cam) ->
                    handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTO_FOCUS_INTERVAL_MS));
        } catch (RuntimeException e) {
            // focus is not supported while the preview is not running
        }
    }

    public void cancelAutoFocus() {
        if (camera != null) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                // nothing to cancel
            }
        }
    }

    /** The preview size in use. */
    public Point getDefaultPreviewSize() {
        if (camera == null) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }

    /** The largest preview size the camera offers. */
    public Point getBestPreviewSize() {
        if (camera == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : camera.getParameters().getSupportedPreviewSizes()) {
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best == null ? getDefaultPreviewSize() : new Point(best.width, best.height);
    }

    /** The part of the preview frame decoded: a centred square. */
    public Rect getFramingRectInPreview() {
        Point size = getDefaultPreviewSize();
        if (size == null) {
            return null;
        }
        int side = (int) (Math.min(size.x, size.y) * FRAMING_FRACTION);
        int left = (size.x - side) / 2;
        int top = (size.y - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
