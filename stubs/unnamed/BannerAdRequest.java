package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the AdMob banner request: holds the test devices it is given.
 */
public final class BannerAdRequest {
    public static final String TEST_DEVICE = "TEST_EMULATOR";

    private final Set<String> testDevices = new HashSet<String>();

    public void setTestDevice(String device) {
        testDevices.clear();
        testDevices.add(device);
    }

    public void addTestDevice(String device) {
        testDevices.add(device);
    }
}
