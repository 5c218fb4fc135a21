package unnamed;

import android.widget.Toast;

import org.mitarex.avesha.vcicore.callhandler.RingerFloatService;

/**
 * Shows the given string resource as a long toast, using the application context so the toast does
 * not hold the service.
 */
public final class ToastTask implements Runnable {
	final RingerFloatService service;
	private final int messageRes;

	public ToastTask(RingerFloatService service, int messageRes) {
		this.service = service;
		this.messageRes = messageRes;
	}

	@Override
	public final void run() {
		// Must run on a thread with a Looper, such as the main thread via a Handler, for the toast
		// to show.
		Toast.makeText(service.getApplicationContext(), messageRes, Toast.LENGTH_LONG).show();
	}
}//Runnable
