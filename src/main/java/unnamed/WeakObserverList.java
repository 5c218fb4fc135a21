package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Observers are held weakly, so an observer that is otherwise unreachable can be collected and
 * dropped here.
 */
final class WeakObserverList {
    private Handler handler;
    private List observers;
    private int delayMillis;

    private Runnable cleanupTask;
    private Handler postHandler;

    WeakObserverList(Handler handler, int delayMillis) {
        this.observers = new ArrayList();
        this.handler = handler;
        // This handler binds to the constructing thread's looper, so batches run there;
        // constructing it needs a looper on that thread.
        this.postHandler = new Handler();
        this.delayMillis = delayMillis;

        this.cleanupTask = new FlushRunnable(this);

        // Schedule a cleanup
        scheduleCleanup();
    }

    /**
     * Prunes collected references, then reposts the cleanup so only one pending copy stays queued.
     */
    private synchronized void scheduleCleanup() {
        // Iterate over list
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            // Get next weak ref
            WeakReference ref = (WeakReference) iterator.next();

            // Check that it's still valid
            if (ref.get() == null) {
                // Removing through the iterator avoids a concurrent modification error.
                iterator.remove();
            }
        }

        // Readd the runnable
        this.handler.removeCallbacks(this.cleanupTask);
        // The delay repeats the cycle, since the cleanup task reschedules this method.
        this.handler.postDelayed(this.cleanupTask, this.delayMillis);
    }

    /**
     * Copies live observers to strong references first, so none can be collected before the batch
     * runs.
     */
    final synchronized void flush() {
        // Copy to list of current active observers
        List currentObservers = new ArrayList();
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            // Get the observer
            WeakReference ref = (WeakReference) iterator.next();
            com.flurry.android.o observer = (com.flurry.android.o) ref.get();
            if (observer != null) {
                // Add to list
                currentObservers.add(observer);
            }
        }

        // Post the batch run task
        this.postHandler.post(new BatchRunnable(currentObservers));

        // Schedule cleanup
        scheduleCleanup();
    }

}
