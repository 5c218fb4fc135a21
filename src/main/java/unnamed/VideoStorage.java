/*
 * Static helpers for the remote video bucket and local storage. They upload a local file under a
 * random key, sign download links, delete objects, switch an object between public and private
 * access, and download an object to a local path. Transfers use the inherited FileTransfer
 * methods.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.UUID;

public class VideoStorage extends FileTransfer {
	
	private static final String TAG = VideoStorage.class.getSimpleName();
	public static final String videoDir = AppLog.storageDir + "/video";
	private static final String thumbnailDir = AppLog.storageDir + "/thumbnails";
	
	public static String uploadFile(MediaKind kind, String filePath, Handler handler) throws IOException, InterruptedException {
		String key = null;
		File file = new File(filePath);
		// A missing or unreadable file returns null without an upload attempt, as does a failed
		// transfer.
		if (file.exists() && file.canRead()) {
			long length = FileUtils.length(file);
			String fileName = file.getName();
			String uploadDir = kind == MediaKind.VIDEO ? null : "thumbnails";
			StringBuilder sb = new StringBuilder();
			if(!TextUtils.isEmpty(uploadDir)){
				sb.append(uploadDir).append("/");
			}
			// For a thumbnail named a.jpg the key becomes thumbnails/, a random UUID, a dash, then
			// a.jpg; a video gets no prefix. The UUID keeps uploads of files with the same name
			// apart.
			sb.append(UUID.randomUUID().toString()).append("-");
			sb.append(fileName);
			key = sb.toString();
			boolean success = false;
			// This comparison of two ClientType constants chooses between the plain object upload
			// and the transfer-manager upload.
			if(ClientType.TRANSFER == ClientType.S3CLIENT){
				success = uploadObject(key, filePath, length, handler);
			}else{
				success = uploadObjectWithTransferManager(key, filePath, length, handler);
			}
			if(!success){
				key = null;
			}
		}
		
		return key;
	}
	
	/**
	 * Builds a presigned GET link for the key that stays valid until the given expiration.
	 */
	public static URL getVideoUrl(String key, Date expiration) {
		return S3ClientHolder.getClient().getPresignedUrl("vci-video", key, expiration, HttpVerb.GET);
	}
	
	public static void createDirs(){
		AppLogSetup.ensureDir(videoDir);
		AppLogSetup.ensureDir(thumbnailDir);
	}
	
	/**
	 * Deletes the key from the same bucket that getVideoUrl signs; local copies are left alone.
	 */
	public static void deleteVideo(String key){
		AppLog.log();
		AppLog.log();
		S3ClientHolder.getClient().deleteObject("vci-video", key);
	}
	
	public static void makePublic(String key){
		setObjectAcl(key, CannedAccessControlList.PublicRead);
	}
	
	public static void makePrivate(String key){
		setObjectAcl(key, CannedAccessControlList.Private);
	}
	
	/**
	 * Returns the transfer's success flag, and the handler receives its progress messages.
	 */
	public static boolean downloadFile(String key, String filePath, Handler handler) throws IOException {
		return downloadObject(key, filePath, handler);
	}
}
