/*
 * Static helpers for file I/O around a scan decoder: fixing permissions, locating a certificate
 * folder, reading and writing whole files, appending decode statistics and dumping camera frames
 * or bitmaps under external storage. Every method is independent and holds no state between calls,
 * apart from the constant paths fixed when the class loads. Methods either return a status code or
 * log failures and return quietly, so callers must check return values where they exist. The image
 * savers all follow the same order: build a folder path, create it if missing, then open a stream,
 * write, flush and close it in a finally block.
 */
package com.landicorp.android.scan.util;

import app.text.ComposeUtils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    private static final String TAG = "ScanDecoder_FileUtils";
    /**
     * Read once when the class loads, so every method that builds a path from it uses the external
     * storage root as it was at that moment, even if storage is later mounted or unmounted.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory().toString();
    private static final String RESULT_FILE_NAME = "DecodeResult.txt";
    private static final String IMAGE_FILE_NAME_FORMAT = "yyyyMMdd_HHmmssSSS";
    private static final String RESULT_SAVE_PATH = "/DecodeResult/";
    private static final String IMG_SAVE_PATH = "/ScanPreview/";

    private static final String LANDI_DECODE_CERTIFICATION_DIR = "LandiDecodeCert";

    /** use chmod to change file's access */
    public static void chmod(String filePath) {
        // Starts at -1 so that an exec or wait that throws is logged as a failure; only an exit
        // code of 0 counts as success.
        int result = -1;
        try {
            // The command is passed as an argument array, so the path goes to chmod as one
            // argument without shell parsing; a null path becomes the text "null".
            Process process = Runtime.getRuntime().exec(new String[] {"chmod", "777", String.valueOf(filePath)});
            result = process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (0 == result) {
            AdapterHelpers.logWithMethodLine("chmod succeed", TAG);
        } else {
            AdapterHelpers.logWithMethodLine("chmod failed", TAG);
        }
    }

    /**
     * Uses the external storage root when it is mounted, otherwise the app's internal files
     * folder, and appends the certificate folder name to it. The path is always returned, even
     * when creating the folder or changing its permissions fails; those results are only logged.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String creatDecodeCertificationDir(Context context) {

        String storageState = Environment.getExternalStorageState();
        String path = "";
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            LogUtils.d(TAG, "has ExternalStorage");
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + LANDI_DECODE_CERTIFICATION_DIR;

        } else {
            LogUtils.d(TAG, "not ExternalStorage, set cer dir to apk dir");

            path = context.getFilesDir().getAbsolutePath() + File.separator + LANDI_DECODE_CERTIFICATION_DIR;
        }
        LogUtils.d(TAG, "LandiDecodeCert path=" + path);

        File dir = new File(path);
        // 目录不存在
        if (!dir.exists()) {
            LogUtils.d(TAG, "dir not exist, creat a new dir");
            // The boolean returned by mkdirs is ignored, so a folder that cannot be created is
            // only noticed later, when a file inside it is opened.
            dir.mkdirs();
        } else {
            LogUtils.d(TAG, "dir exist");
        }

        // setReadable and setWritable with a single argument change only the owner's permissions;
        // a false result is logged and nothing else happens.
        if (dir.setReadable(true)) {
            LogUtils.d(TAG, "set file readable success");
        } else {
            LogUtils.d(TAG, "set file readable failed");
        }

        if (dir.setWritable(true)) {
            LogUtils.d(TAG, "set file Writable success");
        } else {
            LogUtils.d(TAG, "set file Writable failed");
        }

        return path;
    }

    // 读取文件内容
    public static byte[] readFile(String filePath) {
        // Returns the whole file as a new array, or null on every failure: missing file, I/O
        // error, empty file, or a read shorter than the expected size.
        byte[] ret = null;
        int readLen, fileSize;
        Log.i(TAG, Util.getMethodLine() + "filePath=" + filePath);
        FileInputStream ifs;
        try {
            ifs = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            AdapterHelpers.logWithMethodLine("File Not Found", TAG);
            return null;
        }
        // file size
        try {
            // The size comes from available() on a freshly opened stream, and the buffer is sized
            // from it.
            fileSize = ifs.available();
        } catch (IOException e1) {
            ComposeUtils.logIoException(e1, "IOException in available()", TAG);
            try {
                ifs.close();
            } catch (IOException e2) {
                ComposeUtils.logIoException(e2, "IOException in close", TAG);
            }
            return null;
        }
        // An empty file returns null, the same value as an error, so callers cannot tell the two
        // apart.
        if (fileSize == 0) {
            try {
                ifs.close();
            } catch (IOException e) {
                ComposeUtils.logIoException(e, "IOException in close", TAG);
            }

            return null;
        }
        // read file to buffer
        ret = new byte[fileSize];
        // A single read call has to fill the whole buffer; any shorter count is treated as a
        // failure below rather than read again in a loop.
        try {
            readLen = ifs.read(ret);
        } catch (IOException e2) {
            ComposeUtils.logIoException(e2, "IOException in read", TAG);
            try {
                ifs.close();
            } catch (IOException e3) {
                ComposeUtils.logIoException(e3, "IOException in close", TAG);
            }
            return null;
        }
        if (readLen != fileSize) {
            Log.i(TAG, Util.getMethodLine() + "file size!=readLen,fileSize=" + fileSize + ",readLen=" + readLen);
            try {
                ifs.close();
            } catch (IOException e) {
                ComposeUtils.logIoException(e, "IOException in close", TAG);
            }
            return null;
        }
        // A failure while closing discards data that was already read completely and returns null.
        try {
            ifs.close();
        } catch (IOException e) {
            ComposeUtils.logIoException(e, "IOException in close", TAG);
            return null;
        }
        return ret;

    }

    // 写文件内容
    public static int writeFile(String filePath, byte[] src, int len, boolean newCrt) {
        // Writes the first len bytes of src as characters, replacing any existing content. Returns
        // -2 when the file is missing and newCrt is false, -1 when creating, opening, writing or
        // flushing fails, and len on success. len must not exceed src.length, or the copy loop
        // throws.
        Log.i(TAG, Util.getMethodLine() + "filePath=" + filePath);
        char[] cs;
        cs = new char[len];
        for (int i = 0; i < len; i++) {
            // The mask maps each signed byte to a char from 0 to 255; for example, byte -1 becomes
            // char 255 instead of 65535.
            cs[i] = (char) (src[i] & 0xFF);
        }

        String path = filePath;
        File file = new File(path);
        if (!file.exists()) {
            if (!newCrt) {
                return -2;
            }
            Log.i(TAG, Util.getMethodLine() + path + " not exist, create it");
            try {
                file.createNewFile();
            } catch (IOException e1) {
                ComposeUtils.logIoException(e1, "createNewFile IOException", TAG);
                return -1;
            }
        } else {
            Log.i(TAG, Util.getMethodLine() + path + " exist, use it");
        }

        FileWriter fw;
        // Runs chmod 777 on the path before the writer opens it; the result is only logged, so a
        // failed chmod does not stop the write.
        chmod(path);
        try {
            // Opening with append set to false truncates the file, so only the new content
            // remains.
            fw = new FileWriter(file, false);
        } catch (IOException e1) {
            ComposeUtils.logIoException(e1, "new FileWriter IOException", TAG);
            return -1;
        }

        BufferedWriter bw = new BufferedWriter(fw);
        try {
            bw.write(cs, 0, len);
        } catch (IOException e) {
            ComposeUtils.logIoException(e, "bw.write IOException", TAG);
            try {
                bw.close();
            } catch (IOException e2) {
                ComposeUtils.logIoException(e, "bw.close IOException", TAG);
            }
            try {
                fw.close();
            } catch (IOException e2) {
                ComposeUtils.logIoException(e, "fw.close IOException", TAG);
            }
            return -1;
        }
        try {
            // Flushing comes before closing so that an error in the buffered data is reported as
            // -1; errors after this point are logged and do not change the result.
            bw.flush();
        } catch (IOException e) {
            ComposeUtils.logIoException(e, "bw.flush IOException", TAG);
            try {
                bw.close();
            } catch (IOException e2) {
                ComposeUtils.logIoException(e, "bw.close IOException", TAG);
            }
            try {
                fw.close();
            } catch (IOException e2) {
                ComposeUtils.logIoException(e, "fw.close IOException", TAG);
            }
            return -1;
        }

        try {
            bw.close();
        } catch (IOException e) {
            ComposeUtils.logIoException(e, "bw.close IOException", TAG);
        }

        try {
            fw.close();
        } catch (IOException e) {
            ComposeUtils.logIoException(e, "fw.close IOException", TAG);
        }

        return len;

    }

    // 读取文件内容
    public static int readFile(String filePath, byte[] buf, int maxLen) {
        // Copies the file into the caller's buf and returns the count copied. The result is -1
        // when the file is not found, -2 on an I/O error, -3 on a short read, and 0 for an empty
        // file. buf must hold at least min(file size, maxLen) bytes.
        int ret, readLen, fileSize, i;

        Log.i(TAG, Util.getMethodLine() + "filePath=" + filePath);
        FileInputStream ifs;
        try {
            ifs = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            AdapterHelpers.logWithMethodLine("File Not Found", TAG);
            return -1;
        }
        // file size
        try {
            fileSize = ifs.available();
        } catch (IOException e1) {
            ComposeUtils.logIoException(e1, "IOException in available()", TAG);
            try {
                ifs.close();
            } catch (IOException e2) {
                ComposeUtils.logIoException(e2, "IOException in close", TAG);
            }
            return -2;
        }
        if (fileSize == 0) {
            try {
                ifs.close();
            } catch (IOException e) {
                ComposeUtils.logIoException(e, "IOException in close", TAG);
            }
            return 0;
        }
        // read file to buffer
        byte[] byteArray;
        // The whole file is read into a temporary array first, even when maxLen is smaller,
        // because the short-read check compares against the full size.
        byteArray = new byte[fileSize];
        try {
            readLen = ifs.read(byteArray);
        } catch (IOException e2) {
            ComposeUtils.logIoException(e2, "IOException in read", TAG);
            try {
                ifs.close();
            } catch (IOException e3) {
                ComposeUtils.logIoException(e3, "IOException in close", TAG);
            }
            return -2;
        }
        if (readLen != fileSize) {
            Log.i(TAG, Util.getMethodLine() + "file size!=readLen,fileSize=" + fileSize + ",readLen=" + readLen);
            try {
                ifs.close();
            } catch (IOException e) {
                ComposeUtils.logIoException(e, "IOException in close", TAG);
            }
            return -3;
        }
        try {
            ifs.close();
        } catch (IOException e) {
            ComposeUtils.logIoException(e, "IOException in close", TAG);
            return -2;
        }
        // The count is truncated to maxLen: a 100-byte file with maxLen 64 returns 64 and copies
        // bytes 0 to 63, and the remaining 36 are dropped without any error code.
        if (readLen < maxLen) {
            ret = readLen;
        } else {
            ret = maxLen;
        }
        for (i = 0; i < ret; i++) {
            buf[i] = byteArray[i];
        }
        return ret;

    }

    /**
     * save result to file
     *
     * @param decodeSuccessed
     * @param totalDecode
     */
    public static void saveDecodeMsgToFile(boolean decodeSuccessed, int totalDecode, int succDecode, int failDecode) {
        // Appends one line to the result file in the DecodeResult folder under external storage.
        // Which line depends on whether the file already exists and on decodeSuccessed.
        String newData = null;

        // 保存日志路径
        String resultSavePath = SD_PATH + RESULT_SAVE_PATH;

        File saveDirectory = new File(resultSavePath);
        // 先创建目录
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }
        // If the folder could not be created, the createNewFile below throws; that is printed, and
        // opening the writer later fails in the same way.
        File resultFile = new File(resultSavePath, RESULT_FILE_NAME);
        // 如果文件不存在,先创建
        if (!resultFile.exists()) {
            try {
                resultFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On the call that creates the file, only the header row is written; that call's
            // counts are not recorded, whatever decodeSuccessed is.
            newData = "\t\t\t\tTime\t\tTotalDecode\t\tSuccDecode\t\tFailDecode";
        } else {
            // Once the file exists, failed decodes add nothing, so rows appear only for successful
            // decodes.
            if(!decodeSuccessed) {
                return;
            }
            DateFormat df = new SimpleDateFormat(IMAGE_FILE_NAME_FORMAT);
            String date = df.format(new Date(System.currentTimeMillis()));
            // The row is a millisecond timestamp followed by the three counts, separated by tab
            // runs chosen to line up under the header columns.
            newData = String.format("%s\t\t%d\t\t\t\t\t%d\t\t\t\t\t\t%d", date, totalDecode, succDecode,
                    failDecode);
        }

        // The writer opens in append mode, so earlier rows are kept, and every call reopens and
        // closes the file.
        try {
            // 个参数如果为ture,则为追加方式打开，表明以前文件中已有的文本在加入新文本前不会被删除
            FileWriter filerWriter = new FileWriter(resultFile, true);
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(newData);
            bufWriter.newLine();
            bufWriter.flush();
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the first imgLengh bytes of src under ScanPreview/<imgFormat>/, in a file named with a
     * millisecond timestamp and the size; for example, width 640 and height 480 give
     * "<timestamp>_640x480.raw". Errors are logged, never thrown.
     */
    public static void saveRawImg(byte[] src, String imgFormat, int imgWidth, int imgHeight, int imgLengh) {
        // 保存图片路径
        String imgSavePath = SD_PATH + IMG_SAVE_PATH + imgFormat + "/";

        // create file directory
        File saveDirectory = new File(imgSavePath);
        // 先创建目录
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }

        DateFormat df = new SimpleDateFormat(FileUtils.IMAGE_FILE_NAME_FORMAT);

        long currentTime = System.currentTimeMillis();
        Date data = new Date(currentTime);

        String dateString = df.format(data);

        // copy data
        byte[] bArray = new byte[imgLengh];
        // src must have at least imgLengh elements, or this copy throws before any file is opened;
        // that exception is not inside the try below.
        for (int i = 0; i < imgLengh; i++) {
            bArray[i] = src[i];
        }

        // create file
        File saveImage = new File(imgSavePath, dateString + "_" + imgWidth + "x" + imgHeight + ".raw");

        // Left null until the stream opens, so the finally block closes only a stream that was
        // actually opened.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(saveImage);

            out.write(bArray);

            out.flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "save image fail: " + e);

        } finally {
            try {
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                // close failure is ignored
            }
        }
    }

    /**
     * save raw image data to rule position
     */
    public static void saveRawImg_absulutePath(byte[] src, String savePath, String imgFormat, int imgWidth,
            int imgHeight, int imgLengh) {
        // 保存图片路径
        String imgSavePath = savePath + "/";

        // create file directory
        File saveDirectory = new File(imgSavePath);
        // 先创建目录
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }

        // copy data
        byte[] bArray = new byte[imgLengh];
        for (int i = 0; i < imgLengh; i++) {
            bArray[i] = src[i];
        }

        // create file
        File saveImage = new File(imgSavePath, imgFormat + ".raw");

        // The file name is imgFormat plus ".raw" with no timestamp, so each call overwrites the
        // previous frame in the same folder.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(saveImage);

            out.write(bArray);

            out.flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "save image fail: " + e);

        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // close failure is ignored
            }
        }
    }

    /**
     * Saves the bitmap as a BMP file named fileName in dirPath.
     */
    public static void saveBitmap_absulutePath_bmpFormat(Bitmap bitmap, String dirPath, String fileName) {
        // A trailing slash is appended before the folder is created; the file is then resolved
        // against that folder.
        dirPath = dirPath + "/";
        File pictureFileDir = new File(dirPath);

        // 判断文件夹是否存在,如果不存在则创建文件夹
        if (!pictureFileDir.exists())
            pictureFileDir.mkdirs();

        File file = new File(dirPath, fileName + ".bmp");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The whole BMP encoding is produced in memory by bmpUtil.bitmap2BmpBytes and written
            // in one call; any exception from the encoding or the write is logged and leaves a
            // partial or empty file.
            fos.write(bmpUtil.bitmap2BmpBytes(bitmap));
            fos.flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "save image fail: " + e);

        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // close failure is ignored
            }
        }
    }

    /**
     * Same folder layout as saveRawImg, but the bitmap is encoded as BMP and the file is named
     * only by the millisecond timestamp.
     */
    public static void saveBitmap_bmpFormat(Bitmap bitmap, String imgFormat) {
        // 保存图片路径
        String imgSavePath = SD_PATH + IMG_SAVE_PATH + imgFormat + "/";

        File pictureFileDir = new File(imgSavePath);

        // 判断文件夹是否存在,如果不存在则创建文件夹
        if (!pictureFileDir.exists()) {
            pictureFileDir.mkdirs();
        }
        // Names resolve only to the millisecond, so two saves into the same format folder within
        // one millisecond write to the same file, and the later one replaces the earlier.
        SimpleDateFormat df = new SimpleDateFormat(FileUtils.IMAGE_FILE_NAME_FORMAT);

        String dateString = df.format(new Date(System.currentTimeMillis()));
        String filedate = dateString;

        File file = new File(imgSavePath, filedate + ".bmp");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bmpUtil.bitmap2BmpBytes(bitmap));
            fos.flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "save image fail: " + e);

        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // close failure is ignored
            }
        }
    }

    /**
     * Same folder and timestamp naming as the BMP variant, but the bitmap is compressed to PNG
     * straight into the stream.
     */
    public static void saveBitmap_pngFormat(Bitmap bitmap, String imgFormat) {
        // 图片后缀名
        String endfix = ".png";
        // 保存图片路径
        String imgSavePath = SD_PATH + IMG_SAVE_PATH + imgFormat + "/";

        File pictureFileDir = new File(imgSavePath);

        // 判断文件夹是否存在,如果不存在则创建文件夹
        if (!pictureFileDir.exists()) {
            pictureFileDir.mkdirs();
        }
        SimpleDateFormat df = new SimpleDateFormat(FileUtils.IMAGE_FILE_NAME_FORMAT);

        long currentTime = System.currentTimeMillis();
        Date data = new Date(currentTime);

        String dateString = df.format(data);
        String filedate = dateString;

        File file = new File(imgSavePath, filedate + endfix);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "save image fail: " + e);

        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // close failure is ignored
            }
        }
    }

}
