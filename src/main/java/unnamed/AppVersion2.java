/*
 * Decides whether the build is paid or free and caches the app key and sign color. On the first
 * run where the stored version is below 4, it turns on the floating video view and passes a paid
 * or free update label to AdManager.show. getInstance caches the first object and never rebuilds
 * it, so its Context and values are kept for as long as that static field holds it. The updated
 * flag set during that run stays set until clearUpdated is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public class AppVersion2 {
    private static final String TAG = AppVersion2.class.getSimpleName();
    private static AppVersion2 instance = null;
    private final Context context;
    private AppVersion license;
    private String appKey;
    private int signColor;
    private boolean updated;

    private AppVersion2(Context context) {
        // Загружаем инфо о версии приложения.
        this.license = AppVersion.PAID;
        this.updated = false;
        this.context = context;
        // Any app_version_type other than the string 0 marks the build free; only 0 keeps the paid
        // default.
        if (!context.getString(StringRes.app_version_type).equals("0")) {
            this.license = AppVersion.FREE;
        }
        AppPaths.prepare();
        this.appKey = ContextProvider.getAppKey(context);
        this.signColor = ContextProvider.getSignColor(context);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        onUpdate(prefs, context);
        instance = this;
    }

    public static synchronized AppVersion2 getInstance(Context context) {
        return instance == null ? new AppVersion2(context) : instance;
    }

    public static int getVersionCode() {
        return 5;
    }

    public static boolean isLicensed() {
        return true;
    }

    // Проверка новой версии приложения.
    private void onUpdate(final SharedPreferences prefs, Context context) {
        // Stored app version, 0 if none was saved yet.
        int versionSave = prefs.getInt("vci_version_app", 0);
        // A stored value below 4 (0 when nothing was saved) runs the block, then 4 is stored, so
        // later launches skip it until this constant is raised.
        int versionApp = 4;
        if (versionSave < versionApp) {
            AppPaths.prepare();
            AppPaths.prepare();
            // Если версия АПИ старше 10го сетим на использование плавающего кадра (useFloatVideoView = true)
            final int currentapiVersion = Build.VERSION.SDK_INT;
            // SDK_INT above 10 means API 11 or later; only then are the float view enabled and
            // updated set, so on older devices isUpdated stays false.
            boolean canUseFloatVideoView = currentapiVersion > 10;
            if (canUseFloatVideoView) {
                AppSettings.setUseFloatVideoView(context);
                this.updated = true;
            }
            if (license == AppVersion.PAID) {
                AdManager.show(VersionType.UPDATE_PAID_VERSION.getLabel());
            } else {
                AdManager.show(VersionType.UPDATE_FREE_VERSION.getLabel());
            }
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("vci_version_app", versionApp);
            editor.commit();
        }
    }

    public final AppVersion getLicense() {
        return this.license;
    }

    public final boolean isPaid() {
        return this.license == AppVersion.PAID;
    }

    public final boolean isNotPaid() {
        return this.license != AppVersion.PAID;
    }

    public final boolean isFree() {
        return this.license == AppVersion.FREE;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final int getSignColor() {
        return this.signColor;
    }

    /**
     * Scans the aws_color_sign int array resource in order and returns true as soon as one entry
     * equals signColor; it returns false for an empty array or no match.
     */
    public final boolean isSignColorValid() {
        boolean signColorValid = false;
        final int[] colorArray = this.context.getResources().getIntArray(ArrayIds.aws_color_sign);
        for (int i = 0; i < colorArray.length; i++) {
            signColorValid = colorArray[i] == this.signColor ? true : signColorValid;
            if (signColorValid)
                break;
        }
        return signColorValid;
    }

    public final boolean isUpdated() {
        return this.updated;
    }

    public final void clearUpdated() {
        this.updated = false;
    }
}
