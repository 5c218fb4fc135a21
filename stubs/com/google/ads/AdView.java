package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.BannerAdRequest;

/**
 * Stand-in for the AdMob banner view: a plain placeholder that loads no ad.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the ad request; the placeholder shows a word where the banner would be.
     */
    public void loadAd(BannerAdRequest request) {
        setText("Ad");
    }
}
