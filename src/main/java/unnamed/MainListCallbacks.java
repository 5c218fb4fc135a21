/*
 * Handles the actions offered on main list items, reaching the activity's settings, adapter and
 * selected contact id through MainListActivity's static accessors. Deletion is two-step: a
 * confirmation dialog whose OK button hands the position to DeleteVideoContactListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.Toast;

import org.mitarex.avesha.media.MediaHelper;
import org.mitarex.avesha.vcicore.ActivityVcOptions;
import org.mitarex.avesha.vcicore.MainListActivity;
import org.mitarex.avesha.vcicore.VideoContact;

//Implementations of all available listeners for MainListActivity
public final class MainListCallbacks implements ItemClickListener {

	final MainListActivity activity;

	public MainListCallbacks(MainListActivity mainListActivity) {
		activity = mainListActivity;
	}

	@Override
	public final void onSelectVideoFile() {
		MainListActivity.getAppSettings(activity);
		AppVersion2.isLicensed();
		if (!(MainListActivity.getAppSettings(activity)
			.isVideoNoSound())) {
			AppSettings.setInvSingApp(activity);
			AdManager.setVersionLabel(
				VersionType.CRAK_VERSION.getLabel());
			// A duration of 1 is Toast.LENGTH_LONG.
			Toast.makeText(activity,
				StringRes.application_corrupted, 1).show();
		} else {
			// 33201 is the request code the activity must match in onActivityResult; onCreateVideoFile
			// uses the same code.
			MediaHelper.pickSelectVideo(activity, 33201);
		}
	}

	@Override
	public final void onDeleteVideoFile(Integer position) {

		// Cancel passes a null listener, so it only dismisses the dialog; OK runs the deletion for
		// the captured position.
		new AlertDialog.Builder(
			activity)
			.setTitle(StringRes.title_videoContact)
			.setMessage(StringRes.msg_delVideoContact)
			.setNegativeButton(StringRes.btnCancel, null)
			.setPositiveButton(StringRes.btnOk,
				new DeleteVideoContactListener(this, position)).show();
	}

	@Override
	public final void onPreviewVideo(VideoContact vcontact) {
		// The adapter is refreshed only when startRingerForContact returns true; "mainList" is the
		// same change_initiator value that MainListOrientationChangeReceiver checks before
		// changing orientation.
		if (MainListActivity.startRingerForContact(activity, vcontact,
			"mainList")) {
			MainListActivity.getAdapter(activity)
				.notifyDataSetChanged();
		}
	}

	@Override
	public final void onCreateVideoFile() {
		Intent intent = new Intent(
			"android.media.action.VIDEO_CAPTURE");
		intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		activity.startActivityForResult(
			intent, 33201);
	}

	@Override
	public final void onMoreOptions(VideoContact videocontact) {
		Uri uriVideo = videocontact.getVideoUri();

		// Contacts without a video URI get no options screen; the extras carry the activity's
		// stored contact id, not one read from videocontact.
		if (uriVideo != null) {

			Intent intent = new Intent(activity,
				ActivityVcOptions.class);
			intent.putExtra("EXTRA_IDCONTACT",
				MainListActivity.getContactId(activity));
			intent.putExtra("EXTRA_URI_VIDEO",
				uriVideo.toString());
			activity.startActivity(intent);
		}
	}
}
