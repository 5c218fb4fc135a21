package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Package facts of the running app: version, app key and the sign colour (the hash of its signing
 * certificate, 0 when the package carries none).
 */
public final class ContextProvider {

    public static PackageInfo getPackageInfo(Context ctx) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES fills the signatures field that getSignColor reads.
        return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
    }

    /**
     * Runs inside the crash handler, so it never throws.
     */
    public static String getAppVersion(Context ctx) {
        try {
            return getPackageInfo(ctx).versionName;
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static String getAppKey(Context ctx) {
        try {
            // versionCode as text, e.g. 12 gives "12".
            return String.valueOf(getPackageInfo(ctx).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // "" only when the package cannot be found.
            return "";
        }
    }

    public static int getSignColor(Context ctx) {
        try {
            Signature[] signatures = getPackageInfo(ctx).signatures;
            // Only the first certificate counts; the hash is any int, negative included.
            return signatures == null || signatures.length == 0 ? 0 : signatures[0].hashCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Context wrap(Context ctx) {
        return ctx;
    }
}
