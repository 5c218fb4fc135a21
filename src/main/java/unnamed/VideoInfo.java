/*
 * Describes one uploaded video: caption, owner, url, size, score totals, download count, tags and
 * advertising text. Instances can be serialized. They come from create, which assigns a new UUID
 * and the current time, or from a stored item whose attributes are parsed one by one. Score and
 * download counters change in memory through the add and remove methods, and nothing here writes
 * them back.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoInfo implements Serializable {
	
	private static final String TAG = VideoInfo.class.getSimpleName();
	
	
	private String id;
	String deviceId;
	String caption;
	String user;
	String url;
	long size;
	String urlThumbnail;
	long posted;
	/**
	 * The sum and the count are separate totals. addScore changes both, addScoreSum changes only
	 * the sum and removeScore changes only the count.
	 */
	long scoreSum = 0;
	long scoreCount = 0;
	long downloaded = 0;
	private boolean checked = false;
	
	String[] tags = null;
	String advText;
	String advLink;
	
	private long checkSum = 0;
	
	protected VideoInfo() { }
	
	
	/**
	 * The item name is the video id. Tag attributes may repeat, so they are gathered in a list
	 * first and turned into an array at the end.
	 */
	protected VideoInfo(Item aItem) {
		this();
		
		DebugLog.db();
		
		this.id = aItem.name;
		
		final ArrayList<String> resTags = new ArrayList<String>(3);
		
		@SuppressWarnings("unchecked")
		final ArrayList<ItemAttribute> attrs = (ArrayList<ItemAttribute>) aItem.getAttributes();
		for (int n = 0; n < attrs.size(); n++) {
			final ItemAttribute attr = attrs.get(n);
			final String key = attr.name;
			final String value = attr.value;
			
			// Tags are taken before the empty check, so an empty tag value is still kept.
			if("tag".equals(key)) {
				resTags.add(value);
			} else if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;
			else if(key.equals("deviceId")) this.deviceId = value;
			else if(key.equals("caption")) this.caption = value;
			else if(key.equals("caption_lowcase")) {/* ignored */} 
			else if(key.equals("user")) this.user = value;
			else if(key.equals("url")) this.url = value;
			else if(key.equals("size")) this.size = DataFormats.parseLongValue(value);
			else if(key.equals("url_thumbnail")) this.urlThumbnail = value;
			else if(key.equals("posted")) this.posted = DataFormats.parseTimestamp(value);
			else if(key.equals("score_sum")) this.scoreSum = DataFormats.parseLongValue(value);
			else if(key.equals("score_count")) this.scoreCount = DataFormats.parseLongValue(value); 
			else if(key.equals("downloaded")) this.downloaded = DataFormats.parseLongValue(value); 
			else if(key.equals("checked")) this.checked = DataFormats.parseBool(value);
			else if(key.equals("adv_text")) this.advText = value;
			else if(key.equals("adv_link")) this.advLink = value; 
			else if(key.equals("check_sum")) this.checkSum = DataFormats.parseLongValue(value); 
			else {
				// An unrecognised name leaves the object unchanged.
				DebugLog.db();
			}
		}
		
		// With no tag attributes, tags stays null instead of becoming an empty array.
		if(resTags.size() > 0) {
			this.tags = resTags.toArray(new String[resTags.size()]);
		}
	}


	/**
	 * Scores, the download count and checked start at zero and false. Tags, advText and advLink
	 * stay null until they are set.
	 */
	public static VideoInfo create(String deviceId, String caption, String user, String url, long size, String urlThumbnail, long checkSum) {
		DebugLog.db();
		
		final VideoInfo videoInfo = new VideoInfo();
		videoInfo.id = DataFormats.newUuid();
		videoInfo.deviceId = deviceId;
		videoInfo.caption = caption;
		videoInfo.user = user;
		videoInfo.url = url;
		videoInfo.size = size;
		videoInfo.urlThumbnail = urlThumbnail;
		videoInfo.posted = System.currentTimeMillis();
		videoInfo.checkSum = checkSum;
		
		return videoInfo;
	}
	
	

	public final String getDeviceId() {
		return deviceId;
	}

	
	/**
	 * Adds one score: a sum of 7 over 2 scores becomes 11 over 3 after addScore(4).
	 */
	public final void addScore(int score) {
		this.scoreSum += score;
		this.scoreCount++;
	}


	public final void setAdvText(String advText) {
		this.advText = advText;
	}


	public final void setChecked(boolean checked) {
		this.checked = checked;
	}


	public final void setTags(String[] tags) {
		this.tags = tags;
	}


	public final String getCaption() {
		return caption;
	}


	/**
	 * Changes the sum without touching the count: a sum of 11 becomes 7 after addScoreSum(-4), and
	 * the count stays the same.
	 */
	public final void addScoreSum(int score) {
		this.scoreSum += score;
	}


	public final void setAdvLink(String advLink) {
		this.advLink = advLink;
	}


	public final String getUser() {
		return user;
	}


	public final String getUrl() {
		return url;
	}


	public final String getUrlThumbnail() {
		return urlThumbnail;
	}


	public final String getId() {
		return id;
	}


	public final long getSize() {
		return size;
	}


	public final long getPosted() {
		return posted;
	}


	public final long getScoreSum() {
		return scoreSum;
	}


	public final long getScoreCount() {
		return scoreCount;
	}


	public final long getDownloaded() {
		return downloaded;
	}


	/**
	 * Lowers the count only and leaves the sum as it is.
	 */
	public final void removeScore() {
		this.scoreCount--;
	}


	public final void addDownloaded() {
		this.downloaded++;
	}


	public final boolean isChecked() {
		return checked;
	}


	/**
	 * Returns the stored array itself, so changes to its elements are seen by this object.
	 */
	public final String[] getTags() {
		return tags;
	}


	public final String getAdvText() {
		return advText;
	}


	public final String getAdvLink() {
		return advLink;
	}


	/**
	 * Holds the value passed to create or read from the check_sum attribute, and 0 otherwise.
	 */
	public final long getCheckSum() {
		return checkSum;
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("id: ").append(id);
		sb.append(" deviceId: ").append(deviceId);
		sb.append(" caption: ").append(caption);
		sb.append(" user: ").append(user);
		sb.append(" url: ").append(url);
		sb.append(" size: ").append(size);
		sb.append(" url_thumbnail: ").append(urlThumbnail);
		sb.append(" posted_when: ").append(posted);
		sb.append(" score_sum: ").append(scoreSum);
		sb.append(" score_count: ").append(scoreCount);
		sb.append(" downloaded: ").append(downloaded);
		sb.append(" checked: ").append(checked);
		sb.append(" tags: ").append(tags);
		sb.append(" advText: ").append(advText);
		sb.append(" advLink: ").append(advLink);
		sb.append(" checkSum: ").append(checkSum);
		return sb.toString();
	}

	
}
