package unnamed;

import java.util.Vector;

/**
 * Holds the leak reports the debug screen lists; one instance for the whole process.
 */
public final class LeakMonitor {
    private static LeakMonitor instance;

    private final Vector<String> leaks = new Vector<String>();

    private LeakMonitor() {
    }

    /**
     * Synchronized so that concurrent first calls still share one instance.
     */
    public static synchronized LeakMonitor getInstance() {
        if (instance == null) {
            instance = new LeakMonitor();
        }
        return instance;
    }

    public Vector<String> getLeaks() {
        // Returns the live list; Vector guards single calls, not iteration over it.
        return leaks;
    }
}
