/*
 * Broadcast receiver held by the preferences screen. On the IncommingVideoActivity
 * change-orientation action it reapplies the selected video, but only when the broadcast names
 * defaultVideo as its initiator.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Обновление видеоролика при смене ориентации.
 *
 */
public final class SettingsOrientationChangeReceiver extends BroadcastReceiver {

    final EditPreferences preferences;

    public SettingsOrientationChangeReceiver(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION")) {
            final Bundle extras = intent.getExtras();
            final String caller = extras.getString("change_initiator");
            // Calling equals on the literal keeps a missing change_initiator extra from throwing;
            // such a broadcast is simply ignored.
            if ("defaultVideo".equals(caller)) {
                EditPreferences.applySelectedVideo(preferences);
            }
        }
    }
}
