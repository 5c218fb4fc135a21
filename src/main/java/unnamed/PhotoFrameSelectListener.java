/*
 * Reports which PhotoFrame was picked, together with a video type.
 */
package unnamed;

import org.mitarex.avesha.vcicore.ui.PhotoFrame;

public interface PhotoFrameSelectListener {
    public void onPhotoSelected(PhotoFrame photoFrame, int videoType);
}
