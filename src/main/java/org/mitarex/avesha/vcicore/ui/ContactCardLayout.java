/*
 * Contact card shown for a caller. The constructor inflates the card layout into this frame, and
 * onFinishInflate looks up the photo, name and number views and attaches slide animations.
 * bindCallerInfo then fills or hides each part from a CallerInfo and colors the text from
 * AppSettings. The view fields stay null until onFinishInflate runs, so binding must come after
 * inflation.
 */
package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.mitarex.avesha.vcicore.CallerInfo;

import unnamed.AnimationIds;
import unnamed.AppPaths;
import unnamed.AppSettings;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.PhotoLoader;

public class ContactCardLayout extends FrameLayout {

	private static final String TAG = ContactCardLayout.class.getSimpleName();

	private final Context context;

	private FrameLayout photoFrame;
	private ImageView photoView;
	private TextView nameView;
	private TextView numberView;

	public ContactCardLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(LayoutRes.contact_card, this, true);
	}

	/**
	 * A part shows only when its flag is set and its data is present; otherwise that view is set
	 * to GONE, and nothing here sets the name or number view back to VISIBLE.
	 */
	public final void bindCallerInfo(final CallerInfo callerInfo, final AppSettings settings) {
		boolean isPhotoShow = false;
		
        if ((callerInfo.showContactName) && (callerInfo.displayName != null && callerInfo.displayName.length() != 0)) {
                nameView.setText(callerInfo.displayName);
                nameView.setTextColor(settings.getTitleColor());
        } else {
                nameView.setVisibility(View.GONE);
        }
        
        // The number line is the label, a space, then the number: label Mobile with number 12345
        // reads Mobile 12345, and with no label it reads just 12345.
        if (callerInfo.showPhoneNumber && !TextUtils.isEmpty(callerInfo.number)) {
            StringBuilder sb = new StringBuilder();	
            if (!TextUtils.isEmpty(callerInfo.phoneLabel)) {
                sb.append(callerInfo.phoneLabel);
                sb.append(" ");
            }
            sb.append(callerInfo.number);
            numberView.setText(sb.toString());
            numberView.setTextColor(settings.getSubtitleColor());
        } else {
            numberView.setVisibility(View.GONE);
        }

        // The photo frame is shown only when the contact was found and PhotoLoader returns a
        // bitmap; a null bitmap leaves isPhotoShow false and the frame hidden.
        if (callerInfo.showContactPhoto && (callerInfo.contactFound == true))	{
            Bitmap photoBitmap = PhotoLoader.loadPhoto(context, callerInfo.personId);
            if (photoBitmap != null)	{
                photoView.setImageBitmap(photoBitmap);
                isPhotoShow = true;
            }
        }
        
        photoFrame.setVisibility(isPhotoShow ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		AppPaths.prepare();
		photoFrame = (FrameLayout) findViewById(IdRes.flPhoto);
		photoView = (ImageView) findViewById(IdRes.ivPhoto);
		nameView = (TextView) findViewById(IdRes.tvContactName);
		numberView = (TextView) findViewById(IdRes.tvIncNumber);

		// The animations are attached with setAnimation rather than started, so they run when the
		// views are next drawn.
		Animation animationLeft = AnimationUtils.loadAnimation(context, AnimationIds.slide_left);
		numberView.setAnimation(animationLeft);

		Animation animationRight = AnimationUtils.loadAnimation(context, AnimationIds.slide_right);
		nameView.setAnimation(animationRight);
	}
}
