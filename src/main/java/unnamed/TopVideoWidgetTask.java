/*
 * Picks one video for a home-screen widget. In the background, when online, it selects the first
 * five videos in the chosen order, takes one of them, fetches its thumbnail if needed and saves
 * the type with the service. On the main thread the service then redraws the widget with that
 * video. A null result, from being offline, an empty selection or a failure, leaves the widget
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.amazon.aws.gui.widgets.UpdateWidgetService;

import java.util.ArrayList;
import java.util.Random;

public final class TopVideoWidgetTask extends AsyncTask {
	
	final UpdateWidgetService service;
	final Context context;
	private Handler handler = new WidgetHandler(this);
	final TopVideoType sortType;

	public TopVideoWidgetTask(UpdateWidgetService service, Context context, TopVideoType sortType) {
		super();
		this.service = service;
		this.context = context;
		this.sortType = sortType;
	}
	
	private DbItemVideo getTopVideoItem(Context context, TopVideoType sortType) {
		DbItemVideo item = null;
		boolean isOnline = NetworkUtil.isOnline(context);
		if(isOnline){
			VideoRecords videoRecords = new VideoRecords();
			SortOrder order; 
			try {
				switch(sortType){
				case DOWNLOADS:
					order = SortOrder.BY_DOWNLOADED;
					break;
				case RATED:
					order = SortOrder.BY_SCORE;
					break;
				// default sits just before NEW, so any type without its own case falls through to
				// newest-first order.
				default:
				case NEW:
					order = SortOrder.BY_POSTED;
					break;
				}
				ArrayList items = videoRecords.beginSelect(QueryBuilder.selectVideos(false, order, 5));
				if(items.size() > 0){
					if(items.size() < 5){
						item = (DbItemVideo)items.get(0);
					}else{
						// nextInt(4) returns 0 to 3, so a full page of five picks one of the first
						// four; a shorter page always gives the first video.
						item = (DbItemVideo)items.get(new Random().nextInt(4));
					}
					if(item.hasThumbnail() && !item.isThumbnailFile()){
						VideoStorage.downloadFile(item.getUrlThumbnail(), item.getThumbnailPath(), handler);
					}
					// The type is saved only when a video was found, and after the thumbnail step.
					UpdateWidgetService.saveTopType(service, sortType);
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.log();
			}
		}
		return item;
	}
	
	@Override	  
	protected final Object doInBackground(Object... params) {
		return getTopVideoItem(context, sortType);
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		DbItemVideo item = (DbItemVideo)result;
		if(item != null){
			service.updateWidgetViews(context, item, sortType);
		}
    }
}
