package org.mitarex.avesha.vcicore;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import org.mitarex.avesha.media.MediaHelper;
import org.mitarex.avesha.vcicore.callhandler.RingerActivityStarterService;
import org.mitarex.avesha.vcicore.ui.AnyVideoContactPreference;

import unnamed.AppSettings;
import unnamed.AssetReader;
import unnamed.DrawableRes;
import unnamed.PreviewRotateReceiver;
import unnamed.StringRes;
import unnamed.VideoSource;

/**
 * "Set as video tone": a video shared or opened from another app becomes the video for any caller,
 * stored as the settings screen stores it, and is then previewed in the ringer.
 */
public class SetAsVideoToneActivity extends Activity {
    private BroadcastReceiver previewReceiver;
    private Uri videoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // A share hands the video over as a stream, a view as the data uri.
        final Uri uri = Intent.ACTION_SEND.equals(intent.getAction())
                ? (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM) : intent.getData();
        String path = null;
        if (uri != null) {
            path = "content".equalsIgnoreCase(uri.getScheme()) ? MediaHelper.getRealPathFromURI(this, uri) : uri.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, StringRes.msg_err_uriNotFile, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        videoUri = Uri.parse(path);
        previewReceiver = new PreviewRotateReceiver(this);
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION");
        iFilter.addAction("org.mitarex.avesha.vcicore.IncommingVideoActivity.CLOSE_PREVIEW");
        registerReceiver(previewReceiver, iFilter);
        setVideoAndPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (previewReceiver != null) {
            unregisterReceiver(previewReceiver);
            previewReceiver = null;
        }
    }

    /**
     * Rotated in the preview: flips the any-caller portrait flag, rebuilds the thumbnail and replays.
     */
    public void toggleOrientation() {
        AppSettings.toggleShowPortraitVideoAnyContacts(this);
        setVideoAndPreview();
    }

    public void closeActivity() {
        finish();
    }

    private void setVideoAndPreview() {
        final AppSettings as = AppSettings.getInstance(this);
        final AnyVideoContactPreference contact = new AnyVideoContactPreference(this, null);
        Bitmap crop = MediaHelper.getFirstVideoFrame(this, videoUri);
        if (crop == null) {
            crop = BitmapFactory.decodeResource(getResources(), DrawableRes.aws_video_thimb);
        }
        if (crop != null) {
            Bitmap croppedBitmap = MediaHelper.scaleBitmap(crop, 92);
            if (as.isShowPortraitVideo()) {
                croppedBitmap = MediaHelper.rotate(croppedBitmap, 90);
            }
            final String path = contact.getFilePath();
            AssetReader.deleteFile(path);
            if (MediaHelper.saveImageToFile(croppedBitmap, path, Bitmap.CompressFormat.PNG, 90)) {
                contact.save(videoUri.toString(), path);
            }
        }
        final CallerInfo info = CallerInfo.buildInfoForMode(this, null, VideoSource.DEFAULT_VIDEO, AppSettings.getInstance(this));
        if (info.videoFileExists) {
            info.markChanged();
            RingerActivityStarterService.showPreviewRinger(this, info.toBundle(), "pickContactVideo");
        }
        else {
            Toast.makeText(this, StringRes.msg_err_uriNotFile, Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
