/*
 * Dispatches an action picked from a row's menu. Offline, it only shows a toast. Preview goes to
 * the select listener, and any other action runs through VideoActionHandler, which reports to
 * ActionResultListener.
 */
package unnamed;

import android.widget.Toast;

final class VideoActionListener implements OnVideoActionListener {
	
	final VideoListAdapter owner;
	
	VideoActionListener(VideoListAdapter owner){
		this.owner = owner;
	}

	@Override
	public final void onAction(CommentAction action, DbItemVideo item) {
		if(!NetworkUtil.isOnline(owner.context)){
        	Toast.makeText(owner.context, StringRes.aws_msg_NotOnline, Toast.LENGTH_SHORT).show();
        	return;
        }
		if(action == CommentAction.PREVIEW){
			owner.videoSelectListener.onVideoSelected(item);
		}else{
			new VideoActionHandler(owner.context, action, item, owner.actionResultListener).performAction();
		}
	}
}
