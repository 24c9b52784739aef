/*
 * Keeps the scanner's decoding settings in static fields that all callers share: a bit mask of
 * barcode types, the beep mode, a native library version number and a maximum decode count. Each
 * setter stores its value with no range check, and each getter returns it. enableDefaultCode reads
 * the code mask, picks 1D, 2D or both, then sends a fixed list of enable and disable settings
 * through DecodeProperty. It stops at the first call that fails. EnableCodeOrder instead passes
 * the raw mask to the native decoder. Call setCodeOrder before either one, because both read
 * mCodeOrder when they run.
 */
package com.landicorp.android.scan.scanDecoder;

import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.decode.nativeMethod;
import com.landicorp.android.scan.util.Util;

public class ScanDecoderParameter {

	/** The Constant TAG. */
	private static final String TAG = "ScanDecoderParameter";

	/** 1D codes. */
	public static final long CODE_1D_CODABAR = 1 << 2;
	/**
	 * Each barcode constant is one bit. The shift is done in int arithmetic and then widened to
	 * long, so the positions used here, up to 30, stay positive.
	 */
	public static final long CODE_1D_CODABLOCK_A = 1 << 3;
	public static final long CODE_1D_CODABLOCK_F = 1 << 4;
	public static final long CODE_1D_CODE_11 = 1 << 5;
	public static final long CODE_1D_CODE_128 = 1 << 6;
	public static final long CODE_1D_CODE_39 = 1 << 7;
	public static final long CODE_1D_CODE_93 = 1 << 8;
	public static final long CODE_1D_HONG_KONG_2_OF_5 = 1 << 11;
	public static final long CODE_1D_INTERLEAVED_2_OF_5 = 1 << 13;
	public static final long CODE_1D_KOREA_POST = 1 << 14;
	public static final long CODE_1D_MATRIX_2_OF_5 = 1 << 15;
	public static final long CODE_1D_MSI_PLESSEY = 1 << 18;
	public static final long CODE_1D_NEC_2_OF_5 = 1 << 19;
	public static final long CODE_1D_PHARMACODE = 1 << 21;
	public static final long CODE_1D_POSTAL = 1 << 22;
	public static final long CODE_1D_REDUCED_SPACE_SYMBOLOGY = 1 << 24;
	public static final long CODE_1D_STRAIGHT_2_OF_5_2SS = 1 << 25;
	public static final long CODE_1D_STRAIGHT_2_OF_5_3SS = 1 << 26;
	public static final long CODE_1D_TELEPEN = 1 << 27;
	public static final long CODE_1D_TRIOPTIC_CODE_39 = 1 << 28;
	public static final long CODE_1D_UPC_EAN_JAN = 1 << 29;
	/** 2D codes. */
	public static final long CODE_2D_AZTEC = 1 << 1;
	/**
	 * The 2D bits are placed between the 1D bits. Across both groups, each of bit positions 1 to
	 * 30 is used exactly once and bit 0 is never used, so two types can never share a bit.
	 */
	public static final long CODE_2D_COMPOSITE_CODE = 1 << 9;
	public static final long CODE_2D_HANXIN = 1 << 12;
	public static final long CODE_2D_DATA_MATRIX = 1 << 10;
	public static final long CODE_2D_MAXICODE = 1 << 16;
	public static final long CODE_2D_MICRO_PDF417 = 1 << 17;
	public static final long CODE_2D_PDF417 = 1 << 20;;
	public static final long CODE_2D_QR_CODE = 1 << 23;
	
	/**
	 * Bit 30 is the highest position in use and is not part of ENABLE_CODE_2D. enableDefaultCode
	 * has no setting for this type.
	 */
	public static final long CODE_2D_GM = 1 << 30;
	
	/**
	 * This holds the same bits as ENABLE_CODE_1D | ENABLE_CODE_2D. It equals neither mask on its
	 * own, so enableDefaultCode takes its "both" branch for it.
	 */
	public static long ENABLE_CODE_DEFAULT = ScanDecoderParameter.CODE_1D_CODABAR | ScanDecoderParameter.CODE_1D_CODE_128 | ScanDecoderParameter.CODE_1D_CODE_39 | ScanDecoderParameter.CODE_1D_CODE_93
			| ScanDecoderParameter.CODE_1D_INTERLEAVED_2_OF_5 | ScanDecoderParameter.CODE_1D_UPC_EAN_JAN | ScanDecoderParameter.CODE_2D_PDF417 | ScanDecoderParameter.CODE_2D_QR_CODE
			| ScanDecoderParameter.CODE_2D_DATA_MATRIX;
	/**
	 * This literal is not built from the constants above. It equals neither ENABLE_CODE_1D nor
	 * ENABLE_CODE_2D, so enableDefaultCode treats it as 1D and 2D.
	 */
	public static long ENABLE_CODE_ALL = 513783782L;
	/**
	 * enableDefaultCode compares against this mask by exact equality. For example, 1D plus QR is a
	 * superset, so it does not match and enables both dimensions.
	 */
	public static long ENABLE_CODE_1D = ScanDecoderParameter.CODE_1D_CODABAR | ScanDecoderParameter.CODE_1D_CODE_128 | ScanDecoderParameter.CODE_1D_CODE_39 | ScanDecoderParameter.CODE_1D_CODE_93
			| ScanDecoderParameter.CODE_1D_INTERLEAVED_2_OF_5 | ScanDecoderParameter.CODE_1D_UPC_EAN_JAN;;
	public static long ENABLE_CODE_2D = ScanDecoderParameter.CODE_2D_PDF417 | ScanDecoderParameter.CODE_2D_QR_CODE | ScanDecoderParameter.CODE_2D_DATA_MATRIX;

	/** BeepMode. */
	public static int mBeepMode = ScanDecoderParameter.BEEP_UNKNOWN;

	/** Beep Modes. */
	public static final int BEEP_UNKNOWN = 0; 
	/**
	 * These are the values setBeepMode is meant to take. Nothing checks them, and mBeepMode starts
	 * at BEEP_UNKNOWN (0).
	 */
	public static final int USE_SPEAKER = 1;
	public static final int USE_PWM_BEEP = 2;
	public static final int USE_GPIO_BEEP = 3;
		
	/** LIB_ID_H. */
	public static final int LIB_ID_H = 0;

	/** LIB_ID_P. */
	public static final int LIB_ID_P = 1;

	/** LIB_ID_T. */
	public static final int LIB_ID_T = 2;

	/** LIB_ID_Z. */
	public static final int LIB_ID_Z = 3;

	/** LIB_ID_TEST - for test using. */
	public static final int LIB_ID_TEST = 4;
	
	/**
	 * Enable 1D or 2D or 1D and 2D.
	 */
	public static int enableDefaultCode() {
		// This stays 0 unless a SetDecodeProperty call returns non-zero. The method then returns
		// that non-zero code right away.
		int result = 0;

		// This is read from shared static state, so a setCodeOrder call made in the meantime
		// changes which branch runs.
		long codeType = ScanDecoderParameter.mCodeOrder;
		boolean bEnable1D = false;
		boolean bEnable2D = false;
		// Only an exact match selects a single dimension. A subset such as CODE_1D_CODE_128 alone
		// matches neither mask and falls into the else branch, which enables every 1D and 2D type
		// listed below.
		if (codeType == ENABLE_CODE_1D) {
			AdapterHelpers.logWithMethodLine("decode only 1d",TAG);
			bEnable1D = true;
		} else if (codeType == ENABLE_CODE_2D) {
			AdapterHelpers.logWithMethodLine("decode only 2d",TAG);
			bEnable2D = true;
		} else {
			AdapterHelpers.logWithMethodLine("decode 1d and 2d",TAG);
			bEnable1D = true;
			bEnable2D = true;
		}

		// In the enable path, each 1D type is turned on. Its checksum, expansion or supplement
		// options are then set to the disabled values, and Code 39 full ASCII is set to its enable
		// value.
		if (bEnable1D) {
			// CODE128
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_C128_ENABLE,
					DecodeProperty.VALUE_C128_ENABLE);
			// Each failure returns at once. Every setting before it stays applied and none after
			// it is attempted, so the decoder can be left half configured.
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C128_ENABLE failed",TAG);
				return result;
			}
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE,
					DecodeProperty.KEY_C128_SUPPRESS_CB_CONFLICT, DecodeProperty.VALUE_C128_SUPPRESS_CB_CONFLICT_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C128_SUPPRESS_CB_CONFLICT failed",TAG);
				return result;
			}

			// CODE39
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_C39_ENABLE,
					DecodeProperty.VALUE_C39_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_ENABLE failed",TAG);
				return result;
			}
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_C39_CHECKSUM,
					DecodeProperty.VALUE_C39_CHECKSUM_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_CHECKSUM failed",TAG);
				return result;
			}
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_C39_FULL_ASCII,
					DecodeProperty.VALUE_C39_FULL_ASCII_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_FULL_ASCII failed",TAG);
				return result;
			}

			// CODE93
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_C93_ENABLE,
					DecodeProperty.VALUE_C93_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C93_ENABLE failed",TAG);
				return result;
			}

			// CODABAR
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_CODABAR_ENABLE,
					DecodeProperty.VALUE_CODABAR_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_CODABAR_ENABLE failed",TAG);
				return result;
			}
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_CODABAR_CHECKSUM,
					DecodeProperty.VALUE_CODABAR_CHECKSUM_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_CODABAR_CHECKSUM failed",TAG);
				return result;
			}

			// Interleave 2 of 5
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_IT25_ENABLE,
					DecodeProperty.VALUE_IT25_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_IT25_ENABLE failed",TAG);
				return result;
			}
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_IT25_CHECKSUM,
					DecodeProperty.VALUE_IT25_CHECKSUM_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_IT25_CHECKSUM failed",TAG);
				return result;
			}

			// UPC/EAN/JAN
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE,
					DecodeProperty.KEY_UPC_EAN_JAN_ENABLE, DecodeProperty.VALUE_UPC_EAN_JAN_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_UPC_EAN_JAN_ENABLE failed",TAG);
				return result;
			}
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_UPC_EXPANSION,
					DecodeProperty.VALUE_UPC_EXPANSION_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_UPC_EXPANSION failed",TAG);
				return result;
			}
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE,
					DecodeProperty.KEY_UPC_EAN_JAN_SUPPLEMENT, DecodeProperty.VALUE_UPC_EAN_JAN_SUPPLEMENT_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_UPC_EAN_JAN_SUPPLEMENT failed",TAG);
				return result;
			}

		} else {
			// CODE128
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_C128_ENABLE,
					DecodeProperty.VALUE_C128_DISABLE);
			// The disable path writes only the enable key of each 1D type. Checksum, full-ASCII,
			// expansion and supplement keys keep whatever value they had before.
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C128_ENABLE failed",TAG);
				return result;
			}

			// CODE39
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_C39_ENABLE,
					DecodeProperty.VALUE_C39_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_ENABLE failed",TAG);
				return result;
			}

			// CODE93
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_C93_ENABLE,
					DecodeProperty.VALUE_C93_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C93_ENABLE failed",TAG);
				return result;
			}

			// CODABAR
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_CODABAR_ENABLE,
					DecodeProperty.VALUE_CODABAR_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_CODABAR_ENABLE failed",TAG);
				return result;
			}

			// Interleave 2 of 5
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_IT25_ENABLE,
					DecodeProperty.VALUE_IT25_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_IT25_ENABLE failed",TAG);
				return result;
			}

			// UPC/EAN/JAN
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE,
					DecodeProperty.KEY_UPC_EAN_JAN_ENABLE, DecodeProperty.VALUE_UPC_EAN_JAN_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_UPC_EAN_JAN_ENABLE failed",TAG);
				return result;
			}
		}

		// The QR setting ORs the normal/inverse flags for QR and Micro QR into one value, so a
		// single property call controls both symbols.
		if (bEnable2D) {
			// QR & MICRO QR
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_QR_ENABLE,
					DecodeProperty.VALUE_QR_NORMAL_INVERSE_ENABLE | DecodeProperty.VALUE_MICRO_QR_NORMAL_INVERSE_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_QR_ENABLE failed",TAG);
				return result;
			}

			// MICRO PDF417
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_MICRO_PDF417_ENABLE,
					DecodeProperty.VALUE_MICRO_PDF417_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MICRO_PDF417_ENABLE failed",TAG);
				return result;
			}

			// PDF417
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_PDF417_ENABLE,
					DecodeProperty.VALUE_PDF417_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_PDF417_ENABLE failed",TAG);
				return result;
			}

			// DATA MATRIX
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_DATA_MATRIX_ENABLE,
					DecodeProperty.VALUE_DATA_MATRIX_NORMAL_INVERSE_ENABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_DATA_MATRIX_ENABLE failed",TAG);
				return result;
			}
		} else {
			// QR & MICRO QR
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_QR_ENABLE,
					DecodeProperty.VALUE_QR_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_QR_ENABLE failed",TAG);
				return result;
			}

			// MICRO PDF417
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_MICRO_PDF417_ENABLE,
					DecodeProperty.VALUE_MICRO_PDF417_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MICRO_PDF417_ENABLE failed",TAG);
				return result;
			}

			// PDF417
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_PDF417_ENABLE,
					DecodeProperty.VALUE_PDF417_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_PDF417_ENABLE failed",TAG);
				return result;
			}

			// DATA MATRIX
			result = DecodeProperty.SetDecodeProperty(DecodeProperty.CLASS_CODE, DecodeProperty.KEY_DATA_MATRIX_ENABLE,
					DecodeProperty.VALUE_DATA_MATRIX_DISABLE);
			if (result != 0) {
				AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_DATA_MATRIX_ENABLE failed",TAG);
				return result;
			}
		}

		// This is reached only when every call returned 0, so it returns 0.
		return result;
	}
	
	/** Jni Lib Version. */
	public static int mJniLibVer = 0;
	
	/**
	 * Sets the beepMode.
	 * 
	 * @param value
	 *            the value
	 */
	public static void setBeepMode(int value) {
		// The value is stored as given, even if it is outside the four beep mode constants.
		Log.i(TAG, Util.getMethodLine() + "beepMode=" + value);
		mBeepMode = value;
	}

	/**
	 * Gets the beepMode.
	 * 
	 * @return the beepMode
	 */
	public static int getBeepMode() {
		return mBeepMode;
	}

	/**
	 * Sets the jni lib version.
	 * 
	 * @param version
	 *            the new jni lib version
	 */
	public static void setJniLibVersion(int version) {
		// Only the field is updated. Nothing here sends the version to the native side.
		mJniLibVer = version;
		Log.i(TAG, Util.getMethodLine() + "mJniLibVer=" + mJniLibVer);
	}

	/**
	 * Gets the jni lib version.
	 * 
	 * @return the jni lib version
	 */
	public static int getJniLibVersion() {
		return mJniLibVer;
	}
	
	/** mCodeOrder. */
	public static long mCodeOrder = ENABLE_CODE_DEFAULT;

	public static void EnableCodeOrder() 
	{
		// This sends the whole mask to the native decoder, including bits such as CODE_2D_GM that
		// enableDefaultCode never sets. It does not go through DecodeProperty.
		nativeMethod.getInstance().EnableCodeOrder(mCodeOrder);
	}
	
	/**
	 * Sets the code order.
	 * 
	 * @param codeId
	 *            the new code order
	 */
	public static void setCodeOrder(long codeId) {
		Log.i(TAG, Util.getMethodLine() + "codeOrder=" + codeId);
		// This only stores the mask. The decoder sees it on the next call to EnableCodeOrder or
		// enableDefaultCode.
		mCodeOrder = codeId;
	}
	
	/** The maximum number of decodes. */
	public static int mMaxDecodeCounts = 55;

	/**
	 * Gets the maximum number of decodes.
	 *
	 * @return the mMaxDecodeCounts
	 */
	public static int getMaxDecodeCounts() {
		// The value is 55 unless setMaxDecodeCounts has changed it.
		return mMaxDecodeCounts;
	}

	/**
	 * Sets the maximum number of decodes.
	 *
	 * @param counts
	 *            the new mMaxDecodeCounts
	 */
	public static void setMaxDecodeCounts(int counts) {
		Log.i(TAG, Util.getMethodLine() + "MaxDecodeCounts=" + counts);
		// Zero and negative counts are stored as they are. This class does not validate them.
		mMaxDecodeCounts = counts;
	}
}
