/*
 * Builds a serializable description of a caller for an incoming number or a preview mode: the name
 * and number, which video to play, its start position, and its sound and display flags.
 * findContact resolves the number through the phone lookup provider, and loadVideoContact then
 * reads the app's ContactDatabase for a per-contact video and options row. buildInfo and
 * buildInfoForMode fill whatever is still missing from AppSettings and finally set videoFileExists
 * through MediaHelper. toBundle and fromBundle move the whole object under the key "callerInfo";
 * contactUri is transient, so it is null after a round trip.
 */
package org.mitarex.avesha.vcicore;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Random;

import org.mitarex.avesha.media.MediaHelper;

import unnamed.AppPaths;
import unnamed.AppSettings;
import unnamed.ContactDatabase;
import unnamed.StringRes;
import unnamed.VideoSource;
import unnamed.VideoStorage;

public class CallerInfo implements Serializable{
    private static final String TAG = CallerInfo.class.getSimpleName();

    public String number;
    public String displayName;
    public String phoneLabel;
    /**
     * Set only when the lookup row yields an id column, which is also the only case where
     * loadVideoContact reads the database.
     */
    public boolean contactFound = false;
    /**
     * Stays false unless a non-empty videoPath is confirmed by MediaHelper.existsFileOfUri.
     */
    public boolean videoFileExists = false;

    public long personId;

    public String videoPath = null;
    public boolean portraitVideo;
    public String sayName;
    public int startPosition;

    public transient Uri contactUri = null;
    /**
     * True once the sound and display flags have come from the options row or from the AppSettings
     * fallback; buildInfo then leaves those flags untouched.
     */
    public boolean addOptionsLoaded = false;
    public boolean showContactPhoto = true;
    public boolean showContactName = true;

    public int numberType;
    public String numberLabel;
    public boolean videoNoSound;
    public boolean ringtoneNoSound;
    public boolean showPhoneNumber = true;

    /**
     * Only set by markChanged; it is serialized along with the rest of the object.
     */
    private boolean changed = false;

    /**
     * Instantiates a new caller info.
     */
    private CallerInfo()
    {
    }

    /**
     * Find contact.
     *
     * @param context
     *            the context
     * @param phoneNumber
     *            the phone number
     * @return the caller info
     */
    private static CallerInfo findContact(Context context, String phoneNumber)
    {
        // Returns null for an empty number, so both builders call this only after checking that
        // the number is non-empty.
        CallerInfo callerInfo = null;
        if(!TextUtils.isEmpty(phoneNumber)){
            Uri uri =
                    Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(phoneNumber));

            Cursor cursor =
                    context.getContentResolver().query(uri, null, null, null, null);

            // The result is created even when the query yields no cursor or no row, and then
            // carries only the fallback number set below.
            callerInfo = new CallerInfo();
            callerInfo.phoneLabel = null;
            callerInfo.numberType = 0;
            callerInfo.numberLabel = null;

            AppPaths.prepare();

            if (cursor != null)
            {
                if (cursor.moveToFirst())
                {
                    AppPaths.prepare();

                    callerInfo.contactUri = uri;

                    int displayNameIndex =
                            cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
                    if (displayNameIndex != -1)
                    {
                        callerInfo.displayName = cursor.getString(displayNameIndex);
                        AppPaths.prepare();
                    }
                    int numberIndex = cursor.getColumnIndex(PhoneLookup.NUMBER);
                    if (numberIndex != -1)
                    {
                        callerInfo.number = cursor.getString(numberIndex);
                        AppPaths.prepare();
                    }

                    // The type and label are read together, so a row lacking either column leaves
                    // numberType 0 and both labels null.
                    int labelIndex = cursor.getColumnIndex(PhoneLookup.LABEL);
                    if (labelIndex != -1){
                        int numberTypeIndex = cursor.getColumnIndex(PhoneLookup.TYPE);
                        if (numberTypeIndex != -1){
                            callerInfo.numberType = cursor.getInt(numberTypeIndex);
                            callerInfo.numberLabel = cursor.getString(labelIndex);
                            callerInfo.phoneLabel = Contacts.Phones
                                    .getDisplayLabel(context,
                                            callerInfo.numberType,
                                            callerInfo.numberLabel)
                                    .toString();

                            AppPaths.prepare();

                            AppPaths.prepare();

                            AppPaths.prepare();
                        }
                    }

                    int columnIndex;
                    // A row of phone item type carries its contact under CONTACT_ID; otherwise _ID
                    // is used as the person id.
                    if (Phone.CONTENT_ITEM_TYPE.equals(context.getContentResolver()
                            .getType(uri)))
                        columnIndex = cursor.getColumnIndex(Phone.CONTACT_ID);
                    else
                        columnIndex = cursor.getColumnIndex(Phone._ID);

                    if (columnIndex != -1)
                    {
                        callerInfo.personId = cursor.getLong(columnIndex);
                        callerInfo.contactFound = true;

                        AppPaths.prepare();
                    } else {
                        AppPaths.prepare();
                    }
                } else {
                    AppPaths.prepare();
                }
                cursor.close();
            }
            // The number the lookup returns is preferred; with no row or an empty value, the
            // caller's input is kept as given.
            if (TextUtils.isEmpty(callerInfo.number))
                callerInfo.number = phoneNumber;
        }
        return callerInfo;
    }

    /**
     * Builds the info.
     *
     * @param context
     *            the context
     * @param phoneNumber
     *            the phone number
     * @param appSettings
     *            the settings
     * @return the caller info
     */
    public static CallerInfo buildInfo(Context context, String phoneNumber,
                                       AppSettings appSettings)
    {
        Resources resources = context.getResources();
        String unknown = resources.getString(StringRes.unknown);
        String privateNum = resources.getString(StringRes.private_num);
        CallerInfo callerInfo;

        // An empty number is treated as a private caller: no lookup runs, and the number shows the
        // private-number text.
        if (!TextUtils.isEmpty(phoneNumber))
        {
            callerInfo = findContact(context, phoneNumber);
            if (callerInfo.contactFound) {
                loadVideoContact(context, callerInfo);
            }
        } else {
            callerInfo = new CallerInfo();
            callerInfo.number = privateNum;

            AppPaths.prepare();
        }
        // A private caller never has contactFound set, so it is also named unknown.
        if (!callerInfo.contactFound)
            callerInfo.displayName = unknown;
        // With no contact or no per-contact video, AppSettings supplies the video, its
        // orientation, its start position and all the flags. The random setting wins over the
        // private and all-contacts videos and always uses start 0 in landscape.
        if (!callerInfo.contactFound || TextUtils.isEmpty(callerInfo.videoPath)){

            String videoPath;
            boolean portraitVideo = false;
            int startPosition = 0;

            if (appSettings.isRandomAnyContactVideo()){
                File videoStorage = new File(VideoStorage.videoDir);
                File[] videofiles = videoStorage.listFiles();
                // A missing or unreadable directory gives a null array, handled like an empty one,
                // so there is no video. Example: three files give an index from nextInt(3) in
                // 0..2; one file always gives index 0.
                if((videofiles != null) && (videofiles.length > 0)){
                    int selected = videofiles.length > 1 ? new Random().nextInt(videofiles.length) : 0;

                    final File videoFile = videofiles[selected];
                    videoPath = videoFile.getAbsolutePath();
                } else {
                    videoPath = null;
                }

            } else if (TextUtils.isEmpty(phoneNumber)){
                videoPath = appSettings.getPrivateNumVideo();
                startPosition = appSettings.getPrivateNumStartPos();
                portraitVideo = appSettings.isShowPortraitPrivateNumVideo();
            } else {
                videoPath = appSettings.getUriAllVideo();
                startPosition = appSettings.getStartPos();
                portraitVideo = appSettings.isShowPortraitVideo();
            }
            callerInfo.videoPath = videoPath;
            callerInfo.portraitVideo = portraitVideo;
            callerInfo.addOptionsLoaded = true;
            callerInfo.videoNoSound = appSettings.isVideoNoSound();
            callerInfo.ringtoneNoSound = appSettings.isRingtoneNoSound();
            callerInfo.startPosition = startPosition;

            callerInfo.showContactPhoto = appSettings.isShowContactPhoto();
            callerInfo.showContactName = appSettings.isShowContactName();
            callerInfo.showPhoneNumber = appSettings.isShowContactPhone();


            AppPaths.prepare();
        } else if(callerInfo.contactFound && !TextUtils.isEmpty(callerInfo.videoPath) && !callerInfo.addOptionsLoaded){
            callerInfo.videoNoSound = appSettings.isVideoNoSound();
            callerInfo.ringtoneNoSound = appSettings.isRingtoneNoSound();
            callerInfo.showContactPhoto = appSettings.isShowContactPhoto();
            callerInfo.showContactName = appSettings.isShowContactName();
            callerInfo.showPhoneNumber = appSettings.isShowContactPhone();
        }

        // The path is parsed as a Uri, so content Uris and file paths both go through MediaHelper.
        if (!TextUtils.isEmpty(callerInfo.videoPath)){
            Uri vcUri = Uri.parse(callerInfo.videoPath);
            if (MediaHelper.existsFileOfUri(context, vcUri)) {
                callerInfo.videoFileExists = true;
            } else {
                AppPaths.prepare();
            }
        }

        return callerInfo;
    }

    /**
     * Creates the info.
     *
     * @param context
     *            the context
     * @param phoneNumber
     *            the phone number
     * @param videoSource
     *            the source
     * @param settings
     *            the settings
     * @return the caller info
     */
    public static CallerInfo buildInfoForMode(Context context,
                                              String phoneNumber, VideoSource videoSource, AppSettings settings)
    {
        Resources resources = context.getResources();
        // Every named branch below replaces this instance, so it is returned only when no branch
        // matches.
        CallerInfo callerInfo = new CallerInfo();
        if (videoSource == VideoSource.SELECTED_CONTACT
                && !TextUtils.isEmpty(phoneNumber))
        {
            callerInfo = findContact(context, phoneNumber);
            // An unknown contact gets no fallback: the result has no video and only the number and
            // whatever else the lookup set.
            if (callerInfo.contactFound)
            {
                loadVideoContact(context, callerInfo);
                // The options-row flags win; without that row, the app-wide flags are used and
                // startPosition stays 0.
                if (!callerInfo.addOptionsLoaded){
                    callerInfo.videoNoSound = settings.isVideoNoSound();
                    callerInfo.ringtoneNoSound = settings.isRingtoneNoSound();
                    callerInfo.showContactPhoto = settings.isShowContactPhoto();
                    callerInfo.showContactName = settings.isShowContactName();
                    callerInfo.showPhoneNumber = settings.isShowContactPhone();
                }
            }
        } else {
            // Both preview modes fill fixed texts from resources and take the video, start
            // position and flags from the app settings.
            if (videoSource == VideoSource.DEFAULT_VIDEO)
            {
                callerInfo = new CallerInfo();
                callerInfo.number =
                        resources
                                .getString(StringRes.previewAnyContact_phoneNumber);
                callerInfo.phoneLabel =
                        resources
                                .getString(StringRes.previewAnyContact_phoneLabel);
                callerInfo.displayName =
                        resources.getString(StringRes.previewAnyContact_name);
                callerInfo.videoPath = settings.getUriAllVideo();
                callerInfo.portraitVideo = settings.isShowPortraitVideo();
                callerInfo.addOptionsLoaded = true;

                callerInfo.videoNoSound = settings.isVideoNoSound();
                callerInfo.ringtoneNoSound = settings.isRingtoneNoSound();
                callerInfo.startPosition = settings.getStartPos();

                callerInfo.showContactPhoto = settings.isShowContactPhoto();
                callerInfo.showContactName = settings.isShowContactName();
                callerInfo.showPhoneNumber = settings.isShowContactPhone();
            } else if (videoSource == VideoSource.UNKNOWN_VIDEO) {
                callerInfo = new CallerInfo();
                callerInfo.number = resources.getString(StringRes.private_num);
                callerInfo.displayName = resources.getString(StringRes.unknown);
                callerInfo.videoPath = settings.getPrivateNumVideo();
                callerInfo.portraitVideo = settings.isShowPortraitPrivateNumVideo();
                callerInfo.addOptionsLoaded = true;

                callerInfo.videoNoSound = settings.isVideoNoSound();
                callerInfo.ringtoneNoSound = settings.isRingtoneNoSound();
                callerInfo.startPosition = settings.getPrivateNumStartPos();

                callerInfo.showContactPhoto = settings.isShowContactPhoto();
                callerInfo.showContactName = settings.isShowContactName();
                callerInfo.showPhoneNumber = settings.isShowContactPhone();
            }
        }

        // SELECTED_CONTACT with an empty number keeps the empty info, which has no video.
        if (!TextUtils.isEmpty(callerInfo.videoPath)){
            Uri vcUri = Uri.parse(callerInfo.videoPath);
            if (MediaHelper.existsFileOfUri(context, vcUri)) {
                callerInfo.videoFileExists = true;
            } else {
                AppPaths.prepare();
            }
        }
        return callerInfo;
    }

    /**
     * Expects a bundle built by toBundle; a bundle without the key yields null.
     */
    public static CallerInfo fromBundle(Bundle savedInstanceState) {
        return (CallerInfo) savedInstanceState.getSerializable("callerInfo");
    }

    /**
     * Load video contact.
     *
     * @param context
     *            the context
     * @param callerInfo
     *            the caller info
     */
    private static void loadVideoContact(Context context,
                                         CallerInfo callerInfo)
    {
        // Returns without any change for a caller whose contact was not found, and without a video
        // row the fields keep what the caller set.
        if (callerInfo.contactFound)
        {
            ContactDatabase database = null;
            try {
                database = new ContactDatabase(context);
                database.open();
                Cursor dbContactsCursor = database.queryVideo(callerInfo.personId);
                if (dbContactsCursor != null)
                {
                    if (dbContactsCursor.moveToFirst())
                    {
                        AppPaths.prepare();
                        // Column 1 of the video row holds the path and column 3 the orientation
                        // flag, where 1 means portrait.
                        String videoPath = dbContactsCursor.getString(1);
                        boolean portraitVideo = dbContactsCursor.getInt(3) == 1;
                        callerInfo.videoPath = videoPath;
                        callerInfo.portraitVideo = portraitVideo;

                        Cursor cursor = database.queryOptions(callerInfo.personId);
                        // queryOptions is assumed to return a cursor, as it is used without a
                        // null check.
                        if (cursor.moveToFirst())
                        {
                            AppPaths.prepare();
                            callerInfo.addOptionsLoaded = true;
                            // Option columns 0..6: video without sound, ringtone without sound, start position,
                            // name to say, photo, name, phone number; flags are 1 for true.
                            callerInfo.videoNoSound = (cursor.getInt(0) == 1);
                            callerInfo.ringtoneNoSound = (cursor.getInt(1) == 1);
                            callerInfo.startPosition = cursor.getInt(2);
                            callerInfo.sayName = cursor.getString(3);

                            callerInfo.showContactPhoto = cursor.getInt(4) == 1;
                            callerInfo.showContactName = cursor.getInt(5) == 1;
                            callerInfo.showPhoneNumber = cursor.getInt(6) == 1;
                        }
                        cursor.close();
                    } else {
                        AppPaths.prepare();
                    }
                    dbContactsCursor.close();
                }
            } finally {
                if (database != null){
                    database.close();
                }
            }
        }
    }

    public final void markChanged() {
        changed = true;
    }

    public final boolean isChanged(){
        return changed;
    }

    /**
     * The whole object is stored serialized, so every field except the transient contactUri
     * survives the round trip through fromBundle.
     */
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putSerializable("callerInfo", this);
        return result;
    }
}
