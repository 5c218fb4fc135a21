/*
 * Caches the child views of one video row and is stored as the row's tag. The adapter sets
 * position on every bind so the click listeners can find the item. The adapter also fills the
 * package fields on first use, while the getters look up the frame, caption, tags and
 * advertisement views once each and reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amazon.aws.gui.VideoFrame;

final class VideoViewHolder {
	
	final VideoListAdapter owner;
	/**
	 * Index into the adapter's videos for the row currently bound to this holder.
	 */
	int position;
	View itemView;
	TextView userView;
	TextView downloadedView;
	TextView fileSizeView;
	RatingBar ratingBar;
	TextView scoreCountView;
	private VideoFrame frameView;
	private TextView captionView;
	private TextView tagsView;
	private TextView advView;

	public VideoViewHolder(VideoListAdapter owner, View view) {
		this.owner = owner;
		this.itemView = view;
	}

	public final VideoFrame getFrameView() {
		if(frameView == null){
			frameView = (VideoFrame)itemView.findViewById(IdRes.videoFrame);
		}
		return frameView;
	}

	public final TextView getCaptionView() {
		if(captionView == null){
			captionView = (TextView) itemView.findViewById(IdRes.tvCaption);
		}
		return captionView;
	}

	public final TextView getTagsView() {
		if(tagsView == null){
			tagsView = (TextView) itemView.findViewById(IdRes.tvTags);
		}
		return tagsView;
	}

	public final TextView getAdvView() {
		if(advView == null){
			advView = (TextView) itemView.findViewById(IdRes.tvAdv);
		}
		return advView;
	}

}
