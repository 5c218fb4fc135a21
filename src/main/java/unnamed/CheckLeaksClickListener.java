/*
 * Holds the activity that owns the button and launches DebugActivity from it on each click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.mitarex.avesha.utils.DebugActivity;

/**
 * Opens the leak report screen from the test screen.
 */
public final class CheckLeaksClickListener implements View.OnClickListener {

    final Activity activity;

    public CheckLeaksClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The intent names the class directly, so DebugActivity must be declared in this app's
        // manifest.
        activity.startActivity(new Intent(activity, DebugActivity.class));
    }
}
