/*
 * Forwards a click to the owning tag filter dialog, which builds the filter query and closes.
 */
package unnamed;

import android.view.View;

final class ApplyFilterClickListener implements View.OnClickListener {

    final TagFilterDialog owner;

    ApplyFilterClickListener(final TagFilterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.applyFilter();
    }

}
