package unnamed;

import org.mitarex.avesha.vcicore.callhandler.RingerFloatService;

/**
 * On a playback error, schedules the error message and then stops the floating ringer.
 */
public final class FloatVideoCallback implements ServiceCallback {
	final RingerFloatService service;

	public FloatVideoCallback(RingerFloatService service) {
		this.service = service;
	}

	@Override
	public final void onVideoError() {
		RingerFloatService.postToast(service, StringRes.msg_err_playingVideoFile);
		RingerFloatService.stopFloat(service.getApplicationContext());
	}
}//ServiceCallback
