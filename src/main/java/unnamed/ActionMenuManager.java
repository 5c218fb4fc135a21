package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Builds the action popup of a listed video from the actions the user may take on it and hands the
 * chosen one to the listener.
 */
public final class ActionMenuManager {

	/**
	 * One instance for the whole process.
	 */
	private static ActionMenuManager instance;
	private Resources resources;
	private QuickActionPopup popup;
	private DbItemVideo item;
	private OnVideoActionListener listener;

	private ActionMenuManager() {
	}

	public static ActionMenuManager getInstance(Context context) {
		if (instance == null) {
			instance = new ActionMenuManager();
		}
		// Refreshed on every getInstance, so strings and icons come from the last caller's
		// context.
		instance.resources = context.getResources();
		return instance;
	}

	private void addItem(int titleId, int iconId, View.OnClickListener clickListener) {
		PopupItem action = new PopupItem();
		action.title = resources.getString(titleId);
		action.icon = resources.getDrawable(iconId);
		action.listener = clickListener;
		popup.addAction(action);
	}

	/**
	 * A downloaded video plays from the phone, any other one as a stream. Checking, tags and
	 * blocking are for premium users, ads for advertisers; deleting and tags also for the owner.
	 */
	public final void show(View anchor, DbItemVideo video, OnVideoActionListener actionListener) {
		// Kept for performAction, so a later show also changes what the earlier popup's actions
		// act on.
		item = video;
		listener = actionListener;
		UserSession session = UserSession.getInstance();
		boolean ownedOrPremium = LimitsDialogHelper.isOwnedOrPremium(session, video);
		popup = new QuickActionPopup(anchor, video);
		// Actions appear in the order added: play, download, rate, then the conditional ones.
		if (video.isDownloaded()) {
			addItem(StringRes.aws_action_preview, DrawableRes.aws_action_preview, new PreviewClickListener(this));
		} else {
			addItem(StringRes.aws_action_preview, DrawableRes.aws_action_streamplay, new PreviewStreamClickListener(this));
		}
		addItem(StringRes.aws_action_download, DrawableRes.aws_arrow_download, new DownloadClickListener(this));
		addItem(StringRes.aws_action_rateit, DrawableRes.aws_action_rateit, new RateClickListener(this));
		// Checking is offered only while the video is not yet checked.
		if (session.isPremium() && !video.isChecked()) {
			addItem(StringRes.aws_action_check, DrawableRes.aws_action_check, new CheckClickListener(this));
		}
		if (ownedOrPremium) {
			addItem(StringRes.aws_action_setTags, DrawableRes.aws_action_settags, new SetTagsClickListener(this));
		}
		if (session.isAdvertiser()) {
			addItem(StringRes.aws_action_addAdv, DrawableRes.aws_action_adv, new AddAdvClickListener(this));
		}
		if (session.isPremium()) {
			addItem(StringRes.aws_action_blockUser, DrawableRes.aws_action_blockuser, new BlockUserClickListener(this));
		}
		if (ownedOrPremium) {
			addItem(StringRes.aws_action_delete, DrawableRes.aws_action_delete, new DeleteClickListener(this));
		}
		popup.show();
	}

	final void performAction(CommentAction action) {
		// Expects show to have run first, since popup and listener are set there; the popup closes
		// before the listener runs.
		popup.dismiss();
		listener.onAction(action, item);
	}

}
