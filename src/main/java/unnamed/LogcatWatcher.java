/*
 * start records the time window and spawns a thread that runs logcat for one tag and polls its
 * output; handleLine parses each line's timestamp and forwards the message. stop and cancel only
 * clear the volatile running flag, which the loop checks between reads, so the thread ends within
 * about one poll.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads the system log for one tag and level on a background thread and hands the message of each
 * line written after fromMillis to the listener, until stop, cancel or the timeout.
 */
public final class LogcatWatcher implements Runnable {

    private final String tag;
    private final String level;
    private final LogListener listener;
    private long fromMillis;
    private long endMillis;
    private volatile boolean running = false;

    public LogcatWatcher(String tag, String level, LogListener listener) {
        this.tag = tag;
        this.level = level;
        this.listener = listener;
    }

    public final void start(long fromMillis, int timeoutMillis) {
        this.fromMillis = fromMillis;
        // The timeout counts from fromMillis, not from the call: fromMillis 1000 with timeout 5000
        // ends the loop at 6000.
        this.endMillis = fromMillis + timeoutMillis;
        running = true;
        new Thread(this).start();
    }

    public final void stop() {
        running = false;
    }

    public final void cancel() {
        stop();
    }

    @Override
    public final void run() {
        Process process = null;
        try {
            // "-v time" lines look like: 01-31 12:34:56.789 D/InCallScreen( 123): message
            process = Runtime.getRuntime().exec(new String[] {"logcat", "-v", "time", tag + ":" + level, "*:S"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (running && System.currentTimeMillis() < endMillis) {
                // Polling ready() instead of blocking in readLine lets the loop notice stop or the
                // deadline; it sleeps 50 ms when nothing is buffered.
                if (reader.ready()) {
                    String line = reader.readLine();
                    if (line == null)
                        break;
                    handleLine(line);
                } else {
                    Thread.sleep(50);
                }
            }
        } catch (Throwable t) {
            DebugLog.log();
        } finally {
            // Destroying the process in finally ends the logcat child after a timeout, a stop or
            // an exception.
            running = false;
            if (process != null)
                process.destroy();
        }
    }

    final void handleLine(String line) {
        // Lines without the "): " marker, or shorter than the 18-character timestamp, are skipped.
        int start = line.indexOf("): ");
        if (start < 0 || line.length() < 18)
            return;
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // logcat omits the year, so the current one is prefixed to the first 18 characters;
            // lines that fail to parse are dropped silently.
            Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(year + "-" + line.substring(0, 18));
            // The backlog logcat prints first is filtered out here by dropping lines older than
            // fromMillis.
            if (time.getTime() >= fromMillis)
                listener.onLog(line.substring(start + 3));
        } catch (ParseException e) {
        }
    }
}
