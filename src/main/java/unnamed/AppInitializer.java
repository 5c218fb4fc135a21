/*
 * Starts ServicePhoneStateListener from the given context only when AppSettings reports the
 * feature active; otherwise the call does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.mitarex.avesha.vcicore.callhandler.ServicePhoneStateListener;

public final class AppInitializer {
	
	/**
	 * The setting is read on every call, so a changed value takes effect the next time this runs.
	 */
	public static void startPhoneStateService(Context applicationContext) {
	    boolean isActive = AppSettings.getInstance(applicationContext).isActive();
	    Intent intent;
	    if (isActive) {
	        intent = new Intent(applicationContext, ServicePhoneStateListener.class);
	        applicationContext.startService(intent);
		}
	}

}
