/*
 * Downloads the missing thumbnails of a freshly loaded page in the background, then redraws the
 * list once if at least one arrived. The task counts itself in the adapter's running-task counter.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Runs VideoStorage.downloadFile for each item in turn and counts the successes.
 */
final class ThumbnailDownloadTask extends AsyncTask {
	
	final VideoListAdapter owner;
	/**
	 * Progress messages go to DownloadProgressHandler, which ignores them when it is built for a
	 * thumbnail task.
	 */
	private Handler handler = new DownloadProgressHandler(this);
	
	ThumbnailDownloadTask(VideoListAdapter owner){
		this.owner = owner;
	}
	
	private Integer downloadThumbnails(ArrayList... params){
		int result = 0;
		ArrayList<DbItemVideo> items = (ArrayList<DbItemVideo>)params[0];
		for(DbItemVideo item : items){
			if(!owner.cancelled){
				try{
					boolean success = VideoStorage.downloadFile(item.getUrlThumbnail(), item.getThumbnailPath(), handler);
					// The progress flag is cleared after a finished attempt, whether it succeeded
					// or failed, but stays set when the download throws.
					item.setShowProgress(false);
					if(success) result++;
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		items.clear();
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return downloadThumbnails((ArrayList[])params);
	}
	
	@Override	  
	protected final void onPostExecute(Object result) {
		Integer num = (Integer)result;
		super.onPostExecute(num);
		// Redraws only if something arrived and nothing was cancelled; endRunTask runs either way.
		if((num > 0) && !owner.cancelled && !isCancelled()){
			owner.notifyDataSetChanged();
		}
        VideoListAdapter.endRunTask(owner);
    }

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
        VideoListAdapter.beginRunTask(owner);
	}
}
