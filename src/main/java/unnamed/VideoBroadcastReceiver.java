/*
 * Keeps the video list in step with service broadcasts. It rebuilds the video from the intent
 * extras, then raises its download count, removes its row or recomputes its score in the list
 * adapter. An orientation-change broadcast is handled first and returns early.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.aws.gui.VideoListActivity;

public final class VideoBroadcastReceiver extends BroadcastReceiver {
	
	final VideoListActivity activity;

	public VideoBroadcastReceiver(VideoListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A change-orientation broadcast from the share list toggles the portrait preview. Any other
		// change-orientation broadcast is ignored, and neither case reads a video item.
		if(action.equals("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION")){
			// Calling equals on the constant means a missing initiator extra gives false instead
			// of throwing.
			if("shareList".equals(intent.getExtras().getString("change_initiator"))){
				VideoListActivity.setPortraitPreview(activity, !VideoListActivity.isPortraitPreview(activity));
				VideoListActivity.refreshVideos(activity);
			}
			return;
		}
		try {
			// Any failure while reading the extras or updating the adapter is only printed.
			DbItemVideo item = DbItemVideo.fromBundle(intent.getExtras());
			if(item != null){
				if(action.equals("com.amazon.aws.tasks.servicedownloadvideo")){
					VideoListActivity.getVideoAdapter(activity).updateVideo(item);
				}else if(action.equals("com.amazon.aws.tasks.servicedeletevideo")){
					VideoListActivity.getVideoAdapter(activity).removeVideo(item);
				}else if(action.equals("com.amazon.aws.tasks.deletecomment")){
					VideoListActivity.getVideoAdapter(activity).updateScore(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
