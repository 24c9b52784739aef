/*
 * Builds the scanner's settings screen from an XML preference resource looked up by name, then
 * enables or disables its entries according to flags read from PreferencesManager. The choices
 * that depend on the camera (preview size for the active camera, preview cut size, focus mode,
 * exposure compensation) are filled from extras in the launching Intent. When an array extra is
 * absent, a single "NO Support" entry is used instead. onPreferenceChange copies each newly chosen
 * value into that preference's summary and returns true so the framework stores it.
 */
package com.landicorp.android.scan.scanDecoder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.ResUtil;
import com.landicorp.android.scan.util.Util;

/**
 * Implements both listener interfaces, but onSharedPreferenceChanged does nothing. Within this
 * class, onPreferenceChange is attached only to the five list preferences set up by the init
 * methods.
 */
public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceChangeListener {
    private final static String TAG = "ScanDecoder_SettingsActivity";
    /**
     * Resolved at run time through ResUtil from the resource name
     * "scan_decoder_setting_preference" rather than a generated R constant, then passed to
     * addPreferencesFromResource.
     */
    private int scan_decoder_setting_preference_id;

    /**
     * Checkbox handles are fetched by key in onCreate. mSaveBitmapJustOnce and
     * mSaveBitmapContinuous are fetched only when they must be disabled, so they stay null
     * otherwise.
     */
    private CheckBoxPreference mPlay_beep;
    private CheckBoxPreference mPlay_vibrate;
    private CheckBoxPreference mContinuous_scan;
    private CheckBoxPreference mOnlyPreview;
    private CheckBoxPreference mSaveBitmapJustOnce;
    private CheckBoxPreference mSaveBitmapContinuous;
    private CheckBoxPreference mSaveBitmapOnSuccessful;
    private CheckBoxPreference mFlashLight;

    private CheckBoxPreference mFrontFaceCamera;
    /**
     * List preferences whose entries are replaced at run time with arrays from Intent extras; the
     * XML defaults apply only where no init method runs.
     */
    private ListPreference mFrontCameraPreViewSizePreference;
    private ListPreference mBackCameraPreViewSizePreference;
    private ListPreference mPreviewCutSizePreference;
    
    private ListPreference mFocusModesPreference;
    private ListPreference mExposureCompensationPreference;
    private ListPreference mGainPreference;

    private ListPreference mZoomPreference;

    /**
     * These four, along with gain and zoom, are disabled whatever the stored flags are.
     */
    private ListPreference mColorEffectPreference;
    private ListPreference mSceneModePreference;
    private ListPreference mWhiteBalancePreference;
    private ListPreference mAntiBandingPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, Util.getMethodLine() + "begin");
        // The hierarchy must be inflated here before any findPreference call. A key missing from
        // the XML makes findPreference return null, and the following cast-and-call would then
        // throw.
        scan_decoder_setting_preference_id = ResUtil.getIdByName(this.getApplicationContext(), "xml", "scan_decoder_setting_preference");
        addPreferencesFromResource(scan_decoder_setting_preference_id);
        PreferenceGroup ps = getPreferenceScreen();
        mPlay_beep = (CheckBoxPreference) ps.findPreference("play_beep");
        // The onlyPreview flag greys out beep, vibrate, continuous scan, cut size, focus mode and
        // exposure compensation, all of which relate to decoding rather than plain preview.
        if (PreferencesManager.getOnlyPreview()) {
            mPlay_beep.setEnabled(false);
        }
        mPlay_vibrate = (CheckBoxPreference) ps.findPreference("play_vibrate");
        if (PreferencesManager.getOnlyPreview()) {
            mPlay_vibrate.setEnabled(false);
        }
        mContinuous_scan = (CheckBoxPreference) ps.findPreference("continuous_scan");
        if (PreferencesManager.getOnlyPreview()) {
            mContinuous_scan.setEnabled(false);
        }

        mOnlyPreview = (CheckBoxPreference) ps.findPreference("onlyPreview");
        // When noPreview is set, the onlyPreview option cannot be changed.
        if (PreferencesManager.getNoPreview()) {
            mOnlyPreview.setEnabled(false);
        }
        // Keeps the two bitmap-saving modes exclusive: if continuous saving is on, just-once is
        // disabled, and the check at the next step does the reverse.
        if (PreferencesManager.getSaveBitmapContinuous()) {
            mSaveBitmapJustOnce = (CheckBoxPreference) ps.findPreference("saveBitmapJustOnce");
            mSaveBitmapJustOnce.setEnabled(false);

        }
        PreferencesManager.getSaveBitmapOnSuccessful();
        if (PreferencesManager.getSaveBitmapJustOnce()) {
            mSaveBitmapContinuous = (CheckBoxPreference) ps.findPreference("saveBitmapContinuous");
            mSaveBitmapContinuous.setEnabled(false);
        }

        mFrontCameraPreViewSizePreference = (ListPreference) ps.findPreference("frontCamera_preview_size");
        mBackCameraPreViewSizePreference = (ListPreference) ps.findPreference("BackCamera_preview_size");
        mPreviewCutSizePreference = (ListPreference) ps.findPreference("preview_cut_size");
        if (PreferencesManager.getOnlyPreview()) {
            mPreviewCutSizePreference.setEnabled(false);
        }
        mFocusModesPreference = (ListPreference) ps.findPreference("focusMode");
        if (PreferencesManager.getOnlyPreview()) {
            mFocusModesPreference.setEnabled(false);
        }
        mExposureCompensationPreference = (ListPreference) ps.findPreference("exposureCompensation");
        if (PreferencesManager.getOnlyPreview()) {
            mExposureCompensationPreference.setEnabled(false);
        }
        mGainPreference = (ListPreference) ps.findPreference("gain");
        mGainPreference.setEnabled(false);
        mZoomPreference = (ListPreference) ps.findPreference("zoom");
        mZoomPreference.setEnabled(false);

        mColorEffectPreference = (ListPreference) ps.findPreference("colorEffect");
        mColorEffectPreference.setEnabled(false);
        mSceneModePreference = (ListPreference) ps.findPreference("sceneMode");
        mSceneModePreference.setEnabled(false);
        mWhiteBalancePreference = (ListPreference) ps.findPreference("whiteBalance");
        mWhiteBalancePreference.setEnabled(false);
        mAntiBandingPreference = (ListPreference) ps.findPreference("antiBanding");
        mAntiBandingPreference.setEnabled(false);

        
        // Only the list for the camera selected by getFrontFaceCamera is filled from extras. The
        // other list is disabled and keeps whatever entries the XML gave it.
        if(!PreferencesManager.getFrontFaceCamera()){
            mFrontCameraPreViewSizePreference.setEnabled(false);
            initBackCameraPreviewSize();
        }
        if(PreferencesManager.getFrontFaceCamera()){
            mBackCameraPreViewSizePreference.setEnabled(false);
            initFrontCameraPreviewSize();
        }
        
        // These run regardless of onlyPreview, so disabled preferences still show the values
        // passed in by the caller.
        initPreviewCutSize();
        initFocusMode();
        initExposureCompensationIndexs();

    }

    /**
     * Entries and entry values are the same array, so the stored value is exactly the displayed
     * string. For example, with sizes {"1280x720","640x480"}, default "640x480" and best
     * "1280x720", the summary reads "current:640x480,best:1280x720".
     */
    private void initFrontCameraPreviewSize() {
        CharSequence[] cameraSupportPreviewSizes = getIntent().getCharSequenceArrayExtra("front_camera_support_preview_sizes");
        String currentDefalutPreviewSizes = getIntent().getStringExtra("front_camera_default_preview_size");
        String currentPreviewSizes = getIntent().getStringExtra("front_camera_best_preview_size");

        // Only the array extra is checked. If the default or best string extra is missing, string
        // concatenation puts "null" into the summary.
        if (null != cameraSupportPreviewSizes) {
            mFrontCameraPreViewSizePreference.setEntries(cameraSupportPreviewSizes);
            mFrontCameraPreViewSizePreference.setEntryValues(cameraSupportPreviewSizes);
            mFrontCameraPreViewSizePreference.setValue(currentDefalutPreviewSizes);
            mFrontCameraPreViewSizePreference.setSummary("current:" + currentDefalutPreviewSizes + ",best:" + currentPreviewSizes);
            mFrontCameraPreViewSizePreference.setOnPreferenceChangeListener(this);
        } else {
            // The fallback gives the list one selectable item and stores "NO Support" as this
            // preference's value, replacing any earlier stored size.
            CharSequence[] tmp = {"NO Support"};
            mFrontCameraPreViewSizePreference.setEntries(tmp);
            mFrontCameraPreViewSizePreference.setEntryValues(tmp);
            mFrontCameraPreViewSizePreference.setValue("NO Support");
            mFrontCameraPreViewSizePreference.setSummary("NO Support");
            mFrontCameraPreViewSizePreference.setOnPreferenceChangeListener(this);
        }

    }

    /**
     * Mirrors initFrontCameraPreviewSize, but reads the extras with the "back_camera_" prefix and
     * writes to the back-camera list.
     */
    private void initBackCameraPreviewSize() {
        CharSequence[] cameraSupportPreviewSizes = getIntent().getCharSequenceArrayExtra("back_camera_support_preview_sizes");
        String currentDefalutPreviewSizes = getIntent().getStringExtra("back_camera_default_preview_size");
        String currentPreviewSizes = getIntent().getStringExtra("back_camera_best_preview_size");

        if (null != cameraSupportPreviewSizes) {
            mBackCameraPreViewSizePreference.setEntries(cameraSupportPreviewSizes);
            mBackCameraPreViewSizePreference.setEntryValues(cameraSupportPreviewSizes);
            mBackCameraPreViewSizePreference.setValue(currentDefalutPreviewSizes);
            mBackCameraPreViewSizePreference.setSummary("current:" + currentDefalutPreviewSizes + ",best:" + currentPreviewSizes);
            mBackCameraPreViewSizePreference.setOnPreferenceChangeListener(this);
        } else {
            CharSequence[] tmp = {"NO Support"};
            mBackCameraPreViewSizePreference.setEntries(tmp);
            mBackCameraPreViewSizePreference.setEntryValues(tmp);
            mBackCameraPreViewSizePreference.setValue("NO Support");
            mBackCameraPreViewSizePreference.setSummary("NO Support");
            mBackCameraPreViewSizePreference.setOnPreferenceChangeListener(this);
        }

    }

    /**
     * The summary shows only the current cut size, because the caller sends no "best" value for
     * it.
     */
    private void initPreviewCutSize() {
        CharSequence[] cameraPreviewCutSizes = getIntent().getCharSequenceArrayExtra("support_preview_cut_size");
        String currentPreviewCutSize = getIntent().getStringExtra("current_preview_cut_size");

        if (null != cameraPreviewCutSizes) {
            mPreviewCutSizePreference.setEntries(cameraPreviewCutSizes);
            mPreviewCutSizePreference.setEntryValues(cameraPreviewCutSizes);
            mPreviewCutSizePreference.setValue(currentPreviewCutSize);
            mPreviewCutSizePreference.setSummary("current:" + currentPreviewCutSize);
            mPreviewCutSizePreference.setOnPreferenceChangeListener(this);
        } else {
            CharSequence[] tmp = {"NO Support"};
            mPreviewCutSizePreference.setEntries(tmp);
            mPreviewCutSizePreference.setEntryValues(tmp);
            mPreviewCutSizePreference.setValue("NO Support");
            mPreviewCutSizePreference.setSummary("NO Support");
            mPreviewCutSizePreference.setOnPreferenceChangeListener(this);
        }

    }

    /**
     * Focus mode names come straight from the Intent, so the stored string is whatever the caller
     * put in the array.
     */
    private void initFocusMode() {
        CharSequence[] cameraSupportFocusModes = getIntent().getCharSequenceArrayExtra("support_focus_modes");
        String currentFocusMode = getIntent().getStringExtra("current_focus_mode");

        if (null != cameraSupportFocusModes) {
            mFocusModesPreference.setEntries(cameraSupportFocusModes);
            mFocusModesPreference.setEntryValues(cameraSupportFocusModes);
            mFocusModesPreference.setValue(currentFocusMode);
            mFocusModesPreference.setSummary("current:" + currentFocusMode);
            mFocusModesPreference.setOnPreferenceChangeListener(this);
        } else {
            CharSequence[] tmp = {"NO Support"};
            mFocusModesPreference.setEntries(tmp);
            mFocusModesPreference.setEntryValues(tmp);
            mFocusModesPreference.setValue("NO Support");
            mFocusModesPreference.setSummary("NO Support");
            mFocusModesPreference.setOnPreferenceChangeListener(this);
        }

    }

    /**
     * Exposure compensation indices arrive as strings in a CharSequence array and are stored as
     * strings. Any conversion to a number happens outside this class.
     */
    private void initExposureCompensationIndexs() {

        CharSequence[] cameraSupportExposureCompensationIndexs = getIntent().getCharSequenceArrayExtra("support_ExposureCompensationIndexs");
        String currentExposureCompensationIndex = getIntent().getStringExtra("current_ExposureCompensationIndex");

        if (null != cameraSupportExposureCompensationIndexs) {
            mExposureCompensationPreference.setEntries(cameraSupportExposureCompensationIndexs);
            mExposureCompensationPreference.setEntryValues(cameraSupportExposureCompensationIndexs);
            mExposureCompensationPreference.setValue(currentExposureCompensationIndex);
            mExposureCompensationPreference.setSummary("current:" + currentExposureCompensationIndex);
            mExposureCompensationPreference.setOnPreferenceChangeListener(this);
        } else {
            CharSequence[] tmp = {"NO Support"};
            mExposureCompensationPreference.setEntries(tmp);
            mExposureCompensationPreference.setEntryValues(tmp);
            mExposureCompensationPreference.setValue("NO Support");
            mExposureCompensationPreference.setSummary("NO Support");
            mExposureCompensationPreference.setOnPreferenceChangeListener(this);
        }

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Example: picking "640x480" changes the summary from "current:1280x720,best:1280x720" to
        // "640x480".
        if ("frontCamera_preview_size".equals(preference.getKey())) {
            mFrontCameraPreViewSizePreference.setSummary((String) newValue);
        }
        if ("BackCamera_preview_size".equals(preference.getKey())) {
            mBackCameraPreViewSizePreference.setSummary((String) newValue);
        }
        if ("preview_cut_size".equals(preference.getKey())) {
            mPreviewCutSizePreference.setSummary((String) newValue);
        }
        if ("focusMode".equals(preference.getKey())) {
            mFocusModesPreference.setSummary((String) newValue);
        }
        if ("exposureCompensation".equals(preference.getKey())) {
            mExposureCompensationPreference.setSummary((String) newValue);

        }
        if ("gain".equals(preference.getKey())) {
            mGainPreference.setSummary((String) newValue);
        }
        if ("zoom".equals(preference.getKey())) {
            mZoomPreference.setSummary((String) newValue);
        }

        if ("colorEffect".equals(preference.getKey())) {
            mColorEffectPreference.setSummary((String) newValue);

        }
        if ("sceneMode".equals(preference.getKey())) {
            mSceneModePreference.setSummary((String) newValue);

        }
        if ("whiteBalance".equals(preference.getKey())) {
            mWhiteBalancePreference.setSummary((String) newValue);

        }
        if ("antiBanding".equals(preference.getKey())) {
            mAntiBandingPreference.setSummary((String) newValue);

        }
        // Returning true tells the framework to accept the change and persist newValue under the
        // preference's key; returning false would discard it.
        return true;
    }

}
