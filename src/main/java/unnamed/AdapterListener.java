/*
 * Callback that receives the contact whose row photo frame was tapped.
 */
package unnamed;

import org.mitarex.avesha.vcicore.VideoContact;

public interface AdapterListener {
    void onContactSelected(VideoContact videoContact);
}
