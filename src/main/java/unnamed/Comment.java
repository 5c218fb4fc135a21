/*
 * Holds one comment on a video, built either fresh with a new UUID and the current time or from a
 * stored item's name/value attributes. After that, only the score and the text can change.
 * CommentStore reads the getters to write the attributes, and fromRecord parses the same attribute
 * names on the way back in, so the names used in both places must match.
 */
package unnamed;

import android.text.TextUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Comment {
	
	private static final String TAG = Comment.class.getSimpleName();
	
	
	private String id;
	private String videoId;
	private String deviceId;
	private String user;
	private long posted;
	private long score = 0;
	private String comment;
	
	
	
	/**
	 * Private, so every instance comes from create or fromRecord.
	 */
	private Comment() {

	}
	
	/**
	 * The int score widens into the long field. Posted is read from the clock at call time, so it
	 * is in milliseconds since the epoch.
	 */
	public static Comment create(String videoId, String deviceId, String user, int score, String comment) {
		DebugLog.db();
		
		Comment item = new Comment();
		item.id = DataFormats.newUuid();
		item.videoId = videoId;
		item.deviceId = deviceId;
		item.user = user;
		item.score = score;
		item.comment = comment;
		item.posted = System.currentTimeMillis();
		
		return item;
	}
	
	
	public static Comment fromRecord(Item item) {
		DebugLog.db();
		
		Comment obj = new Comment();
		// The item name is the comment id, the same name CommentStore uses as the item name when
		// writing.
		obj.id = item.name;
		
		@SuppressWarnings("unchecked")
		final ArrayList<ItemAttribute> attrs = (ArrayList<ItemAttribute>) item.getAttributes();
		for (int n = 0; n < attrs.size(); n++) {
			final ItemAttribute attr = attrs.get(n);
			final String key = attr.name;
			final String value = attr.value;
			// Attributes with an empty name or value are skipped, so the matching field keeps its
			// default: null for strings and 0 for posted and score.
			if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;
			
			if(key.equals("videoId")) obj.videoId = value;
			else if(key.equals("deviceId")) obj.deviceId = value;
			else if(key.equals("user")) obj.user = value;
			else if(key.equals("posted")) obj.posted = DataFormats.parseTimestamp(value);
			else if(key.equals("score")) obj.score = DataFormats.parseLongValue(value);
			else if(key.equals("comment")) obj.comment = value;
			else {
				DebugLog.db();
			}
		}
		
		return obj;
	}


	public final String getVideoId() {
		return videoId;
	}




	public final void setScore(int score) {
		this.score = score;
	}

	public final void setComment(String comment) {
		this.comment = comment;
	}

	public final String getDeviceId() {
		return deviceId;
	}


	public final String getUser() {
		return user;
	}


	public final String getId() {
		return id;
	}





	public final long getPosted() {
		return posted;
	}
	
	
	public final long getScore() {
		return score;
	}


	public final String getComment() {
		return comment;
	}

	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("id: ").append(id);
		sb.append("videoId: ").append(videoId);
		sb.append(" deviceId: ").append(deviceId);
		sb.append(" user: ").append(user);
		sb.append(" posted_when: ").append(posted);
		sb.append(" score: ").append(score);
		sb.append(" comment: ").append(comment);
		return sb.toString();
	}




	/**
	 * Joins the user name, three spaces and the posted date, formatted with DateFormat.SHORT for
	 * the default locale.
	 */
	public final CharSequence getSummary() {
		DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
		final Date date = new Date(this.posted);
		final String sdate = format.format(date);
		StringBuilder sb = new StringBuilder(this.user);
		sb.append("   ");
		sb.append(sdate);
		return sb.toString();
	}


}
