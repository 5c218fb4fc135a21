package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.mitarex.avesha.vcicore.callhandler.ServicePhoneStateListener;

/**
 * Turns telephony call-state codes into the TelephonyManager state strings and passes them to the
 * service.
 */
public final class ServicePhoneListener extends PhoneStateListener {
	final ServicePhoneStateListener service;

	public ServicePhoneListener(ServicePhoneStateListener service) {
		super();
		this.service = service;
	}

	@Override
	public final void onCallStateChanged(int callState, String incomingNumber) {
		String state;
		StringBuilder message = new StringBuilder()
			.append(ServicePhoneStateListener.getTag() + ".onCallStateChanged, state = ");
		message.append(callState).append(" incomingNumber = ").append(incomingNumber);
		message.toString();
		Db.prepare();
		// Unknown codes map to an empty string and are dropped below.
		switch (callState) {
			case TelephonyManager.CALL_STATE_IDLE:
				state = TelephonyManager.EXTRA_STATE_IDLE;
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				state = TelephonyManager.EXTRA_STATE_RINGING;
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				state = TelephonyManager.EXTRA_STATE_OFFHOOK;
				break;
			default:
				state = "";
				break;
		}
		if (!TextUtils.isEmpty(state)) {
			ServicePhoneStateListener.getCallStateHandler();
			CallStateHandler.onCallStateChanged(service, state, incomingNumber);
		}//not empty
	}//onCallStateChanged
}//PhoneStateListener
