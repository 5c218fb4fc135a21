package unnamed;

import com.amazon.aws.gui.VideoListActivity;

/**
 * Runs a text query for the user fixed at construction.
 */
public final class TextCallbackListener implements QueryCallback {
	
	final VideoListActivity activity;
	private final String userName;

	public TextCallbackListener(VideoListActivity activity, String userName) {
		this.activity = activity;
		this.userName = userName;
	}

	@Override
	public final void onText(String text) {
		VideoListActivity.runQuery(activity, text, userName);
	}

}
