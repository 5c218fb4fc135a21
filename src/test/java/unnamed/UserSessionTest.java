/*
 * Signs in through UserSession.login inside a Robolectric activity against an empty local cloud.
 * It answers any dialog by clicking, then checks the callback, the toast and the session's state.
 * AsyncTask work runs on the calling thread, but what it hands back to the main thread waits in
 * the main looper, so each step ends with idle(). The static helpers resetCloud, clear, idle and
 * put are shared with CloudFixture and VideoActionsTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.util.concurrent.MoreExecutors;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /** Records what the sign-in reports. */
    public static final class Recorder implements ActionCallback {
        /**
         * Both fields stay null until the matching callback runs, so a null result means onResult
         * was never called.
         */
        public Object result;
        public String error;

        @Override
        public void onError(Exception exception, String s) {
            error = s;
        }

        @Override
        public void onResult(int i, Object obj) {
            result = obj;
        }
    }

    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();

    private Application app;
    private Activity activity;

    /** Fresh sandbox state, an empty cloud folder and a device id, as on a phone that never signed in. */
    public static void resetCloud(Application app, TemporaryFolder cloud) throws Exception {
        System.setProperty(LocalCloud.DIR_PROPERTY, cloud.getRoot().getPath());
        // These singletons keep their state across tests in the same JVM. Clearing them makes the
        // next getInstance build fresh ones, so no sign-in, limit or device id carries over from
        // an earlier test.
        clear(UserSession.class, "instance");
        clear(LimitsManager.class, "instance");
        clear(DataFormats.class, "sDeviceId");
        clear(NotificationHelper.class, "instance");
        // Runs AsyncTask background work directly on the caller; results posted back to the main
        // thread still need idle() before they are delivered.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        // Grants the phone-state permission and sets "dev-1" as the device id, which the tests
        // below expect for a phone that never signed in.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("dev-1");
    }

    public static void clear(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        // Passing null as the owner works only for static fields. An instance field makes
        // Field.set throw NullPointerException, and a static final one makes it throw
        // IllegalAccessException.
        f.set(null, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The reset comes before the activity is built, so the activity is created against the new
        // folder and the cleared singletons.
        resetCloud(app, cloud);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void firstSignInAsksForNameStoresUserAndReportsTrue() {
        Recorder callback = new Recorder();
        UserSession session = UserSession.getInstance();
        session.login(activity, callback);
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertNull(callback.result);
        ((EditText) dialog.findViewById(IdRes.etUserName)).setText("Anna");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(Boolean.TRUE, callback.result);
        assertTrue(session.isLoggedIn());
        // getUserName is expected to give the device id and getAccountId the typed name; the test
        // pins this pairing as it stands.
        assertEquals("dev-1", session.getUserName());
        assertEquals("Anna", session.getAccountId());
        assertFalse(session.isPremium());
        UserAccount stored = UserRecords.readUser(app, AppVersion.FREE, "dev-1");
        assertEquals("Anna", stored.getName());
        // FREE_VER limits of the seeded store
        assertEquals(5, session.getUploadLimit());
        assertEquals(0, session.getUploadCount());
    }

    @Test
    public void blockedUserOrStoppedServiceIsRefused() {
        UserRecords.saveUser(app, UserAccount.create(app, "dev-1", "Bob"));
        UserRecords.blockUser("dev-1", "spam");
        Recorder callback = new Recorder();
        UserSession.getInstance().login(activity, callback);
        idle();

        // no name is asked: only the sign-in progress was shown, and it is gone
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is an AlertDialog, so the shadow's latest dialog is the progress dialog
        // shown during sign-in.
        assertTrue(latest instanceof ProgressDialog);
        assertFalse(latest.isShowing());
        assertNull(callback.result);
        assertEquals("Your account is blocked: spam", callback.error);
        assertEquals("Your account is blocked: spam", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());

        // Replacing "block" with false lifts the block. Stop-all on the FREE_VER record must then
        // refuse the sign-in with the exchange-block message instead.
        put("vciUsers", "dev-1", "block", "false");
        put("vciUsers", "FREE_VER", "limit_stop_all", "true");
        callback = new Recorder();
        UserSession.getInstance().login(activity, callback);
        idle();
        assertEquals(activity.getString(StringRes.aws_msg_exchange_block), callback.error);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void userLimitsOverrideVersionLimitsAndModeratorIsPremium() {
        UserRecords.saveUser(app, UserAccount.create(app, "dev-1", "Mod"));
        // The limit is stored zero-padded because stored values compare as strings. "000000000002"
        // must be read as 2 and override the version's upload limit of 5, while the download limit
        // stays at the version's 20.
        put("vciUsers", "dev-1", "limit_upload", "000000000002");
        put("vciUsers", "dev-1", "access", "moderator");
        Recorder callback = new Recorder();
        UserSession session = UserSession.getInstance();
        session.login(activity, callback);
        idle();

        assertEquals(Boolean.TRUE, callback.result);
        assertTrue(session.isPremium());
        assertEquals(2, session.getUploadLimit());
        assertEquals(20, session.getDownloadLimit());
    }

    @Test
    public void limitsDialogShowsUsageAgainstTheLimits() {
        UserRecords.saveUser(app, UserAccount.create(app, "dev-1", "Anna"));
        // One device record, so the dialog must show one download.
        UserRecords.saveDeviceRecord("dev-1");
        UserSession.getInstance().login(activity, new Recorder());
        idle();

        LimitsDialogHelper.showLimitsDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Uploads: 0 of 5", ((TextView) dialog.findViewById(IdRes.tvUploadCount)).getText().toString());
        assertEquals("Downloads: 1 of 20", ((TextView) dialog.findViewById(IdRes.tvDownloadCount)).getText().toString());
        // 10485760 bytes shown as 10.5 MB means one decimal of 1,000,000-byte megabytes: 10485760
        // / 1000000 = 10.49, rounded to 10.5.
        assertEquals("Largest file: 10.5 MB", ((TextView) dialog.findViewById(IdRes.tvFileSize)).getText().toString());
        // FREE limits count all time, not per month
        assertEquals(View.GONE, dialog.findViewById(IdRes.tvInMonth).getVisibility());
    }

    /** Writes one value with replace, as the server's operators would. */
    public static void put(String domain, String item, String name, String value) {
        // With replace set, the client first drops every stored value of this name, so the item
        // ends up with exactly this one value.
        Attribute attr = new Attribute();
        attr.name = name;
        attr.value = value;
        attr.replace = true;
        List<Attribute> attrs = new ArrayList<Attribute>();
        attrs.add(attr);
        SimpleDbClientHolder.getClient().putAttributes(new ItemAttributes(domain, item, attrs));
    }
}
