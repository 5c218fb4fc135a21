/*
 * Runs when the caller utterance finishes. It restores ducked music volume, then releases its
 * owner.
 */
package unnamed;

import android.speech.tts.TextToSpeech.OnUtteranceCompletedListener;

final class UtteranceDoneListener implements OnUtteranceCompletedListener {
	final CallerNameSpeaker owner;
	
	UtteranceDoneListener(CallerNameSpeaker helper) {
		owner = helper;
	}
	
	  public final void onUtteranceCompleted(String utteranceId) {
		  // Other utterance ids are ignored. This id is the one SpeechSpeaker sets on every
		  // utterance.
		  if (utteranceId.equals("EndCallerSpeakerID")) {
              AppPaths.prepare();
              if ((owner.duckAudio) && (0 < owner.savedVolume))
                  owner.setStreamVolume(owner.savedVolume); 
              owner.release();
          }
	  }
}
