package qr;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.detector.Detector;

import app.task.BitmapSource;

import com.google.zxing.common.BitMatrix;
import common.DecoderResult;
import qrdecoder.QrDecoderMetaData;

import java.util.List;
import java.util.Map;

import com.torderel.cashbox.minisdk.MiniSdkTask;

/**
 * This implementation can detect and decode QR Codes in an image.
 */
public final class QrCodeReader implements Reader {

  /**
   * Shared empty array, returned as the points of every pure-barcode result; being zero-length,
   * the swap below never writes to it.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  /**
   * One decoder per reader, reused by every decode call on this instance.
   */
  public final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a QR code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a QR code cannot be found
   * @throws FormatException if a QR code cannot be decoded
   */
  @Override
  public final Result decode(BitmapSource image,
                             Map hints)
      throws FormatException, NotFoundException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // The hint's presence alone selects this path; its mapped value is never read.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = image.getMatrix();
      int[] leftTopBlack = bits.getTopLeftOnBit();
      int[] rightBottomBlack = bits.getBottomRightOnBit();
      if (leftTopBlack == null || rightBottomBlack == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      // Walk the diagonal from the top-left corner to measure the module size.
      int height = bits.height;
      int width = bits.width;
      int scanX = leftTopBlack[0];
      int scanY = leftTopBlack[1];
      boolean inBlack = true;
      int transitions = 0;
      // Across a finder pattern the diagonal runs black 1, white 1, black 3, white 1, black 1
      // modules, so the fifth colour change lands just past its 7-module width.
      while (scanX < width && scanY < height) {
        if (inBlack != bits.get(scanX, scanY)) {
          if (++transitions == 5) {
            break;
          }
          inBlack = !inBlack;
        }
        scanX++;
        scanY++;
      }
      // Reaching an edge before the fifth change means no finder pattern was crossed.
      if (scanX == width || scanY == height) {
        throw NotFoundException.getNotFoundInstance();
      }
      // Example: a fifth change 28 px from the corner gives 28 / 7 = 4.0 px per module.
      float moduleSize = (scanX - leftTopBlack[0]) / 7.0f;

      int top = leftTopBlack[1];
      int bottom = rightBottomBlack[1];
      int left = leftTopBlack[0];
      int right = rightBottomBlack[0];
      if (left >= right || top >= bottom) {
        throw NotFoundException.getNotFoundInstance();
      }
      if (bottom - top != right - left) {
        // Special case, where bottom-right module wasn't black so we found something else in the last row
        // Assume it's a square, so use height as the width
        right = left + (bottom - top);
        if (right >= width) {
          // Abort if that would not make sense -- off image
          throw NotFoundException.getNotFoundInstance();
        }
      }

      // Spans are inclusive pixel ranges, hence the +1. Example: 84 px / 4.0 rounds to 21 modules.
      int matrixWidth = Math.round((right - left + 1) / moduleSize);
      int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.getNotFoundInstance();
      }
      if (matrixHeight != matrixWidth) {
        // Only possibly decode square regions
        throw NotFoundException.getNotFoundInstance();
      }

      // Push in the "border" by half the module width so that we start
      // sampling in the middle of the module. Just in case the image is a
      // little off, surface module color by error checking the surface value.
      int nudge = (int) (moduleSize / 2.0f);
      top += nudge;
      left += nudge;

      // But careful that this does not sample off the edge
      // "right" is the farthest-right valid pixel location -- right+1 is not necessarily
      // This is positive by how much the inner x loop below would be too large
      int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
      // The last sample column would fall past the right edge; shift back by at most the nudge, so
      // every sample stays inside the symbol.
      if (nudgedTooFarRight > 0) {
        if (nudgedTooFarRight > nudge) {
          // Neither way fits; abort
          throw NotFoundException.getNotFoundInstance();
        }
        left -= nudgedTooFarRight;
      }
      // See logic above
      int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
      if (nudgedTooFarDown > 0) {
        if (nudgedTooFarDown > nudge) {
          // Neither way fits; abort
          throw NotFoundException.getNotFoundInstance();
        }
        top -= nudgedTooFarDown;
      }

      // Now just read off the bits
      BitMatrix bits2 = new BitMatrix(matrixWidth, matrixHeight);
      // Each sample is the single pixel at the nudged start of its module; no averaging is done.
      for (int y = 0; y < matrixHeight; y++) {
        int iOffset = top + (int) (y * moduleSize);
        for (int x = 0; x < matrixWidth; x++) {
          if (bits.get(left + (int) (x * moduleSize), iOffset)) {
            bits2.set(x, y);
          }
        }
      }

      // Any decode failure propagates as FormatException, so no partial result is built.
      decoderResult = decoder.decode(bits2, hints);
      points = NO_POINTS;
    } else {
      BitMatrix bits = image.getMatrix();
      Detector detector = new Detector(bits);
      MiniSdkTask detectorResult = detector.detect(hints);
      decoderResult = decoder.decode((BitMatrix) detectorResult.bits, hints);
      points = (ResultPoint[]) detectorResult.points;
    }

    // If the code was mirrored: swap the bottom-left and the top-right points.
    if (decoderResult.other instanceof QrDecoderMetaData) {
      // Only swaps when at least three points exist, which excludes the empty pure-barcode array.
      if (points.length >= 3) {
        ResultPoint point1 = points[0];
        points[0] = points[2];
        points[2] = point1;
      }
    }

    int structuredAppendParity = decoderResult.structuredAppendParity;
    Result result = new Result(
      (String) decoderResult.text,
      (byte[]) decoderResult.rawBytes,
      points,
      BarcodeFormat.QR_CODE);
    List byteSegments = (List) decoderResult.byteSegments;
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = (String) decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // Negative parity or sequence means no structured-append data; both metadata keys are added
    // together or not at all.
    if (structuredAppendParity >= 0) {
      int structuredAppendSequenceNumber = decoderResult.structuredAppendSequence;
      if (structuredAppendSequenceNumber >= 0) {
        result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, structuredAppendSequenceNumber);
        result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, structuredAppendParity);
      }
    }
    return result;
  }

  @Override
  public final void reset() {
    // do nothing
  }

}
