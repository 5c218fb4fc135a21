package org.apache.commons.httpclient.methods;

import org.apache.commons.httpclient.util.TimeoutController;

/**
 * Stand-in for commons-httpclient's timeout controller (renamed): hands on to the library's
 * TimeoutController, which runs a thread and gives up on it after a time limit.
 */
public final class e
{
    private e()
    {
    }

    /**
     * Starts the thread and waits for it at most the given time; a thread still running then is
     * interrupted and reported with the timeout exception.
     */
    public static void a(Thread task, long timeout) throws org.apache.commons.httpclient.util.a
    {
        try
        {
            TimeoutController.execute(task, timeout);
        }
        catch (TimeoutController.TimeoutException te)
        {
            throw new org.apache.commons.httpclient.util.a();
        }
    }
}
