/*
 * List adapter for the album popup. Each row shows an ImageSet's title, its first image loaded
 * from a file URI through the universal image loader, and its count with a fixed suffix. A check
 * mark appears only on the row whose index equals the popup's chosenPosition.
 */
package com.solteto.teacher.commom.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ImageSet;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class ImageDirAdapter extends BaseListAdapter<ImageSet> {
    final ImageDirPopup popup;
    ImageDirAdapter(ImageDirPopup imagedirpopup, Context context, List list, int i)
    {
        super(context, list, i);
        popup = imagedirpopup;
    }

    /* 显示专辑名称、封面、选中状态和图片数量 */
    @Override
    public void convert(ViewHolder viewholder, ImageSet imageset, int i)
    {
        viewholder.setText(R.id.id_dir_item_name, imageset.title);
        String path = imageset.images.get(0).getThumbnailPath();
        // get(0) needs at least one image in every ImageSet; an empty list throws
        // IndexOutOfBoundsException.
        String s2 = imageset.images.get(0).getImagePath();
        ImageLoader imageloader = ImageLoader.getInstance();
        imageloader.displayImage("file:///" + s2, (ImageView)viewholder.getView(R.id.id_dir_item_image), CommonConfig.considerExifOptions);
        // chosenPosition is written by the item click listener, so the mark follows the last
        // tapped row once rows are rebound.
        if (popup.chosenPosition == i)
        {
            viewholder.getView(R.id.choose_iv).setVisibility(View.VISIBLE);
        } else
        {
            // INVISIBLE rather than GONE, so the row keeps its layout space when not chosen.
            viewholder.getView(R.id.choose_iv).setVisibility(View.INVISIBLE);
        }
        viewholder.setText(R.id.id_dir_item_count, imageset.count + "\u5F20");
    }
}
