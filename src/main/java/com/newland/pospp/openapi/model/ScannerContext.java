/*
 * Carries scanner options between processes as a Parcelable, with fluent setters that return the
 * same instance for chaining. Three of the options are tri-state Booleans where null means not
 * set. writeToParcel and the Parcel constructor must handle the fields in the same order: type,
 * hasView, focusLight, cameraLight, then isMultiple.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScannerContext implements Parcelable{

    private ScannerType type;

    /**
     * Returns null when hasView was never set, so unboxing the result into a boolean can throw.
     */
    public Boolean isHasView() {
        return hasView;
    }

    public Boolean isFocusLight() {
        return focusLight;
    }

    public Boolean isCameraLight() {
        return cameraLight;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    private Boolean hasView = null;
    private Boolean focusLight = null;
    private Boolean cameraLight = null;
    private boolean isMultiple = false;

    @Deprecated
    public ScannerType getType() {
        return type;
    }

    /**
     *
     * @param cameraLight 设置外设扫码配件上的摄像头灯状态
     */
    public ScannerContext setCameraLight(boolean cameraLight) {
        // The parameter is a primitive, so this setter cannot put cameraLight back into the unset
        // null state. setFocusLight takes a Boolean and can.
        this.cameraLight = cameraLight;
        return this;
    }

    /**
     *
     * @param focusLight 设置外设扫码配件上的补光灯状态
     */
    public ScannerContext setFocusLight(Boolean focusLight) {
        this.focusLight = focusLight;
        return this;
    }

    /**
     *
     * @param hasView 是否需要扫码界面
     */
    public ScannerContext setHasView(boolean hasView) {
        this.hasView = hasView;
        return this;
    }

    public ScannerContext setMultiple(boolean multiple) {
        isMultiple = multiple;
        return this;
    }

    @Deprecated
    public ScannerContext setType(ScannerType type) {
        this.type = type;
        return this;
    }

    /*
     * 非跨进程不需要关系下面这些接口~
     **/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        // Each tri-state flag is packed into one byte: -1 for null, 1 for true and 0 for false.
        dest.writeByte((byte) (hasView == null ? -1 : hasView ? 1 : 0));
        dest.writeByte((byte) (focusLight == null ? -1 : focusLight ? 1 : 0));
        dest.writeByte((byte) (cameraLight == null ? -1 : cameraLight ? 1 : 0));
        dest.writeByte((byte) (isMultiple ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScannerContext> CREATOR = new Creator<ScannerContext>() {

        @Override
        public ScannerContext createFromParcel(Parcel source) {
            return new ScannerContext(source);
        }

        @Override
        public ScannerContext[] newArray(int size) {
            return new ScannerContext[size];
        }
    };

    public ScannerContext() {
    }

    public ScannerContext(Parcel source) {
        this.type = source.readParcelable(ScannerType.class.getClassLoader());

        byte b = source.readByte();
        this.hasView = b == -1 ? null : b != 0;

        b = source.readByte();
        this.focusLight = b == -1 ? null : b != 0;

        // If reading the cameraLight or isMultiple byte throws, the stack trace is printed and the
        // field keeps its default of null or false, so construction still completes.
        try {
            b = source.readByte();
            this.cameraLight = b == -1 ? null : b != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            b = source.readByte();
            // Any non-zero byte decodes as true.
            this.isMultiple = b == 0 ?  false : true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
