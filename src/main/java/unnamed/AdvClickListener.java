/*
 * Opens the advertisement link of the tapped row with whatever activity handles a view intent for
 * it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AdvClickListener implements View.OnClickListener {
	
	final VideoListAdapter owner;
	
	AdvClickListener(VideoListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Any exception is printed and logged instead of being thrown, including the one
		// startActivity raises when no activity can view the link.
		try {
			// The advertisement view sits directly in the row view, so the holder is its parent's
			// tag.
			VideoViewHolder holder = (VideoViewHolder)((View)v.getParent()).getTag();
			if(holder != null){
				int pos = holder.position;
				DbItemVideo item = owner.getVideo(pos);
				if(item != null){
					String link = item.getAdvLink();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(link));
                    owner.context.startActivity(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.log();
		}
	}

}
