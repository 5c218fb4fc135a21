/*
 * Implemented by a screen that takes a list view, supplies a phone number, accepts a contact's
 * name and number, and exposes its PhotoFrame.
 */
package unnamed;

import android.widget.ListView;

import org.mitarex.avesha.vcicore.ui.PhotoFrame;

public interface ContactInfoHost {
    public void setList(ListView listView);

    public String getPhoneNumber();

    public void setContactInfo(String name, String number);

    public PhotoFrame getPhotoFrame();
}
