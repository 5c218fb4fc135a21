/*
 * Checks application startup and boot handling under Robolectric. onCreate on a fresh install must
 * store app version 4 and the default settings. A boot broadcast must start the phone-state
 * service unless the "isActive" preference is false.
 */
package org.mitarex.avesha.vcicore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mitarex.avesha.vcicore.callhandler.ServicePhoneStateListener;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.AppVersion;
import unnamed.AppVersion2;

@RunWith(RobolectricTestRunner.class)
public class ApplicationExTest {

    @Test
    public void firstStartLoadsSettingsAndStoresVersion() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        // AppVersion2 keeps its first instance for the whole sandbox; start as on a fresh install.
        Field instance = AppVersion2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.onCreate();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // 0 is only the fallback; the stored version must be 4.
        assertEquals(4, prefs.getInt("vci_version_app", 0));
        assertTrue(prefs.getBoolean("useFloatVideoView", false));
        assertEquals(AppVersion.FREE, app.getSettings().getLicense());
        assertFalse(app.getSettings().isSignColorValid());
        AppSettings settings = AppSettings.getInstance(app);
        assertTrue(settings.isUseFloatVideoView());
        assertTrue(settings.isVideoNoSound());
        assertFalse(settings.isRingtoneNoSound());
        // The default delay before the screen is 1500 ms.
        assertEquals(1500, settings.getDelayScreenMs());
    }

    @Test
    public void bootStartsPhoneStateServiceOnlyWhenActive() {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivers the broadcast to its receivers before started services are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServicePhoneStateListener.class.getName(), started.getComponent().getClassName());

        // commit writes synchronously, so the flag is in place before the next broadcast is
        // handled.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isActive", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
