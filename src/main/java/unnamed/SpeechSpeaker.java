/*
 * Wraps a TextToSpeech engine. The engine reports readiness to the init listener passed in, and
 * speak registers a completion listener before speaking with shared parameters.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.speech.tts.TextToSpeech.OnUtteranceCompletedListener;

import java.util.HashMap;
import java.util.Locale;

public class SpeechSpeaker {
	private static final String logTag = SpeechSpeaker.class.getSimpleName();
    /**
     * One static map shared by every instance and every speak call.
     */
    private static HashMap utteranceParams = new HashMap();
    private Activity activity;
    private TextToSpeech tts;

    static {
        // These keys are the engine's utterance-id and stream parameters. UtteranceDoneListener
        // acts only on this exact id.
        utteranceParams.put("utteranceId", "EndCallerSpeakerID");
        // Speech plays on the alarm stream, so muting the music stream does not silence it.
        utteranceParams.put("streamType", String.valueOf(AudioManager.STREAM_ALARM));
    }

    public SpeechSpeaker(Activity hostActivity, OnInitListener initListener) {
        activity = hostActivity;
        tts = new TextToSpeech(activity, initListener);
    }

    public final void shutdown() {
        tts.shutdown();
    }

    public final void speak(String text, OnUtteranceCompletedListener listener) {
        // A failed listener registration does not stop the text from being spoken.
        if (tts.setOnUtteranceCompletedListener(listener) == TextToSpeech.ERROR) {
            AppPaths.prepare();
        }

        // QUEUE_FLUSH drops any speech still queued or playing before this text.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, utteranceParams);
    }

    public final void setLanguage(Locale locale) {
        tts.setLanguage(locale);
    }

    /**
     * Only an exact language-and-country match counts as available. A null engine also reports
     * false.
     */
    public final boolean isLanguageAvailable(Locale locale) {
        boolean available = true;
        if (tts != null) {
            if (tts.isLanguageAvailable(locale) != TextToSpeech.LANG_COUNTRY_AVAILABLE)
                available = false;
        } else {
            available = false;
        }
        return available;
    }
}
