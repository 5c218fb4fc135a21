/*
 * Pages through video selects and performs the single-item writes for the videos domain.
 * beginSelect stores a query and clears the cursor, then selectItems fetches one page, saves the
 * returned nextToken as the cursor and wraps each item in a DbItemVideo. nextItems continues from
 * that cursor until it is empty. The static methods run one-off operations: counting uploads,
 * checking for a duplicate checksum, and putting or deleting attributes on the item whose name is
 * the video id.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoRecords {
	private static final String TAG = VideoRecords.class.getSimpleName();
	
	/**
	 * The query of the current paging run; it is reused unchanged for every later page.
	 */
	private String selectFilter; 
	/**
	 * The server's continuation token from the last page. Null or empty means either no further
	 * page or no select started yet.
	 */
	private String selectCursor; 
	
    public final ArrayList nextItems() {
		AppLog.debug();
		
    	// Returns null rather than an empty list when there is no cursor, so callers must tell
    	// "finished" apart from "empty page".
    	if (!TextUtils.isEmpty(selectCursor)) {
    		return selectItems();
    	} else {
    		AppLog.debug();
    		return null;
    	}
    }
    
    public final ArrayList beginSelect(String select) {
		AppLog.debug();
		
		this.selectFilter = select;
		// Clearing the cursor makes the first page start from the beginning, even if an earlier
		// run was still unfinished.
		this.selectCursor = null;
		
    	return selectItems();
    }
	
	public final boolean hasMoreItems() {
		return !TextUtils.isEmpty(selectCursor);
	}
	
	private ArrayList selectItems() {
		AppLog.debug();
		
		ArrayList result = new ArrayList();

		SelectRequest select = new SelectRequest(selectFilter);
		select.consistentRead = true;
		if (selectCursor != null) {
			select.nextToken = selectCursor;
		}

		SelectResult collection = SimpleDbClientHolder.getClient().select(select);
		// Saved before the items are processed; a null token from the last page makes hasMoreItems
		// false.
		selectCursor = collection.nextToken;
		
		ArrayList items = (ArrayList) collection.getItems();

		for (int i = 0; i < items.size(); i++) {
			Item item = (Item) items.get(i);
			DbItemVideo video = new DbItemVideo(item);
			result.add(video);
			AppLog.debug();
		}
		
		return result;
	}
	
	/**
	 * Reads the "Count" attribute from the count(*) result in the same way as
	 * UserRecords.getCountDownload. For PAID, the query covers only the current month.
	 */
	public static long countUploads(AppVersion version, String id) {
		String selectUploads = QueryBuilder.countUploadsQuery(version, id);
		SelectRequest select = new SelectRequest(selectUploads);
		select.consistentRead = true;
    		
    	SelectResult result = SimpleDbClientHolder.getClient().select(select); 
    	
    	ArrayList items = (ArrayList) result.getItems();
		Item item;
		ArrayList attributes;
		ItemAttribute attr;
		long countUpLoad = 0;
			
		for (int i = 0; i < items.size(); i++) {
			item = (Item) items.get(i);
			
			attributes = (ArrayList) item.getAttributes();
			
			for (int y = 0; y < attributes.size(); y++) {
				attr = (ItemAttribute) attributes.get(y);
				
				if ("Count".equals(attr.name)) {
					countUpLoad = DataFormats.parseLongValue(attr.value);
					break;
				}
			}
			String debugString = TAG + ".readCountUpload: " + countUpLoad;
			AppLog.debug();
		}
		return countUpLoad;
	}
	
	/**
	 * Writes every field as a new item keyed by the video id. The caption must be non-null,
	 * because its lower-cased copy is built with toLowerCase.
	 */
	public final static void insertVideo(VideoInfo video) {
		AppLog.debug();

		Attribute attrDevice, attrName, attrNameLow, attrUser, attrLink, attrSize, attrThumb, attrPosted, attrScoreSum,
		attrScoreCount, attrDown, attrChecked, attrCheckSum, attTag;
		List attributes = new ArrayList(15);

		attrDevice = new Attribute();
		attrDevice.name = "deviceId";
		attrDevice.value = video.getDeviceId(); 
		attributes.add(attrDevice);

		attrName = new Attribute();
		attrName.name = "caption";
		attrName.value = DataFormats.escapeQuotes(video.getCaption());
		attributes.add(attrName);
		
		attrNameLow = new Attribute();
		attrNameLow.name = "caption_lowcase";
		// A second, lower-cased copy of the caption is stored beside the original.
		attrNameLow.value = DataFormats.escapeQuotes(video.getCaption().toLowerCase());
		attributes.add(attrNameLow);
		
		attrUser = new Attribute();
		attrUser.name = "user";
		attrUser.value = DataFormats.escapeQuotes(video.getUser());
		attributes.add(attrUser);

		attrLink = new Attribute();
		attrLink.name = "url";
		attrLink.value = video.getUrl();
		attributes.add(attrLink);
		
		attrSize = new Attribute();
		attrSize.name = "size";
		// Numeric fields go through padLong, the same form selectVideoByChecksum compares
		// check_sum against.
		attrSize.value = DataFormats.padLong(video.getSize());
		attributes.add(attrSize);
		
		// The thumbnail attribute is omitted when there is no thumbnail URL, and hasThumbnail
		// treats that as empty.
		if (!TextUtils.isEmpty(video.getUrlThumbnail())) {
			attrThumb = new Attribute();
			attrThumb.name = "url_thumbnail";
			attrThumb.value = video.getUrlThumbnail();
			attributes.add(attrThumb);
		}
		
		attrPosted = new Attribute();
		attrPosted.name = "posted";
		attrPosted.value = DataFormats.formatTimestamp(video.getPosted());
		attributes.add(attrPosted);
		
		attrScoreSum = new Attribute();
		attrScoreSum.name = "score_sum";
		attrScoreSum.value = DataFormats.padLong(video.getScoreSum());
		attributes.add(attrScoreSum);

		attrScoreCount = new Attribute();
		attrScoreCount.name = "score_count";
		attrScoreCount.value = DataFormats.padLong(video.getScoreCount());
		attributes.add(attrScoreCount);
		
		attrDown = new Attribute();
		attrDown.name = "downloaded";
		attrDown.value = DataFormats.padLong(video.getDownloaded());
		attributes.add(attrDown);

		attrChecked = new Attribute();
		attrChecked.name = "checked";
		attrChecked.value = DataFormats.booleanToString(video.isChecked());
		attributes.add(attrChecked);
		
		String[] tags =  video.getTags();
		
		// Each tag becomes a separate "tag" attribute, so the item holds one value per tag.
		if (tags != null) {
			for (String t: tags) {
				attTag = new Attribute();
				attTag.name = "tag";
				attTag.value = DataFormats.escapeQuotes(t);
				attributes.add(attTag);
			}
		}
		
		attrCheckSum = new Attribute();
		attrCheckSum.name = "check_sum";
		attrCheckSum.value = DataFormats.padLong(video.getCheckSum());
		attributes.add(attrCheckSum);

		ItemAttributes iatr = new ItemAttributes("vciVideos", video.getId(), attributes);
		SimpleDbClientHolder.getClient().putAttributes(iatr);
	}
	
	/**
	 * tags must be non-null, because the loop iterates it directly. Every value carries replace so
	 * the stored tag values are replaced by this set.
	 */
	public final static void updateTags(VideoInfo video, String[] tags) {
		AppLog.debug();
		
		Attribute attTag;
		List attributes = new ArrayList();
			
		for (String t: tags) {
			attTag = new Attribute();
			attTag.name = "tag";
			attTag.value = DataFormats.escapeQuotes(t);
			attTag.replace = true;

			attributes.add(attTag);
		}

		ItemAttributes iatr = new ItemAttributes("vciVideos", 
				video.getId(), attributes);
		SimpleDbClientHolder.getClient().putAttributes(iatr);
	}

	public final static boolean existsVideo(long checkSum) {
		String selectCheckSum = QueryBuilder.selectVideoByChecksum(checkSum);
		SelectRequest sr = new SelectRequest(selectCheckSum);
		sr.consistentRead = true;
			
		SelectResult result = SimpleDbClientHolder.getClient().select(sr);
		
		ArrayList items = (ArrayList) result.getItems();
		// The query has LIMIT 1, so the item count is 0 or 1.
		boolean exists = items.size() > 0;
		
		if (exists) {
			AppLog.debug();
		} else {
			return false;
		}

		return exists;
	}
	
	/**
	 * Writes the counters already held in video, so the caller must update the sum and count on
	 * the object before calling.
	 */
	public final static void updateScore(VideoInfo video) {
		AppLog.debug();
		
		Attribute attrScoreSum, attrScoreCount;

		List attributes = new ArrayList(2);

		attrScoreSum = new Attribute();
		attrScoreSum.name = "score_sum";
		attrScoreSum.value = DataFormats.padLong(video.getScoreSum());
		attrScoreSum.replace = true;
	
		attrScoreCount = new Attribute();
		attrScoreCount.name = "score_count";
		attrScoreCount.value = DataFormats.padLong(video.getScoreCount());
		attrScoreCount.replace = true;
		
		attributes.add(attrScoreSum);
		attributes.add(attrScoreCount);
	
		ItemAttributes iatrs = new ItemAttributes("vciVideos", video.getId(), attributes);
		SimpleDbClientHolder.getClient().putAttributes(iatrs);
	}
	
	/**
	 * Stores the downloaded counter already held in video, overwriting the previous value.
	 */
	public final static void updateDownloaded(VideoInfo video) {
		AppLog.debug();
		
		Attribute attrDown;
			
		List attributes = new ArrayList(2);

		attrDown = new Attribute();
		attrDown.name = "downloaded";
		attrDown.value = DataFormats.padLong(video.getDownloaded());
		attrDown.replace = true;
	
		attributes.add(attrDown);
	
		ItemAttributes iatrs = new ItemAttributes("vciVideos", video.getId(), attributes);
		SimpleDbClientHolder.getClient().putAttributes(iatrs);
	}
	
	public final static void setChecked(VideoInfo video) {
		AppLog.debug();
		
		Attribute attrChecked;
		List attributes = new ArrayList(1);

		attrChecked = new Attribute();
		attrChecked.name = "checked";
		attrChecked.value = DataFormats.booleanToString(video.isChecked());
		attrChecked.replace = true;
		
		attributes.add(attrChecked);
	
		ItemAttributes iatrs = new ItemAttributes("vciVideos", video.getId(), attributes);
		SimpleDbClientHolder.getClient().putAttributes(iatrs);
	}
	
	public final static void updateAdv(VideoInfo video) {
		AppLog.debug();

		Attribute attrAdvText, attrAdvLink;
		List attributes = new ArrayList(2);

		attrAdvText = new Attribute();
		attrAdvText.name = "adv_text";
		attrAdvText.value = DataFormats.escapeQuotes(video.getAdvText());
		attrAdvText.replace = true;
		attributes.add(attrAdvText);
		
		attrAdvLink = new Attribute();
		attrAdvLink.name = "adv_link";
		attrAdvLink.value = DataFormats.escapeQuotes(video.getAdvLink());
		attrAdvLink.replace = true;
		attributes.add(attrAdvLink);

		ItemAttributes iatr = new ItemAttributes("vciVideos", video.getId(), attributes);
		SimpleDbClientHolder.getClient().putAttributes(iatr);
	}
	
	public final static void deleteAdv(VideoInfo video) {
		AppLog.debug();
		
		List attributes = new ArrayList(2);
		// Naming both attributes together with their current values deletes just those values from
		// the item.
		attributes.add(new ItemAttribute("adv_text", video.getAdvText()));
		attributes.add(new ItemAttribute("adv_link", video.getAdvLink()));

		DeleteItemRequest delete = new DeleteItemRequest("vciVideos", video.getId(), attributes);
		SimpleDbClientHolder.getClient().deleteAttributes(delete);
	}
	
	public final static void deleteVideo(VideoInfo video) {
		AppLog.debug();
		
		// No attribute list is given, so the delete request targets the whole item named by the
		// video id.
		DeleteItemRequest delete = new DeleteItemRequest("vciVideos", video.getId());
		SimpleDbClientHolder.getClient().deleteAttributes(delete);
	}
}
