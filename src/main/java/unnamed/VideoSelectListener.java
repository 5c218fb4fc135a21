package unnamed;

import com.amazon.aws.gui.VideoListActivity;

/**
 * Makes the picked video the selected one, turns the portrait preview off, and refreshes the list.
 */
public final class VideoSelectListener implements OnVideoSelectedListener {
	
	final VideoListActivity activity;

	public VideoSelectListener(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onVideoSelected(DbItemVideo item) {
		VideoListActivity.setSelectedVideo(activity, item);
		VideoListActivity.setPortraitPreview(activity, false);
		VideoListActivity.refreshVideos(activity);
	}

}
