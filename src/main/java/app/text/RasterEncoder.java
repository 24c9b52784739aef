/*
 * Turns an Android Bitmap into one-bit-per-pixel raster data and, depending on rasterMode, wraps
 * or packs it into printer commands. encode first converts with toDitheredBits or toMonoBits,
 * which also set widthBytes and height. The later steps read those fields, so a conversion must
 * run first on the same instance. Mode 0 splits rows into blocks with 8-byte 0x1D 0x76 0x30
 * headers and swaps long blank runs for 0x1B 0x4A feed commands. Mode 1 adds one header to the
 * whole image, mode 3 LZO-compresses the bits, and other modes return them raw.
 */
package app.text;

import NorneZo.HPRTPrinterHelper;

import LZO_Compress.LZOCompress;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

public final class RasterEncoder {
	public int widthBytes = 0;
	public int height = 0;
	public byte ditherEnabled = 1;
	public byte printMode = 0;
	public byte rasterMode = 0;

    /**
     * Byte-column bounds shared between compressRows, which widens them per row, and
     * buildRasterBlock, which keeps only bytes minX..maxX of each row and then resets them.
     */
    public int minX = 0;
    public int maxX = 0;

	/**
	 * Emits one 3-byte 0x1B 0x4A n command for every 240 rows in packets. Full chunks send 240*8/dpb.
	 * The last chunk sends rows*8/dpb, so 30 rows at 300 dpi give 30*8/12 = 20. Any exception
	 * returns null.
	 */
	public static byte[] feedPackets(int dpi, ArrayList packets) {
        try {
            byte[] buf;
            // Dots per byte of feed: 12 at 300 dpi, else 8, so a full 240-row chunk sends 160 at
            // 300 dpi and 240 otherwise.
            int dpb = (dpi == 300) ? 12 : 8;
            ArrayList offsets = new ArrayList();
            for (int offset = 0, len = packets.size(); offset < len; offset = offset + 240) {
                buf = new byte[]{0x1B, 0x4A, 0x00};
                if (len - offset > 240)
                    buf[2] = (byte) (240 * 8 / dpb);
                else
                    buf[2] = (byte) ((len - offset) * 8 / dpb );
                offsets.add(buf);
            }
            return concat(offsets);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
	}

	/* concat data */
	public static byte[] concat(ArrayList array) {
		// Sums every element's length first so the output is allocated once; every element must be
		// a byte[], and a null one throws.
		int length = 0;
		int off = 0;

		for (int i = 0, len = array.size(); i < len; i++) {
			length += ((byte[]) array.get(i)).length;
		}

		byte[] out = new byte[length];

		for (int i = 0, len = array.size(); i < len; i++) {
			byte[] arr = (byte[]) array.get(i);
			System.arraycopy(arr, 0, out, off, arr.length);
			off += arr.length;
		}
		return out;
	}

	public final byte[] encode(int dpi, Bitmap bitmap) {
		try {
			byte[] mBits = (ditherEnabled > 0) ? this.toDitheredBits(bitmap) : this.toMonoBits(bitmap);
			if (rasterMode == 0)
				return compressRows(mBits, dpi);
			else if (rasterMode == 1)
				return wrapRasterHeader(mBits);
			else if (rasterMode == 2) {
				return mBits;
			} else if (rasterMode == 3) {

				// 进行压缩
				byte[] OutData = new byte[mBits.length * 2];
				int[] outlen = new int[1];
				HPRTPrinterHelper.logcat("图片原始大小：" + mBits.length);
				int result = new LZOCompress().lzoCompressData(mBits,
						mBits.length, OutData, outlen, new byte[64000]);
				HPRTPrinterHelper.logcat("图片压缩后大小：" + outlen[0] + "outData:"
						+ (mBits.length * 2) + "result:" + result);
				HPRTPrinterHelper.logcat("data:"
						+ HPRTPrinterHelper.bytetohex(OutData));

				byte[] mByte = new byte[outlen[0]];
				for (int i = 0; i < outlen[0]; i++) {
					mByte[i] = OutData[i];

				}
				return mByte;
			}

			return mBits;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public final byte[] toMonoBits(Bitmap bitmap) {
		try {
			int x = bitmap.getWidth();
			int y = bitmap.getHeight();
			int nC = 0;
			int nR = 0;

			// 宽度(Byte)
			this.widthBytes = (x % 8 == 0) ? (x) : ((x / 8 + 1) * 8);
			this.widthBytes /= 8;
			// 总高度
			this.height = y;
			byte[] mBits = new byte[this.widthBytes * this.height];
			for (int i = 0; i < mBits.length; i++)
				mBits[i] = 0;
			for (int i = 0; i < y; i++) {
				// 每行像素缓存取出
				int[] RGB = new int[x];
				// 获取整行像素RGB值
				bitmap.getPixels(RGB, 0, x, 0, i, x, 1);
				int nCountC = 0;
				for (int j = 0; j < x; j++) {
					nCountC++;
					int nC1 = RGB[j];
					// 压满8个字位后加载数据的Byte位移量
					if (nCountC > 8 /* 需要换位变量+1 */) {
						nCountC = 1;
						nC++;
					}
					// Pure opaque white, -1 as ARGB, is skipped and leaves its bit clear.
					if (nC1 == -1)
						continue;
					byte nC2 = (byte) (0x01 << (8 - nCountC));
					int nCl3 = Color.red(nC1);
					int nCl4 = Color.green(nC1);
					int nCl5 = Color.blue(nC1);
					// 色彩转化
					int nGrayR = ((int) nCl3 + (int) nCl4 + (int) nCl5) / 3;

					if (nGrayR < 128)
						mBits[nC] |= nC2;

				}
				nR++;
				// Restarts at the next row's first byte, so each row's padding bits stay zero.
				nC = this.widthBytes * nR;
			}
			return mBits;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public final byte[] toDitheredBits(Bitmap bitmap) {
		int mColor;
		int mGray;
		double mTemp;
		float mError;
        int x = bitmap.getWidth();
        int y = bitmap.getHeight();

		try {
			this.widthBytes = (x + 7) >> 3;
			this.height = y;

			int mImageSize = x * y;
			int mWidthSize = this.widthBytes * this.height;
			byte[] mBits = new byte[mWidthSize];
			int[] mPixel = new int[mImageSize];

			int nSpot;
			int nTarg;

			bitmap.getPixels(mPixel, 0, x, 0, 0, x, y);

			for (nSpot = 0, nTarg = 0; nSpot < mImageSize; nSpot++) {

				mColor = mPixel[nSpot];
				mTemp = ((((double) Color.red(mColor)) * 0.29891)
						+ (((double) Color.green(mColor)) * 0.58661) + (((double) Color
						.blue(mColor)) * 0.11448));

				mPixel[nTarg] = ((byte) ((int) mTemp) & 0xFF);

				nTarg++;
			}

			int p = 0;

			// error diffusion dithering
			for (int LC = 0; LC < y; LC++) {
				p = LC * x;
				for (int PC = 0; PC < x; PC++) {
					nSpot = nTarg = mPixel[p];
					// Above 128 becomes white with error value-255, otherwise black with error
					// value; 200 turns white and passes -55, so the right neighbour gets
					// (int)(-55*7/16) = -24.
					if (nSpot > 128) {
						nTarg -= 255;
						mPixel[p] = 255;
					} else {
						mPixel[p] = 0;
					}
					mError = nTarg;
					// Spreads the error 7/16 to the right, then 3/16, 5/16 and 1/16 along the row
					// below, each behind an index guard.
					if (PC < x - 1)
						mPixel[p + 1] += (int) (mError * (7.0 / 16.0));
					if (LC < y - 1) {
						if (PC > 1)
							mPixel[p + x - 1] += (int) (mError * (3.0 / 16.0));
						mPixel[p + x] += (int) (mError * (5.0 / 16.0));
						if (PC < x - 1)
							mPixel[p + x + 1] += (int) (mError * (1.0 / 16.0));
					}
					p++;
				}
			}

			p = 0;

			for (int LC = 0, WC = 0; LC < y; LC++) {
				p = LC * x;
				WC = LC * widthBytes;
				int mCell = 0;
				for (int PC = 0; PC < x; PC++) {
					int Bit = PC % 8;
					// Only pixels that came out black set their bit; a byte is stored at bit 7 or
					// at the row end, so with 10 pixels the second byte holds just its top two
					// bits.
					if (mPixel[p++] <= 128)
						mCell |= (128 >> Bit);
					if (Bit == 7 || PC == x - 1) {
						mBits[WC++] = (byte) mCell;
						mCell = 0;
					}
				}
			}
			return mBits;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public final byte[] buildRasterBlock(ArrayList rows) {
        int mSegmentMaxLimit = 2300;
        try {
            // Bytes kept per row; right after a reset both bounds are 0, giving 1.
            int xL = (maxX - minX + 1);

            int yL = rows.size();

            // One 8-byte header per segment of up to 2300 rows plus xL bytes per row, so 100 rows
            // of 20 bytes need 8 + 2000.
            byte[] fix = new byte[((yL % mSegmentMaxLimit > 0) ? (yL / mSegmentMaxLimit + 1) : (yL / mSegmentMaxLimit)) * 8 + xL * yL];

            int segmentCount = 0;
            for (int nC = 0, nR = 0; nR < yL; nR += mSegmentMaxLimit) {

                if ((nR + mSegmentMaxLimit) < yL)
                    nC = mSegmentMaxLimit;
                else
                    nC = (yL - nR);


                // Command bytes, printMode, then width in bytes and segment row count, each low
                // byte first, so an xL of 300 gives 44, 1.
                byte[] headers = {
                        0x1D
                        , 0x76
                        , 0x30
                        , printMode
                        , (byte) (xL % 256)
                        , (byte) (xL / 256)
                        , (byte) (nC % 256)
                        , (byte) (nC / 256)
                };

                int nOffset = segmentCount * (mSegmentMaxLimit + 8);
                System.arraycopy(headers, 0, fix, nOffset, headers.length);

                // copies every remaining row, not only this segment's
                for (int nLoop = nR; nLoop < yL; nLoop++) {
                    System.arraycopy(rows.get(nLoop), minX, fix, ByteOffsets.rowOffset(nLoop, xL, nOffset, 8), xL);
                }
                segmentCount++;

            }

            this.minX = 0;
            this.maxX = 0;
            return fix;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
	}

	public final byte[] wrapRasterHeader(byte[] rasterData) {
		try {
			byte[] mByte = new byte[rasterData.length + 8];
			int i = 0;
			mByte[i++] = 0x1D;
			mByte[i++] = 0x76;
			mByte[i++] = 0x30;
			// Uses mode byte 0 rather than printMode, with width and height from the last
			// conversion; a height of 300 gives 44, 1.
			mByte[i++] = 0x00;
			mByte[i++] = (byte) (this.widthBytes % 256);
			mByte[i++] = (byte) (this.widthBytes / 256);
			mByte[i++] = (byte) (this.height % 256);
			mByte[i++] = (byte) (this.height / 256);
			for (int j = 0; j < rasterData.length; j++)
				mByte[i++] = rasterData[j];
			return mByte;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/* Compress Byte Raster Image Data */
	public final byte[] compressRows(byte[] raw, int dpi) {
		try {
			byte[] row;
			// Blank runs longer than 24 rows become feed commands; shorter ones stay in the raster
			// as zero rows.
			int start, mRasterOverZeros = 24;
			boolean isBlank = true;

			byte[] rowTmp = new byte[this.widthBytes];
			ArrayList mLineFrame = new ArrayList();
			ArrayList mRowFrame = new ArrayList();
			ArrayList mFeedFrame = new ArrayList();

			for (int test = 0; test < this.height; test++) {
				isBlank = true;
				row = new byte[this.widthBytes];

				start = 0;
				int end = 0;
				for (int i = 0; i < this.widthBytes; i++) {
					rowTmp[i] = raw[test * this.widthBytes + i];
					if (rowTmp[i] != 0x00) {
						if (i == 0)
							start = 0;

						else if (start > end)
							start = end;
						// end finishes as the index of the row's last non-zero byte, which then
						// widens maxX.
						end = i;
						isBlank = false;
					}
					row[i] = rowTmp[i];
				}

				// A blank row waits in mFeedFrame until a printed row or the end of the image
				// decides how it is sent.
				if (isBlank) {
					mFeedFrame.add(row);
				} else {
					if (mFeedFrame.size() > 0) {
						// For example, 30 blank rows exceed 24, so pending printed rows go out as
						// a block, then one 0x1B 0x4A command feeds 30*8/8 = 30 dots, or 20 at 300
						// dpi.
						if (mFeedFrame.size() > mRasterOverZeros) {
							if (mRowFrame.size() > 0)
								mLineFrame.add(buildRasterBlock(mRowFrame));
							mLineFrame.add(feedPackets(dpi, mFeedFrame));
							mRowFrame = new ArrayList();
						} else {

							mRowFrame.addAll(mFeedFrame);
						}
						mFeedFrame = new ArrayList();
					}

					if (this.minX == 0) {
						this.minX = (start);
					} else {
						this.minX = ((this.minX < start) ? this.minX : start);
					}
					this.maxX = ((this.maxX < end) ? end : this.maxX);

					mRowFrame.add(row);

					int rowSize = mRowFrame.size();
					// Flushes a block when exactly 100 rows have gathered.
					if (rowSize == 100) {
						mLineFrame.add(buildRasterBlock(mRowFrame));
						mRowFrame = new ArrayList();
					}
				}
			}
			// Trailing blank rows follow the same 24-row rule, and any remaining rows form the
			// last block; an empty row list yields an empty block.
			if (mFeedFrame.size() > 0) {
				if (mFeedFrame.size() > mRasterOverZeros) {
					if (mRowFrame.size() > 0)
						mLineFrame.add(buildRasterBlock(mRowFrame));
					mLineFrame.add(feedPackets(dpi, mFeedFrame));
				} else {
					mRowFrame.addAll(mFeedFrame);
					mLineFrame.add(buildRasterBlock(mRowFrame));
				}
			} else
				mLineFrame.add(buildRasterBlock(mRowFrame));

			// A null block or feed result makes this throw, so the whole call returns null.
			return RasterEncoder.concat(mLineFrame);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
