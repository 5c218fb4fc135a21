/*
 * Opens the comment list for the tapped video and passes the video's fields as intent extras built
 * by toBundle. The item comes from the activity's list adapter by position, and a null item does
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amazon.aws.gui.CommentListActivity;
import com.amazon.aws.gui.VideoListActivity;

public final class VideoItemClickListener implements AdapterView.OnItemClickListener {
	
	final VideoListActivity activity;

	public VideoItemClickListener(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			int position, long id) {
		AppLog.log();
		DbItemVideo item = (DbItemVideo) activity.getListAdapter().getItem(position);
		if(item != null){
			Intent intent = new Intent(activity, CommentListActivity.class);
			intent.putExtras(item.toBundle());
			activity.startActivity(intent);
		}
	}

}
