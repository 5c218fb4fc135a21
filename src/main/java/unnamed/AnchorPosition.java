package unnamed;

/**
 * Where LayoutRuleApplier pins a view on the flipped screen.
 */
public enum AnchorPosition {
	/**
	 * Names stand as spelled; renaming one changes its name() and what valueOf accepts.
	 */
	TOP, BOTTOM, SENTER_LEFT
}
