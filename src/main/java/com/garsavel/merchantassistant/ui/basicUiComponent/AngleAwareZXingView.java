/*
 * Extends the ZXing scanner view so each decoded frame is checked against a FrameTicket holding
 * the confirmation session, a sequence number, the uptime and managedPreview.J. onPreviewFrame
 * ignores frames from a camera other than mCamera, refreshes the ticket, feeds the bytes to the
 * focus signal and then passes the frame to the superclass. processData runs under the decoding
 * lock. It crops to the scan box, decodes, posts a focus-region task and lets
 * ScanResultConfirmation decide whether a result is reported. startSpot and stopSpot reset the
 * confirmation and clear the ticket, so processData returns null until onPreviewFrame writes a
 * fresh ticket.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.core.ScanResult;
import cn.bingoogolapple.qrcode.core.h_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.garsavel.merchantassistant.util.scan.BarcodeOrientationDecoder;
import com.garsavel.merchantassistant.util.scan.FocusFrameSignal;
import com.garsavel.merchantassistant.util.scan.FocusRegionMapper;
import com.garsavel.merchantassistant.util.scan.ScanResultConfirmation;
import com.garsavel.merchantassistant.util.scan.VerifiedBarcodeFrameDecoder;

import java.util.Map;

import scanner.ZXingScannerView;
import screen.ScreenUtils;

public final class AngleAwareZXingView extends ZXingScannerView {
    /**
     * Snapshot of the state a frame was taken under: isCurrent compares session and cameraSession
     * with live values, and frame and time go to confirmation.offer.
     */
    public static final class FrameTicket {
        final long session;
        final long frame;
        final long time;
        final int cameraSession;

        public FrameTicket(long session, long frame, long time, int cameraSession) {
            this.session = session; this.frame = frame; this.time = time; this.cameraSession = cameraSession;
        }
    }

    private final VerifiedBarcodeFrameDecoder decoder = new VerifiedBarcodeFrameDecoder();
    private final ScanResultConfirmation confirmation = new ScanResultConfirmation();
    /**
     * Held for the whole of processData, so two calls never run the decoder or confirmation.offer
     * at the same time.
     */
    private final Object decoding = new Object();
    private final h_2 managedPreview = h_2.o(
            this,
            this::startPreviewCallback,
            this::cameraErrorCallback);
    /**
     * Volatile because onPreviewFrame and the spot methods write it while processData reads it
     * once at entry; null means there is no usable frame yet.
     */
    private volatile FrameTicket currentFrame;
    /**
     * Only incremented in onPreviewFrame and never reset by startSpot or stopSpot, so frame
     * numbers keep rising across sessions.
     */
    private long frameSequence;
    private cn.bingoogolapple.qrcode.core.a_2 callback;

    public AngleAwareZXingView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public AngleAwareZXingView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    public void setCameraCallback(cn.bingoogolapple.qrcode.core.a_2 callback) {
        this.callback = callback;
        super.setCameraCallback(callback);
    }

    /**
     * Notifies the camera callback, then, if spotting is on and a camera is open, requests one
     * preview frame so it arrives at onPreviewFrame.
     */
    private void startPreviewCallback() {
        if (callback != null) callback.onStartPreview();
        if (mSpotAble && mCamera != null) mCamera.setOneShotPreviewCallback(this);
    }

    private void cameraErrorCallback() {
        if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    @Override
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        super.setType(type, hintMap);
        // Only CUSTOM with a non-null hint map reconfigures the frame decoder; any other call
        // keeps its previous configuration.
        if (type == BarcodeType.CUSTOM && hintMap != null) decoder.configure(hintMap);
    }

    @Override
    public void startSpot() {
        // Resets only when spotting was off, so calling startSpot again mid-scan keeps the
        // confirmation state and the current ticket.
        if (!mSpotAble) { confirmation.reset(); currentFrame = null; }
        super.startSpot();
    }

    @Override
    public void stopSpot() { confirmation.reset(); currentFrame = null; super.stopSpot(); }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if (camera != mCamera) return;
        // A new ticket is written only when managedPreview.l() returns true; otherwise the
        // previous ticket, or null, stays for processData.
        if (managedPreview.l()) currentFrame = new FrameTicket(
                confirmation.session(), ++frameSequence, SystemClock.uptimeMillis(), managedPreview.J);
        h_2 preview = managedPreview;
        FocusFrameSignal signal = preview.n;
        if (preview.d() && camera == preview.o_2 && !preview.D) {
            try {
                // A RuntimeException here is only logged, so a focus failure never stops the frame
                // from reaching super.onPreviewFrame.
                signal.update(bytes, preview.H, preview.I, preview.M);
                if (preview.m.observe(SystemClock.uptimeMillis(), signal.blurred, signal.stable))
                    preview.p();
            } catch (RuntimeException error) { Log.w("ScanCamera", "Focus frame unavailable", error); }
        }
        super.onPreviewFrame(bytes, camera);
    }

    /**
     * Returns a ScanResult only when the ticket is still current, confirmation accepts the decoded
     * result, and transformToViewCoordinates did not return true; every other path returns null.
     */
    @Override
    public ScanResult processData(byte[] data, int width, int height, boolean isRetry) {
        // Read once before locking, so the same snapshot is checked before and after the decode
        // even if onPreviewFrame replaces it meanwhile.
        FrameTicket frame = currentFrame;
        synchronized (decoding) {
            if (!isCurrent(frame)) return null;
            Rect crop = decodeRect(height);
            // Clamps the crop to the frame: with width 1080 and crop (-5, 200, 1100, 800),
            // decoding covers left 0, top 200, width 1080, height 600.
            int left = crop == null ? 0 : Math.max(0, crop.left);
            int top = crop == null ? 0 : Math.max(0, crop.top);
            int right = crop == null ? width : Math.min(width, crop.right);
            int bottom = crop == null ? height : Math.min(height, crop.bottom);
            Result result = decoder.decode(data, width, height, left, top, right - left, bottom - top);
            // Checked again because the session or camera token may change while decoding; a stale
            // result never reaches the confirmation.
            if (!isCurrent(frame)) return null;
            BarcodeOrientationDecoder.Target target = decoder.getTarget();
            int[] focusRegion = target == null ? null : FocusRegionMapper.map(
                    target.left, target.top, target.right, target.bottom, width, height,
                    ScreenUtils.isPortrait(getContext()) ? 90 : 0, false);
            h_2 preview = managedPreview;
            int token = frame.cameraSession;
            // Posted before confirmation, so the focus region is sent even for frames whose result
            // is null or later rejected.
            preview.l.post(new cn.bingoogolapple.qrcode.core.g(preview, token, focusRegion, 0));
            result = confirmation.offer(result, frame.session, frame.frame, frame.time);
            if (result == null) return null;
            if (isShowLocationPoint() || (isAutoZoom() && result.getBarcodeFormat() == BarcodeFormat.QR_CODE)) {
                ResultPoint[] resultPoints = result.getResultPoints();
                if (resultPoints != null) {
                    PointF[] points = new PointF[resultPoints.length];
                    for (int i = 0; i < resultPoints.length; i++)
                        points[i] = new PointF(resultPoints[i].getX(), resultPoints[i].getY());
                    if (transformToViewCoordinates(
                            points, crop, isAutoZoom() && result.getBarcodeFormat() == BarcodeFormat.QR_CODE,
                            result.getText())) {
                        confirmation.reset();
                        return null;
                    }
                }
            }
            return new ScanResult(result.getText());
        }
    }

    /** 按预览帧高度把扫描框换算为解码区域；不限定扫描框区域或扫描框不可见时返回 null。 */
    private Rect decodeRect(int height) {
        ScanBoxView scanBoxView = getScanBoxView();
        if (!scanBoxView.m0 || scanBoxView.getVisibility() != View.VISIBLE) return null;
        // Copies the box rectangle so the scaling leaves the scan box view's own rectangle
        // unchanged.
        Rect rect = new Rect(scanBoxView.c);
        // Both axes are scaled by the height ratio alone: frame height 1080 over a view measured
        // 2160 high gives 0.5, so a box from x 200 to 800 becomes left 100, right 400.
        float ratio = height * 1.0F / scanBoxView.getMeasuredHeight();
        float centerX = rect.exactCenterX() * ratio;
        float centerY = rect.exactCenterY() * ratio;
        float halfWidth = rect.width() / 2.0F * ratio;
        float halfHeight = rect.height() / 2.0F * ratio;
        rect.left = (int) (centerX - halfWidth);
        rect.right = (int) (centerX + halfWidth);
        rect.top = (int) (centerY - halfHeight);
        rect.bottom = (int) (centerY + halfHeight);
        return rect;
    }

    private boolean isCurrent(FrameTicket frame) {
        return frame != null && !Thread.currentThread().isInterrupted()
                && frame.session == confirmation.session()
                && frame.cameraSession == managedPreview.J;
    }
}
