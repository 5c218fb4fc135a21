/*
 * Plain holder of a handler, payload, timestamp, label and key.
 */
package unnamed;

import android.os.Handler;

final class PendingTask {
    Handler handler;
    String payload;
    long timestamp;
    String label;
    String key;
}
