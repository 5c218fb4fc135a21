package com.amazon.aws.gui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.mitarex.avesha.vcicore.ApplicationEx;

import unnamed.FinishOnDismissListener;
import unnamed.UploadCallback;
import unnamed.UploadDialog;

/**
 * Target of the system's share of a video: signs in, then offers the shared video for upload.
 */
public class SendShareVideoActivity extends Activity {

    private Uri stream;
    private UploadDialog uploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stream = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        ((ApplicationEx) getApplication()).getAppCore().login(this, new UploadCallback(this));
    }

    /**
     * Prepares the upload dialog for the shared video; closing it, by upload or cancel, ends the
     * activity.
     */
    public static void createUploadDialog(SendShareVideoActivity activity) {
        activity.uploadDialog = new UploadDialog(activity, activity.stream);
        activity.uploadDialog.setOnDismissListener(new FinishOnDismissListener(activity));
    }

    public static void showUploadDialog(SendShareVideoActivity activity) {
        activity.uploadDialog.show();
    }

}
