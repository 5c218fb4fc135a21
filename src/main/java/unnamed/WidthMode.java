package unnamed;

/**
 * How wide LayoutRuleApplier makes a view on the flipped screen.
 */
public enum WidthMode {
	/**
	 * Constant order fixes ordinal(): FULL_WIDHT 0, WRAP_CONTENT 1.
	 */
	FULL_WIDHT, WRAP_CONTENT
}
