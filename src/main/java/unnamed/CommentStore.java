/*
 * Reads and writes comment records in the "vciComments" domain through the shared client from
 * SimpleDbClientHolder. Each static method sends one put or delete request. An instance holds a
 * query and a paging token: callers call beginSelectItems once and then nextSelectItems until it
 * returns null. Writes convert fields with DataFormats so that Comment.fromRecord can parse them
 * back.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentStore {
	
	private static final String TAG = CommentStore.class.getSimpleName();
	
	/**
	 * Query and token for the current paging run. Both are set by beginSelectItems, and the token
	 * is overwritten after each page.
	 */
	private String selectQuery;
	private String nextToken;
	
	
	
	public static void createItem(Comment item) {
		DebugLog.db();
		
		// At most six attributes are added; the capacity only presizes the list.
		List<Attribute> attrs = new ArrayList<Attribute>(10);
		Attribute attr;
		attr = new Attribute(); attr.name = "videoId"; attr.value = item.getVideoId();
		attrs.add(attr);
		attr = new Attribute(); attr.name = "deviceId"; attr.value = item.getDeviceId();
		attrs.add(attr);
		attr = new Attribute(); attr.name = "user"; attr.value = DataFormats.escapeQuotes(item.getUser());
		attrs.add(attr);
		attr = new Attribute(); attr.name = "posted"; attr.value = DataFormats.formatTimestamp(item.getPosted());
		attrs.add(attr);
		// The score is zero-padded to twelve digits, so non-negative scores compare as strings in
		// numeric order.
		attr = new Attribute(); attr.name = "score"; attr.value = DataFormats.padLong(item.getScore()); 
		attrs.add(attr);
		// An empty or null comment writes no attribute at all, so a record read back has a null
		// comment.
		if(!TextUtils.isEmpty(item.getComment())) {
			attr = new Attribute(); attr.name = "comment"; attr.value = DataFormats.escapeQuotes(item.getComment());
			attrs.add(attr);
		}
		
		ItemAttributes putReq = new ItemAttributes("vciComments", item.getId(), attrs);
		
		SimpleDbClientHolder.getClient().putAttributes(putReq);
	}
	

	/**
	 * Pages through the video's comments and deletes each one by id. The loop stops when
	 * nextSelectItems returns null, because no token is left, or returns an empty page.
	 */
	public static void deleteItems(DbItemVideo video) {
		CommentStore commentsReader = new CommentStore();
		
		String query = QueryBuilder.selectComments(video, 10);
		ArrayList<Comment> items = commentsReader.beginSelectItems(query);
		do {
			for(Comment item : items) {
				CommentStore.deleteItem(item.getId());
			}
		} while((items = commentsReader.nextSelectItems()) != null && items.size() > 0);
	}
	
	
	
	private ArrayList<Comment> selectItems() {
		DebugLog.db();
		
		ArrayList<Comment> retVal = new ArrayList<Comment>();
	    // A consistent read is requested so the page reflects recent writes.
	    SelectRequest selectReq = new SelectRequest(selectQuery);
		selectReq.consistentRead = true;
		if(nextToken != null) selectReq.nextToken = nextToken;
		
		SelectResult result = SimpleDbClientHolder.getClient().select(selectReq);
		// The stored token is null after the last page, and this is how nextSelectItems decides
		// whether another page exists.
		nextToken = result.nextToken;
		
		@SuppressWarnings("unchecked")
		final ArrayList<Item> items = (ArrayList<Item>) result.getItems();
		for (int n = 0; n < items.size(); n++) {
			final Item item = items.get(n);
			retVal.add(Comment.fromRecord(item));
			DebugLog.db();
		}
		
		return retVal;
	}


	public static void updateItem(Comment item) {
		DebugLog.db();
		
		List<Attribute> attrs = new ArrayList<Attribute>(2);
		Attribute attr;
		// Both attributes are marked to replace their stored values instead of adding a second
		// value under the same name. Other attributes are left as they are.
		attr = new Attribute(); attr.name = "score"; attr.value = DataFormats.padLong(item.getScore()); attr.replace = true;
		attrs.add(attr);
		attr = new Attribute(); attr.name = "comment"; attr.value = DataFormats.escapeQuotes(item.getComment()); attr.replace = true;
		attrs.add(attr);
		
		ItemAttributes putReq = new ItemAttributes("vciComments", item.getId(), attrs);
		
		SimpleDbClientHolder.getClient().putAttributes(putReq);
	}
	
	public static void deleteItem(String itemId) {
		DebugLog.db();
		
		DeleteItemRequest delReq = new DeleteItemRequest("vciComments", itemId);
		SimpleDbClientHolder.getClient().deleteAttributes(delReq);
	}
	
	

	public final ArrayList<Comment> nextSelectItems() {
		DebugLog.db();
		
		ArrayList<Comment> items = null;
		// With no token left, the previous page was the last, and null is returned rather than an
		// empty list.
		if(!TextUtils.isEmpty(nextToken)) {
			items = this.selectItems();
		} else {
			DebugLog.db();
		}
		
		return items;
	}
	
	/**
	 * The argument is the full select query; any earlier paging state is discarded.
	 */
	public final ArrayList<Comment> beginSelectItems(String query) {
		DebugLog.db();
		
		selectQuery = query; 
		nextToken = null; // start with the first page
		return this.selectItems();
	}

}
