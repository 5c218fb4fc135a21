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
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import host.ContactsProviderStandIn;
import host.MediaProviderStandIn;
import unnamed.AppSettings;
import unnamed.ContactDatabase;
import unnamed.ContactListAdapter;
import unnamed.ContactSettings;
import unnamed.IdRes;
import unnamed.StringRes;

@RunWith(RobolectricTestRunner.class)
public class ContactVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainListActivity act;

    @Before
    public void startMainScreen() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
        act = MainListActivityTest.launch().get();
    }

    /** Taps the row's frame and then the popup's action with this title; false when the popup lacks it. */
    private boolean tapAction(int row, int titleRes) {
        // Clicking the frame shows the popup; actions are matched by their localized title rather
        // than their position, and a missing title gives false, which tests use to show an action
        // is not offered.
        act.getListView().getChildAt(row).findViewById(IdRes.photoFrame).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup tracks = (ViewGroup) content.findViewById(IdRes.tracks);
        for (int i = 0; i < tracks.getChildCount(); i++) {
            TextView title = (TextView) tracks.getChildAt(i).findViewById(IdRes.title);
            if (title.getText().toString().equals(act.getString(titleRes))) {
                tracks.getChildAt(i).performClick();
                return true;
            }
        }
        return false;
    }

    /** Picks a new video file for the contact in this row, as the gallery would hand it back. */
    private File pickVideo(int row) throws IOException {
        // Writes eight fixed bytes to a temporary file and registers its path in the media store,
        // so the returned content URI resolves to that path when the pick result is handled.
        File video = tmp.newFile();
        FileOutputStream out = new FileOutputStream(video);
        out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        out.close();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, video.getPath());
        Uri item = act.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        assertTrue(tapAction(row, StringRes.qa_selectVideoFile));
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(33201, pick.requestCode);
        // Answers the pick with RESULT_OK and the media item's URI, as a gallery would.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(item));
        return video;
    }

    private static File frameOf(int contactId) {
        // Frame file kept for a contact, named "vf_id_" plus the id with extension ".vci".
        return new File(ContactListAdapter.VC_FRAMES_DIR, "vf_id_" + contactId + ".vci");
    }

    private String[] videoRow(int contactId) {
        ContactDatabase db = new ContactDatabase(act);
        db.open();
        // Columns 1 to 3 are the video path, the frame path and a value the rotation test sees
        // change from "0" to "1"; null means the contact has no row, and finally closes cursor and
        // database on both outcomes.
        Cursor c = db.queryVideo(contactId);
        try {
            return c.moveToFirst() ? new String[] {c.getString(1), c.getString(2), c.getString(3)} : null;
        } finally {
            c.close();
            db.close();
        }
    }

    private boolean hasOptions(int contactId) {
        // The tests treat loaded as meaning the contact has stored options.
        return ContactSettings.load(act, contactId).loaded;
    }

    @Test
    public void pickedVideoIsStoredWithItsFrameForThatContactOnly() throws IOException {
        File video = pickVideo(0);
        // Picking on row 0 stores the video and its frame for contact 1 only; contact 2 gets
        // neither.
        assertEquals(video.getPath(), videoRow(1)[0]);
        assertEquals(frameOf(1).getPath(), videoRow(1)[1]);
        assertTrue(frameOf(1).length() > 0);
        assertNull(videoRow(2));
        assertFalse(frameOf(2).exists());

        // the camera item asks for a recording under the same request
        assertTrue(tapAction(1, StringRes.qa_createVideoFile));
        ShadowActivity.IntentForResult record = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        assertEquals(33201, record.requestCode);

        MainListActivityTest.chooseFilter(act, 2);
        assertEquals(Arrays.asList("Anna Berg"), MainListActivityTest.shownNames(act));
    }

    @Test
    public void pickWithoutAFilePathStoresNothing() {
        assertTrue(tapAction(0, StringRes.qa_selectVideoFile));
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        // Media item 99 was never inserted, so no file path can be read from it: a toast appears
        // and nothing is stored.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/99")));
        assertEquals(act.getString(StringRes.msg_notExtractFilePath), ShadowToast.getTextOfLatestToast());
        assertNull(videoRow(1));
    }

    @Test
    public void deleteRemovesRowOptionsAndFrame() throws IOException {
        pickVideo(0);
        // Options are saved first so the delete can be checked to remove them too.
        openOptions().findViewById(IdRes.btnOk).performClick();
        assertTrue(hasOptions(1));

        assertTrue(tapAction(0, StringRes.qa_deleteVideoFile));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion posted by the confirm button run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(videoRow(1));
        assertFalse(hasOptions(1));
        assertFalse(frameOf(1).exists());
        // a contact without a video is offered no delete
        assertFalse(tapAction(0, StringRes.qa_deleteVideoFile));
    }

    private ActivityVcOptions openOptions() {
        assertTrue(tapAction(0, StringRes.qa_vcOptions));
        Intent intent = shadowOf(act).getNextStartedActivity();
        // Compared with the Integer 1, so the extra must be an int; a long 1L would fail this
        // check.
        assertEquals(1, intent.getExtras().get("EXTRA_IDCONTACT"));
        return Robolectric.buildActivity(ActivityVcOptions.class, intent).setup().get();
    }

    /** The screen's video is prepared as an 8 s clip. */
    private static void prepareVideo(ActivityVcOptions options, File video) throws IOException {
        // Gives the path an 8000 ms duration in the media player shadow; the prepared listener is
        // then called by hand, because nothing is really played, and the end label shows "0:08".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getPath());
        player.prepare();
        shadowOf((VideoView) options.findViewById(IdRes.videoView)).getOnPreparedListener().onPrepared(player);
    }

    @Test
    public void optionsSavedOnTheScreenAreReadBackAndClearRemovesThem() throws IOException {
        File video = pickVideo(0);
        ActivityVcOptions options = openOptions();
        prepareVideo(options, video);
        assertEquals("0:08", ((TextView) options.findViewById(IdRes.tvEndPos)).getText().toString());

        ((SeekBar) options.findViewById(IdRes.sbarStartPos)).setProgress(3000);
        ((CheckBox) options.findViewById(IdRes.cbSoundStandart)).performClick();
        ((EditText) options.findViewById(IdRes.etSayName)).setText("Anna");
        ((ToggleButton) options.findViewById(IdRes.tbShowContactPhone)).setChecked(false);
        // on a 320x470 screen the whole OK button shows in the window
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(options.findViewById(IdRes.btnOk).getGlobalVisibleRect(shown));
        // The visible height equals the full height only if no part of the button is clipped.
        assertEquals(options.findViewById(IdRes.btnOk).getHeight(), shown.height());
        options.findViewById(IdRes.btnOk).performClick();
        assertTrue(options.isFinishing());

        ContactDatabase db = new ContactDatabase(act);
        db.open();
        Cursor c = db.queryOptions(1);
        assertTrue(c.moveToFirst());
        assertEquals(0, c.getInt(0)); // videoNotSound
        assertEquals(0, c.getInt(1)); // ringtoneNoSound: the tap switched the standard ringtone on
        // The start position comes from the seek bar, set to 3000.
        assertEquals(3000, c.getInt(2));
        assertEquals("Anna", c.getString(3));
        assertEquals(0, c.getInt(6)); // showPhone
        c.close();
        db.close();

        options = openOptions();
        // Once options exist, the cancel button reads as Clear, and clicking it deletes them.
        Button clear = (Button) options.findViewById(IdRes.btnCancel);
        assertEquals(options.getString(StringRes.btnClear), clear.getText().toString());
        clear.performClick();
        assertFalse(hasOptions(1));
    }

    @Test
    public void allModeSetsAndClearsTheStartPositionOfTheAnyCallerVideo() throws IOException {
        File video = tmp.newFile();
        // Contact id 0 with the start-position and any-video extras opens the mode for every
        // caller, which hides the ring options.
        Intent intent = new Intent(act, ActivityVcOptions.class).putExtra("EXTRA_IDCONTACT", 0L)
                .putExtra("EXTRA_URI_VIDEO", video.getPath()).putExtra("EXTRA_START_POS_ALL", 0)
                .putExtra("EXTRA_ANY_VIDEO_TYPE", 0);
        ActivityVcOptions options = Robolectric.buildActivity(ActivityVcOptions.class, intent).setup().get();
        assertEquals(View.GONE, options.findViewById(IdRes.llRingOptions).getVisibility());
        prepareVideo(options, video);
        ((SeekBar) options.findViewById(IdRes.sbarStartPos)).setProgress(5000);
        options.findViewById(IdRes.btnOk).performClick();
        // In this mode the start position is saved to the app settings rather than to a contact.
        assertEquals(5000, AppSettings.getInstance(act).getStartPos());

        // Reopened with a start position of 5000; cancel must reset the setting to 0.
        intent.putExtra("EXTRA_START_POS_ALL", 5000);
        options = Robolectric.buildActivity(ActivityVcOptions.class, intent).setup().get();
        options.findViewById(IdRes.btnCancel).performClick();
        assertEquals(0, AppSettings.getInstance(act).getStartPos());
    }

    @Test
    public void previewStartsRingerFromMainListOrToastsWhenFileIsGone() throws IOException {
        File video = pickVideo(0);
        assertTrue(tapAction(0, StringRes.qa_previewVideoFile));
        ShadowActivity.IntentForResult ringer = shadowOf(act).getNextStartedActivityForResult();
        // Preview starts the ringer for a result under 33202 and marks "mainList" as its
        // initiator.
        assertEquals(33202, ringer.requestCode);
        assertEquals("mainList", ringer.intent.getStringExtra("change_initiator"));

        // Once the file is gone, preview shows a toast and starts no activity.
        video.delete();
        assertTrue(tapAction(0, StringRes.qa_previewVideoFile));
        assertEquals(act.getString(StringRes.msg_err_uriNotFile), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivityForResult());
    }

    @Test
    public void rotationFromThePreviewTurnsTheVideoAndReplaysIt() throws IOException {
        pickVideo(0);
        assertEquals("0", videoRow(1)[2]);
        // A change-orientation broadcast from "mainList" must flip the stored value from "0" to
        // "1" and start the preview again.
        act.sendBroadcast(new Intent("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION")
                .putExtra("change_initiator", "mainList"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", videoRow(1)[2]);
        ShadowActivity.IntentForResult ringer = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("mainList", ringer.intent.getStringExtra("change_initiator"));
    }

    @Test
    public void pickWithVideoSoundSwitchedOnIsRefused() {
        // With the "videoNotSound" preference false, choosing to select a video shows a toast and
        // starts no activity.
        PreferenceManager.getDefaultSharedPreferences(act).edit().putBoolean("videoNotSound", false).commit();
        assertTrue(tapAction(0, StringRes.qa_selectVideoFile));
        assertEquals(act.getString(StringRes.application_corrupted), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
