package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import org.mitarex.avesha.vcicore.CallerInfo;

import unnamed.ServiceCallback;
import unnamed.RingerVideoCompletionListener;
import unnamed.RingerVideoErrorListener;
import unnamed.RingerVideoPreparedListener;
import unnamed.VideoSeekListener;

/**
 * Plays the caller's video in a loop from its start position, muted when the caller info asks
 * for a video without sound, and tells the controller when the video can't be played.
 */
public class VCIVideoView extends VideoView {

	/**
	 * Playback settings read by the prepared listener.
	 */
	public static final class Settings {
		public boolean muted;
	}

	/**
	 * One object for the view's life; start rewrites muted before each play.
	 */
	private final Settings settings = new Settings();
	private final MediaPlayer.OnSeekCompleteListener seekListener = new VideoSeekListener(this);
	private ServiceCallback controller;
	private MediaPlayer player;

	public VCIVideoView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setPlayer(VCIVideoView view, MediaPlayer player) {
		view.player = player;
	}

	public static MediaPlayer.OnSeekCompleteListener getSeekListener(VCIVideoView view) {
		return view.seekListener;
	}

	public static Settings getSettings(VCIVideoView view) {
		return view.settings;
	}

	public static ServiceCallback getController(VCIVideoView view) {
		return view.controller;
	}

	/**
	 * The listeners go in before setVideoPath, which begins preparing the video.
	 */
	public final void start(final CallerInfo callerInfo, final ServiceCallback callback) {
		controller = callback;
		// Copied on each start, so the prepared listener applies this caller's sound setting.
		settings.muted = callerInfo.videoNoSound;
		setOnPreparedListener(new RingerVideoPreparedListener(this));
		setOnCompletionListener(new RingerVideoCompletionListener(this));
		setOnErrorListener(new RingerVideoErrorListener(this));
		setVideoPath(callerInfo.videoPath);
		// VideoView keeps a seek asked before preparation and applies it once the video is ready.
		seekTo(callerInfo.startPosition);
		start();
	}

	public final void release() {
		// The player reference is dropped before playback stops.
		player = null;
		stopPlayback();
	}
}
