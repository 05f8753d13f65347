/*
 * Shows a list of image paths as thumbnails with a delete marker, picking the source from each
 * path. An empty string is a placeholder slot with the marker hidden. A path starting with "http"
 * loads from the network, and anything else is read as a local file. getItem returns null and
 * every id is 0.
 */
package com.solteto.teacher.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.school.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 图片列表适配器
 */

public class ImageListAdapter extends BaseAdapter{
	private List<String> images;
	private Activity activity;
	
	public ImageListAdapter(Activity activity,List<String> images){
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.lv_item_img, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.lv_item_iv_img);
			viewHolder.deleteView = convertView.findViewById(R.id.del);
			convertView.setTag(viewHolder);
		} 
		// Read back on every call, so fresh and recycled rows both use the holder stored in the
		// tag.
		viewHolder = (ViewHolder) convertView.getTag();
		String imagePath = images.get(pos);
		// Reset to visible first because a recycled row may come from an empty slot where the
		// marker was hidden.
		viewHolder.deleteView.setVisibility(View.VISIBLE);
		if("".equals(imagePath)){
			ImageLoader.getInstance().displayImage(null, viewHolder.imageView, CommonConfig.emptyUriImageOptions);
			viewHolder.deleteView.setVisibility(View.GONE);
		} else if(imagePath.startsWith("http")){//网络图片
			ImageLoader.getInstance().displayImage(imagePath, viewHolder.imageView, CommonConfig.roundedCornerOptions);
		} else {//本地图片
			imagePath = "file:///"+imagePath;
			ImageLoader.getInstance().displayImage(imagePath, viewHolder.imageView, CommonConfig.roundedCornerOptions);
		}
		
		return convertView;
	}
	
	private int getScreenWidth(){
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	private class ViewHolder {
		ImageView imageView;
		View deleteView;
	}
}
