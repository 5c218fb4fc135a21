/*
 * Forwards a click to the owning tag filter dialog, which dismisses itself without reporting a
 * filter.
 */
package unnamed;

import android.view.View;

final class CancelFilterClickListener implements View.OnClickListener {

    final TagFilterDialog owner;

    CancelFilterClickListener(final TagFilterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.discard();
    }

}
