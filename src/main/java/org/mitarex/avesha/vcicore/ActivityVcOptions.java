/*
 * Options dialog for a contact's video ringtone, or for the video used for every contact or for
 * private numbers when the intent carries EXTRA_START_POS_ALL. onCreate reads the intent extras,
 * loads or builds ContactSettings, wires the video preview, start-position seek bar, sound
 * checkboxes, name field and show toggles, and attaches separate listener classes that each
 * receive this activity. Those listeners reach the private state through the static accessors
 * below, so the views are only set once onCreate has run. Saving the start position goes through
 * applyStartPosition, which picks the preference class from anyVideoType.
 */
package org.mitarex.avesha.vcicore;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.actionbarsherlock.app.SherlockActivity;

import org.mitarex.avesha.vcicore.ui.AnyVideoContactPreference;
import org.mitarex.avesha.vcicore.ui.PrivateNumContactPreference;

import unnamed.AppPaths;
import unnamed.ConfirmClickListener;
import unnamed.ContactSettings;
import unnamed.StartPositionSeekListener;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.SeekCompleteHandler;
import unnamed.StringRes;
import unnamed.RingtoneSoundClickListener;
import unnamed.VideoSoundClickListener;
import unnamed.PlaybackToggleClickListener;
import unnamed.OptionsVideoCompletionListener;
import unnamed.OptionsVideoErrorListener;
import unnamed.OptionsVideoPreparedListener;

public class ActivityVcOptions extends SherlockActivity {

    private static final String TAG = ActivityVcOptions.class.getSimpleName();

    private VideoView videoView;
    /**
     * Set true at the start of onCreate; only markNotReady changes it afterwards, and nothing in
     * this class sets it back.
     */
    private boolean ready;
    private SeekBar startPosBar;
    private TextView startPosText;
    private TextView endPosText;
    private ImageView playImage;

    private EditText nameEdit;
    private ToggleButton showPhotoToggle;
    private ToggleButton showNameToggle;
    private ToggleButton showPhoneToggle;

    private Bundle extras;
    private Uri videoUri;
    private ContactSettings settings;
    private Vibrator vibrator;
    /**
     * True only when the intent carries EXTRA_START_POS_ALL; the settings are then built from the
     * extras instead of being loaded for a contact.
     */
    private boolean allMode = false;
    /**
     * Read from EXTRA_ANY_VIDEO_TYPE only in all mode; otherwise it keeps 0, so applyStartPosition
     * writes to AnyVideoContactPreference.
     */
    private int anyVideoType = 0;
    /**
     * Built during field initialization, before onCreate, so the handler receives the activity
     * before any view exists.
     */
    private MediaPlayer.OnSeekCompleteListener seekListener = new SeekCompleteHandler(this);

    /**
     * The static accessors take the activity as an argument and expose its private fields to code
     * that holds a reference to it.
     */
    public static ImageView getPlayImage(ActivityVcOptions options) {
        return options.playImage;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, adding the hour part and a zero-padded
     * minute only when at least one full hour is present. Example: 3,725,000 ms gives hours 1,
     * minutes 125,000 / 60,000 = 2 and seconds 5,000 / 1,000 = 5, so "1:02:05"; 65,000 ms gives
     * "1:05". Leftover milliseconds are dropped.
     */
    public static String getTimeString(int millis) {
        int msPerMinute = 1000 * 60;
        int msPerHour = 1000 * (60 * 60);
        int minuteRemainder = millis % msPerMinute;
        int seconds = minuteRemainder / 1000;
        int minutes = millis % msPerHour / msPerMinute;
        int hours = millis / msPerHour;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            builder.append(hours).append(":");
            builder.append(String.format("%02d", minutes)).append(":");
        } else {
            builder.append(String.format("%d", minutes)).append(":");
        }
        builder.append(String.format("%02d", seconds));
        return builder.toString();
    }

    /**
     * Type 0 stores the position through AnyVideoContactPreference and type 1 through
     * PrivateNumContactPreference; any other value stores nothing.
     */
    public static void applyStartPosition(ActivityVcOptions options, int position) {
        if (options.anyVideoType == 0) {
            AnyVideoContactPreference.setStartPosition(options, position);
        } else if (options.anyVideoType == 1) {
            PrivateNumContactPreference.setStartPosition(options, position);
        }
    }

    public static Vibrator getVibrator(ActivityVcOptions options) {
        return options.vibrator;
    }

    public static ContactSettings getSettings(ActivityVcOptions options) {
        return options.settings;
    }

    public static ToggleButton getShowNameToggle(ActivityVcOptions options) {
        return options.showNameToggle;
    }

    public static ToggleButton getShowPhoneToggle(ActivityVcOptions options) {
        return options.showPhoneToggle;
    }

    public static ToggleButton getShowPhotoToggle(ActivityVcOptions options) {
        return options.showPhotoToggle;
    }

    public static boolean isAllMode(ActivityVcOptions options) {
        return options.allMode;
    }

    public static EditText getNameEdit(ActivityVcOptions options) {
        return options.nameEdit;
    }

    public static MediaPlayer.OnSeekCompleteListener getSeekListener(ActivityVcOptions options) {
        return options.seekListener;
    }

    public static TextView getEndPosText(ActivityVcOptions options) {
        return options.endPosText;
    }

    public static TextView getStartPosText(ActivityVcOptions options) {
        return options.startPosText;
    }

    public static SeekBar getStartPosBar(ActivityVcOptions options) {
        return options.startPosBar;
    }

    public static VideoView getVideoView(ActivityVcOptions options) {
        return options.videoView;
    }

    public static void markNotReady(ActivityVcOptions options) {
        options.ready = false;
    }

    public static boolean isReady(ActivityVcOptions options) {
        return options.ready;
    }

    /**
     * The icon always shows the action the next tap performs: play while paused, pause while
     * playing.
     */
    public final void togglePlayback() {
        if (this.videoView.isPlaying())
        {
            this.videoView.pause();
            this.playImage.setImageResource(DrawableRes.ic_media_play);
            return;
        }
        this.videoView.start();
        this.playImage.setImageResource(DrawableRes.ic_media_pause);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the extras check, so the flag is true even when the activity finishes at
        // once.
        this.ready = true;

        AppPaths.prepare();

        setContentView(LayoutRes.dlg_vcontact_options);

        this.extras = getIntent().getExtras();
        // Without extras there is no contact or video to edit, so the activity closes before any
        // view is wired.
        if (this.extras == null) {
            finish();
            return;
        }

        int contactId = this.extras.getInt("EXTRA_IDCONTACT");
        // The intent is expected to carry EXTRA_URI_VIDEO as a string for Uri.parse.
        this.videoUri = Uri.parse(this.extras.getString("EXTRA_URI_VIDEO"));
        if (this.extras.containsKey("EXTRA_START_POS_ALL")) {
            this.allMode = true;
            int startPos = this.extras.getInt("EXTRA_START_POS_ALL");

            // Only the start position comes from the extras; every other field keeps
            // ContactSettings' own defaults.
            ContactSettings tmpSettings = new ContactSettings();
            tmpSettings.startPosVideo = startPos ;
            // A start position of 0 leaves loaded false, so the cancel button keeps its
            // default label.
            if(startPos > 0) tmpSettings.loaded = true ;
            this.settings = tmpSettings;

            // The ring options are hidden because this mode has no single contact's ringtone to
            // configure.
            this.anyVideoType = this.extras.getInt("EXTRA_ANY_VIDEO_TYPE");

            //hide ring options controll
            LinearLayout llRingOptions = (LinearLayout) findViewById(IdRes.llRingOptions);
            llRingOptions.setVisibility(View.GONE);

        } else {
            // Per-contact mode reads the saved settings for EXTRA_IDCONTACT, which defaults to 0
            // when the extra is absent.
            this.settings = ContactSettings.load(this, contactId);
        }

        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.videoView = (VideoView) findViewById(IdRes.videoView);
        this.videoView.setVideoURI(this.videoUri);
        this.videoView.setOnPreparedListener(new OptionsVideoPreparedListener(this));
        this.videoView.setOnCompletionListener(new OptionsVideoCompletionListener(this));
        this.videoView.setOnErrorListener(new OptionsVideoErrorListener(this));

        this.startPosBar = (SeekBar) findViewById(IdRes.sbarStartPos);
        this.startPosBar.setOnSeekBarChangeListener(new StartPositionSeekListener(this));

        this.startPosText = (TextView)findViewById(IdRes.tvStartPos);
        this.endPosText = (TextView)findViewById(IdRes.tvEndPos);
        this.playImage = (ImageView)findViewById(IdRes.ivStopStartPlay);
        this.playImage.setOnClickListener(new PlaybackToggleClickListener(this));
        // The play control starts disabled; nothing in this class enables it again.
        this.playImage.setEnabled(false);

        CheckBox cbSoundStandart = (CheckBox) findViewById(IdRes.cbSoundStandart);
        cbSoundStandart.setOnClickListener(new RingtoneSoundClickListener(this));
        // The checkboxes show sound as on, so each is checked with the inverse of its stored
        // no-sound flag.
        cbSoundStandart.setChecked(!settings.ringtoneNoSound);

        CheckBox cbVideoSound = (CheckBox) findViewById(IdRes.cbSoundVideoRingtone);
        cbVideoSound.setOnClickListener(new VideoSoundClickListener(this));
        cbVideoSound.setChecked(!settings.videoNotSound);

        this.nameEdit = (EditText) findViewById(IdRes.etSayName);
        this.nameEdit.setText(this.settings.sayName);

        // OK and Cancel share one listener instance, which has to tell the two buttons apart by
        // the view it receives.
        ConfirmClickListener confirmListener = new ConfirmClickListener(this);
        Button okBtn = (Button) findViewById(IdRes.btnOk);
        okBtn.setOnClickListener(confirmListener);

        Button cancelBtn = (Button) findViewById(IdRes.btnCancel);
        cancelBtn.setOnClickListener(confirmListener);

        // Once settings are loaded, Cancel is relabelled as a clear action.
        if(this.settings.loaded)
            cancelBtn.setText(StringRes.btnClear);

        showPhotoToggle = (ToggleButton) findViewById(IdRes.tbShowContactPhoto);
        showPhotoToggle.setChecked(this.settings.showPhoto);
        showNameToggle = (ToggleButton) findViewById(IdRes.tbShowContactName);
        showNameToggle.setChecked(this.settings.showName);
        showPhoneToggle = (ToggleButton) findViewById(IdRes.tbShowContactPhone);
        showPhoneToggle.setChecked(this.settings.showPhone);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppPaths.prepare();
    }

}
