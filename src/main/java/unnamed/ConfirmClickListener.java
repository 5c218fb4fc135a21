/*
 * Handles the buttons of the ActivityVcOptions screen. Each click vibrates, copies the three
 * toggle states into the activity's settings model, and then commits or rolls back depending on
 * whether the clicked view is btnOk. In all-videos mode only the start position is touched;
 * otherwise the per-contact settings are saved through ContactDatabase or deleted through
 * ContactSettings.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.ActivityVcOptions;

public final class ConfirmClickListener implements View.OnClickListener {

    final ActivityVcOptions activity;

    public ConfirmClickListener(ActivityVcOptions activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // This 30 ms tap happens first, for every button.
        ActivityVcOptions.getVibrator(activity).vibrate(30);

        // Copies the UI values/selections in our transient model.
        ActivityVcOptions.getSettings(activity).showName = ActivityVcOptions.getShowNameToggle(activity).isChecked();
        ActivityVcOptions.getSettings(activity).showPhone = ActivityVcOptions.getShowPhoneToggle(activity).isChecked();
        ActivityVcOptions.getSettings(activity).showPhoto = ActivityVcOptions.getShowPhotoToggle(activity).isChecked();

        if(v.getId() == IdRes.btnOk) {
            if(ActivityVcOptions.isAllMode(activity) == true) {
                // Apply the currently set start position.
                ActivityVcOptions.applyStartPosition(activity, ActivityVcOptions.getSettings(activity).startPosVideo);
            } else {
                // Copy the name so it persists.
                ActivityVcOptions.getSettings(activity).sayName = ActivityVcOptions.getNameEdit(activity)
                        .getText().toString();

                // Save the model.
                ContactDatabase saver = null;
                try {
                    // The database is closed in finally even if open or saveSettings throws; saver
                    // stays null if the constructor throws, which the null check covers.
                    saver = new ContactDatabase(activity);
                    saver.open();
                    saver.saveSettings(ActivityVcOptions.getSettings(activity));
                } finally {
                    if(saver != null) { saver.close(); }
                }
            }
        } else { // Any other button.
            // Cancel undoes nothing unless options were loaded.
            if(ActivityVcOptions.getSettings(activity).loaded == true) {
                if(ActivityVcOptions.isAllMode(activity) == true) {
                    // Reset the start position.
                    ActivityVcOptions.applyStartPosition(activity, 0);
                } else {
                    // Remove the contact.
                    ContactSettings.delete(activity, ActivityVcOptions.getSettings(activity).contactId);
                }
            }
        }
        // Runs after both branches, so the screen closes after saving or rolling back.
        activity.finish();
    }

}
