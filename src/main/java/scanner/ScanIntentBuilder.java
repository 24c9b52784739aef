/*
 * Collects what a scan screen needs before it is launched: the calling activity, the capture
 * activity class and a map of extra values, plus a fixed request code that the caller matches in
 * onActivityResult. Nothing here builds or starts the intent; whoever launches the scan reads
 * these values through the getters.
 */
package scanner;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a camera scan started from an activity: the capture screen to open and the extras
 * to put in its intent.
 */
public class ScanIntentBuilder {

    /** Request code of the scan, for the caller's onActivityResult. */
    public static final int REQUEST_CODE = 0x0000c0de;

    private final Activity activity;
    private Class<?> captureActivity;
    private final Map<String, Object> moreExtras = new HashMap<>(3);

    public ScanIntentBuilder(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public Class<?> getCaptureActivity() {
        return captureActivity;
    }

    public void setCaptureActivity(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
    }

    public Map<String, Object> getMoreExtras() {
        return moreExtras;
    }

    /**
     * Takes the value before the key. Putting the same key again replaces the earlier value, and
     * the builder is returned so calls can be chained.
     */
    public ScanIntentBuilder addExtra(Object value, String key) {
        moreExtras.put(key, value);
        return this;
    }
}
