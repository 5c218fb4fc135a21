/*
 * The banner is looked up by id, and a layout without it is left untouched.
 */
package unnamed;

import android.view.View;

import com.google.ads.AdView;

// Shows the ad banner if the layout contains one
public final class LayoutDecorator {
	private final View root;
	private AdView adView;

	public LayoutDecorator(View v) {
		root = v;
		adView = (AdView) root.findViewById(IdRes.ads_banner);
		if (adView != null) {
			BannerAdRequest request = new BannerAdRequest();
			request.setTestDevice(BannerAdRequest.TEST_DEVICE);
			request.addTestDevice("1D57F09E6A7E171D60F2ECCA4F807EFD");
			// A new request replaces the first one here, so the request that gets loaded does not
			// carry the settings made on the first object.
			request = new BannerAdRequest();
			adView.loadAd(request);
			adView.setVisibility(View.VISIBLE);
		}
	}
}
