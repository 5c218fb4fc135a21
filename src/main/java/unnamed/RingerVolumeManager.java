/*
 * Keeps the phone's audio state in static fields while a video ringer plays. silenceRinger saves
 * ring and music volumes, ringer mode and routing flags, then mutes the ring stream and lowers the
 * ringer mode; restoreRinger writes back each saved value that differs from the live one and
 * resets the saved fields. A ring volume of -1 tells silenceRinger nothing is saved yet, and a
 * music volume of -1 makes restoreRinger do nothing. restoreRingerAfter restores at once or on a
 * new thread after a delay.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public class RingerVolumeManager {

    private static final String logTag = RingerVolumeManager.class.getSimpleName();
    /**
     * -1 is the unset marker for each of the three int fields.
     */
    private static int savedRingVolume = -1;
    private static int savedMusicVolume = -1;
    private static int savedRingerMode = -1;
    /**
     * The routing flags hold meaning only while savedMusicVolume is not -1; a restore sets them
     * back to false.
     */
    private static boolean savedBluetoothA2dp = false;
    private static boolean savedBluetoothSco = false;
    private static boolean savedSpeakerphone = false;
    private static boolean savedMicMute = false;

    public static void muteMusic(Context context) {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Sets music to 0 with no flags, so no volume UI appears and nothing is saved for a later
        // restore.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        DebugLog.log();
    }

    /**
     * Synchronized on the class, like restoreRinger; with a delay, the new thread runs the restore
     * later and this call returns before the audio changes.
     */
    public static synchronized void restoreRingerAfter(Context context,
                                                       int restoreDelayMillis) {
        if (restoreDelayMillis == 0) {
            restoreRinger(context);
        } else {
            Thread t = new Thread(new DelayedRestoreTask(restoreDelayMillis, context));
            t.start();
        }
    }

    // Silences the phone ringer and adjusts the music stream; the previous audio state
    // is saved so that restoreRinger can put it back.
    public static void silenceRinger(final Context context,
                                     final boolean maxMusicVolume) {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A second call before a restore keeps what the first one saved, the phone's own state.
        boolean saved = RingerVolumeManager.savedRingVolume != -1;
        if (!saved) savedRingerMode = audioManager.getRingerMode();
        if (RingerVolumeManager.savedRingVolume != -1) {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
        }
        // Volumes are saved before any stream is changed.
        if (!saved) {
            RingerVolumeManager.savedMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            RingerVolumeManager.savedRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        }

        // only touch the ring stream if it is not already silent
        if (RingerVolumeManager.savedRingVolume != 0) {
            // Testing the saved value rather than the live one means a second call after muting
            // still writes 0 again.
            audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
            DebugLog.log();
        }
        // Only in normal ringer mode may music be raised, otherwise music is silenced.
        boolean normalMode = (RingerVolumeManager.savedRingerMode == AudioManager.RINGER_MODE_NORMAL);
        if (normalMode) {
            if (maxMusicVolume) {
                // raise the music stream to its maximum
                int maximumVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Example: with a stream maximum of 15, music moves from its saved level to 15
                // with no UI flag.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maximumVolume, 0);
                StringBuilder message = new StringBuilder(new StringBuilder(String.valueOf(RingerVolumeManager.logTag))
                        .append(".silenceRinger: music volume up,").toString())
                        .append("curVolune = ")
                        .append(RingerVolumeManager.savedMusicVolume).append(' ')
                        .append("newVolume = ")
                        .append(maximumVolume);
                message.toString();
                DebugLog.log();
            }
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            DebugLog.log();
        }
        if (!saved) {
            // Routing is saved on the first call only; this method changes none of it, but
            // restoreRinger resets whichever flags differ.
            RingerVolumeManager.savedBluetoothA2dp = audioManager.isBluetoothA2dpOn();
            RingerVolumeManager.savedBluetoothSco = audioManager.isBluetoothScoOn();
            RingerVolumeManager.savedSpeakerphone = audioManager.isSpeakerphoneOn();
            RingerVolumeManager.savedMicMute = audioManager.isMicrophoneMute();
        }
        // In normal mode the ringer drops to vibrate when the vibrate setting is on, otherwise to
        // silent.
        boolean vibrate = (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ON);
        // Testing the saved mode means a second call is not misled by the vibrate or silent mode
        // the first call set.
        if (RingerVolumeManager.savedRingerMode == AudioManager.RINGER_MODE_NORMAL) {
            audioManager.setRingerMode(vibrate ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT);
            DebugLog.log();
        }
    }

    /**
     * Package-private and class-synchronized like restoreRingerAfter, so a delayed restore and a
     * direct call cannot interleave.
     */
    static synchronized void restoreRinger(Context context) {
        // savedMusicVolume of -1 means silenceRinger never saved anything, so there is nothing to
        // restore.
        if (savedMusicVolume == -1) {
            DebugLog.log();
        } else {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Each value is written back only when it differs from the live one, and routing is
            // restored before the volumes.
            if (RingerVolumeManager.savedBluetoothA2dp != audioManager.isBluetoothA2dpOn()) {
                audioManager.setBluetoothA2dpOn(RingerVolumeManager.savedBluetoothA2dp);
            }

            if (RingerVolumeManager.savedBluetoothSco != audioManager.isBluetoothScoOn()) {
                audioManager.setBluetoothScoOn(RingerVolumeManager.savedBluetoothSco);
            }

            if (RingerVolumeManager.savedSpeakerphone != audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(RingerVolumeManager.savedSpeakerphone);
            }

            if (RingerVolumeManager.savedMicMute != audioManager.isMicrophoneMute()) {
                audioManager.setMicrophoneMute(RingerVolumeManager.savedMicMute);
            }

            // Example: a saved ring volume of 5 against a current 0 sets the ring stream back to 5
            // with no UI flag.
            if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != RingerVolumeManager.savedRingVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, RingerVolumeManager.savedRingVolume, 0);
            }
            int currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentMusicVolume != RingerVolumeManager.savedMusicVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, RingerVolumeManager.savedMusicVolume, 0);
                StringBuilder message = new StringBuilder(new StringBuilder(String.valueOf(RingerVolumeManager.logTag))
                        .append(".restoreRinger ").toString())
                        .append("previousStreamVolume = ")
                        .append(RingerVolumeManager.savedMusicVolume);
                message.toString();
                DebugLog.log();
            }

            final StringBuilder message = new StringBuilder(new StringBuilder(String.valueOf(RingerVolumeManager.logTag))
                    .append(".restoreRinger ").toString())
                    .append("previousRingerVolume = ")
                    .append(RingerVolumeManager.savedRingVolume);
            message.toString();
            DebugLog.log();
            // Clearing the saved volumes lets the next silenceRinger take a fresh snapshot.
            RingerVolumeManager.savedRingVolume = -1;
            RingerVolumeManager.savedMusicVolume = -1;
            RingerVolumeManager.savedMicMute = false;
            RingerVolumeManager.savedSpeakerphone = false;
            RingerVolumeManager.savedBluetoothSco = false;
            RingerVolumeManager.savedBluetoothA2dp = false;
            // The ringer mode is restored last, and only when one was saved and the device mode
            // now differs from it.
            if (RingerVolumeManager.savedRingerMode != -1 && RingerVolumeManager.savedRingerMode != audioManager.getRingerMode()) {
                audioManager.setRingerMode(RingerVolumeManager.savedRingerMode);
                DebugLog.log();
                RingerVolumeManager.savedRingerMode = -1;
            }
        }
    }

}
