/*
 * Called by VideoActionListener when the preview action is picked for a video.
 */
package unnamed;

public interface OnVideoSelectedListener {
	
	public void onVideoSelected(DbItemVideo item);

}
