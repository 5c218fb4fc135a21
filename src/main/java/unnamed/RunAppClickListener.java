/*
 * Click handler that opens MainListActivity with an explicit intent from the activity it was built
 * with, which is not finished and stays on the back stack.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.mitarex.avesha.vcicore.MainListActivity;

/**
 * Starts the main screen from the test screen.
 */
public final class RunAppClickListener implements View.OnClickListener {

    final Activity activity;

    public RunAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, MainListActivity.class));
    }
}
