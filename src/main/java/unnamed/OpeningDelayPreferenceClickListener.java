/*
 * Opens a dialog for the delay before a video is shown. Its seek bar runs from 0 to 4000 ms and
 * starts at the stored value. DelaySeekBarListener mirrors the bar into a label, and the OK
 * button's DelaySaveClickListener writes the value back through AppSettings. The bar and label are
 * package fields so those two listeners can reach them.
 */
package unnamed;

import android.app.AlertDialog;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Диалог настройки задержки перед отображением видео.
 *
 */
public final class OpeningDelayPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final EditPreferences preferences;
    /**
     * Replaced on every click, so the listeners always see the controls of the most recently
     * opened dialog.
     */
    SeekBar delaySeekBar;
    TextView delayLabel;
    private int delay;

    public OpeningDelayPreferenceClickListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // A fresh AppSettings load, so a delay saved from an earlier dialog is shown; 1500 when
        // nothing is stored.
        delay = AppSettings.getInstance(preferences).getDelayScreenMs();
        // Inflate the delay options view.
        final LayoutInflater inflater = LayoutInflater.from(preferences);
        final View openingDelayOptions = inflater.inflate(LayoutRes.opening_delay_options, null);
        delayLabel = (TextView) openingDelayOptions.findViewById(IdRes.tvCurrentDalay);
        delaySeekBar = (SeekBar) openingDelayOptions.findViewById(IdRes.sbarDelayOption);
        // Max is set before progress so stored values up to 4000 are kept; SeekBar clamps anything
        // higher to 4000.
        delaySeekBar.setMax(4000);
        delaySeekBar.setProgress(delay);
        delayLabel.setText(String.format("%1s ms", delay));
        delaySeekBar.setOnSeekBarChangeListener(new DelaySeekBarListener(this));

        // Show the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(preferences);
        builder.setView(openingDelayOptions);
        builder.setTitle(StringRes.pref_openingDelayScreenTitle);
        builder.setPositiveButton(StringRes.btnOk, new DelaySaveClickListener(this, preferences));
        builder.setNegativeButton(StringRes.btnCancel, null);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        return true;
    }


}
