package com.amazon.aws.gui;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Handler;

import org.mitarex.avesha.vcicore.ApplicationEx;

import unnamed.ErrorCallback;
import unnamed.HandlerErrorCallback;
import unnamed.ToastHandler;
import unnamed.UserSession;

/**
 * Base of the cloud list screens: errors of the background loads come back through its handler as
 * toasts.
 */
public class SelectSDBListActivity extends ListActivity {

    private Handler handler;

    protected UserSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new ToastHandler(this);
        session = ((ApplicationEx) getApplication()).getAppCore();
    }

    public static Handler getHandler(SelectSDBListActivity activity) {
        return activity.handler;
    }

    protected final ErrorCallback createErrorCallback() {
        return new HandlerErrorCallback(this);
    }

}
