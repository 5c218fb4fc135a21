package com.amazon.aws.gui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.mitarex.avesha.vcicore.ApplicationEx;

import unnamed.FinishOnDismissListener;
import unnamed.LimitsDialogHelper;
import unnamed.UploadCallback;
import unnamed.UploadDialog;

/**
 * Target of the system's share of a video: signs in, then offers the shared video for upload.
 */
public class SendShareVideoActivity extends Activity {

    private Uri stream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stream = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        ((ApplicationEx) getApplication()).getAppCore().login(this, new UploadCallback(this));
    }

    public static void startUpload(SendShareVideoActivity activity) {
        UploadDialog dialog = new UploadDialog(activity, activity.stream);
        dialog.setOnDismissListener(new FinishOnDismissListener(activity));
        dialog.show();
    }

    /**
     * Shows the user's limits next to the upload dialog.
     */
    public static void showUploadResult(SendShareVideoActivity activity) {
        LimitsDialogHelper.showLimitsToast(activity);
    }

}
