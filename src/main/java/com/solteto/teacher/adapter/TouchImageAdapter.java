/*
 * Serves a pager with one zoomable image view per photo, loaded through ImageLoader. Each page's
 * view is returned as its key object, so isViewFromObject is a plain identity test, and
 * destroyItem removes that same view.
 */
package com.solteto.teacher.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solteto.teacher.commom.view.TouchImageView;
import com.solteto.teacher.model.json.Photo;

import java.util.List;

/**
 * Pages of zoomable photos for the photo preview. The photos' pics are web addresses, or local
 * file paths when the path type is {@link #PATH_LOCAL} (pictures picked from the phone).
 */
public class TouchImageAdapter extends PagerAdapter {

    public static final int PATH_URL = 0;
    public static final int PATH_LOCAL = 1;

    private final List<Photo> photos;
    private final Activity activity;
    /**
     * Read only when a page is created, so changing it affects only pages instantiated afterwards.
     */
    private int imgPathType = PATH_URL;

    public TouchImageAdapter(List<Photo> photos, Activity activity) {
        this.photos = photos;
        this.activity = activity;
    }

    /**
     * @param imgPathType {@link #PATH_URL} or {@link #PATH_LOCAL}
     */
    public void setImgPathType(int imgPathType) {
        this.imgPathType = imgPathType;
    }

    @Override
    public int getCount() {
        // A null photo list gives zero pages.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView imageView = new TouchImageView(activity);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        String pic = photos.get(position).getPic();
        // A photo with a null pic still gets a page, but the page stays blank.
        if (pic != null) {
            String uri = imgPathType == PATH_LOCAL && !pic.startsWith("file://") ? "file://" + pic : pic;
            ImageLoader.getInstance().displayImage(uri, imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
