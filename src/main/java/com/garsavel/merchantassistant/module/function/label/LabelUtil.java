/*
 * Turns label and receipt data into barcode and QR bitmaps, sizes Code 128 barcodes so each bar
 * gets a whole number of pixels, and stores label templates under templateDir. Label layouts go to
 * XML with writeLabelXml and come back with readLabelXml; receipt templates go to JSON with
 * writeLabelJson and come back with readLabelJson. Each format is read by matching the same
 * element or field names it was written with. Downloaded templates reach the same directory
 * through an RxJava emitter. setTemplateViewColumn and matchColumn link template properties to a
 * column-keyed data map before a label is drawn. Most methods catch their own exceptions and
 * return null, an empty string or a fallback value instead of throwing.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Xml;

import app.callbacks.DispatchingListener;
import com.google.zxing.MultiFormatWriter;
import app.util.CommonUtils;
import app.config.SettingsHolder;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.garsavel.merchantassistant.net.exception.CodeException;
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate;
import com.garsavel.merchantassistant.util.FileDownloadUtils;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.AppLog;

import com.google.zxing.common.BitMatrix;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import com.google.gson.reflect.TypeToken;

/**
 * Description: 生成二维码、条形码工具类
 */

public class LabelUtil {
    /**
     * Shared by every writer and by the download path. It is built once, when the class loads. The
     * trailing slash is required because file names are appended to it directly, with no
     * separator.
     */
    public static final String templateDir = Environment.getExternalStorageDirectory().getPath() + "/merchantassistant/template/";

    /**
     * Public entry point for the download writer. The permission check, the file naming and the
     * emitter signalling all happen in writeResponseBodyToTemplateTask.
     */
    public static void writeResponseBodyToTemplate(String url, ResponseBody requestData, ObservableEmitter emitter) {
        LabelUtil.writeResponseBodyToTemplateTask(url, requestData, emitter);
    }


    /**
     * Returns a pixel width at which each Code 128 module is at least targetModuleWidthPx wide,
     * rounded so the modules divide it evenly and capped to avoid very large bitmaps. Example: a
     * code of 101 modules, widthPx 150, target 1.5 and margin 0 give need = 151. That rounds up to
     * 202 (2 px per module), which is under the cap of max(450, 2000) = 2000, so 202 is returned.
     * If encoding fails, widthPx comes back unchanged.
     */
    public static int adjustWidthForMinModule(String code, int widthPx, float targetModuleWidthPx,int margin) {
        try {
            com.google.zxing.oned.Code128Writer writer = new com.google.zxing.oned.Code128Writer();
            // The module count is the length of the bar pattern that Code128Writer returns for
            // this text.
            int modules = writer.encode(code).length;
            // The cast truncates, so 151.5 becomes 151. The rounding step below brings the width
            // back up to a whole multiple.
            int need = (int) (modules * targetModuleWidthPx + 2 * margin);
            // Taking the max with widthPx keeps the result from ever dropping below the caller's
            // width.
            need = getBarCodeNoPaddingWidth(Math.max(widthPx, need), margin, code);
            // The cap grows with the request but is never below 2000 px. Once the cap applies, the
            // result may no longer be an exact multiple of the module count.
            int maxWidth = Math.max(widthPx * 3, 2000);
            if (need > maxWidth) {
                return maxWidth;
            } else {
                return need;
            }
        }catch (Exception e){
            e.printStackTrace();;
        }
        return widthPx;
    }

    /**
     * Sets the barcode's widthMM from the space left to the right of its origin. Modules are kept
     * between 0.25 and 0.4 units wide. Example: label width 40, originX 5 and X reference 1 leave
     * maxWidth 34. With 60 modules that is 0.567 per module, clamped to 0.4, so the width is 24.
     * With 200 modules it is 0.17, raised to 0.25, which gives 50; that is then capped back to 34.
     * The margin is subtracted last.
     */
    public static void calculationBarCodeWidth(LabelProperty labelProperty, int margin, LabelProfile currentProfile){
        try {
            com.google.zxing.oned.Code128Writer zxingWriter = new com.google.zxing.oned.Code128Writer();
            int moduleCount=zxingWriter.encode(labelProperty.getData()).length;
            // Available width, measured from the property's origin and reduced by the global X
            // reference setting.
            float maxWidth=currentProfile.getLabelWidthMM() - labelProperty.getOriginX() - SettingsHolder.settings.getXReference();
            double mWidth=maxWidth/(double) moduleCount;
            if (mWidth<0.25){
                mWidth=0.25;
            }else if (mWidth>0.4){
                mWidth=0.4;
            }
            // Rounding up can push the width past the available space, which is why the cap
            // follows.
            float width = (float) Math.ceil(mWidth * moduleCount);
            if (width > maxWidth) {
                width = maxWidth;
            }
            labelProperty.setWidthMM(width - margin);
        }catch (Exception e){
            e.printStackTrace();
            // If encoding fails, the barcode takes all of the remaining width, minus the margin.
            labelProperty.setWidthMM(currentProfile.getLabelWidthMM() - labelProperty.getOriginX() - SettingsHolder.settings.getXReference() - margin);

        }
    }
    /**
     * Renders data as an opaque black-on-white Code 128 bitmap, with no quiet zone, at height
     * pixels tall. The width is first rounded up to a whole number of pixels per module. If the
     * narrowest bar is still under 1.5 px, the code is re-encoded wider using
     * adjustWidthForMinModule. The returned bitmap may therefore be wider than requested. It is
     * null if encoding fails.
     */
    public static Bitmap createBarCode(String data,  int width, int height) {

        Bitmap bOut = null;
        try {
            // Rounding before encoding gives every module the same integer pixel count, so bars
            // are not drawn with uneven widths.
            width = getBarCodeNoPaddingWidth(width, 0, data);
            HashMap<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 0 lets the rounded width be spent on bars only, which matches the
            // margin-0 arithmetic in getBarCodeNoPaddingWidth.
            hints.put(EncodeHintType.MARGIN, 0);//设置白边大小
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(data, BarcodeFormat.CODE_128, width, height, hints);
            float moduleWidthPx = estimateModuleWidthPx(matrix);
            // 1.5 px is the smallest narrow-bar width accepted here. For example, 101 modules at
            // 150 px requested become 202 px, which gives 2 px bars and needs no second pass.
            if (moduleWidthPx<1.5f){
                int adjustedWidth = adjustWidthForMinModule(data, width, 1.5f, 0);
                // The code is only re-encoded when it gets wider, so a capped or failed adjustment
                // (which returns width) keeps the first matrix.
                if (adjustedWidth > width) {
                    writer = new MultiFormatWriter();
                    width = adjustedWidth;
                    matrix = writer.encode(data, BarcodeFormat.CODE_128, width, height, hints);
                }
            }
            // The loops index by width rather than by the matrix's own width. width is at least
            // the module count, so the matrix ZXing returns for a margin of 0 has exactly this
            // width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            bOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bOut.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bOut;
    }
    /**
     * 取条码中间一行最短的连续同色像素数，作为模块宽度的估计
     */
    private static int estimateModuleWidthPx(BitMatrix matrix) {
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        final int row = Math.max(0, height / 2);

        // The run starts with the first pixel. Each change of colour closes the current run and
        // starts a new one at length 1.
        boolean lastBit = matrix.get(0, row);
        int run = 1;
        int min = Integer.MAX_VALUE;

        for (int x = 1; x < width; x++) {
            boolean bit = matrix.get(x, row);
            if (bit == lastBit) {
                run++;
            } else {
                if (run > 0) {
                    min = Math.min(min, run);
                }
                run = 1;
                lastBit = bit;
            }
        }
        // The last run has no colour change after it, so it is measured here. Without this, a
        // narrow final bar would be missed. Example: a middle row of 2 black, 4 white and 2 black
        // pixels gives runs 2, 4 and 2, and the result is 2.
        if (run > 0) {
            min = Math.min(min, run);
        }
        if (min == Integer.MAX_VALUE) {
            return 1;
        }
        return min;
    }
    /**
     * Gives a width that is a whole multiple of the module count and is at least targetPx. The
     * margin only widens the divisor, so a larger margin gives fewer pixels per module.
     */
    public static int getBarCodeNoPaddingWidth(int targetPx, int margin, String barCodeData){
        com.google.zxing.oned.Code128Writer zxingWriter = new com.google.zxing.oned.Code128Writer();
        int moduleCount=zxingWriter.encode(barCodeData).length;
        // Each module gets a whole number of pixels, so the result is always a multiple of
        // moduleCount. Example: targetPx 300, margin 0, moduleCount 101 gives ceil(300 / 101) = 3
        // pixels per module and a width of 303. The max with moduleCount keeps at least one pixel
        // per module when targetPx is smaller than moduleCount.
        int pxeachline=(int) Math.ceil((double) Math.max(targetPx,moduleCount)/(margin+moduleCount));
        int showWidth =moduleCount*pxeachline;
        return showWidth;
    }
    /**
     * Renders a QR code with no quiet zone. ZXing may return a matrix larger than widthPix ×
     * heightPix when the code needs more room, so the bitmap is sized from the matrix. Any failure
     * is logged and gives null.
     */
    public static Bitmap createQRCode(String data, int widthPix, int heightPix) {
        Bitmap bOut = null;
        try {

            HashMap<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.MARGIN, 0);//设置白边大小
            MultiFormatWriter writerTask = new MultiFormatWriter();
            BitMatrix matrix = writerTask.encode(data, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            // Only dark modules are written. The other entries stay 0, which is fully transparent
            // in ARGB_8888, so the background shows through rather than being white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    }
                }
            }

            bOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bOut.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error(e.getMessage());
        }
        return bOut;
    }

    /**
     * Float division, so a scale of 0 yields infinity or NaN rather than an exception. Example: 2
     * / 0.5 = 4.
     */
    public static float getSizeRate(float sizeRate, float scale) {
        return sizeRate / scale;
    }

    /**
     * The pattern "0.0" always shows exactly one decimal, for example 3 becomes "3.0".
     * DecimalFormat rounds half-even by default, and the decimal separator follows the default
     * locale.
     */
    public static String doubleFormat1d(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(value);
    }

    /**
     * True as soon as one non-null property's column is a key in datas. A null profile, a null
     * property list or a null map all give false.
     */
    public static boolean matchColumn(LabelProfile currentProfile, Map<String, String> datas) {
        if (currentProfile != null) {
            List<LabelProperty> labelProperties = currentProfile.getProperties();
            if (labelProperties != null && datas != null) {
                for (LabelProperty labelProperty : labelProperties) {
                    if (labelProperty != null && datas.containsKey(labelProperty.getColumn())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies values from datas into each label whose column appears as a key, then hands the
     * property back to the view so it can refresh. Labels whose column is missing from the map
     * keep their current data.
     */
    public static void setTemplateViewColumn(TemplateView templateView, Map<String, String> datas) {
        if (datas != null && templateView != null) {
            for (ILabelView view : templateView.getAllLabels()) {
                LabelProperty labelProperty = view.getLabelProperty();
                if (labelProperty != null) {
                    if (datas.containsKey(labelProperty.getColumn())) {
                        // A member-price column holding exactly "0.00" is printed blank. Other
                        // zero spellings, such as "0" or "0.0", are passed through as text.
                        if ((labelProperty.getColumn().contains("VipPrice") || labelProperty.getColumn().contains("member_price")) && "0.00".equals(datas.get(labelProperty.getColumn()))) {
                            labelProperty.setData("");
                        } else {
                            labelProperty.setData(datas.get(labelProperty.getColumn()));
                        }
                        view.setLabelProperty(labelProperty);
                    }
                }
            }
        }
    }

    /**
     * 将bitmap写入文件中
     *
     * @para bitmap
     */
    public static String writeLabelBitmapToFile(Bitmap bitmap, String name) {
        String path = "";
        // An empty string is returned only when the bitmap is null or the name is blank.
        if (bitmap != null && CommonUtils.isNotBlank(name)) {
            try {
                File parentFile = new File(templateDir);
                // The name's hash and the current millisecond count are joined with no separator,
                // so repeated saves of the same name get distinct files.
                path = templateDir + name.hashCode() + System.currentTimeMillis() + ".jpg";
                File file = new File(path);
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // Only a file with exactly this path is removed. Earlier images saved for the same
                // name have other timestamps and stay on disk.
                if (file.exists()) {
                    file.delete();
                }
                // If createNewFile returns false, nothing is written, but the path is still
                // returned.
                if (file.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(file);
                    // JPEG at quality 50. Any transparent pixels are flattened, because JPEG has
                    // no alpha channel.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    fos.flush();
                    fos.close();
                }
                // The path is set before any file operation can fail. Because of that, the catch
                // branch below also returns a non-empty path.
                return path;
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error(e.getMessage());
            }
        }
        return path;
    }

    /**
     * 解析xml文件,读取标签属性
     *
     * @para xml 文件路径
     */
    public static LabelProfile readLabelXml(String xml) {
        LabelProfile labelProfile = null;
        try {
            File file = new File(xml);
            InputStream inputStream = new FileInputStream(file);
            labelProfile = readLabelXml(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error(e.getMessage());
        }

        return labelProfile;
    }

    /**
     * Only FileNotFoundException is caught here. The stream overload catches parse errors itself
     * and always closes the stream.
     */
    public static ReceiptTemplate readLabelJson(String path) {
        ReceiptTemplate receiptTemplate = null;

        try {
            InputStream inputStream = new FileInputStream(path);
            receiptTemplate = readLabelJson(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return receiptTemplate;
    }

    /**
     * 将小票模板写入json文件中
     */
    public static String writeLabelJson(ReceiptTemplate receiptTemplate) {
        String path = "";
        if (receiptTemplate != null) {
            try {
                File parentFile = new File(templateDir);
                // The file name depends only on the template name's hash, so saving another
                // template with the same name replaces the earlier file. A null name throws before
                // path is assigned, and the method then returns an empty string.
                path = templateDir + receiptTemplate.getName().hashCode() + ".json";
                System.out.println("receipt template = " + path);
                File file = new File(path);
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (file.exists()) {
                    file.delete();
                }
                if (file.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(file);
                    String receiptTemplateStr = new Gson().toJson(receiptTemplate);
                    // getBytes() uses the platform default charset, which is UTF-8 on Android.
                    // This matches the UTF-8 decoding in readLabelJson.
                    fos.write(receiptTemplateStr.getBytes());
                    fos.close();
                }
                return path;
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error(e.getMessage());
            }
        }
        return path;
    }

    /**
     * 生成xml文件,用来保存标签的布局属性
     */
    public static String writeLabelXml(LabelProfile labelProfile) {
        String path = "";
        if (labelProfile != null) {
            try {
                File parentFile = new File(templateDir);
                path = templateDir + labelProfile.getName().hashCode() + ".xml";
                File file = new File(path);
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (file.exists()) {
                    file.delete();
                }
                if (file.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(file);
                    XmlSerializer xmlSerializer = Xml.newSerializer();
                    xmlSerializer.setOutput(fos, "UTF-8");
                    xmlSerializer.startDocument("UTF-8", true);
                    xmlSerializer.startTag(null, "labelProfile");
                    xmlSerializer.startTag(null, "name");
                    xmlSerializer.text(labelProfile.getName());
                    xmlSerializer.endTag(null, "name");
                    xmlSerializer.startTag(null, "labelWidthMM");
                    xmlSerializer.text(String.valueOf(labelProfile.getLabelWidthMM()));
                    xmlSerializer.endTag(null, "labelWidthMM");
                    xmlSerializer.startTag(null, "labelHeightMM");
                    xmlSerializer.text(String.valueOf(labelProfile.getLabelHeightMM()));
                    xmlSerializer.endTag(null, "labelHeightMM");
                    xmlSerializer.startTag(null, "labelLayoutWidth");
                    xmlSerializer.text(String.valueOf(labelProfile.getLabelLayoutWidth()));
                    xmlSerializer.endTag(null, "labelLayoutWidth");
                    xmlSerializer.startTag(null, "labelLayoutHeight");
                    xmlSerializer.text(String.valueOf(labelProfile.getLabelLayoutHeight()));
                    xmlSerializer.endTag(null, "labelLayoutHeight");
                    xmlSerializer.startTag(null, "sizeRate");
                    xmlSerializer.text(String.valueOf(labelProfile.getSizeRate()));
                    xmlSerializer.endTag(null, "sizeRate");
                    xmlSerializer.startTag(null, "space");
                    xmlSerializer.text(String.valueOf(labelProfile.getSpace()));
                    xmlSerializer.endTag(null, "space");
                    xmlSerializer.startTag(null, "blackLine");
                    xmlSerializer.text(String.valueOf(labelProfile.getBlackLine()));
                    xmlSerializer.endTag(null, "blackLine");
                    xmlSerializer.startTag(null, "size");
                    xmlSerializer.text(labelProfile.getSize());
                    xmlSerializer.endTag(null, "size");
                    // This wrapper element must surround all property elements. readLabelXml
                    // attaches the collected list to the profile only when it sees this element
                    // close.
                    xmlSerializer.startTag(null, "labelProfileList");
                    List<LabelProperty> labelPropertyList = labelProfile.getProperties();
                    // A null property list still writes an empty labelProfileList element.
                    if (labelPropertyList != null) {
                        for (LabelProperty labelProperty : labelPropertyList) {
                            xmlSerializer.startTag(null, "labelProperty");
                            xmlSerializer.startTag(null, "data");
                            // Null data is written as an empty element, so after a round trip it
                            // comes back as "" rather than null. column and extra are handled the
                            // same way.
                            xmlSerializer.text(labelProperty.getData() != null ? labelProperty.getData() : "");
                            xmlSerializer.endTag(null, "data");
                            xmlSerializer.startTag(null, "column");
                            xmlSerializer.text(labelProperty.getColumn() != null ? labelProperty.getColumn() : "");
                            xmlSerializer.endTag(null, "column");
                            xmlSerializer.startTag(null, "type");
                            // Written with String.valueOf and read back with Type.valueOf, so this
                            // text must be a form Type.valueOf accepts. If it is not, the reader
                            // stops at this property.
                            xmlSerializer.text(String.valueOf(labelProperty.getType()));
                            xmlSerializer.endTag(null, "type");
                            xmlSerializer.startTag(null, "textSize");
                            xmlSerializer.text(String.valueOf(labelProperty.getTextSize()));
                            xmlSerializer.endTag(null, "textSize");
                            xmlSerializer.startTag(null, "rotate");
                            xmlSerializer.text(String.valueOf(labelProperty.getRotate()));
                            xmlSerializer.endTag(null, "rotate");
                            xmlSerializer.startTag(null, "originX");
                            xmlSerializer.text(String.valueOf(labelProperty.getOriginX()));
                            xmlSerializer.endTag(null, "originX");
                            xmlSerializer.startTag(null, "originY");
                            xmlSerializer.text(String.valueOf(labelProperty.getOriginY()));
                            xmlSerializer.endTag(null, "originY");
                            xmlSerializer.startTag(null, "widthMM");
                            xmlSerializer.text(String.valueOf(labelProperty.getWidthMM()));
                            xmlSerializer.endTag(null, "widthMM");
                            xmlSerializer.startTag(null, "heightMM");
                            xmlSerializer.text(String.valueOf(labelProperty.getHeightMM()));
                            xmlSerializer.endTag(null, "heightMM");
                            xmlSerializer.startTag(null, "offsetLeft");
                            xmlSerializer.text(String.valueOf(labelProperty.getOffsetLeft()));
                            xmlSerializer.endTag(null, "offsetLeft");
                            xmlSerializer.startTag(null, "offsetTop");
                            xmlSerializer.text(String.valueOf(labelProperty.getOffsetTop()));
                            xmlSerializer.endTag(null, "offsetTop");
                            xmlSerializer.startTag(null, "offsetRight");
                            xmlSerializer.text(String.valueOf(labelProperty.getOffsetRight()));
                            xmlSerializer.endTag(null, "offsetRight");
                            xmlSerializer.startTag(null, "offsetBottom");
                            xmlSerializer.text(String.valueOf(labelProperty.getOffsetBottom()));
                            xmlSerializer.endTag(null, "offsetBottom");
                            xmlSerializer.startTag(null, "bold");
                            xmlSerializer.text(String.valueOf(labelProperty.isBold()));
                            xmlSerializer.endTag(null, "bold");
                            // The tag name "iTALIC" must keep this exact case, because the reader
                            // compares tag names with equals.
                            xmlSerializer.startTag(null, "iTALIC");
                            xmlSerializer.text(String.valueOf(labelProperty.isiTALIC()));
                            xmlSerializer.endTag(null, "iTALIC");
                            xmlSerializer.startTag(null, "underline");
                            xmlSerializer.text(String.valueOf(labelProperty.isUnderline()));
                            xmlSerializer.endTag(null, "underline");
                            xmlSerializer.startTag(null, "strikeThru");
                            xmlSerializer.text(String.valueOf(labelProperty.isStrikeThru()));
                            xmlSerializer.endTag(null, "strikeThru");
                            xmlSerializer.startTag(null, "showTextForBarcode");
                            xmlSerializer.text(String.valueOf(labelProperty.isShowTextForBarcode()));
                            xmlSerializer.endTag(null, "showTextForBarcode");
                            // These two flags are the only ones the reader leaves at their
                            // defaults when the element is empty.
                            xmlSerializer.startTag(null, "adapterWidthAndHeight");
                            xmlSerializer.text(String.valueOf(labelProperty.isAdapterWidthAndHeight()));
                            xmlSerializer.endTag(null, "adapterWidthAndHeight");
                            xmlSerializer.startTag(null, "enableAdapterWidthAndHeight");
                            xmlSerializer.text(String.valueOf(labelProperty.isEnableAdapterWidthAndHeight()));
                            xmlSerializer.endTag(null, "enableAdapterWidthAndHeight");
                            xmlSerializer.startTag(null, "left");
                            xmlSerializer.text(String.valueOf(labelProperty.getLeft()));
                            xmlSerializer.endTag(null, "left");
                            xmlSerializer.startTag(null, "top");
                            xmlSerializer.text(String.valueOf(labelProperty.getTop()));
                            xmlSerializer.endTag(null, "top");
                            xmlSerializer.startTag(null, "width");
                            xmlSerializer.text(String.valueOf(labelProperty.getWidth()));
                            xmlSerializer.endTag(null, "width");
                            xmlSerializer.startTag(null, "height");
                            xmlSerializer.text(String.valueOf(labelProperty.getHeight()));
                            xmlSerializer.endTag(null, "height");
                            xmlSerializer.startTag(null, "extra");
                            xmlSerializer.text(labelProperty.getExtra() != null ? labelProperty.getExtra() : "");
                            xmlSerializer.endTag(null, "extra");
                            xmlSerializer.endTag(null, "labelProperty");
                        }
                    }
                    xmlSerializer.endTag(null, "labelProfileList");
                    xmlSerializer.endTag(null, "labelProfile");
                    xmlSerializer.endDocument();
                    // Flushing before close makes sure the serializer's buffered output reaches
                    // the file.
                    xmlSerializer.flush();
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error(e.getMessage());
            }
        }

        return path;
    }

    /**
     * Runs inside an Observable. On success it emits exactly one value, the absolute path of the
     * saved file, and then completes. Every failure, including a missing storage permission, is
     * reported through onError, so subscribers get either a path or an error.
     */
    private static void writeResponseBodyToTemplateTask(String url, ResponseBody requestData, ObservableEmitter emitter) {
        try {
            if (!com.blankj.utilcode.util.PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                emitter.onError(new CodeException("应用没有文件读写权限，请手动授予文件读写权限再试！"));
                return;
            }
            File parentFile = new File(templateDir);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // Named by the URL's hash, so downloading the same URL again replaces the file instead
            // of adding a new one.
            File templateFile = new File(templateDir + url.hashCode() + ".xml");
            if (templateFile.exists()) {
                templateFile.delete();
            }
            // The return value of createNewFile is not checked. A failure here surfaces, if at
            // all, when the body is written.
            templateFile.createNewFile();
            FileDownloadUtils.writeResponseBodyToDisk(templateFile, requestData);
            // onNext comes before onComplete. A completed stream with no value means this point
            // was never reached.
            emitter.onNext(templateFile.getAbsolutePath());
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error(e.getMessage());
            emitter.onError(e);
        }
    }

    public static void drawBitmap(Bitmap bitmap, float left, float top, Canvas canvas) {
        // A null Paint draws the bitmap with default settings and no filtering or alpha change.
        canvas.drawBitmap(bitmap, left, top, null);
    }


    /**
     * Does nothing when rect or canvas is null. The stroke width is left at Paint's default of 0,
     * which Android draws as a one-pixel hairline whatever the scale. A new Paint is built on
     * every call.
     */
    public static void drawBorder(Rect rect, int color, Canvas canvas) {
        if (rect != null && canvas != null) {
            Paint paint = new Paint();
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * Observable.create defers the work until subscription, so nothing is written until a
     * subscriber attaches. The writing itself is done by DispatchingListener.
     */
    public static Observable<String> writeResponseBodyToFile(ResponseBody requestData, String receiptFileName) {
        return io.reactivex.Observable.create(new DispatchingListener(8, receiptFileName, requestData));
    }

    /**
     * Decodes a receipt template from JSON using UTF-8. Empty content or a parse failure gives
     * null. The stream is always closed in finally, including when the caller opened it.
     */
    public static ReceiptTemplate readLabelJson(InputStream inputStream) {
        ReceiptTemplate receiptTemplate = null;
        try {
            // The whole template is read with a single read call sized by available(). This
            // requires that the stream can report its full length up front, as a local file stream
            // does.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String receiptTemplateStr = new String(buffer, StandardCharsets.UTF_8);

            if (!TextUtils.isEmpty(receiptTemplateStr)) {
                receiptTemplate = new Gson().fromJson(receiptTemplateStr, new TypeToken<ReceiptTemplate>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return receiptTemplate;
    }

    /**
     * 解析xml文件,读取标签属性
     */
    public static LabelProfile readLabelXml(InputStream xmlStream) {
        LabelProfile labelProfile = null;

        if (xmlStream != null) {
            try {
                XmlPullParser xmlPullParser = Xml.newPullParser();
                xmlPullParser.setInput(xmlStream, "utf-8");
                int eventType = xmlPullParser.getEventType();
                List<LabelProperty> labelPropertyList = null;
                LabelProperty labelProperty = null;
                //文档没结束
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            if ("labelProfile".equals(xmlPullParser.getName())) {
                                labelProfile = new LabelProfile();
                            } else if ("name".equals(xmlPullParser.getName())) {
                                // nextText moves the parser to this element's end tag, so the
                                // next() call at the bottom of the loop continues after it. When
                                // the owning object is null, other branches skip nextText. The
                                // text then arrives as a separate event, which the switch ignores.
                                String name = xmlPullParser.nextText();
                                if (labelProfile != null) {
                                    labelProfile.setName(name);
                                }
                            } else if ("labelWidthMM".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    labelProfile.setLabelWidthMM(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("labelHeightMM".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    labelProfile.setLabelHeightMM(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("labelLayoutWidth".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    labelProfile.setLabelLayoutWidth(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("labelLayoutHeight".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    labelProfile.setLabelLayoutHeight(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("sizeRate".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    labelProfile.setSizeRate(CommonUtils.parseFloatSafe(xmlPullParser.nextText()));
                                }
                            } else if ("space".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    labelProfile.setSpace(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("blackLine".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    labelProfile.setBlackLine(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("size".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    labelProfile.setSize(xmlPullParser.nextText());
                                }
                            } else if ("labelProfileList".equals(xmlPullParser.getName())) {
                                // A new list is only started by this tag. Property elements
                                // outside labelProfileList are parsed but dropped, because there
                                // is no list to add them to.
                                labelPropertyList = new ArrayList<>();
                            }
                            else if ("labelProperty".equals(xmlPullParser.getName())) {
                                // Each labelProperty start tag replaces the current property.
                                // Fields are set on this object until the next labelProperty start
                                // tag.
                                labelProperty = LabelProperty.newBuilder().build();
                            } else if ("data".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setData(xmlPullParser.nextText());
                                }
                            } else if ("column".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setColumn(xmlPullParser.nextText());
                                }
                            } else if ("type".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setType(Type.valueOf(xmlPullParser.nextText()));
                                }
                            } else if ("textSize".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setTextSize(CommonUtils.parseFloatSafe(xmlPullParser.nextText()));
                                }
                            } else if ("rotate".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setRotate(CommonUtils.parseFloatSafe(xmlPullParser.nextText()));
                                }
                            } else if ("originX".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setOriginX(CommonUtils.parseFloatSafe(xmlPullParser.nextText()));
                                }
                            } else if ("originY".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setOriginY(CommonUtils.parseFloatSafe(xmlPullParser.nextText()));
                                }
                            } else if ("widthMM".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setWidthMM(CommonUtils.parseFloatSafe(xmlPullParser.nextText()));
                                }
                            } else if ("heightMM".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setHeightMM(CommonUtils.parseFloatSafe(xmlPullParser.nextText()));
                                }
                            } else if ("offsetLeft".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setOffsetLeft(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("offsetTop".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setOffsetTop(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("offsetRight".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setOffsetRight(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("offsetBottom".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setOffsetBottom(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("bold".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    // Boolean.parseBoolean returns false for empty or non-"true"
                                    // text, so an empty element clears the flag. This differs from
                                    // the two adapter flags below.
                                    labelProperty.setBold(Boolean.parseBoolean(xmlPullParser.nextText()));
                                }
                            } else if ("iTALIC".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setiTALIC(Boolean.parseBoolean(xmlPullParser.nextText()));
                                }
                            } else if ("underline".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setUnderline(Boolean.parseBoolean(xmlPullParser.nextText()));
                                }
                            } else if ("strikeThru".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setStrikeThru(Boolean.parseBoolean(xmlPullParser.nextText()));
                                }
                            } else if ("showTextForBarcode".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setShowTextForBarcode(Boolean.parseBoolean(xmlPullParser.nextText()));
                                }
                            } else if ("left".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setLeft(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("top".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setTop(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("width".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setWidth(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("height".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setHeight(CommonUtils.parseIntSafe(xmlPullParser.nextText()));
                                }
                            } else if ("extra".equals(xmlPullParser.getName())) {
                                if (labelProperty != null) {
                                    labelProperty.setExtra(xmlPullParser.nextText());
                                }
                            } else if ("adapterWidthAndHeight".equals(xmlPullParser.getName())) {
                                // The text is read before the null check, so it is consumed even
                                // with no current property. Empty text leaves the property's
                                // existing value instead of forcing false.
                                String value = xmlPullParser.nextText();
                                if (labelProperty != null) {
                                    if (!TextUtils.isEmpty(value)) {
                                        labelProperty.setAdapterWidthAndHeight(Boolean.parseBoolean(value));
                                    }
                                }
                            } else if ("enableAdapterWidthAndHeight".equals(xmlPullParser.getName())) {
                                String value = xmlPullParser.nextText();
                                if (labelProperty != null) {
                                    if (!TextUtils.isEmpty(value)) {
                                        labelProperty.setEnableAdapterWidthAndHeight(Boolean.parseBoolean(value));
                                    }
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // A property joins the list only when its element closes. A document
                            // cut off inside a property loses that property.
                            if ("labelProperty".equals(xmlPullParser.getName())) {
                                if (labelPropertyList != null && labelProperty != null) {
                                    labelPropertyList.add(labelProperty);
                                }
                            } else if ("labelProfileList".equals(xmlPullParser.getName())) {
                                if (labelProfile != null) {
                                    // Properties reach the profile only here. If labelProfileList
                                    // never closes, because of an exception or truncation, the
                                    // profile keeps whatever property list it was built with.
                                    labelProfile.setProperties(labelPropertyList);
                                }
                            }
                            break;
                    }
                    eventType = xmlPullParser.next();
                }

            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error(e.getMessage());
            }
        }
        return labelProfile;
    }
}
