/*
 * Preference for the video used for any caller; it only points the inherited preference fields at
 * its own keys and video file and supplies the title.
 */
package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.StringRes;

public class AnyVideoContactPreference extends VideoContactPreference {
	public AnyVideoContactPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		uriPreferenceKey = "key_uriAllVideo";
		framePreferenceKey = "key_frameAllVideo";
		startPosPreferenceKey = "key_startpos";
		videoFileName = "vf_all.vci";
	}
	
	@Override
	protected final String getPreferenceTitle() {
		return getContext().getString(StringRes.pref_videoForAnyMsg);
	}

    /**
     * This writes under the same literal key as startPosPreferenceKey, so the two must be changed
     * together.
     */
    public static void setStartPosition(Context context, int currentPosition) {
        saveStartPosition(context, "key_startpos", currentPosition);
    }
}
