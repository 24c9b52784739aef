package com.landicorp.android.scan.util;

import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.StringBuilderHelper;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Utility class which guesses the encoding of byte arrays.
 *
 */
public final class StringUtils {
	private static final String TAG = "ScanDecoder_StringUtils";
	private static final String PLATFORM_DEFAULT_ENCODING = Charset
			.defaultCharset().name();
	private static final String SHIFT_JIS = "SHIFT_JIS";
	private static final String GB18030 = "GB18030";
	private static final String EUC_JP = "EUC-JP";
	private static final String UTF8 = "UTF-8";
	private static final String ISO88591 = "ISO-8859-1";
	/**
	 * True only when the platform default charset is Shift_JIS or EUC-JP, compared ignoring case.
	 */
	private static final boolean ASSUME_SHIFT_JIS = SHIFT_JIS
			.equalsIgnoreCase(PLATFORM_DEFAULT_ENCODING)
			|| EUC_JP.equalsIgnoreCase(PLATFORM_DEFAULT_ENCODING);

	private StringUtils() {
	}

	/**
	 * @param bytes
	 *            bytes encoding a string, whose encoding should be guessed
	 * @param hints
	 *            decode hints if applicable
	 * @return name of guessed encoding; at the moment will only guess one of:
	 *         {@link #SHIFT_JIS}, {@link #GB18030}, {@link #UTF8},
	 *         {@link #ISO88591}, or the platform default encoding if none of
	 *         these can possibly be correct
	 */
	public static String guessEncoding(byte[] bytes, Map<DecodeHintType, ?> hints) {
		// A CHARACTER_SET hint skips all detection and is returned as is.
		if (hints != null) {
			String characterSet = (String) hints.get(DecodeHintType.CHARACTER_SET);
			if (characterSet != null) {
				return characterSet;
			}
		}

		// For now, merely tries to distinguish ISO-8859-1, UTF-8, Shift_JIS
		// and GB18030, which should be by far the most common encodings.
		int length = bytes.length;
		// Does it start with BOM? EF BB BF
		int utf8bomChars = (bytes.length > 3 && bytes[0] == (byte) 0xEF
				&& bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF) ? 1 : 0;
		// 是否有可能是iso-8859-1
		boolean canBeISO88591 = true;
		// 是否有可能是 shift_jis
		boolean canBeShiftJIS = true;
		//是否有可能是 utf-8
		boolean canBeUTF8 = true;
		// 是否有可能是gb18030
		boolean canBeGB18030 = true;
		// utf8字符后面还有几个字节
		int utf8BytesLeft = 0;
		// gb18030多字节字符中下一个期望的字节序号 0-没有
		int gb18030BytesLeft = 0;
		//sjis开头字符的长度 后面还有几字节 0-没有， 1-一个字节， 2-两个字节 
		int sjisBytesLeft = 0;
		//记录两字节的utf8开头的字符 目前用来判断utf-8
		int utf8TwoByteChars = 0; // 110 xxxxx 和字符数 比如有多少个两字节字符
		//记录三字节utf8开头的字符，目前用来判断utf-8
		int utf8ThreeByteChars = 0; // 1110 xxxx 3字节字符数 比如有多少个三字节字符
		//记录四字节统计的utf8开头的字符， 目前用来判断utf-8
		int utf8FourByteChars = 0; // 11110 xxx 4字节字符数 比如有多少个四字节字符
		//识别为iso-88591可能性的字符个数
		int isoHighOther = 0; // Should be uncommon in Shift_JIS

		int sjisKatakanaChars = 0; // number of single byte halfwidth katakana characters

		int sjisKataKanaStreak = 0;
		int sjisKanjiRun = 0;
		int maxKataKanaStreak = 0;
		int maxKanjiRun = 0;

		// Stops early once every candidate is ruled out, so later bytes are never examined.
		for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8 || canBeGB18030); 
				i++) {

			// 1 - check UTF-8
			int value = bytes[i] & 0xFF;
			if (canBeUTF8) {
				if (utf8BytesLeft > 0) {
					if ((value & 0x80) == 0) { // continuation bytes must be 10xxxxxx
						canBeUTF8 = false;
					} else {
						utf8BytesLeft--;
					}
				} else if ((value & 0x80) != 0) { // lead byte of a multi-byte sequence
					// A byte of form 10xxxxxx here is a continuation byte with no lead byte, which
					// rules out UTF-8.
					if ((value & 0x40) == 0) {
						canBeUTF8 = false;
					} else {
						// Each further leading 1 bit adds one expected continuation byte. For
						// example, 0xE4 (1110 0100) sets utf8BytesLeft to 2 and counts one
						// three-byte character; 11111xxx rules out UTF-8.
						utf8BytesLeft++;

						if ((value & 0x20) == 0) {
							utf8TwoByteChars++;
						} else {
							utf8BytesLeft++;

							if ((value & 0x10) == 0) {
								utf8ThreeByteChars++;
							} else {
								utf8BytesLeft++;
								if ((value & 0x08) == 0) {
									utf8FourByteChars += 1;
								} else {
									canBeUTF8 = false;
								}
							}
						} // end 3 byte
					} // end 2 byte
				} // end new
			}

			Log.i(TAG, Util.getMethodLine() + "canBeUTF8=" + canBeUTF8);

			// 2 - check ISO-8859-1
			if (canBeISO88591) {
				// (128 - 159) bad
				if (value > 0x7F && value < 0xA0) {
					canBeISO88591 = false;
				} else if (value > 0x9F) {
					// Counts bytes 0xA0-0xBF plus 0xD7 and 0xF7. These feed the 10% test that
					// picks Shift_JIS over ISO-8859-1.
					if (value < 0xC0 || value == 0xD7 || value == 0xF7) {
						isoHighOther++;
					}
				}
			}

			// 3 - check GB18030
			if (canBeGB18030) {
				if (gb18030BytesLeft > 0) {
					// Here gb18030BytesLeft is the position of the next expected byte, not a
					// count. It is 2 after a lead byte, and 3 or 4 inside a four-byte sequence.
					switch (gb18030BytesLeft) {
					case 2: {
						if (value >= 0x40 && value <= 0x7e ||
								value >= 0x80 && value <= 0xfe) {
							gb18030BytesLeft = 0;
						} else if (value >= 0x30 && value <= 0x39) {
							gb18030BytesLeft = 3;
						} else {
							// invalid
							canBeGB18030 = false;
						}
					}
						break;
					case 3: {
						if (value >= 0x81 && value <= 0xfe3) {
							gb18030BytesLeft = 4;
						} else {
							// invalid
							canBeGB18030 = false;
						}
					}
						break;
					case 4: {
						if (value >= 0x30 && value <= 0x39) {
							gb18030BytesLeft = 0;
						} else {
							// invalid
							canBeGB18030 = false;
						}
					}
						break;
					default:
						canBeGB18030 = false;
						break;
					}
				} else if (value >= 0x00 && value <= 0x7f) { // 对应一个字节
				} else if (value >= 0x81 && value <= 0xfe) { // 对应2字节
					gb18030BytesLeft = 2;
				} else {
					// 面对的是一个字节的字符，但是返回的又是大于0x7f的
					// 0x80, 0xff
					canBeGB18030 = false;
				}

			} // end gb18030 find!

			Log.i(TAG, Util.getMethodLine() + "canBeGB18030=" + canBeGB18030);

			boolean sjisSingleByteStart = sjisBytesLeft == 0;
			// 4 is  shift_jis 是否有可能是shift-jis
			if (canBeShiftJIS) { // start checking SJIS
				if (sjisBytesLeft > 0) { // 双字节字符的第二个字节
					if ((value >= 0x40 && value <= 0x7e) ||  // 双字节处理
						(value >= 0x80 && value <= 0xfc)) { // valid.
						// Joins the previous and current bytes into one big-endian value, e.g.
						// 0x81 0x40 gives 33088. A value inside any listed range rules out
						// Shift_JIS.
						int second = (bytes[i - 1] & 0xFF) << 8;
						second |= bytes[i]	& 0xFF ;
						if ( (33197 <= second && second <= 33207)
								|| (33216 <= second && second <= 33223)
								|| (33231 <= second && second <= 33241)
								|| (33257 <= second && second <= 33263)
								|| (33272 <= second && second <= 33276)
								|| (33344 <= second && second <= 33358)
								|| (33369 <= second && second <= 33375)
								|| (33402 <= second && second <= 33408)
								|| (33435 <= second && second <= 33438)
								|| (33522 <= second && second <= 33532)
								|| (33687 <= second && second <= 33694)
								|| (33719 <= second && second <= 33726)
								|| (33751 <= second && second <= 33788)
								|| (33889 <= second && second <= 33903)
								|| (33938 <= second && second <= 33950)
								|| (33983 <= second && second <= 34044)
								|| (34112 <= second && second <= 34974)
								|| (39027 <= second && second <= 39070)
								|| (60325 <= second && second <= 60412)
								|| (60224 <= second && second <= 61436)) {
							// 不是
							canBeShiftJIS = false;

						} else {
							sjisBytesLeft = 0;
							sjisKanjiRun++;
							sjisKataKanaStreak = 0;
							if (sjisKanjiRun > maxKanjiRun) {
								maxKanjiRun = sjisKanjiRun;
							}
						}

					} else {
						// not JIS
						canBeShiftJIS = false;
					}
				} else {

					if ((value >= 0 && value <= 0x1f) || // C0 Control 00-1F
							(value == 0x7f) || // C0 Control 7F
							(value >= 0x20 && value <= 0x7e) || // Basic Latin
																// 0x20-0x7e
							(value >= 0xa1 && value <= 0xdf)) { // halfwidth katakana a1-df
						// 半角片假名
						if (value >= 0xa1 && value <= 0xdf) {
							sjisKatakanaChars++;
							sjisKataKanaStreak++;
							sjisKanjiRun = 0;
							if (sjisKataKanaStreak > maxKataKanaStreak) {
								maxKataKanaStreak = sjisKataKanaStreak;
							}
						}

					} else if ((value >= 0x81 && value <= 0x9f)
							|| // High 81-9f
							(value >= 0xe0 && value <= 0xef)) { // High e0-ef 双字节
						sjisBytesLeft = 1;

					} else {
						canBeShiftJIS = false;
					}

				} // end sjisBytesLeft <= 0	
			}

			Log.i(TAG, Util.getMethodLine() + "canBeShiftJIS=" + canBeShiftJIS);

			// 5 - shift_jis run statistics
			if (canBeShiftJIS && sjisSingleByteStart && value < 0x80) { // end SJIS
				// 续一个字节
				if (sjisBytesLeft > 0) {
					if (value >= 0x40 &&
							value != 0x7f &&
							value <= 0xFC) { // valid
						sjisBytesLeft--;
						continue;
					}
					canBeShiftJIS = false;
				} else {
					// 第一个字节
					if (value == 0x80 || value == 0xa0 || value > 0xef) {
						canBeShiftJIS = false;
					} else if (value > 0xa0 && value < 0xe0) {
						sjisKatakanaChars++;
						sjisKanjiRun = 0;
						sjisKataKanaStreak++;

						// 0xa1-0xdf
						if (sjisKataKanaStreak > maxKataKanaStreak) {
							maxKataKanaStreak = sjisKataKanaStreak;
						}
					} else if (value > 0x7f) { // 双字节开头
						sjisBytesLeft++;

						sjisKanjiRun++;
						sjisKataKanaStreak = 0;

						if (sjisKanjiRun > maxKanjiRun) {
							maxKanjiRun = sjisKanjiRun;
						}
					} else { // found ascii

						sjisKataKanaStreak = 0;
						sjisKanjiRun = 0;

					}
				} // end sjisBytesLeft <= 0
			} // end sjis check

		} // end for scan each char

		// 如果utf8字符的字节还未读完
		if (canBeUTF8 && utf8BytesLeft > 0) {
			StringBuilderHelper.log("canBeUTF8 && utf8BytesLeft > 0", TAG);
			canBeUTF8 = false;

		}
		// 如果2个字节还未扫描完
		if (canBeShiftJIS && sjisBytesLeft > 0) {
			StringBuilderHelper.log("canBeShiftJIS && sjisBytesLeft > 0", TAG);
			canBeShiftJIS = false;
		}
		
		// 如果gb没有找到下一个字节
		if (canBeGB18030 && gb18030BytesLeft > 0) {
			StringBuilderHelper.log("canBeGB18030 && gb18030Bytes > 0", TAG);
			canBeGB18030 = false;
		}

		if (canBeUTF8) {
			// UTF-8 needs a BOM or at least one multi-byte character. The BOM only counts when the
			// input is longer than three bytes. Plain ASCII falls through to the later rules.
			if (utf8bomChars > 0 || // 开头有三个字节, 或者 utf-8字符存在
					( utf8TwoByteChars + utf8ThreeByteChars + utf8FourByteChars) > 0) {
				return UTF8;}
		}

		// GB18030 is tested before Shift_JIS. When both fit, the longest halfwidth-katakana streak
		// and double-byte run decide. Empty or plain-ASCII input gets here with both runs 0 and
		// returns SHIFT_JIS.
		if (canBeGB18030) {
			if (canBeShiftJIS) {
				// 比较最多的一个 可能是日文，也可能是中文
				if (maxKataKanaStreak > maxKanjiRun){
					return GB18030;
				} else {
					return SHIFT_JIS;
				}
			} else {
				return GB18030;
			}
		}

		if (canBeShiftJIS) {
			// Requires at least three consecutive katakana or double-byte characters unless the
			// platform default is Japanese.
			if (ASSUME_SHIFT_JIS || maxKataKanaStreak >= 3 || maxKanjiRun >= 3) {
				return SHIFT_JIS;
			}
		}

		// Otherwise, try in order ISO-8859-1, Shift JIS, UTF-8 and fall back to
		// default platform encoding
		if (canBeISO88591 && canBeShiftJIS) {
			// Shift_JIS wins if exactly two katakana bytes form one streak of two, or if high ISO
			// bytes are at least a tenth of the input. For example, 3 such bytes in 30 is enough.
			return (maxKataKanaStreak == 2 && sjisKatakanaChars == 2)
					|| 10 * isoHighOther >= length ? SHIFT_JIS
					: ISO88591;
		}

		if (canBeISO88591) {
			return ISO88591;
		}

		if (canBeShiftJIS) {
			return SHIFT_JIS;
		}

		if (canBeUTF8) {
			return UTF8;
		}

		// Otherwise, we take a wild guess with platform encoding
		return PLATFORM_DEFAULT_ENCODING;
	}

}
