/*
 * Defines three menu identifiers, 0x7f0e0000 through 0x7f0e0002, as int constants.
 */
package unnamed;

public final class MenuRes {

	public static final int main_list_menu = 0x7f0e0002;
	public static final int aws_comment_menu = 0x7f0e0000;


	public static final int aws_videolist_menu = 0x7f0e0001;

}
