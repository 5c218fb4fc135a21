package unnamed;

/**
 * Attribute resource ids of the app's own attributes; the values must match the resource table.
 */
public final class AttrIds {
	/**
	 * SlidingTab reads its orientation attribute through this id.
	 */
	public static final int orientation = 2130772049;
	public static final int state_active = 2130772050;
}
