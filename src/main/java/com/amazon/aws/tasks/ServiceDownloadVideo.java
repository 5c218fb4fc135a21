/*
 * Downloads a video queued through an intent and registers it on the device, one intent at a time
 * on the IntentService worker thread. The extras rebuild a video and a progress notification is
 * opened. downloadFile then fetches the file in up to three attempts while progressHandler
 * receives progress. On success the download count is saved, the file is added to MediaStore and
 * scanned, and a logged-in user's usage is reset and saved, followed by a broadcast. The static
 * accessors take the service as an argument, so helper classes can read and write its progress
 * state. Every non-null intent lowers the shared running count once.
 */
package com.amazon.aws.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import unnamed.AppLogSetup;
import unnamed.AssetReader;
import unnamed.DataFormats;
import unnamed.DbItemVideo;
import unnamed.DownloadProgressHandler;
import unnamed.MediaScanClient;
import unnamed.NetworkUtil;
import unnamed.NotificationHelper;
import unnamed.NotificationType;
import unnamed.StringRes;
import unnamed.UserRecords;
import unnamed.UserSession;
import unnamed.VideoActionHandler;
import unnamed.VideoRecords;
import unnamed.VideoStorage;

public class ServiceDownloadVideo extends AbstractServiceQueue
{

    private static final String logTag = ServiceDownloadVideo.class.getSimpleName();

    private DbItemVideo currentVideo;
    private int notificationId;

    /**
     * Set from the video's size before downloading and exposed through getAllProgressSize.
     */
    private long allProgressSize = 0;
    private double progress = 0;

    private static int maxProgress = 10;

    public MediaScannerConnection mediaScanner = null;

    /**
     * Built once per service instance with a reference to it, and passed to every download
     * attempt.
     */
    private Handler progressHandler = new DownloadProgressHandler(this);

    public static long getAllProgressSize(ServiceDownloadVideo component)
    {
        return component.allProgressSize;
    }

    public static void setProgress(ServiceDownloadVideo component, double progress)
    {
        component.progress = progress;
    }

    public static void updateNotificationProgress(ServiceDownloadVideo component, int progress)
    {
        // The maximum is fixed at 100, matching the notification created in onHandleIntent, so
        // progress is expected as a percentage.
        NotificationHelper.getInstance(component.getApplicationContext()).updateProgress(component.notificationId, 100, progress);
    }

    private void showDownloadError(String errorMessage)
    {
        String alertTitle = getApplicationContext().getString(StringRes.aws_tray_download_error);
        NotificationHelper.getInstance(getApplicationContext()).showResult(android.R.drawable.stat_notify_error, alertTitle, errorMessage, Color.RED, null);
    }

    public static double getProgress(ServiceDownloadVideo component)
    {
        return component.progress;
    }

    public static int getMaxProgress()
    {
        return maxProgress;
    }

    public ServiceDownloadVideo()
    {
        super(logTag);
    }

    private boolean downloadFile()
    {
        boolean result = false;
        // Up to three attempts; an exception counts the same as a false result.
        for (int i = 0; i < 3; i++)
        {
            try
            {
                String urlVideo = currentVideo.getUrl();
                String urlLocalVideo = currentVideo.getLocalPath();
                result = VideoStorage.downloadFile(urlVideo, urlLocalVideo, progressHandler);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            if (result)
            {
                break;
            }

            AppLogSetup.log();
            try
            {
                // Waits 10 seconds after every failed attempt, including the third, so three
                // failures add 30 seconds before returning false; success breaks out at once, so
                // fail, fail, succeed waits 20 seconds.
                Thread.sleep(10000);
            }
            catch (InterruptedException ex)
            {
                // An interrupt only shortens the wait; the loop carries on.
                ex.printStackTrace();
            }
        }
        return result;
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
            if (NetworkUtil.isOnline(getApplicationContext()))
            {
                Bundle videoBundle = intent.getExtras();

                // Each intent replaces currentVideo, which downloadFile reads.
                currentVideo = DbItemVideo.fromBundle(videoBundle);

                if (currentVideo != null)
                {
                    AppLogSetup.log();
                    Context context = getApplicationContext();
                    allProgressSize = currentVideo.getSize();
                    AppLogSetup.log();
                    // The id is kept in a field so updateNotificationProgress and the final cancel
                    // both target this notification.
                    notificationId = NotificationHelper.getInstance(getApplicationContext()).createNotification(NotificationType.DOWNLOAD, currentVideo.getCaption(), 100);
                    boolean resultDownload = downloadFile();

                    if (resultDownload)
                    {
                        // The count is raised in memory before saving; a failed save marks the
                        // whole job failed.
                        currentVideo.addDownloaded();
                        try
                        {
                            VideoRecords.updateDownloaded(currentVideo);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            resultDownload = false;
                        }
                    }
                    else
                    {
                        // The local file is deleted only when the download itself failed, not when
                        // the later record update fails.
                        AssetReader.deleteFile(currentVideo.getLocalPath());
                    }

                    if (resultDownload)
                    {
                        String albumName = context.getString(StringRes.aws_storage_album);
                        // Takes the text after the last dot: "/videos/clip.mp4" gives "mp4" and
                        // MIME type "video/mp4"; with no dot, lastIndexOf returns -1 and the whole
                        // path is used.
                        String extension = currentVideo.getLocalPath().substring(currentVideo.getLocalPath().lastIndexOf('.') + 1);
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.ALBUM, albumName);
                        values.put(MediaStore.Video.Media.TITLE, currentVideo.getCaption());
                        // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000
                        // with truncation: 5,250 ms gives 5.
                        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000L);
                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/" + extension);
                        values.put(MediaStore.Video.Media.DATA, currentVideo.getLocalPath());

                        Uri newUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                        // Broadcasting demanding of creating DB object,
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri);
                        context.sendBroadcast(scanIntent);

                        String fileName = currentVideo.getLocalPath();
                        mediaScanner = new MediaScannerConnection(getApplicationContext(), new

                        MediaScanClient(ServiceDownloadVideo.this, fileName));
                        // connect binds asynchronously; the scan client receives this service and
                        // the local file name.
                        mediaScanner.connect();

                        String alertTitle = getApplicationContext().getString(StringRes.aws_tray_download_succes);
                        // The success notification uses the same text for title and message and
                        // carries an intent to view the video.
                        NotificationHelper.getInstance(getApplicationContext()).showResult(android.R.drawable.stat_sys_download_done, alertTitle, alertTitle, Color.GREEN, VideoActionHandler.createViewIntent(currentVideo));

                        UserSession userSession = UserSession.getInstance();
                        // Usage reset and the device-record save run only for a logged-in user; a
                        // failed save is printed and does not change the outcome.
                        if (userSession.isLoggedIn())
                        {
                            userSession.resetUsage();
                            try
                            {
                                UserRecords.saveDeviceRecord(userSession.getUserName());
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                                AppLogSetup.log();
                            }
                        }

                        Intent sendIntent = new Intent("com.amazon.aws.tasks.servicedownloadvideo");
                        sendIntent.putExtras(currentVideo.toBundle());
                        getApplicationContext().sendBroadcast(sendIntent);
                    }
                    else
                    {
                        String alertErrorMessage = context.getString(StringRes.aws_tray_download_error);
                        showDownloadError(alertErrorMessage);
                    }

                    // Cancelled after the result notification in both outcomes.
                    NotificationHelper.getInstance(getApplicationContext()).cancelNotification(notificationId);
                }
                // Reached after any online attempt, including a bundle that yields no video.
                decrementRunning();
            }
            else
            {
                showDownloadError(getApplicationContext().getString(StringRes.aws_msg_NotOnline));
                decrementRunning();
            }
        }
    }
}
