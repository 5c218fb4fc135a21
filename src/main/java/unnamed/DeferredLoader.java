package unnamed;

import android.content.Context;
import android.os.Handler;

// Loads a value and hands it to the callback through a handler
final class DeferredLoader implements Runnable {
    /**
     * Runs the lookup on whatever thread executes it, then posts the result back.
     */
    final SessionManager owner;

    final LoadCallback callback;
    final String key;
    final Context context;

    DeferredLoader(SessionManager owner, String key, Context context, LoadCallback callback) {
        this.owner = owner;
        this.key = key;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Get the value
        String result = SessionManager.lookUpValue(owner, key);


        // Deliver the result through a handler on the current thread
        new Handler().post(new ResultRunnable(this, result));
    }
}
