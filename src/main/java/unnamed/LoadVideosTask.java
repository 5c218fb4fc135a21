/*
 * Fetches a page of videos off the main thread and appends them to the adapter on the main thread.
 * It then starts the comment-info and thumbnail tasks for the new items. The loading flag is set
 * in onPreExecute and cleared in onPostExecute, which stops getView from starting a second page
 * load while this one runs.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Loads one page of videos. The parameter true starts a new selection with the adapter's query, and
 * false fetches the next page.
 */
final class LoadVideosTask extends AsyncTask {
	
	final VideoListAdapter owner;
	
	LoadVideosTask(VideoListAdapter owner){
		this.owner = owner;
	}
	
	private ArrayList loadVideos(Boolean... params){
		boolean first = params[0];
		ArrayList items = null;
		String error = owner.context.getString(StringRes.aws_msg_errorSelectVideo);
		if(!owner.cancelled){
			if(first){
				try {
					items = owner.videoManager.beginSelect(owner.query);
				} catch (Exception e) {
					e.printStackTrace();
					// The error is reported from the background thread and items stays null, which
					// onPostExecute treats as no new rows.
					owner.statusListener.onError(error);
				}
			}else{
				try{
					items = owner.videoManager.nextItems();
				}catch(Exception e){
					e.printStackTrace();
					owner.statusListener.onError(error);
				}
			}
		}
		return items;
	}
	
	@Override	  
	protected final Object doInBackground(Object... params) {
		return loadVideos((Boolean[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<DbItemVideo> newItems = (ArrayList<DbItemVideo>)result;
		super.onPostExecute(newItems);
		// hasMore and loading are updated even when the load failed, so the last row can try again.
		owner.hasMore = owner.videoManager.hasMoreItems();
		owner.loading = false;
		if(newItems != null){
			// Checking both flags keeps a list cleared through cancelTasks from being refilled by
			// a late result.
			if(!owner.cancelled && !isCancelled()){
				ArrayList<DbItemVideo> frameLoadItems = new ArrayList<DbItemVideo>(newItems.size());
				ArrayList<DbItemVideo> thumbnailLoadItems = new ArrayList<DbItemVideo>(newItems.size());
				for(DbItemVideo item : newItems){
					frameLoadItems.add(item);
					// Only items that have a remote thumbnail not yet saved as a file are
					// downloaded. Their rows show progress until ThumbnailDownloadTask clears the
					// flag.
					if(item.hasThumbnail() && !item.isThumbnailFile()){
						item.setShowProgress(true);
						thumbnailLoadItems.add(item);
					}
					owner.videos.add(item);  
				} 
				if(frameLoadItems.size() > 0){
					// Each page replaces the adapter's task references, so cancelTasks reaches
					// only the newest tasks.
					owner.loadFramesTask = new LoadFrameInfoTask(owner);
					owner.loadFramesTask.execute(new ArrayList[]{frameLoadItems});
				}
				if(thumbnailLoadItems.size() > 0){
					owner.downloadTask = new ThumbnailDownloadTask(owner);
					owner.downloadTask.execute(new ArrayList[]{thumbnailLoadItems});
				}
				owner.notifyDataSetChanged();
				newItems.clear();
			}
		}
        // Runs on every path, balancing the beginRunTask call in onPreExecute.
        VideoListAdapter.endRunTask(owner);
    }

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		owner.loading = true;
        VideoListAdapter.beginRunTask(owner);
	}
}
