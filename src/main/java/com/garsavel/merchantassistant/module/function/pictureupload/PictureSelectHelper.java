/*
 * Lets an activity get a cropped image, either by taking a photo or by picking one from the
 * gallery, and hands the result to a listener. A flow starts with showSelectDialog or with a
 * direct call to takePhoto, pickFromGallery or pickImage. Each first checks its permissions
 * through requestPermission, whose callback calls the same method again once every permission is
 * granted. The camera writes to the fixed temp path that init sets, while the gallery returns a
 * Uri; both go to startCropActivity, which launches UCropActivity with an output file in the
 * cache. The crop handlers delete the temp photo, and on success they load the bitmap and call the
 * listener.
 */
package com.garsavel.merchantassistant.module.function.pictureupload;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import logging.AppLog;

import androidx.core.app.ActivityCompat;

public class PictureSelectHelper {

    /**
     * Request codes given to ActivityResultUtil and to the permission callbacks; the two storage
     * codes decide whether a granted request goes on to takePhoto (102) or pickFromGallery (101).
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private final Activity activity;
    private int maxWidth;
    private int maxHeight;
    /**
     * Two elements, x then y; null means no fixed ratio is sent to the crop screen.
     */
    private int[] aspectRatio;
    // 是否支持自由裁剪，默认支持
    private boolean freeStyleCropEnabled;
    /**
     * Sent to the crop screen as MaxBitmapSize only when positive.
     */
    private int bitmapMaxSize;
    /**
     * Single file that every camera capture writes to, so each photo overwrites the previous one.
     */
    private String mTempPhotoPath;
    private SelectorDialog mSelectPictureDialog;
    private OnPictureSelectedListener mOnPictureSelectedListener;
    /**
     * Counts successful crops; it is appended to the crop output file name, so each new crop gets
     * a fresh cache file.
     */
    private int cropTimes = 0;

    /**
     * Re-encodes the image at filePath into targetPath with the given format and quality. Errors
     * while writing are logged, not thrown.
     */
    public static void compressImage(String filePath, String targetPath, Bitmap.CompressFormat format, int quality) {
        File outFile = new File(targetPath);
        Bitmap compressBmp = BitmapFactory.decodeFile(filePath);
        // Identity matrix at full size, so this is a pixel copy of the decoded image, and that
        // copy is what gets compressed.
        Bitmap copyBmp = Bitmap.createBitmap(compressBmp, 0, 0, compressBmp.getWidth(), compressBmp.getHeight(), new Matrix(), false);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            copyBmp.compress(format, quality, out);
        } catch (IOException e) {
            AppLog.error("图片压缩失败：" + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
                AppLog.error("图片压缩资源释放异常：" + e.getMessage());
                e.printStackTrace();
            }
        }
        // Both bitmaps are recycled only after the stream is closed, and whether or not writing
        // succeeded.
        compressBmp.recycle();
        copyBmp.recycle();
    }

    /**
     * 删除拍照时的临时文件
     */
    private void deleteTempPhotoFile() {
        // Needs init to have set mTempPhotoPath. After a gallery crop the file may not exist, in
        // which case nothing is deleted.
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            if (!tempFile.delete()) {
                AppLog.error("删除拍照临时文件失败");
            }
        }
    }

    /**
     * 处理裁剪结果
     *
     * @param data 接收到的数据
     */
    private void handleCropResult(Intent data) {
        deleteTempPhotoFile();
        // Reads the output Uri that was put into the crop intent in startCropActivity.
        Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap resultBitmap = null;
            try {
                // If loading fails, resultBitmap stays null, yet the listener below is still
                // called with the Uri.
                resultBitmap = MediaStore.Images.Media.getBitmap(MyApplication.getContext().getContentResolver(), resultUri);
            } catch (Exception e) {
                AppLog.error("图片剪切失败：" + e.getMessage());
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, resultBitmap);
            cropTimes++;
        } else {
            // Also reached when no listener is set, so a missing listener shows the same failure
            // toast.
            Toast.makeText(MyApplication.getContext(), "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理裁剪错误
     *
     * @param data 接收到的数据
     */
    private void handleCropError(Intent data) {
        deleteTempPhotoFile();
        final Throwable throwable = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
        if (throwable != null) {
            Toast.makeText(MyApplication.getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(MyApplication.getContext(), "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void init() {
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
    }

    private void handleGalleryResult(int requestCode, int resultCode, final Intent data) {
        // Ignores cancelled picks and missing data; only a Uri from an OK result goes on to
        // cropping.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE) {
            Uri selectedImage = data.getData();
            startCropActivity(selectedImage);
        }
    }

    private void handlePermissionGranted(int requestCode, boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
        // If any permission is refused, nothing further happens and no message is shown.
        if (isAllGranted) {
            if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION) {
                takePhoto();
            } else if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
                pickFromGallery();
            }
        }
    }

    private void handlePermissionGrantedAlt(int requestCode, boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
        if (isAllGranted) {
            if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION) {
                takePhoto();
            } else if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
                pickFromGallery();
            }
        }
    }

    private void handleSelectDialogItem(View view, int selected) {
        // Indices come from SelectorDialog.onClick: 0 take photo, 1 gallery, 2 cancel. Options 0
        // and 1 dismiss the dialog inside takePhoto and pickFromGallery, but only once permission
        // is held.
        switch (selected) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery();
                break;
            case 2:
                mSelectPictureDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void handleCropActivityResult(int requestCode, int resultCode, final Intent data) {
        // 69 为裁剪请求码，96 为裁剪出错的结果码
        if (requestCode == 69) {
            // Other result codes, such as a cancelled crop, are ignored, so the temp photo is not
            // deleted in that case.
            if (resultCode == Activity.RESULT_OK) {
                handleCropResult(data);
            } else if (resultCode == 96) {
                handleCropError(data);
            }
        }
    }

    private void handleCameraResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            // The camera wrote to mTempPhotoPath through EXTRA_OUTPUT, so the returned intent is
            // not read; a file Uri to that path goes to cropping.
            File temp = new File(mTempPhotoPath);
            Uri pictureUri = Uri.fromFile(temp);
            startCropActivity(pictureUri);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 启动图片裁剪Activity
     *
     * @param sourceUri 需要裁剪的图片的Uri
     */
    private void startCropActivity(Uri sourceUri) {
        // Two bundles are built: options holds appearance and compression settings, over holds the
        // Uris, ratio and size. options is merged into over before launch.
        Bundle options = new Bundle();
        // 设置裁剪工具栏的颜色
        options.putInt("com.yalantis.ucrop.ToolbarColor", activity.getResources().getColor(R.color.colorPrimary));
        // 设置裁剪状态栏的颜色
        options.putInt("com.yalantis.ucrop.StatusBarColor", activity.getResources().getColor(R.color.colorPrimaryDark));
        // 隐藏底部控制区域
        options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        // 设置压缩图像的格式为JPEG
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
        // 设置压缩图像的质量为最高
        options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
        // 如果设置了最大图像大小，则传递给UCrop
        if (bitmapMaxSize > 0) {
            options.putInt("com.yalantis.ucrop.MaxBitmapSize", bitmapMaxSize);
        }
        // Written into the app cache directory, for example cropImage0.jpeg for the first crop and
        // cropImage1.jpeg after one success.
        File outFile = new File(MyApplication.getContext().getCacheDir(), "cropImage" + cropTimes + ".jpeg");
        Uri outUri = Uri.fromFile(outFile);
        Intent intent = new Intent();
        // 将参数传递给UCrop
        Bundle over = new Bundle();
        over.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        over.putParcelable("com.yalantis.ucrop.OutputUri", outUri);
        if (aspectRatio != null) {
            // The int ratio parts are widened to float, as the crop screen reads them as floats.
            float ratioWidth = aspectRatio[0];
            float ratioHeight = aspectRatio[1];
            over.putFloat("com.yalantis.ucrop.AspectRatioX", ratioWidth);
            over.putFloat("com.yalantis.ucrop.AspectRatioY", ratioHeight);
        }
        // 设置是否允许自由裁剪
        options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", freeStyleCropEnabled);
        // 设置裁剪宽度和高度
        over.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth < 10 ? 10 : maxWidth);
        over.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight < 10 ? 10 : maxHeight);
        over.putAll(options);
        ActivityResultUtil activityResultUtils = new ActivityResultUtil(activity);
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(over);
        // Request code 69 matches the check in handleCropActivityResult, which the callback routes
        // to.
        activityResultUtils.startForResult(69, intent,
                (requestCode, resultCode, data) -> handleCropActivityResult(requestCode, resultCode, data));
    }

    /**
     * 从相册选择图片
     */
    public void pickFromGallery() {
        // Without read permission, the request callback (code 101) calls this method again once
        // the permission is granted.
        if (ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求读取外部存储的权限
            requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    "选择图片时需要读取权限", REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            if (mSelectPictureDialog != null) {
                mSelectPictureDialog.dismiss();
            }
            // ACTION_PICK on the external images collection, limited to image MIME types.
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
            intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            ActivityResultUtil activityResultUtils = new ActivityResultUtil(activity);
            activityResultUtils.startForResult(GALLERY_REQUEST_CODE, intentFromGallery,
                    (requestCode, resultCode, data) -> handleGalleryResult(requestCode, resultCode, data));
        }
    }

    /**
     * 选择图片，设置默认的裁剪比例为 1:1,不能自由裁剪
     */
    public void pickImage() {
        // Changes the instance's own settings, so later crops on this helper also use 1:1 with
        // free-style cropping off.
        if (aspectRatio == null) {
            aspectRatio = new int[2];
        }
        aspectRatio[0] = 1;
        aspectRatio[1] = 1;
        freeStyleCropEnabled = false;
        pickFromGallery();
    }

    /**
     * 请求权限
     *
     * @param permission 要请求的权限
     * @param reason     解释请求该权限的原因
     */
    public void requestPermission(String[] permission, String reason, int requestCode) {
        // Stops at the first permission for which shouldShowRequestPermissionRationale returns
        // false and shows the explanation dialog, whose confirm button runs the request. Only when
        // it returns true for every permission is the request made directly. The cancel button has
        // no listener, so cancelling requests nothing.
        for (String s : permission) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, s)) {
                // 显示一个解释请求该权限的对话框
                showAlertDialog("权限需求", reason, (dialog, which) -> {
                    PermissionUtils.permission(permission)
                            .callback((isAllGranted, granted, deniedForever, denied) ->
                                    handlePermissionGrantedAlt(requestCode, isAllGranted, granted, deniedForever, denied))
                            .request();
                }, "确定", null, "取消");
                return;
            }
        }
        PermissionUtils.permission(permission)
                .callback((isAllGranted, granted, deniedForever, denied) ->
                        handlePermissionGranted(requestCode, isAllGranted, granted, deniedForever, denied))
                .request();
    }


    public PictureSelectHelper setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        mOnPictureSelectedListener = listener;
        return this;
    }


    /**
     * 显示一个带有消息和按钮的对话框
     *
     * @param title                     对话框的标题
     * @param message                   对话框的消息
     * @param onPositiveButtonClickedLis 用户点击正面按钮时的监听器
     * @param positiveButtonText        正面按钮的文本
     * @param onNegativeButtonClickedLis 用户点击负面按钮时的监听器
     * @param negativeButtonText        负面按钮的文本
     */
    public void showAlertDialog(String title,
                                String message,
                                DialogInterface.OnClickListener onPositiveButtonClickedLis,
                                String positiveButtonText,
                                DialogInterface.OnClickListener onNegativeButtonClickedLis,
                                String negativeButtonText) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(positiveButtonText, onPositiveButtonClickedLis);
        alertBuilder.setNegativeButton(negativeButtonText, onNegativeButtonClickedLis);
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    public PictureSelectHelper showSelectDialog() {
        mSelectPictureDialog = SelectorDialog.getInstance(activity);
        mSelectPictureDialog.setOnSelectedListener((view, selected) -> handleSelectDialogItem(view, selected));
        mSelectPictureDialog.show();
        return this;
    }

    public void takePhoto() {
        // 检查是否已授予相机和存储权限
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    "拍照时需要相机和存储权限", REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            if (mSelectPictureDialog != null) {
                mSelectPictureDialog.dismiss();
            }

            File outputFile = new File(mTempPhotoPath);
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Android 7.0 及以上通过 FileProvider 获取 Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intentFromCapture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                String authority = MyApplication.getContext().getPackageName() + ".fileProvider";
                Uri imageUri = FileProvider.getUriForFile(MyApplication.getContext(), authority, outputFile);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                Uri imageUri = Uri.fromFile(outputFile);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }

            ActivityResultUtil activityResultUtils = new ActivityResultUtil(activity);
            activityResultUtils.startForResult(CAMERA_REQUEST_CODE, intentFromCapture,
                    (requestCode, resultCode, data) -> handleCameraResult(requestCode, resultCode, data));
        }
    }


    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri pictureUri, Bitmap bitmap);
    }

    public static final class Builder {
        private Activity activity;
        private int maxWidth;
        private int maxHeight;
        private int[] aspectRatio;
        /**
         * Free-style cropping is on unless turned off.
         */
        private boolean freeStyleCropEnabled = true;
        /**
         * -1 marks the size as not set, so no MaxBitmapSize is sent.
         */
        private int bitmapMaxSize = -1;

        private Builder() {
        }

        public Builder activity(Activity val) {
            activity = val;
            return this;
        }

        public PictureSelectHelper build() {
            return new PictureSelectHelper(this);
        }

        public Builder setAspectRatio(int ratioX, int ratioY) {
            aspectRatio = new int[2];
            aspectRatio[0] = ratioX;
            aspectRatio[1] = ratioY;
            return this;
        }

        public Builder setBitmapMaxSize(int maxSize) {
            bitmapMaxSize = maxSize;
            return this;
        }

        public Builder setFreeStyleCropEnabled(boolean freeStyleCropEnabled) {
            this.freeStyleCropEnabled = freeStyleCropEnabled;
            return this;
        }
    }




    /**
     * Non-positive sizes fall back to 1080 wide by 1920 high. init must run here so the temp photo
     * path exists before any capture or delete.
     */
    private PictureSelectHelper(Builder builder) {
        activity = builder.activity;
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        if (maxWidth <= 0) {
            maxWidth = 1080;
        }
        if (maxHeight <= 0) {
            maxHeight = 1920;
        }
        aspectRatio = builder.aspectRatio;
        freeStyleCropEnabled = builder.freeStyleCropEnabled;
        // The field is still 0 when this check runs, so the builder's value, -1 by default, is
        // always copied.
        if (bitmapMaxSize != -1) {
            bitmapMaxSize = builder.bitmapMaxSize;
        }
        // 初始化
        init();
    }
}
