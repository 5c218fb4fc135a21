/*
 * IntChecker for key meta states: it accepts when Shift is the only modifier held and rejects when
 * no modifier is held.
 */
package unnamed;

import android.view.KeyEvent;

final class MetaStateChecker implements IntChecker {
    @Override
    public final boolean accepts(int state) {
        return KeyEvent.metaStateHasModifiers(state, KeyEvent.META_SHIFT_ON);
    }

    @Override
    public final boolean rejects(int state) {
        return KeyEvent.metaStateHasNoModifiers(state);
    }
}
