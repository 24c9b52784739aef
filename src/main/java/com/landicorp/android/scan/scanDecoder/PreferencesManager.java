/*
 * Keeps scanner settings in static fields that mirror entries in the app's default
 * SharedPreferences, so code anywhere in the process can read them without a Context. Each
 * readXxxFromXML method loads one entry into its field, using a default when the key is absent;
 * the matching getter then returns that cached value. A getter called before its read returns
 * false for a boolean and null for a String. The writeXxx2XML methods only persist a value and
 * leave the cached field as it was, so a caller that needs the new value at once must also call
 * the setter or read again.
 */
package com.landicorp.android.scan.scanDecoder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.landicorp.android.scan.util.Util;

/**
 * The class is final and all its members are static, so it is used only through the class name.
 * The cached values last as long as the process and are shared by every caller.
 */
public final class PreferencesManager {
    private static final String TAG = "ScanDecoder_PreferencesManager";

    /**
     * OnlyPreview is false both before readOnlyPreviewFromXML runs and when the key was never
     * stored.
     */
    public final static String KEY_ONLY_PREVIEW = "onlyPreview";
    private static boolean OnlyPreview;

    public final static String KEY_NO_PREVIEW = "NoPreview";
    /**
     * The explicit false matches the default used by readNoPreviewFromXML, so the field is false
     * whether or not the read has happened.
     */
    private static boolean NoPreview = false;

    public final static String KEY_CONTINUOUS_SCAN = "continuous_scan";
    private static boolean ContinuousScan;

    /**
     * This key has no cached field and no accessor in this class.
     */
    public static final String KEY_DECODE_LIBRARY = "decodeLibrary";

    public static final String KEY_PLAY_BEEP = "play_beep";
    /**
     * The stored default applied by readShouldPlayBeepFromXML is true. The field itself still
     * starts false until that read or setShouldPlayBeep runs.
     */
    private static boolean shouldPlayBeep;

    public static final String KEY_VIBRATE = "play_vibrate";
    private static boolean shouldVibrate;

    public static final String KEY_TEST_MODE = "test_mode";
    private static boolean TestMode;

    public static final String KEY_ZOOM = "zoom";
    public static final String KEY_FRONT_FACE_CAMERA = "frontFaceCamera";

    private static boolean FrontFaceCamera;

    public static final String KEY_FLASH_LIGHT = "flashLight";
    private static boolean FlashLight = false;

    public static final String KEY_FOCUS_MODE = "focusMode";
    /**
     * Null until readFocusModeFromXML or setFocusMode runs. The read supplies "fixed" when nothing
     * was stored.
     */
    private static String FocusMode;

    public static final String KEY_EXPOSURE_COMPENSATION = "exposureCompensation";
    /**
     * Stored and returned as a String, not an int. readExposureCompensationIndexFromXML supplies
     * "0" when the key is absent.
     */
    private static String ExposureCompensationIndex;

    public static final String KEY_BACK_CAMERA_PREVIEW_SIZE = "BackCamera_preview_size";
    /**
     * Preview sizes use the widthxheight text form seen in the defaults: "1280x720" for the back
     * camera and "640x480" for the front. Both fields stay null until they are read or set.
     */
    private static String BackCameraPreviewSize;

    public static final String KEY_FRONT_CAMERA_PREVIEW_SIZE = "frontCamera_preview_size";
    private static String FrontCameraPreviewSize;

    public static final String KEY_PREVIEW_CUT_SIZE = "preview_cut_size";
    /**
     * These are the two values defined for KEY_PREVIEW_CUT_SIZE. The 640x480 one is the default
     * that readPreviewCutSizeFromXML applies.
     */
    public static final String VALUE_PREVIEW_CUT_SIZE_400x400 = "400x400";
    public static final String VALUE_PREVIEW_CUT_SIZE_640x480 = "640x480";
    private static String PreviewCutSize;

    public final static String KEY_USE_GIF_PICTURE = "UseGifPicture";
    private static boolean UseGifPicture;

    public final static String KEY_SHOW_RESULT = "showResult";
    private static boolean ShowResult;

    public final static String KEY_SAVE_BITMAP_JUST_ONCE = "saveBitmapJustOnce";
    /**
     * The three save-bitmap flags are independent booleans, and nothing in this class prevents
     * more than one from being true at once.
     */
    private static boolean SaveBitmapJustOnce = false;
    public final static String KEY_SAVE_BITMAP_ON_SUCCESSFUL = "saveBitmapOnSuccessful";
    private static boolean SaveBitmapOnSuccessful;
    public final static String KEY_SAVE_BITMAP_CONTINUOUS = "saveBitmapContinuous";
    private static boolean SaveBitmapContinuous = false;
    /**
     * Held in memory only: there is no key, read or write method for it. It is false after every
     * process start until setScanModuleMode is called.
     */
    private static boolean ScanModuleMode = false;

    /**
     * Like ScanModuleMode, this flag has no preferences key. It exists only for the life of the
     * process, starts false and changes only through setLaserLineDecodeFlag.
     */
    private static boolean isLaserLineDecode;

    public static boolean getLaserLineDecodeFlag() {

        return isLaserLineDecode;
    }

    public static void setLaserLineDecodeFlag(boolean isLaserLineDecode) {

        PreferencesManager.isLaserLineDecode = isLaserLineDecode;
    }

    /**
     * From here down to NO_SUPPORT, the key names have no cached field, read method or write
     * method in this class.
     */
    public static final String CURRENT_PREVIEW_CUT_SIZE = "current_preview_cut_size";

    public static final String KEY_ANTI_BANDING = "antiBanding";

    public static final String KEY_COLOR_EFFECT = "colorEffect";

    public static final String KEY_GAIN = "gain";

    public static final String KEY_SCENE_MODE = "sceneMode";

    public static final String KEY_WHITE_BALANCE = "whiteBalance";

    /**
     * Symbology key names are matched as exact strings, so a stored preference must use each name
     * character for character.
     */
    public static final String KEY_CODE_LINEAR_SYMBOLOGY_GROUP = "Linear_Symbology_Group";

    public static final String KEY_CODE_AZTEC = "Aztec";

    public static final String KEY_CODE_CODABAR = "Codabar";

    public static final String KEY_CODE_CODABLOCK = "Codablock";

    public static final String KEY_CODE_CODE_11 = "Code_11";

    public static final String KEY_CODE_CODE_39 = "Code_39";

    public static final String KEY_CODE_CODE_93 = "Code_93";

    public static final String KEY_CODE_CODE_128 = "Code_128";

    public static final String KEY_CODE_MATRIX_2_OF_5 = "Matrix_2_of_5";

    public static final String KEY_CODE_COMPOSITE_CODE = "Composite_Code";

    public static final String KEY_CODE_DATA_MATRIX = "Data_Matrix";

    public static final String KEY_CODE_HANXIN = "Hanxin";

    public static final String KEY_CODE_HONG_KONG_2_OF_5 = "Hong_Kong_2_of_5";

    public static final String KEY_CODE_INTERLEAVED_2_OF_5 = "Interleaved_2_of 5";

    public static final String KEY_CODE_KOREA_POST = "Korea_Post";

    public static final String KEY_CODE_MAXICODE = "MaxiCode";

    public static final String KEY_CODE_MICRO_PDF417 = "MicroPDF417";

    public static final String KEY_CODE_MSI_PLESSEY = "MSI_Plessey";

    public static final String KEY_CODE_NEC_2_OF_5 = "NEC_2_of_5";

    public static final String KEY_CODE_PHARMACODE = "Pharmacode";

    public static final String KEY_CODE_PDF417 = "PDF417";

    public static final String KEY_CODE_POSTAL = "Postal";

    public static final String KEY_CODE_QR_CODE = "QR_Code";

    public static final String KEY_CODE_STRAIGHT_2_OF_5 = "Straight_2_of_5";

    public static final String KEY_CODE_TELEPEN = "Telepen";

    public static final String KEY_CODE_TRIOPTIC_CODE_39 = "Trioptic_Code_39";

    public static final String KEY_CODE_UPC_EAN_JAN = "UPC_EAN_JAN";

    public static final String KEY_CODE_REDUCED_SPACE_SYMBOLOGY = "Reduced_Space_Symbology";

    public static final String BACK_CAMERA_SUPPORT_PREVIEW_SIZES
        = "back_camera_support_preview_sizes";

    public static final String BACK_CAMERA_BEST_PREVIEW_SIZES = "back_camera_best_preview_size";

    public static final String BACK_CAMERA_DEFAULT_PREVIEW_SIZES
        = "back_camera_default_preview_size";

    public static final String FRONT_CAMERA_SUPPORT_PREVIEW_SIZES
        = "front_camera_support_preview_sizes";

    public static final String FRONT_CAMERA_BEST_PREVIEW_SIZES
        = "front_camera_best_preview_size";

    public static final String FRONT_CAMERA_DEFAULT_PREVIEW_SIZES
        = "front_camera_default_preview_size";

    public static final String SUPPORT_FOCUS_MODES = "support_focus_modes";

    public static final String CURRENT_FOCUS_MODE = "current_focus_mode";

    public static final String SUPPORT_PREVIEW_CUT_SIZES = "support_preview_cut_size";

    public static final String SUPPORT_EXPOSURE_COMPENSATION_INDEXS
        = "support_ExposureCompensationIndexs";

    public static final String CURRENT_EXPOSURE_COMPENSATION_INDEX
        = "current_ExposureCompensationIndex";

    public static final String SUPPORT_DECODE_LIBRARYS = "support_DecodeLibrarys";

    public static final String CURRENT_DECODE_LIBRARY = "current_DecodeLibrary";

    /**
     * This is a String label. It is distinct from the int CodeType.NO_SUPPORT (-2) that shares its
     * name, and the two cannot be compared directly.
     */
    public static final String NO_SUPPORT = "NO Support";

    /**
     * Each read method fetches the app's default SharedPreferences through the given Activity, so
     * all these keys share one store. It then overwrites the cached field, using false here when
     * the key was never written.
     */
    public static void readContinuousScanFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        ContinuousScan = sharedPrefs.getBoolean(KEY_CONTINUOUS_SCAN, false);
    }

    /**
     * Beeping is on when nothing has been stored. This is the only boolean read in the class whose
     * default is true.
     */
    public static void readShouldPlayBeepFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        shouldPlayBeep = sharedPrefs.getBoolean(KEY_PLAY_BEEP, true);
    }

    /**
     * Persists the value with commit(), which writes synchronously and returns a success flag that
     * is ignored here. shouldPlayBeep is left unchanged, so getShouldPlayBeep returns the old
     * value until setShouldPlayBeep or another read runs.
     */
    public static void writeShouldPlayBeep2XML(Activity activity, boolean enableBeep) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_PLAY_BEEP, enableBeep);
        editor.commit();
    }

    public static void readShouldVibrateFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        shouldVibrate = sharedPrefs.getBoolean(KEY_VIBRATE, false);
    }

    /**
     * Logs the loaded value at debug level after reading it.
     */
    public static void readTestModeFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        TestMode = sharedPrefs.getBoolean(KEY_TEST_MODE, false);
        Log.d(TAG, "TestMode=" + TestMode);
    }

    /**
     * Follows the same pattern as the other write methods: storage changes, but TestMode keeps its
     * old value.
     */
    public static void writeTestMode2XML(Activity activity, boolean enableTest) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_TEST_MODE, enableTest);
        editor.commit();
    }

    /**
     * After reading, logs the value at info level, prefixed with the text from
     * Util.getMethodLine().
     */
    public static void readFrontFaceCameraFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        FrontFaceCamera = sharedPrefs.getBoolean(KEY_FRONT_FACE_CAMERA, false);

        Log.i(TAG, Util.getMethodLine() + "FrontFaceCamera=" + FrontFaceCamera);
    }

    /**
     * Logs the requested value before the write, so the log line appears whether or not commit
     * succeeds.
     */
    public static void writeFrontFaceCamera2XML(Activity activity, boolean enableFront) {
        Log.i(TAG, Util.getMethodLine() + "enableFront=" + enableFront);
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_FRONT_FACE_CAMERA, enableFront);
        editor.commit();
    }

    public static void readFlashLightFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        FlashLight = sharedPrefs.getBoolean(KEY_FLASH_LIGHT, false);
    }

    public static void writeFlashLight2XML(Activity activity, boolean enableFlashLight) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_FLASH_LIGHT, enableFlashLight);
        editor.commit();
    }

    /**
     * Uses "fixed" when no focus mode was stored. The stored string is not checked against any
     * list here.
     */
    public static void readFocusModeFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        FocusMode = sharedPrefs.getString(KEY_FOCUS_MODE, "fixed");
    }

    /**
     * Stores the string as given, with no check against supported modes. FocusMode is not updated;
     * call setFocusMode as well if the new mode is needed at once.
     */
    public static void writeFocusMode2XML(Activity activity, String focusMode) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        Editor editor = sharedPrefs.edit();
        editor.putString(KEY_FOCUS_MODE, focusMode);
        editor.commit();
    }

    /**
     * Reads the value with getString, so a value stored under this key with a different type would
     * make SharedPreferences throw ClassCastException.
     */
    public static void readExposureCompensationIndexFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        ExposureCompensationIndex = sharedPrefs.getString(KEY_EXPOSURE_COMPENSATION,
            "0");
    }

    /**
     * The back and front cameras have different defaults: "1280x720" here and "640x480" in the
     * front-camera read.
     */
    public static void readBackCameraPreviewSizeFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        BackCameraPreviewSize = sharedPrefs.getString(KEY_BACK_CAMERA_PREVIEW_SIZE,
            "1280x720");
    }

    public static void readFrontCameraPreviewSizeFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        FrontCameraPreviewSize = sharedPrefs.getString(KEY_FRONT_CAMERA_PREVIEW_SIZE,
            "640x480");
    }

    public static void readUseGifPictureFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        UseGifPicture = sharedPrefs.getBoolean(KEY_USE_GIF_PICTURE, false);
    }

    public static void writeUseGifPicture2XML(Activity activity, boolean useGifPicture) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_USE_GIF_PICTURE, useGifPicture);
        editor.commit();
    }

    /**
     * Falls back to VALUE_PREVIEW_CUT_SIZE_640x480, not the 400x400 option.
     */
    public static void readPreviewCutSizeFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        PreviewCutSize = sharedPrefs.getString(KEY_PREVIEW_CUT_SIZE,
            VALUE_PREVIEW_CUT_SIZE_640x480);

    }

    public static void readOnlyPreviewFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        OnlyPreview = sharedPrefs.getBoolean(KEY_ONLY_PREVIEW, false);
    }

    /**
     * Logs the loaded flag at debug level. Since NoPreview already starts false, an absent key
     * leaves the field false.
     */
    public static void readNoPreviewFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        NoPreview = sharedPrefs.getBoolean(KEY_NO_PREVIEW, false);
        Log.d(TAG, "NoPreview=" + NoPreview);
    }

    /**
     * Only persists the value. NoPreview keeps its old value until setNoPreview or
     * readNoPreviewFromXML runs.
     */
    public static void writeNoPreview2XML(Activity activity, boolean noPreview) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_NO_PREVIEW, noPreview);
        editor.commit();
    }

    public static void readShowResultFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        ShowResult = sharedPrefs.getBoolean(KEY_SHOW_RESULT, false);
    }

    /**
     * The three save-bitmap keys can be read from storage, but this class has no write method for
     * them, only in-memory setters.
     */
    public static void readSaveBitmapJustOnceFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        SaveBitmapJustOnce = sharedPrefs.getBoolean(KEY_SAVE_BITMAP_JUST_ONCE, false);
    }

    public static void readSaveBitmapOnSuccessfulFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        SaveBitmapOnSuccessful = sharedPrefs.getBoolean(KEY_SAVE_BITMAP_ON_SUCCESSFUL, false);
    }

    public static void readSaveBitmapContinuousFromXML(Activity activity) {
        SharedPreferences sharedPrefs
            = PreferenceManager.getDefaultSharedPreferences(activity);
        SaveBitmapContinuous = sharedPrefs.getBoolean(KEY_SAVE_BITMAP_CONTINUOUS, false);
    }

    /**
     * The getters and setters below act only on the cached static fields. A setter never writes to
     * storage, so a value set this way is gone after the process ends unless the matching write
     * method is also called.
     */
    public static boolean getOnlyPreview() {
        return OnlyPreview;
    }

    public static void setOnlyPreview(boolean onlyPreview) {
        OnlyPreview = onlyPreview;
    }

    public static boolean getContinuousScan() {
        return ContinuousScan;
    }

    public static void setContinuousScan(boolean continuousScan) {
        ContinuousScan = continuousScan;
    }

    public static boolean getShouldPlayBeep() {
        return shouldPlayBeep;
    }

    public static void setShouldPlayBeep(boolean shouldPlayBeep) {
        PreferencesManager.shouldPlayBeep = shouldPlayBeep;
    }

    public static boolean getShouldVibrate() {
        return shouldVibrate;
    }

    public static void setShouldVibrate(boolean shouldVibrate) {
        PreferencesManager.shouldVibrate = shouldVibrate;
    }

    public static boolean getTestMode() {
        return TestMode;
    }

    public static void setTestMode(boolean testMode) {
        TestMode = testMode;
    }

    /**
     * Unlike the other getters, this one has a side effect: it logs the cached value at info level
     * on every call.
     */
    public static boolean getFrontFaceCamera() {
        Log.i(TAG, Util.getMethodLine() + "FrontFaceCamera=" + FrontFaceCamera);
        return FrontFaceCamera;
    }

    public static void setFrontFaceCamera(boolean frontFaceCamera) {
        FrontFaceCamera = frontFaceCamera;
    }

    public static boolean getFlashLight() {
        return FlashLight;
    }

    public static void setFlashLight(boolean mFlashLight) {
        FlashLight = mFlashLight;
    }

    public static void setFocusMode(String mFocusMode) {
        FocusMode = mFocusMode;
    }

    public static String getFocusMode() {
        return FocusMode;
    }

    public static void setExposureCompensationIndex(String mExposureCompensationIndex) {
        ExposureCompensationIndex = mExposureCompensationIndex;
    }

    public static String getExposureCompensationIndex() {
        return ExposureCompensationIndex;
    }

    public static void setBackCameraPreviewSize(String mBackCameraPreviewSize) {
        BackCameraPreviewSize = mBackCameraPreviewSize;
    }

    public static String getBackCameraPreviewSize() {
        return BackCameraPreviewSize;
    }

    public static void setFrontCameraPreviewSize(String frontCameraPreviewSize) {
        FrontCameraPreviewSize = frontCameraPreviewSize;
    }

    public static String getFrontCameraPreviewSize() {
        return FrontCameraPreviewSize;
    }

    public static boolean getNoPreview() {
        return NoPreview;
    }

    public static void setNoPreview(boolean noPreview) {
        NoPreview = noPreview;
    }

    public static void setPreviewCutSize(String previewCutSize) {
        PreviewCutSize = previewCutSize;
    }

    public static String getPreviewCutSize() {
        return PreviewCutSize;
    }

    public static void setUseGifPicture(boolean useGifPicture) {
        UseGifPicture = useGifPicture;
    }

    public static boolean getUseGifPicture() {
        return UseGifPicture;
    }

    public static void setShowResult(boolean showResult) {
        ShowResult = showResult;
    }

    public static boolean getShowResult() {
        return ShowResult;
    }

    public static void setSaveBitmapJustOnce(boolean saveBitmapJustOnce) {
        SaveBitmapJustOnce = saveBitmapJustOnce;
    }

    public static boolean getSaveBitmapJustOnce() {
        return SaveBitmapJustOnce;
    }

    public static void setSaveBitmapOnSuccessful(boolean saveBitmapOnSuccessful) {
        SaveBitmapOnSuccessful = saveBitmapOnSuccessful;
    }

    public static boolean getSaveBitmapOnSuccessful() {
        return SaveBitmapOnSuccessful;
    }

    public static void setSaveBitmapContinuous(boolean saveBitmapContinuous) {
        SaveBitmapContinuous = saveBitmapContinuous;
    }

    public static boolean getSaveBitmapContinuous() {
        return SaveBitmapContinuous;
    }

    /**
     * The parameter shadows the field, so the assignment has to qualify the field with the class
     * name.
     */
    public static void setScanModuleMode(boolean ScanModuleMode) {
        PreferencesManager.ScanModuleMode = ScanModuleMode;
    }

    public static boolean getScanModuleMode() {
        return ScanModuleMode;
    }
}
