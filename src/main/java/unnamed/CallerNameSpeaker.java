/*
 * Speaks a caller's text through text-to-speech, but only when the sayCallerName and tts_available
 * preferences are both on. The voice locale comes from a stored index into two parallel resource
 * arrays. The constructor builds the locale, may record the music volume, and starts a
 * SpeechSpeaker with this object as its init listener. onInit mutes music when ducking and then
 * speaks. UtteranceDoneListener restores the volume and calls release when the utterance ends.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.speech.tts.TextToSpeech.OnUtteranceCompletedListener;
import android.widget.Toast;

import java.util.Locale;

public class CallerNameSpeaker implements OnInitListener {
	static final String logTag = CallerNameSpeaker.class.getSimpleName();
	private final Activity activity;
	private SpeechSpeaker speaker = null;
	private Locale locale;
	private final String callerText;
	final boolean duckAudio;
	/**
	 * Music volume recorded in the constructor, which UtteranceDoneListener also reads. It stays 0
	 * when ducking or speech is off, and a 0 means nothing gets muted or restored.
	 */
	int savedVolume;
	private AudioManager audioManager;

	private OnUtteranceCompletedListener utteranceListener = new UtteranceDoneListener(this);

	public CallerNameSpeaker(Activity activity, String callerText, boolean duckAudio) {
		this.activity = activity;
		this.callerText = callerText;
		this.duckAudio = duckAudio;

		AppPaths.prepare();
		final Resources resources = this.activity.getResources();
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);

		// verify if tts available
		if (prefs.getBoolean("sayCallerName", false) && prefs.getBoolean("tts_available", false)) {
			// setup language
			final String[] countryValues = resources.getStringArray(ArrayIds.spechCountryValues);
			final String[] languageValues = resources.getStringArray(ArrayIds.spechLanguageValues);
			// The index is stored as a string, so a non-numeric value throws
			// NumberFormatException, and it must fit both arrays. For example, "1" pairs
			// languageValues[1] with countryValues[1].
			final int languageIndx = Integer.parseInt(prefs.getString("spechLanguageIndex", resources.getString(StringRes.pref_spechLanguageDef)));
			final String country = countryValues[languageIndx];
			final String language = languageValues[languageIndx];
			locale = new Locale(language, country);
			if (this.duckAudio) {
				audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
				savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			}
			// A speaker is created only here. With either preference off it stays null, so release
			// does nothing and onInit never arrives.
			speaker = new SpeechSpeaker(this.activity, this);
			speaker.setLanguage(locale);
		}
	}

	/**
	 * Does nothing when ducking is off, because audioManager is then null. Flags 0 change the
	 * volume without showing any volume UI.
	 */
	final void setStreamVolume(int volume) {
		if (audioManager != null) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		}
	}

	public final void release() {
		if (speaker != null) {
			AppPaths.prepare();
			speaker.shutdown();
			speaker = null;
			// Speech cut short never reaches UtteranceDoneListener, so the music comes back here.
			if (duckAudio && 0 < savedVolume)
				setStreamVolume(savedVolume);
		}
	}

	@Override
	public void onInit(int status) {
		AppPaths.prepare();
		try {
			// The init status is not checked. Without an exact language-and-country match, a toast
			// is shown and nothing is spoken. The catch below also takes the NullPointerException
			// raised if release already cleared speaker.
			if (!speaker.isLanguageAvailable(locale)) {
				Toast toast = Toast.makeText(activity,
						StringRes.spechLanNotAvailable,
						Toast.LENGTH_SHORT);
				toast.show();
			} else {
				// A music volume that is already 0 is left alone, matching the restore checks that
				// skip a saved 0.
				if ((duckAudio) && 0 < savedVolume)
					setStreamVolume(0);
				speaker.speak(callerText, utteranceListener);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
