/*
 * Receives thumbnail download progress for TopVideoWidgetTask and ignores every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class WidgetHandler extends Handler {
	
	final TopVideoWidgetTask owner;
	
	WidgetHandler(TopVideoWidgetTask owner){
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
	}

}
