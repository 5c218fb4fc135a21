/*
 * Runs upload requests delivered as intents. Each request reads the file path, size, caption and
 * optional tags, score and comment from the extras, and is refused when the device is offline or a
 * video with the same checksum is already recorded. Otherwise the video, and an optional JPEG
 * first-frame thumbnail, go up through VideoStorage, then a VideoInfo record (and a Comment when a
 * score is given) is stored, with progress shown in one notification. Fields carry state between
 * onHandleIntent and its helpers: isVideoOnService sets checksum, which insertData later stores,
 * and progressTotal and notificationId feed every progress update.
 */
package com.amazon.aws.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import org.mitarex.avesha.media.MediaHelper;

import unnamed.StringRes;
import unnamed.NetworkUtil;
import unnamed.UserSession;
import unnamed.VideoStorage;
import unnamed.MediaKind;
import unnamed.CommentStore;
import unnamed.Comment;
import unnamed.DataFormats;
import unnamed.VideoInfo;
import unnamed.VideoRecords;
import unnamed.NotificationHelper;
import unnamed.NotificationType;
import unnamed.UploadParams;
import unnamed.UploadRequest;
import unnamed.FileUtils;
import unnamed.AssetReader;
import unnamed.AppPaths;
import unnamed.UploadProgressHandler;
import unnamed.ThumbnailProgressHandler;

public class ServiceUploadVideo extends AbstractServiceQueue {
	private static final String TAG = ServiceUploadVideo.class.getSimpleName();
	
	/**
	 * Local folder where the thumbnail JPEG is written before upload; onHandleIntent creates it
	 * and deletes the thumbnail file when done.
	 */
	private static String uploadDir =  AppPaths.videoDir + "/tmpUpload";
	
	private UploadParams uploadData = null;
	/**
	 * Progress units reserved beyond the file bytes for the record insert: insertData reports half
	 * of them after insertVideo and all of them at the end.
	 */
	private int baseProgress = 2408;
	/**
	 * Notification maximum: baseProgress plus file size plus the saved thumbnail's size, e.g. 2408
	 * + 1,000,000 + 5,000 = 1,007,408.
	 */
	private int progressTotal = 0;
	private int thumbnailSize;
	private int notificationId;
	private String thumbnailPath = null;
	/**
	 * Set by isVideoOnService and stored in the VideoInfo by insertData, so the duplicate check
	 * must run before the insert.
	 */
	public long checksum = 0;
	
	private Handler uploadHandler = new UploadProgressHandler(this);
	private Handler thumbnailHandler = new ThumbnailProgressHandler(this);
	
	public ServiceUploadVideo() {
		super(TAG);
	}

	
	/**
	 * Returns the current request data, which stays null until onHandleIntent builds it.
	 */
	public static UploadParams getUpload(ServiceUploadVideo service) {
		return service.uploadData;
	}

	/**
	 * Returns the stored object name, or null when VideoStorage throws, so callers test the result
	 * with TextUtils.isEmpty instead of catching.
	 */
	private static String uploadFile(MediaKind kind, String path, Handler handler) {
		AppPaths.prepare();
		String videoObjectName = null;		
		try {
			videoObjectName = VideoStorage.uploadFile(kind, path, handler);
		} catch(Exception e) {
			e.printStackTrace();
			AppPaths.prepare();
		}
		return videoObjectName;
	}
	
	private void updateProgress(int progress) {
		NotificationHelper.getInstance(getApplicationContext()).updateProgress(notificationId, progressTotal, progress);
	}
	
	/**
	 * Failures are only printed, so a rollback whose delete throws leaves the remote object in
	 * place.
	 */
	private static void deleteRemoteFile(String path) {
		AppPaths.prepare();
		try {
			VideoStorage.deleteVideo(path);
		} catch(Exception e) {
			e.printStackTrace();
			AppPaths.prepare();
		}
	}
	
	/**
	 * Premium sessions get the record marked checked, and tags are set only when present. Returns
	 * true once insertVideo and the first progress update succeed; an exception before that
	 * returns false.
	 */
	private boolean insertData(String videoObjectName, String thumbnailObjectName) {
		AppPaths.prepare();
		
		boolean resultIns = false;
		
		final Context context = getApplicationContext();
		final String deviceId = DataFormats.getDeviceId(context);
		final UserSession session = UserSession.getInstance();
		final String accountId = session.getAccountId();
		VideoInfo vInfo = VideoInfo.create(deviceId, uploadData.caption, accountId, 
				videoObjectName, uploadData.fileSize, thumbnailObjectName, checksum);
		
		if (session.isPremium()) {
			vInfo.setChecked(true);
		}
		
		if (uploadData.tags != null) {
			vInfo.setTags(uploadData.tags);
		}
		
		Comment comment = null;
		// A score of 0 skips both the score and the Comment, so comment text sent without a score
		// is not stored.
		if (uploadData.score != 0) {
			vInfo.addScore(uploadData.score);
			comment = Comment.create(vInfo.getId(), deviceId, accountId, 
					uploadData.score, uploadData.comment);
		}
		
		try {
			VideoRecords.insertVideo(vInfo);
			
			// Example: with progressTotal 1,007,408 this reports 1,007,408 - 1,204 = 1,006,204.
			updateProgress(progressTotal - baseProgress/2);
			resultIns = true;
			
			if (comment != null) {
				CommentStore.createItem(comment);
				resultIns = true;
			}
			updateProgress(progressTotal);
			resultIns = true;
		} catch(Exception e) {
			e.printStackTrace();
			AppPaths.prepare();
		}
		return resultIns;
	}
	
	private void showUploadError(String cause) {
		final Context context = this.getApplicationContext();
		final String title = context.getString(StringRes.aws_tray_upload_error);
		NotificationHelper.getInstance(context).showResult(android.R.drawable.stat_notify_error, title, cause, Color.RED, null);
	}
	
	/**
	 * Asks VideoRecords whether the checksum AssetReader computes for the local file (with 10240)
	 * already exists. Any exception yields false, so the upload goes ahead, with checksum still 0
	 * if computing it failed.
	 */
	private boolean isVideoOnService() {
		AppPaths.prepare();
		boolean result = false;
		checksum = 0;
		try {
			checksum = AssetReader.computeChecksum(uploadData.filePath, 10240L);
			result = VideoRecords.existsVideo(checksum);
		} catch(IOException e) {
			e.printStackTrace();
			AppPaths.prepare();
		} catch(Exception e) {
			e.printStackTrace();
			AppPaths.prepare();
		}
		return result;
	}

	/**
	 * Adds the "progress_update" long from the message, narrowed to int, to progressOffset. A message
	 * without a bundle is ignored.
	 */
	public void handleProgress(int progressOffset, Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			// The byte count arrives as a long and is cut to int, as progressTotal is, so the bar
			// only works for sizes below Integer.MAX_VALUE.
			int progressUpload = (int)bundle.getLong("progress_update");
			int progress = progressOffset + progressUpload;
			
			updateProgress(progress);
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppPaths.prepare();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppPaths.prepare();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		AppPaths.prepare();
		
		if (intent == null) return;	
		// An offline request ends with an error notification and still calls decrementRunning
		// before returning.
		if (!NetworkUtil.isOnline(getApplicationContext())) {
			showUploadError(getApplicationContext().getString(StringRes.aws_msg_NotOnline));
			decrementRunning();
			return;
		}
		
		final Bundle extras = intent.getExtras();
		// nameVideo, filePath and fSize are read unconditionally; tags, score and comment only
		// when their keys are present, otherwise the request keeps its defaults.
		final UploadRequest request = new UploadRequest(extras.getString("nameVideo"), 
					extras.getString("filePath"), extras.getLong("fSize"));
		
		if (extras.containsKey("tags")) {
			request.tags = extras.getStringArray("tags");
		}
		
        if (extras.containsKey("score")) {
        	request.score = extras.getInt("score");
        }
		
        if (extras.containsKey("comment")) {
        	request.setComment(extras.getString("comment"));
        }
        
        uploadData = request.build();
		
		AppPaths.prepare();
		
		boolean resultOp = false;
		
		// check video on service with checksum
		Context context = getApplicationContext();
		// A duplicate checksum shows an error and skips everything below, including creating the
		// notification.
		if (isVideoOnService()) {
			showUploadError(getApplicationContext().getString(StringRes.aws_msg_video_already));
			
		} else { // uploading data
			final String filePath = uploadData.filePath;
			String videoObjectName = null;
			
			AssetReader.createDir(uploadDir);
			// Example: fileSize 1,000,000 gives 2,408 + 1,000,000 = 1,002,408 before the thumbnail
			// size is added.
			progressTotal = (int)(baseProgress + uploadData.fileSize);
			
			thumbnailPath = null;
			Uri videoUri = Uri.parse(filePath);
			// The thumbnail is optional: a missing frame, a failed scale or a failed save leaves
			// thumbnailPath null, and the thumbnail upload is skipped.
			Bitmap bitmap = MediaHelper.getFirstVideoFrame(getApplicationContext(), videoUri);
			if (bitmap != null) {
				Bitmap bmp = MediaHelper.scaleBitmap(bitmap, 92);
				if (bmp != null) {
					File videofile = new File(filePath);
					thumbnailPath = uploadDir + "/" + DataFormats.stripExtension(videofile.getName()) + ".vci";
					boolean createResult = MediaHelper.saveImageToFile(bmp, thumbnailPath, Bitmap.CompressFormat.JPEG, 50);
					if (createResult) {
						thumbnailSize = (int)FileUtils.length(new File(thumbnailPath));
						progressTotal += thumbnailSize;
					} else {
						thumbnailPath = null;
					}
				}
			}
			
			AppPaths.prepare();
			
			// start uploading data
			// notificationId is set before any upload starts, so every updateProgress call targets
			// this notification.
			notificationId = NotificationHelper.getInstance(getApplicationContext()).createNotification(NotificationType.UPLOAD, uploadData.caption, progressTotal);
			
			// Uploads run video first, then thumbnail, each with its own handler; a failed video
			// upload stops everything after it.
			videoObjectName = uploadFile(MediaKind.VIDEO, uploadData.filePath, uploadHandler);
			
			resultOp = !TextUtils.isEmpty(videoObjectName);
			if (!resultOp) {
				showUploadError(context.getString(StringRes.aws_tray_upload_error));
			}
			
			String thumbnailObjectName = null;
			if (resultOp && (!TextUtils.isEmpty(thumbnailPath))) {
				thumbnailObjectName = uploadFile(MediaKind.THUMBANILS, thumbnailPath, thumbnailHandler);
				resultOp = !TextUtils.isEmpty(thumbnailObjectName);
				// A failed thumbnail upload deletes the already stored video, so no object is left
				// without a record.
				if (!resultOp) {
					deleteRemoteFile(videoObjectName);
					showUploadError(context.getString(StringRes.aws_tray_upload_error));
				}
			}
			
			if (resultOp) {
				// On a failed insert both uploaded objects are deleted; thumbnailObjectName is set
				// whenever thumbnailPath is, because a failed thumbnail upload already cleared
				// resultOp.
				resultOp = insertData(videoObjectName, thumbnailObjectName);
				if (resultOp) {
					final String title = getApplicationContext().getString(StringRes.aws_tray_upload_succes);
					NotificationHelper.getInstance(getApplicationContext()).showResult(android.R.drawable.stat_sys_upload_done, title, title, Color.GREEN, null);
					// Adds 1 through addUsedBytes for each successful upload, not the file size.
					UserSession.getInstance().addUsedBytes(1);
				} else { // rollback
					deleteRemoteFile(videoObjectName);
						
					if (!TextUtils.isEmpty(thumbnailPath)) {
						deleteRemoteFile(thumbnailObjectName);
					}
					showUploadError(context.getString(StringRes.aws_tray_saveToSimpleDB));
				}
			}			
			// Once created, the notification is cancelled on success and on failure alike, and the
			// local thumbnail file is removed afterwards.
			NotificationHelper.getInstance(getApplicationContext()).cancelNotification(notificationId);
			
			if (!TextUtils.isEmpty(thumbnailPath)) AssetReader.deleteFile(thumbnailPath);
		}
		// Reached from both the duplicate branch and the upload branch.
		decrementRunning();
	}
}
