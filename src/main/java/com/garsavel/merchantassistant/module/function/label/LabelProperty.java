/*
 * Describes one field placed on a label template: its content and column, its Type, text size and
 * style flags, rotation, origin, a size kept as float widthMM and heightMM, four offsets, an
 * integer left, top, width and height rectangle, an extra string and an alignment. Instances are
 * filled either through setters or through Builder, which sets only content, type, text style,
 * rotation, origin, the two mm sizes, column and the barcode text flag. copy() and clone() give
 * shallow copies, which matters only for the data, column, extra and type references, since every
 * other field is a primitive.
 */
package com.garsavel.merchantassistant.module.function.label;

import java.io.Serializable;

/**
 * 标签属性
 *
 */
public class LabelProperty implements Cloneable, Serializable {
    /**
     * 内容
     */
    private String data;
    /**
     * 字段类型
     */
    private Type type;
    /**
     * 文字大小
     */
    private float textSize;
    /**
     * 文字样式
     */
    private boolean bold, iTALIC, underline, strikeThru, showTextForBarcode;
    /**
     * 是否自适应宽高
     */
    private boolean adapterWidthAndHeight = true,enableAdapterWidthAndHeight=true;
    /**
     * 列名称
     */
    private String column;
    // 旋转
    private float rotate;
    // 原点位置
    private float originX;
    private float originY;
    // 宽高
    private float widthMM;
    private float heightMM;
    // 偏移量
    private int offsetLeft;
    private int offsetTop;
    private int offsetRight;
    private int offsetBottom;
    // 坐标左上角
    private int left;
    private int top;
    // 矩形宽高
    private int width;
    private int height;

    /**
     * 扩展用
     */
    private String extra;

    /**
     * 对齐方式，-1 到 2；旧模板里没有此字段时为 0
     */
    private int alignment;

    /**
     * The only way to get a Builder, since its constructor is private; each call returns a fresh
     * builder whose values all start at zero, false or null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public float getHeightMM() {
        return heightMM;
    }

    public float getWidthMM() {
        return widthMM;
    }

    /**
     * {@link LabelProperty#clone()}
     */
    public LabelProperty copy() {
        // Delegates to clone() and turns the checked exception into a null return after printing
        // the stack trace. This class implements Cloneable, so Object.clone does not throw for it,
        // but the declared null result is still part of the contract callers see.
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getColumn() {
        return column;
    }

    public String getData() {
        return data;
    }

    /**
     * Returns 0 when never set; Builder never sets it, so built objects also report 0, the same
     * value the field comment gives for older templates.
     */
    public int getAlignment() {
        return alignment;
    }

    public String getExtra() {
        return extra;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getOffsetBottom() {
        return offsetBottom;
    }

    public int getOffsetLeft() {
        return offsetLeft;
    }

    public int getOffsetRight() {
        return offsetRight;
    }

    public int getOffsetTop() {
        return offsetTop;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public float getRotate() {
        return rotate;
    }

    /**
     * Stays 0 when neither setTextSize nor Builder.textSize set it; nothing here enforces a
     * positive size.
     */
    public float getTextSize() {
        return textSize;
    }

    public int getTop() {
        return top;
    }

    public Type getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Starts true from its field initializer, also for instances made by Builder, whose
     * constructor never touches it.
     */
    public boolean isAdapterWidthAndHeight() {
        return adapterWidthAndHeight;
    }

    /**
     * 是否加粗
     */
    public boolean isBold() {
        return bold;
    }

    /**
     * Also true by default; the two adapt flags have independent setters and neither checks the
     * other.
     */
    public boolean isEnableAdapterWidthAndHeight() {
        return enableAdapterWidthAndHeight;
    }

    public boolean isShowTextForBarcode() {
        return showTextForBarcode;
    }

    public boolean isStrikeThru() {
        return strikeThru;
    }

    public boolean isUnderline() {
        return underline;
    }

    /**
     * 是否斜切
     */
    public boolean isiTALIC() {
        return iTALIC;
    }

    public void setAdapterWidthAndHeight(boolean adapterWidthAndHeight) {
        this.adapterWidthAndHeight = adapterWidthAndHeight;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEnableAdapterWidthAndHeight(boolean enableAdapterWidthAndHeight) {
        this.enableAdapterWidthAndHeight = enableAdapterWidthAndHeight;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHeightMM(float heightMM) {
        this.heightMM = heightMM;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setOffsetBottom(int offsetBottom) {
        this.offsetBottom = offsetBottom;
    }

    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setOffsetRight(int offsetRight) {
        this.offsetRight = offsetRight;
    }

    public void setOffsetTop(int offsetTop) {
        this.offsetTop = offsetTop;
    }

    public void setOriginX(float originX) {
        this.originX = originX;
    }

    public void setOriginY(float originY) {
        this.originY = originY;
    }

    /**
     * Stored as given with no range check or normalisation, so 450 and 90 are kept as different
     * values.
     */
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setShowTextForBarcode(boolean showTextForBarcode) {
        this.showTextForBarcode = showTextForBarcode;
    }

    public void setStrikeThru(boolean strikeThru) {
        this.strikeThru = strikeThru;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWidthMM(float widthMM) {
        this.widthMM = widthMM;
    }

    /**
     * iTALIC 是否斜切
     */
    public void setiTALIC(boolean iTALIC) {
        this.iTALIC = iTALIC;
    }

    /**
     * String fields are quoted and print as 'null' when unset; type appears through its own
     * toString.
     */
    @Override
    public String toString() {
        return "LabelProperty{" +
                "data='" + data + '\'' +
                ", type=" + type +
                ", textSize=" + textSize +
                ", bold=" + bold +
                ", iTALIC=" + iTALIC +
                ", underline=" + underline +
                ", strikeThru=" + strikeThru +
                ", showTextForBarcode=" + showTextForBarcode +
                ", adapterWidthAndHeight=" + adapterWidthAndHeight +
                ", enableAdapterWidthAndHeight=" + enableAdapterWidthAndHeight +
                ", column='" + column + '\'' +
                ", rotate=" + rotate +
                ", originX=" + originX +
                ", originY=" + originY +
                ", widthMM=" + widthMM +
                ", heightMM=" + heightMM +
                ", offsetLeft=" + offsetLeft +
                ", offsetTop=" + offsetTop +
                ", offsetRight=" + offsetRight +
                ", offsetBottom=" + offsetBottom +
                ", left=" + left +
                ", top=" + top +
                ", width=" + width +
                ", height=" + height +
                ", extra='" + extra + '\'' +
                '}';
    }

    /**
     * Field-by-field copy from Object.clone: primitives are duplicated, while data, column, extra
     * and type point to the same objects as in the source.
     */
    @Override
    public LabelProperty clone() throws CloneNotSupportedException {
        return (LabelProperty) super.clone();
    }

    /**
     * Private, so only Builder.build reaches it. It copies fourteen builder values through the
     * setters; offsets, left, top, width, height, extra and alignment keep their defaults of 0 or
     * null, and both adapt flags stay true.
     */
    private LabelProperty(Builder builder) {
        setData(builder.data);
        setType(builder.type);
        setTextSize(builder.textSize);
        setRotate(builder.rotate);
        setOriginX(builder.originX);
        setOriginY(builder.originY);
        // The builder's width and height are mm sizes: they go to widthMM and heightMM, not to the
        // int width and height. For example newBuilder().width(40f).height(25f).build() gives
        // getWidthMM() 40.0 and getHeightMM() 25.0 while getWidth() and getHeight() return 0.
        setWidthMM(builder.width);
        setHeightMM(builder.height);
        setBold(builder.bold);
        setiTALIC(builder.iTALIC);
        setUnderline(builder.underline);
        setStrikeThru(builder.strikeThru);
        setColumn(builder.column);
        setShowTextForBarcode(builder.showTextForBarcode);
    }

    /**
     * Collects values for the private LabelProperty constructor through chained setters; each
     * setter overwrites its value and returns the same builder. A value never set stays at its
     * Java default, such as 0 for textSize and null for type.
     */
    public static final class Builder {
        private String data;
        private Type type;
        private float textSize;
        private float rotate;
        private float originX;
        private float originY;
        private float width;
        private float height;
        private boolean bold;
        private boolean iTALIC;
        private boolean underline;
        private boolean strikeThru;
        private String column;
        private boolean showTextForBarcode;

        private Builder() {
        }

        public Builder bold(boolean val) {
            bold = val;
            return this;
        }

        /**
         * Reads the builder's current values at call time, so one builder can produce several
         * independent LabelProperty objects, and later setter calls on the builder do not change
         * objects already built.
         */
        public LabelProperty build() {
            return new LabelProperty(this);
        }

        public Builder column(String val) {
            column = val;
            return this;
        }

        public Builder data(String val) {
            data = val;
            return this;
        }

        /**
         * Becomes heightMM on the built object, not the integer height.
         */
        public Builder height(float val) {
            height = val;
            return this;
        }

        public Builder iTALIC(boolean val) {
            iTALIC = val;
            return this;
        }

        public Builder originX(float val) {
            originX = val;
            return this;
        }

        public Builder originY(float val) {
            originY = val;
            return this;
        }

        public Builder rotate(float val) {
            rotate = val;
            return this;
        }

        public Builder showTextForBarcode(boolean val) {
            showTextForBarcode = val;
            return this;
        }

        public Builder strikeThru(boolean val) {
            strikeThru = val;
            return this;
        }

        public Builder textSize(float val) {
            textSize = val;
            return this;
        }

        public Builder type(Type val) {
            type = val;
            return this;
        }

        public Builder underline(boolean val) {
            underline = val;
            return this;
        }

        /**
         * Becomes widthMM on the built object; the integer width stays 0 after build().
         */
        public Builder width(float val) {
            width = val;
            return this;
        }
    }
}
