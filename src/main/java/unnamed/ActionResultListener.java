/*
 * Reacts to the outcome of a comment action from the video list. A successful user block shows a
 * confirmation toast, any other successful action redraws the list, and errors are ignored.
 */
package unnamed;

import android.widget.Toast;

final class ActionResultListener implements ActionCallback {
	
	final VideoListAdapter owner;
	
	ActionResultListener(VideoListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onError(Exception e, String msg) {
	}

	@Override
	public final void onResult(int actionId, Object result) {
		boolean isOk = ((Boolean)result).booleanValue();
		// actionId is read as a CommentAction ordinal, so a value outside values() throws here.
		CommentAction action = CommentAction.values()[actionId];
		if(action == CommentAction.BLOCK_USER){
			if(isOk){
				Toast.makeText(owner.context, StringRes.aws_msg_succesBlockUser, Toast.LENGTH_SHORT).show();
			}
		}else{
			if(isOk){
				owner.notifyDataSetChanged();
			}
		}
	}
}
