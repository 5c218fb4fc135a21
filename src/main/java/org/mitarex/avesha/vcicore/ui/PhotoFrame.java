/*
 * Frame holding one ImageView that every constructor inflates and looks up through initView,
 * starting with a default drawable. Each image set afterwards, whether a bitmap or a resource, is
 * followed by switching the view to CENTER_CROP scaling.
 */
package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.LayoutRes;

public class PhotoFrame extends FrameLayout {

    private ImageView photo;
    private LayoutInflater inflater;

    public PhotoFrame(Context context) {
        super(context);
        initView();
    }

    public PhotoFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public PhotoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.photo_frame, this, true);
        // The ImageView must be found before applyResource runs, because applyResource
        // dereferences it.
        photo = (ImageView) findViewById(IdRes.photo);
        applyResource(DrawableRes.row_not_vcontact);
    }

    private void applyResource(int resId) {
        photo.setImageResource(resId);
        centerCrop();
    }

    /**
     * Center crop scales the image to fill the view on both axes and trims what overflows, keeping
     * its aspect ratio.
     */
    private void centerCrop() {
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setImageBitmap(Bitmap bm) {

        photo.setImageBitmap(bm);
        centerCrop();
    }

    public void setImageResource(int resId) {
        applyResource(resId);
    }

}
