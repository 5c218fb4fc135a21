/*
 * Holds integer identifiers for the aws_* and spech* array resources; unlike the animation ids,
 * the values here do not follow declaration order.
 */
package unnamed;

public final class ArrayIds {
	public static final int aws_block_reason = 2131558403;
	public static final int aws_color_sign = 2131558400;
	public static final int aws_sorted_titles = 2131558402;
	public static final int aws_tags = 2131558401;
	public static final int spechCountryValues = 2131558406;
	public static final int spechLanguageIndex = 2131558405;
	public static final int spechLanguageTitles = 2131558404;
	public static final int spechLanguageValues = 2131558407;
}
