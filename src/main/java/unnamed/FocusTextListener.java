package unnamed;

import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

/**
 * Swaps the text view's text when the focus changes
 */
public final class FocusTextListener implements View.OnFocusChangeListener {
    /**
     * Both are fixed at construction; the listener only reads from them.
     */
    private com.flurry.android.ac adView;
    private TextView textView;

    public FocusTextListener(com.flurry.android.ac adView, TextView textView) {
        this.adView = adView;
        this.textView = textView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Generate text to display
        SpannedString text;
        // Focus gained shows the first text, focus lost shows the second, on every change.
        if (hasFocus) {
            // Get focused text
            text = com.flurry.android.ac.a(this.adView);
        } else {
            // Get unfocused text
            text = com.flurry.android.ac.b(this.adView);
        }

        // Set text
        this.textView.setText(text);
    }

}
