/*
 * Receives the five popup actions; only delete, preview and options are told which contact is
 * meant.
 */
package unnamed;

import org.mitarex.avesha.vcicore.VideoContact;

public interface ItemClickListener {
    void onSelectVideoFile();

    void onDeleteVideoFile(Integer position);

    void onPreviewVideo(VideoContact videoContact);

    void onCreateVideoFile();

    void onMoreOptions(VideoContact videoContact);
}
