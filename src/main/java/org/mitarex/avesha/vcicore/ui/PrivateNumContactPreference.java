/*
 * Preference for the video used for private-number callers; it keeps its keys and file name in
 * static fields that the constructor copies into the inherited preference fields.
 */
package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.StringRes;

public class PrivateNumContactPreference extends VideoContactPreference{
    
        /**
         * Because these statics are mutable, a change affects only instances built afterwards,
         * while setStartPosition reads the current startPosKey on every call.
         */
        public static String uriKey = "key_uriPrivateNumVideo";
        public static String frameKey = "key_framePrivateNumVideo";
        public static String startPosKey = "key_startposPrivateNum";
        protected static String fileName = "vf_all_prnum.vci";
	public PrivateNumContactPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		uriPreferenceKey = uriKey;
		framePreferenceKey = frameKey;
		startPosPreferenceKey = startPosKey;
		videoFileName = fileName;
	}
	
	@Override
	protected final String getPreferenceTitle() {
		return getContext().getString(StringRes.pref_videoPrivateNumMsg);
	}

    public static void setStartPosition(Context context, int currentPosition) {
        saveStartPosition(context, startPosKey, currentPosition);
    }
}
