package unnamed;

import com.amazon.aws.gui.VideoListActivity;

/**
 * Makes the picked video the selected one, leaves share mode, and refreshes the list.
 */
public final class VideoSelectListener implements OnVideoSelectedListener {
	
	final VideoListActivity activity;

	public VideoSelectListener(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onVideoSelected(DbItemVideo item) {
		VideoListActivity.setSelectedVideo(activity, item);
		VideoListActivity.setShareMode(activity, false);
		VideoListActivity.refreshVideos(activity);
	}

}
