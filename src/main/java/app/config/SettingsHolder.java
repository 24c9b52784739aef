package app.config;

public abstract class SettingsHolder {

    /**
     * One shared instance for the app. The field is final, but the object's fields can still
     * change.
     */
    public static final AppSettings settings = new AppSettings();
}
