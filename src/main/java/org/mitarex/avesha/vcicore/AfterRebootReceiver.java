/*
 * Handles broadcasts: for each non-null intent it prepares the app paths, and only on boot
 * completed does it start the phone state service through AppInitializer.
 */
package org.mitarex.avesha.vcicore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppInitializer;
import unnamed.AppPaths;

public class AfterRebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            AppPaths.prepare();
            if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                AppInitializer.startPhoneStateService(context);
            }
        }
    }
}
