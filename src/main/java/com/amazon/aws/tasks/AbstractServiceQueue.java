/*
 * Gives the task services a shared static count of running jobs: incrementRunning is public,
 * decrementRunning is left to subclasses, and isBusy reports true once three or more are counted.
 */
package com.amazon.aws.tasks;

import android.app.IntentService;
import android.content.Intent;

import unnamed.AppLogSetup;

/**
 * IntentService base with a process-wide count of running jobs. The counter is reset whenever the
 * process restarts.
 */
public class AbstractServiceQueue extends IntentService
{
    private static final String logTag = AbstractServiceQueue.class.getSimpleName();

    private static int runningCount = 0;

    public static int getRunningCount()
    {
        return runningCount;
    }

    public static boolean isBusy()
    {
        return runningCount >= 3;
    }

    /**
     * Both counter methods are synchronized and static, so they lock on the class object.
     */
    public static synchronized void incrementRunning()
    {
        runningCount++;
    }

    protected static synchronized void decrementRunning()
    {
        runningCount--;
    }

    public AbstractServiceQueue(String name)
    {
        super(name);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        AppLogSetup.log();
    }

    /**
     * Subclasses replace this with their job and call decrementRunning when it ends.
     */
    @Override
    protected void onHandleIntent(Intent intent)
    {
        // do nothing
    }
}
