/*
 * Renders each picList entry of the photo fragment as a grid cell. The empty string is the add
 * slot; any other value is an image with a delete mark whose click is handled by
 * ImageDeleteClickListener.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 添加照片用的GridView Adapter
 */
class ImageGridAdapter extends BaseListAdapter<String> {
    final TakePhotosFragment fragment;

    ImageGridAdapter(TakePhotosFragment fragment, Context context, List<String> list, int itemReSourceId) {
        super(context, list, itemReSourceId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder viewHolder, String imageUri,
                        int position) {
        int lastIndex = fragment.picList.size() - 1;
        ImageView iv = (ImageView) viewHolder.getView(R.id.iv);
        TextView del = (TextView) viewHolder.getView(R.id.del);
        iv.setVisibility(View.VISIBLE);
        // The add slot loads a null URI so the empty-URI display options supply its picture, and
        // it gets no delete mark.
        if ("".equals(imageUri)) {
            ImageLoader.getInstance().displayImage(null, iv, CommonConfig.emptyUriImageOptions);
            del.setVisibility(View.GONE);
        } else {
            del.setVisibility(View.VISIBLE);
            if (imageUri.startsWith("http")) {
                ImageLoader.getInstance().displayImage(imageUri, iv, CommonConfig.roundedCornerOptions);
            } else {
                ImageLoader.getInstance().displayImage("file:///" + imageUri, iv, CommonConfig.roundedCornerOptions);
            }
        }
        // Any non-empty mParam2 makes the grid read-only, hiding delete marks even on real images.
        if (!StringUtils.isEmpty(fragment.mParam2)) {
            del.setVisibility(View.GONE);
        }
        // A new listener is bound on each convert so it carries this row's current position.
        del.setOnClickListener(new ImageDeleteClickListener(this, position));
    }

}
