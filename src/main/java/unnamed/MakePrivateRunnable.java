package unnamed;

import com.amazon.aws.tasks.ServiceMakePrivateVideo;

/**
 * Makes one stored object private again; a failure is only logged.
 */
public final class MakePrivateRunnable implements Runnable {

	private final String key;

	/**
	 * service is not kept; only key is used.
	 */
	public MakePrivateRunnable(ServiceMakePrivateVideo service, String key) {
		this.key = key;
	}

	@Override
	public final void run() {
		AppLogSetup.log();
		try {
			VideoStorage.makePrivate(key);
		} catch (Exception e) {
			e.printStackTrace();
			AppLogSetup.log();
		}
	}
}
