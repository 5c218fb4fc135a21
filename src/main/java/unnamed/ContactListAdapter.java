/*
 * Builds a list of phone contacts that have at least one number, wraps each one as a VideoContact,
 * and serves them to a list view as a filterable, section-indexed adapter. The constructor loads
 * the contacts, builds the popup items that every row shares, and can drop video assignments whose
 * file is gone. getView binds each row through a ContactViewHolder and gives it shared click
 * listeners. Those listeners read the holder's position back to find the contact. Every lookup by
 * position goes through visibleContacts, which loading sets to the same list object as
 * allContacts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.mitarex.avesha.media.MediaHelper;
import org.mitarex.avesha.vcicore.VideoContact;

public final class ContactListAdapter extends BaseAdapter implements Filterable, SectionIndexer {

    /**
     * The constructor passes this path to DirectoryHelper.prepare before any contact is loaded.
     */
    public static final String VC_FRAMES_DIR = AppLogSetup.videoDir + "/vcFrames";
    /**
     * Every loaded contact, in the query's display-name order.
     */
    ArrayList allContacts;
    PopupItem createFileItem;
    PopupItem deleteFileItem;
    ContactFilterType contactProvider;
    /**
     * Optional; VideoFrameClickListener checks it for null before calling it.
     */
    AdapterListener contactSelectionListener;
    private Context context;
    private Filter filter;
    final LayoutInflater inflater;
    PopupItem optionsItem;
    PopupItem previewItem;
    private View.OnClickListener rowClickListener;
    PopupItem selectFileItem;
    private SectionIndexer sectionIndexer;
    /**
     * The list that getCount, getItem, getView and the click listeners index by position.
     */
    ArrayList visibleContacts;
    /**
     * Target of all five popup listeners, which reach it through this package-private field.
     */
    ItemClickListener vcFilesActionListener;
    Vibrator vibrator;
    /**
     * One instance shared by the photo frame of every row.
     */
    public View.OnClickListener videoFrameClickListener;

    /**
     * Order matters here: the listeners exist before any row is bound, contacts are loaded before
     * the section indexer is built from allContacts, and the missing-video pass runs over the
     * loaded list. Loading queries the contacts provider and a ContactDatabase on the calling
     * thread.
     */
    public ContactListAdapter(Context context, ItemClickListener vcFilesActionListener, ContactFilterType contactProvider, boolean removeAllMissingVcFiles) {
        this.videoFrameClickListener = new VideoFrameClickListener(this);
        this.rowClickListener = new RowClickListener(this);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.vcFilesActionListener = vcFilesActionListener;
        this.contactProvider = contactProvider;
        DirectoryHelper.prepare(VC_FRAMES_DIR);
        loadContacts();
        Resources resources = this.context.getResources();
        // Each popup item is built once and reused by every popup the frame listener shows; only
        // the title, icon and click listener differ.
        this.selectFileItem = new PopupItem();
        this.selectFileItem.title = resources.getString(StringRes.qa_selectVideoFile);
        this.selectFileItem.icon = resources.getDrawable(DrawableRes.action_select_video_file);
        this.selectFileItem.listener = new SelectVideoFileListener(this);
        this.createFileItem = new PopupItem();
        this.createFileItem.title = resources.getString(StringRes.qa_createVideoFile);
        this.createFileItem.icon = resources.getDrawable(DrawableRes.action_create_video_file);
        this.createFileItem.listener = new CreateVideoFileListener(this);
        this.deleteFileItem = new PopupItem();
        this.deleteFileItem.title = resources.getString(StringRes.qa_deleteVideoFile);
        this.deleteFileItem.icon = resources.getDrawable(DrawableRes.action_delete_video_file);
        this.deleteFileItem.listener = new DeleteVideoFileListener(this);
        this.previewItem = new PopupItem();
        this.previewItem.title = resources.getString(StringRes.qa_previewVideoFile);
        this.previewItem.icon = resources.getDrawable(DrawableRes.action_preview_video);
        this.previewItem.listener = new PreviewVideoListener(this);
        this.optionsItem = new PopupItem();
        this.optionsItem.title = resources.getString(StringRes.qa_vcOptions);
        this.optionsItem.icon = resources.getDrawable(DrawableRes.action_more_options);
        this.optionsItem.listener = new MoreOptionsListener(this);
        // Built once from allContacts; nothing in this class rebuilds it when visibleContacts
        // changes.
        this.sectionIndexer = new ContactSectionIndexer(this.allContacts);
        if (removeAllMissingVcFiles) {
            removeMissingVideos();
        }
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Turns each contacts-provider row into a VideoContact while one ContactDatabase is open. Rows
     * whose phone list comes back empty are skipped. On success visibleContacts becomes the same
     * object as allContacts. On any Throwable the database and cursor are closed and the error is
     * rethrown, and visibleContacts is left as it was.
     */
    private void loadContacts() {
        this.allContacts = new ArrayList<>();
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        // This column order fixes the indexes read below: 0 is the id, 1 the display name, 2 the
        // lookup key and 3 the starred flag.
        String[] projection = new String[4];
        projection[0] = "_id";
        projection[1] = "display_name";
        projection[2] = "lookup";
        projection[3] = "starred";
        // Only rows the provider flags as having a phone number are returned, sorted by display
        // name with localized collation; that is the order the section indexer sees.
        Cursor contactsCursor = this.context.getContentResolver().query(uri, projection, "has_phone_number = '1'", null, "display_name COLLATE LOCALIZED ASC");
        ContactDatabase cdb = null;
        try {
            cdb = new ContactDatabase(this.context);
            cdb.open();
            // With an empty cursor isAfterLast is true at once, so the list stays empty.
            for (contactsCursor.moveToFirst(); !contactsCursor.isAfterLast(); contactsCursor.moveToNext()) {
                int id_contact = contactsCursor.getInt(0);
                String displayName = contactsCursor.getString(1);
                // A null name is replaced by a resource string so every row has text to show.
                if (displayName == null) {
                    displayName = this.context.getResources().getString(StringRes.empty_distlayName);
                }
                String lookupKey = contactsCursor.getString(2);
                ArrayList telephoneNumbers = ContactPhoneHelper.getPhoneNumbers(this.context, id_contact);
                // getView gives this lookup URI to the row's badge.
                Uri contactUri = ContactsContract.Contacts.getLookupUri(id_contact, lookupKey);
                // The numbers are checked again because the provider flag alone does not guarantee
                // that ContactPhoneHelper returns any; contacts with none are left out.
                if (telephoneNumbers.size() > 0) {
                    AppLogSetup.write();
                    VideoContact oVC = new VideoContact(this.context, cdb, id_contact, contactUri, displayName, telephoneNumbers);
                    oVC.setIsStarred(contactsCursor.getInt(3));
                    this.allContacts.add(oVC);
                }
            }
            // The database is closed only after every VideoContact has been built with it.
            cdb.close();
            if (contactsCursor != null) {
                contactsCursor.close();
            }
            this.visibleContacts = this.allContacts;
        } catch (Throwable th) {
            if (cdb != null) {
                cdb.close();
            }
            if (contactsCursor != null) {
                contactsCursor.close();
            }
            throw th;
        }
    }

    /**
     * Deletes the video assignment of each video contact whose video URI no longer points to an
     * existing file; the contact itself stays in the list.
     */
    private void removeMissingVideos() {
        Iterator it = this.allContacts.iterator();
        while (it.hasNext()) {
            VideoContact vc = (VideoContact) it.next();
            if (vc.isVideoContact() && !MediaHelper.existsFileOfUri(this.context, vc.getVideoUri())) {
                vc.deleteVideoContact();
                AppLogSetup.write();
            }
        }
    }

    /**
     * Indexes visibleContacts directly, so a position outside 0 to size-1 throws
     * IndexOutOfBoundsException instead of returning null.
     */
    public final VideoContact getContactAt(int position) {
        return (VideoContact) this.visibleContacts.get(position);
    }

    /**
     * Linear search of visibleContacts. An id of -1 returns null at once, and so does an id that
     * is not in the list; a null argument throws when it is unboxed.
     */
    public final VideoContact findContactById(Integer id_contact) {
    	if (id_contact.intValue() != -1) {
            Iterator it = this.visibleContacts.iterator();
            while (it.hasNext()) {
                VideoContact vc = (VideoContact) it.next();
                if (vc.getId_contact() == id_contact.intValue()) {
                	return vc;
                }
            }
        }        
        return null;
    }

    /**
     * Only the contents are cleared and no change is notified; when both fields hold the same
     * list, the second clear finds it already empty.
     */
    public final void clearContacts() {
        if (this.visibleContacts != null) {
            this.visibleContacts.clear();
        }
        if (this.allContacts != null) {
            this.allContacts.clear();
        }
    }

    public final void setContactSelectionListener(AdapterListener listener) {
        this.contactSelectionListener = listener;
    }

    public final void setContactProvider(ContactFilterType provider) {
        this.contactProvider = provider;
    }

    @Override
    public final int getCount() {
        return this.visibleContacts.size();
    }

    /**
     * Created on the first call and reused after that.
     */
    @Override
    public final Filter getFilter() {
        if (this.filter == null) {
            this.filter = new ContactFilter(this);
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int position) {
        return getContactAt(position);
    }

    /**
     * The contact id is used as the row id, so the id follows the contact and not its position.
     */
    @Override
    public final long getItemId(int position) {
        return getContactAt(position).getId_contact();
    }

    /**
     * Delegates to the indexer built from allContacts, or returns -1 when there is none.
     */
    @Override
    public final int getPositionForSection(int section) {
        return this.sectionIndexer == null ? -1 : this.sectionIndexer.getPositionForSection(section);
    }

    @Override
    public final int getSectionForPosition(int position) {
        return this.sectionIndexer == null ? -1 : this.sectionIndexer.getSectionForPosition(position);
    }

    /**
     * With no indexer this returns a one-element array holding a single space.
     */
    @Override
    public final Object[] getSections() {
        return this.sectionIndexer == null ? new String[]{" "} : this.sectionIndexer.getSections();
    }

    /**
     * A recycled convertView keeps its holder and listeners; only a newly inflated row gets a
     * holder, a tag and click listeners.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        VideoContact vc = getContactAt(position);
        ContactViewHolder holder;
        View view;
        if (convertView == null) {
            view = this.inflater.inflate(LayoutRes.row_contact, parent, false);
            holder = new ContactViewHolder(this, view);
            view.setTag(holder);
            holder.getPhotoFrame().setOnClickListener(this.videoFrameClickListener);
            view.setOnClickListener(this.rowClickListener);
        } else {
            view = convertView;
            holder = (ContactViewHolder) view.getTag();
        }
        // The position is updated on every bind so the shared listeners, which read it from the
        // tag, find the contact this row now shows.
        holder.position = position;
        // A video contact shows its stored frame; any other contact shows a fixed drawable.
        if (vc.isVideoContact()) {
            Bitmap videoFrame = vc.getVideoFrame();
            holder.getPhotoFrame().setImageBitmap(videoFrame);
        } else {
            holder.getPhotoFrame().setImageResource(DrawableRes.row_not_vcontact);
        }
        holder.getNameView().setText(vc.getDisplayName());
        // The number view is looked up once per holder and then reused.
        if (holder.numberView == null) {
            holder.numberView = (TextView) holder.rootView.findViewById(IdRes.tvTelNumber);
        }
        holder.numberView.setText(vc.getTelefonNumbers());
        holder.getBadge().assignContactUri(vc.getContactUri());
        // The name colour is set to the default on every bind, so a recycled row never keeps a
        // different colour.
        int defc = this.context.getResources().getColor(DrawableIds.tc_def_contact);
        holder.getNameView().setTextColor(defc);
        return view;
    }
}
