/*
 * Builds the select strings sent to the database client for the videos, comments and users
 * domains, plus count queries for the upload and download quotas. Values that come from users or
 * sessions go through escapeValue before being quoted. For the PAID edition, both count queries
 * are limited to the current calendar month by monthRangeClause. showCustomFilter opens a tag
 * filter dialog that runs its own VideoQuery instead of returning a string.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class QueryBuilder {
	static final String TAG = QueryBuilder.class.getSimpleName();

    /**
     * Compares check_sum in the same padLong form that insertVideo stores, so the string
     * comparison lines up. LIMIT 1 is used because only existence matters.
     */
    public static String selectVideoByChecksum(long checkSum) {
    	StringBuilder selectCheckSum = new StringBuilder();
		selectCheckSum.append("select ").append("itemName()");
		selectCheckSum.append(" from ").append("vciVideos");
		selectCheckSum.append(" where ").append("check_sum").append(" is not null ");
		selectCheckSum.append(" AND ").append("check_sum").append(" ='").
		append(DataFormats.padLong(checkSum)).append("'");
		selectCheckSum.append(" LIMIT ").append(1);
		String query = selectCheckSum.toString();
		
		AppLog.debug();
		return query;
    }
    	
    
	/**
	 * Finds this user's single comment on the video, matching deviceId against the session user
	 * name.
	 */
	public static String selectOwnComment(UserSession session, VideoInfo video) {
		StringBuilder selectComment = new StringBuilder();
		selectComment.append("select * from ").append("vciComments");
		selectComment.append(" where ").append("deviceId");
		selectComment.append(" = '").append(escapeValue(session.getUserName())).append("'");
		selectComment.append(" AND ").append("videoId");
		selectComment.append(" = '").append(escapeValue(video.getId())).append("'");
		selectComment.append(" LIMIT ").append(1);
		String select = selectComment.toString();
		
		AppLog.debug();
		return select;
	}
	
	/**
	 * Returns up to countComments comments for the video, skipping items whose comment is missing
	 * or empty.
	 */
	public static String selectComments(VideoInfo video, int countComments) {
		StringBuilder selectComments = new StringBuilder();
		selectComments.append("select * from ").append("vciComments");
		selectComments.append(" where ").append("videoId");
		selectComments.append(" = '").append(escapeValue(video.getId())).append("'");
		selectComments.append(" AND ").append("comment").append(" is not null ");
		selectComments.append(" AND ").append("comment").append(" !='' ");
		selectComments.append(" LIMIT ").append(countComments);
		String select = selectComments.toString();
		
		AppLog.debug();
		return select;
	}
	
	/**
	 * For PAID, only uploads whose posted time falls in the current month are counted; FREE and
	 * DEMO count every upload for the device.
	 */
	public static String countUploadsQuery(AppVersion version, String id) {
		StringBuilder selectUpload = new StringBuilder("select count(*) from ");
		selectUpload.append("vciVideos").
		append(" where deviceId ='").append(escapeValue(id)).append("'");
		
		if (version == AppVersion.PAID) {
			selectUpload.append(" and (").append("posted").
			append(monthRangeClause()).append(")");
		}
			
		String selectUploads = selectUpload.toString();
		String debugString = TAG + ".createSelectCountUpload: " + selectUploads;
		AppLog.debug();
		return selectUploads;
	}
	
    /**
     * Returns at most 10 videos whose checked value is the literal 'false', ordered by the sort
     * column. The "is not null" predicate on that same column keeps only items that have it.
     */
    public final static String selectCheckVideos(SortOrder sort) {
		StringBuilder select = new StringBuilder();
		select.append("select * from ").append("vciVideos");
		select.append(" where ").append(sort.column).append(" is not null ");
		select.append(" AND ").append("checked").
		append(" = '").append(false).append("' ");
			
		select.append(" order by ").append(sort.column).append(" ").append(sort.direction);
		select.append(" LIMIT ").append(10);
		
		String checkVideos = select.toString();
    	AppLog.debug();
    	return checkVideos;
	}
	
	/**
	 * Matches on the item name itself, not an attribute; readLimits passes an edition string here
	 * and readUser passes a user id.
	 */
	public static String selectCurrentUser(String id) {
        StringBuilder selectUser = new StringBuilder("select * from ");
        selectUser.append("vciUsers").
        append(" where ").append("itemName() =");
        selectUser.append("'").append(escapeValue(id)).append("'");
		
		String query = selectUser.toString();
    	AppLog.debug();
    		
    	return query;
    }
	
	/**
	 * When all is false, only videos with checked = 'true' are returned. The sort column always
	 * appears in the where clause as well as in the order by.
	 */
	public static String selectVideos(boolean all, SortOrder sort, int limit) {
		StringBuilder select = new StringBuilder();
		select.append("select * from ").append("vciVideos");
		
		String checked = (all) ? "" : " AND " + "checked" + " = 'true' " ;
		
		select.append(" where ").append(sort.column).append(" is not null ").append(checked);
			
		select.append(" order by ").append(sort.column).append(" ").append(sort.direction);
		select.append(" LIMIT ").append(limit);
		
		String query = select.toString();
    	AppLog.debug();
    	return query;
	}
	
	public static void showCustomFilter(Activity activity, UserSession session, SortOrder sort, QueryCallback callback) {			
		// The dialog's query uses a page size of 10.
		new TagFilterDialog(activity, new VideoQuery(session, sort, 10, callback)).show();
	}
	
	/**
	 * Builds " between 'begin' and 'end'" for the current month, with hour and minute set to zero.
	 * On a day in a 30-day month, begin is the 1st at 00:00 and end is the 30th at 00:00. Seconds
	 * and milliseconds keep their current values.
	 */
	private static String monthRangeClause() {
		StringBuilder sb = new StringBuilder(" between '");	
		
		Calendar bCal = Calendar.getInstance();
		Calendar eCal = Calendar.getInstance();
		
		bCal.set(bCal.get(Calendar.YEAR), bCal.get(Calendar.MONTH), 1, 0, 0);
		// eCal's actual maximum is read for the current month, which is the same month used from
		// bCal, so the end day is that month's last date.
		eCal.set(bCal.get(Calendar.YEAR), bCal.get(Calendar.MONTH), 
				eCal.getActualMaximum(Calendar.DATE), 0, 0);
		
		String beginDate = DataFormats.formatTimestamp(bCal.getTimeInMillis());
		String endDate = DataFormats.formatTimestamp(eCal.getTimeInMillis());
		String debugString = TAG + ".formatCurrentMonth begin data: " + beginDate;
		AppLog.debug();
		debugString = TAG + ".formatCurrentMonth end data: " + endDate;
		AppLog.debug();
		
		sb.append(beginDate).append("' and '").append(endDate).append("'");
		return sb.toString();
	}
	
	/**
	 * Counts the per-download records written by UserRecords.saveDeviceRecord in the users domain,
	 * matched by deviceId. For PAID, only records whose dt_down falls in the current month are
	 * counted.
	 */
	public static String countDownloadsQuery(AppVersion version, String id) {
		StringBuilder selectDown = new StringBuilder("select count(*) from ");
		selectDown.append("vciUsers").
		append(" where deviceId ='").append(escapeValue(id)).append("'");
		
		if (version == AppVersion.PAID) {
			selectDown.append(" and (").append("dt_down").
			append(monthRangeClause()).append(")");
		}
		
		String selectDownloads = selectDown.toString();
		String debugString = TAG + ".createSelectCountDwonload: " + selectDownloads;
		AppLog.debug();
		
		return selectDownloads;
	}
	
	// Doubles single quotes so a value cannot end its quoted literal early
	private static String escapeValue(String value) {
		return (value == null) ? null : value.replace("'", "''");
	}
}
