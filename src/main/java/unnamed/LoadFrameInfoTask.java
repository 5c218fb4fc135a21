/*
 * Runs in the background over the videos of a freshly loaded page. For each one it queries the
 * current user's own comments and stores the first match on the item through setDownloadState. The
 * task counts itself in the adapter's running-task counter.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;

final class LoadFrameInfoTask extends AsyncTask {
	
	final VideoListAdapter owner;
	
	LoadFrameInfoTask(VideoListAdapter owner){
		this.owner = owner;
	}
	
	private Boolean loadFrameInfo(ArrayList... params){
		ArrayList<DbItemVideo> items = (ArrayList<DbItemVideo>)params[0];
		boolean result = true;
		for(DbItemVideo item : items){
			// After cancellation the remaining items are skipped, but the loop still runs to the
			// end and the list is cleared.
			if(!owner.cancelled){
				CommentStore commentStore = new CommentStore();
				try {
					ArrayList comments = commentStore.beginSelectItems(QueryBuilder.selectOwnComment(owner.session, item));
					if(comments.size() > 0){
						item.setDownloadState((Comment)comments.get(0));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A failed query makes the result false but the loop goes on with the next
					// item; onPostExecute does not read the result.
					result = false;
				}
			}
		}		
		items.clear();
		return Boolean.valueOf(result);
	}
	
	@Override	  
	protected final Object doInBackground(Object... params) {
		return loadFrameInfo((ArrayList[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
        VideoListAdapter.endRunTask(owner);
    }

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
        VideoListAdapter.beginRunTask(owner);
	}
}
