/*
 * One handle of a sliding tab: an indicator, an icon and a label created in the parent, in that
 * order. layoutItems places all three for a side and records a target edge. resetPosition uses
 * that side and target to shift a dragged icon and label back to the edge. setState tracks 0
 * normal, 1 pressed and 2 active, and restoreState reapplies the stored value after styling
 * changes.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

public final class SlidingTabItem {
    private int state = 0;
    /**
     * Side 0 puts the icon at the left edge, 1 at the right and 2 at the top; any other value,
     * including the default 4, is handled as bottom.
     */
    public int side = 4;
    /**
     * Edge coordinate recorded by layoutItems: l, r, t or b for the chosen side.
     */
    public int target;
    public final ImageView icon;
    public final TextView label;
    public final ImageView indicator;

    public SlidingTabItem(ViewGroup parent, int iconBackgroundRes, int labelBackgroundRes, int indicatorRes) {
        icon = new ImageView(parent.getContext());
        icon.setBackgroundResource(iconBackgroundRes);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label = new TextView(parent.getContext());
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label.setBackgroundResource(labelBackgroundRes);
        label.setTextAppearance(parent.getContext(), StyleIds.TextAppearance_SlidingTabNormal);
        label.setSingleLine();
        indicator = new ImageView(parent.getContext());
        indicator.setImageResource(indicatorRes);
        indicator.setScaleType(ImageView.ScaleType.CENTER);
        indicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicator.setVisibility(View.INVISIBLE);
        parent.addView(indicator);
        parent.addView(icon);
        parent.addView(label);
    }

    /**
     * Also returns the state to normal, shows the icon and label, and hides the indicator.
     */
    public final void resetPosition() {
        int offsetY = 0;
        setState(0);
        label.setVisibility(View.VISIBLE);
        label.setTextAppearance(label.getContext(), StyleIds.TextAppearance_SlidingTabNormal);
        icon.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.INVISIBLE);
        boolean horizontal;
        if (side == 0 || side == 1)
            horizontal = true;
        else
            horizontal = false;
        int offsetX = 0;
        // Side 0 with target 0 and icon left at 40 gives offsetX -40. Side 1 with target 320 and
        // icon right at 300 gives +20.
        if (horizontal)
            if (side == 0)
                offsetX = target - icon.getLeft();
            else
                offsetX = target - icon.getRight();
        if (!horizontal) {
            if (side == 2)
                offsetY = target - icon.getTop();
            else
                offsetY = target - icon.getBottom();
        }
        // Icon and label move by the same offset, keeping the label beside the icon.
        if (horizontal) {
            label.offsetLeftAndRight(offsetX);
            icon.offsetLeftAndRight(offsetX);
        } else {
            label.offsetTopAndBottom(offsetY);
            icon.offsetTopAndBottom(offsetY);
        }
        label.clearAnimation();
        icon.clearAnimation();
        indicator.clearAnimation();
    }

    public final void setIconResource(int resId) {
        icon.setImageResource(resId);
    }

    /**
     * The icon background and indicator drawable must be set beforehand, because their intrinsic
     * sizes are read directly. The side given here is stored for resetPosition.
     */
    public final void layoutItems(int l, int t, int r, int b, int side) {
        int w;
        int h;
        int iw;
        int ih;
        int leftIndicatorX;
        int rightIndicatorX;
        int indicatorWidth;
        int indicatorHeight;

        this.side = side;
        Drawable background = icon.getBackground();
        iw = background.getIntrinsicWidth();
        ih = background.getIntrinsicHeight();
        Drawable indicatorDrawable = indicator.getDrawable();
        indicatorWidth = indicatorDrawable.getIntrinsicWidth();
        indicatorHeight = indicatorDrawable.getIntrinsicHeight();

        w = r - l;
        h = b - t;
        // With w 200, iw 60 and indicator width 40: leftIndicatorX = 133 - 40 + 30 = 123,
        // rightIndicatorX = 66 - 30 = 36, and the icon is centred at iconLeft 70.
        leftIndicatorX = ((int) (w * 0.66666667F)) - indicatorWidth + iw / 2;
        rightIndicatorX = ((int) (w * 0.3333333F)) - iw / 2;

        //icon
        int iconLeft = (w - iw) / 2;
        int iconRight = iconLeft + iw;
        int indicatorLeft, indicatorRight;
        if (side == 0 || side == 1) {// horizontal
            // Horizontal sides centre the icon and indicator vertically within h.
            int indicatorTop = (h - indicatorHeight) / 2; // top
            int indicatorBottom = indicatorHeight + indicatorTop; // bottom
            int iconTop = (h - ih) / 2; // top
            int iconBottom = (h + ih) / 2; // bottom
            if (side == 0) {
                target = l;
                icon.layout(0, iconTop, iw, iconBottom); // layout the icon
                // The label spans -w to 0, just beyond the icon's left edge, and is right-aligned
                // so its text sits next to the icon.
                label.layout(0 - w, iconTop, 0, iconBottom); // layout the text
                label.setGravity(Gravity.RIGHT);
                indicator.layout(leftIndicatorX, indicatorTop, leftIndicatorX + indicatorWidth, indicatorBottom); // layout the indicator
            } else {// side == 1
                target = r;
                icon.layout(w - iw, iconTop, w, iconBottom);
                // The label spans w to 2w, just beyond the right edge.
                label.layout(w, iconTop, w + w, iconBottom);
                indicator.layout(rightIndicatorX, indicatorTop, rightIndicatorX + indicatorWidth, indicatorBottom);
                label.setGravity(Gravity.TOP);
            }
        } else {// vertical: top or bottom
            // Vertical sides centre the indicator horizontally within w. Its y is taken from h at
            // the 2/3 or 1/3 mark.
            indicatorLeft = (w - indicatorWidth) / 2;
            indicatorRight = (indicatorWidth + w) / 2;
            int topIndicatorY = (int) (h * 0.66666667F) + ih / 2 - indicatorHeight;
            int bottomIndicatorY = (int) (h * 0.3333333F) - ih / 2;
            if (side == 2) {
                target = t;
                icon.layout(iconLeft, 0, iconRight, ih);
                // The label spans -h to 0, above the top.
                label.layout(iconLeft, 0 - h, iconRight, 0);
                indicator.layout(indicatorLeft, topIndicatorY, indicatorRight, topIndicatorY + indicatorHeight);
            } else {
                target = b;
                icon.layout(iconLeft, h - ih, iconRight, h);
                // The label spans h to 2h, below the bottom.
                label.layout(iconLeft, h, iconRight, h + h);
                indicator.layout(indicatorLeft, bottomIndicatorY, indicatorRight, bottomIndicatorY + indicatorHeight);
            }
        }
    }

    public final void startAnimations(Animation iconAnimation, Animation labelAnimation) {
        icon.startAnimation(iconAnimation);
        label.startAnimation(labelAnimation);
    }

    /**
     * Reapplies the last state set through setState.
     */
    public final void restoreState() {
        setState(state);
    }

    public final void setIconBackground(int drawableId) {
        icon.setBackgroundResource(drawableId);
    }

    /**
     * UNSPECIFIED specs let the icon and label take their natural size.
     */
    public void measureItems() {
        icon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        label.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public final void setLabelBackground(int drawableId) {
        label.setBackgroundResource(drawableId);
    }

    public final void hideIndicator() {
        indicator.clearAnimation();
        indicator.setVisibility(View.INVISIBLE);
    }

    public final void setLabelText(int resId) {
        label.setText(resId);
    }

    /**
     * State 1 sets both views pressed. State 2 applies the active drawable state to any stateful
     * background and the active text style. Every other value uses the normal text style.
     */
    public final void setState(int newState) {
        label.setPressed(newState == 1);
        icon.setPressed(newState == 1);
        if (newState == 2) {
            int activeState[] = {AttrIds.state_active};
            if (label.getBackground().isStateful())
                label.getBackground().setState(activeState);
            if (icon.getBackground().isStateful())
                icon.getBackground().setState(activeState);
            label.setTextAppearance(label.getContext(), StyleIds.TextAppearance_SlidingTabActive);
        } else {
            label.setTextAppearance(label.getContext(), StyleIds.TextAppearance_SlidingTabNormal);
        }
        state = newState;
    }

    public final void setIndicatorResource(int resId) {
        indicator.setImageResource(resId);
    }
}
