package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.mitarex.avesha.media.MediaHelper;

import unnamed.ContactInfoHost;
import unnamed.ContactListAdapter;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.PhotoFrameSelectListener;

/**
 * A settings row for a video that stands for several callers: its thumbnail frame, title and
 * summary. The subclasses name the preference keys and the thumbnail file.
 */
public abstract class VideoContactPreference extends Preference implements View.OnClickListener {
	/**
	 * Set by the subclasses; getVideoUri, save and onBindView read and write under these keys.
	 */
	protected String uriPreferenceKey;
	protected String framePreferenceKey;
	protected String startPosPreferenceKey;
	protected String videoFileName;
	/**
	 * Null until the row is first bound, and replaced at each later bind.
	 */
	private PhotoFrame frame;
	private PhotoFrameSelectListener frameClickListener;
	private int videoType;
	private ContactInfoHost host;
	private String contactName;
	private String contactNumber;

	public VideoContactPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This layout must hold photoFrame, tvContactName and tvDecription, which onBindView looks
		// up.
		setLayoutResource(LayoutRes.row_all_contacts);
	}

	protected abstract String getPreferenceTitle();

	/**
	 * Writes to the default preferences, the file AppSettings reads.
	 */
	protected static void saveStartPosition(Context context, String key, int position) {
		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt(key, position);
		editor.commit();
	}

	public static ContactInfoHost getHost(VideoContactPreference preference) {
		return preference.host;
	}

	public static String getContactName(VideoContactPreference preference) {
		return preference.contactName;
	}

	public static String getContactNumber(VideoContactPreference preference) {
		return preference.contactNumber;
	}

	/**
	 * A tap on the row's frame is handed to the listener with videoType.
	 */
	public void setVideoFrameClickListener(PhotoFrameSelectListener listener, int videoType) {
		this.frameClickListener = listener;
		this.videoType = videoType;
	}

	public String getVideoUri() {
		// With nothing saved yet, the default given here is returned, not null.
		return PreferenceManager.getDefaultSharedPreferences(getContext()).getString(uriPreferenceKey, "");
	}

	/**
	 * The thumbnail sits beside the contacts' frames; the folder is created here, as nothing else
	 * may have made it yet.
	 */
	public String getFilePath() {
		// Runs on every call; mkdirs does nothing when the folder already exists.
		new File(ContactListAdapter.VC_FRAMES_DIR).mkdirs();
		return ContactListAdapter.VC_FRAMES_DIR + "/" + videoFileName;
	}

	public void save(String uri, String framePath) {
		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
		editor.putString(uriPreferenceKey, uri);
		editor.putString(framePreferenceKey, framePath);
		// commit writes synchronously, so the values are stored when save returns.
		editor.commit();
	}

	public PhotoFrame getFrame() {
		return frame;
	}

	/**
	 * Builds the row when the list has not shown it yet, so that the frame exists.
	 */
	public void attachFrame(ListView list) {
		// With no view to reuse, the preference inflates a fresh row and binds it, which sets
		// frame.
		getView(null, list);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		frame = (PhotoFrame) view.findViewById(IdRes.photoFrame);
		// Each bind registers this preference for taps on the newly bound frame.
		frame.setOnClickListener(this);
		final String framePath = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(framePreferenceKey, "");
		try {
			// Without a stored thumbnail the frame keeps its placeholder.
			final Bitmap bmp = MediaHelper.loadBmpFromFile(getContext(), framePath);
			if (bmp != null) {
				frame.setImageBitmap(bmp);
			}
		} catch (IOException e) {
			// A failed read is only logged; title and summary are still set.
			e.printStackTrace();
		}
		((TextView) view.findViewById(IdRes.tvContactName)).setText(getPreferenceTitle());
		((TextView) view.findViewById(IdRes.tvDecription)).setText(getSummary());
	}

	@Override
	public void onClick(View v) {
		// Without a listener, taps on the frame do nothing.
		if (frameClickListener != null) {
			frameClickListener.onPhotoSelected(frame, videoType);
		}
	}
}
