/*
 * Lists three app editions, each paired with the string used to look up its limits record.
 */
package unnamed;

public enum AppVersion {
	FREE	("FREE_VER"),
	PAID	("PAID_VER"),
	DEMO	("DEMO_VER");
	
	final String versionName;
	
	private AppVersion(String name) {
		versionName = name;
	}

	public final String getVersionName() {
		return versionName;
	}
}
