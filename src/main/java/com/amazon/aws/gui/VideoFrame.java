package com.amazon.aws.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import unnamed.IdRes;
import unnamed.LayoutRes;

/**
 * Thumbnail of a cloud video with a progress indicator shown while the thumbnail loads.
 */
public class VideoFrame extends FrameLayout {

    private ImageView frame;
    private ProgressBar progress;

    public VideoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.aws_video_frame, this, true);
        frame = (ImageView) findViewById(IdRes.ivVideoFrame);
        progress = (ProgressBar) findViewById(IdRes.progressNowLoading);
    }

    public void setImageDrawable(Drawable drawable) {
        frame.setImageDrawable(drawable);
    }

    public void setImageResource(int resId) {
        frame.setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bm) {
        frame.setImageBitmap(bm);
    }

    public void setShowProgressor(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
