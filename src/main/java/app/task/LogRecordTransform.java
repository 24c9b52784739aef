/*
 * Transforms a byte payload in one of two modes chosen by the constructor. The wrapping
 * constructor selects mode 0, which prepends a text header made of a local timestamp and a random
 * UUID. The no-argument constructor selects mode 1, which packs the payload into a zip archive
 * with a single entry named "log". In mode 1, errors while zipping are logged through Visibility
 * and the result is null. Null or empty input is also returned as null without zipping.
 */
package app.task;

import app.core.Visibility;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LogRecordTransform extends androidx.compose.ui.platform.a_2 {
    // 0 prepends a timestamped header, any other value zips the payload
    public final int mode;

    public LogRecordTransform(final androidx.compose.ui.platform.a_2 a_2) {
        // The given transform is passed to the superclass, and this instance prepends the header.
        super(a_2, 8);
        mode = 0;
    }

    public LogRecordTransform() {
        super(8, (byte) 0);
        mode = 1;
        super.c = null;
    }

    @Override
    public final byte[] e(final byte[] array) {
        switch (mode) {
            case 0: {
                // header is "yyyyMMdd HHmmss <uuid> " and must be exactly 53 characters
                final StringBuffer sb = new StringBuffer();
                sb.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
                sb.append(" ");
                sb.append(UUID.randomUUID().toString());
                sb.append(" ");
                byte[] bytes;
                // The expected length is 15 for the timestamp, plus 1 for a space, 36 for the UUID
                // text, and 1 more space, giving 53. Any other length returns an empty array and
                // drops the payload.
                if (sb.length() != 53) {
                    bytes = new byte[0];
                }
                else {
                    // In this mode array must be non-null, because its length is read to size the
                    // result.
                    final byte[] bytes2 = TextCodec.toBytes(sb.toString());
                    bytes = new byte[bytes2.length + array.length];
                    System.arraycopy(bytes2, 0, bytes, 0, bytes2.length);
                    System.arraycopy(array, 0, bytes, bytes2.length, array.length);
                }
                return bytes;
            }
            default: {
                final String[] names = TextCodec.names;
                byte[] byteArray = null;
                if (array != null && array.length != 0) {
                    ZipOutputStream zipOutputStream = null;
                    ByteArrayOutputStream byteArrayOutputStream = null;
                    try {
                        byteArrayOutputStream = new ByteArrayOutputStream();
                        zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
                        zipOutputStream.putNextEntry(new ZipEntry("log"));
                        zipOutputStream.write(array);
                        zipOutputStream.closeEntry();
                        // finish writes the archive's closing records before toByteArray. Without
                        // it, the bytes would not form a complete zip.
                        zipOutputStream.finish();
                        byteArray = byteArrayOutputStream.toByteArray();
                    }
                    catch (Throwable t) {
                        // After a failure, byteArray stays null and that null is returned.
                        Visibility.logToS6("ut", "zp", t);
                    }
                    finally {
                        if (zipOutputStream != null) {
                            try {
                                zipOutputStream.close();
                            }
                            catch (Throwable t) {
                                Visibility.logToS6("ut", "zp1", t);
                            }
                        }
                        if (byteArrayOutputStream != null) {
                            try {
                                byteArrayOutputStream.close();
                            }
                            catch (Throwable t) {
                                Visibility.logToS6("ut", "zp2", t);
                            }
                        }
                    }
                }
                return byteArray;
            }
        }
    }
}
