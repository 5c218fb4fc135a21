/*
 * Settings screen that loads its preference hierarchy from a resource, wires listeners to
 * individual entries, and manages a default video for contacts through a popup of four actions.
 * The field anyVideoType picks the target: 0 means the any-contact preference with DEFAULT_VIDEO,
 * and 1 means the private-number preference with UNKNOWN_VIDEO; callers set it through
 * setAnyVideoType before invoking an action. A picked video returns through onActivityResult to
 * setVideoForAllContacts, which writes a PNG thumbnail and saves the video URI together with the
 * thumbnail path. The same callback finishes the text-to-speech data check, and a broadcast
 * receiver registered in onCreate is released in onDestroy.
 */
package org.mitarex.avesha.vcicore;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

import org.mitarex.avesha.media.MediaHelper;
import org.mitarex.avesha.ui.AdvOtherAppPreference;
import org.mitarex.avesha.vcicore.callhandler.RingerActivityStarterService;
import org.mitarex.avesha.vcicore.ui.AnyVideoContactPreference;
import org.mitarex.avesha.vcicore.ui.PhotoFrame;
import org.mitarex.avesha.vcicore.ui.PrivateNumContactPreference;
import org.mitarex.avesha.vcicore.ui.VideoContactPreference;

import unnamed.AboutPreferenceClickListener;
import unnamed.AppSettings;
import unnamed.AssetReader;
import unnamed.CallerNameClickListener;
import unnamed.OpenVcOptionsClickListener;
import unnamed.DebugLog;
import unnamed.DependentPreferenceListener;
import unnamed.DrawableRes;
import unnamed.EnableOnChangeListener;
import unnamed.FrameSelectionCallback;
import unnamed.OpeningDelayPreferenceClickListener;
import unnamed.SettingsOrientationChangeReceiver;
import unnamed.PhotoFrameSelectListener;
import unnamed.PopupItem;
import unnamed.QuickActionPopup;
import unnamed.PickVideoClickListener;
import unnamed.PlayDefaultVideoClickListener;
import unnamed.ClearVideoClickListener;
import unnamed.StringRes;
import unnamed.ToggleChangeListener;
import unnamed.VideoSource;
import unnamed.WidgetIds;

public class EditPreferences extends SherlockPreferenceActivity {
    private static final String TAG = EditPreferences.class.getSimpleName();
    /**
     * Keys switched on or off together by setPreferencesEnabled; onCreate disables them all while
     * the floating video view setting is on.
     */
    private static final String[] PREFERENCE_KEYS = {"useDetectCaller", "OpeningDelayScreen", "showOperatorName",
            "showHeaderIcCallRight", "visibleButtons", "UseGesture", "answerOnHomeButton", "tactileOnClick",
            "useSliderOnLand", "flipInfoLayout", "sayCallerName", "spechLanguageIndex"};
    /**
     * The three request codes are distinct so onActivityResult can tell which started activity is
     * returning.
     */
    private static final int REQUEST_SELECT_VIDEO_FROM_GALLERY = 33201;
    private static final int REQUEST_PLAY_DEFAULT_VIDEO = 33202;
    private static final int REQUEST_CHECK_TTS_DATA = 33203;
    Preference videoNotSoundPref;
    /**
     * Enabled at creation only when the video-without-sound setting is off; the change listener on
     * videoNotSoundPref works alongside it.
     */
    public Preference maxMusicVolumePref;
    /**
     * When this popup is set, each video action dismisses it before doing its own work.
     */
    public QuickActionPopup helper;
    private AnyVideoContactPreference anyVideoContactPref;
    private PrivateNumContactPreference privateNumContactPref;
    /**
     * These four popup items are built in onCreate and handed out through the static getters at
     * the end of the class.
     */
    private PopupItem selectVideoAction;
    private PopupItem previewVideoAction;
    private PopupItem vcOptionsAction;
    private PopupItem deleteVideoAction;
    /**
     * Registered in onCreate only while null and unregistered then nulled in onDestroy, so it is
     * never registered twice and never unregistered twice.
     */
    protected BroadcastReceiver rotateReceiver;
    /**
     * Frames that receive a new thumbnail, chosen by anyVideoType in setVideoForAllContacts; when
     * the chosen one is null, the contact preference's own frame is used and attached if needed.
     */
    private PhotoFrame anyVideoFrame;
    private PhotoFrame privateNumFrame;
    /**
     * Only 0 and 1 select a target in the methods below; other values select neither preference.
     */
    private int anyVideoType = 0;

    private PhotoFrameSelectListener frameClickListener = new FrameSelectionCallback(this);

    private Preference.OnPreferenceClickListener openingDelayClickListener = new OpeningDelayPreferenceClickListener(this);

    public final void setPreferencesEnabled(boolean enabled) {
        for (String key : PREFERENCE_KEYS) {
            Preference pref = findPreference(key);
            // Keys absent from the loaded hierarchy give null and are skipped, so the key list may
            // name entries the resource does not contain.
            if (pref != null && pref instanceof Preference) {
                pref.setEnabled(enabled);
            }
        }
    }

    /**
     * Routes returning activities by request code; gallery and preview results are acted on only
     * with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_VIDEO_FROM_GALLERY) {
                Uri uri = data.getData();
                if (uri != null) {
                    DebugLog.prepare();
                    Uri uriToVideo = null;
                    // The content URI is resolved to a file path, and that path is parsed back
                    // into a URI without a scheme; an empty path means nothing is saved.
                    final String realPathToVideo = MediaHelper.getRealPathFromURI(this, uri);
                    if (!TextUtils.isEmpty(realPathToVideo)) {
                        uriToVideo = Uri.parse(realPathToVideo);
                        DebugLog.prepare();
                    }
                    if (uriToVideo != null) {
                        setVideoForAllContacts(uriToVideo);
                    }
                }
            }
            else if (requestCode == REQUEST_PLAY_DEFAULT_VIDEO) {
                // A preview that returns OK makes loadSelectedVideo flip the portrait setting,
                // rebuild the thumbnail and replay the preview.
                loadSelectedVideo();
            }
        }
        // Checked outside the RESULT_OK branch because the voice-data check activity reports its
        // own result codes, such as CHECK_VOICE_DATA_PASS, instead of RESULT_OK.
        if (requestCode == REQUEST_CHECK_TTS_DATA) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                DebugLog.prepare();
                saveBooleanPreference("tts_available", true);
            }
            else {
                Toast.makeText(this, StringRes.tss_android_market_redirect, Toast.LENGTH_LONG).show();
                final PackageManager packageManager = getPackageManager();
                final Intent intentDownloadData = new Intent();
                intentDownloadData.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                // Resolving first avoids an ActivityNotFoundException from startActivity when no
                // app handles the install-data action; the user gets a toast instead.
                ResolveInfo resolvedInfo = packageManager.resolveActivity(intentDownloadData, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolvedInfo == null) {
                    Toast.makeText(this, StringRes.tss_no_available, Toast.LENGTH_LONG).show();
                }
                else {
                    startActivity(intentDownloadData);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(WidgetIds.preference);
        // The null check keeps a second onCreate on the same instance from registering another
        // receiver.
        if (rotateReceiver == null) {
            rotateReceiver = new SettingsOrientationChangeReceiver(this);
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION");
            registerReceiver(rotateReceiver, iFilter);
            DebugLog.prepare();
        }

        Preference about = findPreference("about");
        // Each key looked up below must exist in the resource with the cast type; a missing key
        // leaves null and the following call throws.
        about.setOnPreferenceClickListener(new AboutPreferenceClickListener(this));

        final AdvOtherAppPreference advOtherAppNIFPref = (AdvOtherAppPreference) findPreference("otherApp_NIF");
        advOtherAppNIFPref.setInfo(DrawableRes.icon_adv_nif, StringRes.pref_otherAppNIFInfo, StringRes.pref_NIFPackageName);
        AdvOtherAppPreference advOtherAppCTPref = (AdvOtherAppPreference) findPreference("otherApp_CT");
        advOtherAppCTPref.setInfo(DrawableRes.icon_adv_ct, StringRes.pref_otherAppCTInfo, StringRes.pref_CTPackageName);

        anyVideoContactPref = (AnyVideoContactPreference) findPreference("AnyVideoContactPreference");
        // The index passed with the shared frame listener, 0 here and 1 for the private-number
        // preference, matches the anyVideoType values that the video actions branch on.
        anyVideoContactPref.setVideoFrameClickListener(frameClickListener, 0);
        privateNumContactPref = (PrivateNumContactPreference) findPreference("PrivateNumContactPreference");
        privateNumContactPref.setVideoFrameClickListener(frameClickListener, 1);

        Preference randomAnyContactVideoPref = findPreference("randomAnyContactVideo");
        randomAnyContactVideoPref.setOnPreferenceChangeListener(new DependentPreferenceListener(this));
        AppSettings as = AppSettings.getInstance(this);
        // Both video contact entries are disabled while random any-contact video is on, since a
        // fixed video does not apply then.
        anyVideoContactPref.setEnabled(!as.isRandomAnyContactVideo());
        privateNumContactPref.setEnabled(!as.isRandomAnyContactVideo());

        Resources res = getResources();
        // Builds the four popup actions: pick, preview, more options and delete; each listener
        // receives this activity and calls back into the static helpers below.
        selectVideoAction = new PopupItem();
        selectVideoAction.title = res.getString(StringRes.qa_selectVideoFile);
        selectVideoAction.icon = res.getDrawable(DrawableRes.action_select_video_file);
        selectVideoAction.listener = new PickVideoClickListener(this);
        previewVideoAction = new PopupItem();
        previewVideoAction.title = res.getString(StringRes.qa_previewVideoFile);
        previewVideoAction.icon = res.getDrawable(DrawableRes.action_preview_video);
        previewVideoAction.listener = new PlayDefaultVideoClickListener(this);
        vcOptionsAction = new PopupItem();
        vcOptionsAction.title = res.getString(StringRes.qa_vcOptions);
        vcOptionsAction.icon = res.getDrawable(DrawableRes.action_more_options);
        vcOptionsAction.listener = new OpenVcOptionsClickListener(this);
        deleteVideoAction = new PopupItem();
        deleteVideoAction.title = res.getString(StringRes.qa_deleteVideoFile);
        deleteVideoAction.icon = res.getDrawable(DrawableRes.action_delete_video_file);
        deleteVideoAction.listener = new ClearVideoClickListener(this);

        Preference openingDelayPref = findPreference("OpeningDelayScreen");
        openingDelayPref.setOnPreferenceClickListener(openingDelayClickListener);

        Preference callerNamePref = findPreference("sayCallerName");
        callerNamePref.setOnPreferenceClickListener(new CallerNameClickListener(this));

        maxMusicVolumePref = findPreference("maxMusicVolume");
        maxMusicVolumePref.setEnabled(!AppSettings.getInstance(this).isVideoNoSound());
        videoNotSoundPref = findPreference("videoNotSound");
        videoNotSoundPref.setOnPreferenceChangeListener(new EnableOnChangeListener(this));

        Preference videoViewPref = findPreference("useFloatVideoView");
        videoViewPref.setOnPreferenceChangeListener(new ToggleChangeListener(this));
        // Applies the current float-view setting once at creation; the toggle listener attached
        // just above receives later changes.
        setPreferencesEnabled(!AppSettings.getInstance(this).isUseFloatVideoView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rotateReceiver != null) {
            unregisterReceiver(rotateReceiver);
            rotateReceiver = null;
            DebugLog.prepare();
        }
    }

    /**
     * Builds and stores the thumbnail for the target chosen by anyVideoType. Example: with type 1
     * and portrait on for private numbers, the first frame is scaled with 92, rotated 90 degrees,
     * written as PNG at quality 90 to the contact's file path, and then the URI and path are saved
     * and privateNumFrame, or the contact's frame, shows the bitmap.
     */
    private void setVideoForAllContacts(Uri uri) {
        if (uri != null) {
            DebugLog.prepare();
            final AppSettings as = AppSettings.getInstance(this);
            boolean portrait = false;
            VideoContactPreference contact = null;
            PhotoFrame frame = anyVideoFrame;
            if (anyVideoType == 0) {
                portrait = as.isShowPortraitVideo();
                contact = anyVideoContactPref;
            }
            else if (anyVideoType == 1) {
                portrait = as.isShowPortraitPrivateNumVideo();
                contact = privateNumContactPref;
                frame = privateNumFrame;
            }
            // When no frame can be read from the video, a bundled drawable serves as the thumbnail
            // so the contact still gets an image.
            Bitmap crop = MediaHelper.getFirstVideoFrame(this, uri);
            if (crop == null) {
                crop = BitmapFactory.decodeResource(getResources(), DrawableRes.aws_video_thimb);
            }
            if (crop != null) {
                Bitmap croppedBitmap = MediaHelper.scaleBitmap(crop, 92);
                if (portrait) {
                    croppedBitmap = MediaHelper.rotate(croppedBitmap, 90);
                }
                if (croppedBitmap != null) {
                    final String path = contact.getFilePath();
                    // The old thumbnail is deleted before the new one is written to the same path.
                    AssetReader.deleteFile(path);
                    boolean succeed = MediaHelper.saveImageToFile(croppedBitmap, path, Bitmap.CompressFormat.PNG, 90);
                    // The contact is saved and its frame updated only after the image file was
                    // written, so a failed write leaves the stored URI unchanged.
                    if (succeed) {
                        contact.save(uri.toString(), path);
                        // With no frame remembered for this type, the preference's frame is used,
                        // attached to the list view first if it has none yet.
                        if (frame == null) {
                            if (contact.getFrame() == null) {
                                contact.attachFrame(getListView());
                            }
                            frame = contact.getFrame();
                        }
                        frame.setImageBitmap(croppedBitmap);
                    }
                }
            }
        }
    }

    /**
     * Static entry point used by popup listeners, which reach the private method through it.
     */
    public static void playDefaultVideoOf(EditPreferences parent) {
        parent.playDefaultVideo();
    }

    /**
     * Builds caller info for the mode matching anyVideoType and starts the preview ringer only
     * when the video file exists; otherwise a toast reports the missing file.
     */
    private void playDefaultVideo() {
        if (helper != null) {
            // The open popup is dismissed before starting another action; the other popup
            // actions do the same.
            helper.dismiss();
        }
        AppSettings as = AppSettings.getInstance(this);
        CallerInfo info = null;
        if (anyVideoType == 0) {
            info = CallerInfo.buildInfoForMode(this, null, VideoSource.DEFAULT_VIDEO, as);
        }
        else if (anyVideoType == 1) {
            info = CallerInfo.buildInfoForMode(this, null, VideoSource.UNKNOWN_VIDEO, as);
        }
        if (info != null) {
            if (info.videoFileExists) {
                info.markChanged();
                // The info is marked changed and passed as a bundle to the ringer service, tagged
                // "defaultVideo".
                RingerActivityStarterService.showPreviewRinger(this, info.toBundle(), "defaultVideo");
            }
            else {
                Toast.makeText(this, StringRes.msg_err_uriNotFile, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Flips the stored portrait setting for the current type, then regenerates the thumbnail,
     * which reads the flipped value, and replays the preview; nothing happens when the saved URI
     * is empty.
     */
    private void loadSelectedVideo() {
        String uri = null;
        if (anyVideoType == 0) {
            AppSettings.toggleShowPortraitVideoAnyContacts(this);
            uri = anyVideoContactPref.getVideoUri();
        }
        else if (anyVideoType == 1) {
            AppSettings.toggleShowPortraitPrivateNumVideo(this);
            uri = privateNumContactPref.getVideoUri();
        }
        if (!TextUtils.isEmpty(uri)) {
            setVideoForAllContacts(Uri.parse(uri));
            playDefaultVideo();
        }
    }

    /**
     * Static entry point through which listeners reach loadSelectedVideo.
     */
    public static void applySelectedVideo(EditPreferences parent) {
        parent.loadSelectedVideo();
    }

    /**
     * Must be called before the popup actions so that they act on the intended contact preference;
     * 0 is any contact, 1 is private number.
     */
    public static void setAnyVideoType(EditPreferences parent, int anyVideoType) {
        parent.anyVideoType = anyVideoType;
    }

    /**
     * Only the any-contact frame can be set here; setVideoForAllContacts uses it for type 0.
     */
    public static void setAnyVideoFrame(EditPreferences parent, PhotoFrame anyVideoFrame) {
        parent.anyVideoFrame = anyVideoFrame;
    }

    /**
     * Deletes the thumbnail file, saves empty strings for both the video URI and the thumbnail
     * path, and resets the frame, if present, to the no-video drawable.
     */
    public static void clearVideo(EditPreferences parent) {
        if (parent.helper != null) {
            parent.helper.dismiss();
        }
        VideoContactPreference contact = null;
        if (parent.anyVideoType == 0) {
            contact = parent.anyVideoContactPref;
        }
        else if (parent.anyVideoType == 1) {
            contact = parent.privateNumContactPref;
        }
        final String path = contact.getFilePath();
        AssetReader.deleteFile(path);
        contact.save("", "");
        if (contact.getFrame() != null) {
            contact.getFrame().setImageResource(DrawableRes.row_not_vcontact);
        }
    }

    /**
     * Starts the voice-data check; its result comes back to onActivityResult. If starting it
     * throws, both sayCallerName and tts_available are saved as false and the user is told speech
     * is unavailable.
     */
    public static void checkTtsData(EditPreferences parent) {
        try {
            final Intent intentCheckData = new Intent();
            intentCheckData.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            parent.startActivityForResult(intentCheckData, REQUEST_CHECK_TTS_DATA);
        }
        catch (Exception e) {
            e.printStackTrace();
            parent.saveBooleanPreference("sayCallerName", false);
            parent.saveBooleanPreference("tts_available", false);
            Toast.makeText(parent, StringRes.tss_no_available, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes to the default shared preferences with commit, which saves synchronously before
     * returning.
     */
    private void saveBooleanPreference(String keyPref, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean(keyPref, value);
        editor.commit();
    }

    /**
     * Opens the video picker; the chosen video returns to onActivityResult under
     * REQUEST_SELECT_VIDEO_FROM_GALLERY.
     */
    public static void pickVideo(EditPreferences parent) {
        if (parent.helper != null) {
            parent.helper.dismiss();
        }
        MediaHelper.pickSelectVideo(parent, REQUEST_SELECT_VIDEO_FROM_GALLERY);
    }

    /**
     * Opens the options activity for the current type only when its video file exists, passing the
     * person id, video path, start position and anyVideoType as extras.
     */
    public static void openVcOptions(EditPreferences parent) {
        if (parent.helper != null) {
            parent.helper.dismiss();
        }
        AppSettings as = AppSettings.getInstance(parent);
        CallerInfo info = null;
        if (parent.anyVideoType == 0) {
            info = CallerInfo.buildInfoForMode(parent, null, VideoSource.DEFAULT_VIDEO, as);
        }
        else if (parent.anyVideoType == 1) {
            info = CallerInfo.buildInfoForMode(parent, null, VideoSource.UNKNOWN_VIDEO, as);
        }
        if (info != null) {
            if (info.videoFileExists) {
                final Intent intent = new Intent(parent, ActivityVcOptions.class);
                intent.putExtra("EXTRA_IDCONTACT", info.personId);
                intent.putExtra("EXTRA_URI_VIDEO", info.videoPath);
                intent.putExtra("EXTRA_START_POS_ALL", info.startPosition);
                intent.putExtra("EXTRA_ANY_VIDEO_TYPE", parent.anyVideoType);
                parent.startActivity(intent);
            }
            else {
                Toast.makeText(parent, StringRes.msg_err_uriNotFile, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Static getters let listener classes reach the private preferences and popup items of the
     * given activity.
     */
    public static AnyVideoContactPreference getAnyVideoContactPref(EditPreferences parent) {
        return parent.anyVideoContactPref;
    }

    public static PrivateNumContactPreference getPrivateNumContactPref(EditPreferences parent) {
        return parent.privateNumContactPref;
    }

    public static PopupItem getSelectVideoAction(EditPreferences parent) {
        return parent.selectVideoAction;
    }

    public static PopupItem getPreviewVideoAction(EditPreferences parent) {
        return parent.previewVideoAction;
    }

    public static PopupItem getVcOptionsAction(EditPreferences parent) {
        return parent.vcOptionsAction;
    }

    public static PopupItem getDeleteVideoAction(EditPreferences parent) {
        return parent.deleteVideoAction;
    }
}
