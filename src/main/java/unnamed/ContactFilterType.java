package unnamed;

/**
 * Contact filter types used to select the contacts that will be shown in the
 * main list
 * 
 */
public enum ContactFilterType {
	ALL_CONTACT(StringRes.fiter_vcontact_all),
	STARRED_CONTACT(StringRes.fiter_vcontact_starred),
	VIDEO_CONTACT(StringRes.fiter_vcontact_vccontact);

	/**
	 * String resource id used as the filter's dialog title.
	 */
	private int titleResId;

	ContactFilterType(int title) {
		this.titleResId = title;
	}

	public final int getTitleResId() {
		return this.titleResId;
	}
}
