package org.mitarex.avesha.vcicore.callhandler;

import android.telecom.TelecomManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

/** Counts the calls answered and ended through TelecomManager (Robolectric's own shadow records neither). */
@Implements(TelecomManager.class)
public class CountingTelecomManager extends ShadowTelecomManager {
    /**
     * Static so tests can read them without the shadow instance. CallSimulator zeroes both before
     * each test.
     */
    static int accepted;
    static int ended;

    @Implementation
    @Override
    protected void acceptRingingCall() {
        accepted++;
    }

    @Implementation
    @Override
    public boolean endCall() {
        ended++;
        // Reports the call as ended to the code that asked.
        return true;
    }
}
