/*
 * Represents one phone contact together with an optional attached video. The video's record lives
 * in ContactDatabase, and its thumbnail frame is stored as an image file under
 * ContactListAdapter.VC_FRAMES_DIR. The constructor loads any existing record. setVideoContact
 * extracts, scales and saves a first frame and then inserts the record. changeVideoOrientation
 * rotates the saved frame and rewrites the record. deleteVideoContact removes the record, options,
 * settings and frame file. A videoId of -1 marks a contact without video, and cachedFrame keeps
 * the frame between calls so the file is decoded at most once while it stays set.
 */
package org.mitarex.avesha.vcicore;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.mitarex.avesha.media.MediaHelper;

import unnamed.ContactDatabase;
import unnamed.ContactListAdapter;
import unnamed.ContactSettings;
import unnamed.DrawableRes;
import unnamed.StringRes;
import unnamed.AssetReader;

public class VideoContact {
    
    private Context context;
    private int idContact;
    private String videoUri;
    private String videoPath;
    /**
     * Stays -1 until a video record is loaded or inserted; isVideoContact tests exactly this
     * value.
     */
    private long videoId;
    private String displayName;
    private ArrayList telefonNumbers;
    private Uri contactUri;
    private boolean starred;
    private Bitmap cachedFrame;
    /**
     * True when the video is portrait; in that case the saved frame carries an extra 90 degree
     * rotation.
     */
    private boolean portraitOrient;
    
    public VideoContact(Context context, ContactDatabase vcDao, int id_contact, Uri contactUri, String displayName, ArrayList telefonNumbers) {
        
        this.context = context;
        videoId = -1;
        this.idContact = id_contact;
        this.displayName = displayName;
        this.telefonNumbers = telefonNumbers;
        this.contactUri = contactUri;
            
        Cursor resultCursor = null;
        try {
            // Columns are read by position: 0 is the id, 1 the uri string, 2 the frame path and 3
            // the orientation flag, where 1 means portrait.
            resultCursor = vcDao.queryVideo(idContact);
            if (resultCursor != null) {
                // With no row the contact keeps videoId -1 and null video fields.
                if (resultCursor.moveToFirst()) {
                    videoId = resultCursor.getLong(0);
                    videoUri = resultCursor.getString(1);
                    videoPath = resultCursor.getString(2);
                    portraitOrient = resultCursor.getInt(3) == 1 ? true : false;
                }
            } else {
                // A null cursor is only reported to the user; the object is still built as a
                // contact without video.
                Toast.makeText(this.context, StringRes.msg_err_updateDB, Toast.LENGTH_LONG).show();
            }
        } finally { 
            if (resultCursor != null) {
                resultCursor.close();
            }
        }
    }

    /*
     * (start) Getters
     */
    public Uri getContactUri() {
        return contactUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId_contact() {
        return idContact;
    }

    public String getNumberTelefon() {
        // Expects a non-empty list, because ArrayList.get(0) throws IndexOutOfBoundsException when
        // the list is empty.
        return (String)telefonNumbers.get(0);
    }
    
    /**
     * getter for phone numbers
     * @return - like "123(home), 456(work)", ...
     */
    public String getTelefonNumbers() {
        
        String stringNumbers;
        
        // With a single number the result is just that number. With several, e.g. ["123(home)",
        // "456(work)"], the result is "123(home), 456(work)" with no trailing separator.
        if (telefonNumbers.size() > 1) {
            StringBuilder numbers = new StringBuilder();
            for (int i=0; i < telefonNumbers.size(); i++) {
                numbers.append((String)telefonNumbers.get(i));
                if (i < telefonNumbers.size() - 1)
                    numbers.append(", ");
            }
            stringNumbers = numbers.toString();
        } else {
            stringNumbers = getNumberTelefon();
        }

        return stringNumbers;
    }
    
    /**
     * getter for video frame.<br>
     * note: if current video contact doesn't exists, return "not-video" icon
     * @return - video frame for current video contact
     */
    public Bitmap getVideoFrame() {
        // The file is read only when a record exists, a path was stored and no frame is cached
        // yet. The path is rebuilt from idContact rather than taken from videoPath.
        if (isVideoContact()) {
            if (!TextUtils.isEmpty(videoPath)) {
                if (cachedFrame == null) {
                    String path = buildVideoPath();
                    if (new File(path).exists()) {
                        try {
                            cachedFrame = MediaHelper.loadBmpFromFile(context, path);
                            // After a successful load the stored path is replaced with the rebuilt
                            // one.
                            videoPath = path;
                        } catch (IOException e) {
                            e.printStackTrace();
                            cachedFrame = null;
                        }
                    }
                }
            }
        }
        
        // The fallback icon is cached as well, so later calls keep returning it without retrying
        // the file until cachedFrame is reset.
        if (cachedFrame == null) {
            Resources res = context.getResources();
            cachedFrame = BitmapFactory.decodeResource(res, DrawableRes.row_not_video);
        }
        return cachedFrame;
    }   
    
    /**
     * getter for the uri of the video
     * @return - uri of the video, or null if none is set
     */
    public Uri getVideoUri() {
        if (!TextUtils.isEmpty(videoUri)) {
            return Uri.parse(videoUri);
        } else {
            return null;
        }
    }
    
    public boolean isPortraitOrientVideo() {
        return portraitOrient;
    }

    public boolean isStarred() {
        return starred;
    }
    /*
     * (end) Getters
     */

    public void setIsStarred(int i) {
        // Any positive value means starred; zero and negative values mean not starred.
        starred = (i > 0) ? true : false;
    }
    
    /**
     * check if current contact isVideoContact
     * @return true - if a video record was found for current contact
     */
    public boolean isVideoContact() {
        return videoId == -1 ? false : true;
    }
    
    public void saveVideoContactToDB() {
        ContactDatabase vcDao = null;
        try {
            vcDao = new ContactDatabase(context);
            vcDao.open();
            // A new connection is opened for each call and closed in finally. The return value
            // replaces videoId, so a failed insert (-1) also makes isVideoContact false.
            videoId = vcDao.addVideo(idContact, videoUri, videoPath, portraitOrient);
            if (videoId == -1)
                Toast.makeText(context, StringRes.msg_err_insertDB, Toast.LENGTH_SHORT).show();
        } finally {
            if (vcDao != null)
                vcDao.close();
        }
    }
    
    public void setVideoContact(Uri uri) {
        boolean canSave = false;
        // If no frame can be extracted, a bundled thumbnail drawable is used, so only a failed
        // decode of that resource leaves the frame null.
        Bitmap firstVideoFrame = MediaHelper.getFirstVideoFrame(context, uri);
        if (firstVideoFrame == null) {
            Resources res = context.getResources();
            firstVideoFrame = BitmapFactory.decodeResource(res, DrawableRes.aws_video_thimb);
        }
        
        if (firstVideoFrame != null) {
            Bitmap bitmap = MediaHelper.scaleBitmap(firstVideoFrame, 92);
            // Portrait videos get their frame rotated by 90, the same rotation that
            // changeVideoOrientation adds or removes.
            if (portraitOrient)
                cachedFrame = MediaHelper.rotate(bitmap, 90);
            else
                cachedFrame = bitmap;
            if (cachedFrame != null) {
                canSave = saveFrameToFile();
                // videoUri is set only after the frame file is written, so a failed write leaves
                // the previous uri and skips the database insert.
                if (canSave) 
                    videoUri = uri.toString();
            }
        }
        
        if (canSave)
            saveVideoContactToDB();
        else
            Toast.makeText(context, StringRes.msg_err_createVC, Toast.LENGTH_SHORT).show();
    }
    
    private String buildVideoPath() {
        StringBuilder path = new StringBuilder();
        path.append(ContactListAdapter.VC_FRAMES_DIR).append('/');
        // For example, idContact 42 gives VC_FRAMES_DIR + "/vf_id_42.vci". Each contact has one
        // frame file, which is overwritten on every save.
        path.append("vf_id_").append(String.valueOf(idContact)).append(".vci");
        return path.toString();
    }
    
    private boolean saveFrameToFile() {
        String fileName = buildVideoPath();
        boolean result = false;
        AssetReader.ensureDirectory(fileName);
        if (MediaHelper.saveImageToFile(cachedFrame, fileName, Bitmap.CompressFormat.PNG, 90)) {
            // videoPath changes only when the write succeeds.
            videoPath = fileName;
            result = true;
        }
        return result;
    }
    
    /**
     * Store the rotate Video Contact icon to a File, than 
     * store path, orientation flag to a DB
     * @return - true, if successful
     */
    public boolean changeVideoOrientation() {
        boolean canChange = false;
        // getVideoFrame loads the saved frame first, or falls back to the no-video icon, so there
        // is a bitmap to rotate.
        Bitmap bmp = getVideoFrame();
        // Rotating by -90 undoes the earlier +90, so toggling twice returns the original frame.
        // The flag flips in memory even if the save below fails.
        if (isPortraitOrientVideo()) {
            cachedFrame = MediaHelper.rotate(bmp, -90);
            portraitOrient = false;
        } else {
            cachedFrame = MediaHelper.rotate(bmp, 90);
            portraitOrient = true;
        }
        if (cachedFrame != null) {
            canChange = saveFrameToFile();
        }
        if (canChange)
            saveVideoContactToDB();
        return canChange;
    }

    /**
     * Delete video from contact and delete a video contact from system:<br>
     * a) delete a videocontact record from a DB;<br>
     * b) delete a file with a video contact icon<br>
     * c) set all caller data NULL and flags off
     */
    public void deleteVideoContact() {
        // Contacts without a video record are left untouched, including their settings.
        if (isVideoContact()) {
            ContactDatabase vcDao = null;
            try {
                vcDao = new ContactDatabase(context);
                vcDao.open();
                
                vcDao.deleteVideo(idContact);
                vcDao.deleteOptions(idContact);
                File file = new File(videoPath);
                if (file.exists())
                    file.delete();
                // clean data
                videoId = -1;
                videoUri = null;
                videoPath = null;
                cachedFrame = null;
                portraitOrient = false;
            } finally {
                if (vcDao != null)
                    vcDao.close();
            }
            // Settings are removed only after the database connection is closed.
            ContactSettings.delete(context, idContact);
        }
    }    
}
