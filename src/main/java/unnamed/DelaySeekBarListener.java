/*
 * Keeps the opening-delay dialog's label in step with its seek bar as the bar moves.
 */
package unnamed;

import android.widget.SeekBar;

    final class DelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

        final OpeningDelayPreferenceClickListener owner;

        DelaySeekBarListener(OpeningDelayPreferenceClickListener owner) {
            this.owner = owner;
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Zero is shown as 1 ms; only the label text changes, not the bar's value.
            if (progress == 0)
                progress = 1;
            // %1s pads to width 1, so a progress of 1500 shows as "1500 ms".
            owner.delayLabel.setText(String.format("%1s ms", progress));
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
