/*
 * Holds three int identifiers, each a compile-time constant.
 */
package unnamed;

public final class WidgetIds {
	public static final int aws_widget_one = 2131034112;
	public static final int preference = 2131034113;
	public static final int search_contact = 2131034114;
}
