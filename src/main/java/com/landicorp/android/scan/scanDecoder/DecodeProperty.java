/*
 * Exposes the native barcode decoder's settings as integer properties, each addressed by a class
 * code and a key, and read or written through the nativeMethod singleton. GetDecodeProperty and
 * SetDecodeProperty each first probe the native library version. They return -6 if that probe is
 * not linked or the version is too old; otherwise they forward straight to the native call.
 * resetAllProperty drives SetDecodeProperty through a fixed sequence of writes that ends with the
 * listed symbologies disabled, and it stops at the first nonzero result. The KEY_ and VALUE_
 * fields are the numbers callers pass as keys and values.
 */
package com.landicorp.android.scan.scanDecoder;

import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.landicorp.android.scan.decode.nativeMethod;
import com.landicorp.android.scan.util.Util;

public class DecodeProperty {
	/**
	 * Reassigned from nativeMethod.getInstance() at the start of every Get/Set call rather than
	 * once, so no call depends on an earlier one having set it; all callers of this class share
	 * it.
	 */
	private static nativeMethod mNativeMethod;
	private static final String TAG = "ScanDecoder_DecodeProperty";
	
	/**
	 * Class code under which every write in resetAllProperty is made; it is passed unchanged as
	 * the first native argument.
	 */
	public static int CLASS_CODE = 0x01;
	/**
	 * Another class code for the first argument of GetDecodeProperty and SetDecodeProperty; no key
	 * declared here is paired with it in this class.
	 */
	public static int CLASS_USER_DEFINE = 0xFF;

	/**
	 * Each key packs a group number into bits 8 and up and a sub-property number into the low
	 * byte, so all keys of one symbology share the high byte. For example KEY_CODABAR_ENABLE is
	 * (0x01 << 8) | 0x01 = 0x0101 = 257, and KEY_CODABAR_CHECKSUM is 0x0102 = 258. Every group's
	 * _ENABLE key uses sub-property 0x01.
	 */
	public static int KEY_CODABAR_ENABLE = (0x01 << 8) | 0x01;
	public static int KEY_CODABAR_CHECKSUM = (0x01 << 8) | 0x02;
	public static int KEY_CODABLOCK_A_ENABLE = (0x02 << 8) | 0x01;
	public static int KEY_CODABLOCK_F_ENABLE = (0x03 << 8) | 0x01;
	public static int KEY_C11_ENABLE = (0x04 << 8) | 0x01;
	public static int KEY_C11_CHECKSUM = (0x04 << 8) | 0x02;
	public static int KEY_C128_ENABLE = (0x05 << 8) | 0x01;
	public static int KEY_C128_SUPPRESS_CB_CONFLICT = (0x05 << 8) | 0x02;
	public static int KEY_C128_SPEC_CHAR = (0x05 << 8) | 0x03;
	public static int KEY_C39_ENABLE = (0x06 << 8) | 0x01;
	public static int KEY_C39_CHECKSUM = (0x06 << 8) | 0x02;
	public static int KEY_C39_FULL_ASCII = (0x06 << 8) | 0x03;
	public static int KEY_C39_SUPPRESS_CB_CONFLICT = (0x06 << 8) | 0x04;
	public static int KEY_C93_ENABLE = (0x07 << 8) | 0x01;
	public static int KEY_HK25_ENABLE = (0x08 << 8) | 0x01;
	public static int KEY_IT25_ENABLE = (0x09 << 8) | 0x01;
	public static int KEY_IT25_CHECKSUM = (0x09 << 8) | 0x02;
	public static int KEY_KOREA_POST_ENABLE = (0x0A << 8) | 0x01;
	public static int KEY_KOREA_POST_CHECKSUM = (0x0A << 8) | 0x02;
	public static int KEY_KOREA_POST_REVERSE = (0x0A << 8) | 0x03;
	public static int KEY_MATRIX25_ENABLE = (0x0B << 8) | 0x01;
	public static int KEY_MATRIX25_CHECKSUM = (0x0B << 8) | 0x02;
	public static int KEY_MSI_PLESSEY_ENABLE = (0x0C << 8) | 0x01;
	public static int KEY_MSI_PLESSEY_CHECKSUM = (0x0C << 8) | 0x02;
	public static int KEY_NEC25_ENABLE = (0x0D << 8) | 0x01;
	public static int KEY_NEC25_CHECKSUM = (0x0D << 8) | 0x02;
	/**
	 * The RSS group has only this one key; its values (the VALUE_RSS_ fields) are bit flags, so a
	 * single write selects several variants at once.
	 */
	public static int KEY_RSS_ENABLE = (0x10 << 8) | 0x01;
	public static int KEY_STRAIGHT25_2SS_ENABLE = (0x11 << 8) | 0x01;
	public static int KEY_STRAIGHT25_3SS_ENABLE = (0x12 << 8) | 0x01;
	public static int KEY_UPC_EAN_JAN_ENABLE = (0x15 << 8) | 0x01;
	public static int KEY_UPC_EXPANSION = (0x15 << 8) | 0x02;
	public static int KEY_UPC_EAN_JAN_SUPPLEMENT = (0x15 << 8) | 0x03;
	public static int KEY_AZTEC_ENABLE = (0x16 << 8) | 0x01;
	public static int KEY_DATA_MATRIX_ENABLE = (0x18 << 8) | 0x01;
	public static int KEY_HANXIN_ENABLE = (0x19 << 8) | 0x01;
	public static int KEY_MAXICODE_ENABLE = (0x1A << 8) | 0x01;
	public static int KEY_MICRO_PDF417_ENABLE = (0x1B << 8) | 0x01;
	public static int KEY_PDF417_ENABLE = (0x1C << 8) | 0x01;
	/**
	 * (0x1D << 8) | 0x01 = 0x1D00 + 1 = 7425, the largest key declared here.
	 */
	public static int KEY_QR_ENABLE = (0x1D << 8) | 0x01;
	/**
	 * Groups run from 0x01 to 0x1D but are not declared in numeric order: 0x0E, 0x0F, 0x13, 0x14
	 * and 0x17 appear here at the end of the list.
	 */
	public static int KEY_POSTAL_ENABLE = (0x0F << 8) | 0x01;
	public static int KEY_PHARMA_ENABLE = (0x0E << 8) | 0x01;
	public static int KEY_TELEPEN_ENABLE = (0x13 << 8) | 0x01;
	public static int KEY_TRIOPTIC_ENABLE = (0x14 << 8) | 0x01;
	public static int KEY_COMPOSITE_ENABLE = (0x17 << 8) | 0x01;
	
	/**
	 * Values are passed as the third argument of SetDecodeProperty for the key whose name they
	 * share; in most groups 0 switches a setting off and 1 switches it on.
	 */
	public static int VALUE_CODABAR_ENABLE = 1;
	/**
	 * The Codabar checksum is a three-way setting (0, 1 or 2) written under KEY_CODABAR_CHECKSUM;
	 * resetAllProperty writes 0.
	 */
	public static int VALUE_CODABAR_CHECKSUM_DISABLE = 0;
	public static int VALUE_CODABAR_CHECKSUM_ENABLE = 1;
	public static int VALUE_CODABAR_CHECKSUM_ENABLE_STRIP = 2;
	
	/**
	 * The Codabar disable value is declared after the checksum values; resetAllProperty writes it
	 * last in the Codabar sequence.
	 */
	public static int VALUE_CODABAR_DISABLE = 0;
	public static int VALUE_CODABLOCK_A_ENABLE = 1;
	public static int VALUE_CODABLOCK_A_DISABLE = 0;
	public static int VALUE_CODABLOCK_F_ENABLE = 1;
	public static int VALUE_CODABLOCK_F_DISABLE = 0;
	public static int VALUE_C11_ENABLE = 1;
	/**
	 * Code 11 checksum codes run from 1 to 4, and no 0 value is defined for this key;
	 * resetAllProperty writes 3, VALUE_C11_CHECKSUM_TWO_DIGIT.
	 */
	public static int VALUE_C11_CHECKSUM_ONE_DIGIT = 1;
	public static int VALUE_C11_CHECKSUM_ONE_DIGIT_STRIP = 2;
	public static int VALUE_C11_CHECKSUM_TWO_DIGIT = 3;
	public static int VALUE_C11_CHECKSUM_TWO_DIGIT_STRIP = 4;
	public static int VALUE_C11_DISABLE = 0;
	public static int VALUE_C128_ENABLE = 1;
	public static int VALUE_C128_SUPPRESS_CB_CONFLICT_ENABLE = 1;
	public static int VALUE_C128_SUPPRESS_CB_CONFLICT_DISABLE = 0;
	public static int VALUE_C128_SPEC_CHAR_ENABLE = 1;
	public static int VALUE_C128_SPEC_CHAR_DISABLE = 0;
	public static int VALUE_C128_DISABLE = 0;
	public static int VALUE_C39_ENABLE = 1;
	public static int VALUE_C39_CHECKSUM_DISABLE = 0;
	public static int VALUE_C39_CHECKSUM_ENABLE = 1;
	public static int VALUE_C39_CHECKSUM_ENABLE_STRIP = 2;
	public static int VALUE_C39_FULL_ASCII_ENABLE = 1;
	public static int VALUE_C39_FULL_ASCII_DISABLE = 0;
	public static int VALUE_C39_SUPPRESS_CB_CONFLICT_ENABLE = 1;
	public static int VALUE_C39_SUPPRESS_CB_CONFLICT_DISABLE = 0;
	public static int VALUE_C39_DISABLE = 0;
	public static int VALUE_C93_ENABLE = 1;
	public static int VALUE_C93_DISABLE = 0;
	public static int VALUE_HK25_ENABLE = 1;
	public static int VALUE_HK25_DISABLE = 0;
	public static int VALUE_IT25_ENABLE = 1;
	public static int VALUE_IT25_CHECKSUM_DISABLE = 0;
	public static int VALUE_IT25_CHECKSUM_ENABLE = 1;
	public static int VALUE_IT25_CHECKSUM_ENABLE_STRIP = 2;
	public static int VALUE_IT25_DISABLE = 0;
	public static int VALUE_KOREA_POST_ENABLE = 1;
	/**
	 * Unlike the other checksum keys, Korea Post has no disable constant: 0 is named ENABLE and 1
	 * is named ENABLE_STRIP.
	 */
	public static int VALUE_KOREA_POST_CHECKSUM_ENABLE = 0;
	public static int VALUE_KOREA_POST_CHECKSUM_ENABLE_STRIP = 1;
	public static int VALUE_KOREA_POST_REVERSE_ENABLE = 1;
	public static int VALUE_KOREA_POST_REVERSE_DISABLE = 0;
	public static int VALUE_KOREA_POST_DISABLE = 0;
	public static int VALUE_MATRIX25_ENABLE = 1;
	public static int VALUE_MATRIX25_CHECKSUM_DISABLE = 0;
	public static int VALUE_MATRIX25_CHECKSUM_ENABLE = 1;
	public static int VALUE_MATRIX25_CHECKSUM_ENABLE_STRIP = 2;
	public static int VALUE_MATRIX25_DISABLE = 0;
	public static int VALUE_MSI_PLESSEY_ENABLE = 1;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_DISABLE = 0;
	/**
	 * MSI Plessey checksum codes are numbered consecutively from 0 to 6, with one code per write,
	 * rather than laid out as combinable bits.
	 */
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_ONE_MOD10 = 1;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_ONE_MOD10_STRIP = 2;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_TWO_MOD10 = 3;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_TWO_MOD10_STRIP = 4;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_MOD11_MOD10 = 5;
	public static int VALUE_MSI_PLESSEY_CHECKSUM_ENABLE_MOD11_MOD10_STRIP = 6;
	public static int VALUE_MSI_PLESSEY_DISABLE = 0;
	public static int VALUE_NEC25_ENABLE = 1;
	public static int VALUE_NEC25_CHECKSUM_DISABLE = 0;
	public static int VALUE_NEC25_CHECKSUM_ENABLE = 1;
	public static int VALUE_NEC25_CHECKSUM_ENABLE_STRIP = 2;
	public static int VALUE_NEC25_DISABLE = 0;
	/**
	 * RSS values are powers of two and can be ORed. For example, 8 | 16 = 24 carries both the
	 * RSS_14 and RSS_14_STACKED flags, 1 | 2 | 4 | 8 | 16 = 31 sets all five, and 0 clears them.
	 */
	public static int VALUE_RSS_EXPANDED_ENABLE = 1;
	public static int VALUE_RSS_EXPANDED_STACKED_ENABLE = 2;
	public static int VALUE_RSS_LIMITED_ENABLE = 4;
	public static int VALUE_RSS_14_ENABLE = 8;
	public static int VALUE_RSS_14_STACKED_ENABLE = 16;
	public static int VALUE_RSS_DISABLE = 0;
	public static int VALUE_STRAIGHT25_2SS_ENABLE = 1;
	public static int VALUE_STRAIGHT25_2SS_DISABLE = 0;
	public static int VALUE_STRAIGHT25_3SS_ENABLE = 1;
	public static int VALUE_STRAIGHT25_3SS_DISABLE = 0;
	public static int VALUE_UPC_EAN_JAN_ENABLE = 1;
	public static int VALUE_UPC_EAN_JAN_DISABLE = 0;
	public static int VALUE_UPC_EXPANSION_ENABLE = 1;
	public static int VALUE_UPC_EXPANSION_DISABLE = 0;
	public static int VALUE_UPC_EAN_JAN_SUPPLEMENT_ENABLE = 1;
	public static int VALUE_UPC_EAN_JAN_SUPPLEMENT_DISABLE = 0;
	/**
	 * Aztec uses bit 0 for normal and bit 1 for inverse, so NORMAL_INVERSE is 1 | 2 = 3; the Data
	 * Matrix values below follow the same layout.
	 */
	public static int VALUE_AZTEC_NORMAL_ENABLE = 1;
	public static int VALUE_AZTEC_INVERSE_ENABLE = 2;
	public static int VALUE_AZTEC_NORMAL_INVERSE_ENABLE = 3;
	public static int VALUE_AZTEC_DISABLE = 0;
	public static int VALUE_DATA_MATRIX_NORMAL_ENABLE = 1;
	public static int VALUE_DATA_MATRIX_INVERSE_ENABLE = 2;
	public static int VALUE_DATA_MATRIX_NORMAL_INVERSE_ENABLE = 3;
	public static int VALUE_DATA_MATRIX_DISABLE = 0;
	public static int VALUE_HANXIN_ENABLE = 1;
	public static int VALUE_HANXIN_DISABLE = 0;
	public static int VALUE_MAXICODE_ENABLE = 1;
	public static int VALUE_MAXICODE_DISABLE = 0;
	public static int VALUE_MICRO_PDF417_ENABLE = 1;
	public static int VALUE_MICRO_PDF417_DISABLE = 0;
	public static int VALUE_PDF417_ENABLE = 1;
	public static int VALUE_PDF417_DISABLE = 0;
	/**
	 * QR uses the low two bits for QR (1 normal, 2 inverse, 3 both) and the next two bits for
	 * Micro QR (4, 8, and 12 = 4 | 8). All of these are written under KEY_QR_ENABLE, and 3 | 12 =
	 * 15 sets all four bits.
	 */
	public static int VALUE_QR_NORMAL_ENABLE = 1;
	public static int VALUE_QR_INVERSE_ENABLE = 2;
	public static int VALUE_QR_NORMAL_INVERSE_ENABLE = 3;
	public static int VALUE_MICRO_QR_NORMAL_ENABLE = 4;
	public static int VALUE_MICRO_QR_INVERSE_ENABLE = 8;
	public static int VALUE_MICRO_QR_NORMAL_INVERSE_ENABLE = 12;
	public static int VALUE_QR_DISABLE = 0;
	/**
	 * resetAllProperty does not write KEY_POSTAL_ENABLE, nor the NEC25, pharma, Telepen, Trioptic,
	 * composite or KEY_C128_SPEC_CHAR keys, so those keep whatever value the native side holds.
	 */
	public static int VALUE_POSTAL_AUSTRALIA_POST_ENABLE = 1;
	public static int VALUE_POSTAL_DISABLE = 0;
	public static int VALUE_PHARMA_ENABLE = 1;
	public static int VALUE_PHARMA_DISABLE = 0;
	public static int VALUE_TELEPEN_ENABLE = 1;
	public static int VALUE_TELEPEN_DISABLE = 0;
	public static int VALUE_TRIOPTIC_ENABLE = 1;
	public static int VALUE_TRIOPTIC_DISABLE = 0;
	public static int VALUE_COMPOSITE_ENABLE = 1;
	public static int VALUE_COMPOSITE_DISABLE = 0;

	/**
	 * Reads one property from the native decoder. It returns -6 when GetJniLibVersion is not
	 * linked or reports a version below 1200306; otherwise it returns the native result unchanged
	 * for this class and key.
	 */
	public static int GetDecodeProperty(final int nClassCode,final int nPropertyKey) {
		int jniVer = 0;
		mNativeMethod = nativeMethod.getInstance();
		try {
			// The version probe also serves as a link check: if libjni_decode.so lacks this
			// symbol, the JVM throws UnsatisfiedLinkError here, and the catch turns it into a -6
			// return instead of letting it propagate.
			jniVer = mNativeMethod.GetJniLibVersion(0);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine()
					+ "No implementation in libjni_decode.so for GetJniLibVersion");
			// This is the same code the version check returns, so the result alone cannot tell a
			// missing symbol from an old library; only the log line tells them apart.
			return -6;
		}

		// property access needs native library version 1200306 or later
		if (jniVer < 1200306) {
			return -6;
		}

		// The try covers only the version probe; this native call is outside it, so any error it
		// throws reaches the caller.
		return mNativeMethod.GetDecodeProperty(nClassCode, nPropertyKey);
	}

	/**
	 * Writes one property after the same link and version checks as GetDecodeProperty, returning
	 * -6 when they fail and the native return code otherwise; resetAllProperty treats 0 as success
	 * and any other value as failure.
	 */
	public static int SetDecodeProperty(final int nClassCode,final int nPropertyKey,final int nPropertyValue) {
		int jniVer = 0;
		mNativeMethod = nativeMethod.getInstance();
		try {
			jniVer = mNativeMethod.GetJniLibVersion(0);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine()
					+ "No implementation in libjni_decode.so for GetJniLibVersion");
			return -6;
		}

		// property access needs native library version 1200306 or later
		if (jniVer < 1200306) {
			return -6;
		}

		// The class code, key and value reach the native call unchanged, and no range check on
		// nPropertyValue is made on the Java side.
		return mNativeMethod.SetDecodeProperty(nClassCode, nPropertyKey,nPropertyValue);
	}

	/**
	 * Returns 0 once every write below has returned 0. On the first nonzero return it logs and
	 * returns that code, skipping the remaining writes and leaving the earlier ones applied. Each
	 * write repeats the version probe, so with a library that fails the check the very first write
	 * returns -6 and nothing is changed.
	 */
	public static int resetAllProperty() {
		// Codabar is switched on, its checksum is written, and then it is switched off again, so
		// it ends disabled with checksum 0 stored. The same on, sub-options, off order is used for
		// C11, C128, C39, IT25, Korea Post, Matrix25, MSI Plessey and UPC/EAN/JAN; for each of
		// them the final write is the disable.
		int value = SetDecodeProperty(CLASS_CODE, KEY_CODABAR_ENABLE,VALUE_CODABAR_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_CODABAR_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_CODABAR_CHECKSUM,VALUE_CODABAR_CHECKSUM_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_CODABAR_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_CODABAR_ENABLE,VALUE_CODABAR_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_CODABAR_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_CODABLOCK_A_ENABLE,VALUE_CODABLOCK_A_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_CODABLOCK_A_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_CODABLOCK_F_ENABLE,VALUE_CODABLOCK_F_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_CODABLOCK_F_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_C11_ENABLE,VALUE_C11_ENABLE);
		if (value != 0) {
			// Only this step logs through both Log.i and Log.e, the latter with the returned code;
			// the return path is the same as in the other steps.
			Log.i(TAG, Util.getMethodLine() + "SetDecodeProperty KEY_C11_ENABLE failed");
			Log.e(TAG, "set KEY_C11_ENABLE ret=" + value);
			return value;
		}
		
		// Writes VALUE_C11_CHECKSUM_TWO_DIGIT, numerically 3.
		value = SetDecodeProperty(CLASS_CODE, KEY_C11_CHECKSUM,VALUE_C11_CHECKSUM_TWO_DIGIT);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C11_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_C11_ENABLE,VALUE_C11_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C11_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_C128_ENABLE,VALUE_C128_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C128_ENABLE failed",TAG);
			return value;
		}
		
		// The only Code 128 sub-option written is this suppress switch, set to 1.
		value = SetDecodeProperty(CLASS_CODE, KEY_C128_SUPPRESS_CB_CONFLICT,VALUE_C128_SUPPRESS_CB_CONFLICT_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C128_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_C128_ENABLE,VALUE_C128_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C128_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_C39_ENABLE,VALUE_C39_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_C39_CHECKSUM,VALUE_C39_CHECKSUM_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_C39_FULL_ASCII,VALUE_C39_FULL_ASCII_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_C39_SUPPRESS_CB_CONFLICT,VALUE_C39_SUPPRESS_CB_CONFLICT_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_C39_ENABLE,VALUE_C39_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C39_ENABLE failed",TAG);
			return value;
		}
		
		// Code 93, HK25 and the later single-key groups are written only with their disable value,
		// with no enable step first.
		value = SetDecodeProperty(CLASS_CODE, KEY_C93_ENABLE,VALUE_C93_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_C93_ENABLE failed",TAG);
			return value;
		}
		
		value = SetDecodeProperty(CLASS_CODE, KEY_HK25_ENABLE,VALUE_HK25_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_HK25_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_IT25_ENABLE,VALUE_IT25_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_IT25_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_IT25_CHECKSUM,VALUE_IT25_CHECKSUM_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_IT25_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_IT25_ENABLE,VALUE_IT25_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_IT25_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_KOREA_POST_ENABLE,VALUE_KOREA_POST_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_KOREA_POST_ENABLE failed",TAG);
			return value;
		}
		// Writes VALUE_KOREA_POST_CHECKSUM_ENABLE, which is 0 for this key.
		value = SetDecodeProperty(CLASS_CODE, KEY_KOREA_POST_CHECKSUM,VALUE_KOREA_POST_CHECKSUM_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_KOREA_POST_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_KOREA_POST_REVERSE,VALUE_KOREA_POST_REVERSE_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_KOREA_POST_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_KOREA_POST_ENABLE,VALUE_KOREA_POST_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_KOREA_POST_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_MATRIX25_ENABLE,VALUE_MATRIX25_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MATRIX25_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_MATRIX25_CHECKSUM,VALUE_MATRIX25_CHECKSUM_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MATRIX25_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_MATRIX25_ENABLE,VALUE_MATRIX25_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MATRIX25_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_MSI_PLESSEY_ENABLE,VALUE_MSI_PLESSEY_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MSI_PLESSEY_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_MSI_PLESSEY_CHECKSUM,VALUE_MSI_PLESSEY_CHECKSUM_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MSI_PLESSEY_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_MSI_PLESSEY_ENABLE,VALUE_MSI_PLESSEY_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MSI_PLESSEY_ENABLE failed",TAG);
			return value;
		}
		// Writing 0 clears all five RSS variant flags in one call.
		value = SetDecodeProperty(CLASS_CODE, KEY_RSS_ENABLE,VALUE_RSS_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_RSS_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_STRAIGHT25_2SS_ENABLE,VALUE_STRAIGHT25_2SS_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_STRAIGHT25_2SS_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_STRAIGHT25_3SS_ENABLE,VALUE_STRAIGHT25_3SS_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_STRAIGHT25_3SS_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_UPC_EAN_JAN_ENABLE,VALUE_UPC_EAN_JAN_ENABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_UPC_EAN_JAN_ENABLE failed",TAG);
			return value;
		}
		// Expansion and supplement are both written as 0 between the UPC/EAN/JAN enable and
		// disable.
		value = SetDecodeProperty(CLASS_CODE, KEY_UPC_EXPANSION,VALUE_UPC_EXPANSION_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_UPC_EAN_JAN_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_UPC_EAN_JAN_SUPPLEMENT,VALUE_UPC_EAN_JAN_SUPPLEMENT_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_UPC_EAN_JAN_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_UPC_EAN_JAN_ENABLE,VALUE_UPC_EAN_JAN_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_UPC_EAN_JAN_ENABLE failed",TAG);
			return value;
		}
		// From here each 2D group is written once with 0; for Aztec, Data Matrix and QR this
		// clears both the normal and inverse bits, and for QR the Micro QR bits as well.
		value = SetDecodeProperty(CLASS_CODE, KEY_AZTEC_ENABLE,VALUE_AZTEC_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_AZTEC_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_DATA_MATRIX_ENABLE,VALUE_DATA_MATRIX_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_DATA_MATRIX_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_HANXIN_ENABLE,VALUE_HANXIN_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_HANXIN_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_MAXICODE_ENABLE,VALUE_MAXICODE_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MAXICODE_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_MICRO_PDF417_ENABLE,VALUE_MICRO_PDF417_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_MICRO_PDF417_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_PDF417_ENABLE,VALUE_PDF417_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_PDF417_ENABLE failed",TAG);
			return value;
		}
		value = SetDecodeProperty(CLASS_CODE, KEY_QR_ENABLE,VALUE_QR_DISABLE);
		if (value != 0) {
			AdapterHelpers.logWithMethodLine("SetDecodeProperty KEY_QR_ENABLE failed",TAG);
			return value;
		}
		
		// This line is reached only when the QR write returned 0, so it always returns 0.
		return value;
	}
}
