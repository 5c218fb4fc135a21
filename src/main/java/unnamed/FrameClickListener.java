/*
 * Shows the action menu for the video whose thumbnail frame was tapped. The menu reports picks to
 * the adapter's VideoActionListener.
 */
package unnamed;

import android.view.View;

final class FrameClickListener implements View.OnClickListener {
	
	final VideoListAdapter owner;
	
	FrameClickListener(VideoListAdapter owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		try {
			// The frame sits two levels below the row view, so the holder is read from the
			// grandparent's tag.
			VideoViewHolder holder = (VideoViewHolder)((View)v.getParent().getParent()).getTag();
			if(holder != null){
				int pos = holder.position;
				DbItemVideo item = owner.getVideo(pos);
				if(item != null){
					ActionMenuManager manager = ActionMenuManager.getInstance(owner.context);
					manager.show(v, item, owner.actionListener);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.log();
		}
	}
}
