package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

public final class HelpAssetResolver {

	/**
	 * Example: base "help" with locale en-GB looks for "help-en-GB.html" ignoring case; if no
	 * asset matches, or listing fails, it returns the en-US page.
	 */
	static String resolveHelpAssetPath(Context context, String baseAssetFileName) {
		String lang = Locale.getDefault().getLanguage() + '-' + Locale.getDefault().getCountry();
		String helpAssetPath = baseAssetFileName + '-' + lang + ".html";
		String defaultLocalizedAssetPath = baseAssetFileName + '-' + "en-US" + ".html";
		try {
			for (String assetName : context.getAssets().list("")) {
				if (assetName.equalsIgnoreCase(helpAssetPath)) {
					defaultLocalizedAssetPath = assetName;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "file:///android_asset/" + defaultLocalizedAssetPath;
	}

}
