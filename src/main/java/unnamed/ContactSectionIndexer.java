/*
 * Builds a SectionIndexer where section i is contact i, so sections and positions map one to one;
 * each label is the first character of the contact's display name.
 */
package unnamed;

import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Arrays;

import org.mitarex.avesha.vcicore.VideoContact;

/**
 * Section index for the contact list: one section per contact, labelled by the first letter of its name.
 */
public final class ContactSectionIndexer implements SectionIndexer {

    public final String[] sectionLabels;
    public final int[] sectionStarts;
    public final int count;

    public ContactSectionIndexer(final ArrayList<VideoContact> contacts) {
        final int contactCount = contacts.size();
        this.sectionLabels = new String[contactCount];
        this.sectionStarts = new int[contactCount];
        this.count = contactCount;

        for(int i = 0; i < this.count; i++) {
            // Requires a non-empty display name, because charAt(0) throws on an empty one.
            this.sectionLabels[i] = "" + contacts.get(i).getDisplayName().charAt(0);
            this.sectionStarts[i] = i;
        }
    }

    public final int getPositionForSection(int section) {
        if (section < 0 || section >= sectionLabels.length)
          return -1;
        return sectionStarts[section];
    }


    public final int getSectionForPosition(int position) {
        if (position < 0 || position >= count)
          return -1;
        int index = Arrays.binarySearch(sectionStarts, position);
        // sectionStarts holds 0 to count-1 in order, so the search finds the position itself: for
        // example, position 3 returns section 3. A negative result would map the insertion point
        // to the section before it.
        return index >= 0 ? index : -index - 2;
    }

    public final Object[] getSections() {
        return sectionLabels;
    }
}
