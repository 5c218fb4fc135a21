package unnamed;

/**
 * Stand-in for the AdMob banner request; it loads nothing.
 */
public final class BannerAdRequest {
    public static final String TEST_DEVICE = "TEST_EMULATOR";

    public void setTestDevice(String device) {
    }

    public void addTestDevice(String device) {
    }
}
