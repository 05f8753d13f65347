/*
 * Grid of ImageItem thumbnails from which the user picks images. The picks live in selectedMap,
 * keyed by position, with selectedTotal kept as a separate count. getView recycles cells and calls
 * bindView, which shows a cached bitmap, starts an async load through BitmapCache with
 * ImageGridLoadCallback, or shows a placeholder while loading is locked. bindView then attaches an
 * ImageClickListener that edits the selection through this class's package-private fields.
 * setSelectTotalNum and setSelectMap can leave the count and the map out of step until
 * reSetTotalNum runs.
 */
package com.solteto.teacher.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solteto.teacher.model.json.bean.ImageItem;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.BitmapCache;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ImageGridAdapter extends BaseAdapter {

	BitmapCache bitmapCache = null;
	OnListenListener listener = null;
	Activity activity = null;
	List<ImageItem> images = null;
	/**
	 * A TreeMap keyed by grid position, so iterating getSelectMap yields picks in ascending
	 * position order.
	 */
	Map<Integer, ImageItem> selectedMap = new TreeMap<Integer, ImageItem>();
	int selectedTotal = 0;
    /**
     * When false, cells with no cached bitmap show the placeholder instead of starting a load.
     */
    private boolean loadEnabled = true;

	BitmapCache.ImageLoadCallback loadCallback = new ImageGridLoadCallback(
			this);

	public ImageGridAdapter(Activity act, List<ImageItem> images) {
		activity = act;
		bitmapCache = BitmapCache.getInstance();
		this.images = images;
	}

    /**
     * Stops new async loads and redraws, so uncached cells show the placeholder until unlock,
     * which redraws again with loading allowed.
     */
    public void lock() {
        loadEnabled = false;
        notifyDataSetChanged();
    }

    public void unlock() {
        loadEnabled = true;
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		int count = 0;
		if (images != null) {
			count = images.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Always returns null; callers read images or getSelectMap instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Sets the flag on the ImageItem only; selectedMap and selectedTotal are untouched, so the
	 * grid's check marks do not follow it.
	 */
	public void updateSelectedStatus(int position,boolean selected) {
		if (images != null) {
			ImageItem store = images.get(position);
			store.setSelected(selected);
		}
	}

	public void setSelectTotalNum(int num) {
		this.selectedTotal = num;
	}

	/**
	 * Recomputes the count from the map, for example after setSelectMap was given a map of 4
	 * entries.
	 */
	public void reSetTotalNum() {
		this.selectedTotal = selectedMap.size();
	}

	public int getSelectTotalNum() {
		return this.selectedTotal;
	}

	class ImageViewHolder {
		private ImageView imageView;
		ImageView selectedView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		try {
			View view = null;
			if (convertView == null) {
				holder = new ImageViewHolder();
				view = View.inflate(activity, R.layout.list_item_image_grid,
						null);
				holder.imageView = (ImageView) view.findViewById(R.id.image);
				holder.selectedView = (ImageView) view
						.findViewById(R.id.isselected);
				view.setTag(holder);
				convertView = view;
			} else {
				holder = (ImageViewHolder) convertView.getTag();
			}
			bindView(holder, position);
			// Only the last cell gets 30 px of bottom padding, for example position 9 of 10
			// images. Every other cell is reset to 0 because recycled views keep their old
			// padding.
			if(getCount()-1 == position){
				convertView.setPadding(0, 0, 0, 30);
			}else{
				convertView.setPadding(0, 0, 0, 0);
			}
		} catch (Exception e) {
			com.nostra13.universalimageloader.utils.L.e(e.getMessage());
			convertView = null;
		}
		return convertView;
	}

	private void bindView(ImageViewHolder holder, final int position) {
		try {

			ImageItem item = images.get(position);
			// The image path is stored as the view's tag so the load callback can tell whether the
			// view was reused for another image before its bitmap arrived.
			holder.imageView.setTag(item.getImagePath());
			Bitmap bmp = bitmapCache.getCacheBitmap(item.getThumbnailPath(),
					item.getImagePath());
			if (bmp != null) {
				holder.imageView.setImageBitmap(bmp);
			} else if (loadEnabled) {
				bitmapCache.displayBmp(holder.imageView,
						item.getThumbnailPath(), item.getImagePath(),
						loadCallback);
			}else{
                holder.imageView.setImageResource(R.drawable.tt_default_album_grid_image);
            }

			// The check mark is set in both branches from selectedMap, so recycled cells show this
			// position's state and not their previous one.
			if ((ImageItem) selectedMap.get(position) != null) {
				holder.selectedView
						.setImageResource(R.drawable.tt_album_img_selected);
			} else {
				holder.selectedView
						.setImageResource(R.drawable.tt_album_img_select_nor);
			}

			// A new listener is attached on each bind, capturing this position and holder.
			holder.imageView.setOnClickListener(new ImageClickListener(this,position,holder));
		} catch (Exception e) {
			com.nostra13.universalimageloader.utils.L.e(e.getMessage());
		}
	}

	public Map<Integer, ImageItem> getSelectMap() {
		return selectedMap;
	}

	public void clearSelected() {
		this.selectedTotal = 0;
		this.selectedMap.clear();
		notifyDataSetChanged();
	}

	/**
	 * A null map clears the current picks; otherwise the caller's map object is adopted and
	 * shared. selectedTotal is not updated either way.
	 */
	public void setSelectMap(Map<Integer, ImageItem> selectMap) {
		if (selectMap == null) {
			this.selectedMap.clear();
		} else {
			this.selectedMap = selectMap;
		}
	}

	public void setTextCallback(OnListenListener listener2) {
		this.listener = listener2;
	}

	public interface OnListenListener {
		public void onListen(int i);
	}

}
