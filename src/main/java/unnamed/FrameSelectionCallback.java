package unnamed;

import org.mitarex.avesha.vcicore.EditPreferences;
import org.mitarex.avesha.vcicore.ui.PhotoFrame;

/**
 * Handles the selection of a photo frame.
 *
 */
public final class FrameSelectionCallback implements PhotoFrameSelectListener {

    final EditPreferences preferences;

    public FrameSelectionCallback(EditPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Stores the selected frame and binds the video actions to it.
     *
     * @param frame     The selected photo frame
     * @param videoType The video type that was played
     */
    @Override
    public final void onPhotoSelected(PhotoFrame frame, int videoType) {
        EditPreferences.setAnyVideoFrame(preferences, frame);
        EditPreferences.setAnyVideoType(preferences, videoType);
        preferences.helper = new QuickActionPopup(frame, null);
        preferences.helper.addAction(EditPreferences.getSelectVideoAction(preferences));
        preferences.helper.addAction(EditPreferences.getPreviewVideoAction(preferences));
        preferences.helper.addAction(EditPreferences.getVcOptionsAction(preferences));
        preferences.helper.addAction(EditPreferences.getDeleteVideoAction(preferences));
        preferences.helper.show();
    }
}
