/*
 * Deletes a video queued through an intent, one intent at a time on the IntentService worker
 * thread. When the device is online and the extras rebuild a video, it removes the video's record.
 * Only if that succeeds does it remove the file, thumbnail and comments, then broadcast the
 * deleted video; otherwise it shows an error notification. Every non-null intent lowers the shared
 * running count once, whether it was offline, failed to parse or ran.
 */
package com.amazon.aws.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.AppLogSetup;
import unnamed.CommentStore;
import unnamed.DbItemVideo;
import unnamed.NetworkUtil;
import unnamed.NotificationHelper;
import unnamed.StringRes;
import unnamed.UserSession;
import unnamed.VideoRecords;
import unnamed.VideoStorage;

public class ServiceDeleteVideo extends AbstractServiceQueue
{

    private static final String logTag = ServiceDeleteVideo.class.getSimpleName();

    /**
     * Holds the video of the intent being handled and is overwritten by each job.
     */
    private DbItemVideo currentVideo;

    private void showDeleteError(String errorMessage)
    {
        String alertTitle = getApplicationContext().getString(StringRes.aws_tray_delete_error);
        // Shown as a red error notification with no intent attached.
        NotificationHelper.getInstance(getApplicationContext()).showResult(android.R.drawable.stat_notify_error, alertTitle, errorMessage, Color.RED, null);
    }

    public ServiceDeleteVideo()
    {
        super(logTag);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        AppLogSetup.log();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AppLogSetup.log();
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        AppLogSetup.log();

        if (intent != null)
        {
            // Offline requests are not kept for later; they end with an error notification.
            if (NetworkUtil.isOnline(getApplicationContext()))
            {
                Bundle videoBundle = intent.getExtras();
                currentVideo = DbItemVideo.fromBundle(videoBundle);

                // A bundle that yields no video produces no notification or broadcast, only the
                // counter decrement below.
                if (currentVideo != null)
                {
                    AppLogSetup.log();
                    Context context = getApplicationContext();

                    boolean resultDeleteVideo = false;
                    try
                    {
                        // Only the record deletion decides success; any exception from it counts
                        // as failure.
                        VideoRecords.deleteVideo(currentVideo);
                        resultDeleteVideo = true;
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                        resultDeleteVideo = false;
                    }

                    // The file, thumbnail and comment removals below are each attempted on their
                    // own. A failure is printed, the next step still runs, and none of them
                    // changes the result.
                    if (resultDeleteVideo)
                    {
                        try
                        {
                            String fullyQualifiedFileName = currentVideo.getUrl();
                            VideoStorage.deleteVideo(fullyQualifiedFileName);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }

                        // Only a video flagged by hasThumbnail has its thumbnail removed; the same
                        // VideoStorage call handles both the video and thumbnail addresses.
                        if (currentVideo.hasThumbnail())
                        {
                            try
                            {
                                String fullyQualifiedFileName = currentVideo.getUrlThumbnail();
                                VideoStorage.deleteVideo(fullyQualifiedFileName);
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }


                        try
                        {
                            CommentStore.deleteItems(currentVideo);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                    if (resultDeleteVideo)
                    {
                        UserSession userSession = UserSession.getInstance();
                        userSession.addUsedBytes(-1);
                        // Receivers registered for this action get the deleted video's fields as
                        // extras.
                        Intent sendIntent = new Intent("com.amazon.aws.tasks.servicedeletevideo");
                        sendIntent.putExtras(currentVideo.toBundle());
                        getApplicationContext().sendBroadcast(sendIntent);
                    }
                    else
                    {
                        // The message reuses the notification title's string.
                        String alertErrorMessage = context.getString(StringRes.aws_tray_delete_error);
                        showDeleteError(alertErrorMessage);
                    }
                }
                decrementRunning();
            }
            else
            {
                showDeleteError(getApplicationContext().getString(StringRes.aws_msg_NotOnline));
                decrementRunning();
            }
        }

    }
}
