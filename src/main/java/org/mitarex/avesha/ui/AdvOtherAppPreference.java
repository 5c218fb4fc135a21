/*
 * A Preference row showing an icon and a text from resource ids given to setInfo, with one click
 * listener on both views. setInfo must be called before the view is created, since onCreateView
 * reads the ids then. An integer extra and the constructing context are stored for outside code to
 * read through the static accessors.
 */
package org.mitarex.avesha.ui;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AdvOtherAppClickListener;
import unnamed.IdRes;
import unnamed.LayoutRes;

public class AdvOtherAppPreference extends Preference {

	private Context context;
	
	private LayoutInflater inflater;
    private int iconRes;
    private int textRes;
    private int extra;
    
    
	public AdvOtherAppPreference(final Context ctx) {
		super(ctx);
		init(ctx);
	}

	public AdvOtherAppPreference(final Context ctx, final AttributeSet attrs) {
		super(ctx, attrs);
		init(ctx);
	}
	
	public AdvOtherAppPreference(final Context ctx, final AttributeSet attrs, final int defStyle) {
		super(ctx, attrs, defStyle);
		init(ctx);
	}
	
	
	/**
	 * Stores the ids only; a view already created is not refreshed.
	 */
	public void setInfo(final int icon, final int adv_text, final int extra) {
        this.iconRes = icon;
		this.textRes = adv_text;
		this.extra = extra;
	}
	
	public static int extraOf(final AdvOtherAppPreference preference) {
		return preference.extra;
	}
	
	public static Context contextOf(final AdvOtherAppPreference preference) {
		return preference.context;
	}
	
	
	
	private void init(final Context ctx) {
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
	}


	@Override
	protected View onCreateView(final ViewGroup parent) {
		// Inflated without a parent, so layout params from the layout's root are not applied.
		final View v = inflater.inflate(LayoutRes.adv_other_app_pref, null);
		final ImageView iv = (ImageView)v.findViewById(IdRes.ivAdvIcon);
		iv.setImageResource(iconRes);
		iv.setOnClickListener(clickListener);
		final TextView tv = (TextView)v.findViewById(IdRes.tvInfo);
		tv.setText(textRes);
		tv.setOnClickListener(clickListener);
		return v;
	}
	
	/**
	 * Created during construction, right after the superclass constructor, and shared by the icon
	 * and text views.
	 */
	private View.OnClickListener clickListener = new AdvOtherAppClickListener(this);
}
