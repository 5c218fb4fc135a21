/*
 * Runs the starter service in caller-detection mode for an unknown number and feeds its log
 * watcher lines by hand. The ringer must start once when a fresh resume line of the system call
 * screen appears, and after the configured delay when none does. The service is started directly
 * with a caller bundle built from the app's settings, without the phone-state broadcast. Started
 * activities are polled in wall-clock time because the delayed start comes from a waiting thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mitarex.avesha.vcicore.CallerInfo;
import org.mitarex.avesha.vcicore.callhandler.RingerActivity;
import org.mitarex.avesha.vcicore.callhandler.RingerActivityStarterService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The starter's "detect the system call screen" mode: the log watch and the fallback after the delay. */
@RunWith(RobolectricTestRunner.class)
public class CallerDetectionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the starter service for a call from an unknown number with caller detection on. */
    private RingerActivityStarterService startDetecting(int delayMs) throws Exception {
        // The any-caller video has to exist, otherwise the unknown caller would have no video to
        // show.
        File video = tmp.newFile("any.mp4");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_uriAllVideo", video.getPath())
                .putBoolean("useFloatVideoView", false).putBoolean("useDetectCaller", true)
                .putInt("delayScreenMs", delayMs).commit();
        // Builds the caller details from the same settings the service reads, after the
        // preferences above are committed.
        CallerInfo caller = CallerInfo.buildInfo(app, "+44 20 7946 0000", AppSettings.getInstance(app));
        Intent starter = new Intent(app, RingerActivityStarterService.class).putExtra("callerInfoParams", caller.toBundle());
        // Returns the service object so the test can reach its log watcher.
        return Robolectric.buildService(RingerActivityStarterService.class, starter).create().startCommand(0, 1).get();
    }

    private Intent waitForRinger(long millis) throws InterruptedException {
        Intent started = null;
        // Checks every 50 ms until an activity start appears or the time runs out, and returns
        // null on timeout.
        for (long end = System.currentTimeMillis() + millis; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    private static String logLine(long time, String message) {
        // A log line in the timestamped form the watcher reads: month-day, time with milliseconds,
        // level D, then the InCallScreen tag and its process field.
        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(new Date(time)) + " D/InCallScreen( 812): " + message;
    }

    @Test
    public void systemScreenResumeInTheLogOpensTheRingerOnce() throws Exception {
        RingerActivityStarterService service = startDetecting(1500);
        LogcatWatcher timer = RingerActivityStarterService.getLogWatcher(service);
        long now = System.currentTimeMillis();
        // A resume line from 60 s ago and the log banner line must both be ignored, so nothing
        // starts yet.
        timer.handleLine(logLine(now - 60000, "onResume()..."));
        timer.handleLine("--------- beginning of main");
        assertNull(shadowOf(app).getNextStartedActivity());

        // A resume line stamped now starts RingerActivity at once, without waiting out the delay.
        timer.handleLine(logLine(now, "onResume()..."));
        Intent ringer = shadowOf(app).getNextStartedActivity();
        assertEquals(RingerActivity.class.getName(), ringer.getComponent().getClassName());
        // A later screen line must not start the ringer a second time.
        timer.handleLine(logLine(now, "updateScreen()..."));
        // the waiting thread sees the ringer started and does not start it again
        assertNull(waitForRinger(2500));
    }

    @Test
    public void withNoSystemScreenFoundTheRingerStartsAfterTheDelay() throws Exception {
        // With only 300 ms of delay and no log lines, the ringer must appear within 3000 ms.
        startDetecting(300);
        assertNotNull(waitForRinger(3000));
    }
}
