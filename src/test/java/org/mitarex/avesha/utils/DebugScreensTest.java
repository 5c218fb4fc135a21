/*
 * Checks two debug screens. The test launcher's buttons must start the main list and the debug
 * activity. The debug activity must print each entry of the leak monitor on its own line below a
 * heading. The leak list is a shared singleton, so the test clears it around its checks.
 */
package org.mitarex.avesha.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mitarex.avesha.vcicore.MainListActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.IdRes;
import unnamed.LeakMonitor;

@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    @Test
    public void testScreenButtonsStartMainAndDebugScreens() {
        TestAppActivity activity = Robolectric.buildActivity(TestAppActivity.class).setup().get();

        activity.findViewById(IdRes.btnRunApp).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), started.getComponent().getClassName());

        activity.findViewById(IdRes.btnCheckLeaks).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void debugScreenListsLeaksUnderItsHeading() {
        // Cleared first because the singleton list outlives individual tests.
        LeakMonitor.getInstance().getLeaks().clear();
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        TextView view = (TextView) activity.findViewById(IdRes.tvDebug);
        assertEquals("Leaks monitor result:\n", view.getText().toString());

        LeakMonitor.getInstance().getLeaks().add("cursor not closed");
        // The text is read when the activity is built, so a new activity is needed to see the
        // added entry.
        activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        view = (TextView) activity.findViewById(IdRes.tvDebug);
        // Cleared before asserting, so a failing assertion does not leave the entry behind for
        // later tests.
        LeakMonitor.getInstance().getLeaks().clear();
        assertEquals("Leaks monitor result:\ncursor not closed\n", view.getText().toString());
    }
}
