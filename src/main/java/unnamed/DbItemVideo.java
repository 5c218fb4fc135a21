/*
 * Wraps a video record, whose fields come from VideoInfo, with display helpers: the joined tag
 * list, size and date text, score text, and local paths under the thumbnail and video directories.
 * showThumbnail picks the image for a VideoFrame from three facts: whether a thumbnail URL exists,
 * whether its file is on disk, and the showProgress flag. Download progress and message are read
 * from a transient Comment. A copy passed through toBundle and fromBundle therefore loses that
 * Comment but keeps showProgress.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.amazon.aws.gui.VideoFrame;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

public final class DbItemVideo extends VideoInfo {

	/**
	 * Not transient, so it survives the Bundle round trip and still drives the loading image and
	 * the progressor after fromBundle.
	 */
	private boolean showProgress;
	/**
	 * Transient, so Java serialization drops it; after fromBundle it is null until
	 * setDownloadState is called again.
	 */
	private transient Comment downloadState;

	public DbItemVideo(Item item) {
		super(item);
	}
	
	/**
	 * id must be non-null, because equals is called on it rather than on deviceId.
	 */
	public final boolean isSameId(String id) {
		return id.equals(deviceId);
	}
	
	public final String getTagsString() {
		// Joins tags with ", " and then trims the final separator, so ["cat","dog"] gives "cat,
		// dog"; null or empty tags give "".
		StringBuilder sb = new StringBuilder();
		if (tags != null) {
			for (String t: tags) {
				sb.append(t).append(", ");
			}
			if (sb.length() >= 2) {
				sb.setLength(sb.length() - 2);
			}
		}
    	return sb.toString();
	}
	
	public final boolean hasAdv() {
		return !TextUtils.isEmpty(advLink) && !TextUtils.isEmpty(advText);
	}
	
	public final String getSizeText(Context context) {
		return context.getString(StringRes.aws_uploadFileSize, DataFormats.formatBytes(size));
	}
	
	public final String getDateText() {
		// The user name, three spaces, then the posted time as a short date in the default locale.
		StringBuilder sb = new StringBuilder(user).append("   ");
		sb.append(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(posted)));
				
		return sb.toString();
	}
	
	public final String getDownloadCountText() {
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(downloaded));
		return sb.toString();
	}
	
	@Override
	public final String toString() {
		return super.toString();
	}
	
	public final String getName() {
		return caption;
	}	
	
	public final String getScoreCountText() {
		StringBuilder sb = new StringBuilder("(");
		sb.append(scoreCount).append(")");
		return sb.toString();
	}
	
	public final boolean hasThumbnail() {
		return !TextUtils.isEmpty(urlThumbnail);
	}
	
	/**
	 * Maps the remote thumbnail name to its cached file under thumbnailDir, with every ".jpg"
	 * swapped for ".vci": "a/b.jpg" becomes thumbnailDir + "/a/b.vci". A null urlThumbnail is
	 * appended as the text "null".
	 */
	public final String getThumbnailPath() {
		String path = this.urlThumbnail;
		
		if (!TextUtils.isEmpty(path) && path.endsWith(".jpg")) {
			path = path.replace(".jpg", ".vci");
		}
		
		// String.valueOf keeps a null thumbnailDir from throwing; it becomes "null".
		StringBuilder sb = new StringBuilder(String.valueOf(AppLog.thumbnailDir))
		.append("/").append(path);
		
		return sb.toString();
	}
	
	public final boolean isDownloaded() {
		// Checks only that a file exists at the local path, not its size or completeness.
		File f = new File(getLocalPath()); 
		return f.exists();
	}
	
	public final Bundle toBundle() {
		Bundle b = new Bundle();
		// Stores this whole object as a Serializable, so VideoInfo must be Serializable;
		// fromBundle reads back under the same key.
		b.putSerializable("itemVideo", this);
		return b;
	}
	
	public static DbItemVideo fromBundle(Bundle b) {
		return (DbItemVideo) b.getSerializable("itemVideo");
	}
	
	public final void setShowProgress(boolean show) {
		this.showProgress = show;
	}
	
	/**
	 * With a cached thumbnail file, that file is shown; with a URL but no file, a placeholder is
	 * shown, chosen by showProgress; with no URL, the plain placeholder is shown and the
	 * progressor is hidden.
	 */
	public final void showThumbnail(VideoFrame frame) {
		if (hasThumbnail()) {
			if (isThumbnailFile()) {
				frame.setImageDrawable(Drawable.createFromPath(getThumbnailPath()));
			} else {
				int resId = (showProgress) ? DrawableRes.aws_video_thimb_load : DrawableRes.aws_video_thimb;
				frame.setImageResource(resId);
			}
			frame.setShowProgressor(showProgress);
		} else {
			frame.setImageResource(DrawableRes.aws_video_thimb);
			frame.setShowProgressor(false);
		}
	}
	
	public final boolean isThumbnailFile() {
		File f = new File(getThumbnailPath()); 
		return f.exists();
	}
	
	public final String getLocalPath() {
		StringBuilder sb = new StringBuilder(String.valueOf(VideoStorage.videoDir))
		.append("/").append(url);
		
		return sb.toString();
	}
	
	public final float getAverageScore() {
		// Returns 0 when nothing has been scored, so no division by a zero count can happen.
		return (scoreCount > 0) ? (scoreSum / scoreCount) : 0L;
	}
	
	public final float getDownloadProgress() {
		// Reuses the Comment score as the download progress value; 0 when no state is attached.
		return (downloadState != null) ? downloadState.getScore() : 0F;
	}
	
	public final String getDownloadMessage() {
		if (downloadState != null && !TextUtils.isEmpty(downloadState.getComment())) {
			return downloadState.getComment();
		} else {
			return "";
		}
	}
	
	public final Comment getDownloadState() {
		return downloadState;
	}
	
	public final void setDownloadState(Comment info) {
		this.downloadState = info;
	}
	
	public final boolean hasDownloadState() {
		return downloadState != null;
	}
}
