/*
 * Shows a popup of action rows beside an anchor view, with an arrow pointing at it. Actions
 * gathered by addAction become rows only when show runs. show measures the content, aligns it
 * left, right or centred on the anchor's screen rectangle, puts it on whichever side has more
 * room, and picks an animation style. The anchor, popupWindow, windowManager, prepare and
 * setContentView come from PopupHelper. Each show call adds rows to the track layout without
 * removing earlier ones.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public final class QuickActionPopup extends PopupHelper {
    private final View contentView;
    private final ImageView arrowDown;
    private final ImageView arrowUp;
    private final LayoutInflater inflater;
    private final Context context;

    private ViewGroup tracksLayout;
    private ScrollView scrollView;

    /**
     * Raw list holding PopupItem objects in the order they were added, which is also the order the
     * rows appear.
     */
    private ArrayList actions;
    /**
     * Chooses the animation style in show: 1 left, 2 right, 3 center, 4 reflect, 5 decided by the
     * arrow's screen position. Any other value leaves the style unchanged. The constructor sets 5.
     */
    private int position;
    private Object tag;

    public QuickActionPopup(View anchor, Object tag) {
        super(anchor);
        this.tag = tag;
        actions = new ArrayList();
        context = anchor.getContext();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(LayoutRes.qa_popup, null);
        arrowDown = (ImageView) contentView.findViewById(IdRes.arrow_down);
        arrowUp = (ImageView) contentView.findViewById(IdRes.arrow_up);
        setContentView(contentView);
        tracksLayout = (ViewGroup) contentView.findViewById(IdRes.tracks);
        scrollView = (ScrollView) contentView.findViewById(IdRes.scroller);
        position = 5;
    }

    /**
     * Inflates one row per action. A null icon, title or listener leaves the row's default in
     * place.
     */
    private void addItemViews() {
        for (int i = 0; i < actions.size(); i++) {
            String title = ((PopupItem) actions.get(i)).title;
            Drawable drawable = ((PopupItem) actions.get(i)).icon;
            View.OnClickListener listener = ((PopupItem) actions.get(i)).listener;
            LinearLayout itemLayout = (LinearLayout) inflater.inflate(LayoutRes.qa_action_item, null);
            ImageView iconView = (ImageView) itemLayout.findViewById(IdRes.icon);
            TextView titleView = (TextView) itemLayout.findViewById(IdRes.title);
            if (drawable != null)
                iconView.setImageDrawable(drawable);
            if (title != null)
                titleView.setText(title);
            if (listener != null)
                itemLayout.setOnClickListener(listener);
            itemLayout.setFocusable(true);
            itemLayout.setClickable(true);
            // A click listener can read the popup, and any user tag, back from the clicked row
            // with getTag, using the same string hash codes as keys.
            itemLayout.setTag("this_window".hashCode(), this);
            if (tag != null)
                itemLayout.setTag("user_tag".hashCode(), tag);
            tracksLayout.addView(itemLayout);
        }

    }

    public final void addAction(PopupItem action) {
        actions.add(action);
    }

    public final void show() {
        prepare();
        int location[] = new int[2];
        anchor.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
                location[1] + anchor.getHeight());
        // Rows are built here rather than in addAction, so actions added after show appear only on
        // the next call.
        addItemViews();
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.measure(-2, -2);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        int xPos;
        // With screen width 480, anchor left 400, anchor width 60 and popup width 200, the popup
        // overflows the screen, so x = 400 - (200 - 60) = 260. Its right edge then lines up with
        // the anchor's right edge at 460. A wider anchor centres the popup; otherwise the popup
        // starts at the anchor's left.
        if (rect.left + popupWidth > screenWidth)
            xPos = rect.left - (popupWidth - anchor.getWidth());
        else if (anchor.getWidth() > popupWidth)
            xPos = rect.centerX() - popupWidth / 2;
        else
            xPos = rect.left;
        int spaceAbove = rect.top;
        int spaceBelow = screenHeight - rect.bottom;
        // A tie in free space puts the popup below the anchor.
        boolean onTop = (spaceAbove > spaceBelow);
        int yPos;
        if (onTop) {
            // If the popup is too tall for the space above, the scroll view is cut to that space
            // minus the anchor height, and the popup is pinned at y 15. For example, anchor top
            // 300, height 50 and popup height 400 give a scroll height of 250.
            if (popupHeight > spaceAbove) {
                scrollView.getLayoutParams().height = spaceAbove - anchor.getHeight();
                yPos = 15;
            } else {
                yPos = rect.top - popupHeight;
            }
        } else {
            // Below the anchor, the popup starts at its bottom edge, and the scroll view shrinks
            // to the remaining space when needed.
            yPos = rect.bottom;
            if (popupHeight > spaceBelow)
                scrollView.getLayoutParams().height = spaceBelow;
        }
        int arrowId;
        if (onTop)
            arrowId = IdRes.arrow_down;
        else
            arrowId = IdRes.arrow_up;
        // The arrow's centre is measured from the popup's left edge. In the example above, an
        // anchor centre of 430 and x of 260 give 170, so the left margin becomes 170 minus half
        // the arrow width.
        int arrowCenter = rect.centerX() - xPos;
        ImageView shownArrow;
        ImageView hiddenArrow;
        if (arrowId == IdRes.arrow_up) {
            shownArrow = arrowUp;
            hiddenArrow = arrowDown;
        } else {
            shownArrow = arrowDown;
            hiddenArrow = arrowUp;
        }
        // arrowUp's measured width is used for either arrow.
        int arrowWidth = arrowUp.getMeasuredWidth();
        shownArrow.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) shownArrow
                .getLayoutParams();
        marginParams.leftMargin = arrowCenter - arrowWidth / 2;
        hiddenArrow.setVisibility(View.INVISIBLE);
        // Screen x of the arrow's left edge, used only by case 5.
        int arrowLeft = rect.centerX() - arrowUp.getMeasuredWidth() / 2;
        switch (position) {
            case 1:
                popupWindow.setAnimationStyle(onTop ? StyleIds.Animations_PopUpMenu_Left
                        : StyleIds.Animations_PopDownMenu_Left);
                break;
            case 2:
                popupWindow.setAnimationStyle(onTop ? StyleIds.Animations_PopUpMenu_Right
                        : StyleIds.Animations_PopDownMenu_Right);
                break;
            case 3:
                popupWindow.setAnimationStyle(onTop ? StyleIds.Animations_PopUpMenu_Center
                        : StyleIds.Animations_PopDownMenu_Center);
                break;
            case 4:
                popupWindow.setAnimationStyle(onTop ? StyleIds.Animations_PopUpMenu_Reflect
                        : StyleIds.Animations_PopDownMenu_Reflect);
                break;
            case 5:
                // On a 480 wide screen the quarter is 120 and three quarters is 360. arrowLeft up
                // to 120 picks Left, 121 to 359 picks Center, and 360 or more picks Right.
                if (arrowLeft <= screenWidth / 4)
                    popupWindow.setAnimationStyle(onTop ? StyleIds.Animations_PopUpMenu_Left
                            : StyleIds.Animations_PopDownMenu_Left);
                else if (arrowLeft > screenWidth / 4 && arrowLeft < screenWidth / 4 * 3)
                    popupWindow.setAnimationStyle(onTop ? StyleIds.Animations_PopUpMenu_Center
                            : StyleIds.Animations_PopDownMenu_Center);
                else
                    popupWindow.setAnimationStyle(onTop ? StyleIds.Animations_PopUpMenu_Right
                            : StyleIds.Animations_PopDownMenu_Right);
                break;
        }
        // With NO_GRAVITY, xPos and yPos are screen coordinates of the popup's top-left corner.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }
}
