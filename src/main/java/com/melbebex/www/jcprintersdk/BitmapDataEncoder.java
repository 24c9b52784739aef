/*
 * Encodes a row-major bitmap, where each byte is one position, a zero byte is a marked position
 * and an all-0xFF row is blank, into framed printer packets. encodeBitmap passes the bitmap to
 * encodeRows, which can trim blank rows at both ends and merges runs of identical consecutive rows
 * into one packet each. It groups those packets into blocks of `modes` rows, and toEncodedBitmap
 * wraps the groups into a PageData. buildPacket picks one of three packet layouts from the number
 * of zero bytes in a row, and each layout is framed 0x55 0x55 … XOR check, 0xAA 0xAA.
 * generateDiffLines encodes only the rows that differ from a previous page. encodeRows overwrites
 * the static ROW_SIZE_PRINT, so that value is shared by every caller.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.util.BitmapMoreColorUtil;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bitmap 编码子类
 *
 */
public class BitmapDataEncoder {

    // 每组的行数，由 encodeRows 的 modes 参数设置
    public static int ROW_SIZE_PRINT = 200;

    /**
     * One position of a row: its column index and 0x00 if the source byte was zero, else 0xFF.
     * equals and hashCode both use only these two fields.
     */
    public static class PixelEntry {
        public int index;
        public int value;

        public PixelEntry(int index, int value) {
            this.index = index;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof PixelEntry) {
                PixelEntry pe = (PixelEntry) obj;
                return (pe.index == this.index && pe.value == this.value);
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + index;
            result = 31 * result + value;
            return result;
        }
    }


    /**
     * Splits row currentRow into five lists, always in this order: zero positions, every position,
     * then the zero positions in the first, second and third of pageWidth. buildPacket reads them
     * by these indices.
     */
    public static List<List<PixelEntry>> classifyPixels(byte[] bytes, int width, int currentRow, int pageWidth) {
        List<PixelEntry> blacks = new ArrayList<>();
        List<PixelEntry> reds1 = new ArrayList<>();
        List<PixelEntry> reds2 = new ArrayList<>();
        List<PixelEntry> reds3 = new ArrayList<>();

        List<PixelEntry> all = new ArrayList<>();
        List<List<PixelEntry>> result = new ArrayList<>();

        byte[] line = new byte[width];
        // Row currentRow starts at currentRow * width; a row past the end of bytes throws from
        // arraycopy.
        System.arraycopy(bytes, currentRow * width, line, 0, width);

        for (int j = 0; j < width; j++) {
            PixelEntry pe;
            if (line[j] == 0) {
                pe = new PixelEntry(j, 0x00);
                blacks.add(pe);
                // Thirds use integer division; for pageWidth 100 the cut points are 33 and 66, so
                // columns 0–32, 33–65 and 66 onward. Columns at or beyond pageWidth fall into the
                // third list.
                if (j < pageWidth / 3) {
                    reds1.add(pe);
                } else if (j < pageWidth / 3 * 2) {
                    reds2.add(pe);
                } else {
                    reds3.add(pe);
                }
            } else {
                pe = new PixelEntry(j, 0xff);
            }
            all.add(pe);
        }

        result.add(blacks);
        result.add(all);
        result.add(reds1);
        result.add(reds2);
        result.add(reds3);

        return result;
    }

    /**
     * Encodes the rows; runs of identical consecutive rows share one packet,
     * and packets are grouped every {@code modes} rows (the last row also ends a group).
     */
    public static List<List<List<Byte>>> encodeRows(byte[] bytes, int width, int length, int modes, int pageWidth, boolean isRemoveWhitespace, boolean useLabelInfo) {

        List<List<List<Byte>>> datas = new ArrayList<>();
        List<List<Byte>> currentLineDatas = new ArrayList<>();

        // Written before the loop because the block test below reads the static field, so it
        // always equals modes during this call.
        ROW_SIZE_PRINT = modes;
        // 是否去除首尾空白行
        if (isRemoveWhitespace) {
            // Trailing rows are cut first, so the leading count is taken on the already shortened
            // array. If every row is blank, the trailing count covers them all, the leading count
            // on the empty array is 0, and length drops by the number of rows removed.
            int countTrailingBlankRows = countTrailingBlankRows(bytes, width);
            if (countTrailingBlankRows > 0) {
                byte[] trimmed = new byte[bytes.length - width * countTrailingBlankRows];
                System.arraycopy(bytes, 0, trimmed, 0, trimmed.length);
                bytes = trimmed;
            }
            int headBlankRows = countLeadingBlankRows(bytes, width);
            if (headBlankRows > 0) {
                byte[] trimmed = new byte[bytes.length - width * headBlankRows];
                System.arraycopy(bytes, width * headBlankRows, trimmed, 0, trimmed.length);
                bytes = trimmed;
            }
            // From here on, row numbers placed in packets are relative to the trimmed bitmap, not
            // the caller's original rows.
            length = length - headBlankRows - countTrailingBlankRows;
        }

        byte[] previousLine = new byte[width];
        byte[] currentLine;
        // Loop invariant: at the start of iteration i, the pending run is rows i-blank … i-1, and
        // all of them hold identical bytes. A value of 0 means nothing is pending, which holds
        // only right after a group was closed.
        int blank = 1;

        for (int i = 0; i < length; i++) {

            boolean blockEnd = false;
            // A group closes on its last row or on the image's last row. For example, with modes
            // 200 and 450 rows, groups close at rows 199, 399 and 449.
            if (i % ROW_SIZE_PRINT == (modes - 1) || i == length - 1) {
                blockEnd = true;
            }

            currentLine = new byte[width];
            System.arraycopy(bytes, i * width, currentLine, 0, currentLine.length);

            // Row 0 only becomes the pending run (blank is already 1); it is compared with row 1
            // on the next pass through previousLine.
            if (i == 0 && length > 1) {
                // Do nothing, for the first line,do nothing.
            } else if (i % ROW_SIZE_PRINT == 0) {
                // The row before a group start always closed the previous group, so nothing is
                // pending here; a lone last row is emitted at once with count 1.
                if (i == length - 1) { // the last
                    List<List<PixelEntry>> pixelEntries = classifyPixels(bytes, width, i, pageWidth);

                    List<Byte> packet = buildPacket(i, 1, pixelEntries, pixelEntries.get(0), pageWidth, useLabelInfo);
                    currentLineDatas.add(packet);

                    datas.add(currentLineDatas);
                    currentLineDatas = new ArrayList<>();

                    blank = 0;
                } else {
                    blank = 1;
                }
            } else {
                // Only the bytes are compared, so a match extends the pending run, and only its
                // first row's content is encoded together with a count.
                if (rowsMatch(width, previousLine, currentLine)) {
                    if (!blockEnd) {
                        // The count is written as one byte, so a run that already has 255 rows is
                        // flushed before row i is added. Row i then starts a fresh run of 1 (0
                        // then ++).
                        if (blank >= 0xff) {
                            int newRow = i - blank;
                            List<List<PixelEntry>> pixelEntries = classifyPixels(bytes, width, newRow, pageWidth);
                            List<Byte> packet = buildPacket(newRow, blank, pixelEntries, pixelEntries.get(0), pageWidth, useLabelInfo);
                            currentLineDatas.add(packet);
                            blank = 0;
                        }
                        blank++;
                    } else {
                        // On a group's closing row, row i joins the run, so the count is blank + 1
                        // and the group is closed.
                        int newRow = i - blank;
                        List<List<PixelEntry>> pixelEntries = classifyPixels(bytes, width, newRow, pageWidth);
                        List<Byte> packet = buildPacket(newRow, blank + 1, pixelEntries, pixelEntries.get(0), pageWidth, useLabelInfo);
                        currentLineDatas.add(packet);

                        datas.add(currentLineDatas);
                        currentLineDatas = new ArrayList<>();

                        blank = 0;
                    }
                } else {
                    if (!blockEnd) {
                        // A changed row ends the pending run at i-1, and row i becomes the new
                        // pending run of length 1.
                        int newRow = i - blank;
                        List<List<PixelEntry>> pixelEntries = classifyPixels(bytes, width, newRow, pageWidth);
                        List<Byte> packet = buildPacket(newRow, blank, pixelEntries, pixelEntries.get(0), pageWidth, useLabelInfo);
                        currentLineDatas.add(packet);

                        blank = 1;
                    } else {
                        // A changed row that also closes the group flushes the pending run, then
                        // emits row i on its own before closing.
                        int newRow = i - blank;
                        List<List<PixelEntry>> pixelEntries = classifyPixels(bytes, width, newRow, pageWidth);
                        List<Byte> packet = buildPacket(newRow, blank, pixelEntries, pixelEntries.get(0), pageWidth, useLabelInfo);
                        currentLineDatas.add(packet);
                        List<List<PixelEntry>> rowEntries = classifyPixels(bytes, width, i, pageWidth);
                        List<Byte> rowPacket = buildPacket(i, 1, rowEntries, rowEntries.get(0), pageWidth, useLabelInfo);
                        currentLineDatas.add(rowPacket);


                        datas.add(currentLineDatas);
                        currentLineDatas = new ArrayList<>();

                        blank = 0;
                    }
                }
            }

            // The next comparison uses this row; a new array is allocated on each pass, so the
            // reference is never shared with later rows.
            previousLine = currentLine;
        }
        return datas;
    }


    /**
     * bitmap byte[] 转 PageData 对象
     */
    public static PageData encodeBitmap(byte[] bitmapData, int rowLength, int pageHeight, int modes, int pageWidth, boolean isRemoveWhitespace, boolean useLabelInfo) {

        // rowCount is set to the caller's pageHeight, not to the count left after trimming
        // whitespace.
        List<List<List<Byte>>> rowGroups = encodeRows(bitmapData, rowLength, pageHeight, modes, pageWidth, isRemoveWhitespace, useLabelInfo);
        PageData page = toEncodedBitmap(rowGroups);
        page.rowCount = pageHeight;
        page.rowBytes = rowLength;
        return page;
    }

    /**
     * 将指定行编码为 LineData
     */
    public static PageData.LineData encodeRow(byte[] bitmapData, int rowLength, int rowIndex, int count, int pageWidth, boolean useLabelInfo) {
        // Encodes rowIndex as a run of count rows with the same layout choice as encodeRows, and
        // copies the packet into a byte array for PageData.
        List<List<PixelEntry>> pixelEntries = classifyPixels(bitmapData, rowLength, rowIndex, pageWidth);
        List<Byte> rowData = buildPacket(rowIndex, count, pixelEntries, pixelEntries.get(0), pageWidth, useLabelInfo);
        PageData.LineData lineData = new PageData.LineData();
        byte[] data = new byte[rowData.size()];
        for (int j = 0; j < data.length; j++) {
            data[j] = rowData.get(j);
        }
        lineData.row = rowIndex;
        lineData.data = data;
        return lineData;
    }

    public static boolean rowsMatch(int width, byte[] a, byte[] b) {
        for (int k = 0; k < width; k++) {
            if (a[k] != b[k]) {
                return false;
            }
        }
        return true;
    }


    /**
     * entries is the list that picks the layout; every caller here passes pixelEntries.get(0), the
     * zero positions. With none it builds the short packet, with 1–5 the index packet (0x83), and
     * with 6 or more the flag packet (0x85).
     */
    public static List<Byte> buildPacket(int index, int count, List<List<PixelEntry>> pixelEntries, List<PixelEntry> entries, int pageWidth, boolean useLabelInfo) {
        List<PixelEntry> redList1 = pixelEntries.get(2);
        List<PixelEntry> redList2 = pixelEntries.get(3);
        List<PixelEntry> redList3 = pixelEntries.get(4);
        int redLength1 = redList1.size();
        int redLength2 = redList2.size();
        int redLength3 = redList3.size();

        // Row number as two bytes, high then low: row 300 gives b1 1 and b2 44. Rows of 65536 or
        // more lose their high bits.
        byte b1 = (byte) (index / 256);
        byte b2 = (byte) (index % 256);


        List<Byte> resultData;
        if (entries.size() == 0) {
            resultData = buildShortPacket(count, b1, b2);
        } else if (entries.size() < 6) {
            resultData = buildRawPacket(entries, count, redLength1, redLength2, redLength3, b1, b2, pageWidth, useLabelInfo);

        } else {
            resultData = buildCompressedPacket(pixelEntries, count, redLength1, redLength2, redLength3, b1, b2, pageWidth, useLabelInfo);

        }
        return resultData;
    }


    /**
     * Fixed 10-byte packet for a row with no zero bytes: head, type 0x84, length 3, row high/low,
     * count, check, tail.
     */
    public static List<Byte> buildShortPacket(int count, byte b1, byte b2) {
        List<Byte> resultData = new ArrayList<>();

        resultData.add((byte) 0x55); // head
        resultData.add((byte) 0x55); // head

        resultData.add((byte) 0x84);
        resultData.add((byte) 0x03); // length

        resultData.add(b1);
        resultData.add(b2);

        resultData.add((byte) count);
        // The check is the XOR of type, length, row bytes and count; 0x87 is 0x84 ^ 0x03 folded
        // in.
        resultData.add((byte) (0x87 ^ b1 ^ b2 ^ count));

        resultData.add((byte) 0xAA); // tail
        resultData.add((byte) 0xAA); // tail
        return resultData;
    }


    public static List<Byte> buildCompressedPacket(List<List<PixelEntry>> pixelEntries, int count, int redLength1, int redLength2, int redLength3, byte b1, byte b2, int pageWidth,
                                                   boolean useLabelInfo) {
        // Uses the list of all positions, so the payload holds one flag per column up to pageWidth
        // rather than a list of indices.
        List<PixelEntry> all = pixelEntries.get(1);

        byte[] indexArray = packFlags(all, pageWidth);

        // 补齐到 8 的倍数
        if (indexArray.length % 8 != 0) {
            // Pads with zero flags up to the next multiple of 8: 203 flags get 5 zeros, making
            // 208.
            int rest = 8 - indexArray.length % 8;
            ByteBuffer byteBuffer = ByteBuffer.allocate(indexArray.length + rest);
            byteBuffer.put(indexArray);
            for (int i = 0; i < rest; i++) {
                byteBuffer.put((byte) 0x00);
            }
            indexArray = byteBuffer.array();
        }

        // ByteUtil.getString converts the padded flags into payload values. The length byte counts
        // those values plus 6: two row bytes, three info bytes and the count.
        List<Integer> datas = ByteUtil.getString(indexArray);
        int dataLength = datas.size() + 6;

        List<Byte> resultData = new ArrayList<>();

        resultData.add((byte) 0x55); // head
        resultData.add((byte) 0x55); // head

        resultData.add((byte) 0x85);
        resultData.add((byte) dataLength); // length

        resultData.add(b1);
        resultData.add(b2);


        int checkInfo;
        // Label mode sends the zero count of each third as one byte. Otherwise it sends 0x00 and
        // then the total as high/low bytes: 300 gives 0x00, 0x01, 0x2C.
        if (useLabelInfo) {
            resultData.add((byte) redLength1);
            resultData.add((byte) redLength2);
            resultData.add((byte) redLength3);
            checkInfo = 0x85 ^ dataLength ^ b1 ^ b2 ^ redLength1 ^ redLength2 ^ redLength3;
        } else {
            int totalCount = redLength1 + redLength2 + redLength3;
            byte high = (byte) (totalCount / 256);
            byte low = (byte) (totalCount % 256);
            resultData.add((byte) 0x00);
            resultData.add(high);
            resultData.add(low);
            checkInfo = 0x85 ^ dataLength ^ b1 ^ b2 ^ 0x00 ^ high ^ low;
        }

        // The check is the XOR of every byte from the type through the last payload byte, leaving
        // out head and tail. Only its low 8 bits are written, so XORing the full ints gives the
        // same byte as XORing the emitted ones.
        checkInfo ^= count;
        resultData.add((byte) count);
        for (int i = 0; i < datas.size(); i++) {
            Integer item = datas.get(i);
            resultData.add(ByteUtil.int2ByteArray(item)[3]);
            // The payload byte is element 3 of ByteUtil.int2ByteArray's result, and the same byte
            // is folded into the check.
            checkInfo ^= ByteUtil.int2ByteArray(item)[3];
        }
        resultData.add((byte) checkInfo); // check info
        resultData.add((byte) 0xAA); // tail
        resultData.add((byte) 0xAA); // tail
        return resultData;
    }

    public static List<Byte> buildRawPacket(List<PixelEntry> entries, int count, int redLength1, int redLength2, int redLength3, byte b1, byte b2, int pageWidth, boolean useLabelInfo) {
        byte[] indeArray = packIndices(entries, pageWidth);
        // Two bytes per zero position, so with three positions the length byte is 3*2 + 6 = 12.
        int dataLength = indeArray.length + 6;

        List<Byte> resultData = new ArrayList<>();

        resultData.add((byte) 0x55); // head
        resultData.add((byte) 0x55); // head

        resultData.add((byte) 0x83);
        resultData.add((byte) dataLength); // length

        resultData.add(b1);
        resultData.add(b2);

        int checkInfo;
        if (useLabelInfo) {
            resultData.add((byte) redLength1);
            resultData.add((byte) redLength2);
            resultData.add((byte) redLength3);
            checkInfo = 0x83 ^ dataLength ^ b1 ^ b2 ^ redLength1 ^ redLength2 ^ redLength3;
        } else {
            // The three variables are reassigned to 0x00, high and low, so the shared write and
            // check lines below emit the total-count form.
            int totalCount = redLength1 + redLength2 + redLength3;
            redLength2 = (byte) (totalCount / 256);
            redLength3 = (byte) (totalCount % 256);
            redLength1 = 0x00;
            resultData.add((byte) redLength1);
            resultData.add((byte) redLength2);
            resultData.add((byte) redLength3);
            checkInfo = 0x83 ^ dataLength ^ b1 ^ b2 ^ redLength1 ^ redLength2 ^ redLength3;
        }

        checkInfo ^= count;
        resultData.add((byte) count);

        // Each index byte is XORed into the check as it is appended; the check then goes after the
        // last index, before the tail.
        for (byte index : indeArray) {
            resultData.add(index);
            checkInfo ^= index;
        }
        resultData.add((byte) checkInfo); // check info
        resultData.add((byte) 0xAA); // tail
        resultData.add((byte) 0xAA); // tail
        return resultData;
    }


    /**
     * Builds two bytes per position, high byte first. The array is sized for every entry, but only
     * the first pageWidth are filled, so any extra slots stay zero.
     */
    public static byte[] packIndices(List<PixelEntry> indices, int pageWidth) {
        byte[] restults = new byte[indices.size() * 2];

        int indexLength = Math.min(indices.size(), pageWidth);

        for (int index = 0; index < indexLength; index++) {
            int value = indices.get(index).index;

            byte[] result = ByteUtil.getHexByOctal(value);

            // ByteUtil.getHexByOctal gives two bytes for values above 255. Otherwise it gives one,
            // which is stored low with a 0x00 high byte.
            if (value > 255) {
                restults[index * 2] = result[0];
                restults[index * 2 + 1] = result[1];
            } else {
                restults[index * 2] = 0x00;
                restults[index * 2 + 1] = result[0];
            }
        }
        return restults;
    }


    /**
     * One byte per position, up to pageWidth: 1 where the source byte was zero, 0 elsewhere.
     */
    public static byte[] packFlags(List<PixelEntry> indices, int pageWidth) {
        int indexLength = Math.min(indices.size(), pageWidth);
        byte[] restults = new byte[indexLength];

        for (int j = 0; j < indexLength; j++) {
            int value = indices.get(j).value;

            restults[j] = (value == 0x00) ? (byte) 0x01 : (byte) 0x00;
        }
        return restults;
    }

    /**
     * Counts rows from the end of the array whose bytes are all 0xFF, stopping at the first other
     * row. It returns the full row count when every row is blank, and 0 for an empty array.
     */
    public static int countTrailingBlankRows(byte[] bytes, int width) {
        int lineCount = bytes.length / width; // 得到有几行

        int index = 0;
        byte[] destBytes = new byte[width];
        while (index < lineCount) {
            index++;
            // Reads backwards from the array end, so the index'th row from the bottom begins at
            // length - index*width.
            System.arraycopy(bytes, bytes.length - index * width, destBytes, 0, width); // 将后面1*width个复制到destByte中，倒数第一行，倒数第二行
            for (byte b : destBytes) {
                if ((b & 0xff) != 255) {
                    // index was already advanced past the non-blank row, hence the minus one.
                    return index - 1;
                }
            }
        }

        return index;
    }

    /**
     * Counts rows from the start whose bytes are all 0xFF, stopping at the first row holding any
     * other byte.
     */
    public static int countLeadingBlankRows(byte[] bytes, int width) {
        int lineCount = bytes.length / width;
        int index = 0;

        byte[] destBytes = new byte[width];
        for (int i = 0; i < lineCount; i++) {
            System.arraycopy(bytes, i * width, destBytes, 0, width);
            for (byte b : destBytes) {
                if ((b & 0xff) != 255) {
                    return index;
                }
            }
            index++;
        }
        return index;
    }


    // 差异区域处理
    public static PageData.PageBlock[] generateDiffLines(PageData page, PageData lastPage, int lineModel, int pageWidth, int maxRow, int singleBlockLine) {

        // Budget of changed rows allowed for this page: with maxRow 1000 and 800 rows, the 201st
        // changed row aborts the diff.
        int allPartial = maxRow - page.rowCount; // 当前剩余的局部行数

        List<List<PageData.LineData>> lineDatasAll = new ArrayList<>();
        List<Integer> countList = new ArrayList<>();
        List<PageData.LineData> lineDatas = new ArrayList<>();

        PageData.LineData pendingLine = null;
        int lineCount = 0;
        int sameCount = 1;
        int changedCount = 0;
        // Walks rows in order. Consecutive changed rows with identical bytes merge into
        // pendingLine, counted by sameCount, and an unchanged row flushes it. Every
        // singleBlockLine changed rows close a block, whose changed-row count goes to countList.
        for (int i = 0; i < page.rowCount; i++) {

            // Each row of page is compared with the same row of lastPage; equal rows produce no
            // output.
            byte[] cur = Arrays.copyOfRange(page.data, i * page.rowBytes, (i + 1) * lastPage.rowBytes);
            byte[] last = Arrays.copyOfRange(lastPage.data, i * lastPage.rowBytes, (i + 1) * lastPage.rowBytes);

            if (Arrays.equals(cur, last)) {
                if (pendingLine != null) {
                    lineDatas.add(lineLineData(lineModel, page, pageWidth, pendingLine, sameCount));
                    pendingLine = null;
                    sameCount = 1;
                }
            } else {
                if (pendingLine == null) {
                    pendingLine = new PageData.LineData();
                    pendingLine.data = cur;
                    pendingLine.row = i;
                } else {
                    if (Arrays.equals(pendingLine.data, cur)) {
                        sameCount++;
                        // Caps a merged run at 255 rows because the count is sent as one byte,
                        // then restarts the run at this row.
                        if (sameCount >= 0xff) {
                            lineDatas.add(lineLineData(lineModel, page, pageWidth, pendingLine, sameCount));
                            pendingLine = new PageData.LineData();
                            pendingLine.data = cur;
                            pendingLine.row = i;
                            sameCount = 1;
                        }
                    } else {
                        lineDatas.add(lineLineData(lineModel, page, pageWidth, pendingLine, sameCount));
                        pendingLine = new PageData.LineData();
                        pendingLine.data = cur;
                        pendingLine.row = i;
                        sameCount = 1;
                    }
                }

                lineCount++;
                changedCount++;
            }

            // singleBlockLine must be positive, or the modulo throws once any row changes. Because
            // lineCount is reset when a block closes, the test cannot close another empty block on
            // the unchanged rows that follow. A pending run is flushed here, so no run spans two
            // blocks.
            if (changedCount != 0 && lineCount != 0 && changedCount % singleBlockLine == 0) { // 每累计 singleBlockLine 个变化行分一个局部块
                if (pendingLine != null) {
                    lineDatas.add(lineLineData(lineModel, page, pageWidth, pendingLine, sameCount));

                    pendingLine = null;
                    sameCount = 1;
                }
                countList.add(lineCount);

                lineDatasAll.add(lineDatas);
                PrintLog.log("BitmapUtil", "generateDiffLineData", "添加200行：" + lineDatas.size());
                lineDatas = new ArrayList<>();
                lineCount = 0;
            }

            // On the last row, flushes the pending run and closes the partial block if it holds
            // any lines.
            if (i == page.rowCount - 1) {

                if (pendingLine != null) {
                    lineDatas.add(lineLineData(lineModel, page, pageWidth, pendingLine, sameCount));

                    pendingLine = null;
                    sameCount = 1;
                }

                if (lineDatas.size() != 0) {
                    lineDatasAll.add(lineDatas);
                    countList.add(lineCount);
                    lineCount = 0;
                }

                PrintLog.log("BitmapUtil", "generateDiffLineData", "添加200行：     lineDatas.size:" + lineDatas.size() + "       diffData.size:" + lineDatasAll.size());
            }

            // 判断变化行数是否超过剩余可用的局部行数
            if (changedCount > allPartial) {
                // pageOffset -1 tells the caller the diff went over budget; no blocks are returned
                // and the check runs after every row, so it stops early.
                page.pageOffset = -1;
                new ArrayList<>();
                PrintLog.log("BitmapUtil", "generateDiffLineData", "超过允许最大局部行数" + allPartial + "       " + changedCount);
                return new PageData.PageBlock[0];
            }
        }


        // pageOffset 0 with an empty array means no row differed from lastPage.
        page.pageOffset = 0;

        if (lineDatasAll.size() == 0) {
            return new PageData.PageBlock[0];
        }

        PageData.PageBlock[] stripes = new PageData.PageBlock[lineDatasAll.size()];
        for (int i = 0; i < stripes.length; i++) {
            PageData.PageBlock stripe = new PageData.PageBlock();

            List<PageData.LineData> blockData = lineDatasAll.get(i);
            PageData.LineData[] blockLines = blockData.toArray(new PageData.LineData[0]);
            stripe.lineCount = countList.get(i);
            stripe.lines = blockLines;
            stripes[i] = stripe;
        }

        // On success, pageOffset holds the total number of changed rows across all blocks.
        page.pageOffset = changedCount;

        return stripes;
    }

    /**
     * Line models 0 and 2 use this class's encoder with per-third counts (useLabelInfo true);
     * every other model goes to BitmapMoreColorUtil.getLineData. Both encode the bytes at
     * pendingLine.row in page.data, with sameCount as the run length.
     */
    private static PageData.LineData lineLineData(int lineModel, PageData page, int pageWidth, PageData.LineData pendingLine, int sameCount) {
        PageData.LineData lineData;
        if (lineModel == 0 || lineModel == 2) {
            lineData = encodeRow(page.data, page.rowBytes, pendingLine.row, sameCount, pageWidth, true);
        } else {
            lineData = BitmapMoreColorUtil.getLineData(page.data, page.rowBytes, pendingLine.row, sameCount, pageWidth);
        }
        return lineData;
    }

    /**
     * 根据数据包类型读取其中的行数
     */
    public static int parseStatusCount(byte[] stream) {
        // Reads the run count from a packet by its type byte at index 2; unknown types count as
        // one row.
        switch (stream[2]) {
            case (byte) 0x83:
            case (byte) 0x85:
                // For 0x83 and 0x85, the count follows head (2), type, length, row (2) and three
                // info bytes, so it sits at index 9.
                return ByteUtil.byte2int(stream[9]);
            case (byte) 0x84:
                // For the short packet, the count follows head, type, length and the two row
                // bytes, at index 6.
                return ByteUtil.byte2int(stream[6]);
            case (byte) 0x8A:
                if (stream[4] == 3) {
                    return ByteUtil.byte2int(stream[8]);
                } else {
                    return ByteUtil.byte2int(stream[7]);
                }
            default:
                return 1;

        }

    }


    /**
     * Each row group becomes a PageBlock and each packet becomes a LineData. rowCount, rowBytes
     * and lineCount are left for the caller to set.
     */
    public static PageData toEncodedBitmap(List<List<List<Byte>>> datasList) {
        PageData page = new PageData();
        PageData.PageBlock[] blocks = new PageData.PageBlock[datasList.size()];
        page.blocks = blocks;

        for (int i = 0; i < datasList.size(); i++) {
            PageData.PageBlock block = new PageData.PageBlock();

            PageData.LineData[] lines = new PageData.LineData[datasList.get(i).size()];
            block.lines = lines;

            for (int j = 0; j < datasList.get(i).size(); j++) {

                PageData.LineData line = new PageData.LineData();
                byte[] bytes = new byte[datasList.get(i).get(j).size()];
                line.data = bytes;
                // row is the packet's position inside its block, not the image row; the image row
                // travels inside the packet bytes.
                line.row = j;

                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] = datasList.get(i).get(j).get(k);
                }
                lines[j] = line;
            }
            blocks[i] = block;
        }
        return page;
    }

}
