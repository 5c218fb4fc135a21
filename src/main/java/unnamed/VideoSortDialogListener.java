/*
 * Applies the sort option picked in the dialog. which indexes the activity's sort options, and the
 * order and title of that option go to sortVideos.
 */
package unnamed;

import android.content.DialogInterface;

import com.amazon.aws.gui.VideoListActivity;

public final class VideoSortDialogListener implements DialogInterface.OnClickListener {
	
	final VideoListActivity activity;

	public VideoSortDialogListener(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SortOrder order = VideoListActivity.getSortOptions(activity).get(which).sortType;
		String title = VideoListActivity.getSortOptions(activity).get(which).title;
		VideoListActivity.sortVideos(activity, order, title);
	}

}
