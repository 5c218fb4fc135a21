/*
 * Reacts to the outcome of an action on the list screen: success reloads the videos, an error
 * closes the activity, and a false result does nothing.
 */
package unnamed;

import com.amazon.aws.gui.VideoListActivity;

public final class VideoListReloadListener implements ActionCallback {
	
	final VideoListActivity activity;

	public VideoListReloadListener(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(Exception e, String msg) {
		activity.finish();
	}

	@Override
	public final void onResult(int actionId, Object result) {
		boolean isOk = ((Boolean)result).booleanValue();
		if(isOk){
			VideoListActivity.reloadVideos(activity);
		}
	}
}
