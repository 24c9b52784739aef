/*
 * Holds one label print template as a mutable, serializable bean: the label's own width and
 * height, a separate layout width and height, a scale rate that starts at 1.0, a spacing value,
 * blackLine, a global size string and the list of LabelProperty entries that describe each field.
 * Every member is a plain getter or setter with no validation, so zero, negative or null values
 * are stored as given. clone() gives a shallow copy, so a clone and its source share the same
 * properties list and the same LabelProperty objects inside it.
 */
package com.garsavel.merchantassistant.module.function.label;

import java.io.Serializable;
import java.util.List;

/**
 * 打印模板 配置文件类
 *
 */
public class LabelProfile implements Cloneable, Serializable {
    /**
     * 模板名称
     */
    private String name;
    // 标签宽
    private int labelWidthMM;
    // 标签高
    private int labelHeightMM;
    // 布局宽
    private int labelLayoutWidth;
    // 布局高
    private int labelLayoutHeight;
    // 缩放比例
    private float sizeRate = 1.0f;
    // 间隔
    private int space;
    private int blackLine;

    /**
     * 全局尺寸
     */
    private String size;
    /**
     * 各字段属性参数
     */
    private List<LabelProperty> properties;

    public int getBlackLine() {
        return blackLine;
    }

    public int getLabelHeightMM() {
        return labelHeightMM;
    }

    public int getLabelLayoutHeight() {
        return labelLayoutHeight;
    }

    public int getLabelLayoutWidth() {
        return labelLayoutWidth;
    }

    public int getLabelWidthMM() {
        return labelWidthMM;
    }

    public String getName() {
        return name;
    }

    public List<LabelProperty> getProperties() {
        return properties;
    }

    public String getSize() {
        return size;
    }

    public float getSizeRate() {
        return sizeRate;
    }

    public int getSpace() {
        return space;
    }

    public void setBlackLine(int blackLine) {
        this.blackLine = blackLine;
    }

    public void setLabelHeightMM(int labelHeightMM) {
        this.labelHeightMM = labelHeightMM;
    }

    public void setLabelLayoutHeight(int labelLayoutHeight) {
        this.labelLayoutHeight = labelLayoutHeight;
    }

    public void setLabelLayoutWidth(int labelLayoutWidth) {
        this.labelLayoutWidth = labelLayoutWidth;
    }

    public void setLabelWidthMM(int labelWidthMM) {
        this.labelWidthMM = labelWidthMM;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in this profile and in any clone made from it.
     */
    public void setProperties(List<LabelProperty> properties) {
        this.properties = properties;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Starts at 1.0f from the field initializer; nothing here rejects zero or negative rates.
     */
    public void setSizeRate(float sizeRate) {
        this.sizeRate = sizeRate;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    @Override
    public String toString() {
        // The properties list is printed through its own toString, which for a standard list
        // prints each LabelProperty with its full toString.
        return "LabelProfile{" +
                "name='" + name + '\'' +
                ", labelWidthMM=" + labelWidthMM +
                ", labelHeightMM=" + labelHeightMM +
                ", labelLayoutWidth=" + labelLayoutWidth +
                ", labelLayoutHeight=" + labelLayoutHeight +
                ", sizeRate=" + sizeRate +
                ", space=" + space +
                ", blackLine=" + blackLine +
                ", size='" + size + '\'' +
                ", properties=" + properties +
                '}';
    }

    /**
     * Because this class implements Cloneable, Object.clone does not throw here; it copies fields
     * one by one, so to edit the fields of a copy on their own, each LabelProperty must be cloned
     * into a new list.
     */
    @Override
    public LabelProfile clone() throws CloneNotSupportedException {
        return (LabelProfile) super.clone();
    }
}
