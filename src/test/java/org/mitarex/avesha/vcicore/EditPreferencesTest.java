/*
 * Drives the EditPreferences screen under Robolectric and checks that row taps, dialogs, popup
 * entries and returned activity results change the default shared preferences and the screen as
 * expected. Each test builds a fresh screen with start() after setUp has registered
 * MediaProviderStandIn for the media store authority and turned useFloatVideoView off. Tests that
 * need stored values write them into prefs before start(), because the screen reads them while it
 * is built. The helpers click, popupAction and press each end by idling the main looper, so posted
 * work, dialogs and listeners run before the asserts. addVideo creates a small file and inserts it
 * into the media store, returning the content uri a picker would hand back, and the other test
 * classes reuse it.
 */
package org.mitarex.avesha.vcicore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mitarex.avesha.vcicore.callhandler.RingerActivity;
import org.mitarex.avesha.vcicore.ui.PhotoFrame;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import host.MediaProviderStandIn;
import unnamed.AppSettings;
import unnamed.IdRes;
import unnamed.StringRes;

@RunWith(RobolectricTestRunner.class)
public class EditPreferencesTest {
    /**
     * The application's default shared preferences, the same store the screen reads and writes, so
     * asserts on it see the screen's changes directly.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // From here on, content resolver calls on MediaStore uris, such as the insert in addVideo
        // and the screen's lookup of a picked video, go to MediaProviderStandIn.
        Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The application switches the floating view on at its first start; most rows need it off.
        prefs.edit().putBoolean("useFloatVideoView", false).commit();
    }

    private static EditPreferences start() {
        // setup() runs create, start, post-create, resume and visible, so the preference list and
        // its adapter exist by the time the test touches them.
        return Robolectric.buildActivity(EditPreferences.class).setup().get();
    }

    /** Taps the row of the preference with this key, as the list does. */
    private static void click(EditPreferences screen, String key) {
        ListView list = screen.getListView();
        ListAdapter adapter = list.getAdapter();
        // Only an adapter item that is a Preference with an equal key matches, and the first match
        // is the one clicked.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // A null view with the position passed as both position and id still reaches the
                // list's item click listener, as a real tap would.
                list.performItemClick(null, i, i);
                // Idling runs what the click posted, such as showing a dialog or a preference
                // change listener, before the caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing key fails the test at once instead of quietly clicking nothing.
        throw new AssertionError("no row " + key);
    }

    /** Taps the frame of the video row, then the popup entry titled with titleRes. */
    private static void popupAction(EditPreferences screen, boolean privateNum, int titleRes) {
        // privateNum true takes the private-number row's frame, and false takes the any-caller
        // row's frame.
        PhotoFrame frame = privateNum ? EditPreferences.getPrivateNumContactPref(screen).getFrame()
                : EditPreferences.getAnyVideoContactPref(screen).getFrame();
        frame.performClick();
        // Robolectric keeps the latest PopupWindow shown in the application, and the frame click
        // is expected to have shown it, with its entries as children of the tracks group.
        ViewGroup tracks = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(IdRes.tracks);
        String title = screen.getString(titleRes);
        for (int i = 0; i < tracks.getChildCount(); i++) {
            View row = tracks.getChildAt(i);
            // Entries are matched by the visible text of their title view against the string
            // resource, so a changed or translated title makes the lookup fail.
            if (title.equals(((TextView) row.findViewById(IdRes.title)).getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no popup entry " + title);
    }

    private static void press(AlertDialog dialog, int which) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE;
        // idling afterwards makes the button listener's effects visible.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A video file in the media store, as the gallery would hand it over: its content uri. */
    static Uri addVideo(String name) throws Exception {
        // The file is placed in the application's cache directory, so tests can rebuild its path
        // as new File(getCacheDir(), name) and compare it with what the screen stores.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[] {0, 0, 0, 24});
        out.close();
        ContentValues values = new ContentValues();
        // Only the DATA column is filled; the absolute path it holds is what the screen later
        // stores, not the uri itself.
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        // Returns the uri the provider assigns to the new row, which tests pass as the data of a
        // pick result or as a shared stream.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }


    @Test
    public void aboutShowsVersionNameAndHowToUsePage() throws Exception {
        EditPreferences screen = start();
        click(screen, "about");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // The about dialog's version view must read exactly this label.
        assertEquals("v 1.5", ((TextView) about.findViewById(IdRes.tvVersionName)).getText().toString());

        // The positive button opens a second dialog, now the latest alert dialog, whose view is a
        // WebView showing the English what's-new page.
        press(about, DialogInterface.BUTTON_POSITIVE);
        WebView page = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("file:///android_asset/whatIsNew-en-US.html", shadowOf(page).getLastLoadedUrl());
        // open throws if the asset is absent, so this fails the test when the loaded url points at
        // no packaged file.
        screen.getAssets().open("whatIsNew-en-US.html").close();
    }

    @Test
    public void crossPromotionRowOpensStorePage() {
        EditPreferences screen = start();
        // getView with a null convertView inflates the row on its own, so its tvInfo view can be
        // clicked without the list laying it out.
        View row = screen.findPreference("otherApp_CT").getView(null, screen.getListView());
        row.findViewById(IdRes.tvInfo).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market uri is built from the pref_CTPackageName string, so changing that string
        // changes the package the store page shows.
        assertEquals("market://details?id=" + screen.getString(StringRes.pref_CTPackageName), store.getDataString());
    }

    @Test
    public void delayDialogOkStoresValueAndCancelDoesNot() {
        EditPreferences screen = start();
        click(screen, "OpeningDelayScreen");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(IdRes.sbarDelayOption)).setProgress(2500);
        // Moving the seek bar updates the label at once with the value and an ms suffix, before
        // anything is saved.
        assertEquals("2500 ms", ((TextView) dialog.findViewById(IdRes.tvCurrentDalay)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Only the positive button writes the delay into AppSettings.
        assertEquals(2500, AppSettings.getInstance(screen).getDelayScreenMs());

        click(screen, "OpeningDelayScreen");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reopening starts the seek bar at the saved 2500.
        assertEquals(2500, ((SeekBar) dialog.findViewById(IdRes.sbarDelayOption)).getProgress());
        ((SeekBar) dialog.findViewById(IdRes.sbarDelayOption)).setProgress(300);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button discards the 300 set above, so the stored delay is still 2500.
        assertEquals(2500, AppSettings.getInstance(screen).getDelayScreenMs());
    }

    @Test
    public void switchesGreyOutTheirDependentRows() {
        EditPreferences screen = start();
        Preference any = screen.findPreference("AnyVideoContactPreference");
        Preference privateNum = screen.findPreference("PrivateNumContactPreference");
        // Each click toggles the checkbox: on greys out both video rows, and off enables both
        // again.
        click(screen, "randomAnyContactVideo");
        assertTrue(prefs.getBoolean("randomAnyContactVideo", false));
        assertFalse(any.isEnabled() || privateNum.isEnabled());
        click(screen, "randomAnyContactVideo");
        assertTrue(any.isEnabled() && privateNum.isEnabled());

        // Video without sound is on by default, so the music volume starts greyed out.
        Preference maxVolume = screen.findPreference("maxMusicVolume");
        assertFalse(maxVolume.isEnabled());
        // Clicking turns videoNotSound off, which enables the volume row.
        click(screen, "videoNotSound");
        assertTrue(maxVolume.isEnabled());

        // With the floating view on, these four rows are disabled while showContactName stays
        // enabled, and turning it off enables OpeningDelayScreen again.
        click(screen, "useFloatVideoView");
        for (String key : new String[] {"OpeningDelayScreen", "sayCallerName", "spechLanguageIndex", "UseGesture"}) {
            assertFalse(key, screen.findPreference(key).isEnabled());
        }
        assertTrue(screen.findPreference("showContactName").isEnabled());
        click(screen, "useFloatVideoView");
        assertTrue(screen.findPreference("OpeningDelayScreen").isEnabled());
    }

    @Test
    public void screenStartsWithRowsGreyedAsStored() {
        // Values committed before start() are applied while the screen is built, so with both
        // switches stored on the any-video row and useDetectCaller start disabled without any
        // click.
        prefs.edit().putBoolean("randomAnyContactVideo", true).putBoolean("useFloatVideoView", true).commit();
        EditPreferences screen = start();
        assertFalse(screen.findPreference("AnyVideoContactPreference").isEnabled());
        assertFalse(screen.findPreference("useDetectCaller").isEnabled());
    }

    @Test
    public void sayCallerNameChecksSpeechData() {
        EditPreferences screen = start();
        click(screen, "sayCallerName");
        // The request code is read first; the same start also appears in the plain
        // started-activities queue, which gives the check intent.
        assertEquals(33203, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        Intent check = shadowOf(screen).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        // receiveResult delivers the result to the screen's onActivityResult under the request
        // code recorded for this intent, and a pass result stores tts_available as true.
        shadowOf(screen).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertTrue(prefs.getBoolean("tts_available", false));

        // Without voice data: with no installer only a toast, with one its install screen opens.
        shadowOf(screen).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        // With nothing resolving the install action, a failed check only shows the
        // tss_no_available toast and starts no activity.
        assertEquals(screen.getString(StringRes.tss_no_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        Intent install = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new android.content.pm.ActivityInfo();
        installer.activityInfo.packageName = "tts.engine";
        installer.activityInfo.name = "tts.engine.Install";
        // Once a resolver exists for ACTION_INSTALL_TTS_DATA, the same failed result starts the
        // install screen instead.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(install, installer);
        shadowOf(screen).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void selectedVideoIsStoredWithItsFrameAndDeleteClearsBoth() throws Exception {
        EditPreferences screen = start();
        // Choosing the select entry starts an ACTION_PICK for a result, whose intent the test
        // answers below.
        popupAction(screen, false, StringRes.qa_selectVideoFile);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri video = addVideo("any.mp4");
        // The picked content uri is looked up in the media store and its file path, not the uri,
        // is stored; a frame file is also written and its path kept under key_frameAllVideo.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        String path = new File(screen.getCacheDir(), "any.mp4").getPath();
        assertEquals(path, prefs.getString("key_uriAllVideo", ""));
        File frame = new File(prefs.getString("key_frameAllVideo", ""));
        assertTrue(frame.isFile());
        // Picking for the any-caller row leaves the private-number key empty.
        assertEquals("", prefs.getString("key_uriPrivateNumVideo", ""));

        // The private-number row stores under its own keys.
        popupAction(screen, true, StringRes.qa_selectVideoFile);
        pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(addVideo("private.mp4")));
        assertTrue(prefs.getString("key_uriPrivateNumVideo", "").endsWith("private.mp4"));
        // Storing the private-number video leaves the any-caller path unchanged.
        assertEquals(path, prefs.getString("key_uriAllVideo", ""));

        // Delete on the any-caller row clears its path and frame keys and removes the frame file,
        // while the private-number row's frame file stays.
        popupAction(screen, false, StringRes.qa_deleteVideoFile);
        assertEquals("", prefs.getString("key_uriAllVideo", ""));
        assertEquals("", prefs.getString("key_frameAllVideo", ""));
        assertFalse(frame.exists());
        assertTrue(new File(prefs.getString("key_framePrivateNumVideo", "")).isFile());
    }

    @Test
    public void previewStartsRingerAndItsRotationFlipsPortraitFlag() throws Exception {
        addVideo("any.mp4");
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "any.mp4").getPath();
        // The path is committed before start() so the row has an existing video to preview.
        prefs.edit().putString("key_uriAllVideo", path).commit();
        EditPreferences screen = start();
        popupAction(screen, false, StringRes.qa_previewVideoFile);
        org.robolectric.shadows.ShadowActivity.IntentForResult preview = shadowOf(screen).getNextStartedActivityForResult();
        // The preview is started for a result with this request code, tagged defaultVideo as
        // change_initiator and carrying a caller info bundle with the stored path.
        assertEquals(33202, preview.requestCode);
        assertEquals("defaultVideo", preview.intent.getStringExtra("change_initiator"));
        assertEquals(RingerActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(path, CallerInfo.fromBundle(preview.intent.getBundleExtra("callerInfoParams")).videoPath);

        Intent rotate = new Intent("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION");
        // A rotation tagged mainList does not concern this screen: the portrait flag stays false
        // and no preview restarts.
        screen.sendBroadcast(new Intent(rotate).putExtra("change_initiator", "mainList"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.getInstance(screen).isShowPortraitVideo());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // Tagged defaultVideo, the broadcast makes the screen set the portrait flag and start the
        // preview again with portraitVideo true, and the frame file exists afterwards.
        screen.sendBroadcast(new Intent(rotate).putExtra("change_initiator", "defaultVideo"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.getInstance(screen).isShowPortraitVideo());
        preview = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(CallerInfo.fromBundle(preview.intent.getBundleExtra("callerInfoParams")).portraitVideo);
        assertTrue(new File(prefs.getString("key_frameAllVideo", "")).isFile());
    }

    @Test
    public void previewAndOptionsNeedAnExistingVideoFile() {
        // A stored path with no file behind it.
        prefs.edit().putString("key_uriAllVideo", "/no/such/video.mp4").commit();
        EditPreferences screen = start();
        popupAction(screen, false, StringRes.qa_previewVideoFile);
        // Preview then only shows msg_err_uriNotFile, and options start no activity at all.
        assertEquals(screen.getString(StringRes.msg_err_uriNotFile), ShadowToast.getTextOfLatestToast());
        popupAction(screen, false, StringRes.qa_vcOptions);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void optionsOpenTheOptionsScreenInAllMode() throws Exception {
        addVideo("private.mp4");
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "private.mp4").getPath();
        // The private-number row's video and its start position of 1200 are committed before
        // start().
        prefs.edit().putString("key_uriPrivateNumVideo", path).putInt("key_startposPrivateNum", 1200).commit();
        EditPreferences screen = start();
        popupAction(screen, true, StringRes.qa_vcOptions);
        Intent options = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityVcOptions.class.getName(), options.getComponent().getClassName());
        // The options screen receives the video path and start position as extras, with
        // EXTRA_ANY_VIDEO_TYPE equal to 1 when opened from the private-number row.
        assertEquals(path, options.getStringExtra("EXTRA_URI_VIDEO"));
        assertEquals(1200, options.getIntExtra("EXTRA_START_POS_ALL", 0));
        assertEquals(1, options.getIntExtra("EXTRA_ANY_VIDEO_TYPE", 0));
    }
}
