/*
 * Run on a new thread by restoreRingerAfter, it blocks for delayMillis and then restores the saved
 * audio state; an interrupt only prints its trace and the restore still runs.
 */
package unnamed;

import android.content.Context;

final class DelayedRestoreTask implements Runnable {

    private final int delayMillis;
    private final Context context;

    DelayedRestoreTask(final int delayMillis, final Context context) {
        this.delayMillis = delayMillis;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(this.delayMillis);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        RingerVolumeManager.restoreRinger(context);
    }

}
