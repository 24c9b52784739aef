/*
 * Represents one entry of a print job: a barcode, divider, image, QR code, text, paper feed or
 * paper cut. Each constructor fills one kind of content and sets the matching type code. The
 * is-methods compare that code, so a consumer can choose the right getter. writeToParcel writes
 * the type, the five content objects and feedline, and the Parcel constructor reads them back in
 * that order.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class Line implements Parcelable {

	private static final int TYPE_BARCODE = 0;

	private static final int TYPE_DIVIDER = 1;

	private static final int TYPE_IMAGE = 2;

	private static final int TYPE_QRCODE = 3;

	private static final int TYPE_TEXT = 4;

	private static final int TYPE_FEEDLINE = 5;

	private static final int TYPE_CUTPAPER = 6;

	/**
	 * 行类型
	 */
	private int type = -1;

	/**
	 * 一维码
	 */
	private Barcode barcode;

	/**
	 * 分割线
	 */
	private Divider divider;

	/**
	 * 打印一行图片
	 */
	private Image image;

	/**
	 * 二维码
	 */
	private Qrcode qrcode;

	/**
	 * 打印一行文字
	 */
	private Text text;

	/**
	 * 走纸
	 */
	private int feedline = 0;

	/**
	 * 切纸
	 */
	private int cutpaper = 0;

	public Barcode getBarcode() {
		return barcode;
	}

	public int getCutpaper() {
		return cutpaper;
	}

	public Divider getDivider() {
		return divider;
	}

	public int getFeedline() {
		return feedline;
	}

	public Image getImage() {
		return image;
	}

	public Qrcode getQrcode() {
		return qrcode;
	}

	public Text getText() {
		return text;
	}

	public boolean isBarcode() {
		return type == TYPE_BARCODE;
	}

	public boolean isCutPaper() {
		return TYPE_CUTPAPER == type;
	}

	public boolean isDivider() {
		return TYPE_DIVIDER == type;
	}

	public boolean isFeedline() {
		return TYPE_FEEDLINE == type;
	}

	public boolean isImage() {
		return TYPE_IMAGE == type;
	}

	public boolean isQrcode() {
		return TYPE_QRCODE == type;
	}

	public boolean isText() {
		return TYPE_TEXT == type;
	}

	/**
	 * 打印请求行
	 * 
	 * @param barcode
	 *            一维码
	 */
	public Line(Barcode barcode) {
		this.barcode = barcode;
		this.type = TYPE_BARCODE;
	}

	/**
	 * 打印请求行
	 * 
	 * @param divider
	 *            分割线
	 */
	public Line(Divider divider) {
		this.divider = divider;
		this.type = TYPE_DIVIDER;
	}

	/**
	 * 打印请求行
	 * 
	 * @param image
	 *            图片
	 */
	public Line(Image image) {
		this.image = image;
		this.type = TYPE_IMAGE;
	}

	/**
	 * 打印请求行
	 * 
	 * @param qrcode
	 *            二维码
	 */
	public Line(Qrcode qrcode) {
		this.qrcode = qrcode;
		this.type = TYPE_QRCODE;
	}

	/**
	 * 打印请求行
	 * 
	 * @param text
	 *            文字
	 */
	public Line(Text text) {
		this.text = text;
		this.type = TYPE_TEXT;
	}

	/**
	 * 走纸或切纸行
	 * 
	 * @param lines
	 *            走纸/切纸 行数
	 * @param isCutpaper
	 *            是否切纸
	 */
	public Line(int lines, boolean isCutpaper) {
		// For example, new Line(3, true) stores 3 in cutpaper and makes isCutPaper true, while new
		// Line(3, false) stores 3 in feedline and makes isFeedline true; the other count stays 0.
		if (isCutpaper) {
			this.cutpaper = lines;
			this.type = TYPE_CUTPAPER;
		} else {
			this.feedline = lines;
			this.type = TYPE_FEEDLINE;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		// Content objects that were never set are null; writeParcelable records them, and the
		// matching read returns null.
		dest.writeParcelable(barcode, flags);
		dest.writeParcelable(divider, flags);
		dest.writeParcelable(image, flags);
		dest.writeParcelable(qrcode, flags);
		dest.writeParcelable(text, flags);
		dest.writeInt(feedline);
	}

	public Line(Parcel in) {
		this.type = in.readInt();
		// Each content class's own class loader is passed so that its CREATOR can be located while
		// reading.
		this.barcode = in.readParcelable(Barcode.class.getClassLoader());
		this.divider = in.readParcelable(Divider.class.getClassLoader());
		this.image = in.readParcelable(Image.class.getClassLoader());
		this.qrcode = in.readParcelable(Qrcode.class.getClassLoader());
		this.text = in.readParcelable(Text.class.getClassLoader());
		this.feedline = in.readInt();
	}

	public static final Creator<Line> CREATOR = new Creator<Line>() {
		@Override
		public Line createFromParcel(Parcel in) {
			return new Line(in);
		}

		@Override
		public Line[] newArray(int size) {
			return new Line[size];
		}
	};

}
